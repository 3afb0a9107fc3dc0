// Stand-in for the Baidu Search SDK's PoiSearch (not served by any registry): no POI data here; a nearby search finds the place its keyword names at its centre, an in-city search (no point known) RESULT_NOT_FOUND, on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchNearby(PoiNearbySearchOption option) {
        PoiResult result = new PoiResult();
        if (option.keyword != null && !option.keyword.isEmpty()) {
            PoiInfo poi = new PoiInfo();
            poi.name = option.keyword;
            poi.address = "";
            poi.location = option.location;
            result.getAllPoi().add(poi);
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        answer(result);
    }

    public void searchInCity(PoiCitySearchOption option) {
        answer(new PoiResult());
    }

    private void answer(final PoiResult result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetPoiResult(result);
            }
        });
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
