/*
 * Builds a centred prompt dialog from one fixed layout holding a title, a message, left and right
 * TextImageView buttons and a close icon. init inflates and sizes it and makes it non-cancelable.
 * The setters then make parts visible and attach click handlers. Most button handlers report
 * through the nested OnClickListener and leave dismissal to the caller; the left button set up by
 * setCommonBtn and the close icon dismiss directly.
 */
package com.syriren.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syriren.R;
import com.syriren.config.Config;

public class CommonDialog extends Dialog {

    /**
     * Set once in init and reused by setWidthHeight.
     */
    private Window window = null;

    private TextView txt_Title, txt_Content;
    /**
     * 左边的图标
     */
    private TextImageView txt_lift_Button;
    /**
     * 右边的图标
     */
    private TextImageView txt_right_Button;

    private Context context;
    private ImageView img_delete;

    public CommonDialog(Context context) {
        super(context, R.style.NobackDialog);
        init(context);
    }

    public CommonDialog(Context context, int theme) {
        super(context, R.style.NobackDialog);
        init(context);
    }

    /**
     * init runs after super, so its setCancelable(false) overrides the cancelable argument, while
     * the cancel listener stays registered.
     */
    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * setContentView must come before the findViewById calls, or every view field would be null.
     */
    private void init(Context context) {
        this.context = context;
        // Back presses and outside touches do not close the dialog; only the close icon or a
        // caller's dismiss does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_warm_prompt_layout_lib);
        window = getWindow();
        window.setWindowAnimations(R.style.NobackDialog);
        WindowManager.LayoutParams lp = window.getAttributes();

        window.setGravity(Gravity.CENTER);

        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        // The multiplication runs first, so a 1080-pixel screen gives 80*1080/100 = 864 px; if
        // Config.screenWidth is still 0 the width is 0.
        lp.width = 80 * Config.screenWidth / 100; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        // 当Window的Attributes改变时系统会调用此函数
        window.setAttributes(lp);
        txt_Title = (TextView) findViewById(R.id.dialog_warm_prompt_layout_title);
        img_delete = (ImageView) findViewById(R.id.dialog_warm_prompt_layout_delete);
        txt_Content = (TextView) findViewById(R.id.dialog_warm_prompt_layout_hint_text);
        txt_lift_Button = (TextImageView) findViewById(R.id.dialog_warm_prompt_layout_cancel);
        txt_right_Button = (TextImageView) findViewById(R.id.dialog_warm_prompt_layout_sure);
        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces the 80% width from init; pass pixels or ViewGroup.LayoutParams.WRAP_CONTENT /
     * MATCH_PARENT.
     */
    public void setWidthHeight(int width, int height) {
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);

        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = width; // 宽度
        lp.height = height; // 高度
        // 当Window的Attributes改变时系统会调用此函数
        window.setAttributes(lp);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Each title and message setter also forces its view VISIBLE, so calling any one of them
        // is enough to show that view.
        txt_Title.setVisibility(View.VISIBLE);
        txt_Title.setText(title);
    }
    public void setTitle(String titleText) {
        txt_Title.setVisibility(View.VISIBLE);
        txt_Title.setText(titleText);
    }
    /**
     * The value goes to TextView.setTextColor(int), which takes a colour such as 0xFF333333, not a
     * resource id.
     */
    public void setTitleColor(int resId) {
        txt_Title.setVisibility(View.VISIBLE);
        txt_Title.setTextColor(resId);
    }

    public void setMessage(String msg) {
        txt_Content.setVisibility(View.VISIBLE);
        txt_Content.setText(msg);
    }
    public void setMessage(CharSequence title) {
        txt_Content.setVisibility(View.VISIBLE);
        txt_Content.setText(title);
    }
    /**
     * Takes android.view.Gravity constants, for example Gravity.LEFT.
     */
    public void setMessageGriavity(int griavity) {
        txt_Content.setGravity(griavity);
    }

    public void setMessageColor(int resId) {
        txt_Content.setVisibility(View.VISIBLE);
        txt_Content.setTextColor(resId);
    }

