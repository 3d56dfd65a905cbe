package phone.api;

import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.client.author.GrantBean;

import app.base.BaseApi;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import reactive.ApiObservable;

/**
 * The manage screen's endpoints beyond the device API: rename and grant data.
 */
public interface ManageApi extends BaseApi {
    /**
     * Body {"userPhoneId":long,"phoneName":String}.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/device/user/phone/update-name", method = "PUT", hasBody = true)
    ApiObservable<BaseResponse<Boolean>> updatePhoneName(@Body RequestBody requestBody);

    /**
     * The phone's grant to another account, or null data when it is not granted.
     */
    @HTTP(path = "/app-api/device/user/phone/grant/get", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<GrantBean>> getGrantData(@Query("userPhoneId") long userPhoneId);
}
