/*
 * Holds one serializable record of plain fields, with a getter and a setter for each field and no
 * other logic. Values are set and read one field at a time. Nothing in the class checks or links
 * them, so any relation between the start, end, duration and expiry values is left to callers.
 */
package com.smart.oem.client;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field makes streams written by the earlier layout fail to deserialize.
 */
public class ClientRecord implements Serializable {
    /**
     * Until its setter runs, each numeric field reads as zero and each String field as null,
     * because there are no initializers and no constructor.
     */
    private long recordId;
    private long createTime;
    private String remark;
    private String token;
    private String title;
    private short level;
    private String nickname;
    private String phone;
    private String email;
    private String address;
    private long startTime;
    private long endTime;
    private int count;
    private long duration;
    private long expireTime;
    /**
     * Ratio is a float and amount a double, so ratio keeps about seven significant digits while
     * amount keeps about fifteen to sixteen.
     */
    private float ratio;
    private double amount;
    private long lastSyncTime;
    private int status;
    private long updateTime;

    public long getRecordId() {
        return recordId;
    }

    public String getTitle() {
        return title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public short getLevel() {
        return level;
    }

    public float getRatio() {
        return ratio;
    }

    public String getNickname() {
        return nickname;
    }

    public double getAmount() {
        return amount;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getCount() {
        return count;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getRemark() {
        return remark;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getStatus() {
        return status;
    }

    public long getDuration() {
        return duration;
    }

    public String getEmail() {
        return email;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public String getToken() {
        return token;
    }

    /**
     * Setters store the argument exactly as given, with no range or null checks; for example,
     * setLevel takes any short value and setRemark accepts null.
     */
    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setLevel(short level) {
        this.level = level;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
