/*
 * Exposes final references to the LayoutTitleNoStatusBarWithProgressBinding include and the
 * CommonWebView of R.layout.activity_load_url. A concrete subclass assigns them once through the
 * protected constructor.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import com.smart.oem.basemodule.views.webview.CommonWebView;

/**
 * Base for bindings of R.layout.activity_load_url.
 */
public abstract class ActivityLoadUrlBinding extends ViewDataBinding {

    @NonNull
    public final LayoutTitleNoStatusBarWithProgressBinding layoutTitle;

    @NonNull
    public final CommonWebView webView;

    protected ActivityLoadUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutTitleNoStatusBarWithProgressBinding layoutTitle,
        CommonWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.webView = webView;
    }

    /**
     * Expects the root of an inflated R.layout.activity_load_url. The layout id tells the library
     * which binding class to build for that view, and the result is cast to this type.
     */
    public static ActivityLoadUrlBinding bind(@NonNull View view) {
        return (ActivityLoadUrlBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_load_url);
    }
}
