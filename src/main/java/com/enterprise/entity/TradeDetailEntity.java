/*
 * Holds the full detail of one transport trade as a serializable tree of plain data objects. The
 * root keeps the offer ID and top-level status text, and nested static types carry progress, offer
 * status, member, truck, offer, waybill, bond, fee, Por and payment-operation data. Nothing here
 * computes or validates: each value is stored as set and read back through paired getters and
 * setters, so callers may fill the tree in any order and any branch may stay null. The one
 * behaviour is identity: equals and hashCode delegate to the TransOfferBean, whose own equals and
 * hashCode use only transOfferID, so two details match when their offers carry equal IDs or both
 * lack an offer.
 */
package com.enterprise.entity;

import java.io.Serializable;

/**
 * Root of the detail tree; it and every nested type declared below implement Serializable, so
 * those types can be written with Java serialization. Reference fields have no initializers and
 * start null, so callers must null-check each branch before walking into it.
 */
public class TradeDetailEntity implements Serializable {

    /**
     * Kept apart from transOffer.transOfferID: neither setter updates the other, and equals and
     * hashCode read only the nested one, so this value has no effect on identity.
     */
    private String transOfferID;
    /**
     * Status code kept as text next to transStatusDesc; both are set separately and nothing keeps
     * them consistent. TruckBean holds its own transStatus and transStatusDesc pair that is also
     * not linked to these.
     */
    private String transStatus;
    private String transStatusDesc;
    private String transStatusChangeTime;
    /**
     * Refusal flags are Strings, not booleans, so callers compare text values, and null means the
     * flag was never set.
     */
    private String isRefused;
    private String isWaybillRefused;
    /**
     * Each nested bean below is held by reference and starts null until its setter is called.
     */
    private TransProgressBean transProgress;
    private TransOfferStatusBean transOfferStatus;
    private CargoEntity cargoSource;
    private MemberBean member;
    private TruckBean truck;
    private TransOfferBean transOffer;
    private WaybillBean waybill;
    private BondBean bond;
    private TransFeeBean transFee;
    private PorBean por;
    /**
     * The field and its nested type share the name opOrder, so the accessors spell the type as
     * TradeDetailEntity.opOrder. This field is null until setOpOrder runs, even though an opOrder
     * instance's own fields start as empty strings.
     */
    private opOrder opOrder;

    /**
     * Returns the held instance itself, so changes made through the returned object are seen by
     * this entity.
     */
    public TradeDetailEntity.opOrder getOpOrder() {
        return opOrder;
    }

    public void setOpOrder(TradeDetailEntity.opOrder opOrder) {
        this.opOrder = opOrder;
    }

    public TradeDetailEntity.TransProgressBean getTransProgress() {
        return transProgress;
    }

    public void setTransProgress(TradeDetailEntity.TransProgressBean transProgress) {
        this.transProgress = transProgress;
    }

    /**
     * Uses getClass() instead of instanceof, so an instance of a subclass never equals a plain
     * TradeDetailEntity. Only transOffer is compared; every other field, including the top-level
     * transOfferID and all statuses, is ignored. Example: two details whose transOffer beans both
     * carry ID "A" are equal even if their truck, fees and statuses differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TradeDetailEntity that = (TradeDetailEntity) o;

        // Null-safe comparison: if this side has an offer, TransOfferBean.equals decides, and it
        // returns false when that.transOffer is null. If this side has none, the result is true
        // only when the other side also has none.
        return transOffer != null ? transOffer.equals(that.transOffer) : that.transOffer == null;

    }

    /**
     * Kept consistent with equals because both read only transOffer. The result is 0 when
     * transOffer is null, and also 0 when transOffer exists but its ID is null; those two cases
     * still compare unequal. Because the value follows mutable fields, changing transOffer or its
     * ID while this object is a HashSet member or HashMap key leaves it in the wrong bucket, and
     * lookups then miss it.
     */
    @Override
    public int hashCode() {
        return transOffer != null ? transOffer.hashCode() : 0;
    }

