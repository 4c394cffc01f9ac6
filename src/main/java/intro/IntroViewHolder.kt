/*
 * Holds one intro card's binding, its context and the fragment callback, as created by
 * IntroSectionAdapter; VIEW_TYPE is 0.
 */
package intro

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ActionCardBinding
import com.utils.antivirustoolkit.ui.intro.IntroFragment

internal class IntroViewHolder(
    val context: Context,
    val binding: ActionCardBinding,
    val callback: IntroFragment
) : RecyclerView.ViewHolder(binding.getRoot()) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
