/*
 * Binds each DeviceViewBean in list mode and sends taps to a DeviceActionListener. A tap on the
 * row opens the phone unless it is in error, a long press opens its menu, and the two buttons ask
 * for a refresh or a renewal. Text and handlers are set again on every bind, so a recycled row
 * keeps nothing from its last item.
 */
package cloud;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.InstancePhoneRes.InstancePhone;
import com.smart.oem.client.util.Util;

import java.util.ArrayList;

import app.device.DeviceStatusUtil;
import listener.DeviceActionListener;
import util.ToastUtils;

/**
 * List mode: one row a phone, with its name, its state or time left, and refresh and renew
 * buttons.
 */
public class DeviceRowAdapter extends BaseQuickAdapter<DeviceViewBean, BaseViewHolder> implements LoadMoreModule {

    private final DeviceActionListener listener;

    public DeviceRowAdapter(ArrayList<DeviceViewBean> data, DeviceActionListener listener) {
        super(R.layout.adapter_phone_item_demo, data);
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DeviceViewBean item) {
        InstancePhone phone = item.getInstancePhone();
        // Taken at bind time. Listeners receive this value, so it is the position from the row's
        // last bind.
        int position = getItemPosition(item);
        boolean error = DeviceStatusUtil.isDeviceError(phone);
        // Example: a healthy phone shows its name, then on a second line the short time left until
        // its expire time. A phone in error shows the error message on that line instead.
        holder.setText(R.id.adapter_modify_name_tv, phone.getPhoneName() + "\n"
                + (error ? DeviceStatusUtil.getDeviceErrorMsg(phone) : Util.getRemainTimeShort(getContext(), phone.getExpireTime(), 0L)));
        View plane = holder.getView(R.id.adapter_plane);
        plane.setOnClickListener(v -> {
            // The error state is checked again at tap time, so a change after the bind is still
            // taken into account.
            if (DeviceStatusUtil.isDeviceError(phone)) {
                ToastUtils.showToast(DeviceStatusUtil.getDeviceErrorMsg(phone));
            } else {
                listener.planeClick(position, phone);
            }
        });
        plane.setOnLongClickListener(v -> {
            listener.popupWindowClick(position, phone);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        holder.getView(R.id.adapter_device_refresh_tv).setOnClickListener(v -> listener.refreshImg(position, phone));
        holder.getView(R.id.adapter_device_renew_tv).setOnClickListener(v -> listener.reNewDevice(position, phone));
    }
}
