package com.samsung.android.mobilelsm.ui.newdisplay

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.searching.upnp.utils.UPnPDiscover
import com.samsung.android.mobilelsm.AppRun
import com.samsung.android.mobilelsm.AppRun.runUntil
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.newdisplay.step1.Step1Fragment
import com.samsung.android.mobilelsm.ui.newdisplay.step2.Step2Fragment
import com.samsung.android.mobilelsm.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import stubs.device.MdcDeviceStandIn

/** Steps of the new-display wizard's job tests, driven through its views. */
object WizardSteps {
    /** UDP port of the stand-in's SSDP answerer, one per loopback net so parallel runs don't collide. */
    val ssdpPort: Int get() = 41900 + AppRun.net.substringAfterLast('.').toInt()

    /** The stand-in of AppRun with SSDP on, and UPnPDiscover pointed at it. */
    fun startDeviceWithSsdp(config: MdcDeviceStandIn.Config = AppRun.deviceConfig()): MdcDeviceStandIn {
        resetDebounce()
        System.setProperty(UPnPDiscover.PROP_HOST, AppRun.ip(1))
        System.setProperty(UPnPDiscover.PROP_PORT, ssdpPort.toString())
        UPnPDiscover.searchTimeMs = 1500L
        return AppRun.startDevice(config.ssdp(AppRun.ip(1), ssdpPort))
    }

    /** The debounce of Next keeps the last click time in a static; each test's clock starts anew. */
    fun resetDebounce() {
        Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(Utils, -10_000L)
    }

    fun clearSsdp() {
        System.clearProperty(UPnPDiscover.PROP_HOST)
        System.clearProperty(UPnPDiscover.PROP_PORT)
    }

