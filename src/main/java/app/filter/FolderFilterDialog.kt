/*
 * A bottom sheet in which the user ticks folders to filter by. onViewCreated fills selectedItems
 * with one name/flag pair per folder and gives that same list to FolderAdapter. Row taps come back
 * through onRowClick, which flips a flag in place. The reset and apply buttons go to
 * FolderClickListener, which reads the list and, on apply, reports the checked names through
 * folderCallback and dismisses the sheet.
 */
package app.filter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.AppsFilterDialogBinding
import app.details.DetailsFunction
import app.permission.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity

@Suppress("DeferredResultUnused")
class FolderFilterDialog(
    val folders : List<String>? = null,
    private val selectedFolders : List<String>? = null,
    val folderCallback : (Any?) -> Unit = {},
) : BottomSheetDialogFragment(),
    FolderCallback {
    lateinit var binding : AppsFilterDialogBinding
    lateinit var adapter : FolderAdapter
    // This is the single list that the adapter displays and that onRowClick and
    // FolderClickListener edit, with entries in the order of folders.
    val selectedItems = ArrayList<Pair<String, Boolean>>()

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Made again by the system (after a configuration change or the process's restart),
        // the sheet has lost its caller's callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState : Bundle?) : Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener(BottomSheetShowListener(this, 2))

        return dialog
    }

    override fun onCreateView(
        inflater : LayoutInflater,
        container : ViewGroup?,
        savedInstanceState : Bundle?
    ) : View? {
        binding = AppsFilterDialogBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDismiss(dialog : DialogInterface) {
        super.onDismiss(dialog)
        // A missing or foreign host activity is only logged
        try { activity as MainActivity } catch (e : Exception) { e.printStackTrace() }
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or foreign host activity is only logged
        try { activity as MainActivity } catch (e : Exception) { e.printStackTrace() }

        selectedItems.run {
            folders?.forEach {
                // A folder starts checked only if selectedFolders contains it, e.g. folders [A, B]
                // with selected [B] gives [(A, false), (B, true)]; a null selectedFolders leaves
                // every row unchecked.
                add(Pair(it, selectedFolders?.contains(it) ?: false))
            }
        }

        // The adapter holds this list rather than a copy, so later edits show once a notify call
        // is made.
        adapter = FolderAdapter(selectedItems, this)

        binding.list.adapter = adapter

        binding.title.text = "Filter by folder"


        // FolderClickListener treats 0 as reset and any other type, here 1, as apply.
        binding.resetButton.setOnClickListener(FolderClickListener(this, 0))

        binding.applyButton.setOnClickListener(FolderClickListener(this, 1))
    }

    override fun onRowClick(position : Int) {
        // A tap flips the row between checked and unchecked.
        val item = selectedItems[position]
        // Pairs are immutable, so the entry is replaced rather than changed, and notifyItemChanged
        // redraws only that row.
        selectedItems[position] = Pair(item.first, !item.second)
        adapter.notifyItemChanged(position)
    }
}
