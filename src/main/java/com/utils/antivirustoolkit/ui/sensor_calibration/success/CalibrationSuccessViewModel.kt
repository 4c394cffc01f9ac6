package com.utils.antivirustoolkit.ui.sensor_calibration.success

import android.content.Context
import androidx.lifecycle.ViewModel
import app.data.queries.SensorRepository

/** View model of the screen shown after one sensor is calibrated; the sensors it shows come from MainViewModel. */
class CalibrationSuccessViewModel(val repository: SensorRepository, context: Context) : ViewModel()
