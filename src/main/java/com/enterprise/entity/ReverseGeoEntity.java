/*
 * Nests the reverse geocoder reply three levels deep: status and result at the top, result holding
 * addressComponent, and that holding province, city, district and adcode as strings. Every field
 * is private with only a getter, so nothing shown here writes them.
 */
package com.enterprise.entity;

/**
 * The reverse geocoder's reply: status 0 means the address components are set.
 */
public class ReverseGeoEntity {
    /**
     * An int, so it reads 0 when the reply carried no status at all.
     */
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private AddressComponentBean addressComponent;

        public AddressComponentBean getAddressComponent() {
            return addressComponent;
        }
    }

    public static class AddressComponentBean {
        private String province;
        private String city;
        private String district;
        private String adcode;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAdcode() {
            return adcode;
        }
    }
}
