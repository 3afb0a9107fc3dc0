/*
 * Gives subclasses a NetUtil fetched for the host activity in onCreate and unbinds their views in
 * onDestroyView, so each subclass must set mUnbinder when creating its view.
 */
package com.enterprise.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.Unbinder;

import com.syriren.utils.Net.NetUtil;

public class BaseFragment extends Fragment {
    public NetUtil mNetUtil;
    public Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNetUtil = NetUtil.getInstance(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }
}
