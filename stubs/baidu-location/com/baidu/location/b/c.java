// Stand-in for an internal class of the Baidu Location SDK (not served by any registry), called by com/baidu/location/b/f.java: a Wi-Fi scan state, never due here.
package com.baidu.location.b;

public class c {
    private static final c instance = new c();

    public static c a() {
        return instance;
    }

    public boolean e() {
        return false;
    }
}
