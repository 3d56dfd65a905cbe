/*
 * Holds one paged answer of cloud phones and, for each phone, both the server's fields and
 * app-side screenshot state. The server fields are filled reflectively. Name, group and screenshot
 * URL also have setters, so the app can edit a phone in place. The Bitmap, error flag and
 * timestamp are transient and are set only through their setters.
 */
package com.smart.oem.client.bean;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * One page of the user's cloud phones.
 */
public class InstancePhoneRes {

    private int pageNo;
    private int pageSize;
    private int total;
    private ArrayList<InstancePhone> list;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotal() {
        return total;
    }

    public ArrayList<InstancePhone> getList() {
        return list;
    }

    /**
     * One cloud phone. The transient fields are the app's own screenshot state.
     */
    public static class InstancePhone {
        private long userPhoneId;
        private String phoneNo;
        private String phoneName;
        // 到期时间 ms
        private long expireTime;
        private long phoneGradeId;
        /**
         * The arrays are returned by reference, so writing into what getActionLimit or getMarks
         * returns changes this phone.
         */
        private String[] actionLimit;
        // TRIAL / GRANTED / BE_GRANT
        private String[] marks;
        // 0自己 1授权
        private int ownership;
        private int groupId;
        private String screenShotUrl;
        /**
         * These default to null, false and 0 on every new object, so a freshly fetched page
         * carries no screenshot state from an earlier one.
         */
        private transient Bitmap resource;
        private transient boolean resourceErr;
        private transient long screenShotgettTs;

        public long getUserPhoneId() {
            return userPhoneId;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getPhoneName() {
            return phoneName;
        }

        public void setPhoneName(String phoneName) {
            this.phoneName = phoneName;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public long getPhoneGradeId() {
            return phoneGradeId;
        }

        public String[] getActionLimit() {
            return actionLimit;
        }

        public String[] getMarks() {
            return marks;
        }

        public int getOwnership() {
            return ownership;
        }

        public int getGroupId() {
            return groupId;
        }

        /**
         * Changes only this object; nothing here sends the new group to the server.
         */
        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getScreenShotUrl() {
            return screenShotUrl;
        }

        public void setScreenShotUrl(String screenShotUrl) {
            this.screenShotUrl = screenShotUrl;
        }

        public Bitmap getResource() {
            return resource;
        }

        public void setResource(Bitmap resource) {
            this.resource = resource;
        }

        public boolean isResourceErr() {
            return resourceErr;
        }

        public void setResourceErr(boolean resourceErr) {
            this.resourceErr = resourceErr;
        }

        public long getScreenShotgettTs() {
            return screenShotgettTs;
        }

        public void setScreenShotgettTs(long screenShotgettTs) {
            this.screenShotgettTs = screenShotgettTs;
        }
    }
}
