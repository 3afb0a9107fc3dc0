/*
 * Wraps an ImageView with a PhotoViewAttacher that owns zoom, pan and taps. A new drawable or a
 * new size changes the fitted layout, so both are forwarded to update(), which refits the image
 * and drops any zoom. Horizontal scroll checks are delegated as well, so a pager can tell when the
 * image is at an edge.
 */
package com.syriren.views.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that can be zoomed and panned (see PhotoViewAttacher).
 */
public class PhotoView extends ImageView {
    private final PhotoViewAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attacher sets the MATRIX scale type and takes over touch; creating it here makes it
        // ready before any update.
        mAttacher = new PhotoViewAttacher(this);
        mAttacher.update();
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mAttacher.setOnPhotoTapListener(listener);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called from ImageView's constructor, before the attacher exists.
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The base fit depends on the view size, which is 0 by 0 before the first layout, so
        // refitting here applies the first real size.
        mAttacher.update();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Lets a parent such as a ViewPager change pages only once the zoomed image can't pan any
        // further in that direction.
        return mAttacher.canScrollHorizontally(direction);
    }
}
