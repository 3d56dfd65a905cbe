/*
 * Decides which cloud devices may run a numbered function and explains why the others may not.
 * Live state comes from DeviceManager by userPhoneId, and the isDevice checks combine it with a
 * device's marks, ownership, action limits and remaining time before expiry;
 * isFunctionErrorInDevice joins these per function id. filterInvalidDeviceByFunctionId splits a
 * list and keeps the rejected devices in the static filteredDevices, which
 * getInvalidDeviceToastMsg then turns into a message, so the two must be called in that order with
 * the same id. The remaining methods pick a status message and show renewal or expiry dialogs,
 * remembering per device whether the expiry notice was turned off.
 */
package app.device;

import android.content.Intent;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.dialog.WholeFunctionDialog;
import com.smart.oem.client.Constant;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.order.RenewSingleDeviceActivity;
import com.smart.oem.client.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.base.App;
import utils.PreferencesHelper;

/**
 * 描述：设备状态统一工具类
 * 管理设备的各种状态：可用、不可用、克隆中、变配中、维护中等
 */
public class DeviceStatusUtil {

    /**
     * Rejected devices from the latest filterInvalidDeviceByFunctionId call; static and shared by
     * every caller, so each filter call replaces what an earlier one left for
     * getInvalidDeviceToastMsg.
     */
    public static List<InstancePhoneRes.InstancePhone> filteredDevices = new ArrayList<>();
    /**
     * 24*60*60 = 86400, one day in the seconds returned by Util.getRemainTimeSecond; used as the
     * expiry-notice window and, cast to int, as the summary threshold for function 3.
     */
    public static final long DEVICE_EXPIRE_TIME = 24 * 60 * 60;

    /**
     * 根据功能ID筛选出有效的设备列表
     *
     * @param functionId 功能ID
     * @param devices    原始设备列表
     * @return 有效的设备列表
     */
    public static List<InstancePhoneRes.InstancePhone> filterInvalidDeviceByFunctionId(int functionId, List<InstancePhoneRes.InstancePhone> devices) {
        // A null list is rejected outright instead of being treated as empty; an empty list yields
        // an empty result and leaves filteredDevices empty.
        if (devices == null) {
            throw new IllegalArgumentException("devices is null");
        }
        List<InstancePhoneRes.InstancePhone> validDevices;
        // Cleared first so the later message lists only this call's rejects, not those of an
        // earlier filter.
        filteredDevices.clear();
        // Works on a copy, so the caller's list keeps every device; removing through the iterator
        // avoids a ConcurrentModificationException while looping.
        validDevices = new ArrayList<>(devices);
        Iterator<InstancePhoneRes.InstancePhone> iterator = validDevices.iterator();
        while (iterator.hasNext()) {
            InstancePhoneRes.InstancePhone device = iterator.next();
            // checkLimit is true here, so devices blocked by an action limit are also moved out;
            // e.g. id 13 drops a device whose limits contain clone.
            if (isFunctionErrorInDevice(functionId, device, true)) {
                filteredDevices.add(device);
                iterator.remove();
            }
        }
        return validDevices;
    }

    /**
     * 获取无效设备的提示信息
     *
     * @param functionId 功能ID
     * @return 提示信息
     */
    public static String getInvalidDeviceToastMsg(int functionId) {
        // Fills the batchErrorTips format with the summary of filteredDevices, so it reflects
        // whatever the last filter call removed; the summary is an empty string when no listed
        // reason applies.
        return String.format(App.getApplication().getString(R.string.batchErrorTips), buildErrorSummary(functionId, filteredDevices));
    }

