/*
 * Declares the clone-history layout's title bar and history list as public final fields. The class
 * name differs from its layout, activity_device_clone_history, which is what bind checks against.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for bindings of R.layout.activity_device_clone_history.
 */
public abstract class CloneHistoryBinding extends ViewDataBinding {

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView rvCloneHistory;

    /**
     * layoutTitle comes before rvCloneHistory, alphabetical as in the other bindings.
     */
    protected CloneHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutTitleBinding layoutTitle,
        RecyclerView rvCloneHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.rvCloneHistory = rvCloneHistory;
    }

    /**
     * Works only on a root inflated from activity_device_clone_history with data binding.
     */
    public static CloneHistoryBinding bind(@NonNull View view) {
        return (CloneHistoryBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_device_clone_history);
    }
}
