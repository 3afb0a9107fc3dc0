/*
 * Shows a transport agreement for one driver's offer and sends the shipper's terms back to the
 * server. onCreate reads the offer id and trade data from the Intent, then initData fetches the
 * agreement and fills the screen; its callback also stores the response and the preset load and
 * unload address ids. Address picks from onActivityResult replace those ids, and the radio
 * listener plus the shared text watcher keep the total freight label current. The confirm button
 * runs submitProtocol, which validates and may ask for confirmation, then sendAgreement posts the
 * terms, sets RESULT_OK and finishes.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.entity.AddressEntity;
import com.enterprise.entity.AgreementEntity;
import com.enterprise.entity.TradeDetailEntity;
import com.enterprise.views.SwitchView;
import com.google.gson.Gson;
import com.syriren.utils.GlideCircleTransform;
import com.syriren.utils.HideSoftInputHelperTool;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.RealNameAuthenUtil;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;

import org.json.JSONObject;

/**
 * 运输协议
 */
public class TransAgreementActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Payment mode group; onCheckedChanged calls changeState on each switch, and sendAgreement
     * reads the checked id to choose between the online fee fields and the offline confirmed fee.
     */
    @BindView(R.id.rg_price_type)
    RadioGroup rg_price_type;                       //支付方式（线上/线下）

    /**
     * COD group; only when rb_cod_agreement is checked are the four fee fields summed into
     * tv_total_sum, and the checked id also decides the codChargeWay value sent.
     */
    @BindView(R.id.rg_cod_type)
    RadioGroup rg_cod_type;                         //是否代收货款信息

    /**
     * This row and the other layout_online_* rows are shown by changeState only for online payment
     * and hidden for offline.
     */
    @BindView(R.id.layout_online_oilcard_fee)
    View layout_online_oilcard_fee;

    @BindView(R.id.layout_online_prepay_fee)
    View layout_online_prepay_fee;

    @BindView(R.id.layout_online_cod_type)
    View layout_online_cod_type;

    @BindView(R.id.layout_online_receipt_fee)
    View layout_online_receipt_fee;

    @BindView(R.id.layout_online_feesum)
    View layout_online_feesum;

    /**
     * This row and the other layout_offline_* rows are the reverse of the online rows: changeState
     * shows them only for offline payment.
     */
    @BindView(R.id.layout_offline_price)
    View layout_offline_price;

    @BindView(R.id.layout_offline_loaded)
    View layout_offline_loaded;

    @BindView(R.id.layout_offline_estimate_fee)
    View layout_offline_estimate_fee;

    @BindView(R.id.layout_online_driver_offerInfos)
    View layout_online_driver_offerInfos;

    @BindView(R.id.layout_offline_feesum)
    View layout_offline_feesum;

    /**
     * Agreed COD amount row; visible only when payment is online and the agreement COD option is
     * checked, as changeState and the COD radio cases enforce.
     */
    @BindView(R.id.layout_cod)
    View layout_cod;

    /**
     * Each of the four fee fields shares the watcher tw; an empty field counts as 0, and any other
     * text is read with Long.parseLong, so it must be a whole number.
     */
    @BindView(R.id.et_oilcard_sum)
    EditText et_oilcard_sum;                       //预付款-油卡金额

    @BindView(R.id.et_prepay_sum)
    EditText et_prepay_sum;                        //预付款-现金金额

    @BindView(R.id.et_receipt_fee)
    EditText et_receipt_fee;                       //回单付

    @BindView(R.id.et_cod_sum)
    EditText et_cod_sum;                            //约定货款金额

    /**
     * Holds "N元" when summed locally, "未确认" for actual COD, or the server's feeSum; submitProtocol
     * strips 元 and compares this text with tv_estimate_feesum.
     */
    @BindView(R.id.tv_total_sum)
    TextView tv_total_sum;                          //运费总金额

    @BindView(R.id.iv_avator)
    ImageView iv_avator;                            //头像

    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;                        //姓名

    @BindView(R.id.tv_truck_infos)
    TextView tv_truck_infos;                        //车牌号/车长/车型

    @BindView(R.id.item_waybill_list_layout_start_place)
    TextView start;                                 //起始地

    @BindView(R.id.item_waybill_list_layout_destination_place)
    TextView destination;                           //目的地

    @BindView(R.id.item_waybill_list_layout_cargo_property)
    TextView truckInfos;                            //货物信息说明

    @BindView(R.id.tv_load_time)
    TextView cargoInfos;                            //货物及车辆要求

    @BindView(R.id.tv_cargo_freight_type)
    TextView tv_cargo_freight_type;

    @BindView(R.id.tv_price)
    TextView tv_price;                              //报价

    @BindView(R.id.tv_cargo_spec)
    TextView tv_cargo_spec;                         //货物规格

    /**
     * Written by initData as the computed estimate followed by 元; it is the reference value
     * submitProtocol checks the total against.
     */
    @BindView(R.id.tv_estimate_feesum)
    TextView tv_estimate_feesum;                    //约定信息中，预估运费总计

    @BindView(R.id.tv_estimate_fee)
    TextView tv_estimate_fee;                       //线下线上预估运费

    @BindView(R.id.tv_load_contact_info)
    TextView tv_load_contact_info;                  //装车联系人信息

    @BindView(R.id.tv_load_address)
    TextView tv_load_address;                       //装车站地址

    @BindView(R.id.tv_arrival_contact_info)
    TextView tv_arrival_contact_info;               //卸货地址联系人信息

    @BindView(R.id.tv_arrival_address)
    TextView tv_arrival_address;                    //卸货地

    @BindView(R.id.tv_driver_offer)
    TextView tv_driver_offer_price;                 //司机报价

    @BindView(R.id.tv_invoice)
    TextView tv_invoice;                            //回单要求

    /**
     * Passed to RealNameAuthenUtil together with the current user's wallet id, real name and ID
     * card number.
     */
    @BindView(R.id.layout_realname)
    View layout_realname;                           //是否实名认证

    @BindView(R.id.tv_consignment)
    TextView tv_consignment;                        //运单

    @BindView(R.id.layout_bond)
    View layout_bond;                              //保证金根布局

    /**
     * The open state decides whether sendAgreement sends the entered bond with flag Y or sends
     * bond 0 with flag N.
     */
    @BindView(R.id.sv_bond)
    SwitchView sv_bond;                            //保证金开关

    @BindView(R.id.et_bond_sum)
    EditText et_bond_sum;                          //保证金数量

    @BindDrawable(R.mipmap.dp)
    Drawable dp;

    /**
     * Prefilled with the estimated sum; its text is sent as FeeAffirm for offline payment and must
     * be at most 5 characters.
     */
    @BindView(R.id.et_total_fee)
    EditText et_total_fee;                          //确认运费

    @BindView(R.id.tv_require_load)
    TextView tv_require_load;                       //货物规格

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Read from the "id" extra and sent as transOfferID in both the load request and the send
     * request.
     */
    private String transOfferId;                    //运输竞价单信息id

    /**
     * Request codes tell onActivityResult whether the picked address becomes the load address or
     * the unload address.
     */
    private final int REQUEST_LOAD_ADDRESS = 111;   //装车地址
    private final int REQUEST_ARRIVAL_ADDRESS = 222;//卸货地址

    /**
     * Both ids must be non-empty before submitProtocol lets the agreement be sent; initData
     * presets them from the response and onActivityResult overwrites them.
     */
    private String shipperAddressID;                //装车地址id
    private String consigneeAddressID;              //卸货地址id

    /**
     * Read from the "data" extra; initData uses it only for the cargo source id and member id
     * request parameters.
     */
    private TradeDetailEntity mTradeDetailEntity;   //数据
    /**
     * Null until the initData response is parsed; the click handler checks it before reading the
     * driver's member id or certify status.
     */
    private AgreementEntity mAgreementEntity;       //网络返回数据

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, and the bound view fields are used a
        // few statements later, so the views must be inflated by then.
        setContentView(R.layout.activity_trans_agreement);
        super.onCreate(savedInstanceState);
        setTitle("运输协议");
        initBack();
        findViewById(R.id.iv_right_arrow).setVisibility(View.GONE);

        // Both extras are required: initData dereferences mTradeDetailEntity at once.
        transOfferId = getIntent().getStringExtra("id");
        mTradeDetailEntity = (TradeDetailEntity) getIntent().getSerializableExtra("data");
        tv_cargo_freight_type.setVisibility(View.GONE);
        truckInfos.setVisibility(View.GONE);
        // Starts the request; the screen fields are filled only when its response callback runs.
        initData();

        RealNameAuthenUtil.getRealNameAuthenState(layout_realname, this, MyApplication.personInfoEntity.getWalletID(),
                MyApplication.personInfoEntity.getRealName(), MyApplication.personInfoEntity.getIDCardNum());

        // One listener serves both radio groups, since onCheckedChanged switches on the checked
        // button id alone.
        rg_price_type.setOnCheckedChangeListener(this);
        rg_cod_type.setOnCheckedChangeListener(this);
        // If the response arrives after these watchers are attached, the text set in its callback
        // triggers tw as well.
        et_oilcard_sum.addTextChangedListener(tw);
        et_prepay_sum.addTextChangedListener(tw);
        et_cod_sum.addTextChangedListener(tw);
        et_receipt_fee.addTextChangedListener(tw);
    }

    /**
     * 获取运输协议基础信息
     */
    private void initData() {
        // Query parameters for the agreement lookup; the numeric member id is converted to a
        // string before being added.
        NetParamas netParamas = new NetParamas();
        netParamas.put("transOfferID", transOfferId);
        netParamas.put("cargoSourceID", mTradeDetailEntity.getCargoSource().getCargoSourceID());
        netParamas.put("memID", String.valueOf(mTradeDetailEntity.getMember().getMemID()));
        mNetUtil.get("/transOrder/agreement/transInfo", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // The whole JSON response is mapped onto AgreementEntity; each section below is
                // filled only if its part of the response is non-null.
                mAgreementEntity = new Gson().fromJson(result.toString(), AgreementEntity.class);
                if (mAgreementEntity != null) {
                    //运输信息
                    if (mAgreementEntity.getCargoSource() != null) {
                        start.setText(Tool.formatAddress(mAgreementEntity.getCargoSource().getAreaFromName()));
                        destination.setText(Tool.formatAddress(mAgreementEntity.getCargoSource().getAreaToName()));
                        // Passes cargo name, weight, volume, count, truck type and truck length
                        // names to the shared formatter that writes into cargoInfos.
                        Tool.setCargoAndCarrequestData(cargoInfos, mAgreementEntity.getCargoSource().getCargoName(),
                                mAgreementEntity.getCargoSource().getCargoWeight(), mAgreementEntity.getCargoSource().getCargoVolume(),
                                mAgreementEntity.getCargoSource().getCargoNum(), mAgreementEntity.getCargoSource().getTruckTypeName(),
                                mAgreementEntity.getCargoSource().getTruckLengthName(), 0);
                    }
                    //司机信息
                    if (mAgreementEntity.getMember() != null) {
                        tv_driver_name.setText(mAgreementEntity.getMember().getRealName());
                        // A certified driver ("Y") gets the bound drawable to the right of the
                        // name; setCompoundDrawables uses the drawable's existing bounds, so they
                        // are set to its minimum size first.
                        if (TextUtils.equals(mAgreementEntity.getMember().getCertifyStatus(), "Y")) {
                            dp.setBounds(0, 0, dp.getMinimumWidth(), dp.getMinimumHeight());
                            tv_driver_name.setCompoundDrawables(null, null, dp, null);
                        }
                        //头像
                        Glide.with(TransAgreementActivity.this)
                                .load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + mAgreementEntity.getMember().getHeadPicture()))
                                .transform(new GlideCircleTransform(TransAgreementActivity.this))
                                .error(R.mipmap.dtmrtx)
                                .into(iv_avator);
                    }
                    //车辆认证信息
                    if (mAgreementEntity.getTruck() != null) {
                        // Builds the truck line as plate, length and type joined by slashes, for
                        // example "P/9.6/T" for plate P, length 9.6 and type T.
                        StringBuilder sb = new StringBuilder();
                        sb.append(mAgreementEntity.getTruck().getPlateNo()).append("/")
                                .append(mAgreementEntity.getTruck().getLength()).append("/")
                                .append(mAgreementEntity.getTruck().getType());
                        tv_truck_infos.setText(sb.toString());
                    }
                    //装车地址信息
                    if (mAgreementEntity.getShipperAddress() != null) {
                        //装车地址
                        tv_load_contact_info.setText(mAgreementEntity.getShipperAddress().getRealName() + " " + mAgreementEntity.getShipperAddress().getMobile());
                        // Load address text is the positioned address and the detail address
                        // joined by a comma.
                        tv_load_address.setText(mAgreementEntity.getShipperAddress().getPosAddress() + "," + mAgreementEntity.getShipperAddress().getDetailAddress());
                        tv_load_address.setVisibility(View.VISIBLE);
                        // Presetting the id lets the user submit without picking a load address
                        // again.
                        shipperAddressID = mAgreementEntity.getShipperAddress().getFrequentAddress_ID();
                    }
                    //卸货地址信息
                    if (mAgreementEntity.getConsigneeAddress() != null) {
                        //收货地址
                        tv_arrival_contact_info.setText(mAgreementEntity.getConsigneeAddress().getRealName() + " " + mAgreementEntity.getConsigneeAddress().getMobile());
                        // Same layout as the load address: positioned address, comma, detail
                        // address.
                        tv_arrival_address.setText(mAgreementEntity.getConsigneeAddress().getPosAddress() + "," + mAgreementEntity.getConsigneeAddress().getDetailAddress());
                        tv_arrival_address.setVisibility(View.VISIBLE);
                        consigneeAddressID = mAgreementEntity.getConsigneeAddress().getFrequentAddress_ID();
                    }

                    // The estimate needs both the offer and the cargo source; the unit text picks
                    // which cargo quantity multiplies the offer price.
                    if (mAgreementEntity.getTransOffer() != null) {
                        //司机报价
                        com.enterprise.utils.Tool.setPriceWithUnit(tv_price, mAgreementEntity.getTransOffer().getOfferPriceUnit(), mAgreementEntity.getTransOffer().getOfferPrice());
                        com.enterprise.utils.Tool.setPriceWithUnit(tv_driver_offer_price, mAgreementEntity.getTransOffer().getOfferPriceUnit(), mAgreementEntity.getTransOffer().getOfferPrice());
                        //预估报价
                        long sum = 0;
                        // Units are tested in order 吨, 方, 件, 车, so the first match wins; a unit
                        // with none of them leaves sum at 0 and shows "0元".
                        if (mAgreementEntity.getTransOffer().getOfferPriceUnit().contains("吨")) {
                            tv_cargo_spec.setText(mAgreementEntity.getCargoSource().getCargoWeight() + "吨");
                            tv_require_load.setText(mAgreementEntity.getCargoSource().getCargoWeight() + "吨");
                            // Both strings must parse as whole numbers; for example an offer of
                            // 200 per 吨 and a weight of 30 give sum 6000, shown as "6000元".
                            sum = Long.parseLong(mAgreementEntity.getTransOffer().getOfferPrice()) * Long.parseLong(mAgreementEntity.getCargoSource().getCargoWeight());
                        } else if (mAgreementEntity.getTransOffer().getOfferPriceUnit().contains("方")) {
                            tv_cargo_spec.setText(mAgreementEntity.getCargoSource().getCargoVolume() + "方");
                            tv_require_load.setText(mAgreementEntity.getCargoSource().getCargoVolume() + "方");
                            sum = Long.parseLong(mAgreementEntity.getTransOffer().getOfferPrice()) * Long.parseLong(mAgreementEntity.getCargoSource().getCargoVolume());
                        } else if (mAgreementEntity.getTransOffer().getOfferPriceUnit().contains("件")) {
                            tv_cargo_spec.setText(mAgreementEntity.getCargoSource().getCargoNum() + "件");
                            tv_require_load.setText(mAgreementEntity.getCargoSource().getCargoNum() + "件");
                            sum = Long.parseLong(mAgreementEntity.getTransOffer().getOfferPrice()) * Long.parseLong(mAgreementEntity.getCargoSource().getCargoNum());
                        } else if (mAgreementEntity.getTransOffer().getOfferPriceUnit().contains("车")) {
                            // A per-truck price counts as one truck, so the estimate equals the
                            // offer price itself.
                            tv_cargo_spec.setText("1车");
                            tv_require_load.setText("1车");
                            sum = Long.parseLong(mAgreementEntity.getTransOffer().getOfferPrice());
                        }
                        tv_estimate_fee.setText(sum + "元");
                        tv_estimate_feesum.setText(sum + "元");

                        // The length filter is added after the text is set, so it limits later
                        // edits to 5 digits; sendAgreement still rejects a value longer than 5
                        // characters.
                        et_total_fee.setText(String.valueOf(sum));
                        et_total_fee.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                    }

                    //运输协议信息
                    if (mAgreementEntity.getTransAgreement() != null) {
                        // Setting these prefilled amounts fires tw, which recomputes the total if
                        // the agreement COD option is already checked.
                        et_oilcard_sum.setText(mAgreementEntity.getTransAgreement().getPrepayOilCardFee());     //油卡预付款
                        et_prepay_sum.setText(mAgreementEntity.getTransAgreement().getPrepayFee());             //现金预付款

                        //是否约定货到付款
                        if (TextUtils.equals(mAgreementEntity.getTransAgreement().getCodChargeWay(), "ByPractice")) {
                            rg_cod_type.check(R.id.rb_cod_infact);
                            layout_cod.setVisibility(View.GONE);
                        } else {
                            rg_cod_type.check(R.id.rb_cod_agreement);
                            // Only agreement-mode COD carries a COD amount; for ByPractice the
                            // amount row is hidden and left empty.
                            et_cod_sum.setText(mAgreementEntity.getTransAgreement().getCodFee());
                        }
                        tv_total_sum.setText(mAgreementEntity.getTransAgreement().getFeeSum());                 //总运费
                        //回单要求
                        tv_invoice.setSelected(TextUtils.equals(mAgreementEntity.getTransAgreement().getReturnInvoiceFlag(), "Y"));
                        tv_consignment.setSelected(TextUtils.equals(mAgreementEntity.getTransAgreement().getReturnWaybillFlag(), "Y"));

                        //保证金信息
                        sv_bond.setOpened(TextUtils.equals(mAgreementEntity.getTransAgreement().getBondCarrierFlag(), "Y"));
                        et_bond_sum.setText(mAgreementEntity.getTransAgreement().getBondFee());
                    }
                }
            }
        });
    }

    /**
     * One handler for confirm, back, both address pickers, the two receipt labels, the driver
     * certificate arrow and the bond switch.
     */
    @OnClick({R.id.bt_ensure, R.id.layout_load_address, R.id.bt_left, R.id.layout_arrival_address, R.id.tv_consignment, R.id.tv_invoice, R.id.iv_driver_right_arrow, R.id.sv_bond})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.bt_ensure:
                submitProtocol();
                break;
            case R.id.layout_load_address://装车地址
                // The result comes back through onActivityResult with REQUEST_LOAD_ADDRESS.
                startActivityForResult(new Intent(this, AddressManagerActivity.class), REQUEST_LOAD_ADDRESS);
                break;
            case R.id.bt_left:
                finish();
                break;
            case R.id.layout_arrival_address:
                startActivityForResult(new Intent(this, AddressManagerActivity.class), REQUEST_ARRIVAL_ADDRESS);
                break;
            case R.id.tv_consignment://运单
            case R.id.tv_invoice://发票
                // Flips the label's selected state; tv_consignment and tv_invoice share this
                // toggle, and each is read on its own at send time.
                if (!v.isSelected()) v.setSelected(true);
                else v.setSelected(false);
                break;
            case R.id.iv_driver_right_arrow:
                Intent seeLicenseIntent = new Intent(this, SeeDriverCertificateActivity.class);
                // Before the response arrives the certificate screen opens with no id extra.
                if (mAgreementEntity != null) {
                    seeLicenseIntent.putExtra("id", mAgreementEntity.getMember().getMemID());
                }
                startActivity(seeLicenseIntent);
                break;
            case R.id.sv_bond:
                // The bond can be switched only for a certified driver; before the response
                // arrives the check is skipped and the switch toggles freely.
                if (mAgreementEntity != null && !TextUtils.equals(mAgreementEntity.getMember().getCertifyStatus(), "Y")) {
                    ToastUtil.showShort("司机未认证，不能选择保证金");
                    break;
                }
                // Opening the bond moves focus to the amount and shows the keyboard; closing it
                // clears focus and hides the keyboard for that field's window.
                sv_bond.setOpened(!sv_bond.isOpened());
                if (sv_bond.isOpened()) {
                    et_bond_sum.setFocusable(true);
                    et_bond_sum.setFocusableInTouchMode(true);
                    et_bond_sum.requestFocus();
                    HideSoftInputHelperTool.showSoftInput(this);
                } else {
                    et_bond_sum.clearFocus();
                    HideSoftInputHelperTool.hideSoftInput(this, et_bond_sum.getWindowToken());
                }
                // The bond amount row follows the switch state after the toggle.
                layout_bond.setVisibility(sv_bond.isOpened() ? View.VISIBLE : View.GONE);
                break;
        }
    }


    /**
     * 选择地址后返回地址信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or a missing Intent leave the current address untouched.
        if (resultCode == RESULT_OK && data != null) {
            // The picker returns the chosen address under the "data" key; its id replaces the one
            // preset from the server response.
            AddressEntity addressEntity = (AddressEntity) data.getSerializableExtra("data");
            if (requestCode == REQUEST_LOAD_ADDRESS) {     //装车地址
                shipperAddressID = addressEntity.getFrequentAddressID();
                tv_load_contact_info.setText(addressEntity.getRealName() + " " + addressEntity.getMobile());
                tv_load_address.setText(addressEntity.getPosAddress() + "," + addressEntity.getDetailAddress());
                tv_load_address.setVisibility(View.VISIBLE);

            } else if (requestCode == REQUEST_ARRIVAL_ADDRESS) {  //卸货地址
                consigneeAddressID = addressEntity.getFrequentAddressID();
                tv_arrival_contact_info.setText(addressEntity.getRealName() + " " + addressEntity.getMobile());
                tv_arrival_address.setText(addressEntity.getPosAddress() + "," + addressEntity.getDetailAddress());
                tv_arrival_address.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both groups' buttons are handled here by id, so the cases cover payment mode and COD
        // type together.
        switch (checkedId) {
            case R.id.rb_pay_offline:
                changeState(false);
                break;
            case R.id.rb_pay_online:
                // rg_price_type already reports the new online id here, so changeState takes its
                // online path.
                changeState(true);
                rg_price_type.check(R.id.rb_pay_online);
                break;
            case R.id.rb_cod_infact:
                // Actual COD has no fixed amount, so the total is shown as not confirmed instead
                // of a sum.
                layout_cod.setVisibility(View.GONE);
                tv_total_sum.setText("未确认");
                break;
            // Recomputes the total at once when switching to agreement COD; tw keeps it current
            // after later edits.
            case R.id.rb_cod_agreement:
                layout_cod.setVisibility(View.VISIBLE);
                long oircard_fee = 0;                   //油卡预付款
                long prepay_fee = 0;                    //现金预付款
                long cod_fee = 0;                       //到付货款
                long receipt_fee = 0;                   //回单费用
                String oilcard = et_oilcard_sum.getText().toString().trim();
                if (!TextUtils.isEmpty(oilcard)) {
                    oircard_fee = Long.parseLong(oilcard);
                }
                String prepay = et_prepay_sum.getText().toString().trim();
                if (!TextUtils.isEmpty(prepay)) {
                    prepay_fee = Long.parseLong(prepay);
                }

                String cod = et_cod_sum.getText().toString().trim();
                if (!TextUtils.isEmpty(cod)) {
                    cod_fee = Long.parseLong(cod);
                }
                String receipt = et_receipt_fee.getText().toString().trim();
                if (!TextUtils.isEmpty(receipt)) {
                    receipt_fee = Long.parseLong(receipt);
                }
                // Empty fields count as 0; for example 500 oil card, 1000 cash, empty COD and 200
                // receipt show "1700元".
                tv_total_sum.setText((oircard_fee + prepay_fee + cod_fee + receipt_fee) + "元");
                break;
        }
    }

    /**
     * 填写信息更新总运费
     */
    private TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // In actual COD mode the total stays "未確認" (not confirmed) and edits do not change it.
            if (rg_cod_type.getCheckedRadioButtonId() == R.id.rb_cod_agreement) {
                long oircard_fee = 0;                   //油卡预付款
                long prepay_fee = 0;                    //现金预付款
                long cod_fee = 0;                       //到付货款
                long receipt_fee = 0;                   //回单费用
                String oilcard = et_oilcard_sum.getText().toString().trim();
                if (!TextUtils.isEmpty(oilcard)) {
                    oircard_fee = Long.parseLong(oilcard);
                }
                String prepay = et_prepay_sum.getText().toString().trim();
                if (!TextUtils.isEmpty(prepay)) {
                    prepay_fee = Long.parseLong(prepay);
                }

                String cod = et_cod_sum.getText().toString().trim();
                if (!TextUtils.isEmpty(cod)) {
                    cod_fee = Long.parseLong(cod);
                }
                String receipt = et_receipt_fee.getText().toString().trim();
                if (!TextUtils.isEmpty(receipt)) {
                    receipt_fee = Long.parseLong(receipt);
                }
                // Same sum as the agreement case in onCheckedChanged, so both paths give the same
                // result for the same inputs.
                tv_total_sum.setText((oircard_fee + prepay_fee + cod_fee + receipt_fee) + "元");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Toggles the offline group and the online group to opposite visibility, then settles the COD
     * amount row from both radio groups.
     */
    private void changeState(boolean isOnline) {
        //线上支付显示线上预付款，否则显示线下预估款
        layout_offline_price.setVisibility(isOnline ? View.GONE : View.VISIBLE);
        layout_offline_loaded.setVisibility(isOnline ? View.GONE : View.VISIBLE);
        layout_offline_estimate_fee.setVisibility(isOnline ? View.GONE : View.VISIBLE);
        layout_offline_feesum.setVisibility(isOnline ? View.GONE : View.VISIBLE);
        //线上支付显示线上费用项
        layout_online_oilcard_fee.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        layout_online_prepay_fee.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        layout_online_cod_type.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        layout_online_receipt_fee.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        layout_online_feesum.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        layout_online_driver_offerInfos.setVisibility(isOnline ? View.VISIBLE : View.GONE);

        // This first setting is overridden by the block below, which leaves the COD row visible
        // only for online payment with the agreement COD option.
        layout_cod.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        //线下支付不显示到付金额；线上支付时协议到付显示，实际到付隐藏
        if (rg_price_type.getCheckedRadioButtonId() == R.id.rb_pay_offline) {
            layout_cod.setVisibility(View.GONE);
        } else if (rg_cod_type.getCheckedRadioButtonId() == R.id.rb_cod_agreement) {
            layout_cod.setVisibility(View.VISIBLE);
        } else {
            layout_cod.setVisibility(View.GONE);
        }
    }

    /**
     * 提交
     */
    private void submitProtocol() {
        // Checks run in order: load address, unload address, receipt requirement, then the total
        // against the estimate; the first failure shows a toast and stops.
        if (TextUtils.isEmpty(shipperAddressID)) {
            ToastUtil.showShort("请选择装车地址");
            return;
        }
        if (TextUtils.isEmpty(consigneeAddressID)) {
            ToastUtil.showShort("请选择收货地址");
            return;
        }
        // A non-empty receipt fee requires at least one of the invoice or waybill labels to be
        // selected.
        if (!(et_receipt_fee.getText().toString().trim()).equals("")) {
            if (!tv_invoice.isSelected() && !tv_consignment.isSelected()) {
                ToastUtil.showShort("请选择回单要求");
                return;
            }
        }
        //协议到付需确认信息
        if (rg_cod_type.getCheckedRadioButtonId() == R.id.rb_cod_agreement) {
            //约定运费与预估运费不一致时提示
            String feesum = tv_estimate_feesum.getText().toString().replace("元", "");
            String totalSum = tv_total_sum.getText().toString().replace("元", "");
            if (!feesum.equals(totalSum)) {
                showNoticeDialog("预估运费与总运费不符，是否发送协议？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendAgreement();
                    }
                });
                return;
            }
        }
        // Reached when the amounts match or actual COD is checked; sendAgreement still runs its
        // own field checks.
        sendAgreement();
    }

    /**
     * 发送运输协议
     */
    private void sendAgreement() {
        // Builds the send request; any failed check below shows a toast and returns before
        // posting.
        NetParamas netParamas = new NetParamas();

        netParamas.put("transOfferID", transOfferId);
        netParamas.put("shipperAreaID", shipperAddressID);
        netParamas.put("consigneeAreaID", consigneeAddressID);

        // Online payment needs the oil card or the cash prepayment filled, and sends both plus the
        // receipt fee as entered, even when empty.
        if (rg_price_type.getCheckedRadioButtonId() == R.id.rb_pay_online) {
            netParamas.put("isPayOnline", "Y");
            if (TextUtils.isEmpty(et_oilcard_sum.getText().toString().trim()) && TextUtils.isEmpty(et_prepay_sum.getText().toString().trim())) {
                ToastUtil.showShort("请填写预付运费");
                return;
            }
            netParamas.put("prepayOilCardFee", et_oilcard_sum.getText().toString().trim());//油卡预付款
            netParamas.put("prepayFee", et_prepay_sum.getText().toString().trim());//现金付款
            netParamas.put("porFee", et_receipt_fee.getText().toString().trim());//回单费

            // An agreed COD needs an amount; for actual COD the COD field is sent as it is and the
            // charge way is ByPractice.
            if (rg_cod_type.getCheckedRadioButtonId() == R.id.rb_cod_agreement) {
                if (TextUtils.isEmpty(et_cod_sum.getText().toString().trim())) {
                    ToastUtil.showShort("请填写到付运费");
                    return;
                }
            }

            netParamas.put("codFee", et_cod_sum.getText().toString().trim());      //货款费用
            netParamas.put("codChargeWay", rg_cod_type.getCheckedRadioButtonId() == R.id.rb_cod_infact ? "ByPractice" : "ByAppointment");
        } else {
            // Offline payment sends only the confirmed fee, which must be non-empty and at most 5
            // characters, so at most 99999.
            if (TextUtils.isEmpty(et_total_fee.getText().toString().trim())) {
                ToastUtil.showShort("请填写确认运费");
                return;
            }
            if (et_total_fee.getText().toString().trim().length() > 5) {
                ToastUtil.showShort("确认运费最大金额99999元");
                return;
            }
            netParamas.put("isPayOnline", "N");
            netParamas.put("FeeAffirm", et_total_fee.getText().toString().trim());
        }

        //是否需要保证金
        if (sv_bond.isOpened()) {
            if (TextUtils.isEmpty(et_bond_sum.getText().toString().trim())) {
                ToastUtil.showShort("请填写保证金金额");
                return;
            } else {
                // The minimum comes from the system config; if that value does not parse as an
                // integer the exception is caught and the minimum check is skipped.
                try {
                    int minBondFee = Integer.parseInt(MyApplication.sysConfigEntity.getCaution_Money_MiniMum());
                    if (Long.parseLong(et_bond_sum.getText().toString().trim()) < minBondFee) {
                        ToastUtil.showShort("保证金最低要求" + minBondFee + "元");
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Besides the minimum, the bond must not exceed 1000; an amount that is not a
                // whole number fails in parseLong.
                if (Long.parseLong(et_bond_sum.getText().toString().trim()) > 1000) {
                    ToastUtil.showShort("保证金最多输入1000元整数");
                    return;
                }
            }
            netParamas.put("bondFee", et_bond_sum.getText().toString().trim());
            netParamas.put("BondCarrierFlag", "Y");
        } else {
            // With the switch closed the bond is sent as 0 with flag N, whatever is typed in the
            // field.
            netParamas.put("bondFee", "0");
            netParamas.put("BondCarrierFlag", "N");
        }

        // Selected labels become "Y", others "N".
        netParamas.put("returnInvoiceFlag", tv_invoice.isSelected() ? "Y" : "N");// 回单要求（发票）
        netParamas.put("returnWaybillFlag", tv_consignment.isSelected() ? "Y" : "N");// 是否返回运单

        // Posts with a progress message; on a response the caller receives RESULT_OK and this
        // screen closes.
        mNetUtil.post("/transOrder/agreement/send", netParamas, TransAgreementActivity.this, "正在提交", new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

}