    public String getTransStatusDesc() {
        return transStatusDesc;
    }

    public void setTransStatusDesc(String transStatusDesc) {
        this.transStatusDesc = transStatusDesc;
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

    public String getTransStatusChangeTime() {
        return transStatusChangeTime;
    }

    public void setTransStatusChangeTime(String transStatusChangeTime) {
        this.transStatusChangeTime = transStatusChangeTime;
    }

    public String getIsRefused() {
        return isRefused;
    }

    public void setIsRefused(String isRefused) {
        this.isRefused = isRefused;
    }

    public String getIsWaybillRefused() {
        return isWaybillRefused;
    }

    public void setIsWaybillRefused(String isWaybillRefused) {
        this.isWaybillRefused = isWaybillRefused;
    }

    /**
     * Returns the TransOfferStatusBean object, which is a separate type from the transOfferStatus
     * String inside TransOfferBean; the two are not linked.
     */
    public TransOfferStatusBean getTransOfferStatus() {
        return transOfferStatus;
    }

    public void setTransOfferStatus(TransOfferStatusBean transOfferStatus) {
        this.transOfferStatus = transOfferStatus;
    }

    public CargoEntity getCargoSource() {
        return cargoSource;
    }

    public void setCargoSource(CargoEntity cargoSource) {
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

    public TransOfferBean getTransOffer() {
        return transOffer;
    }

    /**
     * Replacing the offer changes this entity's equals and hashCode results, so do it before the
     * entity is placed in any hash-based collection.
     */
    public void setTransOffer(TransOfferBean transOffer) {
        this.transOffer = transOffer;
    }

    public WaybillBean getWaybill() {
        return waybill;
    }

    public void setWaybill(WaybillBean waybill) {
        this.waybill = waybill;
    }

    public BondBean getBond() {
        return bond;
    }

    public void setBond(BondBean bond) {
        this.bond = bond;
    }

    public TransFeeBean getTransFee() {
        return transFee;
    }

    public void setTransFee(TransFeeBean transFee) {
        this.transFee = transFee;
    }

    public PorBean getPor() {
        return por;
    }

    public void setPor(PorBean por) {
        this.por = por;
    }

    /**
     * Progress figures kept as package-private ints, so code in the same package can read them
     * without the getters. Unset values default to 0, so a missing figure cannot be told apart
     * from a real zero.
     */
    public static class TransProgressBean implements Serializable {
        int spendTime;
        int distance;
        int rate;

        public int getSpendTime() {
            return spendTime;
        }

        public void setSpendTime(int spendTime) {
            this.spendTime = spendTime;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }
    }

    /**
     * Offer price, unit, time and description stored as text. TransOfferBean has its own
     * offerPrice and offerPriceUnit fields; they are independent copies and setting one leaves the
     * other unchanged.
     */
    public static class TransOfferStatusBean implements Serializable {

        private String offerPrice;
        private String offerPriceUnit;
        private String createTime;
        private String transOfferDesc;

        public String getOfferPrice() {
            return offerPrice;
        }

        public void setOfferPrice(String offerPrice) {
            this.offerPrice = offerPrice;
        }

        public String getOfferPriceUnit() {
            return offerPriceUnit;
        }

        public void setOfferPriceUnit(String offerPriceUnit) {
            this.offerPriceUnit = offerPriceUnit;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTransOfferDesc() {
            return transOfferDesc;
        }

        public void setTransOfferDesc(String transOfferDesc) {
            this.transOfferDesc = transOfferDesc;
        }
    }

    /**
     * Member data. memID is a primitive long, so it reads 0 rather than null when never set. The
     * code fields type and focusType sit beside the display text focusTypeName, and nothing keeps
     * them in step.
     */
    public static class MemberBean implements Serializable {
        private long memID;
        private String realName;
        private String headPicture;
        private String mobile;
        private String cargoSourceNum;
        private String type;
        private String certifyStatus;
        private String companyName;
        private String focusType;
        private String focusTypeName;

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
     * Truck data holding pairs of raw value and display text (length and lengthName, type and
     * typeName, transStatus and transStatusDesc). Each half of a pair is set on its own. truckID
     * is a long that defaults to 0.
     */
    public static class TruckBean implements Serializable {
        private long truckID;
        private String plateNo;
        private String lengthName;
        private String length;
        private String typeName;
        private String type;
        private String transStatusDesc;
        private String transStatus;
        /**
         * Two separate loading-time texts, loadingDateStr and loadtime; neither is derived from
         * the other or parsed here.
         */
        private String loadingDateStr;
        private String loadtime;
        private String isReturn;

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

        public String getLoadtime() {
            return loadtime;
        }

        public void setLoadtime(String loadtime) {
            this.loadtime = loadtime;
        }
    }

    /**
     * The offer bean whose ID decides identity for both this type and the enclosing
     * TradeDetailEntity. Its price, status and view or handle flags are plain text and play no
     * part in equality.
     */
    public static class TransOfferBean implements Serializable {
        private String transOfferID;
        private String transOfferStatus;
        private String transOfferStatusDesc;
        private String transOfferStatusChangeTime;
        private String offerPrice;
        private String offerPriceUnit;
        private String isHandle;
        private String isView;

        /**
         * Same pattern as the outer equals: exact class match, then a null-safe comparison of
         * transOfferID alone. Example: beans with ID "A" and statuses "1" and "2" are equal; a
         * bean with a null ID equals only another bean whose ID is also null.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TransOfferBean that = (TransOfferBean) o;

            return transOfferID != null ? transOfferID.equals(that.transOfferID) : that.transOfferID == null;

        }

        /**
         * Uses String.hashCode of the ID, or 0 for a null ID, which matches equals. The outer
         * TradeDetailEntity.hashCode returns this value directly.
         */
        @Override
        public int hashCode() {
            return transOfferID != null ? transOfferID.hashCode() : 0;
        }

        public String getTransOfferID() {
            return transOfferID;
        }

        /**
         * Changing the ID changes equality and hash for this bean and for every TradeDetailEntity
         * that holds it, so avoid it while either sits in a hash-based collection.
         */
        public void setTransOfferID(String transOfferID) {
            this.transOfferID = transOfferID;
        }

        public String getTransOfferStatus() {
            return transOfferStatus;
        }

        public void setTransOfferStatus(String transOfferStatus) {
            this.transOfferStatus = transOfferStatus;
        }

        public String getTransOfferStatusDesc() {
            return transOfferStatusDesc;
        }

        public void setTransOfferStatusDesc(String transOfferStatusDesc) {
            this.transOfferStatusDesc = transOfferStatusDesc;
        }

        public String getTransOfferStatusChangeTime() {
            return transOfferStatusChangeTime;
        }

        public void setTransOfferStatusChangeTime(String transOfferStatusChangeTime) {
            this.transOfferStatusChangeTime = transOfferStatusChangeTime;
        }

        public String getOfferPrice() {
            return offerPrice;
        }

        public void setOfferPrice(String offerPrice) {
            this.offerPrice = offerPrice;
        }

        public String getOfferPriceUnit() {
            return offerPriceUnit;
        }

        public void setOfferPriceUnit(String offerPriceUnit) {
            this.offerPriceUnit = offerPriceUnit;
        }

        public String getIsHandle() {
            return isHandle;
        }

        public void setIsHandle(String isHandle) {
            this.isHandle = isHandle;
        }

        public String getIsView() {
            return isView;
        }

        public void setIsView(String isView) {
            this.isView = isView;
        }
    }

    /**
     * Waybill data with mirrored shipper and consignee sides (name, mobile, area, address,
     * position, coordinates, date, time slot and time), all stored as text. Coordinates are
     * Strings, so any numeric use needs parsing by the caller.
     */
    public static class WaybillBean implements Serializable {

        private String shipperLat;
        private String shipper;
        private String waybillCode;
        private String codStatus;
        private String shipperLng;
        private String shipperAreaName;
        private String consigneeAreaName;
        private String consigneeDate;
        private String consigneeMobile;
        private String consigneeAddressPos;
        private String shipperAddressPos;
        private String consignee;
        private String consigneeLat;
        /**
         * Waybill ID as a primitive long; it reads 0 when never set.
         */
        private long transWaybillID;
        private String prePayOilCardStatus;
        private String shipperMobile;
        private String consigneeLng;
        private String shipperAddress;
        private String porFeeStatus;
        private String consigneeTime;
        private String shipperDate;
        private String prepayStatus;
        private String shipperTime;
        private String consigneeTimeSlot;
        private String shipperTimeSlot;
        private String consigneeAddress;
        /**
         * One field reachable under two property names: getFeeSum/setFeeSum and
         * getSumFee/setSumFee all read or write it. Example: after setSumFee("120"), getFeeSum()
         * returns "120".
         */
        private String feeSum;

        public String getShipperAreaName() {
            return shipperAreaName;
        }

        public void setShipperAreaName(String shipperAreaName) {
            this.shipperAreaName = shipperAreaName;
        }

        public String getConsigneeAreaName() {
            return consigneeAreaName;
        }

        public void setConsigneeAreaName(String consigneeAreaName) {
            this.consigneeAreaName = consigneeAreaName;
        }

        public String getWaybillCode() {
            return waybillCode;
        }

        public void setWaybillCode(String waybillCode) {
            this.waybillCode = waybillCode;
        }

        public String getFeeSum() {
            return feeSum;
        }

        public void setFeeSum(String feeSum) {
            this.feeSum = feeSum;
        }

        public String getShipperLat() {
            return shipperLat;
        }

        public void setShipperLat(String shipperLat) {
            this.shipperLat = shipperLat;
        }

        /**
         * These coordinate accessors have a lowercase letter after get and set, unlike the rest,
         * so callers must use these exact names.
         */
        public String getshipperLng() {
            return shipperLng;
        }

        public void setshipperLng(String shipperLng) {
            this.shipperLng = shipperLng;
        }

        public String getConsigneeLat() {
            return consigneeLat;
        }

        public void setConsigneeLat(String consigneeLat) {
            this.consigneeLat = consigneeLat;
        }

        public String getconsigneeLng() {
            return consigneeLng;
        }

        public void setconsigneeLng(String consigneeLng) {
            this.consigneeLng = consigneeLng;
        }

        /**
         * Alias of getFeeSum; it reads the same feeSum field.
         */
        public String getSumFee() {
            return feeSum;
        }

        /**
         * Alias of setFeeSum; it overwrites the same feeSum field, so the last write through
         * either name wins.
         */
        public void setSumFee(String sumFee) {
            this.feeSum = sumFee;
        }

        /**
         * These payment statuses also exist in TransFeeBean and porFeeStatus also exists in
         * PorBean; each copy is stored separately, and setting one leaves the others unchanged.
         */
        public String getPrePayOilCardStatus() {
            return prePayOilCardStatus;
        }

        public void setPrePayOilCardStatus(String prePayOilCardStatus) {
            this.prePayOilCardStatus = prePayOilCardStatus;
        }

        public String getPrepayStatus() {
            return prepayStatus;
        }

        public void setPrepayStatus(String prepayStatus) {
            this.prepayStatus = prepayStatus;
        }

        public String getCodStatus() {
            return codStatus;
        }

        public void setCodStatus(String codStatus) {
            this.codStatus = codStatus;
        }

        public String getPorFeeStatus() {
            return porFeeStatus;
        }

        public void setPorFeeStatus(String porFeeStatus) {
            this.porFeeStatus = porFeeStatus;
        }

        public long getTransWaybillID() {
            return transWaybillID;
        }

        public void setTransWaybillID(long transWaybillID) {
            this.transWaybillID = transWaybillID;
        }

        /**
         * Alias of getWaybillCode with a lowercase c; both read and write the same waybillCode
         * field.
         */
        public String getWaybillcode() {
            return waybillCode;
        }

        public void setWaybillcode(String waybillcode) {
            this.waybillCode = waybillcode;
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

        public String getShipperAddressPos() {
            return shipperAddressPos;
        }

        public void setShipperAddressPos(String shipperAddressPos) {
            this.shipperAddressPos = shipperAddressPos;
        }

        public String getShipperAddress() {
            return shipperAddress;
        }

        public void setShipperAddress(String shipperAddress) {
            this.shipperAddress = shipperAddress;
        }

        public String getShipperDate() {
            return shipperDate;
        }

        public void setShipperDate(String shipperDate) {
            this.shipperDate = shipperDate;
        }

        public String getShipperTimeSlot() {
            return shipperTimeSlot;
        }

        public void setShipperTimeSlot(String shipperTimeSlot) {
            this.shipperTimeSlot = shipperTimeSlot;
        }

        public String getShipperTime() {
            return shipperTime;
        }

        public void setShipperTime(String shipperTime) {
            this.shipperTime = shipperTime;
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

        public String getConsigneeAddressPos() {
            return consigneeAddressPos;
        }

        public void setConsigneeAddressPos(String consigneeAddressPos) {
            this.consigneeAddressPos = consigneeAddressPos;
        }

        public String getConsigneeAddress() {
            return consigneeAddress;
        }

        public void setConsigneeAddress(String consigneeAddress) {
            this.consigneeAddress = consigneeAddress;
        }

        public String getConsigneeDate() {
            return consigneeDate;
        }

        public void setConsigneeDate(String consigneeDate) {
            this.consigneeDate = consigneeDate;
        }

        public String getConsigneeTimeSlot() {
            return consigneeTimeSlot;
        }

        public void setConsigneeTimeSlot(String consigneeTimeSlot) {
            this.consigneeTimeSlot = consigneeTimeSlot;
        }

        public String getConsigneeTime() {
            return consigneeTime;
        }

        public void setConsigneeTime(String consigneeTime) {
            this.consigneeTime = consigneeTime;
        }
    }

    /**
     * Bond data: an overall status and fee, plus a flag and a status for each of the owner and
     * carrier sides. None of them is derived from the others here.
     */
    public static class BondBean implements Serializable {
        private String bondStatus;
        private String bondFee;
        private String bondOwnerFlag;
        private String bondCarrierFlag;
        private String bondOwnerStatus;
        private String bondCarrierStatus;

        public String getBondStatus() {
            return bondStatus;
        }

        public void setBondStatus(String bondStatus) {
            this.bondStatus = bondStatus;
        }

        public String getBondFee() {
            return bondFee;
        }

        public void setBondFee(String bondFee) {
            this.bondFee = bondFee;
        }

        public String getBondOwnerFlag() {
            return bondOwnerFlag;
        }

        public void setBondOwnerFlag(String bondOwnerFlag) {
            this.bondOwnerFlag = bondOwnerFlag;
        }

        public String getBondCarrierFlag() {
            return bondCarrierFlag;
        }

        public void setBondCarrierFlag(String bondCarrierFlag) {
            this.bondCarrierFlag = bondCarrierFlag;
        }

        public String getBondOwnerStatus() {
            return bondOwnerStatus;
        }

        public void setBondOwnerStatus(String bondOwnerStatus) {
            this.bondOwnerStatus = bondOwnerStatus;
        }

        public String getBondCarrierStatus() {
            return bondCarrierStatus;
        }

        public void setBondCarrierStatus(String bondCarrierStatus) {
            this.bondCarrierStatus = bondCarrierStatus;
        }
    }

    /**
     * Fee data stored as text. Prepay, prepay oil card and COD each have their own amount or
     * status fields, and prepay and COD also carry pay times. No sum is computed here: paySum and
     * feeSum are whatever the caller sets.
     */
    public static class TransFeeBean implements Serializable {
        private String paySum;
        private String feeSum;
        private String isCheckLoad;
        private String prePayOilCardStatus;
        private String prepayPayTime;
        private String prepayFee;
        private String codPayTime;
        private String isPayOnline;
        private String codChargeWay;
        private String prepayOilCardFee;
        private String codFee;
        private String codStatus;
        private String prepayStatus;
        /**
         * Fee confirmation value as text; like the other flags it is null until set and is not
         * checked against the amounts.
         */
        private String feeAffirm;

        public String getIsCheckLoad() {
            return isCheckLoad;
        }

        public void setIsCheckLoad(String isCheckLoad) {
            this.isCheckLoad = isCheckLoad;
        }

        public String getFeeAffirm() {
            return feeAffirm;
        }

        public void setFeeAffirm(String feeAffirm) {
            this.feeAffirm = feeAffirm;
        }

        public String getIsPayOnline() {
            return isPayOnline;
        }

        public void setIsPayOnline(String isPayOnline) {
            this.isPayOnline = isPayOnline;
        }

        public String getCodChargeWay() {
            return codChargeWay;
        }

        public void setCodChargeWay(String codChargeWay) {
            this.codChargeWay = codChargeWay;
        }

        public String getPaySum() {
            return paySum;
        }

        public void setPaySum(String paySum) {
            this.paySum = paySum;
        }

        public String getFeeSum() {
            return feeSum;
        }

        public void setFeeSum(String feeSum) {
            this.feeSum = feeSum;
        }

        public String getPrepayOilCardFee() {
            return prepayOilCardFee;
        }

        public void setPrepayOilCardFee(String prepayOilCardFee) {
            this.prepayOilCardFee = prepayOilCardFee;
        }

        public String getPrePayOilCardStatus() {
            return prePayOilCardStatus;
        }

        public void setPrePayOilCardStatus(String prePayOilCardStatus) {
            this.prePayOilCardStatus = prePayOilCardStatus;
        }

        public String getPrepayFee() {
            return prepayFee;
        }

        public void setPrepayFee(String prepayFee) {
            this.prepayFee = prepayFee;
        }

        public String getPrepayStatus() {
            return prepayStatus;
        }

        public void setPrepayStatus(String prepayStatus) {
            this.prepayStatus = prepayStatus;
        }

        public String getPrepayPayTime() {
            return prepayPayTime;
        }

        public void setPrepayPayTime(String prepayPayTime) {
            this.prepayPayTime = prepayPayTime;
        }

        public String getCodFee() {
            return codFee;
        }

        public void setCodFee(String codFee) {
            this.codFee = codFee;
        }

        public String getCodStatus() {
            return codStatus;
        }

        public void setCodStatus(String codStatus) {
            this.codStatus = codStatus;
        }

        public String getCodPayTime() {
            return codPayTime;
        }

        public void setCodPayTime(String codPayTime) {
            this.codPayTime = codPayTime;
        }
    }

    /**
     * Por data: returnWaybill and returnInvoice each pair a picture bean with a status and a flag,
     * plus a fee and fee status. The picture beans start null, so read their pictures only after
     * checking for null.
     */
    public static class PorBean implements Serializable {
        private WaybillPicsBean returnWaybill;
        private String porFeeStatus;
        private InvoicePicsBean returnInvoice;
        private String returnWaybillStatus;
        private String returnInvoiceFlag;
        private String porFee;
        private String returnInvoiceStatus;
        private String returnWaybillFlag;

        public WaybillPicsBean getReturnWaybill() {
            return returnWaybill;
        }

        public void setReturnWaybill(WaybillPicsBean returnWaybill) {
            this.returnWaybill = returnWaybill;
        }

        public InvoicePicsBean getReturnInvoice() {
            return returnInvoice;
        }

        public void setReturnInvoice(InvoicePicsBean returnInvoice) {
            this.returnInvoice = returnInvoice;
        }

        public String getPorFee() {
            return porFee;
        }

        public void setPorFee(String porFee) {
            this.porFee = porFee;
        }

        public String getPorFeeStatus() {
            return porFeeStatus;
        }

        public void setPorFeeStatus(String porFeeStatus) {
            this.porFeeStatus = porFeeStatus;
        }

        public String getReturnInvoiceFlag() {
            return returnInvoiceFlag;
        }

        public void setReturnInvoiceFlag(String returnInvoiceFlag) {
            this.returnInvoiceFlag = returnInvoiceFlag;
        }

        public String getReturnInvoiceStatus() {
            return returnInvoiceStatus;
        }

        public void setReturnInvoiceStatus(String returnInvoiceStatus) {
            this.returnInvoiceStatus = returnInvoiceStatus;
        }

        public String getReturnWaybillFlag() {
            return returnWaybillFlag;
        }

        public void setReturnWaybillFlag(String returnWaybillFlag) {
            this.returnWaybillFlag = returnWaybillFlag;
        }

        public String getReturnWaybillStatus() {
            return returnWaybillStatus;
        }

        public void setReturnWaybillStatus(String returnWaybillStatus) {
            this.returnWaybillStatus = returnWaybillStatus;
        }

        /**
         * Three picture strings kept in package-private fields, all null until set. Field order in
         * the declaration has no effect on the accessors.
         */
        public static class WaybillPicsBean implements Serializable {
            String waybillPic_3;
            String waybillPic_1;
            String waybillPic_2;

            public String getWaybillPic_1() {
                return waybillPic_1;
            }

            public void setWaybillPic_1(String waybillPic_1) {
                this.waybillPic_1 = waybillPic_1;
            }

            public String getWaybillPic_2() {
                return waybillPic_2;
            }

            public void setWaybillPic_2(String waybillPic_2) {
                this.waybillPic_2 = waybillPic_2;
            }

            public String getWaybillPic_3() {
                return waybillPic_3;
            }

            public void setWaybillPic_3(String waybillPic_3) {
                this.waybillPic_3 = waybillPic_3;
            }
        }

        /**
         * Same field and accessor names as WaybillPicsBean, including the waybillPic_ prefix, but
         * a distinct type, so an instance of one cannot be stored in the other's slot in PorBean.
         */
        public static class InvoicePicsBean implements Serializable {
            String waybillPic_3;
            String waybillPic_1;
            String waybillPic_2;

            public String getWaybillPic_1() {
                return waybillPic_1;
            }

            public void setWaybillPic_1(String waybillPic_1) {
                this.waybillPic_1 = waybillPic_1;
            }

            public String getWaybillPic_2() {
                return waybillPic_2;
            }

            public void setWaybillPic_2(String waybillPic_2) {
                this.waybillPic_2 = waybillPic_2;
            }

            public String getWaybillPic_3() {
                return waybillPic_3;
            }

            public void setWaybillPic_3(String waybillPic_3) {
                this.waybillPic_3 = waybillPic_3;
            }
        }
    }

    /**
     * Payment operation record. Unlike every other type in this file, its fields start as empty
     * strings, so a fresh instance returns "" rather than null from each getter. The setters still
     * accept null, and after that the getters return null.
     */
    public static class opOrder implements Serializable{
        private String opNo ="";      //操作编号
        private String opType = "";    //支付类型
        private String payOrderID = ""; //支付单号
        /**
         * Also starts as an empty string; nothing here ties it to payOrderID or checks the status
         * value.
         */
        private String payOrderStatus ="";

        public String getOpNo() {
            return opNo;
        }

        public void setOpNo(String opNo) {
            this.opNo = opNo;
        }

        public String getOpType() {
            return opType;
        }

        public void setOpType(String opType) {
            this.opType = opType;
        }

        public String getPayOrderID() {
            return payOrderID;
        }

        public void setPayOrderID(String payOrderID) {
            this.payOrderID = payOrderID;
        }
        public String getPayOrderStatus() {
            return payOrderStatus;
        }

        /**
         * Stores the value as given, with no check against the other fields of this record.
         */
        public void setPayOrderStatus(String payOrderStatus) {
            this.payOrderStatus = payOrderStatus;
        }
    }
}
