/*
 * Top-level extension helpers used by the app's screens. They cover layout and constraint edits,
 * visibility transitions, fragment navigation results, date parsing and formatting, bit and hex
 * conversions, picker restyling and click throttling. Most are independent one-shot calls, and the
 * only mutable state is the timestamp that each debounce listener captures. Navigation results
 * need a fixed order: setNavigationResult writes into the previous back stack entry before
 * popping, and the fragment below reads that same handle through getNavigationResult once it is
 * current again.
 */
package com.samsung.android.mobilelsm.utils.ext

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.master.MasterFragment
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.animation.Animations
import com.samsung.android.mobilelsm.utils.view.bottomSheet.positionXY.PositionXYDialogFragment
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.roundToInt

/**
 * Starts from a clone of this layout's current constraints, so only the one connection named here
 * changes and every other constraint stays. constraintFrom and constraintTo are ConstraintSet
 * sides such as TOP or BOTTOM, and both ids must be children of this layout or the parent id.
 */
fun ConstraintLayout.changeConstraint(
    layoutTargetId: Int,
    layoutDesId: Int,
    constraintFrom: Int,
    constraintTo: Int
) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    constraintSet.connect(
        layoutTargetId,
        constraintFrom,
        layoutDesId,
        constraintTo
    )
    constraintSet.applyTo(this)
}

/**
 * value is a fraction of the parent, so 0.3f places the guideline at 30 percent.
 * beginDelayedTransition must run before applyTo so the move is animated rather than instant.
 */
fun ConstraintLayout.changePercentageGuideline(value: Float, targetID: Int) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    constraintSet.setGuidelinePercent(targetID, value)
    TransitionManager.beginDelayedTransition(this)
    constraintSet.applyTo(this)
}

fun String.toHexInt(): Int {
    // BigInteger.toInt keeps only the low 32 bits. So "1A" gives 26, "FFFFFFFF" gives -1, and
    // longer inputs are truncated instead of failing. Non-hex characters throw
    // NumberFormatException.
    return this.toBigInteger(16).toInt()
}

fun List<Int>.convertListIntToString(): String {
    val stringBuilder = StringBuilder()
    this.map {
        it.toChar()
    }.toString().forEach {
        if (it.toString() != "[" && it.toString() != "]" &&
            it.toString() != " " && it.toString() != "," && it.toString() != "\u0000"
        ) {
            stringBuilder.append(it)
        }
    }
    return stringBuilder.toString()
}

/**
 * The view must already have layout params. A null argument leaves that dimension as it is.
 */
fun View.setWidthHeight(height: Float? = null, width: Float? = null) {
    Log.d("TAG", "setWidthHeight: Entry")
    val param = this.layoutParams
    height?.let {
        val roundNumber = it.roundToInt()
        // Always rounds up. For 10.2, roundToInt gives 10, which is below the input, so the result
        // is 11. For 10.6 and 10.0 the result is 11 and 10 unchanged.
        param.height = if (roundNumber < it) roundNumber + 1 else roundNumber
    }
    width?.let {
        val roundNumber = it.roundToInt()
        param.width = if (roundNumber < it) roundNumber + 1 else roundNumber
    }
    this.layoutParams = param
}

@Suppress("DEPRECATION")
fun Activity.getScreenWidthHeightPixel(): Pair<Int, Int> {
    val displayMetrics = DisplayMetrics()
    val windowMetrics: DisplayMetrics

    // From API 30 the real metrics are used, which include system decoration areas. Older versions
    // report the app's usable area instead. If there is no window manager or display, the fields
    // stay at their default zeros.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager?.defaultDisplay?.getRealMetrics(displayMetrics)
    } else {
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)
    }

    windowMetrics = displayMetrics

    return Pair(windowMetrics.widthPixels, windowMetrics.heightPixels)
}

/**
 * Only views whose params are MarginLayoutParams are changed. A null side keeps its current
 * margin, taking the start and end values as the fallbacks for left and right.
 */
fun View.setMargin(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    params?.setMargins(
        left ?: params.marginStart,
        top ?: params.topMargin,
        right ?: params.marginEnd,
        bottom ?: params.bottomMargin
    )
    layoutParams = params
    requestLayout()
}

/**
 * Spreads a Pair or Triple into a lambda's parameters, as in size.named { w, h -> }.
 */
inline fun <F, S> Pair<F, S>.named(block: (F, S) -> Unit) = block(first, second)
inline fun <F, S, T> Triple<F, S, T>.named(block: (F, S, T) -> Unit) = block(first, second, third)

