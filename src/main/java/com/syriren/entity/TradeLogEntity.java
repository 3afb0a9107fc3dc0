/*
 * Holds the data for one freight trade: the outer object carries an offer id, a status string, and
 * four nested beans for the trade log entries, the transport agreement, the cargo source and the
 * member, plus a truck. No method here computes, checks or converts anything. Every getter returns
 * its field as stored, and every setter replaces it with a plain assignment, so nulls and any
 * values pass straight through. The nested beans are static, so each can be built and filled on
 * its own and then attached to the outer object through its setter. Only the nested beans
 * implement Serializable; TradeLogEntity itself does not.
 */
package com.syriren.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Aggregate root for one trade. Callers build the nested beans first and then attach them with the
 * setters. Any part never attached reads back as null, and the outer class never creates them
 * itself.
 */
public class TradeLogEntity {

    /**
     * The fields have package access, so code in com.syriren.entity can read or replace them
     * without going through the setters.
     */
    List<ListBean> transRecords;
    /**
     * Holds a single agreement object, not a list. A trade with no agreement attached returns null
     * from getTransAgreement, so readers must check before calling its getters.
     */
    TransAgreementBean transAgreement;
    /**
     * Kept as a String, so an id is returned exactly as it was set, including any leading zeros or
     * non-digit characters.
     */
    String transOfferID;
    /**
     * This status is independent of TruckBean.transStatus and of each ListBean's transStatusDesc.
     * Setting one never updates the others, so code that changes a trade's status must set each
     * copy it relies on.
     */
    String transStatus;
    CargoSourceBean cargoSource;
    MemberBean member;
    TruckBean truck;

    /**
     * Returns the stored list reference itself, not a copy. Adding to or removing from the
     * returned list changes this entity's records. Returns null if neither setter for the list has
     * been called.
     */
    public List<ListBean> getTransRecords() {
        return transRecords;
    }

    /**
     * Stores the caller's list reference without copying. Later changes the caller makes to that
     * list are seen through getTransRecords and getList.
     */
    public void setTransRecords(List<ListBean> transRecords) {
        this.transRecords = transRecords;
    }

    public TransAgreementBean getTransAgreement() {
        return transAgreement;
    }

    public void setTransAgreement(TransAgreementBean transAgreement) {
        this.transAgreement = transAgreement;
    }

    public String getTransOfferID() {
        return transOfferID;
    }

    public void setTransOfferID(String transOfferID) {
        this.transOfferID = transOfferID;
    }

