/*
 * Holds one agreement record as a plain data tree. The outer object groups seven nested beans: the
 * cargo, the member, the truck, the shipper and consignee addresses, the offer and the agreement
 * terms. No method computes or checks anything. Each getter returns the stored reference and each
 * setter overwrites it, so every part stays null until something sets it. Every leaf value is kept
 * as a String, including weights, prices, coordinates and flags, so callers that need numbers or
 * booleans must parse them and handle null or non-numeric text themselves. The nested classes are
 * static, so each can be built on its own without an outer instance.
 */
package com.enterprise.entity;

/**
 * Unlike AuthenStateEntity and CarDetailEntity, this class does not implement Serializable, and
 * neither do its nested beans. Writing an instance with ObjectOutputStream therefore throws
 * NotSerializableException.
 */
public class AgreementEntity {

    /**
     * The field is spelled cargosource in lower case while its accessors say CargoSource. A mapper
     * that matches field names and one that matches getter names would look for different keys, so
     * renaming either side changes what such a mapper finds.
     */
    private CargoSourceBean cargosource;
    private MemberBean member;
    private TruckBean truck;
    private ShipperAddressBean shipperAddress;
    private ConsigneeAddressBean consigneeAddress;
    private TransOfferBean transOffer;
    private TransAgreementBean transAgreement;

    /**
     * Returns the held object itself, not a copy, so changes made to it through this reference are
     * seen by every other holder of this entity.
     */
    public CargoSourceBean getCargoSource() {
        return cargosource;
    }

