/*
 * Wraps each template call of TransferApi in a method that fires the request and publishes the
 * answer to its own LiveData field, which the screens observe. Most Boolean calls share post,
 * which sets a value only on success, so a failed request leaves its field unchanged.
 * getTemplateList is the exception and posts null on failure. Request bodies are built as JSON
 * from HashMaps through RequestBodies; the other calls pass ids directly.
 */
package com.smart.oem.client.clone;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.client.bean.StatementNameRes;
import com.smart.oem.client.bean.StatementRes;
import com.smart.oem.client.bean.TemplateListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import data.Repository;
import phone.api.RequestBodies;
import phone.api.TransferApi;
import reactive.ApiObservable;
import reactive.ApiObserver;

/**
 * Clone templates: the list, create, rename, renew, delete, retry, rebuild, cloning onto phones,
 * and the template rule statement.
 */
public class DeviceCloneViewModel extends BaseViewModelImpl {
    /**
     * One LiveData per operation, so an observer reacts only to the call it started; values are
     * set with setValue, which LiveData allows only on the main thread.
     */
    public MutableLiveData<TemplateListBean> getTemplateListResult = new MutableLiveData<>();
    /**
     * Receives the created template's id as text.
     */
    public MutableLiveData<String> templateOperationResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> templateRenameResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> templateRenewResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> templateDeleteResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> templateRetryResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> templateReloadResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> templateCloneResult = new MutableLiveData<>();
    public MutableLiveData<StatementNameRes> grantAgreementData = new MutableLiveData<>();
    public MutableLiveData<StatementRes> statementResData = new MutableLiveData<>();

    public DeviceCloneViewModel(@NonNull Application application, Repository repository) {
        super(application, repository);
    }

    /**
     * Looks the API up from the repository on every call rather than caching it.
     */
    private TransferApi api() {
        return repository.api(TransferApi.class);
    }

    /**
     * Posts null when the page fails.
     */
    public void getTemplateList(int page, int size) {
        // Observers must treat null as a failed page, because onFailure posts it after the default
        // handling.
        api().getTemplateList(page, size).subscribe(new ApiObserver<TemplateListBean>() {
            @Override
            public void onSuccess(TemplateListBean data) {
                getTemplateListResult.setValue(data);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                getTemplateListResult.setValue(null);
            }
        });
    }

    public void templateCreate(long userPhoneId, String name, String op) {
        Map<String, Object> map = new HashMap<>();
        map.put("userPhoneId", userPhoneId);
        map.put("templateName", name);
        // op is sent as given, with no check here.
        map.put("op", op);
        api().templateCreate(RequestBodies.getJsonRequestBodyByMap(map)).subscribe(new ApiObserver<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                // String.valueOf turns a null answer into the text "null", not a null value.
                templateOperationResult.setValue(String.valueOf(data));
            }
        });
    }

    public void templateRename(int id, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("templateName", name);
        post(api().templateRename(RequestBodies.getJsonRequestBodyByMap(map)), templateRenameResult);
    }

    /**
     * Renew, delete, retry and reload each send only the template id and report to their own
     * field.
     */
    public void templateRenew(int id) {
        post(api().templateRenew(id), templateRenewResult);
    }

    public void templateDelete(int id) {
        post(api().templateDelete(id), templateDeleteResult);
    }

    public void templateRetry(int id) {
        post(api().templateRetry(id), templateRetryResult);
    }

    public void templateReload(int id) {
        post(api().templateReload(id), templateReloadResult);
    }

    /**
     * Clones the template onto the phones; they show cloning until it is done.
     */
    public void templateClone(int templateId, ArrayList<Long> userPhoneIds) {
        Map<String, Object> map = new HashMap<>();
        map.put("templateId", templateId);
        // The id list goes into the body as is, in the order chosen.
        map.put("userPhoneIds", userPhoneIds);
        post(api().templateClone(RequestBodies.getJsonRequestBodyByMap(map)), templateCloneResult);
    }

    public void getGrantNameList(String[] codes) {
        api().getStatementNameList(codes).subscribe(new ApiObserver<ArrayList<StatementNameRes>>() {
            @Override
            public void onSuccess(ArrayList<StatementNameRes> data) {
                // Only the first statement is used; an empty reply sets nothing, so the rule stays
                // blank.
                if (!data.isEmpty()) {
                    grantAgreementData.setValue(data.get(0));
                }
            }
        });
    }

    public void getStatementContent(String agreementId, String companyCopyright, String appName) {
        api().getStatementContent(agreementId, companyCopyright, appName).subscribe(new ApiObserver<StatementRes>() {
            @Override
            public void onSuccess(StatementRes data) {
                statementResData.setValue(data);
            }
        });
    }

    /**
     * A success posts its answer; a refusal only shows its message.
     */
    private void post(ApiObservable<BaseResponse<Boolean>> call, MutableLiveData<Boolean> target) {
        // Posts the server's Boolean as given, so observers also receive false answers and must
        // check the value.
        call.subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                target.setValue(data);
            }
        });
    }
}
