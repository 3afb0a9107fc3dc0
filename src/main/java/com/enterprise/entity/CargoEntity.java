/*
 * Holds one cargo listing as a mutable bean: route coordinates and names, freight terms, truck
 * requirements, publishing flags and listing counters, each in a private field with a plain getter
 * and setter that neither checks nor converts values. Prices, weights and volumes are kept as
 * strings, while counters and the mileage are ints. Equality and hashing look only at
 * cargoSourceID, so two instances with the same ID count as the same listing in sets and map keys,
 * whatever their other fields hold.
 */
package com.enterprise.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Instances are mutable and unsynchronized, so callers sharing one across threads must supply
 * their own locking. No serialVersionUID is declared, so the JVM computes one from the class
 * shape, and adding or removing members changes it and stops earlier serialized forms from being
 * read back.
 */
public class CargoEntity implements Serializable {
	/**
	 * As primitives these four coordinates start at 0.0, so an unset coordinate cannot be told
	 * apart from a real zero longitude or latitude.
	 */
	private double areaFromLng, areaFromLat, areaToLng, areaToLat;
	private String loadDayOffset;
	private String realName;
	private String headPicture;
	private String cargoFreightUnitName;
	private String publishToID;
	private String pushOrNot;
	private String freightTypeLable;
	private String truckLengthName;
	private String areaFromName;
	private String areaToName;
	/**
	 * sentAgreementNum, agreedNum, canceledNum and refundedNum are independent ints starting at 0;
	 * no method here ties them to each other or to truckNum.
	 */
	private int sentAgreementNum;
	private int agreedNum;
	private String createTimeStr;
	private int canceledNum;
	private int refundedNum;
	/**
	 * The element type is left open, so callers must cast what they read out. Serializing a
	 * CargoEntity succeeds only if the list assigned here and all its elements are serializable;
	 * otherwise writeObject throws NotSerializableException.
	 */
	private List<?> truckLengthList;
	private String truckTypeName;
	/**
	 * Nothing here recomputes this from truckNum and loadedNum, so it holds whatever the last
	 * setter call wrote.
	 */
	private int surplusTruckNum; //剩余车辆数
	/**
	 * A separate field from areaFromName; writing one leaves the other unchanged, so a reader of
	 * the origin name must use the same property the producer filled.
	 */
	private String fromAreaName;
	private int arrivalsNum;
	private int browseNum; //浏览次数
	private String cargoDesc; //货源简述:难装货、不易装货...等注意事项
	/**
	 * Prices and the quantities below are strings, so comparing or summing them needs parsing by
	 * the caller; as text, for example, "10" sorts before "9".
	 */
	private String cargoFreightPrice; //运费价格
	private String cargoFreightTotalPrice; //总运费
	private String cargoFreightType; //运费类型:1包车含预估油卡两次、2一口价、3按吨单价、4包车含预估油卡一次
	private String cargoFreightUnit; //运费单位:1每吨、2每车
	private String cargoName; //货源名称
	private String cargoSourceNum; //货源编号
	private String cargoNum; //运输数量
	private String cargoPackage; //货品包装:1纯散、2标准包装
	private String cargoSourceID; //货源ID
	private String cargoTypeID; //货品类型
	private String cargoVolume; //货物体积
	private String cargoWeight; //货物吨数
	private String code; //下架备注
	private String createTime; //创建时间
	private String deleteFlag; //删除标记，N:未删除
	private String deleteTime; //删除时间
	private String downTime; //下架时间
	private String enterprice; //企业ID
	/**
	 * An int caps the stored distance at 2,147,483,647 metres, about 2.1 million kilometres.
	 */
	private int estimateMileage; //运输距离:米
	private String invisibleArea; //屏蔽地区
	private String invisibleCityDesc; //屏蔽城市
	private String isFrequent; //常用城市
	private int loadedNum; //已匹配车数
	private String loadingDate; //装车日期
	private String loadingTimeSlot; //装车时段：	1：1-6点；2:6-12点；3:12-18点; 4:18-24点: 6;不限制的是5
	private String memID; //用户ID
	private String member; //用户名字
	private int offerNum; //报价
	private String publishTo; //追加限制标记
	private String publishToDesc; //限制描述
	private String publishToFleetFlag; //定向车队标记需要匹配车辆所属公司或者车队才可看到
	private String publishToFocusEnterpriseFlag; //定向关注标记需要匹配目前登录人是否为货源定向关注商户
	private String publishToFreightYardFlag; //定向车老板货场标记调车员置顶
	private String publishToParkFlag; //定向车老板停车场标记停车场置顶
	private String remark; //企业备注
	/**
	 * Compared as text, so "2" does not match the "02" code; keep the leading zero when setting or
	 * testing it.
	 */
	private String status; //状态:01删除，02上架，03下架
	private String toAreaName; //目的地
	private String truckDesc; //车辆需求简述:限制区域、所需车型...等注意事项
	private String truckLength; //车长要求编码
	private int truckNum; //需求车数
	private String truckType; //车辆类型
	private int vesselNum;  //最大运载车数
	private String loadingTime; //装车时间
	private String loadingDateStr; //装车日期字符串