/**
 * Observes the current entry's SavedStateHandle under key, and returns null when there is no back
 * stack entry. The default key "result" must match the key the setter used.
 */
fun androidx.fragment.app.Fragment.getNavigationResult(key: String = "result") =
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any>(key)

/**
 * Clears key on the previous entry's handle, the same handle setNavigationResult fills.
 */
fun <T> androidx.fragment.app.Fragment.removeNavigationResult(key: String = "result") =
    findNavController().previousBackStackEntry?.savedStateHandle?.remove<T>(key)

fun <T> androidx.fragment.app.Fragment.setNavigationResult(result: T, key: String = "result") =
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)

/**
 * ratio uses ConstraintLayout syntax such as "16:9". The parent must be a ConstraintLayout, or the
 * cast throws ClassCastException.
 */
fun View.changeRatio(ratio: String) {
    val params = layoutParams as ConstraintLayout.LayoutParams
    params.dimensionRatio = ratio
    layoutParams = params
    requestLayout()
}

fun String.showToast(context: Context) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}

fun View.getActualHeight(): Int {
    // With UNSPECIFIED on both axes the view reports the height it wants with no parent limit.
    // This works even while the view is GONE and has never been laid out.
    measure(
        View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
    )
    return this.measuredHeight
}

/**
 * The transition targets only this view. It must begin before the visibility change so the
 * framework records the start state to animate from.
 */
fun View.fadeVisibility(parent: ViewGroup, isExpanded: Boolean, time: Long) {
    val transition: Transition = Fade()
    transition.duration = time
    transition.addTarget(this)

    TransitionManager.beginDelayedTransition(parent, transition)
    this.visibility = if (isExpanded) View.VISIBLE else View.GONE
}

/**
 * gravity, such as Gravity.BOTTOM, picks the edge the view slides from and toward. Ordering is as
 * in fadeVisibility.
 */
fun View.slideVisibility(parent: ViewGroup, isExpanded: Boolean, time: Long, gravity: Int) {
    val transition: Transition = Slide(gravity)
    transition.duration = time
    transition.addTarget(this)

    TransitionManager.beginDelayedTransition(parent, transition)
    this.visibility = if (isExpanded) View.VISIBLE else View.GONE
}

/**
 * orientation is RecyclerView.VERTICAL or HORIZONTAL, and the items are laid out in normal, not
 * reversed, order.
 */
fun androidx.recyclerview.widget.RecyclerView.init(
    orientation: Int,
    targetAdapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>
) {
    this.layoutManager = LinearLayoutManager(
        this.context, orientation,
        false
    )
    adapter = targetAdapter
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun Activity.changeRotation() {
    // Requests the opposite of the current configuration orientation. An undefined orientation or
    // missing resources throws IllegalStateException.
    this.requestedOrientation = when (this.resources?.configuration?.orientation) {
        Configuration.ORIENTATION_PORTRAIT -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        Configuration.ORIENTATION_LANDSCAPE -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        else -> throw IllegalStateException("Invalid rating param value")
    }
}

/**
 * Converts dp to px with the system display metrics, not an activity's, and returns a Float. At
 * density 2.0, 16.toPx is 32f.
 */
val Number.toPx
    get() = android.util.TypedValue.applyDimension(
        android.util.TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        android.content.res.Resources.getSystem().displayMetrics
    )

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun android.widget.CheckBox.setColor(context: Context, colorCheck: Int, colorUnCheck: Int) {
    // Replaces any checked-change listener already set. The tint only updates on later changes, so
    // the state at call time is not recoloured here.
    this.setOnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            buttonTintList = AppCompatResources.getColorStateList(
                context,
                colorCheck
            )
        } else {
            buttonTintList =
                AppCompatResources.getColorStateList(
                    context,
                    colorUnCheck
                )
        }
    }
}

fun android.widget.TextView.setTextColor(resources: android.content.res.Resources, color: Int) {
    // color is a resource id, resolved with no theme, so theme-dependent colours take their
    // default value.
    val textColor = resources.getColor(color, null)
    this.setTextColor(textColor)
}

fun BottomSheetDialogFragment.setPeekHeight(parentContainer: CoordinatorLayout) {
    // Does nothing until the dialog exists, so call it after the dialog is created. At show time
    // the peek height is set to the container's measured height, so the sheet first opens showing
    // the whole container.
    dialog?.let { dialogInterface ->
        dialogInterface.setOnShowListener {
            // The container's parent must carry a BottomSheetBehavior, or BottomSheetBehavior.from
            // throws IllegalArgumentException.
            val parentLayout =
                parentContainer.parent as View
            BottomSheetBehavior.from(
                parentLayout
            ).peekHeight = parentContainer.height
            parentLayout.requestLayout()
        }
    }
}

