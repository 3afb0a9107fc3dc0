/*
 * A search bar that inflates a layout holding a text field, a clear control and a search control,
 * and routes both controls' taps through one onClick. Clearing empties the field; searching hands
 * the trimmed field text to the listener set through setSearchClickListner.
 */
package com.enterprise.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.enterprise.R;

public class MySearchView extends LinearLayout implements View.OnClickListener {
    private onSearchClickListner searchClickListner;
    private Context context;

    public EditText getEt_search() {
        return et_search;
    }

    private EditText et_search;

    public MySearchView(@NonNull Context context) {
        super(context);
    }

    public MySearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // With attachToRoot true the layout's children are added to this view and v is this view
        // itself.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_my_search, this, true);
        et_search = (EditText) v.findViewById(R.id.et_search);
        v.findViewById(R.id.iv_clear_text).setOnClickListener(this);
        v.findViewById(R.id.tv_search).setOnClickListener(this);
    }

    public void setSearchClickListner(onSearchClickListner searchClickListner) {
        this.searchClickListner = searchClickListner;
    }

    /**
     * A null or empty hint is ignored, so the layout's own hint stays.
     */
    public void setEtHint(String hint) {
        if (!TextUtils.isEmpty(hint))
            et_search.setHint(hint);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_text:
                et_search.setText("");
                break;
            case R.id.tv_search:
                // Trimmed, so "  abc " arrives as "abc" and whitespace-only input arrives as "".
                String s = et_search.getText().toString().trim();
                // With no listener registered, a search tap does nothing.
                if (searchClickListner!=null)
                searchClickListner.onSearchClick(s);
                break;
        }
    }

    public interface onSearchClickListner {
        void onSearchClick(String text);
    }
}
