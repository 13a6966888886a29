/*
 * Tests of PayInfoActivity. Each test gets a new screen, taps its buttons or those of its
 * PaymentDialog, and reads which activity was started next. Purchase outcomes come from the
 * BillingClient test switches, which AppTestBase resets after every test.
 */
package com.zenbevia.petpeevegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import app.common.pay.TestPayConfig;
import app.common.pay.billing.BillingManager;
import app.dialog.PaymentDialog;

import c.a.a.a.BillingClient;

import com.zenbevia.petpeevegame.view.MainActivity;
import com.zenbevia.petpeevegame.view.PayInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PayScreenTest extends AppTestBase {

    private static final String MAIN = MainActivity.class.getName();

    /**
     * A field initializer, so JUnit builds a new screen for each test method before its body runs;
     * switches set in the body take effect when a button is tapped.
     */
    private final PayInfoActivity activity = Robolectric.buildActivity(PayInfoActivity.class).setup().get();

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private PaymentDialog openDialog() {
        // Relies on back press showing payDialog; paymentDialogCannotBeCancelledAndHidesNavigation
        // checks that path.
        activity.onBackPressed();
        return activity.payDialog;
    }

    private static void tapDialog(PaymentDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    @Test
    public void unpaidBuyShowsPaymentDialog() {
        assertEquals("$4.99 a week", ((TextView) activity.findViewById(R.id.tv_price_info)).getText().toString());
        tap(R.id.fl_btn);
        // assertSame proves that the latest dialog shown is the activity's own payDialog and not
        // some other dialog.
        assertSame(activity.payDialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.payDialog.isShowing());
        assertNull(started(activity));
    }

    @Test
    public void boughtOrTestPayGoesToMainScreen() {
        BillingClient.letNextFlowBuyForTest();
        tap(R.id.fl_btn);
        // The idle inside tap lets the purchase answer, which is posted to the main thread, arrive
        // before the started intent is read.
        assertEquals(MAIN, started(activity));
        assertTrue(activity.isFinishing());
        assertTrue(BillingManager.getInstance().isPaid());

        PayInfoActivity testPay = Robolectric.buildActivity(PayInfoActivity.class).setup().get();
        // Set after this screen is built and before its tap; the started intent is read without
        // idle, so this path must navigate during the click itself.
        TestPayConfig.getInstance().enabled = true;
        testPay.findViewById(R.id.fl_btn).performClick();
        assertEquals(MAIN, started(testPay));
        assertTrue(TestPayConfig.getInstance().paid);
    }

    @Test
    public void secondTapWithinIntervalDoesNothing() {
        // The close taps follow the 500 ms debounce. The first close opens the dialog. The close
        // and the buy tap right after it are blocked, so the dialog stays shut. After exactly one
        // interval has passed, close is let through again.
        View close = activity.findViewById(R.id.btn_close);
        close.performClick();
        activity.payDialog.dismiss();
        close.performClick();
        activity.findViewById(R.id.fl_btn).performClick();
        idle();
        assertFalse(activity.payDialog.isShowing());
        idleFor(app.BaseActivity.FAST_CLICK_INTERVAL);
        close.performClick();
        assertTrue(activity.payDialog.isShowing());
    }

    @Test
    public void paymentDialogCannotBeCancelledAndHidesNavigation() {
        PaymentDialog dialog = openDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        View decor = dialog.getWindow().getDecorView();
        // Clears the flags by hand. Because the check later reads this old decor view, reopening
        // must reuse the same dialog and set the hide-navigation bit on it again.
        decor.setSystemUiVisibility(0);
        dialog.dismiss();
        openDialog();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }

    @Test
    public void restoreGoesToMainOnlyWhenOwned() {
        PaymentDialog dialog = openDialog();
        // Restore with nothing owned closes the dialog and starts nothing; once the subscription
        // is owned, the same tap goes to MainActivity.
        tapDialog(dialog, R.id.dlg_rp);
        assertFalse(dialog.isShowing());
        assertNull(started(activity));

        BillingClient.ownForTest(BillingManager.SUBSCRIPTION_ID);
        tapDialog(openDialog(), R.id.dlg_rp);
        assertEquals(MAIN, started(activity));
    }

    @Test
    public void dialogBuyPurchasesAgainAndCloseGoesToMain() {
        // A buy in the dialog that ends without a purchase keeps the dialog showing and starts
        // nothing, while close goes to the main screen even when unpaid.
        tapDialog(openDialog(), R.id.dlg_fl_btn);
        assertTrue(activity.payDialog.isShowing());
        assertNull(started(activity));

        tapDialog(openDialog(), R.id.dlg_btn_close);
        assertEquals(MAIN, started(activity));
    }
}
