/*
 * Shows the user's paged list of cloud-phone templates and lets them create, select, rename,
 * renew, retry, rebuild or delete one, handing the selected template back to the calling screen.
 * initData sets up the list, its load-more paging and the click handlers, then requests the rule
 * text and the first page. The click handlers call view-model operations, and the observers in
 * initViewObservable react to the results, mostly by reloading page one. pageIndex is shared by
 * fetchTemplateList, reloadFirstPage and the list observer. currentTemplate carries the tapped row
 * from a click into the later dialog callbacks and result observers, and only a template selected
 * in the finished state (4) can be returned.
 */
package com.smart.oem.client.clone;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseActivity;
import databinding.ActivityDeviceCloneTemplateBinding;

import cn.hutool.core.date.DateBetween;
import cn.hutool.core.date.DateUnit;
import cn.hutool.core.date.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.dialog.TwoBtnEdtAlertDialog;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.StatementRes;
import com.smart.oem.client.bean.TemplateDetailBean;
import com.smart.oem.client.bean.TemplateListBean;
import com.smart.oem.client.view.ChooseDeviceDialog;
import com.smart.oem.sdk.plus.ui.utils.StringCheckUtil;

import cache.DeviceCache;

import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import util.ToastUtils;

/**
 * Activity hosting the template list; its layout binding and DeviceCloneViewModel come in through
 * the base class generics.
 */
public class DeviceCloneTemplateActivity extends BaseActivity<ActivityDeviceCloneTemplateBinding, DeviceCloneViewModel> {
    //模板页码
    public int pageIndex = 1;
    /**
     * Created in initData; the observers in initViewObservable fill it and read its data.
     */
    public TemplateCloneAdapter templateAdapter;
    //当前操作的模板
    public TemplateDetailBean currentTemplate;
    /**
     * Kept so renameTemplate can read the entered text after the dialog's confirm callback fires.
     */
    public TwoBtnEdtAlertDialog renameDialog;
    /**
     * Device id from the launching intent; 0 or below means no device was given, so creating a
     * template first asks the user to pick one.
     */
    public long userPhoneId;
    /**
     * The template that will be returned; null until a finished row is tapped, and set back to
     * null when that same template is deleted.
     */
    public TemplateDetailBean clonedTemplate;
    //编辑模板时弹窗显示的规则说明
    public String pendingMessage;

