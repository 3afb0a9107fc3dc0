/*
 * Shows the finished-submission screen and closes the host activity when its bottom button is
 * tapped.
 */
package com.enterprise.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.enterprise.R;

public class CompanyCommitFinishFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the binding is kept in mUnbinder so the
        // base fragment can release it.
        View view=inflater.inflate(R.layout.fragment_commit_finish,null);
        mUnbinder=ButterKnife.bind(this,view);
        return view;
    }
    /**
     * This handler has a single case; the generated binding wires bt_bottom to it.
     */
    @OnClick({R.id.bt_bottom})
    void onclick(View v){
        switch (v.getId()){
            case R.id.bt_bottom:
                getActivity().finish();
                break;
        }
    }
}
