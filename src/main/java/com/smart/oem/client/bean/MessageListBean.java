/*
 * Holds one page of messages, its total, and a channel the caller can set to tag which page this
 * is.
 */
package com.smart.oem.client.bean;

import java.util.List;

/**
 * One page of messages; channel is the one asked for (0 = all).
 */
public class MessageListBean {
    private int channel;
    private List<MessageBean> list;
    private int total;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public List<MessageBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