fun Activity.handleTouchable(isTouchable: Boolean) {
    // true adds FLAG_NOT_TOUCHABLE, so the window stops receiving touches. false clears the flag
    // again.
    if (isTouchable) {
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    } else {
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}

/**
 * Lets a Pair be called directly, as in pair { a, b -> }.
 */
inline operator fun <F, S> Pair<F, S>.invoke(block: (F, S) -> Unit) = block(first, second)

/**
 * Left-pads with zeros to len characters, so 5.toBinary(8) is "00000101". Longer binary strings
 * are kept whole, not cut.
 */
fun Int.toBinary(len: Int): String = "%${len}s".format(this.toString(2)).replace(" ", "0")

// return a specific bit of the low byte, zero position on the left (most significant bit)
fun Int.getBit(position: Int): Int {
    // Drops all but the low byte, so 0x1A5 becomes 0xA5.
    val i = this and 0xFF
    // 0xA5 pads to "10100101", so position 0 gives 1 and position 1 gives 0. Positions outside
    // 0..7 throw IndexOutOfBoundsException.
    return String.format("%8s", Integer.toBinaryString(i)).replace(" ", "0").map { it.toString() }[position].toInt()
}

fun View.hideKeyboard(context: Context) {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // Uses this view's window token, so the view must be attached to a window for the keyboard to
    // be dismissed.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Parsing uses US locale so month and day names match regardless of device language. An unparsable
 * string throws ParseException. addedDays may be negative and rolls across month ends, so adding 3
 * to the 30th of a 31-day month lands on the 2nd.
 */
fun String.toCalendar(patterns: String, addedDays: Int? = null): Calendar {
    val calendar = Calendar.getInstance()
    val sdf = SimpleDateFormat(patterns, Locale.US)
    calendar.time = sdf.parse(this)!!
    if (addedDays != null) {
        calendar.add(Calendar.DAY_OF_MONTH, addedDays)
    }
    return calendar
}

/**
 * With getSec, " + " and the millisecond field are appended without padding. For pattern
 * "HH:mm:ss" that gives something like "12:05:09 + 37".
 */
fun Calendar.formatDateTime(patterns: String, getSec: Boolean = true): String {
    val simpleDateFormat = SimpleDateFormat(patterns, Locale.ENGLISH)
    return if (getSec) {
        "${simpleDateFormat.format(time)} + ${this.get(Calendar.MILLISECOND)}"
    } else simpleDateFormat.format(time)
}

fun getDatePrevious(calendar: Calendar, numberDatePrevious: Int): Calendar {
    // Mutates and returns the same Calendar passed in, so any other holder of that instance sees
    // the shifted date.
    calendar.add(Calendar.DAY_OF_YEAR, -numberDatePrevious)
    return calendar
}

/**
 * Restores the state that inactive changes: enabled, clickable and fully opaque.
 */
fun android.widget.TextView.active() {
    this.isEnabled = true
    this.alpha = 1.0f
    this.isClickable = true
}

fun android.widget.TextView.inactive() {
    this.isEnabled = false
    this.isClickable = false
    // Half alpha is the visual cue that the view is disabled.
    this.alpha = 0.5f
}

/**
 * The regex \s matches spaces, tabs and line breaks, and all of them are removed.
 */
fun String.removeWhiteSpaces(): String = this.replace("\\s".toRegex(), "")
/**
 * True only when the string holds a NUL character. An empty string gives false.
 */
fun String.isSpecCharacter(): Boolean {
    var count = 0
    while (count < this.length) {
        if (this[count] == '\u0000') {
            return true
        }
        count++
    }
    return false
}

/**
 * Throws ClassCastException if the host activity is not MainActivity.
 */
fun androidx.fragment.app.Fragment.getMainActivity() = requireActivity() as MainActivity
fun NumberPicker.changeNumberPickerTextColor(color: Int) {
    try {
        // Reaches a private framework field by reflection to recolour the wheel numbers. Any of
        // the three caught failures is only logged, and the loop below still runs.
        val selectorWheelPaintField = NumberPicker::class.java.getDeclaredField("mSelectorWheelPaint")
        selectorWheelPaintField.isAccessible = true
        (selectorWheelPaintField.get(this) as Paint).color = color
    } catch (e: NoSuchFieldException) {
        Log.e(PositionXYDialogFragment.TAG, "Error NoSuchFieldException$e")
    } catch (e: IllegalAccessException) {
        Log.e(PositionXYDialogFragment.TAG, "Error $e")
    } catch (e: IllegalArgumentException) {
        Log.e(PositionXYDialogFragment.TAG, "Error $e")
    }

    for (i in 0 until this.childCount) {
        val child = this.getChildAt(i)
        if (child is EditText) {
            // Sets the selection highlight of the inner EditText, not its text colour.
            child.highlightColor = color
        }
    }
    // Forces a redraw so the changed paint is used at once.
    this.invalidate()
}

/**
 * Number of date spinners, and also how many characters of ymdOrder are read.
 */
private const val SPINNER_COUNT = 3

/**
 * Finds the framework's year, month and day spinners by resource name. It empties their container
 * and re-adds them in the order ymdOrder spells, so "dmy" shows day, month, year. Fewer than three
 * characters throws StringIndexOutOfBoundsException, and any other letter throws
 * IllegalArgumentException.
 */
fun DatePicker.formatDate(ymdOrder: String) {
    val sysRes = Resources.getSystem()
    val year = sysRes.getIdentifier("year", "id", "android")
    val month = sysRes.getIdentifier("month", "id", "android")
    val day = sysRes.getIdentifier("day", "id", "android")
    val pickers = sysRes.getIdentifier("pickers", "id", "android")

    val yearSpinner = this.findViewById<NumberPicker>(year)
    val monthSpinner = this.findViewById<NumberPicker>(month)
    val daySpinner = this.findViewById<NumberPicker>(day)
    val container = this.findViewById<LinearLayout>(pickers)
    container.removeAllViews()

    for (i in 0 until SPINNER_COUNT) {
        when (ymdOrder[i]) {
            'y' -> {
                container.addView(yearSpinner)
                setImeOptions(yearSpinner, i)
            }
            'm' -> {
                container.addView(monthSpinner)
            }
            'd' -> {
                container.addView(daySpinner)
                setImeOptions(daySpinner, i)
            }
            else -> {
                throw java.lang.IllegalArgumentException("Invalid char[] ymdOrder")
            }
        }
    }
}

private fun setImeOptions(spinner: NumberPicker, spinnerIndex: Int) {
    // Positions 0 and 1 get NEXT and position 2 gets DONE, so the keyboard's action key steps
    // across the spinners and then finishes.
    val imeOptions = if (spinnerIndex < SPINNER_COUNT - 1) {
        EditorInfo.IME_ACTION_NEXT
    } else {
        EditorInfo.IME_ACTION_DONE
    }
    val input = spinner.findViewById<TextView>(
        Resources.getSystem().getIdentifier("numberpicker_input", "id", "android")
    )
    input.imeOptions = imeOptions
}

/**
 * DatePicker.month is zero-based, which is what Calendar.set expects. The time of day stays at the
 * current moment because set(year, month, day) leaves it unchanged.
 */
fun DatePicker.getDateFromDatePicker(): Calendar {
    val day = this.dayOfMonth
    val month = this.month
    val year = this.year

    val calendar = Calendar.getInstance()

    calendar.set(year, month, day)
    return calendar
}

/**
 * Takes the trailing digits of the URI as an image row id and reads that row's DATA column from
 * the external images table. For ".../media/42" the id is "42". The result is "" when there is no
 * trailing number, no cursor or no matching row.
 */
fun Uri.getRealPathFromURI(context: Context): String {
    var result: String = ""
    val pattern = Pattern.compile("(\\d+)$")
    val matcher: Matcher = pattern.matcher(this.toString())
    if (matcher.find()) {
        val imgId = matcher.group()
        val column = arrayOf(MediaStore.Images.Media.DATA)
        val sel = MediaStore.Images.Media._ID + "=?"
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            column,
            sel,
            arrayOf(imgId),
            null
        ).use { cursor ->
            if (cursor != null) {
                val columnIndex = cursor.getColumnIndex(column[0])
                if (cursor.moveToFirst()) {
                    result = cursor.getString(columnIndex)
                }
                cursor.close()
            }
        }
    }
    return result
}

fun View.toggleLayout(isExpand: Boolean, childView: View, rootViewGroup: ViewGroup) {
    // Passes the expanded state to both helpers, with a fixed 500 ms for the child's fade toggle.
    Animations.toggleArrow(this, isExpand)
    Animations.toggleUIWithFadeAnim(childView, rootViewGroup, isExpand, 500L)
}
/**
 * The fragment must sit two levels below a MasterFragment. Otherwise requireParentFragment throws
 * IllegalStateException or the cast throws ClassCastException.
 */
fun androidx.fragment.app.Fragment.findNavFromMaster(): NavController {
    return (requireParentFragment().requireParentFragment() as MasterFragment).findNavController()
}

fun androidx.fragment.app.Fragment.getMasterFragment(): MasterFragment {
    return requireParentFragment().requireParentFragment() as MasterFragment
}

/**
 * The decoration is added on each call, so calling this twice on one list stacks two decorations.
 */
fun <T : RecyclerView.ViewHolder> RecyclerView.initAdapterWithoutAnimate(
    adapter: RecyclerView.Adapter<T>,
    itemDecoration: RecyclerView.ItemDecoration? = null
) {
    this.adapter = adapter
    this.layoutManager = LinearLayoutManager(
        context,
        RecyclerView.VERTICAL, false
    )
    itemDecoration?.let {
        addItemDecoration(it)
    }
}

/**
 * Only the after-change callback is forwarded. A null Editable reaches the lambda as the string
 * "null".
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * True only for text that parses as an Int, such as "12" or "-3". "1.5", "", null and values
 * outside the Int range give false.
 */
fun String?.isNumber() = this?.toIntOrNull() != null

/**
 * Returns the last element.
 * @throws NoSuchElementException if the list is empty.
 */
fun <T> List<T>.end(): T {
    if (isEmpty())
        throw NoSuchElementException("List is empty.")
    return this[size - 1]
}

fun View.setOnSingleClickListener(delay: Long = 500L, block: () -> Unit) {
    setOnClickListener(OnSingleClickListener( delay, block))
}

/**
 * lastClickTime is captured per call, so each view keeps its own clock, and the first click always
 * passes. With interval 500, clicks at t, t+300 and t+600 run, skip and run, because the gap is
 * measured from the last accepted click.
 */
fun View.setDebounceOnClickListener(interval: Long = 500L, onClick: (View) -> Unit) {
    var lastClickTime: Long = 0
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime >= interval) {
            lastClickTime = currentTime
            onClick(it)
        }
    }
}

