/*
 * A mutable holder for a countdown split into days, hours, minutes, seconds and milliseconds, each
 * an int with a getter and a setter. Nothing here derives one unit from another, so the caller
 * must keep them consistent.
 */
package com.smart.oem.client.bean;

public class CouponCountdownBean {
    private int day;
    private int hour;
    private int minute;
    private int second;
    private int mills;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getMills() {
        return mills;
    }

    public void setMills(int mills) {
        this.mills = mills;
    }
}
