/*
 * Read-only holder for a push message's ids, jump target, title, content, type, sending time, code
 * and transfer status, all as strings. No setters exist, so the fields are filled only by
 * reflection and otherwise stay null.
 */
package com.syriren.entity;

/**
 * A push message as it arrives; MsgUtils stores it as a MessageEntity.
 */
public class PushMsgEntity {
    /**
     * hddMsgid and businessID are separate identifiers, and nothing here makes either of them
     * unique.
     */
    private String hddMsgid;
    private String businessID;
    private String jumpInterfaceID;
    private String businessUrl;
    private String title;
    private String content;
    private String type;
    private String sendingTime;
    private String code;
    private String transStatus;

    public String getHddMsgid() {
        return hddMsgid;
    }

    public String getBusinessID() {
        return businessID;
    }

    public String getJumpInterfaceID() {
        return jumpInterfaceID;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getSendingTime() {
        return sendingTime;
    }

    public String getCode() {
        return code;
    }

    public String getTransStatus() {
        return transStatus;
    }
}
