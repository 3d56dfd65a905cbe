/*
 * Binds a paged list of device rows into a grid where each row has up to 16 cells, taken from the
 * layout_index0 to layout_index15 views of one row layout. For each row, convert walks the 16
 * cells and uses the bean's item type to show a device tile, an add tile, a banner tile or an
 * invisible filler. Device tiles get their status from DeviceManager through bindStatus and show a
 * cached bitmap at once. While Constant.NetWorkState is positive, they also start a refresh on the
 * ThreadPoolManager pool. Taps go to the DeviceActionListener with a flat index of row times 16
 * plus column, and a null listener makes every tap do nothing.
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

import java.util.ArrayList;
import java.util.List;

import listener.DeviceActionListener;

import com.chad.library.adapter.base.module.LoadMoreModule;

import util.ToastUtils;

/**
 * Each adapter item is one grid row: a list of beans where the bean at index i fills cell i of the
 * row layout. Beans past index 15 are never shown, because convert only visits columnCount cells.
 */
public class DeviceGrid16Adapter extends BaseQuickAdapter<ArrayList<DeviceViewBean>, BaseViewHolder> implements LoadMoreModule {
    public Context context;
    public Handler handler;
    public DeviceActionListener listener;
    /**
     * Colors are resolved once in the constructor from the app resources, so later binds do not
     * look them up again.
     */
    public final int whiteColor;
    public final int mainColor;
    public final int pinkColor;

    /**
     * Cells per row. It must equal the number of layout_index views in convert, since itemLayouts
     * is read at every index below it. It also scales the flat position sent to the listener.
     */
    public final int columnCount = 16;
    /**
     * Set through setMinPass, which also rebinds every row.
     */
    public long minPass = 0;

    public DeviceGrid16Adapter(Context context, int layoutResourceId, ArrayList<ArrayList<DeviceViewBean>> data,
                               Handler handler, DeviceActionListener listener) {
        super(layoutResourceId, data);
        this.context = context;
        this.listener = listener;
        this.handler = handler;
        // Replaces the load-more footer with PageLoadMoreView. The load-more module is reachable
        // because the class implements LoadMoreModule.
        getLoadMoreModule().setLoadMoreView(new PageLoadMoreView());
        whiteColor = context.getResources().getColor(R.color.white);
        mainColor = context.getResources().getColor(R.color.main_color);
        pinkColor = context.getResources().getColor(R.color.color_pinkFFFF64BC);
    }

