/*
 * Holds a fetched statement; the clone screen shows its content as HTML.
 */
package com.smart.oem.client.bean;

/**
 * One statement's title and text.
 */
public class StatementRes {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
