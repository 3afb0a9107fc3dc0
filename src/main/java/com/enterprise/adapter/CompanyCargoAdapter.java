/*
 * Binds a company's cargo sources to RecyclerView cards inflated from item_company_cargosource.
 * For each CompanyCargoSourceEntity the bind writes the route, the cargo details (into
 * tv_load_time) and the truck requirements through the Tool helpers. It also fills a publish time,
 * a tag shown for status "Down", a freight text and four counters formatted from string resources.
 * The owner block appears only on cargo whose member ID differs from user_id in
 * com.enterprise.Config.MyApplication, while picture URLs use the domain from
 * com.syriren.MyApplication, a separate class with the same simple name.
 */
package com.enterprise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.enterprise.Config.MyApplication;
import com.enterprise.R;
import com.enterprise.entity.CompanyCargoSourceEntity;
import com.syriren.utils.Tool;

import java.util.List;

/**公司的配载适配器**/
public class CompanyCargoAdapter extends MyAdapter {

	private List<CompanyCargoSourceEntity> mCargoList;
	
	private Context context;

	public CompanyCargoAdapter(List<CompanyCargoSourceEntity> mCargoList,Context context) {
		super();
		this.mCargoList = mCargoList;
		this.context=context;
		
	}

	/**
	 * Looks up every view of one card once, when the card is inflated, so binding only sets
	 * content.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {
		TextView tv_num_arrival;
		TextView tv_num_agree;
		TextView tv_num_load;
		TextView tv_num_offers;
		TextView tv_realName;
		TextView tv_pub_time;
		TextView item_waybill_list_layout_start_place;
		TextView item_waybill_list_layout_destination_place;
		TextView tv_load_time;
		TextView tv_cargo_freight_type;
		TextView item_waybill_list_layout_cargo_property;
		View layout_cargosource_owner;
		ImageView avator;
		ImageView iv_tag;

		public MyViewHolder(View itemView) {
			super(itemView);
			tv_num_arrival = (TextView) itemView.findViewById(R.id.tv_num_arrival);
			tv_num_agree = (TextView) itemView.findViewById(R.id.tv_num_agree);
			tv_num_load = (TextView) itemView.findViewById(R.id.tv_num_load);
			tv_num_offers = (TextView) itemView.findViewById(R.id.tv_num_offers);
			tv_realName = (TextView) itemView.findViewById(R.id.tv_realName);
			tv_pub_time = (TextView) itemView.findViewById(R.id.tv_pub_time);
			item_waybill_list_layout_start_place = (TextView) itemView
					.findViewById(R.id.item_waybill_list_layout_start_place);
			item_waybill_list_layout_destination_place = (TextView) itemView
					.findViewById(R.id.item_waybill_list_layout_destination_place);
			tv_load_time = (TextView) itemView.findViewById(R.id.tv_load_time);
			tv_cargo_freight_type = (TextView) itemView.findViewById(R.id.tv_cargo_freight_type);
			item_waybill_list_layout_cargo_property = (TextView) itemView
					.findViewById(R.id.item_waybill_list_layout_cargo_property);
			layout_cargosource_owner = itemView.findViewById(R.id.layout_cargosource_owner);
			avator = (ImageView) itemView.findViewById(R.id.avator);
			iv_tag = (ImageView) itemView.findViewById(R.id.iv_tag);
		}
	}

	@Override
	public void onViewHolderBinded(final RecyclerView.ViewHolder holder, int position) {
		CompanyCargoSourceEntity	entity = mCargoList.get(position);
		// Both branches set the block's visibility, so a recycled card never keeps the previous
		// owner. TextUtils.equals treats two nulls as equal, which hides the block. Names longer
		// than four characters are cut to four plus "...", so a six-character name shows its first
		// four and then "...".
		if (!TextUtils.equals(MyApplication.user_id, entity.getMemID())) {
			((MyViewHolder) holder).layout_cargosource_owner.setVisibility(View.VISIBLE);
			Glide.with(context).load(Tool.getThumbnailUrl(com.syriren.MyApplication.sysConfigEntity.getPic_Domain() + entity.getHeadPicture())).into(((MyViewHolder) holder).avator);
			((MyViewHolder) holder).tv_realName.setText(entity.getRealName().length()>4? entity.getRealName().substring(0, 4)+"..." : entity.getRealName() );
		} else {
			((MyViewHolder) holder).layout_cargosource_owner.setVisibility(View.GONE);
		}
		((MyViewHolder) holder).item_waybill_list_layout_start_place.setText(Tool.formatAddress(entity.getAreaFromName()));
		((MyViewHolder) holder).item_waybill_list_layout_destination_place.setText(Tool.formatAddress(entity.getAreaToName()));
		// 货物信息
		Tool.setCargoinfo(((MyViewHolder) holder).tv_load_time, entity.getCargoName(), entity.getCargoWeight(),
				entity.getCargoVolume(), entity.getCargoNum() + "");
		// 车辆要求
		com.enterprise.utils.Tool.setCarrequest(((MyViewHolder) holder).item_waybill_list_layout_cargo_property, entity.getTruckTypeName(),
				entity.getTruckLengthName(), entity.getTruckNum(), entity.getSurplusTruckNum(), entity.getLoadingDateStr());
		((MyViewHolder) holder).tv_pub_time.setText(TextUtils.isEmpty(entity.getCreateTimeStr()) ? "" : entity.getCreateTimeStr());
		((MyViewHolder) holder).iv_tag.setVisibility(TextUtils.equals(entity.getStatus(), "Down") ? View.VISIBLE : View.GONE);
		(((MyViewHolder) holder)).tv_cargo_freight_type.setVisibility(View.VISIBLE);
		((MyViewHolder) holder).tv_cargo_freight_type.setText("");
		// The freight view is first made visible and emptied so that a recycled card drops the
		// previous row's text; a non-empty freight label then takes priority over both branches
		// below.
		if (!TextUtils.isEmpty(entity.getFreightTypeLable())) {
			((MyViewHolder) holder).tv_cargo_freight_type.setText(entity.getFreightTypeLable());
		}
		// Fixed freight with no label shows the price's text followed directly by the unit, with
		// no separator.
		if (TextUtils.equals(entity.getCargoFreightType(), "Fix")) {
			if (TextUtils.isEmpty(entity.getFreightTypeLable())) {
				((MyViewHolder) holder).tv_cargo_freight_type
						.setText(entity.getCargoFreightPrice() + entity.getCargoFreightUnit());
			}
		} else {
			// The first keyword found in the unit picks the text, tested in this order. With no
			// match or an empty unit, the text stays empty during this bind.
			if (TextUtils.isEmpty(entity.getFreightTypeLable()) && !TextUtils.isEmpty(entity.getCargoFreightUnit())) {
				if (entity.getCargoFreightUnit().contains("吨")) {
					((MyViewHolder) holder).tv_cargo_freight_type.setText("按吨报价");
				} else if (entity.getCargoFreightUnit().contains("方")) {
					((MyViewHolder) holder).tv_cargo_freight_type.setText("按方报价");
				} else if (entity.getCargoFreightUnit().contains("件")) {
					((MyViewHolder) holder).tv_cargo_freight_type.setText("按件报价");
				} else if (entity.getCargoFreightUnit().contains("车")) {
					((MyViewHolder) holder).tv_cargo_freight_type.setText("按车报价");
				}
			}
		}
		((MyViewHolder) holder).tv_num_offers.setText(context.getString(R.string.text_num_cargo_intention, entity.getOfferNum()));
		((MyViewHolder) holder).tv_num_agree.setText(context.getString(R.string.text_num_cargo_agree, entity.getSentAgreementNum()));
		((MyViewHolder) holder).tv_num_load.setText(context.getString(R.string.text_num_cargo_loading, entity.getLoadedNum()));
		((MyViewHolder) holder).tv_num_arrival.setText(context.getString(R.string.text_num_cargo_arrival, entity.getArrivalsNum()));

	}

	/**
	 * Inflated against the parent but not attached, so the card's layout parameters match the
	 * RecyclerView, which attaches the row itself.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_company_cargosource, parent, false);
		return new MyViewHolder(v);
	}

	@Override
	public int getItemCount() {

		return mCargoList.size();
	}

}
