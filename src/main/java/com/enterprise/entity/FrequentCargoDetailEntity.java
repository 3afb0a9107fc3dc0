/*
 * Holds one cargo record as a mutable, serializable bean. Its scalar fields cover times, route,
 * cargo, freight and truck details, and nested beans hold the start and end areas and lists of
 * remark and truck length entries. Each getter returns its field as stored and each setter
 * overwrites it, with no checks, parsing or derived values, so nothing here keeps fields
 * consistent with one another. The nested classes are static, so they can be built and filled on
 * their own and then attached through the setters in any order.
 */
package com.enterprise.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so the nested bean types also implement
 * Serializable, and any list passed to the list setters must be a serializable implementation at
 * runtime. No serialVersionUID is declared, so one is computed from the class shape, and adding or
 * removing a field changes it; data written before such a change can then no longer be read into
 * this class.
 */
public class FrequentCargoDetailEntity implements Serializable {

    /**
     * createTime is plain text, not a date type, so ordering or comparing records by time needs
     * parsing first; no format is enforced here.
     */
    private String createTime;
    /**
     * IDs are strings, and equals and hashCode are not overridden, so two entities with the same
     * frequentConcernID are not equal and sets or maps treat them as distinct objects.
     */
    private String frequentConcernID;
    /**
     * Primitive int, so an unset count reads as 0 and can't be told apart from an explicit zero;
     * the same holds for estimateMileage.
     */
    private int truckNum;
    /**
     * loadingDate, loadingTimeSlot, loadingTime and loadDayOffset are four separate strings; no
     * code here derives one from another, so a caller that changes one must update the others
     * itself.
     */
    private String loadingDate;
    private String loadingTimeSlot;
    private String memID;
    private String areaFrom;
    private String areaTo;
    private String cargoDesc;
    private String cargoName;
    /**
     * Weight, volume, count and both prices are kept as text, not numbers, so any arithmetic must
     * parse them first and handle null or non-numeric values; cargoFreightTotalPrice is never
     * computed from cargoFreightPrice and cargoNum here.
     */
    private String cargoWeight;
    private String cargoVolume;
    private String cargoNum;
    private String cargoFreightPrice;
    private String cargoFreightTotalPrice;
    private int estimateMileage;
    private String truckDesc;
    /**
     * The StdName fields sit beside codes such as cargoFreightType, cargoFreightUnit,
     * cargoPackage, truckType and cargoTypeID; this class never fills one from the other, so a
     * code and its name stay in step only if the caller sets both.
     */
    private String freightTypeStdName;
    private String freightUnitStdName;
    private String cargoNameStdName;
    private String packageStdName;
    private String truckTypeStdName;
    private String remark;
    /**
     * truckLength is a single string and truckLengthList a list of entries; the two are
     * independent fields, and setting one leaves the other unchanged.
     */
    private String truckLength;
    private String cargoTypeID;
    private String cargoTypeStdName;
    private String cargoFreightType;
    private String cargoFreightUnit;
    private String cargoPackage;
    /**
     * Start and end areas use two distinct classes with identical fields, so a value of one type
     * can't be assigned to the other; moving data between them means copying each field.
     */
    private AreaFromBaseAreaBean areaFromBaseArea;
    private AreaToBaseAreaBean areaToBaseArea;
    /**
     * Lists are stored and returned by reference: the setter keeps the caller's list and the
     * getter hands back that same object, so changes made through either side show in this entity.
     * Both stay null until set, so callers that iterate them must check for null.
     */
    private List<RemarkListBean> remarkList;
    private List<TruckLengthListBean> truckLengthList;

    private String loadingTime;
    /**
     * loadDayOffset is a string, so using it as a number of days needs parsing to a number first;
     * it is null if never set.
     */
    private String loadDayOffset;

    private String truckType;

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

    public void setAreaFromBaseArea(AreaFromBaseAreaBean areaFromBaseArea) {
        this.areaFromBaseArea = areaFromBaseArea;
    }

    public String getAreaTo() {
        return areaTo;
    }

    public void setAreaTo(String areaTo) {
        this.areaTo = areaTo;
    }

    public AreaToBaseAreaBean getAreaToBaseArea() {
        return areaToBaseArea;
    }

