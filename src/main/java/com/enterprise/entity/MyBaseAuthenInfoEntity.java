/*
 * Holds an authentication record in two parts: a PersonBean with ID card, driving licence and
 * qualification details and their audit statuses, and a MemberBean with account, subscription and
 * profile fields. The outer class only stores and returns the two parts. Neither part is created
 * here, so getPerson and getMember return null until the matching setter runs. Every nested getter
 * and setter just reads or overwrites one field with no validation, so consistency between fields,
 * such as memID and certifyPersonID in both parts, is left to the caller.
 */
package com.enterprise.entity;

/**
 * Unlike the cargo entities, neither this class nor its nested beans implement Serializable, so
 * they can't be written with Java object serialization as they stand; equals and hashCode are not
 * overridden either, so comparison is by identity.
 */
public class MyBaseAuthenInfoEntity {


    /**
     * Stored by reference: the setter keeps the object it is given and the getter returns that
     * same object, so edits made through a returned bean change this record.
     */
    private PersonBean person;
    private MemberBean member;

    public PersonBean getPerson() {
        return person;
    }

    /**
     * Passing null makes getPerson return null again; setMember behaves the same way.
     */
    public void setPerson(PersonBean person) {
        this.person = person;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * Static nested, so a PersonBean can be built without an outer instance and attached with
     * setPerson.
     */
    public static class PersonBean {
        /**
         * createTime, iDCardExpirationDate and driverLicenseFirstTime are typed Object while the
         * certify times are strings, so a caller must check the runtime type before casting; a
         * cast to the wrong type throws ClassCastException.
         */
        private Object createTime;
        private String certifyBeginTime;
        private String certifyEndTime;
        /**
         * certifyPersonID and memID also exist in MemberBean as separate fields; setting one copy
         * leaves the other unchanged.
         */
        private String certifyPersonID;
        private String memID;
        private String iDCardFrontPicID;
        private String iDCardBackPicID;
        private String pictureFrontID;
        /**
         * certifyStatus and the three audit status fields are plain strings with no fixed set of
         * values in this class; any string, including null, is accepted.
         */
        private String certifyStatus;
        private String certifyBy;
        private String iDCardNum;
        private String iDCardAuditStatus;
        private Object iDCardExpirationDate;
        private String driverLicensePicID;
        private String driverLicenseCopyPicID;
        private String driverLicenseAuditStatus;
        private Object driverLicenseFirstTime;
        private String qualificationCode;
        private String qualificationPicID;
        private String qualificationAuditStatus;
        /**
         * certifyFailedReason is independent of certifyStatus; nothing clears it when the status
         * changes, so an earlier reason stays until it is set again.
         */
        private String certifyFailedReason;

        public String getCertifyFailedReason() {
            return certifyFailedReason;
        }

        public void setCertifyFailedReason(String certifyFailedReason) {
            this.certifyFailedReason = certifyFailedReason;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public String getCertifyBeginTime() {
            return certifyBeginTime;
        }

        public void setCertifyBeginTime(String certifyBeginTime) {
            this.certifyBeginTime = certifyBeginTime;
        }

        public String getCertifyEndTime() {
            return certifyEndTime;
        }

        public void setCertifyEndTime(String certifyEndTime) {
            this.certifyEndTime = certifyEndTime;
        }

        public String getCertifyPersonID() {
            return certifyPersonID;
        }

        public void setCertifyPersonID(String certifyPersonID) {
            this.certifyPersonID = certifyPersonID;
        }

        public String getMemID() {
            return memID;
        }

        public void setMemID(String memID) {
            this.memID = memID;
        }

        /**
         * The accessor name capitalizes the field's first letter, giving getIDCardFrontPicID for
         * iDCardFrontPicID; the same pattern applies to the other iDCard fields and to pCID in
         * MemberBean.
         */
        public String getIDCardFrontPicID() {
            return iDCardFrontPicID;
        }

        public void setIDCardFrontPicID(String iDCardFrontPicID) {
            this.iDCardFrontPicID = iDCardFrontPicID;
        }

        public String getIDCardBackPicID() {
            return iDCardBackPicID;
        }

        public void setIDCardBackPicID(String iDCardBackPicID) {
            this.iDCardBackPicID = iDCardBackPicID;
        }

        public String getPictureFrontID() {
            return pictureFrontID;
        }

        public void setPictureFrontID(String pictureFrontID) {
            this.pictureFrontID = pictureFrontID;
        }

        public String getCertifyStatus() {
            return certifyStatus;
        }

        public void setCertifyStatus(String certifyStatus) {
            this.certifyStatus = certifyStatus;
        }

        public String getCertifyBy() {
            return certifyBy;
        }

        public void setCertifyBy(String certifyBy) {
            this.certifyBy = certifyBy;
        }

        public String getIDCardNum() {
            return iDCardNum;
        }

        /**
         * Takes the number as a string, so leading zeros or a trailing letter survive; no format
         * or length is checked.
         */
        public void setIDCardNum(String iDCardNum) {
            this.iDCardNum = iDCardNum;
        }

        public String getIDCardAuditStatus() {
            return iDCardAuditStatus;
        }

        public void setIDCardAuditStatus(String iDCardAuditStatus) {
            this.iDCardAuditStatus = iDCardAuditStatus;
        }

        /**
         * Returns whatever object was set, or null; no conversion to a date happens here.
         */
        public Object getIDCardExpirationDate() {
            return iDCardExpirationDate;
        }

        public void setIDCardExpirationDate(Object iDCardExpirationDate) {
            this.iDCardExpirationDate = iDCardExpirationDate;
        }

        public String getDriverLicensePicID() {
            return driverLicensePicID;
        }

        public void setDriverLicensePicID(String driverLicensePicID) {
            this.driverLicensePicID = driverLicensePicID;
        }

        public String getDriverLicenseCopyPicID() {
            return driverLicenseCopyPicID;
        }

        public void setDriverLicenseCopyPicID(String driverLicenseCopyPicID) {
            this.driverLicenseCopyPicID = driverLicenseCopyPicID;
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

        public String getQualificationCode() {
            return qualificationCode;
        }

        public void setQualificationCode(String qualificationCode) {
            this.qualificationCode = qualificationCode;
        }

        public String getQualificationPicID() {
            return qualificationPicID;
        }

        public void setQualificationPicID(String qualificationPicID) {
            this.qualificationPicID = qualificationPicID;
        }

        public String getQualificationAuditStatus() {
            return qualificationAuditStatus;
        }

        public void setQualificationAuditStatus(String qualificationAuditStatus) {
            this.qualificationAuditStatus = qualificationAuditStatus;
        }
    }

    /**
     * Static nested like PersonBean, so it can be filled on its own and attached with setMember.
     */
    public static class MemberBean {
        private String memID;
        private String pCID;
        /**
         * accountBalance, cargoSourceNum, level, score and waybillNum are ints, so they read as 0
         * when never set and can't hold fractions; whatever unit the balance uses must be whole.
         */
        private int accountBalance;
        private int cargoSourceNum;
        private String areaID;
        private String nickName;
        private String introduction;
        private String type;
        private String status;
        private int level;
        /**
         * The four subscribe flags and entFlag are strings, not booleans, so a check must compare
         * against specific values set elsewhere; null means never set.
         */
        private String subscribeTruckSourceFlag;
        private String subscribeTruckSourceVoiceFlag;
        private String subscribeCargoSourceFlag;
        private String subscribeCargoSourceVoiceFlag;
        private int score;
        private int waybillNum;
        private String entFlag;
        /**
         * createTime and lastLoginTime are typed Object, so they need the same runtime type check
         * before casting as the Object fields in PersonBean.
         */
        private Object createTime;
        private Object lastLoginTime;
        private String logonPassword;
        private String payPassword;
        private String realName;
        private String mobileID;
        private String mobile;
        private String pictureHeadID;
        private String memEntID;
        private String sex;
        /**
         * certifyEnterpriceID is used with this spelling in both the field and its accessors, so
         * any mapping that refers to it by name must match it exactly.
         */
        private String certifyPersonID;
        private String certifyEnterpriceID;

        public String getMemID() {
            return memID;
        }

        public void setMemID(String memID) {
            this.memID = memID;
        }

        public String getPCID() {
            return pCID;
        }

        public void setPCID(String pCID) {
            this.pCID = pCID;
        }

        public int getAccountBalance() {
            return accountBalance;
        }

        public void setAccountBalance(int accountBalance) {
            this.accountBalance = accountBalance;
        }

        public int getCargoSourceNum() {
            return cargoSourceNum;
        }

        public void setCargoSourceNum(int cargoSourceNum) {
            this.cargoSourceNum = cargoSourceNum;
        }

        public String getAreaID() {
            return areaID;
        }

        public void setAreaID(String areaID) {
            this.areaID = areaID;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getSubscribeTruckSourceFlag() {
            return subscribeTruckSourceFlag;
        }

        public void setSubscribeTruckSourceFlag(String subscribeTruckSourceFlag) {
            this.subscribeTruckSourceFlag = subscribeTruckSourceFlag;
        }

        public String getSubscribeTruckSourceVoiceFlag() {
            return subscribeTruckSourceVoiceFlag;
        }

        public void setSubscribeTruckSourceVoiceFlag(String subscribeTruckSourceVoiceFlag) {
            this.subscribeTruckSourceVoiceFlag = subscribeTruckSourceVoiceFlag;
        }

        public String getSubscribeCargoSourceFlag() {
            return subscribeCargoSourceFlag;
        }

        public void setSubscribeCargoSourceFlag(String subscribeCargoSourceFlag) {
            this.subscribeCargoSourceFlag = subscribeCargoSourceFlag;
        }

        public String getSubscribeCargoSourceVoiceFlag() {
            return subscribeCargoSourceVoiceFlag;
        }

        public void setSubscribeCargoSourceVoiceFlag(String subscribeCargoSourceVoiceFlag) {
            this.subscribeCargoSourceVoiceFlag = subscribeCargoSourceVoiceFlag;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getWaybillNum() {
            return waybillNum;
        }

        public void setWaybillNum(int waybillNum) {
            this.waybillNum = waybillNum;
        }

        public String getEntFlag() {
            return entFlag;
        }

        public void setEntFlag(String entFlag) {
            this.entFlag = entFlag;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public Object getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(Object lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public String getLogonPassword() {
            return logonPassword;
        }

        public void setLogonPassword(String logonPassword) {
            this.logonPassword = logonPassword;
        }

        public String getPayPassword() {
            return payPassword;
        }

        public void setPayPassword(String payPassword) {
            this.payPassword = payPassword;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getMobileID() {
            return mobileID;
        }

        public void setMobileID(String mobileID) {
            this.mobileID = mobileID;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Kept as a string, so a leading plus sign or zero is preserved and no format is checked;
         * mobileID is a separate field and is not derived from it.
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPictureHeadID() {
            return pictureHeadID;
        }

        public void setPictureHeadID(String pictureHeadID) {
            this.pictureHeadID = pictureHeadID;
        }

        public String getMemEntID() {
            return memEntID;
        }

        public void setMemEntID(String memEntID) {
            this.memEntID = memEntID;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCertifyPersonID() {
            return certifyPersonID;
        }

        public void setCertifyPersonID(String certifyPersonID) {
            this.certifyPersonID = certifyPersonID;
        }

        public String getCertifyEnterpriceID() {
            return certifyEnterpriceID;
        }

        public void setCertifyEnterpriceID(String certifyEnterpriceID) {
            this.certifyEnterpriceID = certifyEnterpriceID;
        }
    }
}
