/*
 * Composes three matrices. mBaseMatrix fits the drawable centred in the view, mSuppMatrix carries
 * the user's zoom and pan, and mDrawMatrix is base followed by supp, which is the matrix given to
 * the view. A ScaleGestureDetector and a GestureDetector both see every touch and edit
 * mSuppMatrix. After each edit, apply() re-centres or clamps the picture to the view edges and
 * pushes the result. update() must run after the drawable or the view size changes, and it resets
 * any zoom.
 */
package com.syriren.views.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom (1x to 3x), pan and photo taps for an ImageView.
 */
public class PhotoViewAttacher implements View.OnTouchListener {
    /**
     * Upper bound of the zoom on top of the fitted size; the lower bound is the fit itself, 1x.
     */
    private static final float MAX_SCALE = 3f;
    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Scratch buffer for reading matrix entries in getScale.
     */
    private final float[] mValues = new float[9];
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Clamps the step so that scale times factor stays between 1 and 3. At 2.5x, a raw
                // factor of 1.5 becomes 3 / 2.5 = 1.2. At 1.2x, a factor of 0.5 becomes 1 / 1.2,
                // about 0.83, which ends exactly at 1x.
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                // Scaling about the focus point keeps the spot between the fingers in place.
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning waits while a pinch is in progress. distanceX and distanceY are the old
                // position minus the new one, hence the negation.
                if (!mScaleDetector.isInProgress()) {
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    apply();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x goes back to the fit; otherwise the image doubles around the
                // tapped point.
                if (getScale() > 1f) {
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                // Taps on the blank margins around the picture are ignored. Coordinates are
                // reported as fractions of the shown image: with the image at left 100 and 400 px
                // wide, a tap at x 300 reports 0.5.
                if (mPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
                            (e.getY() - rect.top) / rect.height());
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With two or more fingers the parent must not take the gesture, for example a pager
        // swiping during a pinch.
        if (event.getPointerCount() > 1) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Claims every event, so the detectors see whole gestures, including the up event that
        // completes a tap.
        return true;
    }

    /**
     * Fits the drawable to the view again and drops any zoom; called when either changes.
     */
    void update() {
        Drawable drawable = mImageView.getDrawable();
        mBaseMatrix.reset();
        // A drawable without a positive intrinsic size leaves the base matrix as identity.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // CENTER keeps the aspect ratio: a 2000 by 1000 image in a 1000 by 1000 view is scaled
            // by 0.5 to 1000 by 500 and moved 250 px down.
            mBaseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, mImageView.getWidth(), mImageView.getHeight()), Matrix.ScaleToFit.CENTER);
        }
        mSuppMatrix.reset();
        apply();
    }

    boolean canScrollHorizontally(int direction) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return false;
        }
        // A negative direction asks about revealing content on the left, which is possible only
        // while the left edge lies off screen. The 0.5 px slack absorbs float rounding.
        return direction < 0 ? rect.left < -0.5f : rect.right > mImageView.getWidth() + 0.5f;
    }

    private float getScale() {
        mSuppMatrix.getValues(mValues);
        // Reads only the x scale of mSuppMatrix, that is, the zoom relative to the fitted size;
        // every scaling step here is uniform.
        return mValues[Matrix.MSCALE_X];
    }

    private RectF getDisplayRect() {
        Drawable drawable = mImageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        // Builds the same product that apply shows, using mDrawMatrix as scratch space; apply
        // rebuilds it afterwards.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the picture centred or edge to edge, then shows it.
     */
    private void apply() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int width = mImageView.getWidth();
            int height = mImageView.getHeight();
            // A picture narrower than the view is centred: in a view 1000 px wide, a picture 800
            // px wide at left 50 gives dx = 100 - 50 = 50. A wider picture is only moved so that
            // no gap shows at its left or right edge. dy follows the same rule vertically.
            float dx = rect.width() <= width ? (width - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < width ? width - rect.right : 0;
            float dy = rect.height() <= height ? (height - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < height ? height - rect.bottom : 0;
            mSuppMatrix.postTranslate(dx, dy);
        }
        // Rebuilt after the correction, so the shown matrix includes it.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }
}
