/*
 * Creates the shared Repository lazily on first call and reads AppConfig.BASE_URL only then, so
 * later changes to that field don't reach the existing instance.
 */
package data;

import config.AppConfig;

/**
 * The one repository of the app, on the base URL setting.
 */
public class RepositoryProvider {

    private static Repository repository;

    public static synchronized Repository getRepository() {
        if (repository == null) {
            repository = new Repository(AppConfig.BASE_URL);
        }
        return repository;
    }
}
