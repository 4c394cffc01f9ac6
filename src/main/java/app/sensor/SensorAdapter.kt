/*
 * Shows SensorModel rows in a RecyclerView, each inflated from item_sensor_result and bound
 * through an AppViewHolder; callers may add to sensors and then notify the adapter.
 */
package app.sensor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SensorItemBaseBinding
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.SensorModel

class SensorAdapter(val sensors: MutableList<SensorModel>): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Passed to each holder only in onCreateViewHolder, and binding reads the holder's value, so
     * set it before holders are created.
     */
    var boldFirst = false

    override fun getItemCount(): Int = sensors.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position indexes straight into sensors, so the list must not shrink without notifying
        // the adapter.
        val model = sensors[position]
        (holder as AppViewHolder).binding.sensor = model
        // The first row is drawn in a heavier font when boldFirst is set
        holder.binding.label.typeface = ResourcesCompat.getFont(holder.context, if(position == 0 && holder.boldFirst == true) R.font.lato_black else R.font.lato_semibold)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: SensorItemBaseBinding = DataBindingUtil.inflate(inflater, R.layout.item_sensor_result, parent, false, DataBindingUtil.getDefaultComponent())
        return AppViewHolder(parent.context, binding, boldFirst)
    }
}