    public String getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }


    public CargoSourceBean getCargoSource() {
        return cargoSource;
    }

    public void setCargoSource(CargoSourceBean cargoSource) {
        this.cargoSource = cargoSource;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public TruckBean getTruck() {
        return truck;
    }

    public void setTruck(TruckBean truck) {
        this.truck = truck;
    }

    /**
     * Second getter for the same transRecords field. It returns exactly what getTransRecords
     * returns, so the two can be used interchangeably.
     */
    public List<ListBean> getList() {
        return transRecords;
    }

    /**
     * Writes the same field as setTransRecords. Whichever of the two setters runs last decides the
     * list both getters return.
     */
    public void setList(List<ListBean> list) {
        this.transRecords = list;
    }

    /**
     * One entry in the trade's record list. When a field is never set, the int and double fields
     * read 0 and the String fields read null, so a zero mileage or coordinate cannot be told apart
     * from a missing one.
     */
    public static class ListBean implements Serializable{
        /**
         * createTime : 1466574407863
         * wayBillCode : null
         * transStatusDesc : 夫妻档
         * opAction : 02
         *
         * 里程和时间
         * kilometer : 121
         *
         * */
        int kilometer;
        /**
         * Plain int defaulting to 0. Nothing here derives it from the coordinates or from
         * kilometer; it holds only what was set.
         */
        int consumeTime;
        String posAddress;
        /**
         * Kept as a String even though the sample in the comment above is all digits. Any
         * conversion to a time value is left to the caller.
         */
        String createTime;
        String wayBillCode;
        String detailAddress;
        String transStatusDesc;
        /**
         * A String, so a two-digit code such as the sample 02 keeps its leading zero. An int would
         * turn it into 2.
         */
        String opAction;

        /**
         * Longitude and latitude as doubles defaulting to 0.0. They are unrelated to posAddress
         * and detailAddress, so setting an address never moves the coordinates, and the reverse
         * holds too.
         */
        double lng;
        double lat;


        /**
         * Reads opAmount, which is declared further down the class. Java allows a field to be used
         * in a method before its declaration, so the order here has no effect.
         */
        public double getOpAmount() {
            return opAmount;
        }

        public void setOpAmount(double opAmount) {
            this.opAmount = opAmount;
        }

        public String getOpAction() {
            return opAction;
        }

        public void setOpAction(String opAction) {
            this.opAction = opAction;
        }

        /**
         * Declared between accessors, but it is an ordinary instance field that starts at 0.0 like
         * lng and lat.
         */
        double opAmount;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getWayBillCode() {
            return wayBillCode;
        }

        public void setWayBillCode(String wayBillCode) {
            this.wayBillCode = wayBillCode;
        }

        public String getPosAddress() {
            return posAddress;
        }

        public void setPosAddress(String posAddress) {
            this.posAddress = posAddress;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getTransStatusDesc() {
            return transStatusDesc;
        }

        public void setTransStatusDesc(String transStatusDesc) {
            this.transStatusDesc = transStatusDesc;
        }

        /**
         * Returns the kilometer field. The accessor name differs from the field name, so code or
         * tools that go by property names see milage here, not kilometer.
         */
        public int getMilage() {
            return kilometer;
        }

        /**
         * Writes the kilometer field. For example, setMilage(121) makes getMilage() return 121,
         * matching the kilometer sample in the field comment.
         */
        public void setMilage(int milage) {
            this.kilometer = milage;
        }

        /**
         * Returns 0 if never set, the same as for an unset mileage.
         */
        public int getConsumeTime() {
            return consumeTime;
        }

        public void setConsumeTime(int consumeTime) {
            this.consumeTime = consumeTime;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

    }

    /**
     * Agreement terms for the trade. Unlike the outer class, its fields are private, so they can
     * be reached only through these accessors. The fields mix Strings, ints, longs, doubles and
     * plain Objects, and callers must use each getter's return type as declared.
     */
    public static class TransAgreementBean implements Serializable{
        /**
         * estimateMileage : 13
         * shipperTime : null
         * shipperTimeSlot : null
         * bondOwnerFlag : 01
         * transWaybillID : 31
         * porOnlineFlag : 00
         * estimateCost : 0
         * prepayOnlineFlag : 00
         * updateTime : null
         * insuranceFee : 0
         * prepayOilCardFee : 0
         * actualLoadAmount : 2
         * isCheckLoad : null
         * createTime : 20160621174640
         * consigneeAreaID : 210112
         * transAgreementID : 25
         * bondFee : 100
         * insuranceValue : 0
         * shipperDate : null
         * bondCarrierFlag : 00
         * codOnlineFlag : 00
         * codPayBy : 01
         * consigneeDate : null
         * isPayOnline : 01
         * feeAffirm : null
         * insuranceRate : 0
         * consigneeTImeSlot : null
         * consigneeTime : null
         * shipperAddress : 这里应该是起点位置
         * codFee : 100
         * prepayFee : 0
         * returnInvoiceFlag : 00
         * porFee : 0
         * returnWaybillFlag : 00
         * feeSum : 100
         * shipperAreaID : 110105
         */

        private String bondCarrierFlag;
        /**
         * The flag fields are Strings, so two-digit codes such as the 00 and 01 in the sample keep
         * their leading zero. No accessor checks the code against any allowed set.
         */
        private String returnWaybillFlag;
        /**
         * The consignee name and mobile, like the shipper pair below, are stored as given, with no
         * format check.
         */
        private String consignee;
        private String consigneeMobile;
        private String isCheckLoad;
        private String createTime;
        /**
         * porFee, prepayFee and prepayOilCardFee are Strings, while bondFee, codFee and feeSum are
         * longs and estimateCost and insuranceFee are ints. Summing amounts therefore needs a
         * parse step for the String ones, for example "0" to 0.
         */
        private String porFee;
        private String porOnlineFlag;
        private String shipper;
        private String shipperMobile;
        private String isPayOnline;
        /**
         * The address text is separate from shipperAddressPos and from shipperLat/shipperLng. Each
         * of the four fields is set on its own, so they can disagree.
         */
        private String shipperAddress;
        private String codPayBy;
        private String returnInvoiceFlag;
        private String bondOwnerFlag;
        private String prepayOnlineFlag;
        private String codOnlineFlag;
        private String codChargeWay;
        private String prepayFee;
        private String consigneeAddress;
        /**
         * The position fields are Strings alongside the double coordinates below. Nothing converts
         * between the two forms.
         */
        private String shipperAddressPos;
        private String consigneeAddressPos;
        private String prepayOilCardFee;
        /**
         * A String, although the sample shows a plain number. Compare or add it only after
         * parsing.
         */
        private String actualLoadAmount;

        /**
         * An int defaulting to 0. The sample value is 13, and nothing recomputes it from the
         * coordinates.
         */
        private int estimateMileage;
        /**
         * The ids are longs, so an id set as 31 reads back as 31L, and 0 means never set.
         */
        private long transWaybillID;
        private int estimateCost;
        private double consigneeLng;
        private int consigneeAreaID;
        private long transAgreementID;
        /**
         * The field is long, but setBondFee accepts only an int.
         */
        private long bondFee;
        private int insuranceValue;
        private double consigneeLat;
        private double shipperLat;
        private double shipperLng;
        private int insuranceRate;
        /**
         * Same shape as bondFee: a long field written by an int setter.
         */
        private long codFee;
        /**
         * Nothing in this class adds the separate fees into feeSum. It holds only the value passed
         * to setFeeSum.
         */
        private long feeSum;
        private int shipperAreaID;
        private int insuranceFee;
        /**
         * The Object-typed fields accept any type, and their getters return Object. Callers must
         * check the runtime type before casting, and null is accepted; the sample shows null for
         * each.
         */
        private Object shipperTime;
        private String shipperTimeSlot;
        private Object updateTime;
        private Object shipperDate;
        private Object feeAffirm;
        private Object consigneeDate;
        private String consigneeTImeSlot;
        private Object consigneeTime;

        public String getBondCarrierFlag() {
            return bondCarrierFlag;
        }

        public void setBondCarrierFlag(String bondCarrierFlag) {
            this.bondCarrierFlag = bondCarrierFlag;
        }

        public String getReturnWaybillFlag() {
            return returnWaybillFlag;
        }

        public void setReturnWaybillFlag(String returnWaybillFlag) {
            this.returnWaybillFlag = returnWaybillFlag;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public String getIsCheckLoad() {
            return isCheckLoad;
        }

        public void setIsCheckLoad(String isCheckLoad) {
            this.isCheckLoad = isCheckLoad;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPorFee() {
            return porFee;
        }

        public void setPorFee(String porFee) {
            this.porFee = porFee;
        }

        public String getPorOnlineFlag() {
            return porOnlineFlag;
        }

        public void setPorOnlineFlag(String porOnlineFlag) {
            this.porOnlineFlag = porOnlineFlag;
        }

        public String getShipper() {
            return shipper;
        }

        public void setShipper(String shipper) {
            this.shipper = shipper;
        }

        public String getShipperMobile() {
            return shipperMobile;
        }

        public void setShipperMobile(String shipperMobile) {
            this.shipperMobile = shipperMobile;
        }

        public String getIsPayOnline() {
            return isPayOnline;
        }

        public void setIsPayOnline(String isPayOnline) {
            this.isPayOnline = isPayOnline;
        }

        public String getShipperAddress() {
            return shipperAddress;
        }

        public void setShipperAddress(String shipperAddress) {
            this.shipperAddress = shipperAddress;
        }

        public String getCodPayBy() {
            return codPayBy;
        }

        public void setCodPayBy(String codPayBy) {
            this.codPayBy = codPayBy;
        }

        public String getReturnInvoiceFlag() {
            return returnInvoiceFlag;
        }

        public void setReturnInvoiceFlag(String returnInvoiceFlag) {
            this.returnInvoiceFlag = returnInvoiceFlag;
        }

        public String getBondOwnerFlag() {
            return bondOwnerFlag;
        }

        public void setBondOwnerFlag(String bondOwnerFlag) {
            this.bondOwnerFlag = bondOwnerFlag;
        }

        public String getPrepayOnlineFlag() {
            return prepayOnlineFlag;
        }

        public void setPrepayOnlineFlag(String prepayOnlineFlag) {
            this.prepayOnlineFlag = prepayOnlineFlag;
        }

        public String getCodOnlineFlag() {
            return codOnlineFlag;
        }

        public void setCodOnlineFlag(String codOnlineFlag) {
            this.codOnlineFlag = codOnlineFlag;
        }

        public String getCodChargeWay() {
            return codChargeWay;
        }

        public void setCodChargeWay(String codChargeWay) {
            this.codChargeWay = codChargeWay;
        }

        public String getPrepayFee() {
            return prepayFee;
        }

        public void setPrepayFee(String prepayFee) {
            this.prepayFee = prepayFee;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getShipperAddressPos() {
            return shipperAddressPos;
        }

        public void setShipperAddressPos(String shipperAddressPos) {
            this.shipperAddressPos = shipperAddressPos;
        }

        public String getConsigneeAddressPos() {
            return consigneeAddressPos;
        }

        public void setConsigneeAddressPos(String consigneeAddressPos) {
            this.consigneeAddressPos = consigneeAddressPos;
        }

        public String getPrepayOilCardFee() {
            return prepayOilCardFee;
        }

        public void setPrepayOilCardFee(String prepayOilCardFee) {
            this.prepayOilCardFee = prepayOilCardFee;
        }

        public String getActualLoadAmount() {
            return actualLoadAmount;
        }

        public void setActualLoadAmount(String actualLoadAmount) {
            this.actualLoadAmount = actualLoadAmount;
        }

        public int getEstimateMileage() {
            return estimateMileage;
        }

        public void setEstimateMileage(int estimateMileage) {
            this.estimateMileage = estimateMileage;
        }

        public long getTransWaybillID() {
            return transWaybillID;
        }

        public void setTransWaybillID(long transWaybillID) {
            this.transWaybillID = transWaybillID;
        }

        public int getEstimateCost() {
            return estimateCost;
        }

        public void setEstimateCost(int estimateCost) {
            this.estimateCost = estimateCost;
        }

        public double getConsigneeLng() {
            return consigneeLng;
        }

        public void setConsigneeLng(double consigneeLng) {
            this.consigneeLng = consigneeLng;
        }

        public int getConsigneeAreaID() {
            return consigneeAreaID;
        }

        public void setConsigneeAreaID(int consigneeAreaID) {
            this.consigneeAreaID = consigneeAreaID;
        }

        public long getTransAgreementID() {
            return transAgreementID;
        }

        public void setTransAgreementID(long transAgreementID) {
            this.transAgreementID = transAgreementID;
        }

        public long getBondFee() {
            return bondFee;
        }

        /**
         * The int parameter widens to long on assignment, so setBondFee(100) stores 100L. The
         * values this setter can write are limited to the int range even though the getter returns
         * a long.
         */
        public void setBondFee(int bondFee) {
            this.bondFee = bondFee;
        }

        public int getInsuranceValue() {
            return insuranceValue;
        }

        public void setInsuranceValue(int insuranceValue) {
            this.insuranceValue = insuranceValue;
        }

        public double getConsigneeLat() {
            return consigneeLat;
        }

        public void setConsigneeLat(double consigneeLat) {
            this.consigneeLat = consigneeLat;
        }

        public double getShipperLat() {
            return shipperLat;
        }

        public void setShipperLat(double shipperLat) {
            this.shipperLat = shipperLat;
        }

        public double getShipperLng() {
            return shipperLng;
        }

        public void setShipperLng(double shipperLng) {
            this.shipperLng = shipperLng;
        }

        public int getInsuranceRate() {
            return insuranceRate;
        }

        public void setInsuranceRate(int insuranceRate) {
            this.insuranceRate = insuranceRate;
        }

        public long getCodFee() {
            return codFee;
        }

        /**
         * As with setBondFee, the int argument widens into the long field. setCodFee(100) makes
         * getCodFee() return 100L.
         */
        public void setCodFee(int codFee) {
            this.codFee = codFee;
        }

        public long getFeeSum() {
            return feeSum;
        }

        /**
         * Unlike setBondFee and setCodFee, this setter takes a long, so the full long range can be
         * stored.
         */
        public void setFeeSum(long feeSum) {
            this.feeSum = feeSum;
        }

        public int getShipperAreaID() {
            return shipperAreaID;
        }

        public void setShipperAreaID(int shipperAreaID) {
            this.shipperAreaID = shipperAreaID;
        }

        public int getInsuranceFee() {
            return insuranceFee;
        }

        public void setInsuranceFee(int insuranceFee) {
            this.insuranceFee = insuranceFee;
        }

        /**
         * Returns whatever object was set, or null. The type depends entirely on what the caller
         * stored.
         */
        public Object getShipperTime() {
            return shipperTime;
        }

        public void setShipperTime(Object shipperTime) {
            this.shipperTime = shipperTime;
        }

        public String getShipperTimeSlot() {
            return shipperTimeSlot;
        }

        public void setShipperTimeSlot(String shipperTimeSlot) {
            this.shipperTimeSlot = shipperTimeSlot;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getShipperDate() {
            return shipperDate;
        }

        public void setShipperDate(Object shipperDate) {
            this.shipperDate = shipperDate;
        }

        public Object getFeeAffirm() {
            return feeAffirm;
        }

        public void setFeeAffirm(Object feeAffirm) {
            this.feeAffirm = feeAffirm;
        }

        public Object getConsigneeDate() {
            return consigneeDate;
        }

        public void setConsigneeDate(Object consigneeDate) {
            this.consigneeDate = consigneeDate;
        }

        /**
         * Accessor spelled to match the consigneeTImeSlot field. It returns null until set.
         */
        public String getConsigneeTImeSlot() {
            return consigneeTImeSlot;
        }

        public void setConsigneeTImeSlot(String consigneeTImeSlot) {
            this.consigneeTImeSlot = consigneeTImeSlot;
        }

        public Object getConsigneeTime() {
            return consigneeTime;
        }

        public void setConsigneeTime(Object consigneeTime) {
            this.consigneeTime = consigneeTime;
        }
    }

    /**
     * Cargo listing data for the trade. Almost all values, including weight, volume, price and
     * distance, are Strings. Only cargoSourceID (long) and truckNum (int) are numeric, so
     * arithmetic on the others needs parsing first.
     */
    public static class CargoSourceBean implements Serializable{
        /**
         * cargoPubTime : 20160607182820
         * LoadingTimeSlot : 12:00 ~ 13:00
         * areaFromName : 北京市-市辖区-海淀区
         * cargoWeight : 2000
         * truckLengthName : 6.8米
         * cargoType : 01
         * cargoSourceID : 31
         * cargoFreightUnit : 00
         * cargoVolume : 20
         * cargoFreightType : 01
         * LoadingDate : 20160621
         * truckTypeName : 高栏车
         * cargoName : 笔记本，卫生巾，洗衣液
         * cargoFreightPrice : 2000
         * status : 01
         * truckType : 02
         * areaToName : 辽宁省-沈阳市-铁西区
         * cargoFreightUnitName : 件
         * truckNum : 1
         * distance : 13千米
         */

        private String LoadingTime;
        /**
         * LoadingTimeSlot, LoadingTime and LoadingDate start with an uppercase letter, unlike the
         * other fields. Their accessors are still named getLoadingTimeSlot, getLoadingTime and
         * getLoadingDate.
         */
        private String LoadingTimeSlot;
        private String areaFromName;
        /**
         * cargoWeight, cargoVolume and cargoFreightPrice are Strings. A sample value such as 2000
         * comes back as the text "2000", not a number.
         */
        private String cargoWeight;
        private String cargoType;
        /**
         * The only long in this bean. It reads 0 when never set.
         */
        private long cargoSourceID;
        private String cargoFreightUnit;
        private String cargoVolume;
        private String cargoFreightType;
        private String LoadingDate;
        private String cargoName;
        /**
         * The price is stored separately from cargoFreightUnit and cargoFreightUnitName. Nothing
         * keeps the unit code and the unit name in step.
         */
        private String cargoFreightPrice;
        private String status;
        private String areaToName;
        private String cargoFreightUnitName;
        /**
         * A String, and the sample in the comment has text after the digits, so it is not treated
         * as a number here.
         */
        private String distance;
        /**
         * An int defaulting to 0, so a listing with no truck count set reads as zero trucks.
         */
        private int truckNum;
        private String cargoPubTime;
        /**
         * truckLength and truckType sit beside truckLengthName and truckTypeName. Each of the four
         * is set on its own, so a code and its name can disagree.
         */
        private String truckLength;
        private String truckType;
        private String truckTypeName;
        private String truckLengthName;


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

        public String getCargoFreightUnitName() {
            return cargoFreightUnitName;
        }

        public void setCargoFreightUnitName(String cargoFreightUnitName) {
            this.cargoFreightUnitName = cargoFreightUnitName;
        }

        public String getCargoFreightType() {
            return cargoFreightType;
        }

        public void setCargoFreightType(String cargoFreightType) {
            this.cargoFreightType = cargoFreightType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCargoPubTime() {
            return cargoPubTime;
        }

        public void setCargoPubTime(String cargoPubTime) {
            this.cargoPubTime = cargoPubTime;
        }

        public int getTruckNum() {
            return truckNum;
        }

        public void setTruckNum(int truckNum) {
            this.truckNum = truckNum;
        }

        public String getCargoVolume() {
            return cargoVolume;
        }

        public void setCargoVolume(String cargoVolume) {
            this.cargoVolume = cargoVolume;
        }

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

        public String getCargoType() {
            return cargoType;
        }

        public void setCargoType(String cargoType) {
            this.cargoType = cargoType;
        }

        public String getCargoWeight() {
            return cargoWeight;
        }

        public void setCargoWeight(String cargoWeight) {
            this.cargoWeight = cargoWeight;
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

        public String getLoadingTime() {
            return LoadingTime;
        }

        /**
         * The parameter has the same name as the field, so this. is needed. Without it the
         * assignment would write the parameter to itself.
         */
        public void setLoadingTime(String LoadingTime) {
            this.LoadingTime = LoadingTime;
        }

        public String getLoadingTimeSlot() {
            return LoadingTimeSlot;
        }

        public void setLoadingTimeSlot(String LoadingTimeSlot) {
            this.LoadingTimeSlot = LoadingTimeSlot;
        }

        public String getLoadingDate() {
            return LoadingDate;
        }

        /**
         * The parameter is loadingDate with a lowercase l, which differs from the field
         * LoadingDate. The bare assignment therefore reaches the field without this.
         */
        public void setLoadingDate(String loadingDate) {
            LoadingDate = loadingDate;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }
    }
    /**
     * Member data attached to the trade. Every field is a String except memID, which is a long.
     */
    public static class MemberBean implements Serializable{
        /**
         * cargoSourceNum : 0
         * certifyStatus : 02
         * type : 02
         * memID : 1
         */

        private String focusTypeName;
        private String mobile;
        private String realName;
        /**
         * A String, although the sample is the count 0. Compare it numerically only after parsing.
         */
        private String cargoSourceNum;
        /**
         * certifyStatus and type hold two-digit codes as Strings in the sample, such as 02, so the
         * leading zero is kept.
         */
        private String certifyStatus;
        private String type;
        private String headPicture;
        /**
         * Reads 0 when never set, which is the same value as an unset member id.
         */
        private long memID;
        private String companyName;
        /**
         * focusType and focusTypeName are set separately. Changing one leaves the other as it was.
         */
        private String focusType;


        public String getFocusTypeName() {
            return focusTypeName;
        }

        public void setFocusTypeName(String focusTypeName) {
            this.focusTypeName = focusTypeName;
        }

        public long getMemID() {
            return memID;
        }

        public void setMemID(long memID) {
            this.memID = memID;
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

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCargoSourceNum() {
            return cargoSourceNum;
        }

        public void setCargoSourceNum(String cargoSourceNum) {
            this.cargoSourceNum = cargoSourceNum;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCertifyStatus() {
            return certifyStatus;
        }

        public void setCertifyStatus(String certifyStatus) {
            this.certifyStatus = certifyStatus;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getFocusType() {
            return focusType;
        }

        public void setFocusType(String focusType) {
            this.focusType = focusType;
        }
    }
    /**
     * Truck data for the trade. It has its own transStatus and transStatusDesc, which are separate
     * from the outer TradeLogEntity.transStatus and from each ListBean.transStatusDesc.
     */
    public static class TruckBean implements Serializable{

        private String transStatusDesc;
        /**
         * Setting this status does not touch the outer object's transStatus. Code reading status
         * must choose which copy it uses.
         */
        private String transStatus;
        /**
         * A String, not a boolean, so any value can be stored, and it reads null when never set.
         */
        private String isReturn;
        private String type;
        private String typeName;
        private String plateNo;
        /**
         * The only numeric field in this bean. It reads 0 when never set.
         */
        private long truckID;
        /**
         * length and lengthName, like type and typeName, are independent pairs. Updating the code
         * does not update the name.
         */
        private String length;
        private String lengthName;
        /**
         * loadingDateStr and loadtime are both kept as Strings. Nothing here parses them or checks
         * that they agree with CargoSourceBean's LoadingDate or LoadingTime.
         */
        private String loadingDateStr;
        private String loadtime;

        public String getLoadingDateStr() {
            return loadingDateStr;
        }

        public void setLoadingDateStr(String loadingDateStr) {
            this.loadingDateStr = loadingDateStr;
        }

        public String getLengthName() {
            return lengthName;
        }

        public void setLengthName(String lengthName) {
            this.lengthName = lengthName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public long getTruckID() {
            return truckID;
        }

        public void setTruckID(long truckID) {
            this.truckID = truckID;
        }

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTransStatus() {
            return transStatus;
        }

        public void setTransStatus(String transStatus) {
            this.transStatus = transStatus;
        }

        public String getTransStatusDesc() {
            return transStatusDesc;
        }

        public void setTransStatusDesc(String transStatusDesc) {
            this.transStatusDesc = transStatusDesc;
        }

        public String getIsReturn() {
            return isReturn;
        }

        public void setIsReturn(String isReturn) {
            this.isReturn = isReturn;
        }

        /**
         * The getter name follows the lowercase field name loadtime, so it is getLoadtime, not
         * getLoadTime.
         */
        public String getLoadtime() {
            return loadtime;
        }

        public void setLoadtime(String loadtime) {
            this.loadtime = loadtime;
        }
    }
}
