/*
 * Runs the order API calls for the buy, renewal, coupon and order screens. Each request method
 * subscribes an ApiObserver and posts the outcome to one LiveData field, so a screen calls the
 * method and reacts in its observer rather than using a return value. Most methods also post a
 * value on failure (null or an empty list); getOrderList, cancelOrder, getOrder and submitPay post
 * only on success. initSpuDetailMap and filterSkus run at once on the caller's thread: the first
 * keys skus by their property value ids, and the second looks them up with keys built the same
 * way.
 */
package com.smart.oem.client.order;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.base.BaseViewModelImpl;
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
import java.util.List;
import java.util.Map;

import data.Repository;
import phone.api.OrderApi;
import phone.api.RequestBodies;
import reactive.ApiObserver;

/**
 * Packages, prices, coupons, orders and supported games for the renewal, buy, coupon and order
 * screens. Results are posted to the LiveData fields the screens observe.
 */
public class OrderViewModule extends BaseViewModelImpl {

    /**
     * Null means the package request failed, which observers must tell apart from an empty list.
     */
    public final MutableLiveData<ArrayList<SpuDetailBean>> spuDetailBeanBeanData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<GradePhone>> gradePhoneListData = new MutableLiveData<>();
    public final MutableLiveData<PriceResBean> buyPriceData = new MutableLiveData<>();
    public final MutableLiveData<OrderBean> createOrderData = new MutableLiveData<>();
    /**
     * Set instead of createOrderData when creation fails. It carries the code and message so the
     * screen can choose a dialog.
     */
    public final MutableLiveData<BaseResponse> createOrderErrData = new MutableLiveData<>();
    public final MutableLiveData<List<CouponDetailBean>> couponMatchResult = new MutableLiveData<>();
    /**
     * Starts as an empty list rather than null, so the value can be read before any answer; the
     * renewal screen copies it into an intent.
     */
    public final MutableLiveData<List<GameSupportBean>> gameSupportResult = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<CouponBean>> allCouponResult = new MutableLiveData<>();
    // The status (tab) that the last posted page of allCouponResult was asked for.
    public int allCouponStatus;
    public final MutableLiveData<OrderRecordRes> orderRecordResult = new MutableLiveData<>();
    /**
     * Written by both getOrder and submitPay, so one observer sees the order as loaded and again
     * after paying.
     */
    public final MutableLiveData<OrderRecordRes.ListBean> orderResult = new MutableLiveData<>();

    public final ObservableField<String> countDownHour = new ObservableField<>();
    public final ObservableField<String> countDownMinutes = new ObservableField<>();
    public final ObservableField<String> countDownSecond = new ObservableField<>();
    public final ObservableField<String> countDownMillis = new ObservableField<>();

    public OrderViewModule(@NonNull Application application, Repository repository) {
        super(application, repository);
    }

    private OrderApi api() {
        return repository.api(OrderApi.class);
    }

