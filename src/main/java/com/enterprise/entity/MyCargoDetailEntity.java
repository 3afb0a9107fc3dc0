/*
 * Holds the full detail of one cargo listing as a mutable bean. It covers member and company
 * identity, origin and destination with coordinates and names, freight pricing, cargo and truck
 * requirements, the loading schedule and the listing counters. Each setter stores its argument
 * unchanged and each getter returns it; there is no validation, conversion or derived field.
 * Fields are filled independently and in any order, so whoever fills the object must keep related
 * values consistent.
 */
package com.enterprise.entity;

public class MyCargoDetailEntity {

    /**
     * memID : 会员Id
     * areaFromLng : 发货始发地经度
     * areaFromLat : 发货始发地纬度
     * areaToLng : 发货目的地经度
     * areaToLat : 发货目的地纬度
     * surplusTruckNum : 0    剩余车辆数
     * estimatedDownTime : 预计卸货时间
     * cargoFreightPrice : 运费单价
     * cargoFreightUnitName : 运费单位名称
     * realName : 会员真实姓名
     * headPicture : 头像地址
     * companyName : 公司名称
     * cargoNum : 货源编号
     * areaFrom : 发货始发地地市Id
     * areaTo : 发货目的地地市Id
     * cargoFreightType : 付款方式0在线支付，1提货付款，2到货付款
     * estimateMileage : 预估路程(公里)
     * cargoFreightTotalPrice : 运费总价
     * cargoName : 货物名称
     * cargoWeight : 货物总重量
     * cargoVolume : 货物总体积
     * cargoPackage : 货物包装
     * truckType : 需求车辆类型
     * truckLength : 需求车辆长度
     * truckNum : 需要装货车辆数量
     * loadedNum : 已经装货车辆数量
     * loadingDate : 装货时间
     * loadingTimeSlot : 装货时间段：0尽快装货  1上午 2中午 3下午 4晚上
     * createTime : 发布时间
     * downTime : 下架时间
     * remark : 管理员对货源的备注
     * publishNum : 当前货物车辆发布次数
     * browseNum : 当前货物浏览量
     * areaFromName : 始发地名称
     * areaToName : 目的地名称
     * truckTypeName : 需求车型名称
     * truckLengthName : 需求车辆长度名称
     * remarkName : 管理员备注名称
     */

    private String memID;
    /**
     * The four coordinate fields are kept as text, so any distance or map work must parse them
     * first. An unset coordinate is null rather than zero, and passing null to Double.parseDouble
     * throws.
     */
    private String areaFromLng;
    private String areaFromLat;
    private String areaToLng;
    private String areaToLat;
    /**
     * Declared int, so an unset count reads as 0, not null. A listing whose count was never filled
     * therefore looks the same as one with nothing remaining.
     */
    private int surplusTruckNum;
    private String estimatedDownTime;
    /**
     * Unit price and total price are both strings, so arithmetic or comparison needs parsing.
     * Nothing here derives the total from the unit price or checks one against the other.
     */
    private String cargoFreightPrice;
    private String cargoFreightUnitName;
    private String realName;
    private String headPicture;
    private String companyName;
    private String cargoNum;
    /**
     * areaFrom and areaTo hold city ids, while the readable names sit separately in areaFromName
     * and areaToName. No lookup links them, so setting an id leaves the matching name untouched.
     */
    private String areaFrom;
    private String areaTo;
    /**
     * Stored as a string code, so test it with a string literal such as
     * "1".equals(cargoFreightType). That form returns false rather than throwing when the field is
     * null.
     */
    private String cargoFreightType;
    /**
     * An int, so only whole kilometres fit; a figure like 12.7 has to be rounded or cut by the
     * caller before setEstimateMileage accepts it.
     */
    private int estimateMileage;
    private String cargoFreightTotalPrice;
    private String cargoName;
    private String cargoWeight;
    private String cargoVolume;
    private String cargoPackage;
    private String truckType;
    private String truckLength;
    /**
     * truckNum and loadedNum are strings while surplusTruckNum is an int, and none of them is
     * computed from the others. With truckNum "5" and loadedNum "2", getSurplusTruckNum still
     * returns whatever was set, or 0 if nothing was.
     */
    private String truckNum;
    private String loadedNum;
    private String loadingDate;
    /**
     * A string code using the same documented slot values as loadingTimeSlot in
     * OrderAllInfoEntity.CargoSourceBean; neither class checks that the value is one of them.
     */
    private String loadingTimeSlot;
    /**
     * Every timestamp here is a plain string in whatever format the producer chose. The class
     * neither parses nor orders them, so comparing createTime with downTime needs explicit
     * parsing.
     */
    private String createTime;
    private String downTime;
    private String remark;
    /**
     * publishNum and browseNum are int counters that default to 0. Their setters replace the value
     * outright, so incrementing means get, add and set, which is not atomic if the object is
     * shared between threads.
     */
    private int publishNum;
    private int browseNum;
    /**
     * The name fields pair with the code fields truckType, truckLength and remark; each half is
     * set on its own, and changing a code does not refresh its name.
     */
    private String areaFromName;
    private String areaToName;
    private String truckTypeName;
    private String truckLengthName;
    private String remarkName;

