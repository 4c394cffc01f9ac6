/*
 * Shows one row per label/value pair: the label as text and the value as a size in GB, with the
 * value view widened in proportion to the largest value in the list. Each bind rereads the whole
 * list, so rows scale against the current maximum.
 */
package app.speedtest

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextPairBinding as ItemBarBinding
import java.text.DecimalFormat

class SpeedBarAdapter(val items: ArrayList<Pair<String, Float>>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return  ItemViewHolder(ItemBarBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).binding.run {
            val pair = items[position]
            val pairSecond = pair.second.toFloat()
            // Scans every item on each bind, so binding a row costs time linear in the list size.
            val maxSecond = items.maxOf { it.second.toFloat() }
            speedMinTx.text = (pair.first)
            // DecimalFormat "#.#" keeps at most one decimal and drops a trailing zero: 12.34 shows
            // as "12.3 GB", 3.0 as "3 GB".
            speedMaxTx.text = (DecimalFormat("#.#").format(pair.second)).toString()+" GB"
            // Bar width: 40dp base plus up to 60dp scaled by this item's share of the largest value
            val width = speedMaxTx.layoutParams
            // System density converts dp to pixels; at density 2.0 this gives 80 px minimum and
            // 120 px range.
            val minWidth = (40*(Resources.getSystem().getDisplayMetrics().density)).toInt().toFloat()
            val maxWidth = (60*(Resources.getSystem().getDisplayMetrics().density)).toInt()
            // Example at density 2.0: value 5 against a maximum of 10 gives 120*0.5+80 = 140 px;
            // the largest item gets 200 px.
            width.width = (maxWidth*(pairSecond/maxSecond) + minWidth).toInt()
        }
    }
}
