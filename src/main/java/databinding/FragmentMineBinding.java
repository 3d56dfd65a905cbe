/*
 * Holds typed references to six TextViews of the fragment_mine layout; a concrete subclass finds
 * them and passes them to the constructor, and bind() gets a binding for a view already inflated
 * from that layout.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.TextView;

/**
 * Base for bindings of R.layout.fragment_mine.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvLoginDevice;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvOrderRecord;

    @NonNull
    public final TextView tvSwitchAccount;

    /**
     * Views are taken in this parameter order, which a subclass must match when it calls super.
     */
    protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvCoupon,
        TextView tvLoginDevice,
        TextView tvLogout,
        TextView tvMessage,
        TextView tvOrderRecord,
        TextView tvSwitchAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCoupon = tvCoupon;
        this.tvLoginDevice = tvLoginDevice;
        this.tvLogout = tvLogout;
        this.tvMessage = tvMessage;
        this.tvOrderRecord = tvOrderRecord;
        this.tvSwitchAccount = tvSwitchAccount;
    }

    /**
     * Because the layout id decides which concrete binding is built, the result can be cast to
     * this type.
     */
    public static FragmentMineBinding bind(@NonNull View view) {
        return (FragmentMineBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine);
    }
}
