// Stand-in for an internal class of the Baidu Location SDK (not served by any registry), called by com/baidu/location/b/f.java: a request state, never 1 here.
package com.baidu.location.a;

public class e {
    private static final e instance = new e();

    public static e a() {
        return instance;
    }

    public int d() {
        return 0;
    }
}
