// Stand-in for the Baidu Search SDK's PoiIndoorResult (not served by any registry): an indoor POI answer (none is asked for here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
