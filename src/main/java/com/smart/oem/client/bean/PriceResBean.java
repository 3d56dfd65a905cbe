/*
 * Splits a quote into a Price holding the amount to pay, Items holding only counts, and Promotions
 * naming each discount and its amount.
 */
package com.smart.oem.client.bean;

import java.util.List;

/**
 * A price quote: what is left to pay, the items priced and the discounts applied (in hundredths).
 */
public class PriceResBean {
    private Price price;
    private List<Items> items;
    private List<Promotions> promotions;

    public Price getPrice() {
        return price;
    }

    public List<Items> getItems() {
        return items;
    }

    public List<Promotions> getPromotions() {
        return promotions;
    }

    public static class Price {
        private int payPrice;

        public int getPayPrice() {
            return payPrice;
        }
    }

    /**
     * Only the count is kept from each priced item.
     */
    public static class Items {
        private int count;

        public int getCount() {
            return count;
        }
    }

    public static class Promotions {
        private String name;
        private int discountPrice;

        public String getName() {
            return name;
        }

        /**
         * An int in hundredths, so 500 is 5.00 of the currency.
         */
        public int getDiscountPrice() {
            return discountPrice;
        }
    }
}
