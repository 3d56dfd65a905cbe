/*
 * Shows a user's device transfer history in two tabs, transfers they initiated and transfers they
 * received, on one shared RecyclerView. Each tab has its own adapter and page counter. Tab clicks
 * and scroll-triggered load-more call the view model's getDeviceTransferHistory with a type, a
 * page and a page size of 20. The view model's observed result is routed by the type of the
 * request: page 1 replaces the tab's rows, later pages are appended, and the page counter
 * advances. Each record row holds a nested list of its devices, which can be expanded or
 * collapsed.
 */
package com.smart.oem.client.device;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.databinding.DeviceTransferHistoryBinding;

import cn.hutool.core.date.DateTime;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.DeviceTransferHistoryBean;
import com.smart.oem.client.index.CloudViewModule;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.Locale;

/**
 * The base class supplies the generated binding for the layout from getLayoutId and the
 * CloudViewModule view model used for every request.
 */
public class DeviceTransferHistoryActivity extends BaseActivity<DeviceTransferHistoryBinding, CloudViewModule> {
    /**
     * Both adapters are built in initData, but only one is attached to the RecyclerView at a time,
     * so each keeps its own rows while the other tab is shown.
     */
    public DeviceTransferDataAdapter initiateAdapter;
    public DeviceTransferDataAdapter receiveAdapter;
    // 1 = transfers initiated by the user, 2 = transfers received by the user
    public int transferType = 1;

