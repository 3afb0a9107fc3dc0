/*
 * Binds a list of CompanyEntity items to RecyclerView rows showing the company name, a contact
 * line, a formatted area and an avatar. onCreateViewHolder inflates item_company into a
 * MyViewHolder, and onViewHolderBinded, the bind hook overridden from MyAdapter, fills it from the
 * entity at that position. The number held in moblie is shared by every row, so setMoblie should
 * run before rows are bound.
 */
package com.enterprise.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.enterprise.R;
import com.enterprise.entity.CompanyEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.syriren.MyApplication;
import com.syriren.utils.Tool;

import java.util.List;

public class CompanyAdapter extends MyAdapter {

	private List<CompanyEntity> list;
	private Context context;
	/**
	 * One number appended to every row's contact line; StringBuilder appends a null value as the
	 * text "null".
	 */
	private String moblie;

	public String getMoblie() {
		return moblie;
	}

	public void setMoblie(String moblie) {
		this.moblie = moblie;
	}

	public CompanyAdapter(List<CompanyEntity> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_company, parent, false);
		return new MyViewHolder(v);
	}

	@Override
	public void onViewHolderBinded(RecyclerView.ViewHolder holder, int position) {
		CompanyEntity entity = list.get(position);
		((MyViewHolder) holder).tv_company_name.setText(entity.getCompanyName());
		// The real name and a trailing space come first only when present, so an empty name leaves
		// just the number.
		StringBuilder sb = new StringBuilder();
		if (!TextUtils.isEmpty(entity.getCompanyRealName())) {
			sb.append(entity.getCompanyRealName() +" ");
		}
		sb.append(moblie);
		((MyViewHolder) holder).tv_person_info.setText(sb.toString());
		((MyViewHolder) holder).tv_company_area.setText(Tool.formatAddress(entity.getAreaName()));
		// The picture domain from the app config is put in front of the entity's path before
		// Tool.getThumbnailUrl, and Glide shows the default head image if the load fails.
		Glide.with(context)
				.load(Tool.getThumbnailUrl(MyApplication.sysConfigEntity.getPic_Domain() + entity.getHeadPicture()))
				.error(R.mipmap.ic_default_head_image).into(((MyViewHolder) holder).avator);
	}

	/**
	 * Looks up each row's views once, when the row is inflated, so binding only sets their
	 * content.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {

		TextView tv_company_name;
		TextView tv_person_info;
		TextView tv_company_area;
		TextView tv_permisson_type;
		RoundedImageView avator;

		public MyViewHolder(View itemView) {
			super(itemView);
			tv_company_name = (TextView) itemView.findViewById(R.id.tv_company_name);
			tv_company_area = (TextView) itemView.findViewById(R.id.tv_company_area);
			tv_person_info = (TextView) itemView.findViewById(R.id.tv_person_info);
			tv_permisson_type = (TextView) itemView.findViewById(R.id.tv_permisson_type);
			avator = (RoundedImageView) itemView.findViewById(R.id.avator);

		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

}
