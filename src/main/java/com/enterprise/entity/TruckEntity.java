/*
 * Holds one truck together with its driver and last known position, using plain accessors and no
 * validation. Position is kept in two forms: as double lat and lng, and as an area name with an
 * update time and an update time string. None of these values is derived from another here.
 * Equality and hashing rest on truckID only, so a HashSet holds one object per truckID even when
 * distance or position differ. The class is Serializable.
 */
package com.enterprise.entity;

import java.io.Serializable;

public class TruckEntity implements Serializable{

    /**
     * The focus fields are Strings; focusType and focusTypeName are set separately, with no
     * mapping between them in this class.
     */
    private String focusMemID;
    private String focusTypeName;
    private String focusType;
    /**
     * 是否有推送权限
     */
    private String pushOrNot;

    private String certifyStatus;
    /**
     * distance is text, so sorting trucks by it needs parsing first; comparing the raw strings
     * puts "10" before "9".
     */
    private String distance;
    private String headPicture;
    /**
     * lat and lng default to 0.0. A truck whose position was never set therefore reads as 0,0,
     * which is a valid coordinate and cannot be told apart from a real position by value alone.
     */
    private double lat;
    private double lng;
    private String loads;
    /**
     * A long that defaults to 0, unlike SubscribeLineEntitiy, where memID is text.
     */
    private long memID;
    private String mobile;
    private String plateNo;
    private String posAreaName;
    private String posUpdateTime;
    private String posUpdateTimeStr;
    private String realName;
    private String truckID;
    private String truckLengthName;
    private String truckTypeName;
    private String publishToID;

    public String getFocusMemID() {
        return focusMemID;
    }

    public void setFocusMemID(String focusMemID) {
        this.focusMemID = focusMemID;
    }

    public String getFocusTypeName() {
        return focusTypeName;
    }

    public void setFocusTypeName(String focusTypeName) {
        this.focusTypeName = focusTypeName;
    }

    public String getFocusType() {
        return focusType;
    }

    public void setFocusType(String focusType) {
        this.focusType = focusType;
    }

    public String getPushOrNot() {
        return pushOrNot;
    }

    public void setPushOrNot(String pushOrNot) {
        this.pushOrNot = pushOrNot;
    }

    public String getCertifyStatus() {
        return certifyStatus;
    }

    public void setCertifyStatus(String certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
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

    public String getPosUpdateTime() {
        return posUpdateTime;
    }

    public void setPosUpdateTime(String posUpdateTime) {
        this.posUpdateTime = posUpdateTime;
    }

    public String getPosUpdateTimeStr() {
        return posUpdateTimeStr;
    }

    public void setPosUpdateTimeStr(String posUpdateTimeStr) {
        this.posUpdateTimeStr = posUpdateTimeStr;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getTruckID() {
        return truckID;
    }

    public void setTruckID(String truckID) {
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

    public String getPublishToID() {
        return publishToID;
    }

    public void setPublishToID(String publishToID) {
        this.publishToID = publishToID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison keeps a subclass instance unequal to a plain TruckEntity, so
        // equals stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        TruckEntity that = (TruckEntity) o;

        // Only truckID counts: every other field is ignored, and two trucks whose ids are both
        // null are equal. For example, several trucks without ids put into one HashSet collapse
        // into a single entry.
        return truckID != null ? truckID.equals(that.truckID) : that.truckID == null;

    }

    @Override
    public int hashCode() {
        // Matches equals: a null truckID hashes to 0. If truckID changes while the object sits in
        // a hash-based collection, the object stays under its old hash and lookups no longer find
        // it.
        return truckID != null ? truckID.hashCode() : 0;
    }
}
