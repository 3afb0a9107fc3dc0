/*
 * Holds one truck owner's profile as a plain serializable bean: identity and certification
 * statuses, document and head picture references, licence dates, position, rating figures, the
 * truck's plate, type and length, and a nested list of recent lines. Each private field has a
 * getter and setter that only store or return the value, with no validation, parsing or defaults
 * beyond Java's own. The ID card audit field is the one exception, because two accessor pairs read
 * and write it. No call order is required, and the nested RecentlineListBean supplies the list
 * elements in the same style.
 */
package com.enterprise.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes recentlineList, so both the list implementation
 * and its elements must be serializable; RecentlineListBean implements Serializable for that
 * reason.
 */
public class TruckOwnerDetailEntity implements Serializable {

    /**
     * Stays null until setRecentlineList is called; nothing here creates an empty list on demand.
     */
    private List<RecentlineListBean> recentlineList;

    /**
     * Time values such as this and updateTime are kept as text, and no parsing or formatting
     * happens in this class, so whatever string was set is returned unchanged.
     */
    private String posUpdateTimeStr;
    private String personCertifyStatus;

    private String truckCertifyStatus;
    private String qualificationCode;
    private String transportLicenceCode;
    /**
     * Kept as a String rather than a number, so any comparison or arithmetic needs the caller to
     * parse it first; null or non-numeric text passes through untouched.
     */
    private String distance;
    /**
     * Backs two accessor pairs, getiDCardAuditStatus/setiDCardAuditStatus and
     * getIDCardAuditStatus/setIDCardAuditStatus, so a value stored through either name is returned
     * by both.
     */
    private String iDCardAuditStatus;
    private String updateTime;
    /**
     * backPic, frontPic, sidePic and headPicture are plain strings stored exactly as given; this
     * class does not load, check or resolve them.
     */
    private String backPic;
    private String certifyStatus;
    /**
     * Primitive int fields such as this one start at 0, so an instance that was never given a
     * value cannot be told apart from one explicitly set to 0.
     */
    private int coty;

    private String driverLicenseAuditStatus;
    private String driverLicenseFirstTime;
    private int drivingExperience;

    private String drivingLicenseAuditStatus;
    private String drivingLicenseFirstTime;
    /**
     * A double that defaults to 0.0 with no range enforced; any scale or bounds are up to whoever
     * sets it.
     */
    private double feedbackRate;
    private String focusMemID;

    private String frontPic;
    private String headPicture;

    /**
     * lat and lng default to 0.0 when never set, so a missing position reads as the point 0.0,
     * 0.0; no range check is made on either coordinate.
     */
    private double lat;
    private int level;

    private double lng;

    private String loads;
    /**
     * A long, while focusMemID is a String, so comparing the two requires converting one of them.
     */
    private long memID;
    private String mileage;
    private String mobile;

    private String plateNo;

    private String posAreaName;
    private String qualificationAuditStatus;
    private String realName;

    private int score;
    private String sidePic;

    private String transportLicenceAuditStatus;

    /**
     * Defaults to 0 like memID, which makes "no truck" and an ID of 0 look the same to a reader.
     */
    private long truckID;
    private String truckLengthName;
    private String truckTypeName;

