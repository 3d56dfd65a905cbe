/*
 * Exposes final references to the title include and the RecyclerView of
 * R.layout.activity_group_management. A concrete subclass fills them once through the protected
 * constructor.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import androidx.recyclerview.widget.RecyclerView;
import app.databinding.LayoutTitleBinding;

/**
 * Base for bindings of R.layout.activity_group_management.
 */
public abstract class ActivityGroupManagementBinding extends ViewDataBinding {

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView rvGroup;

    protected ActivityGroupManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutTitleBinding layoutTitle,
        RecyclerView rvGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.rvGroup = rvGroup;
    }

    /**
     * The view must be the root of an inflated R.layout.activity_group_management. The library
     * picks the binding class from that layout id, and the cast assumes the result extends this
     * type.
     */
    public static ActivityGroupManagementBinding bind(@NonNull View view) {
        return (ActivityGroupManagementBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_group_management);
    }
}
