/*
 * Holds the values of one order detail as plain fields, each read and written through a getter and
 * setter pair with no checks or conversion. Because it implements Serializable, a whole instance
 * can be written out and read back by standard Java serialization. Fields never set keep Java
 * defaults, zero for numbers and null for strings.
 */
package com.smart.oem.client.order;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing fields changes which saved forms can be read back.
 */
public class OrderRecordDetail implements Serializable {
    private long createdTime;
    private long updateTime;
    private String remark;
    private long orderId;
    private int quantity;
    private String address;
    /**
     * The status is kept as a short, so callers that pass an int must cast it.
     */
    private short status;

    private String title;
    private String subtitle;
    /**
     * The start, end and deadline times are stored as raw longs; no unit is enforced here.
     */
    private long startTime;
    private long endTime;
    private long deadline;
    private int pageIndex;
    private String code;
    private String name;
    /**
     * The price is held as a floating-point double, and any rounding or scaling is left to
     * callers.
     */
    private double price;
    private float weight;
    private String description;
    private long sequence;
    private long version;

    public long getCreatedTime() {
        return createdTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getAddress() {
        return address;
    }

    public short getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getDeadline() {
        return deadline;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public float getWeight() {
        return weight;
    }

    public String getDescription() {
        return description;
    }

    public long getSequence() {
        return sequence;
    }

    public long getVersion() {
        return version;
    }

    /**
     * The setters store what they are given as is, with no range or ordering checks, for example
     * between the start and end times.
     */
    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
