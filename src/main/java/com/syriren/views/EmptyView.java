/*
 * Placeholder layout for lists with no data: a first line, two optional text lines, an image and a
 * button, all inflated from one layout. Callers either use the SetNoData presets, which make the
 * view visible and fill in a fixed message and image, or set each child through the setters.
 * initViews runs in both constructors before any setter can be called, because every setter uses a
 * child view found there.
 */
package com.syriren.views;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syriren.R;

public class EmptyView extends LinearLayout {
    private TextView tv_line1;
    private TextView tv_line2;
    private TextView tv_line3;
    private ImageView iv_img;
    private TextImageView bt_next;
    private Context context;

    public EmptyView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    public void SetNoData(){
        setVisibility(VISIBLE);
        setText_line1("暂无数据");
        setTv_line2Visible(GONE);
        setImg(R.drawable.no_record);
        setTv_line3Visible(GONE);
    }

    public void SetNoData(View.OnClickListener onClickListener){
        setVisibility(VISIBLE);
        setText_line1("暂无数据");
        setTv_line2Visible(GONE);
        setImg(R.drawable.no_record);
        setText_line3("重新加载",onClickListener);
    }
    private void initViews(Context context){
        // With attachToRoot true the layout is added to this view and v is this view itself, so
        // the lookups search its new children.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_nodata_view, this, true);
        tv_line1 = (TextView) v.findViewById(R.id.tv_line1);
        tv_line2 = (TextView)v.findViewById(R.id.tv_line2);
        tv_line3 = (TextView)v.findViewById(R.id.tv_line3);
        iv_img =(ImageView)v.findViewById(R.id.iv_img);
        bt_next =(TextImageView)v.findViewById(R.id.bt_next);
    }

    public void setText_line1(String string){
        tv_line1.setText(string);
    }

    public void setText_line2(CharSequence string){
        tv_line2.setVisibility(VISIBLE);
        tv_line2.setText(string);
    }

    public void setText_line2ClickListner(OnClickListener listener){
        tv_line2.setOnClickListener(listener);
    }

    public void setText_line3(String string,final OnClickListener onClickListner){
        tv_line3.setText(string);
        tv_line3.setVisibility(VISIBLE);
        // ORs the underline flag into the paint's current flags, so the other flags stay set.
        tv_line3.getPaint().setFlags(tv_line3.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The wrapper hands the tapped view on to the listener given here.
        tv_line3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListner.onClick(v);
            }
        });
    }
    public void setTv_line2Visible(int visible){
        tv_line2.setVisibility(visible);
    }
    public void setTv_line3Visible(int visible){
        tv_line3.setVisibility(visible);
    }
    public void setOnLine3ClickListner(OnClickListener onClickListner){

    }
    public void setImg(int id){
        // Resolves the drawable through the resources of the context stored in the constructor.
        iv_img.setImageDrawable(context.getResources().getDrawable(id));
    }
    public void setButtonVisible(int visible){
        bt_next.setVisibility(visible);
    }
    /**
     * One call sets the button's text and its click listener and makes it visible.
     */
    public void setButtonText(String text,OnClickListener listener){
        bt_next.setText(text);
        bt_next.setOnClickListener(listener);
        bt_next.setVisibility(VISIBLE);
    }

}
