/*
 * Builds one OkHttp client and one Retrofit instance for a given base URL, and hands out API
 * proxies from a per-class cache. Every request passes an interceptor that reads the current token
 * from AppConfig, so calls carry the login state of the moment they are sent.
 */
package data;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseApi;
import config.AppConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import reactive.ApiObservable;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend, reached through the app's Retrofit interfaces; each call carries the login token.
 */
public class Repository {

    private final Retrofit retrofit;
    private final Map<Class<?>, Object> apis = new HashMap<>();

    Repository(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // Reading the token per request means saving or clearing it affects later
                    // calls without rebuilding the client; an empty token sends the request with
                    // no Authorization header.
                    String token = AppConfig.getToken();
                    if (!TextUtils.isEmpty(token)) {
                        request.header("Authorization", "Bearer " + token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(new ApiObservable.Factory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Synchronized so two threads asking for one interface share a single cached proxy; the
     * unchecked cast holds because each key maps only to retrofit.create of that same class.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T extends BaseApi> T api(Class<T> service) {
        Object api = apis.get(service);
        if (api == null) {
            api = retrofit.create(service);
            apis.put(service, api);
        }
        return (T) api;
    }
}
