/*
 * Robolectric tests for the settings tab (rb_3). Its three links must start VIEW intents for fixed
 * URLs. A permission shortcut must appear only for some device brands and start only when an
 * activity resolves its action. The sign-out and deregister buttons must appear only when isVivo
 * holds. Device identity is faked with ShadowBuild before MainActivity is built.
 */
package com.pellemex.xg.hxd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pellemex.xg.hxd.activity.MainActivity;
import com.pellemex.xg.hxd.widget.LoadingDialog;
import com.zkstone.android.zoo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Links, Xiaomi permission shortcut, vivo sign-out and deregister. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The implicit action that the permission shortcut starts.
     */
    private static final String PERM_EDITOR = "miui.intent.action.APP_PERM_EDITOR";

    private static Intent tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Returns null when the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void linksOpenTheirPages() {
        MainActivity main = Screens.mainOnTab(R.id.rb_3);
        int[] links = {R.id.tv_privacy_policy, R.id.tv_user_agreement, R.id.tv_help};
        String[] urls = {"http://gameweb.example/game/privacy.html", "http://gameweb.example/game/service.html",
                "https://support.qq.com/products/YOUR_PRODUCT_ID"};
        for (int i = 0; i < links.length; i++) {
            Intent intent = tap(main, links[i]);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(urls[i], intent.getDataString());
        }
    }

    @Test
    public void xiaomiShowsPermissionShortcutThatStartsOnlyWhenResolved() {
        ShadowBuild.setBrand("Redmi");
        MainActivity main = Screens.mainOnTab(R.id.rb_3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_permission).getVisibility());
        // With no matching activity registered, the click must start nothing.
        assertNull("no activity resolves the editor", tap(main, R.id.tv_permission));

        ComponentName editor = new ComponentName("com.miui.securitycenter", "PermissionEditor");
        IntentFilter filter = new IntentFilter(PERM_EDITOR);
        // CATEGORY_DEFAULT is needed because implicit startActivity resolution matches only
        // filters that declare it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(editor);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(editor, filter);
        Intent intent = tap(main, R.id.tv_permission);
        assertEquals(PERM_EDITOR, intent.getAction());
        // The extra carries the app's own package name.
        assertEquals("com.zkstone.android.zoo", intent.getStringExtra("extra_pkgname"));
    }

    @Test
    public void otherBrandsShowNeitherShortcutNorSignOut() {
        ShadowBuild.setBrand("google");
        // Brand and manufacturer both change, so neither the brand check behind the shortcut nor
        // isVivo matches.
        ShadowBuild.setManufacturer("Google");
        MainActivity main = Screens.mainOnTab(R.id.rb_3);
        assertEquals(View.GONE, main.findViewById(R.id.tv_permission).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_signout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.btn_logout).getVisibility());
    }

    @Test
    public void vivoSignOutAndDeregisterShowLoadingThenToast() {
        // This value makes RomUtil.isVivo true, since it compares MANUFACTURER ignoring case.
        ShadowBuild.setManufacturer("vivo");
        MainActivity main = Screens.mainOnTab(R.id.rb_3);
        int[] buttons = {R.id.btn_signout, R.id.btn_logout};
        String[] actions = {"退出登录", "注销用户"};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(View.VISIBLE, main.findViewById(buttons[i]).getVisibility());
            main.findViewById(buttons[i]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof LoadingDialog);
            assertTrue(dialog.isShowing());
            // The dialog is built with cancelable false, so a back press cannot dismiss it while
            // the action runs.
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals("正在" + actions[i] + "...", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());

            // The action lasts exactly 1500 ms: at 1499 ms the dialog still shows, and one more
            // millisecond brings the toast and the dismissal.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
            assertTrue(dialog.isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            assertEquals("已" + actions[i], ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isShowing());
        }
    }
}
