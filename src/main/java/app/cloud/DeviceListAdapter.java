/*
 * Binds each list row, which holds up to four device cells, filling each cell as an add tile, a
 * cloud-phone tile or a banner tile according to its item type (0, 1 or 2). Clicks are forwarded
 * to the DeviceActionListener with a flat index computed as row position times four plus the
 * cell's index within the row. A phone tile's status badge comes from the state cached in
 * DeviceManager, through updateDeviceStatus. Its screenshot is shown at once from the phone's
 * resource bitmap, the SDK-stored bitmap or a fallback icon, then reloaded on the thread pool
 * while network state is positive. The constructor installs the load-more footer.
 */
package app.cloud;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.DeviceStatusUtil;
import app.device.ThreadPoolManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.Constant;
import com.smart.oem.client.bean.BannerBean;
import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.util.Util;
import com.smart.oem.sdk.plus.ui.utils.StringCheckUtil;

import java.util.ArrayList;
import java.util.List;

import listener.DeviceActionListener;

import com.chad.library.adapter.base.module.LoadMoreModule;

import util.ToastUtils;

/**
 * 设备列表页的适配器
 */
public class DeviceListAdapter extends BaseQuickAdapter<ArrayList<DeviceViewBean>, BaseViewHolder> implements LoadMoreModule {

    //  设备操作源
    public DeviceActionListener listener;
    /**
     * Used for colors, strings and Glide loads; the constructor calls getResources() on it, so it
     * must be non-null despite the annotation.
     */
    public Context context;
    /**
     * Handed to Util.glideLoad, which runs on a thread-pool worker, for the background screenshot
     * load.
     */
    public Handler handler;
    /**
     * Resolved once at construction; convert paints remaining time white normally and pink when
     * less than a day is left.
     */
    public final int colorWhite;
    public final int colorMain;
    public final int colorPink;

    /**
     * Each element of data is one row: a list of up to four DeviceViewBean cells, so adapter
     * positions count rows, not devices.
     */
    public DeviceListAdapter(@Nullable Context context, int layoutResId,
                             @Nullable ArrayList<ArrayList<DeviceViewBean>> data,
                             Handler handler, DeviceActionListener listener) {
        super(layoutResId, data);
        this.context = context;
        this.listener = listener;
        this.handler = handler;
        // Available because the adapter implements LoadMoreModule; the custom view replaces the
        // default load-more footer.
        getLoadMoreModule().setLoadMoreView(new PageLoadMoreView());
        colorWhite = context.getResources().getColor(R.color.white);
        colorMain = context.getResources().getColor(R.color.main_color);
        colorPink = context.getResources().getColor(R.color.color_pinkFFFF64BC);
    }

    /**
     * Does nothing; it is set on the add tile's container so that only the tip text fires itemAdd.
     */
    public static void onEmptyClick(View view) {
    }

    private void onItemAddClick(View view) {
        if (listener != null) {
            listener.itemAdd();
        }
    }

    /**
     * banner广告位
     */
    private void onAdvertiseClick(ArrayList<DeviceViewBean> list, DeviceViewBean bean, View view) {
        // Flat index of the ad cell, for example the bean at index 1 of row 2 gives 2 * 4 + 1 = 9;
        // indexOf matches by equals and gives -1 if the bean is not in the row.
        int position = getItemPosition(list) * 4 + list.indexOf(bean);
        if (listener != null) {
            listener.advertise(position, bean);
        }
    }

    private void onPlaneClick(InstancePhoneRes.InstancePhone phone, int position, View view) {
        if (listener != null) {
            // A device in error shows its message as a toast and the click is not forwarded; the
            // check runs only when a listener is set.
            if (DeviceStatusUtil.isDeviceError(phone)) {
                ToastUtils.showToast(DeviceStatusUtil.getDeviceErrorMsg(phone));
                return;
            }
            listener.planeClick(position, phone);
        }
    }

