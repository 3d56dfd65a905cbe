/*
 * Holds one set of values: seven text fields, eight long amounts, two int quantities, a double
 * ratio, a float rate and a short flag, each with a plain getter and setter. It has no logic, so
 * every value is exactly what was last set, and until then it is null for text and zero for
 * numbers. It implements Serializable, so an instance can be written and read whole through Java
 * serialization.
 */
package com.smart.oem.client.device;

import java.io.Serializable;

/**
 * No constructor is declared, so the default no-argument one creates an instance and values are
 * filled in afterwards through the setters.
 */
public class DeviceTransferSnapshot implements Serializable {
    /**
     * The text fields are Strings, and any of them may be null.
     */
    private String text1;
    /**
     * Amounts are stored as long, so values beyond the int range are kept without overflow.
     */
    private long amount1;
    private String text2;
    private int quantity1;
    private long amount2;
    private String text3;
    private int quantity2;
    /**
     * ratio is kept as double and rate as float, so rate holds less precision than ratio.
     */
    private double ratio;
    private long amount3;
    private String text4;
    private float rate;
    private long amount4;
    private long amount5;
    private long amount6;
    /**
     * flag is a short, so values outside -32768 to 32767 cannot be stored in it.
     */
    private short flag;
    private String text5;
    private long amount7;
    private String text6;
    private long amount8;
    private String text7;

    /**
     * The getters return the stored value as is, with no conversion or default applied.
     */
    public String getText1() {
        return text1;
    }

    public long getAmount1() {
        return amount1;
    }

    public String getText2() {
        return text2;
    }

    public int getQuantity1() {
        return quantity1;
    }

    public long getAmount2() {
        return amount2;
    }

    public String getText3() {
        return text3;
    }

    public int getQuantity2() {
        return quantity2;
    }

    public double getRatio() {
        return ratio;
    }

    public long getAmount3() {
        return amount3;
    }

    public String getText4() {
        return text4;
    }

    public float getRate() {
        return rate;
    }

    public long getAmount4() {
        return amount4;
    }

    public long getAmount5() {
        return amount5;
    }

    public long getAmount6() {
        return amount6;
    }

    public short getFlag() {
        return flag;
    }

    public String getText5() {
        return text5;
    }

    public long getAmount7() {
        return amount7;
    }

    public String getText6() {
        return text6;
    }

    public long getAmount8() {
        return amount8;
    }

    public String getText7() {
        return text7;
    }

    /**
     * The setters store the given value without checks, so null text, negative amounts and zero
     * are all accepted as they are.
     */
    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setAmount1(long amount1) {
        this.amount1 = amount1;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public void setQuantity1(int quantity1) {
        this.quantity1 = quantity1;
    }

    public void setAmount2(long amount2) {
        this.amount2 = amount2;
    }

    public void setText3(String text3) {
        this.text3 = text3;
    }

    public void setQuantity2(int quantity2) {
        this.quantity2 = quantity2;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setAmount3(long amount3) {
        this.amount3 = amount3;
    }

    public void setText4(String text4) {
        this.text4 = text4;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setAmount4(long amount4) {
        this.amount4 = amount4;
    }

    public void setAmount5(long amount5) {
        this.amount5 = amount5;
    }

    public void setAmount6(long amount6) {
        this.amount6 = amount6;
    }

    public void setFlag(short flag) {
        this.flag = flag;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    public void setAmount7(long amount7) {
        this.amount7 = amount7;
    }

    public void setText6(String text6) {
        this.text6 = text6;
    }

    public void setAmount8(long amount8) {
        this.amount8 = amount8;
    }

    public void setText7(String text7) {
        this.text7 = text7;
    }
}
