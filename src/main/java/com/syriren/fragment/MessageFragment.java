/*
 * Shows stored messages as a paged pull-to-refresh list and lets the user, in edit mode, select
 * messages and mark them read or delete them. Pages come from MessageEntityDaoUtils into mList,
 * which backs the adapter. The chosen rows are kept in mAllChoiceList and kept in step with the
 * adapter's selection map by the item-click listener, the check-all button and onCheckedChanged. A
 * stored "new_message_count" value, read and written through SpUtil, is lowered when unread
 * messages are marked or deleted, and set to zero when every listed message is read. setCompile
 * and searchMsg use the views, adapter and DAO created in onViewCreated, so they must only be
 * called after it has run.
 */
package com.syriren.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syriren.Activitys.MessageCenterActivity;
import com.syriren.Activitys.MessageSearchActivity;
import com.syriren.Adapters.LibRecyclerviewAdapter;
import com.syriren.Adapters.MessageCenterAdapter;
import com.syriren.R;
import com.syriren.dbmanager.DaoManager;
import com.syriren.dbmanager.MessageEntityDaoUtils;
import com.syriren.entity.MessageEntity;
import com.syriren.utils.SpUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.views.refresh.HeadView;
import com.syriren.views.refresh.LibRecyclerViewDivider;
import com.syriren.views.refresh.PullRefreshView;
import com.syriren.views.refresh.TailView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Listens for the adapter's all-checked callback and for clicks on the three edit-bar buttons
 * (mark read, delete, check all).
 */
public class MessageFragment extends Fragment implements MessageCenterAdapter.onCheckChangedListner, View.OnClickListener {

    /**
     * Edit-mode flag. setCompile changes it and passes it on to the adapter.
     */
    private boolean isCompile = false;

    private MessageCenterAdapter mAdapter;

    /**
     * Never reassigned. Every reload clears and refills it in place and then notifies the adapter
     * that was built with it.
     */
    private List<MessageEntity> mList = new ArrayList<>();
    /**
     * Messages currently selected. The mark-read and delete buttons are enabled while it is
     * non-empty, and it is cleared wherever the code calls mAdapter.init().
     */
    private List<MessageEntity> mAllChoiceList = new ArrayList<>();

    RecyclerView mRecyclerView;
    PullRefreshView mPullRefreshView;
    RelativeLayout mRelativeLayoutCompileLayout;
    TextView mTextViewSignRead, mTextViewDelete, tvCheckAll;

    /**
     * Zero-based page number passed to the query. Load-more increments it, refresh and search
     * reset it to 0, and it is stepped back when the next page comes back empty.
     */
    private int mPageIndex = 0;
    private boolean isCheckAll;
    /**
     * Stays null until searchMsg sets it. Refresh and load-more pass it to the query, so they keep
     * working on the current search results.
     */
    private String keyword;
    private MessageEntityDaoUtils mMessageEntityDaoUtils;

    private boolean isNeedLoadMsg = true;

