/*
 * Retrofit interface for giving phones to another account and for clone templates, along with the
 * customer-service channel and rule statements. A transfer is checked first, confirmed with a code
 * sent to the user's mobile, then posted; its records page by direction. Templates are paged,
 * created, renamed, renewed, deleted, retried, rebuilt and cloned onto phones, each mutation
 * answering a Boolean or an id. Each method returns an ApiObservable that sends only when
 * subscribed.
 */
package phone.api;

import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.client.bean.DeviceTransferHistoryBean;
import com.smart.oem.client.bean.IMHelpBean;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.StatementRes;
import com.smart.oem.client.bean.TemplateListBean;

import java.util.ArrayList;

import app.base.BaseApi;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import reactive.ApiObservable;

/**
 * Phone transfer to another account, its records, the customer-service channel, and clone
 * templates.
 */
public interface TransferApi extends BaseApi {
    /**
     * No parameters; answers an IMHelpBean.
     */
    @HTTP(path = "/app-api/system/customer-service/get", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<IMHelpBean>> getCustomerService();

    /**
     * The rule statements of the codes (e.g. "PHONE_GIVE_RULE").
     */
    @HTTP(path = "/app-api/member/statement/list-by-codes", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<ArrayList<StatementNameRes>>> getStatementNameList(@Query("codes") String[] codes);

    @HTTP(path = "/app-api/member/statement/get-by-code", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<StatementRes>> getStatementContent(@Query("agreementId") String agreementId, @Query("companyCopyright") String companyCopyright, @Query("appName") String appName);

    /**
     * True when every phone may be transferred; otherwise refused with the reason.
     */
    @HTTP(path = "/app-api/device/user/phone/give/check", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<Boolean>> deviceTransferCheck(@Query("userPhoneIds") Long[] userPhoneIds);

    /**
     * Sends a code to the current account's mobile.
     */
    @HTTP(path = "/app-api/device/user/phone/give/send-code", method = "POST", hasBody = true)
    ApiObservable<BaseResponse<Boolean>> sendVerifyCode(@Query("bizType") int bizType);

    /**
     * The transfer number.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/device/user/phone/give", method = "POST", hasBody = true)
    ApiObservable<BaseResponse<String>> deviceTransfer(@Body RequestBody requestBody);

    /**
     * type 1 sent, 2 received.
     */
    @HTTP(path = "/app-api/device/user/phone/give/page", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<DeviceTransferHistoryBean>> getDeviceTransferHistory(@Query("type") int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Pages templates by pageNo and pageSize into a TemplateListBean.
     */
    @HTTP(path = "/app-api/device/template/page", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<TemplateListBean>> getTemplateList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Creates from a caller-built JSON body; the answer's data is an Integer.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/device/template/create", method = "POST", hasBody = true)
    ApiObservable<BaseResponse<Integer>> templateCreate(@Body RequestBody requestBody);

    /**
     * Renames from a JSON body; answers a Boolean.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/device/template/rename", method = "PUT", hasBody = true)
    ApiObservable<BaseResponse<Boolean>> templateRename(@Body RequestBody requestBody);

    /**
     * A PUT whose only input is the template id in the query.
     */
    @HTTP(path = "/app-api/device/template/renew", method = "PUT", hasBody = true)
    ApiObservable<BaseResponse<Boolean>> templateRenew(@Query("id") int id);

    /**
     * DELETE whose only input is the template id in the query.
     */
    @HTTP(path = "/app-api/device/template/delete", method = "DELETE", hasBody = false)
    ApiObservable<BaseResponse<Boolean>> templateDelete(@Query("id") int id);

    /**
     * A PUT whose only input is the template id in the query.
     */
    @HTTP(path = "/app-api/device/template/retry", method = "PUT", hasBody = true)
    ApiObservable<BaseResponse<Boolean>> templateRetry(@Query("id") int id);

    /**
     * The endpoint path is rebuild, though the method name differs; the template id is the only
     * input.
     */
    @HTTP(path = "/app-api/device/template/rebuild", method = "PUT", hasBody = true)
    ApiObservable<BaseResponse<Boolean>> templateReload(@Query("id") int id);

    /**
     * Clones the template onto the phones.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/device/template/clone", method = "POST", hasBody = true)
    ApiObservable<BaseResponse<Boolean>> templateClone(@Body RequestBody requestBody);
}
