/*
 * Describes one subscribed route from a start area to an end area, with truck length and type
 * names, an enable flag kept as text, and two counters. Fields are set and read through plain
 * accessors. Nothing here links the counters, parses the flag or defines equality beyond object
 * identity.
 */
package com.enterprise.entity;

public class SubscribeLineEntitiy {
    private String areaFromName;
    private String areaToName;
    private String isEnable;
    /**
     * memID is a String here, while StaffEntity and TruckEntity hold memID as a long. Matching
     * records across them needs a conversion: for example, the long 42 must be compared with the
     * text "42".
     */
    private String memID;
    /**
     * num and numNotView are ints starting at 0; no code here keeps numNotView at or below num.
     */
    private int num;
    private int numNotView;//未查看推送数量
    private String truckLengthName;
    private String truckSourceSubscribeID;
    private String truckTypeName;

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

    public String getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(String isEnable) {
        this.isEnable = isEnable;
    }

    public String getMemID() {
        return memID;
    }

    public void setMemID(String memID) {
        this.memID = memID;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNumNotView() {
        return numNotView;
    }

    public void setNumNotView(int numNotView) {
        this.numNotView = numNotView;
    }

    public String getTruckLengthName() {
        return truckLengthName;
    }

    public void setTruckLengthName(String truckLengthName) {
        this.truckLengthName = truckLengthName;
    }

    public String getTruckSourceSubscribeID() {
        return truckSourceSubscribeID;
    }

    public void setTruckSourceSubscribeID(String truckSourceSubscribeID) {
        this.truckSourceSubscribeID = truckSourceSubscribeID;
    }

    public String getTruckTypeName() {
        return truckTypeName;
    }

    public void setTruckTypeName(String truckTypeName) {
        this.truckTypeName = truckTypeName;
    }
}
