/*
 * Wraps a Retrofit call so callers subscribe with an ApiObserver rather than callbacks. Factory
 * installs it as a call adapter and makes interface methods return ApiObservable. subscribe clones
 * the call, unwraps the BaseResponse, and posts a single outcome to the main thread.
 */
package reactive;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.client.MainApplication;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The app's asynchronous call: subscribe sends the request and hands the answer's data to an
 * ApiObserver on the main thread. A refused login token (401) leads back to the login screen.
 */
public class ApiObservable<T> {

    /** The backend's code for a missing or expired login token. */
    public static final int CODE_TOKEN_INVALID = 401;
    /** Code reported when no answer came back. */
    public static final int CODE_NETWORK_ERROR = -1;
    /**
     * Made once for the main looper; every observer callback is posted through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Kept as a template; subscribe never executes it directly.
     */
    private final Call<T> call;

    public ApiObservable(Call<T> call) {
        this.call = call;
    }

    @SuppressWarnings("unchecked")
    public <D> void subscribe(ApiObserver<D> observer) {
        // A Retrofit Call runs only once, so cloning lets the same ApiObservable be subscribed
        // again, each time sending a new request.
        call.clone().enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> c, @NonNull Response<T> response) {
                // Unchecked: this works only because interface methods declare BaseResponse<...>
                // as their type, so any other type would fail with ClassCastException here.
                BaseResponse<D> body = (BaseResponse<D>) response.body();
                MAIN.post(() -> {
                    // Retrofit leaves body null for non-2xx answers, so HTTP errors, including an
                    // HTTP 401 status, are reported with the status code and message.
                    if (body == null) {
                        observer.onFailure(response.code(), response.message());
                    } else if (body.getCode() == 0) {
                        observer.onSuccess(body.getData());
                    } else if (body.getCode() == CODE_TOKEN_INVALID) {
                        MainApplication.getMainApplication().toLogin();
                    } else {
                        observer.onFailure(body.getCode(), body.getMsg());
                    }
                });
            }

            @Override
            public void onFailure(@NonNull Call<T> c, @NonNull Throwable t) {
                // No answer at all, for example no network or a timeout, reports -1; the message
                // may be null.
                MAIN.post(() -> observer.onFailure(CODE_NETWORK_ERROR, t.getMessage()));
            }
        });
    }

    /** Lets Retrofit interfaces return ApiObservable. */
    public static class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations,
                                     @NonNull Retrofit retrofit) {
            // Returning null lets Retrofit try the next registered adapter factory.
            if (getRawType(returnType) != ApiObservable.class) {
                return null;
            }
            // For ApiObservable<BaseResponse<X>> this is BaseResponse<X>, the type the converter
            // parses the body into.
            Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, ApiObservable<Object>>() {
                @NonNull
                @Override
                public Type responseType() {
                    return responseType;
                }

                @NonNull
                @Override
                public ApiObservable<Object> adapt(@NonNull Call<Object> call) {
                    // Only wraps the call; nothing is sent until subscribe.
                    return new ApiObservable<>(call);
                }
            };
        }
    }
}
