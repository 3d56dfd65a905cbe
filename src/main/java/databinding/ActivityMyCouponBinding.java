/*
 * Exposes final references to the views of R.layout.activity_my_coupon: a title include, a
 * RecyclerView, and three parallel sets named Expire, Unused and Used, each made of a
 * LinearLayout, a WSTextView and a plain View. A concrete subclass assigns every field once
 * through the protected constructor, and bind obtains that subclass from an inflated root.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LayoutTitleBinding;
import com.smart.oem.basemodule.views.WSTextView;

/**
 * Base for bindings of R.layout.activity_my_coupon.
 */
public abstract class ActivityMyCouponBinding extends ViewDataBinding {

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout llExpire;

    @NonNull
    public final LinearLayout llUnused;

    @NonNull
    public final LinearLayout llUsed;

    @NonNull
    public final RecyclerView rvCoupon;

    @NonNull
    public final WSTextView tvExpire;

    @NonNull
    public final WSTextView tvUnused;

    @NonNull
    public final WSTextView tvUsed;

    @NonNull
    public final View vExpire;

    @NonNull
    public final View vUnused;

    @NonNull
    public final View vUsed;

    /**
     * Parameters follow alphabetical field-name order, with three LinearLayouts, three WSTextViews
     * and three Views each in sequence. Swapping two of the same type compiles but mixes up the
     * Expire, Unused and Used sets.
     */
    protected ActivityMyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutTitleBinding layoutTitle,
        LinearLayout llExpire,
        LinearLayout llUnused,
        LinearLayout llUsed,
        RecyclerView rvCoupon,
        WSTextView tvExpire,
        WSTextView tvUnused,
        WSTextView tvUsed,
        View vExpire,
        View vUnused,
        View vUsed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.llExpire = llExpire;
        this.llUnused = llUnused;
        this.llUsed = llUsed;
        this.rvCoupon = rvCoupon;
        this.tvExpire = tvExpire;
        this.tvUnused = tvUnused;
        this.tvUsed = tvUsed;
        this.vExpire = vExpire;
        this.vUnused = vUnused;
        this.vUsed = vUsed;
    }

    /**
     * Requires the root of an inflated R.layout.activity_my_coupon for the cast to hold.
     */
    public static ActivityMyCouponBinding bind(@NonNull View view) {
        return (ActivityMyCouponBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my_coupon);
    }
}
