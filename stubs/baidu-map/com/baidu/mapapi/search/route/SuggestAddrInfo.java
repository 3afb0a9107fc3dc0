// Stand-in for the Baidu Search SDK's SuggestAddrInfo (not served by any registry): suggestions for ambiguous route ends, which this stand-in never reports.
package com.baidu.mapapi.search.route;

public class SuggestAddrInfo {
}