    /**
     * Registers one observer per view-model result; each reacts to a server call started by the
     * click handlers set up in initData.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //模板数据变化刷新列表数据
        viewModel.templateOperationResult.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any reported template operation refreshes the list from page one.
                reloadFirstPage();
            }
        });
        // Fills the list one page at a time; pageIndex decides whether the page replaces the data
        // or is appended to it.
        viewModel.getTemplateListResult.observe(this, new Observer<TemplateListBean>() {
            @Override
            public void onChanged(TemplateListBean templateListBean) {
                if (templateListBean != null) {
                    // Page one replaces the whole list, so a refresh drops rows that are gone;
                    // later pages are added at the end.
                    if (pageIndex == 1) {
                        templateAdapter.setNewInstance(templateListBean.getList());
                    } else {
                        templateAdapter.addData(templateListBean.getList());
                    }
                    // Load-more stays open while fewer rows than the server total are shown. With
                    // a total of 45 and pages of 20, after page two 40 rows are shown, so more is
                    // allowed; after page three 45 rows are shown and loading ends.
                    if (templateAdapter.getData().size() < templateListBean.getTotal()) {
                        templateAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        templateAdapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                    // Advances only after a page has arrived, so the next load-more asks for the
                    // following page.
                    pageIndex++;
                } else {
                    // A null result ends the loading state without advancing pageIndex, so the
                    // next load-more asks for the same page again.
                    templateAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
        //重命名模板
        viewModel.templateRenameResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // The server accepted the name that renameTemplate already wrote into
                // currentTemplate; the list row with the same id now gets that name.
                if (isSuccess) {
                    templateAdapter.templateRename(currentTemplate.getId(), currentTemplate.getUserTemplateName());
                    // If the renamed template is the selected one, the use button label is redrawn
                    // with the new name.
                    if (currentTemplate.isChoose()) {
                        binding.tvUseTemplate.setBackgroundResource(R.drawable.shape_bg_ret_maincolor_r16);
                        binding.tvUseTemplate.setText(getString(R.string.userTemplate, currentTemplate.getUserTemplateName()));
                    }
                }
            }
        });
        //续期模板
        viewModel.templateRenewResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    // Renewal changes the expiry date, so the list is reloaded from page one
                    // before the tip is shown.
                    reloadFirstPage();
                    ToastUtils.showToast(getString(R.string.templateExpiredExtendTips));
                }
            }
        });
        //删除模板
        viewModel.templateDeleteResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    ToastUtils.showToast(getString(R.string.deleteTemplateDataSuccess));
                    // A deleted template can no longer be handed back, so its selection goes too.
                    if (clonedTemplate != null && clonedTemplate.getId() == currentTemplate.getId()) {
                        // The neutral background and the choose text on the use button show that
                        // nothing is selected any more.
                        clonedTemplate = null;
                        binding.tvUseTemplate.setBackgroundResource(R.drawable.shape_bg_fff0f0f0_r16);
                        binding.tvUseTemplate.setText(getString(R.string.chooseTemplate));
                    }
                    reloadFirstPage();
                }
            }
        });
        //重试操作
        viewModel.templateRetryResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    reloadFirstPage();
                }
            }
        });
        //重建操作
        viewModel.templateReloadResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                if (isSuccess) {
                    reloadFirstPage();
                }
            }
        });
        // First step of loading the rule text used by the edit dialog: the agreement id returned
        // for the name requested in initData is used to fetch its content.
        viewModel.grantAgreementData.observe(this, new Observer<StatementNameRes>() {
            @Override
            public void onChanged(StatementNameRes statementNameRes) {
                // Skips when no usable agreement id came back, so no content request is made.
                if (statementNameRes != null && !StringCheckUtil.isBlankOrUndefined(statementNameRes.getAgreementId())) {
                    viewModel.getStatementContent(statementNameRes.getAgreementId(), getString(R.string.company_copyright), getString(R.string.app_name));
                }
            }
        });
        viewModel.statementResData.observe(this, new Observer<StatementRes>() {
            @Override
            public void onChanged(StatementRes statementRes) {
                if (statementRes != null) {
                    // The HTML content is turned into plain text and kept for the edit
                    // confirmation dialog; until this arrives the field holds its initial null.
                    pendingMessage = Html.fromHtml(statementRes.getContent(), Html.FROM_HTML_MODE_LEGACY).toString();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_clone_template;
    }

    @Override
    public void initData() {
        super.initData();
        binding.layoutTitle.tvTitle.setText(getString(R.string.myTemplate));
        binding.layoutTitle.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing extra yields 0, which takes the branch with no fixed device.
        userPhoneId = getIntent().getLongExtra("userPhoneId", 0);
        if (userPhoneId > 0) {
            // With a fixed device, the create button names it, using the phone record looked up in
            // the device cache.
            InstancePhoneRes.InstancePhone phoneBean = DeviceCache.getInstance().getDeviceByUserPhoneId(userPhoneId);
            binding.tvCreateTemplate.setText(getString(R.string.userTemplate, phoneBean.getPhoneName()));
        } else {
            binding.tvCreateTemplate.setText(getString(R.string.createTemplate));
        }
        // The adapter gets an empty view with the template-empty text and automatic load-more that
        // calls fetchTemplateList for the next page.
        templateAdapter = new TemplateCloneAdapter();
        binding.rvTemplate.setLayoutManager(new LinearLayoutManager(this));
        binding.rvTemplate.setAdapter(templateAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_spu_empty, null, false);
        TextView emptyTextView = emptyView.findViewById(R.id.tv_empty);
        emptyTextView.setText(getString(R.string.templateEmpty));
        templateAdapter.setEmptyView(emptyView);
        templateAdapter.getLoadMoreModule().setEnableLoadMore(true);
        templateAdapter.getLoadMoreModule().setAutoLoadMore(true);
        templateAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                fetchTemplateList();
            }
        });
        // Taps on these child views of a row all reach the single listener below, which tells them
        // apart by view id.
        templateAdapter.addChildClickViewIds(R.id.ll_parent, R.id.img_edit_template_name, R.id.tv_function1, R.id.tv_function2, R.id.img_template_refresh);
        templateAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A position outside the current data or a null row ends the handler without doing
                // anything.
                if (position >= templateAdapter.getData().size()) {
                    return;
                }
                TemplateDetailBean oldTemplate = templateAdapter.getData().get(position);
                if (oldTemplate == null) {
                    return;
                }
                // Works on a copy, so a name typed into the rename dialog reaches the list row
                // only through templateRename after the server agrees.
                currentTemplate = oldTemplate.clone();
                // Row tap: only finished templates (status 4) can be chosen; the row is marked,
                // the use button shows its name and it becomes clonedTemplate.
                if (view.getId() == R.id.ll_parent) {
                    //已完成的模板列表点击选择，其他状态不允许选择
                    if (currentTemplate.getStatus() != 4) {
                        return;
                    }
                    templateAdapter.chooseTemplate(currentTemplate.getId());
                    binding.tvUseTemplate.setBackgroundResource(R.drawable.shape_bg_ret_maincolor_r16);
                    binding.tvUseTemplate.setText(getString(R.string.userTemplate, currentTemplate.getUserTemplateName()));
                    // Only this path sets clonedTemplate (deleting it clears it). It is the object
                    // handed back to the caller when the use button is pressed.
                    clonedTemplate = currentTemplate;
                } else if (view.getId() == R.id.img_edit_template_name) {
                    //重命名
                    renameDialog = TwoBtnEdtAlertDialog.showDialog(
                            DeviceCloneTemplateActivity.this,
                            getString(R.string.modifyTemplateName),
                            currentTemplate.getUserTemplateName(),
                            getString(R.string.inputTemplateName),
                            12,
                            getString(R.string.determine),
                            getString(R.string.cancel),
                            () -> renameTemplate());
                } else if (view.getId() == R.id.img_template_refresh) {
                    //模板续期
                    viewModel.templateRenew(currentTemplate.getId());
                } else if (view.getId() == R.id.tv_function1) {
                    //模板状态为成功或者已过期，功能1都是删除
                    if (currentTemplate.getStatus() == 4 || currentTemplate.getStatus() == 7) {
                        //删除
                        new WholeFunctionDialog.Builder(DeviceCloneTemplateActivity.this)
                                .setTitle(R.string.kindTip)
                                .setMsg(getString(R.string.confirmDeleteTemplateTips) + currentTemplate.getUserTemplateName())
                                .setBgColorResource(R.color.white)
                                .setBgResource(R.mipmap.tk1_bg)
                                .setIcon(R.mipmap.icon_wxts)
                                .setLeftText(getString(R.string.thinkAgain))
                                .setRightText(R.string.determine)
                                .setLeftRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                })
                                .setRightRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The delete request is sent only from the right-hand
                                        // confirm button; the left button just closes the dialog.
                                        viewModel.templateDelete(currentTemplate.getId());
                                    }
                                }).show();
                    } else if (currentTemplate.getStatus() == 3) {
                        //状态创建失败，功能1是重试
                        viewModel.templateRetry(currentTemplate.getId());
                    }
                } else if (view.getId() == R.id.tv_function2) {
                    // Second action per status, matching the labels set in convert: delete for a
                    // failed template (3), edit for a finished one (4); other statuses do nothing
                    // here.
                    if (currentTemplate.getStatus() == 3) {
                        //删除
                        new WholeFunctionDialog.Builder(DeviceCloneTemplateActivity.this)
                                .setTitle(R.string.kindTip)
                                .setMsg(getString(R.string.confirmDeleteTemplateTips) + currentTemplate.getUserTemplateName())
                                .setBgColorResource(R.color.white)
                                .setBgResource(R.mipmap.tk1_bg)
                                .setIcon(R.mipmap.icon_wxts)
                                .setLeftText(getString(R.string.thinkAgain))
                                .setRightText(R.string.determine)
                                .setLeftRunnable(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                })
                                .setRightRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Same confirmed delete as for the first action; the
                                        // delete observer then clears the selection if it was this
                                        // template and reloads.
                                        viewModel.templateDelete(currentTemplate.getId());
                                    }
                                }).show();
                    } else if (currentTemplate.getStatus() == 4) {
                        //已完成状态，编辑
                        new WholeFunctionDialog.Builder(DeviceCloneTemplateActivity.this)
                                .setTitle(R.string.kindTip)
                                .setMsg(pendingMessage)
                                .setBgColorResource(R.color.white)
                                .setBgResource(R.mipmap.tk1_bg)
                                .setIcon(R.mipmap.icon_wxts)
                                .setLeftText(getString(R.string.thinkAgain))
                                .setRightText(R.string.determine)
                                .setLeftRunnable(new Runnable() {
                                    @Override
                                    public void run() {

                                    }
                                })
                                .setRightRunnable(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Edit confirms against the rule text in pendingMessage
                                        // and then asks the view model to rebuild the template;
                                        // success reloads page one.
                                        viewModel.templateReload(currentTemplate.getId());
                                    }
                                }).show();
                    }
                }
            }
        });
        // Creating a template needs a device and a name: with no device from the intent the user
        // first picks one, then a confirm dialog asks for the name.
        binding.tvCreateTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userPhoneId <= 0) {
                    // Only the appInstanceId passed by the chooser is used; the other callback
                    // arguments are ignored.
                    ChooseDeviceDialog.showDialog(DeviceCloneTemplateActivity.this, getString(R.string.selectCloudPhoneTemplate), true, new ChooseDeviceDialog.OnDeviceChooseListener() {
                        @Override
                        public void onDevicesChoose(boolean isInstance, long appInstanceId, ArrayList<Long> smsInstanceIdList) {
                            TemplateCreateTwiceConfirmDialog.showDialog(
                                    DeviceCloneTemplateActivity.this,
                                    new TemplateCreateTwiceConfirmDialog.OnConfirmListener() {
                                        @Override
                                        public void onCancelClick() {

                                        }

                                        @Override
                                        public void onConfirmClick(String templateName) {
                                            // "CREATE" is sent as the operation type together with
                                            // the chosen device id and the typed name.
                                            viewModel.templateCreate(appInstanceId, templateName, "CREATE");
                                        }
                                    });
                        }

                        @Override
                        public void onNothingChoose() {
                        }
                    });
                } else {
                    TemplateCreateTwiceConfirmDialog.showDialog(
                            DeviceCloneTemplateActivity.this,
                            new TemplateCreateTwiceConfirmDialog.OnConfirmListener() {
                                @Override
                                public void onCancelClick() {

                                }

                                @Override
                                public void onConfirmClick(String templateName) {
                                    // Same create request, using the device passed in by the
                                    // intent.
                                    viewModel.templateCreate(userPhoneId, templateName, "CREATE");
                                }
                            });
                }
            }
        });
        binding.tvUseTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned until a finished template has been selected.
                if (clonedTemplate == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("template", clonedTemplate);
                // The selected template goes back under the extra "template" with result code
                // 9988, which the caller has to match.
                setResult(9988, intent);
                finish();
            }
        });
        // Starts the rule-text chain that fills pendingMessage, then loads the first page of
        // templates.
        viewModel.getGrantNameList(new String[]{"PHONE_TEMPLATE_RULE"});
        fetchTemplateList();
    }

    //加载当前页数据
    public final void fetchTemplateList() {
        // Requests page pageIndex with 20 rows per page; the list observer then replaces or
        // appends the rows and advances pageIndex.
        viewModel.getTemplateList(pageIndex, 20);
    }

    //重命名模版
    private void renameTemplate() {
        // The typed name goes into the working copy first, so the rename observer can copy it into
        // the list and the use button on success.
        currentTemplate.setUserTemplateName(renameDialog.getEdtText());
        viewModel.templateRename(currentTemplate.getId(), currentTemplate.getUserTemplateName());
    }

    //刷新数据
    public final void reloadFirstPage() {
        // Resetting to 1 makes the list observer replace the data instead of appending it.
        pageIndex = 1;
        fetchTemplateList();
    }

    /**
     * 模板列表适配器
     */
    public static class TemplateCloneAdapter extends BaseQuickAdapter<TemplateDetailBean, BaseViewHolder> implements LoadMoreModule {
        /**
         * Uses one row layout for every template and implements LoadMoreModule so the activity can
         * call getLoadMoreModule.
         */
        public TemplateCloneAdapter() {
            super(R.layout.item_device_clone_template);
        }