fun Button.enable() {
    this.isEnabled = true
    // Swaps the background along with the enabled flag so the look matches the state.
    this.background = this.resources?.getDrawable(R.drawable.background_corner_smc_radius_20_blue)
}

fun Button.disable() {
    this.isEnabled = false
    this.background = this.resources?.getDrawable(R.drawable.background_corner_radius20_gray)
}

@Throws(IOException::class)
fun Context.readJsonAsset(fileName: String): String {
    // Throws IOException if the asset does not exist. The buffer is sized from available() and
    // decoded as UTF-8.
    val inputStream: InputStream = assets.open(fileName)
    val buffer = ByteArray(inputStream.available())
    inputStream.read(buffer)
    inputStream.close()
    return buffer.toString(Charsets.UTF_8)
}

fun Context.hasPermission(permission: String): Boolean {
    // Works across API levels through ActivityCompat, and returns false for any result other than
    // PERMISSION_GRANTED.
    return ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Navigates only if the current destination has the given action.
 */
fun NavController.safeNavigate(actionId: Int) {
    // If the current destination has no such action, the call does nothing. This is the case, for
    // example, after a first tap has already moved away from it.
    currentDestination?.getAction(actionId)
        ?.let { navigate(actionId) }
}

fun Context.isPortraitOrientation(): Boolean {
    val orientation = resources.configuration.orientation
    return orientation == Configuration.ORIENTATION_PORTRAIT
}

fun Fragment.isPortraitOrientation(): Boolean {
    // Throws IllegalStateException when the fragment is not attached to a context.
    return requireContext().isPortraitOrientation()
}
/**
 * Empty input becomes "N/A". Every digit is then replaced, and runs of '*' collapse to one
 * replacement. With "*", "AB123" becomes "AB***" and then "AB*". With "#", "AB12" becomes "AB##".
 */
fun String.toStringRegexHideNumber(replacement: String): String {
    val temp = this.ifEmpty { "N/A" }
    val tempAppIdHide = temp.replace("[0-9]".toRegex(), replacement)
    return tempAppIdHide.replace("\\*+".toRegex(), replacement)
}

fun Int?.isNull() = this == null

fun String?.nullToEmpty(): String{
    return this ?: ""
}

fun Int.toHighBits(): Int{
    // Arithmetic shift by 8 bits, so 0x1234 gives 0x12 and 0x12345 gives 0x123. Negative values
    // stay negative.
    return this shr 8
}
fun Int.toLowBits(): Int{
    // Keeps the low byte, so 0x1234 gives 0x34.
    return (this and 0xFF)
}

fun Int.toOneComplementValue(): Int {
    // Maps a signed byte value to its unsigned form: -1 gives 255 and -128 gives 128. Non-negative
    // values pass through unchanged.
    return if (this < 0) (256 + this) else this
}