    private void loadDeviceImage(InstancePhoneRes.InstancePhone phone, ImageView imageView) {
        // Runs on a ThreadPoolManager worker started from convert; the handler is passed along
        // with the target view.
        Util.glideLoad(context, handler, phone, imageView);
    }

    private void onPopupClick(ArrayList<DeviceViewBean> list, InstancePhoneRes.InstancePhone phone, View view) {
        if (listener != null) {
            int parentPosition = getItemPosition(list);
            // The cell is found by its phone rather than by its bean, so the index matches the
            // tile whose manage view was tapped.
            int childPosition = DeviceViewBean.indexOfPhone(list, phone);
            int position = parentPosition * 4 + childPosition;
            listener.popupWindowClick(position, phone);
        }
    }

    private void onRenewClick(ArrayList<DeviceViewBean> list, InstancePhoneRes.InstancePhone phone, View view) {
        if (listener != null) {
            int parentPosition = getItemPosition(list);
            int childPosition = DeviceViewBean.indexOfPhone(list, phone);
            int position = parentPosition * 4 + childPosition;
            listener.reNewDevice(position, phone);
        }
    }

    /**
     * The holder may be recycled from another row, so each branch sets the visibility and
     * listeners of every view it uses; otherwise state from an earlier bind would remain.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, ArrayList<DeviceViewBean> deviceList) {
        View[] deviceView = new View[4];
        deviceView[0] = holder.getView(R.id.layout_index1);
        deviceView[1] = holder.getView(R.id.layout_index2);
        deviceView[2] = holder.getView(R.id.layout_index3);
        deviceView[3] = holder.getView(R.id.layout_index4);

        View[] planeView = new View[4];
        View[] addView = new View[4];
        LinearLayout[] deviceStatueLlyt = new LinearLayout[4];
        ImageView[] deviceStatueIv = new ImageView[4];
        TextView[] deviceStatueTv = new TextView[4];
        TextView[] addTipTv = new TextView[4];
        ImageView[] addIv = new ImageView[4];
        ImageView[] imageIv = new ImageView[4];
        TextView[] timeTv = new TextView[4];
        TextView[] nameTv = new TextView[4];
        TextView[] shareTv = new TextView[4];
        TextView[] isFreeTv = new TextView[4];
        View[] managerView = new View[4];
        ImageView[] iconSpuIvArr = new ImageView[4];
        ImageView[] iconRenewIvArr = new ImageView[4];

        // Always four slots; a row with more than four beans shows only the first four.
        for (int i = 0; i < 4; i++) {
            planeView[i] = deviceView[i].findViewById(R.id.adapter_plane);
            addView[i] = deviceView[i].findViewById(R.id.adapter_add);
            deviceStatueLlyt[i] = deviceView[i].findViewById(R.id.device_statue_llyt);
            deviceStatueIv[i] = deviceView[i].findViewById(R.id.device_statue_iv);
            deviceStatueTv[i] = deviceView[i].findViewById(R.id.device_statue_tv);
            imageIv[i] = deviceView[i].findViewById(R.id.adapter_img);
            addTipTv[i] = deviceView[i].findViewById(R.id.adapter_add_tip);
            addIv[i] = deviceView[i].findViewById(R.id.add_device_iv);
            timeTv[i] = deviceView[i].findViewById(R.id.adapter_time_left_tv);
            managerView[i] = deviceView[i].findViewById(R.id.clt_manager);
            iconSpuIvArr[i] = deviceView[i].findViewById(R.id.adapter_item_spu_iv);
            nameTv[i] = deviceView[i].findViewById(R.id.adapter_modify_name_tv);
            shareTv[i] = deviceView[i].findViewById(R.id.adapter_author_tap_tv);
            isFreeTv[i] = deviceView[i].findViewById(R.id.adapter_free_device_tap_tv);
            iconRenewIvArr[i] = deviceView[i].findViewById(R.id.adapter_device_renew_tv);

            // Empty slots are made INVISIBLE rather than GONE so a short last row keeps the same
            // column widths as full rows.
            if (i >= deviceList.size()) {
                planeView[i].setVisibility(View.GONE);
                addView[i].setVisibility(View.GONE);
                imageIv[i].setVisibility(View.INVISIBLE);
                managerView[i].setVisibility(View.GONE);
                addView[i].setEnabled(false);
                iconRenewIvArr[i].setEnabled(false);
                shareTv[i].setVisibility(View.GONE);
                deviceView[i].setVisibility(View.INVISIBLE);
            } else {
                deviceView[i].setVisibility(View.VISIBLE);
                DeviceViewBean deviceViewBean = deviceList.get(i);
                int itemType = deviceViewBean.getItemType();
                // An item type other than 0, 1 or 2 matches no case, and the slot keeps whatever
                // an earlier bind set.
                switch (itemType) {
                    case 0:
                        //如果是添加类型的Item
                        planeView[i].setVisibility(View.GONE);
                        addView[i].setVisibility(View.VISIBLE);
                        imageIv[i].setVisibility(View.GONE);
                        deviceStatueLlyt[i].setVisibility(View.GONE);
                        managerView[i].setVisibility(View.GONE);
                        addView[i].setEnabled(true);

                        // Tapping the add container is swallowed; only addTipTv starts the add
                        // flow.
                        addView[i].setOnClickListener(DeviceListAdapter::onEmptyClick);
                        addTipTv[i].setOnClickListener(this::onItemAddClick);
                        addTipTv[i].setVisibility(View.VISIBLE);
                        addTipTv[i].setText(R.string.addPhone);
                        addIv[i].setImageResource(R.mipmap.item_device_add);

                        shareTv[i].setVisibility(View.GONE);
                        isFreeTv[i].setVisibility(View.GONE);
                        break;
                    case 1:
                        //如果是实例机类型的Item
                        InstancePhoneRes.InstancePhone instancePhone = deviceViewBean.getInstancePhone();
                        planeView[i].setVisibility(View.VISIBLE);
                        addView[i].setVisibility(View.GONE);
                        imageIv[i].setVisibility(View.VISIBLE);
                        managerView[i].setVisibility(View.VISIBLE);
                        iconRenewIvArr[i].setEnabled(true);

                        // Computed once per bind and captured by both click lambdas; for example
                        // the third cell of row 0 gives 0 * 4 + 2 = 2.
                        int position = getItemPosition(deviceList) * 4 + deviceList.indexOf(deviceViewBean);
                        //点击的监听
                        planeView[i].setOnClickListener(view -> onPlaneClick(instancePhone, position, view));
                        // Returning true consumes the long press, so the plain click listener does
                        // not also fire.
                        planeView[i].setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                if (listener != null) {
                                    listener.popupWindowClick(position, instancePhone);
                                }
                                return true;
                            }
                        });
                        //设置状态
                        PhoneStatusBean deviceState = DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId());
                        updateDeviceStatus(deviceState, deviceStatueLlyt[i], deviceStatueIv[i], deviceStatueTv[i]);
                        //设置图片
                        if (instancePhone.getResource() == null) {
                            //如果资源库没用数据，先使用sdk存储的桌面背景
                            Bitmap bitMapByPhoneNo = DeviceManager.getInstance().getBitMapByPhoneNo(instancePhone.getUserPhoneId());
                            if (bitMapByPhoneNo != null) {
                                imageIv[i].setImageBitmap(bitMapByPhoneNo);
                            } else {
                                if (instancePhone.isResourceErr()) {
                                    //资源库访问错误显示默认投屏
                                    imageIv[i].setImageResource(R.mipmap.icon_launch);
                                } else {
                                    imageIv[i].setImageResource(R.mipmap.item_device_add);
                                }
                            }
                        } else {
                            //资源库直接赋值
                            imageIv[i].setImageBitmap(instancePhone.getResource());
                        }
                        //开启线程去网络请求图片
                        ImageView imageView = imageIv[i];
                        // With NetWorkState at zero or below no reload is started, and the image
                        // chosen above stays.
                        if (Constant.NetWorkState > 0) {
                            ThreadPoolManager.getInstance().execute(() -> loadDeviceImage(instancePhone, imageView));
                        }
                        //设备名称
                        nameTv[i].setText(instancePhone.getPhoneName());

                        boolean isDeviceGranted = DeviceStatusUtil.isDeviceGranted(instancePhone);
                        boolean isDeviceBeGrant = DeviceStatusUtil.isDeviceBeGrant(instancePhone);
                        // The trial label takes precedence over grant labels, and "authorized"
                        // takes precedence over "be authorized" when both flags are true.
                        if (DeviceStatusUtil.isDeviceTrial(instancePhone)) {
                            isFreeTv[i].setVisibility(View.VISIBLE);
                            isFreeTv[i].setText(getContext().getString(R.string.freeTrial));
                            shareTv[i].setVisibility(View.GONE);
                        } else {
                            isFreeTv[i].setVisibility(View.GONE);
                            if (isDeviceGranted) {
                                shareTv[i].setVisibility(View.VISIBLE);
                                shareTv[i].setText(getContext().getString(R.string.authorized));
                                shareTv[i].setBackgroundResource(R.drawable.shape_ret_bg_grant_r12);
                            }else if (isDeviceBeGrant) {
                                shareTv[i].setVisibility(View.VISIBLE);
                                shareTv[i].setText(getContext().getString(R.string.beAuthorized));
                                shareTv[i].setBackgroundResource(R.drawable.shape_ret_bg_begrant_r12);
                            }else {
                                shareTv[i].setVisibility(View.GONE);
                            }
                        }

                        // Less than 86400 seconds (one day) left shows the warning text in pink
                        // plus the renew icon; for example 3600 seconds left shows the warning,
                        // while two days left shows the short remaining time in white with the
                        // icon hidden.
                        if (Util.getRemainTimeSecond(instancePhone.getExpireTime()) < 86400L) {
                            timeTv[i].setText(context.getString(R.string.deviceTimeNotEnough));
                            timeTv[i].setTextColor(colorPink);
                            iconRenewIvArr[i].setVisibility(View.VISIBLE);
                        } else {
                            String remainTimeShort = Util.getRemainTimeShort(context, instancePhone.getExpireTime(), 0L);
                            timeTv[i].setText(remainTimeShort);
                            timeTv[i].setTextColor(colorWhite);
                            iconRenewIvArr[i].setVisibility(View.GONE);
                        }

                        // Must run after the time check so that a be-granted device never shows
                        // the renew icon, even when it is close to expiry.
                        if (isDeviceBeGrant){
                            iconRenewIvArr[i].setVisibility(View.GONE);
                        }

                        // The grade icon is hidden when the lookup result fails the
                        // blank-or-undefined check; otherwise Glide loads it.
                        String url = DeviceManager.getInstance().getGradeIconUrlById(instancePhone.getPhoneGradeId());
                        if (StringCheckUtil.isBlankOrUndefined(url)) {
                            iconSpuIvArr[i].setVisibility(View.GONE);
                        } else {
                            iconSpuIvArr[i].setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(url).into(iconSpuIvArr[i]);
                        }

                        // Rebound on every bind so the lambdas capture this row's list and phone;
                        // onPopupClick and onRenewClick recompute the flat index from them.
                        managerView[i].setOnClickListener(view -> onPopupClick(deviceList, instancePhone, view));
                        iconRenewIvArr[i].setOnClickListener(view -> onRenewClick(deviceList, instancePhone, view));
                        break;
                    case 2:
                        //如果是广告类型的Item
                        planeView[i].setVisibility(View.GONE);
                        addView[i].setVisibility(View.VISIBLE);
                        addTipTv[i].setVisibility(View.GONE);
                        imageIv[i].setVisibility(View.GONE);
                        deviceStatueLlyt[i].setVisibility(View.GONE);
                        managerView[i].setVisibility(View.GONE);
                        addView[i].setEnabled(true);

                        BannerBean bannerBean = deviceViewBean.getBannerBean();
                        addView[i].setOnClickListener(view -> onAdvertiseClick(deviceList, deviceViewBean, view));

                        //广告图标
                        addIv[i].setImageResource(R.mipmap.item_device_add);
                        if (!TextUtils.isEmpty(bannerBean.getPicUrl()) && Constant.NetWorkState > 0) {
                            Glide.with(context).load(bannerBean.getPicUrl()).into(addIv[i]);
                        }

                        shareTv[i].setVisibility(View.GONE);
                        isFreeTv[i].setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: maintain status 5 or 6 means cloning, 2 replacing, 1
     * maintenance, 3 transfer, 4 transfer failed. Only after those is offline (online status 1)
     * shown, and any other nonzero maintain status falls back to maintenance. For example,
     * maintain 7 with online 0 shows maintenance, while maintain 7 with online 1 shows offline.
     */
    public final void updateDeviceStatus(PhoneStatusBean deviceState, LinearLayout layout,
                                    ImageView deviceStatueIv, TextView deviceStatueTv) {
        String deviceStatusStr;
        int onlineStatus = 0; //1表示离线
        int maintainStatus = 0;// 状态: 1维护  2更换  5、6克隆
        // A null state leaves both codes at 0, which reaches the final branch and hides the badge.
        if (deviceState != null) {
            maintainStatus = deviceState.getMaintainStatus();
            onlineStatus = deviceState.getOnlineStatus();
        }
        if (maintainStatus == 5 || maintainStatus == 6) {
            layout.setVisibility(View.VISIBLE);
            deviceStatueIv.setImageResource(R.mipmap.icon_wh);
            deviceStatusStr = getContext().getString(R.string.deviceStatusContentCloning);
        } else if (maintainStatus == 2) {
            layout.setVisibility(View.VISIBLE);
            deviceStatueIv.setImageResource(R.mipmap.image_ghysj);
            deviceStatusStr = getContext().getString(R.string.deviceReplacing);
        } else if (maintainStatus == 1) {
            layout.setVisibility(View.VISIBLE);
            deviceStatueIv.setImageResource(R.mipmap.icon_wh);
            deviceStatusStr = getContext().getString(R.string.deviceMaintain);
        } else if (maintainStatus == 3) {
            layout.setVisibility(View.VISIBLE);
            deviceStatueIv.setImageResource(R.mipmap.image_ghysj);
            deviceStatusStr = getContext().getString(R.string.deviceStatusContentTransfer);
        } else if (maintainStatus == 4) {
            layout.setVisibility(View.VISIBLE);
            deviceStatueIv.setImageResource(R.mipmap.image_ghysj);
            deviceStatusStr = getContext().getString(R.string.deviceTransferFail);
        } else if (onlineStatus == 1) {
            layout.setVisibility(View.VISIBLE);
            deviceStatueIv.setImageResource(R.mipmap.icon_lx);
            deviceStatusStr = getContext().getString(R.string.deviceOffLine);
        } else if (onlineStatus == 0 && maintainStatus != 0) {
            layout.setVisibility(View.VISIBLE);
            deviceStatueIv.setImageResource(R.mipmap.icon_wh);
            deviceStatusStr = getContext().getString(R.string.deviceMaintain);
        } else {
            // Returns before setting the text, so the hidden badge keeps its old text until it is
            // shown again.
            layout.setVisibility(View.GONE);
            return;
        }
        //设置状态文案
        deviceStatueTv.setText(deviceStatusStr);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads are passed through unchanged; there is no partial-update path, so every bind
        // runs the full convert.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * 刷新列表，参数未使用
     */
    public void setMinPass(long minPass) {
        // The full rebind recomputes every remaining-time label and status badge from the current
        // time and the cached states.
        notifyDataSetChanged();
    }

}