    /**
     * Posts the packages of params' bizType (0 buy, 1 renewal), or null when the request fails.
     */
    public void getProductSpuList(HashMap<String, Object> params) {
        api().getProductSpuList(params).subscribe(new ApiObserver<ArrayList<SpuDetailBean>>() {
            @Override
            public void onSuccess(ArrayList<SpuDetailBean> data) {
                // A null body is posted as an empty list, so within this class null on this field
                // always means failure.
                spuDetailBeanBeanData.setValue(data == null ? new ArrayList<>() : data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                spuDetailBeanBeanData.setValue(null);
            }
        });
    }

    /**
     * Fills out with the user's phones of each grade, then posts them all; on failure out stays
     * empty and an empty list is posted.
     */
    public void getGradeInstanceList(ArrayList<Long> phoneGradeIds, HashMap<Long, ArrayList<GradePhone>> out) {
        // The grade ids are sent as an array, in the caller's order.
        api().getGradeInstanceList(phoneGradeIds.toArray(new Long[0])).subscribe(new ApiObserver<HashMap<Long, ArrayList<GradePhone>>>() {
            @Override
            public void onSuccess(HashMap<Long, ArrayList<GradePhone>> data) {
                // The caller's map is cleared and filled in place before the flat list is posted,
                // so an observer of gradePhoneListData can read the map at once. Grades from an
                // earlier answer do not linger.
                out.clear();
                ArrayList<GradePhone> all = new ArrayList<>();
                if (data != null) {
                    out.putAll(data);
                    // The flat list joins the grades in HashMap iteration order, which is not
                    // fixed.
                    for (ArrayList<GradePhone> phones : data.values()) {
                        all.addAll(phones);
                    }
                }
                gradePhoneListData.setValue(all);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                gradePhoneListData.setValue(new ArrayList<>());
            }
        });
    }

    /**
     * Indexes the spu's skus by the value ids of their properties joined with "_".
     */
    public void initSpuDetailMap(SpuDetailBean spu, HashMap<String, SpuDetailBean.SkusBean> out) {
        if (spu.getSkus() == null) {
            return;
        }
        for (SpuDetailBean.SkusBean sku : spu.getSkus()) {
            // Example: properties with value ids 11 then 42 give the key "11_42". A later sku with
            // the same key replaces the earlier one in out.
            StringBuilder key = new StringBuilder();
            if (sku.getProperties() != null) {
                for (SpuDetailBean.SkusBean.PropertiesBean p : sku.getProperties()) {
                    key.append(key.length() == 0 ? "" : "_").append(p.getValueId());
                }
            }
            out.put(key.toString(), sku);
        }
    }

    /**
     * Appends to out, in the order of priceProperty's values, the sku of each value with the
     * system type (when given).
     */
    public void filterSkus(HashMap<String, SpuDetailBean.SkusBean> skuMap, SpuDetailBean.PropertiesBean priceProperty,
                           SpuDetailBean.PropertiesBean.PropertyValuesBean systemType, ArrayList<SpuDetailBean.SkusBean> out) {
        if (priceProperty == null || priceProperty.getPropertyValues() == null) {
            return;
        }
        for (SpuDetailBean.PropertiesBean.PropertyValuesBean value : priceProperty.getPropertyValues()) {
            // Builds the key the same way initSpuDetailMap does: price value, then system value.
            // For example, 11 and 42 give "11_42"; without a system type only "11" is tried.
            // Values with no sku are skipped, so out can be shorter than the value list.
            SpuDetailBean.SkusBean sku = skuMap.get(value.getValueId() + (systemType == null ? "" : "_" + systemType.getValueId()));
            if (sku != null) {
                out.add(sku);
            }
        }
    }

    /**
     * Posts the user's coupons that fit the amount (hundredths), products and use case, best
     * first; an empty list when none fit or the request fails.
     */
    public void couponMatch(String price, String[] spuIds, String[] skuIds, String useCase) {
        // price is the total in hundredths as a string. The renewal screen sends unit price times
        // count, e.g. "4500".
        Map<String, Object> map = new HashMap<>();
        map.put("price", price);
        map.put("spuIds", spuIds);
        map.put("skuIds", skuIds);
        map.put("useCase", useCase);
        api().couponMatch(RequestBodies.getJsonRequestBodyByMap(map)).subscribe(new ApiObserver<ArrayList<CouponDetailBean>>() {
            @Override
            public void onSuccess(ArrayList<CouponDetailBean> data) {
                couponMatchResult.setValue(data == null ? new ArrayList<>() : data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                couponMatchResult.setValue(new ArrayList<>());
            }
        });
    }

    /**
     * A quote with no coupon; couponId goes into the body as null.
     */
    public void getBuyPrice(int bizType, long skuId, int count, ArrayList<Long> userPhoneIds) {
        getBuyPrice(bizType, skuId, count, userPhoneIds, null);
    }

    /**
     * Posts the backend's quote, or null when it fails.
     */
    public void getBuyPrice(int bizType, long skuId, int count, ArrayList<Long> userPhoneIds, Long couponId) {
        // Uses the same body builder as orderCreate, so the quote and the order are worked out
        // from the same fields.
        api().getBuyPrice(RequestBodies.getJsonRequestBodyByMap(orderMap(bizType, skuId, count, userPhoneIds, couponId)))
                .subscribe(new ApiObserver<PriceResBean>() {
                    @Override
                    public void onSuccess(PriceResBean data) {
                        buyPriceData.setValue(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        buyPriceData.setValue(null);
                    }
                });
    }

    /**
     * Posts the created order, or the refusal (its code and message) to createOrderErrData.
     */
    public void orderCreate(int bizType, long skuId, int count, ArrayList<Long> userPhoneIds, String remark, Long couponId) {
        Map<String, Object> map = orderMap(bizType, skuId, count, userPhoneIds, couponId);
        // remark is the only field that orderCreate adds to the quote's body.
        map.put("remark", remark);
        api().orderCreate(RequestBodies.getJsonRequestBodyByMap(map)).subscribe(new ApiObserver<OrderBean>() {
            @Override
            public void onSuccess(OrderBean data) {
                createOrderData.setValue(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure reaches the screen as a BaseResponse with only getCode and getMsg
                // overridden. Observers read just those two.
                createOrderErrData.setValue(new BaseResponse<Object>() {
                    @Override
                    public int getCode() {
                        return code;
                    }

                    @Override
                    public String getMsg() {
                        return msg;
                    }
                });
            }
        });
    }

    /**
     * Shared body for the quote and the order. A null couponId is put in as it is.
     */
    private Map<String, Object> orderMap(int bizType, long skuId, int count, ArrayList<Long> userPhoneIds, Long couponId) {
        Map<String, Object> map = new HashMap<>();
        map.put("bizType", bizType);
        map.put("skuId", skuId);
        map.put("count", count);
        map.put("userPhoneIds", userPhoneIds);
        map.put("couponId", couponId);
        return map;
    }

    /**
     * Posts the games the grade supports (an empty list on failure).
     */
    public void getSupportGame(String phoneGradeId) {
        // The grade id goes as a string; the renewal screen converts it with String.valueOf.
        api().getSupportGame(phoneGradeId).subscribe(new ApiObserver<ArrayList<GameSupportBean>>() {
            @Override
            public void onSuccess(ArrayList<GameSupportBean> data) {
                gameSupportResult.setValue(data == null ? new ArrayList<>() : data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                gameSupportResult.setValue(new ArrayList<>());
            }
        });
    }

    /**
     * Posts one page of the user's coupons of a status (1 unused, 2 used, 3 expired, noted in
     * allCouponStatus); never null.
     */
    public void getAllCoupon(int pageNo, int pageSize, int status, Long lastId) {
        api().getAllCoupon(pageNo, pageSize, status, lastId).subscribe(new ApiObserver<ArrayList<CouponBean>>() {
            @Override
            public void onSuccess(ArrayList<CouponBean> data) {
                // Stored before posting, so an observer that reads allCouponStatus inside its
                // callback sees the tab this page belongs to. The failure branch does the same
                // with an empty page.
                allCouponStatus = status;
                allCouponResult.setValue(data == null ? new ArrayList<>() : data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                allCouponStatus = status;
                allCouponResult.setValue(new ArrayList<>());
            }
        });
    }

    /**
     * Posts one page only on success. The list screen decides from its own page counter whether to
     * replace the rows or append them.
     */
    public void getOrderList(int pageNo, int pageSize) {
        api().getOrderList(pageNo, pageSize).subscribe(new ApiObserver<OrderRecordRes>() {
            @Override
            public void onSuccess(OrderRecordRes data) {
                orderRecordResult.setValue(data);
            }
        });
    }

    /**
     * Cancels an unpaid order, then reloads the first page of the order list.
     */
    public void cancelOrder(long tradeOrderId, int pageSize) {
        api().cancelOrder(tradeOrderId).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Always reloads page 1, which is why the list screen resets its counter before
                // cancelling. A failed cancel reloads nothing.
                getOrderList(1, pageSize);
            }
        });
    }

    public void getOrder(long tradeOrderId) {
        api().getOrder(tradeOrderId).subscribe(new ApiObserver<OrderRecordRes.ListBean>() {
            @Override
            public void onSuccess(OrderRecordRes.ListBean data) {
                orderResult.setValue(data);
            }
        });
    }

    /**
     * Hands the pay order to the billing service and posts the order as it stands afterwards.
     */
    public void submitPay(long payOrderId, long tradeOrderId) {
        // id is the pay order; tradeOrderId names the trade order whose state comes back.
        Map<String, Object> map = new HashMap<>();
        map.put("id", payOrderId);
        map.put("tradeOrderId", tradeOrderId);
        api().submitPay(RequestBodies.getJsonRequestBodyByMap(map)).subscribe(new ApiObserver<OrderRecordRes.ListBean>() {
            @Override
            public void onSuccess(OrderRecordRes.ListBean data) {
                orderResult.setValue(data);
            }
        });
    }
}
