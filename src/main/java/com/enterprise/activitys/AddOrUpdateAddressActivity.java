/*
 * Form screen for creating or editing a saved contact address. The intent's "type" extra selects
 * edit mode (1), where the existing record is fetched by id and loaded into the fields; any other
 * value gives add mode. The area comes either from a city picker dialog or from reverse-geocoding
 * a location picked in CompanyLocActivity. Both paths write into the shared addressEntity,
 * creating it when still null. saveAddress validates the form, posts to the add or modify endpoint
 * and finishes with RESULT_OK.
 */
package com.enterprise.activitys;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.enterprise.R;
import com.enterprise.activitys.Authens.CompanyLocActivity;
import com.enterprise.entity.AddressEntity;
import com.enterprise.entity.ReverseGeoEntity;
import com.enterprise.entity.SearchResultEntity;
import com.enterprise.views.CityPiker;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.syriren.entity.city.BaseCityEntity;
import com.syriren.utils.MyLogger;
import com.syriren.utils.Net.NetCallBack;
import com.syriren.utils.Net.NetParamas;
import com.syriren.utils.ToastUtil;
import com.syriren.utils.Tool;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class AddOrUpdateAddressActivity extends BaseActivity {

    @BindView(R.id.et_contact_name)                        EditText et_contact_name;
    @BindView(R.id.et_contact_mobile)                      EditText et_contact_mobile;
    @BindView(R.id.et_detail_address)                      EditText et_detail_address;
    @BindView(R.id.et_tag)                                 EditText et_tag;
    @BindView(R.id.tv_area)                                TextView tv_area;
    @BindView(R.id.tv_loc_address)                         TextView tv_loc_address;

    /**
     * Request code for the location picker, matched again in onActivityResult.
     */
    private int REQUEST_LOC = 111;
    /**
     * Built on the first showCityPiker call and reused on later calls.
     */
    private Dialog dialog_city_piker;
    /**
     * Last element of the list returned by the picker; passed to the location screen as the "area"
     * extra, and may still be null there.
     */
    private BaseCityEntity mAreaCity;
    private CityPiker cityPiker;
    /**
     * Carries area id, coordinates and position address between the picker, the location result
     * and saveAddress. Null until edit data loads, an area is picked or a location returns.
     */
    private AddressEntity addressEntity;
    /**
     * 1 means edit; any other value shows the add title. Only 2 attaches the saved record to the
     * returned intent.
     */
    private int type;
    /**
     * Id of the address being edited; read only when type is 1.
     */
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_update_address);
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type",0);
        setTitle(type == 1 ? "修改地址" : "新增地址");

        initBack();
        // Only edit mode fetches existing data, so add mode opens with an empty form.
        if(type == 1){
            id = getIntent().getStringExtra("id");
            initData();
        }
    }

    private void initData() {
        NetParamas netParamas = new NetParamas();
        netParamas.put("frequentAddressID", id);

        mNetUtil.get("/mem/commonAddress/detail", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                // The whole response is mapped onto AddressEntity. Each field is set only when its
                // value is non-empty, so blank server values leave the layout's text; area and
                // position go through Tool.formatAddress first.
                addressEntity = new Gson().fromJson(result.toString(), AddressEntity.class);
                if(addressEntity != null){
                    if(!TextUtils.isEmpty(addressEntity.getRealName())){
                        et_contact_name.setText(addressEntity.getRealName());
                    }
                    if(!TextUtils.isEmpty(addressEntity.getMobile())){
                        et_contact_mobile.setText(addressEntity.getMobile());
                    }
                    if(!TextUtils.isEmpty(addressEntity.getAreaName())){
                        tv_area.setText(Tool.formatAddress(addressEntity.getAreaName()));
                    }
                    if(!TextUtils.isEmpty(addressEntity.getPosAddress())){
                        tv_loc_address.setText(Tool.formatAddress(addressEntity.getPosAddress()));
                    }
                    if(!TextUtils.isEmpty(addressEntity.getDetailAddress())){
                        et_detail_address.setText(addressEntity.getDetailAddress());
                    }
                    if(!TextUtils.isEmpty(addressEntity.getAliasName())){
                        et_tag.setText(addressEntity.getAliasName());
                    }
                }
            }
        });
    }

    /**
     * One handler serves three views, dispatched by view id.
     */
    @OnClick({R.id.save_address,R.id.layout_loc,R.id.layout_area})
    void onclick(View view){
        switch (view.getId()){
            case R.id.save_address:
                saveAddress();
                break;
            case R.id.layout_loc:
                Intent intent = new Intent(this, CompanyLocActivity.class);
                intent.putExtra("type",1);
                intent.putExtra("area",mAreaCity);
                startActivityForResult(intent,REQUEST_LOC);
                break;
            case R.id.layout_area:
                showCityPiker();
                break;
        }
    }

    private void showCityPiker() {
        // The dialog is inflated once; later calls reuse it, but the picker is re-initialised and
        // its options and listener are set again on every show.
        if (dialog_city_piker == null) {
            dialog_city_piker = new Dialog(this, R.style.dialogstyle);
            View layout_city_piker = LayoutInflater.from(this).inflate(R.layout.dialog_city_piker, null);
            cityPiker = (CityPiker) layout_city_piker.findViewById(R.id.city_piker);
            initDialog(layout_city_piker, dialog_city_piker, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cityPiker.init();
        cityPiker.setShowHistory(false);
        cityPiker.setWholeProvince(false);
        cityPiker.setCountryWide(false);
        cityPiker.setOnCitySelectedListner(new CityPiker.onCitySelectedListner() {
            @Override
            public void onCitySelected(List<BaseCityEntity> baseCityEntity) {
                // Keeps the last element of the selected list. Commas are stripped from its full
                // name for display, so "A,B,C" shows as "ABC". Only the area id is stored on the
                // entity, not the name.
                mAreaCity = baseCityEntity.get(baseCityEntity.size() - 1);
                tv_area.setText(mAreaCity.getFullName().replaceAll(",",""));
                if(addressEntity == null){
                    addressEntity = new AddressEntity();
                }
                addressEntity.setAreaID(mAreaCity.getAreaID());
                dialog_city_piker.dismiss();
            }
        });
        Tool.setEdittextDialogWindow(dialog_city_piker);
        dialog_city_piker.show();
        backgroundAlpha(0.7F);
    }

    /**
     * Checks run in order; the first failure shows a toast and returns without sending anything.
     */
    private void saveAddress() {
        String contact_name = et_contact_name.getText().toString().trim();
        if(TextUtils.isEmpty(contact_name)){
            ToastUtil.showShort("请填写联系人姓名");
            return;
        }
        String contact_moblie = et_contact_mobile.getText().toString().trim();
        if(TextUtils.isEmpty(contact_moblie)){
            ToastUtil.showShort("请填写联系人电话");
            return;
        }
        // Only the length is checked: exactly 11 characters after trimming.
        if(contact_moblie.length() != 11){
            ToastUtil.showShort("联系电话输入有误");
            return;
        }
        // Area and location are validated from the displayed text, not from addressEntity.
        String area = tv_area.getText().toString().trim();
        if(TextUtils.isEmpty(area)){
            ToastUtil.showShort("请选择所在区域");
            return;
        }
        String loc = tv_loc_address.getText().toString().trim();
        if(TextUtils.isEmpty(loc)){
            ToastUtil.showShort("请选择定位地址");
            return;
        }
        // Form values are copied into addressEntity so that the record returned in add mode
        // matches what was sent.
        addressEntity.setRealName(contact_name);
        addressEntity.setMobile(contact_moblie);
        String detailAddress = et_detail_address.getText().toString().trim();
        addressEntity.setDetailAddress(detailAddress);
        String tag = et_tag.getText().toString().trim();
        addressEntity.setAliasName(tag);
        NetParamas netParamas = new NetParamas();
        netParamas.put("realName",contact_name);
        netParamas.put("mobile",contact_moblie);
        // areaID, lat and lng come from the entity, filled by the loaded detail, the city picker
        // or the reverse-geocode result.
        netParamas.put("areaID",addressEntity.getAreaID());
        netParamas.put("lat",addressEntity.getLat());
        netParamas.put("lng",addressEntity.getLng());
        netParamas.put("posAddress",loc);
        // Optional fields are sent only when non-empty.
        if(!TextUtils.isEmpty(detailAddress)){
            netParamas.put("detailAddress",detailAddress);
        }
        if(!TextUtils.isEmpty(tag)){
            netParamas.put("aliasName",tag);
        }
        // Edit mode adds the record id; the same type value also chooses the modify or add path
        // below.
        if(type == 1){
            netParamas.put("frequentAddressID",id);
        }

        // Both callbacks set RESULT_OK and finish. onResponse takes the new id from the JSON field
        // frequentAddressID, while onOperationSuccess uses data.toString().
        mNetUtil.post(type == 1 ? "/mem/commonAddress/modify" : "/mem/commonAddress/add", netParamas, this, new NetCallBack() {
            @Override
            public void onResponse(JSONObject result) {
                Intent intent = new Intent();
                // Only type 2 attaches the record, so in edit mode the caller receives an empty
                // intent.
                if(type == 2){
                    addressEntity.setFrequentAddressID(result.optString("frequentAddressID"));
                    intent.putExtra("data",addressEntity);
                }
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onOperationSuccess(Object data) {
                super.onOperationSuccess(data);
                Intent intent = new Intent();
                if(type == 2){
                    addressEntity.setFrequentAddressID(data.toString());
                    intent.putExtra("data",addressEntity);
                }
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results, other request codes and a missing intent.
        if(requestCode == REQUEST_LOC && resultCode == RESULT_OK && data != null){
            SearchResultEntity searchResultEntity = data.getParcelableExtra("data");
            if(searchResultEntity != null){
                // The picked name becomes the location text and its address replaces whatever was
                // typed in the detail field.
                tv_loc_address.setText(searchResultEntity.name);
                et_detail_address.setText(searchResultEntity.address);
                if(addressEntity == null){
                    addressEntity = new AddressEntity();
                }
                // Coordinates are stored as strings, e.g. latitude 31.2 becomes "31.2".
                addressEntity.setLat(String.valueOf(searchResultEntity.loc.latitude));
                addressEntity.setLng(String.valueOf(searchResultEntity.loc.longitude));
                addressEntity.setPosAddress(searchResultEntity.name);

                // Reverse-geocode the picked location to fill in the area
                OkHttpClient client = new OkHttpClient();
                // Formatted as "latitude,longitude", e.g. "31.2,121.4", and inserted into the
                // R.string.url_reverse_latlng template.
                String latlng = searchResultEntity.loc.latitude + "," + searchResultEntity.loc.longitude;
                Request request = new Request.Builder().get().url(getString(R.string.url_reverse_latlng,latlng)).build();
                // enqueue runs the request asynchronously and calls back off the main thread, so
                // view updates are posted through runOnUiThread.
                client.newCall(request)
                        .enqueue(new okhttp3.Callback() {
                            // Failures are ignored, leaving the area as it was.
                            @Override
                            public void onFailure(Call call, IOException e) {
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                if(response.isSuccessful()){
                                    // The body is read on the callback thread before switching
                                    // threads; string() consumes and closes it.
                                    final String s = response.body().string();
                                    MyLogger.i(s);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try{
                                                // The response is JSONP; take the JSON between the parentheses
                                                JsonReader jsonReader = new JsonReader(new StringReader(s.substring(s.indexOf("(")+1,s.lastIndexOf(")"))));
                                                jsonReader.setLenient(true);
                                                ReverseGeoEntity reverseGeoEntity = new Gson().fromJson(jsonReader,ReverseGeoEntity.class);
                                                // Status 0 counts as success. Province, city and
                                                // district are joined with no separator, e.g.
                                                // "P"+"C"+"D" gives "PCD", and replace both the area
                                                // text and name. The adcode becomes the area id.
                                                if(reverseGeoEntity != null && reverseGeoEntity.getStatus() == 0){
                                                    StringBuilder builder = new StringBuilder();
                                                    builder.append(reverseGeoEntity.getResult().getAddressComponent().getProvince())
                                                            .append(reverseGeoEntity.getResult().getAddressComponent().getCity())
                                                            .append(reverseGeoEntity.getResult().getAddressComponent().getDistrict());

                                                    tv_area.setText(builder.toString());
                                                    addressEntity.setAreaName(builder.toString());
                                                    addressEntity.setAreaID(reverseGeoEntity.getResult().getAddressComponent().getAdcode());
                                                }
                                            }catch(Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                } else {
                                    // Unsuccessful responses are closed unread, and the area stays
                                    // unchanged.
                                    response.close();
                                }
                            }
                        });
            }
        }
    }
}
