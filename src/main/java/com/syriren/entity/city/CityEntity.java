package com.syriren.entity.city;

import java.util.List;

/**
 * A city; child holds its regions.
 */
public class CityEntity extends BaseCityEntity {
    private List<RegionEntity> child;

    public List<RegionEntity> getChild() {
        return child;
    }
}
