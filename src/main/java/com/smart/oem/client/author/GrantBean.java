/*
 * Serializable so a grant can travel as an Intent extra, which AuthorDetailActivity reads under
 * the key grant; the class has getters only.
 */
package com.smart.oem.client.author;

import java.io.Serializable;

/**
 * A phone's grant to another account: who holds it, for how many days, until when (ms) and with
 * which permissions.
 */
public class GrantBean implements Serializable {

    private String phoneName;
    private String phoneNo;
    private String account;
    private String accountName;
    private int days;
    /**
     * Epoch milliseconds, which AuthorDetailActivity turns into a date and a remaining time.
     */
    private long expireTime;
    private String permissions;

    public String getPhoneName() {
        return phoneName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getAccount() {
        return account;
    }

    public String getAccountName() {
        return accountName;
    }

    public int getDays() {
        return days;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getPermissions() {
        return permissions;
    }
}
