/*
 * Holds one cargo listing as a mutable bean. The top-level class keeps route, cargo, freight,
 * loading, poster and truck details in private fields, and each field is reached only through a
 * matching getter and setter that read or assign it with no checks or conversion. Related details
 * sit in static nested types: two area beans with the same fields for the start and end points,
 * six small code-and-name pairs, and a publish-target bean that in turn carries a member bean. No
 * method reads one field to set another, so nothing is derived, nothing is kept in step and calls
 * need no set order. Lists and nested objects are stored and returned by reference, so callers
 * share them with the entity.
 */
package com.enterprise.entity;

import java.util.List;

/**
 * Declares no constructor, so Java supplies a public no-argument one. A new instance starts with
 * every reference field null and every int and double at zero, and a getter returns that default
 * until its setter runs. The class overrides neither equals nor hashCode, so two instances holding
 * the same values compare unequal and hash apart in sets and maps.
 */
public class RePubCargoEntity {

    /**
     * Kept apart from areaFromBaseArea and its areaID. Setting one leaves the others unchanged, so
     * a caller that changes the start point must update each of them itself if they are to agree.
     */
    private String areaFrom;
    /**
     * This field and fromAreaName, declared further down, are two separate fields with no link
     * between them. After setAreaFromName("A") alone, getFromAreaName still returns null on a new
     * instance.
     */
    private String areaFromName;
    /**
     * Like areaFrom, this is independent of areaToBaseArea; nothing here copies the bean's areaID
     * into it or checks that the two match.
     */
    private String areaTo;
    /**
     * Not tied to toAreaName further down. Each has its own getter and setter, so the two can hold
     * different text for the same listing.
     */
    private String areaToName;
    /**
     * The start and end points use two distinct nested types with identical fields. A value of one
     * cannot be assigned where the other is expected, so moving data between them means copying
     * field by field.
     */
    private AreaFromBaseAreaBean areaFromBaseArea;
    private AreaToBaseAreaBean areaToBaseArea;
    /**
     * The int counters in this class start at 0 and are stored exactly as passed, negative values
     * included. No method increments them, so any counting happens in the caller before the
     * setter.
     */
    private int arrivalsNum;
    private int browseNum;
    private String cargoDesc;
    /**
     * Price and total price are separate doubles, and no code multiplies one into the other.
     * Setting the price to 100.0 with truckNum at 2 leaves the total at whatever was last stored,
     * not at 200.0.
     */
    private double cargoFreightPrice;
    /**
     * Being a double, a sum built outside can carry binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. The value is stored as passed, with no rounding to a fixed number of
     * places.
     */
    private double cargoFreightTotalPrice;
    private String cargoFreightType;
    private String cargoFreightUnit;
    /**
     * Held beside the plain cargoFreightUnit string with no link between them. Setting the
     * constant leaves the string unchanged, and the reverse holds too.
     */
    private CargoFreightUnitConstant cargoFreightUnitConstant;
    private String cargoName;
    /**
     * Cargo count, volume and weight are Strings, not numbers, so text such as "12.5" is kept as
     * given and non-numeric text is accepted too. Any sum or comparison needs parsing by the
     * caller.
     */
    private String cargoNum;
    private String cargoPackage;
    /**
     * Independent of cargoPackage, just as the type constant below is independent of cargoTypeID.
     * Each pair is set and read separately.
     */
    private CargoPackageConstantBean cargoPackageConstant;
    private String cargoSourceID;
    private int cargoSourceNum;
    private CargoTypeConstantBean cargoTypeConstant;
    private String cargoTypeID;
    private String cargoVolume;
    private String cargoWeight;
    private String certifyStatus;
    private String code;
    private String createTime;
    private String entFlag;
    /**
     * Whole numbers only. A fractional distance has to be converted before the setter: a cast such
     * as (int) 12.7 gives 12.
     */
    private int estimateMileage;
    private String focusmemId;
    /**
     * Separate from areaFromName; see the note there. Neither setter writes the other field.
     */
    private String fromAreaName;
    private String headPicture;
    private int loadedNum;
    /**
     * Loading date, time and slot are free text. No format is checked, so any string, including an
     * empty one, is stored as passed.
     */
    private String loadingDate;
    private String loadingTime;
    private String loadingTimeSlot;
    private String memID;
    private String memberType;
    private String mobile;
    private String nickName;
    private int offerNum;

