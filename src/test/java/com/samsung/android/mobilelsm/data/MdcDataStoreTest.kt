/*
 * Checks MdcDataStore after its start-up against the shipped database. It covers commands looked
 * up by command and sub-command pair, the loaded parameters, and a setting sent through the
 * selected S-Box to an MdcDeviceStandIn and read back. Every test starts from a fresh database,
 * and startStore must run before the store's lists are read, because initAndHandleData is what
 * fills them.
 */
package com.samsung.android.mobilelsm.data

import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.db.persistence.LSMDatabase
import com.samsung.android.mobilelsm.utils.network.Network
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.device.MdcDeviceStandIn

/** The data core: the shipped database through LSMDatabase and MdcDataStore, and a setting sent to the device stand-in. */
@RunWith(RobolectricTestRunner::class)
class MdcDataStoreTest {
    /**
     * Nullable because only the send test starts a device; close stops it only when one was
     * started.
     */
    private var device: MdcDeviceStandIn? = null

    @Before
    fun freshDatabase() {
        AppRun.freshDatabase()
        // MainActivity hands the device code its resources at start
        Network.resources = RuntimeEnvironment.getApplication().resources
    }

    @After
    fun close() {
        device?.stop()
        AppRun.endApp()
        // Reset again after the app is ended, so what this test wrote does not stay in the
        // database.
        AppRun.freshDatabase()
    }

    /** Opens the database from the asset and runs the store's start-up, as MainViewModel does. */
    private fun startStore() {
        val db = LSMDatabase.getInstance(RuntimeEnvironment.getApplication())
        assertNotNull(db)
        var done = false
        // The start-up runs on an IO coroutine, and its completion callback sets done. runUntil
        // polls that flag on the test thread, so a start-up that never calls back fails the
        // assertion when runUntil gives up.
        CoroutineScope(Dispatchers.IO).launch { MdcDataStore.initAndHandleData(db!!, this) { done = true } }
        assertTrue("initAndHandleData finished", AppRun.runUntil { done })
    }

    @Test
    fun startUpFillsCommandsAndParamsFromTheShippedDatabase() {
        startStore()
        // The key pair is given as bare hex digits: "12" stands for command 0x12, with sub-command
        // "0".
        val volume = MdcDataStore.listCommand.getCommandByCommandAndSubCommand("12" to "0")
        assertNotNull("0x12 is read as bare hex", volume)
        assertEquals("Volume", volume!!.name)
        val power = MdcDataStore.listCommand.getCommandByCommandAndSubCommand("11" to "0")
        assertNotNull(power)
        assertTrue(MdcDataStore.listParam.dataParams.isNotEmpty())
    }

    @Test
    fun settingSentToTheSelectedSboxReadsBack() {
        startStore()
        val dev = AppRun.startDevice()
        device = dev
        val sbox = Sbox(name = "Lobby", ip = AppRun.ip(1))
        sbox.connect()
        sbox.getModelName()
        MdcDataStore.setSboxSelected(sbox)
        val pictureMode = MdcDataStore.listCommand.getCommandByCommandAndSubCommand("71" to "0")!!

        // The first send carries an explicit value list, so 0x01 must land in the device's 0x71
        // setting.
        assertTrue(MdcDataStore.sendCommandToSetParam(pictureMode, arrayListOf(0x01)))
        assertEquals(0x01, dev.sbox().controller().setting(0x71, -1)[0].toInt())

        // Every parameter of the command is set to -1 before a send without values. Only a value
        // taken back from the device can turn the first one into 0x01 again.
        MdcDataStore.listParam.getListParamByCmdID(pictureMode.id).forEach { it.value = -1 }
        assertTrue(MdcDataStore.sendCommandToSetParam(pictureMode))
        assertEquals(0x01, MdcDataStore.listParam.getListParamByCmdID(pictureMode.id).first().value)
        sbox.disconnect()
    }
}
