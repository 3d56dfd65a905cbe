/*
 * The cloud tab's view model: it fetches from CloudPhoneApi, HomeApi and TransferApi and posts
 * each answer to a LiveData field. Phone pages and search results are converted from the SDK's OEM
 * types to the app's beans through a Gson round trip. loadStates then fetches their states into
 * DeviceManager before anything is posted. The list loads share listLoads and listLoading, so a
 * newer page-1 load or clearing the model makes older answers drop. The transfer part checks
 * phones, sends a verification code, performs the transfer and pages the history.
 */
package com.smart.oem.client.index;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.client.bean.ActivityResultBean;
import com.smart.oem.client.bean.BannerBean;
import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.bean.DeviceTransferHistoryBean;
import com.smart.oem.client.bean.IMHelpBean;
import com.smart.oem.client.bean.InstancePhoneRes;
import com.smart.oem.client.bean.InstancePhoneRes.InstancePhone;
import com.smart.oem.client.bean.PhoneStatusBean;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.StatementRes;
import com.smart.oem.client.common.LoadUrlActivity;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.sdk.plus.ui.oembean.InstancePhoneOemRes;
import com.smart.oem.sdk.plus.ui.oembean.PhoneStatusOemBean;
import com.smart.oem.sdk.plus.ui.oembean.ScreenShotOemRes;
import com.smart.oem.sdk.plus.ui.oembean.SecurityTokenBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.device.DeviceStatusUtil;
import cache.DeviceCache;
import connection.ConnectionManager;
import data.Repository;
import navigation.JumpHelper;
import phone.api.CloudPhoneApi;
import phone.api.HomeApi;
import phone.api.RequestBodies;
import phone.api.TransferApi;
import reactive.ApiObserver;

/**
 * The Cloud tab's model: loads the phones page by page with their states into DeviceManager,
 * searches, opens a phone through its security token, and loads groups, banners and grade icons.
 */
public class CloudViewModule extends BaseViewModelImpl {

    /**
     * Sent as a string with every list request, as the page number is.
     */
    public static final int PAGE_SIZE = 20;
    // 令牌有效期 s
    private static final long TOKEN_VALID_TIME = 3600;
    /**
     * One shared Gson converts between the SDK and app bean types by serializing and parsing
     * again.
     */
    private static final Gson GSON = new Gson();

    /**
     * Receives each applied page, or null when a page fails.
     */
    public MutableLiveData<InstancePhoneRes> instancePhoneData = new MutableLiveData<>();
    /**
     * Receives search results once their states are loaded, or null on failure.
     */
    public MutableLiveData<InstancePhoneRes> searchResult = new MutableLiveData<>();
    /**
     * The phones that getPhoneStatus finds in error.
     */
    public MutableLiveData<ArrayList<InstancePhone>> unableDeviceListData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<ScreenShotOemRes>> screenShotOemData = new MutableLiveData<>();
    public MutableLiveData<Integer> securityTokenCodeData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<GroupListBean.ListBean>> groupListData = new MutableLiveData<>();
    public MutableLiveData<List<BannerBean>> topBanners = new MutableLiveData<>();
    public MutableLiveData<List<BannerBean>> deviceBanners = new MutableLiveData<>();
    public MutableLiveData<ActivityResultBean> activityResData = new MutableLiveData<>();
    public MutableLiveData<String> moveInstancePhoneData = new MutableLiveData<>();
    // userPhoneId -> 最新截图地址
    public HashMap<Long, String> screenShotMapData = new HashMap<>();
    // 最近的到期时间 ms
    public long minTime = Long.MAX_VALUE;
    public int scrollIndex = -1;
    public int refreshDataCount;
    // page-1 loads and a clear make the list answers still on their way stale
    private int listLoads;
    /**
     * True from the start of a list request until its answer is applied or fails; while it is set,
     * load-more requests return at once.
     */
    private boolean listLoading;

    public CloudViewModule(@NonNull Application application, Repository repository) {
        super(application, repository);
    }

    @Override
    protected void onCleared() {
        // Any answer that captured the old count now fails load != listLoads and returns without
        // touching DeviceManager or LiveData.
        listLoads++;
    }

    /**
     * Looked up from the repository on every call rather than kept in a field.
     */
    private CloudPhoneApi api() {
        return repository.api(CloudPhoneApi.class);
    }

    private HomeApi homeApi() {
        return repository.api(HomeApi.class);
    }