    /**
     * Called by BaseQuickAdapter for each bound row holder. Each bind looks the views up again
     * with findViewById, and each cell branch resets visibility because the holder may have shown
     * another row before.
     */
    @Override
    public void convert(BaseViewHolder helper,  ArrayList<DeviceViewBean> item) {
        View[] itemLayouts = {
                helper.getView(R.id.layout_index0),
                helper.getView(R.id.layout_index1),
                helper.getView(R.id.layout_index2),
                helper.getView(R.id.layout_index3),

                helper.getView(R.id.layout_index4),
                helper.getView(R.id.layout_index5),
                helper.getView(R.id.layout_index6),
                helper.getView(R.id.layout_index7),

                helper.getView(R.id.layout_index8),
                helper.getView(R.id.layout_index9),
                helper.getView(R.id.layout_index10),
                helper.getView(R.id.layout_index11),

                helper.getView(R.id.layout_index12),
                helper.getView(R.id.layout_index13),
                helper.getView(R.id.layout_index14),
                helper.getView(R.id.layout_index15),
        };

        // Parallel per-cell arrays: index i of each one holds the matching child view of
        // itemLayouts[i].
        View[] adapterPlanes = new View[columnCount];
        View[] addViews = new View[columnCount];
        LinearLayout[] statusLinearLayouts = new LinearLayout[columnCount];
        ImageView[] deviceStatueIvs = new ImageView[columnCount];
        TextView[] deviceStatueTvs = new TextView[columnCount];
        TextView[] addTips = new TextView[columnCount];
        ImageView[] ivAdds = new ImageView[columnCount];
        ImageView[] imgs = new ImageView[columnCount];
        TextView[] adapterModifyNameTvs = new TextView[columnCount];
        View[] cltManagers = new View[columnCount];
        for (int i = 0; i < columnCount; i++) {
            adapterPlanes[i] = itemLayouts[i].findViewById(R.id.adapter_plane);
            addViews[i] = itemLayouts[i].findViewById(R.id.adapter_add);
            statusLinearLayouts[i] = itemLayouts[i].findViewById(R.id.device_statue_llyt);
            deviceStatueIvs[i] = itemLayouts[i].findViewById(R.id.device_statue_iv);
            deviceStatueTvs[i] = itemLayouts[i].findViewById(R.id.device_statue_tv);
            imgs[i] = itemLayouts[i].findViewById(R.id.adapter_img);
            addTips[i] = itemLayouts[i].findViewById(R.id.adapter_add_tip);
            ivAdds[i] = itemLayouts[i].findViewById(R.id.add_device_iv);
            cltManagers[i] = itemLayouts[i].findViewById(R.id.clt_manager);
            adapterModifyNameTvs[i] = itemLayouts[i].findViewById(R.id.adapter_modify_name_tv);
            // Only a device cell sets these; a recycled cell drops a device's earlier listeners.
            itemLayouts[i].setOnClickListener(null);
            itemLayouts[i].setOnLongClickListener(null);
            // Cells past the end of a short row fall to the filler branch. For example, a last row
            // of 5 beans leaves cells 5 to 15 as fillers.
            if (i < item.size()) {
                DeviceViewBean memberBean = item.get(i);
                int itemType = memberBean.getItemType();
                //设备
                if (itemType == 1) {
                    InstancePhoneRes.InstancePhone instancePhone = memberBean.getInstancePhone();
                    adapterPlanes[i].setVisibility(View.VISIBLE);
                    itemLayouts[i].setVisibility(View.VISIBLE);
                    addViews[i].setVisibility(View.GONE);
                    imgs[i].setVisibility(View.VISIBLE);
                    cltManagers[i].setVisibility(View.VISIBLE);
                    // Flat index across all rows, fixed at bind time: row 2, column 5 gives 5 + 2
                    // * 16 = 37. The column comes from indexOf, which returns the first bean equal
                    // to memberBean, so it matches i only while no earlier bean in the row is
                    // equal to it.
                    int location = (item.indexOf(memberBean)) + (getItemPosition(item) * columnCount);
                    // Captures location and instancePhone, both effectively final locals, so a tap
                    // reports the values of this bind.
                    itemLayouts[i].setOnClickListener((v) -> {
                        onPlaneClick(instancePhone, location, v);
                    });
                    // A long press reports the same position as a tap. It always returns true,
                    // which consumes the event so no click follows, even when the listener is
                    // null.
                    itemLayouts[i].setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (listener != null) {
                                listener.popupWindowClick(location, instancePhone);
                            }
                            return true;
                        }
                    });
                    // The status container is not made visible in this branch; bindStatus alone
                    // decides whether it shows.
                    PhoneStatusBean deviceState = DeviceManager.getInstance().getDeviceState(instancePhone.getUserPhoneId());
                    bindStatus(deviceState, statusLinearLayouts[i], deviceStatueIvs[i], deviceStatueTvs[i]);
                    // Picks the first image available: the bitmap held by the phone bean, then the
                    // one DeviceManager keeps under the phone id, then a placeholder chosen by
                    // isResourceErr.
                    if (instancePhone.getResource() != null) {
                        imgs[i].setImageBitmap(instancePhone.getResource());
                    } else {
                        Bitmap deviceImg = DeviceManager.getInstance().getBitMapByPhoneNo(instancePhone.getUserPhoneId());
                        if (deviceImg != null) {
                            imgs[i].setImageBitmap(deviceImg);
                        } else {
                            imgs[i].setImageResource(instancePhone.isResourceErr() ? R.mipmap.icon_launch : R.mipmap.item_device_add);
                        }
                    }
                    // Copied to a local because the lambda cannot capture imgs[i]: the loop
                    // variable i is not effectively final.
                    ImageView instancePhoneImg = imgs[i];
                    // When NetWorkState is zero or below, only the image chosen above is shown.
                    // Otherwise loadPhoneImage runs on a pool thread on every bind of this cell.
                    if (Constant.NetWorkState > 0) {
                        ThreadPoolManager.getInstance().execute(() -> {
                            loadPhoneImage(instancePhone, instancePhoneImg);
                        });
                    }
                    adapterModifyNameTvs[i].setText(instancePhone.getPhoneName());
                    // Unlike the long press, the manage button works out its position at click
                    // time in onPopupClick.
                    cltManagers[i].setOnClickListener((v) -> {
                        onPopupClick(item, instancePhone, v);
                    });
                } else if (itemType == 0) {
                    adapterPlanes[i].setVisibility(View.GONE);
                    itemLayouts[i].setVisibility(View.VISIBLE);
                    addViews[i].setVisibility(View.VISIBLE);
                    statusLinearLayouts[i].setVisibility(View.GONE);
                    imgs[i].setVisibility(View.GONE);
                    cltManagers[i].setVisibility(View.GONE);
                    addViews[i].setEnabled(true);
                    // Setting a listener also makes the add area clickable, so its taps are
                    // consumed by the empty handler and do nothing. Only the tip starts adding.
                    addViews[i].setOnClickListener(DeviceGrid16Adapter::onEmptyClick);
                    addTips[i].setOnClickListener(this::onAddItemClick);
                    addTips[i].setVisibility(View.VISIBLE);
                    addTips[i].setText(R.string.addPhone);
                    ivAdds[i].setImageResource(R.mipmap.item_device_add);
                } else if (itemType == 2) {
                    adapterPlanes[i].setVisibility(View.GONE);
                    itemLayouts[i].setVisibility(View.VISIBLE);
                    addTips[i].setVisibility(View.GONE);
                    addViews[i].setVisibility(View.VISIBLE);
                    statusLinearLayouts[i].setVisibility(View.GONE);
                    imgs[i].setVisibility(View.GONE);
                    cltManagers[i].setVisibility(View.GONE);
                    addViews[i].setEnabled(true);
                    BannerBean bannerBean = memberBean.getBannerBean();
                    addViews[i].setOnClickListener(view -> onAdvertiseClick(item, memberBean, view));
                    // The default icon is set first, so a recycled cell does not keep an old
                    // banner picture. This matters while Glide loads, and when no load starts
                    // because the URL is empty or the network state is not positive.
                    ivAdds[i].setImageResource(R.mipmap.item_device_add);
                    if (!TextUtils.isEmpty(bannerBean.getPicUrl()) && Constant.NetWorkState > 0) {
                        Glide.with(context).load(bannerBean.getPicUrl()).into(ivAdds[i]);
                    }
                }
            } else {
                // Filler for positions past the row's size. INVISIBLE keeps the cell's space so
                // the other cells stay in their columns, and the add area is disabled.
                adapterPlanes[i].setVisibility(View.GONE);
                itemLayouts[i].setVisibility(View.INVISIBLE);
                addViews[i].setVisibility(View.INVISIBLE);
                statusLinearLayouts[i].setVisibility(View.GONE);
                imgs[i].setVisibility(View.INVISIBLE);
                cltManagers[i].setVisibility(View.GONE);
                addViews[i].setEnabled(false);
            }
        }
    }

    // 占位点击，不做处理
    public static void onEmptyClick(View v) {
    }

    /**
     * Starts adding a device. It is reached only from the tip of an add tile, and only when a
     * listener is set.
     */
    private void onAddItemClick(View v) {
        if (listener != null) {
            listener.itemAdd();
        }
    }

    /**
     * Reports a banner with flat index row * columnCount + column, where row and column are both
     * looked up at click time. For example, row 1, column 3 gives 19.
     */
    private void onAdvertiseClick(ArrayList<DeviceViewBean> item, DeviceViewBean memberBean, View v) {
        int row = getItemPosition(item);
        int column = item.indexOf(memberBean);
        if (listener != null) {
            listener.advertise(row * columnCount + column, memberBean);
        }
    }

    /**
     * When DeviceStatusUtil reports the device as in error, a toast with its message is shown
     * instead of the click callback. The check only runs when a listener is set.
     */
    private void onPlaneClick(InstancePhoneRes.InstancePhone instancePhone, int position, View v) {
        if (listener != null) {
            if (DeviceStatusUtil.isDeviceError(instancePhone)) {
                ToastUtils.showToast(DeviceStatusUtil.getDeviceErrorMsg(instancePhone));
            } else {
                listener.planeClick(position, instancePhone);
            }

        }
    }

    /**
     * Runs on a ThreadPoolManager thread and hands the context, the handler, the phone and this
     * cell's ImageView to Util.glideLoad.
     */
    private void loadPhoneImage(InstancePhoneRes.InstancePhone instancePhone, ImageView instancePhoneImg) {
        Util.glideLoad(context, handler, instancePhone, instancePhoneImg);
    }

    /**
     * Works out the position when the manage button is tapped: the row from getItemPosition and
     * the column from DeviceViewBean.indexOfPhone. For example, row 3, column 0 gives 48.
     */
    private void onPopupClick(ArrayList<DeviceViewBean> item, InstancePhoneRes.InstancePhone instancePhone, View v) {
        if (listener != null) {
            int row = getItemPosition(item);
            int column = DeviceViewBean.indexOfPhone(item, instancePhone);
            int position = row * columnCount + column;
            listener.popupWindowClick(position, instancePhone);
        }
    }


    /**
     * 绑定设备状态到 UI 控件
     *
     * @param deviceStatue 设备状态信息（可能为 null）
     * @param statusLl     状态容器布局
     * @param statusIv     状态图标
     * @param statusTv     状态文字
     */
    public final void bindStatus(PhoneStatusBean deviceStatue, LinearLayout statusLl, ImageView statusIv, TextView statusTv) {
        // A null status leaves both values at 0, which reaches the last branch and hides the
        // container.
        int maintainStatus = 0;
        int onlineStatus = 0;
        if (deviceStatue != null) {
            maintainStatus = deviceStatue.getMaintainStatus();
            onlineStatus = deviceStatue.getOnlineStatus();
        }
        String statusText = null;
        // 根据维护状态或上线状态组合展示内容
        if (maintainStatus == 5 || maintainStatus == 6) {
            statusLl.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.mipmap.icon_wh);
            statusText = getContext().getString(R.string.deviceStatusContentCloning);
        } else if (maintainStatus == 2) {
            statusLl.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.mipmap.image_ghysj);
            statusText = getContext().getString(R.string.deviceReplacing);
        } else if (maintainStatus == 1) {
            statusLl.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.mipmap.icon_wh);
            statusText = getContext().getString(R.string.deviceMaintain);
        } else if (maintainStatus == 3) {
            statusLl.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.mipmap.image_ghysj);
            statusText = getContext().getString(R.string.deviceStatusContentTransfer);
        } else if (maintainStatus == 4) {
            statusLl.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.mipmap.image_ghysj);
            statusText = getContext().getString(R.string.deviceTransferFail);
        } else if (onlineStatus == 1) {
            statusLl.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.mipmap.icon_lx);
            statusText = getContext().getString(R.string.deviceOffLine);
        } else if (onlineStatus == 0 && maintainStatus != 0) {
            statusLl.setVisibility(View.VISIBLE);
            statusIv.setImageResource(R.mipmap.icon_wh);
            statusText = getContext().getString(R.string.deviceMaintain);
        } else {
            statusLl.setVisibility(View.GONE);
            // Returns before setText, so the hidden text view keeps whatever an earlier bind wrote
            // to it.
            return;
        }
        statusTv.setText(statusText);
    }

    /**
     * Delegates unchanged to BaseQuickAdapter, so payload binds behave as in the base class.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * notifyDataSetChanged rebinds every row through convert, whatever actually changed.
     */
    public void setMinPass(long minPass) {
        this.minPass = minPass;
        notifyDataSetChanged();
    }
}
