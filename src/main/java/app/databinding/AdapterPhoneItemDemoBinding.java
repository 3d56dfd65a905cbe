/*
 * Holds typed references to the nine id-bearing views of the adapter_phone_item_demo layout: a
 * ConstraintLayout, a CardView, two LinearLayouts and five TextViews. An instance is made in one
 * of two ways. inflate inflates the layout, and bind wraps a root that was already inflated from
 * it. Both paths hand this layout's id to ViewDataBinding, and the overloads that take no
 * component first fetch DataBindingUtil's default component. The nine fields are fixed at
 * construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

public abstract class AdapterPhoneItemDemoBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout adapterAdd;
    @NonNull
    public final TextView adapterDeviceRefreshTv;
    @NonNull
    public final TextView adapterDeviceRenewTv;
    @NonNull
    public final TextView adapterLoginTv;
    @NonNull
    public final TextView adapterModifyNameTv;
    @NonNull
    public final CardView adapterPlane;
    @NonNull
    public final TextView adapterRegisterTv;
    @NonNull
    public final LinearLayout llPhoneItem;
    @NonNull
    public final LinearLayout llytBottom;
    /**
     * Receives the nine views located in the inflated tree, in field order, and stores each in the
     * matching final field.
     */
    public AdapterPhoneItemDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ConstraintLayout adapterAdd, TextView adapterDeviceRefreshTv, TextView adapterDeviceRenewTv,
                                          TextView adapterLoginTv, TextView adapterModifyNameTv, CardView adapterPlane,
                                          TextView adapterRegisterTv, LinearLayout llPhoneItem, LinearLayout llytBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adapterAdd = adapterAdd;
        this.adapterDeviceRefreshTv = adapterDeviceRefreshTv;
        this.adapterDeviceRenewTv = adapterDeviceRenewTv;
        this.adapterLoginTv = adapterLoginTv;
        this.adapterModifyNameTv = adapterModifyNameTv;
        this.adapterPlane = adapterPlane;
        this.adapterRegisterTv = adapterRegisterTv;
        this.llPhoneItem = llPhoneItem;
        this.llytBottom = llytBottom;
    }
    @NonNull
    public static AdapterPhoneItemDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false resolves the root's layout parameters against
        // that parent without adding the root; passing true adds it at once.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPhoneItemDemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterPhoneItemDemoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object bindingComponent) {
        // A null parent leaves the root's layout attributes unresolved, because there is no parent
        // to build layout parameters from.
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_phone_item_demo, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static AdapterPhoneItemDemoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_phone_item_demo, root, attachToRoot, bindingComponent);
    }
    public static AdapterPhoneItemDemoBinding bind(@NonNull View view) {
        // The view must be the root of an adapter_phone_item_demo layout, because the lookup and
        // cast below are tied to that layout id.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterPhoneItemDemoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AdapterPhoneItemDemoBinding)bind(bindingComponent, view, R.layout.adapter_phone_item_demo);
    }
}
