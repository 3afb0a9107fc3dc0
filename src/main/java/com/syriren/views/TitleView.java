/*
 * Builds a reusable title bar by inflating a layout into this LinearLayout, caching its left,
 * middle and right child views, and applying XML attributes from the TitleView styleable. Callers
 * then set it up through setters that make a child visible and give it text, an image or a click
 * listener. The left and right tap areas take plain click listeners, while clicks on the middle
 * text are passed on to an optional OnClickTitleViewListener. The back button finishes the hosting
 * context as an Activity. Inflation and attribute handling happen only in the three-argument
 * constructor, which fills the child fields the setters use.
 */
package com.syriren.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syriren.R;
import com.syriren.utils.StringUtil;

/**
 * 通用头部View
 */
public class TitleView extends LinearLayout implements View.OnClickListener
{

	/**
	 * Kept for string lookups and for the back button, which casts it to Activity.
	 */
	private Context context; // 上下文对象

    /**
     * Root of the inflated layout; its visibility and background control the visible bar.
     */
    private RelativeLayout mRelativeLayout;

	private TextView mTextViewMessageNum;

	/** 用于设置 ”返回“按钮鼠标监听 */
	private LinearLayout view_LeftBtn;

	/** 显示 ””返回“按钮 箭头 图标 */
	private ImageView img_Left;

    /** 用于设置 ”右侧“按钮鼠标监听 */
    private RelativeLayout view_RightBtn;

	/** 显示 ”右侧“按钮 图标 */
	private ImageView img_Right;

	/** 显示 ”左侧文字“ */
	private TextView tv_left_text;

	private TextView tv_middle_text;

	private TextView tv_right_text;

	/** @param context Android 上下文对象 */
	public TitleView(Context context)
	{
		// This path calls only the superclass and does not reach the three-argument constructor,
		// so nothing is inflated and the child fields stay null.
		super(context);
	}

	/** @param context Android 上下文对象	 * @param attrs 从XML中加载样式 */
	public TitleView(Context context, AttributeSet attrs)
	{
		// Delegates with a default style attribute of 0, so no theme style is consulted.
		this(context, attrs, 0);
	}

