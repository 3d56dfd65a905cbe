/*
 * Holds the two ids returned for a created order, both set only by reflective filling.
 */
package com.smart.oem.client.bean;

/**
 * A created order: payOrderId 0 means nothing is left to pay.
 */
public class OrderBean {
    private long tradeOrderId;
    private long payOrderId;

    public long getTradeOrderId() {
        return tradeOrderId;
    }

    public long getPayOrderId() {
        return payOrderId;
    }
}
