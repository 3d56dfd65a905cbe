/*
 * A process-wide cache of the group list. setGroupList fills it, and then the groups are edited in
 * place as phones are added to or removed from them. Filling the groups needs an async load of all
 * phones, and a counter drops late answers from older loads. Single phones are looked up through
 * DeviceManager, not through the groups.
 */
package cache;

import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.bean.InstancePhoneRes.InstancePhone;
import com.smart.oem.client.manager.DeviceManager;
import com.smart.oem.client.view.ChooseDeviceDialog;
import com.smart.oem.sdk.plus.ui.oembean.InstancePhoneOemRes;

import java.util.ArrayList;
import java.util.List;

import reactive.ApiObserver;

/**
 * What the screens share about the phones: the group list (with the "all" row first) and the
 * phones by id.
 */
public class DeviceCache {

    private static final DeviceCache instance = new DeviceCache();

    /**
     * The same list object is kept for the life of the app. getGroupList hands it out, so callers
     * see later changes and must not expect a copy.
     */
    private final ArrayList<GroupListBean.ListBean> groupList = new ArrayList<>();
    private int groupLoads;

    public static DeviceCache getInstance() {
        return instance;
    }

    public ArrayList<GroupListBean.ListBean> getGroupList() {
        return groupList;
    }

    /**
     * Keeps the groups, then puts each of the user's phones into its group: all of them, not only
     * the pages that the home list has loaded.
     */
    public void setGroupList(List<GroupListBean.ListBean> list) {
        groupList.clear();
        groupList.addAll(list);
        // Example: two quick calls take load numbers 1 and 2. If the answer for load 1 arrives
        // after the second call, groupLoads is 2, so that answer is dropped.
        int load = ++groupLoads;
        // Only onSuccess is overridden, so after a failed load the groups keep whatever phones
        // they came with.
        ChooseDeviceDialog.loadPhones(new ApiObserver<InstancePhoneOemRes>() {
            @Override
            public void onSuccess(InstancePhoneOemRes data) {
                if (load != groupLoads) {
                    return; // newer groups are filled by their own load
                }
                for (InstancePhone phone : ChooseDeviceDialog.toPhones(data)) {
                    // Phones whose group id matches no group are skipped. Phones are added to the
                    // list that each group bean already holds, and phoneCnt is not changed here.
                    GroupListBean.ListBean group = findGroup(phone.getGroupId());
                    if (group != null) {
                        group.getInstancePhones().add(phone);
                    }
                }
            }
        });
    }

    public InstancePhone getDeviceByUserPhoneId(long userPhoneId) {
        return DeviceManager.getInstance().getDevice(userPhoneId);
    }

    public void clearDeviceByGroupId(int groupId, InstancePhone phone) {
        GroupListBean.ListBean group = findGroup(groupId);
        if (group != null) {
            // the group may hold another copy of the phone (from the load of all phones)
            group.getInstancePhones().removeIf(p -> p.getUserPhoneId() == phone.getUserPhoneId());
            group.setPhoneCnt(group.getPhoneCnt() - 1);
        }
    }

    public void addGroupDevice(InstancePhone phone) {
        GroupListBean.ListBean group = findGroup(phone.getGroupId());
        if (group != null) {
            group.getInstancePhones().add(phone);
            group.setPhoneCnt(group.getPhoneCnt() + 1);
        }
    }

    /**
     * This cache keeps no selection flags: choosing happens on the screens' own lists.
     */
    public void clearChooseStatus() {
    }

    private GroupListBean.ListBean findGroup(int groupId) {
        for (GroupListBean.ListBean group : groupList) {
            if (group.getId() == groupId) {
                return group;
            }
        }
        return null;
    }
}
