/*
 * Adapts a Play Billing purchase query callback to a ValueCallback: the purchase list is passed on
 * as received, and the BillingResult, including its response code, is not read.
 */
package app.callbacks2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

import functions.ValueCallback;

public final class BillingResponseListener implements PurchasesResponseListener {
    public final ValueCallback listener;

    public BillingResponseListener(ValueCallback listener) {
        this.listener = listener;
    }

    /** Hands the queried purchases to the callback. */
    @Override
    public final void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        listener.invoke(purchases);
    }
}
