/*
 * Carries one message between screens by writing its seven fields to a Parcel and reading them
 * back in the same order through CREATOR. Only readStatus can change after creation, through
 * setReadStatus, so a screen can mark the message read locally.
 */
package com.smart.oem.client.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message of the message centre; handed to the detail screen as a Parcelable.
 */
public class MessageBean implements Parcelable {
    /**
     * Parcelable requires this static field; it rebuilds a message from a Parcel and makes typed
     * arrays.
     */
    public static final Creator<MessageBean> CREATOR = new Creator<MessageBean>() {
        @Override
        public MessageBean createFromParcel(Parcel in) {
            return new MessageBean(in);
        }

        @Override
        public MessageBean[] newArray(int size) {
            return new MessageBean[size];
        }
    };
    private long id;
    private boolean readStatus;
    private int channel;// 1 news, 2 notice, 3 activity
    private String title;
    private String content;// HTML
    private String createTime;// epoch ms
    private String links;// JSON of Link

    /**
     * Reads must follow writeToParcel's order exactly; a field added in one place must be added at
     * the same spot in the other, or every later field shifts.
     */
    public MessageBean(Parcel in) {
        id = in.readLong();
        // The flag travels as a byte, 1 or 0, so any non-zero byte reads back as true.
        readStatus = in.readByte() != 0;
        channel = in.readInt();
        title = in.readString();
        content = in.readString();
        createTime = in.readString();
        links = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeByte((byte) (readStatus ? 1 : 0));
        dest.writeInt(channel);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(links);
    }

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written.
        return 0;
    }

    public long getId() {
        return id;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    public int getChannel() {
        return channel;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLinks() {
        return links;
    }

    /**
     * type "0": an in-app path; "1": a web URL.
     */
    public static class Link {
        private String type;
        private String path;

        public String getType() {
            return type;
        }

        public String getPath() {
            return path;
        }
    }
}
