/*
 * Holds the serializable detail of one order as nested beans for the offer, the cargo source, the
 * truck, the member, the information fee, the agreement, the transaction and a default shipper
 * address, plus two status flags. No field is computed, validated or copied here: every bean only
 * stores what its setters receive, and the getters hand back the same references. Equality runs
 * through one path only. OrderInfoDetailEntity.equals compares its agentOffer,
 * AgentOfferBean.equals compares only agentOfferID, and each hashCode follows the same field, so
 * two details with the same offer ID are equal whatever else they hold.
 */
package com.enterprise.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared here or in any nested bean, so the Java runtime derives one from
 * each class's shape, and adding, removing or retyping a field changes it.
 */
public class OrderInfoDetailEntity implements Serializable {

    /**
     * The only field that takes part in equals and hashCode; every other field can differ between
     * two instances that still compare equal.
     */
    private AgentOfferBean agentOffer;
    private CargoSourceBean cargoSource;
    private TruckBean truck;
    private MemberBean member;
    private InfoFeeBean infoFee;
    private AgreementBean agreement;
    private InfoTransBean infoTrans;
    /**
     * Kept as a String and never interpreted inside this class, so callers must test it with a
     * string comparison such as "1".equals(...) rather than parsing, and a null value reaches them
     * unchanged.
     */
    private String isFinished; //1.已完成；否则未完成
    /**
     * Like isFinished, this is only stored here; any check of its codes against a value happens in
     * the callers.
     */
    private String isCanceled; //1.主动取消；2.已取消；否则未取消

    /**
     * A structured address bean that sits beside the flat *Def strings of AgreementBean; nothing
     * in this class copies values between the two, so a caller that fills one does not fill the
     * other.
     */
    private ShipperDefBean shipperDef;

    public ShipperDefBean getShipperDef() {
        return shipperDef;
    }

    public void setShipperDef(ShipperDefBean shipperDef) {
        this.shipperDef = shipperDef;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used instead of instanceof, so an instance of a subclass never equals an
        // instance of this class, even when both have the same agentOffer.
        if (o == null || getClass() != o.getClass()) return false;

        OrderInfoDetailEntity that = (OrderInfoDetailEntity) o;

        // Delegates to AgentOfferBean.equals, so the result rests on agentOfferID alone. Example:
        // two details whose offers both carry ID "262" are equal even with different trucks and
        // fees, and two details whose agentOffer are both null are also equal.
        return agentOffer != null ? agentOffer.equals(that.agentOffer) : that.agentOffer == null;

    }

    @Override
    public int hashCode() {
        // Stays consistent with equals by hashing the same single field; a null agentOffer hashes
        // to 0, as does an offer whose agentOfferID is null.
        return agentOffer != null ? agentOffer.hashCode() : 0;
    }

    public AgentOfferBean getAgentOffer() {
        return agentOffer;
    }

    /**
     * Replacing the offer changes hashCode, so an instance already stored in a HashSet or used as
     * a HashMap key must be removed before this call and added back afterwards, or later lookups
     * will miss it.
     */
    public void setAgentOffer(AgentOfferBean agentOffer) {
        this.agentOffer = agentOffer;
    }

    public String getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(String isFinished) {
        this.isFinished = isFinished;
    }

    public String getIsCanceled() {
        return isCanceled;
    }

    public void setIsCanceled(String isCanceled) {
        this.isCanceled = isCanceled;
    }

    public CargoSourceBean getCargoSource() {
        return cargoSource;
    }

    public void setCargoSource(CargoSourceBean cargoSource) {
        this.cargoSource = cargoSource;
    }

    public TruckBean getTruck() {
        return truck;
    }

