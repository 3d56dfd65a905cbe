/*
 * Holds the customer-service channel's code, value and picture as strings, set only by reflective
 * filling.
 */
package com.smart.oem.client.bean;

/**
 * The customer-service channel: code "1" is a chat channel named by channelValue, "2" a picture.
 */
public class IMHelpBean {
    private String channelCode;
    private String channelValue;
    private String channelPicture;

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelValue() {
        return channelValue;
    }

    public String getChannelPicture() {
        return channelPicture;
    }
}
