/*
 * Binds a replaceable list of licenses to one-line rows of the platform's simple_list_item_1
 * layout; submit swaps the whole list and redraws, which is how a search narrows what is shown.
 */
package app.about

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.locale.ThirdPartyLicense

/** Lists third-party licenses by library name; a tap on a row passes its license to [onClick]. */
class LicenseAdapter(
    var items: MutableList<ThirdPartyLicense>,
    val onClick: (ThirdPartyLicense) -> Unit
) : RecyclerView.Adapter<LicenseAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val license = items[position]
        holder.textView.text = license.libraryName
        // Each bind replaces the listener, so a recycled row reports the license bound to it now,
        // not an earlier one.
        holder.textView.setOnClickListener { onClick(license) }
    }

    override fun getItemCount(): Int = items.size

    /** Shows only the given licenses. */
    fun submit(licenses: List<ThirdPartyLicense>) {
        // Copies into a new list, so later changes to the caller's list don't reach the adapter.
        items = licenses.toMutableList()
        // Redraws every row, since the new list's positions bear no relation to the old ones.
        notifyDataSetChanged()
    }
}
