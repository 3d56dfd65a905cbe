/*
 * Keeps, in one process-wide instance, the user's phones and what the app learns about them:
 * per-phone state, screenshot bitmaps and grade icon URLs, keyed by user phone id or grade id.
 * Grouping and counting read the paged list in devices. knownDevices keeps every phone ever added,
 * so lookups by id still work after a page-1 reload or for phones found outside the list.
 */
package com.smart.oem.client.manager;

import android.graphics.Bitmap;

import com.smart.oem.client.bean.DeviceViewBean;
import com.smart.oem.client.bean.InstancePhoneRes.InstancePhone;
import com.smart.oem.client.bean.PhoneStatusBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's phones as loaded page by page, with their states, screenshots and grade icons. The
 * expiry timer and the screenshot loads use it from other threads, so it holds thread-safe
 * collections.
 */
public class DeviceManager {

    /**
     * Created eagerly with the class, so getInstance never returns null.
     */
    private static final DeviceManager instance = new DeviceManager();

    private final List<InstancePhone> devices = new CopyOnWriteArrayList<>();
    // every phone seen, from the list or a search
    private final Map<Long, InstancePhone> knownDevices = new ConcurrentHashMap<>();
    private final Map<Long, PhoneStatusBean> deviceStates = new ConcurrentHashMap<>();
    private final Map<Long, Bitmap> bitmaps = new ConcurrentHashMap<>();
    private final Map<Long, String> gradeIcons = new ConcurrentHashMap<>();
    /**
     * Server-side count of all phones, which can exceed devices.size() while pages remain
     * unloaded.
     */
    private int total;

    public static DeviceManager getInstance() {
        return instance;
    }

    /**
     * Page 1 replaces the phones, later pages append; total is the server's count of all phones.
     */
    public void setDevices(int pageNo, List<InstancePhone> list, int total) {
        if (pageNo == 1) {
            // knownDevices is not cleared here, so phones dropped by a reload remain findable
            // through getDevice.
            devices.clear();
        }
        devices.addAll(list);
        addKnownDevices(list);
        this.total = total;
    }

    public void addKnownDevices(List<InstancePhone> list) {
        for (InstancePhone phone : list) {
            knownDevices.put(phone.getUserPhoneId(), phone);
        }
    }

    public InstancePhone getDevice(long userPhoneId) {
        return knownDevices.get(userPhoneId);
    }

    /**
     * The phones of a group as tiles; -1 is all phones.
     */
    public ArrayList<DeviceViewBean> getListByGroupViewBean(int groupId) {
        ArrayList<DeviceViewBean> list = new ArrayList<>();
        for (InstancePhone phone : devices) {
            // Any negative groupId matches all phones. groupId 3 keeps only phones whose group is
            // 3.
            if (groupId < 0 || phone.getGroupId() == groupId) {
                list.add(new DeviceViewBean(phone));
            }
        }
        return list;
    }

    public ArrayList<InstancePhone> getListByGroup() {
        // A snapshot copy, unlike getAllDevice, which hands out the live list.
        return new ArrayList<>(devices);
    }

    public List<InstancePhone> getAllDevice() {
        return devices;
    }

    public int userAllDeviceCount() {
        return total;
    }

    public void setDeviceStates(List<PhoneStatusBean> states) {
        // Merges by id, so phones missing from states keep their earlier state.
        for (PhoneStatusBean state : states) {
            deviceStates.put(state.getUserPhoneId(), state);
        }
    }

    public PhoneStatusBean getDeviceState(long userPhoneId) {
        return deviceStates.get(userPhoneId);
    }

    public void setBitMapData(long userPhoneId, Bitmap bitmap) {
        bitmaps.put(userPhoneId, bitmap);
    }

    public Bitmap getBitMapByPhoneNo(long userPhoneId) {
        return bitmaps.get(userPhoneId);
    }

    public void clearBitMapData() {
        bitmaps.clear();
    }

    public void setGradeIcons(Map<Long, String> icons) {
        // Also merges, so icons for grades absent from the new map stay.
        gradeIcons.putAll(icons);
    }

    public String getGradeIconUrlById(long gradeId) {
        return gradeIcons.get(gradeId);
    }
}
