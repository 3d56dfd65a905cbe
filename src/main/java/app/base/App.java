/*
 * Stores the instance in a static field during onCreate, so getApplication returns null only
 * before that.
 */
package app.base;

import android.app.Application;

/**
 * Base application: keeps the instance for code that has no context at hand.
 */
public class App extends Application {

    private static Application application;

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
    }
}
