/*
 * Holds one truck listing as three parts: the member, the truck source and the truck. Each part is
 * a static nested class with plain getters and setters. The outer class and all three nested
 * classes implement Serializable. Serializing the outer object also writes any non-null part, so
 * each nested class needs that marker or writing fails with NotSerializableException. Ids and
 * coordinates are numeric primitives that start at zero, so an unset id or position reads as 0
 * rather than null.
 */
package com.enterprise.entity;

import java.io.Serializable;

public class CarDetailEntity implements Serializable {

    private MemberBean member;
    private TruckSourceBean truckSource;
    private TruckBean truck;

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public TruckSourceBean getTruckSource() {
        return truckSource;
    }

    public void setTruckSource(TruckSourceBean truckSource) {
        this.truckSource = truckSource;
    }

    public TruckBean getTruck() {
        return truck;
    }

    public void setTruck(TruckBean truck) {
        this.truck = truck;
    }

    /**
     * Distinct from AgreementEntity.MemberBean despite the shared name. This one adds nickName,
     * waybillNum, feedbackRate, score, level, focusMemID and drivingExperience.
     */
    public static class MemberBean implements Serializable {

        private String memID;
        private String nickName;
        private String headPicture;
        private String realName;
        /**
         * waybillNum, score and level are ints, so each reads 0 until set.
         */
        private int waybillNum;
        /**
         * A double, unlike the float in AuthenStateEntity. Nothing here clamps it to any range.
         */
        private double feedbackRate;
        private String certifyStatus;
        private int score;
        private int level;
        private String focusMemID;

        /**
         * The mobile field is declared below these accessors. A Java field is visible to every
         * method of its class wherever it is declared, so this order does not change behaviour.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        private String mobile;
        /**
         * An int defaulting to 0, so an unset value cannot be told apart from a real zero.
         */
        private int drivingExperience;

        public String getMemID() {
            return memID;
        }

        public void setMemID(String memID) {
            this.memID = memID;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getWaybillNum() {
            return waybillNum;
        }

        public void setWaybillNum(int waybillNum) {
            this.waybillNum = waybillNum;
        }

        public double getFeedbackRate() {
            return feedbackRate;
        }

        public void setFeedbackRate(double feedbackRate) {
            this.feedbackRate = feedbackRate;
        }

        public String getHeadPicture() {
            return headPicture;
        }

        public void setHeadPicture(String headPicture) {
            this.headPicture = headPicture;
        }

        public String getCertifyStatus() {
            return certifyStatus;
        }

        public void setCertifyStatus(String certifyStatus) {
            this.certifyStatus = certifyStatus;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getFocusMemID() {
            return focusMemID;
        }

        public void setFocusMemID(String focusMemID) {
            this.focusMemID = focusMemID;
        }

        public int getDrivingExperience() {
            return drivingExperience;
        }

        public void setDrivingExperience(int drivingExperience) {
            this.drivingExperience = drivingExperience;
        }
    }

    /**
     * Describes when and between which areas the truck is offered. Only the id is numeric; the
     * date and flag stay as text.
     */
    public static class TruckSourceBean implements Serializable {

        /**
         * A long, unlike the String cargoSourceID in AgreementEntity, and it reads 0 until set.
         */
        private long truckSourceID;
        private String areaFromName;
        /**
         * Stored as text with no date parsing, so any format the source uses passes through
         * unchanged.
         */
        private String loadingDate;
        /**
         * A String flag whose getter is getIsEnable, so bean-style lookup sees a property named
         * isEnable, not a boolean enable.
         */
        private String isEnable;
        private String areaToName;
        private String remarkName;
        private String truckSourcePublishCalculate;

        public long getTruckSourceID() {
            return truckSourceID;
        }

        public void setTruckSourceID(long truckSourceID) {
            this.truckSourceID = truckSourceID;
        }

        public String getAreaFromName() {
            return areaFromName;
        }

        public void setAreaFromName(String areaFromName) {
            this.areaFromName = areaFromName;
        }

        public String getLoadingDate() {
            return loadingDate;
        }

        public void setLoadingDate(String loadingDate) {
            this.loadingDate = loadingDate;
        }

        public String getIsEnable() {
            return isEnable;
        }

        public void setIsEnable(String isEnable) {
            this.isEnable = isEnable;
        }

        public String getAreaToName() {
            return areaToName;
        }

        public void setAreaToName(String areaToName) {
            this.areaToName = areaToName;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }

        public String getTruckSourcePublishCalculate() {
            return truckSourcePublishCalculate;
        }

        public void setTruckSourcePublishCalculate(String truckSourcePublishCalculate) {
            this.truckSourcePublishCalculate = truckSourcePublishCalculate;
        }
    }

    /**
     * A separate type from AgreementEntity.TruckBean. Here the id is a long, position data is
     * included, and length and type appear only as display names.
     */
    public static class TruckBean implements Serializable {

        /**
         * Reads 0 until set, since a long cannot be null.
         */
        private long truckID;
        /**
         * A preformatted time string. It is not parsed, so it cannot be compared as a time without
         * conversion.
         */
        private String posUpdateTimeStr;
        private String plateNo;
        /**
         * isReturn, workStatus and transStatus are independent strings. Nothing here keeps them
         * consistent with one another.
         */
        private String isReturn;
        private String workStatus;
        private String transStatus;
        private String lengthName;
        private String typeName;
        private String frontPic;
        private String posAreaName;
        /**
         * An int that reads 0 until set.
         */
        private int coty;
        /**
         * A String, while lat and lng are doubles. Nothing here derives distance from the
         * coordinates, so it changes only when setDistance is called.
         */
        private String distance;
        /**
         * lat and lng default to 0.0, so an unset position cannot be told apart from the point 0,
         * 0. A caller placing the truck must know whether they were set.
         */
        private double lat;
        private double lng;

        public String getPosUpdateTimeStr() {
            return posUpdateTimeStr;
        }

        public void setPosUpdateTimeStr(String posUpdateTimeStr) {
            this.posUpdateTimeStr = posUpdateTimeStr;
        }

        public String getTransStatus() {
            return transStatus;
        }

        public void setTransStatus(String transStatus) {
            this.transStatus = transStatus;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }

        public long getTruckID() {
            return truckID;
        }

        public void setTruckID(long truckID) {
            this.truckID = truckID;
        }

        public String getIsReturn() {
            return isReturn;
        }

        public void setIsReturn(String isReturn) {
            this.isReturn = isReturn;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getLengthName() {
            return lengthName;
        }

        public void setLengthName(String lengthName) {
            this.lengthName = lengthName;
        }

        public String getFrontPic() {
            return frontPic;
        }

        public void setFrontPic(String frontPic) {
            this.frontPic = frontPic;
        }

        public String getPosAreaName() {
            return posAreaName;
        }

        public void setPosAreaName(String posAreaName) {
            this.posAreaName = posAreaName;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public int getCoty() {
            return coty;
        }

        public void setCoty(int coty) {
            this.coty = coty;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
