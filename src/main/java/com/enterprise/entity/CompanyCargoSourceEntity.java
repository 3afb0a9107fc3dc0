/*
 * Carries one cargo-source listing as a flat set of fields, each read and written through a plain
 * getter and setter with no checks, copying or derived values. Text values, including weight,
 * volume, price, dates and truck length, are held as Strings exactly as set, while the item and
 * vehicle counts are ints. Nothing in the class ties one field to another, so keeping related
 * fields consistent is up to the code that fills the object. Unlike CompanyEntity, it does not
 * implement Serializable.
 */
package com.enterprise.entity;

public class CompanyCargoSourceEntity {
    private String cargoSourceID;
    private String memID;
    private String headPicture;
    private String realName;
    private String mobile;
    private String areaFromName;
    private String areaToName;
    private String status;
    /**
     * loadingDate, loadingTime and loadingTimeSlot are stored exactly as set; the class neither
     * parses them nor checks that they agree with each other or with loadingDateStr.
     */
    private String loadingDate;
    private String loadingTime;
    private String loadingTimeSlot;
    /**
     * cargoFreightType and freightTypeLable are separate Strings, and the class keeps no mapping
     * from one to the other.
     */
    private String cargoFreightType;
    private String cargoName;
    /**
     * Weight and volume stay as Strings, so the class does no parsing or unit handling; any
     * arithmetic needs the caller to parse them and handle null or non-numeric text first.
     */
    private String cargoWeight;
    private String cargoVolume;
    /**
     * Counts declared as int default to 0, so an object whose setter was never called reports 0
     * rather than an absent value; the same holds for every int field below.
     */
    private int cargoNum;
    /** 包装类型 */
    private String cargoPackageName;
    private String truckTypeName;
    /**
     * truckLength and truckLengthName are separate fields with no link kept between them here, so
     * updating one leaves the other unchanged.
     */
    private String truckLength;
    /** 需求车辆数 */
    private int truckNum;
    /** 剩余车辆数 */
    private int surplusTruckNum;
    /**
     * createTime and createTimeStr are independent Strings; setting one never updates the other,
     * so code that shows a time must fill whichever one it reads.
     */
    private String createTime;
    /** 报价的车辆数量 */
    private int offerNum;
    /** 装货的车辆数 */
    private int loadedNum;
    /** 运输中的车辆数 */
    private int sentAgreementNum;
    /** 已到车辆数 */
    private int arrivalsNum;
    /** 运价 */
    private String cargoFreightPrice;
    /** 运价单位 */
    private String cargoFreightUnit;
    private String createTimeStr;
    private String truckLengthName;

    private String freightTypeLable;
    private String loadingDateStr;

    public String getCargoSourceID() {
        return cargoSourceID;
    }

    public void setCargoSourceID(String cargoSourceID) {
        this.cargoSourceID = cargoSourceID;
    }

    public String getMemID() {
        return memID;
    }

    public void setMemID(String memID) {
        this.memID = memID;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLoadingDate() {
        return loadingDate;
    }

    public void setLoadingDate(String loadingDate) {
        this.loadingDate = loadingDate;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public void setLoadingTime(String loadingTime) {
        this.loadingTime = loadingTime;
    }

    public String getLoadingTimeSlot() {
        return loadingTimeSlot;
    }

    public void setLoadingTimeSlot(String loadingTimeSlot) {
        this.loadingTimeSlot = loadingTimeSlot;
    }

    public String getCargoFreightType() {
        return cargoFreightType;
    }

    public void setCargoFreightType(String cargoFreightType) {
        this.cargoFreightType = cargoFreightType;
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

    public int getCargoNum() {
        return cargoNum;
    }

    public void setCargoNum(int cargoNum) {
        this.cargoNum = cargoNum;
    }

    public String getCargoPackageName() {
        return cargoPackageName;
    }

    public void setCargoPackageName(String cargoPackageName) {
        this.cargoPackageName = cargoPackageName;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public void setTruckLength(String truckLength) {
        this.truckLength = truckLength;
    }

    public int getTruckNum() {
        return truckNum;
    }

    public void setTruckNum(int truckNum) {
        this.truckNum = truckNum;
    }

    /**
     * Returns the stored value as is; nothing here keeps it between 0 and getTruckNum(), so
     * callers relying on that range must check it themselves.
     */
    public int getSurplusTruckNum() {
        return surplusTruckNum;
    }

    public void setSurplusTruckNum(int surplusTruckNum) {
        this.surplusTruckNum = surplusTruckNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getOfferNum() {
        return offerNum;
    }

    /**
     * offerNum, loadedNum, sentAgreementNum and arrivalsNum are each set on their own, with no
     * check that they stay within truckNum or keep any order relative to each other.
     */
    public void setOfferNum(int offerNum) {
        this.offerNum = offerNum;
    }

    public int getLoadedNum() {
        return loadedNum;
    }

    public void setLoadedNum(int loadedNum) {
        this.loadedNum = loadedNum;
    }

    public int getSentAgreementNum() {
        return sentAgreementNum;
    }

    public void setSentAgreementNum(int sentAgreementNum) {
        this.sentAgreementNum = sentAgreementNum;
    }

    public int getArrivalsNum() {
        return arrivalsNum;
    }

    public void setArrivalsNum(int arrivalsNum) {
        this.arrivalsNum = arrivalsNum;
    }

    /**
     * Price and its unit are separate Strings; a shown rate needs both, and neither setter touches
     * the other field.
     */
    public String getCargoFreightPrice() {
        return cargoFreightPrice;
    }

    public void setCargoFreightPrice(String cargoFreightPrice) {
        this.cargoFreightPrice = cargoFreightPrice;
    }

    public String getCargoFreightUnit() {
        return cargoFreightUnit;
    }

    public void setCargoFreightUnit(String cargoFreightUnit) {
        this.cargoFreightUnit = cargoFreightUnit;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getTruckLengthName() {
        return truckLengthName;
    }

    public void setTruckLengthName(String truckLengthName) {
        this.truckLengthName = truckLengthName;
    }

    public String getFreightTypeLable() {
        return freightTypeLable;
    }

    public void setFreightTypeLable(String freightTypeLable) {
        this.freightTypeLable = freightTypeLable;
    }

    public String getLoadingDateStr() {
        return loadingDateStr;
    }

    public void setLoadingDateStr(String loadingDateStr) {
        this.loadingDateStr = loadingDateStr;
    }
}
