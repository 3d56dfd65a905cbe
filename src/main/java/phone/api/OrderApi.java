/*
 * Retrofit interface for buying: products and their grades, pricing a purchase, matching and
 * listing coupons, creating, listing, fetching, cancelling and paying orders, and the games a
 * grade supports. Requests with a JSON body take a caller-built RequestBody; the rest pass query
 * parameters. Each method returns an ApiObservable, which sends only on subscribe and delivers
 * BaseResponse data on the main thread.
 */
package phone.api;

import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.client.bean.CouponBean;
import com.smart.oem.client.bean.CouponDetailBean;
import com.smart.oem.client.bean.GameSupportBean;
import com.smart.oem.client.bean.GradePhone;
import com.smart.oem.client.bean.OrderBean;
import com.smart.oem.client.bean.OrderRecordRes;
import com.smart.oem.client.bean.PriceResBean;
import com.smart.oem.client.bean.SpuDetailBean;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.BaseApi;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import reactive.ApiObservable;

/**
 * Packages, prices, coupons, orders, payment and supported games.
 */
public interface OrderApi extends BaseApi {
    /**
     * Each entry of params is sent as its own query parameter, with its value converted to a
     * string.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(path = "/app-api/product/spu/list", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<ArrayList<SpuDetailBean>>> getProductSpuList(@QueryMap HashMap<String, Object> params);

    /**
     * The user's phones of each grade, keyed by grade id.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(path = "/app-api/device/user/phone/grade-list", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<HashMap<Long, ArrayList<GradePhone>>>> getGradeInstanceList(@Query("phoneGradeIds") Long[] phoneGradeIds);

    /**
     * Prices a purchase from a JSON body before any order is created; the answer is a
     * PriceResBean.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/trade/order/settlement", method = "POST", hasBody = true)
    ApiObservable<BaseResponse<PriceResBean>> getBuyPrice(@Body RequestBody requestBody);

    /**
     * A POST that answers the coupons matching the caller's body.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/promotion/coupon/match-list", method = "POST", hasBody = true)
    ApiObservable<BaseResponse<ArrayList<CouponDetailBean>>> couponMatch(@Body RequestBody requestBody);

    /**
     * status: 1 unused, 2 used, 3 expired.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(path = "/app-api/promotion/coupon/page", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<ArrayList<CouponBean>>> getAllCoupon(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("status") int status, @Query("lastId") Long lastId);

    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/trade/order/create", method = "POST", hasBody = true)
    ApiObservable<BaseResponse<OrderBean>> orderCreate(@Body RequestBody requestBody);

    /**
     * Pages through the user's orders by pageNo and pageSize.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(path = "/app-api/trade/order/page", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<OrderRecordRes>> getOrderList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Answers a single record in the same ListBean shape as the entries of getOrderList.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(path = "/app-api/trade/order/get", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<OrderRecordRes.ListBean>> getOrder(@Query("id") long tradeOrderId);

    /**
     * DELETE with no body; only the order id, as a query parameter, is sent.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/trade/order/cancel", method = "DELETE", hasBody = false)
    ApiObservable<BaseResponse<Boolean>> cancelOrder(@Query("id") long tradeOrderId);

    /**
     * Hands the pay order to the billing service; the answer is the order as it stands afterwards.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/pay/order/submit", method = "POST", hasBody = true)
    ApiObservable<BaseResponse<OrderRecordRes.ListBean>> submitPay(@Body RequestBody requestBody);

    /**
     * The grade id is sent as a String query parameter.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(path = "/app-api/product/game/list", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<ArrayList<GameSupportBean>>> getSupportGame(@Query("phoneGradeId") String phoneGradeId);
}