    /**
     * 构建界面显示的错误摘要
     *
     * @return 错误信息字符串
     */
    public static String buildErrorSummary(int functionId, List<InstancePhoneRes.InstancePhone> filteredDevices) {
        // A TreeSet drops reasons repeated across devices and orders them by string value, so the
        // text does not depend on device order.
        Set<String> errorTypes = new TreeSet<>();

        // 没有 break 的分支会继续执行后面的分支，直到 case 13
        switch (functionId) {
            // The case entered only sets where the chain starts: id 8 runs the loops of 8, 10, 11,
            // 9 and 13, so it can also report trial, will-unbind or granted reasons; ids not
            // listed, such as 2 or 12, add nothing.
            case 1:
            case 5:
            case 6:
            case 15:
                for (InstancePhoneRes.InstancePhone device : filteredDevices) {
                    if (isDeviceError(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.statusException));
                    }
                }
            case 3:
                // Within one loop each device adds only its first matching reason, so an erroring
                // device never also reports be-grant in that loop; later loops may still add other
                // reasons for it.
                for (InstancePhoneRes.InstancePhone device : filteredDevices) {
                    if (isDeviceError(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.statusException));
                    } else if (DeviceStatusUtil.isDeviceBeGrant(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.beGrantDevice));
                    } else if (DeviceStatusUtil.isDeviceExpire(device, (int) DEVICE_EXPIRE_TIME)) {
                        errorTypes.add(App.getApplication().getString(R.string.willUnBind));
                    }
                }
            case 4:
                for (InstancePhoneRes.InstancePhone device : filteredDevices) {
                    if (isDeviceError(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.statusException));
                    } else if (isDeviceBeGrant(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.beGrantDevice));
                    } else if (isFunctionLimit(4, device)) {
                        errorTypes.add(App.getApplication().getString(R.string.trialDevice));
                    } else if (DeviceStatusUtil.isDeviceExpire(device, 5 * 60)) {
                        errorTypes.add("即将解绑");
                    }
                }
            case 7:
                for (InstancePhoneRes.InstancePhone device : filteredDevices) {
                    if (isDeviceError(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.statusException));
                    } else if (isDeviceBeGrant(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.beGrantDevice));
                    } else if (DeviceStatusUtil.isDeviceExpire(device, 5 * 60)) {
                        errorTypes.add("即将解绑");
                    }
                }
            case 8:
                for (InstancePhoneRes.InstancePhone device : filteredDevices) {
                    if (isDeviceError(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.statusException));
                    } else if (isDeviceBeGrant(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.beGrantDevice));
                    }
                }
            case 10:
                for (InstancePhoneRes.InstancePhone device : filteredDevices) {
                    if (isDeviceError(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.statusException));
                    } else if (isFunctionLimit(10, device)) {
                        errorTypes.add(App.getApplication().getString(R.string.trialDevice));
                    }
                }
            case 11:
                for (InstancePhoneRes.InstancePhone device : filteredDevices) {
                    if (isDeviceError(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.statusException));
                    } else if (isDeviceBeGrant(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.beGrantDevice));
                    } else if (isFunctionLimit(11, device)) {
                        errorTypes.add(App.getApplication().getString(R.string.trialDevice));
                    } else if (DeviceStatusUtil.isDeviceExpire(device, 24 * 60 * 60)) {
                        errorTypes.add(App.getApplication().getString(R.string.willUnBind));
                    } else if (isDeviceGranted(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.grantDevice));
                    }
                }
            case 9:
                for (InstancePhoneRes.InstancePhone device : filteredDevices) {
                    if (isDeviceError(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.statusException));
                    } else if (isDeviceBeGrant(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.beGrantDevice));
                    } else if (isFunctionLimit(9, device)) {
                        errorTypes.add(App.getApplication().getString(R.string.trialDevice));
                    } else if (DeviceStatusUtil.isDeviceExpire(device, 24 * 60 * 60)) {
                        errorTypes.add(App.getApplication().getString(R.string.willUnBind));
                    } else if (isDeviceGranted(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.grantDevice));
                    }
                }
            case 13:
                for (InstancePhoneRes.InstancePhone device : filteredDevices) {
                    if (isDeviceError(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.statusException));
                    } else if (isDeviceBeGrant(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.beGrantDevice));
                    } else if (isFunctionLimit(13, device)) {
                        errorTypes.add(App.getApplication().getString(R.string.trialDevice));
                    } else if (DeviceStatusUtil.isDeviceExpire(device, Constant.getServerConfig("PHONE_CLONE_BY_EXPIRE_TIME_LIMIT", 7200))) {
                        errorTypes.add(App.getApplication().getString(R.string.willUnBind));
                    } else if (isDeviceGranted(device)) {
                        errorTypes.add(App.getApplication().getString(R.string.grantDevice));
                    }
                }
                // The only break: every entered case runs through to here.
                break;
        }

        // No reason gives an empty string instead of a lone comma.
        if (errorTypes.isEmpty()) {
            return "";
        }
        // Each reason is followed by a full-width comma and the last one is then deleted, so a set
        // of A and B becomes A，B.
        StringBuilder summary = new StringBuilder();
        for (String item : errorTypes) {
            summary.append(item).append("，");
        }

        // 去掉最后一个逗号
        summary.delete(summary.length() - 1, summary.length());
        return summary.toString();
    }

    /**
     * 检查设备的某个功能是否不可用
     *
     * @param functionId 功能ID
     * @param device     设备对象
     * @param checkLimit 是否检查功能限制
     * @return true表示该设备功能不可用，false表示可用
     */
    public static boolean isFunctionErrorInDevice(int functionId, InstancePhoneRes.InstancePhone device, boolean checkLimit) {
        // A missing device counts as unusable for every function.
        if (device == null) {
            return true;
        }
        // checkLimit only gates the isFunctionLimit term, and || stops at the first true check, so
        // later status lookups may be skipped.
        switch (functionId) {
            case 1:
                return isDeviceError(device) || (isFunctionLimit(1, device) && checkLimit);
            case 2:
                return isDeviceBeGrant(device) || (isFunctionLimit(2, device) && checkLimit);
            case 3:
                return isDeviceError(device)
                        || isDeviceBeGrant(device)
                        || isDeviceGranted(device)
                        || isDeviceExpire(device, 24 * 60 * 60)
                        || (isFunctionLimit(3, device) && checkLimit);
            case 4:
                //限制了就不能了
                return isDeviceError(device) || (isFunctionLimit(4, device) && checkLimit) || isDeviceBeGrant(device) || isDeviceExpire(device, 5 * 60);
            case 5:
                return isDeviceError(device) || (isFunctionLimit(5, device) && checkLimit);
            case 6:
                return isDeviceError(device) || (isFunctionLimit(6, device) && checkLimit);
            case 7:
                return isDeviceError(device) || isDeviceBeGrant(device) || isDeviceExpire(device, 5 * 60) || (isFunctionLimit(7, device) && checkLimit);
            case 8:
                return isDeviceError(device) || isDeviceBeGrant(device) || (isFunctionLimit(8, device) && checkLimit);
            case 9:
                return isDeviceError(device)
                        || (isFunctionLimit(9, device) && checkLimit)
                        || isDeviceBeGrant(device)
                        || (!isDeviceGranted(device) && isDeviceExpire(device, 24 * 60 * 60));
            case 10:
                // Uses isDeviceTransferring, maintain status 3 or 4 or no state, instead of the
                // broader isDeviceError.
                return isDeviceTransferring(device) || (isFunctionLimit(10, device) && checkLimit)
                        || isDeviceGranted(device)
                        || isDeviceBeGrant(device)
                        || isDeviceExpire(device, 24 * 60 * 60);
            case 11:
                return isDeviceError(device)
                        || (isFunctionLimit(11, device) && checkLimit)
                        || isDeviceGranted(device)
                        || isDeviceBeGrant(device)
                        || isDeviceExpire(device, 24 * 60 * 60);
            case 12:
                return isFunctionLimit(12, device) && checkLimit;
            case 13:
                return isDeviceError(device)
                        || (isFunctionLimit(13, device) && checkLimit)
                        || isDeviceGranted(device)
                        || isDeviceBeGrant(device)
                        || isDeviceExpire(device, Constant.getServerConfig("PHONE_CLONE_BY_EXPIRE_TIME_LIMIT", 7200));
            case 15:
                return isDeviceError(device) || (isFunctionLimit(15, device) && checkLimit);
            default:
                // Unknown ids reject every device, so filterInvalidDeviceByFunctionId would move
                // the whole list into filteredDevices.
                return true;
        }
    }

    /**
     * Checks the device's action-limit strings, case-insensitively, against a fixed pairing:
     * displace 10, grant 9, give 11, clone 13, mock_model 4; any other id gives false. The device
     * must be non-null.
     */
    public static boolean isFunctionLimit(int functionId, InstancePhoneRes.InstancePhone device) {
        String[] limit = device.getActionLimit();
        if (limit == null || limit.length == 0) {
            return false;
        }
        for (String s : limit) {
            if ("displace".equalsIgnoreCase(s) && functionId == 10) {
                return true;
            }
            if ("grant".equalsIgnoreCase(s) && functionId == 9) {
                return true;
            }
            if ("give".equalsIgnoreCase(s) && functionId == 11) {
                return true;
            }
            if ("clone".equalsIgnoreCase(s) && functionId == 13) {
                return true;
            }
            if ("mock_model".equalsIgnoreCase(s) && functionId == 4) {
                return true;
            }
        }
        return false;
    }


    /**
     * 检查设备是否被授权
     */
    public static boolean isDeviceBeGrant(InstancePhoneRes.InstancePhone device) {
        if (device == null) {
            return false;
        }
        String[] marks = device.getMarks();
        // With no marks, ownership 1 decides; once any mark exists, ownership is ignored and only
        // an exact, case-sensitive BE_GRANT counts, e.g. marks [TRIAL] with ownership 1 gives
        // false.
        if (marks == null || marks.length <= 0) {
            return device.getOwnership() == 1;
        } else {
            for (String s : marks) {
                if ("BE_GRANT".equals(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查设备是否已授权
     */
    public static boolean isDeviceGranted(InstancePhoneRes.InstancePhone device) {
        if (device == null) {
            return false;
        }
        String[] marks = device.getMarks();
        // Unlike isDeviceBeGrant there is no ownership fallback: only an exact GRANTED mark
        // counts.
        if (marks == null || marks.length <= 0) {
            return false;
        } else {
            for (String s : marks) {
                if ("GRANTED".equals(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查设备是否为试用设备
     */
    public static boolean isDeviceTrial(InstancePhoneRes.InstancePhone device) {
        if (device == null) {
            return false;
        }
        String[] marks = device.getMarks();
        // Same lookup for the exact TRIAL mark.
        if (marks == null || marks.length <= 0) {
            return false;
        } else {
            for (String s : marks) {
                if ("TRIAL".equals(s)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 检查设备是否离线
     */
    public static boolean isDeviceOffline(InstancePhoneRes.InstancePhone device) {
        // Each status check reads DeviceManager's state for the device's userPhoneId and treats
        // missing state as true; the device must be non-null. Here online status 1 means offline.
        PhoneStatusBean phoneStatus = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        return null == phoneStatus || phoneStatus.getOnlineStatus() == 1;
    }

    /**
     * 是否在变配
     */
    public static boolean isDeviceChanging(InstancePhoneRes.InstancePhone device) {
        PhoneStatusBean phoneStatus = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        // Maintain status 2, which getDeviceErrorMsg reports as replacing.
        return null == phoneStatus || phoneStatus.getMaintainStatus() == 2;
    }

    /***
     * 是否在传送云机数据
     */
    public static boolean isDeviceTransferring(InstancePhoneRes.InstancePhone device) {
        PhoneStatusBean phoneStatus = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        // Both 3 and 4 count, so a failed transfer, status 4, still reads as transferring.
        return null == phoneStatus
                || phoneStatus.getMaintainStatus() == 3
                || phoneStatus.getMaintainStatus() == 4;
    }

    /***
     * 云机克隆数据中
     */
    public static boolean isDeviceCloning(InstancePhoneRes.InstancePhone device) {
        PhoneStatusBean phoneStatus = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        // Statuses 5 and 6 both count, matching the shared cloningData message.
        return null == phoneStatus
                || phoneStatus.getMaintainStatus() == 5
                || phoneStatus.getMaintainStatus() == 6;
    }

    /**
     * 是否在维护
     */
    public static boolean isDeviceMaintaining(InstancePhoneRes.InstancePhone device) {
        PhoneStatusBean phoneStatus = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        // Maintain status 1 only.
        return null == phoneStatus || phoneStatus.getMaintainStatus() == 1;
    }

    /**
     * 是否异常
     */
    public static boolean isDeviceError(InstancePhoneRes.InstancePhone device) {
        PhoneStatusBean phoneStatus = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        // Healthy only when state exists and both statuses are 0; any other value, e.g. online 0
        // with maintain 3, is an error, so this is true whenever any check above is.
        return null == phoneStatus || (!(phoneStatus.getMaintainStatus() == 0) || !(phoneStatus.getOnlineStatus() == 0));
    }

    /***
     * 即将过期
     */
    public static boolean isDeviceExpire(InstancePhoneRes.InstancePhone device, int time) {
        // A null device never counts as expiring.
        if (device == null) {
            return false;
        }
        // Strictly below the window: with 300 given, 299 seconds left is true and 300 left is
        // false.
        return Util.getRemainTimeSecond(device.getExpireTime()) < time;
    }


    public static boolean isDeviceExpire(long expireTime) {
        // Takes a raw expire time and counts exactly zero remaining as expired, unlike the strict
        // comparison above.
        return Util.getRemainTimeSecond(expireTime) <= 0;
    }

    public static String getDeviceErrorMsg(InstancePhoneRes.InstancePhone device) {
        // 优先检查维护状态
        PhoneStatusBean phoneStatus = DeviceManager.getInstance().getDeviceState(device.getUserPhoneId());
        // Missing state is replaced by online 0 and maintain 100, which matches no branch below
        // and so ends at deviceOtherErrorTips.
        if (phoneStatus == null) {
            phoneStatus = new PhoneStatusBean();
            phoneStatus.setOnlineStatus(0);
            phoneStatus.setMaintainStatus(100);
        }
        int onlineStatus = phoneStatus.getOnlineStatus();
        int maintainStatus = phoneStatus.getMaintainStatus();
        // Maintenance codes are checked before online status, so a device that is both in
        // maintenance and offline reports the maintenance reason.
        if (maintainStatus == 1) {
            return App.getApplication().getString(R.string.deviceMaintainErrorTips);
        }
        if (maintainStatus == 2) {
            return App.getApplication().getString(R.string.deviceReplacing);
        }
        if (maintainStatus == 3) {
            return App.getApplication().getString(R.string.deviceTransferring);
        }
        if (maintainStatus == 4) {
            // 云机传输失败
            return App.getApplication().getString(R.string.deviceTransferFail);
        }
        if (maintainStatus == 5) {
            return App.getApplication().getString(R.string.cloningData);
        }
        if (maintainStatus == 6) {
            return App.getApplication().getString(R.string.cloningData);
        }

        // 最后检查在线状态
        if (onlineStatus == 1) {
            return App.getApplication().getString(R.string.deviceOffLineErrorTips);
        }

        // 其他异常情况
        if (onlineStatus == 0 && maintainStatus != 0) {
            return App.getApplication().getString(R.string.deviceOtherErrorTips);
        }
        return App.getApplication().getString(R.string.deviceOtherErrorTips);
    }

    /**
     * Joined with userPhoneId to give each device its own flag; a missing flag reads as true,
     * meaning the notice is still on.
     */
    private static final String EXPIRE_NOTICE_PREF_KEY = "expire_notice_";

    /**
     * 显示设备过期提示弹窗
     *
     * @return 是否显示了弹窗
     */
    public static boolean showDeviceExpireNoticeDialogIfNeeded(FragmentActivity activity, InstancePhoneRes.InstancePhone device, Runnable dismissAction) {
        if (device == null) {
            return false;
        }
        // Devices that isDeviceBeGrant accepts never get the notice.
        if (DeviceStatusUtil.isDeviceBeGrant(device)) {
            return false;
        }
        if (!PreferencesHelper.getInstance(activity).getBoolean(EXPIRE_NOTICE_PREF_KEY + device.getUserPhoneId(), true)) {
            return false;
        }
        // Shown only with less than DEVICE_EXPIRE_TIME, one day, remaining; with more left the
        // method returns false without a dialog.
        if (Util.getRemainTimeSecond(device.getExpireTime()) < DEVICE_EXPIRE_TIME) {
            // The left button only runs the caller's dismissAction; the right one opens renewal
            // for this device.
            new WholeFunctionDialog
                    .Builder(activity)
                    .setBgResource(R.mipmap.tk2_bg)
                    .setBgColor(activity.getColor(R.color.white))
                    .setIcon(R.mipmap.icon_wxts)
                    .setTitle(R.string.deviceExpiredTips)
                    .setMsg(R.string.openDeviceIsExpiredTips)
                    .setLeftText(R.string.payCancelText)
                    .setRightText(R.string.travelRenewal)
                    .setHasCheck(true)
                    .setCheckTip(R.string.expiredCheckedTips)
                    .setCheckRunnable(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Stores the inverse of the box: ticking it writes false, so later
                            // calls stop at the preference check; unticking before closing writes
                            // true again.
                            PreferencesHelper.getInstance(activity).saveBoolean(EXPIRE_NOTICE_PREF_KEY + device.getUserPhoneId(), !isChecked);
                        }
                    })
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .setLeftRunnable(dismissAction)
                    .setRightRunnable(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(activity, RenewSingleDeviceActivity.class);
                            // The renewal screen receives getPhoneNo under the key instanceNo, not
                            // userPhoneId.
                            intent.putExtra("instanceNo", device.getPhoneNo());
                            activity.startActivity(intent);
                        }
                    })
                    .show();
            // True as soon as the dialog is shown; the user's choice arrives later through the
            // callbacks.
            return true;
        }
        return false;
    }

    /**
     * 判断设备的某个功能是否受限，受限时弹出续费提示弹窗
     *
     * @param activity      当前页面
     * @param functionId    功能ID
     * @param device        设备对象
     * @param rightCallback 点击右侧按钮的回调
     * @return true表示受限，false表示不受限
     */
    public static boolean isFunctionLimitAndShowDialog(FragmentActivity activity, int functionId, InstancePhoneRes.InstancePhone device, Runnable rightCallback) {
        // Same action-limit matching as isFunctionLimit, repeated here; the device must be
        // non-null and a null or empty list returns false without a dialog.
        String[] limit = device.getActionLimit();
        if (limit == null || limit.length == 0) {
            return false;
        }
        boolean tryDevice = false;
        for (String s : limit) {
            if ("displace".equalsIgnoreCase(s) && functionId == 10) {
                tryDevice = true;
                break;
            }
            if ("grant".equalsIgnoreCase(s) && functionId == 9) {
                tryDevice = true;
                break;
            }
            if ("give".equalsIgnoreCase(s) && functionId == 11) {
                tryDevice = true;
                break;
            }
            if ("clone".equalsIgnoreCase(s) && functionId == 13) {
                tryDevice = true;
                break;
            }
            if ("mock_model".equalsIgnoreCase(s) && functionId == 4) {
                tryDevice = true;
                break;
            }
        }
        // Only the right button has an action, rightCallback; no runnable is set for the left
        // button.
        if (tryDevice) {
            new WholeFunctionDialog
                    .Builder(activity)
                    .setBgResource(R.mipmap.tk2_bg)
                    .setBgColor(activity.getColor(R.color.white))
                    .setIcon(R.mipmap.icon_wxts)
                    .setTitle(activity.getString(R.string.kindTip))
                    .setMsg(App.getApplication().getString(R.string.rechargeDeviceTips))
                    .setLeftText(activity.getString(R.string.thinkAgain))
                    .setRightText(R.string.travelRenewal)
                    .setCancelable(false)
                    .setCancelOutside(false)
                    .setRightRunnable(rightCallback)
                    .show();
        }
        // True whenever the function is limited, regardless of what the user later picks.
        return tryDevice;
    }
}
