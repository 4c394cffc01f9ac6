/*
 * Handles three outcomes of a consent request: info update success, info update failure and
 * consent form load failure. On success, if consent information exists and ads cannot yet be
 * requested, it loads the consent form and passes a new listener of this class for form-load
 * failure. Otherwise it clears the manager's consentRequesting flag, posts false to its states,
 * calls both callbacks with false and initializes the SDK. Each failure retries through
 * ConsentRetryTask after 2000 ms while the manager's shared loadAttempts counter is below 1, then
 * ends the same way.
 */
package ads.manager;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final Activity activity;
    public final Function1<? super Boolean, Unit> onDone;
    public final Function1<? super Boolean, Unit> onError;
    public final BaseAdManager manager;

    /**
     * The three constructors differ only in parameter order, and each stores the same four values.
     */
    public ConsentInfoListener(BaseAdManager baseAdManager, Activity activity, Function1<? super Boolean, Unit> onDone, Function1<? super Boolean, Unit> onError) {
        this.manager = baseAdManager;
        this.activity = activity;
        this.onDone = onDone;
        this.onError = onError;
    }

    public ConsentInfoListener(BaseAdManager baseAdManager, Function1<? super Boolean, Unit> onDone, Activity activity, Function1<? super Boolean, Unit> onError) {
        this.manager = baseAdManager;
        this.onDone = onDone;
        this.activity = activity;
        this.onError = onError;
    }

    public ConsentInfoListener(BaseAdManager baseAdManager, Function1<? super Boolean, Unit> onDone, Function1<? super Boolean, Unit> onError, Activity activity) {
        this.manager = baseAdManager;
        this.onDone = onDone;
        this.onError = onError;
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        Log.e("AdManager", "Consent form load error P1: retry:" + this.manager.loadAttempts + " " + formError.getMessage());
        // With loadAttempts at 0, the first failure raises it to 1 and schedules a retry, so the
        // next failure falls through.
        if (this.manager.loadAttempts < 1) {
            this.manager.loadAttempts++;
            // This swaps the callbacks back: a form-load listener was built with onDone as the
            // caller's onError, so this passes the caller's onDone and onError to requestConsent
            // in their original order.
            this.manager.mainHandler.postDelayed(new ConsentRetryTask(this.manager, this.activity, this.onError, this.onDone, 1), 2000L);
            return;
        }
        this.manager.consentRequesting = false;
        this.manager.adsEnabled.postValue(Boolean.FALSE);
        // Only this listener's onDone runs, which for a form-load listener is the caller's
        // onError.
        this.onDone.invoke(Boolean.FALSE);
        this.manager.initializeSdk(this.activity);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        Log.e("AdManager", "Consent form load error P2: retry:" + this.manager.loadAttempts + " " + formError.getMessage());
        if (this.manager.loadAttempts < 1) {
            this.manager.loadAttempts++;
            // The callbacks keep their order here because info update listeners are built
            // unswapped.
            this.manager.mainHandler.postDelayed(new ConsentRetryTask(this.manager, this.activity, this.onDone, this.onError, 0), 2000L);
            return;
        }
        this.manager.consentRequesting = false;
        this.manager.adsEnabled.postValue(Boolean.FALSE);
        // This path also posts false to consentRequiredState and calls both callbacks.
        this.manager.consentRequiredState.postValue(Boolean.FALSE);
        this.onDone.invoke(Boolean.FALSE);
        this.onError.invoke(Boolean.FALSE);
        this.manager.initializeSdk(this.activity);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentInformation consentInformation = this.manager.consentInformation;
        // A null consentInformation takes the else branch, like a state where ads can already be
        // requested.
        if (consentInformation != null && !consentInformation.canRequestAds()) {
            // The form-load listener gets the two callbacks in swapped roles.
            UserMessagingPlatform.loadConsentForm(this.activity,
                    new androidx.media3.exoplayer.analytics.a_2(21, this.manager, this.onError),
                    new ConsentInfoListener(this.manager, this.onError, this.activity, this.onDone));
        } else {
            this.manager.consentRequesting = false;
            this.manager.consentRequiredState.postValue(Boolean.FALSE);
            this.manager.adsEnabled.postValue(Boolean.FALSE);
            this.onDone.invoke(Boolean.FALSE);
            this.onError.invoke(Boolean.FALSE);
            this.manager.initializeSdk(this.activity);
        }
    }
}
