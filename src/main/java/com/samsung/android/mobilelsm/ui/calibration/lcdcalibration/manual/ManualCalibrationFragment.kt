/*
 * Edits the R, G and B gain and backlight values of each panel item in a grid, and tries them on
 * the device before they are committed. Touching a grid cell loads that item from dManager's
 * working copy, itemTempArr, into four text fields. Typing, the plus and minus buttons and long
 * presses write back into that copy, and setButtonStatus compares it index by index with the
 * committed itemArr. Test copies the working values into itemArr and starts a chain of device
 * requests whose replies arrive on callbackHandlerMDC and end in manualWriteSuccess or
 * manualWriteFail. Cancel after a test writes the view model's pre-test snapshot back to the
 * device, while the view model carries the test state across view rebuilds.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.manual

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.LCDBaseFragment
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import vd.samsung.mobilecalibration.util.Logger
import vd.samsung.mobilecalibration.util.OnKeyboardVisibilityListener
import vd.samsung.mobilecalibration.view.RadioGridGroup

/**
 * Every button and plus/minus layout routes its clicks to onClick, and keyboard changes reach
 * onVisibilityChanged. dManager, asyncDialog and the loading-dialog helpers used throughout come
 * from LCDBaseFragment.
 */
class ManualCalibrationFragment : LCDBaseFragment(), View.OnClickListener,
    OnKeyboardVisibilityListener {

    val TAG = "ManualCalibrationFragment"
    /**
     * Assigned in onViewCreated. createTable uses it to build the rows and radio buttons, so it
     * must be set before the table is created.
     */
    private lateinit var context: Context
    /**
     * Generated view id of the checked grid cell. getItemId turns it into an item id through each
     * item's itemViewId.
     */
    private var selectedRadioButtonId = 0

    /**
     * itemId of the checked grid cell, mirrored into dManager.selectId. Every edit path, including
     * typing, plus/minus and reset, changes only the item in itemTempArr whose itemId equals this
     * value.
     */
    var selectedItemId = 0
        private set

    /**
     * Mirrors the RGB-link checkbox. initView seeds the checkbox from it, so a freshly created
     * fragment starts unlinked until setGain loads an item's own flag.
     */
    private var isCombineRGBChecked = false
    /**
     * Index of the field that last gained focus: 0 for R, 1 for G, 2 for B, 3 for backlight, and
     * -1 before any field has focus. The keyboard-hide listener uses it to give focus back.
     */
    private var focus = -1
    private var rowCount = 0
    private var columnCount = 0
    /**
     * Upper bound for the three gain fields, set to 255 or 512 when a cell is checked. It is 0
     * until a cell is checked. Backlight has its own fixed bound of 100.
     */
    var maxValue = 0

    var etRGain: EditText? = null
        private set
    var etGGain: EditText? = null
        private set
    var etBGain: EditText? = null
        private set
    var etBackLight: EditText? = null
        private set
    var cbRGBLinked: CheckBox? = null
        private set
    private var buttonReset: Button? =
        null
    private var buttonTest: Button? =
        null
    private var buttonApply: Button? =
        null
    private var buttonCancel: Button? = null

    var buttonMinusR: RelativeLayout? = null
        private set
    var buttonPlusR: RelativeLayout? = null
        private set
    var buttonMinusG: RelativeLayout? = null
        private set
    var buttonPlusG: RelativeLayout? = null
        private set
    var buttonMinusB: RelativeLayout? = null
        private set
    var buttonPlusB: RelativeLayout? = null
        private set
    var buttonMinusBL: RelativeLayout? = null
        private set
    var buttonPlusBL: RelativeLayout? = null
        private set

    private var tableLayout: RadioGridGroup? =
        null

    /**
     * Grid of cells indexed [row][column], sized rowCount by columnCount in createTable.
     */
    private lateinit var radioButton: Array<Array<RadioButton?>>

    /**
     * True when the view is rebuilt while a cell was already selected. createTable then re-clicks
     * that cell after a short delay.
     */
    private var isReLoad = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_manual_calibration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context = requireContext()
        // The grid size comes from dManager, and getItemID looks up each cell's item by these row
        // and column numbers.
        rowCount = dManager!!.row
        columnCount = dManager!!.column

        // A null working copy means a fresh entry: clone the committed items into it and clear the
        // selection. Otherwise the screen is returning with edits still pending and keeps them.
        if (dManager!!.itemTempArr == null) {
            dManager!!.setItemTempArr(dManager!!.cloneArray(dManager!!.itemArr))
            isReLoad = false
            dManager!!.setSelectId(-1)
        } else {
            selectedItemId = dManager!!.selectId
            // The stored selectId is -1 when nothing was picked, so isReLoad is false, and 3, for
            // example, makes it true.
            isReLoad = selectedItemId >= 0
        }

        // initView must run before createTable, and setButton must run before any cell gets
        // checked. The checked listener ends in setGain and then setButtonStatus, which
        // dereference both the fields and the buttons.
        initView(view)
        createTable(view)
        setButton(view)
        addEditTextChangeListener()
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvGuideMsg = view.findViewById<TextView>(R.id.tv_guide_msg)

        tvTitle.setText(R.string.manual_calibration)
        tvGuideMsg.setText(R.string.manualCalibration_message_landscape)
        // Registers this fragment for onVisibilityChanged. initView registers a second, separate
        // listener that restores focus, and each one tracks its own visible state.
        setKeyboardVisibilityListener(this)
        // Runs now, before createTable's delayed re-click, so the selected item's link flag takes
        // the checkbox state that initView seeded.
        if (isReLoad) {
            setReloadLayoutSetting()
        }

        // Keeps a snapshot of the committed values from before any test. Cancel and write failure
        // restore itemArr from it. A view rebuilt after rotation keeps the view model's snapshot.
        viewModel.itemApplyTempArr = viewModel.itemApplyTempArr ?: dManager!!.itemApplyTempArr
        if (viewModel.itemApplyTempArr == null) {
            viewModel.itemApplyTempArr = ArrayList()
            viewModel.itemApplyTempArr = dManager!!.cloneArray(dManager!!.itemArr)
        }

        // Restores the Apply state that onSaveInstanceState stored in the view model, because
        // setButton has just disabled it.
        buttonApply?.isEnabled = viewModel.isEnabledButtonApply
        // Lock the screen orientation while a calibration is in progress
        viewModel.stateClockScreen.observe(viewLifecycleOwner) {
            if (it) {
                requireActivity().requestedOrientation = 14
            } else {
                requireActivity().requestedOrientation = 2
            }
        }
    }

    private fun setReloadLayoutSetting() {
        // Copies the current checkbox state into the selected item's isRGBLinked flag, then
        // recomputes the button states against itemArr.
        val itemList = dManager!!.itemTempArr
        for (i in itemList.indices) {
            val item = itemList[i]
            if (item.itemId == selectedItemId) {
                item.isRGBLinked = cbRGBLinked!!.isChecked
            }
        }
        setButtonStatus()
    }

    override fun orientationUnlock() {
        // Releases the orientation lock 500 ms after a device reply. The timer thread hops to the
        // UI thread for the LiveData change and cancels its own timer after the single run.
        val timer = Timer()
        val myTask = object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread {
                    viewModel.setStateClockScreen(false)
                }
                timer.cancel()
            }
        }
        timer.schedule(myTask, 500)
    }

    private fun initView(view: View) {
        // Looks up the four fields and wires their focus, touch and keyboard behaviour. This must
        // run before addEditTextChangeListener and createTable, which dereference the fields.
        etRGain = view.findViewById(R.id.manualCalibrationRgainEditText)
        etGGain = view.findViewById(R.id.manualCalibrationGgainEditText)
        etBGain = view.findViewById(R.id.manualCalibrationBgainEditText)
        etBackLight = view.findViewById(R.id.manualCalibrationBacklightEditText)
        etRGain?.setOnClickListener(this)
        etGGain!!.setOnClickListener(this)
        etBGain!!.setOnClickListener(this)

        cbRGBLinked = view.findViewById(R.id.manualCalibrationCheckBox)
        cbRGBLinked?.setChecked(isCombineRGBChecked)

        // Fires both on user taps and when setGain calls setChecked. In both cases it stores the
        // new state into the selected item, so the link flag is kept per item.
        cbRGBLinked?.setOnCheckedChangeListener { _, _ ->
            isCombineRGBChecked = cbRGBLinked?.isChecked == true
            val itemList = dManager!!.itemTempArr
            for (i in itemList.indices) {
                val item = itemList[i]
                if (item.itemId == selectedItemId) {
                    item.isRGBLinked = cbRGBLinked?.isChecked == true
                }
            }
        }

        // The four fields get the same touch handling in the loop below.
        val views: Array<TextView> = arrayOf(etRGain!!, etGGain!!, etBGain!!, etBackLight!!)
        // Gaining focus records the field index and opens the keyboard. Losing focus normalises
        // the text through checkText. Either way the cursor is moved to the end of a non-empty
        // field.
        etRGain?.setOnFocusChangeListener { _, _ ->
            Logger.addDebug(TAG, "etRGain onFocusChange")
            if (etRGain != null && etRGain!!.hasFocus()) {
                focus = 0
                showSoftInput(etRGain!!)
            } else {
                checkText(etRGain!!)
            }
            if (etRGain!!.length() > 0) {
                etRGain!!.setSelection(etRGain!!.length())
            }
        }

        etGGain!!.setOnFocusChangeListener { _, _ ->
            Logger.addDebug(TAG, "etGGain onFocusChange")
            if (etGGain!!.hasFocus()) {
                focus = 1
                showSoftInput(etGGain!!)
            } else {
                checkText(etGGain!!)
            }
            if (etGGain!!.length() > 0) {
                etGGain!!.setSelection(etGGain!!.length())
            }
        }

        etBGain!!.setOnFocusChangeListener { _, _ ->
            Logger.addDebug(TAG, "etBGain onFocusChange")
            if (etBGain!!.hasFocus()) {
                focus = 2
                showSoftInput(etBGain!!)
            } else {
                checkText(etBGain!!)
            }
            if (etBGain!!.length() > 0) {
                etBGain!!.setSelection(etBGain!!.length())
            }
        }

        etBackLight?.setOnFocusChangeListener { _, _ ->
            Logger.addDebug(TAG, "etBackLight onFocusChange")
            if (etBackLight != null && etBackLight!!.hasFocus()) {
                focus = 3
                showSoftInput(etBackLight!!)
            } else {
                checkText(etBackLight!!)
            }
            if (etBackLight!!.length() > 0) {
                etBackLight!!.setSelection(etBackLight!!.length())
            }
        }

        // On ACTION_DOWN the touched field selects all its text and asks for the keyboard.
        // Returning false lets the EditText still handle the touch itself, placing the cursor and
        // taking focus.
        for (i in 0..3) {
            views[i].setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (view == etRGain) {
                        showKeyboard(etRGain!!)
                    } else if (view == etGGain) {
                        showKeyboard(etGGain!!)
                    } else if (view == etBGain) {
                        showKeyboard(etBGain!!)
                    } else if (view == etBackLight) {
                        showKeyboard(etBackLight!!)
                    }
                }
                false
            }
        }

        // Touching anywhere on the activity's content area normalises each non-empty field, clears
        // focus and hides the keyboard. The isAdded check matters because the listener sits on the
        // activity's view, which outlives this fragment. Returning false leaves the touch to other
        // handlers.
        val cView = requireActivity().window.decorView.findViewById<View>(android.R.id.content)
        cView.setOnTouchListener { view, _ ->
            if (isAdded) {
                Logger.addDebug(TAG, "cView onTouch")
                if (etRGain!!.length() > 0) {
                    checkText(etRGain!!)
                }
                if (etGGain!!.length() > 0) {
                    checkText(etGGain!!)
                }
                if (etBGain!!.length() > 0) {
                    checkText(etBGain!!)
                }
                if (etBackLight!!.length() > 0) {
                    checkText(etBackLight!!)
                }
                view.clearFocus()
                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (requireActivity().currentFocus != null) {
                    imm.hideSoftInputFromWindow(requireActivity().currentFocus?.windowToken, 0)
                }
            }
            false
        }

        // When the keyboard closes, focus goes back to the field that last had it. For example,
        // focus 2 refocuses the B field, and -1 refocuses nothing.
        setKeyboardVisibilityListener { isOpen ->
            Logger.addDebug(TAG, "keyBoardVisible $isOpen")
            if (!isOpen) {
                when (focus) {
                    0 -> etRGain!!.requestFocus()
                    1 -> etGGain!!.requestFocus()
                    2 -> etBGain!!.requestFocus()
                    3 -> etBackLight!!.requestFocus()
                }
            }
        }
    }

    /**
     * Scoped to this fragment, so it survives a view rebuild on rotation. That is why test state
     * and the pre-test snapshot live here rather than in fields.
     */
    internal val viewModel: ManualCalibrationViewModel by viewModels()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val selectTest = viewModel.selectTest
        val itemApplyTempArrs = viewModel.itemApplyTempArr
        // Stores the Apply button's state for the rebuilt view, which reads it back in
        // onViewCreated.
        viewModel.isEnabledButtonApply = buttonApply?.isEnabled == true
        val completedTest = viewModel.completedTest

    }

    /**
     * Normalises a field in place: the fraction is dropped, an empty field becomes 0, and values
     * above the bound are clamped. For example, with maxValue 512, "600.7" becomes "600" and then
     * "512", and ".5" becomes "0". Each setText fires the field's watcher, which stores the new
     * value into the selected item.
     */
    fun checkText(editName: EditText) {
        Logger.addDebug(TAG, "checkText ++ ")
        // Drop any fractional part, then clamp the value to the allowed range
        if (editName.text.toString().contains(".")) {
            val index = editName.text.toString().indexOf(".")
            if (index > 0) {
                val resultText = editName.text.toString().substring(0, index)
                editName.setText(String.format("%d", resultText.toInt()))
            } else {
                editName.setText(String.format("%d", 0))
            }
        }
        if (editName == etBackLight) {
            // Backlight is bounded to 0 through 100, so for example 150 becomes 100.
            if (editName.text.toString().isEmpty()) {
                editName.setText(String.format("%d", 0))
            } else if (editName.text.toString().toInt() > 100) {
                editName.setText(String.format("%d", 100))
            }
        } else {
            // The three gains are bounded by maxValue, which is 255 or 512 depending on the
            // selected item.
            if (editName.text.toString().isEmpty()) {
                editName.setText(String.format("%d", 0))
            } else if (editName.text.toString().toInt() > maxValue) {
                editName.setText(String.format("%d", maxValue))
            }
        }

        Logger.addDebug(TAG, "focusManual = $focus")
    }

    fun showKeyboard(editName: EditText) {
        // Selecting all the text makes the next keystroke replace the whole value instead of
        // appending to it.
        editName.setSelectAllOnFocus(true)
        editName.selectAll()
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editName, 1)
    }

    fun showSoftInput(view: View) {
        // This is called from view listeners. The isAdded check keeps requireActivity from being
        // reached once the fragment is detached.
        if (isAdded) {
            view.requestFocus()
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, 1)
        }
    }

    /**
     * Stores one field's value into the selected item. A non-empty field is used as typed. An
     * empty field falls back to the item's stored value, so clearing R on an item with rGain 300
     * keeps 300, while an item with 0 gives "" and then 0. The field's resource id chooses which
     * of the four values is written.
     */
    private fun setItemGain(etGain: EditText) {
        var value: String
        value = if (etGain.length() > 0) {
            etGain.text.toString()
        } else {
            var strValue = ""
            val itemList = dManager!!.itemTempArr
            for (i in itemList.indices) {
                val item = dManager!!.itemTempArr[i]
                if (item.itemId == selectedItemId) strValue =
                    if (etGain.id == R.id.manualCalibrationRgainEditText) {
                        if ("0" == item.rGain.toString()) {
                            ""
                        } else {
                            item.rGain.toString()
                        }
                    } else if (etGain.id == R.id.manualCalibrationGgainEditText) {
                        if ("0" == item.gGain.toString()) {
                            ""
                        } else {
                            item.gGain.toString()
                        }
                    } else if (etGain.id == R.id.manualCalibrationBgainEditText) {
                        if ("0" == item.bGain.toString()) {
                            ""
                        } else {
                            item.bGain.toString()
                        }
                    } else if (etGain.id == R.id.manualCalibrationBacklightEditText) {
                        if ("0" == item.backLight.toString()) {
                            ""
                        } else {
                            item.backLight.toString()
                        }
                    } else {
                        strValue
                    }
            }
            strValue
        }

        if ("" == value) {
            value = "0"
        }
        // Only the integer part is stored. "12.5" gives 12, and ".5" gives "" and then 0, so no
        // fraction reaches the item.
        val gain = value.substringBefore(".").ifEmpty { "0" }.toInt()
        val itemList = dManager!!.itemTempArr
        // Only the item whose itemId equals selectedItemId changes. If no item has that id,
        // nothing is written.
        for (i in itemList.indices) {
            val item = dManager!!.itemTempArr[i]
            Logger.addDebug(TAG, "setItemGain itemId=>" + item.itemId.toString())
            Logger.addDebug(TAG, "selectedItemId=>" + selectedItemId.toString())
            if (item.itemId == selectedItemId) {
                if (etGain.id == R.id.manualCalibrationRgainEditText) {
                    item.rGain = gain
                } else if (etGain.id == R.id.manualCalibrationGgainEditText) {
                    item.gGain = gain
                } else if (etGain.id == R.id.manualCalibrationBgainEditText) {
                    item.bGain = gain
                } else if (etGain.id == R.id.manualCalibrationBacklightEditText) {
                    item.backLight = gain
                }
            }
        }
    }

    /**
     * Copies one gain field's text into the other two, but only while the RGB link is checked.
     * Backlight is never linked.
     */
    private fun setEditTextValue(etGain: EditText) {
        if (!cbRGBLinked!!.isChecked) {
            return
        }

        if (etGain.id == R.id.manualCalibrationRgainEditText) {
            etGGain!!.setText(etGain.text)
            etBGain!!.setText(etGain.text)
        } else if (etGain.id == R.id.manualCalibrationGgainEditText) {
            etRGain!!.setText(etGain.text)
            etBGain!!.setText(etGain.text)
        } else if (etGain.id == R.id.manualCalibrationBgainEditText) {
            etRGain!!.setText(etGain.text)
            etGGain!!.setText(etGain.text)
        }
    }

    /**
     * Loads the item with the given id into the four fields and the checkbox, and enables them.
     * Each setText fires a watcher that writes the same value back through setItemGain, and
     * setChecked fires the checkbox listener the same way. The call ends with a refresh of the
     * button states.
     */
    private fun setGain(id: Int) {
        val itemList = dManager!!.itemTempArr
        for (i in itemList.indices) {
            val item = itemList[i]
            if (item.itemId == id) {
                Logger.addDebug(TAG, "setGain :::::::")
                val rGain =
                    if ("0" == item.rGain.toString()) "0" else item.rGain.toString()
                val gGain =
                    if ("0" == item.gGain.toString()) "0" else item.gGain.toString()
                val bGain =
                    if ("0" == item.bGain.toString()) "0" else item.bGain.toString()
                val backLight =
                    if ("0" == item.backLight.toString()) "0" else item.backLight.toString()

                etRGain!!.setText(rGain)
                etGGain!!.setText(gGain)
                etBGain!!.setText(bGain)
                etBackLight!!.setText(backLight)
                cbRGBLinked!!.setChecked(item.isRGBLinked)
                etRGain!!.isEnabled = true
                etGGain!!.isEnabled = true
                etBGain!!.isEnabled = true
                etBackLight!!.isEnabled = true
                cbRGBLinked!!.isEnabled = true
            }
        }
        setButtonStatus()
    }

    /**
     * Every text change stores the field's value into the selected item, so itemTempArr always
     * follows what is on screen. Only the focused field spreads its text to its linked partners.
     * The partners' own watchers see they are unfocused and stop there, which keeps the updates
     * from echoing back and forth.
     */
    private fun addEditTextChangeListener() {
        etRGain!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (etRGain!!.isFocused) {
                    setEditTextValue(etRGain!!)
                }
                setItemGain(etRGain!!)
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        etGGain!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (etGGain!!.isFocused) {
                    setEditTextValue(etGGain!!)
                }
                setItemGain(etGGain!!)
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        etBGain!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                if (etBGain!!.isFocused) {
                    setEditTextValue(etBGain!!)
                }
                setItemGain(etBGain!!)
            }

            override fun afterTextChanged(editable: Editable) {}
        })

        etBackLight!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Backlight has no linked partners, so it only stores its own value.
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                setItemGain(etBackLight!!)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * Test, Apply and Reset start disabled. Only setButtonStatus, and the saved Apply state in
     * onViewCreated, turn them on again.
     */
    private fun setButton(view: View) {
        buttonTest = view.findViewById(R.id.manualCalibrationTestButton)
        buttonTest!!.setOnClickListener(this)

        buttonApply = view.findViewById(R.id.manualCalibrationApplyButton)
        buttonApply!!.setOnClickListener(this)

        buttonReset = view.findViewById(R.id.manualCalibrationResetButton)
        buttonReset!!.setOnClickListener(this)

        buttonCancel = view.findViewById(R.id.manualCalibrationCancelButton)
        buttonCancel!!.setOnClickListener(this)

        buttonTest!!.isEnabled = false
        buttonApply!!.isEnabled = false
        buttonReset!!.isEnabled = false

        buttonMinusR = view.findViewById(R.id.manualCalibration_minus_Rgain)
        buttonMinusR!!.setOnClickListener(this)

        buttonPlusR = view.findViewById(R.id.manualCalibration_plus_Rgain)
        buttonPlusR!!.setOnClickListener(this)

        buttonMinusG = view.findViewById(R.id.manualCalibration_minus_Ggain)
        buttonMinusG!!.setOnClickListener(this)

        buttonPlusG = view.findViewById(R.id.manualCalibration_plus_Ggain)
        buttonPlusG!!.setOnClickListener(this)

        buttonMinusB = view.findViewById(R.id.manualCalibration_minus_Bgain)
        buttonMinusB!!.setOnClickListener(this)

        buttonPlusB = view.findViewById(R.id.manualCalibration_plus_Bgain)
        buttonPlusB!!.setOnClickListener(this)

        buttonMinusBL = view.findViewById(R.id.manualCalibration_minus_Backlight)
        buttonMinusBL!!.setOnClickListener(this)

        buttonPlusBL = view.findViewById(R.id.manualCalibration_plus_Backlight)
        buttonPlusBL!!.setOnClickListener(this)

        setLongPressButton()
    }

    /**
     * Test turns on when any item differs from the committed itemArr in a gain or backlight value.
     * Reset turns on only when the selected item differs. Apply depends only on a completed test.
     * For example, changing item 4's R from 256 to 260 while item 2 is selected enables Test but
     * not Reset.
     */
    fun setButtonStatus() {
        buttonTest!!.isEnabled = false
        buttonApply!!.isEnabled = false
        buttonReset!!.isEnabled = false
        val itemList = dManager!!.itemTempArr
        for (i in itemList.indices) {
            val item = dManager!!.itemTempArr[i]
            // The working copy and the committed list are compared by position, so both lists must
            // hold the items in the same order and be the same length.
            val oriItem = dManager!!.itemArr[i]
            if (item.rGain != oriItem.rGain || item.gGain != oriItem.gGain || item.bGain != oriItem.bGain || item.backLight != oriItem.backLight) {
                buttonTest!!.isEnabled = true
            }
            if (item.itemId == selectedItemId && (item.rGain != oriItem.rGain || item.gGain != oriItem.gGain || item.bGain != oriItem.bGain || item.backLight != oriItem.backLight)) {
                buttonReset!!.isEnabled = true
            }
        }
        if (viewModel.completedTest) {
            buttonApply!!.isEnabled = true
        }
    }

    /**
     * Builds one weighted TableRow per grid row and one radio cell per column, each labelled with
     * its item id. Each cell's generated view id is stored on its item, which links a checked cell
     * back to its data.
     */
    private fun createTable(view: View) {
        Logger.addDebug(TAG, "createTable :: : ")
        tableLayout = view.findViewById(R.id.manualCalibrationTableLayout)
        tableLayout!!.removeAllViews()
        Logger.addDebug(TAG, "rowCount : $rowCount columnCount : $columnCount")

        val tableRow = arrayOfNulls<TableRow>(rowCount)
        radioButton = Array(rowCount) { arrayOfNulls(columnCount) }
        // Placeholder that is never added to the layout. It is replaced only when the reloaded
        // selection is found in the grid.
        var currentButton = RadioButton(context)

        for (row in 0 until rowCount) {
            tableRow[row] = TableRow(context)
            for (column in 0 until columnCount) {
                // A row and column with no matching item give 0, so that cell is labelled 0.
                val itemId = getItemID(row, column)
                val param = TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT)
                param.weight = 1f

                radioButton[row][column] = RadioButton(context)

                radioButton?.get(row)?.get(column)?.setButtonDrawable(R.color.colorTransparency)
                radioButton?.get(row)?.get(column)?.setId(View.generateViewId())
                // Stores the generated view id on the matching item, which is how getItemId later
                // maps a checked cell back to its item.
                radioButton[row][column]?.let { setViewItemId(itemId, it.id) }
                radioButton?.get(row)?.get(column)?.setText(itemId.toString())
                radioButton?.get(row)?.get(column)?.setTextSize(15f)
                radioButton?.get(row)?.get(column)?.setTextColor(Color.WHITE)
                radioButton?.get(row)?.get(column)?.setTypeface(Typeface.create("samsungone_600", Typeface.NORMAL))
                radioButton?.get(row)?.get(column)?.setGravity(Gravity.CENTER)
                radioButton?.get(row)?.get(column)?.setBackground(resources.getDrawable(R.drawable.actionbar_button_selector))

                radioButton?.get(row)?.get(column)?.setLayoutParams(param)
                // Consumes touches while the loading dialog is showing, so no cell can be selected
                // during a device request.
                radioButton?.get(row)?.get(column)?.setOnTouchListener { v, event ->
                    if (asyncDialog != null && asyncDialog!!.isShowing()) {
                        true
                    } else {
                        Logger.addDebug(TAG, "setOnTouchListener + onTouch :: : ")
                        false
                    }
                }

                // Checking a cell records its item as the selection, in this fragment and in
                // dManager. It then sets maxValue from the item's isModifiedNonACM flag and loads
                // the item's values into the fields. Unchecking only restores the normal
                // background.
                radioButton?.get(row)?.get(column)?.setOnCheckedChangeListener { compoundButton, b ->
                    Logger.addDebug(TAG, "setOnCheckedChangeListener : onCheckedChanged +  :: : ")
                    if (asyncDialog != null && asyncDialog!!.isShowing()) {
                        return@setOnCheckedChangeListener
                    }
                    if (compoundButton.isChecked) {
                        compoundButton.setBackground(requireActivity().getDrawable(R.drawable.matrix_size_popup_able_1x1))
                        Logger.addDebug(TAG, "compoundButton.isChecked():: : ")
                        selectedRadioButtonId = compoundButton.id
                        Logger.addDebug(TAG, "selectedRadioButtonId ++ $selectedRadioButtonId")
                        selectedItemId = getItemId(selectedRadioButtonId)
                        dManager!!.setSelectId(selectedItemId)
                        Logger.addDebug(TAG, "selectedItemId  => $selectedItemId")
                        Logger.addDebug(TAG, "itemId  => $itemId")

                        val itemToID = dManager!!.getItemToID(selectedItemId)
                        Logger.addDebug(TAG, "getItemToID  => " + itemToID.itemId)
                        // Items with isModifiedNonACM are capped at 255. All other items are
                        // capped at 512.
                        maxValue = if (itemToID.isModifiedNonACM) {
                            255
                        } else {
                            512
                        }

                        setGain(selectedItemId)
                    } else {
                        compoundButton.setBackground(resources.getDrawable(R.drawable.actionbar_button_selector))
                    }
                }
                // Remembers the cell of the reloaded selection so it can be clicked again once the
                // table is built.
                if (isReLoad && itemId == selectedItemId) {
                    currentButton = radioButton[row][column]!!
                }
                tableRow[row]!!.addView(radioButton?.get(row)?.get(column))
            }
            val param = TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT)
            param.weight = 1f
            tableRow[row]!!.layoutParams = param
            tableLayout!!.addView(tableRow[row])
        }
        // After 100 ms, once the table is laid out, clicking the remembered cell checks it and
        // runs the checked listener. The extra setGain reloads the fields for the same item.
        // Handler() binds to the calling thread's looper, which here is the main thread.
        if (isReLoad) {
            Handler().postDelayed({
                currentButton.performClick()
                setGain(selectedItemId)
            }, 100)
        }
    }

    /**
     * Returns the itemId of the item whose stored view id matches, or 0 if none matches.
     */
    private fun getItemId(itemViewId: Int): Int {
        val itemList = dManager!!.itemTempArr
        for (i in itemList.indices) {
            val item = itemList[i]
            if (item.itemViewId == itemViewId) {
                return item.itemId
            }
        }
        return 0
    }

    /**
     * Records a cell's generated view id on every item with the given id.
     */
    private fun setViewItemId(itemId: Int, itemViewId: Int) {
        val itemList = dManager!!.itemTempArr
        for (i in itemList.indices) {
            val item = itemList[i]
            if (item.itemId == itemId) {
                item.itemViewId = itemViewId
            }
        }
    }

    /**
     * Returns the itemId placed at this row and column, or 0 if no item is placed there.
     */
    private fun getItemID(row: Int, column: Int): Int {
        val itemList = dManager!!.itemTempArr
        for (i in itemList.indices) {
            val item = itemList[i]
            if (row == item.row && column == item.column) {
                return item.itemId
            }
        }
        return 0
    }

    /**
     * Restores the selected item from the committed list at the same position, then reloads the
     * fields. Reset is disabled directly rather than through setButtonStatus.
     */
    private fun resetCurrentPanel() {
        val itemList = dManager!!.itemTempArr
        val oriItem = dManager!!.itemArr
        for (i in itemList.indices) {
            val item = itemList[i]
            if (item.itemId == selectedItemId) {
                item.rGain = oriItem[i].rGain
                item.gGain = oriItem[i].gGain
                item.bGain = oriItem[i].bGain
                item.backLight = oriItem[i].backLight
                item.isRGBLinked = oriItem[i].isRGBLinked
            }
        }
        setGain(selectedItemId)
        buttonReset!!.isEnabled = false
    }

    /**
     * Copies every committed value back into the working copy, reloads the selected item's fields,
     * and disables all three action buttons.
     */
    private fun resetAllPanel() {
        val itemList = dManager!!.itemTempArr
        val oriItem = dManager!!.itemArr
        for (i in itemList.indices) {
            val item = itemList[i]
            item.rGain = oriItem[i].rGain
            item.gGain = oriItem[i].gGain
            item.bGain = oriItem[i].bGain
            item.backLight = oriItem[i].backLight
            item.isRGBLinked = oriItem[i].isRGBLinked
        }
        setGain(selectedItemId)
        buttonReset!!.isEnabled = false
        buttonApply!!.isEnabled = false
        buttonTest!!.isEnabled = false
    }

    /**
     * Restores the committed values from the snapshot taken before the test; the Cancel revert
     * has already restored them and dropped the snapshot. The toast appears only for a non-test
     * write, such as the Cancel revert. A failed test after a successful one keeps selectTest, so
     * Cancel still writes the snapshot back over the tested values on the device.
     */
    private fun manualWriteFail() {

        requireActivity().runOnUiThread {
            if (!viewModel.selectTest) {
                Toast.makeText(requireContext(), "Manual Apply Fail", Toast.LENGTH_SHORT).show()
            } else if (!viewModel.completedTest) {
                // A failed first test clears selectTest. A later Cancel then takes the plain path
                // and leaves without writing to the device, since itemArr is restored from the
                // snapshot on the next line.
                viewModel.selectTest = false
            }
            viewModel.itemApplyTempArr?.let { dManager!!.setItemArr(dManager!!.cloneArray(it)) }
        }
    }

    /**
     * Runs on the UI thread once the device chain has succeeded. What happens next depends on
     * whether the write came from Test or from the Cancel revert.
     */
    private fun manualWriteSuccess() {

        requireActivity().runOnUiThread {
            // This is the Cancel revert path. It leaves the screen, drops both snapshots, rebuilds
            // the working copy from the restored itemArr, and marks the manual calibration as
            // completed.
            if (!viewModel.selectTest) {
                viewModel.completedTest = false
                dManager!!.setSelectId(-1)
                findNavController().navigateUp()

                viewModel.itemApplyTempArr = null
                dManager!!.setItemApplyTempArr(null)
                dManager!!.setItemTempArr(null)
                dManager!!.setSelectId(-1)
                dManager!!.setItemTempArr(dManager!!.cloneArray(dManager!!.itemArr))
                dManager!!.setManualCompleted(true)
                // The working copy now equals itemArr, so this only refreshes this fragment's
                // fields and disables its buttons.
                resetAllPanel()
            } else {
                // This is the test path. completedTest is what lets setButtonStatus enable Apply.
                viewModel.completedTest = true

                dManager!!.setItemTempArr(null)
                // Rebuilding the working copy from itemArr, which now holds the tested values,
                // leaves no differences. So setButtonStatus disables Test and Reset and enables
                // only Apply.
                dManager!!.setItemTempArr(dManager!!.cloneArray(dManager!!.itemArr))

                setButtonStatus()
            }
        }
    }

    private val completManualData: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            closeDialog()
            orientationUnlock()
            if (msg.what == 0) {
                manualWriteSuccess()
            } else {
                manualWriteFail()
            }
        }
    }

    /**
     * Dismisses the loading dialog only if it is showing. When its base context is an Activity,
     * that Activity must also be neither finishing nor destroyed.
     */
    override fun closeDialog() {
        if (asyncDialog != null && asyncDialog!!.isShowing()) {
            val context = (asyncDialog!!.context as ContextWrapper).baseContext
            if (context is Activity) {
                val ac = context
                if (!ac.isFinishing && !ac.isDestroyed) {
                    asyncDialog!!.dismiss()
                }
            } else {
                asyncDialog!!.dismiss()
            }
        }
    }

    override fun onClick(v: View) {
        // Every button is ignored while a device request's dialog is showing.
        if (asyncDialog != null && asyncDialog!!.isShowing()) {
            return
        }

        if (v == buttonTest) {
            // selectTest marks the coming device replies as a test, so manualWriteSuccess stays on
            // this screen.
            viewModel.selectTest = true
            val msg = getString(R.string.progressing_calbration)
            createDialogLoading(msg)
            showDialogLoadingData()
            viewModel.setStateClockScreen(true)
            // The working values become the committed ones before they are sent. The view model's
            // snapshot still holds the pre-test values for Cancel or failure.
            dManager!!.setItemArr(dManager!!.cloneArray(dManager!!.itemTempArr))
            dManager!!.sendReadGain(dManager!!.cloneArray(dManager!!.itemArr), callbackHandlerMDC_WEAK, 3, 0)
        } else if (v == buttonApply) {
            // Apply sends nothing to the device in this branch. It locks the fields, which also
            // disables plus/minus through their guard, commits the working copy, marks the
            // calibration completed, and leaves the screen.
            etRGain!!.isEnabled = false
            etGGain!!.isEnabled = false
            etBGain!!.isEnabled = false
            etBackLight!!.isEnabled = false
            cbRGBLinked!!.isEnabled = false
            viewModel.completedTest = false
            dManager!!.setItemArr(dManager!!.cloneArray(dManager!!.itemTempArr))
            dManager!!.setSelectId(-1)
            dManager!!.setItemTempArr(null)
            dManager!!.setItemTempArr(dManager!!.cloneArray(dManager!!.itemArr))
            dManager!!.setManualCompleted(true)
            resetAllPanel()
            findNavController().navigateUp()
        } else if (v == buttonReset) {
            resetCurrentPanel()
        } else if (v == buttonCancel) {
            // With no test run, itemArr still holds the committed values, so dropping the working
            // copy and the snapshots is enough before leaving.
            if (!viewModel.selectTest) {
                dManager!!.setItemTempArr(null)
                dManager!!.setSelectId(-1)
                findNavController().navigateUp()
                viewModel.itemApplyTempArr = null
                dManager!!.setItemApplyTempArr(null)
            } else {
                // After a test the device holds the tested values. itemArr is rolled back to the
                // snapshot, and that snapshot is written to the device.
                dManager!!.setItemArr(dManager!!.cloneArray(viewModel.itemApplyTempArr))
                viewModel.itemApplyTempArr = null
                dManager!!.setItemApplyTempArr(null)

                // Clearing selectTest makes the reply to this write take manualWriteSuccess's
                // leave-the-screen path.
                viewModel.selectTest = false
                val msg = getString(R.string.progressing_calbration)
                createDialogLoading(msg)
                showDialogLoadingData()
                viewModel.setStateClockScreen(true)
                dManager!!.sendWriteManualGain(dManager!!.cloneArray(dManager!!.itemArr), callbackHandlerMDC_WEAK, false, 0, true)
            }

        } else if (v == buttonMinusR || v == buttonMinusG || v == buttonMinusB || v == buttonMinusBL) {

            // All four fields are disabled only after Apply, so in that state the buttons do
            // nothing.
            if (!etRGain!!.isEnabled && !etGGain!!.isEnabled && !etBGain!!.isEnabled && !etBackLight!!.isEnabled) {
                return
            }
            // Every field is normalised first, so the step below starts from in-range whole
            // numbers.
            listOf(etRGain!!, etGGain!!, etBGain!!, etBackLight!!).forEach { checkText(it) }
            if (cbRGBLinked!!.isChecked) {
                if (v == buttonMinusBL) {
                    // toInt throws if the field is not a number at the moment of the click; a
                    // fraction or an empty field was normalised by checkText above.
                    if (etBackLight!!.text.toString().toInt() > 0) {
                        etBackLight!!.clearFocus()
                        etBackLight!!.setText(String.format("%d", (etBackLight!!.text.toString().toInt() - 1)))
                    }
                } else {
                    // Linked gains move only together. With R=5, G=0 and B=3, minus changes
                    // nothing, which keeps the three values in step.
                    if (etRGain!!.text.toString().toInt() > 0 && etGGain!!.text.toString().toInt() > 0 && etBGain!!.text.toString().toInt() > 0) {
                        // Each field loses focus before its setText. Its watcher then skips
                        // setEditTextValue, because this branch sets all three fields itself.
                        etRGain!!.clearFocus()
                        etRGain!!.setText(String.format("%d", (etRGain!!.text.toString().toInt() - 1)))
                        etGGain!!.clearFocus()
                        etGGain!!.setText(String.format("%d", (etGGain!!.text.toString().toInt() - 1)))
                        etBGain!!.clearFocus()
                        etBGain!!.setText(String.format("%d", (etBGain!!.text.toString().toInt() - 1)))
                    }
                }
            } else {
                if (v == buttonMinusR) {
                    if (etRGain!!.text.toString().toInt() > 0) {
                        etRGain!!.setText(String.format("%d", (etRGain!!.text.toString().toInt() - 1)))
                    }
                } else if (v == buttonMinusG) {
                    if (etGGain!!.text.toString().toInt() > 0) {
                        etGGain!!.setText(String.format("%d", (etGGain!!.text.toString().toInt() - 1)))
                    }
                } else if (v == buttonMinusB) {
                    if (etBGain!!.text.toString().toInt() > 0) {
                        etBGain!!.setText(String.format("%d", (etBGain!!.text.toString().toInt() - 1)))
                    }
                } else if (v == buttonMinusBL) {
                    if (etBackLight!!.text.toString().toInt() > 0) {
                        etBackLight!!.setText(String.format("%d", (etBackLight!!.text.toString().toInt() - 1)))
                    }
                }
            }
            // Copies the stepped field values into the selected item, then refreshes which action
            // buttons are on.
            val itemList = dManager!!.itemTempArr
            for (i in itemList.indices) {
                val item = dManager!!.itemTempArr[i]
                if (item.itemId == selectedItemId) {
                    if (cbRGBLinked!!.isChecked) {
                        if (v == buttonMinusBL) {
                            item.backLight = etBackLight!!.text.toString().toInt()
                        } else {
                            item.rGain = etRGain!!.text.toString().toInt()
                            item.gGain = etGGain!!.text.toString().toInt()
                            item.bGain = etBGain!!.text.toString().toInt()
                        }
                    } else {
                        if (v == buttonMinusR) {
                            item.rGain = etRGain!!.text.toString().toInt()
                        } else if (v == buttonMinusG) {
                            item.gGain = etGGain!!.text.toString().toInt()
                        } else if (v == buttonMinusB) {
                            item.bGain = etBGain!!.text.toString().toInt()
                        } else if (v == buttonMinusBL) {
                            item.backLight = etBackLight!!.text.toString().toInt()
                        }
                    }
                }
            }
            setButtonStatus()
        } else if (v == buttonPlusR || v == buttonPlusG || v == buttonPlusB || v == buttonPlusBL) {
            if (!etRGain!!.isEnabled && !etGGain!!.isEnabled && !etBGain!!.isEnabled && !etBackLight!!.isEnabled) {
                return
            }
            listOf(etRGain!!, etGGain!!, etBGain!!, etBackLight!!).forEach { checkText(it) }
            // Mirrors the minus branch, with upper bounds of maxValue for the gains and 100 for
            // backlight.
            if (cbRGBLinked!!.isChecked) {
                if (v == buttonPlusBL) {
                    if (etBackLight!!.text.toString().toInt() < 100) {
                        etBackLight!!.clearFocus()
                        etBackLight!!.setText(String.format("%d", (etBackLight!!.text.toString().toInt() + 1)))
                    }
                } else {
                    // Linked gains step up only if all three are below maxValue. With maxValue 255
                    // and R at 255, none of them moves.
                    if (etRGain!!.text.toString().toInt() < maxValue && etGGain!!.text.toString().toInt() < maxValue && etBGain!!.text.toString().toInt() < maxValue) {
                        etRGain!!.clearFocus()
                        etRGain!!.setText(String.format("%d", (etRGain!!.text.toString().toInt() + 1)))
                        etGGain!!.clearFocus()
                        etGGain!!.setText(String.format("%d", (etGGain!!.text.toString().toInt() + 1)))
                        etBGain!!.clearFocus()
                        etBGain!!.setText(String.format("%d", (etBGain!!.text.toString().toInt() + 1)))
                    }
                }
            } else {
                if (v == buttonPlusR) {
                    if (etRGain!!.text.toString().toInt() < maxValue) {
                        etRGain!!.setText(String.format("%d", (etRGain!!.text.toString().toInt() + 1)))
                    }
                } else if (v == buttonPlusG) {
                    if (etGGain!!.text.toString().toInt() < maxValue) {
                        etGGain!!.setText(String.format("%d", (etGGain!!.text.toString().toInt() + 1)))
                    }
                } else if (v == buttonPlusB) {
                    if (etBGain!!.text.toString().toInt() < maxValue) {
                        etBGain!!.setText(String.format("%d", (etBGain!!.text.toString().toInt() + 1)))
                    }
                } else if (v == buttonPlusBL) {
                    if (etBackLight!!.text.toString().toInt() < 100) {
                        etBackLight!!.setText(String.format("%d", (etBackLight!!.text.toString().toInt() + 1)))
                    }
                }
            }
            val itemList = dManager!!.itemTempArr
            for (i in itemList.indices) {
                val item = dManager!!.itemTempArr[i]
                if (item.itemId == selectedItemId) {
                    if (cbRGBLinked!!.isChecked) {
                        if (v == buttonPlusBL) {
                            item.backLight = etBackLight!!.text.toString().toInt()
                        } else {
                            item.rGain = etRGain!!.text.toString().toInt()
                            item.gGain = etGGain!!.text.toString().toInt()
                            item.bGain = etBGain!!.text.toString().toInt()
                        }
                    } else {
                        if (v == buttonPlusR) {
                            item.rGain = etRGain!!.text.toString().toInt()
                        } else if (v == buttonPlusG) {
                            item.gGain = etGGain!!.text.toString().toInt()
                        } else if (v == buttonPlusB) {
                            item.bGain = etBGain!!.text.toString().toInt()
                        } else if (v == buttonPlusBL) {
                            item.backLight = etBackLight!!.text.toString().toInt()
                        }
                    }
                }
            }
            setButtonStatus()
        }
    }

    /**
     * A long press on any plus or minus layout keeps clicking it while it stays pressed. The touch
     * listeners reset the repeat interval when the finger lifts.
     */
    private fun setLongPressButton() {
        val mPlusRelativeLayouts = arrayOf<RelativeLayout?>(buttonPlusR, buttonPlusG, buttonPlusB, buttonPlusBL)
        val mMinusRelativeLayouts = arrayOf<RelativeLayout?>(buttonMinusR, buttonMinusG, buttonMinusB, buttonMinusBL)

        for (i in mMinusRelativeLayouts.indices) {

            val layout = mMinusRelativeLayouts[i]
            if (layout != null) {
                // Keep clicking while the button stays pressed
                layout.setOnLongClickListener(object : View.OnLongClickListener {
                    // Each layout gets its own handler and runnable, so repeats on different
                    // buttons are independent.
                    private val repeatHandler = Handler(Looper.getMainLooper())
                    private val repeatClick = object : Runnable {
                        override fun run() {
                            if (layout.isPressed) {
                                layout.performClick()
                                // The loop stops by itself once the layout is no longer pressed,
                                // because the runnable then does not repost.
                                repeatHandler.postDelayed(this, longPressDelayMillis.toLong())
                            }
                        }
                    }

                    override fun onLongClick(v: View): Boolean {
                        repeatHandler.post(repeatClick)
                        // Returning true marks the long click as handled, so lifting the finger
                        // does not add one more normal click.
                        return true
                    }
                })
            }
        }

        for (i in mMinusRelativeLayouts.indices) {
            val layout = mMinusRelativeLayouts[i]
            if (layout != null) {
                // On ACTION_UP the repeat interval goes back to 100 ms. Returning false leaves the
                // normal click and long-click handling untouched.
                layout.setOnTouchListener { view, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        longPressDelayMillis = 100
                    }
                    return@setOnTouchListener false
                }
            }
        }

        for (i in mPlusRelativeLayouts.indices) {
            val layout = mPlusRelativeLayouts[i]
            if (layout != null) {
                // Keep clicking while the button stays pressed
                layout.setOnLongClickListener(object : View.OnLongClickListener {
                    private val repeatHandler = Handler(Looper.getMainLooper())
                    private val repeatClick = object : Runnable {
                        override fun run() {
                            if (layout.isPressed) {
                                layout.performClick()
                                repeatHandler.postDelayed(this, longPressDelayMillis.toLong())
                            }
                        }
                    }

                    override fun onLongClick(v: View): Boolean {
                        repeatHandler.post(repeatClick)
                        return true
                    }
                })
            }
        }

        for (i in mPlusRelativeLayouts.indices) {
            val layout = mPlusRelativeLayouts[i]
            if (layout != null) {
                layout.setOnTouchListener { view, motionEvent ->
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        longPressDelayMillis = 100
                    }
                    return@setOnTouchListener false
                }
            }
        }
    }

    /**
     * Delay in milliseconds between the repeated clicks of a held plus or minus button.
     */
    var longPressDelayMillis = 100

    /**
     * Watches global layout changes of the activity's first content child to infer whether the
     * soft keyboard is open. The listener is told only when that state changes.
     */
    private fun setKeyboardVisibilityListener(onKeyboardVisibilityListener: OnKeyboardVisibilityListener) {
        val parentView = requireActivity().findViewById<View>(android.R.id.content) as ViewGroup
        val childAt = parentView.getChildAt(0)
        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var wasVisible = false
            private val visibleFrame = Rect()

            override fun onGlobalLayout() {
                childAt.getWindowVisibleDisplayFrame(visibleFrame)
                val rootHeight = childAt.rootView.height
                // A large loss of visible height means the soft keyboard is shown
                val isVisible = rootHeight - visibleFrame.height() > rootHeight / 4
                // Repeated layouts in the same state are ignored. For example, with a root 2000 px
                // tall, a visible frame of 1200 px loses 800 px, which is more than 500, so the
                // keyboard counts as shown.
                if (isVisible == wasVisible) {
                    return
                }
                wasVisible = isVisible
                onKeyboardVisibilityListener.onVisibilityChanged(isVisible)
            }
        }
        childAt.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // The listener sits on the activity's view, so it is taken off when this screen's view goes.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) childAt.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        })
    }

    /**
     * Runs whenever the keyboard opens or closes. It normalises every non-empty field and then
     * refreshes the action buttons, so typed values are clamped and compared against itemArr.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        Logger.addDebug(TAG, "onVisibilityChanged ++")
        if (etRGain!!.text.toString().isNotEmpty()) {
            checkText(etRGain!!)
        }
        if (etGGain!!.text.toString().isNotEmpty()) {
            checkText(etGGain!!)
        }
        if (etBGain!!.text.toString().isNotEmpty()) {
            checkText(etBGain!!)
        }
        if (etBackLight!!.text.toString().isNotEmpty()) {
            checkText(etBackLight!!)
        }

        setButtonStatus()
    }

    /**
     * Receives the device replies. msg.obj is read as an Int, and 0 takes the failure path, which
     * closes the dialog, unlocks orientation and restores from the snapshot.
     */
    private var callbackHandlerMDC: Handler? = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // A success on reply 12 sends the manual gain write, and the dialog stays open while
            // it runs.
            if (msg.what == 12) {
                if (msg.obj as Int == 0) {
                    closeDialog()
                    orientationUnlock()
                    Logger.addDebug(TAG, "Handler_PCLess_Read_Complet Handler_Connect_FAIL")
                    manualWriteFail()
                } else {
                    Logger.addDebug(TAG, "Handler_PCLess_Read_Complet Handler_Connect_SUCCESS")
                    dManager!!.sendWriteManualGain(dManager!!.cloneArray(dManager!!.itemArr), callbackHandlerMDC_WEAK, false, 0, true)
                }
            } else if (msg.what == 10) {
                if (msg.obj as Int == 0) {
                    Logger.addDebug(TAG, "Handler_PCLess_PatternDisplay_OFF_Complet Handler_Connect_FAIL")
                } else {
                    Logger.addDebug(TAG, "Handler_PCLess_PatternDisplay_OFF_Complet Handler_Connect_SUCCESS")
                }
            } else if (msg.what == 13) {
                if (msg.obj as Int == 0) {
                    closeDialog()
                    orientationUnlock()
                    Logger.addDebug(TAG, "Handler_PCLess_PatternDisplay_Complet Handler_Connect_FAIL")
                    manualWriteFail()
                } else {
                    Logger.addDebug(TAG, "Handler_PCLess_PatternDisplay_Complet Handler_Connect_SUCCESS")
                    closeDialog()
                    orientationUnlock()
                    manualWriteSuccess()
                }
            } else if (msg.what == 11) {
                if (msg.obj as Int == 0) {
                    closeDialog()
                    orientationUnlock()
                    Logger.addDebug(TAG, "Handler_PCLess_Write_Complet Handler_Connect_FAIL")
                    manualWriteFail()
                } else {
                    Logger.addDebug(TAG, "Handler_PCLess_Write_Complet Handler_Connect_SUCCESS")
                    dManager!!.sendWriteBackLight(dManager!!.cloneArray(dManager!!.itemArr), callbackHandlerMDC_WEAK, false, 0, true)
                }
            }
        }
    }

    /**
     * Replaces the handler returned by getCallbackHandlerMDC. The weak reference below keeps the
     * handler it captured when the fragment was created.
     */
    override fun setCallbackHandlerMDC(callbackHandlerMDC: Handler?) {
        this.callbackHandlerMDC = callbackHandlerMDC
    }

    override fun getCallbackHandlerMDC(): Handler? {
        return callbackHandlerMDC
    }

    /**
     * This is initialised after callbackHandlerMDC because it is declared after it, so it holds
     * that handler. Every device request in this class passes this reference as its callback.
     */
    private val callbackHandlerMDC_WEAK = WeakReference(getCallbackHandlerMDC())
}
