/*
 * Shows a two-button confirmation bottom sheet: the positive button runs an optional callback and
 * closes the sheet, and the negative button only closes it. onCreate sets the sheet style, and
 * onCreateDialog attaches the shared show listener with kind 0. onCreateView inflates the binding
 * that onViewCreated then uses to wire the buttons.
 */
package app.permission

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.DialogButtonsBinding
import app.details.DetailsAction
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity

/**
 * listener is optional; when it is null, the positive button just closes the sheet.
 */
class DeleteApprovingDialog(private val listener: DetailsAction? = null) : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogButtonsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
        // Made again by the system (after a configuration change or the process's restart),
        // the sheet has lost its caller's callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Kind 0 is the branch in BottomSheetShowListener that expects this class.
        dialog.setOnShowListener(BottomSheetShowListener(this, 0))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogButtonsBinding.inflate(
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

        binding.apply {
            negativeButton.setOnClickListener {
                dismiss()
            }

            positiveButton.setOnClickListener {
                // The callback runs before dismiss, so it still executes while the sheet is
                // attached.
                listener?.invoke(); dismiss()
            }
        }
    }
}
