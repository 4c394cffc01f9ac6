package appsfilter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.AppsFilterDialogBinding
import app.filter.FilterType
import app.filter.FolderAdapter
import app.filter.FolderCallback
import app.permission.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.antivirustoolkit.R

/** Bottom sheet that picks the permissions the apps-monitoring list is filtered by and hands them to [resultCallback] on apply. */
class AppsFilterDialog(
    val selectedFilters: List<FilterType>? = null,
    val resultCallback: (Any?) -> Unit = {}
) : BottomSheetDialogFragment(), FolderCallback {

    lateinit var binding: AppsFilterDialogBinding
    lateinit var adapter: FolderAdapter
    val selectedItems = ArrayList<Pair<String, Boolean>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Made again by the system (after a configuration change or the process's restart),
        // the sheet has lost its caller's callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this, 6))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AppsFilterDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FilterType.values().forEach { selectedItems.add(Pair(it.name, selectedFilters?.contains(it) ?: false)) }
        adapter = FolderAdapter(selectedItems, this)
        binding.list.adapter = adapter
        binding.title.text = "Filter by permission"
        binding.resetButton.setOnClickListener {
            for (i in selectedItems.indices) selectedItems[i] = Pair(selectedItems[i].first, false)
            adapter.notifyDataSetChanged()
        }
        binding.applyButton.setOnClickListener {
            resultCallback(selectedItems.filter { it.second }.map { FilterType.valueOf(it.first) })
            dismiss()
        }
    }

    override fun onRowClick(position: Int) {
        val item = selectedItems[position]
        selectedItems[position] = Pair(item.first, !item.second)
        adapter.notifyItemChanged(position)
    }
}
