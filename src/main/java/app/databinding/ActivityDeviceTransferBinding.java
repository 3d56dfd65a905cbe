/*
 * Declares the device-transfer layout's views as public final fields set by the protected
 * constructor. The static bind attaches to an already inflated view and returns it cast to this
 * base.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base for bindings of R.layout.activity_device_transfer.
 */
public abstract class ActivityDeviceTransferBinding extends ViewDataBinding {

    @NonNull
    public final EditText etReceiveNo;

    @NonNull
    public final EditText etVerifyCode;

    /**
     * Binding of the included title bar.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout llChooseDevices;

    @NonNull
    public final TextView tvChooseCount;

    @NonNull
    public final TextView tvConfirmTransfer;

    @NonNull
    public final TextView tvGetVerifyCode;

    @NonNull
    public final TextView tvTransferRule;

    /**
     * Views arrive in alphabetical field order, not layout order; the two EditTexts and four
     * TextViews share types, so swapped arguments would compile yet fill the wrong fields.
     */
    protected ActivityDeviceTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etReceiveNo,
        EditText etVerifyCode,
        LayoutTitleBinding layoutTitle,
        LinearLayout llChooseDevices,
        TextView tvChooseCount,
        TextView tvConfirmTransfer,
        TextView tvGetVerifyCode,
        TextView tvTransferRule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etReceiveNo = etReceiveNo;
        this.etVerifyCode = etVerifyCode;
        this.layoutTitle = layoutTitle;
        this.llChooseDevices = llChooseDevices;
        this.tvChooseCount = tvChooseCount;
        this.tvConfirmTransfer = tvConfirmTransfer;
        this.tvGetVerifyCode = tvGetVerifyCode;
        this.tvTransferRule = tvTransferRule;
    }

    /**
     * The view must be the root of activity_device_transfer inflated with data binding; the
     * default component is whatever DataBindingUtil.setDefaultComponent last set, possibly null.
     */
    public static ActivityDeviceTransferBinding bind(@NonNull View view) {
        return (ActivityDeviceTransferBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_device_transfer);
    }
}
