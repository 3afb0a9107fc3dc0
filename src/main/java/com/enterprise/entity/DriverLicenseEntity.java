/*
 * Bundles a driver's profile in three parts, personal details, truck details and certification
 * values, each as its own nested bean. The outer getters return the nested objects themselves, so
 * editing one through a getter changes this entity. All fields start as null and no setter
 * validates, so a caller chaining calls such as getMemInfo().getMobile() must first check that the
 * part is present. None of these classes implements Serializable.
 */
package com.enterprise.entity;

public class DriverLicenseEntity {

    private MemInfoBean memInfo;
    /**
     * The three parts are independent: memTruck may be set while memInfo or certification stays
     * null, so finding one filled says nothing about the others.
     */
    private MemTruckBean memTruck;
    private CertificationBean certification;

    public MemInfoBean getMemInfo() {
        return memInfo;
    }

    public void setMemInfo(MemInfoBean memInfo) {
        this.memInfo = memInfo;
    }

    public MemTruckBean getMemTruck() {
        return memTruck;
    }

    public void setMemTruck(MemTruckBean memTruck) {
        this.memTruck = memTruck;
    }

    public CertificationBean getCertification() {
        return certification;
    }

    public void setCertification(CertificationBean certification) {
        this.certification = certification;
    }

    /**
     * The personal fields and certifyStatus are plain Strings; the class keeps no set of allowed
     * status values, so any text can be stored.
     */
    public static class MemInfoBean {

        private String mobile;
        private String realName;
        private String headPicture;
        private String certifyStatus;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        /**
         * Returns null until setCertifyStatus is called, so calling a method such as equals on the
         * result without a null check throws NullPointerException.
         */
        public String getCertifyStatus() {
            return certifyStatus;
        }

        public void setCertifyStatus(String certifyStatus) {
            this.certifyStatus = certifyStatus;
        }
    }

    /**
     * length pairs with lengthName and type with typeName, but each field is set separately and no
     * link between the pairs is kept here.
     */
    public static class MemTruckBean {

        private String plateNo;
        private String length;
        private String lengthName;
        private String coty;
        private String type;
        private String typeName;

        /**
         * plateNo is stored unchanged, with no trimming or case change, so comparisons between
         * plates see exactly the text that was set.
         */
        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getLength() {
            return length;
        }

        public void setLength(String length) {
            this.length = length;
        }

        public String getLengthName() {
            return lengthName;
        }

        public void setLengthName(String lengthName) {
            this.lengthName = lengthName;
        }

        public String getCoty() {
            return coty;
        }

        public void setCoty(String coty) {
            this.coty = coty;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }

    /**
     * Each certification value is an independent String; nothing here requires any of them, checks
     * their format, or links a code to its picture.
     */
    public static class CertificationBean {

        private String driverLicensePic;
        private String driverLicenseCopyPic;
        private String qualificationPic;
        private String qualificationCode;
        private String transportLicencePic;
        private String transportLicenceCode;
        private String sidePic;
        private String backPic;
        private String frontPic;
        /**
         * These three fields begin with a lowercase i while their accessors are getIDCardFrontPic
         * and the like; bean introspection names the properties IDCardFrontPic and so on, keeping
         * the capitals, so a mapper binding through accessors and one binding by field name expect
         * differently spelled keys.
         */
        private String iDCardFrontPic;
        private String iDCardBackPic;
        private String iDHandheldPic;

        public String getIDCardFrontPic() {
            return iDCardFrontPic;
        }

        public void setIDCardFrontPic(String IDCardFrontPic) {
            this.iDCardFrontPic = IDCardFrontPic;
        }

        public String getIDCardBackPic() {
            return iDCardBackPic;
        }

        public void setIDCardBackPic(String IDCardBackPic) {
            this.iDCardBackPic = IDCardBackPic;
        }

        public String getIDHandheldPic() {
            return iDHandheldPic;
        }

        public void setIDHandheldPic(String IDHandheldPic) {
            this.iDHandheldPic = IDHandheldPic;
        }

        public String getDriverLicensePic() {
            return driverLicensePic;
        }

        public void setDriverLicensePic(String driverLicensePic) {
            this.driverLicensePic = driverLicensePic;
        }

        public String getDriverLicenseCopyPic() {
            return driverLicenseCopyPic;
        }

        public void setDriverLicenseCopyPic(String driverLicenseCopyPic) {
            this.driverLicenseCopyPic = driverLicenseCopyPic;
        }

        public String getQualificationPic() {
            return qualificationPic;
        }

        public void setQualificationPic(String qualificationPic) {
            this.qualificationPic = qualificationPic;
        }

        public String getQualificationCode() {
            return qualificationCode;
        }

        public void setQualificationCode(String qualificationCode) {
            this.qualificationCode = qualificationCode;
        }

        public String getTransportLicencePic() {
            return transportLicencePic;
        }

        public void setTransportLicencePic(String transportLicencePic) {
            this.transportLicencePic = transportLicencePic;
        }

        public String getTransportLicenceCode() {
            return transportLicenceCode;
        }

        public void setTransportLicenceCode(String transportLicenceCode) {
            this.transportLicenceCode = transportLicenceCode;
        }

        public String getSidePic() {
            return sidePic;
        }

        public void setSidePic(String sidePic) {
            this.sidePic = sidePic;
        }

        public String getBackPic() {
            return backPic;
        }

        public void setBackPic(String backPic) {
            this.backPic = backPic;
        }

        public String getFrontPic() {
            return frontPic;
        }

        public void setFrontPic(String frontPic) {
            this.frontPic = frontPic;
        }
    }
}
