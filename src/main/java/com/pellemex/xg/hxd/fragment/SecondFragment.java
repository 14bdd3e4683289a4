/*
 * Shows the second tab as a two-column grid whose items come from the hosting MainActivity's local
 * data, bound through ItemAdapter with the item layout given here.
 */
package com.pellemex.xg.hxd.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pellemex.xg.hxd.activity.MainActivity;
import com.pellemex.xg.hxd.adapter.ItemAdapter;
import com.zkstone.android.zoo.R;

public class SecondFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hxd_fragment_second, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        try {
            RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            ItemAdapter adapter = new ItemAdapter(getActivity(), R.layout.hxd_item_second_fruit);
            recyclerView.setAdapter(adapter);
            // The cast requires the host to be MainActivity; any exception, including a
            // ClassCastException, is printed and the adapter is left without data set.
            adapter.setData(((MainActivity)getActivity()).getLocalWatermelonData());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
