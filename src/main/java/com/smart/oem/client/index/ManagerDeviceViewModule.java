/*
 * Backs the device manage screen: each action sends one request through the repository's API and,
 * on success, posts to a LiveData field, shows a toast, updates the device object in place or
 * starts another activity. Reboot, reset and root first show a confirm dialog and build the
 * request only when the user confirms. Screens that act on phones get the id list in the
 * "userPhoneIds" extra, as built by open. Failures are left to ApiObserver's own handling except
 * in the transfer check.
 */
package com.smart.oem.client.index;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.basemodule.dialog.TwoBtnEdtAlertDialog;
import com.smart.oem.basemodule.dialog.TwoButtonAlertDialog;
import com.smart.oem.client.author.GrantBean;
import com.smart.oem.client.Constant;
import com.smart.oem.client.bean.ConfigBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.sdk.plus.ui.oembean.ScreenShotOemRes;
import com.smart.oem.sdk.plus.ui.oembean.SecurityTokenBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import connection.ConnectionManager;
import data.Repository;
import phone.api.CloudPhoneApi;
import phone.api.HomeApi;
import phone.api.ManageApi;
import phone.api.RequestBodies;
import phone.api.TransferApi;
import reactive.ApiObservable;
import reactive.ApiObserver;
import util.ToastUtils;

/**
 * The manage screen's model: rename, enter, reboot, reset, root, screenshot, grant lookup, transfer
 * check and the screens its functions open.
 */
public class ManagerDeviceViewModule extends BaseViewModelImpl {

    /**
     * Holds the fetched config list. It is never null after a load, since a null response is
     * posted as an empty list.
     */
    public MutableLiveData<List<ConfigBean>> configLiveData = new MutableLiveData<>();
    /**
     * Carries the list position passed to showModifyNameDialog, posted after the server accepts
     * the new name.
     */
    public MutableLiveData<Integer> modifyDeviceNameData = new MutableLiveData<>();
    /**
     * The root value just set, as the string "0" or "1".
     */
    public MutableLiveData<String> rootStatueData = new MutableLiveData<>();
    public MutableLiveData<Boolean> deviceTransferCheckResult = new MutableLiveData<>();

    public ManagerDeviceViewModule(@NonNull Application application, Repository repository) {
        super(application, repository);
    }

    public void getConfig(String[] keys) {
        repository.api(HomeApi.class).getConfig(keys).subscribe(new ApiObserver<ArrayList<ConfigBean>>() {
            @Override
            public void onSuccess(ArrayList<ConfigBean> data) {
                if (data != null) {
                    for (ConfigBean config : data) {
                        // Every key is copied into the shared Constant.SERVER_CONFIG map,
                        // overwriting an earlier value for the same key.
                        Constant.SERVER_CONFIG.put(config.getConfigKey(), config.getValue());
                    }
                }
                configLiveData.setValue(data == null ? new ArrayList<>() : data);
            }
        });
    }

