/*
 * Holds one order's data as a plain Serializable bean, with a getter and a setter for each field
 * and no other logic.
 */
package com.smart.oem.client.order;

import java.io.Serializable;

/**
 * 功能：订单信息实体bean对象
 */
public class OrderInfo implements Serializable {
    /**
     * Default Java serialization writes all twenty fields, since none is transient, so renaming or
     * retyping one changes the serialized form.
     */
    private String orderNo;
    private String title;
    private String imageUrl;
    /**
     * The time fields are plain longs. Nothing here converts them or checks that, for example,
     * endTime comes after startTime.
     */
    private long startTime;
    private long endTime;
    private long finishTime;
    private long createTime;
    /**
     * A bare int, with no constants or range check in this class.
     */
    private int status;
    private String address;
    private String phone;
    /**
     * discount, price and amount use three different numeric types, float, double and long, and
     * nothing here relates them or rounds them.
     */
    private float discount;
    private double price;
    private long amount;
    private String remark;
    private long updateTime;
    private String goodsName;
    private int count;
    private long payTime;
    private long userId;
    /**
     * Stored as a short, the narrowest numeric field in the class.
     */
    private short type;


    /**
     * Unset fields keep Java defaults, null for the strings and zero for the numbers, and no
     * setter checks its argument, so readers must allow for null text and zero values.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public long getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getAddress() {
        return address;
    }

    public long getUserId() {
        return userId;
    }

    public String getPhone() {
        return phone;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public short getType() {
        return type;
    }

    public int getCount() {
        return count;
    }


    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float getDiscount() {
        return discount;
    }

    public double getPrice() {
        return price;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Callers holding an int must cast, and the cast keeps only the low 16 bits: (short) 70000
     * becomes 4464.
     */
    public void setType(short type) {
        this.type = type;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
