/*
 * Holds typed references to the views of the dialog_choose_coupon layout plus a slot for one
 * OrderViewModule variable. Static factories either inflate the layout or wrap an existing view of
 * it. setViewModel is left abstract for the subclass, while getViewModel only returns whatever
 * mViewModel holds, which is null until something assigns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.views.WSTextView;
import com.smart.oem.client.order.OrderViewModule;

public abstract class ChooseCouponDialogBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flParent;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final LinearLayout llParent;
    @NonNull
    public final RecyclerView rvCoupon;
    @NonNull
    public final WSTextView tvToAllCoupon;
    /**
     * This field is neither final nor non-null, unlike the view fields. It stays null until
     * assigned.
     */
    public OrderViewModule mViewModel;

    public ChooseCouponDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flParent, ImageView imageBack, LinearLayout llParent
        , RecyclerView rvCoupon, WSTextView tvToAllCoupon) {
        // The five views come from the subclass, already located in the inflated layout. The count
        // sets how many observable fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.flParent = flParent;
        this.imageBack = imageBack;
        this.llParent = llParent;
        this.rvCoupon = rvCoupon;
        this.tvToAllCoupon = tvToAllCoupon;
    }

    /**
     * Implemented by the subclass; the annotation allows null to be passed.
     */
    public abstract void setViewModel(@Nullable OrderViewModule viewModel);

    @Nullable
    public OrderViewModule getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ChooseCouponDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds, which may be null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChooseCouponDialogBinding inflate(LayoutInflater inflater) {
        // The root view is created without a parent, so its layout parameters are unset until it
        // is added somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ChooseCouponDialogBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end here with the layout id fixed to dialog_choose_coupon. root only
        // supplies layout parameters unless attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choose_coupon, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ChooseCouponDialogBinding inflate(LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choose_coupon, null, false, component);
    }

    public static ChooseCouponDialogBinding bind(@NonNull View view) {
        // For a view that already exists, for example a dialog's content view inflated by other
        // means.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChooseCouponDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // If the view already carries a binding, data binding returns that one. The cast requires
        // it to come from dialog_choose_coupon.
        return (ChooseCouponDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_choose_coupon);
    }
}
