/*
 * Retrofit interface for the account endpoints. Each method returns an ApiObservable, so no
 * request leaves until subscribe is called, and every subscribe sends a fresh copy. Answers are
 * BaseResponse wrappers; code 0 hands the data to the observer, and body code 401 leads to the
 * login screen. The bodies of the POST and PUT calls are built by callers as RequestBody, with the
 * fields listed in each method's comment.
 */
package phone.api;

import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.StatementRes;

import app.base.BaseApi;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Query;

import reactive.ApiObservable;

/**
 * Login, SMS codes, passwords, statements and the tenant of this client.
 */
public interface AccountApi extends BaseApi {
    /** Body: mobile, scene (1 login, 4 reset password). */
    @HTTP(path = "/app-api/member/auth/send-sms-code", method = "POST", hasBody = true)
    ApiObservable<BaseResponse<Boolean>> sendSmsCode(@Body RequestBody requestBody);

    /** Body: mobile, code, imei, deviceName; answers the login token. */
    @HTTP(path = "/app-api/member/auth/sms-login", method = "POST", hasBody = true)
    ApiObservable<BaseResponse<String>> smsLogin(@Body RequestBody requestBody);

    /** Body: mobile, password, imei, deviceName; answers the login token. */
    @HTTP(path = "/app-api/member/auth/login", method = "POST", hasBody = true)
    ApiObservable<BaseResponse<String>> login(@Body RequestBody requestBody);

    /** Body: mobile, code, password. */
    @HTTP(path = "/app-api/member/auth/reset-password", method = "PUT", hasBody = true)
    ApiObservable<BaseResponse<Boolean>> resetPassword(@Body RequestBody requestBody);

    /**
     * Takes no parameters; the answer is an array of statement names, not a list.
     */
    @HTTP(path = "/app-api/member/statement/list", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<StatementNameRes[]>> getStatementNameList();

    /**
     * The agreementId is sent as a query parameter on a GET, with no body.
     */
    @HTTP(path = "/app-api/member/statement/get", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<StatementRes>> getStatement(@Query("agreementId") String agreementId);

    /** Answers the tenant id of the client number. */
    @HTTP(path = "/app-api/system/tenant/get-by-client-no", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<String>> getClientNoSecureData(@Query("clientNo") String clientNo);
}
