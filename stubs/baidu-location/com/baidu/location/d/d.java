// Stand-in for an internal class of the Baidu Location SDK (not served by any registry), called by com/baidu/location/b/f.java: a Wi-Fi data store with nothing to send.
package com.baidu.location.d;

public class d {
    private static final d instance = new d();

    public static d a() {
        return instance;
    }

    public boolean d() {
        return false;
    }

    public void i() {
    }

    public void m() {
    }
}
