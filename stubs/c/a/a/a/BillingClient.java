package c.a.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the store billing library's client (billing is a service that can't be had here).
 * It answers unpaid: nothing is owned, and a purchase flow ends without a purchase. Only a test's
 * own call to the ForTest methods may give it a purchase or let the next flow buy.
 */
public class BillingClient {

    private static final List<h_2> owned = new ArrayList<>();

    private static boolean nextFlowBuys;

    public interface PurchasesListener {
        void onPurchasesUpdated(List<h_2> purchases);
    }

    public List<h_2> queryPurchases() {
        return new ArrayList<>(owned);
    }

    /**
     * Answers on the main thread, as the store's purchase screen would when it closes.
     */
    public void launchBillingFlow(Activity activity, String sku, final PurchasesListener listener) {
        final List<h_2> bought = new ArrayList<>();
        // Buys only when a test has set the flag, and then records the purchase itself; the
        // store's client instead shows its purchase screen and leaves the choice to the user.
        if (nextFlowBuys) {
            nextFlowBuys = false;
            bought.add(new h_2(sku));
            owned.addAll(bought);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(bought);
            }
        });
    }

    public static void ownForTest(String sku) {
        owned.add(new h_2(sku));
    }

    public static void letNextFlowBuyForTest() {
        nextFlowBuys = true;
    }

    public static void resetForTest() {
        owned.clear();
        nextFlowBuys = false;
    }
}
