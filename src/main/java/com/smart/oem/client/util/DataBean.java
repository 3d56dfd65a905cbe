/*
 * Holds a flat set of string, integer, floating-point and long values that other code fills and
 * reads through paired getters and setters. No method derives, validates or links one field to
 * another, so the object is only as consistent as the last caller left it. It can be passed
 * through Java serialization as a whole.
 */
package com.smart.oem.client.util;

import java.io.Serializable;

/**
 * Serializable is declared without a serialVersionUID, so the JVM computes one from the class
 * shape. Adding, removing or retyping a field changes it, and instances serialized before the
 * change no longer deserialize.
 */
public class DataBean implements Serializable {
    private String accessToken;

    private String cmsLabel;

    private String hmiTag;

    /**
     * A short holds -32768 to 32767, so a caller narrowing an int with a cast wraps larger values
     * silently.
     */
    private short sortOrder;

    private long createTime;

    private float scaleRatio;

    private int deviceCount;

    private double latitude;

    private String deviceModel;

    private String deviceSerial;



    /**
     * The long time fields start at 0 and are stored exactly as given. Nothing checks their unit,
     * or that startTime comes before endTime or createTime before updateTime.
     */
    private long lastActiveTime;

    private int retryCount;

    private long expireTime;

    private long startTime;

    private String deviceName;

    private long updateTime;

    private long endTime;

    private long lastSyncTime;

    private String ipAddress;

    private long totalSize;


    /**
     * Every getter returns the stored field directly: a String never set comes back null and a
     * numeric field never set comes back 0.
     */
    public String getCmsLabel() {
        return this.cmsLabel;
    }


    public String getHmiTag() {
        return this.hmiTag;
    }


    public short getSortOrder() {
        return this.sortOrder;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public float getScaleRatio() {
        return this.scaleRatio;
    }


    public int getDeviceCount() {
        return this.deviceCount;
    }


    public double getLatitude() {
        return this.latitude;
    }


    public String getDeviceModel() {
        return this.deviceModel;
    }

    public String getDeviceSerial() {
        return this.deviceSerial;
    }


    public long getLastActiveTime() {
        return this.lastActiveTime;
    }

    public int getRetryCount() {
        return this.retryCount;
    }


    public long getExpireTime() {
        return this.expireTime;
    }


    public long getStartTime() {
        return this.startTime;
    }


    public String getDeviceName() {
        return this.deviceName;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }


    public long getEndTime() {
        return this.endTime;
    }


    public long getLastSyncTime() {
        return this.lastSyncTime;
    }


    public String getIpAddress() {
        return this.ipAddress;
    }


    public long getTotalSize() {
        return this.totalSize;
    }


    public String getAccessToken() {
        return this.accessToken;
    }

    /**
     * Every setter assigns its argument with no checks, so null strings, empty strings and
     * negative numbers are all kept.
     */
    public void setCmsLabel(String arg) {
        this.cmsLabel = arg;
    }


    public void setHmiTag(String arg) {
        this.hmiTag = arg;
    }


    public void setSortOrder(short arg) {
        this.sortOrder = arg;
    }

    public void setCreateTime(long arg) {
        this.createTime = arg;
    }

    public void setScaleRatio(float arg) {
        this.scaleRatio = arg;
    }


    public void setDeviceCount(int arg) {
        this.deviceCount = arg;
    }


    public void setLatitude(double arg) {
        this.latitude = arg;
    }


    public void setDeviceModel(String arg) {
        this.deviceModel = arg;
    }

    public void setDeviceSerial(String arg) {
        this.deviceSerial = arg;
    }


    public void setLastActiveTime(long arg) {
        this.lastActiveTime = arg;
    }

    public void setRetryCount(int arg) {
        this.retryCount = arg;
    }


    public void setExpireTime(long arg) {
        this.expireTime = arg;
    }


    public void setStartTime(long arg) {
        this.startTime = arg;
    }


    public void setDeviceName(String arg) {
        this.deviceName = arg;
    }

    public void setUpdateTime(long arg) {
        this.updateTime = arg;
    }


    public void setEndTime(long arg) {
        this.endTime = arg;
    }


    public void setLastSyncTime(long arg) {
        this.lastSyncTime = arg;
    }


    public void setIpAddress(String arg) {
        this.ipAddress = arg;
    }


    public void setTotalSize(long arg) {
        this.totalSize = arg;
    }


    public void setAccessToken(String arg) {
        this.accessToken = arg;
    }


}
