/*
 * Supplies the pages of a looping RollPagerView banner. getRealCount gives the number of real
 * pages, and getView builds a fresh full-size, centre-cropped ImageView for each page, into which
 * Glide loads the entry's picture address.
 */
package com.enterprise.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.enterprise.entity.BannerPicEntity;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.ArrayList;

/**
 * Banner pages of the find-car screen: one picture per entry, looped by the RollPagerView.
 */
public class BannerAdapter extends LoopPagerAdapter {

    private FragmentActivity activity;
    private ArrayList<BannerPicEntity> list;

    public BannerAdapter(FragmentActivity activity, RollPagerView rollPagerView, ArrayList<BannerPicEntity> list) {
        super(rollPagerView);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A new view is built on every call and none is reused; the centre crop fills the page
        // without stretching the picture.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(activity).load(list.get(position).getPicUrl()).into(imageView);
        return imageView;
    }

    @Override
    public int getRealCount() {
        // The loop adapter repeats this many real pages, so an empty list gives a banner with no
        // pages.
        return list.size();
    }
}
