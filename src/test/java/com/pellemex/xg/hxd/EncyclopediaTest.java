/*
 * Robolectric tests for the encyclopedia tab and DetailActivity. The grid must show every entry
 * from getLocalWatermelonData in order, each with a loaded image. A tap must carry that entry into
 * DetailActivity, and the back view must finish it. The built-in list must hold six names, once
 * each, in a fixed order.
 */
package com.pellemex.xg.hxd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pellemex.xg.hxd.activity.DetailActivity;
import com.pellemex.xg.hxd.activity.MainActivity;
import com.pellemex.xg.hxd.bean.WatermelonBean;
import com.zkstone.android.zoo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Encyclopedia grid and detail screen. */
@RunWith(RobolectricTestRunner.class)
public class EncyclopediaTest {

    @Test
    public void gridShowsAssetEntriesAndTapOpensDetail() throws Exception {
        MainActivity main = Screens.mainOnTab(R.id.rb_2);
        List<WatermelonBean> entries = main.getLocalWatermelonData();
        // The bundled data holds four entries, so the grid must show four rows in two columns.
        assertEquals(4, entries.size());
        RecyclerView grid = main.findViewById(R.id.recycle_view);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(entries.size(), grid.getAdapter().getItemCount());
        for (int i = 0; i < entries.size(); i++) {
            // getChildAt(i) matches adapter position i only while the grid is unscrolled and all
            // four rows are laid out.
            TextView name = grid.getChildAt(i).findViewById(R.id.tv_content);
            assertEquals(entries.get(i).getName(), name.getText().toString());
            Screens.awaitDrawable(grid.getChildAt(i).findViewById(R.id.iv_wal));
        }

        grid.getChildAt(1).performClick();
        // Screens.open takes the intent the click started and builds DetailActivity from it.
        DetailActivity detail = Screens.open(main, DetailActivity.class);
        // For entry 1, the name must land in tv_intro and the introduce text in tv_detail.
        assertEquals(entries.get(1).getName(), ((TextView) detail.findViewById(R.id.tv_intro)).getText().toString());
        assertEquals(entries.get(1).getIntroduce(), ((TextView) detail.findViewById(R.id.tv_detail)).getText().toString());
        detail.findViewById(R.id.imv_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void builtInListHasSixEntriesOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> names = new ArrayList<>();
        for (WatermelonBean bean : main.getWatermelonList()) {
            names.add(bean.getName());
        }
        assertEquals(Arrays.asList("西瓜介绍", "形态特征", "生长习性", "分布范围", "繁殖方法", "主要价值"), names);
        assertEquals(6, main.getWatermelonList().size());
    }

    @Test
    public void detailWithoutExtraKeepsLayoutText() {
        // Built with no intent extra, DetailActivity must leave the layout's own texts unchanged.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertEquals("西瓜", ((TextView) detail.findViewById(R.id.tv_intro)).getText().toString());
        assertEquals("", ((TextView) detail.findViewById(R.id.tv_detail)).getText().toString());
    }
}
