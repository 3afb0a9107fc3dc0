/*
 * Provides a PopupWindow base that dims its host activity while shown and restores it on dismiss.
 * The window is focusable, closes on outside touches, uses a transparent background and a slide
 * animation style. showBottomToTop toggles between showing the popup at the bottom and dismissing
 * it. The context passed in must be an Activity, because both dimming paths cast it.
 */
package com.syriren.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.syriren.R;

public class BasePopupWindow extends PopupWindow {
    private Context mContext;
    public BasePopupWindow(final Context context) {
        super(context);
        this.mContext = context;
        // This listener is what restores full opacity; a subclass that calls setOnDismissListener
        // replaces it and the activity stays dimmed.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setAnimationStyle(R.style.popwin_anim_style);
        // The background is a fully transparent ColorDrawable (alpha 0), so only the content view
        // is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
    }
    /**
     * Changes the alpha of the whole activity window, not of the popup. FLAG_DIM_BEHIND is added
     * on every call and never cleared here.
     */
    public void backgroundAlpha(Activity context, float bgAlpha){
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
    /**
     * 从下到上
     * @param parent
     */
    public void showBottomToTop(View parent){
        // A second call while showing dismisses the popup, which fires the dismiss listener and
        // resets alpha to 1.
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            backgroundAlpha((Activity) mContext, 0.5f);
        } else {
            dismiss();
        }
    }

    /**
     * The methods have empty bodies, so implementers override only what they need; this class
     * stores mOnClickListener but never calls it.
     */
    public static abstract class OnClickListener {
        public  void onClick(View view , int cityid){}
        public void onClickBack(final String informationFeeMoney) {
        }
    }
    public OnClickListener mOnClickListener;
    public void setmOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }
}
