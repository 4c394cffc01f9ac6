/*
 * Shows the antivirus start screen and turns the time since the last scan into a risk level.
 * onCreateView inflates the layout, gets a fragment-scoped AntivirusViewModel and the
 * activity-scoped MainViewModel, and pads the root. onViewCreated shows the footer when
 * mainViewModel.isEnabled() is true, computes riskLevel from the stored LAST_AV_SCAN time and
 * wires the three buttons to ScanClickListener indices 0 to 2. It also shows an error dialog when
 * the arguments carry an "error" string. navigateToProgress passes the scan type and the current
 * riskLevel on to the progress destination.
 */
package com.utils.antivirustoolkit.ui.antivirus

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.FrameImageBinding
import app.main.MainViewModel
import com.utils.antivirustoolkit.R
import antivirus.AntivirusViewModel
import antivirus.BaseScanFragment
import antivirus.DialogButtonListener
import antivirus.ScanClickListener
import java.util.Calendar
import app.actions.ActionModel
import app.model.AnalyticsCategory

class AntivirusFragment : BaseScanFragment() {
    lateinit var viewModel: AntivirusViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: FrameImageBinding
    /**
     * Holds a random ActionModel until onViewCreated replaces it. If context is null at that
     * point, the random value is what navigateToProgress sends.
     */
    var riskLevel: ActionModel = ActionModel.values().random()

    fun navigateToProgress(type: String) {
        val bundle = Bundle().apply {
            putString("type", type)
            putString("level", riskLevel.toString())
        }

        // Navigating only while antivirusFragment is the current destination keeps a second call,
        // such as one from a quick double tap, from running the action on the progress screen.
        // There the action may not be defined, and navigate would throw.
        val currentDestination = findNavController().currentDestination
        if (currentDestination?.id == R.id.antivirusFragment) {
            findNavController().navigate(R.id.action_antivirusFragment_to_antivirusProgressFragment, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_antivirus, container, false)
        viewModel = ViewModelProvider(this).get(AntivirusViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        com.bumptech.glide.e.K(requireActivity())
        binding.root.setPadding(
            0, com.bumptech.glide.e.w(requireActivity()), 0, com.bumptech.glide.e.u(requireActivity())
        )

        binding.category = AnalyticsCategory.ANTIVIRUS
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (mainViewModel.isEnabled()) {
            binding.footer.footerWrapper.visibility = View.VISIBLE
        }

        //AV day logic
        context?.let {
            val lastScanTime = com.bumptech.glide.c_2.F(it, "LAST_AV_SCAN")
            // Both times are cut to local midnight before dividing by the milliseconds in a day,
            // and rounding absorbs the 23- or 25-hour days around daylight-saving changes.
            // Example: a last scan yesterday at 23:00 and a current time of 01:00 today differ by
            // exactly 86,400,000 ms after truncation. daysDiff is then 1 and the level is MEDIUM,
            // even though only two hours have passed.
            val daysDiff = Math.round(
                (startOfDay(System.currentTimeMillis()) - startOfDay(lastScanTime)) / 86_400_000.0
            ).toInt()

            // A last-scan time in the future makes daysDiff negative, and that case also falls
            // into the else branch.
            riskLevel = when (daysDiff) {
                0 -> ActionModel.LOW // Scanned today
                1 -> ActionModel.MEDIUM // Scanned yesterday
                else -> ActionModel.HIGHT // Scanned more than a day ago
            }

            binding.level = riskLevel
        }

        binding.footer.btn.setOnClickListener(ScanClickListener(this, 0))
        binding.quickScanBtn.setOnClickListener(ScanClickListener(this, 1))
        binding.fullScanBtn.setOnClickListener(ScanClickListener(this, 2))

        if (arguments?.getString("error", null) != null) {
            // If the fragment is no longer attached to an activity, onViewCreated returns here
            // without building or showing the dialog.
            val dialogBuilder = AlertDialog.Builder(activity ?: return, R.style.CustomAlertDialog)
            val dialogLayout = layoutInflater.inflate(R.layout.dialog_error, null)
            val dialog = dialogBuilder.create()

            val dialogWindow = dialog.window
            dialogWindow?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

            // The !! makes a missing okBtn or closeBtn in dialog_error fail at once with a
            // NullPointerException.
            val ok = dialogLayout.findViewById<View>(R.id.okBtn)!!
            val close = dialogLayout.findViewById<View>(R.id.closeBtn)!!

            ok.setOnClickListener(DialogButtonListener(dialog, 0))
            close.setOnClickListener(DialogButtonListener(dialog, 1))

            dialogWindow?.setGravity(Gravity.CENTER)
            dialog.setView(dialogLayout)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        }
    }

    /**
     * Calendar.getInstance uses the default time zone, so day boundaries follow the device's local
     * time.
     */
    private fun startOfDay(millis: Long): Long = Calendar.getInstance().apply {
        timeInMillis = millis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

}
