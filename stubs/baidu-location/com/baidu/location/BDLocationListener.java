// Stand-in for the Baidu Location SDK's BDLocationListener (not served by any registry): receives the client's fixes.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String s, int i);
}
