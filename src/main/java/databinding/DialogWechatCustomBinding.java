/*
 * Keeps a typed reference to the one ImageView of the dialog_wechat_custom layout, which a
 * subclass finds and passes to the constructor.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.ImageView;

/**
 * Base for bindings of R.layout.dialog_wechat_custom.
 */
public abstract class DialogWechatCustomBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCode;

    protected DialogWechatCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCode = ivCode;
    }

    /**
     * The layout id selects the concrete binding class, so the cast to this type holds.
     */
    public static DialogWechatCustomBinding bind(@NonNull View view) {
        return (DialogWechatCustomBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_wechat_custom);
    }
}
