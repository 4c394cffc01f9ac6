package app.antivirus

import android.content.Context
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository

/** View model of the antivirus result screen; it resets the antivirus section through [repository]. */
class AntivirusHolder(val repository: SensorRepository, context: Context) : ViewModel()
