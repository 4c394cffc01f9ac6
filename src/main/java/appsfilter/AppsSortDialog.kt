package appsfilter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.AppsSortDialogBinding
import app.filter.SortAdapter
import app.filter.SortCallback
import app.permission.BottomSheetShowListener
import app.sort.SortOrder
import app.ui.dispatch.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.antivirustoolkit.R

/** Bottom sheet that picks the sort order of the apps-monitoring list and hands it to [resultCallback] on apply. */
class AppsSortDialog(
    val selected: SortOrder = SortOrder.AZ,
    val resultCallback: (Any?) -> Unit = {}
) : BottomSheetDialogFragment(), SortCallback {

    lateinit var binding: AppsSortDialogBinding
    lateinit var adapter: SortAdapter
    val items = ArrayList<Pair<SortOrder, Boolean>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Made again by the system (after a configuration change or the process's restart),
        // the sheet has lost its caller's callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(this, 7))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AppsSortDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each header (true) is followed by its options (false), in SortOrder's order.
        SortOrder.values().forEach { items.add(Pair(it, it.name.startsWith("TITLE_"))) }
        adapter = SortAdapter(items, this, selected)
        binding.list.adapter = adapter
        binding.applyButton.setOnClickListener(ClickDispatcher(this, 4))
    }

    override fun onRowClick(position: Int) {
        adapter = SortAdapter(items, this, items[position].first)
        binding.list.adapter = adapter
    }
}
