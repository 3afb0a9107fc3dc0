/*
 * Holds one cargo listing record as plain data: private fields, each with a getter that returns it
 * unchanged and a setter that overwrites it, with no checks, derived values or links between
 * fields. Six nested static classes carry a name and constStdID pair, either as a single object or
 * as list elements. Setters keep the exact references they are given, so lists and nested objects
 * are shared with the caller, not copied. No call order is needed; any field left unset reads back
 * as null for objects and as zero for numbers.
 */
package com.enterprise.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance starts fully empty and is
 * filled through setters. No serialVersionUID is declared, so Java serialization computes one from
 * the class shape. Adding, removing or retyping a field changes that value, and reading older
 * serialized bytes then fails with InvalidClassException.
 */
public class CargoDetailEntity implements Serializable {

    /**
     * Stored as text, while truckNum, loadedNum and the other counters are int. No arithmetic is
     * done with it here, so any caller that needs a number must parse it and handle null or
     * non-numeric text.
     */
    private String surplusTruckNum;
    private String areaFrom;
    private String areaFromBaseArea;
    private String areaTo;
    private String areaToBaseArea;
    /**
     * The int counters from here on default to 0 when never set, so a zero cannot be told apart
     * from a value that was never supplied.
     */
    private int arrivalsNum;
    private int browseNum;
    private String cargoDesc;
    /**
     * float keeps only about seven significant digits. For example, setting 12345678.9f stores
     * 12345679.0, so exact decimal amounts are not preserved.
     */
    private float cargoFreightPrice;
    /**
     * A stored value, never computed from cargoFreightPrice or any count. Changing one price
     * leaves the other as it was.
     */
    private float cargoFreightTotalPrice;
    /**
     * cargoFreightUnit and cargoFreightUnitConstant are kept separately and nothing keeps them in
     * agreement. The same holds for cargoPackage with cargoPackageConstant, cargoTypeID with
     * cargoTypeConstant, and truckType with truckTypeConstant.
     */
    private String cargoFreightType;
    private String cargoFreightUnit;
    private CargoFreightUnitConstantBean cargoFreightUnitConstant;
    private String cargoName;
    private String cargoNum;
    private String cargoPackage;
    private CargoPackageConstantBean cargoPackageConstant;
    private String cargoSourceID;
    private int cargoSourceNum;
    private CargoTypeConstantBean cargoTypeConstant;
    private String cargoTypeID;
    /**
     * Volume and weight are free text with no unit or numeric check, so comparing or summing them
     * needs parsing by the caller.
     */
    private String cargoVolume;
    private String cargoWeight;
    private String certifyStatus;
    private String code;
    /**
     * Timestamps are plain strings. No format is enforced or parsed here, so any ordering or date
     * arithmetic must happen after parsing elsewhere.
     */
    private String createTime;
    private String entFlag;
    private int estimateMileage;
    private String focusmemId;
    private String fromAreaName;
    private String headPicture;
    private String invisibleCity;
    private String invisibleCityDesc;
    private int loadedNum;
    /**
     * loadingDate, loadingTime and loadingTimeSlot are three independent strings and are never
     * cross-checked against each other.
     */
    private String loadingDate;
    private String loadingTime;
    private String loadingTimeSlot;
    private String memID;
    private String memberType;
    private String mobile;
    private String nickName;
    private int offerNum;
    private String publishToDesc;
    /**
     * These publish flags are Strings, not booleans. Null, empty and any other text are all
     * possible, and deciding what counts as set is left to the callers.
     */
    private String publishToFleetFlag;
    private String publishToFocusEnterpriseFlag;
    private String publishToFreightYardFlag;
    private String publishToID;
    private String publishToParkFlag;
    private String publishType;
    private String realName;
    private String remark;
    private int sentAgreementNum;
    private String status;
    private String toAreaName;
    private String truckDesc;
    private String truckLength;
    private int truckNum;
    private String truckType;
    private TruckTypeConstantBean truckTypeConstant;
    private String updateTime;
    private int vesselNum;
    /**
     * The typed lists hold nested bean elements. They sit beside the scalar truckLength and remark
     * strings, and nothing ties each list to its string.
     */
    private List<RemarkListBean> remarkList;
    private List<TruckLengthListBean> truckLengthList;
    /**
     * Wildcard lists: elements read back as Object, and only null can be added through this type.
     * Callers must cast, and a wrong cast fails only at runtime.
     */
    private List<?> cargoSourcePublishToList;
    private List<?> invisibleCityList;

