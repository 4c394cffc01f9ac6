/*
 * Fragment showing the file manager section list in a three-column grid. onCreateView inflates the
 * data-bound layout, creates a ListActionHandler scoped to this fragment and a MainViewModel
 * scoped to the activity, and sets the root padding. onViewCreated relies on those lateinit
 * fields, so it must run after onCreateView. It then wires the toolbar and observes the shared
 * resultLiveData for the life of the view.
 */
package com.utils.antivirustoolkit.data.file_manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.DispatchingCallback

import filemanager.BaseFragment
import app.observe.ListActionHandler
import filemanager.ListCallback
import app.observe.ObserverAdapter

import app.main.MainViewModel
import app.databinding.SectionListBindingBase

import com.bumptech.glide.e
import com.utils.antivirustoolkit.R

import app.model.AnalyticsCategory

class FileManagerFragment : BaseFragment(), ListCallback {
    lateinit var fileManagerViewModel: ListActionHandler
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: SectionListBindingBase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_file_manager, container, false)
        // This ViewModel lives only as long as this fragment, while MainViewModel below is shared
        // with other fragments of the same activity.
        fileManagerViewModel = ViewModelProvider(this)[ListActionHandler::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.model = AnalyticsCategory.FILE_MANGER
        // Binding the view lifecycle owner lets LiveData expressions in the layout update and stop
        // together with the view.
        binding.lifecycleOwner = viewLifecycleOwner

        e.K(requireActivity())
        binding.root.setPadding(
            0, e.w(requireActivity()), 0, e.u(requireActivity())
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The demo view is only ever made visible here and is never hidden, so otherwise it keeps
        // its layout default.
        if (mainViewModel.isEnabled()) binding.toolbarBinding.demoModeView.visibility = View.VISIBLE

        binding.toolbarBinding.backButton.setOnClickListener {
            // Back goes through the activity's dispatcher, and does nothing once the fragment is
            // detached and activity is null.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.sectionRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
        // even if the fragment remains.
        mainViewModel.resultLiveData.observe(viewLifecycleOwner, ObserverAdapter(DispatchingCallback(this, 4), 0))
    }

}
