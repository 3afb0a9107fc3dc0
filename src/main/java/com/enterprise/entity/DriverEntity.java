/*
 * Wraps a single member identifier string behind a getter and setter.
 */
package com.enterprise.entity;

public class DriverEntity {

    String memID;

    public String getMemID() {
        return memID;
    }

    public void setMemID(String memID) {
        this.memID = memID;
    }
}
