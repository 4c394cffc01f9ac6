package result

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Row holder of the antivirus result lists. */
class AppViewHolder(view: View) : RecyclerView.ViewHolder(view)
