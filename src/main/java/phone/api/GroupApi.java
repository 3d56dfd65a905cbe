/*
 * Retrofit interface for managing device groups. JSON bodies are built by callers; the delete call
 * carries only the group id. Like the other interfaces, each method returns an ApiObservable that
 * sends only on subscribe.
 */
package phone.api;

import com.smart.oem.basemodule.base.BaseResponse;

import app.base.BaseApi;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import reactive.ApiObservable;

/**
 * Device group endpoints: create, rename, delete, and move phones into a group.
 */
public interface GroupApi extends BaseApi {
    /**
     * The answer's data is a Long.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/device/user/group/create", method = "POST", hasBody = true)
    ApiObservable<BaseResponse<Long>> groupCreate(@Body RequestBody requestBody);

    /**
     * The same JSON content type as create; the fields sent are up to the caller's body.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/device/user/group/update", method = "PUT", hasBody = true)
    ApiObservable<BaseResponse<Boolean>> groupUpdate(@Body RequestBody requestBody);

    /**
     * DELETE with no body; the group id travels as the query parameter id.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(path = "/app-api/device/user/group/delete", method = "DELETE", hasBody = false)
    ApiObservable<BaseResponse<Boolean>> groupDelete(@Query("id") int id);

    /**
     * Moves phones by a caller-built JSON body and answers only a Boolean.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/device/user/phone/set-group", method = "PUT", hasBody = true)
    ApiObservable<BaseResponse<Boolean>> phoneSetGroup(@Body RequestBody requestBody);
}
