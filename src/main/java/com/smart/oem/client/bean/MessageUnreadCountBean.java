/*
 * Holds three unread counts, one per channel, each set only by reflective filling because there
 * are no setters.
 */
package com.smart.oem.client.bean;

/**
 * Unread messages per channel: news, notices, activities.
 */
public class MessageUnreadCountBean {
    private int messageCount;
    private int noticeCount;
    private int activityCount;

    public int getMessageCount() {
        return messageCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public int getActivityCount() {
        return activityCount;
    }
}
