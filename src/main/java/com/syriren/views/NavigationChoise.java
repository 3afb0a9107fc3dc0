/*
 * Popup with three text entries from one layout, two options and a cancel entry, all wired to the
 * single click listener passed in. The listener receives the tapped view, whose id tells which
 * entry it was. The popup spans the screen width and wraps its content height.
 */
package com.syriren.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syriren.R;

public class NavigationChoise extends BasePopupWindow {
    public NavigationChoise(Context context, View.OnClickListener clickListener) {
        super(context);

        View converView = LayoutInflater.from(context).inflate(R.layout.popup_navi_layout, null);
        TextView tv_gaode = converView.findViewById(R.id.popup_share_layout_to_gaode);
        TextView tv_cancel = converView.findViewById(R.id.popup_share_layout_cancle);
        TextView tv_baidu = converView.findViewById(R.id.popup_share_layout_to_baidu);

        tv_gaode.setOnClickListener(clickListener);
        tv_cancel.setOnClickListener(clickListener);
        tv_baidu.setOnClickListener(clickListener);

        setContentView(converView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
