package com.samsung.android.mobilelsm.ui.newdisplay.step3

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.DeviceTest
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps
import com.samsung.android.mobilelsm.AppRun.runUntil
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps.viewModelOf
import com.samsung.android.mobilelsm.ui.newdisplay.WizardSteps.wizard
import com.samsung.android.mobilelsm.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.device.MdcDeviceStandIn
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutCsvTest : DeviceTest() {
    override fun startStandIn(): MdcDeviceStandIn = WizardSteps.startDeviceWithSsdp()

    @After
    fun stop() {
        WizardSteps.clearSsdp()
    }

    @Test
    fun exportedLayoutHoldsTheCabinetsAndAnEditedCopyImportsTheirNewPositions() {
        val activity = AppRun.launchMain()
        // Robolectric leaves runtime permissions ungranted, so notification posting is granted on
        // the application shadow before the wizard runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        WizardSteps.toStep3(activity)
        val dir = Utils.getDocumentDirPath(activity, viewModelOf(wizard(activity)).rootFolder)
        // Empties the export folder so the one .csv found after export is this run's; single()
        // below throws if a leftover file remains.
        dir.listFiles()?.forEach { it.delete() }

        WizardSteps.layoutFunction(activity, activity.getString(R.string.LFD_SID_B2BMO_CBAUG_EXPORT_LAYOUT))
        assertTrue("layout exported to $dir", runUntil { dir.listFiles { f -> f.name.endsWith(".csv") }?.isNotEmpty() == true })
        val exported = dir.listFiles { f -> f.name.endsWith(".csv") }!!.single()
        // A plain comma split keeps every raw field, so rows can be rejoined unchanged for the
        // edited copy.
        val rows = exported.readLines().map { it.split(",") }
        // cabinet rows: group ip, id, x, y, width, height, ...
        val cabinets = rows.dropWhile { "CGIP" !in it }.drop(1).filter { it.size > 10 && it[5] == AppRun.ip(2) }
        // Column 6 is the cabinet id, and the ip(2) cabinets must come out in the order 2, 3, 4,
        // 5; the whole file is the failure message.
        assertEquals(exported.readText(), listOf("2", "3", "4", "5"), cabinets.map { it[6] })
        // Columns 7 to 10 of cabinet 3 are x 960, y 0, width 960 and height 540, so the edit below
        // is a real move.
        assertEquals(listOf("960", "0", "960", "540"), cabinets.single { it[6] == "3" }.subList(7, 11))

        // the same file with cabinet 3 moved to x 480, y 270
        val edited = File(activity.cacheDir, "moved.csv")
        // Only the ip(2) row with id 3 is rebuilt: columns 0 to 6 kept, 7 and 8 become 480 and
        // 270, and 9 onward stay, so the size is still 960 by 540. Every other row, header lines
        // included, is rejoined as read.
        edited.writeText(rows.joinToString("\n") { r ->
            if (r.size > 10 && r[5] == AppRun.ip(2) && r[6] == "3") (r.subList(0, 7) + listOf("480", "270") + r.drop(9)).joinToString(",")
            else r.joinToString(",")
        })
        WizardSteps.layoutFunction(activity, activity.getString(R.string.LFD_SID_B2BMO_CBAUG_IMPORT_LAYOUT))
        assertTrue("document picker started", runUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val picker = shadowOf(activity).nextStartedActivityForResult
        // a chooser over the SAF document picker
        @Suppress("DEPRECATION")
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, (picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: picker.intent).action)
        // Answers the picker with RESULT_OK and a file Uri of the edited copy, the same route a
        // user's pick takes back into the activity.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(edited)))

        // The only sign of a finished import is the success toast text.
        assertTrue("import done", runUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.import_successfully) })
        val cabinet = device.group(AppRun.ip(2)).cabinet(3)
        assertEquals(480, cabinet.x())
        assertEquals(270, cabinet.y())
    }
}
