/*
 * Gives typed access to the five option views of R.layout.popup_window_index. A concrete subclass
 * passes them to the constructor in the order tvMode1, tvMode16, tvMode4, tvMode9, tvModeList.
 * bind() returns that subclass for an inflated popup view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.TextView;

/**
 * Base for bindings of R.layout.popup_window_index.
 */
public abstract class PopupIndexBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvMode1;

    @NonNull
    public final TextView tvMode16;

    @NonNull
    public final TextView tvMode4;

    @NonNull
    public final TextView tvMode9;

    @NonNull
    public final TextView tvModeList;

    /**
     * The parameter order differs from numeric order (1, 16, 4, 9). All five are TextViews, so a
     * call with the wrong order compiles and binds the wrong view to each field.
     */
    protected PopupIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvMode1,
        TextView tvMode16,
        TextView tvMode4,
        TextView tvMode9,
        TextView tvModeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMode1 = tvMode1;
        this.tvMode16 = tvMode16;
        this.tvMode4 = tvMode4;
        this.tvMode9 = tvMode9;
        this.tvModeList = tvModeList;
    }

    public static PopupIndexBinding bind(@NonNull View view) {
        return (PopupIndexBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.popup_window_index);
    }
}
