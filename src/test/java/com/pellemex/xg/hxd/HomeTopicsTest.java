/*
 * Robolectric tests for the four screens opened from the home tab: the cutting-pattern grid, the
 * topic list, the planting screen and the fun-facts list with its articles. Each screen is reached
 * through a real tap on MainActivity and the intent that tap started. Detail taps are checked
 * through the WatermelonBean each intent carries. Images are compared by drawn pixel colour, which
 * relies on the native graphics mode set here.
 */
package com.pellemex.xg.hxd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellemex.xg.hxd.activity.DetailActivity;
import com.pellemex.xg.hxd.activity.MainActivity;
import com.pellemex.xg.hxd.activity.QieActivity;
import com.pellemex.xg.hxd.activity.QuWenActivity;
import com.pellemex.xg.hxd.activity.QuWenDetailActivity;
import com.pellemex.xg.hxd.activity.ShierActivity;
import com.pellemex.xg.hxd.activity.ZhongActivity;
import com.pellemex.xg.hxd.bean.WatermelonBean;
import com.pellemex.xg.hxd.utlis.RomUtil;
import com.zkstone.android.zoo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** Cutting patterns, topics, fun facts and planting, all reached from the home tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTopicsTest {

    /**
     * Suffixes of the ic_qie_ mipmaps the cutting grid must show, in display order. The grid's
     * item count must equal this array's length, 21.
     */
    private static final int[] QIE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 16, 17, 18, 20, 21, 22, 23};

    /**
     * Opens MainActivity on tab rb_1, taps the given entry view there and returns the screen that
     * tap started.
     */
    private static <T extends Activity> T fromHome(int entry, Class<T> screen) {
        return Screens.follow(Screens.mainOnTab(R.id.rb_1), entry, screen);
    }

    /** Taps each view and returns the names of the details they open. */
    private static String[] detailsOpened(Activity from, int... views) {
        String[] names = new String[views.length];
        for (int i = 0; i < views.length; i++) {
            from.findViewById(views[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each tap is paired with the
            // intent it started, in tap order.
            Intent intent = shadowOf(from).getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
            // The entry travels as the Serializable extra fruit_detail, and only its name is
            // compared.
            names[i] = ((WatermelonBean) intent.getSerializableExtra("fruit_detail")).getName();
        }
        return names;
    }

    /**
     * Returns the children of the article's subject layout in order; these tests never check index
     * 0.
     */
    private static View[] children(QuWenDetailActivity detail) {
        LinearLayout subject = detail.findViewById(R.id.subject);
        View[] views = new View[subject.getChildCount()];
        for (int i = 0; i < views.length; i++) {
            views[i] = subject.getChildAt(i);
        }
        return views;
    }

    private static QuWenDetailActivity article(String subid) {
        // Builds the article screen straight from extras, bypassing the list, so subid can name
        // content that no list row points to.
        Intent intent = new Intent().putExtra("title", "标题").putExtra("subid", subid);
        return Robolectric.buildActivity(QuWenDetailActivity.class, intent).setup().get();
    }

    @Test
    public void cuttingPatternsShowTwentyOneImagesInOrderInTwoColumns() throws Exception {
        QieActivity qie = fromHome(R.id.tv1, QieActivity.class);
        RecyclerView grid = qie.findViewById(R.id.container);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(QIE.length, grid.getAdapter().getItemCount());
        for (int i = 0; i < QIE.length; i++) {
            ImageView image = Screens.itemAt(grid, i).findViewById(R.id.iv_wal);
            Screens.awaitDrawable(image);
            // The expected colour comes from the ic_qie_ field found by reflection, and
            // getInt(null) reads the static resource id. For i = 14 the field is ic_qie_16.
            int expected = Screens.colorOf(R.mipmap.class.getField("ic_qie_" + QIE[i]).getInt(null));
            assertEquals("image " + i, expected, Screens.colorOf(image.getDrawable()));
            int margin = ((LinearLayout.LayoutParams) image.getLayoutParams()).rightMargin;
            // Even positions sit in the left column and carry a 10dp right margin, while odd ones
            // have none: position 2 expects dip2px(10) and position 3 expects 0.
            assertEquals(i % 2 == 0 ? RomUtil.dip2px(qie, 10) : 0, margin);
        }
        qie.findViewById(R.id.back).performClick();
        assertTrue(qie.isFinishing());
    }

    @Test
    public void topicsOpenEntriesZeroOneThreeFive() {
        ShierActivity shier = fromHome(R.id.tv2, ShierActivity.class);
        // These four views open the built-in list's entries at indices 0, 1, 3 and 5.
        String[] names = detailsOpened(shier, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4);
        assertEquals(Arrays.asList("西瓜介绍", "形态特征", "分布范围", "主要价值"), Arrays.asList(names));
    }

    @Test
    public void plantingOpensGrowthAndPropagation() {
        ZhongActivity zhong = fromHome(R.id.tv4, ZhongActivity.class);
        String[] names = detailsOpened(zhong, R.id.tv1, R.id.tv2);
        // These are the built-in entries at indices 2 and 4.
        assertEquals(Arrays.asList("生长习性", "繁殖方法"), Arrays.asList(names));
    }

    @Test
    public void funFactsListTenTitlesAndOpenTheirArticles() {
        QuWenActivity quWen = fromHome(R.id.tv3, QuWenActivity.class);
        RecyclerView list = quWen.findViewById(R.id.container);
        assertEquals(10, list.getAdapter().getItemCount());
        // Only the first five titles have an image, so rows 5 to 9 must hide theirs with GONE.
        int[] images = {R.mipmap.img_1_subject1, R.mipmap.img_1_subject2, R.mipmap.img_1_subject3,
                R.mipmap.img_1_subject4, R.mipmap.img_1_subject5};
        for (int i = 0; i < 10; i++) {
            ImageView image = Screens.itemAt(list, i).findViewById(R.id.subImg);
            if (i < images.length) {
                assertEquals(View.VISIBLE, image.getVisibility());
                assertEquals(Screens.colorOf(images[i]), Screens.colorOf(image.getDrawable()));
            } else {
                assertEquals(View.GONE, image.getVisibility());
            }
        }

        View first = Screens.itemAt(list, 0);
        String title = ((TextView) first.findViewById(R.id.subTitle)).getText().toString();
        first.performClick();
        // peek leaves the intent queued, so Screens.open can still take it a few lines below.
        Intent intent = shadowOf(quWen).peekNextStartedActivity();
        assertEquals("subject1", intent.getStringExtra("subid"));
        QuWenDetailActivity detail = Screens.open(quWen, QuWenDetailActivity.class);
        TextView shownTitle = detail.findViewById(R.id.title);
        assertEquals(title, shownTitle.getText().toString());
        // Boldness is checked through the paint's fake-bold flag.
        assertTrue(shownTitle.getPaint().isFakeBoldText());
        View[] views = children(detail);
        // Article subject1 yields four views: text at index 1, the img_1_subject1 image at index 2
        // and more text at index 3.
        assertEquals(4, views.length);
        assertTrue(((TextView) views[1]).getText().length() > 0);
        assertEquals(Screens.colorOf(R.mipmap.img_1_subject1), Screens.colorOf(((ImageView) views[2]).getDrawable()));
        assertTrue(((TextView) views[3]).getText().length() > 0);
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void articleSkipsUnknownImageAndMissingAssetGivesOneEmptyText() {
        View[] views = children(article("subject_unknown_image"));
        // The unknown image reference adds no view, which leaves three views: text at index 1 and
        // a known image at index 2.
        assertEquals(3, views.length);
        assertEquals("前文", ((TextView) views[1]).getText().toString().trim());
        assertEquals(Screens.colorOf(R.mipmap.img_1_subject1), Screens.colorOf(((ImageView) views[2]).getDrawable()));

        views = children(article("no_such_subject"));
        // With no content for the subid, the screen still adds one text view, empty, after index
        // 0.
        assertEquals(2, views.length);
        assertEquals("", ((TextView) views[1]).getText().toString());
    }
}
