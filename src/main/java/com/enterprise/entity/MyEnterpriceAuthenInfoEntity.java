/*
 * Carries one member's enterprise certification record as a mutable bean. It holds the company's
 * identity, address and coordinates, its licence and credit codes, and the picture ids of the
 * submitted documents with a separate audit status for each. It also holds the overall
 * certification status, period and failure reason. Getters and setters pass values through
 * unchanged. Nothing here moves a status between codes or ties the per-picture statuses to
 * certifyStatus, so callers decide and set each one.
 */
package com.enterprise.entity;

/**
 * 我的企业认证信息实体类
 */

public class MyEnterpriceAuthenInfoEntity {
    /**
     * accessCode : 认证需求方随机码
     * appKey : 认证信息分配的appKey
     * areaID :  0	当前认证公司地市ID
     * businessLicenseAuditStatus : 0	营业执照图片审核状态0待审核1审核通过2审核未通过
     * businessLicenseCode : 营业执照号
     * businessLicensePicID : 营业执照图片ID
     * certifyBeginTime :   	认证开始时间
     * certifyBy :   	申请企业的查询机构（cyberdata：数据宝；jgsmrz：交管)
     * certifyEndTime : 	认证结束时间
     * certifyEnterpriceID :   	0	当前认证企业ID
     * certifyFailReason 	认证失败原因
     * certifyStatus : 0	认证状态0待审核1审核通过2审核未通过
     * companyFacadeAuditStatus : 0	企业门面图片审核状态0待审核1审核通过2审核未通过
     * companyFacadePicID : 企业门面图片ID
     * companyName : 单位名称
     * contacts : 当前认证企业联系人
     * createTime : 	认证申请创建时间
     * detailAddress : 当前认证企业详细地址
     * lat : 0	当前认证企业经纬度
     * lng : 0
     * memID : 会员Id
     * operationYear : 运营年限
     * socialCreditCode : 社会信用代码
     * taxVoucherAuditStatus : 0	完税凭证图片审核状态0待审核1审核通过2审核未通过
     * taxVoucherPicID : 完税凭证图片ID
     * transportationLicenseAuditStatus : 0	道路运输证图片审核状态0待审核1审核通过2审核未通过
     * transportationLicenseCode : 道路运输证号
     * transportationLicensePicID : 道路运输证图片ID
     */

    private String accessCode;
    private String appKey;
    /**
     * A string even though its documented default is 0, so an unset value is null rather than "0".
     */
    private String areaID;
    /**
     * All audit and certification statuses are string codes, so test them with a form such as
     * "2".equals(certifyStatus). A status that was never set is null, and that form returns false
     * for it instead of throwing.
     */
    private String businessLicenseAuditStatus;
    private String businessLicenseCode;
    /**
     * The PicID fields hold only picture identifiers, not image data; this class does not resolve
     * them.
     */
    private String businessLicensePicID;
    /**
     * Typed Object, unlike certifyEndTime, so the getter returns whatever was stored, for example
     * a String or a Long. Check the runtime type with instanceof before casting, or a
     * ClassCastException follows.
     */
    private Object certifyBeginTime;
    /**
     * Stored as free text; the setter accepts any string, not only the agency codes listed above.
     */
    private String certifyBy;
    private String certifyEndTime;
    private String certifyEnterpriceID;
    /**
     * Independent of certifyStatus: setting a status neither fills nor clears the reason, so the
     * two must be updated together by the caller.
     */
    private String certifyFailReason;
    private String certifyStatus;
    private String companyFacadeAuditStatus;
    private String companyFacadePicID;
    private String companyName;
    private String contacts;
    /**
     * Also Object, so it needs the same instanceof check as certifyBeginTime before use.
     */
    private Object createTime;
    private String detailAddress;
    /**
     * lat and lng are int, so only whole-degree values fit. A coordinate such as 39.9 must be
     * narrowed by the caller, and a cast gives 39, before setLat accepts it. Unset values read as
     * 0.
     */
    private int lat;
    private int lng;
    /**
     * Held as a string, like the member id in MyCargoDetailEntity.
     */
    private String memID;
    /**
     * Defaults to 0 when never set, so a real value of 0 cannot be told apart from a missing one.
     */
    private int operationYear;
    /**
     * The credit and licence codes are strings, so leading zeros or letters survive unchanged.
     */
    private String socialCreditCode;
    private String taxVoucherAuditStatus;
    private String taxVoucherPicID;
    private String transportationLicenseAuditStatus;
    private String transportationLicenseCode;
    private String transportationLicensePicID;

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAreaID() {
        return areaID;
    }

