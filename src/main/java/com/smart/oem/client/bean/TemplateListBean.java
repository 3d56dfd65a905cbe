/*
 * Holds one page of templates and a total, both filled reflectively because neither has a setter.
 */
package com.smart.oem.client.bean;

import java.util.List;

/**
 * One page of clone templates and the total count of templates.
 */
public class TemplateListBean {
    private List<TemplateDetailBean> list;
    private int total;

    public List<TemplateDetailBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
