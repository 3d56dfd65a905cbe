/*
 * One key and int value, the same shape as the String-to-Integer entries in
 * Constant.SERVER_CONFIG.
 */
package com.smart.oem.client.bean;

/**
 * One server configuration value, e.g. device.phone.replace.switch = 0 (no switching) or 1.
 */
public class ConfigBean {

    private String configKey;
    private int value;

    public String getConfigKey() {
        return configKey;
    }

    public int getValue() {
        return value;
    }
}
