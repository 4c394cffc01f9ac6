/*
 * Shows the permission list and moves on to the dashboard once everything is granted. onResume
 * rebuilds permissionStates every time the fragment returns to the foreground, for example after
 * the user comes back from system settings. The adapter made in onViewCreated holds that same list
 * object, so notifyDataSetChanged is enough to redraw it. The activity-scoped
 * MainViewModel.enabledState is set to true while any permission is still missing.
 */
package com.utils.antivirustoolkit.ui.permissions

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import antivirus.appcache.AppInfoCache
import app.ui.click.ClickDispatcher
import com.bumptech.glide.e
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import app.databinding.RecyclerBinding
import app.main.MainViewModel
import app.model.PermissionType
import app.permission.ui.PermissionIntroAdapter
import app.permission.ui.PermissionListener

class PermissionIntroAFragment : Fragment(), PermissionListener {

    lateinit var mainViewModel: MainViewModel
    lateinit var binding: RecyclerBinding

    internal var adapter: PermissionIntroAdapter? = null
    /**
     * The adapter keeps this exact instance, so it must be changed in place with clear and add;
     * assigning a new list would leave the adapter showing stale rows.
     */
    val permissionStates = arrayListOf<Pair<PermissionType, Boolean>>()

    // Set once autostart has been seen as allowed; never reset
    var autostartEnabled = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_permission_intro_a, container, false)

        // Scoped to the activity, so the same MainViewModel instance is shared with the other
        // fragments hosted there.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner

        e.J(requireActivity())
        binding.root.setPadding(0, 0, 0, e.u(requireActivity()))

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        permissionStates.clear()
        // The cast assumes the host is MainActivity; any other host throws ClassCastException.
        permissionStates.add(PermissionType.STORAGE to (activity as MainActivity).hasStoragePermission())
        permissionStates.add(PermissionType.USAGE to (activity as MainActivity).hasUsageStatsPermission())

        val appInfoCache = AppInfoCache(requireContext())
        val autostartAllowed = appInfoCache.isAutoStartAllowed()
        // Autostart gets a row only when it is not allowed, so once it is granted its row
        // disappears instead of showing as granted.
        if (! autostartAllowed)
            permissionStates.add(PermissionType.AUTOSTART to autostartAllowed)
        else
            autostartEnabled = true
        // The safe call skips the refresh if onViewCreated has not yet created the adapter.
        adapter?.notifyDataSetChanged()

        // Example: STORAGE true and USAGE false give enabled false, so enabledState becomes true.
        // The list always holds at least two entries, so it is never empty here.
        val enabled = permissionStates.all { it.second }
        mainViewModel.enabledState.value = ! enabled
        // If autostart was not allowed, its false entry already makes enabled false; if it was
        // allowed, autostartEnabled was just set, so in practice this condition depends on enabled
        // alone.
        if (enabled && autostartEnabled) {
            findNavController().navigate(R.id.dashboardFragment)
            Toast.makeText(requireActivity(), "Full protection is enabled.", Toast.LENGTH_LONG).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener(ClickDispatcher(this, 3))
        binding.titleView.movementMethod = LinkMovementMethod.getInstance()

        adapter = PermissionIntroAdapter(permissionStates, this)
        binding.recyclerView.adapter = adapter
    }
}
