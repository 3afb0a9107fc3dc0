/*
 * Asks the server for a wallet's real-name verification status and shows or hides a prompt view to
 * match. On any status other than "Success" the view is shown, and its tv_realname_authen child
 * opens RealNameAuthenActivity with the given name, ID number and wallet id.
 */
package com.syriren.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.syriren.Activitys.RealNameAuthenActivity;
import com.syriren.R;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.Net.NetUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RealNameAuthenUtil {

    /**
     * 获取实名认证状态
     */
    public static void getRealNameAuthenState(final View v, final Context context, final String walletId, final String name, final String idcardNum) {
        NetParamas netParamas = new NetParamas();
        netParamas.put("walletID", walletId);
        NetUtil.getInstance(context).get("/pay/account/identityVerification/get", netParamas, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                try {
                    // getString throws when the field is missing, so the catch below leaves the
                    // view as it was.
                    String realNameStatus = result.getString("realNameStatus");

                    if (TextUtils.equals(realNameStatus, "Success")) {//实名验证成功
                        // v may be null, in which case the request still runs but nothing on
                        // screen changes.
                        if (v != null) {
                            v.setVisibility(View.GONE);
                        }

                    } else if (v != null) {//未认证或者未通过
                        v.setVisibility(View.VISIBLE);
                        // The listener is set again on each unverified response, replacing the
                        // previous one, so it carries this call's values.
                        v.findViewById(R.id.tv_realname_authen).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, RealNameAuthenActivity.class);
                                intent.putExtra("name", name);
                                intent.putExtra("idcardNum", idcardNum);
                                intent.putExtra("walletId", walletId);
                                context.startActivity(intent);
                            }
                        });
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

}
