/*
 * Carries one bank card's identity, display images and transfer limits as strings, and is
 * Serializable so it can be put into an Intent or Bundle. It has no setters or constructor
 * arguments, so its fields can be filled only by reflection and stay null otherwise.
 */
package com.syriren.entity;

import java.io.Serializable;

/**
 * A bound bank card; passed between the wallet screens, so Serializable.
 */
public class BankCardEntity implements Serializable {
    private String bankCardID;
    private String bankName;
    private String bankCardNum;
    private String cardType;
    private String accountType;
    private String logoUrl;
    private String BGUrl;
    /**
     * Amounts and limits are kept as text, so callers must parse them before comparing them or
     * doing arithmetic.
     */
    private String limitMaxAmt;
    private String perLimit;
    private String dailyLimit;

    public String getBankCardID() {
        return bankCardID;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getCardType() {
        return cardType;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getBGUrl() {
        return BGUrl;
    }

    public String getLimitMaxAmt() {
        return limitMaxAmt;
    }

    public String getPerLimit() {
        return perLimit;
    }

    public String getDailyLimit() {
        return dailyLimit;
    }
}