    public void setCargoSource(CargoSourceBean cargoSource) {
        // Overwrites the previous part without merging, and accepts null, after which
        // getCargoSource returns null.
        this.cargosource = cargoSource;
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

    public ShipperAddressBean getShipperAddress() {
        return shipperAddress;
    }

    public void setShipperAddress(ShipperAddressBean shipperAddress) {
        this.shipperAddress = shipperAddress;
    }

    public ConsigneeAddressBean getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(ConsigneeAddressBean consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public TransOfferBean getTransOffer() {
        return transOffer;
    }

    public void setTransOffer(TransOfferBean transOffer) {
        this.transOffer = transOffer;
    }

    public TransAgreementBean getTransAgreement() {
        return transAgreement;
    }

    public void setTransAgreement(TransAgreementBean transAgreement) {
        this.transAgreement = transAgreement;
    }

    /**
     * Describes the cargo side of the agreement: origin and destination area names, cargo
     * quantities, and the truck length and type. Every field is a String and starts as null.
     */
    public static class CargoSourceBean {

        private String cargoName;
        /**
         * cargoNum, cargoVolume and cargoWeight are stored as text with no unit or number format
         * enforced. Setting "12.5" returns exactly "12.5", and any other text is kept just as
         * given.
         */
        private String cargoNum;
        /**
         * Here the id is a String, whereas CarDetailEntity keeps its truck ids as longs. Copying
         * an id between the two needs an explicit conversion.
         */
        private String cargoSourceID;
        private String cargoVolume;
        private String areaFromName;
        private String areaToName;
        private String cargoWeight;
        /**
         * truckLengthName and truckLength are two independent strings, and the same holds for
         * truckTypeName and truckType. Setting one of a pair leaves the other unchanged, so a
         * caller must update both to keep them in step.
         */
        private String truckLengthName;
        private String truckLength;
        private String truckTypeName;
        private String truckType;

        public String getCargoSourceID() {
            return cargoSourceID;
        }

        public void setCargoSourceID(String cargoSourceID) {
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

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getCargoVolume() {
            return cargoVolume;
        }

        public void setCargoVolume(String cargoVolume) {
            this.cargoVolume = cargoVolume;
        }

        public String getCargoNum() {
            return cargoNum;
        }

        public void setCargoNum(String cargoNum) {
            this.cargoNum = cargoNum;
        }

        public String getCargoWeight() {
            return cargoWeight;
        }

        public void setCargoWeight(String cargoWeight) {
            this.cargoWeight = cargoWeight;
        }

        public String getTruckLength() {
            return truckLength;
        }

        public void setTruckLength(String truckLength) {
            this.truckLength = truckLength;
        }

        public String getTruckLengthName() {
            return truckLengthName;
        }

        public void setTruckLengthName(String truckLengthName) {
            this.truckLengthName = truckLengthName;
        }

        public String getTruckType() {
            return truckType;
        }

        public void setTruckType(String truckType) {
            this.truckType = truckType;
        }

        public String getTruckTypeName() {
            return truckTypeName;
        }

        public void setTruckTypeName(String truckTypeName) {
            this.truckTypeName = truckTypeName;
        }
    }

    /**
     * Shares its simple name with CarDetailEntity.MemberBean but is a separate type, with fewer
     * fields and no Serializable. Code that uses both must qualify the name through the outer
     * class.
     */
    public static class MemberBean {

        private String memID;
        private String realName;
        private String headPicture;
        private String mobile;
        /**
         * certifyStatus is plain text. No set of allowed values is checked here, so any string,
         * including null, is stored.
         */
        private String certifyStatus;

        public String getMemID() {
            return memID;
        }

        public void setMemID(String memID) {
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

        public String getCertifyStatus() {
            return certifyStatus;
        }

        public void setCertifyStatus(String certifyStatus) {
            this.certifyStatus = certifyStatus;
        }
    }

    /**
     * A separate type from CarDetailEntity.TruckBean. Here truckID, length and type are all
     * strings, whereas there truckID is a long and length and type appear only as display names.
     */
    public static class TruckBean {

        private String truckID;
        private String plateNo;
        private String length;
        private String type;

        public String getTruckID() {
            return truckID;
        }

        public void setTruckID(String truckID) {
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
    }

    /**
     * Same shape as ConsigneeAddressBean plus mem_ID. The two share no base type, so a field added
     * to one must be added to the other by hand, and one cannot be assigned to the other.
     */
    public static class ShipperAddressBean {

        /**
         * DetailAddress and PosAddress start with a capital letter, unlike the other fields. Their
         * setters use parameters of the same spelling, so the this. prefix is what makes each
         * assignment reach the field rather than the parameter.
         */
        private String DetailAddress;
        private String PosAddress;
        /**
         * Latitude and longitude are held as strings, so a caller placing the point must parse
         * both. Null stays null here, and no range is checked.
         */
        private String lat;
        private String lng;
        private String frequentAddress_ID;
        /**
         * Present only on the shipper side; ConsigneeAddressBean has no matching field.
         */
        private String mem_ID;
        private String mobile;
        private String realName;
        private String areaName;

        public String getFrequentAddress_ID() {
            return frequentAddress_ID;
        }

        public void setFrequentAddress_ID(String frequentAddress_ID) {
            this.frequentAddress_ID = frequentAddress_ID;
        }

        public String getMem_ID() {
            return mem_ID;
        }

        public void setMem_ID(String mem_ID) {
            this.mem_ID = mem_ID;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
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


        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getPosAddress() {
            return PosAddress;
        }

        public void setPosAddress(String PosAddress) {
            this.PosAddress = PosAddress;
        }

        public String getDetailAddress() {
            return DetailAddress;
        }

        public void setDetailAddress(String DetailAddress) {
            this.DetailAddress = DetailAddress;
        }
    }

    public static class ConsigneeAddressBean {

        /**
         * Fields match ShipperAddressBean except that mem_ID is absent. The capitalised
         * DetailAddress and PosAddress follow the same this. rule in their setters.
         */
        private String DetailAddress;
        private String PosAddress;
        private String frequentAddress_ID;
        /**
         * lat and lng are strings here too, with no parsing or range check.
         */
        private String lat;
        private String lng;
        private String mobile;
        private String realName;
        private String areaName;

        public String getFrequentAddress_ID() {
            return frequentAddress_ID;
        }

        public void setFrequentAddress_ID(String frequentAddress_ID) {
            this.frequentAddress_ID = frequentAddress_ID;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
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

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getPosAddress() {
            return PosAddress;
        }

        public void setPosAddress(String PosAddress) {
            this.PosAddress = PosAddress;
        }

        public String getDetailAddress() {
            return DetailAddress;
        }

        public void setDetailAddress(String DetailAddress) {
            this.DetailAddress = DetailAddress;
        }
    }

    /**
     * offerPrice and offerPriceUnit are stored apart, and nothing here joins them. A caller that
     * shows or compares an offer must read both.
     */
    public static class TransOfferBean {

        private String transOfferID;
        private String offerPrice;
        private String offerPriceUnit;

        public String getTransOfferID() {
            return transOfferID;
        }

        public void setTransOfferID(String transOfferID) {
            this.transOfferID = transOfferID;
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
    }

    /**
     * Holds the fee amounts and flags of the agreement, all as text. No total is computed, so
     * FeeSum is whatever was set and is never checked against bondFee, prepayOilCardFee, prepayFee
     * or codFee.
     */
    public static class TransAgreementBean {

        /**
         * FeeSum and BondCarrierFlag keep a capital first letter while their accessors use
         * getFeeSum and getBondCarrierFlag. As with cargosource, field-name and getter-name
         * mapping would see different keys.
         */
        private String FeeSum;
        /**
         * Because the value is a String, its getter is getIsPayOnline rather than an is-style
         * boolean getter. Bean-style lookup therefore sees a property named isPayOnline.
         */
        private String isPayOnline;
        private String codChargeWay;
        private String bondFee;
        private String prepayOilCardFee;
        private String prepayFee;
        private String codFee;
        /**
         * returnInvoiceFlag and returnWaybillFlag are strings, not booleans. Any test on them must
         * compare the exact text that was set, and a null flag matches nothing.
         */
        private String returnInvoiceFlag;
        private String returnWaybillFlag;
        private String BondCarrierFlag;

        public String getFeeSum() {
            return FeeSum;
        }

        public void setFeeSum(String FeeSum) {
            this.FeeSum = FeeSum;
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

        public String getBondFee() {
            return bondFee;
        }

        public void setBondFee(String bondFee) {
            this.bondFee = bondFee;
        }

        public String getBondCarrierFlag() {
            return BondCarrierFlag;
        }

        public void setBondCarrierFlag(String BondCarrierFlag) {
            this.BondCarrierFlag = BondCarrierFlag;
        }

        public String getPrepayOilCardFee() {
            return prepayOilCardFee;
        }

        public void setPrepayOilCardFee(String prepayOilCardFee) {
            this.prepayOilCardFee = prepayOilCardFee;
        }

        public String getPrepayFee() {
            return prepayFee;
        }

        public void setPrepayFee(String prepayFee) {
            this.prepayFee = prepayFee;
        }

        public String getCodFee() {
            return codFee;
        }

        public void setCodFee(String codFee) {
            this.codFee = codFee;
        }

        public String getReturnInvoiceFlag() {
            return returnInvoiceFlag;
        }

        public void setReturnInvoiceFlag(String returnInvoiceFlag) {
            this.returnInvoiceFlag = returnInvoiceFlag;
        }

        public String getReturnWaybillFlag() {
            return returnWaybillFlag;
        }

        public void setReturnWaybillFlag(String returnWaybillFlag) {
            this.returnWaybillFlag = returnWaybillFlag;
        }
    }
}
