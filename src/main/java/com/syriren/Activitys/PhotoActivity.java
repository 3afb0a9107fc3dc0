/*
 * Shows a swipeable full-screen gallery of images whose relative paths arrive as one
 * comma-separated "path" intent extra. onCreate splits that string and builds one PhotoView per
 * non-empty piece, using the picture domain from MyApplication.sysConfigEntity plus the piece as
 * its URL. It starts a Glide load into each view and keeps the views in list. The inner
 * PhotoAdapter then hands those prebuilt views to the PhotoViewPager by position. Tapping a photo
 * acts as back, and the pager opens at the "index" extra.
 */
package com.syriren.Activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.syriren.MyApplication;
import com.syriren.R;
import com.syriren.utils.ToastUtil;
import com.syriren.views.photoview.PhotoView;
import com.syriren.views.photoview.PhotoViewAttacher;
import com.syriren.views.photoview.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivity {

    PhotoViewPager vp;
    String path;
    private int currentItem;

    /**
     * Pages built in onCreate; PhotoAdapter reads this list by position, so its order is the
     * pager's page order.
     */
    private List<PhotoView> list = new ArrayList<>();

    /**
     * Full image URLs kept in the same order as list.
     */
    private List<String> photos = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        setContentView(R.layout.activity_photo);
        super.onCreate(savedInstanceState);

        vp = (PhotoViewPager) findViewById(R.id.vp);

        path = getIntent().getStringExtra("path");

        // Starting page, defaulting to 0 when the caller passes no index.
        currentItem = getIntent().getIntExtra("index", 0);

        // With no path the pager never gets an adapter, so only the toast appears.
        if(TextUtils.isEmpty(path)){
            ToastUtil.showShort("加载失败");
        }
        else{

            // For example "a.jpg,,b.jpg" gives three pieces, and the empty middle one is skipped
            // below, leaving two pages. The "index" extra therefore counts pages after skipping,
            // not raw pieces.
            String[] paths = path.split(",");
            for(String s : paths){

                if(TextUtils.isEmpty(s))
                    continue;
                photos.add(MyApplication.sysConfigEntity.getPic_Domain() + s);

                PhotoView photoView = new PhotoView(this);

                // A tap on the image itself behaves like the back key and closes the viewer.
                photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    @Override
                    public void onPhotoTap(View view, float x, float y) {
                        onBackPressed();
                    }
                });

                photoView.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT));

                // The same placeholder is used while loading and on error, so a failed URL still
                // shows a default picture rather than a blank page.
                Glide.with(this).load(MyApplication.sysConfigEntity.getPic_Domain() + s).placeholder(R.drawable.ic_default_photo_image).error(R.drawable.ic_default_photo_image).into(photoView);
                list.add(photoView);
            }

            vp.setPageMargin(10);
            vp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            vp.setAdapter(new PhotoAdapter());

            // Applied after setAdapter so the page count is known; ViewPager clamps an index past
            // the last page.
            vp.setCurrentItem(currentItem);

        }


    }

    /**
     * Serves the views in list instead of creating new ones. instantiateItem returns the view
     * itself as the page key, which is why isViewFromObject compares by identity.
     */
    class PhotoAdapter extends PagerAdapter{
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            // Only detaches the view; the PhotoView stays in list with its loaded image and is
            // re-added when the user swipes back to it.
            view.removeView((View)list.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            view.addView((View)list.get(position));
            return list.get(position);
        }
    }

}