    public void setAreaToBaseArea(AreaToBaseAreaBean areaToBaseArea) {
        this.areaToBaseArea = areaToBaseArea;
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

    public String getCargoNameStdName() {
        return cargoNameStdName;
    }

    public void setCargoNameStdName(String cargoNameStdName) {
        this.cargoNameStdName = cargoNameStdName;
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

    public String getCargoTypeID() {
        return cargoTypeID;
    }

    public void setCargoTypeID(String cargoTypeID) {
        this.cargoTypeID = cargoTypeID;
    }

    public String getCargoTypeStdName() {
        return cargoTypeStdName;
    }

    public void setCargoTypeStdName(String cargoTypeStdName) {
        this.cargoTypeStdName = cargoTypeStdName;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getEstimateMileage() {
        return estimateMileage;
    }

    public void setEstimateMileage(int estimateMileage) {
        this.estimateMileage = estimateMileage;
    }

    public String getFreightTypeStdName() {
        return freightTypeStdName;
    }

    public void setFreightTypeStdName(String freightTypeStdName) {
        this.freightTypeStdName = freightTypeStdName;
    }

    public String getFreightUnitStdName() {
        return freightUnitStdName;
    }

    public void setFreightUnitStdName(String freightUnitStdName) {
        this.freightUnitStdName = freightUnitStdName;
    }

    public String getFrequentConcernID() {
        return frequentConcernID;
    }

    public void setFrequentConcernID(String frequentConcernID) {
        this.frequentConcernID = frequentConcernID;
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

    public String getPackageStdName() {
        return packageStdName;
    }

    public void setPackageStdName(String packageStdName) {
        this.packageStdName = packageStdName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    /**
     * Accepts any int, including negatives; no range is enforced.
     */
    public void setTruckNum(int truckNum) {
        this.truckNum = truckNum;
    }

    public String getTruckType() {
        return truckType;
    }

    public void setTruckType(String truckType) {
        this.truckType = truckType;
    }

    public String getTruckTypeStdName() {
        return truckTypeStdName;
    }

    public void setTruckTypeStdName(String truckTypeStdName) {
        this.truckTypeStdName = truckTypeStdName;
    }

    public List<RemarkListBean> getRemarkList() {
        return remarkList;
    }

    public void setRemarkList(List<RemarkListBean> remarkList) {
        this.remarkList = remarkList;
    }

    /**
     * Returns null, not an empty list, when no list has been set.
     */
    public List<TruckLengthListBean> getTruckLengthList() {
        return truckLengthList;
    }

    public void setTruckLengthList(List<TruckLengthListBean> truckLengthList) {
        this.truckLengthList = truckLengthList;
    }


    /**
     * Describes the start area with its own IDs, a depth, a sort number and coordinates; child can
     * hold further entries, so areas can nest, though nothing here links or walks them.
     */
    public static class AreaFromBaseAreaBean implements Serializable {
        private String areaID;
        private String name;
        private String areaPID;
        private String createTime;
        private String fullName;
        private String hotspotStatus;
        /**
         * depth and sortNumber default to 0 when unset, and lat and lng default to 0.0, so an area
         * without coordinates reads as the point 0,0.
         */
        private int depth;
        private int sortNumber;
        private String code;
        private String fullOriginalName;
        private double lat;
        private double lng;
        private String path;
        /**
         * child is a List<?> with an unknown element type, so elements read back as Object and
         * must be checked before casting, and nothing but null can be added through this
         * reference.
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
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

        /**
         * Accepts any list, such as a List<String> or a List<AreaFromBaseAreaBean>, since List<?>
         * matches them all.
         */
        public void setChild(List<?> child) {
            this.child = child;
        }
    }

    /**
     * Same fields and accessors as AreaFromBaseAreaBean, but a separate class for the end area;
     * the two are not linked, so a field added to one does not appear in the other.
     */
    public static class AreaToBaseAreaBean implements Serializable {
        private String areaID;
        private String name;
        private String areaPID;
        private String createTime;
        private String fullName;
        private String hotspotStatus;
        private int depth;
        private int sortNumber;
        private String code;
        private String fullOriginalName;
        private double lat;
        private double lng;
        private String path;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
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
     * Pairs a constStdID with a name; each element of remarkList is one of these.
     */
    public static class RemarkListBean implements Serializable {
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
     * Same two fields as RemarkListBean but a separate type, so remark entries and truck length
     * entries can't be mixed in one typed list.
     */
    public static class TruckLengthListBean implements Serializable {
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
