/*
 * Groups eight lists of reference entries, one per category such as cargo names, truck types,
 * package kinds, freight units, truck lengths and remarks, into one serializable object. Each
 * category has its own nested type that extends ConstanceBaseEntity and adds no members, so the
 * types differ only in name and the list an entry sits in decides its category. The getters return
 * the stored list objects themselves, so changes made through a returned list show up in this
 * entity.
 */
package com.enterprise.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing succeeds only if every list instance assigned is itself serializable, because the
 * fields are typed as the List interface and any implementation can be stored.
 */
public class ConstanceEntity implements Serializable {


    /**
     * Field names start with a capital letter while the accessors are getCargoName and so on; a
     * mapper that binds by field name expects keys such as CargoName, whereas one that binds
     * through the accessors uses cargoName.
     */
    private List<CargoNameBean> CargoName;
    private List<TruckSrcRemarkBean> TruckSrcRemark;
    private List<TruckTypeBean> TruckType;
    private List<CargoPackageBean> CargoPackage;
    private List<FreightUnitBean> FreightUnit;
    private List<TruckLengthBean> TruckLength;
    private List<CargoTypeBean> CargoType;
    private List<CargoSrcRemarkBean> CargoSrcRemark;

    public List<CargoNameBean> getCargoName() {
        return CargoName;
    }

    public void setCargoName(List<CargoNameBean> CargoName) {
        this.CargoName = CargoName;
    }

    public List<TruckSrcRemarkBean> getTruckSrcRemark() {
        return TruckSrcRemark;
    }

    public void setTruckSrcRemark(List<TruckSrcRemarkBean> TruckSrcRemark) {
        this.TruckSrcRemark = TruckSrcRemark;
    }

    public List<TruckTypeBean> getTruckType() {
        return TruckType;
    }

    public void setTruckType(List<TruckTypeBean> TruckType) {
        this.TruckType = TruckType;
    }

    public List<CargoPackageBean> getCargoPackage() {
        return CargoPackage;
    }

    public void setCargoPackage(List<CargoPackageBean> CargoPackage) {
        this.CargoPackage = CargoPackage;
    }

    public List<FreightUnitBean> getFreightUnit() {
        return FreightUnit;
    }

    public void setFreightUnit(List<FreightUnitBean> FreightUnit) {
        this.FreightUnit = FreightUnit;
    }

    public List<TruckLengthBean> getTruckLength() {
        return TruckLength;
    }

    public void setTruckLength(List<TruckLengthBean> TruckLength) {
        this.TruckLength = TruckLength;
    }

    public List<CargoTypeBean> getCargoType() {
        return CargoType;
    }

    public void setCargoType(List<CargoTypeBean> CargoType) {
        this.CargoType = CargoType;
    }

    public List<CargoSrcRemarkBean> getCargoSrcRemark() {
        return CargoSrcRemark;
    }

    public void setCargoSrcRemark(List<CargoSrcRemarkBean> CargoSrcRemark) {
        this.CargoSrcRemark = CargoSrcRemark;
    }

    public static class CargoNameBean extends ConstanceBaseEntity   implements Serializable {

    }

    public static class TruckSrcRemarkBean extends ConstanceBaseEntity   implements Serializable {

    }

    public static class TruckTypeBean extends ConstanceBaseEntity   implements Serializable {

    }

    public static class CargoPackageBean extends ConstanceBaseEntity   implements Serializable {
    }

    public static class FreightUnitBean extends ConstanceBaseEntity   implements Serializable {

    }

    public static class TruckLengthBean extends ConstanceBaseEntity   implements Serializable {


    }

    public static class CargoTypeBean extends ConstanceBaseEntity   implements Serializable {
    }

    public static class CargoSrcRemarkBean extends ConstanceBaseEntity   implements Serializable {

    }
}
