/*
 * Keeps the suspended state of loadConsentState between resumptions: its fields hold locals, and
 * label records where it paused. invokeSuspend stores the resumed result and calls
 * loadConsentState again with null, 0 and this object.
 */
package ads.manager;

import androidx.lifecycle.Observer;

public final class LoadContinuation extends wd.c_2 {
    public Object input;
    public Object request;
    public int label;
    public BaseAdManager manager;
    public Observer observer;
    public final AdLoadCoordinator repository;
    public Object result;
    public long startTime;
    public Object value;

    public LoadContinuation(AdLoadCoordinator repository, wd.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call of the suspending function.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadConsentState(null, 0L, this);
    }
}