    public void showModifyNameDialog(Activity activity, int position, InstancePhoneRes.InstancePhone device) {
        // A one-element array lets the confirm lambda reach the dialog that showDialog is still
        // returning.
        TwoBtnEdtAlertDialog[] dialog = new TwoBtnEdtAlertDialog[1];
        dialog[0] = TwoBtnEdtAlertDialog.showDialog(activity, activity.getString(R.string.modifyDeviceName), device.getPhoneName(),
                activity.getString(R.string.inputDeviceName), 20, activity.getString(R.string.determine), activity.getString(R.string.cancel), () -> {
                    String name = dialog[0].getEdtText();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("userPhoneId", device.getUserPhoneId());
                    map.put("phoneName", name);
                    repository.api(ManageApi.class).updatePhoneName(RequestBodies.getJsonRequestBodyByMap(map)).subscribe(new ApiObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                            // The local phone object is renamed only after the server accepts the
                            // name, so a failed request leaves the old name in place.
                            device.setPhoneName(name);
                            modifyDeviceNameData.setValue(position);
                        }
                    });
                });
    }

    public void getSecurityToken(Activity activity, InstancePhoneRes.InstancePhone device, int screenWidth, int contentHeight) {
        // The token from the server is handed to ConnectionManager with the phone's id and name to
        // start the session in the given activity.
        repository.api(CloudPhoneApi.class).getSecurityToken(device.getUserPhoneId(), 3600).subscribe(new ApiObserver<SecurityTokenBean>() {
            @Override
            public void onSuccess(SecurityTokenBean data) {
                ConnectionManager.getInstance().start(activity, device.getUserPhoneId(), device.getPhoneName(), data.token);
            }
        });
    }

    public void onReBoot(Activity activity, InstancePhoneRes.InstancePhone device) {
        // The request is built inside the lambda, so nothing is sent unless the user confirms.
        confirm(activity, R.string.rebootTips, () -> repository.api(CloudPhoneApi.class).phoneRebootOem(new Long[]{device.getUserPhoneId()}));
    }

    public void onReSet(Activity activity, InstancePhoneRes.InstancePhone device) {
        confirm(activity, R.string.resetTips, () -> repository.api(CloudPhoneApi.class).phoneResetOem(new Long[]{device.getUserPhoneId()}));
    }

    /**
     * Defers building a request until confirm's dialog is accepted.
     */
    private interface Call {
        ApiObservable<?> make();
    }

    private void confirm(Activity activity, int msg, Call call) {
        TwoButtonAlertDialog.showDialog(activity, activity.getString(R.string.kindTip), activity.getString(msg),
                () -> call.make().subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        ToastUtils.showToast(activity.getString(R.string.operationSubmitted));
                    }
                }));
    }

    /**
     * Switches root on when it is off and off when it is on; the phone's state keeps the new value.
     */
    public void onRoot(Activity activity, InstancePhoneRes.InstancePhone device) {
        PhoneStatusBean state = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        // The target value is the opposite of the cached state: any non-zero state gives 0, while
        // state 0 or no cached state gives 1. It is fixed here, before the dialog opens.
        int rootStatus = state != null && state.getRootStatus() != 0 ? 0 : 1;
        TwoButtonAlertDialog.showDialog(activity, activity.getString(R.string.kindTip), activity.getString(R.string.rootTips), () -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userPhoneIds", new Long[]{device.getUserPhoneId()});
            map.put("rootStatus", rootStatus);
            repository.api(CloudPhoneApi.class).phoneSetRoot(RequestBodies.getJsonRequestBodyByMap(map)).subscribe(new ApiObserver<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    // The cached state is updated only on success, so the next onRoot toggles from
                    // the value just set.
                    if (state != null) {
                        state.setRootStatus(rootStatus);
                    }
                    rootStatueData.setValue(String.valueOf(rootStatus));
                }
            });
        });
    }

    /**
     * Opens the grant's details when the phone is granted, else the screen to grant it.
     */
    public void getGrantDataById(Activity activity, String phoneNo, long userPhoneId, Class<?> authorPhoneActivity, Class<?> authorDetailActivity) {
        repository.api(ManageApi.class).getGrantData(userPhoneId).subscribe(new ApiObserver<GrantBean>() {
            @Override
            public void onSuccess(GrantBean data) {
                // A null body means no grant, so the grant screen opens with the one id. Otherwise
                // the grant itself travels in the "grant" extra.
                if (data == null) {
                    open(activity, authorPhoneActivity, userPhoneId);
                } else {
                    activity.startActivity(new Intent(activity, authorDetailActivity).putExtra("grant", data));
                }
            }
        });
    }

    public void deviceTransferCheck(ArrayList<Long> userPhoneIds) {
        repository.api(TransferApi.class).deviceTransferCheck(userPhoneIds.toArray(new Long[0])).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // A null body counts as false.
                deviceTransferCheckResult.setValue(Boolean.TRUE.equals(data));
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // Failure also posts false, so observers get an answer for every check.
                deviceTransferCheckResult.setValue(false);
            }
        });
    }

    public void addTimeDevice(Activity activity, InstancePhoneRes.InstancePhone device, Class<?> renewActivity) {
        // The renew screen gets the phone number, not the user phone id.
        activity.startActivity(new Intent(activity, renewActivity).putExtra("instanceNo", device.getPhoneNo()));
    }

    public void onNewDevice(Activity activity, InstancePhoneRes.InstancePhone device, Class<?> setNewDeviceActivity) {
        open(activity, setNewDeviceActivity, device.getUserPhoneId());
    }

    private void open(Activity activity, Class<?> target, long userPhoneId) {
        // Wrapped in an ArrayList, which is Serializable, because PhonesActivity reads
        // "userPhoneIds" back as ArrayList<Long>.
        ArrayList<Long> userPhoneIds = new ArrayList<>(1);
        userPhoneIds.add(userPhoneId);
        activity.startActivity(new Intent(activity, target).putExtra("userPhoneIds", userPhoneIds));
    }

    /**
     * Takes a fresh screenshot; the header shows it on the next refresh.
     */
    public void onScreenShot(Activity activity, InstancePhoneRes.InstancePhone device) {
        repository.api(CloudPhoneApi.class).getScreenshotInstanceOem(new Long[]{device.getUserPhoneId()}, "1").subscribe(new ApiObserver<ArrayList<ScreenShotOemRes>>() {
            @Override
            public void onSuccess(ArrayList<ScreenShotOemRes> data) {
                // Only the first result is used, for the single requested id. The toast shows even
                // when the list is empty and the URL is kept.
                if (data != null && !data.isEmpty()) {
                    device.setScreenShotUrl(data.get(0).url);
                }
                ToastUtils.showToast(activity.getString(R.string.screenshotTaken));
            }
        });
    }
}
