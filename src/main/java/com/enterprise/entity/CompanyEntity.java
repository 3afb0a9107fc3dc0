/*
 * Holds a member's personal and company profile, such as names, pictures, mobile, area and
 * addresses, as Strings behind plain getters and setters that store and return values unchanged.
 */
package com.enterprise.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure, and adding,
 * removing or retyping a field makes previously serialized copies fail to load.
 */
public class CompanyEntity implements Serializable{

    /**
     * Fields have package access rather than private, so other classes in com.enterprise.entity
     * can read and write them directly without going through the setters.
     */
    String memID;
    String realName;
    String headPicture;
    String mobile;
    String areaID;
    String areaName;
    String companyName;
    String gpsAddress;
    String detailAddress;
    /**
     * companyRealName and companyHeadPicture sit beside realName and headPicture as separate
     * values; no accessor falls back from one to the other.
     */
    String companyRealName;
    String companyHeadPicture;

    public String getCompanyHeadPicture() {
        return companyHeadPicture;
    }

    public void setCompanyHeadPicture(String companyHeadPicture) {
        this.companyHeadPicture = companyHeadPicture;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAreaID() {
        return areaID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getMemID() {
        return memID;
    }

    public void setMemID(String memID) {
        this.memID = memID;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getCompanyRealName() {
        return companyRealName;
    }

    public void setCompanyRealName(String companyRealName) {
        this.companyRealName = companyRealName;
    }
}
