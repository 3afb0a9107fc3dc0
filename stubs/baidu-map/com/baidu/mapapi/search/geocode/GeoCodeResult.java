// Stand-in for the Baidu Search SDK's GeoCodeResult (not served by any registry): a forward geocode answer (none is asked for here).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