    public String getMemID() {
        return memID;
    }

    public void setMemID(String memID) {
        this.memID = memID;
    }

    public String getAreaFromLng() {
        return areaFromLng;
    }

    public void setAreaFromLng(String areaFromLng) {
        this.areaFromLng = areaFromLng;
    }

    public String getAreaFromLat() {
        return areaFromLat;
    }

    public void setAreaFromLat(String areaFromLat) {
        this.areaFromLat = areaFromLat;
    }

    public String getAreaToLng() {
        return areaToLng;
    }

    public void setAreaToLng(String areaToLng) {
        this.areaToLng = areaToLng;
    }

    public String getAreaToLat() {
        return areaToLat;
    }

    public void setAreaToLat(String areaToLat) {
        this.areaToLat = areaToLat;
    }

    public int getSurplusTruckNum() {
        return surplusTruckNum;
    }

    public void setSurplusTruckNum(int surplusTruckNum) {
        this.surplusTruckNum = surplusTruckNum;
    }

    public String getEstimatedDownTime() {
        return estimatedDownTime;
    }

    public void setEstimatedDownTime(String estimatedDownTime) {
        this.estimatedDownTime = estimatedDownTime;
    }

    public String getCargoFreightPrice() {
        return cargoFreightPrice;
    }

    public void setCargoFreightPrice(String cargoFreightPrice) {
        this.cargoFreightPrice = cargoFreightPrice;
    }

    public String getCargoFreightUnitName() {
        return cargoFreightUnitName;
    }

    public void setCargoFreightUnitName(String cargoFreightUnitName) {
        this.cargoFreightUnitName = cargoFreightUnitName;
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCargoNum() {
        return cargoNum;
    }

    public void setCargoNum(String cargoNum) {
        this.cargoNum = cargoNum;
    }

    public String getAreaFrom() {
        return areaFrom;
    }

    public void setAreaFrom(String areaFrom) {
        this.areaFrom = areaFrom;
    }

    public String getAreaTo() {
        return areaTo;
    }

    public void setAreaTo(String areaTo) {
        this.areaTo = areaTo;
    }

    public String getCargoFreightType() {
        return cargoFreightType;
    }

    public void setCargoFreightType(String cargoFreightType) {
        this.cargoFreightType = cargoFreightType;
    }

    public int getEstimateMileage() {
        return estimateMileage;
    }

    public void setEstimateMileage(int estimateMileage) {
        this.estimateMileage = estimateMileage;
    }

    public String getCargoFreightTotalPrice() {
        return cargoFreightTotalPrice;
    }

    public void setCargoFreightTotalPrice(String cargoFreightTotalPrice) {
        this.cargoFreightTotalPrice = cargoFreightTotalPrice;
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

    public String getCargoPackage() {
        return cargoPackage;
    }

    public void setCargoPackage(String cargoPackage) {
        this.cargoPackage = cargoPackage;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public String getTruckLength() {
        return truckLength;
    }

    public void setTruckLength(String truckLength) {
        this.truckLength = truckLength;
    }

    public String getTruckNum() {
        return truckNum;
    }

    public void setTruckNum(String truckNum) {
        this.truckNum = truckNum;
    }

    public String getLoadedNum() {
        return loadedNum;
    }

    public void setLoadedNum(String loadedNum) {
        this.loadedNum = loadedNum;
    }

    public String getLoadingDate() {
        return loadingDate;
    }

    public void setLoadingDate(String loadingDate) {
        this.loadingDate = loadingDate;
    }

    public String getLoadingTimeSlot() {
        return loadingTimeSlot;
    }

    public void setLoadingTimeSlot(String loadingTimeSlot) {
        this.loadingTimeSlot = loadingTimeSlot;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDownTime() {
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getPublishNum() {
        return publishNum;
    }

    public void setPublishNum(int publishNum) {
        this.publishNum = publishNum;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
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

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }

    public String getTruckLengthName() {
        return truckLengthName;
    }

    public void setTruckLengthName(String truckLengthName) {
        this.truckLengthName = truckLengthName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }
}
