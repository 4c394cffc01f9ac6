/*
 * Reacts to switch changes in two lists, chosen by mode. Mode 0 serves permission intro rows.
 * Turning a switch on starts that type's flow: a policy dialog or a storage request for STORAGE,
 * usage-access settings for USAGE, and the protected-apps dialog for AUTOSTART. Any other mode
 * serves battery rows, where the pair gives a feature and its stored state, and the listener
 * requests a permission or opens the matching system screen. Exceptions in the battery branch are
 * printed and swallowed.
 */
package app.permission.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import antivirus.appcache.AppInfoCache
import app.battery.BatteryItemViewHolder
import app.model.BatteryFeature
import app.model.PermissionType
import app.observe.ClickDispatcher
import kotlin.Pair as Pair2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryFragment

internal class PermissionToggleListener(
    private val holder: RecyclerView.ViewHolder,
    private val item: Pair2<*, *>,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: CompoundButton, checked: Boolean) {
        when (mode) {
            0 -> {
                val holder = holder as PermissionViewHolder
                // Turning a switch off does nothing in this mode.
                if (checked) {
                    val type = item.first as PermissionType
                    val callback = holder.callback
                    if (type == PermissionType.STORAGE) {
                        val context = callback.context
                        // If the context is null or the check returns true, storage permission is
                        // requested directly through MainActivity.
                        if (context != null && !com.bumptech.glide.c_2.B(context, "ALREADY_AGREED_1")) {
                            // The policy has to be accepted before storage access is requested
                            val agreeAction = androidx.room.DispatchingCallback(callback, 5)
                            val activity = callback.activity
                            // Without an attached activity, no dialog appears and the switch stays
                            // on.
                            if (activity != null) {
                                val create = AlertDialog.Builder(activity, R.style.CustomAlertDialog).create()
                                val inflate = callback.layoutInflater.inflate(
                                    R.layout.dialog_policy,
                                    null
                                )
                                // -2 is WRAP_CONTENT for both width and height.
                                create.window?.setLayout(-2, -2)
                                val mBtn = inflate.findViewById<View>(R.id.okBtn)!!
                                val mBtnCancel = inflate.findViewById<View>(R.id.closeBtn)!!
                                val policyAgreementCheckBox = inflate.findViewById<CheckBox>(R.id.policy_agreement)!!
                                val policyMessageTextView = inflate.findViewById<TextView>(R.id.policy_text)!!
                                policyMessageTextView.movementMethod = LinkMovementMethod.getInstance()
                                // OK starts disabled at half opacity. The checkbox listener is
                                // given the button.
                                mBtn.isEnabled = false
                                mBtn.alpha = 0.5f
                                policyAgreementCheckBox.setOnCheckedChangeListener(DialogCheckedListener(mBtn, 0))
                                // OK passes the fragment, the DispatchingCallback built with 5,
                                // and the dialog to DialogAgreeListener. Close passes the fragment
                                // and the dialog to ClickDispatcher mode 1.
                                mBtn.setOnClickListener(DialogAgreeListener(callback, agreeAction, 0, create))
                                mBtnCancel.setOnClickListener(
                                    ClickDispatcher(1, callback, create)
                                )
                                create.window?.setGravity(Gravity.CENTER)
                                create.setView(inflate)
                                create.setCanceledOnTouchOutside(false)
                                create.show()
                            }
                        } else {
                            (callback.activity as MainActivity).requestStoragePermission()
                        }
                    }
                    // The cast throws if the fragment's activity is not a MainActivity.
                    if (type == PermissionType.USAGE) {
                        (callback.activity as MainActivity).startActivity(Intent("android.settings.USAGE_ACCESS_SETTINGS"))
                    }
                    if (type == PermissionType.AUTOSTART) {
                        // Shows the dialog, sets the fragment's autostartEnabled flag, then calls
                        // its onResume directly.
                        AppInfoCache(callback.requireContext()).showProtectedAppsDialog()
                        callback.autostartEnabled = true
                        callback.onResume()
                    }
                }
            }

            else -> {
                // The state comes from the pair's second value. The checked argument is not read
                // in this branch.
                val fragment = (holder as BatteryItemViewHolder).callback as InfoBatteryFragment
                val value = item.second
                val feature = item.first
                feature.toString()
                try {
                    if (feature == BatteryFeature.BLUETOOTH) {
                        val activity2 = fragment.requireActivity()
                        val enabled = value as Boolean
                        // On API 31 and above, -1 means PERMISSION_DENIED. A missing
                        // BLUETOOTH_CONNECT grant triggers a request with code 123 instead of the
                        // toggle.
                        if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(
                                activity2,
                                "android.permission.BLUETOOTH_CONNECT"
                            ) == -1
                        ) {
                            ActivityCompat.requestPermissions(
                                activity2,
                                arrayOf("android.permission.BLUETOOTH_CONNECT"),
                                123
                            )
                        } else {
                            // A stored false asks to enable and a stored true asks to disable. The
                            // result returns with code 1234.
                            val action: String =
                                if (!enabled) "android.bluetooth.adapter.action.REQUEST_ENABLE" else "android.bluetooth.adapter.action.REQUEST_DISABLE"
                            val enableBtIntent = Intent(action)
                            try {
                                activity2.startActivityForResult(enableBtIntent, 1234)
                            } catch (e: Exception) {
                                Toast.makeText(activity2, "Something went wrong!", Toast.LENGTH_LONG)
                                    .show()
                            }
                        }
                    }
                    if (feature == BatteryFeature.WIFI) {
                        val batteryManager = fragment.batteryManager
                        val activity3 = fragment.requireActivity()
                        val enable = !(value as Boolean)
                        // The target is the inverse of the stored state. Below API 29, Wi-Fi is
                        // set through WifiManager. From API 29 on, the system Wi-Fi panel opens
                        // with code 1.
                        if (Build.VERSION.SDK_INT < 29) {
                            ((batteryManager.b as Context).getSystemService("wifi") as WifiManager).setWifiEnabled(
                                enable
                            )
                        } else {
                            val intent = Intent("android.settings.panel.action.WIFI")
                            activity3.startActivityForResult(intent, 1)
                        }
                    }
                    // GPS, NFC and screen timeout only open their settings screens; the stored
                    // state is not used for them.
                    if (feature == BatteryFeature.GPS) {
                        val activity = fragment.requireActivity()
                        activity.startActivity(
                            Intent(
                                "android.settings.LOCATION_SOURCE_SETTINGS"
                            )
                        )
                    }
                    if (feature == BatteryFeature.NFC) {
                        val activity4 = fragment.requireActivity()
                        activity4.startActivity(Intent("android.settings.NFC_SETTINGS"))
                    }
                    if (feature == BatteryFeature.SCREEN_TIMEOUT) {
                        val activity5 = fragment.requireActivity()
                        activity5.startActivity(Intent("android.settings.DISPLAY_SETTINGS"))
                    }
                } catch (e2: java.lang.Exception) {
                    // The switch is not reverted on failure.
                    e2.printStackTrace()
                }
            }
        }
    }
}
