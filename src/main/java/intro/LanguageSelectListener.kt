/*
 * Handles a tap on a language choice in a bottom sheet. Each type sets one forced-language
 * preference to true, calls applyForcedLanguage on the hosting MainActivity and dismisses the
 * dialog. When analytics is present, it then logs at_language_select with the chosen language
 * code. Types 0 and 2 both pick English, 1 picks Filipino, 3 picks Mexican Spanish, and every
 * other value picks Spanish.
 */
package intro

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.intro.IntroProgressFragment

internal class LanguageSelectListener(
    private val fragment: IntroProgressFragment,
    private val dialog: BottomSheetDialog,
    private val analytics: FirebaseAnalytics?,
    private val type: Int
) : View.OnClickListener {
    /**
     * The host activity must be a MainActivity. Any other host, or a fragment with no activity,
     * makes the cast throw before the dialog is dismissed.
     */
    override fun onClick(it: View?) {
        when (type) {
            0 -> {
                com.bumptech.glide.c_2.writeBoolPref(fragment.requireContext(), "FORCED_ENGLISH", true)
                (fragment.getActivity() as MainActivity).applyForcedLanguage()
                dialog.dismiss()
                // A null analytics instance only skips logging, because the preference and the
                // language change have already been applied.
                if (analytics != null) {
                    val builder = ParametersBuilder()
                    builder.param("at_language", "en")
                    analytics.logEvent("at_language_select", builder.bundle)
                }
            }
            // Sets FORCED_FILIPINO and logs the code tl, following the same steps as the other
            // branches.
            1 -> {
                com.bumptech.glide.c_2.writeBoolPref(fragment.requireContext(), "FORCED_FILIPINO", true)
                (fragment.getActivity() as MainActivity).applyForcedLanguage()
                dialog.dismiss()
                if (analytics != null) {
                    val builder = ParametersBuilder()
                    builder.param("at_language", "tl")
                    analytics.logEvent("at_language_select", builder.bundle)
                }
            }
            // Does the same writes and logs the same event as type 0, so two types lead to
            // English.
            2 -> {
                com.bumptech.glide.c_2.writeBoolPref(fragment.requireContext(), "FORCED_ENGLISH", true)
                (fragment.getActivity() as MainActivity).applyForcedLanguage()
                dialog.dismiss()
                if (analytics != null) {
                    val builder = ParametersBuilder()
                    builder.param("at_language", "en")
                    analytics.logEvent("at_language_select", builder.bundle)
                }
            }

            // The logged code es-MX is distinct from the plain es that the default branch sends.
            3 -> {
                com.bumptech.glide.c_2.writeBoolPref(fragment.requireContext(), "FORCED_SPANISH_MX", true)
                (fragment.getActivity() as MainActivity).applyForcedLanguage()
                dialog.dismiss()
                if (analytics != null) {
                    val builder = ParametersBuilder()
                    builder.param("at_language", "es-MX")
                    analytics.logEvent("at_language_select", builder.bundle)
                }
            }
            else -> {
                // Catches every type outside 0 to 3, including negative values.
                com.bumptech.glide.c_2.writeBoolPref(fragment.requireContext(), "FORCED_SPANISH", true)
                (fragment.getActivity() as MainActivity).applyForcedLanguage()
                dialog.dismiss()
                if (analytics != null) {
                    val builder = ParametersBuilder()
                    builder.param("at_language", "es")
                    analytics.logEvent("at_language_select", builder.bundle)
                }
            }
        }
    }
}
