/*
 * Bundles the order view for one cargo listing. The listing itself is in CargoSourceBean, its
 * orders grouped by state are in AgentOrderAllStatusBean, and counters are in StatisticsBean. The
 * outer class only holds references to these three nested beans, each a plain holder whose setters
 * store their argument. None of them derives one part from another, so list sizes and counters can
 * disagree unless the producer keeps them aligned. Each of the three references stays null until
 * its setter is called.
 */
package com.enterprise.entity;

import java.util.List;

public class OrderAllInfoEntity {


    /**
     * CargoSource : {"cargoSourceID":"货源ID","loadingTime":"装货时间","loadingTimeSlot":"装货时间段：0尽快装货  1上午 2中午 3下午 4晚上","cargoName":"货物名称","areaFrom":"发货地","areaTo":"目的地","areaFromName":"始发地名称","areaToName":"目的地名称","cargoType":0,"cargoWeight":"货物重量","cargoVolume":"货物体积","loadDayOffset":"货件数加日期","cargoPackage":"货物包装","truckType":"车辆类型","truckLength":"车辆长度","distance":"发货地到目的地之间的距离","truckTypeName":"车型","truckLengthName":"车长"}
     */

    private AgentOrderAllStatusBean agentOrders;
    /**
     * The setter keeps the given reference, not a copy, so later changes made through that bean
     * show up here too.
     */
    private CargoSourceBean cargoSource;

    public CargoSourceBean getCargoSource() {
        return cargoSource;
    }

    public void setCargoSource(CargoSourceBean cargoSource) {
        this.cargoSource = cargoSource;
    }

    private StatisticsBean statistics;

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public void setStatistics(StatisticsBean statistics) {
        this.statistics = statistics;
    }

    public AgentOrderAllStatusBean getAgentOrderAllStatus() {
        return agentOrders;
    }

    public void setAgentOrderAllStatus(AgentOrderAllStatusBean agentOrderAllStatus) {
        this.agentOrders = agentOrderAllStatus;
    }

    /**
     * Holds order detail records in four separate lists by state. Nothing here moves an order
     * between lists, and a list that was never set is null rather than empty, so check for null
     * before iterating.
     */
    public static class AgentOrderAllStatusBean {
        private List<OrderInfoDetailEntity> paid;
        private List<OrderInfoDetailEntity> loaded;
        private List<OrderInfoDetailEntity> canceled;
        private List<OrderInfoDetailEntity> refunded;

        public List<OrderInfoDetailEntity> getPaid() {
            return paid;
        }

        public void setPaid(List<OrderInfoDetailEntity> paid) {
            this.paid = paid;
        }

        public List<OrderInfoDetailEntity> getLoaded() {
            return loaded;
        }

        public void setLoaded(List<OrderInfoDetailEntity> loaded) {
            this.loaded = loaded;
        }

        public List<OrderInfoDetailEntity> getCanceled() {
            return canceled;
        }

        public void setCanceled(List<OrderInfoDetailEntity> canceled) {
            this.canceled = canceled;
        }

        /**
         * getRefused and setRefused read and write the refunded list. The bean property is
         * therefore named refused while the field is refunded, and there is no getRefunded method.
         */
        public List<OrderInfoDetailEntity> getRefused() {
            return refunded;
        }

        public void setRefused(List<OrderInfoDetailEntity> refused) {
            this.refunded = refused;
        }
    }

    /**
     * Eight independent int counters, four plain and four with a Sum suffix, all defaulting to 0.
     * None is computed from the lists in AgentOrderAllStatusBean, so a bean whose paid list holds
     * three orders still reports 0 for every counter until each is set.
     */
    public static class StatisticsBean {

        private int offerNum;
        private int loadedNum;
        private int canceledNum;
        private int refundedNum;
        private int offerSumNum;
        private int loadedSumNum;
        private int canceledSumNum;
        private int refundedSumNum;

        public int getOfferSumNum() {
            return offerSumNum;
        }

        public void setOfferSumNum(int offerSumNum) {
            this.offerSumNum = offerSumNum;
        }

        public int getLoadedSumNum() {
            return loadedSumNum;
        }

        public void setLoadedSumNum(int loadedSumNum) {
            this.loadedSumNum = loadedSumNum;
        }

        public int getCanceledSumNum() {
            return canceledSumNum;
        }

        public void setCanceledSumNum(int canceledSumNum) {
            this.canceledSumNum = canceledSumNum;
        }

        public int getRefundedSumNum() {
            return refundedSumNum;
        }

