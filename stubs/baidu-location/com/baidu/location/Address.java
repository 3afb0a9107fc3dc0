// Stand-in for the Baidu Location SDK's Address (not served by any registry): the place names of a fix, empty when unknown.
package com.baidu.location;

public class Address {
    public final String province;
    public final String city;
    public final String district;
    public final String street;

    Address(android.location.Address a) {
        province = a == null || a.getAdminArea() == null ? "" : a.getAdminArea();
        city = a == null || a.getLocality() == null ? "" : a.getLocality();
        district = a == null || a.getSubLocality() == null ? "" : a.getSubLocality();
        street = a == null || a.getThoroughfare() == null ? "" : a.getThoroughfare();
    }
}
