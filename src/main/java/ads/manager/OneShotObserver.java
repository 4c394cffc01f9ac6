/*
 * LiveData observer that passes each Boolean value to a callback. It removes itself after
 * delivering the first true, so false values keep it attached.
 */
package ads.manager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class OneShotObserver<T> implements Observer<T> {
    public final Function1<? super Boolean, ?> callback;
    public final LiveData<T> liveData;

    public OneShotObserver(Function1<? super Boolean, ?> valueCallback, MutableLiveData<T> mutableLiveData) {
        this.callback = valueCallback;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void onChanged(T value) {
        Boolean bool = (Boolean) value;
        // A null value throws NullPointerException when it is unboxed here.
        boolean done = bool.booleanValue();
        this.callback.invoke(bool);
        // Stop observing once the value turns true.
        if (done) {
            this.liveData.removeObserver(this);
        }
    }
}
