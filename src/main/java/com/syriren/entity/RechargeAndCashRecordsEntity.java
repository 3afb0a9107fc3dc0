/*
 * Read-only holder for one row of a recharge or cash-out history: both record ids, bank name, card
 * number, logo, fee, amount, both times and status. No setters exist, so only reflection can fill
 * it.
 */
package com.syriren.entity;

/**
 * One recharge or withdrawal record in the list.
 */
public class RechargeAndCashRecordsEntity {
    /**
     * rechargeID and cashID sit side by side, so a row may carry either one; nothing here says
     * which is set.
     */
    private String rechargeID;
    private String cashID;
    private String bankName;
    private String bankCardNum;
    private String logoUrl;
    private String fee;
    private String money;
    private String createTime;
    private String cashTime;
    private String status;

    public String getRechargeID() {
        return rechargeID;
    }

    public String getCashID() {
        return cashID;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getFee() {
        return fee;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCashTime() {
        return cashTime;
    }

    public String getStatus() {
        return status;
    }
}
