/*
 * Holds one staff member's profile: identity card data and picture fields, company details, area
 * and address text, a status, and two numeric ids. Each field has a plain getter and setter with
 * no checks. The class neither implements Serializable nor overrides equals or hashCode, so
 * identity is by reference. All picture fields are plain Strings.
 */
package com.enterprise.entity;

public class StaffEntity {
    /**
     * These field names start with a capital IDCard or ID and match their accessors exactly.
     * Field-based and JavaBeans-based mapping therefore both see properties such as IDCardBackPic
     * and IDHandheldPic under the same name.
     */
    private String IDCardBackPic;
    private String IDCardFrontPic;
    private String IDCardNum;
    private String IDHandheldPic;
    /**
     * areaID is text here, unlike the two long ids below, so an unset value reads null rather than
     * 0.
     */
    private String areaID;
    private String areaName;
    private String companyHeadPicture;
    private String companyName;
    private String companyRealName;
    private String detailAddress;
    private String gpsAddress;
    /**
     * memEntID and memID are primitive longs, so an absent id reads 0 rather than null, and 0 is
     * the only sign that either was never set.
     */
    private long memEntID;
    private long memID;
    private String mobile;
    private String pictureFront;
    private String realName;
    /**
     * Free text; no set of allowed status values is checked here.
     */
    private String status;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaID() {
        return areaID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public long getMemID() {
        return memID;
    }

    public void setMemID(long memID) {
        this.memID = memID;
    }

    public String getIDCardNum() {
        return IDCardNum;
    }

    public void setIDCardNum(String IDCardNum) {
        this.IDCardNum = IDCardNum;
    }

    public String getPictureFront() {
        return pictureFront;
    }

    public void setPictureFront(String pictureFront) {
        this.pictureFront = pictureFront;
    }

    public String getIDCardFrontPic() {
        return IDCardFrontPic;
    }

    public void setIDCardFrontPic(String IDCardFrontPic) {
        this.IDCardFrontPic = IDCardFrontPic;
    }

    public String getIDCardBackPic() {
        return IDCardBackPic;
    }

    public void setIDCardBackPic(String IDCardBackPic) {
        this.IDCardBackPic = IDCardBackPic;
    }

    public String getIDHandheldPic() {
        return IDHandheldPic;
    }

    public void setIDHandheldPic(String IDHandheldPic) {
        this.IDHandheldPic = IDHandheldPic;
    }


    public long getMemEntID() {
        return memEntID;
    }

    public void setMemEntID(long memEntID) {
        this.memEntID = memEntID;
    }

    public String getCompanyRealName() {
        return companyRealName;
    }

    public void setCompanyRealName(String companyRealName) {
        this.companyRealName = companyRealName;
    }

    public String getCompanyHeadPicture() {
        return companyHeadPicture;
    }

    public void setCompanyHeadPicture(String companyHeadPicture) {
        this.companyHeadPicture = companyHeadPicture;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
