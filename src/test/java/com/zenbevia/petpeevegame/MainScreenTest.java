/*
 * Tests of MainActivity in Robolectric. Each test opens a fresh screen, reaches into its pager
 * fragments, list adapters and PlayerCache, and drives it by clicks. Billing answers come from the
 * BillingClient test switches. The tests that need a paid screen set ownership before the screen
 * is built.
 */
package com.zenbevia.petpeevegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.PlayerCache;
import app.common.pay.billing.BillingManager;
import app.dialog.AccountHoldDialog;
import app.dialog.MorePaymentDialog;
import app.model.PetItem;
import app.ui.list.PetListFragment;
import app.ui.pager.PetPagerAdapter;

import c.a.a.a.BillingClient;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zenbevia.petpeevegame.base.widget.AppDefaultTextView;
import com.zenbevia.petpeevegame.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class MainScreenTest extends AppTestBase {

    private MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the screen posted during setup before a test looks at its views.
        idle();
        return activity;
    }

    private static PetListFragment page(MainActivity activity, int index) {
        // Assumes a PetPagerAdapter holding PetListFragment pages, with dogs at index 0 and cats
        // at index 1, as the first test checks.
        return (PetListFragment) ((PetPagerAdapter) activity.pager.getAdapter()).fragments.get(index);
    }

    private static RecyclerView.ViewHolder pet(MainActivity activity, int pageIndex, int position) {
        RecyclerView list = page(activity, pageIndex).rootView.findViewById(R.id.frg_rv);
        // Gives null for a position that has no view holder; the first rows have one after open().
        return list.findViewHolderForAdapterPosition(position);
    }

    private static SimpleExoPlayer player(String name) {
        // Players are cached by sound file name, so after the screen is recreated a lookup gives
        // the new player.
        return PlayerCache.getInstance().players.get(name);
    }

    @Test
    public void listsShowSixPetsOfEachKindTwoToARow() {
        MainActivity activity = open();
        // The expected pictures for the first and sixth pet: row 0 is the dog page, row 1 the cat
        // page.
        int[][] art = {{R.mipmap.l_d0, R.mipmap.l_d5}, {R.mipmap.i_c0, R.mipmap.i_c5}};
        int[] names = {R.array.ary_dog, R.array.ary_cat};
        for (int p = 0; p < 2; p++) {
            List<PetItem> items = page(activity, p).adapter.items;
            String[] expected = activity.getResources().getStringArray(names[p]);
            assertEquals(6, items.size());
            for (int i = 0; i < 6; i++) {
                assertEquals(expected[i], items.get(i).name);
            }
            assertEquals(art[p][0], items.get(0).imageResId);
            assertEquals(art[p][1], items.get(5).imageResId);
            // Only the sixth item's background (index 5) is pinned.
            assertEquals(R.drawable.main_list_item_bg5, items.get(5).bgResId);
            RecyclerView list = page(activity, p).rootView.findViewById(R.id.frg_rv);
            assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
            View first = pet(activity, p, 0).itemView;
            View second = pet(activity, p, 1).itemView;
            // An equal top and a smaller left prove that the first two pets share a row, left to
            // right, which a span count of 2 alone doesn't prove.
            assertEquals(first.getTop(), second.getTop());
            assertTrue(first.getLeft() < second.getLeft());
            // The item decoration's offsets in pixels: 5 on the left of each item and 10 below it.
            assertEquals(5, list.getLayoutManager().getLeftDecorationWidth(first));
            assertEquals(10, list.getLayoutManager().getBottomDecorationHeight(first));
            AppDefaultTextView title = first.findViewById(R.id.item_txt);
            assertEquals(expected[0], title.getText().toString());
            assertEquals(Color.parseColor("#7AB2FB"), title.getCurrentTextColor());
        }
    }

    @Test
    public void tabsSwitchPagesAndIcons() {
        MainActivity activity = open();
        // idle lets the pager settle before the current page is read.
        activity.catTab.performClick();
        idle();
        assertEquals(1, activity.pager.getCurrentItem());
        // getCreatedFromResId tells which resource a drawable was loaded from, so the selected and
        // normal icons are told apart without comparing pixels.
        assertEquals(R.mipmap.cat_select, shadowOf(activity.catTab.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.dog_nor, shadowOf(activity.dogTab.getDrawable()).getCreatedFromResId());
        activity.dogTab.performClick();
        idle();
        assertEquals(0, activity.pager.getCurrentItem());
        assertEquals(R.mipmap.dog_select, shadowOf(activity.dogTab.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.cat_nor, shadowOf(activity.catTab.getDrawable()).getCreatedFromResId());
    }

    /**
     * Taps the first dog on an unpaid screen, which must open a MorePaymentDialog, then taps the
     * given button; every button must close the dialog.
     */
    private static void offerAndTap(MainActivity activity, int button) {
        pet(activity, 0, 0).itemView.performClick();
        // getLatestDialog returns the dialog shown most recently, which is the one this tap
        // opened.
        MorePaymentDialog dialog = (MorePaymentDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unpaidTapOffersPurchaseThatMarksPaidOnlyOnSuccess() {
        MainActivity activity = open();
        // Close, and a buy whose flow ends without a purchase, both leave the screen unpaid.
        offerAndTap(activity, R.id.dlg_btn_close);
        offerAndTap(activity, R.id.dlg_fl_btn);
        assertFalse(activity.paid);
        // With this switch set the next flow buys the subscription, so that buy marks the screen
        // paid, and the pet whose tap opened the offer is not left playing.
        BillingClient.letNextFlowBuyForTest();
        offerAndTap(activity, R.id.dlg_fl_btn);
        assertTrue(activity.paid);
        assertFalse(page(activity, 0).adapter.items.get(0).playing);
    }

    @Test
    public void accountHoldNoticeClosesOrOpensTheStore() {
        MainActivity activity = open();
        // Runs both modes on one screen: with true the button only closes the dialog; with false
        // it also opens the store's subscription page for this product id and package.
        for (boolean hold : new boolean[]{true, false}) {
            AccountHoldDialog dialog = new AccountHoldDialog(activity);
            dialog.accountHold = hold;
            dialog.show();
            assertEquals(activity.getString(hold ? R.string.account_hold_info : R.string.account_hold_msg), dialog.infoText.getText().toString());
            assertEquals(activity.getString(hold ? R.string.close : R.string.go), dialog.buttonText.getText().toString());
            dialog.findViewById(R.id.dlg_btn_hold).performClick();
            assertFalse(dialog.isShowing());
            // Reading the next started intent also consumes it, so the true pass sees null and the
            // false pass sees only its own intent.
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(hold, store == null);
            if (!hold) {
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                // The sku parameter equals BillingManager.SUBSCRIPTION_ID and the package is the
                // app's id.
                assertEquals("https://play.google.com/store/account/subscriptions?sku=pettalkingdream.max5823&package=com.zenbevia.petpeevegame",
                        store.getDataString());
            }
        }
    }

    @Test
    public void paidTapPlaysOnlyThatPetAtLowVolumeAndSecondTapStopsAll() {
        BillingClient.ownForTest(BillingManager.SUBSCRIPTION_ID);
        MainActivity activity = open();
        pet(activity, 0, 1).itemView.performClick();
        List<PetItem> items = page(activity, 0).adapter.items;
        for (int i = 0; i < 6; i++) {
            assertEquals(i == 1, items.get(i).playing);
        }
        // voiceFileNames lists every sound; only the player of d_Lie_down.mp3, the sound of
        // position 1, may be set to play.
        for (String name : MainActivity.voiceFileNames) {
            assertEquals(name.equals("d_Lie_down.mp3"), player(name).player.getPlayWhenReady());
        }
        // Every renderer of that player must carry volume 0.4, compared with no tolerance.
        for (Renderer renderer : player("d_Lie_down.mp3").renderers) {
            assertEquals(0.4f, renderer.volume, 0f);
        }
        // The playing flags above are set during the click itself, while the selected play mark is
        // only checked after idle, once posted work has run.
        idle();
        assertTrue(pet(activity, 0, 1).itemView.findViewById(R.id.item_play_img).isSelected());

        // A second tap on the playing pet stops every player, not only its own, and clears its
        // flag.
        pet(activity, 0, 1).itemView.performClick();
        for (String name : MainActivity.voiceFileNames) {
            assertFalse(player(name).player.getPlayWhenReady());
        }
        assertFalse(items.get(1).playing);
    }

    @Test
    public void soundEndClearsTheMark() {
        BillingClient.ownForTest(BillingManager.SUBSCRIPTION_ID);
        MainActivity activity = open();
        pet(activity, 0, 0).itemView.performClick();
        // After 100 ms the flag is still set. Within about 2.1 s in all, the sound has ended,
        // which must clear the flag, the player's play state and the selected mark.
        idleFor(100);
        assertTrue(page(activity, 0).adapter.items.get(0).playing);
        idleFor(2000);
        assertFalse(page(activity, 0).adapter.items.get(0).playing);
        assertFalse(player("d_Come_here.mp3").player.getPlayWhenReady());
        ImageView mark = pet(activity, 0, 0).itemView.findViewById(R.id.item_play_img);
        assertFalse(mark.isSelected());
    }

    @Test
    public void recreatingTheScreenReleasesThePlayersItReplaces() {
        BillingClient.ownForTest(BillingManager.SUBSCRIPTION_ID);
        // Keeps the controller so recreate() can destroy and rebuild the same screen; the replaced
        // player must be a different object that is no longer set to play.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        pet(screen.get(), 0, 0).itemView.performClick();
        SimpleExoPlayer playing = player("d_Come_here.mp3");
        assertTrue(playing.player.getPlayWhenReady());
        screen.recreate();
        idle();
        assertNotSame(playing, player("d_Come_here.mp3"));
        assertFalse(playing.player.getPlayWhenReady());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textViewsUseTheAssetFont() {
        MainActivity activity = open();
        AppDefaultTextView title = page(activity, 0).rootView.findViewById(R.id.top_type_tv);
        Paint shown = new Paint();
        shown.setTypeface(title.getTypeface());
        Paint asset = new Paint();
        asset.setTypeface(Typeface.createFromAsset(activity.getAssets(), "BalooPaaji-Regular.ttf"));
        Paint plain = new Paint();
        plain.setTypeface(Typeface.DEFAULT);
        String text = "Dogs and Cats 0123";
        // The shown width must equal the asset font's exactly and differ from the default
        // typeface's by more than 0.5, so the font is proven by measurement.
        assertEquals(asset.measureText(text), shown.measureText(text), 0f);
        assertNotEquals(plain.measureText(text), shown.measureText(text), 0.5f);
    }
}
