/*
 * Lists a fixed set of ten watermelon articles and opens QuWenDetailActivity for the tapped one.
 * initView fills the shared quWenList field and hands that same list to a QuWenAdapter. The click
 * listener later indexes the list by adapter position, so list order must match display order.
 * Each tap passes the article's title and its subName, which the detail screen uses as an asset
 * file name.
 */
package com.pellemex.xg.hxd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pellemex.xg.hxd.adapter.QuWenAdapter;
import com.pellemex.xg.hxd.bean.QuWen;
import com.zkstone.android.zoo.R;

import java.util.ArrayList;
import java.util.List;

public class QuWenActivity extends Activity {


    /**
     * Shared by the adapter and the click listener. It is filled once per onCreate, and calling
     * getQuWenList again would append the entries a second time.
     */
    private List<QuWen> quWenList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_quwen);
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Must run before setData so the adapter receives the filled list. The return value is
        // ignored because it is this same field.
        getQuWenList();
        RecyclerView recyclerView = findViewById(R.id.container);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        QuWenAdapter adapter = new QuWenAdapter(this, R.layout.layout_item_quwen);
        recyclerView.setAdapter(adapter);
        adapter.setData(quWenList);
        adapter.setOnItemClickListener((view, position) -> {
            // Position maps directly into quWenList; for example, tapping the third row reads the
            // entry whose subName is subject3.
            QuWen quWen = quWenList.get(position);
            Intent intent = new Intent(QuWenActivity.this, QuWenDetailActivity.class);
            intent.putExtra("title", quWen.subTitle);
            intent.putExtra("subid", quWen.subName);
            startActivity(intent);
        });
    }

    /**
     * Appends the entries to the field and returns it. subName doubles as the asset file name read
     * by the detail screen. Only the first five entries set subImg, so the rest keep the int
     * default 0.
     */
    private List<QuWen> getQuWenList() {
        QuWen quWen = new QuWen();
        quWen.subName = "subject1";
        quWen.subImg = R.mipmap.img_1_subject1;
        quWen.subTitle = "世界上最小的西瓜，一口可以吃下好几个。";
        quWenList.add(quWen);
        QuWen quWen1 = new QuWen();
        quWen1.subName = "subject2";
        quWen1.subImg = R.mipmap.img_1_subject2;
        quWen1.subTitle = "最大西瓜有多重？-重量达300斤";
        quWenList.add(quWen1);
        QuWen quWen2 = new QuWen();
        quWen2.subName = "subject3";
        quWen2.subImg = R.mipmap.img_1_subject3;
        quWen2.subTitle = "方形西瓜’原来是这样种出来的";
        quWenList.add(quWen2);
        QuWen quWen3 = new QuWen();
        quWen3.subName = "subject4";
        quWen3.subImg = R.mipmap.img_1_subject4;
        quWen3.subTitle = "日本产出世界最贵的西瓜，二百元一斤。";
        quWenList.add(quWen3);
        QuWen quWen4 = new QuWen();
        quWen4.subName = "subject5";
        quWen4.subImg = R.mipmap.img_1_subject5;
        quWen4.subTitle = "挑西瓜时别再用手拍了，教你个方法，保证皮薄汁多还很甜！";
        quWenList.add(quWen4);
        QuWen quWen5 = new QuWen();
        quWen5.subName = "subject6";
        quWen5.subTitle = "西瓜+保鲜膜+冷藏=细菌的快乐老家？";
        quWenList.add(quWen5);
        QuWen quWen6 = new QuWen();
        quWen6.subName = "subject7";
        quWen6.subTitle = "全体女性注意：夏天请谨慎吃瓜！";
        quWenList.add(quWen6);
        QuWen quWen7 = new QuWen();
        quWen7.subName = "subject8";
        quWen7.subTitle = "西瓜增甜技术";
        quWenList.add(quWen7);
        QuWen quWen8 = new QuWen();
        quWen8.subName = "subject9";
        quWen8.subTitle = "立秋为什么要吃西瓜";
        quWenList.add(quWen8);

        QuWen quWen9 = new QuWen();
        quWen9.subName = "subject10";
        quWen9.subTitle = "吃瓜一时爽，西瓜太大吃不完怎么办？";
        quWenList.add(quWen9);
        return quWenList;
    }
}
