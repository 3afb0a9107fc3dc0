/*
 * Keeps a repeating task scheduled while Wi-Fi is connected. b() registers a connectivity receiver
 * and, like each broadcast, runs f(), which stores the Wi-Fi state in d_3 and posts task b when
 * that state turns connected. Task b may start a worker thread, then reposts itself after g.O
 * while d_3 and g_2 both hold, with f_3 marking a pending run. c() unregisters and resets the
 * flags, e() stops rescheduling and d() resumes it.
 */
package com.baidu.location.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.baidu.location.g.g;

// 开启网络状态监测，（首次）绑定服务后
public class f {

    private static f b = null;

    private a c_3 = null;

    private boolean d_3 = false;
    private boolean e_2 = false;
    private boolean f_3 = false;
    private boolean g_2 = true;
    private boolean h = false;

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls a(), so that
     * thread needs one; task b runs on it.
     */
    final Handler a = new Handler();

    private f() {

    }

    public static synchronized f a() {
        if (b == null) {
            b = new f();
        }
        return b;
    }

    private void f() {
        NetworkInfo.State state = NetworkInfo.State.UNKNOWN;
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) com.baidu.location.f.getServiceContext()
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo =
                    connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A null NetworkInfo throws here; the catch leaves the state UNKNOWN, so d_3 turns
            // false.
            state = networkInfo.getState();
        } catch (Exception e) {}

        if (NetworkInfo.State.CONNECTED == state) {
            // Posting only on the change to connected stops repeated broadcasts from posting extra
            // runs.
            if (!d_3) {
                d_3 = true;
                a.postDelayed(new b(), g.O);
                f_3 = true;
            }
        } else {
            d_3 = false;
        }
    }

    private void g() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                com.baidu.location.d.d.a().m();
                com.baidu.location.d.d.a().i();
            }
        }.start();
    }

    public synchronized void b() {
        if (com.baidu.location.f.isServing && !h) {
            try {
                // 注册网络监听
                c_3 = new a();
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                com.baidu.location.f.getServiceContext().registerReceiver(c_3, filter);
                e_2 = true;
                f();
            } catch (Exception e) {

            }
            // These are set even when registration threw, so b() does nothing more until c()
            // clears h.
            g_2 = true;
            h = true;
        }
    }

    public synchronized void c() {
        if (h) {

            // 撤销注册
            try {
                com.baidu.location.f.getServiceContext().unregisterReceiver(c_3);
            } catch (Exception e) {

            }
            g_2 = false;
            h = false;
            f_3 = false;
            c_3 = null;
        }
    }

    public void d() {
        if (h) {
            g_2 = true;
            // f_3 false means no run is pending, so one is posted; otherwise the pending run
            // reposts itself.
            if (!f_3) {
                if (g_2) {
                    a.postDelayed(new b(), g.O);
                    f_3 = true;
                }
            }
        }

    }

    public void e() {
        // A pending run still executes once, then stops reposting and clears f_3.
        g_2 = false;
    }


    private class a extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context != null && f.this.a != null) {
                f.this.f();
            }
        }
    }

    private class b implements Runnable {

        @Override
        public void run() {
            int state = com.baidu.location.a.e.a().d();
            // The worker thread starts only if Wi-Fi was last seen connected, both calls return
            // true and state is not 1.
            if (f.this.d_3 && c.a().e() && com.baidu.location.d.d.a().d()
                    && state != 1) {
                f.this.g();
            }

            if (f.this.d_3 && f.this.g_2) {
                f.this.a.postDelayed(this, g.O);
                f.this.f_3 = true;
            } else {
                f.this.f_3 = false;
            }
        }
    }
}