	/**
	 * Leaves every String and the list null, every int 0 and every double 0.0; all such instances
	 * compare equal to one another because their cargoSourceID is null.
	 */
	public CargoEntity() {}

	/**
	 * Sets only the identity, which is all that equals and hashCode use. Example: new
	 * CargoEntity("A1") equals a fully filled entity whose cargoSourceID is "A1".
	 */
	public CargoEntity(String cargoSourceID) {
		this.cargoSourceID = cargoSourceID;
	}

	public double getAreaFromLng() {
		return areaFromLng;
	}

	public void setAreaFromLng(double areaFromLng) {
		this.areaFromLng = areaFromLng;
	}

	public double getAreaFromLat() {
		return areaFromLat;
	}

	public void setAreaFromLat(double areaFromLat) {
		this.areaFromLat = areaFromLat;
	}

	public double getAreaToLng() {
		return areaToLng;
	}

	public void setAreaToLng(double areaToLng) {
		this.areaToLng = areaToLng;
	}

	public double getAreaToLat() {
		return areaToLat;
	}

	public void setAreaToLat(double areaToLat) {
		this.areaToLat = areaToLat;
	}

	public String getLoadDayOffset() {
		return loadDayOffset;
	}

	public void setLoadDayOffset(String loadDayOffset) {
		this.loadDayOffset = loadDayOffset;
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

	public String getCargoFreightUnitName() {
		return cargoFreightUnitName;
	}

	public void setCargoFreightUnitName(String cargoFreightUnitName) {
		this.cargoFreightUnitName = cargoFreightUnitName;
	}

	public String getPublishToID() {
		return publishToID;
	}

	public void setPublishToID(String publishToID) {
		this.publishToID = publishToID;
	}

	public String getPushOrNot() {
		return pushOrNot;
	}

	public void setPushOrNot(String pushOrNot) {
		this.pushOrNot = pushOrNot;
	}

	public String getFreightTypeLable() {
		return freightTypeLable;
	}

	public void setFreightTypeLable(String freightTypeLable) {
		this.freightTypeLable = freightTypeLable;
	}

	public String getTruckLengthName() {
		return truckLengthName;
	}

	public void setTruckLengthName(String truckLengthName) {
		this.truckLengthName = truckLengthName;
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

	public int getAgreedNum() {
		return agreedNum;
	}

	public void setAgreedNum(int agreedNum) {
		this.agreedNum = agreedNum;
	}

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

	public int getCanceledNum() {
		return canceledNum;
	}

	public void setCanceledNum(int canceledNum) {
		this.canceledNum = canceledNum;
	}

	public int getRefundedNum() {
		return refundedNum;
	}

	public void setRefundedNum(int refundedNum) {
		this.refundedNum = refundedNum;
	}

	/**
	 * Returns the stored list reference itself, so changes made through it show up in this entity.
	 */
	public List<?> getTruckLengthList() {
		return truckLengthList;
	}

	/**
	 * Keeps the caller's list reference, not a copy; later changes the caller makes to that list
	 * are visible here.
	 */
	public void setTruckLengthList(List<?> truckLengthList) {
		this.truckLengthList = truckLengthList;
	}

	public String getTruckTypeName() {
		return truckTypeName;
	}

	public void setTruckTypeName(String truckTypeName) {
		this.truckTypeName = truckTypeName;
	}

	public int getSurplusTruckNum() {
		return surplusTruckNum;
	}

	public void setSurplusTruckNum(int surplusTruckNum) {
		this.surplusTruckNum = surplusTruckNum;
	}

	/**
	 * Reads the same areaFromName field as getAreaFromName, so both getters return the same value.
	 */
	public String getareaFromName() {
		return areaFromName;
	}

	/**
	 * Writes the same field as setAreaFromName; whichever of the two setters runs last wins.
	 */
	public void setareaFromName(String areaFromName) {
		this.areaFromName = areaFromName;
	}

	/**
	 * Reads the same areaToName field as getAreaToName, so both getters return the same value.
	 */
	public String getareaToName() {
		return areaToName;
	}

	/**
	 * Writes the same field as setAreaToName; whichever of the two setters runs last wins.
	 */
	public void setareaToName(String areaToName) {
		this.areaToName = areaToName;
	}

	public int getArrivalsNum() {
		return arrivalsNum;
	}

	public void setArrivalsNum(int arrivalsNum) {
		this.arrivalsNum = arrivalsNum;
	}

	public int getBrowseNum() {
		return browseNum;
	}

	public void setBrowseNum(int browseNum) {
		this.browseNum = browseNum;
	}

	public String getCargoDesc() {
		return cargoDesc;
	}

	public void setCargoDesc(String cargoDesc) {
		this.cargoDesc = cargoDesc;
	}

	public String getCargoFreightPrice() {
		return cargoFreightPrice;
	}

	public void setCargoFreightPrice(String cargoFreightPrice) {
		this.cargoFreightPrice = cargoFreightPrice;
	}

	public String getCargoFreightTotalPrice() {
		return cargoFreightTotalPrice;
	}

	public void setCargoFreightTotalPrice(String cargoFreightTotalPrice) {
		this.cargoFreightTotalPrice = cargoFreightTotalPrice;
	}

	public String getCargoFreightType() {
		return cargoFreightType;
	}

	public void setCargoFreightType(String cargoFreightType) {
		this.cargoFreightType = cargoFreightType;
	}

	public String getCargoFreightUnit() {
		return cargoFreightUnit;
	}

	public void setCargoFreightUnit(String cargoFreightUnit) {
		this.cargoFreightUnit = cargoFreightUnit;
	}

	public String getCargoName() {
		return cargoName;
	}

	public void setCargoName(String cargoName) {
		this.cargoName = cargoName;
	}

	public String getCargoSourceNum() {
		return cargoSourceNum;
	}

	public void setCargoSourceNum(String cargoSourceNum) {
		this.cargoSourceNum = cargoSourceNum;
	}

	public String getCargoNum() {
		return cargoNum;
	}

	public void setCargoNum(String cargoNum) {
		this.cargoNum = cargoNum;
	}

	public String getCargoPackage() {
		return cargoPackage;
	}

	public void setCargoPackage(String cargoPackage) {
		this.cargoPackage = cargoPackage;
	}

	public String getCargoSourceID() {
		return cargoSourceID;
	}

	/**
	 * Changing the ID of an entity already in a HashSet, or used as a HashMap key, changes its
	 * hash, so the collection can no longer find it; remove it, change the ID, then reinsert.
	 */
	public void setCargoSourceID(String cargoSourceID) {
		this.cargoSourceID = cargoSourceID;
	}

	public String getCargoTypeID() {
		return cargoTypeID;
	}

	public void setCargoTypeID(String cargoTypeID) {
		this.cargoTypeID = cargoTypeID;
	}

	public String getCargoVolume() {
		return cargoVolume;
	}

	public void setCargoVolume(String cargoVolume) {
		this.cargoVolume = cargoVolume;
	}

	public String getCargoWeight() {
		return cargoWeight;
	}

	public void setCargoWeight(String cargoWeight) {
		this.cargoWeight = cargoWeight;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(String deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	public String getDeleteTime() {
		return deleteTime;
	}

	public void setDeleteTime(String deleteTime) {
		this.deleteTime = deleteTime;
	}

	public String getDownTime() {
		return downTime;
	}

	public void setDownTime(String downTime) {
		this.downTime = downTime;
	}

	public String getEnterprice() {
		return enterprice;
	}

	public void setEnterprice(String enterprice) {
		this.enterprice = enterprice;
	}

	public int getEstimateMileage() {
		return estimateMileage;
	}

	public void setEstimateMileage(int estimateMileage) {
		this.estimateMileage = estimateMileage;
	}

	public String getFromAreaName() {
		return fromAreaName;
	}

	public void setFromAreaName(String fromAreaName) {
		this.fromAreaName = fromAreaName;
	}

	public String getInvisibleArea() {
		return invisibleArea;
	}

	public void setInvisibleArea(String invisibleArea) {
		this.invisibleArea = invisibleArea;
	}

	public String getInvisibleCityDesc() {
		return invisibleCityDesc;
	}

	public void setInvisibleCityDesc(String invisibleCityDesc) {
		this.invisibleCityDesc = invisibleCityDesc;
	}

	public String getIsFrequent() {
		return isFrequent;
	}

	public void setIsFrequent(String isFrequent) {
		this.isFrequent = isFrequent;
	}

	public int getLoadedNum() {
		return loadedNum;
	}

	public void setLoadedNum(int loadedNum) {
		this.loadedNum = loadedNum;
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

	public String getMemID() {
		return memID;
	}

	public void setMemID(String memID) {
		this.memID = memID;
	}

	public String getMember() {
		return member;
	}

	public void setMember(String member) {
		this.member = member;
	}

	public int getOfferNum() {
		return offerNum;
	}

	public void setOfferNum(int offerNum) {
		this.offerNum = offerNum;
	}

	public String getPublishTo() {
		return publishTo;
	}

	public void setPublishTo(String publishTo) {
		this.publishTo = publishTo;
	}

	public String getPublishToDesc() {
		return publishToDesc;
	}

	public void setPublishToDesc(String publishToDesc) {
		this.publishToDesc = publishToDesc;
	}

	public String getPublishToFleetFlag() {
		return publishToFleetFlag;
	}

	public void setPublishToFleetFlag(String publishToFleetFlag) {
		this.publishToFleetFlag = publishToFleetFlag;
	}

	public String getPublishToFocusEnterpriseFlag() {
		return publishToFocusEnterpriseFlag;
	}

	public void setPublishToFocusEnterpriseFlag(String publishToFocusEnterpriseFlag) {
		this.publishToFocusEnterpriseFlag = publishToFocusEnterpriseFlag;
	}

	public String getPublishToFreightYardFlag() {
		return publishToFreightYardFlag;
	}

	public void setPublishToFreightYardFlag(String publishToFreightYardFlag) {
		this.publishToFreightYardFlag = publishToFreightYardFlag;
	}

	public String getPublishToParkFlag() {
		return publishToParkFlag;
	}

	public void setPublishToParkFlag(String publishToParkFlag) {
		this.publishToParkFlag = publishToParkFlag;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getSentAgreementNum() {
		return sentAgreementNum;
	}

	public void setSentAgreementNum(int sentAgreementNum) {
		this.sentAgreementNum = sentAgreementNum;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getToAreaName() {
		return toAreaName;
	}

	public void setToAreaName(String toAreaName) {
		this.toAreaName = toAreaName;
	}

	public String getTruckDesc() {
		return truckDesc;
	}

	public void setTruckDesc(String truckDesc) {
		this.truckDesc = truckDesc;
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

	public String getTruckType() {
		return truckType;
	}

	public void setTruckType(String truckType) {
		this.truckType = truckType;
	}

	public int getVesselNum() {
		return vesselNum;
	}

	public void setVesselNum(int vesselNum) {
		this.vesselNum = vesselNum;
	}

	public String getLoadingDateStr() {
		return loadingDateStr;
	}

	public void setLoadingDateStr(String loadingDateStr) {
		this.loadingDateStr = loadingDateStr;
	}

	/**
	 * Two entities are equal when their cargoSourceID values are equal or both null; all other
	 * fields are ignored.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// getClass rather than instanceof means a subclass instance never equals a plain
		// CargoEntity, which keeps equals symmetric.
		if (o == null || getClass() != o.getClass()) return false;

		CargoEntity listBean = (CargoEntity)o;

		// A null ID matches only another null ID. Example: "A1" with "A1" gives true, "A1" with
		// null gives false, and null with null gives true.
		return cargoSourceID != null ?
				cargoSourceID.equals(listBean.cargoSourceID) :
				listBean.cargoSourceID == null;
	}

	@Override
	public int hashCode() {
		// Hashes only cargoSourceID, as equals compares; a null ID hashes to 0, so equal entities
		// always share a hash code.
		return cargoSourceID != null ? cargoSourceID.hashCode() : 0;
	}

}
