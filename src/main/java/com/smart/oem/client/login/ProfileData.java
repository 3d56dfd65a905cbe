/*
 * Carries a profile-style record of twenty private fields, each exposed through a getter and
 * setter that read or write the field directly. There is no constructor logic, validation or
 * derived value, so callers must keep fields consistent with each other, such as startTime against
 * endTime. It implements Serializable for Java object serialization.
 */
package com.smart.oem.client.login;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID the runtime computes one from the class structure, so
 * changing fields breaks reading data serialized earlier. equals and hashCode come from Object, so
 * two instances with identical values compare unequal.
 */
public class ProfileData implements Serializable {
    /**
     * setLevel needs a cast from int, and values past the short range wrap; (short) 32768 becomes
     * -32768.
     */
    private           short  level;
    private           long   createTime;
    private           long   updateTime;
    private           long   totalCount;
    /**
     * Stored as binary floating point, so 0.1 plus 0.2 gives 0.30000000000000004 and exact decimal
     * amounts are not kept.
     */
    private           double amount;
    private           String title;
    private           long   userId;
    private           String description;
    private           String imageUrl;
    private           int    pageSize;
    /**
     * A float keeps about 7 significant decimal digits, so the ratio loses precision beyond that.
     */
    private           float  ratio;
    private           String nickname;
    private           String avatarUrl;
    private           long   duration;
    private           int    sortOrder;
    private           String content;
    private           long   startTime;
    private           long   endTime;
    private           String address;
    /**
     * Until a setter runs, the numeric fields read as 0 and the String fields as null.
     */
    private           long   expireTime;

    /**
     * Getters apply no defaults, so callers must handle null from the String getters.
     */
    public short getLevel() {
        return level;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public double getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public long getUserId() {
        return userId;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPageSize() {
        return pageSize;
    }

    public float getRatio() {
        return ratio;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getDuration() {
        return duration;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getContent() {
        return content;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getAddress() {
        return address;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * Setters overwrite without checks, so endTime earlier than startTime or a pageSize of 0 or
     * less is stored as given.
     */
    public void setLevel(short level) {
        this.level = level;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Like the other setters, this accepts any long, negative values included.
     */
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
