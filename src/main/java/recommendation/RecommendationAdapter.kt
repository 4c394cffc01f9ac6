/*
 * Shows one row per section, with the row layout and holder class chosen by level. Every row binds
 * its section's icon, title and description, and its action button gets a ClickDispatcher built
 * from a kind number, the holder and the section.
 */
package recommendation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.AdLevel
import app.model.AnalyticsCategory
import app.observe.ClickDispatcher
import app.recommendations.AdViewHolder
import app.recommendations.RecommendationItemB
import app.recommendations.RecommendationItemC
import app.recommendations.RecommendationItemE
import com.bumptech.glide.c_2
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView

/** Rows of the recommendation list in the layout of [level]; the action button of a row opens its section. */
class RecommendationAdapter(
    val level: AdLevel,
    val sections: List<AnalyticsCategory>,
    val host: RecommendationView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = sections.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // level is fixed for the adapter, so every row uses the same layout, and the when covers
        // all four enum values without an else.
        return when (level) {
            AdLevel.BASE -> RecommendationItemE(inflater.inflate(R.layout.item_recommendation_base, parent, false), host)
            AdLevel.A -> AdViewHolder(inflater.inflate(R.layout.item_recommendation_a, parent, false), host)
            AdLevel.B -> RecommendationItemB(inflater.inflate(R.layout.item_recommendation_b, parent, false), host)
            AdLevel.C -> RecommendationItemC(inflater.inflate(R.layout.item_recommendation_c, parent, false), host)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val section = sections[position]
        val view: View = holder.itemView
        // requireViewById throws if the layout lacks the id, so all four item layouts need icon,
        // title, description and actionButton.
        c_2.setSectionIcon(ViewCompat.requireViewById<ImageView>(view, R.id.icon), section)
        c_2.setSectionTitle(ViewCompat.requireViewById<TextView>(view, R.id.title), section)
        c_2.setSectionDescription(ViewCompat.requireViewById<TextView>(view, R.id.description), section)
        // ClickDispatcher kinds 7 to 10 match the holder class of each level.
        val kind = when (holder) {
            is RecommendationItemB -> 7
            is RecommendationItemC -> 8
            is AdViewHolder -> 9
            else -> 10
        }
        // Each bind sets a new listener, replacing the one from the holder's earlier position, so
        // a tap opens the section now shown. BASE rows (RecommendationItemE) get kind 10 through
        // the else.
        ViewCompat.requireViewById<View>(view, R.id.actionButton).setOnClickListener(ClickDispatcher(kind, holder, section))
    }
}
