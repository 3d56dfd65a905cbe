/*
 * Holds two strings with getters only and no constructor besides the default one.
 */
package com.smart.oem.client.bean;

/**
 * A promotion's result for the user: type "free_phone" or "coupon", and the text to show.
 */
public class ActivityResultBean {

    private String type;
    private String msg;

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }
}
