/*
 * Holds a page of device-transfer history as nested beans: each record carries its time, numbers,
 * recipient and the phones it moved, and each phone carries its name, number, system and status.
 * The private fields have no setters or constructors, so they are filled reflectively. The expand
 * flag is the only field app code changes, through setExpend.
 */
package com.smart.oem.client.bean;

import java.util.List;

/**
 * One page of transfer records and the total count of records.
 */
public class DeviceTransferHistoryBean {
    private List<DeviceTransferHistoryDetailBean> list;
    private int total;

    public List<DeviceTransferHistoryDetailBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One transfer record; itemList holds one entry per phone moved in it.
     */
    public static class DeviceTransferHistoryDetailBean {
        private long createTime;
        private String giveNo;
        private String recipientUser;
        private String oldUserNo;
        private List<DeviceTransferHistoryDetailItemBean> itemList;
        // 列表展开状态，仅界面使用
        private transient boolean expend;

        public long getCreateTime() {
            return createTime;
        }

        public String getGiveNo() {
            return giveNo;
        }

        public String getRecipientUser() {
            return recipientUser;
        }

        public String getOldUserNo() {
            return oldUserNo;
        }

        public List<DeviceTransferHistoryDetailItemBean> getItemList() {
            return itemList;
        }

        public boolean isExpend() {
            return expend;
        }

        /**
         * The record's only mutator; the flag starts false on every new object, so a record shows
         * collapsed until the list sets it.
         */
        public void setExpend(boolean expend) {
            this.expend = expend;
        }

        public static class DeviceTransferHistoryDetailItemBean {
            private String phoneName;
            private String phoneNo;
            private String osType;
            private String os;
            // 0、1-转移中，2-失败，3-成功
            private int status;

            public String getPhoneName() {
                return phoneName;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public String getOsType() {
                return osType;
            }

            public String getOs() {
                return os;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
