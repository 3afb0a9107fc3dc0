/*
 * Holds one month's bill list with its total, both kept as text. Each entry is a walletBillEntity
 * that carries the amount, direction, kind and time of a wallet movement, plus the order, cargo
 * and party details shown with it. The outer field named list is reached only through
 * getWalletBillList and setWalletBillList. The nested class is static, so entries can be created
 * without an outer instance.
 */
package com.syriren.entity;

import java.util.ArrayList;
import java.util.List;

public class MonthBillEntity {
    /**
     * Kept as text like every amount here, and defaulting to "" so a missing total reads as empty
     * rather than null.
     */
    private String totalAmount = "";
    /**
     * Starts as an empty ArrayList, so a new object yields an empty list, not null, until a setter
     * passes null.
     */
    private List<walletBillEntity> list = new ArrayList<>();

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object.
     */
    public List<walletBillEntity> getWalletBillList() {
        return list;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through
     * getWalletBillList.
     */
    public void setWalletBillList(List<walletBillEntity> walletBillList) {
        this.list = walletBillList;
    }


    /**
     * Lower-case static nested class; each of its String fields defaults to "", so getters return
     * "" for any value not filled in.
     */
    public static class walletBillEntity {

        /**
         * Per-entry total, separate from the month's totalAmount on the outer object.
         */
        private String totalAmount = "";
        private String type = "";           //账单类型（0：收入，1：支出）
        private String billType = "";       //类型（1：充值，2：撤销，3：冻结，4：解冻，5：提现，6：支出付款, 7:收入充值）
        private String oppositeName = "";   //对方名称
        private String remark = "";         //账户余额 备注
        private String amount = "";
        private String createTime = "";
        /**
         * Read and written by two accessor pairs, getWalletBillID/setWalletBillID and
         * getWalletBilID/setWalletBilID, so a write through either pair is seen by both.
         */
        private String walletBillID = "";
        private String costType = "";               // 账单-----订单类型
        private String itemName = "";               //账单-----运单号

        private String payerRealName = "";         //出账方真实名称
        private String receiverRealName = "";     //收账方名称
        private String receiverPlateNo = "";     //收账方车牌

        /**
         * The remaining fields describe the shipment behind a bill and are passed through
         * unchanged by their accessors.
         */
        private String shipperPic = "";             //货主头像
        private String shipperName = "";            //货主名称
        private String areaFrom = "";               //出发区域
        private String areaTo = "";                 //到达区域
        private String cargoName = "";              //货物名称
        private String loads = "";                  //吨数
        private String cargoVolume = "";            //方数
        private String cargoNum = "";               //件数
        private String truckType = "";              //车辆类型
        private String truckLength = "";

        public String getReceiverPlateNo() {
            return receiverPlateNo;
        }

        public void setReceiverPlateNo(String receiverPlateNo) {
            this.receiverPlateNo = receiverPlateNo;
        }

        public String getWalletBillID() {
            return walletBillID;
        }

        public void setWalletBillID(String walletBillID) {
            this.walletBillID = walletBillID;
        }

        public String getPayerRealName() {
            return payerRealName;
        }

        public void setPayerRealName(String payerRealName) {
            this.payerRealName = payerRealName;
        }

        public String getReceiverRealName() {
            return receiverRealName;
        }

        public void setReceiverRealName(String receiverRealName) {
            this.receiverRealName = receiverRealName;
        }

        public String getShipperPic() {
            return shipperPic;
        }

        public void setShipperPic(String shipperPic) {
            this.shipperPic = shipperPic;
        }

        public String getShipperName() {
            return shipperName;
        }

        public void setShipperName(String shipperName) {
            this.shipperName = shipperName;
        }

        public String getAreaFrom() {
            return areaFrom;
        }

        public void setAreaFrom(String areaFrom) {
            this.areaFrom = areaFrom;
        }

        public String getAreaTo() {
            return areaTo;
        }

        public void setAreaTo(String areaTo) {
            this.areaTo = areaTo;
        }

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getLoads() {
            return loads;
        }

        public void setLoads(String loads) {
            this.loads = loads;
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

        public String getTruckType() {
            return truckType;
        }

        public void setTruckType(String truckType) {
            this.truckType = truckType;
        }

        public String getTruckLength() {
            return truckLength;
        }

        public void setTruckLength(String truckLength) {
            this.truckLength = truckLength;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getBillType() {
            return billType;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public String getOppositeName() {
            return oppositeName;
        }

        public void setOppositeName(String oppositeName) {
            this.oppositeName = oppositeName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Same field as getWalletBillID; the two spellings are aliases.
         */
        public String getWalletBilID() {
            return walletBillID;
        }

        /**
         * Aliases setWalletBillID: both assign walletBillID, so the last call wins.
         */
        public void setWalletBilID(String walletBilID) {
            this.walletBillID = walletBilID;
        }

        public String getCostType() {
            return costType;
        }

        public void setCostType(String costType) {
            this.costType = costType;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }
}
