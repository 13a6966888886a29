/*
 * Tests of WelcomeActivity. launch builds it with an optional data link. The tests then move
 * Robolectric's clock on to see where the timed splash goes, and read the channel that the link
 * saves in the app_sp preferences.
 */
package com.zenbevia.petpeevegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import app.common.pay.billing.BillingManager;

import c.a.a.a.BillingClient;

import com.zenbevia.petpeevegame.view.MainActivity;
import com.zenbevia.petpeevegame.view.PayInfoActivity;
import com.zenbevia.petpeevegame.view.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

public class SplashTest extends AppTestBase {

    private static ActivityController<WelcomeActivity> launch(String link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        if (link != null) {
            intent.setData(Uri.parse(link));
        }
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup();
    }

    private static String savedChannel() throws InterruptedException {
        idle();
        // The channel is saved by a background task, so the main looper is run and TaskManager's
        // queue drained before the preference is read.
        drainTasks();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("app_sp", Context.MODE_PRIVATE);
        return prefs.getString("channel", null);
    }

    @Test
    public void startShowsSplashThenUnpaidGoesToPayScreen() {
        WelcomeActivity activity = launch(null).get();
        assertSame(RuntimeEnvironment.getApplication(), AppApplication.instance);
        ArrayList<View> shown = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(shown, activity.getString(R.string.app_name), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
        // No start at 2900 ms and a start at 3100 ms place the delay between the two; the splash
        // also finishes as it leaves.
        idleFor(2900);
        assertNull(started(activity));
        idleFor(200);
        assertEquals(PayInfoActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidGoesToMainScreen() {
        BillingClient.ownForTest(BillingManager.SUBSCRIPTION_ID);
        WelcomeActivity activity = launch(null).get();
        idleFor(3000);
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void leavingEarlyOrAnotherMessageDoesNotNavigate() {
        ActivityController<WelcomeActivity> controller = launch(null);
        // A message with what 2 must not navigate. Pausing and stopping after 1000 ms must cancel
        // the pending jump, since 5000 ms more still starts nothing.
        controller.get().delayHandler.sendEmptyMessage(2);
        idleFor(1000);
        controller.pause().stop();
        idleFor(5000);
        assertNull(started(controller.get()));
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void linkChannelIsSavedAndReplaced() throws InterruptedException {
        // The ~channel query parameter is saved and other parameters such as x are left alone; a
        // later link given through newIntent replaces the saved value.
        ActivityController<WelcomeActivity> controller = launch("https://pets.test/open?~channel=web&x=1");
        assertEquals("web", savedChannel());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://pets.test/open?~channel=mail")));
        assertEquals("mail", savedChannel());
    }

    @Test
    public void linkWithoutChannelSavesNothing() throws InterruptedException {
        // An empty ~channel value and a link without that parameter both leave the key absent, so
        // getString gives null.
        launch("https://pets.test/open?~channel=&x=1");
        launch("https://pets.test/open?x=1");
        assertNull(savedChannel());
    }
}
