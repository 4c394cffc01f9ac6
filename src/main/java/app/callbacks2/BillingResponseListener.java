package app.callbacks2;

import com.android.billingclient.api.PurchasesResponseListener;

import functions.ValueCallback;

/**
 * Holds the callback given at construction in a public final field.
 */
public final class BillingResponseListener implements PurchasesResponseListener {
    public final ValueCallback listener;

    public BillingResponseListener(ValueCallback listener) {
        this.listener = listener;
    }
}
