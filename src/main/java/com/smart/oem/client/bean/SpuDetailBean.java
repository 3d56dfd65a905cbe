/*
 * Describes a product and the sku grid it sells: the spu-level properties list the possible
 * values, and each sku lists the value ids that select it. Picking a duration id and a system type
 * id means finding the sku whose properties hold both. All fields are filled reflectively.
 */
package com.smart.oem.client.bean;

import java.util.List;

/**
 * A product (spu) of one phone grade: property 0 holds the durations, property 1 the system types,
 * and each sku is one duration of one system type. Prices are in hundredths.
 */
public class SpuDetailBean {
    private long id;
    private String name;
    private String introduction;
    private long phoneGradeId;
    private List<PropertiesBean> properties;
    private List<SkusBean> skus;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntroduction() {
        return introduction;
    }

    public long getPhoneGradeId() {
        return phoneGradeId;
    }

    public List<PropertiesBean> getProperties() {
        return properties;
    }

    public List<SkusBean> getSkus() {
        return skus;
    }

    /**
     * Spu-level property: a list of possible values, unlike SkusBean.PropertiesBean, which is one
     * chosen value under the same simple name.
     */
    public static class PropertiesBean {
        private List<PropertyValuesBean> propertyValues;

        public List<PropertyValuesBean> getPropertyValues() {
            return propertyValues;
        }

        public static class PropertyValuesBean {
            private long valueId;
            private String valueName;

            public long getValueId() {
                return valueId;
            }

            public String getValueName() {
                return valueName;
            }
        }
    }

    public static class SkusBean {
        private long id;
        /**
         * Both price and marketPrice are in hundredths, so 1990 reads as 19.90.
         */
        private int price;
        private int marketPrice;
        private String picUrl;
        private String priceDesc;
        private String badge;
        private String activityType;
        /**
         * The values this sku stands for, matched against the valueIds of the spu-level
         * properties.
         */
        private List<PropertiesBean> properties;

        public long getId() {
            return id;
        }

        public int getPrice() {
            return price;
        }

        public int getMarketPrice() {
            return marketPrice;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public String getBadge() {
            return badge;
        }

        public String getActivityType() {
            return activityType;
        }

        public List<PropertiesBean> getProperties() {
            return properties;
        }

        /**
         * Shares its simple name with the spu-level class, so imports must say which one is meant.
         */
        public static class PropertiesBean {
            private long valueId;
            private String valueName;

            public long getValueId() {
                return valueId;
            }

            public String getValueName() {
                return valueName;
            }
        }
    }
}
