/*
 * Immutable pair of float coordinates.
 */
package com.smart.oem.client.bean;

/**
 * A location to send to the cloud phone.
 */
public class LatLngBean {

    private final float longitude;
    private final float latitude;

    /**
     * Takes longitude first, then latitude; swapping the arguments silently moves the point.
     */
    public LatLngBean(float longitude, float latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public float getLatitude() {
        return latitude;
    }
}