    /**
     * The flag goes into the arguments bundle, which Android keeps when it recreates the fragment,
     * and onCreateView reads it back from there.
     */
    public static MessageFragment newInstance(boolean isNeedLoadMsg) {

        MessageFragment fragmentOne = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedLoadMsg",isNeedLoadMsg);
        fragmentOne.setArguments(bundle);
        return fragmentOne;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_message, null);
        // A fragment made without arguments keeps the default of true and loads messages.
        if(getArguments()!=null){
            isNeedLoadMsg = getArguments().getBoolean("isNeedLoadMsg",true);
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before the first query and reused by every later query, update and delete.
        mMessageEntityDaoUtils = new MessageEntityDaoUtils(getActivity());
        //查询消息数据
        if(isNeedLoadMsg){
            List<MessageEntity> list = mMessageEntityDaoUtils.queryListBySize(mPageIndex);
            mList.clear();
            mList.addAll(list);
            // A first page with fewer than 15 rows is treated as having no further pages, the same
            // threshold load-more uses. The unread counter may then be cleared if every row is
            // already read.
            if (mList.size() < 15) {
                settingAllMessageReaded();
            }
        }

        //控件初始化
        mRecyclerView = (RecyclerView) view.findViewById(R.id.activity_message_center_layout_listview);
        mPullRefreshView = (PullRefreshView) view.findViewById(R.id.activity_message_center_layout_refreshview);
        mRelativeLayoutCompileLayout = (RelativeLayout) view.findViewById(R.id.activity_message_center_layout_compile_layout);
        mTextViewSignRead =(TextView) view.findViewById(R.id.activity_message_center_layout_sign_read);
        mTextViewDelete = (TextView) view.findViewById(R.id.activity_message_center_layout_delete);
        tvCheckAll = (TextView) view.findViewById(R.id.activity_message_center_layout_check_all);
        //RV设置
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new LibRecyclerViewDivider(getActivity(), 1, R.drawable.bg_divider_line_gray));
        mAdapter = new MessageCenterAdapter(getActivity(), mList);
        mAdapter.setOnCheckChangedListner(this);
        mRecyclerView.setAdapter(mAdapter);
        mTextViewSignRead.setOnClickListener(this);
        mTextViewDelete.setOnClickListener(this);
        tvCheckAll.setOnClickListener(this);
        //标记已读、删除初始不可用
        mTextViewSignRead.setSelected(false);
        mTextViewSignRead.setClickable(false);
        mTextViewDelete.setSelected(false);
        mTextViewDelete.setClickable(false);
        //下拉上拉
        mPullRefreshView.setRefresh(true, true);
        HeadView headView = new HeadView(getActivity());
        mPullRefreshView.setHead(headView);
        mPullRefreshView.setOnHeadStateListener(headView);
        TailView tailView = new TailView(getActivity());
        mPullRefreshView.setTail(tailView);
        mPullRefreshView.setOnTailStateListener(tailView);

