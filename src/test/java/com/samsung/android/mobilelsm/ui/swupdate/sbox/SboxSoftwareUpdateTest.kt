package com.samsung.android.mobilelsm.ui.swupdate.sbox

import android.view.View
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.master.SettingsRun
import com.samsung.android.mobilelsm.ui.master.SingleScreenTest
import com.samsung.android.mobilelsm.ui.master.SingleScreens
import java.io.File
import kotlin.random.Random
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SboxSoftwareUpdateTest : SingleScreenTest() {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The property's value before the test, or null when it was unset; restoreGroup then clears it
     * instead.
     */
    private var savedGroup: String? = null

    @Before
    fun discoveryToTheStandIn() {
        savedGroup = System.getProperty(SWUtils.PROP_DISCOVERY_GROUP)
        System.setProperty(SWUtils.PROP_DISCOVERY_GROUP, AppRun.ip(1))
    }

    @After
    fun restoreGroup() {
        // System properties live for the whole JVM, so the old value is put back or the property
        // cleared, keeping later tests unaffected.
        savedGroup?.let { System.setProperty(SWUtils.PROP_DISCOVERY_GROUP, it) }
            ?: System.clearProperty(SWUtils.PROP_DISCOVERY_GROUP)
    }

    /** Opens the S-Box software update and waits for the S-Box's row. */
    private fun openUpdate(): Pair<MainActivity, View> {
        val (activity, screen) = SingleScreens.open(device, R.string.COM_SOFTWARE_UPDATE_ABBR_23)
        val root = screen.requireView()
        SettingsRun.row(root, "Lobby")
        return activity to root
    }

    private fun firmwareFolder(name: String, bytes: ByteArray): File =
        tmp.newFolder().also { File(it, name).writeBytes(bytes) }

    /**
     * The checkbox must be ticked first; Update acts on the checked rows.
     */
    private fun checkRowAndUpdate(root: View) {
        SettingsRun.row(root, "Lobby").findViewById<View>(R.id.chbSbox).performClick()
        AppRun.runFor(100)
        // the included one-button layout is the Update button itself
        root.findViewById<View>(R.id.layoutControl).performClick()
    }

    /** The S-Box's row after the app's reconnect wait (35 s) shows [text]. */
    private fun rowShows(root: View, text: String) = AppRun.runUntil(60_000) {
        // Lays out root on each poll so rebound row texts become findable.
        SingleScreens.layOut(root)
        AppRun.findText(root, text) != null
    }

    @Test
    fun newerFirmwareIsSentToTheSboxAndTheRowCompletes() {
        // The seeded Random gives the same 300,000 bytes every run, so the byte comparison is
        // repeatable.
        val bytes = Random(7).nextBytes(300_000)
        val (activity, root) = openUpdate()
        // Together with the other tests this pins the ordering: SBOX-1000.2 and SBOX-1000.1.1
        // count as newer than the S-Box's version, SBOX-1000.1 does not.
        SingleScreens.pickFolder(activity, root, firmwareFolder("SBOX-1000.2.bem", bytes))
        assertTrue(AppRun.findText(root, "SBOX-1000.2.bem") != null)
        checkRowAndUpdate(root)

        assertTrue("firmware taken", AppRun.runUntil(30_000) { device.sbox().update().received().isNotEmpty() })
        val fw = device.sbox().update().received().single()
        // The version is the file name without its .bem extension.
        assertEquals("SBOX-1000.2.bem" to "SBOX-1000.2", fw.name to fw.version)
        assertArrayEquals(bytes, fw.bytes())
        assertTrue("row complete", rowShows(root, activity.getString(R.string.COM_SID_COMPLETE_COMPLETE)))
    }

    @Test
    fun aThreePartFirmwareVersionNewerThanTheSboxsIsSent() {
        val (activity, root) = openUpdate()
        SingleScreens.pickFolder(activity, root, firmwareFolder("SBOX-1000.1.1.bem", ByteArray(1000)))
        checkRowAndUpdate(root)
        assertTrue("firmware taken", AppRun.runUntil(30_000) { device.sbox().update().received().isNotEmpty() })
        assertEquals("SBOX-1000.1.1", device.sbox().update().received().single().version)
    }

    @Test
    fun firmwareNotNewerMarksTheRowLatestAndSendsNothing() {
        val (activity, root) = openUpdate()
        SingleScreens.pickFolder(activity, root, firmwareFolder("SBOX-1000.1.bem", ByteArray(1000)))
        SingleScreens.layOut(root)
        assertTrue(AppRun.findText(root, activity.getString(R.string.COM_SID_LATEST_VERSION_ABBR_18)) != null)
        // A firmware that is not newer leaves the row's checkbox disabled, so it cannot be chosen
        // for update.
        assertTrue(!SettingsRun.row(root, "Lobby").findViewById<View>(R.id.chbSbox).isEnabled)
        // No event marks "nothing sent", so a fixed 500 ms passes before the empty check.
        AppRun.runFor(500)
        assertTrue(device.sbox().update().received().isEmpty())
    }

    @Test
    fun aFirmwareTheSboxRefusesShowsItsReason() {
        // The 1000 bytes of space are below the 5000-byte file, so the S-Box should refuse, the
        // row should show NOT_ENOUGH_STORAGE and nothing should be stored.
        device.sbox().update().setAvailableSpace(1000)
        val (activity, root) = openUpdate()
        SingleScreens.pickFolder(activity, root, firmwareFolder("SBOX-1000.2.bem", ByteArray(5000)))
        checkRowAndUpdate(root)
        assertTrue("refusal shown", rowShows(root, "NOT_ENOUGH_STORAGE"))
        assertTrue(device.sbox().update().received().isEmpty())
    }
}
