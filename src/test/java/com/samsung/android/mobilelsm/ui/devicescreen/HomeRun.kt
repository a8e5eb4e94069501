package com.samsung.android.mobilelsm.ui.devicescreen

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.device.MdcDeviceStandIn

/** Steps of the device-home tests: an S-Box stored as the wizard leaves it, the home opened from the device list. */
object HomeRun {
    /** AppRun.seedSbox plus the model type the wizard's step 2 stores (2: one cabinet group, 2K). */
    fun seedSbox(device: MdcDeviceStandIn, name: String = "Lobby", modelType: Int = 2) {
        val db = LSMDatabase.getInstance(RuntimeEnvironment.getApplication())!!
        val sbox = Sbox(name = name, ip = device.sbox().ip, modelType = modelType)
        val groups = device.groups().mapIndexed { i, g ->
            CabinetGroup(name = "Group ${i + 1}", ip = g.ip, index = i, cabinetGroupID = i + 1).apply {
                numOfCabinets = g.cabinets().size
                listVWDeviceIds = g.cabinets().map { it.id }.toMutableList()
            }
        }
        runBlocking(Dispatchers.IO) {
            MdcDataStore::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, db)
            MdcDataStore.initDao()
            MdcDataStore.insertDataSbox(sbox)
            MdcDataStore.insertGroupCabinet(groups, sbox.id)
        }
    }

    /**
     * Starts the app on the device list and opens the S-Box's home the way the list's row does
     * (DashboardFragment.viewCallback.onSelectedSbox), once the list has connected it.
     */
    fun openHome(device: MdcDeviceStandIn): Pair<MainActivity, HomeContentFragment> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            "android.permission.POST_NOTIFICATIONS",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        seedSbox(device)
        val activity = AppRun.launchMain()
        assertTrue("S-Box and groups connected", AppRun.runUntil {
            MdcDataStore.listSbox.dataSboxes.firstOrNull()?.let { s -> s.isConnected && s.cabinetGroups.all { it.isConnected } } == true
        })
        val sbox = MdcDataStore.listSbox.dataSboxes.first()
        MdcDataStore.typeOfDevice = 1
        MdcDataStore.deviceNameSelected = sbox.name
        MdcDataStore.setSelectedSbox(sbox)
        AppRun.nav(activity).navigate(R.id.action_dashboard_to_home, bundleOf("openViaSbox" to false))
        assertTrue("home shown", AppRun.runUntil { (AppRun.currentFragment(activity) as? HomeContentFragment)?.view != null })
        val home = AppRun.currentFragment(activity) as HomeContentFragment
        assertTrue("S-Box layout shown", AppRun.runUntil { home.binding.layoutSboxFull.root.isShown && home.binding.btnMenu.isShown })
        AppRun.runFor(300)
        return activity to home
    }

    /** Opens the home menu and taps the item [id]. */
    fun menu(home: HomeContentFragment, id: Int) {
        home.binding.btnMenu.performClick()
        AppRun.runFor(100)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(id).performClick()
        AppRun.runFor(100)
    }

    /** The first fragment of type [T] with a view anywhere under the activity. */
    inline fun <reified T : Fragment> find(activity: MainActivity): T? = find(activity.supportFragmentManager, T::class.java)

    fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f) && f.view != null) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }
}
