/*
 * Holds direct references to the views of the login layout, so screens can reach them without
 * looking them up by id. A concrete subclass made for R.layout.activity_login calls the protected
 * constructor with the views it found. bind() returns that subclass for a view that is already
 * inflated. Every field is final and set once in the constructor, so the references stay fixed for
 * the life of the binding. layoutTitle is itself a binding for the nested title layout, not a
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * Base for bindings of R.layout.activity_login.
 */
public abstract class LoginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatCheckBox activityAgreementCb;

    @NonNull
    public final TextView activityAgreementTv;

    @NonNull
    public final LinearLayout activityCodeLoginAgreementLlyt;

    @NonNull
    public final TextView activityForgetPwdTv;

    @NonNull
    public final TextView activityGetCodeTv;

    @NonNull
    public final TextView activityLoginBtn;

    @NonNull
    public final LinearLayout activityLoginCodeCyt;

    @NonNull
    public final EditText activityLoginCodeEdt;

    @NonNull
    public final LinearLayout activityLoginPwdClt;

    @NonNull
    public final EditText activityLoginPwdEdt;

    @NonNull
    public final ImageView activityLoginSwitchIv;

    @NonNull
    public final TextView activityLoginTypeTv;

    @NonNull
    public final EditText activityPhoneNumEdt;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivEyes;

    @NonNull
    public final ImageView ivIconCode;

    @NonNull
    public final ImageView ivIconPassword;

    @NonNull
    public final ImageView ivIconTel;

    @NonNull
    public final ImageView ivPwdClear;

    @NonNull
    public final ImageView ivSelect;

    /**
     * This is a binding, not a view; reach the title's own views through its fields.
     */
    @NonNull
    public final LayoutTitleBinding layoutTitle;

    @NonNull
    public final LinearLayout llSwitch;

    @NonNull
    public final LinearLayout parentLlyt;

    @NonNull
    public final TextView tvCountryCode;

    @NonNull
    public final TextView tvLoginSubTitle;

    @NonNull
    public final TextView tvLoginTitle;

    /**
     * Arguments are matched to fields only by position, so the subclass must pass the views in
     * exactly this order. If two views of the same type, such as two TextViews, were swapped, the
     * code would still compile and each would be bound to the wrong field.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox activityAgreementCb,
        TextView activityAgreementTv,
        LinearLayout activityCodeLoginAgreementLlyt,
        TextView activityForgetPwdTv,
        TextView activityGetCodeTv,
        TextView activityLoginBtn,
        LinearLayout activityLoginCodeCyt,
        EditText activityLoginCodeEdt,
        LinearLayout activityLoginPwdClt,
        EditText activityLoginPwdEdt,
        ImageView activityLoginSwitchIv,
        TextView activityLoginTypeTv,
        EditText activityPhoneNumEdt,
        ImageView ivClear,
        ImageView ivEyes,
        ImageView ivIconCode,
        ImageView ivIconPassword,
        ImageView ivIconTel,
        ImageView ivPwdClear,
        ImageView ivSelect,
        LayoutTitleBinding layoutTitle,
        LinearLayout llSwitch,
        LinearLayout parentLlyt,
        TextView tvCountryCode,
        TextView tvLoginSubTitle,
        TextView tvLoginTitle) {
        // The base class must be set up first; it keeps the binding component, the root view and
        // the number of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityAgreementCb = activityAgreementCb;
        this.activityAgreementTv = activityAgreementTv;
        this.activityCodeLoginAgreementLlyt = activityCodeLoginAgreementLlyt;
        this.activityForgetPwdTv = activityForgetPwdTv;
        this.activityGetCodeTv = activityGetCodeTv;
        this.activityLoginBtn = activityLoginBtn;
        this.activityLoginCodeCyt = activityLoginCodeCyt;
        this.activityLoginCodeEdt = activityLoginCodeEdt;
        this.activityLoginPwdClt = activityLoginPwdClt;
        this.activityLoginPwdEdt = activityLoginPwdEdt;
        this.activityLoginSwitchIv = activityLoginSwitchIv;
        this.activityLoginTypeTv = activityLoginTypeTv;
        this.activityPhoneNumEdt = activityPhoneNumEdt;
        this.ivClear = ivClear;
        this.ivEyes = ivEyes;
        this.ivIconCode = ivIconCode;
        this.ivIconPassword = ivIconPassword;
        this.ivIconTel = ivIconTel;
        this.ivPwdClear = ivPwdClear;
        this.ivSelect = ivSelect;
        this.layoutTitle = layoutTitle;
        this.llSwitch = llSwitch;
        this.parentLlyt = parentLlyt;
        this.tvCountryCode = tvCountryCode;
        this.tvLoginSubTitle = tvLoginSubTitle;
        this.tvLoginTitle = tvLoginTitle;
    }

    /**
     * Binds a view already inflated from the login layout, using the app's default binding
     * component. The cast holds because the mapper makes a LoginBinding subclass for
     * R.layout.activity_login.
     */
    public static LoginBinding bind(@NonNull View view) {
        return (LoginBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
    }
}
