/*
 * Inflates a static layout with nothing to bind, so mUnbinder gets ButterKnife's no-op
 * Unbinder.EMPTY instead of a bind result.
 */
package com.enterprise.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.enterprise.R;

/**
 * Last step of the certification wizard: the application was submitted.
 */
public class ApplyFinishFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the XML root's layout_* attributes are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_apply_finish, null);
        mUnbinder = Unbinder.EMPTY;
        return view;
    }
}
