/*
 * Popup of six text entries, five share options and a cancel entry, all inflated from one layout
 * and all wired to one click listener from the caller. The listener receives the tapped view and
 * tells the entries apart by id. No entry, cancel included, dismisses the popup here, so the
 * listener has to close it. The popup spans the screen width and wraps its content height.
 */
package com.syriren.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syriren.R;

public class PopupShare extends BasePopupWindow {

    private Context mContext;

    public PopupShare(Context context, View.OnClickListener clickListener) {
        super(context);
        this.mContext = context;

        // Inflating with no parent means the root's layout params are not applied; the window size
        // is set below instead.
        View converView = LayoutInflater.from(context).inflate(R.layout.popup_share_layout, null);
        TextView textViewQQ = converView.findViewById(R.id.popup_share_layout_to_qq);
        TextView textViewQQInterspace = converView.findViewById(R.id.popup_share_layout_to_qq_interspace);
        TextView textViewWechat = converView.findViewById(R.id.popup_share_layout_to_wechat);
        TextView textViewWechatFriends = converView.findViewById(R.id.popup_share_layout_to_wechat_friends_circle);
        TextView textViewSina = converView.findViewById(R.id.popup_share_layout_to_sina_microblog);
        TextView textViewCancle = converView.findViewById(R.id.popup_share_layout_cancle);

        textViewQQ.setOnClickListener(clickListener);
        textViewQQInterspace.setOnClickListener(clickListener);
        textViewWechat.setOnClickListener(clickListener);
        textViewWechatFriends.setOnClickListener(clickListener);
        textViewSina.setOnClickListener(clickListener);
        textViewCancle.setOnClickListener(clickListener);

        setContentView(converView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

    }
}
