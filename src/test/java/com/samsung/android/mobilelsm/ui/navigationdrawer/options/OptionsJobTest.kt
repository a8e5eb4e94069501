/*
 * Opens Options from the drawer, switches the temperature unit through its dialog, types a new
 * alert value, and checks both the screen and the values kept in DataStore after leaving. Each
 * dialog is found by its fragment tag under the Options fragment's child fragment manager. settle
 * gives the app time between steps.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.options

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.navigationdrawer.DrawerSteps
import com.samsung.android.mobilelsm.utils.storage.datastore.DataStore
import com.samsung.android.mobilelsm.utils.view.bottomSheet.temperaturescale.TemperatureAlertDialog
import com.samsung.android.mobilelsm.utils.view.bottomSheet.temperaturescale.TemperatureScaleDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OptionsJobTest : DeviceTest() {
    /**
     * Lets 300 ms of app time pass so the dialogs and text updates can take effect before the next
     * step.
     */
    private fun settle() = AppRun.runFor(300)

    /**
     * Polls until the DialogFragment with this tag exists and has created its view; requireView
     * then cannot fail.
     */
    private fun dialog(activity: MainActivity, tag: String?): View {
        val options = AppRun.currentFragment(activity)!!
        assertTrue(AppRun.runUntil { (options.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null })
        return options.childFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    @Test
    fun temperatureUnitConvertsTheAlertAndBothAreKept() {
        val activity = AppRun.launchMain()
        DrawerSteps.openDrawerItem(activity, R.id.options_item)
        AppRun.shown(activity, R.id.optionsFragment)
        val screen = AppRun.currentFragment(activity)!!.requireView()
        settle()
        assertEquals("°C", screen.findViewById<TextView>(R.id.tvTemperatureScale).text.toString())
        // The default state is Celsius with a 70° alert.
        assertEquals("70°C", screen.findViewById<TextView>(R.id.tvTemperatureAlert).text.toString())

        // unit: Fahrenheit, the stored alert 70 °C becomes 158 °F
        screen.findViewById<View>(R.id.llTemperatureScale).performClick()
        val scale = dialog(activity, TemperatureScaleDialog.TAG)
        settle()
        scale.findViewById<View>(R.id.chbFahrenheit).performClick()
        scale.findViewById<View>(R.id.btnOK).performClick()
        settle()
        assertEquals("°F", screen.findViewById<TextView>(R.id.tvTemperatureScale).text.toString())
        // Conversion of the alert: 70 × 9 / 5 + 32 = 158.
        assertEquals("158°F", screen.findViewById<TextView>(R.id.tvTemperatureAlert).text.toString())

        // alert: typed value, kept when the sheet closes
        screen.findViewById<View>(R.id.llTemperatureAlert).performClick()
        val alert = dialog(activity, TemperatureAlertDialog.TAG)
        settle()
        // The typed value is taken in the current unit, Fahrenheit, and is not converted again.
        alert.findViewById<EditText>(R.id.txtCurrentValue).setText("120")
        alert.findViewById<View>(R.id.btnClose).performClick()
        settle()
        assertEquals("120°F", screen.findViewById<TextView>(R.id.tvTemperatureAlert).text.toString())

        // leaving the screen stores both
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.shown(activity, R.id.dashboardFragment)
        // With Fahrenheit chosen, the stored scale is 1, and the alert is kept as the 120 that was
        // typed, in that unit.
        assertEquals(1, DataStore.temperatureScale)
        assertEquals(120, DataStore.temperatureAlert)
    }
}
