/*
 * Shows, in a grid, the roles a user may switch to from the current one, lets the user pick one,
 * and opens AuthenActivity with a numeric code for the pick. onCreate builds the roles list from
 * the "role" intent extra. onItemClick records the pick in choise_role and shows its explanation,
 * and RoleAdaper redraws each cell with a highlighted or plain icon by comparing it against
 * choise_role. One number ties each role name to its explanation index and to the code sent on.
 */
package com.enterprise.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.enterprise.R;
import com.syriren.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ChangeRoleActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * Candidate roles in display order; a grid position indexes straight into this list.
	 */
	private List<String> roles = new ArrayList<>();
	@BindView(R.id.gridview)
	GridView gridview;
	@BindArray(R.array.role_explain) String[] role_explain;
	@BindDrawable(R.mipmap.wccyrwxz)Drawable wuche1;
	@BindDrawable(R.mipmap.wccyryxz)Drawable wuche2;
	@BindDrawable(R.mipmap.wlqywxz)Drawable wuliu1;
	@BindDrawable(R.mipmap.wlqyyxz)Drawable wuliu2;
	@BindDrawable(R.mipmap.wlxxbwxz)Drawable xinxi1;
	@BindDrawable(R.mipmap.wlxxbyxz)Drawable xinxi2;
	@BindDrawable(R.mipmap.grjjrwxz)Drawable geren1;
	@BindDrawable(R.mipmap.grjjryxz)Drawable geren2;
	@BindDrawable(R.mipmap.qyygwxz)Drawable yuangong1;
	@BindDrawable(R.mipmap.qyygyxz)Drawable yuangong2;
	@BindView(R.id.tv_role_explain)
	TextView tv_role_explain;
	@BindView(R.id.bt_skip)
	TextView bt_skip;
	/**
	 * Role name tapped last. It stays null until the first tap, and while it is empty the next
	 * button only shows a toast.
	 */
	private String choise_role;
	private String current_role;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// bt_skip is used right after super.onCreate, so the bound view fields must be filled in
		// by then.
		setContentView(R.layout.activity_change_role);
		super.onCreate(savedInstanceState);
		setTitle("变更角色");
		initBack();
		bt_skip.setVisibility(View.GONE);
		current_role = getIntent().getStringExtra("role");
		// The intent must carry a "role" string, because a switch on null throws
		// NullPointerException. An unlisted value leaves the list, and so the grid, empty.
		// Example: "Staff" offers only "IndShipper".
		switch (current_role){
			case "InfoDept":
				roles.add("3PL");roles.add("NoTruck");
				break;
			case "Staff":
				roles.add("IndShipper");
				break;
			case "3PL":
				roles.add("NoTruck");
				break;
			case "NoTruck":
				roles.add("3PL");
				break;
			case "IndShipper":
				roles.add("3PL");roles.add("NoTruck");roles.add("Staff");
				roles.add("InfoDept");
				break;
		}
		adaper = new RoleAdaper();
		gridview.setAdapter(adaper);
		gridview.setOnItemClickListener(this);
		
	}
	private RoleAdaper adaper;
	@OnClick(R.id.bt_next)
	void onclick(View v) {
		if (TextUtils.isEmpty(choise_role)){
			ToastUtil.showShort("请选择角色");
		}else {
			Intent intent = new Intent(this, AuthenActivity.class);
			// Codes sent with type 2: NoTruck 0, 3PL 1, InfoDept 2, IndShipper 3, Staff 4.
			intent.putExtra("type",2);
			switch (choise_role){
				case "InfoDept":
					intent.putExtra("role",2);
					break;
				case "Staff":
					intent.putExtra("role",4);
					break;
				case "3PL":
					intent.putExtra("role",1);
					break;
				case "NoTruck":
					intent.putExtra("role",0);
					break;
				case "IndShipper":
					intent.putExtra("role",3);
					break;
			}
			startActivity(intent);
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The explanation index equals the code later sent by onclick; for example, 3PL shows
		// role_explain[1] and then sends role 1. role_explain therefore needs at least five
		// entries.
		choise_role = roles.get(position);
		switch (choise_role){
			case "InfoDept":
				tv_role_explain.setText(role_explain[2]);
				break;
			case "Staff":
				tv_role_explain.setText(role_explain[4]);
				break;
			case "3PL":
				tv_role_explain.setText(role_explain[1]);
				break;
			case "NoTruck":
				tv_role_explain.setText(role_explain[0]);
				break;
			case "IndShipper":
				tv_role_explain.setText(role_explain[3]);
				break;
		}
		// Redraws the grid so the newly picked cell shows its selected icon and the previously
		// picked one reverts.
		adaper.notifyDataSetChanged();
	}

	class RoleAdaper extends BaseAdapter{

		@Override
		public int getCount() {
			return roles.size();
		}

		@Override
		public Object getItem(int position) {
			return roles.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String role = roles.get(position);
			// A new role_item view is inflated on each call. Of each drawable pair, the second is
			// shown when this role equals choise_role and the first otherwise.
			View inflate = LayoutInflater.from(ChangeRoleActivity.this).inflate(R.layout.role_item, null);
			ImageView iv = ((ImageView) inflate.findViewById(R.id.iv));
			switch (role){
				case "NoTruck":
					iv.setImageDrawable(TextUtils.equals(choise_role, role)?wuche2:wuche1);
					break;
				case "3PL":
					iv.setImageDrawable(TextUtils.equals(choise_role, role)?wuliu2:wuliu1);
					break;
				case "InfoDept":
					iv.setImageDrawable(TextUtils.equals(choise_role, role)?xinxi2:xinxi1);
					break;
				case "IndShipper":
					iv.setImageDrawable(TextUtils.equals(choise_role, role)?geren2:geren1);
					break;
				case "Staff":
					iv.setImageDrawable(TextUtils.equals(choise_role, role)?yuangong2:yuangong1);
					break;
			}
			return inflate;
		}
	}
}
