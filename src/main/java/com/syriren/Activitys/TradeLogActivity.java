/*
 * Shows the log of one waybill as an eight-step vertical time line. onCreate reads the offer id
 * from the launching intent, binds every view and caches colors and drawables in initViews, then
 * initDatas requests the log detail from the server. The response handler parses the JSON into a
 * TradeLogEntity, fills the route and cargo header, and writes the first three steps every time.
 * It then uses the waybill status to color connectors, swap node icons and fill the later steps up
 * to the current one. getResources is overridden so every resource lookup here resolves against a
 * default configuration.
 */
package com.syriren.Activitys;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syriren.R;
import com.syriren.entity.TradeLogEntity;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.Tool;

import org.json.JSONObject;

/**
 * 运单日志
 */

public class
TradeLogActivity extends BaseActivity {
    /**
     * Header views for the route start, destination and cargo summary, filled only when the
     * response carries a cargo source.
     */
    TextView mTextViewStartPlace;
    TextView mTextViewDestinationPlace;
    TextView mTextViewCargoProperty;


    /**
     * Time labels for steps one to eight of the time line; each shows the createTime of the
     * matching log entry.
     */
    private TextView tv_time, tv_time2, tv_time3, tv_time4, tv_time5, tv_time6, tv_time7, tv_time8;
    /**
     * Description views per step; from step three on each step has a first and a second line, and
     * second lines are shown only when the status gives them content.
     */
    private TextView tv_desc, tv_desc2, tv_desc3_1, tv_desc3_2, tv_desc4_1, tv_desc4_2,
            tv_desc5_1, tv_desc5_2, tv_desc6_1, tv_desc6_2, tv_desc7_1, tv_desc7_2, tv_desc8_1, tv_desc8_2;
    /**
     * One row per step. Child 1 of each row is cast to ImageView and holds the node icon, while
     * children 0 and 2 only get a background color, acting as the connector above and below that
     * node.
     */
    private LinearLayout layout_time_line, layout_time_line2, layout_time_line3, layout_time_line4,
            layout_time_line5, layout_time_line6, layout_time_line7, layout_time_line8;


    /**
     * Colors resolved once in initViews so the response handler can apply them without further
     * resource lookups.
     */
    private int color_blue, color_text_gray, color_text_orange, color_text_red;
    /**
     * Node icons: drawable_blue_circle marks a finished step, drawable_current_circle marks the
     * step the waybill is on now.
     */
    private Drawable drawable_blue_circle, drawable_current_circle;
    /**
     * Step images for iv_progress; the handler swaps in progress2, progress3 or progress4 as the
     * status advances.
     */
    private Drawable progress1, progress2, progress3, progress4;


    ImageView iv_progress;


    /**
     * Offer id taken from the intent extra "transOfferID" and sent back under the same key as the
     * request parameter.
     */
    private String id;


    /**
     * Parsed response, kept as a field so it outlives the callback; it stays null until a response
     * arrives.
     */
    private TradeLogEntity tradeLogEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or every findViewById there returns null.
        setContentView(R.layout.activity_trade_log);
        // If the extra is absent, id is null and is still put into the request parameters.
        id = getIntent().getStringExtra("transOfferID");
        // initViews runs before initDatas so every view field and cached color is assigned before
        // the response handler uses them.
        initViews();
        initDatas();
    }

    private void initDatas() {
        // Only transOfferID is sent; the server answers with the whole log, including the cargo
        // source, the agreement and the ordered list of log entries.
        NetParamas paramas = new NetParamas();
        paramas.put("transOfferID", id);
        mNetUtil.get("/transOrder/waybillLog/detail", paramas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject responseObj) {
                // The whole response object is mapped onto TradeLogEntity by Gson, so the JSON
                // field names must match the entity's fields.
                tradeLogEntity = new Gson().fromJson(responseObj.toString(), TradeLogEntity.class);
                if (tradeLogEntity != null) {
                    if (tradeLogEntity.getCargoSource() != null) {
                        mTextViewStartPlace.setText(Tool.formatAddress(tradeLogEntity.getCargoSource().getAreaFromName()));
                        mTextViewDestinationPlace.setText(Tool.formatAddress(tradeLogEntity.getCargoSource().getAreaToName()));
                        Tool.setCargoAndCarrequestData(mTextViewCargoProperty, tradeLogEntity.getCargoSource().getCargoName(), tradeLogEntity.getCargoSource().getCargoWeight(),
                                tradeLogEntity.getCargoSource().getCargoVolume(), tradeLogEntity.getCargoSource().getTruckTypeName(), tradeLogEntity.getCargoSource().getTruckLengthName(), 0);
                    }

                    // A null cargo source falls to the else branch, as does freight type "Fix".
                    // For any other type the offer text joins the first entry's amount with the
                    // unit name, so an amount of 120 and a unit name "U" give "120U".
                    if (tradeLogEntity.getCargoSource() != null && !TextUtils.equals(tradeLogEntity.getCargoSource().getCargoFreightType(), "Fix")) {
                        tv_desc.setText(getString(R.string.text_driver_offer, tradeLogEntity.getList().get(0).getOpAmount() + tradeLogEntity.getCargoSource().getCargoFreightUnitName()));
                    } else {
                        tv_desc.setText(getString(R.string.text_driver_apply));
                    }
                    // The list must hold at least three entries, since indices 0, 1 and 2 are read
                    // whatever the status. Replacing the space puts a value like "date time" on
                    // two lines, date above time.
                    tv_time.setText((tradeLogEntity.getList().get(0).getCreateTime()).replace(" ", "\n"));

                    // tv_desc2 keeps its layout text when there is no agreement. With charge way
                    // "ByPractice" it shows the agreed prepay fee; otherwise it shows the second
                    // entry's amount, turned into text by adding "".
                    if (tradeLogEntity.getTransAgreement() != null) {

                        if (TextUtils.equals(tradeLogEntity.getTransAgreement().getCodChargeWay(), "ByPractice")) {
                            tv_desc2.setText(getString(R.string.text_shipper_agree_infact, tradeLogEntity.getTransAgreement().getPrepayFee()));
                        } else {
                            tv_desc2.setText(getString(R.string.text_shipper_agree, tradeLogEntity.getList().get(1).getOpAmount() + ""));
                        }
                    }
                    tv_time2.setText((tradeLogEntity.getList().get(1).getCreateTime()).replace(" ", "\n"));
                    tv_desc3_2.setText(getString(R.string.text_cooperation));
                    tv_time3.setText((tradeLogEntity.getList().get(2).getCreateTime()).replace(" ", "\n"));

                    // Advance the time line according to the waybill status
                    switch (tradeLogEntity.getTransStatus()) {
                        case "Waybill_CanceledByCarrier":
                        case "Waybill_CanceledByOwner":
                            // Both cancel statuses finish step three and make step four the
                            // current node, with its description in red; a cancel reads list index
                            // 3, so four entries are needed.
                            layout_time_line3.getChildAt(2).setBackgroundColor(color_blue);
                            layout_time_line4.getChildAt(0).setBackgroundColor(color_blue);
                            ((ImageView) layout_time_line3.getChildAt(1)).setImageDrawable(drawable_blue_circle);
                            ((ImageView) layout_time_line4.getChildAt(1)).setImageDrawable(drawable_current_circle);
                            tv_time4.setText((tradeLogEntity.getList().get(3).getCreateTime()).replace(" ", "\n"));
                            tv_time4.setTextColor(color_blue);
                            tv_desc4_1.setTextColor(color_text_red);
                            if (TextUtils.equals(tradeLogEntity.getTransStatus(), "Waybill_CanceledByCarrier")) {
                                // A missing agreement is treated like a zero bond fee.
                                if (tradeLogEntity.getTransAgreement() == null || tradeLogEntity.getTransAgreement().getBondFee() == 0) {
                                    tv_desc4_1.setText("司机取消运单");
                                } else {
                                    tv_desc4_1.setText(getString(R.string.text_driver_cancel, tradeLogEntity.getTransAgreement().getBondFee()));
                                }
                            } else if (tradeLogEntity.getTransAgreement() != null) {
                                tv_desc4_1.setText(getString(R.string.text_shipper_cancel, tradeLogEntity.getTransAgreement().getBondFee()));
                            }
                            break;
                        case "Waybill_Loaded":
                        case "Waybill_LoadConfirmed":
                        case "Waybill_Signed":
                        case "Waybill_SignConfirmed":
                            // The four later statuses share one case, and the ifs below are
                            // cumulative: each later status also runs every earlier block.
                            // Waybill_Loaded only reaches step four, LoadConfirmed reaches step
                            // six, Signed reaches step seven and SignConfirmed reaches step eight.
                            layout_time_line3.getChildAt(2).setBackgroundColor(color_blue);
                            layout_time_line4.getChildAt(0).setBackgroundColor(color_blue);
                            ((ImageView) layout_time_line4.getChildAt(1)).setImageDrawable(drawable_current_circle);
                            tv_time4.setText((tradeLogEntity.getList().get(3).getCreateTime()).replace(" ", "\n"));
                            tv_time4.setTextColor(color_blue);
                            tv_desc4_1.setTextColor(color_text_gray);
                            tv_desc4_1.setText("司机开始装车,等待货主确认完成");
                            tv_desc4_2.setTextColor(color_text_gray);
                            // Step four's second line shows where the driver was, taken from the
                            // posAddress of list index 3.
                            tv_desc4_2.setText(getString(R.string.text_driver_location, tradeLogEntity.getList().get(3).getPosAddress()));
                            tv_desc4_2.setVisibility(View.VISIBLE);
                            if (TextUtils.equals(tradeLogEntity.getTransStatus(), "Waybill_LoadConfirmed")
                                    || TextUtils.equals(tradeLogEntity.getTransStatus(), "Waybill_Signed")
                                    || TextUtils.equals(tradeLogEntity.getTransStatus(), "Waybill_SignConfirmed")) {
                                // progress2 is replaced by progress3 a few lines later in this
                                // same block, so a load-confirmed waybill ends up showing
                                // progress3.
                                iv_progress.setImageDrawable(progress2);
                                ((ImageView) layout_time_line4.getChildAt(1)).setImageDrawable(drawable_blue_circle);
                                ((ImageView) layout_time_line5.getChildAt(1)).setImageDrawable(drawable_blue_circle);
                                layout_time_line4.getChildAt(2).setBackgroundColor(color_blue);
                                layout_time_line5.getChildAt(0).setBackgroundColor(color_blue);
                                tv_time5.setText((tradeLogEntity.getList().get(4).getCreateTime()).replace(" ", "\n"));
                                tv_time5.setTextColor(color_blue);
                                tv_desc5_1.setTextColor(color_text_gray);
                                tv_desc5_1.setText("货主确认装车");
                                // The payment line under step five is written only when the
                                // agreement exists and isPayOnline is exactly "Y"; otherwise
                                // tv_desc5_2 keeps its layout visibility.
                                if (tradeLogEntity.getTransAgreement() != null && TextUtils.equals(tradeLogEntity.getTransAgreement().getIsPayOnline(), "Y")) {
                                    if (TextUtils.equals(tradeLogEntity.getTransAgreement().getCodChargeWay(), "ByPractice")) {
                                        // Font tags around the amounts are turned into colored
                                        // spans by Html.fromHtml further down, so the amounts show
                                        // in that color inside gray text.
                                        StringBuilder load = new StringBuilder("货主确认装车<font color='#FFAA1F'>" + tradeLogEntity.getTransAgreement().getActualLoadAmount() + "</font>");
                                        // The freight unit name is tested for four characters in
                                        // turn, and only the first one it contains is appended; a
                                        // unit name holding none of them adds no unit after the
                                        // load amount.
                                        if (tradeLogEntity.getCargoSource().getCargoFreightUnitName().contains("吨")) {
                                            load.append("吨");
                                        } else if (tradeLogEntity.getCargoSource().getCargoFreightUnitName().contains("方")) {
                                            load.append("方");
                                        } else if (tradeLogEntity.getCargoSource().getCargoFreightUnitName().contains("件")) {
                                            load.append("件");
                                        } else if (tradeLogEntity.getCargoSource().getCargoFreightUnitName().contains("车")) {
                                            load.append("车");
                                        }
                                        load.append("到付款" + "<font color='#FFAA1F'>" + tradeLogEntity.getTransAgreement().getCodFee() + "</font>" + "元,平台支付司机预付款" + "<font color='#FFAA1F'>" + tradeLogEntity.getTransAgreement().getPrepayFee() + "</font>" + "元,开始运输");
                                        tv_desc5_2.setText(Html.fromHtml(load.toString()));
                                    } else {
                                        tv_desc5_2.setText(Html.fromHtml("支付司机预付款" + "<font color='#FFAA1F'>" + tradeLogEntity.getTransAgreement().getPrepayFee() + "</font>" + "元,开始运输"));
                                    }
                                    tv_desc5_2.setTextColor(color_text_gray);
                                    tv_desc5_2.setVisibility(View.VISIBLE);
                                }
                                iv_progress.setImageDrawable(progress3);
                                ((ImageView) layout_time_line5.getChildAt(1)).setImageDrawable(drawable_blue_circle);
                                layout_time_line5.getChildAt(2).setBackgroundColor(color_blue);
                                layout_time_line6.getChildAt(0).setBackgroundColor(color_blue);
                                ((ImageView) layout_time_line6.getChildAt(1)).setImageDrawable(drawable_current_circle);
                                // Step six reuses list index 4, the same entry as step five, so
                                // its time equals the load confirmation time.
                                tv_time6.setText((tradeLogEntity.getList().get(4).getCreateTime()).replace(" ", "\n"));
                                tv_time6.setTextColor(color_blue);
                                tv_desc6_1.setTextColor(color_text_gray);
                                tv_desc6_1.setText("运输中");
                                tv_desc6_2.setTextColor(color_blue);
                                // The guard keeps the speed division away from a zero consumeTime;
                                // with 300 for milage and 5 for consumeTime the line reads 5
                                // hours, 300 km and 60 km/h. When consumeTime is 0 the line stays
                                // hidden.
                                if (tradeLogEntity.getList().get(4).getConsumeTime() != 0) {
                                    tv_desc6_2.setText(Html.fromHtml("运输已用时" + "<font color='#1A8DF8'>" + tradeLogEntity.getList().get(4).getConsumeTime() + "</font>" + "小时,行驶" + "<font color='#1A8DF8'>" + tradeLogEntity.getList().get(4).getMilage() + "</font>" + "公里,<font color='#1A8DF8'>" + tradeLogEntity.getList().get(4).getMilage() / tradeLogEntity.getList().get(4).getConsumeTime() + "</font>公里/小时"));
                                    tv_desc6_2.setVisibility(View.VISIBLE);
                                }
                            }
                            if (TextUtils.equals(tradeLogEntity.getTransStatus(), "Waybill_Signed")
                                    || TextUtils.equals(tradeLogEntity.getTransStatus(), "Waybill_SignConfirmed")) {
                                ((ImageView) layout_time_line6.getChildAt(1)).setImageDrawable(drawable_blue_circle);
                                layout_time_line6.getChildAt(2).setBackgroundColor(color_blue);
                                layout_time_line7.getChildAt(0).setBackgroundColor(color_blue);
                                ((ImageView) layout_time_line7.getChildAt(1)).setImageDrawable(drawable_current_circle);
                                // Signed statuses need at least six log entries, since step seven
                                // reads list index 5 for its time and the driver's arrival
                                // address.
                                tv_time7.setText((tradeLogEntity.getList().get(5).getCreateTime()).replace(" ", "\n"));
                                tv_time7.setTextColor(color_blue);
                                tv_desc7_1.setTextColor(color_text_gray);
                                tv_desc7_1.setText(getString(R.string.text_driver_arrival));
                                tv_desc7_2.setTextColor(color_text_gray);
                                tv_desc7_2.setText(getString(R.string.text_driver_location, tradeLogEntity.getList().get(5).getPosAddress()));
                                tv_desc7_2.setVisibility(View.VISIBLE);
                            }
                            if (TextUtils.equals(tradeLogEntity.getTransStatus(), "Waybill_SignConfirmed")) {
                                ((ImageView) layout_time_line7.getChildAt(1)).setImageDrawable(drawable_blue_circle);
                                layout_time_line7.getChildAt(2).setBackgroundColor(color_blue);
                                layout_time_line8.getChildAt(0).setBackgroundColor(color_blue);
                                ((ImageView) layout_time_line8.getChildAt(1)).setImageDrawable(drawable_current_circle);
                                // Only SignConfirmed reads list index 6, so that status needs
                                // seven entries.
                                tv_time8.setText((tradeLogEntity.getList().get(6).getCreateTime()).replace(" ", "\n"));
                                tv_time8.setTextColor(color_blue);
                                tv_desc8_1.setTextColor(color_text_gray);
                                tv_desc8_1.setText("货主确认签收");
                                // The final-payment line uses the agreement's codFee and, as with
                                // step five, appears only for an online-paid agreement.
                                if (tradeLogEntity.getTransAgreement() != null && TextUtils.equals(tradeLogEntity.getTransAgreement().getIsPayOnline(), "Y")) {
                                    tv_desc8_2.setTextColor(color_text_gray);
                                    tv_desc8_2.setText(Html.fromHtml("支付司机尾款" + "<font color='#FFAA1F'>" + tradeLogEntity.getTransAgreement().getCodFee() + "</font>" + "元,运输完成"));
                                    tv_desc8_2.setVisibility(View.VISIBLE);
                                }
                                // progress4 is the last step image; it overrides progress3, set
                                // earlier in this same case.
                                iv_progress.setImageDrawable(progress4);
                            }
                            break;
                    }
                }
            }
        });

    }


    /**
     * Binds the title bar, caches colors and drawables, and looks up every view the response
     * handler writes to. The view ids come from activity_trade_log, so any id missing there leaves
     * its field null.
     */
    private void initViews() {
        ((Button) findViewById(R.id.title_title)).setText("运单日志");
        // The left title button acts as back and closes this screen through onBackPressed.
        findViewById(R.id.title_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each getResources call here goes through the override below, so these values resolve
        // under the default configuration.
        color_blue = getResources().getColor(R.color.main_blue_66cccc);
        color_text_gray = getResources().getColor(R.color.gray_878787);
        color_text_orange = getResources().getColor(R.color.yellow_FFAA1F);
        color_text_red = getResources().getColor(R.color.red_f24949);
        drawable_blue_circle = getResources().getDrawable(R.drawable.ydrzlv);
        drawable_current_circle = getResources().getDrawable(R.drawable.ydrzda);

        progress1 = getResources().getDrawable(R.drawable.dchzzt);
        progress2 = getResources().getDrawable(R.drawable.qrzczt);
        progress3 = getResources().getDrawable(R.drawable.yszzt);
        progress4 = getResources().getDrawable(R.drawable.qrddzt);

        // iv_progress shows the step image from the layout until the response handler swaps one
        // in.
        iv_progress = (ImageView) findViewById(R.id.iv_progress);

        mTextViewStartPlace = (TextView) findViewById(R.id.activity_cargo_source_detail_layout_start_place);
        mTextViewDestinationPlace = (TextView) findViewById(R.id.activity_cargo_source_detail_layout_destination_place);
        mTextViewCargoProperty = (TextView) findViewById(R.id.activity_cargo_source_detail_layout_cargo_property);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_time2 = (TextView) findViewById(R.id.tv_time2);
        tv_time3 = (TextView) findViewById(R.id.tv_time3);
        tv_time4 = (TextView) findViewById(R.id.tv_time4);
        tv_time5 = (TextView) findViewById(R.id.tv_time5);
        tv_time6 = (TextView) findViewById(R.id.tv_time6);
        tv_time7 = (TextView) findViewById(R.id.tv_time7);
        tv_time8 = (TextView) findViewById(R.id.tv_time8);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_desc2 = (TextView) findViewById(R.id.tv_desc2);
        tv_desc3_1 = (TextView) findViewById(R.id.tv_desc3_1);
        tv_desc3_2 = (TextView) findViewById(R.id.tv_desc3_2);
        tv_desc4_1 = (TextView) findViewById(R.id.tv_desc4_1);
        tv_desc4_2 = (TextView) findViewById(R.id.tv_desc4_2);
        tv_desc5_1 = (TextView) findViewById(R.id.tv_desc5_1);
        tv_desc5_2 = (TextView) findViewById(R.id.tv_desc5_2);
        tv_desc6_1 = (TextView) findViewById(R.id.tv_desc6_1);
        tv_desc6_2 = (TextView) findViewById(R.id.tv_desc6_2);
        tv_desc7_1 = (TextView) findViewById(R.id.tv_desc7_1);
        tv_desc7_2 = (TextView) findViewById(R.id.tv_desc7_2);
        tv_desc8_1 = (TextView) findViewById(R.id.tv_desc8_1);
        tv_desc8_2 = (TextView) findViewById(R.id.tv_desc8_2);

        layout_time_line = (LinearLayout) findViewById(R.id.layout_time_line);
        layout_time_line2 = (LinearLayout) findViewById(R.id.layout_time_line2);
        layout_time_line3 = (LinearLayout) findViewById(R.id.layout_time_line3);
        layout_time_line4 = (LinearLayout) findViewById(R.id.layout_time_line4);
        layout_time_line5 = (LinearLayout) findViewById(R.id.layout_time_line5);
        layout_time_line6 = (LinearLayout) findViewById(R.id.layout_time_line6);
        layout_time_line7 = (LinearLayout) findViewById(R.id.layout_time_line7);
        layout_time_line8 = (LinearLayout) findViewById(R.id.layout_time_line8);
    }

    @Override
    public Resources getResources() {
        // Every call resets the shared Resources to a default Configuration before returning it,
        // for example a font scale of 1. Text and resource lookups on this screen therefore ignore
        // device settings that a default configuration clears.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());

        return res;
    }

}
