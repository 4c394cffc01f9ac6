/*
 * Shows only the permissions that are still missing, puts their count in the heading, and pops
 * back off the navigation stack once all are granted. onResume rebuilds the shared
 * permissionStates list on each return to the foreground and then refreshes the adapter that
 * onViewCreated attached to it. As in the list screen, autostart appears only while it is not
 * allowed. MainViewModel.enabledState is set to true while anything is missing.
 */
package com.utils.antivirustoolkit.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import antivirus.appcache.AppInfoCache
import app.ui.click.ClickDispatcher
import com.bumptech.glide.e
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import app.databinding.ListItemBinding
import app.main.MainViewModel
import app.model.PermissionType
import app.permission.ui.PermissionRequestAdapter
import app.permission.ui.PermissionRequestListener

class PermissionRequestFragment : Fragment(), PermissionRequestListener {

    lateinit var mainViewModel: MainViewModel
    lateinit var binding: ListItemBinding

    internal var adapter: PermissionRequestAdapter? = null

    // Set once autostart has been seen as allowed; never reset
    var autostartEnabled = false
    /**
     * The adapter holds this same instance, so it is only ever cleared and refilled, never
     * reassigned.
     */
    val permissionStates = arrayListOf<Pair<PermissionType, Boolean>>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permission_request, container, false)

        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner

        e.K(requireActivity())
        // Unlike the intro screens, this layout is also padded at the top.
        binding.root.setPadding(0, e.w(requireActivity()), 0, e.u(requireActivity()))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        permissionStates.clear()
        permissionStates.add(PermissionType.STORAGE to (activity as MainActivity).hasStoragePermission())
        permissionStates.add(PermissionType.USAGE to (activity as MainActivity).hasUsageStatsPermission())

        val appInfoCache = AppInfoCache(requireContext())
        val autostartAllowed = appInfoCache.isAutoStartAllowed()
        // A granted autostart adds no row, so the list and the count below cover only what is
        // missing.
        if (! autostartAllowed)
            permissionStates.add(PermissionType.AUTOSTART to autostartAllowed)
        else
            autostartEnabled = true

        // Example: storage granted, usage missing and autostart not allowed leave two unmet
        // entries, so the heading is formatted with "2".
        val requestedPermissions = permissionStates.filter { ! it.second }
        binding.emptyText.text = getString(R.string.permission_title, requestedPermissions.size.toString())

        val enabled = permissionStates.all { it.second }
        mainViewModel.enabledState.value = ! enabled
        // popBackStack returns to the screen that opened this one instead of navigating to a fixed
        // destination.
        if (enabled && autostartEnabled) {
            findNavController().popBackStack()
        }
        // The refresh runs even after a pop and is skipped only while the adapter is still null.
        adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener(ClickDispatcher(this, 4))

        adapter = PermissionRequestAdapter(permissionStates, this)
        binding.itemList.adapter = adapter
    }
}
