/*
 * Lets the user pick cargo-source remarks as tags, either from their saved frequent remarks or by
 * typing new ones, and returns the picks to the caller. The frequent list is fetched on start and
 * fetched again whenever an activity started from here returns. Its texts feed the layout_historys
 * tags, while the picked remarks in list_choise_remarks feed the layout_choise_markers tags.
 * Tapping a frequent tag or confirming typed text adds to the picked list; tapping a picked tag or
 * receiving a deletion broadcast removes from it. On confirm, picked remarks not yet saved are
 * posted first, then the joined text and the saved ids become the result and the activity
 * finishes.
 */
package com.enterprise.activitys;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.enterprise.R;
import com.enterprise.entity.FrequentRemarkEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.library.flowlayout.FlowAdapter;
import com.library.flowlayout.FlowLayout;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货源备注
 */
public class RemarksActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.et_remarks)
    EditText et_remarks;
    @BindView(R.id.layout_choise_markers)
    FlowLayout layout_choise_markers;
    @BindView(R.id.layout_historys)
    FlowLayout layout_historys;

    @BindView(R.id.tv_length_tip)
    TextView tv_length_tip;

    @BindDrawable(R.mipmap.guanli)
    Drawable guanli;

    /**
     * Remark texts of list_my_remarks in the same order, so a tag's position here is also its
     * index there. The frequent-tags adapter holds this exact instance, so it is refilled in place
     * rather than replaced.
     */
    private ArrayList<String> list_remarks=new ArrayList<>();
    /**
     * Picked remarks in the order they were added. history_adapter holds this same instance, so
     * every change shows after notifyDataChanged.
     */
    private ArrayList<String> list_choise_remarks=new ArrayList<>();
    private ArrayList<FrequentRemarkEntity> list_choised=new ArrayList<>();
    /**
     * Frequent remarks from the server. Each fetch replaces the whole list, and the manager screen
     * receives it as its "data" extra.
     */
    private ArrayList<FrequentRemarkEntity> list_my_remarks=new ArrayList<>();
    private final int REQUEST_MANAGER = 111;

    /**
     * Longest trimmed input, in characters, that tv_ok will accept.
     */
    private final int MAX_TEXT_LENGTH=15;
    /**
     * Set to false by onTextChanged while the input is over the limit, and checked by tv_ok before
     * adding anything.
     */
    private boolean isRemarkLenghtOk=true;

    private MyFlowAdapter history_adapter;
    private MyFlowAdapter all_marker_adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_remarks);
        super.onCreate(savedInstanceState);
        initBack();
        setTitle("备注");
        initRight(guanli, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(RemarksActivity.this,RemarkManagerActivity.class);
                intent.putExtra("data",list_my_remarks);
                // The request code is passed, but onActivityResult reloads on any returning
                // result.
                RemarksActivity.this.startActivityForResult(intent, REQUEST_MANAGER);
            }
        });

        /*加载常用备注*/
        initDatas();

        // true puts this adapter in delete mode: picked tags show the delete icon and remove
        // themselves when tapped.
        history_adapter=new MyFlowAdapter(this,list_choise_remarks,true);
        layout_choise_markers.setAdapter(history_adapter);

        et_remarks.addTextChangedListener(this);

        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(receiver,new IntentFilter("ACTION_REMARKS_DELETED"));

        // Incoming remarks use the same "、" separator that setResult writes, so "A、B" becomes the
        // two picked tags A and B.
        String data=getIntent().getStringExtra("data");
        if(!TextUtils.isEmpty(data)){
            list_choise_remarks.addAll(Arrays.asList(data.split("、")));
            history_adapter.notifyDataChanged();
            layout_choise_markers.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    private void initDatas() {
        NetParamas netParamas=new NetParamas();
        netParamas.put("type", "CargoSource");
        mNetUtil.get("/mem/frequentRemark/findList", netParamas, this, new NetCallBack() {
            @Override
            public void onOperationSuccess(Object data) {

            }

            @Override
            public void onResponse(JSONObject responses) {
                try {
                    // Gson builds an ArrayList for a List type, so the cast holds. The field now
                    // points to a new list, and the manager screen later receives this newest one.
                    list_my_remarks= (ArrayList<FrequentRemarkEntity>) new Gson().fromJson(responses.getJSONArray("list").toString(),
                            new TypeToken<List<FrequentRemarkEntity>>(){}.getType());
                    // The list is cleared and refilled rather than reassigned, because an existing
                    // all_marker_adapter still holds this instance.
                    list_remarks.clear();
                    for (FrequentRemarkEntity entity:list_my_remarks) {
                        list_remarks.add(entity.getRemark());
                    }

                    // The first response creates the frequent-tags adapter; later fetches only
                    // tell it that the data changed.
                    if(all_marker_adapter==null){
                        all_marker_adapter=new MyFlowAdapter(RemarksActivity.this,list_remarks,false);
                        layout_historys.setAdapter(all_marker_adapter);
                    } else {
                        all_marker_adapter.notifyDataChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 自定义标签适配器
     */
    class MyFlowAdapter extends FlowAdapter<String> {

        private List<String> list;
        private boolean isDelete;

        public MyFlowAdapter(Context context, List<String> datas,boolean isDelete) {
            super(context, datas);
            this.list = datas;
            this.isDelete=isDelete;
        }

        @Override
        protected int generateLayout(int position) {
            return R.layout.item_marker;
        }

        @Override
        protected void getView(String data, View view) {

        }

        @Override
        public void getView(final int position, View view) {
            // list is the caller's list itself, so positions follow changes made to it once the
            // adapter is notified.
            final String s = list.get(position);
            TextView tv=(TextView) view.findViewById(R.id.tv);
            ImageView iv=(ImageView) view.findViewById(R.id.iv);
            iv.setVisibility(isDelete?View.VISIBLE:View.GONE);

            tv.setText(s);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(isDelete){
                        // The value is removed, not the position. Both add paths check contains
                        // first, so the picked list holds no duplicates and this removes the only
                        // copy.
                        list_choise_remarks.remove(s);

                        for (Iterator<FrequentRemarkEntity> iter = list_choised.iterator(); iter.hasNext();) {
                            FrequentRemarkEntity entity = iter.next();
                            if (TextUtils.equals(entity.getRemark() , s))
                                iter.remove();
                        }

                        // The picked panel is hidden once it is empty and shown again on the next
                        // add.
                        if(list_choise_remarks.size()==0)
                            layout_choise_markers.setVisibility(View.GONE);

                    } else {
                        if (!list_choise_remarks.contains(s)) {
                            list_choise_remarks.add(s);

                            // position indexes list_remarks, which was filled from list_my_remarks
                            // in the same order, so this picks the entity that matches the tapped
                            // text.
                            if(list_my_remarks!=null&&list_my_remarks.size()!=0)
                                list_choised.add(list_my_remarks.get(position));
                            layout_choise_markers.setVisibility(View.VISIBLE);
                        } else
                          ToastUtil.showShort("已选择");
                    }
                    // Both modes change only the picked list, so only that panel is redrawn.
                    history_adapter.notifyDataChanged();
                }
            });
        }
    }


    @OnClick({R.id.tv_ok, R.id.bt_ensure})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Over-length input is ignored here; the tip under the field already shows how far
                // it is over.
                if (!isRemarkLenghtOk)
                    return;
                String remark = et_remarks.getText().toString().trim();
                if (!TextUtils.isEmpty(remark)) {
                    if (!list_choise_remarks.contains(remark)) {
                        list_choise_remarks.add(remark);

                        if(list_my_remarks!=null&&list_my_remarks.size()!=0){
                            // Typed text that equals a saved remark is linked to that entity, just
                            // as if its tag had been tapped.
                            for (Iterator<FrequentRemarkEntity> iter = list_my_remarks.iterator(); iter.hasNext();){
                                FrequentRemarkEntity bean = iter.next();
                                if (TextUtils.equals(bean.getRemark(),remark)){
                                    list_choised.add(bean);
                                }
                            }
                        }

                        layout_choise_markers.setVisibility(View.VISIBLE);
                        history_adapter.notifyDataChanged();
                        // Clearing the field fires onTextChanged, which hides the length tip.
                        et_remarks.setText("");
                    } else {
                        ToastUtil.showShort("已选择");
                    }
                }

                break;

            case R.id.bt_ensure:
                StringBuilder builder=new StringBuilder();//返回的备注
                StringBuilder ids=new StringBuilder();
                StringBuilder newRemarks=new StringBuilder();//尚未保存的新备注

                // Splits the picked remarks into saved ones, whose ids are collected, and new
                // ones. Example: picks A and B with only A saved, under id 7, give ids "7,",
                // newRemarks "B," and builder "A、B、".
                for (String s:list_choise_remarks){
                    boolean isContains = false;
                    if (list_my_remarks != null && list_my_remarks.size() != 0){
                        for (Iterator<FrequentRemarkEntity> iter = list_my_remarks.iterator(); iter.hasNext();) {
                            FrequentRemarkEntity bean = iter.next();
                            if (TextUtils.equals(bean.getRemark(),s)){
                                isContains = true;
                                ids.append(bean.getFrequentRemarkID()).append(",");
                                break;
                            }
                        }
                    }
                    if (!isContains){
                        newRemarks.append(s).append(",");
                    }
                    builder.append(s).append("、");
                }
                // With nothing new to save, the result is returned at once. Otherwise the trailing
                // comma is cut and the save runs first, as addRemark("B", ...) in the example.
                if (newRemarks.length() == 0){
                    setResult(builder.toString(),ids.toString());
                }else {
                    addRemark(newRemarks.substring(0,newRemarks.length()-1),builder,ids);
                }
                break;
        }
    }

    /**
     * Saves all new remarks in one POST as a comma-separated remarkMultiple. It then appends the
     * returned ids to those already collected and finishes with them; in the example a returned id
     * 9 makes ids "7,9,". If the response has no "list", the activity stays open.
     */
    private void addRemark(String remarks, final StringBuilder marks, final StringBuilder ids) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("type","CargoSource");
        netParamas.put("remarkMultiple",remarks);
        mNetUtil.post("/mem/frequentRemark/add", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject responses) {
                try {
                    List<FrequentRemarkEntity> beans = new Gson().fromJson(responses.getJSONArray("list").toString(),
                            new TypeToken<List<FrequentRemarkEntity>>() {
                            }.getType());
                    for (FrequentRemarkEntity bean : beans){
                        ids.append(bean.getFrequentRemarkID()).append(",");
                    }
                    setResult(marks.toString(),ids.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setResult(String remarks,String ids){
        Intent intent = new Intent();
        // Trailing separators are cut, so "A、B、" and "7,9," become "A、B" and "7,9". With nothing
        // picked, data is empty and no ids extra is set.
        intent.putExtra("data", remarks.endsWith("、")?remarks.substring(0,remarks.length()-1):remarks);
        if (ids.length() != 0){
            intent.putExtra("ids", ids.substring(0,ids.length()-1));
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Reloads after any returning activity, so changes made in the manager screen show up
            // in the frequent tags.
            initDatas();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

         // Length is measured on trimmed text, the same form that tv_ok adds.
         String remark = s.toString().trim();

        if(remark.length()>MAX_TEXT_LENGTH){
            isRemarkLenghtOk=false;
            tv_length_tip.setVisibility(View.VISIBLE);
            // The tip shows the limit and the excess; 18 trimmed characters give 15 and 3.
            tv_length_tip.setText(getString(R.string.text_num_over,MAX_TEXT_LENGTH,(remark.length()-MAX_TEXT_LENGTH)));
        } else {
            tv_length_tip.setVisibility(View.GONE);
            isRemarkLenghtOk=true;

        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Removes a remark deleted elsewhere from the picked tags, matching the broadcast's
            // "data" extra by value.
            if(intent!=null&&intent.getAction().equals("ACTION_REMARKS_DELETED")){
                String remark=intent.getStringExtra("data");
                if(list_choise_remarks.contains(remark)){
                    list_choise_remarks.remove(remark);
                    history_adapter.notifyDataChanged();
                }
            }

        }
    };
}
