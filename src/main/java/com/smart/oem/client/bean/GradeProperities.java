/*
 * A single property value: a numeric id and the name shown for it.
 */
package com.smart.oem.client.bean;

public class GradeProperities {
    private long valueId;
    private String valueName;

    public long getValueId() {
        return valueId;
    }

    public String getValueName() {
        return valueName;
    }
}
