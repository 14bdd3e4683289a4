/*
 * Shows a two-column grid of fixed drawable images. onCreate inflates the layout and calls
 * initView, which wires the back button, attaches a QieAdapter built with the item layout, and
 * only then hands it the list built by getDataList.
 */
package com.pellemex.xg.hxd.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pellemex.xg.hxd.adapter.QieAdapter;
import com.zkstone.android.zoo.R;

import java.util.ArrayList;
import java.util.List;

public class QieActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_qie);
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.container);
        // Two columns, so the 21 images fill ten full rows and one half row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        QieAdapter adapter = new QieAdapter(this, R.layout.hxd_item_qie);
        recyclerView.setAdapter(adapter);
        adapter.setData(getDataList());
    }

    /**
     * Builds the resource ids in display order. The numbering skips 15 and 19, so the grid has 21
     * cells. The adapter receives integer resource ids, not loaded images.
     */
    private List<Integer> getDataList() {
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.ic_qie_1);
        list.add(R.mipmap.ic_qie_2);
        list.add(R.mipmap.ic_qie_3);
        list.add(R.mipmap.ic_qie_4);
        list.add(R.mipmap.ic_qie_5);
        list.add(R.mipmap.ic_qie_6);
        list.add(R.mipmap.ic_qie_7);
        list.add(R.mipmap.ic_qie_8);
        list.add(R.mipmap.ic_qie_9);
        list.add(R.mipmap.ic_qie_10);
        list.add(R.mipmap.ic_qie_11);
        list.add(R.mipmap.ic_qie_12);
        list.add(R.mipmap.ic_qie_13);
        list.add(R.mipmap.ic_qie_14);
        list.add(R.mipmap.ic_qie_16);
        list.add(R.mipmap.ic_qie_17);
        list.add(R.mipmap.ic_qie_18);
        list.add(R.mipmap.ic_qie_20);
        list.add(R.mipmap.ic_qie_21);
        list.add(R.mipmap.ic_qie_22);
        list.add(R.mipmap.ic_qie_23);
        return list;
    }
}
