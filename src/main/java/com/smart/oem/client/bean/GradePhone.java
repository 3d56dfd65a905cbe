/*
 * Carries one phone's id, number, name, expiry, product id and property values for the renewal
 * screens; the fields are private with no setters, so only reflective filling sets them.
 */
package com.smart.oem.client.bean;

import java.util.List;

/**
 * One of the user's cloud phones as the renewal screens list it. productSpuId 0 fits every spu of
 * its grade; property 1 is its system type.
 */
public class GradePhone {
    private long userPhoneId;
    private String phoneNo;
    private String phoneName;
    private long expireTime;
    private long productSpuId;
    /**
     * Each entry pairs a value id with its display name.
     */
    private List<GradeProperities> properties;

    public long getUserPhoneId() {
        return userPhoneId;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPhoneName() {
        return phoneName;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getProductSpuId() {
        return productSpuId;
    }

    public List<GradeProperities> getProperties() {
        return properties;
    }
}
