/*
 * Fragment listing the files of one CountState section, named by the "section" argument.
 * onCreateView binds the section and FileDetailsViewModel into the layout and pads the containers.
 * onViewCreated attaches numbered click listeners and observers on both view models. setupAdapter
 * creates the list adapter, which updateSelectionState reads, so selection updates need the
 * adapter to exist first. showAdThen gates actions behind an interstitial ad counter that is
 * shared by all callers.
 */
package com.utils.antivirustoolkit.data.file_manager.details

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.text2.a_2
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import app.contract.BaseActivity
import app.filedirs.FileDirItem as FileItem
import app.details.ComponentFragment
import app.details.DetailsClickListener
import app.details.DetailsFunction
import app.details.DispatchTask
import app.details.FileDetailsViewModel
import app.details.FunctionDelegateObserver
import app.details.SearchQueryListener
import app.databinding.HomeScreenBinding
import app.main.MainViewModel
import app.filemanager.FileListAdapter
import filelist.FileListCallback

import com.bumptech.glide.e
import com.utils.antivirustoolkit.R

import callbacks.Action

import app.types.CountState

class FileManagerDetailsFragment : ComponentFragment(), FileListCallback {
    lateinit var viewModel: FileDetailsViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: HomeScreenBinding
    lateinit var section: CountState
    lateinit var adapter: FileListAdapter
    /**
     * Counts calls to showAdThen over the fragment's lifetime; it is not reset when the view is
     * recreated.
     */
    var clickCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_file_manager_details, container, false)
        viewModel = ViewModelProvider(this)[FileDetailsViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        // If there are no arguments, DOWNLOADS is used. A name that matches no CountState constant
        // makes valueOf throw IllegalArgumentException.
        val sectionName = arguments?.getString("section") ?: "DOWNLOADS"
        section = CountState.valueOf(sectionName)
        binding.viewModel = section
        binding.lifecycleOwner = viewLifecycleOwner
        binding.settingsModel = viewModel
        e.K(requireActivity())
        // The root gets only the bottom inset and rootLayout gets only the top one, so the two do
        // not add up on the same view.
        binding.root.setPadding(0, 0, 0, e.u(requireActivity()))
        binding.rootLayout.setPadding(
            0, e.w(requireActivity()), 0, 0
        )
        // 8dp on the sides and bottom, status bar height on top
        binding.footerContainer.setPadding(
            (Resources.getSystem().displayMetrics.density * 8).toInt(), e.w(requireActivity()),
            (Resources.getSystem().displayMetrics.density * 8).toInt(),
            (8 * Resources.getSystem().displayMetrics.density).toInt()
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.filterButton.setOnClickListener(DetailsClickListener(this, 0))

        binding.scanButton.setOnClickListener(DetailsClickListener(this, 1))
        binding.closeButton.setOnClickListener(DetailsClickListener(this, 2))
        binding.refreshButton.setOnClickListener(DetailsClickListener(this, 3))
        binding.navButton.setOnClickListener(DetailsClickListener(this, 4))
        binding.editButton.setOnClickListener(DetailsClickListener(this, 5))
        binding.bottomBar.setOnClickListener(DetailsClickListener(this, 6))
        binding.deleteButton.setOnClickListener(DetailsClickListener(this, 7))
        viewModel.error.observe(viewLifecycleOwner, FunctionDelegateObserver(DetailsFunction(this, 3), 0))
        binding.itemsContainer.setOnClickListener(DetailsClickListener(this, 8))
        binding.shareButton.setOnClickListener(DetailsClickListener(this, 9))
        viewModel.selectedFolders.observe(viewLifecycleOwner, FunctionDelegateObserver(DetailsFunction(this, 8), 0))
        binding.searchView.setOnSearchClickListener(DetailsClickListener(this, 10))
        binding.searchView.setOnCloseListener(a_2(this, 15))
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))
        viewModel.query.observe(viewLifecycleOwner, FunctionDelegateObserver(DetailsFunction(this, 9), 0))
        viewModel.filterList.observe(viewLifecycleOwner, FunctionDelegateObserver(DetailsFunction(this, 10), 0))
        viewModel.selectedItems.observe(viewLifecycleOwner, FunctionDelegateObserver(DetailsFunction(this, 11), 0))
        viewModel.isBusy.observe(viewLifecycleOwner, FunctionDelegateObserver(DetailsFunction(this, 12), 0))

        mainViewModel.resultLiveData.observe(viewLifecycleOwner, FunctionDelegateObserver(DetailsFunction(this, 1), 0))
        viewModel.isLoading.observe(viewLifecycleOwner, FunctionDelegateObserver(DetailsFunction(this, 2), 0))
        // All observers use the view lifecycle, so they stop with the view rather than the
        // fragment. The last delete's list, which this observer gets again on a new view, finds
        // the adapter set up by the observers above.
        mainViewModel.statusLiveData.observe(viewLifecycleOwner, FunctionDelegateObserver(DetailsFunction(this, 0), 0))
    }

    /**
     * A new adapter replaces the old one on each call. The fragment registers itself as the
     * adapter's listener so that selection changes reach updateSelectionState.
     */
    fun setupAdapter(items: ArrayList<FileItem>) {
        adapter = FileListAdapter(
            requireActivity() as BaseActivity, items, DetailsFunction(this, 5)
        )
        adapter.listener = this

        binding.itemList.adapter = adapter
    }

    // Every fifth action is preceded by an interstitial ad
    fun showAdThen(action: Action) {
        // clickCount is incremented on every call before the interstitial is checked. Calls 1 to 4
        // run the action at once. On call 5, if an interstitial exists, the action runs in the
        // ad's completion callback; if there is none, the action runs at once and the count
        // continues with 6.
        if (++clickCount % 5 == 0 && mainViewModel.interstitial != null) mainViewModel.interstitial?.showInterstitial(
            requireActivity()
        ) { DispatchTask(0, this, action).invoke() }
        else action.invoke()
    }


    /**
     * Reads adapter, so if this is called before setupAdapter, it throws
     * UninitializedPropertyAccessException.
     */
    override fun updateSelectionState(count: Int) {
        // Any selected item sets isLoading true; a count of zero clears it. The delete request
        // sends a copy of the selection, which clearSelection empties in place.
        viewModel.isLoading.value = count > 0
        viewModel.result.value = ArrayList(adapter.selected)
    }

}
