package com.samsung.android.mobilelsm.ui.devicescreen

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.common.LoadDataState
import com.samsung.android.mobilelsm.ui.dashboard.DashboardFragment
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.navigationdrawer.DrawerSteps
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.MdcDeviceStandIn

/** Steps of the device-home tests: an S-Box stored as the wizard leaves it, the home opened from the device list. */
object HomeRun {
    /** AppRun.seedSbox with the model type the wizard's step 2 stores (2: one cabinet group, 2K). */
    fun seedSbox(device: MdcDeviceStandIn, name: String = "Lobby", modelType: Int = 2): Sbox =
        AppRun.seedSbox(device, name, Sbox(name = name, ip = device.sbox().ip, modelType = modelType))

    /**
     * Starts the app on the device list once the list has connected and refreshed the stored S-Box. [sbox]: the record
     * stored (AppRun.seedSbox), a 2K S-Box unless given.
     */
    fun openDeviceList(device: MdcDeviceStandIn, sbox: Sbox? = null): MainActivity {
        // Granted before launch, so the app already holds these permissions when it starts and no
        // permission request comes up over the device list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.POST_NOTIFICATIONS",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        // The record must be stored before launchMain so the list finds it on its first load; with
        // no [sbox], a 2K S-Box named Lobby is stored.
        if (sbox == null) seedSbox(device) else AppRun.seedSbox(device, sbox.name, sbox)
        val activity = AppRun.launchMain()
        val dashboard = AppRun.currentFragment(activity) as DashboardFragment
        // Waits for the list to be DONE and for every group of the first S-Box to be connected,
        // since a row opens only a connected S-Box.
        assertTrue("S-Box and groups connected", AppRun.runUntil {
            dashboard.viewModel.dataState.value?.peekContent() == LoadDataState.DONE &&
                MdcDataStore.listSbox.dataSboxes.firstOrNull()?.let { s -> s.isConnected && s.cabinetGroups.all { it.isConnected } } == true
        })
        return activity
    }

    /** [openDeviceList], then the S-Box's home opened from its row (a row opens only a connected S-Box). */
    fun openHome(device: MdcDeviceStandIn, sbox: Sbox? = null): Pair<MainActivity, HomeContentFragment> {
        val activity = openDeviceList(device, sbox)
        return activity to homeFromRow(activity)
    }

    /** Taps the first stored S-Box's row on the device list, once the list has refreshed, and waits for its home. */
    fun homeFromRow(activity: MainActivity): HomeContentFragment {
        val dashboard = AppRun.currentFragment(activity) as DashboardFragment
        assertTrue("list refreshed", AppRun.runUntil { dashboard.viewModel.dataState.value?.peekContent() == LoadDataState.DONE })
        // Settling time after DONE, before the row texts are read.
        AppRun.runFor(300)
        val root = activity.window.decorView
        val name = MdcDataStore.listSbox.dataSboxes.first().name
        // Matching on "name (" picks "Lobby (…" and not the row of a longer name such as "Lobby
        // 2".
        val row = AppRun.visibleTexts(root).first { it.startsWith("$name (") }
        DrawerSteps.clickableWithText(root, row)!!.performClick()
        assertTrue("home shown", AppRun.runUntil { (AppRun.currentFragment(activity) as? HomeContentFragment)?.view != null })
        val home = AppRun.currentFragment(activity) as HomeContentFragment
        // menu() taps btnMenu, so the S-Box layout and that button must be shown before the home
        // is handed back.
        assertTrue("S-Box layout shown", AppRun.runUntil { home.binding.layoutSboxFull.root.isShown && home.binding.btnMenu.isShown })
        AppRun.runFor(300)
        return home
    }

    /** Opens the home menu and taps the item [id]. */
    fun menu(home: HomeContentFragment, id: Int) = menu(home.binding.btnMenu, id)

    /** Opens the popup menu of [button] and taps the item [id]. */
    fun menu(button: View, id: Int) {
        button.performClick()
        AppRun.runFor(100)
        // The items live in the popup's own window, not the activity's, so the item is looked up
        // in the content view of the last popup shown.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(id).performClick()
        AppRun.runFor(100)
    }

    /** The first fragment of type [T] with a view anywhere under the activity. */
    inline fun <reified T : Fragment> find(activity: MainActivity): T? = find(activity.supportFragmentManager, T::class.java)

    /**
     * Depth first: each fragment is checked before its children, in the manager's order. Fragments
     * without a view are skipped, so a returned fragment's requireView() holds; null when none
     * matches.
     */
    fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f) && f.view != null) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }
}
