/*
 * Receives Baidu location fixes and keeps the latest valid one in the shared
 * MyApplication.mBdLocation. It uploads the fix to "/mongoGeo/uploadLocus" when its province and
 * city resolve to a BaseCityEntity in MyApplication.cityMaps. The Context given at construction is
 * used only to get the NetUtil instance for that post.
 */
package com.enterprise.listner;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.enterprise.Config.MyApplication;
import com.syriren.entity.city.BaseCityEntity;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.Net.NetUtil;

import org.json.JSONObject;

public class LocationListner implements BDLocationListener {

    private Context context;

    public LocationListner(Context context) {
        this.context = context;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // A null fix, or one whose latitude or longitude equals Double.MIN_VALUE, is dropped and
        // the stored location is left unchanged.
        if (bdLocation != null && Double.MIN_VALUE != bdLocation.getLatitude()
                && bdLocation.getLongitude() != Double.MIN_VALUE) {
            MyApplication.mBdLocation = bdLocation;
            StringBuilder builder = new StringBuilder();
            // The lookup key is the province and the city, each followed by a comma, e.g. "P,C,".
            // cityMaps keys need that same trailing comma to be found.
            builder.append(bdLocation.getAddress().province).append(",")
                    .append(bdLocation.getAddress().city).append(",");

            BaseCityEntity entity = MyApplication.cityMaps.get(builder.toString());
            // Only fixes in a known city are posted; "" + double turns each coordinate into a
            // string, and the response is ignored.
            if (entity != null) {
                NetParamas netParamas = new NetParamas();
                netParamas.put("longitude", "" + bdLocation.getLongitude());
                netParamas.put("latitude", "" + bdLocation.getLatitude());
                netParamas.put("areaPosID", entity.getCode());
                netParamas.put("posAddress", bdLocation.getAddress().street);
                NetUtil.getInstance(context).post("/mongoGeo/uploadLocus", netParamas, new NetCallBack() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {

                    }
                });
            }
        }
    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }

}
