/*
 * Shows a searchable list of third-party licenses. onCreateView inflates the layout and tags the
 * toolbar. onViewCreated pads the root with values from e.w and e.u and hides the toolbar's
 * demo-mode view. It then parses the two raw license resources into licenses sorted by library
 * name and hands a copy to a LicenseAdapter, whose item taps go to openLicenseDialog. The search
 * view's listener is built from this fragment, so it is attached only after adapter and licenses
 * are set.
 */
package com.utils.antivirustoolkit.ui.about

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.about.LicenseAdapter
import app.about.LicenseSearchListener
import app.databinding.LicenseSdkBinding
import app.locale.OssLicensesParser
import app.locale.ThirdPartyLicense
import app.functions.SwitchFunction
import android.content.Context
import app.main.MainViewModel
import app.ui.click.ClickDispatcher
import com.utils.antivirustoolkit.R
import app.model.AnalyticsCategory

class LicenseSdkFragment : Fragment() {
    lateinit var binding: LicenseSdkBinding
    lateinit var adapter: LicenseAdapter
    /**
     * Starts empty, so if parsing fails the adapter is still built from an empty list instead of
     * failing on an unset property.
     */
    var licenses: List<ThirdPartyLicense> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about_sdk, container, false)
        val mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.toolbar.setModel(AnalyticsCategory.DEVICE_INFO)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        com.bumptech.glide.e.K(requireActivity())

        binding.root.setPadding(
            0,
            com.bumptech.glide.e.w(requireActivity()),
            0,
            com.bumptech.glide.e.u(requireActivity())
        )

        Handler(Looper.getMainLooper()).postDelayed({
            view.requestFocus()
        }, 100)

        binding.toolbar.demoModeView.visibility = View.GONE

        binding.toolbar.backButton.setOnClickListener(ClickDispatcher(this, 25))

        val metadata = resources.openRawResource(R.raw.third_party_license_metadata);
        val licensesRaw = resources.openRawResource(R.raw.third_party_licenses);
        try {
            // Parsing and sorting share the try block. Any exception leaves licenses at its
            // previous value, and the list then simply shows nothing.
            licenses = OssLicensesParser.parse(metadata, licensesRaw).sortedBy { it.libraryName }
        } catch (e: Exception) {
            e.printStackTrace();
        }

        // toMutableList gives the adapter its own list, so changes made through the adapter do not
        // alter licenses.
        adapter = LicenseAdapter(licenses.toMutableList()) {
            openLicenseDialog(requireContext(), it)
        }

        binding.licensesList.adapter = adapter

        binding.searchView.setOnQueryTextListener(LicenseSearchListener(this))


    }

    /** Shows the license text in a dialog. */
    fun openLicenseDialog(context: Context, license: ThirdPartyLicense) {
        SwitchFunction(this, 10).invoke(license, false)
    }
}
