/*
 * Regroups an EditText's text in fours as it is typed: spaces are dropped and put back in, and a
 * changed result is written back with the caret restored. That write starts a second pass, which
 * finds the text already grouped and passes it to the listener, so the listener gets grouped text
 * only.
 */
package com.syriren.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups a bank card number in fours while it is typed and passes the grouped text to the listener.
 */
public class BankCardTextWatcher implements TextWatcher {

    public interface onBankCardLength12Listner {
        void onBankCardLength12(String inputStr);
    }

    private EditText editText;
    private onBankCardLength12Listner listner;

    private BankCardTextWatcher(EditText editText, onBankCardLength12Listner listner) {
        this.editText = editText;
        this.listner = listner;
    }

    public static void bind(EditText editText, onBankCardLength12Listner listner) {
        editText.addTextChangedListener(new BankCardTextWatcher(editText, listner));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        StringBuilder grouped = new StringBuilder();
        int cursor = editText.getSelectionEnd();
        int digitsBeforeCursor = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ') continue;
            if (i < cursor) digitsBeforeCursor++;
            // A group plus its space is five characters, so a length of 4 mod 5 ends a group: 1234
            // has length 4, so a space follows.
            if (grouped.length() % 5 == 4) grouped.append(' ');
            grouped.append(c);
        }
        String result = grouped.toString();
        if (!result.equals(text)) {
            // setText runs this watcher again with the grouped text, which then reaches the listener.
            editText.setText(result);
            // Adds one space for each completed group before the caret: 6 digits give 6 + 5/4 = 7,
            // just after the sixth digit in 1234 56.
            int position = digitsBeforeCursor + (digitsBeforeCursor > 0 ? (digitsBeforeCursor - 1) / 4 : 0);
            editText.setSelection(Math.min(position, editText.getText().length()));
            return;
        }
        listner.onBankCardLength12(result);
    }
}
