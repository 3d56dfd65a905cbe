/*
 * Declares the title bar's back image, right text and title text as public final fields. Other
 * bindings hold it as layoutTitle for the included bar, and bind checks against
 * layout_title_no_status_bar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base for bindings of R.layout.layout_title_no_status_bar.
 */
public abstract class LayoutTitleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order is imageBack, tvRight, tvTitle; LayoutTitleBindingImpl supplies them from
     * bindings[1], [3] and [2].
     */
    protected LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageBack,
        TextView tvRight,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    public static LayoutTitleBinding bind(@NonNull View view) {
        return (LayoutTitleBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_title_no_status_bar);
    }
}
