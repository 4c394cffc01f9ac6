/*
 * Bottom sheet with two buttons: continue opens the system request to exempt this package from
 * battery optimization, skip does not; both report to callback and then close the sheet.
 */
package app.battery

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.antivirustoolkit.R

/** Asks the user to exempt the app from battery optimization; [callback] gets true when the settings screen was opened, false when skipped. */
class BatteryOptimizationDialog : BottomSheetDialogFragment() {

    /**
     * Set by the caller before showing; when null the buttons still close the sheet but report
     * nothing.
     */
    var callback: ((Any?) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_permission_battery, container, false)

    /**
     * Lint's BatteryLife check flags direct use of this request action.
     */
    @SuppressLint("BatteryLife")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.requireViewById<View>(view, R.id.continueBtn).setOnClickListener {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                .setData(Uri.parse("package:" + requireContext().packageName))
            startActivity(intent)
            // true only means the request screen was started, not that the user granted the
            // exemption.
            callback?.invoke(true)
            dismiss()
        }
        ViewCompat.requireViewById<View>(view, R.id.skipButton).setOnClickListener {
            callback?.invoke(false)
            dismiss()
        }
    }
}
