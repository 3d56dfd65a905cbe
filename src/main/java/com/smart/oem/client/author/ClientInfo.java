/*
 * Holds twenty values (numbers, timestamps and texts) as a mutable, Java-serializable bean with
 * one getter and one setter per field. Nothing is computed, checked or shared: each setter
 * overwrites its field and each getter returns it as stored, so callers must enforce any rules
 * about ranges or consistency between fields.
 */
package com.smart.oem.client.author;

import java.io.Serializable;

public class ClientInfo implements Serializable {

	/**
	 * Until set, the numeric fields read as zero and the String fields read as null, since no
	 * constructor or initializer assigns them.
	 */
	private float scale;
	private String label;
	private int count;

	/**
	 * The time fields accept any long with no unit or ordering check, so for example startTime 500
	 * with endTime 100 is stored as given.
	 */
	private long startTime;
	private long endTime;
	private long createTime;
	private long updateTime;
	private long expireTime;
	private int level;
	private double amount;
	private long duration;
	private long offset;
	private String title;
	private String content;
	private short flags;
	private String url;
	private String summary;
	private String iconUrl;
	/**
	 * Every field is non-transient, so default serialization writes all twenty; primitives and
	 * Strings need no extra handling.
	 */
	private long userId;
	private String remark;

	public float getScale() {
		return scale;
	}

	public String getLabel() {
		return label;
	}

	public int getCount() {
		return count;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public long getCreateTime() {
		return createTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public long getExpireTime() {
		return expireTime;
	}

	public int getLevel() {
		return level;
	}

	public double getAmount() {
		return amount;
	}

	public long getDuration() {
		return duration;
	}

	public long getOffset() {
		return offset;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public short getFlags() {
		return flags;
	}

	public String getUrl() {
		return url;
	}

	public String getSummary() {
		return summary;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public long getUserId() {
		return userId;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * Setters assign without validation, so setLabel(null) or setCount(-1) is kept as is.
	 */
	public void setScale(float scale) {
		this.scale = scale;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFlags(short flags) {
		this.flags = flags;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
