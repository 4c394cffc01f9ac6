package app.bottomsheet

import android.app.Dialog
import android.os.Bundle
import app.permission.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet that opens fully expanded, without background or padding, and cannot be dragged down. */
abstract class NonDraggableBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this, 4))
        return dialog
    }
}
