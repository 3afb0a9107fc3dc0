/*
 * Links a MyKeyboardView to one EditText: each key tap inserts the key's label at the cursor, and
 * the KEY_DELETE key removes the character before it. showKeyboard only makes the view visible.
 */
package com.syriren.views;

import android.app.Activity;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Types a MyKeyboardView's keys into an EditText at the cursor.
 */
public class CustomKeyboard {
    private final MyKeyboardView mKeyboardView;
    private final EditText mEditText;

    public CustomKeyboard(Activity activity, MyKeyboardView keyboardView, EditText editText) {
        mKeyboardView = keyboardView;
        mEditText = editText;
        keyboardView.setOnKeyClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every key view must be a TextView, because its label is the text that gets
                // typed.
                String key = ((TextView) v).getText().toString();
                Editable text = mEditText.getText();
                int start = mEditText.getSelectionStart();
                if (start < 0) {
                    // A negative selection start means there is no cursor, so input goes to the
                    // end.
                    start = text.length();
                }
                if (MyKeyboardView.KEY_DELETE.equals(key)) {
                    if (start > 0) {
                        text.delete(start - 1, start);
                    }
                } else {
                    // Example: text "12" with the cursor after the 1 and key "3" gives "132".
                    text.insert(start, key);
                }
            }
        });
    }

    public void showKeyboard() {
        mKeyboardView.setVisibility(View.VISIBLE);
    }
}
