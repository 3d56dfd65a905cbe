/*
 * Retrofit interface for the message centre and for the list of devices logged into the account.
 * Messages are read page by page, counted, fetched one by id and marked read; login devices are
 * listed and removed by id. Every call answers a BaseResponse through ApiObservable.
 */
package phone.api;

import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.client.bean.LoginDeviceBean;
import com.smart.oem.client.bean.MessageBean;
import com.smart.oem.client.bean.MessageListBean;
import com.smart.oem.client.bean.MessageUnreadCountBean;

import java.util.ArrayList;

import app.base.BaseApi;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import reactive.ApiObservable;

/**
 * Message centre and login device endpoints.
 */
public interface MineApi extends BaseApi {
    /**
     * A null channel asks for every channel.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(path = "/app-api/system/notify-message/page", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<MessageListBean>> getMessagePage(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("channel") Integer channel);

    /**
     * No parameters; the counts come back in a MessageUnreadCountBean.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(path = "/app-api/system/notify-message/get-unread-count", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<MessageUnreadCountBean>> getMessageUnreadCount();

    /**
     * Fetches one message by its id as a query parameter.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(path = "/app-api/system/notify-message/get", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<MessageBean>> getMessage(@Query("id") long id);

    /**
     * A PUT whose JSON body, built by the caller, names what to mark read.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/system/notify-message/update-read", method = "PUT", hasBody = true)
    ApiObservable<BaseResponse<Boolean>> updateRead(@Body RequestBody requestBody);

    /**
     * No parameters; answers every login device of the account at once, with no paging.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(path = "/app-api/member/login-device/list", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<ArrayList<LoginDeviceBean>>> getLoginDeviceList();

    /**
     * DELETE with no body; the login device's id goes in the query.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(path = "/app-api/member/login-device/delete", method = "DELETE", hasBody = false)
    ApiObservable<BaseResponse<Boolean>> deleteLoginDevice(@Query("id") long id);
}
