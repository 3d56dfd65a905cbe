/*
 * Declares the account-manage layout's single public view, a RecyclerView, and a bind helper that
 * maps an inflated View through the default binding component and R.layout.account_manage_layout,
 * casting the result to this base type.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for bindings of R.layout.account_manage_layout.
 */
public abstract class AccountManageLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvAccount;

    /**
     * Subclasses find rvAccount themselves and pass it here; this constructor only forwards the
     * rest to ViewDataBinding and stores the view.
     */
    protected AccountManageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAccount = rvAccount;
    }

    public static AccountManageLayoutBinding bind(@NonNull View view) {
        return (AccountManageLayoutBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.account_manage_layout);
    }
}
