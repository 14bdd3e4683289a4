/*
 * Test helpers that drive screens the way the app and the system would. mainOnTab builds
 * MainActivity and selects a tab, and follow and open turn a tap's started intent into the real
 * target activity. itemAt and awaitDrawable wait for list rows and Glide images, and colorOf
 * reduces an image to one pixel colour for comparison. All of them run pending main-looper work
 * through idle, because the paused looper runs posted tasks only when asked.
 */
package com.pellemex.xg.hxd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.pellemex.xg.hxd.activity.MainActivity;
import com.zkstone.android.zoo.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens screens as the app does and waits for what they load. */
final class Screens {

    static MainActivity mainOnTab(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_tab)).check(tab);
        // Runs any work the tab change posted before the caller reads views.
        idle();
        return main;
    }

    static void idle() {
        // Runs only the tasks already due on the main looper, without moving the clock, so delayed
        // tasks stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and opens the activity that the tap started, as the system would. */
    static <T extends Activity> T follow(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        return open(from, expected);
    }

    static <T extends Activity> T open(Activity from, Class<T> expected) {
        // Consumes the next started intent, so a second open after a single tap finds nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Passing the intent to buildActivity gives the new activity the same extras the app put
        // in.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        idle();
        return activity;
    }

    /** Scrolls the list to the item and returns its view. */
    static View itemAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which is
        // why the list is scrolled and idled first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The colour in the middle of the drawable; the placeholder images are one colour each. */
    static int colorOf(Drawable drawable) {
        // Drawing into an 8x8 bitmap and reading pixel (4, 4) samples the centre.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 8, 8);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 4);
    }

    static int colorOf(int mipmap) {
        // Reads the top-left pixel of the decoded resource, for comparison with the centre pixel
        // from colorOf(Drawable).
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), mipmap).getPixel(0, 0);
    }

    /** Glide decodes on its own threads; polls until the image is set. */
    static void awaitDrawable(ImageView view) throws InterruptedException {
        // Waits at most 200 rounds of 10 ms, about two seconds. Idling each round lets Glide's
        // result reach the view on the main thread.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull("image never loaded", view.getDrawable());
    }
}
