/*
 * Holds one order-like record as twenty private fields, each with a public getter and setter and
 * no other behavior. No setter checks a value or links one field to another. The class is
 * Serializable, so instances can be written with Java object serialization.
 */
package com.smart.oem.client.login;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and data serialized earlier then fails to deserialize.
 */
public class OrderData implements Serializable {

    /**
     * Numeric fields start at 0 and String fields at null until a setter runs.
     */
    private double weight;
    private float  score;
    private long   viewCount;
    private long   likeCount;
    private long   commentCount;
    private int    type;
    private long   groupId;
    private long   parentId;
    private String productName;
    private String productCode;
    /**
     * A short holds only -32768..32767, so callers passing an int to setPriority must cast it.
     */
    private short  priority;
    private long   createdAt;
    private long   modifiedAt;
    private int    quantity;
    private String remark;
    private String brand;
    private String category;
    private long   deadline;
    private String skuCode;
    private String tag;

    // ===== Getter方法 =====
    public double getWeight() { return weight; }
    /**
     * Getters return the stored value unchanged; String getters return null for fields that were
     * never set.
     */
    public float  getScore() { return score; }
    public long   getViewCount() { return viewCount; }
    public long   getLikeCount() { return likeCount; }
    public long   getCommentCount() { return commentCount; }
    public int    getType() { return type; }
    public long   getGroupId() { return groupId; }
    public long   getParentId() { return parentId; }
    public String getProductName() { return productName; }
    public String getProductCode() { return productCode; }
    public short  getPriority() { return priority; }
    public long   getCreatedAt() { return createdAt; }
    public long   getModifiedAt() { return modifiedAt; }
    public int    getQuantity() { return quantity; }
    public String getRemark() { return remark; }
    public String getBrand() { return brand; }
    public String getCategory() { return category; }
    public long   getDeadline() { return deadline; }
    public String getSkuCode() { return skuCode; }
    public String getTag() { return tag; }

    // ===== Setter方法 =====
    public void setWeight(double weight) { this.weight = weight; }
    /**
     * Setters store without validation, so negative counts or a deadline earlier than createdAt
     * are accepted.
     */
    public void setScore(float score) { this.score = score; }
    public void setViewCount(long viewCount) { this.viewCount = viewCount; }
    public void setLikeCount(long likeCount) { this.likeCount = likeCount; }
    public void setCommentCount(long commentCount) { this.commentCount = commentCount; }
    public void setType(int type) { this.type = type; }
    public void setGroupId(long groupId) { this.groupId = groupId; }
    public void setParentId(long parentId) { this.parentId = parentId; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setProductCode(String productCode) { this.productCode = productCode; }
    /**
     * Casting an int above the short range wraps it; (short) 40000 becomes -25536.
     */
    public void setPriority(short priority) { this.priority = priority; }
    public void setCreatedAt(long createdAt) { this.createdAt = createdAt; }
    public void setModifiedAt(long modifiedAt) { this.modifiedAt = modifiedAt; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public void setRemark(String remark) { this.remark = remark; }
    public void setBrand(String brand) { this.brand = brand; }
    public void setCategory(String category) { this.category = category; }
    public void setDeadline(long deadline) { this.deadline = deadline; }
    public void setSkuCode(String skuCode) { this.skuCode = skuCode; }
    public void setTag(String tag) { this.tag = tag; }
}
