/*
 * Shows sort choices as one list mixing header rows and option rows, where the Boolean in each
 * pair marks a header. getItemViewType turns that flag into type 0 or 1, and onCreateViewHolder
 * inflates a title row or a filter row to match. onBindViewHolder labels each row from its
 * SortOrder and, for options, shows a filled radio icon when the order equals selected. Option
 * taps go to the SortCallback with the row's position.
 */
package app.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterItemBinding
import app.databinding.TitleRowBinding
import app.sort.SortOrder
import com.utils.antivirustoolkit.R

/**
 * selected is fixed for the adapter's life and copied into each option holder, so showing another
 * choice needs a new adapter.
 */
class SortAdapter(
	private val dataSet : List<Pair<SortOrder, Boolean>>, private val callback : SortCallback,
	val selected : SortOrder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
	override fun getItemCount() = dataSet.size
	
	override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder
	{
		// Any viewType other than 1 (that is, 0 from getItemViewType) gets a header holder.
		return when (viewType)
		{
			1 ->
			{
				SortViewHolder(
					parent.context,
					FilterItemBinding.inflate(
						LayoutInflater.from(parent.context),
						parent,
						false
					), selected, callback
				)
			}
			else ->
			{
				HeaderViewHolder(parent.context, TitleRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			}
		}
	}
	
	override fun onBindViewHolder(viewHolder : RecyclerView.ViewHolder, position : Int)
	{
		// The type is derived again from the data, so each cast below matches the holder
		// onCreateViewHolder made for that position.
		when (getItemViewType(position))
		{
			1 ->
			{
				val sortRow = viewHolder as SortViewHolder
				val sort = dataSet[position]
				
				// Only an option equal to selected gets the filled radio icon; header rows have no
				// icon to set.
				sortRow.binding.icon.setImageResource(
					if (sort.first == sortRow.selected)
					{
						R.drawable.ic_apps_selected_radio
					}
					else
					{
						R.drawable.ic_apps_undelected
					}
				)
				
				// Because this when is an expression that lists every SortOrder value, it needs no
				// else, and a new value would stop this and the header branch from compiling until
				// it is mapped.
				sortRow.binding.title.text = sortRow.context.getString(
					when (sort.first)
					{
						SortOrder.TITLE_NAME -> R.string.files_sort_name
						SortOrder.AZ -> R.string.files_sort_az
						SortOrder.ZA -> R.string.files_sort_za
						SortOrder.TITLE_SIZE -> R.string.files_sort_size
						SortOrder.SIZE_MIN -> R.string.files_sort_size_min_max
						SortOrder.SIZE_MAX -> R.string.files_sort_size_max_min
						SortOrder.TITLE_TIME -> R.string.files_sort_time
						SortOrder.TIME_MIN -> R.string.files_sort_time_min_max
						SortOrder.TIME_MAX -> R.string.files_sort_time_max_min
					}
				)
				
				sortRow.binding.row.setOnClickListener { callback.onRowClick(position) }
			}
			0 ->
			{
				val header = viewHolder as HeaderViewHolder
				val headerData = dataSet[position]
				
				// Headers use the same order-to-string mapping as options.
				header.binding.titleText.text = header.context
					.getString(
					when (headerData.first)
					{
						SortOrder.TITLE_NAME -> R.string.files_sort_name
						SortOrder.AZ -> R.string.files_sort_az
						SortOrder.ZA -> R.string.files_sort_za
						SortOrder.TITLE_SIZE -> R.string.files_sort_size
						SortOrder.SIZE_MIN -> R.string.files_sort_size_min_max
						SortOrder.SIZE_MAX -> R.string.files_sort_size_max_min
						SortOrder.TITLE_TIME -> R.string.files_sort_time
						SortOrder.TIME_MIN -> R.string.files_sort_time_min_max
						SortOrder.TIME_MAX -> R.string.files_sort_time_max_min
					}
				)
			}
		}
	}
	
	// Header rows (flag set) are type 0, sort options are type 1
	override fun getItemViewType(position : Int) : Int
	{
		// E.g. (TITLE_SIZE, true) is type 0 and (SIZE_MAX, false) is type 1.
		return if (dataSet[position].second) {
            0
        } else {
            1
        }
	}
}
