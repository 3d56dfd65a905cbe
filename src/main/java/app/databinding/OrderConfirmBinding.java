/*
 * Gives the order confirmation screen typed references to every view of
 * R.layout.activity_renew_device, plus one bindable variable, the OrderViewModule. A concrete
 * subclass finds the views, passes them by position to the protected constructor and implements
 * setViewModel. Layout expressions read the view model through mViewModel. Callers get an instance
 * from bind() on an inflated view and then set the view model. The view fields never change
 * afterwards, while the view model can be replaced at any time.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.order.OrderViewModule;

/**
 * Base for bindings of R.layout.activity_renew_device, with the OrderViewModule variable.
 */
public abstract class OrderConfirmBinding extends ViewDataBinding {

    /**
     * Every view field is final, non-null in all configurations of the layout and fixed at
     * construction. Callers still own any adapters, listeners and text they put on these views.
     */
    @NonNull
    public final AppCompatCheckBox activityChooseAllCb;

    @NonNull
    public final WSTextView bugDeviceAddTv;

    /**
     * Nothing in this class attaches an adapter to the four RecyclerView fields; the screen that
     * uses the binding has to.
     */
    @NonNull
    public final RecyclerView bugDevicePriceRv;

    @NonNull
    public final TextView bugDeviceTipTv;

    /**
     * These are two separate count inputs, buyCountEv and buyDetailCountEv; this class does not
     * copy text typed in one to the other.
     */
    @NonNull
    public final EditText buyCountEv;

    @NonNull
    public final EditText buyDetailCountEv;

    @NonNull
    public final WSTextView buyTotalCountTv;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final RecyclerView deviceListRv;

    @NonNull
    public final RecyclerView deviceTypeRv;

    @NonNull
    public final FrameLayout flPriceDetail;

    @NonNull
    public final FrameLayout flSku;

    @NonNull
    public final ImageView imgCouponCountdown;

    /**
     * A nested binding for the included title layout, not a view.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout llCoupon;

    @NonNull
    public final LinearLayout llCouponCountdown;

    @NonNull
    public final LinearLayout llDetail;

    @NonNull
    public final LinearLayout llDetailParent;

    @NonNull
    public final LinearLayout llDiscountDetail;

    /**
     * llGameParent and llGameSupport fit the two LinearLayout parameters of
     * GameSupportUi.updateGameSupportUI. That method empties the container and hides the parent
     * row when there are no games.
     */
    @NonNull
    public final LinearLayout llGameParent;

    @NonNull
    public final LinearLayout llGameSupport;

    @NonNull
    public final LinearLayout llPromotion;

    @NonNull
    public final LinearLayout llPromotionInfo;

    @NonNull
    public final LinearLayout llSpu;

    /**
     * Typed only as View, like vSystemSplitter, so only visibility, layout and other View methods
     * are available without a cast.
     */
    @NonNull
    public final View llSpuEmpty;

    @NonNull
    public final RecyclerView systemTypeRv;

    @NonNull
    public final TextView totalPriceTv;

    @NonNull
    public final TextView tvAdd;

    /**
     * WSTextView fields such as this one are a different view type from the plain TextView fields,
     * so the subclass must pass views of that type at these positions.
     */
    @NonNull
    public final WSTextView tvCountdownDiscountPrice;

    @NonNull
    public final TextView tvCouponCount;

    @NonNull
    public final TextView tvCouponDay;

    @NonNull
    public final TextView tvCouponHour;

    @NonNull
    public final TextView tvCouponMinute;

    @NonNull
    public final TextView tvCouponPrice;

    @NonNull
    public final TextView tvCouponSecond;

    @NonNull
    public final TextView tvDetailAdd;

    @NonNull
    public final TextView tvDetailClose;

    @NonNull
    public final TextView tvDetailConfirm;

    @NonNull
    public final TextView tvDetailDiscountPrice;

    @NonNull
    public final TextView tvDetailMinus;

    @NonNull
    public final TextView tvDetailOpen;

    @NonNull
    public final WSTextView tvDetailTotalPrice;

    @NonNull
    public final TextView tvDetailTotalPrice2;

    @NonNull
    public final TextView tvDiscountPrice;

    @NonNull
    public final WSTextView tvDiscountTotalPrice;

    @NonNull
    public final TextView tvMinus;

    @NonNull
    public final TextView tvPackageName;

    @NonNull
    public final TextView tvPackagePrice;

    @NonNull
    public final TextView tvPromotionName;

    @NonNull
    public final TextView tvPromotionPrice;

    @NonNull
    public final TextView tvTipName;

    @NonNull
    public final TextView tvTitleCount;

    @NonNull
    public final WSTextView tvTotalCount;

    @NonNull
    public final WSTextView tvTotalPrice;

    @NonNull
    public final View vSystemSplitter;

    @Bindable
    protected OrderViewModule mViewModel;

