/*
 * Singleton around one BillingClient: isPaid and queryPurchases read owned purchases at once,
 * while purchase returns a TaskResult that the client's listener completes later. Success means
 * the product id SUBSCRIPTION_ID is among the purchases.
 */
package app.common.pay.billing;

import android.app.Activity;

import app.common.task.TaskResult;

import c.a.a.a.BillingClient;
import c.a.a.a.h_2;

import java.util.List;

/**
 * The app's one subscription, bought and checked through the store's billing client.
 */
public class BillingManager {

    public static final String SUBSCRIPTION_ID = "pettalkingdream.max5823";

    private static BillingManager instance;

    private final BillingClient client = new BillingClient();

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /**
     * Whether the subscription is among the owned purchases.
     */
    public boolean isPaid() {
        return holdsSubscription(client.queryPurchases());
    }

    /**
     * Succeeds with the purchases when the flow buys the subscription, fails otherwise.
     */
    public TaskResult<List<h_2>> purchase(Activity activity) {
        final TaskResult<List<h_2>> result = new TaskResult<>();
        client.launchBillingFlow(activity, SUBSCRIPTION_ID, new BillingClient.PurchasesListener() {
            @Override
            public void onPurchasesUpdated(List<h_2> purchases) {
                // Completes even when the flow buys nothing, with success false and the purchases
                // as value, so waiting callbacks run as soon as the listener is called.
                result.complete(holdsSubscription(purchases), purchases);
            }
        });
        return result;
    }

    /**
     * Its value says whether the subscription is owned.
     */
    public TaskResult<Boolean> queryPurchases() {
        TaskResult<Boolean> result = new TaskResult<>();
        boolean owned = isPaid();
        // Success is always true here; only the value tells owned or not. The result is complete
        // before it is returned, so a callback added afterwards runs at once.
        result.complete(true, owned);
        return result;
    }

    private static boolean holdsSubscription(List<h_2> purchases) {
        for (h_2 purchase : purchases) {
            // Matches the exact product id; an empty list gives false.
            if (SUBSCRIPTION_ID.equals(purchase.sku)) {
                return true;
            }
        }
        return false;
    }
}
