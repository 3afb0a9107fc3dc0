// Stand-in for the Baidu Search SDK's PoiSearch (not served by any registry): no POI data here, so every search answers RESULT_NOT_FOUND on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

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
        answer();
    }

    public void searchInCity(PoiCitySearchOption option) {
        answer();
    }

    private void answer() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetPoiResult(new PoiResult());
            }
        });
    }
}
