/*
 * Declares every id-bearing view of the buy-device screen as a public final field, plus the
 * included title layout as its own LayoutTitleBinding, and a bind helper that resolves an inflated
 * View through the default component and R.layout.activity_buy_device. It holds no logic: a
 * concrete subclass finds the views and hands them to the protected constructor, which only stores
 * them.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LayoutTitleBinding;

/**
 * Base for bindings of R.layout.activity_buy_device.
 */
public abstract class ActivityBuyDeviceBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView bugDevicePriceRv;

    @NonNull
    public final TextView bugDeviceTipTv;

    /**
     * buyCountEv is the only EditText; every other text field here is a plain TextView.
     */
    @NonNull
    public final EditText buyCountEv;

    @NonNull
    public final TextView confirmBtn;

    @NonNull
    public final RecyclerView deviceTypeRv;

    /**
     * An included layout, so its views are reached through this nested binding rather than
     * directly.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout llCoupon;

    @NonNull
    public final LinearLayout llGameParent;

    @NonNull
    public final LinearLayout llGameSupport;

    @NonNull
    public final LinearLayout llSpu;

    @NonNull
    public final TextView llSpuEmpty;

    @NonNull
    public final LinearLayout llSystemType;

    @NonNull
    public final RecyclerView systemTypeRv;

    @NonNull
    public final TextView totalPriceTv;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvCouponCount;

    @NonNull
    public final TextView tvDiscountPrice;

    @NonNull
    public final TextView tvMinus;

    @NonNull
    public final TextView tvTipName;

    /**
     * Parameters come in the same order as the fields, and many share the TextView, LinearLayout
     * or RecyclerView type, so a subclass passing two of them swapped would still compile and bind
     * the wrong view.
     */
    protected ActivityBuyDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView bugDevicePriceRv,
        TextView bugDeviceTipTv,
        EditText buyCountEv,
        TextView confirmBtn,
        RecyclerView deviceTypeRv,
        LayoutTitleBinding layoutTitle,
        LinearLayout llCoupon,
        LinearLayout llGameParent,
        LinearLayout llGameSupport,
        LinearLayout llSpu,
        TextView llSpuEmpty,
        LinearLayout llSystemType,
        RecyclerView systemTypeRv,
        TextView totalPriceTv,
        TextView tvAdd,
        TextView tvCouponCount,
        TextView tvDiscountPrice,
        TextView tvMinus,
        TextView tvTipName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bugDevicePriceRv = bugDevicePriceRv;
        this.bugDeviceTipTv = bugDeviceTipTv;
        this.buyCountEv = buyCountEv;
        this.confirmBtn = confirmBtn;
        this.deviceTypeRv = deviceTypeRv;
        this.layoutTitle = layoutTitle;
        this.llCoupon = llCoupon;
        this.llGameParent = llGameParent;
        this.llGameSupport = llGameSupport;
        this.llSpu = llSpu;
        this.llSpuEmpty = llSpuEmpty;
        this.llSystemType = llSystemType;
        this.systemTypeRv = systemTypeRv;
        this.totalPriceTv = totalPriceTv;
        this.tvAdd = tvAdd;
        this.tvCouponCount = tvCouponCount;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvMinus = tvMinus;
        this.tvTipName = tvTipName;
    }

    public static ActivityBuyDeviceBinding bind(@NonNull View view) {
        // The layout id selects which binding is built for the view, and the cast narrows the
        // result to this base type.
        return (ActivityBuyDeviceBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_buy_device);
    }
}