	/** @param context Android 上下文对象
	 * @param attrs 从XML中加载样式
	 * @param defStyleAttr 从主题中加载样式 */
	public TitleView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		this.context = context;
		// Order matters: the layout must be inflated before initView looks up children, and
		// initView must fill the fields before initViewAttribute writes to them.
		inflate(context, R.layout.title_view_layout, this);
		initView();
		initViewAttribute(context, attrs, defStyleAttr);
	}

	private void initView()
	{
        mRelativeLayout = (RelativeLayout) findViewById(R.id.title_view_layout);

		/** 布局实例化 */
		view_LeftBtn = (LinearLayout) findViewById(R.id.view_left);
		img_Left = (ImageView) findViewById(R.id.img_left);

        view_RightBtn = (RelativeLayout) findViewById(R.id.view_right);
		img_Right = (ImageView) findViewById(R.id.img_right);
		mTextViewMessageNum = (TextView) findViewById(R.id.title_view_layout_message_num);

		tv_left_text = (TextView) findViewById(R.id.title_view_layout_left_view);
		tv_middle_text = (TextView) findViewById(R.id.title_view_layout_middle_view);
		tv_right_text = (TextView) findViewById(R.id.title_view_layout_right_view);
		// Only the middle text gets this view as its listener; onClick picks the target by id.
		tv_middle_text.setOnClickListener(this);
	}

	private void initViewAttribute(Context context, AttributeSet attrs, int defStyleAttr)
	{

		// Values come from the XML attributes first, then from the defStyleAttr theme style; the
		// final 0 means no default style resource.
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.TitleView, defStyleAttr, 0);

		int leftresourceid = typedArray.getResourceId(R.styleable.TitleView_left_image,
				0);
		// 0 is the "not set" value returned above, so a missing attribute keeps the layout's own
		// background.
		if (leftresourceid != 0)
		{
			tv_left_text.setBackgroundResource(leftresourceid);
		}
		String lefttext =  typedArray.getString(R.styleable.TitleView_left_image);
		// Null and empty strings are both skipped, so the layout's own text stays.
		if (lefttext != null && lefttext.length() != 0)
		{
			tv_left_text.setText(lefttext);
		}
		// getDimension returns pixels, while setTextSize(float) takes sp units, which is why the
		// value goes through px2sp.
		float lefttextsize = typedArray.getDimension(R.styleable.TitleView_left_text, 0);
		if (lefttextsize != 0)
		{
			tv_left_text.setTextSize(StringUtil.px2sp(context, lefttextsize));
		}
		String middletext =  typedArray.getString(R.styleable.TitleView_middle_text);
		if (middletext != null && middletext.length() != 0)
		{
			tv_middle_text.setText(middletext);
		}
		int rightresourceid = typedArray.getResourceId(R.styleable.TitleView_right_image,
				0);
		if (rightresourceid != 0)
		{
			tv_right_text.setBackgroundResource(rightresourceid);
		}
		String righttext =  typedArray.getString(R.styleable.TitleView_right_text);
		if (righttext != null && righttext.length() != 0)
		{
			tv_right_text.setText(righttext);
		}
		// Returns the TypedArray for reuse; it must come after the last read.
		typedArray.recycle();
	}

	@Override
	public void onClick(View v)
	{
		// The listener receives the cached TextView matching the clicked id; with no listener set,
		// clicks are ignored.
		if (v.getId() == R.id.title_view_layout_left_view)
		{
			if(mOnClickTitleViewListener != null){
				mOnClickTitleViewListener.OnClickTitleview(tv_left_text);
			}

			} else if (v.getId() == R.id.title_view_layout_middle_view) {
				if(mOnClickTitleViewListener != null){
					mOnClickTitleViewListener.OnClickTitleview(tv_middle_text);
				}
			} else if (v.getId() == R.id.title_view_layout_right_view) {
				if(mOnClickTitleViewListener != null){
					mOnClickTitleViewListener.OnClickTitleview(tv_right_text);
				}

			}
	}

	/**
	 * 设置Title
	 * @param TitleID
	 */
	public void setTitle(int TitleID)
	{
		// Title setters force the middle text visible in case the layout hides it.
		tv_middle_text.setVisibility(VISIBLE);
		tv_middle_text.setText(context.getString(TitleID));
	}

	/**
	 * 设置Title
	 * @param TitleID
	 */
	public void setTitle(CharSequence TitleID)
	{
		tv_middle_text.setVisibility(VISIBLE);
		tv_middle_text.setText(TitleID);
	}

	/**
	 * 设置返回键Finish
	 */
	public void setBackBtn()
	{
		img_Left.setVisibility(View.VISIBLE);
		// Finishing requires the view to have been created with an Activity context; any other
		// context makes the cast throw ClassCastException on click.
		view_LeftBtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				((Activity) context).finish();
			}
		});
	}

	@Override
	public void setVisibility(int visibility) {
		// The left arrow image gets the same visibility as the bar, so showing the bar again also
		// shows the arrow even if no back button was set.
		super.setVisibility(visibility);
		img_Left.setVisibility(visibility);
	}

	/**
	 * 设置返回键OnClick
	 */
	public void setBackBtn(OnClickListener OnClickListener)
	{
		img_Left.setVisibility(View.VISIBLE);
		// Replaces any listener set by setBackBtn(), since a view holds a single click listener.
		view_LeftBtn.setOnClickListener(OnClickListener);
	}

	/**
	 * 设置左侧图片按键OnClick
	 */
	public void setLeftImgBtn(int ImgBtnId, OnClickListener OnClickListener)
	{
		img_Left.setVisibility(View.VISIBLE);
		img_Left.setImageResource(ImgBtnId);
		view_LeftBtn.setOnClickListener(OnClickListener);
	}
	
	/**
	 * 设置左侧文字按键OnClick
	 */
	public void setLeftBtn(String TextBtn,OnClickListener OnClickListener)
	{
		tv_left_text.setVisibility(View.VISIBLE);
		tv_left_text.setText(TextBtn);
		// Text and image share the same left tap area, so this listener also replaces any back
		// handler.
		view_LeftBtn.setOnClickListener(OnClickListener);
	}

	/**
	 * 设置左侧文字按键OnClick
	 */
	public void setLeftBtn(int TextBtnID,OnClickListener OnClickListener)
	{
		tv_left_text.setVisibility(View.VISIBLE);
		tv_left_text.setText(context.getString(TextBtnID));
		view_LeftBtn.setOnClickListener(OnClickListener);
	}

	/**
	 * 设置右侧图片按键OnClick
	 */
	public void setRightBtn(int ImgBtnId, OnClickListener OnClickListener)
	{
		img_Right.setVisibility(View.VISIBLE);
		img_Right.setImageResource(ImgBtnId);
		view_RightBtn.setOnClickListener(OnClickListener);
	}

	/**
	 * 设置右侧文字按键OnClick
	 */
	public void setRightBtn(String text, OnClickListener OnClickListener)
	{
		tv_right_text.setVisibility(View.VISIBLE);
		tv_right_text.setText(text);
		// The right image and text share one tap area, so this replaces any listener from the
		// image variant.
		view_RightBtn.setOnClickListener(OnClickListener);
	}

	/**
	 * 设置右侧文字按键颜色
	 */
	public void setRightTextColor(int color)
	{
		tv_right_text.setVisibility(View.VISIBLE);
		tv_right_text.setTextColor(color);
	}

	public  void  setRightClick(boolean click) {

		// Only clickability changes and the listener stays attached; a later setRightBtn call with
		// a listener makes the area clickable again.
		view_RightBtn.setClickable(click);
	}

	public String getRightText()
	{
		return  tv_right_text.getText().toString();
	}

	/**
	 * 设置右侧文字
	 */
	public void setRightBtn(String text)
	{
		tv_right_text.setVisibility(View.VISIBLE);
		tv_right_text.setText((text));
	}

	public void setLeftImageResource(int resourceid)
	{
		img_Left.setImageResource(resourceid);
	}

	@SuppressLint("NewApi")
	public void setLeftIamgeDrawable(Drawable drawable){
		// Below API level 16 the call is skipped and the current image stays.
		if (Build.VERSION.SDK_INT  >=  16) {
			img_Left.setImageDrawable(drawable);
		}
	}

	public void setLeftIamgeResource(int drawable){
		img_Left.setImageResource(drawable);
	}

	public void setMiddleResource(int resourceId){
		Drawable drawable = getResources().getDrawable(resourceId);
		// setCompoundDrawables only draws drawables that have bounds
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		// The drawable is placed to the right of the title text.
		tv_middle_text.setCompoundDrawables(null, null, drawable, null);
	}

	public void setMiddleText(String text){
		tv_middle_text.setText(text);
	}

	public void setMiddleTextColor(int color)
	{
		tv_middle_text.setTextColor(color);
	}

	public void setMiddleDrawable(Drawable drawable)
	{
		// Unlike setMiddleResource, no bounds are set here, so the caller must set them for the
		// drawable to be drawn.
		tv_middle_text.setCompoundDrawables(null, null, drawable, null);
	}

	public void setRightImageResource(int resourceid)
	{
		img_Right.setVisibility(View.VISIBLE);
		img_Right.setImageResource(resourceid);
	}

	@SuppressLint("NewApi")
	public void setRightImageDrawable(Drawable drawable)
	{
		if (Build.VERSION.SDK_INT  >=  16) {
			// This sets the background of the right text view, not the right image.
			tv_right_text.setBackground(drawable);
		}
	}

	public void setMessageNum(String value){
		// Only the exact string "0" picks the first drawable; any other string, including "" or
		// "00", picks the second, and null throws NullPointerException.
		if(value.equals("0"))
		{
			img_Right.setImageResource(R.drawable.xxmhd);
		}
		else
		{
			img_Right.setImageResource(R.drawable.xxdhd);
		}
	}

	/**
	 * 设置是否显示标题栏
	 * @param visiblety
	 */
	public void setTitleVisibility(int visiblety){
		// Changes only the inner layout, leaving this LinearLayout's own visibility and the left
		// image as they are.
		mRelativeLayout.setVisibility(visiblety);
	}

	/**
	 * Callback for clicks passed on by onClick; it receives the clicked title TextView.
	 */
	public interface OnClickTitleViewListener{
		void OnClickTitleview(View view);
	}

	/**
	 * Null until set; onClick checks for null before each call.
	 */
	private OnClickTitleViewListener mOnClickTitleViewListener;

	public void setOnClickTitleViewListener(OnClickTitleViewListener listener){
		mOnClickTitleViewListener = listener;
	}

	public void setTitleViewBackground(int resourceid)
	{
		mRelativeLayout.setBackgroundResource(resourceid);
	}

}
