/*
 * Describes a travelled route: a total time, a distance and an ordered list of recorded positions.
 * Each position holds its address, times and ids, plus a LocBean with a type string and a
 * coordinate list. Every class here is Serializable, so the whole tree can be written as one
 * object, provided the lists assigned to it are serializable too.
 */
package com.syriren.entity;

import java.io.Serializable;
import java.util.List;

public class PathEntity implements Serializable {

    /**
     * Whole numbers only; units are not fixed by this class, and an unset value reads as 0.
     */
    private int consumTime;//用时
    private int kilometer;//里程
    /**
     * No default, so getPos returns null until setPos is called.
     */
    private List<PosBean> pos;

    public int getConsumTime() {
        return consumTime;
    }

    public void setConsumTime(int consumTime) {
        this.consumTime = consumTime;
    }

    public int getKilometer() {
        return kilometer;
    }

    public void setKilometer(int kilometer) {
        this.kilometer = kilometer;
    }

    public List<PosBean> getPos() {
        return pos;
    }

    public void setPos(List<PosBean> pos) {
        this.pos = pos;
    }

    /**
     * Fields have no defaults: object fields read null, and areaPosID and locusId read 0, until
     * set.
     */
    public static class PosBean implements Serializable {

        private String addressDetail;
        private int areaPosID;
        private String createTime;
        /**
         * May be null, so getLoc() must be checked before reading coordinates.
         */
        private LocBean loc;
        private long locusId;
        private String memberId;
        private String posAddress;
        /**
         * Held apart from createTime; this class does not derive one from the other.
         */
        private String createTimeStr;

        public String getCreateTimeStr() {
            return createTimeStr;
        }
        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public int getAreaPosID() {
            return areaPosID;
        }

        public void setAreaPosID(int areaPosID) {
            this.areaPosID = areaPosID;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public LocBean getLoc() {
            return loc;
        }

        public void setLoc(LocBean loc) {
            this.loc = loc;
        }

        public long getLocusId() {
            return locusId;
        }

        public void setLocusId(long locusId) {
            this.locusId = locusId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getPosAddress() {
            return posAddress;
        }

        public void setPosAddress(String posAddress) {
            this.posAddress = posAddress;
        }

        public static class LocBean implements Serializable {

            private String type;
            /**
             * Boxed Double list, so entries may be null, and their order is kept as given.
             */
            private List<Double> coordinates;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<Double> getCoordinates() {
                return coordinates;
            }

            public void setCoordinates(List<Double> coordinates) {
                this.coordinates = coordinates;
            }
        }
    }
}
