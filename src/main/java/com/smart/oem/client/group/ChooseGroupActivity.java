/*
 * Lets the user move a set of devices, passed in as an array of long ids in the "list" extra, into
 * one existing group. initData fills a list of groups with non-negative ids from DeviceCache and
 * binds them to single-choice checkboxes; selectedGroupId and selectedCheckBox track the current
 * pick. The confirm button calls the view model's setPhoneSetGroup. When setGroupData reports
 * success, each device moves to the new group in DeviceCache and the screen closes with result
 * 303. onDestroy clears the cache's choose status however the screen ends.
 */
package com.smart.oem.client.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.manager.DeviceManager;

import app.base.BaseActivity;
import app.databinding.ActivityGroupSettingBinding;
import cache.DeviceCache;

import java.util.ArrayList;

public class ChooseGroupActivity extends BaseActivity<ActivityGroupSettingBinding, GroupViewModule> {

    public BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder> groupAdapter;
    public ArrayList<GroupListBean.ListBean> groupList;
    public AppCompatCheckBox selectedCheckBox;
    /**
     * -1 means no group is picked yet. The confirm button is enabled in initData even so, and
     * onConfirmClick ignores presses until a group id of 0 or more is set.
     */
    public int selectedGroupId = -1;
    /**
     * Set only in initData; a null or empty array ends the screen there, so later handlers work on
     * at least one id.
     */
    public long[] selectedIds;


    private void onBackClick(View view) {

        finish();
    }

    /**
     * Sends the request and returns at once; the outcome reaches moveDevicesToGroup through the
     * setGroupData observer.
     */
    private void onConfirmClick(View view) {
        if (this.selectedGroupId >= 0) {
            viewModel.setPhoneSetGroup(selectedIds, selectedGroupId);
        }

    }

    // Once the server accepted the change, move the chosen devices into the selected group locally.
    private void moveDevicesToGroup(Boolean success) {
        // A null Boolean from the observer would throw when unboxed here; false leaves the screen
        // open with nothing changed.
        if (success) {
            for (long userPhoneId : this.selectedIds) {
                InstancePhoneRes.InstancePhone instancePhone = DeviceCache.getInstance().getDeviceByUserPhoneId(userPhoneId);
                // The device is removed from its old group using its current group id, before the
                // id is overwritten. Swapping these steps would leave it listed under the old
                // group as well.
                DeviceCache.getInstance().clearDeviceByGroupId(instancePhone.getGroupId(), instancePhone);
                instancePhone.setGroupId(this.selectedGroupId);
                DeviceCache.getInstance().addGroupDevice(instancePhone);
            }
            // Result 303 is set only on this success path.
            setResult(303);
            finish();

        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_group_setting;
    }

    @Override
    public void initData() {
        super.initData();
        this.binding.layoutTitle.tvTitle.setText(getString(R.string.selectGroup));
        this.binding.layoutTitle.imageBack.setOnClickListener(this::onBackClick);
        this.binding.tvNewGroup.setVisibility(View.GONE);
        this.selectedIds = getIntent().getLongArrayExtra("list");
        if (this.selectedIds == null || this.selectedIds.length == 0) {
            // The method only finishes here and builds no adapter or click handlers.
            finish();
        } else {
            // Shows how many devices will move, for example "3" when three ids were passed.
            this.binding.groupChooseTv.setText(String.valueOf(this.selectedIds.length));
            this.binding.activityChooseGroupTv.setEnabled(true);
            this.binding.activityChooseGroupTv.setText(getString(R.string.determine));
            this.groupList = new ArrayList<>();
            ArrayList<GroupListBean.ListBean> groups = DeviceCache.getInstance().getGroupList();
            for (GroupListBean.ListBean groupModel : groups) {
                // Entries with negative ids are left out, so only groups with an id of 0 or more
                // can be targets.
                if (groupModel.getId() >= 0) {
                    this.groupList.add(groupModel);
                }
            }
            groupAdapter = new BaseQuickAdapter<GroupListBean.ListBean, BaseViewHolder>(R.layout.adapter_item_group_device, this.groupList) {
                @Override
                public void convert(BaseViewHolder helper, GroupListBean.ListBean model) {
                    ImageView moreImage = helper.getView(R.id.more_iv);
                    LinearLayout groupLinear = helper.getView(R.id.adapter_device_plane_llyt);
                    TextView groupName = helper.getView(R.id.adapter_group_name_tv);
                    View modifyImage = helper.getView(R.id.adapter_modify_iv);
                    TextView deviceCountTv = helper.getView(R.id.group_device_num_tv);
                    View deleteImage = helper.getView(R.id.group_delete_iv);
                    AppCompatCheckBox checkBox = helper.getView(R.id.activity_selectall_cb);
                    // Row views are recycled, so views added by an earlier bind are cleared first.
                    groupLinear.removeAllViews();
                    ArrayList<InstancePhoneRes.InstancePhone> devices;
                    int size;
                    if (model.getId() < 0) {
                        groupName.setText(getString(R.string.allTitle));
                        devices = DeviceManager.getInstance().getListByGroup();
                        size = devices.size();
                    } else {
                        groupName.setText(model.getGroupName());
                        devices = model.getInstancePhones();
                        // A group whose phone list is null is shown as holding 0 devices.
                        size = devices == null ? 0 : devices.size();
                    }
                    deviceCountTv.setText(getString(R.string.totalUnit, size));
                    moreImage.setVisibility(View.INVISIBLE);
                    deleteImage.setVisibility(View.GONE);
                    modifyImage.setVisibility(View.GONE);
                    groupLinear.setVisibility(View.GONE);
                    // The checked state comes from selectedGroupId on every bind, so a recycled
                    // checkbox does not keep a stale tick.
                    checkBox.setChecked(selectedGroupId == model.getId());
                    if (selectedGroupId == model.getId()) {
                        // The chosen group's box is the one unchecked when another is picked.
                        selectedCheckBox = checkBox;
                    }
                    checkBox.setOnClickListener(v -> onItemCheckedChange(checkBox, model, v));
                }

                // Keeps the choice single: picking group 5 after group 2 unchecks group 2's box,
                // checks group 5's box, stores 5 and that box, then enables confirm.
                private void onItemCheckedChange(AppCompatCheckBox appCompatCheckBox, GroupListBean.ListBean model, View view) {
                    if (selectedCheckBox != null) {
                        selectedCheckBox.setChecked(false);
                    }
                    appCompatCheckBox.setChecked(true);
                    selectedGroupId = model.getId();
                    selectedCheckBox = appCompatCheckBox;
                    refreshConfirmEnabled();
                }
            };
            this.binding.groupDataRv.setAdapter(groupAdapter);
            this.binding.groupDataRv.setLayoutManager(new LinearLayoutManager(this));
            this.binding.activityChooseGroupTv.setOnClickListener(this::onConfirmClick);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Ties the view model's result to the local cache update; without it a confirmed move
        // would not close the screen.
        viewModel.setGroupData.observe(this, this::moveDevicesToGroup);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including a back press or an early finish when no ids were
        // passed.
        DeviceCache.getInstance().clearChooseStatus();
    }

    /**
     * Confirm is enabled only while a group id of 0 or more is selected; with the initial -1 it is
     * disabled.
     */
    public final void refreshConfirmEnabled() {
        this.binding.activityChooseGroupTv.setEnabled(selectedGroupId >= 0);
    }
}
