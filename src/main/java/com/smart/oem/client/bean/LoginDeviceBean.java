/*
 * Holds a login record's id, name, login time and login type name, filled reflectively because
 * nothing else can set the private fields.
 */
package com.smart.oem.client.bean;

/**
 * A device the account logged in on; imei is the device's id.
 */
public class LoginDeviceBean {
    private long id;
    private String name;
    private long loginTime;
    private String loginTypeName;
    private String imei;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public String getLoginTypeName() {
        return loginTypeName;
    }

    public String getImei() {
        return imei;
    }
}
