/*
 * Compound control that inflates a layout holding a RelativeLayout and a TextView, then applies
 * the TextImageView styleable attributes to them: a background on the RelativeLayout, and a
 * left-hand drawable, the text and a color on the TextView. Every constructor ends in the
 * three-argument one, so inflating, looking up the views and reading the attributes always happen
 * in that order. The setters afterwards change the same two child views, and onMeasure makes the
 * RelativeLayout fill this view before each measure pass.
 */
package com.syriren.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syriren.R;

/**
 * 介绍：自定义带图片的LayoutView
 */

public class TextImageView extends LinearLayout {

    private Context mContext;
    private TextView mTextViewText;

    private RelativeLayout mRelativeLayout;

    private ImageView mImageView;


    /**
     * Made in code: inflates the child views as the attribute constructors do, with no attributes.
     */
    public TextImageView(Context context) {
        this(context, null);
    }

    /**
     * Used when inflated from XML; passes a defStyle of 0.
     */
    public TextImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        // The layout is added as children of this view, which initView then searches.
        View.inflate(context, R.layout.view_image_text_layout_lib, this);

        // initView must run first, because initViewAttribute writes to the views it finds.
        initView();
        initViewAttribute(context, attrs, defStyle);
    }


    private void initView() {
        mRelativeLayout = findViewById(R.id.view_image_text_layout_next_layout);
        mTextViewText = findViewById(R.id.view_image_text_layout_layout_next);
    }

    private void initViewAttribute(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is passed as the default style attribute, and 0 as the default style resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextImageView, defStyle, 0);
        int backId = typedArray.getResourceId(R.styleable.TextImageView_view_drawable_back, 0);
        // A resource id of 0 means the attribute is absent, so the layout's own background stays.
        if (backId != 0) {
            mRelativeLayout.setBackground(ContextCompat.getDrawable(mContext, backId));
        }

        int imageId = typedArray.getResourceId(R.styleable.TextImageView_view_image, 0);
        if (imageId != 0) {
            // Puts the image to the left of the text at the image's own size; a 0 leaves each
            // other side empty.
            mTextViewText.setCompoundDrawablesWithIntrinsicBounds(imageId, 0, 0, 0);
        }

        CharSequence text = typedArray.getString(R.styleable.TextImageView_view_text);
        // A missing text attribute gives null, which leaves the TextView empty.
        mTextViewText.setText(text);

        // Falls back to the black_333333 color resource when no color is given.
        int textColor = typedArray.getColor(R.styleable.TextImageView_view_text_color, ContextCompat.getColor(mContext, R.color.black_333333));
        mTextViewText.setTextColor(textColor);

        int textSize = typedArray.getColor(R.styleable.TextImageView_view_text_color, ContextCompat.getColor(mContext, R.color.black_333333));
        mTextViewText.setTextColor(textSize);


        // Recycling hands the TypedArray back for reuse, so it must not be read after this line.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fresh MATCH_PARENT params object is set on every measure pass, replacing any params
        // set on the RelativeLayout elsewhere.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mRelativeLayout.setLayoutParams(params);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setText(String str) {
        mTextViewText.setText(str);
    }

    public CharSequence getText() {
        return mTextViewText.getText();
    }

    public void setTextColor(int id) {
        // id is a color resource id that is resolved here, not a color value.
        mTextViewText.setTextColor(ContextCompat.getColor(mContext, id));
    }

    public void setImage(int resourceId) {
        // The relative variant puts the drawable on the start side, which is the left in
        // left-to-right layouts.
        mTextViewText.setCompoundDrawablesRelativeWithIntrinsicBounds(resourceId, 0, 0, 0);
    }

    public void setBackGround(int id) {
        // Replaces any background set from the view_drawable_back attribute.
        mRelativeLayout.setBackgroundResource(id);
    }
}
