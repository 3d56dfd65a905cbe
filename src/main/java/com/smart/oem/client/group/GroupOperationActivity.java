/*
 * Lists DeviceManager's phones as checkable rows whose ticks are kept in chosenIds, keyed by user
 * phone id. Move-to-group gathers the ticked phones and opens ChooseGroupActivity for a result.
 * Reboot and reset filter the ticked phones through DeviceStatusUtil and send the remaining ids to
 * GroupViewModule.batchFunction, whose answer comes back through batchData. A 303 result from the
 * group screen posts an event and closes this screen.
 */
package com.smart.oem.client.group;

import android.content.Intent;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.InstancePhoneRes.InstancePhone;
import com.smart.oem.client.manager.DeviceManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.base.BaseActivity;
import app.device.DeviceStatusUtil;
import databinding.ActivityControlGroupBinding;
import util.ToastUtils;

/**
 * Batch operation from the cloud tab: tick phones, then move them into a group (ChooseGroupActivity),
 * reboot or reset them. The batch functions skip the phones they can't run on and say why.
 */
public class GroupOperationActivity extends BaseActivity<ActivityControlGroupBinding, GroupViewModule> {

    /**
     * Holds ids rather than rows, so ticks survive rebinding; as a set, the same id can't be
     * ticked twice.
     */
    public final Set<Long> chosenIds = new HashSet<>();
    public BaseQuickAdapter<InstancePhone, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_control_group;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.groupOperation));
        binding.layoutTitle.imageBack.setOnClickListener(v -> finish());
        // Android's built-in multiple-choice row supplies the CheckedTextView with id text1 that
        // convert reads.
        adapter = new BaseQuickAdapter<InstancePhone, BaseViewHolder>(android.R.layout.simple_list_item_multiple_choice, DeviceManager.getInstance().getListByGroup()) {
            @Override
            public void convert(BaseViewHolder holder, InstancePhone phone) {
                CheckedTextView tv = holder.getView(android.R.id.text1);
                tv.setText(phone.getPhoneName());
                // The tick is recomputed from chosenIds on every bind, so a recycled row never
                // keeps another phone's state.
                tv.setChecked(chosenIds.contains(phone.getUserPhoneId()));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            long id = adapter.getData().get(position).getUserPhoneId();
            // remove returns false when the id was not ticked, so one call toggles: id 42 is added
            // when absent and removed when present.
            if (!chosenIds.remove(id)) {
                chosenIds.add(id);
            }
            // Rebinds only the tapped row so its check mark follows the set.
            adapter.notifyItemChanged(position);
        });
        binding.rvDevice.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDevice.setAdapter(adapter);
        binding.tvMoveGroup.setOnClickListener(v -> {
            List<InstancePhone> chosen = chosen();
            if (chosen != null) {
                // Ids are taken in adapter order, not in the order they were ticked.
                long[] ids = new long[chosen.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = chosen.get(i).getUserPhoneId();
                }
                startActivityForResult(new Intent(this, ChooseGroupActivity.class).putExtra("list", ids), 300);
            }
        });
        binding.tvReboot.setOnClickListener(v -> runBatch(6));
        binding.tvReset.setOnClickListener(v -> runBatch(7));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A false answer shows nothing here; failure messages come from the model's failure
        // handling.
        viewModel.batchData.observe(this, ok -> {
            if (ok) {
                ToastUtils.showToast(getString(R.string.operationSuccessTips));
            }
        });
    }

    /**
     * The ticked phones, or null (after a toast) when none is ticked.
     */
    private List<InstancePhone> chosen() {
        List<InstancePhone> chosen = new ArrayList<>();
        // Walks the adapter's rows, so a ticked id that is no longer in the list is left out.
        for (InstancePhone phone : adapter.getData()) {
            if (chosenIds.contains(phone.getUserPhoneId())) {
                chosen.add(phone);
            }
        }
        if (chosen.isEmpty()) {
            ToastUtils.showToast(getString(R.string.noDeviceChosen));
            return null;
        }
        return chosen;
    }

    private void runBatch(int functionId) {
        List<InstancePhone> chosen = chosen();
        if (chosen == null) {
            return;
        }
        // filteredDevices is read right after the filter call; when it holds anything the toast
        // for this function is shown, but the rest still go ahead: three ticked phones with one
        // filtered out sends two ids.
        List<InstancePhone> valid = DeviceStatusUtil.filterInvalidDeviceByFunctionId(functionId, chosen);
        if (!DeviceStatusUtil.filteredDevices.isEmpty()) {
            ToastUtils.showToast(DeviceStatusUtil.getInvalidDeviceToastMsg(functionId));
        }
        // Nothing is sent when every ticked phone was filtered out.
        if (valid.isEmpty()) {
            return;
        }
        Long[] ids = new Long[valid.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = valid.get(i).getUserPhoneId();
        }
        viewModel.batchFunction(functionId, ids);
    }

    /**
     * Phones moved into a group: the cloud tab reloads its groups (event 6002), and this screen closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 303 result for request 300 counts; backing out of the group screen leaves this
        // screen and its ticks as they were.
        if (requestCode == 300 && resultCode == 303) {
            EventBus.getDefault().post(new EventMessage<>(6002, ""));
            finish();
        }
    }
}
