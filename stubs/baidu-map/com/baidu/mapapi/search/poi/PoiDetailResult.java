// Stand-in for the Baidu Search SDK's PoiDetailResult (not served by any registry): a POI detail answer (none is asked for here).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
