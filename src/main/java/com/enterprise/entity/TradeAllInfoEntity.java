/*
 * Bundles three parts of a trade view: a cargo source, a block of counters and a block of offer
 * lists. The two nested static classes hold the grouped data. TransOffersBean keeps one list of
 * TradeDetailEntity per stage, and StatisticsBean keeps a pair of int counters per stage, one
 * ending in Num and one in SumNum. The outer object only stores references through its setters and
 * never builds, copies or checks the parts, so each of them is null until set.
 */
package com.enterprise.entity;

import java.util.List;

public class TradeAllInfoEntity {

    private CargoEntity cargoSource;
    private StatisticsBean statistics;
    private TransOffersBean transOffers;

    public CargoEntity getCargoSource() {
        return cargoSource;
    }

    public void setCargoSource(CargoEntity cargoSource) {
        this.cargoSource = cargoSource;
    }

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public void setStatistics(StatisticsBean statistics) {
        this.statistics = statistics;
    }

    public TransOffersBean getTransOffers() {
        return transOffers;
    }

    public void setTransOffers(TransOffersBean transOffers) {
        this.transOffers = transOffers;
    }

    /**
     * Each list is null until its setter runs, not empty, so code that iterates a stage must guard
     * against null. A setter stores the given list reference itself, so later changes to that list
     * show up here as well.
     */
    public static class TransOffersBean {
        private List<TradeDetailEntity> agreed;
        private List<TradeDetailEntity> canceled;
        private List<TradeDetailEntity> finished;
        private List<TradeDetailEntity> loaded;
        private List<TradeDetailEntity> offered;

        /**
         * Getters return the stored list directly, so a caller that adds or removes items changes
         * this object's contents.
         */
        public List<TradeDetailEntity> getOffered() {
            return offered;
        }

        public void setOffered(List<TradeDetailEntity> offered) {
            this.offered = offered;
        }

        public List<TradeDetailEntity> getAgreed() {
            return agreed;
        }

        public void setAgreed(List<TradeDetailEntity> agreed) {
            this.agreed = agreed;
        }

        public List<TradeDetailEntity> getLoaded() {
            return loaded;
        }

        public void setLoaded(List<TradeDetailEntity> loaded) {
            this.loaded = loaded;
        }

        public List<TradeDetailEntity> getCanceled() {
            return canceled;
        }

        public void setCanceled(List<TradeDetailEntity> canceled) {
            this.canceled = canceled;
        }

        public List<TradeDetailEntity> getFinished() {
            return finished;
        }

        public void setFinished(List<TradeDetailEntity> finished) {
            this.finished = finished;
        }
    }

    /**
     * Counters are ints starting at 0. No code ties a counter to the size of the matching list in
     * TransOffersBean, so offerNum can disagree with offered.size(), and nothing stops a negative
     * value.
     */
    public static class StatisticsBean {
        private int agreedNum;
        private int agreedSumNum;
        private int canceledNum;
        private int canceledSumNum;
        private int finishedNum;
        private int finishedSumNum;
        private int loadedNum;
        private int loadedSumNum;
        /**
         * The stage names differ between the two nested classes: the counters use offer while the
         * list is named offered, so code that pairs them by name has to map this spelling.
         */
        private int offerNum;
        private int offerSumNum;

        public int getOfferSumNum() {
            return offerSumNum;
        }

        public void setOfferSumNum(int offerSumNum) {
            this.offerSumNum = offerSumNum;
        }

        public int getAgreedSumNum() {
            return agreedSumNum;
        }

        public void setAgreedSumNum(int agreedSumNum) {
            this.agreedSumNum = agreedSumNum;
        }

        public int getLoadedSumNum() {
            return loadedSumNum;
        }

        public void setLoadedSumNum(int loadedSumNum) {
            this.loadedSumNum = loadedSumNum;
        }

        public int getFinishedSumNum() {
            return finishedSumNum;
        }

        public void setFinishedSumNum(int finishedSumNum) {
            this.finishedSumNum = finishedSumNum;
        }

        public int getCanceledSumNum() {
            return canceledSumNum;
        }

        public void setCanceledSumNum(int canceledSumNum) {
            this.canceledSumNum = canceledSumNum;
        }

        public int getOfferNum() {
            return offerNum;
        }

        public void setOfferNum(int offerNum) {
            this.offerNum = offerNum;
        }

        public int getAgreedNum() {
            return agreedNum;
        }

        public void setAgreedNum(int agreedNum) {
            this.agreedNum = agreedNum;
        }

        public int getLoadedNum() {
            return loadedNum;
        }

        public void setLoadedNum(int loadedNum) {
            this.loadedNum = loadedNum;
        }

        public int getCanceledNum() {
            return canceledNum;
        }

        public void setCanceledNum(int canceledNum) {
            this.canceledNum = canceledNum;
        }

        public int getFinishedNum() {
            return finishedNum;
        }

        public void setFinishedNum(int finishedNum) {
            this.finishedNum = finishedNum;
        }
    }
}
