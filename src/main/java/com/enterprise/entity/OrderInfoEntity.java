/*
 * Holds one order record as mutable fields, each read and written through a matching getter and
 * setter with no validation or conversion. Nearly every value is kept as a String, including
 * times, weights, volumes and cost sums, so any parsing or formatting happens in the code that
 * fills or reads the object. Identity rests on orderId alone, because equals and hashCode both
 * look only at that field. Objects built separately for the same order therefore collapse to one
 * entry in a set or map. The class is Serializable, so instances can be passed whole where that
 * interface is required.
 */
package com.enterprise.entity;

import java.io.Serializable;

public class OrderInfoEntity implements Serializable {
    private String cargoPubTime;
    private String infoCostStateMsg;
    private String loadDate;
    private String loadTimeSlot;
    private String orderId;
    private String orderState;
    private String orderStateMsg;
    private String orderUpdateTime;
    private String driverName;
    private String driverAvator;
    private String truckPlateNum;
    private String focusTypeName;
    private String truckLengthName;
    private String truckTypeName;
    private String loadTime;
    private String driverMobile;
    private String countDownTime;//距离装货
    private String areaFromName;
    private String areaToName;
    private String driverLoadingTime;
    private String cargoName;
    /**
     * Weight and volume are text, so an empty or non-numeric value is stored unchanged; comparing
     * or summing them needs parsing first, since the raw strings order "10" before "9".
     */
    private String cargoWeight;
    private String cargoVolume;
    private String cargoRequestTruckLengthName;
    private String cargoRequestTruckTypeName;
    /**
     * The only primitive field: an int that reads 0 until its setter runs, so an unset value looks
     * the same as a request for zero trucks.
     */
    private int cargoRequestTruckNum;
    /**
     * Kept as a String rather than a boolean; this class does not interpret which values mean
     * viewed.
     */
    private String isView;
    private String infoCostSum;
    private String infoCostState;


    public String getCargoPubTime() {
        return cargoPubTime;
    }

    public void setCargoPubTime(String cargoPubTime) {
        this.cargoPubTime = cargoPubTime;
    }

    public String getInfoCostStateMsg() {
        return infoCostStateMsg;
    }

    public void setInfoCostStateMsg(String infoCostStateMsg) {
        this.infoCostStateMsg = infoCostStateMsg;
    }

    public String getLoadDate() {
        return loadDate;
    }

    public void setLoadDate(String loadDate) {
        this.loadDate = loadDate;
    }

    public String getLoadTimeSlot() {
        return loadTimeSlot;
    }

    public void setLoadTimeSlot(String loadTimeSlot) {
        this.loadTimeSlot = loadTimeSlot;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateMsg() {
        return orderStateMsg;
    }

    public void setOrderStateMsg(String orderStateMsg) {
        this.orderStateMsg = orderStateMsg;
    }

    public String getOrderUpdateTime() {
        return orderUpdateTime;
    }

    public void setOrderUpdateTime(String orderUpdateTime) {
        this.orderUpdateTime = orderUpdateTime;
    }


    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverAvator() {
        return driverAvator;
    }

    public void setDriverAvator(String driverAvator) {
        this.driverAvator = driverAvator;
    }

    public String getTruckPlateNum() {
        return truckPlateNum;
    }

    public void setTruckPlateNum(String truckPlateNum) {
        this.truckPlateNum = truckPlateNum;
    }

    public String getFocusTypeName() {
        return focusTypeName;
    }

    public void setFocusTypeName(String focusTypeName) {
        this.focusTypeName = focusTypeName;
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

    public String getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(String loadTime) {
        this.loadTime = loadTime;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(String countDownTime) {
        this.countDownTime = countDownTime;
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

    /**
     * These two accessors have a lowercase letter right after get and set, so code that looks them
     * up by name must use exactly this spelling.
     */
    public String getdriverLoadingTime() {
        return driverLoadingTime;
    }

    public void setdriverLoadingTime(String driverLoadingTime) {
        this.driverLoadingTime = driverLoadingTime;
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

    public String getCargoRequestTruckLengthName() {
        return cargoRequestTruckLengthName;
    }

    public void setCargoRequestTruckLengthName(String cargoRequestTruckLengthName) {
        this.cargoRequestTruckLengthName = cargoRequestTruckLengthName;
    }

    public String getCargoRequestTruckTypeName() {
        return cargoRequestTruckTypeName;
    }

    public void setCargoRequestTruckTypeName(String cargoRequestTruckTypeName) {
        this.cargoRequestTruckTypeName = cargoRequestTruckTypeName;
    }

    public int getCargoRequestTruckNum() {
        return cargoRequestTruckNum;
    }

    public void setCargoRequestTruckNum(int cargoRequestTruckNum) {
        this.cargoRequestTruckNum = cargoRequestTruckNum;
    }

    public String getIsView() {
        return isView;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }

    public String getInfoCostSum() {
        return infoCostSum;
    }

    public void setInfoCostSum(String infoCostSum) {
        this.infoCostSum = infoCostSum;
    }

    public String getInfoCostState() {
        return infoCostState;
    }

    public void setInfoCostState(String infoCostState) {
        this.infoCostState = infoCostState;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal straight away, without checking the field.
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // plain OrderInfoEntity, which keeps equals symmetric in both directions.
        if (o == null || getClass() != o.getClass()) return false;
        OrderInfoEntity that = (OrderInfoEntity) o;
        // Only orderId decides equality: two objects whose ids are both null count as equal, and
        // every other field is ignored. For example, a copy with a newer orderState still equals
        // the stale copy that has the same id.
        return orderId != null ? orderId.equals(that.orderId) : that.orderId == null;

    }

    @Override
    public int hashCode() {
        // Mirrors equals: a null id hashes to 0 and any other id uses its String hash, so equal
        // objects land in the same bucket. If orderId changes after the object is put in a HashSet
        // or HashMap, the object stays under its old hash and lookups no longer find it.
        return orderId != null ? orderId.hashCode() : 0;
    }
}
