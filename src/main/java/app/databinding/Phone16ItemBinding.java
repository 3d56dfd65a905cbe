/*
 * Gives final, typed access to the views of the layout_phone_16_item layout and creates its
 * binding through static inflate and bind methods. The layout holds two CardViews, three
 * ImageViews, three TextViews and two LinearLayouts. The class declares no variables, so callers
 * set the views directly after obtaining the binding. Instances come from the factories rather
 * than the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

public abstract class Phone16ItemBinding extends ViewDataBinding {

    /**
     * This CardView and adapterPlane are separate fields.
     */
    @NonNull
    public final CardView adapterAdd;
    @NonNull
    public final TextView adapterAddTip;
    @NonNull
    public final ImageView adapterImg;
    @NonNull
    public final TextView adapterModifyNameTv;
    @NonNull
    public final CardView adapterPlane;
    @NonNull
    public final ImageView addDeviceIv;
    /**
     * Typed as LinearLayout, so it must stay one in the layout for the subclass's cast to succeed.
     */
    @NonNull
    public final LinearLayout cltManager;
    @NonNull
    public final ImageView deviceStatueIv;
    @NonNull
    public final LinearLayout deviceStatueLlyt;
    @NonNull
    public final TextView deviceStatueTv;

    /**
     * Receives the ten views already found and cast by the subclass. _localFieldCount sizes the
     * base class's observable-field table.
     */
    public Phone16ItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView adapterAdd, TextView adapterAddTip, ImageView adapterImg
        , TextView adapterModifyNameTv, CardView adapterPlane, ImageView addDeviceIv
        , LinearLayout cltManager, ImageView deviceStatueIv, LinearLayout deviceStatueLlyt
        , TextView deviceStatueTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adapterAdd = adapterAdd;
        this.adapterAddTip = adapterAddTip;
        this.adapterImg = adapterImg;
        this.adapterModifyNameTv = adapterModifyNameTv;
        this.adapterPlane = adapterPlane;
        this.addDeviceIv = addDeviceIv;
        this.cltManager = cltManager;
        this.deviceStatueIv = deviceStatueIv;
        this.deviceStatueLlyt = deviceStatueLlyt;
        this.deviceStatueTv = deviceStatueTv;
    }

    @NonNull
    public static Phone16ItemBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Passes the default component set globally in DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Phone16ItemBinding inflate(LayoutInflater inflater) {
        // Inflates unattached and with no parent, so no layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static Phone16ItemBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // All inflation goes through here with layout_phone_16_item fixed. With attachToRoot
        // false, root only provides layout parameters, which matters for list item sizing.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_phone_16_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static Phone16ItemBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, with no parent at all.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_phone_16_item, null, false, component);
    }

    public static Phone16ItemBinding bind(@NonNull View view) {
        // Wraps an item view inflated elsewhere without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static Phone16ItemBinding bind(@NonNull View view, @Nullable Object component) {
        // If the view already carries a binding, that existing one is returned; the cast requires
        // the layout_phone_16_item layout.
        return (Phone16ItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_phone_16_item);
    }
}
