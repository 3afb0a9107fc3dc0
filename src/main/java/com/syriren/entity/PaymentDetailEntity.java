/*
 * Read-only holder for one payment order in detail: ids, times, payment method, amount, status,
 * operation fields and the cargo template. It has no setters, so its fields stay null unless
 * reflection sets them.
 */
package com.syriren.entity;

/**
 * Detail of one pay order; templateJSON holds the cargo shown with it.
 */
public class PaymentDetailEntity {
    private String payOrderID;
    private String itemName;
    private String createTime;
    private String payTime;
    private String payType;
    private String accountType;
    private String bankName;
    private String amount;
    /**
     * All values here, including amount and both status fields, are plain strings and nothing in
     * this class parses them.
     */
    private String status;
    private String costType;
    private String opNo;
    private String opType;
    private String opStatus;
    /**
     * Reuses the templateFields type nested in PayOrderEntity, so a change to that class changes
     * what this detail carries.
     */
    private PayOrderEntity.templateFields templateJSON;

    public String getPayOrderID() {
        return payOrderID;
    }

    public String getItemName() {
        return itemName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getCostType() {
        return costType;
    }

    public String getOpNo() {
        return opNo;
    }

    public String getOpType() {
        return opType;
    }

    public String getOpStatus() {
        return opStatus;
    }

    public PayOrderEntity.templateFields getTemplateJSON() {
        return templateJSON;
    }
}
