/*
 * Wraps one page of frequently used cargo entries, read through getters only. Each ListBean holds
 * a cargo's name, amounts, price and unit, the truck type, a list of truck length names, and the
 * from and to areas typed as FrequentCargoDetailEntity's nested beans.
 */
package com.enterprise.entity;

import java.util.List;

/**
 * One page of frequently used cargo entries.
 */
public class FrequenceCargoEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The id of this frequent entry, kept as a string.
         */
        private String frequentConcernID;
        private String cargoName;
        /**
         * Weight, volume, count and price are kept as strings, so any arithmetic needs parsing
         * first.
         */
        private String cargoWeight;
        private String cargoVolume;
        private String cargoNum;
        private String cargoFreightPrice;
        private String cargoFreightType;
        private String cargoFreightUnitName;
        private String truckTypeStdName;
        /**
         * Both are plain ints, so they read 0 when never set.
         */
        private int truckNum;
        private int loadDayOffset;
        private FrequentCargoDetailEntity.AreaFromBaseAreaBean areaFromBaseArea;
        private FrequentCargoDetailEntity.AreaToBaseAreaBean areaToBaseArea;
        /**
         * This stays null, not empty, when never set, so check it before iterating.
         */
        private List<TruckLengthListBean> truckLengthList;

        public String getFrequentConcernID() {
            return frequentConcernID;
        }

        public String getCargoName() {
            return cargoName;
        }

        public String getCargoWeight() {
            return cargoWeight;
        }

        public String getCargoVolume() {
            return cargoVolume;
        }

        public String getCargoNum() {
            return cargoNum;
        }

        public String getCargoFreightPrice() {
            return cargoFreightPrice;
        }

        public String getCargoFreightType() {
            return cargoFreightType;
        }

        public String getCargoFreightUnitName() {
            return cargoFreightUnitName;
        }

        public String getTruckTypeStdName() {
            return truckTypeStdName;
        }

        public int getTruckNum() {
            return truckNum;
        }

        public int getLoadDayOffset() {
            return loadDayOffset;
        }

        public FrequentCargoDetailEntity.AreaFromBaseAreaBean getAreaFromBaseArea() {
            return areaFromBaseArea;
        }

        public FrequentCargoDetailEntity.AreaToBaseAreaBean getAreaToBaseArea() {
            return areaToBaseArea;
        }

        public List<TruckLengthListBean> getTruckLengthList() {
            return truckLengthList;
        }

        /**
         * Only the length's display name is kept.
         */
        public static class TruckLengthListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
