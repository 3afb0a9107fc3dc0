/*
 * Carries a picked place between screens. writeToParcel flattens name, address and an optional
 * point, and CREATOR rebuilds the object through the Parcel constructor, which must read the
 * values in the same order.
 */
package com.enterprise.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * A place picked on the map: its name, address and point. Passed between screens as a Parcelable.
 */
public class SearchResultEntity implements Parcelable {
    public String name;
    public String address;
    public LatLng loc;

    public SearchResultEntity() {
    }

    protected SearchResultEntity(Parcel in) {
        name = in.readString();
        address = in.readString();
        // A flag of 1 means two doubles follow, and on 0 loc stays null. Java evaluates the LatLng
        // arguments left to right, so latitude is read before longitude, matching writeToParcel.
        if (in.readInt() == 1) {
            loc = new LatLng(in.readDouble(), in.readDouble());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        // The flag is written even when loc is null, so the reader knows whether any doubles
        // follow.
        dest.writeInt(loc == null ? 0 : 1);
        if (loc != null) {
            dest.writeDouble(loc.latitude);
            dest.writeDouble(loc.longitude);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchResultEntity> CREATOR = new Creator<SearchResultEntity>() {
        @Override
        public SearchResultEntity createFromParcel(Parcel in) {
            return new SearchResultEntity(in);
        }

        @Override
        public SearchResultEntity[] newArray(int size) {
            return new SearchResultEntity[size];
        }
    };
}
