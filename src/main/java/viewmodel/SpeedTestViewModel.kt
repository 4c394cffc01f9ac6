package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository

/**
 * Only the repository is kept as a property; the context is just a constructor argument.
 */
class SpeedTestViewModel(private val repository: SensorRepository,applcontext: Context) : ViewModel(){


}
