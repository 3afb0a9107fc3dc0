/*
 * Restricts the field to digits through its input type and strips leading zeros in a TextWatcher
 * after every edit, so the text is either empty or starts with 1 to 9.
 */
package com.syriren.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Field for a positive whole number: digits only, and a leading zero is dropped as it is typed.
 */
public class PosIntEdittext extends EditText {

    public PosIntEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting inside afterTextChanged fires the watcher again, but the nested call
                // finds no leading zero to remove. Example: pasting "007" leaves "7", and typing a
                // lone "0" leaves an empty field.
                while (s.length() > 0 && s.charAt(0) == '0') {
                    s.delete(0, 1);
                }
            }
        });
    }
}
