/*
 * Declares the device-clone-template screen's views for a concrete binding to fill: the included
 * title as a LayoutTitleBinding, the rvTemplate list and the tvCreateTemplate and tvUseTemplate
 * TextViews, with a bind helper that casts the binding built for
 * R.layout.activity_device_clone_template.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LayoutTitleBinding;

/**
 * Base for bindings of R.layout.activity_device_clone_template.
 */
public abstract class ActivityDeviceCloneTemplateBinding extends ViewDataBinding {

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView rvTemplate;

    @NonNull
    public final TextView tvCreateTemplate;

    @NonNull
    public final TextView tvUseTemplate;

    /**
     * tvCreateTemplate and tvUseTemplate have the same type, so a swapped argument order compiles
     * yet binds each field to the other view.
     */
    protected ActivityDeviceCloneTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutTitleBinding layoutTitle,
        RecyclerView rvTemplate,
        TextView tvCreateTemplate,
        TextView tvUseTemplate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.rvTemplate = rvTemplate;
        this.tvCreateTemplate = tvCreateTemplate;
        this.tvUseTemplate = tvUseTemplate;
    }

    public static ActivityDeviceCloneTemplateBinding bind(@NonNull View view) {
        return (ActivityDeviceCloneTemplateBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_device_clone_template);
    }
}
