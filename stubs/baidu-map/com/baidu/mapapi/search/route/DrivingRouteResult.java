// Stand-in for the Baidu Search SDK's DrivingRouteResult (not served by any registry): one straight line between the requested points, or RESULT_NOT_FOUND.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
    private final List<DrivingRouteLine> routeLines = new ArrayList<>();

    DrivingRouteResult(PlanNode from, PlanNode to) {
        if (from.location != null && to.location != null) {
            error = ERRORNO.NO_ERROR;
            routeLines.add(new DrivingRouteLine(new RouteNode(from.location), new RouteNode(to.location)));
        } else {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }

    public SuggestAddrInfo getSuggestAddrInfo() {
        return null;
    }
}
