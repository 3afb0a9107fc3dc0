/*
 * Holds one payment order as text fields, plus a templateFields block of the cargo, route and
 * party details shown with it. Equality and hash code depend only on payOrderID, so lists and hash
 * sets treat two objects with the same ID as one order even when status or amount differ. Every
 * class here is Serializable, so the whole object, nested block included, can be written as one.
 */
package com.syriren.entity;

import java.io.Serializable;

public class PayOrderEntity implements Serializable {

    /**
     * Defaults to "", so two fresh objects compare equal, and both hash to 0, the hash of the
     * empty string.
     */
    private String payOrderID = "";
    private String status = "";         // 订单的支付状态（0未支付，1、已支付，2、支付已冻结，20、退款申请中，21、退款以完成）
    private String opStatus = "";       // 支付操作支持状态 （0：支持支付，1：不支持支付）
    /**
     * Has a getter but no setter here, so code in this class never changes it from "".
     */
    private String opNo = "";
    private String opType = "";         // 支付类型（-87060:收款，-87061:付款,-87062:交易保证金）
    private String costType = "";       // 费用类型
    private String amount = "";         // 具体金额
    private String templateType = "";  // 1：同城，2：省际
    /**
     * Field and type share the name templateFields; it starts as a new empty block, so
     * getTemplateFields returns non-null until it is set to null.
     */
    private templateFields templateFields = new templateFields();
    private String itemName = "";       // 订单所属运单号
    private String isView = "";         // 是否显示 发起/收到/信息费/平台服务费

    public String getIsView() {
        return isView;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }

    public String getPayOrderID() {
        return payOrderID;
    }

    public void setPayOrderID(String payOrderID) {
        this.payOrderID = payOrderID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOpStatus() {
        return opStatus;
    }

    public void setOpStatus(String opStatus) {
        this.opStatus = opStatus;
    }

    public String getOpNo() {
        return opNo;
    }

    public String getOpType() {
        return opType;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public PayOrderEntity.templateFields getTemplateFields() {
        return templateFields;
    }

    /**
     * Stores the given block itself; passing null makes getTemplateFields return null.
     */
    public void setTemplateFields(PayOrderEntity.templateFields templateFields) {
        this.templateFields = templateFields;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to a
        // plain PayOrderEntity.
        if (o == null || getClass() != o.getClass()) return false;

        PayOrderEntity that = (PayOrderEntity) o;

        // Null IDs count as equal to each other; otherwise String.equals compares the text, e.g.
        // "A1" matches "A1" but not "a1".
        return payOrderID != null ? payOrderID.equals(that.payOrderID) : that.payOrderID == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals uses, so equal objects always share a hash; a
        // null ID gives 0.
        return payOrderID != null ? payOrderID.hashCode() : 0;
    }

    /**
     * Unlike the outer class, these fields have no defaults and read null until set.
     */
    public static class templateFields implements Serializable {
        private String cargoName;              // 货物名称
        private String areaFromName;           // 始发地名称
        private String areaToName;             // 目的地名称
        private String cargoTypeName;          // 货物类型
        /**
         * Weight, volume and count are kept as text; this class does no number parsing.
         */
        private String cargoWeight;            // 装货吨数
        private String cargoVolume;            // 装货体积
        private String cargoNum;               // 货物件数
        private String headPicture;            // 头像
        private String shipperOrOwnerNme;       // 货主名称，
        private String plateNoOrCompanyName;      //  车队 //车牌号

        public String getCargoName() {
            return cargoName;
        }

        public void setCargoName(String cargoName) {
            this.cargoName = cargoName;
        }

        public String getAreaFromName() {
            return areaFromName;
        }

        public void setAreaFromName(String areaFromName) {
            this.areaFromName = areaFromName;
        }

        public String getAreaToName() {
            return areaToName;
        }

        public void setAreaToName(String areaToName) {
            this.areaToName = areaToName;
        }

        public String getCargoTypeName() {
            return cargoTypeName;
        }

        public void setCargoTypeName(String cargoTypeName) {
            this.cargoTypeName = cargoTypeName;
        }

        public String getCargoWeight() {
            return cargoWeight;
        }

        public void setCargoWeight(String cargoWeight) {
            this.cargoWeight = cargoWeight;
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

        public String getHeadPicture() {
            return headPicture;
        }

        public void setHeadPicture(String headPicture) {
            this.headPicture = headPicture;
        }

        public String getShipperOrOwnerNme() {
            return shipperOrOwnerNme;
        }

        public void setShipperOrOwnerNme(String shipperOrOwnerNme) {
            this.shipperOrOwnerNme = shipperOrOwnerNme;
        }

        /**
         * One field carries either a plate number or a company name; nothing here records which.
         */
        public String getPlateNoOrCompanyName() {
            return plateNoOrCompanyName;
        }

        public void setPlateNoOrCompanyName(String plateNoOrCompanyName) {
            this.plateNoOrCompanyName = plateNoOrCompanyName;
        }
    }

}
