// Stand-in for the Baidu Search SDK's PlanNode (not served by any registry): a route end given as a point or as city and place names.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {
    final LatLng location;

    private PlanNode(LatLng location) {
        this.location = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }

    // Names carry no point, and this stand-in has no place data to find one.
    public static PlanNode withCityNameAndPlaceName(String city, String placeName) {
        return new PlanNode(null);
    }
}
