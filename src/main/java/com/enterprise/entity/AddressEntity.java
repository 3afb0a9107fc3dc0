/*
 * Holds one saved address as plain fields with getters, and setters for all but the two default
 * flags. It is Serializable, so it can be put into an Intent or Bundle as a whole object.
 * AddressAdapter joins posAddress and detailAddress for display, hides an empty aliasName, and
 * colours the default operations from the two flags.
 */
package com.enterprise.entity;

import java.io.Serializable;

/**
 * A saved (frequent) address of the member: contact, area, map point and the default flags.
 */
public class AddressEntity implements Serializable {
    /**
     * The address's id, kept as a string.
     */
    private String frequentAddressID;
    private String realName;
    private String mobile;
    private String areaID;
    private String areaName;
    /**
     * AddressAdapter shows this first, followed by detailAddress and separated by one space;
     * either part may be empty.
     */
    private String posAddress;
    private String detailAddress;
    private String aliasName;
    /**
     * The coordinates are kept as strings, so they must be parsed before any map use.
     */
    private String lat;
    private String lng;
    /**
     * Only "Y" counts as default when AddressAdapter colours the operations. Neither flag has a
     * setter, so callers can only read them.
     */
    private String isShipperDefault;
    private String isConsigneeDefault;

    public String getFrequentAddressID() {
        return frequentAddressID;
    }

    public void setFrequentAddressID(String frequentAddressID) {
        this.frequentAddressID = frequentAddressID;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public String getPosAddress() {
        return posAddress;
    }

    public void setPosAddress(String posAddress) {
        this.posAddress = posAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getIsShipperDefault() {
        return isShipperDefault;
    }

    public String getIsConsigneeDefault() {
        return isConsigneeDefault;
    }
}
