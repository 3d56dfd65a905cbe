/*
 * Declares the views of activity_forget as public final fields: three inputs, the get-code and
 * confirm texts, and the title bar. The class name differs from its layout, which is what bind
 * checks against.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.EditText;
import android.widget.TextView;

/**
 * Base for bindings of R.layout.activity_forget.
 */
public abstract class ForgetPwdBinding extends ViewDataBinding {

    @NonNull
    public final TextView activityConfirmBtn;

    @NonNull
    public final EditText activityForgetCodeEdt;

    @NonNull
    public final TextView activityGetCodeTv;

    @NonNull
    public final EditText activityNewPwdEdt;

    @NonNull
    public final EditText activityPhoneNumEdt;

    @NonNull
    public final LayoutTitleBinding layoutTitle;

    /**
     * The three EditText parameters come in alphabetical order, activityForgetCodeEdt,
     * activityNewPwdEdt, then activityPhoneNumEdt; swapping them still compiles, so the order
     * matters.
     */
    protected ForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView activityConfirmBtn,
        EditText activityForgetCodeEdt,
        TextView activityGetCodeTv,
        EditText activityNewPwdEdt,
        EditText activityPhoneNumEdt,
        LayoutTitleBinding layoutTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityConfirmBtn = activityConfirmBtn;
        this.activityForgetCodeEdt = activityForgetCodeEdt;
        this.activityGetCodeTv = activityGetCodeTv;
        this.activityNewPwdEdt = activityNewPwdEdt;
        this.activityPhoneNumEdt = activityPhoneNumEdt;
        this.layoutTitle = layoutTitle;
    }

    /**
     * Works only on an activity_forget root inflated with data binding.
     */
    public static ForgetPwdBinding bind(@NonNull View view) {
        return (ForgetPwdBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_forget);
    }
}
