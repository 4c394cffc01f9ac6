/*
 * Shows a bottom sheet that asks for one permission, with the title text chosen by the
 * PermissionType passed in. The right button calls the caller's callback and the left button
 * closes the sheet. onCreate applies the sheet style, and onCreateDialog attaches the shared show
 * listener with kind 1. onCreateView must fill the lateinit binding before onViewCreated sets the
 * title and click handlers.
 */
package app.permission

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import functions.Action
import app.databinding.TwoButtonBaseBinding
import app.model.PermissionType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.moloco.sdk.service_locator.h_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity

/**
 * With no arguments, the sheet asks for storage and the right button does nothing. Constructor
 * arguments are not restored when the system recreates the fragment.
 */
class PermissionDialog(
    private val permissionType: PermissionType = PermissionType.STORAGE,
    private val listener: () -> Any? = {}
) : BottomSheetDialogFragment() {
    private val holder = h_2(14)
    private lateinit var binding: TwoButtonBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
        // Made again by the system (after a configuration change or the process's restart),
        // the sheet has lost its caller's callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Kind 1 is the branch in BottomSheetShowListener that expects this class.
        dialog.setOnShowListener(BottomSheetShowListener(this, 1))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TwoButtonBaseBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            (activity as MainActivity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            val mainActivity = activity as MainActivity
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The when is used as a value, so it must cover every PermissionType; adding a type needs
        // a matching string resource here.
        binding.title.text = getString(
            when (permissionType) {
                PermissionType.STORAGE -> R.string.permission_storage_request
                PermissionType.USAGE -> R.string.permission_usage_request
                PermissionType.LOCATION -> R.string.permission_location_request
                PermissionType.AUTOSTART -> R.string.permission_autostart_request
            }
        )

        binding.apply {
            rightButton.setOnClickListener {
                // This calls the callback and ignores its return value. It does not dismiss, so
                // the sheet stays open unless the callback closes it.
                listener()
            }

            // The left button closes the sheet without calling the callback.
            leftButton.setOnClickListener { dismiss() }
        }
    }
}
