/*
 * The outer class has no fields or methods of its own and only scopes the nested ListBean. Each
 * ListBean holds one driver's name, plate, mobile and truck details, read through getters only.
 */
package com.enterprise.entity;

/**
 * The drivers a cargo source was pushed to.
 */
public class PushRangeEntity {
    public static class ListBean {
        private String realName;
        private String plateNo;
        private String mobile;
        /**
         * The load is kept as text, whatever units the value carries.
         */
        private String loads;
        private String truckLengthStdName;
        private String truckTypeStdName;

        public String getRealName() {
            return realName;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getLoads() {
            return loads;
        }

        public String getTruckLengthStdName() {
            return truckLengthStdName;
        }

        public String getTruckTypeStdName() {
            return truckTypeStdName;
        }
    }
}
