/*
 * Builds a WeChat webpage message with title, description and a scaled thumbnail, and hands it to
 * the IWXAPI given by the caller; getInstance makes a new object each time.
 */
package com.syriren.utils.ShareUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares a web page to WeChat: type 1 to a chat, otherwise to the friends circle.
 */
public class WXShareUtils {
    private Context mContext;
    private IWXAPI mIwxapi;

    private WXShareUtils(Context context, IWXAPI iwxapi) {
        this.mContext = context;
        this.mIwxapi = iwxapi;
    }

    public static WXShareUtils getInstance(Context context, IWXAPI iwxapi) {
        return new WXShareUtils(context, iwxapi);
    }

    public boolean shareMesaage(String title, String description, String url, int thumbResId, int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // WeChat refuses thumbnails over 32 KB, so the icon is scaled down first.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), thumbResId);
        // thumbResId must decode to a bitmap: decodeResource returns null for other drawables such
        // as vectors, and scaling null throws.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix gives each transaction a distinct id, so a response can be matched to
        // its request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // true means the request was passed to WeChat, not that the user finished sharing.
        return mIwxapi.sendReq(req);
    }
}
