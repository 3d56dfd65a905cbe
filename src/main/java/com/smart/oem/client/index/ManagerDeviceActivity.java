/*
 * Shows the management screen for one cloud device. It looks the device up in DeviceCache by the
 * "userPhoneId" intent extra, fills in its name, number and remaining time, and shows a status
 * banner or screenshot from DeviceManager's cached state. It then builds a grid of function tiles
 * whose click handlers call the view model or open other activities. Results return through the
 * LiveData observers in initViewObservable, which rename the root tile, refresh the name, trim the
 * tiles by a server config or open the transfer screen. initData must run first, since it sets the
 * device, functionMap and the main-thread handler that the other methods use.
 */
package com.smart.oem.client.index;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import app.base.BaseActivity;
import cache.DeviceCache;
import control.DeviceControl;
import app.databinding.ActivityManagerDeviceBinding;
import app.device.DeviceStatusUtil;
import app.device.ThreadPoolManager;
import org.greenrobot.eventbus.Subscribe;
import util.ClickUtil;
import util.Logger;
import util.StatusBarUtils;
import util.ToastUtils;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.client.Constant;
import com.smart.oem.client.author.AuthorDetailActivity;
import com.smart.oem.client.author.AuthorPhoneActivity;
import com.smart.oem.client.bean.ConfigBean;
import com.smart.oem.client.bean.EventMessage;
import com.smart.oem.client.bean.FunctionBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.LatLngBean;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.clone.DeviceCloneMainActivity;
import com.smart.oem.client.device.DeviceTransferActivity;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.newdevice.SetNewDeviceActivity;
import com.smart.oem.client.order.RenewSingleDeviceActivity;
import com.smart.oem.client.order.UpgradeDeviceActivity;
import com.smart.oem.client.util.Util;
import com.smart.oem.sdk.plus.ui.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ManagerDeviceActivity extends BaseActivity<ActivityManagerDeviceBinding, ManagerDeviceViewModule> {
    /**
     * Display width, and display height minus the status bar, computed once in initData and passed
     * to every getSecurityToken call.
     */
    public int screenWidth, contentHeight;
    /**
     * Found in the cache during initData; if the lookup yields null, initData returns before the
     * handler, functionMap and most listeners are set.
     */
    public InstancePhoneRes.InstancePhone device;
    /**
     * Tiles shown by controlVp in insertion order; built once by buildFunctionList and possibly
     * trimmed later by the config observer.
     */
    public ArrayList<FunctionBean> functionList;
    /**
     * Holds only tiles 8, 10, 11 and 13, so lookups by any other id return null; tile 8 is fetched
     * from here to change its label.
     */
    public HashMap<Integer, FunctionBean> functionMap;
    /**
     * Read from the device once in initData; the expiry task measures the remaining time against
     * this copy.
     */
    public long expireTime;
    /**
     * Bound to the main looper, so the expiry task and the status retries it runs may touch views
     * directly.
     */
    public Handler handler;
    /**
     * Runs once a minute while time remains. When the remaining time is at most two seconds it
     * closes the screen and does not repost, which ends the loop. For example, 61 s remaining
     * refreshes and reposts; a later reading of 1 s finishes the activity.
     */
    public Runnable expireCheckTask = new Runnable() {
        @Override
        public void run() {
            long remainTimeSecond = Util.getRemainTimeSecond(expireTime);
            if (remainTimeSecond <= 2) {
                finish();
            } else {
                updateDeviceInfo();
                // Reposting itself keeps the loop alive; onDestroy removes any pending run.
                handler.postDelayed(expireCheckTask, 60 * 1000);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_device;
    }

    @Override
    public void initData() {
        super.initData();
        // Registers for onEvent location messages; onDestroy unregisters to match.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        paddingStatusBar(R.id.tv_status_bar);
        binding.imageBack.setOnClickListener(this::onBackClicked);
        binding.imgAiraBg.setVisibility(View.GONE);

        // A missing extra passes 0 to the cache lookup.
        long userPhoneId = getIntent().getLongExtra("userPhoneId", 0L);
        Logger.e("TAG", "initData: " + userPhoneId);
        device = DeviceCache.getInstance().getDeviceByUserPhoneId(userPhoneId);
        // The early return leaves only the back button and status bar set up; nothing else on the
        // screen is wired.
        if (device == null) {
            ToastUtils.showToast(getString(R.string.dataError));
            return;
        }
        expireTime = device.getExpireTime();
        functionMap = new HashMap<>();
        handler = new Handler(Looper.getMainLooper());
        // Only expiry times above 1 start the minute-by-minute check; 0 or 1 leave it off.
        if (expireTime > 1) {
            handler.postDelayed(expireCheckTask, 60 * 1000);
        }

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(ManagerDeviceActivity.this);
        screenWidth = outMetrics.widthPixels;
        // For example, a 2400 px tall display with an 80 px status bar gives contentHeight 2320.
        contentHeight = outMetrics.heightPixels - statusBarHeight;

        // This runs before buildFunctionList, so functionMap is still empty and the root tile
        // keeps its constructor label until the next refresh or root change.
        updateDeviceInfo();
        binding.tvRight.setOnClickListener(this::onRefreshClicked);
        binding.adapterModifyNameTv.setOnClickListener(this::onNameClicked);
        binding.adapterDeviceNoLlty.setOnClickListener(this::onCopyPhoneNoClicked);
        binding.llPhoneItem.setOnClickListener(this::onPhoneItemClicked);
        buildFunctionList();
        // Asks for the replacement switch; the reply reaches the configLiveData observer, which
        // may drop tile 10.
        viewModel.getConfig(new String[]{"device.phone.replace.switch"});
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onRefreshClicked(View view) {
        updateDeviceInfo();
    }

    private void onNameClicked(View view) {
        // Renaming is refused while the device is in an error state; a successful rename comes
        // back through modifyDeviceNameData.
        boolean isDeviceError = DeviceStatusUtil.isDeviceError(device);
        if (isDeviceError) {
            ToastUtils.showToast(getString(R.string.maintainErrTip));
            return;
        }
        viewModel.showModifyNameDialog(this, 0, device);
    }

    private void onCopyPhoneNoClicked(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the device's phone number on the clipboard under the label "phoneNo".
        ClipData mClipData = ClipData.newPlainText("phoneNo", device.getPhoneNo());
        clipboardManager.setPrimaryClip(mClipData);
        ToastUtils.showToast(getString(R.string.copyDeviceIdSuccess));
    }

    private void onPhoneItemClicked(View view) {
        // The error check comes first; the expiry notice is only considered for devices that are
        // not in error.
        if (DeviceStatusUtil.isDeviceError(device)) {
            ToastUtils.showToast(DeviceStatusUtil.getDeviceErrorMsg(device));
            return;
        }
        // When a notice dialog is created, the token request waits for the dialog's callback;
        // otherwise it runs at once. So this method issues it from only one of the two paths.
        boolean createDialog = DeviceStatusUtil.showDeviceExpireNoticeDialogIfNeeded(this, device, () -> {
            viewModel.getSecurityToken(ManagerDeviceActivity.this, device, screenWidth, contentHeight);
        });
        if (!createDialog) {
            viewModel.getSecurityToken(ManagerDeviceActivity.this, device, screenWidth, contentHeight);
        }
    }

    private void rebootDevice() {
        viewModel.onReBoot(this, device);
    }

    private void resetDevice() {
        viewModel.onReSet(this, device);
    }

    private void toggleRoot() {
        viewModel.onRoot(this, device);
    }

    private void openDeviceAuthor() {
        // Function id 9 limit check. When limited, the dialog's callback opens the renewal screen
        // for this phone number and closes this one. Otherwise grant data is fetched, and both
        // author activity classes are handed over for the view model to choose from.
        boolean grantFunLimit = DeviceStatusUtil.isFunctionLimitAndShowDialog(this, 9, device, () -> {
            Intent intent = new Intent(ManagerDeviceActivity.this, RenewSingleDeviceActivity.class);
            intent.putExtra("instanceNo", device.getPhoneNo());
            startActivity(intent);
            finish();
        });
        if (!grantFunLimit) {
            viewModel.getGrantDataById(this, device.getPhoneNo(), device.getUserPhoneId(), AuthorPhoneActivity.class, AuthorDetailActivity.class);
        }

    }

    private void changeCloudPhone() {
        // Same limit pattern with id 10; the change screen is started with request code 11111 so
        // that its result can close this screen.
        boolean funLimit = DeviceStatusUtil.isFunctionLimitAndShowDialog(this, 10, device, () -> {
            Intent intent = new Intent(ManagerDeviceActivity.this, RenewSingleDeviceActivity.class);
            intent.putExtra("instanceNo", device.getPhoneNo());
            startActivity(intent);
            finish();
        });
        if (!funLimit) {
            Intent intent = new Intent(this, ChangeCloudPhoneActivity.class);
            ArrayList<Long> userPhoneIds = new ArrayList<>(1);
            userPhoneIds.add(device.getUserPhoneId());
            intent.putExtra("userPhoneIds", userPhoneIds);
            startActivityForResult(intent, 11111);
        }
    }

    private void moveDevice() {
        // Same limit pattern with id 11; only the check request is sent from here.
        boolean funLimit = DeviceStatusUtil.isFunctionLimitAndShowDialog(this, 11, device, () -> {
            Intent intent = new Intent(ManagerDeviceActivity.this, RenewSingleDeviceActivity.class);
            intent.putExtra("instanceNo", device.getPhoneNo());
            startActivity(intent);
            finish();
        });
        if (!funLimit) {
            ArrayList<Long> userPhoneIds = new ArrayList<>(1);
            userPhoneIds.add(device.getUserPhoneId());
            // The transfer screen opens only after this check posts true to
            // deviceTransferCheckResult.
            viewModel.deviceTransferCheck(userPhoneIds);
        }

    }

    private void cloneDevice() {
        // Same limit pattern with id 13; the clone screen is started without a request code, so
        // its result is not watched.
        boolean funLimit = DeviceStatusUtil.isFunctionLimitAndShowDialog(this, 13, device, () -> {
            Intent intent = new Intent(ManagerDeviceActivity.this, RenewSingleDeviceActivity.class);
            intent.putExtra("instanceNo", device.getPhoneNo());
            startActivity(intent);
            finish();
        });
        if (!funLimit) {
            Intent intent = new Intent(this, DeviceCloneMainActivity.class);
            ArrayList<Long> userPhoneIds = new ArrayList<>(1);
            userPhoneIds.add(device.getUserPhoneId());
            intent.putExtra("userPhoneIds", userPhoneIds);
            startActivity(intent);
        }
    }

    private void requestSecurityToken() {
        // Rapid repeat taps are dropped before the same expiry-notice flow used by
        // onPhoneItemClicked.
        if (!ClickUtil.isNotFastClick()) return;
        boolean createDialog = DeviceStatusUtil.showDeviceExpireNoticeDialogIfNeeded(this, device, () -> {
            viewModel.getSecurityToken(ManagerDeviceActivity.this, device, screenWidth, contentHeight);
        });
        if (!createDialog) {
            viewModel.getSecurityToken(ManagerDeviceActivity.this, device, screenWidth, contentHeight);
        }
    }

    private void addTime() {
       // Renewal has no function-limit check; the view model receives the renewal activity class
       // to open.
       viewModel.addTimeDevice(this,device, RenewSingleDeviceActivity.class);
    }

    private void upgradeDevice() {
        // Upgrade also skips the limit check and sends a one-element id list.
        ArrayList<Long> userPhoneIds = new ArrayList<>(1);
        userPhoneIds.add(device.getUserPhoneId());
        Intent intent = new Intent(this, UpgradeDeviceActivity.class);
        intent.putExtra("userPhoneIds", userPhoneIds);
        startActivity(intent);
    }

    private void addNewDevice() {
        // Same limit pattern as the other tiles, with id 4.
        boolean funLimit = DeviceStatusUtil.isFunctionLimitAndShowDialog(this, 4, device, () -> {
            Intent intent = new Intent(ManagerDeviceActivity.this, RenewSingleDeviceActivity.class);
            intent.putExtra("instanceNo", device.getPhoneNo());
            startActivity(intent);
            finish();
        });
        if (!funLimit) {
            viewModel.onNewDevice(this,device,SetNewDeviceActivity.class);
        }
    }

    private void takeScreenShot() {
        viewModel.onScreenShot(this, device);
    }

    /**
     * Adds tiles in a fixed order, ids 1 to 11 then 13, each only when isFunctionErrorInDevice(id,
     * device, false) returns false. It appends to any existing list rather than clearing it;
     * initData calls it once.
     */
    public final void buildFunctionList() {
        if (functionList == null) {
            functionList = new ArrayList<>();
        }

        if (!DeviceStatusUtil.isFunctionErrorInDevice(1, device, false)) {
            FunctionBean functionBean = new FunctionBean(1, getString(R.string.deviceControlIn), R.mipmap.icon_btn_jr, R.color.white, this::requestSecurityToken);
            functionList.add(functionBean);
        }
        if (!DeviceStatusUtil.isFunctionErrorInDevice(2, device, false)) {
            FunctionBean functionBean = new FunctionBean(2, getString(R.string.deviceAddTime), R.mipmap.icon_btn_xf, R.color.white, this::addTime);
            functionList.add(functionBean);
        }
        if (!DeviceStatusUtil.isFunctionErrorInDevice(3, device, false)) {
            FunctionBean functionBean = new FunctionBean(3, getString(R.string.deviceControlUpgrade), R.mipmap.icon_btn_sj, R.color.white, this::upgradeDevice);
            functionList.add(functionBean);
        }
        if (!DeviceStatusUtil.isFunctionErrorInDevice(4, device, false)) {
            FunctionBean functionBean = new FunctionBean(4, getString(R.string.newMachine), R.mipmap.icon_btn_sx, R.color.white, this::addNewDevice);
            functionList.add(functionBean);
        }
        if (!DeviceStatusUtil.isFunctionErrorInDevice(5, device, false)) {
            FunctionBean functionBean = new FunctionBean(5, getString(R.string.deviceControlShot), R.mipmap.icon_btn_jt, R.color.white, this::takeScreenShot);
            functionList.add(functionBean);
        }
        if (!DeviceStatusUtil.isFunctionErrorInDevice(6, device, false)) {
            FunctionBean functionBean = new FunctionBean(6, getString(R.string.reloadDevice), R.mipmap.icon_btn_cq, R.color.white, this::rebootDevice);
            functionList.add(functionBean);
        }
        if (!DeviceStatusUtil.isFunctionErrorInDevice(7, device, false)) {
            FunctionBean functionBean = new FunctionBean(7, getString(R.string.resetDevice), R.mipmap.icon_btn_ccsz, R.color.white, this::resetDevice);
            functionList.add(functionBean);
        }
        if (!DeviceStatusUtil.isFunctionErrorInDevice(8, device, false)) {
            FunctionBean functionBean = new FunctionBean(8, getString(R.string.switchRoot), R.mipmap.icon_btn_tsms, R.color.white, this::toggleRoot);
            functionList.add(functionBean);
            // Tile 8 goes into functionMap so that its label can switch between the open and close
            // root strings.
            functionMap.put(functionBean.getId(), functionBean);
        }
        if (!DeviceStatusUtil.isFunctionErrorInDevice(9, device, false)) {
            FunctionBean functionBean = new FunctionBean(9, getString(R.string.deviceAuthor), R.mipmap.icon_btn_sq, R.color.white, this::openDeviceAuthor);
            functionList.add(functionBean);
        }

        if (!DeviceStatusUtil.isFunctionErrorInDevice(10, device, false)) {
            FunctionBean functionBean = new FunctionBean(10, getString(R.string.deviceControlExchange), R.mipmap.icon_btn_ghyj, R.color.white, this::changeCloudPhone);
            functionList.add(functionBean);
            functionMap.put(functionBean.getId(), functionBean);
        }
        if (!DeviceStatusUtil.isFunctionErrorInDevice(11, device, false)) {
            FunctionBean functionBean = new FunctionBean(11, getString(R.string.moveDevice), R.mipmap.icon_btn_sbzy, R.color.white, this::moveDevice);
            functionList.add(functionBean);
            functionMap.put(functionBean.getId(), functionBean);
        }
        if (!DeviceStatusUtil.isFunctionErrorInDevice(13, device, false)) {
            FunctionBean functionBean = new FunctionBean(13, getString(R.string.cloneDevice), R.mipmap.icon_btn_yjkl, R.color.white, this::cloneDevice);
            functionList.add(functionBean);
            functionMap.put(functionBean.getId(), functionBean);
        }
        // Hands the whole filtered list to the pager view.
        binding.controlVp.setFunction(functionList);
    }

    /**
     * Counts screenshot rechecks made by updateDeviceStatus.
     */
    public int retryCount = 0;

    /**
     * Resets the retry count, redraws the status area, then the name, number and remaining-time
     * text. Last it relabels the root tile: rootStatus 0, or no cached state, gives the open
     * label, and any other value gives the close label.
     */
    public final void updateDeviceInfo() {
        retryCount = 0;
        updateDeviceStatus();
        String remainTimeShort = Util.getRemainTimeShort(this, device.getExpireTime(), 0);
        binding.adapterModifyNameTv.setText(device.getPhoneName());
        binding.adapterDeviceNoTv.setText(device.getPhoneNo());
        binding.adapterTimeLeftTv.setText(remainTimeShort);

        PhoneStatusBean deviceState = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        // Defaults to 0 when DeviceManager has no state, so a missing state shows the same label
        // as rootStatus 0.
        int rootStatus = 0;
        if (deviceState != null) {
            rootStatus = deviceState.getRootStatus();
        }
        FunctionBean functionBean = functionMap.get(8);
        if (functionBean != null) {
            functionBean.setName(getString(rootStatus == 0 ? R.string.deviceControlRootOpen : R.string.deviceControlRootClose));
            // Tells the pager to redraw after the label change, because only the bean was
            // modified.
            binding.controlVp.notifyDataChange();
        }
    }

    /**
     * Picks the first matching branch from the cached maintain and online codes, and does nothing
     * when no state is cached. For example, maintain 0 with online 2 reaches the screenshot
     * branch. Maintain 0 with online 0 also reaches it, since the excluded case needs a nonzero
     * maintain code. Maintain 7 with online 0 falls to the final maintenance banner, as does
     * maintain 1 with any online code.
     */
    public final void updateDeviceStatus() {
        PhoneStatusBean phoneStatusBean = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        if (phoneStatusBean != null) {
            int maintainStatus = phoneStatusBean.getMaintainStatus();
            int onlineStatus = phoneStatusBean.getOnlineStatus();
            if (maintainStatus == 5 || maintainStatus == 6) {
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.icon_wh);
                binding.deviceStatueTv.setText(getString(R.string.deviceStatusContentCloning));
            } else if (maintainStatus == 3) {
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.image_ghysj);
                binding.deviceStatueTv.setText(getString(R.string.deviceStatusContentTransfer));
            } else if (maintainStatus == 4) {
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.image_ghysj);
                binding.deviceStatueTv.setText(getString(R.string.deviceTransferFail));
            } else if (maintainStatus == 2) {
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.image_ghysj);
                binding.deviceStatueTv.setText(getString(R.string.deviceReplacing));
            } else if (maintainStatus != 1 && onlineStatus == 1) {
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.icon_lx);
                binding.deviceStatueTv.setText(getString(R.string.deviceOffLine));
            } else if (maintainStatus != 1 && onlineStatus != 1 && !(onlineStatus == 0 && maintainStatus != 0)) {
                binding.deviceStatueLlyt.setVisibility(View.GONE);
                binding.adapterImg.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(device.getScreenShotUrl())) {
                    device.setScreenShotgettTs(0);
                    // The screenshot is fetched on the thread pool only when Constant.NetWorkState
                    // is above 0; otherwise nothing is loaded in this pass.
                    if (Constant.NetWorkState > 0) {
                        ThreadPoolManager.getInstance().execute(() -> {
                            loadScreenShot();
                        });
                    }
                } else {
                    // no screenshot yet: check again a few times
                    // retryCount counts up before the check, so a refresh gets at most two delayed
                    // rechecks (counts 1 and 2) after the first pass. The count is reset only by
                    // updateDeviceInfo.
                    retryCount++;
                    if (retryCount < 3)
                        handler.postDelayed(this::updateDeviceStatus, 1000L);
                }
            } else {
                binding.deviceStatueLlyt.setVisibility(View.VISIBLE);
                binding.deviceStatueIv.setImageResource(R.mipmap.icon_wh);
                binding.deviceStatueTv.setText(getString(R.string.deviceMaintain));
            }
        }
    }

    /**
     * Called from a pool thread; it passes the main handler and the image view to Util.glideLoad
     * along with the device.
     */
    private void loadScreenShot() {
        Util.glideLoad(this, handler, device, binding.adapterImg);
    }

    /**
     * Ignores the emitted id and shows the device's current name. Result code 200 is set for
     * whichever screen started this one.
     */
    private void showModifyNameResult(Integer id) {
        ToastUtils.showToast(getString(R.string.modifySuc));
        binding.adapterModifyNameTv.setText(device.getPhoneName());
        setResult(200);
    }

    /**
     * root 状态变更
     */
    private void onRootStatusChanged(String s) {
        // Repeats the root-tile relabeling from updateDeviceInfo, then confirms the switch with a
        // toast.
        PhoneStatusBean deviceState = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        int rootStatus = 0;
        if (deviceState != null) {
            rootStatus = deviceState.getRootStatus();
        }
        FunctionBean functionBean = functionMap.get(8);
        if (functionBean != null) {
            functionBean.setName(getString(rootStatus == 0 ? R.string.deviceControlRootOpen : R.string.deviceControlRootClose));
            binding.controlVp.notifyDataChange();
        }

        ToastUtils.showToast(getString(R.string.modeSwitchSuccess));
    }

    @Override
    public void initViewObservable() {
        /*数据变化监听*/
        super.initViewObservable();
        // 修改设备名称变更
        viewModel.modifyDeviceNameData.observe(this, this::showModifyNameResult);
        // root 状态变更
        viewModel.rootStatueData.observe(this, this::onRootStatusChanged);
        // An empty list returns early without touching the tiles. For the replace switch, the
        // first tile with id 10 is removed when the value is 0 or the device is granted or has
        // been granted, and the search stops at that tile. Removal affects only functionList;
        // functionMap keeps its entry for tile 10.
        viewModel.configLiveData.observe(this, new Observer<List<ConfigBean>>() {
            @Override
            public void onChanged(List<ConfigBean> configBeans) {
                if (configBeans.isEmpty()) return;
                for (ConfigBean config : configBeans) {
                    String configKey = config.getConfigKey();
                    if ("device.phone.replace.switch".equals(configKey)) {
                        Iterator<FunctionBean> iterator = functionList.iterator();
                        while (iterator.hasNext()) {
                            FunctionBean next = iterator.next();
                            if (next.getId() == 10) {
                                // 0-不可换机，1-可换机
                                if (config.getValue() == 0 || DeviceStatusUtil.isDeviceGranted(device) || DeviceStatusUtil.isDeviceBeGrant(device)) {
                                    iterator.remove();
                                }
                                break;
                            }
                        }
                    }
                }
                // Pushes the possibly shortened list back to the pager.
                binding.controlVp.setFunction(functionList);
            }
        });
        viewModel.deviceTransferCheckResult.observe(this, new Observer<Boolean>() {

            @Override
            public void onChanged(Boolean show) {
                // A false result does nothing; true opens the transfer screen with the same
                // request code as the change screen.
                if (show) {
                    Intent intent = new Intent(ManagerDeviceActivity.this, DeviceTransferActivity.class);
                    ArrayList<Long> userPhoneIds = new ArrayList<>(1);
                    userPhoneIds.add(device.getUserPhoneId());
                    intent.putExtra("userPhoneIds", userPhoneIds);
                    startActivityForResult(intent, 11111);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11111 is shared by the change and transfer screens; result 3344 from either
        // one closes this screen too.
        if (requestCode == 11111 && resultCode == 3344) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // The null check covers the early return in initData, when no handler was created.
        if (handler != null)
            handler.removeCallbacks(expireCheckTask);
    }

    @Subscribe
    public void onEvent(EventMessage<LatLngBean> msg) {
        if (msg == null) return;
        // Only type 0 messages are handled. Coordinates are sent only when both are strictly
        // positive, so a longitude or latitude at or below zero is ignored without a toast.
        if (msg.getType() == 0) {
            LatLngBean locationBean = msg.getMessage();
            float longitude = locationBean.getLongitude();
            float latitude = locationBean.getLatitude();
            if (longitude > 0 && latitude > 0) {
                int ret = DeviceControl.me().sendGps(longitude, latitude);
                LogUtil.e(ManagerDeviceActivity.class, "code = " + ret + " longitude = " + longitude + " latitude = " + latitude);
                // A return code of 0 from sendGps shows success; any other value shows failure.
                ToastUtils.showToast(getString(ret == 0 ? R.string.changeLocationSuccess : R.string.changeLocationFail));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("TAG", "initData: requestCode" + requestCode);
        // Request 703 prompts for storage settings only when the first result is not granted; an
        // empty result is a cancelled request. Any other request code shows the upgrade prompt
        // without looking at grantResults.
        if (requestCode == 703) {
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                return;
            }
            TwoButtonAlertDialog.showDialog(this, false,
                    getString(R.string.kindTip),
                    getString(R.string.storagePermissionNoGrantText),
                    getString(R.string.goToset),
                    getString(R.string.cancel),
                    this::openStorageSettings,
                    null);
        } else {
            TwoButtonAlertDialog.showDialog(this, false,
                    getString(R.string.kindTip),
                    getString(R.string.upgradePerTip),
                    getString(R.string.goToset),
                    getString(R.string.cancel),
                    this::openAppSettings,
                    null);
        }
    }

    private void openStorageSettings() {
        // Opens the system details page for this app's own package via a "package:" URI.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    private void openAppSettings() {
        // Opens the same app details page as openStorageSettings; the two differ only in which
        // dialog calls them.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }
}
