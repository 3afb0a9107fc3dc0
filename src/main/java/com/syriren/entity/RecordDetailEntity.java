/*
 * Read-only holder for one recharge or cash-out in detail: bank and card, fee, money and expected
 * amount, both times, status and two failure reasons. Its fields stay null unless reflection sets
 * them.
 */
package com.syriren.entity;

/**
 * Detail of one recharge or withdrawal.
 */
public class RecordDetailEntity {
    private String bankName;
    private String bankCardNum;
    private String fee;
    private String money;
    private String expectAmount;
    private String createTime;
    private String cashTime;
    private String status;
    /**
     * failedReason and auditFailedReason are separate strings, so a caller must check both to show
     * why a record failed.
     */
    private String failedReason;
    private String auditFailedReason;

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getFee() {
        return fee;
    }

    public String getMoney() {
        return money;
    }

    public String getExpectAmount() {
        return expectAmount;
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

    public String getFailedReason() {
        return failedReason;
    }

    public String getAuditFailedReason() {
        return auditFailedReason;
    }
}