    /**
     * Page 1 replaces DeviceManager's phones, later pages append; their states come first. Posts
     * null when the page fails. A later page waits for the load on its way.
     */
    public void getInstanceList(int pageNo, int groupId) {
        if (pageNo > 1 && listLoading) {
            return; // the answer on its way ends this load-more too
        }
        // Page 1 starts a new generation, so an earlier page-1 answer that arrives later is
        // ignored, while later pages join the current one: with listLoads at 3, a page-1 call
        // makes it 4, and once that load is applied a page-2 call carries 4 as well.
        int load = pageNo == 1 ? ++listLoads : listLoads;
        listLoading = true;
        api().getPhoneList(String.valueOf(pageNo), String.valueOf(PAGE_SIZE)).subscribe(new ApiObserver<InstancePhoneOemRes>() {
            @Override
            public void onSuccess(InstancePhoneOemRes data) {
                // The JSON round trip maps the SDK's InstancePhoneOemRes onto the app's
                // InstancePhoneRes by field name.
                InstancePhoneRes res = GSON.fromJson(GSON.toJson(data), InstancePhoneRes.class);
                loadStates(res.getList(), () -> {
                    // Checked after the states arrive, since a newer page 1 or onCleared may have
                    // come in the meantime.
                    if (load != listLoads) {
                        return;
                    }
                    // Cleared only for the current load, so a stale answer can't end the newer
                    // load's wait.
                    listLoading = false;
                    DeviceManager.getInstance().setDevices(res.getPageNo(), res.getList(), res.getTotal());
                    // Recomputed over every loaded phone, not just this page, counting only expiry
                    // times still ahead: at a current time of 1000, expiries of 500, 3000 and 2000
                    // give 2000; with none ahead it stays Long.MAX_VALUE.
                    minTime = Long.MAX_VALUE;
                    for (InstancePhone phone : DeviceManager.getInstance().getAllDevice()) {
                        if (phone.getExpireTime() > System.currentTimeMillis()) {
                            minTime = Math.min(minTime, phone.getExpireTime());
                        }
                    }
                    // Posted after DeviceManager and minTime are updated, so observers read the
                    // new state.
                    instancePhoneData.setValue(res);
                    // Groups are reloaded only after a first page is applied, never on load-more.
                    if (res.getPageNo() == 1) {
                        getDeviceGroupSimpleList();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                // A stale failure is dropped as well, without showing its message.
                if (load != listLoads) {
                    return;
                }
                // Cleared on failure too; otherwise load-more would stay blocked for good.
                listLoading = false;
                super.onFailure(code, msg);
                instancePhoneData.setValue(null);
            }
        });
    }

    /**
     * Phones whose name or number matches a keyword; the device API answers them in one page.
     */
    public void searchDevice(String[] keywords, int pageNo) {
        api().searchPhone(keywords).subscribe(new ApiObserver<InstancePhoneOemRes>() {
            @Override
            public void onSuccess(InstancePhoneOemRes data) {
                InstancePhoneRes res = GSON.fromJson(GSON.toJson(data), InstancePhoneRes.class);
                loadStates(res.getList(), () -> {
                    // Registered with DeviceManager before posting, so observers can look the
                    // found phones up by id.
                    DeviceManager.getInstance().addKnownDevices(res.getList());
                    searchResult.setValue(res);
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                // Unlike the list, search has no generation check, so every answer is posted.
                super.onFailure(code, msg);
                searchResult.setValue(null);
            }
        });
    }

    /**
     * Loads the states of the phones into DeviceManager, then runs next, also when that fails.
     */
    private void loadStates(List<InstancePhone> phones, Runnable next) {
        // Boxed Long[] as getPhoneStatus takes it; one request covers all the phones.
        Long[] ids = new Long[phones.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = phones.get(i).getUserPhoneId();
        }
        // With no phones no request is made and next runs at once, so an empty page still
        // completes.
        if (ids.length == 0) {
            next.run();
            return;
        }
        api().getPhoneStatus(ids).subscribe(new ApiObserver<ArrayList<PhoneStatusOemBean>>() {
            @Override
            public void onSuccess(ArrayList<PhoneStatusOemBean> data) {
                // The OEM state beans are converted through Gson to PhoneStatusBean before
                // DeviceManager stores them.
                DeviceManager.getInstance().setDeviceStates(GSON.fromJson(GSON.toJson(data), new TypeToken<ArrayList<PhoneStatusBean>>() {
                }.getType()));
                next.run();
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // next runs anyway, so the list or search is still posted when the states fail.
                next.run();
            }
        });
    }

    /**
     * Refreshes the states and posts the phones of the group (-1 all) that are now in error.
     */
    public void getPhoneStatus(Long[] userPhoneIds, int groupId) {
        ArrayList<InstancePhone> phones = new ArrayList<>();
        for (Long id : userPhoneIds) {
            phones.add(DeviceManager.getInstance().getDevice(id));
        }
        // States are fetched for every given phone; the group filter applies only to what is
        // posted.
        loadStates(phones, () -> {
            ArrayList<InstancePhone> unable = new ArrayList<>();
            for (InstancePhone phone : phones) {
                // A groupId below zero takes every group; groupId 4 keeps only the error phones
                // whose group id is 4.
                if ((groupId < 0 || phone.getGroupId() == groupId) && DeviceStatusUtil.isDeviceError(phone)) {
                    unable.add(phone);
                }
            }
            unableDeviceListData.setValue(unable);
        });
    }

    /**
     * Asks for fresh screenshots; the phones get their new addresses.
     */
    public void getScreenshotInstanceOem(Long[] userPhoneIds) {
        api().getScreenshotInstanceOem(userPhoneIds, "png").subscribe(new ApiObserver<ArrayList<ScreenShotOemRes>>() {
            @Override
            public void onSuccess(ArrayList<ScreenShotOemRes> data) {
                // Each shot updates screenShotMapData, and the phone held by DeviceManager when it
                // knows the id.
                for (ScreenShotOemRes shot : data) {
                    InstancePhone phone = DeviceManager.getInstance().getDevice(shot.userPhoneId);
                    if (phone != null) {
                        phone.setScreenShotUrl(shot.url);
                        phone.setScreenShotgettTs(0);
                    }
                    screenShotMapData.put(shot.userPhoneId, shot.url);
                }
                // The raw answer is posted after the phones and the map are updated.
                screenShotOemData.setValue(data);
            }
        });
    }

    /**
     * Gets the phone's security token and opens its remote screen; a refused token's code goes
     * to securityTokenCodeData.
     */
    public void getSecurityToken(FragmentActivity activity, long userPhoneId, InstancePhone phone, int screenWidth, int screenHeight) {
        // 3600 seconds is one hour.
        api().getSecurityToken(userPhoneId, TOKEN_VALID_TIME).subscribe(new ApiObserver<SecurityTokenBean>() {
            @Override
            public void onSuccess(SecurityTokenBean data) {
                // On success ConnectionManager starts the remote session with the fresh token;
                // nothing is posted.
                ConnectionManager.getInstance().start(activity, userPhoneId, phone.getPhoneName(), data.token);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // Only the numeric code is posted, after super.onFailure handles the message.
                securityTokenCodeData.setValue(code);
            }
        });
    }

    /**
     * The groups with the "all" row (id -1) first, also kept in DeviceCache.
     */
    public void getDeviceGroupSimpleList() {
        homeApi().getGroupSimpleList().subscribe(new ApiObserver<ArrayList<GroupListBean.ListBean>>() {
            @Override
            public void onSuccess(ArrayList<GroupListBean.ListBean> data) {
                // The server's list is changed in place, with the all-devices row at index 0, then
                // cached and posted.
                data.add(0, new GroupListBean.ListBean(-1, getApplication().getString(R.string.allDevice)));
                DeviceCache.getInstance().setGroupList(data);
                groupListData.setValue(data);
            }
        });
    }

    public void getGradeIconList() {
        homeApi().getGradeIconList().subscribe(new ApiObserver<HashMap<Long, String>>() {
            @Override
            public void onSuccess(HashMap<Long, String> data) {
                // Grade icons are kept in DeviceManager keyed by a Long id; nothing is posted.
                DeviceManager.getInstance().setGradeIcons(data);
            }
        });
    }

    /**
     * "device" banners go to topBanners, the others (the ads among the phones) to
     * deviceBanners; a failure posts null.
     */
    public void getBannerList(String position) {
        // Chosen before the request, so the answer always goes to the LiveData for the position
        // asked for.
        MutableLiveData<List<BannerBean>> target = "device".equals(position) ? topBanners : deviceBanners;
        homeApi().getBannerList(position).subscribe(new ApiObserver<ArrayList<BannerBean>>() {
            @Override
            public void onSuccess(ArrayList<BannerBean> data) {
                target.setValue(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                // super.onFailure isn't called here, unlike the other failures in this class;
                // observers just get null.
                target.setValue(null);
            }
        });
    }

    /**
     * Opens the ad's link: linkType "0" an in-app route, "1" a web page.
     */
    public void advertiseClick(FragmentActivity activity, BannerBean bannerBean) {
        // Any other link type does nothing.
        if ("0".equals(bannerBean.getLinkType())) {
            JumpHelper.jump(activity, bannerBean.getLinkPath());
        } else if ("1".equals(bannerBean.getLinkType())) {
            activity.startActivity(new Intent(activity, LoadUrlActivity.class)
                    .putExtra(LoadUrlActivity.PARAM_URL, bannerBean.getLinkPath())
                    .putExtra(LoadUrlActivity.PARAM_TITLE, bannerBean.getTitle()));
        }
    }

    /**
     * Loads the user's profile; a promotion result it carries goes to activityResData.
     */
    public void getUserData() {
        homeApi().getUserData().subscribe(new ApiObserver<JsonObject>() {
            @Override
            public void onSuccess(JsonObject data) {
                // Only an object-valued activityResult is parsed; an absent or non-object value
                // leaves activityResData unchanged.
                if (data.has("activityResult") && data.get("activityResult").isJsonObject()) {
                    activityResData.setValue(GSON.fromJson(data.get("activityResult"), ActivityResultBean.class));
                }
            }
        });
    }

    // ---- 设备转移 ----
    public MutableLiveData<IMHelpBean> iMHelpBeanData = new MutableLiveData<>();
    public MutableLiveData<StatementNameRes> grantAgreementData = new MutableLiveData<>();
    public MutableLiveData<StatementRes> statementResData = new MutableLiveData<>();
    public MutableLiveData<Boolean> deviceTransferCheckResult = new MutableLiveData<>();
    public MutableLiveData<Integer> codeData = new MutableLiveData<>();
    public MutableLiveData<String> deviceTransferResult = new MutableLiveData<>();
    public MutableLiveData<DeviceTransferHistoryBean> deviceTransferHistoryResult = new MutableLiveData<>();
    // The type (1 sent, 2 received) that the last posted history result was asked for.
    public int deviceTransferHistoryType;

    private TransferApi transferApi() {
        return repository.api(TransferApi.class);
    }

    public void getCustomerService() {
        transferApi().getCustomerService().subscribe(new ApiObserver<IMHelpBean>() {
            @Override
            public void onSuccess(IMHelpBean data) {
                // Posted as it is; a failure posts nothing.
                iMHelpBeanData.setValue(data);
            }
        });
    }

    public void getGrantNameList(String[] codes) {
        transferApi().getStatementNameList(codes).subscribe(new ApiObserver<ArrayList<StatementNameRes>>() {
            @Override
            public void onSuccess(ArrayList<StatementNameRes> data) {
                // Only the first statement name is posted; an empty answer posts nothing.
                if (!data.isEmpty()) {
                    grantAgreementData.setValue(data.get(0));
                }
            }
        });
    }

    public void getStatementContent(String agreementId, String companyCopyright, String appName) {
        transferApi().getStatementContent(agreementId, companyCopyright, appName).subscribe(new ApiObserver<StatementRes>() {
            @Override
            public void onSuccess(StatementRes data) {
                statementResData.setValue(data);
            }
        });
    }

    /**
     * Posts true when every phone may be transferred, else false (the refusal says why).
     */
    public void deviceTransferCheck(ArrayList<Long> userPhoneIds) {
        // Converted to Long[] for the request; an empty list sends an empty array.
        transferApi().deviceTransferCheck(userPhoneIds.toArray(new Long[0])).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // A null answer is posted as null, not false.
                deviceTransferCheckResult.setValue(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // A refused check posts false after super.onFailure handles the message, the same
                // as a false answer.
                deviceTransferCheckResult.setValue(false);
            }
        });
    }

    /**
     * Posts the type once the code is sent, 0 when it is refused.
     */
    public void getVerifyCode(int type) {
        transferApi().sendVerifyCode(type).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Posts the requested type rather than the Boolean answer, so even a false answer
                // counts as sent.
                codeData.setValue(type);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                codeData.setValue(0);
            }
        });
    }

    public void deviceTransfer(String receiveNo, ArrayList<Long> userPhoneIds, String verifyCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("receiveNo", receiveNo);
        // The ArrayList goes into the JSON map directly, alongside the receiving number and the
        // code.
        map.put("userPhoneIds", userPhoneIds);
        map.put("code", verifyCode);
        transferApi().deviceTransfer(RequestBodies.getJsonRequestBodyByMap(map)).subscribe(new ApiObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // Only success posts; a failed transfer leaves deviceTransferResult unchanged.
                deviceTransferResult.setValue(data);
            }
        });
    }

    /**
     * type 1 sent, 2 received (noted in deviceTransferHistoryType); posts null when the page fails.
     */
    public void getDeviceTransferHistory(int type, int page, int size) {
        // page and size are passed straight to the request.
        transferApi().getDeviceTransferHistory(type, page, size).subscribe(new ApiObserver<DeviceTransferHistoryBean>() {
            @Override
            public void onSuccess(DeviceTransferHistoryBean data) {
                // Set before posting, so an observer reading deviceTransferHistoryType sees the
                // type of this answer and not that of a later request.
                deviceTransferHistoryType = type;
                deviceTransferHistoryResult.setValue(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // Failure records the type as well, so the null can be tied to the list it was
                // meant for.
                deviceTransferHistoryType = type;
                deviceTransferHistoryResult.setValue(null);
            }
        });
    }
}
