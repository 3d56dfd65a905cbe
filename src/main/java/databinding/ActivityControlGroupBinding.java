/*
 * Declares the control-group screen's views for a concrete binding to fill: the included title as
 * a LayoutTitleBinding, the rvDevice list and the tvMoveGroup, tvReboot and tvReset TextViews,
 * plus a bind helper keyed on R.layout.activity_control_group.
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
 * Base for bindings of R.layout.activity_control_group.
 */
public abstract class ActivityControlGroupBinding extends ViewDataBinding {

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView rvDevice;

    @NonNull
    public final TextView tvMoveGroup;

    @NonNull
    public final TextView tvReboot;

    @NonNull
    public final TextView tvReset;

    /**
     * The three TextView parameters share a type, so passing them in another order still compiles
     * but swaps the views; this constructor only stores what it is given.
     */
    protected ActivityControlGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutTitleBinding layoutTitle,
        RecyclerView rvDevice,
        TextView tvMoveGroup,
        TextView tvReboot,
        TextView tvReset) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.rvDevice = rvDevice;
        this.tvMoveGroup = tvMoveGroup;
        this.tvReboot = tvReboot;
        this.tvReset = tvReset;
    }

    public static ActivityControlGroupBinding bind(@NonNull View view) {
        return (ActivityControlGroupBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_control_group);
    }
}
