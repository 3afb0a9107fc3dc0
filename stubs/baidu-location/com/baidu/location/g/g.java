// Stand-in for an internal class of the Baidu Location SDK (not served by any registry), called by com/baidu/location/b/f.java: the Wi-Fi check interval in ms.
package com.baidu.location.g;

public class g {
    public static long O = 60000;
}
