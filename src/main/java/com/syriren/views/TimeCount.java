/*
 * Drives a TextView through a CountDownTimer. Each tick writes the remaining whole seconds, and
 * finishing resets the text, makes the view clickable again and restores its background.
 */
package com.syriren.views;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.syriren.R;

/**
 * Countdown on the "get code" button: shows the seconds left, then re-enables the button.
 */
public class TimeCount extends CountDownTimer {
    private final TextView mTextView;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,400 ms left shows 59.
        mTextView.setText("剩余" + millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.bg_radius_2_solid_yellow);
    }
}
