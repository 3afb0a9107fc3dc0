/*
 * Shares a title, summary, link and one image to QQ or Qzone through a supplied Tencent instance
 * and result listener, and checks whether an installed mobile QQ is recent enough. ShareImageText
 * builds the parameter Bundle and hands it to doShare, which picks the target. The stored Context
 * must be an Activity, because doShare casts it.
 */
package com.syriren.utils.ShareUtil;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class QQShareUtils {
    public static QQShareUtils instance =null;
    private Context mContext;
    private IUiListener mIUiListener;
    private Tencent mTencent;
    public QQShareUtils(Context context,IUiListener iUiListener,Tencent tencent){
        this.mContext = context;
        this.mIUiListener = iUiListener;
        this.mTencent= tencent;
    }


    /**
     * 分享图片文字
     */
    public  void ShareImageText(String titles, String text, String weburl,String picurl,String sharetype){
        // shareType is fixed at 1 and is separate from the sharetype argument, so "req_type" is
        // always 1 and the targetUrl key is always added.
        int shareType = 1;
        final Bundle params = new Bundle();
        params.putInt("req_type", shareType);
        Log.e("TYPE", ""+shareType);
        params.putString("title", titles);// 标题
        params.putString("summary", text);// 摘要
        if(shareType != 6){
            params.putString("targetUrl", weburl);// 内容地址
        }
        ArrayList<String>imageUrls = new ArrayList<String>();
        imageUrls.add(picurl);
        // Exactly one image URL is sent, wrapped in a list; a null picurl still produces a
        // one-element list.
        params.putStringArrayList("imageUrl",imageUrls);//分享的图片URL
        params.putString("appName", "货多多");
        doShare(params, sharetype);
    }
    /**
     * 执行分享操作，sharetype为qq时分享给QQ好友，否则分享到QQ空间
     *
     * @param sharetype
     */
    private void doShare(Bundle params, String sharetype) {
        // A null sharetype throws NullPointerException here; any value other than "qq" goes to
        // Qzone.
        if (sharetype.equals("qq")){
            mTencent.shareToQQ((Activity)mContext, params, mIUiListener);
        }else {
            mTencent.shareToQzone((Activity)mContext, params, mIUiListener);
        }
    }

    /**
     * 判断 qq 是否可用
     */
    public boolean isValidQQ() {
        PackageInfo pi;
        try {
            String pkgName = "com.tencent.mobileqq";
            // getPackageInfo throws when the package is not installed, and the catch turns that
            // into false.
            pi = mContext.getPackageManager().getPackageInfo(pkgName, 0);
            if (pi == null)
                return false;
        } catch (Throwable e) {
            return false;
        }
        String versionStr = pi.versionName;
        // Any segment that does not parse becomes 0. For example, "4.6.2" gives [4,6,2] and passes
        // the second test, "4.5.9" fails, and "5.0" passes the first.
        String[] ver = versionStr.split("\\.");
        int[] verCode = new int[ver.length];
        for (int i = 0; i < verCode.length; i++) {
            try {
                verCode[i] = Integer.parseInt(ver[i]);
            } catch (Throwable e) {
                verCode[i] = 0;
            }
        }
        if ((verCode.length > 0 && verCode[0] >= 5)
                || (verCode.length > 1 && verCode[0] >= 4 && verCode[1] >= 6))
            return true;
        return false;
    }
}
