/*
 * Holds the signed-in member's profile. It is Serializable, so it can be saved or passed as a
 * whole object. Only mobile, type, certifyStatus, isSetPayPassword and walletID have setters, so
 * these are the only fields callers can change after the object is filled; the rest are read-only.
 */
package com.enterprise.entity;

import java.io.Serializable;

/**
 * The signed-in member's profile, kept in MyApplication and saved to preferences.
 */
public class PersonInfoEntity implements Serializable {
    private String memID;
    private String mobile;
    private String type;
    private String realName;
    /**
     * The ID card number field keeps its capitalised name; its getter is getIDCardNum.
     */
    private String IDCardNum;
    private String headPicture;
    private String companyName;
    private String companyType;
    private String certifyStatus;
    /**
     * A string flag, not a boolean; setIsSetPayPassword lets callers update it on the kept
     * profile.
     */
    private String isSetPayPassword;
    private String walletID;
    /**
     * These three counts are kept as strings, so they must be parsed before any arithmetic.
     */
    private String cargoSourceNum;
    private String waybillNum;
    private String goodRatio;

    public String getMemID() {
        return memID;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRealName() {
        return realName;
    }

    public String getIDCardNum() {
        return IDCardNum;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getCertifyStatus() {
        return certifyStatus;
    }

    public void setCertifyStatus(String certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public String getIsSetPayPassword() {
        return isSetPayPassword;
    }

    public void setIsSetPayPassword(String isSetPayPassword) {
        this.isSetPayPassword = isSetPayPassword;
    }

    public String getWalletID() {
        return walletID;
    }

    public void setWalletID(String walletID) {
        this.walletID = walletID;
    }

    public String getCargoSourceNum() {
        return cargoSourceNum;
    }

    public String getWaybillNum() {
        return waybillNum;
    }

    public String getGoodRatio() {
        return goodRatio;
    }
}
