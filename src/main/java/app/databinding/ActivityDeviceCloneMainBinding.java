/*
 * Holds typed references to the views of the activity_device_clone_main layout, so callers reach
 * them without findViewById. The static inflate methods inflate that layout, and the bind methods
 * wrap a view that has already been inflated; both routes pass this layout's id to ViewDataBinding
 * and return this binding type. The overloads that take no component fetch DataBindingUtil's
 * default component and forward it to the deprecated overloads, which make the actual calls. The
 * fields are final and set once in the constructor, so they stay fixed for the life of the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

public abstract class ActivityDeviceCloneMainBinding extends ViewDataBinding {
    /**
     * This is the binding of the included title layout rather than a View, so the title's own
     * views are reached through this nested binding.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;
    @NonNull
    public final LinearLayout llChooseDevices;
    @NonNull
    public final LinearLayout llChooseTemplate;
    @NonNull
    public final TextView tvCloneConfirm;
    @NonNull
    public final TextView tvDeviceCount;
    @NonNull
    public final TextView tvRuleContent;
    @NonNull
    public final TextView tvRuleName;
    @NonNull
    public final TextView tvTemplateName;
    /**
     * Receives the view references already located in the inflated tree. _localFieldCount tells
     * the base class how many observable fields this binding tracks.
     */
    public ActivityDeviceCloneMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             LayoutTitleBinding layoutTitle, LinearLayout llChooseDevices, LinearLayout llChooseTemplate,
                                             TextView tvCloneConfirm, TextView tvDeviceCount, TextView tvRuleContent, TextView tvRuleName,
                                             TextView tvTemplateName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.llChooseDevices = llChooseDevices;
        this.llChooseTemplate = llChooseTemplate;
        this.tvCloneConfirm = tvCloneConfirm;
        this.tvDeviceCount = tvDeviceCount;
        this.tvRuleContent = tvRuleContent;
        this.tvRuleName = tvRuleName;
        this.tvTemplateName = tvTemplateName;
    }
    @NonNull
    public static ActivityDeviceCloneMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeviceCloneMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityDeviceCloneMainBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the layout is inflated detached and its root layout
        // attributes are not resolved against any parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_clone_main, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityDeviceCloneMainBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_clone_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityDeviceCloneMainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDeviceCloneMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the base result to this type; the lookup is keyed by the
        // activity_device_clone_main layout id.
        return (ActivityDeviceCloneMainBinding)bind(bindingComponent, view, R.layout.activity_device_clone_main);
    }
}
