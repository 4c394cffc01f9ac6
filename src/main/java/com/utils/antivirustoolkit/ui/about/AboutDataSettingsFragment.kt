/*
 * Lets the user view and change five consent switches: one for analytics collection and four for
 * Firebase consent types. onViewCreated restores each switch from the "settings_toolkit_av"
 * preferences, defaulting to on. Every toggle change, plus one delayed call shortly after setup,
 * runs saveConsentSettings. That method applies the current switch states to Firebase Analytics
 * and passes each one to c_2.W under its preference key.
 */
package com.utils.antivirustoolkit.ui.about

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentAboutDataSettingsBinding
import app.main.MainViewModel
import com.bumptech.glide.c_2
import com.bumptech.glide.e
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.utils.antivirustoolkit.R
import app.model.AnalyticsCategory

class AboutDataSettingsFragment : Fragment() {
    /**
     * Set in onCreateView; onViewCreated and saveConsentSettings both read it, so neither may run
     * before inflation.
     */
    lateinit var binding: FragmentAboutDataSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_about_data_settings,
            container,
            false
        )

        val mainSharedViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        binding.demoSection.setModel(AnalyticsCategory.DEVICE_INFO)
        // Binds LiveData updates to the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        e.K(requireActivity())
        binding.root.setPadding(0, e.w(requireActivity()), 0, e.u(requireActivity()))

        // Restore the stored consent choices, all enabled by default
        binding.analyticsSection.toggle.isChecked = requireContext().getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE).getBoolean("analyticsFirebase", true)
        binding.analyticsStorageSection.toggle.isChecked = requireContext().getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE).getBoolean("analyticsStorage", true)
        binding.adStorageSection.toggle.isChecked = requireContext().getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE).getBoolean("adStorage", true)
        binding.adUserDataSection.toggle.isChecked = requireContext().getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE).getBoolean("adUserData", true)
        // These switches are set before any change listener is attached below, so restoring them
        // does not call saveConsentSettings. Moving the listeners above these lines could trigger
        // a save for each restored switch.
        binding.adPersonalizationSection.toggle.isChecked = requireContext().getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE).getBoolean("adPersonalization", true)

        // Applies the restored state once, 100 ms later on the main thread, even if the user
        // changes nothing. The isAdded check keeps requireContext in saveConsentSettings from
        // throwing if the fragment was detached during the delay.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded) saveConsentSettings()
        }, 100)

        // Here the demo section supplies only the header and back button; its demo-mode view stays
        // hidden.
        binding.demoSection.demoModeView.visibility = View.GONE

        binding.demoSection.backButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.analyticsSection.title.text = getString(R.string.about_firebase_analytics_collection)
        binding.analyticsSection.description.text = getString(R.string.about_firebase_analytics_collection_desc)
        // Every listener ignores the new value and calls saveConsentSettings, which re-reads all
        // five switches, so flipping one switch resends the whole set.
        binding.analyticsSection.toggle.setOnCheckedChangeListener { _, _ ->
            saveConsentSettings()
        }

        binding.analyticsStorageSection.title.text = getString(R.string.about_analytics_storage)
        binding.analyticsStorageSection.description.text = getString(R.string.about_analytics_storage_desc)
        binding.analyticsStorageSection.toggle.setOnCheckedChangeListener { _, _ ->
            saveConsentSettings()
        }

        binding.adStorageSection.title.text = getString(R.string.about_ad_storage)
        binding.adStorageSection.description.text = getString(R.string.about_ad_storage_desc)
        binding.adStorageSection.toggle.setOnCheckedChangeListener { _, _ ->
            saveConsentSettings()
        }

        binding.adUserDataSection.title.text = getString(R.string.about_ad_user_data)
        binding.adUserDataSection.description.text = getString(R.string.about_ad_user_data_desc)
        binding.adUserDataSection.toggle.setOnCheckedChangeListener { _, _ ->
            saveConsentSettings()
        }

        binding.adPersonalizationSection.title.text = getString(R.string.about_ad_personalization_signals)
        binding.adPersonalizationSection.description.text = getString(R.string.about_ad_personalization_signals_desc)
        binding.adPersonalizationSection.toggle.setOnCheckedChangeListener { _, _ ->
            saveConsentSettings()
        }

    }

    /**
     * Reads the current switch states, sends them to Firebase Analytics and then to c_2.W. It
     * calls requireContext, so it may run only while the fragment is attached and after binding is
     * set.
     */
    fun saveConsentSettings() {
        val isEnable = binding.analyticsSection.toggle.isChecked
        val isEnableAs = binding.analyticsStorageSection.toggle.isChecked
        val isEnableAds = binding.adStorageSection.toggle.isChecked
        val isEnableUserData = binding.adUserDataSection.toggle.isChecked
        val isEnablePersonalization = binding.adPersonalizationSection.toggle.isChecked

        // Only the four storage and ad switches map to consent types. For example, with only the
        // ad storage switch off, AD_STORAGE is DENIED and the other three are GRANTED.
        val consentSettings = mapOf(
            FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to if (isEnableAs) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED,
            FirebaseAnalytics.ConsentType.AD_STORAGE to if (isEnableAds) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED,
            FirebaseAnalytics.ConsentType.AD_USER_DATA to if (isEnableUserData) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED,
            FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to if (isEnablePersonalization) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED,
        )

        Firebase.analytics.setConsent(consentSettings)


        // The analytics switch is not a consent type; it turns Analytics collection on or off as a
        // whole.
        Firebase.analytics.setAnalyticsCollectionEnabled(isEnable)

        // Each value goes under the same key that onViewCreated uses to restore that switch, so
        // the two sets of key strings must stay in step.
        c_2.W(requireContext(), "analyticsFirebase", isEnable)
        c_2.W(requireContext(), "analyticsStorage", isEnableAs)
        c_2.W(requireContext(), "adStorage", isEnableAds)
        c_2.W(requireContext(), "adUserData", isEnableUserData)
        c_2.W(requireContext(), "adPersonalization", isEnablePersonalization)

    }


}
