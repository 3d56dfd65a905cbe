/*
 * Subclasses resolve the included title binding and the tvPhones view and pass them to the
 * protected constructor. The constructor forwards the component, root and local field count to
 * ViewDataBinding and stores the two views in final fields.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import app.databinding.LayoutTitleBinding;

/**
 * Base for bindings of the layouts that list the cloud phones a screen was handed
 * (activity_upgrade_device, activity_set_new_device, activity_change_cloud_phone, activity_author_phone).
 */
public abstract class PhonesBinding extends ViewDataBinding {

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView tvPhones;

    protected PhonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutTitleBinding layoutTitle,
        TextView tvPhones) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.tvPhones = tvPhones;
    }
}
