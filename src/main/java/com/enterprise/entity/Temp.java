package com.enterprise.entity;

import com.syriren.entity.city.BaseCityEntity;

/**
 * One key/value entry of the city map file.
 */
public class Temp {
    private String key;
    private ValueBean value;

    public String getKey() {
        return key;
    }

    public ValueBean getValue() {
        return value;
    }

    public static class ValueBean extends BaseCityEntity {
    }
}
