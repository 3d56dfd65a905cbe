/*
 * Describes one clone template and is Serializable so it can be passed through an Intent extra,
 * with clone() giving a shallow copy.
 */
package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * A clone template. Times are epoch milliseconds as text; the file size is in KB.
 */
public class TemplateDetailBean implements Serializable, Cloneable {
    private int id;
    //模板状态：1、2-创建中，3-失败，4-成功，5-删除中，6-已删除，7-过期
    private int status;
    /**
     * The only server field with a setter, so a rename can be applied locally.
     */
    private String userTemplateName;
    private String expireTime;
    private String createTime;
    private long fileSize;
    // 选中、展开状态，仅界面使用
    private transient boolean choose;
    /**
     * Both flags are transient, so Java serialization drops them: a template returned through an
     * Intent arrives unchosen and collapsed.
     */
    private transient boolean expend;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getUserTemplateName() {
        return userTemplateName;
    }

    public void setUserTemplateName(String userTemplateName) {
        this.userTemplateName = userTemplateName;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isExpend() {
        return expend;
    }

    public void setExpend(boolean expend) {
        this.expend = expend;
    }

    @Override
    public TemplateDetailBean clone() {
        try {
            // Cannot fail because the class implements Cloneable; the copy shares the same String
            // objects.
            return (TemplateDetailBean) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