    public String getSurplusTruckNum() {
        return surplusTruckNum;
    }

    public void setSurplusTruckNum(String surplusTruckNum) {
        this.surplusTruckNum = surplusTruckNum;
    }

    public String getAreaFrom() {
        return areaFrom;
    }

    public void setAreaFrom(String areaFrom) {
        this.areaFrom = areaFrom;
    }

    public String getAreaFromBaseArea() {
        return areaFromBaseArea;
    }

    public void setAreaFromBaseArea(String areaFromBaseArea) {
        this.areaFromBaseArea = areaFromBaseArea;
    }

    public String getAreaTo() {
        return areaTo;
    }

    public void setAreaTo(String areaTo) {
        this.areaTo = areaTo;
    }

    public String getAreaToBaseArea() {
        return areaToBaseArea;
    }

    public void setAreaToBaseArea(String areaToBaseArea) {
        this.areaToBaseArea = areaToBaseArea;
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

    /**
     * Returns the float exactly as stored, including any rounding that happened when it was set.
     */
    public float getCargoFreightPrice() {
        return cargoFreightPrice;
    }

    public void setCargoFreightPrice(float cargoFreightPrice) {
        this.cargoFreightPrice = cargoFreightPrice;
    }

    public float getCargoFreightTotalPrice() {
        return cargoFreightTotalPrice;
    }

    /**
     * Overwrites only the total. Nothing recomputes it from cargoFreightPrice, and nothing updates
     * cargoFreightPrice when the total changes.
     */
    public void setCargoFreightTotalPrice(float cargoFreightTotalPrice) {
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

    public CargoFreightUnitConstantBean getCargoFreightUnitConstant() {
        return cargoFreightUnitConstant;
    }

    /**
     * Stores the given object reference, or null, so later changes made to that bean elsewhere are
     * visible through this entity.
     */
    public void setCargoFreightUnitConstant(CargoFreightUnitConstantBean cargoFreightUnitConstant) {
        this.cargoFreightUnitConstant = cargoFreightUnitConstant;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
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

    public CargoPackageConstantBean getCargoPackageConstant() {
        return cargoPackageConstant;
    }

    /**
     * Keeps the caller's object; two entities given the same bean share its state.
     */
    public void setCargoPackageConstant(CargoPackageConstantBean cargoPackageConstant) {
        this.cargoPackageConstant = cargoPackageConstant;
    }

    public String getCargoSourceID() {
        return cargoSourceID;
    }

    public void setCargoSourceID(String cargoSourceID) {
        this.cargoSourceID = cargoSourceID;
    }

    public int getCargoSourceNum() {
        return cargoSourceNum;
    }

    public void setCargoSourceNum(int cargoSourceNum) {
        this.cargoSourceNum = cargoSourceNum;
    }

    public CargoTypeConstantBean getCargoTypeConstant() {
        return cargoTypeConstant;
    }

    public void setCargoTypeConstant(CargoTypeConstantBean cargoTypeConstant) {
        this.cargoTypeConstant = cargoTypeConstant;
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

    public String getCertifyStatus() {
        return certifyStatus;
    }

    public void setCertifyStatus(String certifyStatus) {
        this.certifyStatus = certifyStatus;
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

    public String getEntFlag() {
        return entFlag;
    }

    public void setEntFlag(String entFlag) {
        this.entFlag = entFlag;
    }

    public int getEstimateMileage() {
        return estimateMileage;
    }

    public void setEstimateMileage(int estimateMileage) {
        this.estimateMileage = estimateMileage;
    }

    public String getFocusmemId() {
        return focusmemId;
    }

    public void setFocusmemId(String focusmemId) {
        this.focusmemId = focusmemId;
    }

    public String getFromAreaName() {
        return fromAreaName;
    }

    public void setFromAreaName(String fromAreaName) {
        this.fromAreaName = fromAreaName;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public String getInvisibleCity() {
        return invisibleCity;
    }

    public void setInvisibleCity(String invisibleCity) {
        this.invisibleCity = invisibleCity;
    }

    public String getInvisibleCityDesc() {
        return invisibleCityDesc;
    }

    public void setInvisibleCityDesc(String invisibleCityDesc) {
        this.invisibleCityDesc = invisibleCityDesc;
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

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getOfferNum() {
        return offerNum;
    }

    public void setOfferNum(int offerNum) {
        this.offerNum = offerNum;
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

    public String getPublishToID() {
        return publishToID;
    }

    public void setPublishToID(String publishToID) {
        this.publishToID = publishToID;
    }

    public String getPublishToParkFlag() {
        return publishToParkFlag;
    }

    public void setPublishToParkFlag(String publishToParkFlag) {
        this.publishToParkFlag = publishToParkFlag;
    }

    public String getPublishType() {
        return publishType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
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

    public TruckTypeConstantBean getTruckTypeConstant() {
        return truckTypeConstant;
    }

    public void setTruckTypeConstant(TruckTypeConstantBean truckTypeConstant) {
        this.truckTypeConstant = truckTypeConstant;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getVesselNum() {
        return vesselNum;
    }

    public void setVesselNum(int vesselNum) {
        this.vesselNum = vesselNum;
    }

    /**
     * Returns the stored list itself, not a copy. Removals, or additions through a typed reference
     * held elsewhere, change this entity directly, and the result is null if the list was never
     * set.
     */
    public List<?> getCargoSourcePublishToList() {
        return cargoSourcePublishToList;
    }

    /**
     * Accepts any List implementation. For the entity to serialize, the list and every element in
     * it must be Serializable at runtime, otherwise writing throws NotSerializableException.
     */
    public void setCargoSourcePublishToList(List<?> cargoSourcePublishToList) {
        this.cargoSourcePublishToList = cargoSourcePublishToList;
    }

    public List<?> getInvisibleCityList() {
        return invisibleCityList;
    }

    public void setInvisibleCityList(List<?> invisibleCityList) {
        this.invisibleCityList = invisibleCityList;
    }

    public List<RemarkListBean> getRemarkList() {
        return remarkList;
    }

    /**
     * The reference is kept as given, so the caller and this entity share one list. Passing null
     * clears it.
     */
    public void setRemarkList(List<RemarkListBean> remarkList) {
        this.remarkList = remarkList;
    }

    public List<TruckLengthListBean> getTruckLengthList() {
        return truckLengthList;
    }

    /**
     * Replacing this list does not change truckLength, and changing truckLength does not change
     * this list.
     */
    public void setTruckLengthList(List<TruckLengthListBean> truckLengthList) {
        this.truckLengthList = truckLengthList;
    }

    /**
     * Declared static so it can be created without an enclosing CargoDetailEntity instance, which
     * reflection-based creation through a no-argument constructor requires. It implements
     * Serializable because the outer class holds a field of this type, and a non-serializable
     * value there would make serializing the entity fail.
     */
    public static class CargoFreightUnitConstantBean implements Serializable{

        /**
         * Both fields start as null and accept any string; nothing checks that name and constStdID
         * belong together.
         */
        private String name;
        private String constStdID;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getConstStdID() {
            return constStdID;
        }

        public void setConstStdID(String constStdID) {
            this.constStdID = constStdID;
        }
    }

    /**
     * Has the same two fields as the unit bean but is a separate type, so an instance of one
     * cannot be assigned to a field of the other. Converting between them means copying name and
     * constStdID by hand.
     */
    public static class CargoPackageConstantBean implements Serializable{

        private String name;
        private String constStdID;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getConstStdID() {
            return constStdID;
        }

        public void setConstStdID(String constStdID) {
            this.constStdID = constStdID;
        }
    }

    /**
     * Same shape as the other nested beans. It also has no serialVersionUID, so its serialized
     * form changes whenever its fields change.
     */
    public static class CargoTypeConstantBean implements Serializable{

        private String constStdID;
        private String name;

        public String getConstStdID() {
            return constStdID;
        }

        public void setConstStdID(String constStdID) {
            this.constStdID = constStdID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds the truck type pair kept in truckTypeConstant, independent of the truckType string.
     */
    public static class TruckTypeConstantBean implements Serializable{

        private String constStdID;
        private String name;

        public String getConstStdID() {
            return constStdID;
        }

        public void setConstStdID(String constStdID) {
            this.constStdID = constStdID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Element type of remarkList. There is no equals or hashCode, so list operations such as
     * contains or remove match by object identity, not by equal name and constStdID.
     */
    public static class RemarkListBean implements Serializable{

        private String constStdID;
        private String name;

        public String getConstStdID() {
            return constStdID;
        }

        public void setConstStdID(String constStdID) {
            this.constStdID = constStdID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Element type of truckLengthList; like the other five nested beans, it uses identity equality
     * and keeps whatever strings it is given.
     */
    public static class TruckLengthListBean implements Serializable{

        private String constStdID;
        private String name;

        public String getConstStdID() {
            return constStdID;
        }

        public void setConstStdID(String constStdID) {
            this.constStdID = constStdID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
