/*
 * A collapsible row: a header with title, description, icons, checkbox, refresh button, divider
 * and two chronometers, which shows or hides a separate child view looked up by id in its parent
 * or grandparent. The init block reads styled attributes into fields and wires the click handlers,
 * and onAttachedToWindow applies most of those fields to the inflated views, so attribute-driven
 * layout takes effect only once the view is attached. Clicks on the arrow, or on the root when
 * that is enabled, flip the expanded flag, go through expandViewForNormal or expandViewForCategory
 * to toggleLayout, and then report to the ExpandCollapseListener. setListener must run before any
 * click, because the listener is lateinit and is read without a check.
 */
package com.samsung.android.mobilelsm.utils.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline

import com.google.android.material.checkbox.MaterialCheckBox
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.listener.ExpandCollapseListener
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.animation.Animations
import com.samsung.android.mobilelsm.utils.ext.changeConstraint
import com.samsung.android.mobilelsm.utils.ext.changePercentageGuideline
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.setMargin
import com.samsung.android.mobilelsm.utils.ext.setOnSingleClickListener
import com.samsung.android.mobilelsm.utils.ext.visible

import java.util.Date
import java.util.concurrent.TimeUnit

@SuppressLint("CustomViewStyleable")
class ExpandCollapseView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attributeSet, defStyleAttr) {

    // region global variable
    companion object {
        private val TAG: String? = ExpandCollapseView::class.simpleName
    }

    /**
     * Resolved in onAttachedToWindow from childId; it can stay null, so every later use goes
     * through ?. or a nullable parameter.
     */
    private var child: View? = null
    /**
     * Accessing this before setListener throws UninitializedPropertyAccessException, so the click
     * handlers and expandingView need setListener to have been called first.
     */
    private lateinit var listener: ExpandCollapseListener
    /**
     * Set by setListener and passed back unchanged in onExpandCollapse and onReset, so one
     * listener can tell several rows apart.
     */
    private var viewType: String = ""
    /**
     * When true, a root click calls onSelectedItem before any root-driven expansion.
     */
    private var rootOnClick: Boolean = true
    private lateinit var tvTitle: TextView
    private lateinit var tvDescription: TextView
    private lateinit var tvConnected: TextView
    private lateinit var chronometerRuntime: Chronometer
    /**
     * Public so callers can use it, for example as the rotate target that expandingView expects.
     */
    lateinit var imgExpand: AppCompatImageView
    private lateinit var imgLeft: AppCompatImageView
    private lateinit var imgSubLeft: AppCompatImageView
    private lateinit var imgRefresh: AppCompatImageView
    private lateinit var textviewResolution: TextView
    private lateinit var textViewSourceName: TextView
    private lateinit var layoutDescription: LinearLayout
    private lateinit var chbItem: MaterialCheckBox
    private lateinit var layoutMain: LinearLayout
    private lateinit var viewDivider: View
    private lateinit var clRoot: ConstraintLayout
    private lateinit var layoutSubTitle: LinearLayout
    private lateinit var glRight: Guideline
    private lateinit var glLeft: Guideline
    private lateinit var layoutRuntime: LinearLayout
    private lateinit var layoutDehumidifying: LinearLayout
    private lateinit var chronometerDehumidifying: Chronometer

    // Attributes from xml
    private var titleTextAppearance = 0
    private var subTitleTextAppearance = 0
    private var rootExpandable = false
    private var childId = 0
    /**
     * Read by onAttachedToWindow for the initial visibility, and flipped by expandingView before
     * the animation branch runs.
     */
    private var expanded = false
    private var isCategory = false
    private var showDescription = false
    private var showCheckbox = false
    private var showDivider = false
    private var descriptionType = 0
    /**
     * When true, collapsing a non-category row keeps the divider that expanding made visible.
     */
    private var alwaysShowDivider = false
    private var dividerType = 0
    //endregion

    // region init the view
    init {
        val inflater: LayoutInflater =
            ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.layout_expand_collapse, this)

