/*
 * Builds a 4 by 3 keypad of TextViews entirely in code, as rows of three equal-width keys that
 * take their labels from KEYS in order. setOnKeyClickListener later walks the same row and column
 * nesting to give every key one shared click listener. That listener receives the key view, whose
 * text is its KEYS entry, KEY_DELETE included.
 */
package com.syriren.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ID card number keypad (digits, X, delete) built in code.
 */
public class MyKeyboardView extends LinearLayout {
    public static final String KEY_DELETE = "删除";
    /**
     * The keys are laid out row by row, so the index is row * 3 + col; for example, row 3, col 2
     * is index 11, the delete key.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "X", "0", KEY_DELETE};

    public MyKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.LTGRAY);
        // This is about one dp in pixels, truncated: a density of 2.0 gives a 2 px margin on every
        // side of each key.
        int gap = (int) getResources().getDisplayMetrics().density;
        int keyHeight = (int) (50 * getResources().getDisplayMetrics().density);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                TextView key = new TextView(context);
                key.setText(KEYS[row * 3 + col]);
                key.setTextSize(20);
                key.setTextColor(Color.BLACK);
                key.setGravity(Gravity.CENTER);
                key.setBackgroundColor(Color.WHITE);
                // A width of 0 with weight 1 splits each row evenly among its three keys.
                LayoutParams lp = new LayoutParams(0, keyHeight, 1);
                lp.setMargins(gap, gap, gap, gap);
                line.addView(key, lp);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    void setOnKeyClickListener(OnClickListener listener) {
        // Relies on every direct child being a row LinearLayout, as the constructor adds them;
        // calling it again replaces the listener on each key.
        for (int row = 0; row < getChildCount(); row++) {
            LinearLayout line = (LinearLayout) getChildAt(row);
            for (int col = 0; col < line.getChildCount(); col++) {
                line.getChildAt(col).setOnClickListener(listener);
            }
        }
    }
}
