package app.recommendations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView

/** Row of the recommendation list in the item_recommendation_base layout; [callback] opens the row's section. */
class RecommendationItemE(view: View, @JvmField val callback: RecommendationView) : RecyclerView.ViewHolder(view)
