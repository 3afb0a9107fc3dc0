package com.enterprise.entity;

import java.io.Serializable;

/**
 * One system constant (truck type, length, cargo name, freight unit ...): its id, name and value.
 */
public class ConstanceBaseEntity implements Serializable {
    private String constStdID;
    private String name;
    private String value;

    public String getConstStdID() {
        return constStdID;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
