/*
 * Inflates the first tab's layout and wires four text views so that each tap starts its own
 * activity through an explicit intent built from the fragment's current context.
 */
package com.pellemex.xg.hxd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellemex.xg.hxd.activity.QieActivity;
import com.pellemex.xg.hxd.activity.QuWenActivity;
import com.pellemex.xg.hxd.activity.ShierActivity;
import com.pellemex.xg.hxd.activity.ZhongActivity;
import com.zkstone.android.zoo.R;

public class FirstFragment extends Fragment {


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.hx_fragment_first, container, false);
        initView(view);
        return view;
    }

    private void initView(final View view) {
        // Any exception here is swallowed: if an earlier view id is missing, findViewById yields
        // null and the resulting exception leaves every later listener unset without crashing the
        // tab.
        try {
            view.findViewById(R.id.tv1).setOnClickListener(v -> startActivity(new Intent(getContext(), QieActivity.class)));
            view.findViewById(R.id.tv2).setOnClickListener(v -> startActivity(new Intent(getContext(), ShierActivity.class)));
            view.findViewById(R.id.tv3).setOnClickListener(v -> startActivity(new Intent(getContext(), QuWenActivity.class)));
            view.findViewById(R.id.tv4).setOnClickListener(v -> startActivity(new Intent(getContext(), ZhongActivity.class)));
        } catch (Exception e) {
        }
    }

}
