package app.sensor

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SensorItemBaseBinding

/**
 * Keeps one sensor row's binding, and whether the list drew its first row bold when the row was made.
 */
class AppViewHolder(
    val context: Context,
    val binding: SensorItemBaseBinding,
    val boldFirst: Boolean
) : RecyclerView.ViewHolder(binding.root)