        /**
         * Sets the choose flag on rows whose id equals selectedId, clears it on all others, then
         * redraws the whole list.
         */
        public void chooseTemplate(int selectedId) {
            for (TemplateDetailBean item : getData()) {
                item.setChoose(selectedId == item.getId());
            }
            notifyDataSetChanged();
        }

        /**
         * Renames the first row with the given id and stops; the whole list is redrawn even when
         * no row matched.
         */
        public void templateRename(int templateId, String newName) {
            for (TemplateDetailBean item : getData()) {
                if (templateId == item.getId()) {
                    item.setUserTemplateName(newName);
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Binds one row: choose icon, name, status-dependent blocks and actions, expiry line,
         * expand state, creation date and size.
         */
        @Override
        public void convert(BaseViewHolder helper, TemplateDetailBean item) {
            ImageView imgCheck = helper.getView(R.id.img_check);
            TextView tvTemplateName = helper.getView(R.id.tv_template_name);
            ImageView imgEdtTemplateName = helper.getView(R.id.img_edit_template_name);
            TextView tvTemplateStatus = helper.getView(R.id.tv_template_status);
            TextView tvFun1 = helper.getView(R.id.tv_function1);
            TextView tvFun2 = helper.getView(R.id.tv_function2);
            View vFuncLine = helper.getView(R.id.v_function_splitter);
            TextView tvExpireTime = helper.getView(R.id.tv_template_expire_time);
            ImageView imgRefreshTime = helper.getView(R.id.img_template_refresh);

            View llShowHide = helper.getView(R.id.ll_show_hide_detail);
            TextView tvShowHide = helper.getView(R.id.tv_show_hide_detail);
            ImageView imgShowHideArrow = helper.getView(R.id.img_show_hide_detail);

            View llDetail = helper.getView(R.id.ll_template_detail);
            TextView tvCreateTime = helper.getView(R.id.tv_template_create_time);
            TextView tvTemplateSize = helper.getView(R.id.tv_template_size);

            View llSuccessItem = helper.getView(R.id.ll_status_success);
            View llFailItem = helper.getView(R.id.ll_status_other);
            TextView tvCreateTime2 = helper.getView(R.id.tv_template_create_time2);
            TextView tvTemplateSize2 = helper.getView(R.id.tv_template_size2);
            // The check icon follows the choose flag that chooseTemplate sets.
            imgCheck.setImageResource(item.isChoose() ? R.mipmap.user_btn_xz3 : R.mipmap.user_btn_xz4);
            tvTemplateName.setText(item.getUserTemplateName());
            //模板状态：1、2-创建中，3-失败，4-成功，5-删除中，6-已删除，7-过期
            if (item.getStatus() == 4) {
                // Finished: the success block, choose icon and rename icon show, with delete as
                // the first action and edit as the second, as the click handler expects.
                llSuccessItem.setVisibility(View.VISIBLE);
                llFailItem.setVisibility(View.GONE);
                tvTemplateStatus.setVisibility(View.GONE);
                imgCheck.setVisibility(View.VISIBLE);
                imgEdtTemplateName.setVisibility(View.VISIBLE);
                tvFun1.setVisibility(View.VISIBLE);
                tvFun2.setVisibility(View.VISIBLE);
                vFuncLine.setVisibility(View.VISIBLE);
                tvFun1.setText(getContext().getString(R.string.delete));
                tvFun2.setText(getContext().getString(R.string.edit));
            } else {
                // Any other status hides selection and rename and shows a status label; each known
                // status then decides which actions appear.
                llSuccessItem.setVisibility(View.GONE);
                llFailItem.setVisibility(View.VISIBLE);
                tvTemplateStatus.setVisibility(View.VISIBLE);
                imgCheck.setVisibility(View.GONE);
                imgEdtTemplateName.setVisibility(View.GONE);
                // Failed templates offer retry as the first action and delete as the second.
                if (item.getStatus() == 3) {
                    tvTemplateStatus.setText(getContext().getString(R.string.createFail));
                    tvTemplateStatus.setTextColor(getContext().getColor(R.color.color_FFEB9AF5));
                    tvFun1.setVisibility(View.VISIBLE);
                    tvFun2.setVisibility(View.VISIBLE);
                    vFuncLine.setVisibility(View.VISIBLE);
                    tvFun1.setText(getContext().getString(R.string.retry));
                    tvFun2.setText(getContext().getString(R.string.delete));
                } else if (item.getStatus() == 1 || item.getStatus() == 2) {
                    tvTemplateStatus.setText(getContext().getString(R.string.creating));
                    tvTemplateStatus.setTextColor(getContext().getColor(R.color.color_FFC6C6C6));
                    tvFun1.setVisibility(View.GONE);
                    tvFun2.setVisibility(View.GONE);
                    vFuncLine.setVisibility(View.GONE);
                } else if (item.getStatus() == 7) {
                    tvTemplateStatus.setText(getContext().getString(R.string.expired));
                    tvTemplateStatus.setTextColor(getContext().getColor(R.color.color_FFC6C6C6));
                    tvFun1.setVisibility(View.VISIBLE);
                    tvFun2.setVisibility(View.GONE);
                    vFuncLine.setVisibility(View.GONE);
                    tvFun1.setText(getContext().getString(R.string.delete));
                } else if (item.getStatus() == 5) {
                    tvTemplateStatus.setText(getContext().getString(R.string.deleting));
                    tvTemplateStatus.setTextColor(getContext().getColor(R.color.color_FFC6C6C6));
                    tvFun1.setVisibility(View.GONE);
                    tvFun2.setVisibility(View.GONE);
                    vFuncLine.setVisibility(View.GONE);
                } else if (item.getStatus() == 6) {
                    tvTemplateStatus.setText(getContext().getString(R.string.alreadyRemoved));
                    tvTemplateStatus.setTextColor(getContext().getColor(R.color.color_FFC6C6C6));
                    tvFun1.setVisibility(View.GONE);
                    tvFun2.setVisibility(View.GONE);
                    vFuncLine.setVisibility(View.GONE);
                }
            }
            //到期时间
            String expireTimeStr = item.getExpireTime();
            // Expiry arrives as a numeric string; a blank or non-numeric value shows "--" and
            // hides the renew icon.
            if (StringCheckUtil.isBlankOrUndefined(expireTimeStr) || !StringCheckUtil.isNumeric(expireTimeStr)) {
                tvExpireTime.setText(String.format(getContext().getString(R.string.templateExpired) + "：%s", "--"));
                imgRefreshTime.setVisibility(View.GONE);
            } else {
                // The number is read as epoch milliseconds.
                long expireTime = Long.parseLong(expireTimeStr);
                Date currentTime = new Date();
                Date expireDate = new Date(expireTime);
                // Whole days between expiry and now, with the fraction dropped: an expiry 2.5 days
                // ahead gives 2, and one 10 hours ahead gives 0.
                long expireDays = DateBetween.create(expireDate, currentTime).between(DateUnit.DAY);
                // Within three days before expiry the remaining day count is shown. Further out,
                // or once expired, the plain expiry date is shown as yyyy-MM-dd.
                if (expireDays <= 3 && expireDate.after(currentTime)) {
                    //与到期时间相差不超过3天时显示剩余天数
                    if (expireDays == 0) {
                        // Zero whole days left while still in the future means it expires today.
                        tvExpireTime.setText(getContext().getString(R.string.templateExpireToday));
                    } else {
                        // Otherwise the remaining day count, 1 to 3, is filled into the string.
                        tvExpireTime.setText(getContext().getString(R.string.templateExpireTime, expireDays));
                    }
                    // The renew icon is shown only for finished templates close to expiry, so
                    // renewal is offered just there.
                    if (item.getStatus() == 4) {
                        imgRefreshTime.setVisibility(View.VISIBLE);
                    } else {
                        imgRefreshTime.setVisibility(View.GONE);
                    }
                } else {
                    // More than three days out, or already past, shows only the date and no renew
                    // icon.
                    tvExpireTime.setText(String.format(getContext().getString(R.string.templateExpired) + "：%s", DateUtil.format(expireDate, "yyyy-MM-dd")));
                    imgRefreshTime.setVisibility(View.GONE);
                }
            }
            //详情显示还是隐藏
            tvShowHide.setText(item.isExpend() ? getContext().getString(R.string.packUp) : getContext().getString(R.string.spread));
            // The expand flag drives the label, the arrow and the detail block together.
            imgShowHideArrow.setImageResource(item.isExpend() ? R.mipmap.icon_down_arrow : R.mipmap.icon_up_arrow);
            llDetail.setVisibility(item.isExpend() ? View.VISIBLE : View.GONE);
            //模板详情
            String createTime = item.getCreateTime();
            // Creation time follows the same numeric-millisecond rule as expiry and is written to
            // both the detail block and the non-success block.
            if (StringCheckUtil.isBlankOrUndefined(createTime) || !StringCheckUtil.isNumeric(createTime)) {
                tvCreateTime.setText(String.format(getContext().getString(R.string.createdTime) + "：%s", "--"));
                tvCreateTime2.setText(String.format(getContext().getString(R.string.createdTime) + "：%s", "--"));
            } else {
                tvCreateTime.setText(String.format(getContext().getString(R.string.createdTime) + "：%s", DateUtil.format(new Date(Long.parseLong(createTime)), "yyyy-MM-dd")));
                tvCreateTime2.setText(String.format(getContext().getString(R.string.createdTime) + "：%s", DateUtil.format(new Date(Long.parseLong(createTime)), "yyyy-MM-dd")));
            }
            // The size is divided by 1024 once for M and twice for G, and shown unchanged with a
            // KB suffix below that. For example, 1572864 shows 1.50G and 2048 shows 2.00M.
            if (item.getFileSize() > 1024 * 1024) {
                tvTemplateSize.setText(String.format(Locale.getDefault(), getContext().getString(R.string.templateSize) + "：%.2fG", ((float) item.getFileSize() / 1024 / 1024)));
                tvTemplateSize2.setText(String.format(Locale.getDefault(), getContext().getString(R.string.templateSize) + "：%.2fG", ((float) item.getFileSize() / 1024 / 1024)));
            } else if (item.getFileSize() > 1024) {
                tvTemplateSize.setText(String.format(Locale.getDefault(), getContext().getString(R.string.templateSize) + "：%.2fM", ((float) item.getFileSize() / 1024)));
                tvTemplateSize2.setText(String.format(Locale.getDefault(), getContext().getString(R.string.templateSize) + "：%.2fM", ((float) item.getFileSize() / 1024)));
            } else if (item.getFileSize() == 0) {
                // Only a size of exactly 0 shows "--"; any other value not above 1024 reaches the
                // KB branch.
                tvTemplateSize.setText(getContext().getString(R.string.templateSize) + "：--");
                tvTemplateSize2.setText(getContext().getString(R.string.templateSize) + "：--");
            } else {
                tvTemplateSize.setText(String.format(Locale.getDefault(), getContext().getString(R.string.templateSize) + "：%dKB", item.getFileSize()));
                tvTemplateSize2.setText(String.format(Locale.getDefault(), getContext().getString(R.string.templateSize) + "：%dKB", item.getFileSize()));
            }
            // The toggle flips the flag on the row's own bean and redraws the list, so convert
            // applies the new expand state.
            llShowHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.setExpend(!item.isExpend());
                    notifyDataSetChanged();
                }
            });
        }
    }
}
