/*
 * Each method builds a request from a map, sends it through the repository's AccountApi or
 * MineApi, and reports through a MutableLiveData field that screens observe. getClientNoSecureData
 * and getStatementNameList also write into AppConfig and Constant. Both login paths share loginMap
 * and login, which store the token and the account before announcing success. Results are posted
 * with setValue, which LiveData allows only on the main thread.
 */
package com.smart.oem.client.vm;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.client.Constant;
import com.smart.oem.client.account.AccountManageModel;
import com.smart.oem.client.bean.LoginDeviceBean;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.StatementRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.device.Base64Codec;
import config.AppConfig;
import data.Repository;
import phone.api.AccountApi;
import phone.api.MineApi;
import phone.api.RequestBodies;
import reactive.ApiObservable;
import reactive.ApiObserver;
import util.ToastUtils;

/**
 * Login by SMS code or password, password reset, the statements and the tenant of this client.
 */
public class LoginViewModule extends BaseViewModelImpl {
    /** The bizType whose code was sent, or -1 when refused. */
    public MutableLiveData<Integer> codeData = new MutableLiveData<>();
    /** "true" after a login, else the refusal's message. */
    public MutableLiveData<String> loginSucData = new MutableLiveData<>();
    public MutableLiveData<Boolean> forgotPasswdData = new MutableLiveData<>();
    /** The statements, once loaded (or kept as they were when loading failed). */
    public MutableLiveData<StatementNameRes[]> statementNameData = new MutableLiveData<>();
    /**
     * Set with the statement from getStatement; a failure posts nothing.
     */
    public MutableLiveData<StatementRes> statementData = new MutableLiveData<>();

    public LoginViewModule(@NonNull Application application, Repository repository) {
        super(application, repository);
    }

    /**
     * Looks the API up from the repository on every call instead of caching it.
     */
    private AccountApi api() {
        return repository.api(AccountApi.class);
    }

    public void getCode(String mobile, int bizType) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // The key "scene" carries bizType, which codeData echoes back so the observer knows which
        // flow the code was sent for.
        map.put("scene", bizType);
        api().sendSmsCode(RequestBodies.getJsonRequestBodyByMap(map)).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                codeData.setValue(bizType);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // -1 is posted for any refusal, after the base observer's own failure handling.
                codeData.setValue(-1);
            }
        });
    }

    public void verifyCodeLogin(String mobile, String code) {
        Map<String, Object> map = loginMap(mobile);
        map.put("code", code);
        // Passing a null password makes login save the account without one.
        login(api().smsLogin(RequestBodies.getJsonRequestBodyByMap(map)), mobile, null);
    }

    public void loginPwd(String mobile, String pwd) {
        Map<String, Object> map = loginMap(mobile);
        map.put("password", pwd);
        login(api().login(RequestBodies.getJsonRequestBodyByMap(map)), mobile, pwd);
    }

    private Map<String, Object> loginMap(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        // Both logins send the same device fields: the id from ToastUtils.getAndroidUid and the
        // Build.MODEL name.
        map.put("imei", ToastUtils.getAndroidUid());
        map.put("deviceName", Build.MODEL);
        return map;
    }

    /** Stores the token and saves the account (pwd null after a code login). */
    private void login(ApiObservable<BaseResponse<String>> call, String mobile, String pwd) {
        call.subscribe(new ApiObserver<String>() {
            @Override
            public void onSuccess(String token) {
                // The token is saved before loginSucData changes, so an observer reacting to
                // "true" already finds it in AppConfig.
                AppConfig.saveToken(token);
                // A failure to save the account is only printed; the login still counts as
                // successful.
                try {
                    AccountManageModel.add(mobile, pwd == null ? null : Base64Codec.encode(pwd));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loginSucData.setValue("true");
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // Observers tell the outcome apart only by comparing the value with "true".
                loginSucData.setValue(msg);
            }
        });
    }

    public void getClientNoSecureData() {
        // Overwrites AppConfig.tenantId when the answer arrives. No LiveData is posted, and a
        // failure keeps the old value.
        api().getClientNoSecureData(AppConfig.clientNo).subscribe(new ApiObserver<String>() {
            @Override
            public void onSuccess(String tenantId) {
                AppConfig.tenantId = tenantId;
            }
        });
    }

    /** forgotPasswdData gets true once the password is reset; a refusal only shows its message. */
    public void forgotPasswd(String phone, String code, String newPwd) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("code", code);
        map.put("password", newPwd);
        api().resetPassword(RequestBodies.getJsonRequestBodyByMap(map)).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                forgotPasswdData.setValue(true);
            }
        });
    }

    /** Fills Constant.STATEMENT_NAME_LIST, which the login screen reads when it opens. */
    public void getStatementNameList() {
        api().getStatementNameList().subscribe(new ApiObserver<StatementNameRes[]>() {
            @Override
            public void onSuccess(StatementNameRes[] data) {
                // A null answer keeps the list already in Constant. Both branches post the list,
                // so the observer hears back once per call.
                if (data != null) Constant.STATEMENT_NAME_LIST = data;
                statementNameData.setValue(Constant.STATEMENT_NAME_LIST);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                statementNameData.setValue(Constant.STATEMENT_NAME_LIST);
            }
        });
    }

    public void getStatement(String agreementId) {
        api().getStatement(agreementId).subscribe(new ApiObserver<StatementRes>() {
            @Override
            public void onSuccess(StatementRes data) {
                statementData.setValue(data);
            }
        });
    }

    // Login devices (LoginDeviceManagerActivity)
    public MutableLiveData<ArrayList<LoginDeviceBean>> loginDeviceListData = new MutableLiveData<>();
    /**
     * Posts false on failure rather than nothing, so the observer hears every outcome.
     */
    public MutableLiveData<Boolean> loginDeviceDeleteData = new MutableLiveData<>();

    /** Posts the account's login devices, or null on failure. */
    public void loginDeviceList() {
        repository.api(MineApi.class).getLoginDeviceList().subscribe(new ApiObserver<ArrayList<LoginDeviceBean>>() {
            @Override
            public void onSuccess(ArrayList<LoginDeviceBean> data) {
                // Observers receive null both on failure and when the server returns no list.
                loginDeviceListData.setValue(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                loginDeviceListData.setValue(null);
            }
        });
    }

    /** Posts whether the device was deleted. */
    public void deleteLoginDevice(long id) {
        repository.api(MineApi.class).deleteLoginDevice(id).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                loginDeviceDeleteData.setValue(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                loginDeviceDeleteData.setValue(false);
            }
        });
    }
}