    /**
     * Kept as text, so counting or sorting by it numerically needs parsing by the caller.
     */
    private String waybillNum;

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it show up in
     * this object; the result is null if no list was set.
     */
    public List<RecentlineListBean> getRecentlineList() {
        return recentlineList;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * are visible through getRecentlineList.
     */
    public void setRecentlineList(List<RecentlineListBean> recentlineList) {
        this.recentlineList = recentlineList;
    }

    public String getPosUpdateTimeStr() {
        return posUpdateTimeStr;
    }

    public void setPosUpdateTimeStr(String posUpdateTimeStr) {
        this.posUpdateTimeStr = posUpdateTimeStr;
    }

    public String getPersonCertifyStatus() {
        return personCertifyStatus;
    }

    public void setPersonCertifyStatus(String personCertifyStatus) {
        this.personCertifyStatus = personCertifyStatus;
    }

    public String getTruckCertifyStatus() {
        return truckCertifyStatus;
    }

    public void setTruckCertifyStatus(String truckCertifyStatus) {
        this.truckCertifyStatus = truckCertifyStatus;
    }

    public String getQualificationCode() {
        return qualificationCode;
    }

    public void setQualificationCode(String qualificationCode) {
        this.qualificationCode = qualificationCode;
    }

    public String getTransportLicenceCode() {
        return transportLicenceCode;
    }

    public void setTransportLicenceCode(String transportLicenceCode) {
        this.transportLicenceCode = transportLicenceCode;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * The lower-case i after "get" follows the field's own spelling; this pair and
     * getIDCardAuditStatus/setIDCardAuditStatus share one field.
     */
    public String getiDCardAuditStatus() {
        return iDCardAuditStatus;
    }

    public void setiDCardAuditStatus(String iDCardAuditStatus) {
        this.iDCardAuditStatus = iDCardAuditStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public String getCertifyStatus() {
        return certifyStatus;
    }

    public void setCertifyStatus(String certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public int getCoty() {
        return coty;
    }

    public void setCoty(int coty) {
        this.coty = coty;
    }

    public String getDriverLicenseAuditStatus() {
        return driverLicenseAuditStatus;
    }

    public void setDriverLicenseAuditStatus(String driverLicenseAuditStatus) {
        this.driverLicenseAuditStatus = driverLicenseAuditStatus;
    }

    public String getDriverLicenseFirstTime() {
        return driverLicenseFirstTime;
    }

    public void setDriverLicenseFirstTime(String driverLicenseFirstTime) {
        this.driverLicenseFirstTime = driverLicenseFirstTime;
    }

    public int getDrivingExperience() {
        return drivingExperience;
    }

    public void setDrivingExperience(int drivingExperience) {
        this.drivingExperience = drivingExperience;
    }

    public String getDrivingLicenseAuditStatus() {
        return drivingLicenseAuditStatus;
    }

    public void setDrivingLicenseAuditStatus(String drivingLicenseAuditStatus) {
        this.drivingLicenseAuditStatus = drivingLicenseAuditStatus;
    }

    public String getDrivingLicenseFirstTime() {
        return drivingLicenseFirstTime;
    }

    public void setDrivingLicenseFirstTime(String drivingLicenseFirstTime) {
        this.drivingLicenseFirstTime = drivingLicenseFirstTime;
    }

    public double getFeedbackRate() {
        return feedbackRate;
    }

    public void setFeedbackRate(double feedbackRate) {
        this.feedbackRate = feedbackRate;
    }

    public String getFocusMemID() {
        return focusMemID;
    }

    public void setFocusMemID(String focusMemID) {
        this.focusMemID = focusMemID;
    }

    public String getFrontPic() {
        return frontPic;
    }

    public void setFrontPic(String frontPic) {
        this.frontPic = frontPic;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    /**
     * Writes through either setter overwrite each other: set "A" with setiDCardAuditStatus, then
     * "B" with setIDCardAuditStatus, and both getters return "B".
     */
    public String getIDCardAuditStatus() {
        return iDCardAuditStatus;
    }

    public void setIDCardAuditStatus(String iDCardAuditStatus) {
        this.iDCardAuditStatus = iDCardAuditStatus;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getLoads() {
        return loads;
    }

    public void setLoads(String loads) {
        this.loads = loads;
    }

    public long getMemID() {
        return memID;
    }

    public void setMemID(long memID) {
        this.memID = memID;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getPosAreaName() {
        return posAreaName;
    }

    public void setPosAreaName(String posAreaName) {
        this.posAreaName = posAreaName;
    }

    public String getQualificationAuditStatus() {
        return qualificationAuditStatus;
    }

    public void setQualificationAuditStatus(String qualificationAuditStatus) {
        this.qualificationAuditStatus = qualificationAuditStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getSidePic() {
        return sidePic;
    }

    public void setSidePic(String sidePic) {
        this.sidePic = sidePic;
    }

    public String getTransportLicenceAuditStatus() {
        return transportLicenceAuditStatus;
    }

    public void setTransportLicenceAuditStatus(String transportLicenceAuditStatus) {
        this.transportLicenceAuditStatus = transportLicenceAuditStatus;
    }

    public long getTruckID() {
        return truckID;
    }

    public void setTruckID(long truckID) {
        this.truckID = truckID;
    }

    public String getTruckLengthName() {
        return truckLengthName;
    }

    public void setTruckLengthName(String truckLengthName) {
        this.truckLengthName = truckLengthName;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getWaybillNum() {
        return waybillNum;
    }

    public void setWaybillNum(String waybillNum) {
        this.waybillNum = waybillNum;
    }


    /**
     * A static nested class, so elements can be created without an enclosing
     * TruckOwnerDetailEntity instance; it follows the same store-and-return accessor style.
     */
    public static class RecentlineListBean implements Serializable {

        /**
         * A long that defaults to 0 when unset, while the remaining fields of the bean are strings
         * that default to null.
         */
        private long cargoSourceID;
        private String areaFromName;
        private String areaToName;
        private String cargoName;
        /**
         * Weight, volume and count are kept as text, so any arithmetic on them needs parsing by
         * the caller.
         */
        private String cargoWeight;
        private String cargoVolume;
        private String cargoNum;
        /**
         * createTime and createTimeStr are independent fields; setting one never updates the
         * other, so a caller that changes one must keep the other in step itself.
         */
        private String createTime;
        private String createTimeStr;

        public long getCargoSourceID() {
            return cargoSourceID;
        }

        public void setCargoSourceID(long cargoSourceID) {
            this.cargoSourceID = cargoSourceID;
        }

        public String getAreaFromName() {
            return areaFromName;
        }

        public void setAreaFromName(String areaFromName) {
            this.areaFromName = areaFromName;
        }

        public String getAreaToName() {
            return areaToName;
        }

        public void setAreaToName(String areaToName) {
            this.areaToName = areaToName;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getCargoWeight() {
            return cargoWeight;
        }

        public void setCargoWeight(String cargoWeight) {
            this.cargoWeight = cargoWeight;
        }

        public String getCargoVolume() {
            return cargoVolume;
        }

        public void setCargoVolume(String cargoVolume) {
            this.cargoVolume = cargoVolume;
        }

        public String getCargoNum() {
            return cargoNum;
        }

        public void setCargoNum(String cargoNum) {
            this.cargoNum = cargoNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }
    }


}
