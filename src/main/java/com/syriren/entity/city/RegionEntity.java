package com.syriren.entity.city;

/**
 * A region (district), the last level of the city tree.
 */
public class RegionEntity extends BaseCityEntity {
}