    /**
     * Takes three base-class arguments, then 56 views in the same order as the fields. The
     * subclass passes them by position, so adding or reordering a parameter means changing its
     * call too. A swap between two parameters of the same type would still compile.
     */
    protected OrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox activityChooseAllCb,
        WSTextView bugDeviceAddTv,
        RecyclerView bugDevicePriceRv,
        TextView bugDeviceTipTv,
        EditText buyCountEv,
        EditText buyDetailCountEv,
        WSTextView buyTotalCountTv,
        TextView confirmBtn,
        RecyclerView deviceListRv,
        RecyclerView deviceTypeRv,
        FrameLayout flPriceDetail,
        FrameLayout flSku,
        ImageView imgCouponCountdown,
        LayoutTitleBinding layoutTitle,
        LinearLayout llCoupon,
        LinearLayout llCouponCountdown,
        LinearLayout llDetail,
        LinearLayout llDetailParent,
        LinearLayout llDiscountDetail,
        LinearLayout llGameParent,
        LinearLayout llGameSupport,
        LinearLayout llPromotion,
        LinearLayout llPromotionInfo,
        LinearLayout llSpu,
        View llSpuEmpty,
        RecyclerView systemTypeRv,
        TextView totalPriceTv,
        TextView tvAdd,
        WSTextView tvCountdownDiscountPrice,
        TextView tvCouponCount,
        TextView tvCouponDay,
        TextView tvCouponHour,
        TextView tvCouponMinute,
        TextView tvCouponPrice,
        TextView tvCouponSecond,
        TextView tvDetailAdd,
        TextView tvDetailClose,
        TextView tvDetailConfirm,
        TextView tvDetailDiscountPrice,
        TextView tvDetailMinus,
        TextView tvDetailOpen,
        WSTextView tvDetailTotalPrice,
        TextView tvDetailTotalPrice2,
        TextView tvDiscountPrice,
        WSTextView tvDiscountTotalPrice,
        TextView tvMinus,
        TextView tvPackageName,
        TextView tvPackagePrice,
        TextView tvPromotionName,
        TextView tvPromotionPrice,
        TextView tvTipName,
        TextView tvTitleCount,
        WSTextView tvTotalCount,
        WSTextView tvTotalPrice,
        View vSystemSplitter) {
        // The base must be constructed before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityChooseAllCb = activityChooseAllCb;
        this.bugDeviceAddTv = bugDeviceAddTv;
        this.bugDevicePriceRv = bugDevicePriceRv;
        this.bugDeviceTipTv = bugDeviceTipTv;
        this.buyCountEv = buyCountEv;
        this.buyDetailCountEv = buyDetailCountEv;
        this.buyTotalCountTv = buyTotalCountTv;
        this.confirmBtn = confirmBtn;
        this.deviceListRv = deviceListRv;
        this.deviceTypeRv = deviceTypeRv;
        this.flPriceDetail = flPriceDetail;
        this.flSku = flSku;
        this.imgCouponCountdown = imgCouponCountdown;
        this.layoutTitle = layoutTitle;
        this.llCoupon = llCoupon;
        this.llCouponCountdown = llCouponCountdown;
        this.llDetail = llDetail;
        this.llDetailParent = llDetailParent;
        this.llDiscountDetail = llDiscountDetail;
        this.llGameParent = llGameParent;
        this.llGameSupport = llGameSupport;
        this.llPromotion = llPromotion;
        this.llPromotionInfo = llPromotionInfo;
        this.llSpu = llSpu;
        this.llSpuEmpty = llSpuEmpty;
        this.systemTypeRv = systemTypeRv;
        this.totalPriceTv = totalPriceTv;
        this.tvAdd = tvAdd;
        this.tvCountdownDiscountPrice = tvCountdownDiscountPrice;
        this.tvCouponCount = tvCouponCount;
        this.tvCouponDay = tvCouponDay;
        this.tvCouponHour = tvCouponHour;
        this.tvCouponMinute = tvCouponMinute;
        this.tvCouponPrice = tvCouponPrice;
        this.tvCouponSecond = tvCouponSecond;
        this.tvDetailAdd = tvDetailAdd;
        this.tvDetailClose = tvDetailClose;
        this.tvDetailConfirm = tvDetailConfirm;
        this.tvDetailDiscountPrice = tvDetailDiscountPrice;
        this.tvDetailMinus = tvDetailMinus;
        this.tvDetailOpen = tvDetailOpen;
        this.tvDetailTotalPrice = tvDetailTotalPrice;
        this.tvDetailTotalPrice2 = tvDetailTotalPrice2;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvDiscountTotalPrice = tvDiscountTotalPrice;
        this.tvMinus = tvMinus;
        this.tvPackageName = tvPackageName;
        this.tvPackagePrice = tvPackagePrice;
        this.tvPromotionName = tvPromotionName;
        this.tvPromotionPrice = tvPromotionPrice;
        this.tvTipName = tvTipName;
        this.tvTitleCount = tvTitleCount;
        this.tvTotalCount = tvTotalCount;
        this.tvTotalPrice = tvTotalPrice;
        this.vSystemSplitter = vSystemSplitter;
    }

    public abstract void setViewModel(@Nullable OrderViewModule viewModel);

    /**
     * Binds a view inflated from R.layout.activity_renew_device with the default binding
     * component. The cast relies on the mapper returning an OrderConfirmBinding subclass for that
     * layout id.
     */
    public static OrderConfirmBinding bind(@NonNull View view) {
        return (OrderConfirmBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_renew_device);
    }
}
