/*
 * Declares the views of activity_manager_device as public final fields for a concrete subclass to
 * fill; it has no bind method of its own. This layout carries its own imageBack, tvRight and
 * status-bar view rather than an included title binding, plus a FunctionCarouselView named
 * controlVp.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.smart.oem.client.index.FunctionCarouselView;

/**
 * Base for bindings of R.layout.activity_manager_device.
 */
public abstract class ActivityManagerDeviceBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adapterDeviceNoLlty;

    @NonNull
    public final TextView adapterDeviceNoTv;

    @NonNull
    public final ImageView adapterImg;

    @NonNull
    public final TextView adapterModifyNameTv;

    @NonNull
    public final TextView adapterTimeLeftTv;

    @NonNull
    public final FunctionCarouselView controlVp;

    @NonNull
    public final ImageView deviceStatueIv;

    @NonNull
    public final LinearLayout deviceStatueLlyt;

    @NonNull
    public final TextView deviceStatueTv;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final ImageView imgAiraBg;

    /**
     * A FrameLayout here, though DeviceItemBinding's field of the same name is a LinearLayout.
     */
    @NonNull
    public final FrameLayout llPhoneItem;

    @NonNull
    public final TextView tvRight;

    /**
     * A plain View, so without a cast only View methods and layout params reach it;
     * BaseActivity.paddingStatusBar sets such a view's height.
     */
    @NonNull
    public final View tvStatusBar;

    /**
     * Parameters are in alphabetical field order; several share ImageView, TextView or
     * LinearLayout, so the order must match exactly.
     */
    protected ActivityManagerDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout adapterDeviceNoLlty,
        TextView adapterDeviceNoTv,
        ImageView adapterImg,
        TextView adapterModifyNameTv,
        TextView adapterTimeLeftTv,
        FunctionCarouselView controlVp,
        ImageView deviceStatueIv,
        LinearLayout deviceStatueLlyt,
        TextView deviceStatueTv,
        ImageView imageBack,
        ImageView imgAiraBg,
        FrameLayout llPhoneItem,
        TextView tvRight,
        View tvStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adapterDeviceNoLlty = adapterDeviceNoLlty;
        this.adapterDeviceNoTv = adapterDeviceNoTv;
        this.adapterImg = adapterImg;
        this.adapterModifyNameTv = adapterModifyNameTv;
        this.adapterTimeLeftTv = adapterTimeLeftTv;
        this.controlVp = controlVp;
        this.deviceStatueIv = deviceStatueIv;
        this.deviceStatueLlyt = deviceStatueLlyt;
        this.deviceStatueTv = deviceStatueTv;
        this.imageBack = imageBack;
        this.imgAiraBg = imgAiraBg;
        this.llPhoneItem = llPhoneItem;
        this.tvRight = tvRight;
        this.tvStatusBar = tvStatusBar;
    }
}
