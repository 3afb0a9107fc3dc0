/*
 * Turns an EditText into a fixed six-cell box. Input is capped at LENGTH numeric characters.
 * onDraw replaces the normal text rendering with an outer border, five dividers and one dot per
 * entered character, so the digits themselves are never painted.
 */
package com.syriren.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit pay password field drawn as six boxes, with a dot in each box that has a digit.
 */
public class PasswordInputView extends EditText {
    private static final int LENGTH = 6;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Enforces the cap that onDraw relies on; with more than six characters, dots would be
        // drawn past the last cell.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mBorderPaint.setColor(Color.LTGRAY);
        mDotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A stroke is centred on its path, so insetting by half its width keeps the outer border
        // fully inside the view.
        float half = mBorderPaint.getStrokeWidth() / 2;
        canvas.drawColor(Color.WHITE);
        canvas.drawRect(half, half, width - half, height - half, mBorderPaint);
        // Example: a 600 px wide view gives 100 px cells, dividers at x 100 to 500, and the third
        // dot centred at x 250.
        float cell = (float) width / LENGTH;
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, mBorderPaint);
        }
        // The radius is one eighth of the smaller of cell width and height, so dots stay inside
        // both square and flat cells.
        float radius = Math.min(cell, height) / 8;
        // length() counts the characters typed so far; super.onDraw is never called, so these dots
        // are the only sign of them.
        for (int i = 0; i < length(); i++) {
            canvas.drawCircle(cell * i + cell / 2, height / 2f, radius, mDotPaint);
        }
    }
}
