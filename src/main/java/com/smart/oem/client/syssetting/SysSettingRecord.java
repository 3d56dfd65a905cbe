/*
 * Holds a settings record as a plain Serializable value object with a getter and a setter for each
 * field and no other logic. Fields start at Java defaults, 0 for numbers and null for strings,
 * until a setter runs. Setters store values as given, with no checks on range or format. No
 * serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that id, and instances serialized before the change then fail to
 * deserialize.
 */
package com.smart.oem.client.syssetting;

import java.io.Serializable;

public class SysSettingRecord implements Serializable {
    /**
     * A short holds only -32768 to 32767, so a larger mode value would not fit this field or its
     * setter.
     */
    private short displayMode;
    private double ratio;
    private String nickname;
    private String token;
    private String email;
    private String phone;
    /**
     * Time and timestamp fields are raw longs with no unit or conversion applied here; callers
     * decide what the numbers mean.
     */
    private long startTime;
    private long endTime;
    private int pageIndex;

    /**
     * Together with the fields above, these are plain storage; no method here links one field to
     * another.
     */
    private String title;
    private String content;
    private int count;
    private long expireTime;
    private long publishTime;
    private float weight;
    private long createdAt;
    private long updatedAt;
    /**
     * Stays 0 unless setDeletedAt is called, so 0 cannot be told apart from an explicit value of
     * 0.
     */
    private long deletedAt;
    private String description;
    private long sequence;

    public short getDisplayMode() {
        return displayMode;
    }

    public double getRatio() {
        return ratio;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public float getWeight() {
        return weight;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public long getDeletedAt() {
        return deletedAt;
    }

    public String getDescription() {
        return description;
    }

    public long getSequence() {
        return sequence;
    }

    /**
     * Each setter overwrites its field directly. A null string is stored as null, and any number,
     * negative or zero included, is kept as given.
     */
    public void setDisplayMode(short displayMode) {
        this.displayMode = displayMode;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setDeletedAt(long deletedAt) {
        this.deletedAt = deletedAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }
}