    /**
     * Next page to request for each tab; it starts at 1 and is advanced only after a non-null
     * result arrives for that tab.
     */
    public int initiatePage = 1;
    public int receivePage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_transger_history;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.moveRecord));
        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only the initiated list is attached at start, matching the default value of
        // transferType.
        initiateAdapter = new DeviceTransferDataAdapter(1);
        binding.rvData.setLayoutManager(new LinearLayoutManager(this));
        binding.rvData.setAdapter(initiateAdapter);
        receiveAdapter = new DeviceTransferDataAdapter(2);

        // Each adapter gets its own inflated empty view, because one View instance can only have
        // one parent at a time.
        View initiateEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_activate_history_empty, null, false);
        TextView initiateEmptyTv = initiateEmptyView.findViewById(R.id.tv_desc);
        initiateEmptyTv.setText(getString(R.string.transferRecordEmpty));

        View receiveEmptyView = LayoutInflater.from(this).inflate(R.layout.layout_activate_history_empty, null, false);
        TextView receiveEmptyTv = receiveEmptyView.findViewById(R.id.tv_desc);
        receiveEmptyTv.setText(getString(R.string.transferRecordEmpty));

        initiateAdapter.setEmptyView(initiateEmptyView);
        receiveAdapter.setEmptyView(receiveEmptyView);

        // With auto load-more on, the load-more module calls the listener as the list nears its
        // end, and the listener requests the tab's current page.
        initiateAdapter.getLoadMoreModule().setEnableLoadMore(true);
        initiateAdapter.getLoadMoreModule().setAutoLoadMore(true);
        initiateAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.getDeviceTransferHistory(1, initiatePage, 20);
            }
        });

        receiveAdapter.getLoadMoreModule().setEnableLoadMore(true);
        receiveAdapter.getLoadMoreModule().setAutoLoadMore(true);
        receiveAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                viewModel.getDeviceTransferHistory(2, receivePage, 20);
            }
        });

        binding.llTransferTypeInitiate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTransferType(1);
            }
        });

        binding.llTransferTypeReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTransferType(2);
            }
        });

        // Starts by loading page 1 of the initiated tab; the received tab is first loaded when the
        // user switches to it.
        viewModel.getDeviceTransferHistory(1, initiatePage, 20);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The result is applied to the tab that asked for it (the view model notes the request's
        // type), even when the user has switched tabs since.
        viewModel.deviceTransferHistoryResult.observe(this, new Observer<DeviceTransferHistoryBean>() {
            @Override
            public void onChanged(DeviceTransferHistoryBean deviceTransferHistoryBean) {
                // Results whose type is neither 1 nor 2 are ignored.
                if (viewModel.deviceTransferHistoryType == 1) {
                    if (deviceTransferHistoryBean != null) {
                        // Page 1 replaces any rows the adapter holds, and later pages are appended
                        // to them.
                        if (initiatePage == 1) {
                            initiateAdapter.setNewInstance(deviceTransferHistoryBean.getList());
                        } else {
                            initiateAdapter.addData(deviceTransferHistoryBean.getList());
                        }
                        // Loading ends once the row count reaches the server total. With a total
                        // of 45 and pages of 20, pages 1 and 2 give 20 and 40 rows, which are
                        // below 45, so loading continues; page 3 brings 45 and loading ends.
                        if (initiateAdapter.getData().size() < deviceTransferHistoryBean.getTotal()) {
                            initiateAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            initiateAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                        // Because the counter advances after each result, it always names the next
                        // page to fetch.
                        initiatePage++;
                    } else {
                        // A null result completes the load without advancing the page, so the next
                        // load-more asks for the same page again.
                        initiateAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else if (viewModel.deviceTransferHistoryType == 2) {
                    if (deviceTransferHistoryBean != null) {
                        if (receivePage == 1) {
                            receiveAdapter.setNewInstance(deviceTransferHistoryBean.getList());
                        } else {
                            receiveAdapter.addData(deviceTransferHistoryBean.getList());
                        }
                        if (receiveAdapter.getData().size() < deviceTransferHistoryBean.getTotal()) {
                            receiveAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            receiveAdapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                        receivePage++;
                    } else {
                        // As for the initiated tab, the page is not advanced, so the same page is
                        // requested again.
                        receiveAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }
        });
    }

    public final void switchTransferType(int type) {
        // Tapping the tab that is already selected does nothing, so it neither restyles the tabs
        // nor fetches again.
        if (transferType == type) {
            return;
        }
        transferType = type;
        if (transferType == 1) {
            binding.tvTransferInitiate.setBold(2);
            binding.tvTransferInitiate.setTextColor(getColor(R.color.black));
            binding.vTransferInitiate.setVisibility(View.VISIBLE);
            binding.tvTransferReceive.setBold(0);
            binding.tvTransferReceive.setTextColor(getColor(R.color.color_FF5B5B5B));
            binding.vTransferReceive.setVisibility(View.INVISIBLE);
            // Swapping adapters brings back the tab's earlier rows and scroll-loading state
            // without a new request.
            binding.rvData.setAdapter(initiateAdapter);
            // Fetches only while this tab holds no rows, which in practice means on its first
            // visit.
            if (initiateAdapter.getData().isEmpty()) {
                viewModel.getDeviceTransferHistory(1, initiatePage, 20);
            }
        } else if (transferType == 2) {
            binding.tvTransferInitiate.setBold(0);
            binding.tvTransferInitiate.setTextColor(getColor(R.color.color_FF5B5B5B));
            binding.vTransferInitiate.setVisibility(View.INVISIBLE);
            binding.tvTransferReceive.setBold(2);
            binding.tvTransferReceive.setTextColor(getColor(R.color.black));
            binding.vTransferReceive.setVisibility(View.VISIBLE);
            binding.rvData.setAdapter(receiveAdapter);
            if (receiveAdapter.getData().isEmpty()) {
                viewModel.getDeviceTransferHistory(2, receivePage, 20);
            }
        }
    }

    /**
     * Binds one transfer record per row. direction, 1 for initiated and 2 for received, chooses
     * which account label and account value are shown and is passed on to the nested device
     * adapter.
     */
    public static class DeviceTransferDataAdapter extends BaseQuickAdapter<DeviceTransferHistoryBean.DeviceTransferHistoryDetailBean, BaseViewHolder> implements LoadMoreModule {
        public final int direction;

        public DeviceTransferDataAdapter(int direction) {
            super(R.layout.item_device_transfer_data);
            this.direction = direction;
        }

        @Override
        public void convert(BaseViewHolder holder, DeviceTransferHistoryBean.DeviceTransferHistoryDetailBean deviceTransferHistoryDetailBean) {
            // The item's position in the adapter's data decides whether this row is the first one.
            final int position = getItemPosition(deviceTransferHistoryDetailBean);
            View contentView = holder.getView(R.id.ll_parent);
            View recordInfo = holder.getView(R.id.ll_data);
            TextView deviceCount = holder.getView(R.id.tv_device_count);

            RecyclerView.LayoutParams parentParams = (RecyclerView.LayoutParams) contentView.getLayoutParams();
            // Only the first row gets a top margin of 20 dp converted to pixels (60 px at a
            // display density of 3). Other rows are set to 0 explicitly, because recycled views
            // keep whatever margin they had before.
            parentParams.topMargin = position == 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getContext().getResources().getDisplayMetrics()) : 0;

            // The record's createTime is wrapped in a hutool DateTime and shown in the form
            // yyyy-MM-dd HH:mm.
            holder.setText(R.id.tv_create_time, new DateTime(deviceTransferHistoryDetailBean.getCreateTime()).toString("yyyy-MM-dd HH:mm"));
            holder.setText(R.id.tv_order_no, getContext().getString(R.string.orderIdWithColon, deviceTransferHistoryDetailBean.getGiveNo()));
            // Initiated records show the recipient under the target-account label, and received
            // records show the previous owner under the source-account label.
            holder.setText(R.id.tv_transfer_type, direction == 1 ? getContext().getString(R.string.targetAccount) : getContext().getString(R.string.sourceAccount));
            holder.setText(R.id.tv_transfer_type_no, direction == 1 ? deviceTransferHistoryDetailBean.getRecipientUser() : deviceTransferHistoryDetailBean.getOldUserNo());
            // The device count is the size of the record's item list followed by the unit string,
            // so a record with 3 items shows "3" plus the unit text.
            holder.setText(R.id.tv_device_count, String.format(Locale.getDefault(), "%d" + getContext().getString(R.string.unit), deviceTransferHistoryDetailBean.getItemList().size()));


            final RecyclerView deviceList = holder.getView(R.id.frv_device_list);
            deviceList.setLayoutManager(new LinearLayoutManager(getContext()));
            // A recycled row already holds the nested adapter, so one is created only the first
            // time this view is bound, and afterwards only its data is replaced.
            RecyclerView.Adapter<?> rvAdapter = deviceList.getAdapter();
            if (rvAdapter == null) {
                rvAdapter = new DeviceTransferDetailAdapter(direction);
                deviceList.setAdapter(rvAdapter);
            }
            ((DeviceTransferDetailAdapter) rvAdapter).setNewInstance(deviceTransferHistoryDetailBean.getItemList());
            // The expanded flag lives on the record bean, not the view, so a row keeps its open or
            // closed state when it is scrolled away and bound again.
            deviceList.setVisibility(deviceTransferHistoryDetailBean.isExpend() ? View.VISIBLE : View.GONE);
            deviceCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, deviceTransferHistoryDetailBean.isExpend() ? R.mipmap.icon_up_arrow : R.mipmap.icon_down_arrow, 0);
            // Toggles the device list of this record
            recordInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deviceTransferHistoryDetailBean.setExpend(!deviceTransferHistoryDetailBean.isExpend());
                    deviceList.setVisibility(deviceTransferHistoryDetailBean.isExpend() ? View.VISIBLE : View.GONE);
                    deviceCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, deviceTransferHistoryDetailBean.isExpend() ? R.mipmap.icon_up_arrow : R.mipmap.icon_down_arrow, 0);
                }
            });

        }
    }

    /**
     * Binds the devices of one transfer record inside its expandable nested list.
     */
    public static class DeviceTransferDetailAdapter extends BaseQuickAdapter<DeviceTransferHistoryBean.DeviceTransferHistoryDetailBean.DeviceTransferHistoryDetailItemBean, BaseViewHolder> {
        public final int direction;

        public DeviceTransferDetailAdapter(int direction) {
            super(R.layout.item_device_transfer_detail);
            this.direction = direction;
        }

        @Override
        public void convert(BaseViewHolder holder, DeviceTransferHistoryBean.DeviceTransferHistoryDetailBean.DeviceTransferHistoryDetailItemBean deviceTransferHistoryDetailItemBean) {
            int position = getItemPosition(deviceTransferHistoryDetailItemBean);
            // The divider is hidden under the last device only; with 3 devices, the row at
            // position 2 has no divider.
            holder.getView(R.id.v_splitter).setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
            // The transfer state is shown only for initiated transfers.
            holder.setVisible(R.id.tv_transfer_state, direction == 1);
            holder.setText(R.id.tv_device_name, deviceTransferHistoryDetailItemBean.getPhoneName());
            // The device-number label, a space and the phone number are joined into one line.
            holder.setText(R.id.tv_phone_no, String.format(Locale.getDefault(), getContext().getString(R.string.deviceNo) + " %s", deviceTransferHistoryDetailItemBean.getPhoneNo()));
            // The OS type and OS values are joined with no separator between them.
            holder.setText(R.id.tv_system_memory, String.format(Locale.getDefault(), "%s%s", deviceTransferHistoryDetailItemBean.getOsType(), deviceTransferHistoryDetailItemBean.getOs()));
            TextView statusView = holder.getView(R.id.tv_transfer_state);
            // 0 and 1: in progress, 2: failed, 3: succeeded
            int state = deviceTransferHistoryDetailItemBean.getStatus();
            if (state == 0 || state == 1) {
                statusView.setText(getContext().getString(R.string.moving));
                statusView.setTextColor(getContext().getColor(R.color.color_FF045DF9));
            } else if (state == 2) {
                statusView.setText(getContext().getString(R.string.moveFail));
                statusView.setTextColor(getContext().getColor(R.color.color_FFEB9AF5));
            } else if (state == 3) {
                statusView.setText(getContext().getString(R.string.moveSuccess));
                statusView.setTextColor(getContext().getColor(R.color.color_FF03EB73));
            }
        }
    }
}
