/*
 * Adds a list of child city entries, read and written through getList and setList.
 */
package com.syriren.entity.city;

import java.util.List;

public class ProvinceEntity extends BaseCityEntity {


    List<CityEntity> child;

    public List<CityEntity> getList() {
        return child;
    }

    public void setList(List<CityEntity> list) {
        this.child = list;
    }
}
