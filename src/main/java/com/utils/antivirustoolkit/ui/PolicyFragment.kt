/*
 * Shows the privacy policy screen. onCreateView inflates a data-bound layout and sets top and
 * bottom padding from values returned by e. onViewCreated then reads the raw privacy resource into
 * memory and renders it as HTML. The button pops the navigation back stack to leave the screen.
 */
package com.utils.antivirustoolkit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentPolicyBinding
import app.main.MainViewModel
import viewmodel.PolicyViewModel
import com.bumptech.glide.e
import com.utils.antivirustoolkit.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import app.model.AnalyticsCategory

class PolicyFragment : Fragment() {

    lateinit var binding: FragmentPolicyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment system adds the returned
        // root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_policy, container, false)
        val windowScannerViewModel = ViewModelProvider(this)[PolicyViewModel::class.java]
        val mainSharedViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        // Tying bindings to the view lifecycle rather than the fragment stops their observers once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        val category = AnalyticsCategory.JUNK
        e.K(requireActivity())
        binding.root.setPadding(0, e.w(requireActivity()), 0, e.u(requireActivity()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener { findNavController().popBackStack() }

        binding.titleText.text = "Privacy Policy"

        val inputStream = resources.openRawResource(R.raw.privacy)
        val outputStream = ByteArrayOutputStream()
        try {
            // Copies one byte per read until read returns -1 at the end of the stream. On an
            // IOException the stack trace is printed, and whatever bytes were copied so far are
            // still shown.
            var data: Int = inputStream.read()
            while (data != -1) {
                outputStream.write(data)
                data = inputStream.read()
            }
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // toString decodes the bytes with the platform default charset.
        val policyText = outputStream.toString()
        // Legacy mode separates block-level HTML elements with blank lines.
        binding.policyText.text = HtmlCompat.fromHtml(policyText, HtmlCompat.FROM_HTML_MODE_LEGACY)

    }

}
