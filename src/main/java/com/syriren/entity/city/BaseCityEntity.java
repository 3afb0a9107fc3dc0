/*
 * Holds one region record: codes and IDs, a name plus full and original names, a path, latitude
 * and longitude, a depth and a status string, each with a plain getter and setter. It implements
 * Serializable, so instances can go through Java serialization. Equality and hashing depend only
 * on areaID, code and name, and toString gives just the name, so the other fields never affect
 * comparisons or display text.
 */
package com.syriren.entity.city;

import java.io.Serializable;

public class BaseCityEntity implements Serializable{

    /**
     * Starts as an empty string, while every other String field starts as null until set.
     */
    String citybelongto = "";
    String hotspotStatus;
    double lat;
    double lng;
    String fullOriginalName;
    String fullName;
    String path;

    String areaID;

    String areaPID;

    String code;

    String name;

    int depth;



    public BaseCityEntity() {
    }

    /**
     * Sets only code and name; the other fields keep their defaults: null strings (except
     * citybelongto), 0.0 coordinates and depth 0.
     */
    public BaseCityEntity(String code,String name) {
        this.code = code;
        this.name = name;


    }



    public String getFullOriginalName() {
        return fullOriginalName;
    }

    public void setFullOriginalName(String fullOriginalName) {
        this.fullOriginalName = fullOriginalName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }


    public String getCitybelongto() {
        return citybelongto;
    }

    public void setCitybelongto(String citybelongto) {
        this.citybelongto = citybelongto;
    }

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

    public String getHotspotStatus() {
        return hotspotStatus;
    }

    public void setHotspotStatus(String hotspotStatus) {
        this.hotspotStatus = hotspotStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means a ProvinceEntity never equals a
        // plain BaseCityEntity, even when areaID, code and name all match.
        if (o == null || getClass() != o.getClass()) return false;

        BaseCityEntity that = (BaseCityEntity) o;

        // Null-safe check on each of the three fields: two nulls count as equal, and a null never
        // equals a non-null value.
        if (areaID != null ? !areaID.equals(that.areaID) : that.areaID != null) return false;
        if (code != null ? !code.equals(that.code) : that.code != null) return false;
        return name != null ? name.equals(that.name) : that.name == null;

    }

    @Override
    public int hashCode() {
        // Mixes the same three fields that equals compares, with null counting as 0, so equal
        // objects always get equal hashes; with all three null the result is 0.
        int result = areaID != null ? areaID.hashCode() : 0;
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Returns only the name, which is null for an entity made by the no-argument constructor.
        return name;
    }
}
