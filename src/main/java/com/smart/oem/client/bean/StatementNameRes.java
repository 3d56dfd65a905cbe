/*
 * Pairs a statement's title with the agreementId that is later passed to fetch its content.
 */
package com.smart.oem.client.bean;

/**
 * A statement (agreement) the user accepts at login: its id and title.
 */
public class StatementNameRes {
    private String agreementId;
    private String title;

    public String getAgreementId() {
        return agreementId;
    }

    public String getTitle() {
        return title;
    }
}
