package cache;

import com.smart.oem.client.bean.GroupListBean;
import com.smart.oem.client.bean.InstancePhoneRes.InstancePhone;
import com.smart.oem.client.manager.DeviceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * What the screens share about the phones: the group list (with the "all" row first) and the
 * phones by id.
 */
public class DeviceCache {

    private static final DeviceCache instance = new DeviceCache();

    private final ArrayList<GroupListBean.ListBean> groupList = new ArrayList<>();

    public static DeviceCache getInstance() {
        return instance;
    }

    public ArrayList<GroupListBean.ListBean> getGroupList() {
        return groupList;
    }

    /**
     * Keeps the groups and puts each loaded phone into its group.
     */
    public void setGroupList(List<GroupListBean.ListBean> list) {
        groupList.clear();
        groupList.addAll(list);
        for (InstancePhone phone : DeviceManager.getInstance().getAllDevice()) {
            GroupListBean.ListBean group = findGroup(phone.getGroupId());
            if (group != null) {
                group.getInstancePhones().add(phone);
            }
        }
    }

    public InstancePhone getDeviceByUserPhoneId(long userPhoneId) {
        return DeviceManager.getInstance().getDevice(userPhoneId);
    }

    public void clearDeviceByGroupId(int groupId, InstancePhone phone) {
        GroupListBean.ListBean group = findGroup(groupId);
        if (group != null) {
            group.getInstancePhones().remove(phone);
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
