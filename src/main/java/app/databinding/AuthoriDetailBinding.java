/*
 * Holds typed references to the views of the activity_authori_detail layout and provides static
 * factories that either inflate that layout or wrap a view already inflated from it. Callers get
 * instances from inflate or bind, not from the constructor. The views are then read through final
 * fields that never change after construction. The included title is exposed as its own
 * LayoutTitleBinding, so its inner views are reached through layoutTitle rather than directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.views.WSTextView;

public abstract class AuthoriDetailBinding extends ViewDataBinding {

    @NonNull
    public final WSTextView accountNameTv;
    @NonNull
    public final WSTextView accountTv;
    @NonNull
    public final WSTextView authorizedDayTv;
    @NonNull
    public final WSTextView authorizedExpiretimeTv;
    @NonNull
    public final WSTextView authorizedPermissionsTv;
    @NonNull
    public final WSTextView cancelBtn;
    /**
     * The included title layout is held as a separate binding object, not as a plain view.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;
    @NonNull
    public final LinearLayout llytRemainTime;
    @NonNull
    public final WSTextView nameTv;
    @NonNull
    public final WSTextView phoneIdTv;
    @NonNull
    public final WSTextView remainTimeTv;

    /**
     * Receives views the subclass has already found in the layout. _localFieldCount tells the base
     * class how many observable slots to allocate for change tracking. Every field is assigned
     * here exactly once.
     */
    public AuthoriDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WSTextView accountNameTv, WSTextView accountTv, WSTextView authorizedDayTv
        , WSTextView authorizedExpiretimeTv, WSTextView authorizedPermissionsTv
        , WSTextView cancelBtn, LayoutTitleBinding layoutTitle
        , LinearLayout llytRemainTime, WSTextView nameTv, WSTextView phoneIdTv
        , WSTextView remainTimeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountNameTv = accountNameTv;
        this.accountTv = accountTv;
        this.authorizedDayTv = authorizedDayTv;
        this.authorizedExpiretimeTv = authorizedExpiretimeTv;
        this.authorizedPermissionsTv = authorizedPermissionsTv;
        this.cancelBtn = cancelBtn;
        this.layoutTitle = layoutTitle;
        this.llytRemainTime = llytRemainTime;
        this.nameTv = nameTv;
        this.phoneIdTv = phoneIdTv;
        this.remainTimeTv = remainTimeTv;
    }

    @NonNull
    public static AuthoriDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters and
        // the returned view stays unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AuthoriDetailBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root view has no layout parameters until it is added to
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AuthoriDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload of this class ends here. The layout id is fixed, so the result is
        // always a binding for activity_authori_detail.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_authori_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static AuthoriDetailBinding inflate(LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_authori_detail, null, false, component);
    }

    /**
     * For a view inflated elsewhere, for example by setContentView, that only needs its binding
     * attached.
     */
    public static AuthoriDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AuthoriDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must have been inflated from
        // activity_authori_detail.
        return (AuthoriDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_authori_detail);
    }
}
