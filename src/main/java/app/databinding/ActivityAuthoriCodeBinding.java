/*
 * Declares the views of activity_authori_code as public final fields, set once by the protected
 * constructor for a concrete subclass to fill from the inflated layout. It has no variables, so
 * callers read and write the views directly, and it offers no bind method of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import com.smart.oem.basemodule.views.WSTextView;

/**
 * Base for bindings of R.layout.activity_authori_code.
 */
public abstract class ActivityAuthoriCodeBinding extends ViewDataBinding {

    @NonNull
    public final WSTextView authoriCodeStatueTv;

    @NonNull
    public final WSTextView authorizedDayTv;

    @NonNull
    public final WSTextView authorizedExpiretimeTv;

    @NonNull
    public final WSTextView authorizedPermissionsTv;

    @NonNull
    public final WSTextView cancelBtn;

    @NonNull
    public final WSTextView codeCopyTv;

    @NonNull
    public final WSTextView codeValueTv;

    /**
     * The included title bar's own binding, giving access to its back, title and right views.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    /**
     * The one LinearLayout among these fields; all others are WSTextView or the title binding.
     */
    @NonNull
    public final LinearLayout llytRemainTime;

    @NonNull
    public final WSTextView nameTv;

    @NonNull
    public final WSTextView phoneIdTv;

    @NonNull
    public final WSTextView remainTimeTv;

    /**
     * _localFieldCount is passed straight to ViewDataBinding. The views must arrive in this
     * parameter order, which is alphabetical by field name, not layout order; many share
     * WSTextView, so a wrong order still compiles.
     */
    protected ActivityAuthoriCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WSTextView authoriCodeStatueTv,
        WSTextView authorizedDayTv,
        WSTextView authorizedExpiretimeTv,
        WSTextView authorizedPermissionsTv,
        WSTextView cancelBtn,
        WSTextView codeCopyTv,
        WSTextView codeValueTv,
        LayoutTitleBinding layoutTitle,
        LinearLayout llytRemainTime,
        WSTextView nameTv,
        WSTextView phoneIdTv,
        WSTextView remainTimeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authoriCodeStatueTv = authoriCodeStatueTv;
        this.authorizedDayTv = authorizedDayTv;
        this.authorizedExpiretimeTv = authorizedExpiretimeTv;
        this.authorizedPermissionsTv = authorizedPermissionsTv;
        this.cancelBtn = cancelBtn;
        this.codeCopyTv = codeCopyTv;
        this.codeValueTv = codeValueTv;
        this.layoutTitle = layoutTitle;
        this.llytRemainTime = llytRemainTime;
        this.nameTv = nameTv;
        this.phoneIdTv = phoneIdTv;
        this.remainTimeTv = remainTimeTv;
    }
}
