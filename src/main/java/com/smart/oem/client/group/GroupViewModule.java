/*
 * A view model that sends group requests through the repository's HomeApi, GroupApi and
 * CloudPhoneApi services and posts each answer to its own LiveData. Create posts only on success.
 * Rename, delete, move and the batch functions share subscribe, which posts true, or false for a
 * false or null answer and on failure. The group list gets an all-devices row at the front and is
 * mirrored into DeviceCache.
 */
package com.smart.oem.client.group;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.lyskj.yayajing.cp.R;
import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.basemodule.base.BaseViewModelImpl;
import com.smart.oem.client.bean.GroupListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cache.DeviceCache;
import data.Repository;
import phone.api.CloudPhoneApi;
import phone.api.GroupApi;
import phone.api.HomeApi;
import phone.api.RequestBodies;
import reactive.ApiObservable;
import reactive.ApiObserver;

/**
 * Device groups: list, create, rename, delete, move phones into a group, and the batch functions
 * of the operation screen.
 */
public class GroupViewModule extends BaseViewModelImpl {
    /**
     * Raw ArrayList that holds GroupListBean.ListBean rows, with the all-devices row at index 0.
     */
    public MutableLiveData<ArrayList> groupListData = new MutableLiveData<>();
    /**
     * Posted only with true; a failed create leaves it unchanged.
     */
    public MutableLiveData<Boolean> createData = new MutableLiveData<>();
    public MutableLiveData<Boolean> updateData = new MutableLiveData<>();
    public MutableLiveData<Boolean> deleteData = new MutableLiveData<>();
    public MutableLiveData<Boolean> setGroupData = new MutableLiveData<>();
    public MutableLiveData<Boolean> batchData = new MutableLiveData<>();

    public GroupViewModule(@NonNull Application application, Repository repository) {
        super(application, repository);
    }

    /**
     * Also refreshes DeviceCache's groups, which the drawer reloads from.
     */
    public void getDeviceGroupSimpleList() {
        repository.api(HomeApi.class).getGroupSimpleList().subscribe(new ApiObserver<ArrayList<GroupListBean.ListBean>>() {
            @Override
            public void onSuccess(ArrayList<GroupListBean.ListBean> data) {
                // Id -1 is the all-devices row, inserted at index 0 so it is always first; the
                // server's list is changed in place before it is cached and posted.
                data.add(0, new GroupListBean.ListBean(-1, getApplication().getString(R.string.allDevice)));
                DeviceCache.getInstance().setGroupList(data);
                groupListData.setValue(data);
            }
        });
    }

    public void getDeviceGroupCreate(long parentId, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);
        map.put("groupName", name);
        // The new group's id in the answer goes unused; observers only learn that the create
        // worked.
        repository.api(GroupApi.class).groupCreate(RequestBodies.getJsonRequestBodyByMap(map)).subscribe(new ApiObserver<Long>() {
            @Override
            public void onSuccess(Long data) {
                createData.setValue(true);
            }
        });
    }

    public void getDeviceGroupUpdate(int groupId, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", groupId);
        map.put("groupName", name);
        subscribe(repository.api(GroupApi.class).groupUpdate(RequestBodies.getJsonRequestBodyByMap(map)), updateData);
    }

    public void getDeviceGroupDelete(int groupId) {
        subscribe(repository.api(GroupApi.class).groupDelete(groupId), deleteData);
    }

    /**
     * One request moves every listed phone into the same target group.
     */
    public void setPhoneSetGroup(long[] userPhoneIds, int groupId) {
        Map<String, Object> map = new HashMap<>();
        map.put("userPhoneIds", userPhoneIds);
        map.put("groupId", groupId);
        subscribe(repository.api(GroupApi.class).phoneSetGroup(RequestBodies.getJsonRequestBodyByMap(map)), setGroupData);
    }

    /**
     * functionId 6 reboots, 7 resets the phones.
     */
    public void batchFunction(int functionId, Long[] userPhoneIds) {
        CloudPhoneApi api = repository.api(CloudPhoneApi.class);
        // Any id other than 6 resets; 7 is the only other value the operation screen passes.
        subscribe(functionId == 6 ? api.phoneRebootOem(userPhoneIds) : api.phoneResetOem(userPhoneIds), batchData);
    }

    /**
     * Posts the answer, or false on failure (after its message is shown).
     */
    private void subscribe(ApiObservable<BaseResponse<Boolean>> call, MutableLiveData<Boolean> result) {
        call.subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // Boolean.TRUE.equals turns a null answer into false instead of failing on
                // unboxing.
                result.setValue(Boolean.TRUE.equals(data));
            }

            @Override
            public void onFailure(int code, String msg) {
                // Posting false on failure means observers always get an answer, even when success
                // never comes.
                super.onFailure(code, msg);
                result.setValue(false);
            }
        });
    }
}
