/*
 * Shows one fruit's name and introduction, read from a serialized WatermelonBean passed in the
 * launching intent under the key "fruit_detail"; the back button only finishes the activity.
 */
package com.pellemex.xg.hxd.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.pellemex.xg.hxd.bean.WatermelonBean;
import com.zkstone.android.zoo.R;

public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hxd_activity_fruit_detail);

        findViewById(R.id.imv_back).setOnClickListener(v -> finish());

        WatermelonBean bean = (WatermelonBean) getIntent().getSerializableExtra("fruit_detail");
        // Without the extra, the layout's text views keep their default text instead of failing on
        // a null bean.
        if (bean != null) {
            ((TextView) findViewById(R.id.tv_intro)).setText(bean.getName());
            ((TextView) findViewById(R.id.tv_detail)).setText(bean.getIntroduce());
        }
    }
}