    /**
     * 设置默认的取消按钮
     *
     * @param listener
     */
    public void setCancelBtn(final CommonDialog.OnClickListener listener) {
        // Only the left button is made visible here; the right button keeps whatever visibility it
        // already had.
        txt_lift_Button.setVisibility(View.VISIBLE);
        txt_lift_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives this dialog with 0 and null and must dismiss it itself if
                // needed.
                listener.onClick(CommonDialog.this, 0, null);
            }
        });
    }
    public void setCancelText(String cancelText){
        txt_lift_Button.setText(cancelText);
    }
    public void setCancelTextColor(int textColor){
        txt_lift_Button.setTextColor(textColor);
    }
    public void setCancelImage(int drawableId){
        txt_lift_Button.setImage(drawableId);
    }
    public void setCancelBackGround(int drawableId){
        txt_lift_Button.setBackGround(drawableId);
    }
    /**
     * 设置默认的取消按钮
     *
     * @param cancleBtn
     */
    public void setCancelBtn(View.OnClickListener cancleBtn) {
        // Shows both buttons but wires only the left one; the right stays without a handler until
        // an enter setter is called.
        txt_lift_Button.setVisibility(View.VISIBLE);
        txt_right_Button.setVisibility(View.VISIBLE);
        txt_lift_Button.setOnClickListener(cancleBtn);
    }

    /**
     * 设置自定义取消btn显示的文字
     *
     * @param text
     * @param listener
     */
    public void setCancelBtn(String text, final CommonDialog.OnClickListener listener) {
        txt_lift_Button.setVisibility(View.VISIBLE);
        // Unlike the listener-only overload, this one also replaces the left button's background
        // drawable.
        txt_lift_Button.setBackGround(R.drawable.bg_semicircle_solid_white_storke_blue);
        txt_lift_Button.setText(text);
        txt_lift_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(CommonDialog.this, 0, null);
            }
        });
    }

    /**
     * 设置默认的确定按钮
     */
    public void setEnterBtn(View.OnClickListener enterBtn) {
        // Shows both buttons but wires only the right one.
        txt_lift_Button.setVisibility(View.VISIBLE);
        txt_right_Button.setVisibility(View.VISIBLE);
        txt_right_Button.setOnClickListener(enterBtn);
    }
    public void setEnterTextColor(int textColor){
        txt_right_Button.setTextColor(textColor);
    }
    public void setEnterImage(int drawableId){
        txt_right_Button.setImage(drawableId);
    }
    public void setEnterBackGround(int drawableId){
        txt_right_Button.setBackGround(drawableId);
    }
    /**
     * 设置默认的确定按钮
     */
    public void setEnterlBtn(final CommonDialog.OnClickListener listener) {
        // Also replaces the right button's background, which setEnterlBtn(String, listener) leaves
        // unchanged.
        txt_right_Button.setVisibility(View.VISIBLE);
        txt_right_Button.setBackGround(R.drawable.bg_semicircle_solid_white_storke_blue);
        txt_right_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(CommonDialog.this, 0, null);
            }
        });
    }

    /**
     * 设置自定义确定btn显示的文字
     *
     * @param text
     * @param listener
     */
    public void setEnterlBtn(String text, final CommonDialog.OnClickListener listener) {
        txt_right_Button.setVisibility(View.VISIBLE);
        txt_right_Button.setText(text);
        txt_right_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(CommonDialog.this, 0, null);
            }
        });
    }

    /**
     * 设置自定义确定btn显示的文字
     *
     * @param cancelText
     */
    public void setEnterText(String cancelText) {
        // Sets text only; no click handler is attached.
        txt_right_Button.setVisibility(View.VISIBLE);
        txt_right_Button.setText(cancelText);
    }

    /**
     * 设置默认的确定和取消按钮
     *
     * @param listener
     */
    public void setCommonBtn(final CommonDialog.OnClickListener listener) {
        txt_lift_Button.setVisibility(View.VISIBLE);
        txt_right_Button.setVisibility(View.VISIBLE);
        // The right button notifies the listener; the left button below just dismisses and the
        // listener is not told.
        txt_right_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(CommonDialog.this, 0, null);
            }
        });
        txt_lift_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置自定以确定和取消按钮
     *
     * @param liftText
     * @param rightText
     * @param listener
     */
    public void setCommonBtn(String liftText, String rightText, final CommonDialog.OnClickListener listener) {
        txt_lift_Button.setVisibility(View.VISIBLE);
        txt_right_Button.setVisibility(View.VISIBLE);
        // Null or empty left text keeps the layout's existing label, while the right text is set
        // unconditionally, so null there shows an empty button.
        if (!TextUtils.isEmpty(liftText)) {
            txt_lift_Button.setText(liftText);
        }
        txt_right_Button.setText(rightText);
        txt_right_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(CommonDialog.this, 0, null);
            }
        });
        txt_lift_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Every call site in this class passes 0 for v and null for data, so these arguments cannot
     * tell which button was pressed.
     */
    public interface OnClickListener {
        /**
         * 对话框按钮被点击时回调
         */
        void onClick(CommonDialog view, int v, Object data);
    }
}
