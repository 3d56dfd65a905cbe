/*
 * Wraps a coupon's details in data, alongside the list row's own id and status.
 */
package com.smart.oem.client.bean;

/**
 * A row of the user's coupon list.
 */
public class CouponBean {
    private long id;
    private CouponDetailBean data;
    /** 1 unused, 2 used, 3 expired. */
    private int status;

    public long getId() {
        return id;
    }

    public CouponDetailBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
