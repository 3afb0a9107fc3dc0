/*
 * Meant to be added to the same EditText it is given. afterTextChanged trims the Editable it
 * receives but moves the cursor of the stored editText.
 */
package com.enterprise.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Keeps an EditText to at most maxLength characters, with a toast when input is cut back.
 */
public class MyTextWatcher implements TextWatcher {
    private Context context;
    private int maxLength;
    private EditText editText;

    public MyTextWatcher(Context context, int maxLength, EditText editText) {
        this.context = context;
        this.maxLength = maxLength;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // Deleting inside afterTextChanged triggers the watcher again, and that pass sees
            // length equal to maxLength and does nothing. For example, with maxLength 10, a paste
            // reaching 14 characters loses characters 10 to 13.
            s.delete(maxLength, s.length());
            editText.setSelection(s.length());
            Toast.makeText(context, "最多输入" + maxLength + "个字", Toast.LENGTH_SHORT).show();
        }
    }
}
