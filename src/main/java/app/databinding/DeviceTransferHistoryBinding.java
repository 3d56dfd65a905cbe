/*
 * Exposes the views of the activity_device_transger_history layout as final typed fields and
 * creates bindings for that layout through static inflate and bind methods. The fields include the
 * included title as a LayoutTitleBinding and two parallel groups, initiate and receive, each made
 * of a LinearLayout, a WSTextView and a plain View. A RecyclerView and a no-data TextView complete
 * the set. Instances come from the factories, and the subclass fills the fields through the
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.views.WSTextView;

public abstract class DeviceTransferHistoryBinding extends ViewDataBinding {

    /**
     * A nested binding for the included title; its own views are reached through it.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llTransferTypeInitiate;
    @NonNull
    public final LinearLayout llTransferTypeReceive;
    @NonNull
    public final RecyclerView rvData;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final WSTextView tvTransferInitiate;
    @NonNull
    public final WSTextView tvTransferReceive;
    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View vTransferInitiate;
    @NonNull
    public final View vTransferReceive;

    /**
     * The subclass passes each view already cast from its mapping slot. _localFieldCount sizes the
     * base class's change-tracking table. Each final field is set once here.
     */
    public DeviceTransferHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutTitleBinding layoutTitle, LinearLayout llContent, LinearLayout llTransferTypeInitiate
        , LinearLayout llTransferTypeReceive, RecyclerView rvData, TextView tvNoData
        , WSTextView tvTransferInitiate, WSTextView tvTransferReceive, View vTransferInitiate
        , View vTransferReceive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.llContent = llContent;
        this.llTransferTypeInitiate = llTransferTypeInitiate;
        this.llTransferTypeReceive = llTransferTypeReceive;
        this.rvData = rvData;
        this.tvNoData = tvNoData;
        this.tvTransferInitiate = tvTransferInitiate;
        this.tvTransferReceive = tvTransferReceive;
        this.vTransferInitiate = vTransferInitiate;
        this.vTransferReceive = vTransferReceive;
    }

    @NonNull
    public static DeviceTransferHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the globally set default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceTransferHistoryBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the view is returned detached and with no layout
        // parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceTransferHistoryBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The single place the layout id is named for inflation. With attachToRoot true the view
        // is added to root; otherwise root only provides layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_transger_history, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DeviceTransferHistoryBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        // Same as above with no parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_transger_history, null, false, component);
    }

    public static DeviceTransferHistoryBinding bind(@NonNull View view) {
        // For a view inflated by other means that needs its binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceTransferHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_device_transger_history.
        return (DeviceTransferHistoryBinding)ViewDataBinding.bind(component, view, R.layout.activity_device_transger_history);
    }
}
