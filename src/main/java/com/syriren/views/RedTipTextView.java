/*
 * Draws the normal text first. When the flag set by setRedTipVisibility is on, it then draws a
 * filled red circle over the top right corner.
 */
package com.syriren.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with a red dot at its top right, shown by setRedTipVisibility(1).
 */
public class RedTipTextView extends TextView {
    private boolean mShowTip;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RedTipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
    }

    public void setRedTipVisibility(int visibility) {
        // Any value other than 1 hides the dot; invalidate makes onDraw pick up the change.
        mShowTip = visibility == 1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowTip) {
            // The radius is 4 dp. With density 2 that is 8 px, centred 16 px from the right edge
            // and 16 px down, so the dot stays 8 px clear of both edges.
            float radius = 4 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(getWidth() - radius * 2, radius * 2, radius, mPaint);
        }
    }
}
