/*
 * Stored as JSON by AccountManageModel, which treats two beans with the same mobile as one
 * account; the class has no setters.
 */
package com.smart.oem.client.bean;

/**
 * An account saved on this device: the mobile and its password in Base64 (empty after a code login).
 */
public class AccountBean {
    private String mobile;
    private String pwd;

    public AccountBean(String mobile, String pwd) {
        this.mobile = mobile;
        this.pwd = pwd;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPwd() {
        return pwd;
    }
}
