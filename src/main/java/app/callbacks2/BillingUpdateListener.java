/*
 * Purchases-updated listener with an empty body: each Play Billing update, with its result and
 * purchase list, is received and dropped.
 */
package app.callbacks2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class BillingUpdateListener implements PurchasesUpdatedListener {

    /** Purchase updates are not acted on. */
    @Override
    public final void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
    }
}