    public void setAreaID(String areaID) {
        this.areaID = areaID;
    }

    public String getBusinessLicenseAuditStatus() {
        return businessLicenseAuditStatus;
    }

    public void setBusinessLicenseAuditStatus(String businessLicenseAuditStatus) {
        this.businessLicenseAuditStatus = businessLicenseAuditStatus;
    }

    public String getBusinessLicenseCode() {
        return businessLicenseCode;
    }

    public void setBusinessLicenseCode(String businessLicenseCode) {
        this.businessLicenseCode = businessLicenseCode;
    }

    public String getBusinessLicensePicID() {
        return businessLicensePicID;
    }

    public void setBusinessLicensePicID(String businessLicensePicID) {
        this.businessLicensePicID = businessLicensePicID;
    }

    public Object getCertifyBeginTime() {
        return certifyBeginTime;
    }

    public void setCertifyBeginTime(Object certifyBeginTime) {
        this.certifyBeginTime = certifyBeginTime;
    }

    public String getCertifyBy() {
        return certifyBy;
    }

    public void setCertifyBy(String certifyBy) {
        this.certifyBy = certifyBy;
    }

    public String getCertifyEndTime() {
        return certifyEndTime;
    }

    public void setCertifyEndTime(String certifyEndTime) {
        this.certifyEndTime = certifyEndTime;
    }

    public String getCertifyEnterpriceID() {
        return certifyEnterpriceID;
    }

    public void setCertifyEnterpriceID(String certifyEnterpriceID) {
        this.certifyEnterpriceID = certifyEnterpriceID;
    }

    public String getCertifyFailReason() {
        return certifyFailReason;
    }

    public void setCertifyFailReason(String certifyFailReason) {
        this.certifyFailReason = certifyFailReason;
    }

    public String getCertifyStatus() {
        return certifyStatus;
    }

    public void setCertifyStatus(String certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public String getCompanyFacadeAuditStatus() {
        return companyFacadeAuditStatus;
    }

    public void setCompanyFacadeAuditStatus(String companyFacadeAuditStatus) {
        this.companyFacadeAuditStatus = companyFacadeAuditStatus;
    }

    public String getCompanyFacadePicID() {
        return companyFacadePicID;
    }

    public void setCompanyFacadePicID(String companyFacadePicID) {
        this.companyFacadePicID = companyFacadePicID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public int getLat() {
        return lat;
    }

    public void setLat(int lat) {
        this.lat = lat;
    }

    public int getLng() {
        return lng;
    }

    public void setLng(int lng) {
        this.lng = lng;
    }

    public String getMemID() {
        return memID;
    }

    public void setMemID(String memID) {
        this.memID = memID;
    }

    public int getOperationYear() {
        return operationYear;
    }

    public void setOperationYear(int operationYear) {
        this.operationYear = operationYear;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getTaxVoucherAuditStatus() {
        return taxVoucherAuditStatus;
    }

    public void setTaxVoucherAuditStatus(String taxVoucherAuditStatus) {
        this.taxVoucherAuditStatus = taxVoucherAuditStatus;
    }

    public String getTaxVoucherPicID() {
        return taxVoucherPicID;
    }

    public void setTaxVoucherPicID(String taxVoucherPicID) {
        this.taxVoucherPicID = taxVoucherPicID;
    }

    public String getTransportationLicenseAuditStatus() {
        return transportationLicenseAuditStatus;
    }

    public void setTransportationLicenseAuditStatus(String transportationLicenseAuditStatus) {
        this.transportationLicenseAuditStatus = transportationLicenseAuditStatus;
    }

    public String getTransportationLicenseCode() {
        return transportationLicenseCode;
    }

    public void setTransportationLicenseCode(String transportationLicenseCode) {
        this.transportationLicenseCode = transportationLicenseCode;
    }

    public String getTransportationLicensePicID() {
        return transportationLicensePicID;
    }

    public void setTransportationLicensePicID(String transportationLicensePicID) {
        this.transportationLicensePicID = transportationLicensePicID;
    }
}
