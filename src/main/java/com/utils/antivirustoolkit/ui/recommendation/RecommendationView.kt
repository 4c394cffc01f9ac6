/*
 * Builds the recommendation list shown inside this layout. setUp inflates one of four layouts by
 * AdLevel, gathers every AnalyticsCategory except JUNK, ABOUT and the excluded one, skipping those
 * whose dismiss time has not passed, then shuffles them and hands them to a RecommendationAdapter.
 * The adapter gets this view as its RecommendationHost, so dismissSection and openSection are how
 * a row reaches back. Both report to the listener stored by setUp, so calls made before setUp find
 * no listener and are dropped. A dismissal writes a new deadline under the same per-category key
 * that setUp reads on its next call.
 */
package com.utils.antivirustoolkit.ui.recommendation

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.c_2
import com.utils.antivirustoolkit.R
import app.model.AdLevel
import app.model.AnalyticsCategory
import recommendation.RecommendationAdapter
import recommendation.RecommendationHost
import recommendation.RecommendationListener
import java.util.Collections

class RecommendationView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0),
    RecommendationHost {

    private var recyclerView: RecyclerView? = null
    private var adapter: RecommendationAdapter? = null
    private var listener: RecommendationListener? = null
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000, which makes threeDaysMillis
     * 259,200,000.
     */
    private val dayMillis = 86_400_000L
    private val threeDaysMillis = 3 * dayMillis

    /**
     * Filled by setUp and passed to the adapter after shuffling, so its order is the order the
     * rows are built from.
     */
    private val sections = ArrayList<AnalyticsCategory>()

    fun setUp(level: AdLevel, exclude: AnalyticsCategory?, listener: RecommendationListener?) {
        this.listener = listener
        when (level) {
            AdLevel.BASE -> inflate(context, R.layout.view_recomendation_base, this)
            AdLevel.A -> inflate(context, R.layout.view_recomendation_a, this)
            AdLevel.B -> inflate(context, R.layout.view_recomendation_b, this)
            AdLevel.C -> inflate(context, R.layout.view_recomendation_c, this)
        }

        for (type in AnalyticsCategory.entries)
            if (type != AnalyticsCategory.JUNK &&
                type != AnalyticsCategory.ABOUT &&
                type != exclude
            ) {
                val typeName = type.name.lowercase()
                // Same key pattern as in dismissSection, e.g. JUNK would give
                // recommendation_junk_time.
                val timeKey = "recommendation_${typeName}_time"
                val currentTime = System.currentTimeMillis()
                val timeDismiss = c_2.G(context, timeKey, 0L)
                // A category is kept once the current time is past the value read for its key; at
                // BASE level that time is ignored and every category that is not excluded is kept.
                if (currentTime > timeDismiss || level == AdLevel.BASE) {
                    sections.add(type)
                }
            }

        Collections.shuffle(sections)


        // With nothing to show the listener is told to hide progress, but the adapter is still
        // built and attached with the empty list.
        if (sections.isEmpty()) {
            this.listener?.hideProgress()
        }

        adapter = RecommendationAdapter(level, sections, this)

        recyclerView = findViewById(R.id.recommendationRecyclerView)

        // Only level C gets a divider between rows; if bg_divider cannot be loaded, the decoration
        // keeps its default drawable.
        if (level == AdLevel.C && recyclerView != null) {
            val dividerDecoration = DividerItemDecoration(recyclerView!!.context,
                DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(recyclerView!!.context, R.drawable.bg_divider)
            if (drawable != null) {
                dividerDecoration.setDrawable(drawable)
            }
            recyclerView!!.addItemDecoration(dividerDecoration)
        }

        recyclerView?.adapter = adapter
    }

    override fun dismissSection(section: AnalyticsCategory) {
        val typeName = section.name.lowercase()
        val timeKey = "recommendation_${typeName}_time"
        val currentTime = System.currentTimeMillis()
        // The section stays hidden for a random time between one and three days
        val range = dayMillis..threeDaysMillis
        // Example: dismissed at time T, the inclusive range yields a value from 86,400,000 to
        // 259,200,000, so the category returns to a non-BASE list somewhere between T + 1 day and
        // T + 3 days.
        val nextInterval = range.random()
        // The deadline goes under the same key that setUp compares against, and only then does the
        // listener receive the dismissed section.
        c_2.Z(context, timeKey, currentTime + nextInterval)
        listener?.onSectionDismissed(section)
    }

    /** Hands a tapped recommendation's section to the listener. */
    fun openSection(section: AnalyticsCategory) {
        listener?.showSection(section)
    }
}
