/*
 * Exposes final references to the title include and the RecyclerView of
 * R.layout.activity_recordlist. A concrete subclass fills them once through the protected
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
 * Base for bindings of R.layout.activity_recordlist.
 */
public abstract class ActivityRecordlistBinding extends ViewDataBinding {

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final RecyclerView rvRecord;

    protected ActivityRecordlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutTitleBinding layoutTitle,
        RecyclerView rvRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.rvRecord = rvRecord;
    }

    /**
     * Turns an inflated R.layout.activity_recordlist root into its binding, which is looked up by
     * that layout id with the default component, and casts it to this type.
     */
    public static ActivityRecordlistBinding bind(@NonNull View view) {
        return (ActivityRecordlistBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_recordlist);
    }
}
