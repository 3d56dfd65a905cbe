/*
 * Retrofit interface for the home screen's extra data. All calls are GETs with, at most, query
 * parameters; answers arrive as lists, a map or a raw JsonObject inside BaseResponse, delivered on
 * the main thread through ApiObservable.
 */
package phone.api;

import com.google.gson.JsonObject;
import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.client.bean.BannerBean;
import com.smart.oem.client.bean.ConfigBean;
import com.smart.oem.client.bean.GroupListBean;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.BaseApi;

import retrofit2.http.HTTP;
import retrofit2.http.Query;

import reactive.ApiObservable;

/**
 * Home endpoints beyond the device API: groups, banners, grade icons, user data and settings.
 */
public interface HomeApi extends BaseApi {
    /**
     * No parameters; the answer is a list of GroupListBean.ListBean.
     */
    @HTTP(path = "/app-api/device/user/group/simple-list", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<ArrayList<GroupListBean.ListBean>>> getGroupSimpleList();

    /**
     * position "device" for the top banner, "device_preview" for the ads among the phones.
     */
    @HTTP(path = "/app-api/promotion/banner/list", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<ArrayList<BannerBean>>> getBannerList(@Query("position") String position);

    /**
     * Grade id to the address of its icon.
     */
    @HTTP(path = "/app-api/product/phone-grade/icon-list", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<HashMap<Long, String>>> getGradeIconList();

    /**
     * The user's profile; "activityResult" holds a promotion's result not shown yet.
     */
    @HTTP(path = "/app-api/member/user/get", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<JsonObject>> getUserData();

    /**
     * Retrofit sends an array query once per element, so keys {"a","b"} becomes keys=a&keys=b.
     */
    @HTTP(path = "/app-api/system/config/list", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<ArrayList<ConfigBean>>> getConfig(@Query("keys") String[] keys);
}
