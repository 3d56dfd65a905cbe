/*
 * Declares the group-setting layout's three text views, group list and title bar as public final
 * fields; bind wraps an inflated activity_group_setting root.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for bindings of R.layout.activity_group_setting.
 */
public abstract class ActivityGroupSettingBinding extends ViewDataBinding {

    @NonNull
    public final TextView activityChooseGroupTv;

    @NonNull
    public final TextView groupChooseTv;

    @NonNull
    public final RecyclerView groupDataRv;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView tvNewGroup;

    /**
     * Three TextView parameters share a type, so the call must keep alphabetical order:
     * activityChooseGroupTv, groupChooseTv, and tvNewGroup last after the list and title.
     */
    protected ActivityGroupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView activityChooseGroupTv,
        TextView groupChooseTv,
        RecyclerView groupDataRv,
        LayoutTitleBinding layoutTitle,
        TextView tvNewGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityChooseGroupTv = activityChooseGroupTv;
        this.groupChooseTv = groupChooseTv;
        this.groupDataRv = groupDataRv;
        this.layoutTitle = layoutTitle;
        this.tvNewGroup = tvNewGroup;
    }

    /**
     * As with the other binds here, the view must be that layout's root created with data binding.
     */
    public static ActivityGroupSettingBinding bind(@NonNull View view) {
        return (ActivityGroupSettingBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_group_setting);
    }
}
