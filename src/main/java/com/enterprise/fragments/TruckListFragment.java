/*
 * Shows a list of trucks inside FindCarFragment. After inflation it wires a FindCarAdapter2 to a
 * non-scrolling EmptyRecyclerView that has an empty view and a divider. Tapping the empty view
 * asks the parent FindCarFragment to reload through getCars(false). Tapping a row opens
 * CarDriverInfoActivity for that truck, but only when the host activity reports certification.
 */
package com.enterprise.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.enterprise.R;
import com.enterprise.activitys.BaseActivity;
import com.enterprise.activitys.CarDriverInfoActivity;
import com.enterprise.activitys.HomeActivity;
import com.enterprise.adapter.FindCarAdapter2;
import com.enterprise.adapter.MyAdapter;
import com.enterprise.entity.TruckEntity;
import com.enterprise.utils.RecyclerViewDivider;
import com.syriren.utils.Tool;
import com.syriren.views.EmptyRecyclerView;
import com.syriren.views.EmptyView;

public class TruckListFragment extends BaseFragment implements MyAdapter.OnItemClickListener {
    @BindView(R.id.fragment_find_cars_layout_recyclerview)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyView empty_view;

    private FindCarAdapter2 CarAdapter;

    /**
     * Null until onViewCreated has run.
     */
    public FindCarAdapter2 getCarAdapter() {
        return CarAdapter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_truck_list, null);
        mUnbinder = ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        CarAdapter = new FindCarAdapter2(getActivity());
        // This retries from the empty state, and the cast requires the parent fragment to be a
        // FindCarFragment.
        empty_view.SetNoData(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FindCarFragment)getParentFragment()).getCars(false);
            }
        });
        recyclerView.setAdapter(CarAdapter);
        recyclerView.setEmptyView(empty_view);
        recyclerView.setFocusable(false);
        // The list is laid out inside a scrolling parent, so it does not scroll by itself
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The divider thickness is 5dp converted by Tool.dp2px, and its color is HomeActivity's
        // color_divider, so the host must be HomeActivity.
        recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, Tool.dp2px(getActivity(), 5), ((HomeActivity)getActivity()).color_divider));
        CarAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Row taps do nothing when isCertify is false.
        if(((BaseActivity)getActivity()).isCertify()){
            Intent intent = new Intent(getActivity(),CarDriverInfoActivity.class);
            // pos indexes the adapter's list directly and each element is cast to TruckEntity. The
            // member ID goes as a string under "id" and the whole entity under "data".
            TruckEntity truckEntity = (TruckEntity) CarAdapter.getList().get(pos);
            intent.putExtra("id",String.valueOf(truckEntity.getMemID()));
            intent.putExtra("data",truckEntity);
            startActivity(intent);
        }
    }
}