    /**
     * Kept as a String rather than an int, so "3" is stored as the text "3" and is never parsed or
     * checked by this class.
     */
    private String loadDayOffset;
    /**
     * The same names also appear on each CargoSourcePublishToListBean entry. No code copies values
     * between this top-level pair and the list entries.
     */
    private String publishToID;
    private String publishType;
    private String realName;
    /**
     * Independent of remarkList. Setting the text leaves the list unchanged, and the list's names
     * are never joined into this string.
     */
    private String remark;
    private int sentAgreementNum;
    private String status;
    private String toAreaName;
    private String truckDesc;
    /**
     * Independent of truckLengthList, in the same way that truckType below is independent of
     * truckTypeConstant. Each string and its structured counterpart are set separately.
     */
    private String truckLength;
    private int truckNum;
    private String truckType;
    private TruckTypeConstantBean truckTypeConstant;
    private int vesselNum;
    /**
     * The list fields stay null until set, so callers must check for null before iterating. The
     * setters keep the caller's list object rather than a copy.
     */
    private List<CargoSourcePublishToListBean> cargoSourcePublishToList;
    private List<RemarkListBean> remarkList;
    private List<TruckLengthListBean> truckLengthList;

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

    public String getLoadDayOffset() {
        return loadDayOffset;
    }

    public void setLoadDayOffset(String loadDayOffset) {
        this.loadDayOffset = loadDayOffset;
    }

    public String getAreaFrom() {
        return areaFrom;
    }

    public void setAreaFrom(String areaFrom) {
        this.areaFrom = areaFrom;
    }

    public AreaFromBaseAreaBean getAreaFromBaseArea() {
        return areaFromBaseArea;
    }

    /**
     * Stores the given bean itself, so later setter calls on that bean show through this entity.
     * No top-level field, such as areaFrom or areaFromName, is filled from it.
     */
    public void setAreaFromBaseArea(AreaFromBaseAreaBean areaFromBaseArea) {
        this.areaFromBaseArea = areaFromBaseArea;
    }

    public String getAreaTo() {
        return areaTo;
    }

