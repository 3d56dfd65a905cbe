package app.base;

/**
 * Marker of the app's Retrofit interfaces, created by data.Repository.
 */
public interface BaseApi {
}