    public void setTruck(TruckBean truck) {
        this.truck = truck;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    public InfoFeeBean getInfoFee() {
        return infoFee;
    }

    public void setInfoFee(InfoFeeBean infoFee) {
        this.infoFee = infoFee;
    }

    public AgreementBean getAgreement() {
        return agreement;
    }

    public void setAgreement(AgreementBean agreement) {
        this.agreement = agreement;
    }

    public InfoTransBean getInfoTrans() {
        return infoTrans;
    }

    public void setInfoTrans(InfoTransBean infoTrans) {
        this.infoTrans = infoTrans;
    }

    /**
     * Identifies the offer that a detail belongs to. Its equals and hashCode use agentOfferID
     * alone, so the view and handler flags never affect equality.
     */
    public static class AgentOfferBean implements Serializable{
        /**
         * agentOfferID : 262
         * isHander : 0
         * isView : 1
         */

        private String agentOfferID; //联单ID
        /**
         * A string flag that is not checked here; a null or unexpected value is stored as given.
         */
        private String isHander; //0:否；1：是
        private String isView; //1：已查看；否则未查看


        public String getAgentOfferID() {
            return agentOfferID;
        }

        /**
         * Changing the ID changes both equality and the hash of this bean and of any
         * OrderInfoDetailEntity that holds it, so the same rule about hashed collections applies
         * here.
         */
        public void setAgentOfferID(String agentOfferID) {
            this.agentOfferID = agentOfferID;
        }

        public String getIsHander() {
            return isHander;
        }

        public void setIsHander(String isHander) {
            this.isHander = isHander;
        }

        public String getIsView() {
            return isView;
        }

        public void setIsView(String isView) {
            this.isView = isView;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            AgentOfferBean that = (AgentOfferBean) o;

            // The null-safe comparison treats two beans that both have a null ID as equal, and a
            // null ID never equals a non-null one.
            return agentOfferID != null ? agentOfferID.equals(that.agentOfferID) : that.agentOfferID == null;

        }

        @Override
        public int hashCode() {
            // Uses String.hashCode of the ID, so equal IDs always give equal hashes, which keeps
            // the hashCode contract with equals.
            return agentOfferID != null ? agentOfferID.hashCode() : 0;
        }
    }


    /**
     * Describes the cargo being shipped. It has no equals or hashCode of its own, so two instances
     * compare by identity even when all their fields match.
     */
    public static class CargoSourceBean implements Serializable {
        /**
         * cargoSourceID : 473
         * cargoNum : NAD157609546493189
         * areaFromName : 北京-北京-北京市
         * areaToName : 广东-深圳-深圳市
         * truckType : 1
         * truckLength : 1
         * cargoType : 5
         * cargoName : 货物
         * cargoVolume : 31
         * cargoWeight : 52
         * loadingTime : 1
         * loadingDate : 1513699200
         * cargoPubTime : 1513649989
         * truckNum : 0
         * truckTypeName : 平板车
         * truckLengthName : 1车
         */

        private long cargoSourceID; //货源ID
        private String cargoNum; //货源编号
        private String areaFromName; //交货地市
        private String areaToName; //还货地市
        /**
         * Holds an identifier, while truckTypeName holds its display text; the two are set
         * separately and nothing here keeps them in step.
         */
        private String truckType; //车型ID
        private String truckLength; //车长ID
        private String cargoType;
        private String cargoName; //货物描述
        /**
         * Volume and weight are kept as text in the form received, so callers that need arithmetic
         * must parse them and deal with null or non-numeric values.
         */
        private String cargoVolume; //货物体积；m³
        private String cargoWeight; //货物重量。kg
        private String loadingTime; //装货时段
        /**
         * The formatted date and the raw loadingDate below are independent fields; setting one
         * never updates the other, so a producer that changes the date must set both.
         */
        private String loadingDateStr; //装货日期；XXXX-XX-XX
        private String loadingDate; //装货日期；
        private String cargoPubTime; //发布时间；XXXX-XX-XX。可用一般显示
        /**
         * Both counts are primitive ints, so an absent value reads as 0 and looks the same as a
         * real count of zero.
         */
        private int truckNum; //要货车辆数量，一般显示
        private String truckTypeName; //车型说明
        private String truckLengthName; //车长说明
        private String loadingTimeSlot; //装货具体时间
        /**
         * Stored as a String, so the two-decimal form in the field comment survives unchanged; any
         * sum or comparison needs parsing first.
         */
        private String distance; //運費(元)；保留2位小数，单位位：元
        /**
         * The order status is kept as a string code and is not checked against its listed values
         * here, so unknown codes pass through unchanged.
         */
        private String status; //0：默认状态；1：待签单；2：已签单；3：已完成；4：已取消；5：已过期
        private int surplusTruckNum; //剩余车辆数
        /**
         * A string code that sits beside loadingDate and loadingDateStr; nothing in this class
         * turns the offset into a date.
         */
        private String loadDayOffset; //0：现在装车(默认)；1：一天后；2：两天后；3：三天后；4：四天后；5：五天后

        public String getLoadDayOffset() {
            return loadDayOffset;
        }

        public void setLoadDayOffset(String loadDayOffset) {
            this.loadDayOffset = loadDayOffset;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getSurplusTruckNum() {
            return surplusTruckNum;
        }

        public void setSurplusTruckNum(int surplusTruckNum) {
            this.surplusTruckNum = surplusTruckNum;
        }

        public String getCargoNum() {
            return cargoNum;
        }

        public void setCargoNum(String cargoNum) {
            this.cargoNum = cargoNum;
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
            return loadingTime;
        }

        /**
         * The capitalized parameter name has no effect; the value is still assigned to the
         * loadingTime field.
         */
        public void setLoadingTime(String LoadingTime) {
            this.loadingTime = LoadingTime;
        }

        public String getLoadingTimeSlot() {
            return loadingTimeSlot;
        }

        public void setLoadingTimeSlot(String LoadingTimeSlot) {
            this.loadingTimeSlot = LoadingTimeSlot;
        }

        public String getLoadingDate() {
            return loadingDate;
        }

        public void setLoadingDate(String loadingDate) {
            this.loadingDate = loadingDate;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getLoadingDateStr() {
            return loadingDateStr;
        }

        public void setLoadingDateStr(String loadingDateStr) {
            this.loadingDateStr = loadingDateStr;
        }
    }


    /**
     * Describes the truck assigned to the order, with no equals or hashCode, so instances compare
     * by identity.
     */
    public static class TruckBean implements Serializable {
        /**
         * truckID : 455
         * length : 4
         * type : 1
         * transStatus : 0
         * transStatusDesc : 无线路
         */

        private long truckID;
        private String plateNo;
        /**
         * The index code and lengthName are separate fields; lengthName is not looked up from this
         * code here, so callers that change one must set the other themselves.
         */
        private String length;//车长 {0=1米8, 1=2米9, 2=3米8, 3=4米2, 4=6米8, 5=8米, 6=9米6, 7=11米6, 8=12米5, 9=13米}
        private String type;// 车型{0=厢式车，1=平板车 2=自卸车}
        /**
         * A free-form string whose accepted values are described only by this comment; the class
         * stores it without parsing.
         */
        private String loadtime;// 装时间14：00-20：00 25:是不限制车辆需求,0,到现在装车 1,明天到现在装车 2,后天到现在装车 3,三天后到现在装车 4,四天后到现在装车 5,五天后到现在装车;
        private String transStatus;
        private String transStatusDesc;
        private String lengthName;
        private String typeName;
        private String isReturn; //0：不回头,1：回头，默认是不回头
        /**
         * Marked as a computed field, but nothing in this class computes it; it holds whatever the
         * setter receives and stays null until that setter is called.
         */
        private String loadingDateStr; //计算字段。发车时间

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
     * Describes a member taking part in the order. All fields except memID are Strings and none
     * are checked, and there is no equals or hashCode.
     */
    public static class MemberBean implements Serializable {
        /**
         * memID : 96
         */

        private long memID;
        private String realName;
        private String headPicture;
        private String mobile;
        /**
         * Kept as text even though the name suggests a count, so numeric use requires parsing by
         * the caller.
         */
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
     * Carries the information fee of the order; it overlaps with InfoTransBean, which also has an
     * amount, but the two beans are filled separately and nothing links them.
     */
    public static class InfoFeeBean implements Serializable {
        /**
         * amount : 25.00
         * infoFeeChangeTime : 15:00:00
         * infoFeeStatusDesc : 已到账
         */

        private String amount; //信息费；带2位有效数字
        private String infoFeeStatusDesc; //信息费状态描述
        /**
         * The status code and its description are separate fields; the description is not derived
         * from the code here, so they can disagree if only one is set.
         */
        private String infoFeeStatus; //信息费状态；{1：待支付2：已支付3：已返还4：已返款}
        private String infoFeeChangeTime; //信息费状态改变时间；默认时间格式：HH:mm:ss

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getInfoFeeStatus() {
            return infoFeeStatus;
        }

        public void setInfoFeeStatus(String infoFeeStatus) {
            this.infoFeeStatus = infoFeeStatus;
        }

        public String getInfoFeeStatusDesc() {
            return infoFeeStatusDesc;
        }

        public void setInfoFeeStatusDesc(String infoFeeStatusDesc) {
            this.infoFeeStatusDesc = infoFeeStatusDesc;
        }

        /**
         * Unlike the other accessors, this getter and its setter start with a lowercase letter
         * after get/set, so callers and any tooling that looks for accessors must use this exact
         * spelling.
         */
        public String getinfoFeeChangeTime() {
            return infoFeeChangeTime;
        }

        public void setinfoFeeChangeTime(String infoFeeChangeTime) {
            this.infoFeeChangeTime = infoFeeChangeTime;
        }
    }


    /**
     * Shipment agreement data with two parallel sets of shipper fields: the plain ones and the
     * *Def ones. No method here copies between the two sets, so they are filled and read
     * independently.
     */
    public static class AgreementBean implements Serializable {

        private String agentAgreementID; // 运单号；联单协议ID
        private String agreementCode; // 联单协议编号
        private String shipper; // 发货人
        private String shipperMobile; // 发货人联系号码
        private String shipperAddress; // 具体发货地址
        /**
         * Longitude and latitude are Strings in the plain set, while the *Def set below uses
         * doubles.
         */
        private String shipperLng; // 发货地经纬度值 ---> 已废弃
        private String shipperLat; // 发货地经纬度值 ---> 已废弃
        private String shipperAreaID; // 交货地ID
        private String shipperAreaName; // 交货地名称
        private String shipperAddressPos; // 交货地位置
        private String frequentAddressID; // 常用发货地ID

        /**
         * The *Def fields form a second shipper record with the same shape as the fields above;
         * setting shipper does not fill shipperDef, and the reverse is also true.
         */
        private String shipperDef; // 发货人
        private String shipperMobileDef; // 发货人联系号码
        private String shipperAreaNameDef; // 交货地名称
        private String shipperAddressDef; // 具体发货地址
        private String shipperAreaIDDef; // 交货地ID
        private String shipperAddressPosDef; // 交货地位置
        /**
         * A primitive double, so an unset coordinate reads as 0.0, which is also a valid position;
         * callers cannot tell an absent value from a real zero.
         */
        private double shipperLngDef; // 交货地位置
        private double shipperLatDef; // 交货地位置

        public String getShipperDef() {
            return shipperDef;
        }

        public void setShipperDef(String shipperDef) {
            this.shipperDef = shipperDef;
        }

        public String getShipperMobileDef() {
            return shipperMobileDef;
        }

        public void setShipperMobileDef(String shipperMobileDef) {
            this.shipperMobileDef = shipperMobileDef;
        }

        public String getShipperAddressDef() {
            return shipperAddressDef;
        }

        public void setShipperAddressDef(String shipperAddressDef) {
            this.shipperAddressDef = shipperAddressDef;
        }

        public String getShipperAreaNameDef() {
            return shipperAreaNameDef;
        }

        public void setShipperAreaNameDef(String shipperAreaNameDef) {
            this.shipperAreaNameDef = shipperAreaNameDef;
        }


        public String getShipperAreaIDDef() {
            return shipperAreaIDDef;
        }

        public void setShipperAreaIDDef(String shipperAreaIDDef) {
            this.shipperAreaIDDef = shipperAreaIDDef;
        }

        public String getShipperAddressPosDef() {
            return shipperAddressPosDef;
        }

        public void setShipperAddressPosDef(String shipperAddressPosDef) {
            this.shipperAddressPosDef = shipperAddressPosDef;
        }

        public double getShipperLngDef() {
            return shipperLngDef;
        }

        public void setShipperLngDef(double shipperLngDef) {
            this.shipperLngDef = shipperLngDef;
        }

        public double getShipperLatDef() {
            return shipperLatDef;
        }

        public void setShipperLatDef(double shipperLatDef) {
            this.shipperLatDef = shipperLatDef;
        }

        public String getFrequentAddressID() {
            return frequentAddressID;
        }

        public void setFrequentAddressID(String frequentAddressID) {
            this.frequentAddressID = frequentAddressID;
        }

        public String getShipperAreaName() {
            return shipperAreaName;
        }

        public void setShipperAreaName(String shipperAreaName) {
            this.shipperAreaName = shipperAreaName;
        }

        public String getShipperAreaID() {
            return shipperAreaID;
        }

        public void setShipperAreaID(String shipperAreaID) {
            this.shipperAreaID = shipperAreaID;
        }

        public String getShipperAddressPos() {
            return shipperAddressPos;
        }

        public void setShipperAddressPos(String shipperAddressPos) {
            this.shipperAddressPos = shipperAddressPos;
        }

        public String getAgentAgreementID() {
            return agentAgreementID;
        }

        public void setAgentAgreementID(String agentAgreementID) {
            this.agentAgreementID = agentAgreementID;
        }

        public String getAgreementCode() {
            return agreementCode;
        }

        public void setAgreementCode(String agreementCode) {
            this.agreementCode = agreementCode;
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

        public String getShipperAddress() {
            return shipperAddress;
        }

        public void setShipperAddress(String shipperAddress) {
            this.shipperAddress = shipperAddress;
        }

        public String getShipperLng() {
            return shipperLng;
        }

        public void setShipperLng(String shipperLng) {
            this.shipperLng = shipperLng;
        }

        public String getShipperLat() {
            return shipperLat;
        }

        public void setShipperLat(String shipperLat) {
            this.shipperLat = shipperLat;
        }
    }


    /**
     * Tracks the payment transaction tied to the order. All fields are Strings that are stored
     * unchanged, and there is no equals or hashCode.
     */
    public static class InfoTransBean implements Serializable {
        /**
         * infoTransStatus : 2
         * infoTransDesc : 支付完成
         * amount : 25.00
         * walletBillID : 163177
         * infoTransCreateTimeStr : 刚刚
         */

        private String infoTransStatus; //联单生命周期;{1：支付中2：支付完成3：支付异常4：返还中5：返还完成6：返还异常}
        private String infoTransDesc; //描述联单生命期内容
        private String infoTransCreateTime; //联单创建时间
        private String overTime; //联单更新时间
        /**
         * An independent copy of an amount; it is not checked against InfoFeeBean.amount, so the
         * two can differ.
         */
        private String amount; //金额
        private String walletBillID; //返款联单号
        /**
         * A precomputed display string stored next to infoTransCreateTime; nothing here derives it
         * from that field, so both must be set by the producer.
         */
        private String infoTransCreateTimeStr; //发布时间预计算
        private String autoPaymentTime; //自动支付时间

        public String getInfoTransCreateTimeStr() {
            return infoTransCreateTimeStr;
        }

        public void setInfoTransCreateTimeStr(String infoTransCreateTimeStr) {
            this.infoTransCreateTimeStr = infoTransCreateTimeStr;
        }

        public String getAutoPaymentTime() {
            return autoPaymentTime;
        }

        public void setAutoPaymentTime(String autoPaymentTime) {
            this.autoPaymentTime = autoPaymentTime;
        }

        public String getInfoTransStatus() {
            return infoTransStatus;
        }

        public void setInfoTransStatus(String infoTransStatus) {
            this.infoTransStatus = infoTransStatus;
        }

        public String getInfoTransDesc() {
            return infoTransDesc;
        }

        public void setInfoTransDesc(String infoTransDesc) {
            this.infoTransDesc = infoTransDesc;
        }

        public String getInfoTransCreateTime() {
            return infoTransCreateTime;
        }

        public void setInfoTransCreateTime(String infoTransCreateTime) {
            this.infoTransCreateTime = infoTransCreateTime;
        }

        public String getOverTime() {
            return overTime;
        }

        public void setOverTime(String overTime) {
            this.overTime = overTime;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getWalletBillID() {
            return walletBillID;
        }

        public void setWalletBillID(String walletBillID) {
            this.walletBillID = walletBillID;
        }
    }

    /**
     * A saved address record. Every field, including the coordinates and memID, is a String,
     * unlike the double *Def coordinates in AgreementBean, so moving values between the two
     * requires parsing.
     */
    public static class ShipperDefBean implements Serializable {
        private String aliasName;
        private String areaID;
        private String areaName;
        private String createTime;
        private String detailAddress;
        /**
         * Shares its name with AgreementBean.frequentAddressID, but nothing in this class links
         * the two fields.
         */
        private String frequentAddressID;
        /**
         * Both default markers are string flags that are stored as given; this class does not
         * enforce how many addresses may be marked default.
         */
        private String isConsigneeDefault;
        private String isShipperDefault;
        /**
         * Coordinates are text here, so a missing value stays null instead of turning into 0.0 as
         * the double fields in AgreementBean do.
         */
        private String lat;
        private String lng;
        private String memID;
        private String mobile;
        private String posAddress;
        private String realName;
        /**
         * Like createTime, this is a plain string with no format enforced by the class.
         */
        private String updateTime;

        public String getAliasName() {
            return aliasName;
        }

        public void setAliasName(String aliasName) {
            this.aliasName = aliasName;
        }

        public String getAreaID() {
            return areaID;
        }

        public void setAreaID(String areaID) {
            this.areaID = areaID;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getFrequentAddressID() {
            return frequentAddressID;
        }

        public void setFrequentAddressID(String frequentAddressID) {
            this.frequentAddressID = frequentAddressID;
        }

        public String getIsConsigneeDefault() {
            return isConsigneeDefault;
        }

        public void setIsConsigneeDefault(String isConsigneeDefault) {
            this.isConsigneeDefault = isConsigneeDefault;
        }

        public String getIsShipperDefault() {
            return isShipperDefault;
        }

        public void setIsShipperDefault(String isShipperDefault) {
            this.isShipperDefault = isShipperDefault;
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

        public String getPosAddress() {
            return posAddress;
        }

        public void setPosAddress(String posAddress) {
            this.posAddress = posAddress;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
