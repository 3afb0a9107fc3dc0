// Stand-in for an internal class of the Baidu Location SDK (not served by any registry), called by com/baidu/location/b/f.java: no location service runs here.
package com.baidu.location;

import android.content.Context;

public class f {
    public static boolean isServing = false;

    public static Context getServiceContext() {
        return null;
    }
}