    public void setAreaTo(String areaTo) {
        this.areaTo = areaTo;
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

    public double getCargoFreightPrice() {
        return cargoFreightPrice;
    }

    public void setCargoFreightPrice(double cargoFreightPrice) {
        this.cargoFreightPrice = cargoFreightPrice;
    }

    public double getCargoFreightTotalPrice() {
        return cargoFreightTotalPrice;
    }

    /**
     * Plain assignment; the value is not derived from cargoFreightPrice or from any count, and no
     * check ties the two prices together.
     */
    public void setCargoFreightTotalPrice(double cargoFreightTotalPrice) {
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

    public CargoFreightUnitConstant getCargoFreightUnitConstant() {
        return cargoFreightUnitConstant;
    }

    /**
     * Stores the reference as given. Passing null clears it, and cargoFreightUnit is left as it
     * was.
     */
    public void setCargoFreightUnitConstant(CargoFreightUnitConstant cargoFreightUnitConstant) {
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

    /**
     * The int parameter makes the compiler reject a double argument without an explicit cast. The
     * cast truncates, so 99.9 becomes 99.
     */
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

    /**
     * Writes only fromAreaName. A caller that wants both name fields filled must call
     * setAreaFromName as well.
     */
    public void setFromAreaName(String fromAreaName) {
        this.fromAreaName = fromAreaName;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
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

    public String getPublishToID() {
        return publishToID;
    }

    public void setPublishToID(String publishToID) {
        this.publishToID = publishToID;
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

    /**
     * Writes only toAreaName. areaToName keeps its own value until setAreaToName is called.
     */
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

    /**
     * Stores free text only. truckLengthList is not rebuilt from it, and it is not rebuilt from
     * truckLengthList.
     */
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

    public int getVesselNum() {
        return vesselNum;
    }

    public void setVesselNum(int vesselNum) {
        this.vesselNum = vesselNum;
    }

    public AreaToBaseAreaBean getAreaToBaseArea() {
        return areaToBaseArea;
    }

    public void setAreaToBaseArea(AreaToBaseAreaBean areaToBaseArea) {
        this.areaToBaseArea = areaToBaseArea;
    }

    /**
     * Returns the held list itself, or null if none was set. Adding to or removing from the
     * returned list changes what this entity holds.
     */
    public List<CargoSourcePublishToListBean> getCargoSourcePublishToList() {
        return cargoSourcePublishToList;
    }

    /**
     * Keeps the reference, so changes the caller later makes to its own list also show here.
     * Passing null clears the field.
     */
    public void setCargoSourcePublishToList(List<CargoSourcePublishToListBean> cargoSourcePublishToList) {
        this.cargoSourcePublishToList = cargoSourcePublishToList;
    }

    /**
     * Returns the same list instance that was set, not a copy, and returns null when nothing was
     * set.
     */
    public List<RemarkListBean> getRemarkList() {
        return remarkList;
    }

    /**
     * Stores the list as given. The remark string is not touched.
     */
    public void setRemarkList(List<RemarkListBean> remarkList) {
        this.remarkList = remarkList;
    }

    /**
     * Returns the shared list, or null when never set. Callers that must not affect the entity
     * should copy it first.
     */
    public List<TruckLengthListBean> getTruckLengthList() {
        return truckLengthList;
    }

    /**
     * Stores the reference without copying, so the entity and the caller share one list from then
     * on.
     */
    public void setTruckLengthList(List<TruckLengthListBean> truckLengthList) {
        this.truckLengthList = truckLengthList;
    }

    /**
     * Has exactly the same fields as AreaToBaseAreaBean but is a separate class, with no common
     * type besides Object. Code written for one cannot take the other, and a change to the field
     * set has to be repeated in both.
     */
    public static class AreaFromBaseAreaBean {

        private String areaID;
        private String areaPID;
        private String code;
        /**
         * Typed as Object here, while the top-level and publish-target createTime fields are
         * Strings. A reader must check the runtime type before casting.
         */
        private Object createTime;
        private int depth;
        private String fullName;
        private String fullOriginalName;
        private String hotspotStatus;
        /**
         * The coordinates are primitives with a default of 0.0, so an unset point cannot be told
         * apart from a real point at 0.0 latitude or longitude.
         */
        private double lat;
        private double lng;
        private String name;
        private String path;
        private int sortNumber;
        /**
         * Elements have no declared type. Through List<?> they can only be read as Object, and
         * nothing except null can be added through the returned list.
         */
        private List<?> child;

        public String getAreaID() {
            return areaID;
        }

        public void setAreaID(String areaID) {
            this.areaID = areaID;
        }

        public String getAreaPID() {
            return areaPID;
        }

        public void setAreaPID(String areaPID) {
            this.areaPID = areaPID;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public int getDepth() {
            return depth;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getFullOriginalName() {
            return fullOriginalName;
        }

        public void setFullOriginalName(String fullOriginalName) {
            this.fullOriginalName = fullOriginalName;
        }

        public String getHotspotStatus() {
            return hotspotStatus;
        }

        public void setHotspotStatus(String hotspotStatus) {
            this.hotspotStatus = hotspotStatus;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getSortNumber() {
            return sortNumber;
        }

        public void setSortNumber(int sortNumber) {
            this.sortNumber = sortNumber;
        }

        /**
         * Returns the held list itself, so removals through it change this bean. The result is
         * null when nothing was set.
         */
        public List<?> getChild() {
            return child;
        }

        /**
         * Accepts a list of any element type, such as a List<String>, because of the wildcard. The
         * list is stored without copying.
         */
        public void setChild(List<?> child) {
            this.child = child;
        }
    }

    /**
     * Mirrors AreaFromBaseAreaBean field for field. Any field added, renamed or retyped in one
     * must be changed in the other for the two to stay alike.
     */
    public static class AreaToBaseAreaBean {

        private String areaID;
        private String areaPID;
        private String code;
        /**
         * As in the start-point bean, this is an Object rather than a String, so callers cast
         * after checking its type.
         */
        private Object createTime;
        private int depth;
        private String fullName;
        private String fullOriginalName;
        private String hotspotStatus;
        /**
         * Defaults to 0.0 when unset, just like lat and lng in the start-point bean.
         */
        private double lat;
        private double lng;
        private String name;
        private String path;
        private int sortNumber;
        private List<?> child;

        public String getAreaID() {
            return areaID;
        }

        public void setAreaID(String areaID) {
            this.areaID = areaID;
        }

        public String getAreaPID() {
            return areaPID;
        }

        public void setAreaPID(String areaPID) {
            this.areaPID = areaPID;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public int getDepth() {
            return depth;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getFullOriginalName() {
            return fullOriginalName;
        }

        public void setFullOriginalName(String fullOriginalName) {
            this.fullOriginalName = fullOriginalName;
        }

        public String getHotspotStatus() {
            return hotspotStatus;
        }

        public void setHotspotStatus(String hotspotStatus) {
            this.hotspotStatus = hotspotStatus;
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getSortNumber() {
            return sortNumber;
        }

        public void setSortNumber(int sortNumber) {
            this.sortNumber = sortNumber;
        }

        public List<?> getChild() {
            return child;
        }

        public void setChild(List<?> child) {
            this.child = child;
        }
    }

    /**
     * One of six nested types that each hold only a constStdID and a name. This one lacks the Bean
     * suffix but has the same shape, and none of them validates either value.
     */
    public static class CargoFreightUnitConstant {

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
     * Holds only a constStdID and a name. It is independent of the top-level cargoPackage string.
     */
    public static class CargoPackageConstantBean {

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
     * Holds only a constStdID and a name. Nothing checks that constStdID matches the top-level
     * cargoTypeID.
     */
    public static class CargoTypeConstantBean {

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
     * Holds only a constStdID and a name. It is stored apart from the plain truckType string.
     */
    public static class TruckTypeConstantBean {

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
     * One element of cargoSourcePublishToList. Its cargoSourceID, memID, publishToID and
     * publishType are not checked against the enclosing entity's fields of the same names, so they
     * may differ.
     */
    public static class CargoSourcePublishToListBean {

        private String cargoSourceID;
        private String createTime;
        /**
         * Holds a single MemberListBean object, not a list. It is null until setMember runs.
         */
        private MemberListBean member;
        private String memID;
        private String publishToID;
        private String publishType;

        /**
         * Returns the held member object itself, so setter calls on it change this entry.
         */
        public MemberListBean getMember() {
            return member;
        }

        public void setMember(MemberListBean member) {
            this.member = member;
        }

        public String getCargoSourceID() {
            return cargoSourceID;
        }

        public void setCargoSourceID(String cargoSourceID) {
            this.cargoSourceID = cargoSourceID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMemID() {
            return memID;
        }

        public void setMemID(String memID) {
            this.memID = memID;
        }

        public String getPublishToID() {
            return publishToID;
        }

        public void setPublishToID(String publishToID) {
            this.publishToID = publishToID;
        }

        public String getPublishType() {
            return publishType;
        }

        public void setPublishType(String publishType) {
            this.publishType = publishType;
        }

        /**
         * Nested static inside CargoSourcePublishToListBean, so code outside names it
         * CargoSourcePublishToListBean.MemberListBean. Several of its fields, such as mobile,
         * nickName, realName and certifyStatus, share names with top-level fields, but no code
         * copies values between them.
         */
        public static class MemberListBean {

            /**
             * An int, so it holds whole numbers only. A fractional amount must be converted by the
             * caller first: a cast such as (int) 10.5 gives 10.
             */
            private int accountBalance;
            private String areaID;
            private int cargoSourceNum;
            private String certifyEnterpriceID;
            private String certifyPersonID;
            private String certifyStatus;
            private String createTime;
            private String entFlag;
            private String headPicture;
            private String introduction;
            /**
             * Typed as Object, as is updateTime below, while createTime here is a String. Readers
             * must check the runtime type before using either value as a date or text.
             */
            private Object lastLoginTime;
            /**
             * Level, score and waybillNum are ints that start at 0 and are stored unchecked, so a
             * negative value is kept as given.
             */
            private int level;
            private String memEntID;
            private String memID;
            private String mobile;
            private String nickName;
            private String personCertifyStatus;
            private String realName;
            private int score;
            private String sex;
            private String status;
            /**
             * The four subscribe flags are Strings, not booleans. Any text is accepted, and a flag
             * left unset reads as null rather than false.
             */
            private String subscribeCargoSourceFlag;
            private String subscribeCargoSourceVoiceFlag;
            private String subscribeTruckSourceFlag;
            private String subscribeTruckSourceVoiceFlag;
            private String truckCertifyID;
            private String truckID;
            private String type;
            /**
             * Same Object typing as lastLoginTime, so it carries whatever value the caller stored.
             */
            private Object updateTime;
            private int waybillNum;

            public int getAccountBalance() {
                return accountBalance;
            }

            public void setAccountBalance(int accountBalance) {
                this.accountBalance = accountBalance;
            }

            public String getAreaID() {
                return areaID;
            }

            public void setAreaID(String areaID) {
                this.areaID = areaID;
            }

            public int getCargoSourceNum() {
                return cargoSourceNum;
            }

            public void setCargoSourceNum(int cargoSourceNum) {
                this.cargoSourceNum = cargoSourceNum;
            }

            public String getCertifyEnterpriceID() {
                return certifyEnterpriceID;
            }

            public void setCertifyEnterpriceID(String certifyEnterpriceID) {
                this.certifyEnterpriceID = certifyEnterpriceID;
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

            public String getHeadPicture() {
                return headPicture;
            }

            public void setHeadPicture(String headPicture) {
                this.headPicture = headPicture;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public Object getLastLoginTime() {
                return lastLoginTime;
            }

            public void setLastLoginTime(Object lastLoginTime) {
                this.lastLoginTime = lastLoginTime;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getMemEntID() {
                return memEntID;
            }

            public void setMemEntID(String memEntID) {
                this.memEntID = memEntID;
            }

            public String getMemID() {
                return memID;
            }

            public void setMemID(String memID) {
                this.memID = memID;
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

            public String getPersonCertifyStatus() {
                return personCertifyStatus;
            }

            public void setPersonCertifyStatus(String personCertifyStatus) {
                this.personCertifyStatus = personCertifyStatus;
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

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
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

            public String getTruckCertifyID() {
                return truckCertifyID;
            }

            public void setTruckCertifyID(String truckCertifyID) {
                this.truckCertifyID = truckCertifyID;
            }

            public String getTruckID() {
                return truckID;
            }

            public void setTruckID(String truckID) {
                this.truckID = truckID;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }

            public int getWaybillNum() {
                return waybillNum;
            }

            public void setWaybillNum(int waybillNum) {
                this.waybillNum = waybillNum;
            }
        }
    }

    /**
     * Another constStdID and name pair. A list of these sits beside the top-level remark string,
     * and neither is built from the other.
     */
    public static class RemarkListBean {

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
     * The last of the six constStdID and name pairs. A list of these is held beside the plain
     * truckLength string with no link between them.
     */
    public static class TruckLengthListBean {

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

        /**
         * Plain assignment, with no trimming or null check, so null and empty names are stored as
         * passed.
         */
        public void setName(String name) {
            this.name = name;
        }
    }
}
