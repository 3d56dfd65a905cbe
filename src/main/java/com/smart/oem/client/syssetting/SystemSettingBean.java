/*
 * Carries system setting values as a Serializable bean with a getter and a setter per field and no
 * behaviour beyond storing them. Unset fields read as Java defaults: 0 for numeric fields and null
 * for string fields. Nothing here validates or converts values, so units and ranges are left to
 * the code that fills and reads the bean. Because no serialVersionUID is declared, Java computes
 * one from the class structure. Any field change therefore makes previously serialized instances
 * unreadable.
 */
package com.smart.oem.client.syssetting;

import java.io.Serializable;

public class SystemSettingBean implements Serializable {
    /**
     * Kept as a raw string; no parsing or format check happens in this class.
     */
    private String serverAddress;

    private String accountName;
    private long updateTime;
    private long createTime;
    private String remark;
    private String language;
    /**
     * Stored as a double with no clamping, so values outside any expected range pass through
     * unchanged.
     */
    private double volume;
    private String timeZone;
    /**
     * Durations and timestamps are plain longs with no unit or conversion applied here.
     */
    private long lockTimeout;
    private long sleepTime;
    private String themeName;
    private long lastSyncTime;
    /**
     * The int is stored as set; no bounds are applied to brightness or font size.
     */
    private int brightness;
    private float scale;


    private long maxCacheSize;
    private long minInterval;
    private long retryInterval;
    private int fontSize;
    private String wallpaperPath;
    /**
     * A short limits the stored value to -32768 to 32767.
     */
    private short orientation;

    public String getServerAddress() {
        return serverAddress;
    }

    public String getAccountName() {
        return accountName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getLanguage() {
        return language;
    }

    public double getVolume() {
        return volume;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public long getLockTimeout() {
        return lockTimeout;
    }

    public long getSleepTime() {
        return sleepTime;
    }

    public String getThemeName() {
        return themeName;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public int getBrightness() {
        return brightness;
    }

    public float getScale() {
        return scale;
    }

    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    public long getMinInterval() {
        return minInterval;
    }

    public long getRetryInterval() {
        return retryInterval;
    }

    public int getFontSize() {
        return fontSize;
    }

    public String getWallpaperPath() {
        return wallpaperPath;
    }

    public short getOrientation() {
        return orientation;
    }

    /**
     * Every setter simply assigns its argument, so calling one twice keeps the last value and a
     * null string argument clears the field.
     */
    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setLockTimeout(long lockTimeout) {
        this.lockTimeout = lockTimeout;
    }

    public void setSleepTime(long sleepTime) {
        this.sleepTime = sleepTime;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setMaxCacheSize(long maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    public void setMinInterval(long minInterval) {
        this.minInterval = minInterval;
    }

    public void setRetryInterval(long retryInterval) {
        this.retryInterval = retryInterval;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setWallpaperPath(String wallpaperPath) {
        this.wallpaperPath = wallpaperPath;
    }

    public void setOrientation(short orientation) {
        this.orientation = orientation;
    }
}
