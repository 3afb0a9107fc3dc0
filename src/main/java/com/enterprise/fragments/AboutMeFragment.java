/*
 * Builds the member's "mine" page. It shows a grid of menu entries whose labels and icons depend
 * on the role, and paints profile, certification and payment-order data fetched from the server
 * into ButterKnife-bound views. onCreate picks the parallel items/images arrays, and onViewCreated
 * attaches the grid adapter and paints the cached MyApplication.personInfoEntity. onResume,
 * onHiddenChanged and the "ACTION_UPDATE_AUTHEN_STATE" broadcast then refetch that data. The
 * network callbacks overwrite the shared MyApplication.personInfoEntity, save parts of it through
 * SpUtil and refresh the views. Grid clicks are routed by label text, so the two arrays must stay
 * aligned index by index.
 */
package com.enterprise.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.activitys.AddressManagerActivity;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.activitys.ChangeRoleActivity;
import com.enterprise.activitys.CompanyManagerActivity;
import com.enterprise.activitys.HomeActivity;
import com.enterprise.activitys.LoginActivity;
import com.enterprise.activitys.Mine.SettingActivity;
import com.enterprise.activitys.MyAuthenActivity;
import com.enterprise.activitys.MyInfoActivty;
import com.enterprise.activitys.MyOrdersActivity;
import com.enterprise.activitys.MyTradesAcitity;
import com.enterprise.activitys.MycarsActivity;
import com.enterprise.entity.AuthenStateEntity;
import com.enterprise.entity.PersonInfoEntity;
import com.enterprise.views.MyGridView;
import com.enterprise.zxing.CaptureActivity;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.Activitys.MessageCenterActivity;
import com.syriren.Activitys.MineWalletActivity;
import com.syriren.Activitys.MyPaymentsActivity;
import com.syriren.Activitys.PassWordActivity;
import com.syriren.config.HttpConfig;
import com.syriren.dbmanager.DaoManager;
import com.syriren.utils.IntentUtil;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.SpUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;
import com.syriren.views.RedTipTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutMeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    @BindView(R.id.gridview)
    MyGridView gridview;
    @BindView(R.id.avator)
    RoundedImageView avator;
    @BindView(R.id.tv_pub_count)
    TextView tv_pub_count;
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_good_rate)
    TextView tv_good_rate;
    @BindView(R.id.title_more)
    ImageView iv_title_right;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.title_title)
    Button title;
    @BindDrawable(R.mipmap.xxmhd)
    Drawable xiaoxi;
    @BindDrawable(R.mipmap.xxdhd)
    Drawable xiaoxiH;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.iv_role_icon)
    ImageView iv_role_icon;
    @BindView(R.id.tv_unPay)
    RedTipTextView tv_unPay;
    @BindView(R.id.tv_paying)
    RedTipTextView tv_paying;
    @BindView(R.id.tv_paid)
    RedTipTextView tv_paid;
    @BindView(R.id.tv_refund)
    RedTipTextView tv_refund;

    /**
     * items and images are parallel arrays: the label at index i goes with the icon at the same
     * index. Both stay empty if onCreate returns early for a missing profile, so the grid then has
     * zero cells.
     */
    private String[] items = new String[0];
    private int[] images = new int[0];
    private MyAdapter myAdapter;
    private static final int SCANNIN_GREQUEST_CODE = 1;
    /**
     * Mirrors the last onHiddenChanged value so that onResume can skip refetching while this
     * fragment is hidden behind another one in the host.
     */
    private boolean isHidden;
    private Dialog photoDialog;
    //requestCode
    public final int REQUEST_ALBUM = 111;
    public final int REQUEST_TAKEPIC = 222;
    public final int REQUEST_CUT = 333;//裁剪的request

    public AboutMeFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered before the login check. That way, every path through onCreate
        // leaves a registration for onDestroy to undo.
        getActivity().registerReceiver(receiver, new IntentFilter("ACTION_UPDATE_AUTHEN_STATE"));

        // Without a cached profile the page cannot render, so the user is sent to login and the
        // host activity is finished. The return leaves items and images empty.
        if (MyApplication.personInfoEntity == null) {
            ToastUtil.showShort("登录信息异常");
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            getActivity().finish();
            return;
        }

        //角色2时有公司管理
        if (((BaseActivity) getActivity()).isRole2()) {
            images = new int[]{R.mipmap.wdydtb, R.mipmap.wdqb, R.mipmap.gsgltb, R.mipmap.wdrz, R.mipmap.wdcd, R.mipmap.dzgltb,
                    R.mipmap.jsbg, R.mipmap.sz};
            items = new String[]{"我的运单", "我的钱包", "公司管理", "我的认证", "我的车队", "地址管理", "角色变更", "设置"};
        } else {
            images = new int[]{R.mipmap.wdydtb, R.mipmap.wdqb, R.mipmap.wdrz, R.mipmap.wdcd, R.mipmap.dzgltb, R.mipmap.jsbg, R.mipmap.sz};
            items = new String[]{"我的交易", "我的钱包", "我的认证", "我的车队", "地址管理", "角色变更", "设置"};
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding fills the @BindView and @BindDrawable fields from this view. It must run before
        // onViewCreated touches title, iv_title_right or gridview.
        View v = inflater.inflate(R.layout.fragment_about_me, null);
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only while visible and logged in (non-empty access_token). A hidden fragment
        // gets the same refresh from onHiddenChanged(false) when it reappears.
        if (!isHidden && !TextUtils.isEmpty(MyApplication.access_token)) {
            getPersonInfo();
            getMyAuthenState();
            minePayOrder();
            // The badge state comes from the stored "new_message_count", which defaults to 0 when
            // absent. For example, 3 selects xiaoxiH, while 0 or a missing key selects xiaoxi.
            SpUtil spUtil = new SpUtil(getActivity(), DaoManager.DB_NAME, 0);
            int new_message_count = spUtil.getSPValue("new_message_count", 0);
            if (new_message_count > 0) {
                iv_title_right.setImageDrawable(xiaoxiH);
            } else {
                iv_title_right.setImageDrawable(xiaoxi);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Recorded so that later onResume calls know whether the page is on screen.
        isHidden = hidden;
        // Unlike onResume, this path refreshes on becoming visible without checking access_token.
        if (!hidden) {
            getPersonInfo();
            getMyAuthenState();
            minePayOrder();
            SpUtil spUtil = new SpUtil(getActivity(), DaoManager.DB_NAME, 0);
            int new_message_count = spUtil.getSPValue("new_message_count", 0);
            if (new_message_count > 0) {
                iv_title_right.setImageDrawable(xiaoxiH);
            } else {
                iv_title_right.setImageDrawable(xiaoxi);
            }
        }

    }

    /**
     * Any broadcast with this action refetches certification state first and then the full
     * profile. Both callbacks update the header views independently.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "ACTION_UPDATE_AUTHEN_STATE")) {
                getMyAuthenState();
                getPersonInfo();
            }
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Paints the cached profile right away so the header is filled before the network
        // refreshes arrive.
        title.setText("我的");
        isHidden = false;
        SpUtil spUtil = new SpUtil(getActivity(), DaoManager.DB_NAME, 0);
        int new_message_count = spUtil.getSPValue("new_message_count", 0);
        if (new_message_count > 0) {
            iv_title_right.setImageDrawable(xiaoxiH);
        } else {
            iv_title_right.setImageDrawable(xiaoxi);
        }
        iv_title_right.setVisibility(View.VISIBLE);

        // Both views go to onClick, which switches on the view id.
        view.findViewById(R.id.about_me).setOnClickListener(this);
        view.findViewById(R.id.iv_my_qr).setOnClickListener(this);
        avator.setOnClickListener(this);
        iv_title_right.setOnClickListener(this);

        // The adapter reads the items and images fields directly. Later changes to them show once
        // notifyDataSetChanged is called.
        myAdapter = new MyAdapter();
        gridview.setAdapter(myAdapter);
        gridview.setOnItemClickListener(this);
        if (MyApplication.personInfoEntity != null) {
            // The avatar URL is the configured picture domain joined with the member's
            // head-picture path, passed through Tool.getThumbnailUrl. If loading fails, the
            // default head image is shown.
            Glide.with(getActivity()).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + MyApplication.personInfoEntity.getHeadPicture())).error(R.mipmap.ic_default_head_image).into(avator);
            // Falls back to the mobile number when the real name is empty.
            tv_name.setText(TextUtils.isEmpty(MyApplication.personInfoEntity.getRealName()) ?
                    MyApplication.personInfoEntity.getMobile() : MyApplication.personInfoEntity.getRealName());
            // Each known type string loads its own badge image. Any other value leaves
            // iv_role_icon as it was.
            switch (MyApplication.personInfoEntity.getType()) {
                case "NoTruck":
                    Glide.with(getActivity()).load(R.mipmap.wccyrbq).into(iv_role_icon);
                    break;
                case "3PL":
                    Glide.with(getActivity()).load(R.mipmap.wlqybq).into(iv_role_icon);
                    break;
                case "InfoDept":
                    Glide.with(getActivity()).load(R.mipmap.wlxxbbq).into(iv_role_icon);
                    break;
                case "IndShipper":
                    Glide.with(getActivity()).load(R.mipmap.grjjrbq).into(iv_role_icon);
                    break;
                case "Staff":
                    Glide.with(getActivity()).load(R.mipmap.qyygbq).into(iv_role_icon);
                    break;
            }
        }
    }

    /**
     * Holds the last certification response. MyAuthenActivity receives it as the "data" extra, and
     * it is null until the first response arrives.
     */
    private AuthenStateEntity stateEntity;

    /**
     * Posts to /member/certify with no parameters and maps the JSON into AuthenStateEntity. It
     * swaps the icon of the "我的认证" grid entry and writes the status and type back into the shared
     * profile.
     */
    private void getMyAuthenState() {
        NetParamas netParamas = new NetParamas();
        mNetUtil.post("/member/certify", netParamas, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                stateEntity = new Gson().fromJson(result.toString(), AuthenStateEntity.class);
                if (stateEntity != null) {
                    // Only the exact status "Y" selects wdrz2 and stores "Y". Any other value,
                    // including null, selects wdrz and stores "N". Each loop stops at the first
                    // matching label.
                    if (TextUtils.equals(stateEntity.getCertifyStatus(), "Y")) {
                        for (int i = 0; i < items.length; i++) {
                            if (TextUtils.equals(items[i], "我的认证")) {
                                images[i] = R.mipmap.wdrz2;
                                break;
                            }
                        }
                        // Makes the grid rebind its cells so the icon change becomes visible.
                        myAdapter.notifyDataSetChanged();
                        MyApplication.personInfoEntity.setCertifyStatus("Y");
                    } else {
                        for (int i = 0; i < items.length; i++) {
                            if (TextUtils.equals(items[i], "我的认证")) {
                                images[i] = R.mipmap.wdrz;
                                break;
                            }
                        }
                        myAdapter.notifyDataSetChanged();
                        MyApplication.personInfoEntity.setCertifyStatus("N");
                    }

                    // Uses the same type-to-badge mapping as onViewCreated, so a role change
                    // reported here replaces the badge painted from the cached profile.
                    switch (stateEntity.getType()) {
                        case "NoTruck":
                            Glide.with(getActivity()).load(R.mipmap.wccyrbq).into(iv_role_icon);
                            break;
                        case "3PL":
                            Glide.with(getActivity()).load(R.mipmap.wlqybq).into(iv_role_icon);
                            break;
                        case "InfoDept":
                            Glide.with(getActivity()).load(R.mipmap.wlxxbbq).into(iv_role_icon);
                            break;
                        case "IndShipper":
                            Glide.with(getActivity()).load(R.mipmap.grjjrbq).into(iv_role_icon);
                            break;
                        case "Staff":
                            Glide.with(getActivity()).load(R.mipmap.qyygbq).into(iv_role_icon);
                            break;
                    }

                    MyApplication.personInfoEntity.setType(stateEntity.getType());
                }

            }
        });

    }

    /**
     * All four payment-status tips lead to the same MyPaymentsActivity. No status is passed along.
     */
    @OnClick({R.id.tv_unPay, R.id.tv_paying, R.id.tv_paid, R.id.tv_refund})
    void click(View v) {
        switch (v.getId()) {
            case R.id.tv_unPay:
            case R.id.tv_paying:
            case R.id.tv_paid:
            case R.id.tv_refund:
                startActivity(new Intent(getActivity(), MyPaymentsActivity.class));
                break;

        }
    }

    /**
     * about_me opens the profile screen with the cached entity as the "data" extra. title_more
     * opens the message center.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_me:
                //个人资料
                Intent intent = new Intent(getActivity(), MyInfoActivty.class);
                intent.putExtra("data", MyApplication.personInfoEntity);
                startActivity(intent);
                break;
            case R.id.title_more:
                //消息中心
                startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                break;
        }
    }

    //验证是否可以转换角色
    private void invalidCertify() {
        // Asks the server whether this account may change role. Only retCode "Y" opens
        // ChangeRoleActivity with the current type as "role". Any other code shows a toast, and a
        // missing retCode ends in the caught JSONException with nothing shown.
        mNetUtil.get("/mem/certifyPerson/checkChange", new NetParamas(), getActivity(), new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    if (TextUtils.equals(result.getString("retCode"), "Y")) {
                        Intent intent = new Intent(getActivity(), ChangeRoleActivity.class);
                        intent.putExtra("role", MyApplication.personInfoEntity.getType());
                        startActivity(intent);
                    } else {
                        ToastUtil.showShort("您的账户不能更换角色,请联系客服");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取个人信息
     */
    private void getPersonInfo() {
        // The member id comes from the shared MyApplication.user_id.
        NetParamas netParamas = new NetParamas();
        netParamas.put("memID", MyApplication.user_id);
        mNetUtil.get("/mem/info/detail", netParamas, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                PersonInfoEntity personInfoEntity = new Gson().fromJson(result.toString(), PersonInfoEntity.class);
                if (personInfoEntity != null) {
                    // The fresh entity replaces the cached one wholesale, but walletID is copied
                    // over from the previous cached entity. The wallet id used by the "我的钱包"
                    // branch therefore stays the one held before the refresh.
                    personInfoEntity.setWalletID(MyApplication.personInfoEntity.getWalletID());
                    MyApplication.personInfoEntity = personInfoEntity;
                }
                if (MyApplication.personInfoEntity != null) {
                    // Saves the mobile, the whole profile as JSON, the ID card number and the real
                    // name into shared preferences, overwriting the previous values.
                    SpUtil spUtil = SpUtil.getSpUtil(getActivity());
                    spUtil.putSPValue("user_mobile", MyApplication.personInfoEntity.getMobile());
                    spUtil.putSPValue("user_info", new Gson().toJson(MyApplication.personInfoEntity));
                    spUtil.putSPValue("IdCard", MyApplication.personInfoEntity.getIDCardNum());
                    spUtil.putSPValue("real_name", MyApplication.personInfoEntity.getRealName());


                    // onItemClick reads this flag before opening the wallet: "N" sends the user to
                    // set a payment password first.
                    HttpConfig.isSettingPw = MyApplication.personInfoEntity.getIsSetPayPassword();
                    Glide.with(getActivity()).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + MyApplication.personInfoEntity.getHeadPicture())).error(R.mipmap.ic_default_head_image).into(avator);
                    tv_company_name.setText(TextUtils.isEmpty(MyApplication.personInfoEntity.getCompanyName()) ?
                            "" : MyApplication.personInfoEntity.getCompanyName());

                    tv_name.setText(TextUtils.isEmpty(MyApplication.personInfoEntity.getRealName()) ?
                            MyApplication.personInfoEntity.getMobile() : MyApplication.personInfoEntity.getRealName());

                    // Each count is written only when its field is non-empty. Otherwise the view
                    // keeps its previous text.
                    if (!TextUtils.isEmpty(personInfoEntity.getCargoSourceNum())) {
                        tv_pub_count.setText(getString(R.string.text_count_pubcargo, personInfoEntity.getCargoSourceNum()));
                    }

                    if (!TextUtils.isEmpty(personInfoEntity.getWaybillNum())) {
                        tv_order_count.setText(getString(R.string.text_count_order, personInfoEntity.getWaybillNum()));
                    }

                    // The ratio is suffixed before formatting, so a value of "98" is passed as
                    // "98%" into the format string.
                    if (!TextUtils.isEmpty(personInfoEntity.getGoodRatio())) {
                        tv_good_rate.setText(getString(R.string.text_num_good_rate, personInfoEntity.getGoodRatio() + "%"));
                    }

                }

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Routes on the label at the clicked position. The same branches therefore serve both role
        // layouts, even though their positions differ.
        switch (items[position]) {
            case "设置":
                IntentUtil.gotoActivity(getActivity(), SettingActivity.class);
                break;
            case "我的钱包":
                // Opening the wallet requires isCertify() on the host. If the payment password is
                // unset ("N"), a notice is shown whose button opens PassWordActivity with
                // pass_word_type 1 and the wallet id. Otherwise MineWalletActivity opens directly
                // with the wallet id.
                if (((BaseActivity) getActivity()).isCertify()) {
                    if(HttpConfig.isSettingPw.equals("N")){
                        ((BaseActivity) getActivity()).showNoticeDialog("为了方便您的使用,请先设置支付密码", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("pass_word_type", 1);
                                bundle.putString("walletId", MyApplication.personInfoEntity.getWalletID());
                                IntentUtil.gotoActivity(getActivity(), PassWordActivity.class,bundle);
                            }
                        });
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("walletId", MyApplication.personInfoEntity.getWalletID());
                        IntentUtil.gotoActivity(getActivity(), MineWalletActivity.class,bundle);
                    }
                }
                break;
            case "我的运单":
                Intent intent;
                intent = new Intent(getActivity(), MyTradesAcitity.class);
                startActivity(intent);
                break;
            case "我的交易":
                intent = new Intent(getActivity(), MyOrdersActivity.class);
                startActivity(intent);
                break;
            case "公司管理":
                // Company management is only reachable after isCertify() on the host succeeds.
                // Otherwise the click does nothing here.
                if (((BaseActivity) getActivity()).isCertify()) {
                    intent = new Intent(getActivity(), CompanyManagerActivity.class);
                    startActivity(intent);
                }
                break;
            case "我的认证":
                intent = new Intent(getActivity(), MyAuthenActivity.class);
                // Passes the last fetched certification state. It is null if the /member/certify
                // response has not arrived yet.
                intent.putExtra("data", stateEntity);
                startActivity(intent);
                break;
            case "地址管理":
                if (((BaseActivity) getActivity()).isCertify()) {
                    intent = new Intent(getActivity(), AddressManagerActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            case "我的车队":
                if (((BaseActivity) getActivity()).isCertify()) {
                    startActivity(new Intent(getActivity(), MycarsActivity.class));
                }
                break;
            case "角色变更":
                if (((BaseActivity) getActivity()).isCertify()) {
                    ((HomeActivity) getActivity()).showDialog("是否确定变更角色? 角色变更后您的认证状态将重置.请慎重选择", "是", "否", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            invalidCertify();
                        }
                    }, null);
                }
                break;
            case "扫一扫":
                startActivity(new Intent(getActivity(), CaptureActivity.class));
                break;
        }
    }

    /**
     * Fetches per-status payment-order counts from /pay/order/countStatus and toggles the red tip
     * on each of the four status views.
     */
    private void minePayOrder() {


        NetParamas netParamas = new NetParamas();

        mNetUtil.get("/pay/order/countStatus", netParamas, getActivity(), new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    // getString throws when a key is missing. The catch then skips all four
                    // updates, leaving every tip as it was.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    String unpaidNum = jsonObject.getString("unpaidNum");
                    String payingNum = jsonObject.getString("payingNum");
                    String paidNum = jsonObject.getString("paidNum");
                    String refundNum = jsonObject.getString("refundNum");

                    // 1 shows the red tip, 2 hides it
                    if (!TextUtils.isEmpty(unpaidNum) && !unpaidNum.equals("0")) {
                        tv_unPay.setRedTipVisibility(1);
                    } else {
                        tv_unPay.setRedTipVisibility(2);
                    }

                    if (!TextUtils.isEmpty(payingNum) && !payingNum.equals("0")) {
                        tv_paying.setRedTipVisibility(1);
                    } else {
                        tv_paying.setRedTipVisibility(2);
                    }

                    if (!TextUtils.isEmpty(paidNum) && !paidNum.equals("0")) {
                        tv_paid.setRedTipVisibility(1);
                    } else {
                        tv_paid.setRedTipVisibility(2);
                    }

                    if (!TextUtils.isEmpty(refundNum) && !refundNum.equals("0")) {
                        tv_refund.setRedTipVisibility(1);
                    } else {
                        tv_refund.setRedTipVisibility(2);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The cell count follows items.length. Each getView call inflates a fresh cell, sets its label
     * from items and loads the icon at the same index in images through Glide.
     */
    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int position) {
            return items[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(getActivity(), R.layout.item_about_me, null);
            TextView tv = (TextView) view.findViewById(R.id.tv);

            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            tv.setText(items[position]);
            // images must be at least as long as items. The two arrays are assigned together in
            // onCreate, and getMyAuthenState only replaces values in place.
            Glide.with(getActivity()).load(images[position]).into(iv);
            return view;
        }
    }

}
