/*
 * Read-only holder for one bill's details: its kind codes, order id, time and amounts, the fee,
 * the card used, and the payer and receiver with their company, name and plate number. With no
 * setters or constructor arguments, its fields can be set only by reflection and are null until
 * then.
 */
package com.syriren.entity;

/**
 * Detail of one wallet bill: amounts, parties and how it was paid.
 */
public class BillDetailEntity {
    /**
     * billType, type, costType and payType are raw strings with no mapping here, so any label for
     * them must come from the caller.
     */
    private String billType;
    private String type;
    private String costType;
    private String payType;
    private String orderID;
    private String orderTime;
    /**
     * orderAmount and amount are stored separately next to fee, and nothing here derives one from
     * another or parses them.
     */
    private String orderAmount;
    private String amount;
    private String fee;
    private String bankCardName;
    private String bankCardNum;
    private String payerCompanyName;
    private String payerRealName;
    private String payerPlateNo;
    private String receiverCompanyName;
    private String receiverRealName;
    private String receiverPlateNo;
    private String remark;

    public String getBillType() {
        return billType;
    }

    public String getType() {
        return type;
    }

    public String getCostType() {
        return costType;
    }

    public String getPayType() {
        return payType;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getFee() {
        return fee;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getPayerCompanyName() {
        return payerCompanyName;
    }

    public String getPayerRealName() {
        return payerRealName;
    }

    public String getPayerPlateNo() {
        return payerPlateNo;
    }

    public String getReceiverCompanyName() {
        return receiverCompanyName;
    }

    public String getReceiverRealName() {
        return receiverRealName;
    }

    public String getReceiverPlateNo() {
        return receiverPlateNo;
    }

    public String getRemark() {
        return remark;
    }
}