    /** Root views of every window (activity, dialogs, popups). */
    @Suppress("UNCHECKED_CAST")
    fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.toList()
    }

    /** Views with [id] under [root] that are shown. */
    fun <T : View> shown(root: View, id: Int): List<T> {
        val out = mutableListOf<T>()
        fun walk(v: View) {
            @Suppress("UNCHECKED_CAST")
            if (v.id == id && v.isShown) out.add(v as T)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun rowsOf(recycler: RecyclerView): List<View> = (0 until recycler.childCount).map { recycler.getChildAt(it) }

    fun wizard(activity: MainActivity): NewDisplayFragment = AppRun.currentFragment(activity) as NewDisplayFragment

    fun page(activity: MainActivity, cls: Class<*>): View =
        wizard(activity).childFragmentManager.fragments.first { cls.isInstance(it) }.requireView()

    fun next(activity: MainActivity) {
        AppRun.runFor(600)
        wizard(activity).requireView().findViewById<View>(R.id.txtNext).performClick()
    }

    /** Dashboard "+": opens the wizard, searches by UPnP, adds the found S-Box and goes to step 2. */
    fun addFoundSbox(activity: MainActivity) {
        AppRun.currentFragment(activity)!!.requireView().findViewById<View>(R.id.imgAdd).performClick()
        AppRun.shown(activity, R.id.newDisplayFragment)
        val step1 = page(activity, Step1Fragment::class.java)
        step1.findViewById<View>(R.id.btnSearch).performClick()
        assertTrue("S-Box found by UPnP", runUntil { shown<View>(step1, R.id.chbItemSbox).isNotEmpty() })
        shown<View>(step1, R.id.chbItemSbox).first().performClick()
        AppRun.runFor(300)
        step1.findViewById<View>(R.id.btnAdd).performClick()
        assertTrue("S-Box added", runUntil { wizard(activity).run { viewModelOf(this)._listSbox.isNotEmpty() } })
        next(activity)
        assertTrue("step 2 shown", runUntil { viewModelOf(wizard(activity)).step == 2 && rowsOf(page(activity, Step2Fragment::class.java).findViewById(R.id.s_boxList)).isNotEmpty() })
    }

    fun viewModelOf(f: NewDisplayFragment): NewDisplayViewModel =
        androidx.lifecycle.ViewModelProvider(f.requireActivity())[NewDisplayViewModel::class.java]

    /** Step 2: model "2K with cabinet IP", the stand-in's group address and [pin]; then Next. */
    fun setUpAs2k(activity: MainActivity, pin: String = "") {
        val step2 = page(activity, Step2Fragment::class.java)
        val row = rowsOf(step2.findViewById(R.id.s_boxList)).first()
        row.findViewById<View>(R.id.rlSelectModelType).performClick()
        assertTrue("model popup", runUntil { windowRoots().any { it.findViewById<View>(R.id.tvCabinet2k)?.isShown == true } })
        windowRoots().last { it.findViewById<View>(R.id.tvCabinet2k)?.isShown == true }.findViewById<View>(R.id.tvCabinet2k).performClick()
        assertTrue("group ip field", runUntil { shown<EditText>(step2, R.id.edtIpAddress).isNotEmpty() })
        shown<EditText>(step2, R.id.edtIpAddress).first().setText(AppRun.ip(2))
        if (pin.isNotEmpty()) shown<EditText>(step2, R.id.edtPin4k).first().setText(pin)
        AppRun.runFor(300)
        next(activity)
    }

    /** Step 2: opens the first S-Box's model popup and picks the model [modelId]; returns the step 2 page. */
    fun pickModel(activity: MainActivity, modelId: Int): View {
        val step2 = page(activity, Step2Fragment::class.java)
        rowsOf(step2.findViewById(R.id.s_boxList)).first().findViewById<View>(R.id.rlSelectModelType).performClick()
        assertTrue("model popup", runUntil { inLatestWindow<View>(modelId) != null })
        inLatestWindow<View>(modelId)!!.performClick()
        return step2
    }

    /** Step 2: model "LCD video wall" on the RS-232 cable, its displays' IDs set automatically from [startingId]; then Next. */
    fun setUpAsRs232Wall(activity: MainActivity, startingId: Int) {
        val step2 = pickModel(activity, R.id.tvLCDVW)
        AppRun.runFor(300)
        shown<View>(step2, R.id.rbRS232).first().performClick()
        shown<View>(step2, R.id.cbAutoSetID).first().performClick()
        confirmDialog()
        shown<EditText>(step2, R.id.etStartingId).first().setText(startingId.toString())
        AppRun.runFor(300)
        next(activity)
    }

    /** The device list's menu: opens it and taps the item [itemId]. */
    fun deviceListMenu(activity: MainActivity, itemId: Int) {
        AppRun.currentFragment(activity)!!.requireView().findViewById<View>(R.id.imgMenu).performClick()
        assertTrue("menu shown", runUntil { windowRoots().any { it.findViewById<View>(itemId)?.isShown == true } })
        windowRoots().last { it.findViewById<View>(itemId)?.isShown == true }.findViewById<View>(itemId).performClick()
    }

    /** The view with [id] in the latest window that shows one. */
    fun <T : View> inLatestWindow(id: Int): T? =
        windowRoots().reversed().firstNotNullOfOrNull { root -> root.findViewById<T>(id)?.takeIf { it.isShown } }

    /** A second S-Box of its own at ip(3), with one cabinet group at ip(4), 1x2 unless given (AppRun.deviceConfig fixes ip(1) and ip(2)). */
    fun secondDeviceConfig(rows: Int = 1, cols: Int = 2): MdcDeviceStandIn.Config = MdcDeviceStandIn.config()
        .sbox(AppRun.ip(3)).group(AppRun.ip(4), rows, cols)
        .replySizesFromSqlFile(java.nio.file.Paths.get("src/main/db/SignageDB.sql"))

    /** Taps the right-hand (confirming) button of the latest two-button dialog. */
    fun confirmDialog() {
        assertTrue("two-button dialog shown (latest: ${org.robolectric.shadows.ShadowDialog.getLatestDialog()})",
            runUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.btn_right) != null } == true })
        org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btn_right).performClick()
    }

    /** Runs [block] off the main thread, as Room requires. */
    fun <T> io(block: () -> T): T = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { block() }

    /** The wizard up to step 3 with the stand-in's S-Box set up as 2K with its cabinet group. */
    fun toStep3(activity: MainActivity, pin: String = "") {
        addFoundSbox(activity)
        setUpAs2k(activity, pin)
        assertTrue("step 3 after connecting", runUntil { viewModelOf(wizard(activity)).step == 3 })
        AppRun.runFor(500)
    }

    /** Step 3: ticks the S-Box and taps the layout function titled [title]. */
    fun layoutFunction(activity: MainActivity, title: String) {
        val step3 = page(activity, com.samsung.android.mobilelsm.ui.newdisplay.step3.Step3Fragment::class.java)
        val sboxes = step3.findViewById<RecyclerView>(R.id.settingSboxList)
        assertTrue("S-Box listed in step 3", runUntil { sboxes.childCount > 0 })
        if (viewModelOf(wizard(activity))._listSbox.none { it.isSelected }) rowsOf(sboxes).first().performClick()
        val functions = step3.findViewById<RecyclerView>(R.id.rv_function)
        assertTrue("functions listed", runUntil { functions.childCount > 0 })
        // the list may reach below the screen: scroll it as a finger would
        functions.scrollToPosition(functions.adapter!!.itemCount - 1)
        assertTrue("'$title' offered in ${rowsOf(functions).map { allTexts(it) }}", runUntil { rowsOf(functions).any { AppRun.findText(it, title) != null } })
        rowsOf(functions).first { AppRun.findText(it, title) != null }.performClick()
    }

    /** Waits until the device list has connected the stored S-Boxes (a row acts on its S-Box only then). */
    fun waitConnected(vararg names: String) {
        assertTrue("${names.toList()} connected", runUntil {
            names.all { n -> com.samsung.android.mobilelsm.data.MdcDataStore.listSbox.dataSboxes.any { it.name == n && it.isConnected && it.cabinetGroups.all { g -> g.isConnected } } }
        })
        AppRun.runFor(500)
    }

    /**
     * A layout board (edit layout, manual layout) showing the stand-in's 2x2 group: picks cabinet 3, sets it to the
     * left column of the bottom row, OK, Save; asserts the S-Box was sent the position [cabinets] now hold.
     */
    fun moveCabinet3AndSave(fragment: Fragment, device: MdcDeviceStandIn, cabinets: () -> List<Cabinet>) {
        AppRun.runFor(500)
        val view = fragment.requireView()
        val board = view.findViewById<View>(R.id.layoutCabinetGroup)
        drawOnce(board)
        val cabinet = cabinets().single { it.id == 3 }
        tap(board, cabinet.rect.exactCenterX(), cabinet.rect.exactCenterY())
        assertTrue("cabinet 3 picked", runUntil { cabinets().single { it.id == 3 }.isSelected })

        view.findViewById<View>(R.id.layoutPosition).performClick()
        assertTrue("position picker", runUntil { inLatestWindow<NumberPicker>(R.id.pickerX) != null })
        AppRun.runFor(300)
        inLatestWindow<NumberPicker>(R.id.pickerX)!!.value = 0
        inLatestWindow<NumberPicker>(R.id.pickerY)!!.apply { value = maxValue }
        inLatestWindow<View>(R.id.btnOK)!!.performClick()
        AppRun.runFor(300)
        view.findViewById<View>(R.id.btnSave).performClick()

        val sent = device.group(AppRun.ip(2)).cabinet(3)
        assertTrue("position sent", runUntil { sent.x() != 960 || sent.y() != 0 })
        val moved = cabinets().single { it.id == 3 }
        assertEquals(moved.horPosition to moved.verPosition, sent.x() to sent.y())
    }

    /** Taps [view] at its point (x, y) as a finger would. */
    fun tap(view: View, x: Float, y: Float) {
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Draws [view] once, so custom views lay out what they draw. */
    fun drawOnce(view: View) {
        view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), android.graphics.Bitmap.Config.ARGB_8888)))
    }

    private fun allTexts(root: View): List<String> =
        if (root is TextView) listOf("${root.text}${if (root.isShown) "" else "(hidden)"}")
        else if (root is ViewGroup) (0 until root.childCount).flatMap { allTexts(root.getChildAt(it)) } else emptyList()
}
