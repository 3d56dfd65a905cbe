/*
 * Models phone groups, each with an id, name, phone count and a client-side list of its phones
 * built on first access.
 */
package com.smart.oem.client.bean;

import java.util.ArrayList;

/**
 * The user's phone groups.
 */
public class GroupListBean {

    /**
     * One group; a negative id is the "all devices" row.
     */
    public static class ListBean {
        private int id;
        private String groupName;
        private int phoneCnt;
        /**
         * Transient and not set by the constructor, so it starts null until getInstancePhones
         * replaces it with an empty list that callers fill in place.
         */
        private transient ArrayList<InstancePhoneRes.InstancePhone> instancePhones;

        public ListBean(int id, String groupName) {
            this.id = id;
            this.groupName = groupName;
        }

        public int getId() {
            return id;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getPhoneCnt() {
            return phoneCnt;
        }

        public void setPhoneCnt(int phoneCnt) {
            this.phoneCnt = phoneCnt;
        }

        public ArrayList<InstancePhoneRes.InstancePhone> getInstancePhones() {
            // Creating the list on first call means the getter never returns null and every caller
            // shares the same list.
            if (instancePhones == null) {
                instancePhones = new ArrayList<>();
            }
            return instancePhones;
        }
    }
}
