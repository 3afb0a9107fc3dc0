/*
 * Hosts search over messages. onCreate binds the back, right-hand, input and search-button views,
 * wires their listeners, then adds a MessageFragment built with false into layout_content under
 * the tag "msg". A search can start from the search button or from the keyboard's search action.
 * Both end in the button's click branch, which hides the keyboard, trims the input and hands any
 * non-empty key to the fragment's searchMsg. The right-hand layout toggles isCompile, hiding the
 * whole search bar while it is true and passing the flag to the fragment. getResources pins text
 * to the default font size.
 */
package com.syriren.Activitys;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syriren.R;
import com.syriren.fragment.MessageFragment;

/**
 * 消息中心搜索
 */
public class MessageSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, View.OnClickListener {

    ImageView mImageViewBack;
    ImageView mImageViewRightView;
    LinearLayout mLinearLayoutBack;
    RelativeLayout mRelativeLayoutRightLayout;
    EditText mEditTextSearchInput;
    TextView mTextViewSearch;
    /**
     * Container of the search bar; the whole bar is hidden while isCompile is true.
     */
    View layout_search;

    //Fragment
    private MessageFragment messageFragment;
    /**
     * Kept in step with the fragment: every change to it is followed by setCompile with the new
     * value.
     */
    private boolean isCompile = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_search_layout);
        //初始化相关数据
        initExtras();
        //初始化View
        findView();
        //设置数据
        initData();
        //设置监听事件
        widgetListener();
        messageFragment = MessageFragment.newInstance(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.layout_content, messageFragment, "msg");
        // Commits without throwing even after state is saved, at the cost that the fragment add
        // may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 初始化相关数据
     */
    protected void initExtras() {
    }

    /**
     * 初始化View
     */
    protected void findView() {
        mLinearLayoutBack = (LinearLayout) findViewById(R.id.activity_message_search_layout_back_layout);
        mImageViewBack = (ImageView) findViewById(R.id.activity_message_search_layout_back);
        mRelativeLayoutRightLayout = (RelativeLayout) findViewById(R.id.activity_message_search_layout_right_view_lalyout);
        mImageViewRightView = (ImageView) findViewById(R.id.activity_message_search_layout_right_view);
        mEditTextSearchInput = (EditText) findViewById(R.id.activity_message_search_layout_search);
        mTextViewSearch = (TextView) findViewById(R.id.activity_message_search_layout_search_button);
        layout_search = findViewById(R.id.layout_search);
    }

    /**
     * 设置数据
     */
    protected void initData() {
    }

    /**
     * 设置监听事件
     */
    protected void widgetListener() {
        mLinearLayoutBack.setOnClickListener(this);
        mRelativeLayoutRightLayout.setOnClickListener(this);
        // Lets the keyboard's search key reuse the search-button path through onEditorAction.
        mEditTextSearchInput.setOnEditorActionListener(this);
        mTextViewSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.activity_message_search_layout_back_layout) {//返回
            finish();
        } else if (viewId == R.id.activity_message_search_layout_right_view_lalyout) {//编辑按钮
            if (isCompile) {
                isCompile = false;
                mImageViewRightView.setImageResource(R.drawable.bji);
                layout_search.setVisibility(View.VISIBLE);
            } else {
                isCompile = true;
                mImageViewRightView.setImageResource(R.drawable.qxbji);
                layout_search.setVisibility(View.GONE);
            }
            // The fragment gets the flag after the bar's visibility has changed, so both sides
            // show the same mode.
            messageFragment.setCompile(isCompile);
        } else if (viewId == R.id.activity_message_search_layout_search_button) {//搜索
            InputMethodManager inputMethodManager = (InputMethodManager) mEditTextSearchInput.getContext().getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard is hidden before the input is checked, so it closes even when the
            // empty-key toast appears.
            inputMethodManager.hideSoftInputFromWindow(mEditTextSearchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The input is trimmed, so "  abc " searches for "abc". Input of only spaces becomes
            // empty and just shows the toast.
            String searchKey = mEditTextSearchInput.getText().toString().trim();
            if (TextUtils.isEmpty(searchKey)) {
                Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            } else {
                messageFragment.searchMsg(searchKey);
            }
        }
    }

    /**
     * Public entry that performs the same toggle as a tap on the right-hand layout, including the
     * fragment update.
     */
    public void changeCompileState() {
        onClick(mRelativeLayoutRightLayout);
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action is consumed, by returning true; any other action returns false so
        // the editor's default handling runs.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            onClick(mTextViewSearch);
            return true;
        }
        return false;
    }

    @Override
    public Resources getResources() {//还原字体大小
        Resources res = super.getResources();
        // The default configuration carries font scale 1 and is reapplied on every getResources
        // call, so system font scaling never reaches this screen's text.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
