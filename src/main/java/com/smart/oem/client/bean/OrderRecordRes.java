/*
 * Nests a page of orders three levels deep: the page lists orders, each order lists its items, and
 * each item lists the names of its chosen property values. Nothing has setters, so every level is
 * filled reflectively and read through getters.
 */
package com.smart.oem.client.bean;

import java.util.List;

/**
 * A page of the user's orders, newest first.
 */
public class OrderRecordRes {
    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * One order; status is a code, and statusName is its ready-made label.
     */
    public static class ListBean {
        private long id;
        private String no;
        private int bizType;
        private int type;
        private int status;
        private String statusName;
        private long createTime;
        private long payOrderId;
        private List<ItemsBean> items;

        public long getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public int getBizType() {
            return bizType;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusName() {
            return statusName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getPayOrderId() {
            return payOrderId;
        }

        public List<ItemsBean> getItems() {
            return items;
        }
    }

    /**
     * Declared beside ListBean rather than inside it, so code names it OrderRecordRes.ItemsBean.
     */
    public static class ItemsBean {
        private String spuName;
        private int count;
        private int phoneCount;
        /**
         * Each item has three prices, price, marketPrice and payPrice, all plain ints with no unit
         * given here.
         */
        private int price;
        private int marketPrice;
        private int payPrice;
        private List<PropertiesBean> properties;

        public String getSpuName() {
            return spuName;
        }

        public int getCount() {
            return count;
        }

        public int getPhoneCount() {
            return phoneCount;
        }

        public int getPrice() {
            return price;
        }

        public int getMarketPrice() {
            return marketPrice;
        }

        public int getPayPrice() {
            return payPrice;
        }

        public List<PropertiesBean> getProperties() {
            return properties;
        }

        /**
         * Unrelated to SpuDetailBean's classes of the same name; it carries only the value's name.
         */
        public static class PropertiesBean {
            private String valueName;

            public String getValueName() {
                return valueName;
            }
        }
    }
}
