package ads.manager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Passes each Boolean to the callback and detaches after the first true; false values keep it
 * attached.
 */
public final class OneShotObserver implements Observer {
    public final ee.e callback;
    public final LiveData liveData;

    public OneShotObserver(ee.e valueCallback, MutableLiveData mutableLiveData) {
        this.callback = valueCallback;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean bool = (Boolean) value;
        // A null value fails when unboxed, before the callback runs.
        boolean done = bool.booleanValue();
        this.callback.invoke(bool);
        // Stop observing once the value turns true.
        if (done) {
            this.liveData.removeObserver(this);
        }
    }
}
