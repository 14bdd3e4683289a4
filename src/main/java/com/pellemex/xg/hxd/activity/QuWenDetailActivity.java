/*
 * Renders one article screen. The title comes from the "title" extra, and the body is an asset
 * file named by the "subid" extra. The file is read whole, split on $, and each piece is appended
 * in order to the subject container. A piece becomes an image when it names an img_ mipmap
 * resource, and a TextView of HTML otherwise.
 */
package com.pellemex.xg.hxd.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellemex.xg.hxd.utlis.RomUtil;
import com.zkstone.android.zoo.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

public class QuWenDetailActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_activity_subject);
        initView();
    }

    private void initView() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = findViewById(R.id.title);
        title.getPaint().setFakeBoldText(true);
        String subTitle = getIntent().getStringExtra("title");
        // With a missing or empty title extra, the layout's own title text stays.
        if (!TextUtils.isEmpty(subTitle)) {
            title.setText(subTitle);
        }

        String subject = getSubjectById(this, getIntent().getStringExtra("subid"));
        LinearLayout ll = findViewById(R.id.subject);
        // 内容以 $ 分隔，以 img_ 开头的片段为图片资源名，其余为 HTML 文本
        String[] subList = subject.split("\\$");
        // A missing asset yields an empty string. That splits into one empty piece, which adds a
        // single blank TextView.
        for (String child : subList) {
            if (child.startsWith("img_")) {
                int id = getResId(child);
                // Pieces that start with img_ but match no field are dropped rather than shown as
                // text.
                if (id != 0) {
                    ImageView iv = new ImageView(this);
                    iv.setImageResource(id);
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Fixed frame of 300 by 200 dp; CENTER_CROP fills it and trims any overflow.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(RomUtil.dip2px(this, 300), RomUtil.dip2px(this, 200));
                    ll.addView(iv, lp);
                }
            } else {
                TextView tv = new TextView(this);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tv.setTextColor(Color.parseColor("#3E3C3C"));
                tv.setText(Html.fromHtml(child));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.topMargin = RomUtil.dip2px(this, 10);
                ll.addView(tv, lp);
            }
        }
    }

    /**
     * Looks the piece up by reflection as a static field of R.mipmap; for example, img_1_subject1
     * yields that drawable's id. Any lookup or cast failure returns 0.
     */
    private int getResId(String child) {
        try {
            Field field = R.mipmap.class.getDeclaredField(child);
            return (int) field.get(null);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Copies the asset stream into memory in 1024-byte chunks and decodes the bytes with the
     * platform default charset. try-with-resources closes the stream, and any failure returns an
     * empty string.
     */
    public String getSubjectById(Context context, String subjectId) {
        try (InputStream is = context.getAssets().open(subjectId)) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
            return new String(baos.toByteArray());
        } catch (Exception e) {
        }
        return "";
    }
}