        public void setRefundedSumNum(int refundedSumNum) {
            this.refundedSumNum = refundedSumNum;
        }

        public int getOfferNum() {
            return offerNum;
        }

        public void setOfferNum(int offerNum) {
            this.offerNum = offerNum;
        }

        public int getLoadedNum() {
            return loadedNum;
        }

        public void setLoadedNum(int loadedNum) {
            this.loadedNum = loadedNum;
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

    }

    /**
     * The listing's fields are declared in scattered places among the accessors; Java does not
     * depend on member order, so moving a declaration does not change behaviour.
     */
    public static class CargoSourceBean {
        /**
         * cargoSourceID : 货源ID
         * cargoName : 货物名称
         * cargoNum : 货源编号
         * areaFrom : 发货地
         * areaTo : 目的地
         * areaFromName : 始发地名称
         * areaToName : 目的地名称
         * cargoType : 0
         * cargoWeight : 货物重量
         * cargoVolume : 货物体积
         * cargoPackage : 货物包装
         * truckType : 车辆类型
         * truckLength : 车辆长度
         * truckTypeName : 车型名称
         * truckLengthName : 车辆长度名称
         * loadingTime : 装货开始时间
         * loadingTimeSlot : 0	装货时间段：0尽快装货  1上午 2中午 3下午 4晚上    //尽快装货还是什么时候装货
         * remainTruckNum : 已完成数量/需要数量
         * surplusTruckNum : 剩余需求数量
         * truckNum : 需求数量
         * cargoFreightUnit : 运费单位
         * distance : 发货地到目的地之间的距离
         * createTimeStr : 创建时间
         * status : 状态：0 进行中 1完成 2过期
         * loadDayOffset : 格式化日期之后的字符
         */

        private long cargoSourceID;
        private String cargoName;
        private String cargoNum;
        private String areaFrom;
        private String areaTo;
        private String areaFromName;
        private String areaToName;
        /**
         * A string even though the documented sample value is the number 0, so compare against
         * "0", not 0.
         */
        private String cargoType;
        private String cargoWeight;
        private String cargoVolume;
        private String cargoPackage;
        private String truckType;
        private String truckLength;
        private String truckTypeName;
        private String truckLengthName;
        private String loadingTime;
        private String loadingTimeSlot;
        /**
         * remainTruckNum is a combined display string, surplusTruckNum an int and truckNum a
         * string, and none is computed from another. With truckNum "10" and surplusTruckNum 4,
         * remainTruckNum still holds whatever text was set, or null.
         */
        private String remainTruckNum;
        private int surplusTruckNum;
        private String truckNum;

        private String cargoFreightUnit;

        public String getLoadDayOffset() {
            return loadDayOffset;
        }

        public void setLoadDayOffset(String loadDayOffset) {
            this.loadDayOffset = loadDayOffset;
        }

        private String loadDayOffset;


        public int getSurplusTruckNum() {
            return surplusTruckNum;
        }

        public void setSurplusTruckNum(int surplusTruckNum) {
            this.surplusTruckNum = surplusTruckNum;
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


        /**
         * A string code, so compare it against string literals; it is null until set.
         */
        private String status;
        private String createTimeStr;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        /**
         * Stored as a string, so any numeric use of the distance needs parsing first.
         */
        private String distance;

        public String getCargoNum() {
            return cargoNum;
        }

        public void setCargoNum(String cargoNum) {
            this.cargoNum = cargoNum;
        }

        public String getCargoFreightUnit() {
            return cargoFreightUnit;
        }

        public void setCargoFreightUnit(String cargoFreightUnit) {
            this.cargoFreightUnit = cargoFreightUnit;
        }

        public String getCargoPackage() {
            return cargoPackage;
        }

        public void setCargoPackage(String cargoPackage) {
            this.cargoPackage = cargoPackage;
        }

        public String getRemainTruckNum() {
            return remainTruckNum;
        }

        public void setRemainTruckNum(String remainTruckNum) {
            this.remainTruckNum = remainTruckNum;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * A second accessor pair for createTimeStr that differs only in capitalisation from
         * getCreateTimeStr and setCreateTimeStr. Both pairs use the one field, so a write through
         * either is seen by both.
         */
        public String getcreateTimeStr() {
            return createTimeStr;
        }

        public void setcreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getTruckNum() {
            return truckNum;
        }

        public void setTruckNum(String truckNum) {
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
         * loadingTime and loadingTimeSlot are set separately; storing a slot code does not alter
         * the stored time, and neither setter checks the other.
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

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

    }
}
