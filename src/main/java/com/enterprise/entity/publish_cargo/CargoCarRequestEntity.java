/*
 * Carries four text values for a vehicle request in a serializable bean, each with a getter and
 * setter that only store and return it. Nothing here parses the values or checks that the
 * plural-named fields agree with one another.
 */
package com.enterprise.entity.publish_cargo;

import java.io.Serializable;

public class CargoCarRequestEntity implements Serializable {
    /**
     * These fields have no access modifier, so classes in the same package can read and write them
     * directly, bypassing the setters.
     */
    String car_length_ids;
    String car_lengths;
    String car_nums;
    String car_type;

    public String getCar_length_ids() {
        return car_length_ids;
    }

    public void setCar_length_ids(String car_length_ids) {
        this.car_length_ids = car_length_ids;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getCar_nums() {
        return car_nums;
    }

    public void setCar_nums(String car_nums) {
        this.car_nums = car_nums;
    }

    public String getCar_lengths() {
        return car_lengths;
    }

    public void setCar_lengths(String car_lengths) {
        this.car_lengths = car_lengths;
    }

}
