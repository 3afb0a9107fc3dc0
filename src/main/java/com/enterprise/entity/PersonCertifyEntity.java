/*
 * Holds one person's certification record as mutable fields with plain getters and setters and no
 * logic between them. Statuses, the ID card number and the qualification code are Strings. The
 * begin, end and create times, the licence first time, the ID card expiry and the picture are
 * typed as Object, so they carry whatever value the filling code assigns. Unlike OrderInfoEntity
 * and TruckEntity, the class neither implements Serializable nor overrides equals or hashCode, so
 * two instances are equal only when they are the same object.
 */
package com.enterprise.entity;

public class PersonCertifyEntity {
    /**
     * Object-typed, like the other time fields here: callers must check the runtime type before
     * treating the value as a date, string or number, because nothing in this class converts it.
     */
    private Object certifyBeginTime;
    private String certifyBy;
    private Object certifyEndTime;
    private String certifyFailedReason;
    private String certifyPersonID;
    private String certifyStatus;
    private Object createTime;
    private String driverLicenseAuditStatus;
    private Object driverLicenseFirstTime;
    /**
     * The fields spelled iDCard... are paired with accessors named getIDCard... and setIDCard....
     * Under JavaBeans naming, the property taken from getIDCardNum is IDCardNum, while the field
     * is iDCardNum. Mapping by field name and mapping by accessor therefore see different keys for
     * the same value.
     */
    private String iDCardAuditStatus;
    private Object iDCardExpirationDate;
    private String iDCardNum;
    /**
     * Also Object-typed, so it holds whatever form the filling code assigns, and readers must
     * handle each form they expect.
     */
    private Object memCertifyPersonPicture;
    private String memID;
    private String qualificationAuditStatus;
    private String qualificationCode;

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

    public Object getCertifyEndTime() {
        return certifyEndTime;
    }

    public void setCertifyEndTime(Object certifyEndTime) {
        this.certifyEndTime = certifyEndTime;
    }

    public String getCertifyFailedReason() {
        return certifyFailedReason;
    }

    public void setCertifyFailedReason(String certifyFailedReason) {
        this.certifyFailedReason = certifyFailedReason;
    }

    public String getCertifyPersonID() {
        return certifyPersonID;
    }

    public void setCertifyPersonID(String certifyPersonID) {
        this.certifyPersonID = certifyPersonID;
    }

    public String getCertifyStatus() {
        return certifyStatus;
    }

    public void setCertifyStatus(String certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public String getDriverLicenseAuditStatus() {
        return driverLicenseAuditStatus;
    }

    public void setDriverLicenseAuditStatus(String driverLicenseAuditStatus) {
        this.driverLicenseAuditStatus = driverLicenseAuditStatus;
    }

    public Object getDriverLicenseFirstTime() {
        return driverLicenseFirstTime;
    }

    public void setDriverLicenseFirstTime(Object driverLicenseFirstTime) {
        this.driverLicenseFirstTime = driverLicenseFirstTime;
    }

    public String getIDCardAuditStatus() {
        return iDCardAuditStatus;
    }

    public void setIDCardAuditStatus(String IDCardAuditStatus) {
        this.iDCardAuditStatus = IDCardAuditStatus;
    }

    public Object getIDCardExpirationDate() {
        return iDCardExpirationDate;
    }

    public void setIDCardExpirationDate(Object IDCardExpirationDate) {
        this.iDCardExpirationDate = IDCardExpirationDate;
    }

    public String getIDCardNum() {
        return iDCardNum;
    }

    public void setIDCardNum(String IDCardNum) {
        this.iDCardNum = IDCardNum;
    }

    public Object getMemCertifyPersonPicture() {
        return memCertifyPersonPicture;
    }

    public void setMemCertifyPersonPicture(Object memCertifyPersonPicture) {
        this.memCertifyPersonPicture = memCertifyPersonPicture;
    }

    public String getMemID() {
        return memID;
    }

    public void setMemID(String memID) {
        this.memID = memID;
    }

    public String getQualificationAuditStatus() {
        return qualificationAuditStatus;
    }

    public void setQualificationAuditStatus(String qualificationAuditStatus) {
        this.qualificationAuditStatus = qualificationAuditStatus;
    }

    public String getQualificationCode() {
        return qualificationCode;
    }

    public void setQualificationCode(String qualificationCode) {
        this.qualificationCode = qualificationCode;
    }
}