        mPullRefreshView.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay the refresh reloads page 0 for the current keyword. Row
                // positions change, so the selection, the check-all state and the adapter marks
                // are all reset along with the data.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshView.refreshFinish();
                        mPageIndex = 0;
                        isCheckAll = false;
                        tvCheckAll.setSelected(false);
                        List<MessageEntity> list = mMessageEntityDaoUtils.queryMessageEntity(keyword, mPageIndex);
                        mList.clear();
                        mList.addAll(list);
                        mAllChoiceList.clear();
                        mAdapter.init();
                        mAdapter.notifyDataSetChanged();
                    }
                }, 500L);
            }
        });
        mPullRefreshView.setOnPullUpRefreshListener(new PullRefreshView.OnPullUpRefreshListener() {
            @Override
            public void onRefresh() {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPullRefreshView.refreshFinish();
                        // Another page is requested only when the list already holds at least 15
                        // rows. With 12 rows, for example, no query runs: a toast says there is
                        // nothing more, and the unread counter is checked.
                        if (mList.size() >= 15) {

                            mPageIndex += 1;
                            List<MessageEntity> newList = mMessageEntityDaoUtils.queryMessageEntity(keyword, mPageIndex);
                            if (newList == null || newList.size() == 0) {
                                // Steps back so the next pull asks for the same page again. For
                                // example, index 1 goes to 2, the result is empty, and the index
                                // returns to 1.
                                mPageIndex--;
                                ToastUtil.showShort("没有更多了");
                                settingAllMessageReaded();
                            } else {
                                mList.addAll(newList);
                                // The list grew, so the check-all button is turned off. init
                                // unmarks every row, so the chosen list is emptied with it.
                                isCheckAll = false;
                                tvCheckAll.setSelected(false);
                                mAllChoiceList.clear();
                                mAdapter.init();
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            settingAllMessageReaded();
                            ToastUtil.showShort("没有更多了");
                        }
                    }
                }, 500L);

            }
        });

        mAdapter.setOnItemClickListener(new LibRecyclerviewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {

                // The adapter's selection-map entry for pos decides whether the row is added to or
                // removed from mAllChoiceList. Removal finds the entry through MessageEntity
                // equality.
                if (mAdapter.getmSelectMap().get(pos)) {
                    mAllChoiceList.add(mList.get(pos));
                } else {
                    mAllChoiceList.remove(mList.get(pos));
                }
                // The action buttons are enabled exactly when at least one message is selected.
                if (mAllChoiceList.size() > 0) {
                    mTextViewSignRead.setSelected(true);
                    mTextViewSignRead.setClickable(true);
                    mTextViewDelete.setSelected(true);
                    mTextViewDelete.setClickable(true);
                }else {
                    mTextViewSignRead.setSelected(false);
                    mTextViewSignRead.setClickable(false);
                    mTextViewDelete.setSelected(false);
                    mTextViewDelete.setClickable(false);
                }
            }
        });

    }

    /**
     * 改变编辑状态
     */
    public void setCompile(boolean compile) {
        // Entering edit mode only shows the bar and clears the check-all button. Leaving it also
        // disables the action buttons, empties the selection and resets the adapter marks. In both
        // cases the adapter receives the new mode last.
        isCompile = compile;
        if (isCompile) {
            mRelativeLayoutCompileLayout.setVisibility(View.VISIBLE);
            tvCheckAll.setSelected(false);
        } else {
            mRelativeLayoutCompileLayout.setVisibility(View.GONE);
            mTextViewSignRead.setSelected(false);
            mTextViewSignRead.setClickable(false);
            mTextViewDelete.setSelected(false);
            mTextViewDelete.setClickable(false);
            mAllChoiceList.clear();
            isCheckAll = false;
            tvCheckAll.setSelected(false);
            mAdapter.init();
            }
        mAdapter.setCompile(isCompile);
    }

    /**
     * Starts a new search at page 0 and replaces the list with its first page. The keyword is kept
     * for later refresh and load-more calls.
     */
    public void searchMsg(String keyword){
        this.keyword = keyword;
        mPageIndex = 0;
        List<MessageEntity> searchList = mMessageEntityDaoUtils.queryMessageEntity(keyword,mPageIndex);
        mList.clear();
        mList.addAll(searchList);
        mAllChoiceList.clear();
        mAdapter.init();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 全选状态变化时同步全选按钮及操作按钮的状态
     *
     * @param isAllChecked 是否全选
     */
    @Override
    public void onCheckedChanged(boolean isAllChecked) {
        // Acts only when the all-checked state changes. Going from all to not-all clears just the
        // check-all button, so the action buttons stay as the current selection left them. Going
        // from not-all to all enables both action buttons. Repeating the same state does nothing.
        if (isCheckAll && !isAllChecked) {
            isCheckAll = false;
            tvCheckAll.setSelected(false);
        } else if (!isCheckAll && isAllChecked) {
            isCheckAll = true;
            tvCheckAll.setSelected(true);
            mTextViewSignRead.setClickable(true);
            mTextViewSignRead.setSelected(true);
            mTextViewDelete.setClickable(true);
            mTextViewDelete.setSelected(true);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.activity_message_center_layout_sign_read) {
            // Reads the stored unread counter, defaulting to 0, before walking the selection.
            SpUtil spUtil = new SpUtil(getActivity(),DaoManager.DB_NAME,Context.MODE_PRIVATE);
            int newMessageCount = spUtil.getSPValue("new_message_count",0);
            for (int j = 0; j < mAllChoiceList.size(); j++) {
                MessageEntity messageEntity = mAllChoiceList.get(j);
                // Only unread (0) messages are handled. The flag is set before the update and put
                // back to 0 if the update returns false, so the in-memory value matches what was
                // stored.
                if (messageEntity.getMsg_IsRead() == 0) {
                    messageEntity.setMsg_IsRead(1);
                    if(!mMessageEntityDaoUtils.updateMessageEntity(messageEntity)){
                        messageEntity.setMsg_IsRead(0);
                    } else {
                        // The row in mList found by equality is flagged read too, and the counter
                        // drops once for each successful update.
                        mList.get(mList.indexOf(messageEntity)).setMsg_IsRead(1);
                        newMessageCount--;
                    }
                }
            }
            // The counter is floored at zero before storing. For example, a stored 2 with 3
            // messages marked read gives -1, and 0 is saved.
            if(newMessageCount<0){
                spUtil.putSPValue("new_message_count",0);
            }else{
                spUtil.putSPValue("new_message_count",newMessageCount);
            }
            // After the change the host activity toggles edit mode. The cast assumes the host is
            // either MessageCenterActivity or MessageSearchActivity.
            mAdapter.notifyDataSetChanged();
            if(getActivity() instanceof MessageCenterActivity){
                ((MessageCenterActivity)getActivity()).changeCompileState();
            }else{
                ((MessageSearchActivity)getActivity()).changeCompileState();
            }

        } else if (viewId == R.id.activity_message_center_layout_delete) {
            SpUtil spUtil = new SpUtil(getActivity(),DaoManager.DB_NAME,Context.MODE_PRIVATE);
            int newMessageCount = spUtil.getSPValue("new_message_count",0);
            for (int j = 0; j < mAllChoiceList.size(); j++) {
                MessageEntity messageEntity = mAllChoiceList.get(j);
                // Only a successful delete removes the row from mList and, if the message was
                // unread, lowers the counter. Failed deletes leave both unchanged.
                if(mMessageEntityDaoUtils.deleteMessageEntity(messageEntity)){
                    if(messageEntity.getMsg_IsRead()==0){
                        newMessageCount--;
                    }
                    mList.remove(messageEntity);
                }
            }
            // Same zero floor as for mark-read.
            if(newMessageCount<0){
                spUtil.putSPValue("new_message_count",0);
            }else{
                spUtil.putSPValue("new_message_count",newMessageCount);
            }
            mAdapter.notifyDataSetChanged();
            if(getActivity() instanceof MessageCenterActivity){
                ((MessageCenterActivity)getActivity()).changeCompileState();
            }else{
                ((MessageSearchActivity)getActivity()).changeCompileState();
            }
        } else if (viewId == R.id.activity_message_center_layout_check_all) {
            // With no rows, check-all does nothing and its state stays as it was.
            if (mList == null || mList.size() == 0) {
                return;
            }
            // When everything is already checked, the press clears the adapter marks and the
            // selection. Otherwise it sets every entry already in the adapter's selection map to
            // true and makes the selection a copy of mList.
            if (isCheckAll) {
                mAdapter.init();
                mAllChoiceList.clear();
                mTextViewSignRead.setClickable(false);
                mTextViewSignRead.setSelected(false);
                mTextViewDelete.setClickable(false);
                mTextViewDelete.setSelected(false);
            } else {
                Map<Integer, Boolean> mSelectMap = mAdapter.getmSelectMap();
                for (Integer integer : mSelectMap.keySet()) {
                    mSelectMap.put(integer, true);
                }
                mTextViewSignRead.setClickable(true);
                mTextViewSignRead.setSelected(true);
                mTextViewDelete.setClickable(true);
                mTextViewDelete.setSelected(true);
                mAllChoiceList.clear();
                mAllChoiceList.addAll(mList);
            }
            // The flag flips only after the branch has run, and the button then shows the new
            // state.
            isCheckAll = !isCheckAll;
            tvCheckAll.setSelected(isCheckAll);
            mAdapter.notifyDataSetChanged();

        }
    }


    /**
     * 所有的消息都已读,首页消息数目清零
     */
    private void settingAllMessageReaded() {
        // Works only when the stored counter is nonzero. It counts the read rows in mList and
        // writes 0 only once that count equals the list size. With 3 rows all read, the third row
        // brings the count to 3 and 0 is stored. With 2 of 3 read, or an empty list, nothing is
        // written.
        SpUtil spUtil = new SpUtil(getActivity(), DaoManager.DB_NAME, Context.MODE_PRIVATE);
        int newMessageCount = spUtil.getSPValue("new_message_count", 0);
        if (newMessageCount != 0) {
            int readCount = 0;
            for (int i = 0; i < mList.size(); i++) {
                MessageEntity messageEntity = mList.get(i);
                if (messageEntity.getMsg_IsRead() == 1) {
                    readCount++;
                    if (readCount == mList.size()) {
                        spUtil.putSPValue("new_message_count", 0);
                    }
                }
            }
        }
    }
}
