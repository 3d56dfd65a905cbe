/*
 * Binds DeviceViewBeans in the single-mode carousel, choosing the card by item type. Type 0 is the
 * add card, type 2 is an ad shown in the add card's image, and type 1 is a phone card. Phone cards
 * read live state from DeviceManager and start a background screenshot load on ThreadPoolManager
 * with the shared Handler. Taps go to the DeviceActionListener. setMinPass rebinds every card so
 * that times left and screenshots are worked out again.
 */
package cloud;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.Constant;
import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.InstancePhoneRes.InstancePhone;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.util.Util;
import com.smart.oem.sdk.plus.ui.utils.StringCheckUtil;

import java.util.ArrayList;

import app.device.DeviceStatusUtil;
import app.device.ThreadPoolManager;
import listener.DeviceActionListener;
import util.ToastUtils;

/**
 * The single-mode carousel: one card a phone (screenshot, name, state, time left, tags, renew and
 * manage buttons), an ad, or the add card.
 */
public class DeviceSingleAdapter extends BaseQuickAdapter<DeviceViewBean, BaseViewHolder> implements LoadMoreModule {

    private final FragmentActivity activity;
    private final Handler handler;
    private final DeviceActionListener listener;

    public DeviceSingleAdapter(FragmentActivity activity, int layoutResId, ArrayList<DeviceViewBean> data,
                               Handler handler, DeviceActionListener listener) {
        super(layoutResId, data);
        this.activity = activity;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DeviceViewBean item) {
        int position = getItemPosition(item);
        View add = holder.getView(R.id.adapter_add);
        ImageView addIv = holder.getView(R.id.add_device_iv);
        // Visibility is set for every type because holders are recycled. Only type 1 shows the
        // phone card, the add area shows for every other type, and its tip shows only for type 0.
        holder.setGone(R.id.adapter_plane, item.getItemType() != 1);
        add.setVisibility(item.getItemType() == 1 ? View.GONE : View.VISIBLE);
        holder.setGone(R.id.adapter_add_tip, item.getItemType() != 0);
        // Resets the default add image first, so a recycled holder never keeps an ad picture.
        addIv.setImageResource(R.mipmap.item_device_add);
        if (item.getItemType() == 0) {
            add.setOnClickListener(v -> listener.itemAdd());
        } else if (item.getItemType() == 2) {
            String picUrl = item.getBannerBean().getPicUrl();
            // The ad picture loads only when the URL is not empty and the network state is above
            // 0. Otherwise the default add image set above stays.
            if (!TextUtils.isEmpty(picUrl) && Constant.NetWorkState > 0) {
                Glide.with(activity).load(picUrl).into(addIv);
            }
            add.setOnClickListener(v -> listener.advertise(position, item));
        } else {
            bindPhone(holder, item.getInstancePhone(), position);
        }
    }