        tvTitle = findViewById(R.id.tvTitle)
        tvDescription = findViewById(R.id.tvDescription)
        tvConnected = findViewById(R.id.tvConnected)
        chronometerRuntime = findViewById(R.id.chronometerRuntime)
        imgExpand = findViewById(R.id.imgExpand)
        imgLeft = findViewById(R.id.imgLeft)
        imgSubLeft = findViewById(R.id.imgSubLeft)
        imgRefresh = findViewById(R.id.imgRefresh)
        textviewResolution = findViewById(R.id.textviewResolution)
        textViewSourceName = findViewById(R.id.textViewSourceName)
        layoutDescription = findViewById(R.id.layoutDescription)
        chbItem = findViewById(R.id.chbItem)
        layoutMain = findViewById(R.id.layoutMain)
        viewDivider = findViewById(R.id.viewDivider)
        clRoot = findViewById(R.id.clRoot)
        layoutSubTitle = findViewById(R.id.layoutSubTitle)
        glRight = findViewById(R.id.glRight)
        glLeft = findViewById(R.id.glLeft)
        layoutRuntime = findViewById(R.id.layoutRuntime)
        layoutDehumidifying = findViewById(R.id.layoutDehumidifying)
        chronometerDehumidifying = findViewById(R.id.chronometerDehumidifying)

