/*
 * Listens for navigation changes. On each new destination it logs a Firebase screen_view event,
 * using the destination label as screen_name and a fixed MainActivity screen_class. It then pushes
 * the raw label and the section parsed from that label into the activity's view model.
 */
package app.main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.utils.antivirustoolkit.ui.MainActivity

class DestinationChangeListener(
    private val activity: MainActivity
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, args: Bundle?) {
        val tag = MainActivity.INITIAL_INDEX
        // Creates the analytics instance the first time it is needed and keeps it on the activity
        // for later events.
        if (activity.firebaseAnalytics == null) {
            activity.firebaseAnalytics = Firebase.analytics
        }
        activity.firebaseAnalytics?.let { firebaseAnalytics ->
            val bundle = ParametersBuilder()
            bundle.param("screen_name", destination.label.toString())
            bundle.param("screen_class", "MainActivity")
            firebaseAnalytics.logEvent("screen_view", bundle.bundle)
        }
        try {
            // setValue is synchronous and must run on the main thread, which is where navigation
            // listeners are invoked.
            activity.viewModel.analyticsLiveData.setValue(destination.label.toString())
            val model = activity.viewModel
            val section = activity.parseSection(destination.label.toString())
            // Stores "UNKNOWN" when parseSection returns null.
            model.labelLiveData.setValue(section?.toString() ?: "UNKNOWN")
        } catch (e: Exception) {
            // Clears both LiveData values on any failure, so observers never keep a stale label
            // from an earlier destination.
            activity.viewModel.analyticsLiveData.setValue(null)
            activity.viewModel.labelLiveData.setValue(null)
            e.printStackTrace()
        }
    }
}
