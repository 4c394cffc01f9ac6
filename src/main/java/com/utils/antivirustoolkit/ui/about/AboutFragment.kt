/*
 * Builds the About screen. onCreateView inflates the data-bound layout and tags its header with
 * the DEVICE_INFO category. onViewCreated then sets the status-bar appearance, pads the root below
 * the status bar and fills five link rows. Each row gets an icon, a title and a subtitle, plus an
 * AboutClickListener built from this fragment and its own index; the back button takes 0 and the
 * rows take 1 to 5. Because onViewCreated runs after onCreateView, the light-status-bar bit it
 * sets is the one left in place.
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
import app.about.AboutClickListener
import app.databinding.AboutBinding
import app.main.MainViewModel
import com.utils.antivirustoolkit.R
import app.model.AnalyticsCategory

class AboutFragment : Fragment() {
    lateinit var binding: AboutBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false)
        val mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.header.setModel(AnalyticsCategory.DEVICE_INFO)

        val decorView = requireActivity().window.decorView
        val lightStatusBarFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // Clears only the light-status-bar bit and leaves every other system UI flag as it was.
        // onViewCreated sets the same bit again right after this, so this cleared state lasts only
        // until the view is created.
        decorView.systemUiVisibility = decorView.systemUiVisibility and lightStatusBarFlag.inv()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val decorView = requireActivity().window.decorView
        val lightStatusBarFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = decorView.systemUiVisibility or lightStatusBarFlag


        // Focus is requested 100 ms later on the main looper rather than at once, so the request
        // runs after the current main-thread work. The lambda keeps a reference to view for that
        // delay.
        Handler(Looper.getMainLooper()).postDelayed({
            view.requestFocus()
        }, 100)

        binding.header.backButton.setOnClickListener(AboutClickListener(this, 0))


        val context: Context = requireActivity()
        // getIdentifier returns 0 when the platform defines no such dimen. In that case the top
        // padding falls back to 0 instead of calling getDimensionPixelSize with an invalid id.
        val statusBarId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.root.setPadding(
            0,
            if (statusBarId > 0) context.resources.getDimensionPixelSize(statusBarId) else 0,
            0,
            0
        )

        binding.privacyPolicyItem.iconView.setImageResource(R.drawable.ic_about_policy);
        binding.privacyPolicyItem.titleText.text = getString(R.string.about_privacy_policy);
        binding.privacyPolicyItem.dataText.text = getString(R.string.link_privacy_policy);
        binding.privacyPolicyItem.root.setOnClickListener(AboutClickListener(this, 1))

        binding.termsOfUseItem.iconView.setImageResource(R.drawable.ic_about_terms);
        binding.termsOfUseItem.titleText.text = getString(R.string.about_terms_of_use);
        binding.termsOfUseItem.dataText.text = getString(R.string.link_terms_of_use);
        binding.termsOfUseItem.root.setOnClickListener(AboutClickListener(this, 2))

        binding.trustlookItem.iconView.setImageResource(R.drawable.ic_about_dev);
        // Unlike every other row, this title is a literal string rather than a string resource.
        binding.trustlookItem.titleText.text = "Trustlook SDK";
        binding.trustlookItem.dataText.text = getString(R.string.link_trust_look);
        binding.trustlookItem.root.setOnClickListener(AboutClickListener(this, 3))

        // This row reuses the same icon as the row above it.
        binding.sdksPolicyItem.iconView.setImageResource(R.drawable.ic_about_dev);
        binding.sdksPolicyItem.titleText.text = getString(R.string.about_sdks_policy);
        binding.sdksPolicyItem.dataText.text = getString(R.string.about_sdks_policy_subtitle);
        binding.sdksPolicyItem.root.setOnClickListener(AboutClickListener(this, 4))

        binding.dataSettingsItem.iconView.setImageResource(R.drawable.ic_about_policy);
        binding.dataSettingsItem.titleText.text = getString(R.string.about_data_settings);
        binding.dataSettingsItem.dataText.text = getString(R.string.about_data_settings_subtitle);
        binding.dataSettingsItem.root.setOnClickListener(AboutClickListener(this, 5))

    }
}
