/*
 * Write-only holder that a caller fills through setters to describe a payment: the app type, the
 * route areas, the cargo, the counterparty's picture, name and plate, two addresses, the
 * pay-password flag, operation codes, payment type and amount, the session and the offer id. It is
 * Serializable so the filled object can travel in an Intent or Bundle. It has no getters, so its
 * values can be read back only by deserializing it or by reflection.
 */
package com.syriren.entity;

import java.io.Serializable;

/**
 * What the payment screen is opened with: the waybill, the cargo and the amount to pay.
 */
public class PaymentEntity implements Serializable {
    /**
     * appType is the only int field; every other value, payMoney and isSetPayPassword included, is
     * kept as a string and never parsed here.
     */
    private int appType;
    private String areaFrom;
    private String areaTo;
    private String cargoSourceID;
    private String cargoName;
    private String cargoWeight;
    private String cargoVolume;
    private String cargoNum;
    private String headPicture;
    private String realName;
    private String plateNo;
    /**
     * Both address strings travel inside the object, so whatever deserializes it gets them along
     * with the rest of the payment data.
     */
    private String httpAddress;
    private String imageHttpAddress;
    private String isSetPayPassword;
    private String opAction;
    private String opNo;
    private String payType;
    private String payMoney;
    /**
     * session is serialized like every other field, so it is written out wherever this object is
     * serialized.
     */
    private String session;
    private String transOfferID;

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setAreaFrom(String areaFrom) {
        this.areaFrom = areaFrom;
    }

    public void setAreaTo(String areaTo) {
        this.areaTo = areaTo;
    }

    public void setCargoSourceID(String cargoSourceID) {
        this.cargoSourceID = cargoSourceID;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public void setCargoWeight(String cargoWeight) {
        this.cargoWeight = cargoWeight;
    }

    public void setCargoVolume(String cargoVolume) {
        this.cargoVolume = cargoVolume;
    }

    public void setCargoNum(String cargoNum) {
        this.cargoNum = cargoNum;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setHttpAddress(String httpAddress) {
        this.httpAddress = httpAddress;
    }

    public void setImageHttpAddress(String imageHttpAddress) {
        this.imageHttpAddress = imageHttpAddress;
    }

    public void setIsSetPayPassword(String isSetPayPassword) {
        this.isSetPayPassword = isSetPayPassword;
    }

    public void setOpAction(String opAction) {
        this.opAction = opAction;
    }

    public void setOpNo(String opNo) {
        this.opNo = opNo;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setTransOfferID(String transOfferID) {
        this.transOfferID = transOfferID;
    }
}
