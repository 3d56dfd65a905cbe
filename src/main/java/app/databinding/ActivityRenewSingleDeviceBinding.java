/*
 * Exposes typed references to every id-bearing view in the activity_renew_single_device layout,
 * plus a bindable OrderViewModule slot for the layout's expressions. Instances come from two
 * places: the inflate overloads, which inflate that layout, and bind, which wraps a root that is
 * already inflated. The overloads that take no component fetch DataBindingUtil's default component
 * and forward to the deprecated ones, where ViewDataBinding does the inflation or the lookup. The
 * view fields are final and assigned once by the constructor. The view model is the only mutable
 * state; it is read back through getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.order.OrderViewModule;

public abstract class ActivityRenewSingleDeviceBinding extends ViewDataBinding {
    /**
     * The view fields hold the views found in the inflated tree. They are final, so replacing a
     * view needs a new binding rather than reassignment.
     */
    @NonNull
    public final WSTextView bugDeviceAddTv;
    @NonNull
    public final RecyclerView bugDevicePriceRv;
    /**
     * Both count fields are EditTexts, so their text comes from user input and may be empty or
     * non-numeric when read.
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
    public final LinearLayout deviceDetailLlyt;
    @NonNull
    public final FrameLayout flPriceDetail;
    @NonNull
    public final FrameLayout flSku;
    @NonNull
    public final ImageView imgCouponCountdown;
    /**
     * This is the binding of the included title layout, not a View; the title's views are reached
     * through this nested binding.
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
     * Typed as a plain View although its neighbours are LinearLayouts, so only View methods are
     * available on it without a cast.
     */
    @NonNull
    public final View llSpuEmpty;
    @NonNull
    public final LinearLayout llSystemVersion;
    @NonNull
    public final TextView renewDeviceNameTv;
    @NonNull
    public final WSTextView renewDeviceTypeTv;
    @NonNull
    public final LinearLayout renewSingleDeviceLlyt;
    @NonNull
    public final TextView totalPriceTv;
    @NonNull
    public final TextView tvAdd;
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
    /**
     * Typed as a plain TextView, while tvDetailTotalPrice above is a WSTextView.
     */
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
    public final TextView tvProduct;
    @NonNull
    public final TextView tvPromotionName;
    @NonNull
    public final TextView tvPromotionPrice;
    @NonNull
    public final TextView tvTitleCount;
    @NonNull
    public final WSTextView tvTotalCount;
    @NonNull
    public final WSTextView tvTotalPrice;
    @Bindable
    public OrderViewModule mViewModel;
    /**
     * Parameters arrive in the same order as the fields, and each is assigned to the field of the
     * same name. Adding or reordering a view means changing the parameter list, the assignments
     * and the callers together.
     */
    public ActivityRenewSingleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               WSTextView bugDeviceAddTv, RecyclerView bugDevicePriceRv, EditText buyCountEv,
                                               EditText buyDetailCountEv, WSTextView buyTotalCountTv, TextView confirmBtn,
                                               LinearLayout deviceDetailLlyt, FrameLayout flPriceDetail, FrameLayout flSku,
                                               ImageView imgCouponCountdown, LayoutTitleBinding layoutTitle, LinearLayout llCoupon,
                                               LinearLayout llCouponCountdown, LinearLayout llDetail, LinearLayout llDetailParent,
                                               LinearLayout llDiscountDetail, LinearLayout llGameParent, LinearLayout llGameSupport,
                                               LinearLayout llPromotion, LinearLayout llPromotionInfo, LinearLayout llSpu, View llSpuEmpty,
                                               LinearLayout llSystemVersion, TextView renewDeviceNameTv, WSTextView renewDeviceTypeTv,
                                               LinearLayout renewSingleDeviceLlyt, TextView totalPriceTv, TextView tvAdd,
                                               WSTextView tvCountdownDiscountPrice, TextView tvCouponCount, TextView tvCouponDay,
                                               TextView tvCouponHour, TextView tvCouponMinute, TextView tvCouponPrice, TextView tvCouponSecond,
                                               TextView tvDetailAdd, TextView tvDetailClose, TextView tvDetailConfirm,
                                               TextView tvDetailDiscountPrice, TextView tvDetailMinus, TextView tvDetailOpen,
                                               WSTextView tvDetailTotalPrice, TextView tvDetailTotalPrice2, TextView tvDiscountPrice,
                                               WSTextView tvDiscountTotalPrice, TextView tvMinus, TextView tvPackageName,
                                               TextView tvPackagePrice, TextView tvProduct, TextView tvPromotionName,
                                               TextView tvPromotionPrice, TextView tvTitleCount, WSTextView tvTotalCount,
                                               WSTextView tvTotalPrice) {
        // The base class receives the component, the root and the local field count;
        // _localFieldCount sizes its table of field observers.
        super(_bindingComponent, _root, _localFieldCount);
        this.bugDeviceAddTv = bugDeviceAddTv;
        this.bugDevicePriceRv = bugDevicePriceRv;
        this.buyCountEv = buyCountEv;
        this.buyDetailCountEv = buyDetailCountEv;
        this.buyTotalCountTv = buyTotalCountTv;
        this.confirmBtn = confirmBtn;
        this.deviceDetailLlyt = deviceDetailLlyt;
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
        this.llSystemVersion = llSystemVersion;
        this.renewDeviceNameTv = renewDeviceNameTv;
        this.renewDeviceTypeTv = renewDeviceTypeTv;
        this.renewSingleDeviceLlyt = renewSingleDeviceLlyt;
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
        this.tvProduct = tvProduct;
        this.tvPromotionName = tvPromotionName;
        this.tvPromotionPrice = tvPromotionPrice;
        this.tvTitleCount = tvTitleCount;
        this.tvTotalCount = tvTotalCount;
        this.tvTotalPrice = tvTotalPrice;
    }
    /**
     * Abstract, so the concrete binding class decides how a new model is stored and which
     * expressions are refreshed. The annotation allows null.
     */
    public abstract void setViewModel(@Nullable OrderViewModule viewModel);
    @Nullable
    public OrderViewModule getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityRenewSingleDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Wraps the four-argument overload with DataBindingUtil's default component, which may be
        // null when the app has set none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRenewSingleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the two-argument overload, which ends in an inflation with no parent and
        // no attachment.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityRenewSingleDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object bindingComponent) {
        // Inflates detached. With a null parent the root's layout attributes are not resolved, so
        // a caller that later adds the root to a container may need to set layout parameters
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_renew_single_device, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityRenewSingleDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated root is added to root. With false, root only
        // provides layout parameters for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_renew_single_device, root, attachToRoot, bindingComponent);
    }
    public static ActivityRenewSingleDeviceBinding bind(@NonNull View view) {
        // Wraps an existing view, which should be the root of an inflated
        // activity_renew_single_device layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRenewSingleDeviceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base lookup is keyed by this layout's id and the result is cast down to this type,
        // so the view must come from the matching layout.
        return (ActivityRenewSingleDeviceBinding)bind(bindingComponent, view, R.layout.activity_renew_single_device);
    }
}
