package app.live

import androidx.lifecycle.LiveData

/**
 * Holds the LiveData that a background task observes on the holder's behalf.
 */
interface LiveDataHolder {
    val liveData: LiveData<Boolean>
}
