/*
 * Declares the shared fields and the bind entry point for the title bar with a progress bar.
 * Subclasses look the views up and pass them into the constructor, which only stores them.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base for bindings of R.layout.layout_title_no_status_bar_with_progress.
 */
public abstract class LayoutTitleNoStatusBarWithProgressBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final RelativeLayout llTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields; the
     * implementation below passes 0.
     */
    protected LayoutTitleNoStatusBarWithProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageBack,
        RelativeLayout llTitle,
        ProgressBar progressBar,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.llTitle = llTitle;
        this.progressBar = progressBar;
        this.tvTitle = tvTitle;
    }

    /**
     * Binds an already inflated view using the default component from DataBindingUtil. The layout
     * id selects which binding class is created, and the result is cast to this type.
     */
    public static LayoutTitleNoStatusBarWithProgressBinding bind(@NonNull View view) {
        return (LayoutTitleNoStatusBarWithProgressBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_title_no_status_bar_with_progress);
    }
}
