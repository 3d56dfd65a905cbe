/*
 * Declares the views of one adapter_phone_item row as public final fields, set once by the
 * protected constructor. One layout holds the device card, the add-device views and the login and
 * register views together, so all of them are reachable from any row's binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lyskj.yayajing.cp.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base for bindings of R.layout.adapter_phone_item.
 */
public abstract class DeviceItemBinding extends ViewDataBinding {

    /**
     * adapterAdd is a ConstraintLayout and adapterPlane a CardView; the other containers here are
     * LinearLayouts.
     */
    @NonNull
    public final ConstraintLayout adapterAdd;

    @NonNull
    public final TextView adapterAddTip;

    @NonNull
    public final TextView adapterAuthorTapTv;

    @NonNull
    public final ImageView adapterDeviceRenewIv;

    @NonNull
    public final TextView adapterFreeDeviceTapTv;

    @NonNull
    public final ImageView adapterGradeIv;

    @NonNull
    public final ImageView adapterImg;

    @NonNull
    public final TextView adapterLoginTv;

    /**
     * Typed ImageView despite the Tv ending; go by the type when using it.
     */
    @NonNull
    public final ImageView adapterManageTv;

    @NonNull
    public final TextView adapterModifyNameTv;

    @NonNull
    public final CardView adapterPlane;

    @NonNull
    public final TextView adapterRegisterTv;

    @NonNull
    public final TextView adapterTimeLeftTv;

    @NonNull
    public final ImageView addDeviceIv;

    /**
     * A LinearLayout despite the clt prefix.
     */
    @NonNull
    public final LinearLayout cltManager;

    @NonNull
    public final ImageView deviceStatueIv;

    @NonNull
    public final LinearLayout deviceStatueLlyt;

    @NonNull
    public final TextView deviceStatueTv;

    @NonNull
    public final LinearLayout llLoginRegister;

    /**
     * A LinearLayout here, unlike the FrameLayout of the same name in
     * ActivityManagerDeviceBinding.
     */
    @NonNull
    public final LinearLayout llPhoneItem;

    /**
     * Twenty views in alphabetical field order. Many share TextView or ImageView, so the caller
     * must keep this exact order or fields silently hold the wrong views.
     */
    protected DeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout adapterAdd,
        TextView adapterAddTip,
        TextView adapterAuthorTapTv,
        ImageView adapterDeviceRenewIv,
        TextView adapterFreeDeviceTapTv,
        ImageView adapterGradeIv,
        ImageView adapterImg,
        TextView adapterLoginTv,
        ImageView adapterManageTv,
        TextView adapterModifyNameTv,
        CardView adapterPlane,
        TextView adapterRegisterTv,
        TextView adapterTimeLeftTv,
        ImageView addDeviceIv,
        LinearLayout cltManager,
        ImageView deviceStatueIv,
        LinearLayout deviceStatueLlyt,
        TextView deviceStatueTv,
        LinearLayout llLoginRegister,
        LinearLayout llPhoneItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adapterAdd = adapterAdd;
        this.adapterAddTip = adapterAddTip;
        this.adapterAuthorTapTv = adapterAuthorTapTv;
        this.adapterDeviceRenewIv = adapterDeviceRenewIv;
        this.adapterFreeDeviceTapTv = adapterFreeDeviceTapTv;
        this.adapterGradeIv = adapterGradeIv;
        this.adapterImg = adapterImg;
        this.adapterLoginTv = adapterLoginTv;
        this.adapterManageTv = adapterManageTv;
        this.adapterModifyNameTv = adapterModifyNameTv;
        this.adapterPlane = adapterPlane;
        this.adapterRegisterTv = adapterRegisterTv;
        this.adapterTimeLeftTv = adapterTimeLeftTv;
        this.addDeviceIv = addDeviceIv;
        this.cltManager = cltManager;
        this.deviceStatueIv = deviceStatueIv;
        this.deviceStatueLlyt = deviceStatueLlyt;
        this.deviceStatueTv = deviceStatueTv;
        this.llLoginRegister = llLoginRegister;
        this.llPhoneItem = llPhoneItem;
    }

    /**
     * The view must be the root of an adapter_phone_item inflated with data binding.
     */
    public static DeviceItemBinding bind(@NonNull View view) {
        return (DeviceItemBinding)ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.adapter_phone_item);
    }
}
