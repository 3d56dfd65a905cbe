/*
 * Exposes only the title include of R.layout.activity_test, which a concrete subclass sets once.
 * bind returns that subclass for an inflated root.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import app.databinding.LayoutTitleBinding;

/**
 * Base for bindings of R.layout.activity_test.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutTitleBinding layoutTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
    }

    /**
     * The cast relies on the root coming from R.layout.activity_test, since the library chooses
     * the binding class by that layout id.
     */
    public static ActivityTestBinding bind(@NonNull View view) {
        return (ActivityTestBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_test);
    }
}
