/*
 * Exposes final references to the title include and six TextViews of R.layout.activity_payment. A
 * concrete subclass sets them once through the protected constructor, and bind yields that
 * subclass for an inflated root.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.TextView;
import app.databinding.LayoutTitleBinding;

/**
 * Base for bindings of R.layout.activity_payment.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvGoods;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvPayPrice;

    @NonNull
    public final TextView tvPayStatus;

    /**
     * All six views after layoutTitle are TextViews in alphabetical field order. Passing them out
     * of order still compiles, but each value then shows in the wrong place.
     */
    protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutTitleBinding layoutTitle,
        TextView tvCount,
        TextView tvGoods,
        TextView tvOrderNo,
        TextView tvPay,
        TextView tvPayPrice,
        TextView tvPayStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTitle = layoutTitle;
        this.tvCount = tvCount;
        this.tvGoods = tvGoods;
        this.tvOrderNo = tvOrderNo;
        this.tvPay = tvPay;
        this.tvPayPrice = tvPayPrice;
        this.tvPayStatus = tvPayStatus;
    }

    /**
     * The cast assumes the root came from R.layout.activity_payment. The default component is
     * handed to the library unchanged.
     */
    public static ActivityPaymentBinding bind(@NonNull View view) {
        return (ActivityPaymentBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_payment);
    }
}
