package recommendation

import app.model.AnalyticsCategory

/** The view that holds the recommendation list and hides a dismissed section for a while. */
interface RecommendationHost {
    fun dismissSection(section: AnalyticsCategory)
}
