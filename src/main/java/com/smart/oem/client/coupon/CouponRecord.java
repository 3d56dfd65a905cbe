/*
 * Holds one coupon's data as a mutable bean. It has 20 private fields, each with a getter that
 * returns the stored value and a setter that stores its argument unchanged, with no validation,
 * derived values or defaults beyond Java's own. It implements Serializable, so instances can be
 * written and read with Java object serialization.
 */
package com.smart.oem.client.coupon;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class's
 * structure. Adding, removing or retyping a field changes that id, and bytes written before such a
 * change can no longer be read back into the class.
 */
public class CouponRecord implements Serializable {
    /**
     * String fields start as null and stay null until their setter is called. A fresh instance
     * holds no text, so readers of couponCode, names, descriptions, image URL, rule detail or
     * title must allow for null.
     */
    private String couponCode;

    /**
     * The five long time fields (start, end, create, update, expire) default to 0. The class
     * attaches no unit or time zone to them and never compares one with another, so any ordering
     * between them is kept only by callers.
     */
    private long startTime;

    private String couponName;

    private String couponDesc;

    private String couponType;

    /**
     * Stored as a short, so passing an int value to setStatus needs an explicit cast. Values
     * outside -32768..32767 wrap when cast.
     */
    private short status;

    /**
     * Kept as an int, while ratio is a float and price a double. The class converts between none
     * of them, so any relation between discount rate, ratio, price and minimum amount is left to
     * callers.
     */
    private int discountRate;

    private long endTime;

    private double price;

    private int minAmount;

    private String imageUrl;

    private long createTime;

    private String ruleDetail;

    private String title;

    private long updateTime;

    /**
     * userId and orderId are primitive longs, so an id that was never set reads as 0 rather than
     * null.
     */
    private long userId;

    private long orderId;

    private long expireTime;

    private float ratio;

    private long sortOrder;

    public String getCouponCode() {
        return couponCode;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public String getCouponType() {
        return couponType;
    }

    public short getStatus() {
        return status;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getPrice() {
        return price;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getRuleDetail() {
        return ruleDetail;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public long getOrderId() {
        return orderId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public float getRatio() {
        return ratio;
    }

    public long getSortOrder() {
        return sortOrder;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setMinAmount(int minAmount) {
        this.minAmount = minAmount;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRuleDetail(String ruleDetail) {
        this.ruleDetail = ruleDetail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setSortOrder(long sortOrder) {
        this.sortOrder = sortOrder;
    }
}
