/*
 * Holds one ad entry with getters only; linkType is a String, so its "0" and "1" are text values,
 * while viewDuration is an int.
 */
package com.smart.oem.client.bean;

/**
 * An ad: its picture, how long it stays (s) and its link (linkType "0" an in-app route, "1" a web
 * page).
 */
public class BannerBean {

    private String title;
    private String picUrl;
    private int viewDuration;
    private String linkType;
    private String linkPath;

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getViewDuration() {
        return viewDuration;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkPath() {
        return linkPath;
    }
}
