/*
 * One object serves two ad SDK callbacks: as a consent-form listener it stores the form on
 * manager, clears its requesting flag and calls extra with true; as a paid-event listener it
 * forwards the ad value to the AdManager's paid-event callback.
 */
package androidx.media3.exoplayer.analytics;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import ads.manager.AdManager;
import ads.manager.BaseAdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Ad manager listener; type 21 keeps a loaded consent form and reports it ready, type 22 reports a
 * paid interstitial event under its ad unit id.
 */
public final class a_2 implements UserMessagingPlatform.OnConsentFormLoadSuccessListener, OnPaidEventListener {
    public final int type;
    public final BaseAdManager manager;
    /**
     * Read as a Function1 in the consent path and as a String in the paid-event path, so each
     * instance must be built with the value its callback expects.
     */
    public final Object extra;

    public a_2(int type, BaseAdManager manager, Object extra) {
        this.type = type;
        this.manager = manager;
        this.extra = extra;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // The form is stored and the flag cleared before extra runs, so the callback already finds
        // both on manager.
        this.manager.consentForm = consentForm;
        this.manager.consentRequesting = false;
        ((Function1<? super Boolean, Unit>) this.extra).invoke(Boolean.TRUE);
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdManager adManager = (AdManager) this.manager;
        // With no paid-event callback set, the event is dropped.
        if (adManager.getPaidEventCallback() != null) {
            adManager.getPaidEventCallback().invoke(adValue, (String) this.extra);
        }
    }
}
