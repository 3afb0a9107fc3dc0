/*
 * Hosts the cargo-publishing screen, where a switch toggles between a publish form and a list of
 * frequently sent cargo. Both are child fragments sharing the layout_content container. On view
 * creation it adds the form, sets up the title bar and fetches the frequent-cargo list into
 * cargoNameList. A broadcast receiver registered in onCreateView and unregistered in onDestroy
 * applies additions and removals to that list. The right-hand icon is visible only while the list
 * is shown, and it flips the list adapter between two types.
 */
package com.enterprise.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.enterprise.R;
import com.enterprise.activitys.HomeActivity;
import com.enterprise.adapter.FrequenceCargoAdapter;
import com.enterprise.entity.CargoNameEntity;
import com.google.gson.Gson;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.Tool;

import java.util.List;

import org.json.JSONObject;

public class PublishCargoFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,View.OnClickListener {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindColor(R.color.blue_82eae4)
    int color_checked;
    @BindColor(R.color.blue_40b0b0)
    int color_unchecked;
    @BindDrawable(R.mipmap.lajitong)
    Drawable drawable_right;
    @BindDrawable(R.mipmap.dui)
    Drawable delete_finish;

    @BindView(R.id.switch_button)
    Switch switch_button;
    /**
     * Created the first time the switch is turned on, then kept and only hidden or shown.
     */
    private CommonCargoFragment commonCargoFragment;
    private PublishNewCargoFragmentRole2 publishNewCargoFragmentRole2;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root is not given layout params from
        // container.
        View v =  inflater.inflate(R.layout.fragment_publish_carogo, null);
        // Fills the @BindView fields and the bound colors and drawables; the returned Unbinder is
        // kept in mUnbinder.
        mUnbinder = ButterKnife.bind(this,v);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_CARGONAME_ADD");
        intentFilter.addAction("ACTION_CARGONAME_REMOVE");
        // From API 33 the receiver is registered as not exported, so only this app's broadcasts
        // reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(broadcastReceiver,intentFilter);
        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreateView through the same activity.
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    /**
     * Null until the findList response arrives, and the receiver skips updates while it is null.
     * Broadcasts received before the first response are therefore dropped.
     */
    private List<CargoNameEntity.ListBean> cargoNameList;

    // Keeps the cached frequent cargo list in sync with additions and removals made elsewhere
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CargoNameEntity.ListBean bean;
            if(intent.getAction().equals("ACTION_CARGONAME_ADD")){
                bean = (CargoNameEntity.ListBean) intent.getSerializableExtra("data");
                if(cargoNameList!=null){
                    cargoNameList.add(bean);
                }
            }else if(intent.getAction().equals("ACTION_CARGONAME_REMOVE")){
                bean = (CargoNameEntity.ListBean) intent.getSerializableExtra("data");
                if(cargoNameList!=null){
                    // List.remove(Object) matches by equals, so it removes the first element equal
                    // to the deserialized bean, or nothing.
                    cargoNameList.remove(bean);
                }
            }
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        switch_button.setOnCheckedChangeListener(this);
        publishNewCargoFragmentRole2 = new PublishNewCargoFragmentRole2();
        // The form is added under the tag "publish"; onCheckedChanged hides or shows this instance
        // and reInitPublishFragment replaces it.
        getChildFragmentManager().beginTransaction().add(R.id.layout_content, publishNewCargoFragmentRole2, "publish").commit();
        tv_left.setText("发布货源");
        tv_right.setText("常发货源");
        iv_left.setVisibility(View.GONE);
        iv_right.setImageDrawable(drawable_right);
        iv_right.setPadding(Tool.dp2px(getActivity(), 12), Tool.dp2px(getActivity(), 12), Tool.dp2px(getActivity(), 12), Tool.dp2px(getActivity(), 12));
        iv_right.setOnClickListener(this);
        // Hidden while the form is shown; onCheckedChanged makes it visible together with the
        // list.
        iv_right.setVisibility(View.GONE);

        getMyCargoName();

    }

    /**
     * Returns the live list reference, or null before the response, so the receiver's changes show
     * through it.
     */
    public List<CargoNameEntity.ListBean> getCargoNameList() {
        return cargoNameList;
    }

    private void getMyCargoName(){
        mNetUtil.get("/mem/frequentcargo/findList", new NetParamas(), new NetCallBack() {
            @Override
            public void onResponse(JSONObject jsonRe) {
                // Gson maps the whole response object onto CargoNameEntity. A response without a
                // list leaves cargoNameList as it was.
                CargoNameEntity cargoName = new Gson().fromJson(jsonRe.toString(),CargoNameEntity.class);
                if(cargoName!=null&&cargoName.getList()!=null){
                    cargoNameList = cargoName.getList();
                }
            }
        });
    }

    /**
     * Removes the old form and adds a fresh one in a single transaction, so its entered state is
     * discarded. It then asks HomeActivity to refresh its cargo, which requires the host to be
     * HomeActivity.
     */
    public void reInitPublishFragment() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.remove(publishNewCargoFragmentRole2);
        publishNewCargoFragmentRole2 = new PublishNewCargoFragmentRole2();
        fragmentTransaction.add(R.id.layout_content, publishNewCargoFragmentRole2, "publish").commit();
        ((HomeActivity) getActivity()).refreshMyCargo();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (isChecked) {
            // On the first switch-on the list is added in the same transaction that hides the
            // form, so the two are never shown together.
            if (commonCargoFragment == null) {
                commonCargoFragment = new CommonCargoFragment();
                fragmentTransaction.add(R.id.layout_content, commonCargoFragment, "commoncargo");
            }
            fragmentTransaction.hide(publishNewCargoFragmentRole2).show(commonCargoFragment).commit();
            iv_right.setVisibility(View.VISIBLE);
            // On each toggle the two labels swap color_checked and color_unchecked.
            tv_left.setTextColor(color_checked);
            tv_right.setTextColor(color_unchecked);
        } else {
            fragmentTransaction.hide(commonCargoFragment).show(publishNewCargoFragmentRole2).commit();
            iv_right.setVisibility(View.GONE);
            tv_right.setTextColor(color_checked);
            tv_left.setTextColor(color_unchecked);
        }

    }

    @Override
    public void onClick(View v) {
        // The icon is visible only after the switch has been turned on, which is when
        // commonCargoFragment is created.
        FrequenceCargoAdapter adapter = commonCargoFragment.getAdapter();
        if(adapter!=null){
            // Type 1 goes back to 0 and shows drawable_right; any other type becomes 1 and shows
            // delete_finish. notifyDataSetChanged then redraws every row for the new type.
            if(adapter.getType()==1){
                iv_right.setImageDrawable(drawable_right);
                adapter.setType(0);
                adapter.notifyDataSetChanged();
            }else {
                iv_right.setImageDrawable(delete_finish);
                adapter.setType(1);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
