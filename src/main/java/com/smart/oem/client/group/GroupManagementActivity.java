/*
 * Lists the device groups from the cache and lets the user rename, create and delete them. Groups
 * with an id of zero or less are filtered out, and each remaining group is wrapped in a
 * GroupManagementBean that carries an edit flag and the text typed so far. Only one row can be in
 * edit mode at a time, and the add button in the title bar is disabled while a row is being
 * edited. Create, rename and delete requests go through the view model. Their LiveData results
 * come back to the observers registered in initViewObservable, which reload the list or commit the
 * new name and set the activity result.
 */
package com.smart.oem.client.group;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.dialog.TwoBtnEdtAlertDialog;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.group.bean.GroupManagementBean;

import app.base.BaseActivity;
import cache.DeviceCache;
import databinding.ActivityGroupManagementBinding;
import app.device.KeyboardUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import util.ClickUtil;
import util.ToastUtils;

public class GroupManagementActivity extends BaseActivity<ActivityGroupManagementBinding, GroupViewModule> {

    /**
     * Row adapter; its currentEdit value decides whether other rows show their edit icon.
     */
    public GroupEditAdapter adapter;
    /**
     * Dialog from the most recent showAddGroupDialog call; submitCreate reads its text, so it must
     * be set before that callback runs.
     */
    public TwoBtnEdtAlertDialog editDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_group_management;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.groupManagementTitle));
        binding.layoutTitle.tvRight.setText(getString(R.string.addGroup));
        binding.layoutTitle.tvRight.setTextColor(getColor(R.color.main_color));
        binding.layoutTitle.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.layoutTitle.tvRight.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.layoutTitle.tvRight.getLayoutParams();
        lp.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        binding.layoutTitle.imageBack.setOnClickListener(this::onBackClick);
        binding.layoutTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddGroupClick();
            }
        });

        binding.rvGroup.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupEditAdapter(this);
        binding.rvGroup.setAdapter(adapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_spu_empty, null, false);
        TextView tvEmptyHint = emptyView.findViewById(R.id.tv_empty);
        tvEmptyHint.setText(getString(R.string.noOtherGroup));
        adapter.setEmptyView(emptyView);
        // The cached list is copied before removeIf, so the filtering does not change
        // DeviceCache's own list.
        List<GroupListBean.ListBean> temp = new ArrayList<>(DeviceCache.getInstance().getGroupList());
        temp.removeIf(GroupManagementActivity::isPlaceholderGroup);
        List<GroupManagementBean> newList = new ArrayList<>(temp.size());
        for (GroupListBean.ListBean data : temp) {
            GroupManagementBean bean = new GroupManagementBean(data);
            // The cached input starts as the saved name, so entering edit mode shows the current
            // name rather than an empty field.
            bean.setCacheInputString(data.getGroupName());
            newList.add(bean);
        }
        adapter.setNewInstance(newList);
        adapter.addChildClickViewIds(R.id.img_edit_group,R.id.img_delete_group);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores the tap when ClickUtil.isNotFastClick() returns false.
                if (!ClickUtil.isNotFastClick()) {
                    return;
                }
                GroupManagementBean bean = getGroupAdapter().getData().get(position);
                if (bean == null || bean.getListBean() == null) {
                    return;
                }
                if (view.getId() == R.id.img_edit_group){
                    // In edit mode the edit icon works as a save button. It validates the cached
                    // input: an empty name or one of 21 or more characters shows a toast and keeps
                    // the row in edit mode, while 20 characters is accepted.
                    if (bean.isEdit()) {
                        String inputString = bean.getCacheInputString();
                        if (TextUtils.isEmpty(inputString)) {
                            ToastUtils.showToast(getString(R.string.groupNameNotNull));
                            return;
                        } else if (inputString.length() > 20) {
                            ToastUtils.showToast(getString(R.string.groupNameValidErrorTips));
                            return;
                        }
                        // Clearing currentEdit here lets other rows show their edit icons again on
                        // the next bind. The row itself leaves edit mode only when
                        // handleUpdateResult receives true.
                        getGroupAdapter().setCurrentEdit(-1);
                        // 保存正在编辑的数据
                        setEditingBean(bean);
                        viewModel.getDeviceGroupUpdate(bean.getListBean().getId(), inputString);
                        binding.layoutTitle.tvRight.setEnabled(true);
                        binding.layoutTitle.tvRight.setClickable(true);
                        binding.layoutTitle.tvRight.setTextColor(getColor(R.color.main_color));
                    } else {
                        // Edit mode is entered only when no row is editing, which keeps at most
                        // one editable row.
                        boolean hasEdit = false;
                        for (GroupManagementBean bean2 : getGroupAdapter().getData()) {
                            if (bean2.isEdit()) {
                                hasEdit = true;
                                break;
                            }
                        }
                        if (!hasEdit){
                            // currentEdit stores the group id, not the position. Placeholder ids
                            // (zero or less) were filtered out, so a real id can never equal the
                            // -1 "none" value.
                            getGroupAdapter().setCurrentEdit(bean.getListBean().getId());
                            bean.setEdit(!bean.isEdit());
                            getGroupAdapter().notifyDataSetChanged();
                            binding.layoutTitle.tvRight.setEnabled(false);
                            binding.layoutTitle.tvRight.setClickable(false);
                            binding.layoutTitle.tvRight.setTextColor(getColor(R.color.color_FF9B9B9B));
                        }
                    }
                }else if (view.getId() == R.id.img_delete_group){
                    // Delete is ignored on a row that is being edited.
                    if (!bean.isEdit()) {
                        deleteGroup(bean.getListBean());
                    }
                }
            }
        });
    }

    private GroupEditAdapter getGroupAdapter() {
        return adapter;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.createData.observe(this, this::onCreateResult);
        viewModel.groupListData.observe(this, this::onGroupListLoaded);
        viewModel.deleteData.observe(this, this::onDeleteResult);
        viewModel.updateData.observe(this,this::handleUpdateResult);
    }

    @Override
    public void onPause() {
        super.onPause();
        clearEditState();
    }

    /**
     * Runs on pause and after every reload, so leaving the screen drops the edit mode and
     * re-enables the add button. With an empty list it returns early, since no row can be editing.
     */
    public final void clearEditState() {
        List<GroupManagementBean> data = adapter.getData();
        if (data.isEmpty()) {
            return;
        }
        for (GroupManagementBean bean : data) {
            bean.setEdit(false);
        }
        adapter.setCurrentEdit(-1);
        binding.layoutTitle.tvRight.setEnabled(true);
        binding.layoutTitle.tvRight.setClickable(true);
        binding.layoutTitle.tvRight.setTextColor(getColor(R.color.main_color));
        adapter.notifyDataSetChanged();
    }

    /**
     * A failed create is ignored. On success the list is reloaded, and result code 300 is set for
     * the caller.
     */
    private void onCreateResult(Boolean success) {
        if (success) {
            ToastUtils.showToast(getString(R.string.operationSuccessTips));
            viewModel.getDeviceGroupSimpleList();
            setResult(300);
        }
    }

    /**
     * Code 303 is set whatever the outcome. Because the most recent setResult call wins, this can
     * replace a 300 set earlier.
     */
    private void handleUpdateResult(Boolean success) {
        setResult(303);
        if (success) {
            if ( editingBean != null) {
                editingBean.setEdit(false);
                // Copies the typed name into the list bean so the non-edit TextView shows the new
                // name after the rebind.
                editingBean.getListBean().setGroupName(editingBean.getCacheInputString());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 临时保存正在编辑的数据
     */
    public GroupManagementBean editingBean;
    /**
     * Remembers the row being saved so that handleUpdateResult can find it when the asynchronous
     * result arrives.
     */
    private GroupManagementBean setEditingBean(GroupManagementBean bean) {
        return editingBean = bean;
    }
    /**
     * Every reload rebuilds all rows from the server list. Any edit state and unsaved input are
     * discarded, and the edit icons and the add button come back.
     */
    private void onGroupListLoaded(ArrayList groups) {
        setResult(303);
        Log.e("TAG", "initViewObservable: " );
        if (groups != null) {
            // The cast to Predicate of ListBean is needed because groups is a raw ArrayList. This
            // removes placeholder entries from the list delivered by the LiveData itself.
            groups.removeIf((Predicate<GroupListBean.ListBean>) GroupManagementActivity::isPlaceholderItem);
            List<GroupManagementBean> newList = new ArrayList<>(groups.size());
            for (Object o : groups) {
                // Each element is assumed to be a GroupListBean.ListBean; any other type would
                // throw a ClassCastException here.
                GroupListBean.ListBean data = (GroupListBean.ListBean) o;
                GroupManagementBean bean = new GroupManagementBean(data);
                bean.setCacheInputString(data.getGroupName());
                newList.add(bean);
            }
            adapter.setNewInstance(newList);
            clearEditState();
        }
    }

    private void onDeleteResult(Boolean success) {
        viewModel.getDeviceGroupSimpleList();
        setResult(300);
    }

    public final void showAddGroupDialog() {
        editDialog = TwoBtnEdtAlertDialog.showDialog(this, getString(R.string.groupName), "",
                getString(R.string.inputGroupName), 20, getString(R.string.determine), getString(R.string.cancel)
                , this::submitCreate);
    }

    /**
     * Only an empty name is rejected here; the name is passed on unchanged otherwise.
     */
    private void submitCreate() {
        String inputString = editDialog.getEdtText();
        if (TextUtils.isEmpty(inputString)) {
            ToastUtils.showToast(getString(R.string.groupNameNotNull));
            return;
        }
        viewModel.getDeviceGroupCreate(0L, inputString);
    }

    private void onAddGroupClick() {
        showAddGroupDialog();
    }

    private void deleteGroup(GroupListBean.ListBean item) {
        showDeleteDialog(item);
    }

    /**
     * The delete request is sent only from the dialog's confirm callback. The result then triggers
     * a reload in onDeleteResult.
     */
    public final void showDeleteDialog(GroupListBean.ListBean item) {
        TwoButtonAlertDialog.showDialog(this, getString(R.string.tip),
                getString(R.string.deleteThinkTwice), () -> requestDeleteGroup(item));
    }

    private void requestDeleteGroup(GroupListBean.ListBean item) {
        viewModel.getDeviceGroupDelete(item.getId());
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * An id of zero or less marks an entry that is not a real group; for example, id 0 is dropped
     * and id 5 is kept.
     */
    public static boolean isPlaceholderGroup(GroupListBean.ListBean bean) {
        return bean.getId() <= 0;
    }
    /**
     * Same test as isPlaceholderGroup, used for reloads from the view model.
     */
    public static boolean isPlaceholderItem(GroupListBean.ListBean item) {
        return item.getId() <= 0;
    }
    public static final class GroupEditAdapter extends BaseQuickAdapter<GroupManagementBean, BaseViewHolder> {

        /**
         * A weak reference, so the adapter does not keep the activity reachable; get() can return
         * null once the activity is gone.
         */
        public WeakReference<GroupManagementActivity> activityRef;

        /**
         * Id of the group being edited, or -1 when no row is in edit mode.
         */
        public int currentEdit = -1;
        public GroupEditAdapter(GroupManagementActivity activity) {
            super(R.layout.item_group_edit);
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Removes every TextWatcher attached to the field by reflecting on TextView's private
         * mListeners list. If the reflection fails, the stack trace is printed and the old
         * watchers stay attached, so the tag check in GroupNameWatcher is what keeps them from
         * writing into the wrong bean.
         */
        public final void clearTextListeners(EditText editText) {
            try {
                Field mListenersField = EditText.class.getSuperclass().getDeclaredField("mListeners");
                mListenersField.setAccessible(true);
                //获取存在的listener列表
                ArrayList mListeners = ((ArrayList) mListenersField.get(editText));
                if (mListeners!=null) {
                    //清空
                    mListeners.clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setCurrentEdit(int currentEdit) {
            this.currentEdit = currentEdit;
        }

        @Override
        public void convert(BaseViewHolder holder, GroupManagementBean bean) {
            // Only the first row gets a 24 dp top margin. Other rows are set back to 0 because
            // recycled holders keep the margin from their last bind.
            int position = getItemPosition(bean);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.getView(R.id.ll_parent).getLayoutParams();
            lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, position == 0 ? 24 : 0, getContext().getResources().getDisplayMetrics());

            TextView tvGroupName = holder.getView(R.id.tv_group_name);
            EditText etGroupName = holder.getView(R.id.et_group_name);
            ImageView imgEdit = holder.getView(R.id.img_edit_group);
            ImageView imgDelete = holder.getView(R.id.img_delete_group);
            //清空EditText已有的文本监听
            clearTextListeners(etGroupName);
            GroupListBean.ListBean data = bean.getListBean();
            tvGroupName.setText(data.getGroupName());
            // Text and hint are reset to the saved name; in edit mode the text is replaced below
            // with the unsaved input.
            etGroupName.setText(data.getGroupName());
            etGroupName.setHint(data.getGroupName());
            // The tag records which group this EditText currently shows, and GroupNameWatcher
            // compares its bean against it.
            etGroupName.setTag(bean.getListBean().getId());
            if (bean.isEdit()) {
                imgEdit.setImageResource(R.mipmap.list_btn_bj2);
                imgDelete.setImageResource(R.mipmap.list_btn_close1);
                tvGroupName.setVisibility(View.GONE);
                etGroupName.setVisibility(View.VISIBLE);
                // Restoring the cached input keeps the user's typing when notifyDataSetChanged
                // rebinds the row.
                etGroupName.setText(bean.getCacheInputString());
                // Puts the cursor at the end of the restored text.
                int pos = etGroupName.getText().toString().length();
                etGroupName.setSelection(pos);
                // Posted, so focus and the keyboard are requested after the bind has finished.
                etGroupName.post(()->{
                    showKeyboard(etGroupName);
                });
            } else {
                imgEdit.setImageResource(R.mipmap.list_btn_bj);
                // While any row is editing, the other rows hide their edit icon, which makes a
                // second edit impossible from the UI.
                if (currentEdit == -1) {
                    imgEdit.setVisibility(View.VISIBLE);
                }else {
                    imgEdit.setVisibility(View.GONE);
                }
                imgDelete.setImageResource(R.mipmap.list_btn_close_20);
                tvGroupName.setVisibility(View.VISIBLE);
                etGroupName.setVisibility(View.GONE);
                // 若正在进行编辑设备分组名，点击其他的或者完成按钮，都将关闭输入框
                if (KeyboardUtils.isSoftInputVisible(activityRef.get())) {
                    etGroupName.post(()->{
                        hideKeyboard(etGroupName);
                    });
                }
            }

            // Attached last, after all setText calls, so the watcher sees only changes the user
            // makes afterwards.
            etGroupName.addTextChangedListener(new GroupNameWatcher(etGroupName, bean));
        }

        private void hideKeyboard(EditText etGroupName) {
            etGroupName.clearFocus();
            KeyboardUtils.hideSoftInput(etGroupName, getContext());
        }

        private void showKeyboard(EditText etGroupName) {
            etGroupName.requestFocus();
            KeyboardUtils.showSoftInput(etGroupName, getContext());
        }

    }

    /**
     * Copies each change in a row's EditText into its bean's cached input, which is what the save
     * action validates and sends.
     */
    public static class GroupNameWatcher implements TextWatcher {

        public final EditText editText;
        public final GroupManagementBean bean;

        public GroupNameWatcher(EditText editText, GroupManagementBean bean) {
            this.editText = editText;
            this.bean = bean;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Not Use
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Not Use
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The tag is the id of the group the view was last bound to. The text is stored only
            // when it matches this watcher's bean, so a watcher left on a recycled view cannot
            // overwrite another group's input.
            if ((Integer)editText.getTag() == bean.getListBean().getId()) {
                bean.setCacheInputString(s.toString());
            }
        }
    }
}
