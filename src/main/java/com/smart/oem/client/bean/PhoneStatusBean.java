/*
 * Holds one phone's online, maintenance and root state as ints, keyed by userPhoneId.
 */
package com.smart.oem.client.bean;

/**
 * A phone's state: onlineStatus 0 online, 1 offline; maintainStatus 0 ok, 1 maintenance,
 * 2 replacing, 3 transferring, 4 transfer failed, 5/6 cloning; rootStatus 0 off, 1 on.
 */
public class PhoneStatusBean {

    private long userPhoneId;
    private int onlineStatus;
    private int maintainStatus;
    private int rootStatus;

    public long getUserPhoneId() {
        return userPhoneId;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    /**
     * The three states have setters and userPhoneId does not, so one object can be updated in
     * place as states change without losing which phone it describes.
     */
    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getMaintainStatus() {
        return maintainStatus;
    }

    public void setMaintainStatus(int maintainStatus) {
        this.maintainStatus = maintainStatus;
    }

    public int getRootStatus() {
        return rootStatus;
    }

    public void setRootStatus(int rootStatus) {
        this.rootStatus = rootStatus;
    }
}
