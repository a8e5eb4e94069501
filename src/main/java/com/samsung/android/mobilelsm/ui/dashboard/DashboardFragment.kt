/*
 * Runs the dashboard screen, which shows standalone sboxes and sbox groups in two RecyclerViews,
 * with a side drawer, a popup menu and a Wi-Fi shortcut. onViewCreated binds the view, registers
 * the back handler and LiveData observers, builds the adapters over the view model's lists, and
 * wires the listeners and drawer. Loads go through onRefreshStatus or the menu refresh, each a
 * coroutine started under the shared job. handleRunning(true) resets the connection status and
 * redraws the lists before the load; a later refreshList event calls handleRunning(false) to stop
 * the spinner and redraw again. dataState events show or hide the loading dialog.
 */
package com.samsung.android.mobilelsm.ui.dashboard

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.navigation.NavigationView
import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.FragmentDashboardBinding
import com.samsung.android.mobilelsm.listener.ViewCallback
import com.samsung.android.mobilelsm.ui.common.LoadDataState
import com.samsung.android.mobilelsm.ui.dashboard.adapter.GroupSboxAdapter
import com.samsung.android.mobilelsm.ui.dashboard.adapter.SboxAdapter
import com.samsung.android.mobilelsm.ui.dashboard.listener.MenuCallback
import com.samsung.android.mobilelsm.ui.main.MainViewModel
import com.samsung.android.mobilelsm.utils.ext.getMainActivity
import com.samsung.android.mobilelsm.utils.ext.removeNavigationResult
import com.samsung.android.mobilelsm.utils.network.Network
import com.samsung.android.mobilelsm.utils.observer.Event
import com.samsung.android.mobilelsm.utils.view.PopupMenu
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import java.util.Date
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class DashboardFragment : Fragment(R.layout.fragment_dashboard),
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onViewCreated and nulled in onDestroyView; the binding getter throws while it is
     * null, so code that can run after the view is gone checks _binding first.
     */
    private var _binding: FragmentDashboardBinding? = null
    private val binding get() = _binding!!
    internal lateinit var sboxAdapter: SboxAdapter
    internal lateinit var sboxGroupAdapter: GroupSboxAdapter
    internal val viewModel: DashboardViewModel by viewModels()
    private val sharingViewModel: MainViewModel by activityViewModels()
    /**
     * The field lives on the fragment instance, so it survives view re-creation: the first
     * onViewCreated skips the refresh, and any later one (for example after returning from the
     * back stack) refreshes at once.
     */
    private var isFirstInit = true

    /**
     * The getter swaps in a fresh Job once the current one is cancelled, so coroutines launched
     * after onDestroyView or a dialog cancel do not start in a dead context.
     */
    private var job: CompletableJob = Job()
        get() {
            if (field.isCancelled) {
                field = Job()
            }
            return field
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup loading
        getMainActivity().createDialogLoading(lifecycleScope + job, true) {
            job.cancel()
        }

        // Binds to the view already inflated from the layout passed to the Fragment constructor.
        _binding = FragmentDashboardBinding.bind(view)
        _binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
            title.text = getString(R.string.app_name)
        }
        initOnBackPressed()
        initObserver()
        initializeView()
        initializeListener()
        initDrawerListener()
        toggleDrawer()
        if (isFirstInit) {
            isFirstInit = !isFirstInit
        } else {
            // On view re-creation, reloads without the swipe spinner.
            onRefreshStatus(isRefresh = false, fromSwipe = false)
        }
    }

    private fun initOnBackPressed() {
        // Registered with viewLifecycleOwner, so the callback is removed automatically when the
        // view is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                binding.apply {
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START)
                    } else {
                        // With the drawer closed, back resets the connection status and finishes
                        // the whole activity instead of popping the back stack.
                        viewModel.resetStatusConnection()
                        activity?.finish()
                    }
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    companion object {
        private val TAG = DashboardFragment::class.java.simpleName
    }

    override fun onStart() {
        super.onStart()
        Log.d(TAG, "onStart")
    }

    override fun onResume() {
        Log.d(TAG, "onResume: Entry")
        super.onResume()
        // Re-evaluates the expand-all state each time the screen resumes.
        viewModel.checkingExpandAll()
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop: Entry")
        // Called on every stop, with a Boolean result type and the key "Connection Done".
        removeNavigationResult<Boolean>("Connection Done")
    }

    private fun initDrawerListener() {
        binding.navView.setNavigationItemSelectedListener(this)
    }

    private fun toggleDrawer() {
        val actionBarDrawerToggle = ActionBarDrawerToggle(
            activity, binding.drawerLayout, binding.toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)
        actionBarDrawerToggle.syncState()
        // The default drawer indicator is turned off and a custom icon is set, so the click
        // listener below is what opens the drawer.
        actionBarDrawerToggle.isDrawerIndicatorEnabled = false
        actionBarDrawerToggle.setHomeAsUpIndicator(R.drawable.ic_title_drawer)
        actionBarDrawerToggle.setToolbarNavigationClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
    }

    override fun onDestroyView() {
        // Detaches the adapters first, so the RecyclerViews release their references to adapters
        // that hold the fragment's callback.
        binding.listSbox.adapter = null
        binding.listGroup.adapter = null
        super.onDestroyView()
        viewModel.dataState.removeObserver(dataStateObserver)
        sharingViewModel.preparedData.removeObserver(preparedDataObserver)
        _binding = null
        // Stops any coroutine still running under job; the getter supplies a new Job when the view
        // is created again.
        job.cancel()
    }

    /**
     * Each Event is handled only once; LOADING shows the dialog, and any other state hides it.
     */
    private val dataStateObserver: Observer<Event<LoadDataState>> = Observer { event ->
        event.getContentIfNotHandled()?.let { loadDataState ->
            if (loadDataState == LoadDataState.LOADING) {
                getMainActivity().showDialogLoading()
            } else {
                getMainActivity().hideDialogLoadingData()
            }
        }
    }

    /**
     * Fires when the activity-level view model reports that all data is prepared; it runs a
     * non-swipe refresh and then calls removeTargetDevices.
     */
    private val preparedDataObserver: Observer<Event<Boolean>> = Observer {
        Log.d(TAG, "initObserver: Entry - got all data from database")
        it.getContentIfNotHandled()?.let {
            onRefreshStatus(isRefresh = false, fromSwipe = false)
            viewModel.removeTargetDevices()
        }
    }

    private fun initObserver() {
        viewModel.dataState.observe(viewLifecycleOwner, dataStateObserver)
        sharingViewModel.preparedData.observe(viewLifecycleOwner, preparedDataObserver)
        // The event's Boolean becomes isRefresh, so a swipe-started load ends with the spinner
        // turned off and both lists redrawn.
        viewModel.refreshList.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { event ->
                handleRunning(false, event)
            }
        }
    }

    private fun initializeListener() {
        // The Wi-Fi button lives inside the included guide layout, so it is looked up by id rather
        // than through the binding.
        binding.layoutGuide.findViewById<AppCompatButton>(R.id.btnOpenWifi).setOnClickListener {
            handleOpenWifiSetting()
        }
        binding.imgAdd.setOnClickListener {
            directTo(R.id.action_dashboardFragment_to_newDisplayFragment)
        }

        binding.expandAll.setOnClickListener {
            collapseExpandAll()
        }

        binding.refreshLayout.setOnRefreshListener {
            onRefreshStatus(isRefresh = true, fromSwipe = true)
        }
        binding.imgMenu.setOnClickListener {
            PopupMenu.showPopupMenuDashboard(requireView(), menuCallback)
        }
    }

    private val menuCallback = object : MenuCallback {
        override fun onCreateGroup() {
            directTo(R.id.action_dashboardFragment_to_createSboxGroupFragment)
        }

        override fun onEditGroup() {
            directTo(R.id.action_dashboardFragment_to_chooseSboxGroupFragment)
        }

        // Same load as onRefreshStatus, but it leaves the swipe spinner alone and writes the
        // monitoring logs only after the awaited load returns.
        override fun onRefresh() {
            lifecycleScope.launch(job) {
                handleRunning(true)
                async { viewModel.initDataList(false, false) }.await()
                addLogRefreshSbox()
            }
        }

        override fun onDeleteSbox() {
            // Puts the current device data into MdcDataStore, then navigates with no bundle.
            MdcDataStore.setDevice(viewModel.getDeviceData())
            directAndPassDataTo(R.id.action_dashboardFragment_to_deleteDevicesFragment)
        }

        override fun onCreateReport() {
            // Collapses the devices before leaving for the report screen.
            viewModel.collapseDevices()
            directAndPassDataTo(R.id.action_dashboardFragment_to_createReportFragment)
        }
    }

    /**
     * Writes two "Communications" entries per sbox, start then end, back to back; an empty sbox
     * list writes nothing.
     */
    internal fun addLogRefreshSbox() {
        for (sbox in MdcDataStore.listSbox.dataSboxes) {
            SLog.addLogMonitoring(
                categoryType = "Communications",
                data = Network.resources.getString(R.string.refresh_start),
                ip = sbox.ip
            )
            SLog.addLogMonitoring(
                categoryType = "Communications",
                data = Network.resources.getString(R.string.refresh_end),
                ip = sbox.ip
            )
        }
    }

    /**
     * First tries the explicit WifiSettings component as a launcher activity in a new task; if the
     * device has no such activity, ActivityNotFoundException leads to the generic
     * Settings.ACTION_WIFI_SETTINGS intent.
     */
    private fun handleOpenWifiSetting() {
        try {
            // Open the Wi-Fi settings screen directly:
            Log.d(TAG, "handleOpenWifiSetting: Entry")
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            val componentName = ComponentName(
                "com.android.settings",
                "com.android.settings.wifi.WifiSettings"
            )
            intent.setComponent(componentName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.d(TAG, "handleOpenWifiSetting: exception ${e.message}")
            // Fall back to the generic Wi-Fi settings action:
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            startActivity(intent)
        }
    }

    /**
     * Example: a swipe passes isRefresh=true and fromSwipe=true, so the spinner stays on until a
     * refreshList event calls handleRunning(false, true). Launching under job lets the dialog
     * cancel or onDestroyView abort the load.
     */
    private fun onRefreshStatus(isRefresh: Boolean = false, fromSwipe: Boolean) {
        lifecycleScope.launch(job) {
            handleRunning(true, isRefresh)
            async { viewModel.initDataList(fromSwipe, isRefresh) }.await()
        }
    }

    private fun updateList() {
        sboxAdapter.notifyDataSetChanged()
        sboxGroupAdapter.notifyDataSetChanged()
        // The expand-all flag is true only when both lists are empty: counts 0 and 3 give false.
        val isEmpty = sboxAdapter.itemCount == 0 && sboxGroupAdapter.itemCount == 0
        viewModel.setIsVisibleExpandAllTextView(isEmpty)
    }

    private fun collapseExpandAll() {
        // Toggles the view model flag, then pushes the new value to both adapters; a null value
        // leaves them unchanged.
        viewModel.setIsExpandAll()
        viewModel.isExpandAll.value?.let {
            sboxAdapter.setShouldBeExpand(it)
            sboxGroupAdapter.setShouldBeExpand(it)
        }
    }

    private val viewCallback = object : ViewCallback {
        override fun onSelectedSbox(sbox: Sbox, openViaGroup: Boolean) {
            MdcDataStore.setSelectedSbox(sbox)
            // Navigates only while the dashboard is still the current destination, so a second
            // quick tap does not fire an action from a destination that lacks it.
            val currentDestinationId = findNavController().currentDestination?.id
            if (currentDestinationId == R.id.dashboardFragment) {
                // The openViaGroup flag is stored under the key "openViaSbox".
                val action = bundleOf(
                    "openViaSbox" to openViaGroup
                )
                directTo(R.id.action_dashboard_to_home, action)
            }
        }

        override fun onExpandChild(type: String, position: Int) {
            // Only "Sbox Group" rows are acted on, fetching the dehumidifying time when
            // handleCollapseItem returns true; every type then rechecks expand-all.
            when (type) {
                "Sbox Group" -> {
                    if (sboxGroupAdapter.handleCollapseItem(position)) {
                        viewModel.getTimeDehumidifyingWhenExpand(position)
                    }
                }
            }
            viewModel.checkingExpandAll()
        }

        override fun onSelectedDehumidifyingSbox(sbox: Sbox, currentTime: String) {
            BottomSheetDialogHandler.showProgressDialogDehumidify(
                childFragmentManager,
                sbox,
                currentTime
            ) { timeDehumidifyRemain ->
                Log.d(TAG, "onSelectedDehumidifyingSbox: onDone")
                // When the dialog finishes, the sbox and all its cabinet groups get status 1, and
                // startTime is set to the current epoch milliseconds.
                sbox.status = 1
                sbox.startTime = Date().time
                for (group in sbox.cabinetGroups) {
                    group.status = 1
                }

                // Looks the row up by IP in the standalone list first, then in the group list; if
                // neither finds it, no row is redrawn.
                sboxAdapter.getPositionOfItemByIP(sbox.ip)?.let {
                    sboxAdapter.notifyItemChanged(it)
                } ?: run {
                    sboxGroupAdapter.getPositionByIp(sbox.ip)?.let {
                        sboxGroupAdapter.notifyItemChanged(it)
                    }
                }
            }
        }

        override fun onDoneDehumidifying(sbox: Sbox) {
            Toast.makeText(
                context,
                getString(R.string.LFD_SID_PCSW_CCAPR_DEHUMIDIFICATION_IS_COMPLETE),
                Toast.LENGTH_SHORT
            ).show()

            viewModel.stopProgressDehumidifying(sbox)
        }
    }

    private fun initializeView() {
        // The adapters wrap the view model's own lists, so the notify calls in updateList redraw
        // whatever those lists currently hold.
        sboxAdapter = SboxAdapter(viewModel.sboxList, callback = viewCallback)
        binding.listSbox.apply {
            adapter = sboxAdapter
        }
        binding.listGroup.apply {
            // With no item animator, notifyItemChanged on group rows redraws them without change
            // animations.
            itemAnimator = null
        }
        sboxGroupAdapter = GroupSboxAdapter(viewModel.sboxGroupList, viewCallback)
        binding.listGroup.adapter = sboxGroupAdapter

        // Reports the initial adapter counts to the view model.
        viewModel.setSboxGroupItemCount(sboxGroupAdapter.itemCount)
        viewModel.setSboxItemCount(sboxAdapter.itemCount)
    }

    /**
     * Returns early once the view is destroyed, since late coroutine or observer calls would
     * otherwise hit the throwing binding getter; status=true also resets the connection status
     * before a load.
     */
    private fun handleRunning(status: Boolean, isRefresh: Boolean = false) {
        if (_binding == null) {
            return
        }
        if (isRefresh) {
            binding.refreshLayout.isRefreshing = status
        }

        if (status) {
            viewModel.resetStatusConnection()
        }

        updateList()
    }

    internal fun directTo(actionId: Int, bundle: Bundle? = null) {
        findNavController().navigate(actionId, bundle)
    }

    /**
     * Behaves the same as directTo.
     */
    private fun directAndPassDataTo(actionId: Int, bundle: Bundle? = null) {
        findNavController().navigate(
            actionId,
            bundle
        )
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // back_item only closes the drawer, and any id not listed opens the support screen.
        when (item.itemId) {
            R.id.about_item -> {
                directTo(R.id.action_dashboardFragment_to_aboutFragment)
            }
            R.id.help_item -> {
                directTo(R.id.action_dashboardFragment_to_helpFragment)
            }
            R.id.options_item -> {
                directTo(R.id.action_dashboardFragment_to_optionsFragment)
            }
            R.id.back_item -> {}
            else -> {
                directTo(R.id.action_dashboardFragment_to_supportFragment)
            }
        }

        closeDrawer()
        // Returning true marks the item as selected in the NavigationView.
        return true
    }

    private fun closeDrawer() {
        binding.drawerLayout.apply {
            // Closes the drawer only when it is open.
            if (isDrawerOpen(GravityCompat.START)) {
                closeDrawer(GravityCompat.START)
            }
        }
    }
}
