/*
 * Lists the junk of one JunkType: onCreateView reads the type from the "type" argument and binds
 * it, and onViewCreated wires the back, delete and select-all buttons and observes the
 * activity-wide score LiveData. For that type each update stores the data's provider in helper and
 * swaps in the matching adapter, which the adapter setter hands to the RecyclerView.
 */
package com.utils.antivirustoolkit.ui.junk.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.JunkDetailsBinding
import app.filemanager.Provider2
import app.main.MainViewModel
import filemanager.JunkDetailsAdapter
import com.bumptech.glide.e
import com.utils.antivirustoolkit.R
import junk.JunkType
import w9.BaseJunkDetailsFragment
import w9.DetailsClickListener
import w9.JunkDetailsViewModel

class JunkDetailsFragment : BaseJunkDetailsFragment() {
    lateinit var binding: JunkDetailsBinding
    lateinit var viewModel: JunkDetailsViewModel
    lateinit var mainViewModel: MainViewModel

    /**
     * Null until the first update for this type supplies a provider.
     */
    var helper: Provider2? = null
    /**
     * Reading adapter before the first update throws, as this lateinit field is still unset.
     */
    private lateinit var shownAdapter: JunkDetailsAdapter

    /** The list's adapter; setting it shows it in binding.recyclerView. */
    var adapter: JunkDetailsAdapter
        get() = shownAdapter
        set(value) {
            shownAdapter = value
            binding.recyclerView.adapter = value
        }
    lateinit var type: JunkType

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_junk_details, container, false)

        viewModel = ViewModelProvider(this)[JunkDetailsViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        // A missing bundle or key falls back to "APK"; a string that names no JunkType constant
        // makes valueOf throw IllegalArgumentException.
        arguments?.getString("type", "APK").let {
            type = JunkType.valueOf(it ?: "APK")
        }

        binding.type = type
        binding.lifecycleOwner = viewLifecycleOwner

        val activity = requireActivity()
        e.K(activity)

        binding.root.apply {
            setPadding(0, e.w(activity), 0, e.u(activity))
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The three buttons share DetailsClickListener, told apart only by the argument 0, 1 or 2.
        binding.backButton.setOnClickListener(DetailsClickListener(this, 0))
        binding.deleteButton.setOnClickListener(DetailsClickListener(this, 1))
        binding.selectAllButton.setOnClickListener(DetailsClickListener(this, 2))

        // Every emission runs observeType again, so later data replaces helper and the shown
        // adapter.
        mainViewModel.scoreLiveData.observe(viewLifecycleOwner) { junk ->
            junk.observeType(type) {
                helper = data.provider
                when (data) {
                    is JunkDetailsUtils.ADP -> adapter = data
                    is JunkDetailsUtils.TDP -> adapter = data
                    is JunkDetailsUtils.LDP -> adapter = data
                }
            }
        }
    }
}
