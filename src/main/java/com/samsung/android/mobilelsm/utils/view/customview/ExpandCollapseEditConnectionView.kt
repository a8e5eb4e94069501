/*
 * A ConstraintLayout header row that inflates a title, description, source and connection texts,
 * runtime and dehumidifying chronometers, expand and refresh icons and a divider, and shows or
 * hides a separate child view found by id. The init block reads styled attributes into flags.
 * onAttachedToWindow then finds the child and applies visibility, margins, divider color and
 * subtitle mode. Clicks on the expand icon, or on the root when rootExpandable is set, flip
 * isExpanded, run the category or normal animation path and report to ExpandCollapseListener.
 * setListener must come before any click, refresh tap or 24-hour dehumidifying tick, because
 * listener is lateinit.
 */
package com.samsung.android.mobilelsm.utils.view.customview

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

class ExpandCollapseEditConnectionView @JvmOverloads constructor(
    ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attributeSet, defStyleAttr) {
    /**
     * Reading this before setListener has run throws UninitializedPropertyAccessException, so the
     * click handlers and the dehumidifying tick depend on setListener having been called.
     */
    private lateinit var listener: ExpandCollapseListener
    /**
     * Passed back in onReset and onExpandCollapse so one listener shared by several views can tell
     * which view fired; it stays empty unless setListener is given a type.
     */
    private var viewType = ""

    /**
     * Controls whether a root click calls onSelectedItem; it defaults to true from attribute 12
     * and is independent of rootExpandable.
     */
    private var rootOnClick = true

    private lateinit var tvTitle: TextView
    private lateinit var tvDescription: TextView
    private lateinit var tvConnected: TextView
    private lateinit var chronometerRuntime: Chronometer
    private lateinit var imgExpand: AppCompatImageView
    private lateinit var imgRefresh: AppCompatImageView
    private lateinit var tvSource: TextView
    private lateinit var layoutDescription: LinearLayout
    private lateinit var layoutMain: LinearLayout
    private lateinit var viewDivider: View
    private lateinit var clRoot: ConstraintLayout
    private lateinit var layoutSubTitle: LinearLayout
    private lateinit var glRight: Guideline
    private lateinit var glLeft: Guideline
    private lateinit var layoutRuntime: LinearLayout
    private lateinit var layoutDehumidifying: LinearLayout
    private lateinit var chronometerDehumidifying: Chronometer

    /**
     * Text appearance resource ids are kept here and applied again in onAttachedToWindow; 0 means
     * the attribute was not set.
     */
    private var titleTextAppearance: Int = 0
    private var subTitleTextAppearance: Int = 0

    private var rootExpandable = false
    /**
     * Resource id of the view to expand, with -1 when the attribute is missing.
     */
    private var childId = 0
    private var isExpanded: Boolean = false
    private var isCategory: Boolean = false
    private var showDescription: Boolean = false
    private var showCheckbox: Boolean = false
    private var showDivider: Boolean = false
    private var descriptionType: Int = 0
    private var alwaysShowDivider: Boolean = false
    /**
     * When 0, onAttachedToWindow pins the divider's start to layoutMain's start; any other value
     * keeps the inflated constraint.
     */
    private var dividerType: Int = 0

    /**
     * Found in onAttachedToWindow; when no view matches childId this stays null and every
     * child?.visible() or child?.gone() call does nothing.
     */
    private var child: View? = null

    init {
        val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.layout_expand_collapse_edit_connection, this)
        tvTitle = findViewById(R.id.tvTitle)
        tvDescription = findViewById(R.id.tvDescription)
        tvConnected = findViewById(R.id.tvConnected)
        chronometerRuntime = findViewById(R.id.chronometerRuntime)
        imgExpand = findViewById(R.id.imgExpand)
        imgRefresh = findViewById(R.id.imgRefresh)
        tvSource = findViewById(R.id.tvSource)
        layoutDescription = findViewById(R.id.layoutDescription)
        layoutMain = findViewById(R.id.layoutMain)
        viewDivider = findViewById(R.id.viewDivider)
        clRoot = findViewById(R.id.clRoot)
        layoutSubTitle = findViewById(R.id.layoutSubTitle)
        glRight = findViewById(R.id.glRight)
        glLeft = findViewById(R.id.glLeft)
        layoutRuntime = findViewById(R.id.layoutRuntime)
        layoutDehumidifying = findViewById(R.id.layoutDehumidifying)
        chronometerDehumidifying = findViewById(R.id.chronometerDehumidifying)
        // The TypedArray is recycled in finally, so it is released even when a lookup throws.
        val array = context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.ExpandCollapseView, defStyleAttr, 0
        )
        // Numbers below are attribute indices within R.styleable.ExpandCollapseView
        array.apply {
            try {
                // View
                tvTitle.text = getText(19)
                titleTextAppearance =
                    getResourceId(20, 0)
                subTitleTextAppearance =
                    getResourceId(18, 0)
                tvDescription.setTextAppearance(
                    getResourceId(18, 0)
                )
                tvConnected.setTextAppearance(
                    getResourceId(18, 0)
                )
                chronometerRuntime.setTextAppearance(
                    getResourceId(18, 0)
                )
                // Falls back to ic_expand_close when attribute 5 is absent.
                imgExpand.setImageResource(
                    getResourceId(
                        5, R.drawable.ic_expand_close
                    )
                )
                imgRefresh.setBackgroundResource(
                    getResourceId(11, 0)
                )
                // Flag
                rootExpandable = getBoolean(13, false)
                childId = getResourceId(1, -1)
                isExpanded = getBoolean(8, false)
                isCategory = getBoolean(6, false)
                showDescription = getBoolean(15, false)
                showCheckbox = getBoolean(14, false)
                // shows the bottom divider
                showDivider = getBoolean(16, true)
                descriptionType = getInt(2, 0)
                alwaysShowDivider =
                    getBoolean(0, false)
                dividerType = getInt(3, 0)
                rootOnClick = getBoolean(12, true)
                // Only registers click handlers here; listener itself is not read until a click
                // happens, so setListener can still be called after construction.
                initListener()
            } finally {
                recycle()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Needs parent to be a View, and for the fallback also parent.parent; the cast throws
        // ClassCastException otherwise.
        child = (parent as View).findViewById(childId)
        // Fall back to the grandparent when the child is not found next to this view
        if (child == null) {
            child = (parent.parent as View).findViewById(childId)
        }

        // These calls override the appearances set during init, so the title uses
        // titleTextAppearance and every subtitle-style text uses subTitleTextAppearance.
        tvTitle.setTextAppearance(titleTextAppearance)
        tvDescription.setTextAppearance(subTitleTextAppearance)
        chronometerRuntime.setTextAppearance(subTitleTextAppearance)
        tvConnected.setTextAppearance(subTitleTextAppearance)
        tvSource.setTextAppearance(subTitleTextAppearance)
        // The refresh icon shows only when attribute 11 gave it a background; the default 0 leaves
        // none.
        imgRefresh.visibility = if (imgRefresh.background == null) View.GONE else View.VISIBLE
        if (isCategory) {
            initViewCategory()
        }
        // For a category, this undoes initViewCategory's hide whenever showDescription is true,
        // because the expanded branches below touch the description only for non-category views.
        if (showDescription) {
            layoutDescription.visible()
        } else {
            layoutDescription.gone()
        }
        // For a normal view, expanded state takes priority: an expanded row hides the description
        // and a collapsed row shows it, as long as showDescription is set.
        if (isExpanded) {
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
        // Root-expandable rows get the dp_18 dimension in both margin slots; other rows get dp_16.
        if (rootExpandable) {
            layoutMain.setMargin(
                null, resources.getDimensionPixelSize(R.dimen.dp_18),
                null, resources.getDimensionPixelSize(R.dimen.dp_18)
            )
        } else {
            layoutMain.setMargin(
                null, resources.getDimensionPixelSize(R.dimen.dp_16),
                null, resources.getDimensionPixelSize(R.dimen.dp_16)
            )
        }

        // A hidden divider is painted transparent instead of gone, so it still takes up its layout
        // space.
        viewDivider.setBackgroundColor(
            resources.getColor(if (showDivider) R.color.line else R.color.transparent, null)
        )
        if (dividerType == 0) {
            clRoot.changeConstraint(
                viewDivider.id, layoutMain.id, ConstraintSet.START, ConstraintSet.START
            )
        }
        // 0 hides the subtitle row and 1 shows it; any other value leaves the inflated visibility.
        when (descriptionType) {
            0 -> {
                layoutSubTitle.gone()
            }
            1 -> {
                layoutSubTitle.visible()
            }
        }
    }

    /**
     * Passes 0.98 to the right guideline and 0.02 to the left one through
     * changePercentageGuideline.
     */
    private fun initViewCategory() {
        layoutDescription.gone()
        clRoot.changePercentageGuideline(0.98f, glRight.id)
        clRoot.changePercentageGuideline(0.02f, glLeft.id)
    }

    private fun initListener() {
        imgExpand.setOnClickListener {
            expandingView(it)
        }
        // When both flags are true, one tap selects and toggles. imgExpand is passed so the arrow
        // rotates as if the icon had been tapped.
        clRoot.setOnSingleClickListener {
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
    }

    /**
     * The flag flips before the helpers run so they act on the new state, and the listener gets
     * that new value; for example, collapsed false becomes true, the child is shown, then
     * onExpandCollapse(true, viewType) is called.
     */
    private fun expandingView(icon: View) {
        isExpanded = !isExpanded
        if (isCategory) {
            expandViewForCategory(icon)
        } else {
            expandViewForNormal(icon)
        }
        listener.onExpandCollapse(isExpanded, viewType)
    }

    /**
     * Expanding hides the description, shows the divider and slides the child in. Collapsing hides
     * the child at once, hides the divider unless alwaysShowDivider is set, then animates the
     * description back in if it is enabled.
     */
    private fun expandViewForNormal(icon: View) {
        if (isExpanded) {
            if (showDescription) {
                layoutDescription.gone()
            }
            viewDivider.visible()
            toggleLayout(true, icon, child)
        } else {
            child?.gone()
            if (!alwaysShowDivider) {
                viewDivider.gone()
            }
            if (showDescription) {
                toggleLayout(false, icon, layoutDescription)
            } else {
                // With no target view, toggleLayout passes null on to the slide animation together
                // with the arrow icon.
                toggleLayout(false, icon)
            }
        }
    }

    /**
     * The category path changes neither the divider nor the description; it only shows or hides
     * the child.
     */
    private fun expandViewForCategory(icon: View) {
        if (isExpanded) {
            toggleLayout(true, icon, child)
        } else {
            child?.gone()
            toggleLayout(false, icon)
        }
    }

    /**
     * The arrow always rotates to match isExpand. Categories then fade and other views slide from
     * the top, both over 500 ms, with the third argument fixed at true.
     */
    private fun toggleLayout(isExpand: Boolean, iconRotate: View, view: View? = null) {
        Animations.toggleArrow(iconRotate, isExpand)
        if (isCategory) {
            Animations.toggleUIWithFadeAnim(view, clRoot, true, 500L)
        } else {
            Animations.toggleUIWithSlideAnim(view, clRoot, true, 500L, Gravity.TOP)
        }
    }

    fun setDescriptionAndInValidate(value: String) {
        tvDescription.text = value
        invalidate()
    }

    fun setDescription(value: String) {
        tvDescription.text = value
    }

    fun setSourceName(value: String) {
        tvSource.text = value
    }

    fun setConnectedDevice(value: String) {
        tvConnected.text = value
    }

    /**
     * INVISIBLE rather than GONE keeps the icon's space, so the rest of the row does not shift.
     */
    fun setNeedToExpand(need: Boolean) {
        if (need) {
            imgExpand.visibility = View.VISIBLE
        } else {
            imgExpand.visibility = View.INVISIBLE
        }
    }

    fun hideOtherDescription() {
        tvSource.gone()
        layoutRuntime.gone()
        layoutDehumidifying.gone()
    }

    /**
     * When dehumidifierState is 1, base is set back by the wall-clock time since startTime, so the
     * chronometer shows time elapsed since startTime. For example, a startTime 90,000 ms ago gives
     * base = elapsedRealtime - 90000 and a display of 01:30. Any other state uses a fixed "00:00"
     * format with no %s and does not stop a chronometer started by an earlier call.
     */
    fun setRuntime(startTime: Long, dehumidifierState: Int) {
        layoutRuntime.visible()
        layoutDehumidifying.gone()
        chronometerRuntime.apply {
            if (dehumidifierState == 1) {
                this.base = (SystemClock.elapsedRealtime() -
                        TimeUnit.MILLISECONDS.toMillis(Date().time - startTime))
                this.format = this.context.getString(R.string.COM_MIS_TEXT_RUN_TIME_P) + " - %s"
                this.start()
            } else {
                this.format = this.context.getString(R.string.COM_MIS_TEXT_RUN_TIME_P) + " - 00:00"
            }
        }
    }

    /**
     * The tick listener is set before start, so even the first tick replaces the text with the
     * first two components from Utils.calculateHourMinSecond instead of the chronometer's own
     * format.
     */
    fun setDehumidificationStatus(runtime: Long) {
        layoutRuntime.gone()
        layoutDehumidifying.visible()
        chronometerDehumidifying.apply {
            this.setOnChronometerTickListener {
                Log.d(TAG, "setDehumidificationStatus: Running")
                val result = Utils.calculateHourMinSecond(
                    SystemClock.elapsedRealtime() - it.base
                )
                it.text = String.format("%02d:%02d", result.first, result.second)
                // Once 24 hours have run the chronometer stops, so onDoneDehumidification is
                // called once.
                if (result.first >= 24) {
                    it.stop()
                    listener.onDoneDehumidification()
                }
            }
            // Setting base runtime milliseconds in the past makes the count resume from runtime;
            // toMillis on MILLISECONDS returns the value unchanged.
            this.base = (SystemClock.elapsedRealtime() - TimeUnit.MILLISECONDS.toMillis(runtime))
            this.start()
        }
    }

    /**
     * Computed from the dehumidifying chronometer's base, with all three components as two-digit
     * fields.
     */
    fun getCurrentTimeDehumidifying(): String {
        val result = Utils.calculateHourMinSecond(
            SystemClock.elapsedRealtime() - chronometerDehumidifying.base
        )
        return String.format("%02d:%02d:%02d", result.first, result.second, result.third)
    }

    /**
     * Only stores the flag and triggers no animation; onAttachedToWindow reads it on the next
     * attach. setExpandStatus is the one that applies it at once.
     */
    fun setIsExpand(isExpanded: Boolean) {
        this.isExpanded = isExpanded
        invalidate()
    }

    fun setTitleAndInvalidate(value: String) {
        tvTitle.text = value
        invalidate()
    }

    fun setTitle(value: String) {
        tvTitle.text = value
    }

    fun updateSelectedDisplay(
        iconDeviceRes: Int, resSubLeft: Int, deviceName: String, subTitle: String
    ) {
        tvTitle.text = deviceName
        tvDescription.text = subTitle
    }

    /**
     * Unlike expandingView, this sets the state directly instead of flipping it and never calls
     * the listener, so a change made in code raises no onExpandCollapse. It always runs the
     * animation path.
     */
    fun setExpandStatus(isExpand: Boolean, needInvalidate: Boolean = true) {
        Log.d(TAG, "setExpandStatus: Entry $isExpand")
        isExpanded = isExpand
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

    fun isExpanded() = isExpanded

    /**
     * Read only when a normal view collapses.
     */
    fun setAlwaysShowDivider(value: Boolean) {
        alwaysShowDivider = value
    }

    fun setListener(viewListener: ExpandCollapseListener, type: String = "") {
        this.viewType = type
        this.listener = viewListener
    }

    /**
     * Read on each root click, but its margin effect applies only at the next onAttachedToWindow.
     */
    fun setRootClickExpandEvent(clickable: Boolean) {
        rootExpandable = clickable
    }

    fun setRootOnClick(value: Boolean) {
        rootOnClick = value
    }

    companion object {
        private val TAG = ExpandCollapseEditConnectionView::class.simpleName
    }
}
