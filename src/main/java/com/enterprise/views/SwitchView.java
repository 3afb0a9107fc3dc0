/*
 * Draws a pill-shaped on/off switch whose state is one boolean. A tap flips the state by itself
 * only when no click listener is set. Otherwise the listener decides by calling setOpened, which
 * stores the flag and asks for a redraw, so onDraw picks the track color and the knob side.
 */
package com.enterprise.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.enterprise.R;

/**
 * An on/off switch; a tap flips it unless a click listener is set (the listener then calls setOpened).
 */
public class SwitchView extends View {
    private boolean opened;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        // super.performClick runs either way, so a listener that is set is still called after this
        // check.
        if (!hasOnClickListeners()) {
            setOpened(!opened);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 48x28 dp, which is 96x56 px at density 2; resolveSize then caps or replaces
        // this according to the parent's spec.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float r = h / 2;
        paint.setColor(opened ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.parseColor("#D4D4D4"));
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob leaves a gap of h/14 inside the track: with h = 56, r = 28 and the knob radius
        // is 24.
        float knob = r - h / 14;
        canvas.drawCircle(opened ? left + w - r : left + r, top + r, knob, paint);
    }
}
