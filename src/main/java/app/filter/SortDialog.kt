package app.filter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.AppsSortDialogBinding
import app.details.DetailsFunction
import app.permission.BottomSheetShowListener
import app.sort.SortOrder
import app.ui.click.ClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity

@Suppress("DeferredResultUnused")
class SortDialog(
    val selected : SortOrder = SortOrder.AZ,
    val callback : (Any?) -> Unit = {}
) : BottomSheetDialogFragment(),
    SortCallback
{
	
	lateinit var binding : AppsSortDialogBinding
	lateinit var adapter : SortAdapter
	// This list is filled in onViewCreated and passed to the adapter as its data.
	val items = ArrayList<Pair<SortOrder, Boolean>>()
	
	override fun onCreate(savedInstanceState : Bundle?)
	{
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
		// Made again by the system (after a configuration change or the process's restart),
		// the sheet has lost its caller's callback, so it closes.
		if (savedInstanceState != null) dismiss()
	}
	
	override fun onCreateDialog(savedInstanceState : Bundle?) : Dialog
	{
		val dialog = super.onCreateDialog(savedInstanceState)

		dialog.setOnShowListener(BottomSheetShowListener(this, 3))

		return dialog
	}
	
	override fun onCreateView(
		inflater : LayoutInflater,
		container : ViewGroup?,
		savedInstanceState : Bundle?
	) : View?
	{
		binding = AppsSortDialogBinding.inflate(inflater, container, false)
		
		return binding.root
	}

	override fun onDismiss(dialog : DialogInterface) {
		super.onDismiss(dialog)
		// A missing or foreign host activity is only logged
		try { activity as MainActivity } catch (e : Exception)
		{ e.printStackTrace() }
	}
	
	override fun onViewCreated(view : View, savedInstanceState : Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		
		// A missing or foreign host activity is only logged
		try { activity as MainActivity } catch (e : Exception)
		{ e.printStackTrace() }
		
		// The order here is the layout: each header (true) is followed by its two options (false).
		items.run {
			add(Pair(SortOrder.TITLE_NAME, true))
			add(Pair(SortOrder.AZ, false))
			add(Pair(SortOrder.ZA, false))
			
			add(Pair(SortOrder.TITLE_SIZE, true))
			// Size and time list the max option before the min one.
			add(Pair(SortOrder.SIZE_MAX, false))
			add(Pair(SortOrder.SIZE_MIN, false))

			add(Pair(SortOrder.TITLE_TIME, true))
			add(Pair(SortOrder.TIME_MAX, false))
			add(Pair(SortOrder.TIME_MIN, false))
		}
		
		// selected fixes which option shows the radio icon while this adapter lives.
		adapter = SortAdapter(items, this, selected)
		
		binding.list.adapter = adapter

		// Apply goes through the shared ClickDispatcher rather than a local listener.
		binding.applyButton.setOnClickListener(ClickDispatcher(this, 13))
	}

	override fun onRowClick(position : Int)
	{
		// The adapter keeps its selection for life, so a tap puts up a new one around the tapped order.
		adapter = SortAdapter(items, this, items[position].first)
		binding.list.adapter = adapter
	}
}