    private void bindPhone(BaseViewHolder holder, InstancePhone phone, int position) {
        View plane = holder.getView(R.id.adapter_plane);
        plane.setOnClickListener(v -> {
            if (DeviceStatusUtil.isDeviceError(phone)) {
                ToastUtils.showToast(DeviceStatusUtil.getDeviceErrorMsg(phone));
            } else {
                listener.planeClick(position, phone);
            }
        });
        plane.setOnLongClickListener(v -> {
            listener.popupWindowClick(position, phone);
            return true;
        });
        holder.getView(R.id.adapter_manage_tv).setOnClickListener(v -> listener.popupWindowClick(position, phone));
        bindStatus(DeviceManager.getInstance().getDeviceState(phone.getUserPhoneId()),
                holder.getView(R.id.device_statue_llyt), holder.getView(R.id.device_statue_iv), holder.getView(R.id.device_statue_tv));

        ImageView img = holder.getView(R.id.adapter_img);
        // The phone's own bitmap is used first; otherwise DeviceManager's cached one for the user
        // phone id.
        Bitmap bitmap = phone.getResource() != null ? phone.getResource() : DeviceManager.getInstance().getBitMapByPhoneNo(phone.getUserPhoneId());
        if (bitmap != null) {
            img.setImageBitmap(bitmap);
        } else {
            // With no bitmap yet, a phone flagged with a resource error shows the launch icon, and
            // any other phone shows the add image.
            img.setImageResource(phone.isResourceErr() ? R.mipmap.icon_launch : R.mipmap.item_device_add);
        }
        if (Constant.NetWorkState > 0) {
            // Runs only when there is a network. Util.glideLoad runs off the main thread and
            // receives the handler and the ImageView.
            ThreadPoolManager.getInstance().execute(() -> Util.glideLoad(activity, handler, phone, img));
        }
        holder.setText(R.id.adapter_modify_name_tv, phone.getPhoneName());

        // 试用优先，其次授权出去、被授权
        boolean trial = DeviceStatusUtil.isDeviceTrial(phone);
        // Example: a trial phone that is also granted shows only the trial tag. A phone that is
        // both granted and be-granted shows the authorized text and background, because granted is
        // checked first.
        boolean granted = DeviceStatusUtil.isDeviceGranted(phone);
        boolean beGrant = DeviceStatusUtil.isDeviceBeGrant(phone);
        holder.setGone(R.id.adapter_free_device_tap_tv, !trial);
        holder.setGone(R.id.adapter_author_tap_tv, trial || !(granted || beGrant));
        holder.setText(R.id.adapter_author_tap_tv, granted ? R.string.authorized : R.string.beAuthorized);
        holder.setBackgroundResource(R.id.adapter_author_tap_tv, granted ? R.drawable.shape_ret_bg_grant_r12 : R.drawable.shape_ret_bg_begrant_r12);

        // 不足一天：粉色提示并可续费（被授权的不能续费）
        boolean lessThanDay = Util.getRemainTimeSecond(phone.getExpireTime()) < 86400L;
        // 86400 seconds is one day. Example: with 3600 seconds left, the not-enough text shows in
        // pink and the renew icon appears, unless the phone is be-granted. With 90000 seconds
        // left, the short time shows in white and the icon is hidden.
        holder.setText(R.id.adapter_time_left_tv, lessThanDay ? activity.getString(R.string.deviceTimeNotEnough)
                : Util.getRemainTimeShort(activity, phone.getExpireTime(), 0L));
        holder.setTextColorRes(R.id.adapter_time_left_tv, lessThanDay ? R.color.color_pinkFFFF64BC : R.color.white);
        holder.setGone(R.id.adapter_device_renew_iv, !lessThanDay || beGrant);
        holder.getView(R.id.adapter_device_renew_iv).setOnClickListener(v -> listener.reNewDevice(position, phone));

        String gradeUrl = DeviceManager.getInstance().getGradeIconUrlById(phone.getPhoneGradeId());
        // The grade icon is hidden and not loaded when DeviceManager has no usable URL for the
        // grade id.
        holder.setGone(R.id.adapter_grade_iv, StringCheckUtil.isBlankOrUndefined(gradeUrl));
        if (!StringCheckUtil.isBlankOrUndefined(gradeUrl)) {
            Glide.with(activity).load(gradeUrl).into((ImageView) holder.getView(R.id.adapter_grade_iv));
        }
    }

    /**
     * Shows the phone's state over its screenshot as the grid tiles do: cloning, replacing,
     * transferring, transfer failed, maintenance, then offline; hidden while healthy.
     */
    static void bindStatus(PhoneStatusBean state, View layout, ImageView icon, TextView text) {
        // A null state counts as 0 for both values, so the overlay is hidden.
        int maintain = state == null ? 0 : state.getMaintainStatus();
        int online = state == null ? 0 : state.getOnlineStatus();
        // The checks run in this order and the first match wins. Example: maintain 0 with online 1
        // shows offline; maintain 2 with online 1 shows replacing; maintain 7 falls through to the
        // maintenance look; maintain 0 with online 0 gives null. Each array holds an image id,
        // then a string id.
        int[] look = maintain == 5 || maintain == 6 ? new int[]{R.mipmap.icon_wh, R.string.deviceStatusContentCloning}
                : maintain == 2 ? new int[]{R.mipmap.image_ghysj, R.string.deviceReplacing}
                : maintain == 3 ? new int[]{R.mipmap.image_ghysj, R.string.deviceStatusContentTransfer}
                : maintain == 4 ? new int[]{R.mipmap.image_ghysj, R.string.deviceTransferFail}
                : maintain == 1 ? new int[]{R.mipmap.icon_wh, R.string.deviceMaintain}
                : online == 1 ? new int[]{R.mipmap.icon_lx, R.string.deviceOffLine}
                : maintain != 0 ? new int[]{R.mipmap.icon_wh, R.string.deviceMaintain} : null;
        layout.setVisibility(look == null ? View.GONE : View.VISIBLE);
        if (look != null) {
            icon.setImageResource(look[0]);
            text.setText(look[1]);
        }
    }

    /**
     * Redraws every card, which refreshes the times left and the screenshots.
     */
    public void setMinPass() {
        // Every bind runs again, so each visible phone card also starts a new background
        // screenshot load when the network state is above 0.
        notifyDataSetChanged();
    }
}
