/*
 * A row model for the group manager that wraps a fixed group bean with mutable edit state: a flag
 * for renaming and the text typed so far.
 */
package com.smart.oem.client.group.bean;

import com.smart.oem.client.bean.GroupListBean;

/**
 * A row of the group manager: the group, whether it is being renamed, and the unsaved input.
 */
public class GroupManagementBean {
    private final GroupListBean.ListBean listBean;
    /**
     * Null until set, and kept apart from the wrapped group's own name.
     */
    private String cacheInputString;
    private boolean edit;

    public GroupManagementBean(GroupListBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public GroupListBean.ListBean getListBean() {
        return listBean;
    }

    public String getCacheInputString() {
        return cacheInputString;
    }

    public void setCacheInputString(String cacheInputString) {
        this.cacheInputString = cacheInputString;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
