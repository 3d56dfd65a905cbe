/*
 * Holds twenty independent values (text, counters, a ratio, a status code and several long time or
 * sequence fields) as one Java-serializable object. Each field has a getter that returns it and a
 * setter that overwrites it, with no checks or links between fields. Nothing on the object changes
 * unless a setter is called, so callers fill it field by field before it is serialized or handed
 * on.
 */
package com.smart.oem.client.dialog;

import java.io.Serializable;

/**
 * No field is transient, so default serialization writes all twenty. No serialVersionUID is
 * declared, so one is computed from the class shape, and adding, removing or retyping members
 * changes it and stops older serialized copies from loading.
 */
public class SerializableDataBean implements Serializable {
    /**
     * Until set, numeric fields read as zero and String fields read as null, so a getter cannot
     * tell "never set" from a stored zero.
     */
    private double amount;
    private String name;
    private int count;
    private long timestamp;
    private String title;
    private String description;
    private long lastModified;
    private String note;
    private long createTime;
    private float ratio;
    private int level;
    private long startTime;
    private String subtitle;
    private long duration;
    /**
     * This is a short, so setStatus needs a cast when the value comes from an int expression.
     */
    private short status;
    private String summary;
    private long sequence;
    private long updateTime;
    private long endTime;
    private String label;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public float getRatio() {
        return ratio;
    }

    public String getSummary() {
        return summary;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getLabel() {
        return label;
    }

    public long getCreateTime() {
        return createTime;
    }

    public short getStatus() {
        return status;
    }

    public int getCount() {
        return count;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public double getAmount() {
        return amount;
    }

    public long getSequence() {
        return sequence;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getDuration() {
        return duration;
    }

    public String getNote() {
        return note;
    }

    public String getDescription() {
        return description;
    }

    public int getLevel() {
        return level;
    }

    public long getLastModified() {
        return lastModified;
    }

    /**
     * Setters store the argument unchanged: null is accepted for String fields, and any sign or
     * range is accepted for numbers.
     */
    public void setTitle(String value) {
        this.title = value;
    }

    public void setSubtitle(String value) {
        this.subtitle = value;
    }

    public void setRatio(float value) {
        this.ratio = value;
    }

    public void setSummary(String value) {
        this.summary = value;
    }

    public void setStartTime(long value) {
        this.startTime = value;
    }

    public void setEndTime(long value) {
        this.endTime = value;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    public void setCreateTime(long value) {
        this.createTime = value;
    }

    public void setStatus(short value) {
        this.status = value;
    }

    public void setCount(int value) {
        this.count = value;
    }

    public void setUpdateTime(long value) {
        this.updateTime = value;
    }

    public void setAmount(double value) {
        this.amount = value;
    }

    public void setSequence(long value) {
        this.sequence = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }
}