        // defStyleAttr is passed through, so a theme default style can supply values the XML
        // leaves out.
        val array = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.ExpandCollapseView,
            defStyleAttr,
            0
        )
        try {
            // Numbers are indices into R.styleable.ExpandCollapseView
            tvTitle.text = array.getText(19)
            // Only stored here; tvTitle gets this appearance in onAttachedToWindow.
            titleTextAppearance =
                array.getResourceId(20, 0)
            subTitleTextAppearance =
                array.getResourceId(18, 0)
            // Applied to three views at once, and applied again with the same value on attach,
            // where textviewResolution and textViewSourceName also receive it.
            tvDescription.setTextAppearance(array.getResourceId(18, 0))
            tvConnected.setTextAppearance(array.getResourceId(18, 0))
            chronometerRuntime.setTextAppearance(array.getResourceId(18, 0))

            imgExpand.setImageResource(
                array.getResourceId(
                    5,
                    R.drawable.ic_expand_close
                )
            )
            // A missing attribute gives resource 0, which leaves the view with no background;
            // onAttachedToWindow then hides the view.
            imgLeft.setBackgroundResource(
                array.getResourceId(
                    10,
                    0
                )
            )
            imgSubLeft.setBackgroundResource(
                array.getResourceId(
                    17,
                    0
                )
            )
            imgRefresh.setBackgroundResource(
                array.getResourceId(
                    11,
                    0
                )
            )

            rootExpandable = array.getBoolean(13, false)
            // -1 is the fallback when no child id is given.
            childId = array.getResourceId(1, -1)
            expanded = array.getBoolean(8, false)
            isCategory = array.getBoolean(6, false)
            showDescription = array.getBoolean(15, false)
            showCheckbox = array.getBoolean(14, false)
            // Defaults to true, unlike the other boolean attributes.
            showDivider = array.getBoolean(16, true)
            descriptionType = array.getInt(2, 0)
            alwaysShowDivider = array.getBoolean(0, false)
            dividerType = array.getInt(3, 0)
            rootOnClick = array.getBoolean(12, true)

            // Listeners are wired here, but they only read the listener when they fire, so
            // setListener can come after construction.
            initListener()
        } finally {
            // Recycled in finally so the TypedArray is returned even if a read or initListener
            // throws.
            array.recycle()
        }
        // endregion
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Searches the parent first and then the grandparent, so the child can be a sibling of
        // this view or of its container.
        child = (parent as View).findViewById(childId)
        if (child == null) {
            child = (parent.parent as View).findViewById(childId)
        }

        tvTitle.setTextAppearance(titleTextAppearance)
        tvDescription.setTextAppearance(subTitleTextAppearance)
        chronometerRuntime.setTextAppearance(subTitleTextAppearance)
        tvConnected.setTextAppearance(subTitleTextAppearance)
        textviewResolution.setTextAppearance(subTitleTextAppearance)
        textViewSourceName.setTextAppearance(subTitleTextAppearance)
        // Icon visibility is derived from whether a background resource was set, so an icon with
        // no drawable never takes up space.
        imgLeft.visibility = if (imgLeft.background == null) View.GONE else View.VISIBLE
        imgSubLeft.visibility = if (imgSubLeft.background == null) View.GONE else View.VISIBLE
        imgRefresh.visibility = if (imgRefresh.background == null) View.GONE else View.VISIBLE

        // for category
        if (isCategory) {
            initViewCategory()
        }

        if (showDescription) {
            layoutDescription.visible()
        } else {
            layoutDescription.gone()
        }

        if (showCheckbox) {
            chbItem.visible()
        } else {
            chbItem.gone()
        }

        // Expanded and collapsed are mutually exclusive for the description: when a non-category
        // row starts expanded, the description shown just above is hidden again, and when it
        // starts collapsed it stays visible.
        if (expanded) {
            child?.visible()
            if (!isCategory && showDescription) {
                layoutDescription.gone()
            }
        } else {
            child?.gone()
            if (!isCategory && showDescription) {
                layoutDescription.visible()
            }
        }

        if (rootExpandable) {
            // Root-expandable rows get 18dp vertical margins, other rows 16dp.
            layoutMain.setMargin(top = resources.getDimensionPixelSize(R.dimen.dp_18), bottom = resources.getDimensionPixelSize(R.dimen.dp_18))
        } else {
            layoutMain.setMargin(top = resources.getDimensionPixelSize(R.dimen.dp_16), bottom = resources.getDimensionPixelSize(R.dimen.dp_16))
        }

        viewDivider.setBackgroundColor(resources.getColor(if (showDivider) R.color.line else R.color.transparent, null))

        // Divider start is anchored to layoutMain for type 0 or to imgLeft for type 1; any other
        // value keeps the constraint from the layout file.
        when (dividerType) {
            0 -> {
                clRoot.changeConstraint(viewDivider.id, layoutMain.id, ConstraintSet.START, ConstraintSet.START)
            }
            1 -> {
                clRoot.changeConstraint(viewDivider.id, imgLeft.id, ConstraintSet.START, ConstraintSet.START)
            }
        }

        // Values other than 0 or 1 leave layoutSubTitle as inflated.
        when (descriptionType) {
            0 -> {
                layoutSubTitle.gone()
            }
            1 -> {
               layoutSubTitle.visible()
            }
        }
    }
    // endregion

    private fun initViewCategory() {
        layoutDescription.gone()
        // Moves the guidelines to the percentage positions 0.98 and 0.02 and drops the description
        // and left icon, so a category header uses a wider layout.
        clRoot.changePercentageGuideline(0.98f, glRight.id)
        clRoot.changePercentageGuideline(0.02f, glLeft.id)
        imgLeft.gone()
    }

    // Initialize the event for view
    private fun initListener() {
        // Handle click for imgExpand view
        imgExpand.setOnClickListener { view ->
            expandingView(view)
        }

        // Handle setOnSingleClickListener for clRoot view
        clRoot.setOnSingleClickListener {
            // Selection runs before expansion, so with both flags on, onSelectedItem fires before
            // onExpandCollapse.
            if (rootOnClick) {
                listener.onSelectedItem()
            }

            if (rootExpandable) {
                expandingView(imgExpand)
            }
        }

        imgRefresh.setOnClickListener {
            listener.onReset(viewType)
        }

        chbItem.setOnClickListener {
            listener.onCheckboxListener()
        }
    }

    /**
     * Trace with rootExpandable true, a non-category row and expanded false: expanded becomes
     * true, the description hides, the divider shows, the child slides in, onExpandCollapse(true,
     * viewType) fires, and both left icons hide. A second call reverses this and shows the icons
     * again. The icons are always shown when rootExpandable is false.
     */
    fun expandingView(view: View) {
        expanded = !expanded
        if (isCategory) {
            expandViewForCategory(view)
        } else {
            expandViewForNormal(view)
        }
        listener.onExpandCollapse(expanded, viewType)

        if (rootExpandable && expanded) {
            showLeftIcon(false)
            showSubLeftIcon(false)
        } else {
            showLeftIcon(true)
            showSubLeftIcon(true)
        }
    }

    /**
     * When expanding, the child is animated in. When collapsing, the child is hidden at once and
     * the description, if enabled, is animated in, so exactly one of the two ends up visible.
     */
    private fun expandViewForNormal(view: View) {
        if (expanded) {
            if (showDescription) {
                layoutDescription.gone()
            }
            viewDivider.visible()
            toggleLayout(true, view, child)
        } else {
            child?.gone()
            if (!alwaysShowDivider) {
                viewDivider.gone()
            }
            if (showDescription) {
                toggleLayout(false, view, layoutDescription)
            } else {
                toggleLayout(false, view)
            }
        }
    }

    private fun expandViewForCategory(view: View) {
        if (expanded) {
            toggleLayout(true, view, child)
        } else {
            child?.gone()
            toggleLayout(false, view)
        }
    }

    /**
     * Rotates the arrow, then animates the given view over 500 ms, fading for categories and
     * sliding from the top otherwise; with no view given, only the arrow rotates.
     */
    private fun toggleLayout(isExpandedIcon: Boolean, iconRotate: View, view: View? = null) {
        Animations.toggleArrow(iconRotate, isExpandedIcon)
        if (isCategory) {
            Animations.toggleUIWithFadeAnim(view, clRoot, true, 500L)
        } else {
            Animations.toggleUIWithSlideAnim(view, clRoot, true, 500L, Gravity.TOP)
        }
    }

    fun setDescriptionAndInValidate(value: String) {
        tvDescription.text = value
        // invalidate only requests a redraw; setting the text already triggers layout and redraw
        // on its own.
        invalidate()
    }

    fun showLeftIcon(show: Boolean) {
        if (show) {
            imgLeft.visible()
        } else {
            imgLeft.gone()
        }
    }

    fun showSubLeftIcon(show: Boolean) {
        if (show) {
            imgSubLeft.visible()
        } else {
            imgSubLeft.gone()
        }
    }

    fun setDescription(value: String) {
        tvDescription.text = value
    }

    fun setResolutionInformation(value: String) {
        textviewResolution.text = value
    }

    fun setSourceName(value: String) {
        textViewSourceName.text = value
    }

    fun setConnectedDevice(value: String) {
        tvConnected.text = value
    }

    fun setNeedToExpand(b: Boolean) {
        // INVISIBLE rather than GONE keeps the arrow's space, so the header layout does not shift
        // when expansion is disabled.
        imgExpand.visibility = if (b) View.VISIBLE else View.INVISIBLE
    }

    fun hideOtherDescription() {
        textviewResolution.gone()
        layoutRuntime.gone()
        layoutDehumidifying.gone()
    }

    /**
     * Showing run time always hides the dehumidifying block, so the two are exclusive.
     */
    fun setRuntime(startTime: Long, status : Int) {
        layoutRuntime.visible()
        layoutDehumidifying.gone()
        chronometerRuntime.apply {
            // Status 1 means running: base is moved back by the wall-clock time since startTime,
            // so a start 90 s ago gives base = elapsedRealtime - 90000 and the display reads the
            // label followed by "01:30". Any other status leaves the chronometer unstarted, with a
            // format that has no %s, so the label shows a fixed 00:00.
            if( status == 1){
                // Set base time
                base =
                    SystemClock.elapsedRealtime() - TimeUnit.MILLISECONDS.toMillis(Date().time - startTime)

                format = context.getString(R.string.COM_MIS_TEXT_RUN_TIME_P) + ": %s"
                start()
            }else{
                format = context.getString(R.string.COM_MIS_TEXT_RUN_TIME_P) + ": 00:00"
            }
        }
    }

    /**
     * Counts up starting from remainingTime: for 3600000 ms the base is one hour back, so the
     * first tick shows 01:00.
     */
    fun setDehumidificationStatus(remainingTime: Long) {
        layoutRuntime.gone()
        layoutDehumidifying.visible()
        chronometerDehumidifying.apply {
            // Set the time chronometer
            setOnChronometerTickListener {
                Log.d(TAG, "setDehumidificationStatus: Running")
                // Runs on every tick, so the text is elapsed time since base as two-digit hours
                // and minutes; once 24 hours have run the chronometer stops and the listener is
                // told dehumidifying is done, once.
                val runMills = SystemClock.elapsedRealtime() - base
                val (hour, minute) = Utils.calculateHourMinSecond(runMills)
                text = String.format("%02d:%02d", hour, minute)
                if(hour >= 24) {
                    stop()
                    listener.onDoneDehumidification()
                }
            }

            // Set base time
            base =
                SystemClock.elapsedRealtime() - TimeUnit.MILLISECONDS.toMillis(remainingTime)

            start()
        }
    }

    /**
     * Computed from the chronometer base, so it keeps advancing even after stop() is called at 24
     * hours, and includes seconds unlike the ticking display.
     */
    val currentTimeDehumidifying: String get() {
        val runMills = SystemClock.elapsedRealtime() - chronometerDehumidifying.base
        val (hour, minute, s) = Utils.calculateHourMinSecond(runMills)
        return String.format("%02d:%02d:%02d", hour, minute, s)
    }

    /**
     * Only sets the flag, without changing visibility; the next expandingView toggles from this
     * value, and onAttachedToWindow uses it for the initial state.
     */
    fun setIsExpand(value: Boolean) {
        this.expanded = value
        invalidate()
    }

    fun setTitleAndInvalidate(value: String) {
        tvTitle.text = value
        invalidate()
    }

    fun setTitle(value: String) {
        tvTitle.text = value
    }

    fun setImgSubLeft(res: Int) {
        imgSubLeft.visible()
        imgSubLeft.setBackgroundResource(res)
    }

    fun setImgLeft(res: Int) {
        imgLeft.visible()
        imgLeft.setBackgroundResource(res)
    }

    /**
     * Sets the title, description and both icons together, and makes both icons visible regardless
     * of the resources passed.
     */
    fun updateSelectedDisplay(
        iconDeviceRes: Int,
        resSubLeft: Int,
        deviceName: String,
        subTitle: String
    ) {
        tvTitle.text = deviceName
        tvDescription.text = subTitle
        imgSubLeft.visible()
        imgSubLeft.setBackgroundResource(resSubLeft)
        imgLeft.visible()
        imgLeft.setBackgroundResource(iconDeviceRes)
    }

    /**
     * Unlike expandingView, this sets the state directly: it does not notify the listener and does
     * not change the left icons, but it still rotates the arrow and animates the child or
     * description.
     */
    fun setExpandStatus(value: Boolean, needInvalidate: Boolean = true) {
        Log.d(TAG, "setExpandStatus: Entry " + value)
        this.expanded = value
        if (isCategory) {
            expandViewForCategory(imgExpand)
        } else {
            expandViewForNormal(imgExpand)
        }
        if (needInvalidate) {
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.d(TAG, "onDetachedFromWindow")
    }

    fun isExpanded() : Boolean{
        return expanded
    }

    fun setAlwaysShowDivider(value: Boolean) {
        this.alwaysShowDivider = value
    }

    /**
     * type defaults to empty; it is what onExpandCollapse and onReset receive.
     */
    fun setListener(viewListener: ExpandCollapseListener, type: String = "") {
        this.viewType = type
        this.listener = viewListener
    }

    /**
     * Read at click time, so changing it affects the next root click; the margins chosen on attach
     * are not recomputed.
     */
    fun setRootClickExpandEvent(clickable: Boolean) {
        this.rootExpandable = clickable
    }

    fun setRootOnClick(clickable: Boolean) {
        this.rootOnClick = clickable
    }
}
