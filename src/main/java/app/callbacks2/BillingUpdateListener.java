package app.callbacks2;

import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * Adds no fields or methods, so instances hold no state.
 */
public final class BillingUpdateListener implements PurchasesUpdatedListener {
}
