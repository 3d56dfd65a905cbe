/*
 * Abstract holder for the protocol agreement dialog's three TextViews, which a concrete binding
 * supplies through the protected constructor. bind passes the view, the default binding component
 * and this layout id to ViewDataBinding.bind and casts the result to this type.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.TextView;

/**
 * Base for bindings of R.layout.dialog_protocol_agreement.
 */
public abstract class DialogProtocolAgreementBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDisagree;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views are stored in parameter order
     * (agree, content, disagree), so subclasses must pass them in that order.
     */
    protected DialogProtocolAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvAgree,
        TextView tvContent,
        TextView tvDisagree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAgree = tvAgree;
        this.tvContent = tvContent;
        this.tvDisagree = tvDisagree;
    }

    public static DialogProtocolAgreementBinding bind(@NonNull View view) {
        return (DialogProtocolAgreementBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_protocol_agreement);
    }
}
