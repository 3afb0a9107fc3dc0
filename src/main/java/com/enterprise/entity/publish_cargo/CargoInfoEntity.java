/*
 * Holds a cargo description as a serializable bean of string fields covering name, type, weight,
 * volume, count, pricing, packing and their ids. Every accessor only stores or returns its field,
 * with no parsing, unit conversion or validation, and all fields start as null.
 */
package com.enterprise.entity.publish_cargo;

import java.io.Serializable;

public class CargoInfoEntity implements Serializable {
    /**
     * The fields have no access modifier, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    String cargoName; //货类名称
    String cargoType; //货物属性
    String cargoWeight; //预估总重量T
    String cargoVolume;//预估总体积M³
    String cargoNum;//货物数量

    String cargoPriceType;//计费类型
    String cargoPriceUnit;//计费数量
    /**
     * Stored as given; nothing here computes it from cargoPriceUnit or cargoUnitprice, so a caller
     * that changes either of those must update the sum itself.
     */
    String cargoPriceSum;//计费总和
    String cargoPacking;//包装信息
    public String getFreightUnitStdName() {
        return freightUnitStdName;
    }

    public void setFreightUnitStdName(String freightUnitStdName) {
        this.freightUnitStdName = freightUnitStdName;
    }

    public String getCargoPackingId() {
        return cargoPackingId;
    }

    public void setCargoPackingId(String cargoPackingId) {
        this.cargoPackingId = cargoPackingId;
    }

    /**
     * Declared after the accessors that use them, which Java allows. cargoPackingId is kept apart
     * from cargoPacking, and cargoTypeId apart from cargoType, so setting one of a pair never
     * changes the other.
     */
    String cargoPackingId;
    String freightUnitStdName;
    String cargoTypeId;

    public String getCargoTypeId() {
        return cargoTypeId;
    }

    public void setCargoTypeId(String cargoTypeId) {
        this.cargoTypeId = cargoTypeId;
    }

    public String getCargoUnitprice() {
        return cargoUnitprice;
    }

    public void setCargoUnitprice(String cargoUnitprice) {
        this.cargoUnitprice = cargoUnitprice;
    }

    String cargoUnitprice;

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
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

    public String getCargoPriceType() {
        return cargoPriceType;
    }

    public void setCargoPriceType(String cargoPriceType) {
        this.cargoPriceType = cargoPriceType;
    }

    public String getCargoPriceUnit() {
        return cargoPriceUnit;
    }

    public void setCargoPriceUnit(String cargoPriceUnit) {
        this.cargoPriceUnit = cargoPriceUnit;
    }

    public String getCargoPriceSum() {
        return cargoPriceSum;
    }

    public void setCargoPriceSum(String cargoPriceSum) {
        this.cargoPriceSum = cargoPriceSum;
    }

    public String getCargoPacking() {
        return cargoPacking;
    }

    public void setCargoPacking(String cargoPacking) {
        this.cargoPacking = cargoPacking;
    }

}
