package recommendation

import app.model.AnalyticsCategory

/** Host screen of a recommendation list: opens a tapped section, hides the list when it has nothing to show, and hears of dismissed sections. */
interface RecommendationListener {
    fun hideProgress()

    fun showSection(section: AnalyticsCategory)

    fun onSectionDismissed(section: AnalyticsCategory) {}
}
