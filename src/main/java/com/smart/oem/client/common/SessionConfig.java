/*
 * Holds one session's user, paging, timing, amount and size values as a mutable bean that can be
 * serialized whole. Every field has a plain getter and setter with no checks, so nothing ties
 * related values together: startTime may follow endTime, pageIndex may exceed pageCount and any
 * string may be null. Unset fields keep Java defaults, zero for numbers and null for strings.
 */
package com.smart.oem.client.common;

import java.io.Serializable;

/**
 * No field is transient, so default Java serialization writes all of them, password and token
 * included. No serialVersionUID is declared, so the runtime derives one from the class shape;
 * adding, removing or retyping a field changes it, and copies serialized earlier then fail to
 * deserialize with InvalidClassException.
 */
public class SessionConfig implements Serializable {
    /**
     * A short, so an int argument needs an explicit cast, e.g. setLevel((short) 3); ints outside
     * -32768..32767 wrap when cast, so (short) 40000 becomes -25536.
     */
    private short level;
    private String nickname;
    private float scale;
    private int pageIndex;
    private int pageCount;
    private long timeoutMillis;
    private long duration;
    private long startTime;
    private long endTime;
    private long createdAt;
    /**
     * Stored as a double, so a decimal such as 0.1 is held as a binary approximation; no rounding
     * happens here.
     */
    private double amount;
    private long offset;
    private String email;
    private String password;
    private String avatarUrl;
    private String token;
    private long updateTime;
    private long sizeBytes;
    private String remark;
    private String title;

    public String getTitle() {
        return title;
    }

    public String getPassword() {
        return password;
    }

    public short getLevel() {
        return level;
    }

    public long getStartTime() {
        return startTime;
    }

    public float getScale() {
        return scale;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public double getAmount() {
        return amount;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public String getToken() {
        return token;
    }

    public long getDuration() {
        return duration;
    }

    public long getOffset() {
        return offset;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public String getRemark() {
        return remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLevel(short level) {
        this.level = level;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Accepts any int, negative or beyond pageCount; callers must keep the pair consistent.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setSizeBytes(long sizeBytes) {
        this.sizeBytes = sizeBytes;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
