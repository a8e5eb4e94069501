/*
 * Draws a scaled map of an sbox's cabinet groups and their cabinets on this view's canvas, and
 * turns short taps on that map into listener callbacks. setData stores the sbox, groups, modelType
 * and rotation. onDraw then picks a drawing path by modelType, sets the source resolution through
 * one of the init…Layout methods, draws rounded group frames, and passes each group to
 * drawLayoutCabinet and draw. Those two divide source-pixel sizes and positions by a spacing ratio
 * to get view pixels. While drawing, the view refills listCabinetDetail and listCabinetGroupDetail
 * with hit rectangles, so onTouchEvent can only match what the most recent onDraw produced.
 */
package com.samsung.android.mobilelsm.utils.view.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CableType
import com.samsung.android.mobilelsm.data.IGOrderType
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetDetailView
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.CabinetGroupDetailView
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.listener.LayoutViewCallback
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateStatus
import com.samsung.android.mobilelsm.utils.Utils
import java.util.Locale

/**
 * A ConstraintLayout that paints its whole content in onDraw instead of laying out children. All
 * drawing state is held in the fields below and is rewritten on every pass.
 */
class LayoutCabinetView : ConstraintLayout {
    /**
     * Kept only so onTouchEvent can pass it to Utils.distance when it measures how far a press
     * moved.
     */
    private val ctx: Context
    /**
     * A value of 1 makes every path rearrange the frames and swap cabinet width and height. The
     * LCDVW path also checks for 2. Any other value is drawn like 0.
     */
    private var rotation = 0
    /**
     * setData replaces this only when a non-null callback is given, so passing null keeps the
     * listener set earlier.
     */
    private var listener: LayoutViewCallback? = null
    private var resolutionWidth = 0
    private var resolutionHeight = 0
    /**
     * When non-null, the 2K path draws only the group whose index minus one equals this value.
     * resolutionIWB also reads it to choose between the two IWB resolutions.
     */
    private var groupNumber: Int? = null
    /**
     * The number of frames the 4K, 4K pillar and 8K paths draw. setMaxNumberOfGroups recomputes it
     * at the start of every onDraw.
     */
    private var maxNumberOfGroups = 0
    /**
     * An Int code that selects both the drawing path in onDraw and the hit-test rule in
     * onTouchEvent. It starts at 0, which matches no branch in either place.
     */
    private var modelType = 0
    /**
     * Must be set by setData before any drawing path runs, because every path reads sbox and
     * nothing checks whether it is initialised.
     */
    private lateinit var sbox: Sbox
    /**
     * True when sbox.modelType is IP_8K or IP_4K_PILLAR. In that case the 2K path uses the 8K
     * resolution instead of FHD or UHD, unless an ig resolution is set.
     */
    private var isDetailOf8k: Boolean = false
    /**
     * ACTION_DOWN records the press time and position here, and ACTION_UP compares against them to
     * decide whether the gesture was a tap.
     */
    private var pressStartTime = 0L
    private var pressedX = 0f
    private var pressedY = 0f
    /**
     * Never assigned in this class and only printed in the setData log, so it stays 0.
     */
    private var resolution: Int = 0
    /**
     * While true, onDraw clears the hit lists but draws nothing. The constructor sets it to true,
     * and setData sets it to false unless the caller passes true.
     */
    private var isFirstTime: Boolean = false

    companion object {
        /**
         * Tap thresholds for onTouchEvent. A press counts only if it lasts under MAX_TIME
         * milliseconds and moves less than MAX_DISTANCE, in the unit Utils.distance returns.
         */
        private const val MAX_DISTANCE = 15
        private const val MAX_TIME = 1000
        private val TAG: String? = LayoutCabinetView::class.simpleName

        /**
         * Source resolutions as (width, height) pairs. The init…Layout methods copy one pair into
         * resolutionWidth/resolutionHeight, and drawLayoutCabinet divides by those values to map
         * cabinet pixels onto a frame.
         */
        private val RESOLUTION_UHD: Pair<Int, Int> = Pair(3840, 2160)
        private val RESOLUTION_FHD: Pair<Int, Int> = Pair(1920, 1080)
        private val RESOLUTION_8K: Pair<Int, Int> = Pair(1920, 2160)
        private val RESOLUTION_8K_IWB: Pair<Int, Int> = Pair(2560, 2160)
        private val RESOLUTION_8K_IWB_1280: Pair<Int, Int> = Pair(1280, 2160)
        private val RESOLUTION_IA_146BU: Pair<Int, Int> = Pair(960, 2160)
        private val RESOLUTION_IA_146BH: Pair<Int, Int> = Pair(480, 1080)
        private val RESOLUTION_IA_110BH: Pair<Int, Int> = Pair(640, 1080)
    }

    /**
     * Border widths for cabinets. A cabinet whose height is at most a tenth of resolutionHeight
     * gets the default width, larger ones get the thick width, and the unselected border uses half
     * of the chosen value.
     */
    private val STROKE_WIDTH_DEFAULT = 2f
    private val STROKE_WIDTH_THICK = 5f
    private val RADIUS_VALUE_GROUP_FRAME_XY = 16f

    /**
     * Fill for enabled cabinets, also used for the cells of the LCDVW grid.
     */
    private var cabinetPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.background_cabinet)
        style = Paint.Style.FILL
    }

    /**
     * Fill used instead of cabinetPaint when a cabinet's swUpdateStatus is DISABLE or
     * LASTEST_VERSION.
     */
    private var cabinetDisabledPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.background_selected_cabinet)
        style = Paint.Style.FILL
    }

    /**
     * Border for a selected cabinet. draw overwrites its strokeWidth for each cabinet before using
     * it.
     */
    private var cabinetSelectedPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_smc_button_blue)
        strokeWidth = STROKE_WIDTH_THICK
        style = Paint.Style.STROKE
    }

    /**
     * Border for cabinets that are neither selected nor recoloured. Its strokeWidth is reset in
     * draw to half of the selected width.
     */
    private var cabinetUnselectedPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.border_cabinet)
        strokeWidth = STROKE_WIDTH_DEFAULT
        style = Paint.Style.STROKE
    }

    /**
     * Fill drawn over a cabinet whose isChangedColor flag is set while it is not selected.
     */
    private var cabinetApplyNewColor: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_smc_button_blue)
        style = Paint.Style.FILL
    }

    /**
     * Outline of each group frame. The initial width of 2 is replaced with width /
     * borderRateToGrWidth before every frame is drawn.
     */
    private var groupFramePaint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.white)
        strokeWidth = 2f
        style = Paint.Style.STROKE
    }

    /**
     * Shared by every cabinet label. drawIdForCabinet resets its size, alignment, colour and alpha
     * for each cabinet, so no label depends on settings left by the previous one.
     */
    private var textPaint: Paint = Paint().apply {
        typeface = Typeface.createFromAsset(context.assets, "font/Roboto-Medium.ttf")
    }

    /**
     * The groups to draw, replaced wholesale by setData. The 8K and 4K pillar paths treat indexes
     * 2k and 2k+1 as two groups sharing frame k.
     */
    private var listCabinetGroup: List<CabinetGroup> =
        mutableListOf()

    /**
     * One entry per cabinet drawn, holding its view rectangle and its group's id and IP. onDraw
     * clears it and draw appends to it, so its contents are only valid after a draw pass.
     */
    private val listCabinetDetail: ArrayList<CabinetDetailView> =
        arrayListOf()

    /**
     * One entry per group drawn, holding the group's inset rectangle. onDraw clears it. The
     * modelType 3, 4, 5 and 6 paths fill it and onTouchEvent hit-tests against it.
     */
    private val listCabinetGroupDetail: ArrayList<CabinetGroupDetailView> =
        arrayListOf()


    /**
     * Gap in view pixels between neighbouring frames. It appears once for each gap in every width
     * and height split below.
     */
    private var layoutSpacing: Float = 6f
    /**
     * Inset from a frame's corner to where its cabinets start. The inner area is the frame size
     * minus twice this value, e.g. 244.5 − 32 = 212.5.
     */
    private val grFramePadding: Float = 16f
    /**
     * Frames drawn per model path. setMaxNumberOfGroups picks one of these for the loops in the
     * 4K, pillar and 8K paths.
     */
    private val maxGr2K: Int = 1
    private val maxGr4KPillar: Int = 8
    private val maxGr4K: Int = 4
    private val maxGr8K: Int = 8

    /**
     * Origin offset for the first frame. Each frame path sets it to defaultPadding / 2 = 2 before
     * the helpers that read it run.
     */
    private var startPointF: Float = 0F
    private val defaultPadding: Float = 4F

    /**
     * Divisor for the frame stroke, so the border scales with view width. For example, a 1000 px
     * wide view gives 1000 / 200 = 5 px.
     */
    private val borderRateToGrWidth: Float = 200f

    /**
     * ViewGroups skip onDraw by default, so setWillNotDraw(false) is what lets this layout paint
     * itself. isFirstTime starts true so nothing is drawn before setData.
     */
    constructor(ctx: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        ctx,
        attributeSet,
        defStyleAttr
    ) {
        this.ctx = ctx
        isFirstTime = true
        setWillNotDraw(false)
    }

    /**
     * Secondary constructors that forward null attributes and a zero style so that inflation and
     * code creation share one init path.
     */
    constructor(ctx: Context) : this(ctx, null, 0)
    constructor(ctx: Context, attributeSet: AttributeSet?) : this(ctx, attributeSet, 0)


    /**
     * Stores the inputs only and does not call invalidate, so a redraw must be triggered
     * separately. Leaving isFirstTime at its default of false allows the next onDraw to draw.
     */
    fun setData(
        sbox: Sbox, callback: LayoutViewCallback?,
        listCabinetGroup: List<CabinetGroup>,
        modelType: Int,
        rotation: Int,
        groupNumber: Int? = null,
        isFirstTime: Boolean = false
    ) {
        Log.d(TAG, "setData: Entry")
        Log.d(TAG, "setData: listCabinetGroup = $listCabinetGroup")
        Log.d(TAG, "setData: modelType = $modelType")
        Log.d(TAG, "setData: resolution = $resolution")
        this.listCabinetGroup = listCabinetGroup
        this.isFirstTime = isFirstTime

        if (callback != null)
            this.listener = callback
        this.groupNumber = groupNumber
        this.sbox = sbox
        this.rotation = rotation
        this.modelType = modelType
        // Derived from the sbox rather than from the modelType argument, so the sbox's own model
        // decides whether the 2K path uses the 8K resolution.
        this.isDetailOf8k = (sbox.modelType == ModelType.IP_8K || sbox.modelType == ModelType.IP_4K_PILLAR)
        Log.d(TAG, "drawLayoutCabinet2K: checking  $isDetailOf8k")
    }

    /**
     * Only logs. No state is prepared here, so drawing depends entirely on setData.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.d(TAG, "onAttachedToWindow: Entry")
    }

    /**
     * Every pass recomputes the frame count and clears both hit lists before drawing. That way hit
     * rectangles never survive from a previous layout, even when isFirstTime stops the drawing.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d(TAG, "onDraw: Entry")
        // Runs before the isFirstTime check. For modelType 6 it reads sbox, so setData must come
        // first. With the initial modelType of 0 it does nothing.
        setMaxNumberOfGroups()
        listCabinetDetail.clear()
        listCabinetGroupDetail.clear()
        if (!isFirstTime) {
            Log.d(TAG, "onDraw: is second time")
            val modelType = this.modelType
            // Codes 1 and 2 share the single-group path. A modelType outside 1–7 draws nothing,
            // and the hit lists stay empty.
            when (modelType) {
                1, 2 -> {
                    drawLayoutCabinet2K(canvas)
                }
                3 -> {
                    drawLayoutCabinet4K(canvas)
                }

                5 -> {
                    drawLayoutCabinet4KPillar(canvas)
                }

                4 -> {
                    drawLayoutCabinet8K(canvas)
                }

                6 -> {
                    drawLayoutCabinetAllInOne(canvas)
                }
                7 -> {
                    drawLayoutCabinetLCDVW(canvas)
                }
            }
        }
    }

    /**
     * modelType 1 has no branch here, so maxNumberOfGroups keeps whatever value it had before. The
     * 2K path it leads to does not read this value.
     */
    private fun setMaxNumberOfGroups() {
        when (modelType) {
            2, 7 -> maxNumberOfGroups =
                maxGr2K
            3 -> maxNumberOfGroups = maxGr4K
            4 -> maxNumberOfGroups = maxGr8K
            5 -> maxNumberOfGroups = maxGr4KPillar
            // For modelType 6 the count comes from the sbox's own group list, not from
            // listCabinetGroup.
            6 -> maxNumberOfGroups = sbox.cabinetGroups.size
        }
    }

    /**
     * Lays out up to eight frames in a 4 × 2 grid and fills each one with the pair of groups that
     * belongs to it. IWB cabinets get alternating wide and narrow frames, and MLed IWB cabinets
     * are sent to a uniform grid.
     */
    private fun drawLayoutCabinet8K(canvas: Canvas) {
        Log.i(TAG, "drawLayoutCabinet8K: Entry")
        // Sets the resolution before the empty checks, so resolutionWidth/resolutionHeight are
        // updated even when nothing is drawn.
        init8kLayout()
        // An empty group list, or an empty first group, draws no frames at all.
        if (listCabinetGroup.isEmpty()) return
        if (listCabinetGroup[0].listCabinet.isEmpty()) return
        // Both checks must hold for the uniform grid. checkCabinetIWB looks at sbox.cabinetGroups,
        // while checkMledCabinetResolution looks at listCabinetGroup.
        val isCabinetMLedIWB: Boolean = checkCabinetIWB()
        val isMledCabinetResolution: Boolean = checkMledCabinetResolution()
        if (isCabinetMLedIWB && isMledCabinetResolution) {
            drawLayoutCabinetMLed8k(canvas)
            return
        }
        // Four columns share the width after padding and three gaps. For example, a 1000 px view
        // gives (1000 − 4 − 18) / 4 = 244.5.
        val grWidth = (width - defaultPadding - layoutSpacing * 3) / 4
        // Splits the column width for IWB frames: wide frames are 4/3 of a column and narrow ones
        // 2/3. With grWidth 244.5 that gives 326 and 163, so one wide and one narrow frame fill
        // two columns.
        val layoutWidth = grWidth / 3
        val layoutHeight2 = layoutWidth * 2
        val grWidth2 = layoutWidth * 4

        // Two rows share the height after padding and one gap. For example, a 500 px view gives
        // (500 − 4 − 6) / 2 = 245.
        val grHeight = (height - defaultPadding - layoutSpacing) / 2
        val isSpecialCase: Boolean
        // REVERSED_N_ORDER changes where indexes 1, 2, 5 and 6 land. The normal order fills each
        // two-column block row by row; this order fills it column by column.
        if (sbox.igOrderType == IGOrderType.REVERSED_N_ORDER) {
            isSpecialCase = true
        } else {
            isSpecialCase = false
        }
        startPointF = defaultPadding / 2
        val numberOfGroups = maxNumberOfGroups
        // For IWB cabinets the frames alternate between a wide one and a narrow (1280 px) one
        var directionGrWidth = grWidth
        var isNarrowGroup = false
        var groupX = startPointF
        var groupY = startPointF
        // Only the frame position changes per index. Index 0 starts at (2, 2), and indexes 4–7
        // repeat the pattern of 0–3 shifted right by two columns.
        for (grIndex in 0 until numberOfGroups) {
            if (rotation != 1) {
                when (grIndex) {
                    0 -> {
                        if (isCabinetMLedIWB) {
                            directionGrWidth = grWidth2
                            isNarrowGroup = false
                        }
                        groupX = startPointF
                        groupY = groupX
                    }

                    1 -> {
                        if (isCabinetMLedIWB) {
                            // The narrow frame follows the wide one directly. With the numbers
                            // above, 326 + 6 gives x = 332.
                            groupX = directionGrWidth + layoutSpacing
                            groupY = startPointF
                            directionGrWidth = layoutHeight2
                            isNarrowGroup = true
                        } else if (isSpecialCase) {
                            groupX = startPointF
                            groupY = layoutSpacing + grHeight
                        } else {
                            groupX = layoutSpacing + grWidth
                            groupY = startPointF
                        }
                    }

                    2 -> {
                        if (isCabinetMLedIWB) {
                            groupX = startPointF
                            groupY = grHeight + layoutSpacing
                            directionGrWidth = grWidth2
                            isNarrowGroup = false
                        } else if (isSpecialCase) {
                            groupX = layoutSpacing + grWidth
                            groupY = startPointF
                        } else {
                            groupX = startPointF
                            groupY = layoutSpacing + grHeight
                        }
                    }

                    3 -> {
                        // directionGrWidth still holds the width set at index 2, so for IWB this
                        // frame also lands at x = 332 after the wide one. For other cabinets it is
                        // grWidth + layoutSpacing.
                        groupX = directionGrWidth + layoutSpacing
                        groupY = grHeight + layoutSpacing

                        if (isCabinetMLedIWB) {
                            directionGrWidth = layoutHeight2
                            isNarrowGroup = true
                        }
                    }

                    4 -> {
                        if (isCabinetMLedIWB) {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = startPointF
                            directionGrWidth = grWidth2
                            isNarrowGroup = false
                        } else {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        }

                    }

                    5 -> {
                        if (isCabinetMLedIWB) {
                            // Two full columns plus one wide frame. For example, 2 × 250.5 + 326 +
                            // 6 = 833, and with width 163 the frame ends at 996, inside the 1000
                            // px view.
                            groupX = (grWidth + layoutSpacing) * 2 + directionGrWidth + layoutSpacing
                            groupY = startPointF
                            directionGrWidth = layoutHeight2
                            isNarrowGroup = true
                        } else if (isSpecialCase) {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = grHeight + layoutSpacing
                        } else {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        }
                    }

                    6 -> {
                        if (isCabinetMLedIWB) {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = grHeight + layoutSpacing
                            directionGrWidth = grWidth2
                            isNarrowGroup = false
                        } else if (isSpecialCase) {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        } else {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = grHeight + layoutSpacing
                        }
                    }

                    7 -> {
                        if (isCabinetMLedIWB) {
                            groupX = (grWidth + layoutSpacing) * 2 + directionGrWidth + layoutSpacing
                            groupY = grHeight + layoutSpacing
                            directionGrWidth = layoutHeight2
                            isNarrowGroup = true
                        } else {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = grHeight + layoutSpacing
                        }
                    }
                }
            } else {
                // With rotation 1 the frames follow their own order: 0 at the second column's top,
                // and 4 at the fourth column's top. The IWB widths are never switched in this
                // branch, so every frame keeps grWidth.
                when (grIndex) {
                    0 -> {
                        groupX = grWidth + layoutSpacing
                        groupY = startPointF
                    }

                    1 -> {
                        if (isSpecialCase) {
                            groupX = startPointF
                            groupY = startPointF
                        } else {
                            groupX = grWidth + layoutSpacing
                            groupY = grHeight + layoutSpacing
                        }
                    }

                    2 -> {
                        if (isSpecialCase) {
                            groupX = grWidth + layoutSpacing
                            groupY = grHeight + layoutSpacing
                        } else {
                            groupX = startPointF
                            groupY = startPointF
                        }
                    }

                    3 -> {
                        groupX = startPointF
                        groupY = grHeight + layoutSpacing
                    }

                    4 -> {
                        groupX = 3 * (grWidth + layoutSpacing)
                        groupY = startPointF
                    }

                    5 -> {
                        if (isSpecialCase) {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        } else {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = grHeight + layoutSpacing
                        }
                    }

                    6 -> {
                        if (isSpecialCase) {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = grHeight + layoutSpacing
                        } else {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        }
                    }

                    7 -> {
                        groupX = 2 * (grWidth + layoutSpacing)
                        groupY = grHeight + layoutSpacing
                    }
                }
            }

            // Recomputed for every frame from the current view width, because groupFramePaint is
            // shared with the other paths.
            val strokeWidth: Float = width / borderRateToGrWidth
            groupFramePaint.strokeWidth = strokeWidth

            val rect = RectF(
                groupX,
                groupY,
                groupX + directionGrWidth,
                groupY + grHeight
            )
            canvas?.drawRoundRect(
                rect,
                RADIUS_VALUE_GROUP_FRAME_XY,
                RADIUS_VALUE_GROUP_FRAME_XY,
                groupFramePaint
            )
            // Must run before drawAllGroups8K, because drawLayoutCabinet divides by
            // resolutionWidth. This makes narrow frames scale against 1280 and wide ones against
            // 2560.
            if (isCabinetMLedIWB) {
                resolutionWidth =
                    if (isNarrowGroup) RESOLUTION_8K_IWB_1280.first else RESOLUTION_8K_IWB.first
            }
            // Called once per frame. drawAllGroups8K walks all groups and draws only the pair that
            // belongs to this grIndex.
            drawAllGroups8K(
                layoutSpacing,
                canvas,
                groupX,
                groupY,
                directionGrWidth,
                grHeight,
                grIndex
            )
        }
        Log.i(TAG, "drawLayoutCabinet8K: End")
    }

    /**
     * Uniform grid for MLed IWB cabinets: every frame is grWidth × grHeight. The resolution left
     * by init8kLayout applies to all frames, because this path does not change resolutionWidth per
     * frame.
     */
    private fun drawLayoutCabinetMLed8k(canvas: Canvas) {
        val grWidth = (width - defaultPadding - layoutSpacing * 3) / 4
        val grHeight = (height - defaultPadding - layoutSpacing) / 2
        val isSpecialCase = if (sbox.igOrderType == IGOrderType.REVERSED_N_ORDER) true else false
        startPointF = defaultPadding / 2
        val numberOfGroups = maxNumberOfGroups
        var groupX = startPointF
        var groupY = startPointF
        val groupWidth: Float = grWidth
        val groupHeight: Float = grHeight
        // Frame positions match the non-IWB placement in drawLayoutCabinet8K for both rotations,
        // including the REVERSED_N_ORDER swaps.
        for (grIndex in 0 until numberOfGroups) {
            if (rotation != 1) {
                when (grIndex) {
                    0 -> {
                        groupX = startPointF
                        groupY = groupX
                    }

                    1 -> {
                        if (isSpecialCase) {
                            groupX = startPointF
                            groupY = layoutSpacing + grHeight
                        } else {
                            groupX = layoutSpacing + grWidth
                            groupY = startPointF
                        }

                    }

                    2 -> {
                        if (isSpecialCase) {
                            groupX = layoutSpacing + grWidth
                            groupY = startPointF
                        } else {
                            groupX = startPointF
                            groupY = layoutSpacing + grHeight
                        }
                    }

                    3 -> {
                        groupX = grWidth + layoutSpacing
                        groupY = grHeight + layoutSpacing
                    }

                    4 -> {
                        groupX = 2 * (grWidth + layoutSpacing)
                        groupY = startPointF
                    }

                    5 -> {
                        if (isSpecialCase) {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = grHeight + layoutSpacing
                        } else {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        }

                    }

                    6 -> {
                        if (isSpecialCase) {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        } else {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = grHeight + layoutSpacing
                        }
                    }

                    7 -> {
                        groupX = 3 * (grWidth + layoutSpacing)
                        groupY = grHeight + layoutSpacing
                    }
                }
            } else {
                when (grIndex) {
                    0 -> {
                        groupX = grWidth + layoutSpacing
                        groupY = startPointF
                    }
                    1 -> {
                        if (isSpecialCase) {
                            groupX = startPointF
                            groupY = startPointF
                        } else {
                            groupX = grWidth + layoutSpacing
                            groupY = grHeight + layoutSpacing
                        }
                    }
                    2 -> {
                        if (isSpecialCase) {
                            groupX = grWidth + layoutSpacing
                            groupY = grHeight + layoutSpacing
                        } else {
                            groupX = startPointF
                            groupY = startPointF
                        }
                    }
                    3 -> {
                        groupX = startPointF
                        groupY = grHeight + layoutSpacing
                    }
                    4 -> {
                        groupX = 3 * (grWidth + layoutSpacing)
                        groupY = startPointF
                    }
                    5 -> {
                        if (isSpecialCase) {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        } else {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = grHeight + layoutSpacing
                        }

                    }
                    6 -> {
                        if (isSpecialCase) {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = grHeight + layoutSpacing
                        } else {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        }
                    }
                    7 -> {
                        groupX = 2 * (grWidth + layoutSpacing)
                        groupY = grHeight + layoutSpacing
                    }
                }
            }


            val strokeWidth: Float = width / borderRateToGrWidth
            groupFramePaint.strokeWidth = strokeWidth

            val rect = RectF(
                groupX,
                groupY,
                groupX + groupWidth,
                groupY + groupHeight
            )
            canvas.drawRoundRect(
                rect,
                RADIUS_VALUE_GROUP_FRAME_XY,
                RADIUS_VALUE_GROUP_FRAME_XY,
                groupFramePaint
            )
            drawAllGroups8K(
                layoutSpacing,
                canvas,
                groupX,
                groupY,
                groupWidth,
                groupHeight,
                grIndex
            )
        }
    }

    /**
     * Same 4 × 2 frame grid as the 8K path, but all frames are drawn first. The groups are then
     * drawn in one pass that places each pair by its own index.
     */
    private fun drawLayoutCabinet4KPillar(canvas: Canvas) {
        Log.i(TAG, "drawLayoutCabinet4KPillar: Entry")
        // Uses the 8K resolution, which becomes one of the IWB pairs when the sbox holds IWB
        // cabinets without resolution 81.
        init8kLayout()
        if (listCabinetGroup.isEmpty()) return
        if (listCabinetGroup[0].listCabinet.isEmpty()) return
        val grWidth = (width - defaultPadding - layoutSpacing * 3) / 4
        val grHeight = (height - defaultPadding - layoutSpacing) / 2

        val isSpecialCase = if (sbox.igOrderType == IGOrderType.REVERSED_N_ORDER) true else false

        startPointF = defaultPadding / 2
        val numberOfGroups = maxNumberOfGroups
        var groupX = startPointF
        var groupY = startPointF
        // Positions here must match those in drawAllGroups4KPillar, because frames and groups are
        // placed by separate code and nothing ties them together.
        for (grIndex in 0 until numberOfGroups) {
            if (rotation == 1) {
                when (grIndex) {
                    0 -> {
                        groupX = layoutSpacing + grWidth
                        groupY = startPointF
                    }
                    1 -> {
                        if (isSpecialCase) {
                            groupX = startPointF
                            groupY = groupX
                        } else {
                            groupX = grWidth + layoutSpacing
                            groupY = layoutSpacing + grHeight
                        }
                    }
                    2 -> {
                        if (isSpecialCase) {
                            groupX = grWidth + layoutSpacing
                            groupY = layoutSpacing + grHeight
                        } else {
                            groupX = startPointF
                            groupY = groupX
                        }
                    }
                    3 -> {
                        groupX = startPointF
                        groupY = layoutSpacing + grHeight
                    }
                    4 -> {
                        groupX = 3 * (grWidth + layoutSpacing)
                        groupY = startPointF
                    }
                    5 -> {
                        if (isSpecialCase) {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        } else {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = layoutSpacing + grHeight
                        }
                    }
                    6 -> {
                        if (isSpecialCase) {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = layoutSpacing + grHeight
                        } else {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        }
                    }
                    7 -> {
                        groupX = 2 * (grWidth + layoutSpacing)
                        groupY = layoutSpacing + grHeight
                    }
                }
            } else {
                when (grIndex) {
                    0 -> {
                        groupX = startPointF
                        groupY = groupX
                    }
                    1 -> {
                        if (isSpecialCase) {
                            groupX = startPointF
                            groupY = layoutSpacing + grHeight
                        } else {
                            groupX = layoutSpacing + grWidth
                            groupY = startPointF
                        }
                    }
                    2 -> {
                        if (isSpecialCase) {
                            groupX = layoutSpacing + grWidth
                            groupY = startPointF
                        } else {
                            groupX = startPointF
                            groupY = layoutSpacing + grHeight
                        }
                    }
                    3 -> {
                        groupX = grWidth + layoutSpacing
                        groupY = layoutSpacing + grHeight
                    }
                    4 -> {
                        groupX = 2 * (grWidth + layoutSpacing)
                        groupY = startPointF
                    }
                    5 -> {
                        if (isSpecialCase) {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = layoutSpacing + grHeight
                        } else {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        }
                    }
                    6 -> {
                        if (isSpecialCase) {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        } else {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = layoutSpacing + grHeight
                        }
                    }
                    7 -> {
                        groupX = 3 * (grWidth + layoutSpacing)
                        groupY = layoutSpacing + grHeight
                    }
                }
            }

            val strokeWidth: Float = width / borderRateToGrWidth
            groupFramePaint.strokeWidth = strokeWidth
            val rect = RectF(
                groupX,
                groupY,
                groupX + grWidth,
                groupY + grHeight
            )
            canvas?.drawRoundRect(
                rect,
                RADIUS_VALUE_GROUP_FRAME_XY,
                RADIUS_VALUE_GROUP_FRAME_XY,
                groupFramePaint
            )
        }
        // Runs once after all frames exist and positions groups from group.index rather than from
        // the loop index.
        drawAllGroups4KPillar(layoutSpacing, canvas, grWidth, grHeight)
        Log.i(TAG, "drawLayoutCabinet4KPillar: Endty")
    }

    /**
     * A 2 × 2 grid of frames. Each group gets its own frame, and tap handling for modelType 3
     * works at group level.
     */
    private fun drawLayoutCabinet4K(canvas: Canvas) {
        Log.d(TAG, "drawLayoutCabinet4K: Entry")
        // The 8K resolution applies only when ig IP is enabled and igResolution is exactly
        // "1920x2160"; every other case uses FHD.
        if (sbox.enableIgIp) {
            if (sbox.igResolution != "") {
                if (sbox.igResolution == "1920x2160") {
                    init8kLayout()
                } else {
                    initFHDLayout()
                }
            } else {
                initFHDLayout()
            }
        } else {
            initFHDLayout()
        }
        if (listCabinetGroup.isEmpty()) return
        if (listCabinetGroup[0].listCabinet.isEmpty()) return
        Log.d(TAG, "drawLayoutCabinet4K --> listCabinetGroup = $listCabinetGroup")
        Log.d(TAG, "drawLayoutCabinet4K --> size = ${listCabinetGroup.size}")

        // Two columns share the width after padding and one gap. For example, a 1000 px view gives
        // (1000 − 4 − 6) / 2 = 495, and the second column starts at 501.
        val grWidth = (width - defaultPadding - layoutSpacing) / 2
        val grHeight = (height - defaultPadding - layoutSpacing) / 2

        // Any non-empty igResolution with ig IP enabled switches the 2 × 2 order from column-first
        // to row-first, for frames and for groups in drawAllGroups4k.
        val isMultiResolution =
            if (sbox.enableIgIp) {
                (sbox.igResolution != "")
            } else false
        startPointF = defaultPadding / 2

        var groupX = startPointF
        var groupY = startPointF
        val maxSize = maxNumberOfGroups


        for (grIndex in 0 until maxSize) {
            if (rotation == 1) {
                when (grIndex) {
                    0 -> {
                        groupX = layoutSpacing + grWidth
                        groupY = startPointF
                    }
                    1 -> {
                        if (isMultiResolution) {
                            groupX = grWidth
                            groupY = grHeight
                        } else {
                            groupX = startPointF
                            groupY = startPointF
                        }

                    }
                    2 -> {
                        if (isMultiResolution) {
                            groupX = startPointF
                            groupY = startPointF
                        } else {
                            groupX = layoutSpacing + grWidth
                            groupY = grHeight + layoutSpacing
                        }
                    }
                    3 -> {
                        groupX = startPointF
                        groupY = grHeight + layoutSpacing
                    }
                }
            } else {
                when (grIndex) {
                    0 -> {
                        groupX = startPointF
                        groupY = groupX
                    }
                    1 -> {
                        if (isMultiResolution) {
                            groupX = grWidth + layoutSpacing
                            groupY = startPointF
                        } else {
                            groupX = startPointF
                            groupY = grHeight + layoutSpacing
                        }
                    }
                    2 -> {
                        if (isMultiResolution) {
                            groupX = startPointF
                            groupY = grHeight + layoutSpacing
                        } else {
                            groupX = grWidth + layoutSpacing
                            groupY = startPointF
                        }
                    }
                    3 -> {
                        groupX = grWidth + layoutSpacing
                        groupY = grHeight + layoutSpacing
                    }
                }
            }


            val strokeWidth: Float = width / borderRateToGrWidth
            groupFramePaint.strokeWidth = strokeWidth
            val rect = RectF(
                groupX,
                groupY,
                groupX + grWidth,
                groupY + grHeight
            )
            canvas?.drawRoundRect(
                rect,
                RADIUS_VALUE_GROUP_FRAME_XY,
                RADIUS_VALUE_GROUP_FRAME_XY,
                groupFramePaint
            )
        }
        // Groups are drawn after all frames, with positions computed again in drawAllGroups4k from
        // each group's index.
        drawAllGroups4k(layoutSpacing, canvas, grWidth, grHeight)
    }

    /**
     * A single row of full-height frames ordered right to left. The resolution and column count
     * both depend on sbox.info.modelName.
     */
    private fun drawLayoutCabinetAllInOne(canvas: Canvas) {
        Log.d(TAG, "drawLayoutCabinet4K: Entry")
        // Sets the per-model resolution first, because drawLayoutCabinet divides every cabinet
        // size by it.
        initAllInOneLayout(sbox.info.modelName)
        if (listCabinetGroup.isEmpty()) return
        if (listCabinetGroup[0].listCabinet.isEmpty()) return
        Log.d(TAG, "drawLayoutCabinetAllInOne --> listCabinetGroup = $listCabinetGroup")
        Log.d(TAG, "drawLayoutCabinetAllInOne --> size = ${listCabinetGroup.size}")
        val groupWidth: Float
        startPointF = defaultPadding / 2
        val groupHeight = height - defaultPadding
        // Four columns for the four names listed here and three for any other name. For example,
        // with a 1000 px view that gives (1000 − 4 − 18) / 4 = 244.5 or (1000 − 4 − 12) / 3 = 328.
        when (sbox.info.modelName) {
            "IA130B-H" -> {
                groupWidth = (width - defaultPadding - layoutSpacing * 3) / 4
            }
            "IA146B-H" -> {
                groupWidth = (width - defaultPadding - layoutSpacing * 3) / 4
            }
            "IA146B-U" -> {
                groupWidth = (width - defaultPadding - layoutSpacing * 3) / 4
            }
            "MM136FA" -> {
                groupWidth = (width - defaultPadding - layoutSpacing * 3) / 4
            }
            else -> {
                groupWidth = (width - defaultPadding - layoutSpacing * 2) / 3
            }
        }

        drawAllGroupsAllInOne(canvas, groupWidth, groupHeight)
    }


    /**
     * Must use the same name split as drawLayoutCabinetAllInOne, so the column count matches the
     * frame width it received.
     */
    private fun drawAllGroupsAllInOne(
        canvas: Canvas,
        grWidth: Float,
        grHeight: Float
    ) {
        when (sbox.info.modelName) {
            "IA130B-H" -> {
                drawAllGroupA146BHModel(canvas, grWidth, grHeight)
            }
            "IA146B-H" -> {
                drawAllGroupA146BHModel(canvas, grWidth, grHeight)
            }
            "IA146B-U" -> {
                drawAllGroupA146BUModel(canvas, grWidth, grHeight)
            }
            "MM136FA" -> {
                drawAllGroupA146BHModel(canvas, grWidth, grHeight)
            }
            else -> {
                drawAllGroupA110BHModel(canvas, grWidth, grHeight)
            }
        }
    }


    /**
     * Three columns filled right to left: index 0 at x = 2 × (grWidth + 6), for example 668 for a
     * 328 px frame, and index 2 at the left edge.
     */
    private fun drawAllGroupA110BHModel(
        canvas: Canvas,
        grWidth: Float,
        grHeight: Float
    ) {
        var groupX = startPointF
        var groupY = startPointF
        // An index outside 0–2 matches no branch, so that group reuses the previous group's
        // position, or the start point if it comes first.
        listCabinetGroup.forEach { group ->
            when (group.index) {
                0 -> {
                    groupX = 2 * (grWidth + layoutSpacing)
                    groupY = startPointF
                }
                1 -> {
                    groupX = (grWidth + layoutSpacing)
                    groupY = startPointF
                }
                2 -> {
                    groupX = startPointF
                    groupY = startPointF
                }
            }
            // Frame border width follows the view width, as in the other paths.
            val strokeWidth: Float = width / borderRateToGrWidth
            groupFramePaint.strokeWidth = strokeWidth
            val rect = RectF(
                groupX,
                groupY,
                groupX + grWidth,
                groupY + grHeight
            )
            canvas?.drawRoundRect(
                rect,
                RADIUS_VALUE_GROUP_FRAME_XY,
                RADIUS_VALUE_GROUP_FRAME_XY,
                groupFramePaint
            )
            // Moves the origin inside the frame. The shrunk size below keeps cabinets 16 px from
            // every edge.
            groupX += grFramePadding
            groupY += grFramePadding

            val grWidthNew = grWidth - grFramePadding * 2
            val grHeightNew = grHeight - grFramePadding * 2


            // The hit rectangle starts at the inset corner but keeps the full frame size, so with
            // x = 2 and width 244.5 it spans 18 to 262.
            val cabinetDetailView =
                CabinetGroupDetailView(
                    group.ip,
                    group.index,
                    Rect(
                        groupX.toInt(),
                        groupY.toInt(),
                        (groupX + grWidth).toInt(),
                        (groupY + grHeight).toInt()
                    )
                )
            // Skips an entry equal to one already stored. onDraw clears the list every pass, so
            // this only matters within a single pass.
            if (!listCabinetGroupDetail.contains(cabinetDetailView)) {
                listCabinetGroupDetail.add(cabinetDetailView)
            }

            // Cabinets are scaled into the inset area and shifted by the inset origin.
            drawLayoutCabinet(group, grWidthNew, grHeightNew, canvas, groupX, groupY)
        }
    }

    /**
     * Four columns filled right to left: index 0 at x = 3 × (grWidth + 6), for example 751.5 for a
     * 244.5 px frame. Indexes outside 0–3 reuse the previous position.
     */
    private fun drawAllGroupA146BHModel(
        canvas: Canvas,
        grWidth: Float,
        grHeight: Float
    ) {
        var groupX = startPointF
        var groupY = startPointF
        listCabinetGroup.forEach { group ->
            when (group.index) {
                0 -> {
                    groupX = 3 * (grWidth + layoutSpacing)
                    groupY = startPointF
                }
                1 -> {
                    groupX = 2 * (grWidth + layoutSpacing)
                    groupY = startPointF
                }
                2 -> {
                    groupX = (grWidth + layoutSpacing)
                    groupY = startPointF
                }
                3 -> {
                    groupX = startPointF
                    groupY = startPointF
                }
            }
            val strokeWidth: Float = width / borderRateToGrWidth
            groupFramePaint.strokeWidth = strokeWidth
            val rect = RectF(
                groupX,
                groupY,
                groupX + grWidth,
                groupY + grHeight
            )
            canvas?.drawRoundRect(
                rect,
                RADIUS_VALUE_GROUP_FRAME_XY,
                RADIUS_VALUE_GROUP_FRAME_XY,
                groupFramePaint
            )


            groupX += grFramePadding
            groupY += grFramePadding

            val grWidthNew = grWidth - grFramePadding * 2
            val grHeightNew = grHeight - grFramePadding * 2


            val cabinetDetailView =
                CabinetGroupDetailView(
                    group.ip,
                    group.index,
                    Rect(
                        groupX.toInt(),
                        groupY.toInt(),
                        (groupX + grWidth).toInt(),
                        (groupY + grHeight).toInt()
                    )
                )
            if (!listCabinetGroupDetail.contains(cabinetDetailView)) {
                listCabinetGroupDetail.add(cabinetDetailView)
            }

            drawLayoutCabinet(group, grWidthNew, grHeightNew, canvas, groupX, groupY)
        }
    }

    /**
     * Placement is identical to the four-column method above. Only the resolution chosen in
     * initAllInOneLayout differs between the two models.
     */
    private fun drawAllGroupA146BUModel(
        canvas: Canvas,
        grWidth: Float,
        grHeight: Float
    ) {
        var groupX = startPointF
        var groupY = startPointF
        listCabinetGroup.forEach { group ->
            when (group.index) {
                0 -> {
                    groupX = 3 * (grWidth + layoutSpacing)
                    groupY = startPointF
                }
                1 -> {
                    groupX = 2 * (grWidth + layoutSpacing)
                    groupY = startPointF
                }
                2 -> {
                    groupX = (grWidth + layoutSpacing)
                    groupY = startPointF
                }
                3 -> {
                    groupX = startPointF
                    groupY = startPointF
                }
            }
            val strokeWidth: Float = width / borderRateToGrWidth
            groupFramePaint.strokeWidth = strokeWidth
            val rect = RectF(
                groupX,
                groupY,
                groupX + grWidth,
                groupY + grHeight
            )
            canvas?.drawRoundRect(
                rect,
                RADIUS_VALUE_GROUP_FRAME_XY,
                RADIUS_VALUE_GROUP_FRAME_XY,
                groupFramePaint
            )
            groupX += grFramePadding
            groupY += grFramePadding

            val grWidthNew = grWidth - grFramePadding * 2
            val grHeightNew = grHeight - grFramePadding * 2


            val cabinetDetailView =
                CabinetGroupDetailView(
                    group.ip,
                    group.index,
                    Rect(
                        groupX.toInt(),
                        groupY.toInt(),
                        (groupX + grWidth).toInt(),
                        (groupY + grHeight).toInt()
                    )
                )
            if (!listCabinetGroupDetail.contains(cabinetDetailView)) {
                listCabinetGroupDetail.add(cabinetDetailView)
            }

            drawLayoutCabinet(group, grWidthNew, grHeightNew, canvas, groupX, groupY)
        }
    }


    /**
     * Draws no frames. It recomputes the same 2 × 2 positions used by drawLayoutCabinet4K, so the
     * two must change together to keep cabinets inside their frames.
     */
    private fun drawAllGroups4k(
        layoutSpacing: Float,
        canvas: Canvas?,
        grWidth: Float,
        grHeight: Float
    ) {
        // Recomputed from the sbox with the same rule as in drawLayoutCabinet4K, so both choose
        // the same order.
        val isMultiResolution: Boolean =
            if (sbox.enableIgIp) {
                (sbox.igResolution != "")
            } else false
        var groupX = startPointF
        var groupY = startPointF
        listCabinetGroup.forEach { group ->
            if (rotation == 1) {
                when (group.index) {
                    0 -> {
                        groupX = grWidth + layoutSpacing
                        groupY = startPointF
                    }
                    1 -> {
                        if (isMultiResolution) {
                            groupX = grWidth + layoutSpacing
                            groupY = grHeight + layoutSpacing
                        } else {
                            groupX = startPointF
                            groupY = startPointF
                        }
                    }
                    2 -> {
                        if (isMultiResolution) {
                            groupX = startPointF
                            groupY = startPointF
                        } else {
                            groupX = grWidth + layoutSpacing
                            groupY = grHeight + layoutSpacing
                        }
                    }
                    3 -> {
                        groupX = startPointF
                        groupY = grHeight + layoutSpacing
                    }
                }
            } else {
                when (group.index) {
                    0 -> {
                        groupX = startPointF
                        groupY = startPointF
                    }
                    1 -> {
                        if (isMultiResolution) {
                            groupX = grWidth + layoutSpacing
                            groupY = startPointF
                        } else {
                            groupX = startPointF
                            groupY = grHeight + layoutSpacing
                        }
                    }
                    2 -> {
                        if (isMultiResolution) {
                            groupX = startPointF
                            groupY = grHeight + layoutSpacing
                        } else {
                            groupX = grWidth + layoutSpacing
                            groupY = startPointF
                        }
                    }
                    3 -> {
                        groupX = grWidth + layoutSpacing
                        groupY = grHeight + layoutSpacing
                    }
                }
            }

            // Applies the frame inset before the hit rectangle and cabinets are placed.
            groupX += grFramePadding
            groupY += grFramePadding

            val grWidthNew = grWidth - grFramePadding * 2
            val grHeightNew = grHeight - grFramePadding * 2


            val cabinetDetailView =
                CabinetGroupDetailView(
                    group.ip,
                    group.index,
                    Rect(
                        groupX.toInt(),
                        groupY.toInt(),
                        (groupX + grWidth).toInt(),
                        (groupY + grHeight).toInt()
                    )
                )
            if (!listCabinetGroupDetail.contains(cabinetDetailView)) {
                listCabinetGroupDetail.add(cabinetDetailView)
            }

            drawLayoutCabinet(group, grWidthNew, grHeightNew, canvas, groupX, groupY)
        }
    }

    /**
     * Draws the groups belonging to one frame. x and y are that frame's origin, and grWidth is the
     * frame's own width, which may be wide or narrow for IWB.
     */
    private fun drawAllGroups8K(
        layoutSpacing: Float,
        canvas: Canvas?,
        x: Float,
        y: Float,
        grWidth: Float,
        grHeight: Float,
        grIndex: Int
    ) {
        val isSpecialCase: Boolean
        if (sbox.igOrderType == IGOrderType.REVERSED_N_ORDER) {
            isSpecialCase = true
        } else {
            isSpecialCase = false
        }
        // Starts from the frame origin passed in. With rotation 1 the loop below overwrites it
        // from the group's index.
        var groupX = x
        var groupY = y
        listCabinetGroup.forEach { group ->
            var isDrawing = false
            // Each frame shows the two cabinet groups whose index divided by 2 equals the frame
            // index, in either rotation.
            if (rotation != 1) {
                // Only indexes 0–15 can be drawn here. Any other index leaves isDrawing false in
                // this rotation.
                when (group.index) {
                    0, 1 -> {
                        isDrawing = if (grIndex == 0) {
                            true
                        } else {
                            false
                        }
                    }
                    2, 3 -> {
                        isDrawing = if (grIndex == 1) {
                            true
                        } else {
                            false
                        }
                    }
                    4, 5 -> {
                        isDrawing = if (grIndex == 2) {
                            true
                        } else {
                            false
                        }
                    }
                    6, 7 -> {
                        isDrawing = if (grIndex == 3) {
                            true
                        } else {
                            false
                        }
                    }
                    8, 9 -> {
                        isDrawing = if (grIndex == 4) {
                            true
                        } else {
                            false
                        }
                    }
                    10, 11 -> {
                        isDrawing = if (grIndex == 5) {
                            true
                        } else {
                            false
                        }
                    }
                    12, 13 -> {
                        isDrawing = if (grIndex == 6) {
                            true
                        } else {
                            false
                        }
                    }
                    14, 15 -> {
                        isDrawing = if (grIndex == 7) {
                            true
                        } else {
                            false
                        }
                    }

                }
            } else {
                // The position is recomputed from group.index using the frame width passed in,
                // following the rotation 1 order of drawLayoutCabinet8K.
                isDrawing = group.index / 2 == grIndex
                when (group.index) {
                    0, 1 -> {
                        groupX = grWidth + layoutSpacing
                        groupY = startPointF
                    }
                    2, 3 -> {
                        if (isSpecialCase) {
                            groupX = startPointF
                            groupY = startPointF
                        } else {
                            groupX = grWidth + layoutSpacing
                            groupY = grHeight + layoutSpacing
                        }
                    }
                    4, 5 -> {
                        if (isSpecialCase) {
                            groupX = grWidth + layoutSpacing
                            groupY = grHeight + layoutSpacing
                        } else {
                            groupX = startPointF
                            groupY = startPointF
                        }
                    }
                    6, 7 -> {
                        groupX = startPointF
                        groupY = grHeight + layoutSpacing
                    }
                    8, 9 -> {
                        groupX = 3 * (grWidth + layoutSpacing)
                        groupY = startPointF
                    }
                    10, 11 -> {
                        if (isSpecialCase) {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        } else {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = grHeight + layoutSpacing
                        }
                    }
                    12, 13 -> {
                        if (isSpecialCase) {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = grHeight + layoutSpacing
                        } else {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        }
                    }
                    14, 15 -> {
                        groupX = 2 * (grWidth + layoutSpacing)
                        groupY = grHeight + layoutSpacing
                    }

                }
            }

            // Both groups of a pair get the same origin and inner size, so their cabinets separate
            // only through their own horPosition/verPosition.
            if (isDrawing) {

                groupX += grFramePadding
                groupY += grFramePadding

                val grWidthNew = grWidth - grFramePadding * 2
                val grHeightNew = grHeight - grFramePadding * 2


                val cabinetDetailView =
                    CabinetGroupDetailView(
                        group.ip,
                        group.index,
                        Rect(
                            groupX.toInt(),
                            groupY.toInt(),
                            (groupX + grWidth).toInt(),
                            (groupY + grHeight).toInt()
                        )
                    )
                if (!listCabinetGroupDetail.contains(cabinetDetailView)) {
                    listCabinetGroupDetail.add(cabinetDetailView)
                }

                drawLayoutCabinet(group, grWidthNew, grHeightNew, canvas, groupX, groupY)
            }
        }
    }

    /**
     * Places every group of the 4K pillar layout. Pairs 2k and 2k+1 share the position of frame k,
     * computed as in drawLayoutCabinet4KPillar.
     */
    private fun drawAllGroups4KPillar(
        layoutSpacing: Float,
        canvas: Canvas?,
        grWidth: Float,
        grHeight: Float
    ) {
        val isSpecialCase: Boolean
        if (sbox.igOrderType == IGOrderType.REVERSED_N_ORDER) {
            isSpecialCase = true
        } else {
            isSpecialCase = false
        }
        var groupX = startPointF
        var groupY = startPointF
        // Unlike drawAllGroups8K, this has no frame filter: each group is placed and drawn exactly
        // once. An index above 15 reuses the previous position.
        listCabinetGroup.forEach { group ->
            if (rotation == 1) {
                when (group.index) {
                    0, 1 -> {
                        groupX = grWidth + layoutSpacing
                        groupY = startPointF
                    }
                    2, 3 -> {
                        if (isSpecialCase) {
                            groupX = startPointF
                            groupY = startPointF
                        } else {
                            groupX = grWidth + layoutSpacing
                            groupY = grHeight + layoutSpacing
                        }


                    }
                    4, 5 -> {
                        if (isSpecialCase) {
                            groupX = grWidth + layoutSpacing
                            groupY = grHeight + layoutSpacing
                        } else {
                            groupX = startPointF
                            groupY = startPointF
                        }

                    }
                    6, 7 -> {
                        groupX = startPointF
                        groupY = grHeight + layoutSpacing
                    }
                    8, 9 -> {
                        groupX = 3 * (grWidth + layoutSpacing)
                        groupY = startPointF
                    }
                    10, 11 -> {
                        if (isSpecialCase) {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        } else {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = grHeight + layoutSpacing
                        }

                    }
                    12, 13 -> {
                        if (isSpecialCase) {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = grHeight + layoutSpacing
                        } else {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        }

                    }
                    14, 15 -> {
                        groupX = 2 * (grWidth + layoutSpacing)
                        groupY = grHeight + layoutSpacing
                    }

                }
            } else {
                when (group.index) {
                    0, 1 -> {
                        groupX = startPointF
                        groupY = startPointF
                    }
                    2, 3 -> {
                        if (isSpecialCase) {
                            groupX = startPointF
                            groupY = grHeight + layoutSpacing
                        } else {
                            groupX = grWidth + layoutSpacing
                            groupY = startPointF
                        }
                    }
                    4, 5 -> {
                        if (isSpecialCase) {
                            groupX = grWidth + layoutSpacing
                            groupY = startPointF
                        } else {
                            groupX = startPointF
                            groupY = grHeight + layoutSpacing
                        }
                    }
                    6, 7 -> {
                        groupX = grWidth + layoutSpacing
                        groupY = grHeight + layoutSpacing
                    }
                    8, 9 -> {
                        groupX = 2 * (grWidth + layoutSpacing)
                        groupY = startPointF
                    }
                    10, 11 -> {
                        if (isSpecialCase) {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = grHeight + layoutSpacing
                        } else {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        }

                    }
                    12, 13 -> {
                        if (isSpecialCase) {
                            groupX = 3 * (grWidth + layoutSpacing)
                            groupY = startPointF
                        } else {
                            groupX = 2 * (grWidth + layoutSpacing)
                            groupY = grHeight + layoutSpacing
                        }


                    }
                    14, 15 -> {
                        groupX = 3 * (grWidth + layoutSpacing)
                        groupY = grHeight + layoutSpacing
                    }

                }
            }

            // The same inset and hit-rectangle rule as the other group helpers. The two groups of
            // a pair get identical rectangles.
            groupX += grFramePadding
            groupY += grFramePadding

            val grWidthNew = grWidth - grFramePadding * 2
            val grHeightNew = grHeight - grFramePadding * 2


            val cabinetDetailView =
                CabinetGroupDetailView(
                    group.ip,
                    group.index,
                    Rect(
                        groupX.toInt(),
                        groupY.toInt(),
                        (groupX + grWidth).toInt(),
                        (groupY + grHeight).toInt()
                    )
                )
            if (!listCabinetGroupDetail.contains(cabinetDetailView)) {
                listCabinetGroupDetail.add(cabinetDetailView)
            }

            drawLayoutCabinet(group, grWidthNew, grHeightNew, canvas, groupX, groupY)
        }
    }

    /**
     * Rounds to two decimals by formatting and reparsing; for example 1.23456 becomes "1.23" and
     * then 1.23. Locale.US keeps a dot as the separator, so toFloat can parse the string in any
     * device locale.
     */
    private fun formatValue(value: Float): Float =
        String.format(Locale.US, "%.2f", value).toFloat()

    /**
     * Draws a single group stretched over the whole view. That is either the group picked by
     * groupNumber, or the first group when groupNumber is null.
     */
    private fun drawLayoutCabinet2K(canvas: Canvas) {
        var isInitLayout1 = true
        // A non-empty ig resolution overrides the model check. Otherwise UHD is used for one
        // all-in-one name, FHD for other non-8K models, and the 8K resolution when isDetailOf8k is
        // set.
        if (sbox.enableIgIp && sbox.igResolution != "") {
            if (sbox.igResolution == "1920x2160") {
                init8kLayout()
            } else {
                initFHDLayout()
            }
        } else {
            if (!isDetailOf8k) {
                if (sbox.info.modelName == "IA146B-U")
                    initUHDLayout()
                else
                    initFHDLayout()
            } else
                init8kLayout()
        }
        Log.d(
            TAG,
            "drawLayoutCabinet2K: checking resolution $resolutionHeight -- $resolutionWidth"
        )

        if (listCabinetGroup.isEmpty()) return
        if (listCabinetGroup[0].listCabinet.isEmpty()) return
        val h = height.toFloat()
        val w = width.toFloat()
        // With groupNumber set, the first group is never drawn. If no group matches, nothing is
        // drawn at all.
        groupNumber?.let {
            val cabinetGroupItem: CabinetGroup? =
                listCabinetGroup.firstOrNull { grItem -> grItem.index - 1 == groupNumber }
            cabinetGroupItem?.let { groupItem ->
                var w2x: Int = 0
                // Centring applies to the listed all-in-one names, or to IWB cabinets when the
                // group is a narrow one. The && binds tighter than the || chain.
                if (sbox.info.modelName == "IA146B-U" || sbox.info.modelName == "IA146B-H" || sbox.info.modelName == "IA110B-H" || sbox.info.modelName == "IA130B-H" || "MM136FA" == sbox.info.modelName || checkCabinetIWB() && isSmallGroupIWB(
                        groupItem
                    )
                ) {
                    // Integer maths gives the first cabinet's width in view pixels. For example,
                    // 480 × 1000 / 1920 = 250, so w2x = 500 − 125 = 375.
                    val cabinetWidth =
                        (groupItem.listCabinet[0].cabinetInfo?.width?.times(width) ?: 0) / resolutionWidth
                    w2x = width / 2 - (cabinetWidth / 2)
                }

                drawLayoutCabinet(
                    groupItem,
                    w,
                    h,
                    canvas,
                    w2x.toFloat(),
                    0f
                )
            }
            // Stops the fallback below from also drawing group 0, whether or not a matching group
            // was found.
            isInitLayout1 = false
        }
        // The whole view is the group's area, with no frame, inset or group hit rectangle.
        if (isInitLayout1) {
            drawLayoutCabinet(listCabinetGroup[0], w, h, canvas)
        }

    }

    /**
     * Draws a row × column grid of plain rectangles, each labelled with a group id or device id.
     * It adds nothing to either hit list, and modelType 7 has no branch in onTouchEvent.
     */
    private fun drawLayoutCabinetLCDVW(canvas: Canvas) {
        initFHDLayout()
        // Both row and col must be positive. width / column is integer division, so a zero column
        // count throws an exception.
        val row = sbox.row
        val column = sbox.col
        // The gap between cells is 10% of one column's share of the view width.
        val margin = ((width / column) * 0.1)
        // Subtracts one margin per column or row. For example, with width 1000, 4 columns, height
        // 500 and 2 rows, the margin is 25 and both cell sizes are 225.
        var spaceWidth = ((width - (column * margin)) / column)
        var spaceHeight = ((height - (row * margin)) / row)
        // Rotation 1 with a tall grid narrows cells to 0.6 of their height. Rotation 2 with a wide
        // grid flattens them, e.g. 225 → 135.
        if (rotation == 1 && (row >= column)) {
            spaceWidth = 6 * spaceHeight / 10
        }
        if (rotation == 2 && (row < column))
            spaceHeight = 6 * spaceWidth / 10
        //格子满整个屏幕的大小
        val boxWidth = spaceWidth * column + margin * (column - 1)
        val boxHeight = spaceHeight * row + margin * (row - 1)
        //边界
        val offsetWidth = width - boxWidth
        val offsetHeight = height - boxHeight
        // Centres the grid: half the leftover space plus a quarter margin. With the numbers above,
        // padding = 12.5 + 6.25 = 18.75.
        val fixSpace = (margin / 4)
        val padding = offsetWidth / 2 + fixSpace
        val topSpace = offsetHeight / 2 + fixSpace
        var index = 0
        (1..row).forEach { y ->
            (1..column).forEach { x ->
                val cellRight = (x - 1) * (spaceWidth + margin) + spaceWidth
                val cellBottom = (y - 1) * (spaceHeight + margin) + spaceHeight
                val rectRight = cellRight + padding
                val rectBottom = cellBottom + topSpace
                // Top and left extend half a margin past the cell, e.g. 243.75 − 225 − 12.5 =
                // 6.25, so neighbouring rectangles sit closer than the raw margin.
                val rectTop = rectBottom - spaceHeight - (margin / 2)
                val rectLeft = rectRight - spaceWidth - (margin / 2)
                // For RJ45 each cell reads its own group's id; otherwise it reads one id list from
                // group 0. Either list needs at least row × column entries.
                val id = if (sbox.cableType == CableType.RJ45) {
                    sbox.cabinetGroups[index].id
                } else {
                    sbox.cabinetGroups[0].listVWDeviceIds[index]
                }
                drawRectWithText(
                    canvas,
                    rectLeft.toFloat(),
                    rectTop.toFloat(),
                    rectRight.toFloat(),
                    rectBottom.toFloat(),
                    id.toString()
                )
                index++
            }
        }
    }

    /**
     * Fills the rectangle with cabinetPaint and centres the label in white. A new Paint is made
     * for each call, so textPaint is left untouched.
     */
    private fun drawRectWithText(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        content: String
    ) {
        canvas.drawRect(
            left,
            top,
            right,
            bottom,
            cabinetPaint
        )
        val textPaint = Paint().apply {
            // Text size is a quarter of the shorter side; for example, a 225 × 135 cell gets
            // 33.75.
            textSize = if ((right - left) > (bottom - top)) {
                (bottom - top) / 4
            } else {
                (right - left) / 4
            }
            textAlign = Paint.Align.CENTER
            color = Color.WHITE
        }
        val xPosition = left + ((right - left) / 2)
        // Sets the baseline 60% of the way down the rectangle, e.g. bottom − 54 for a 135 px high
        // cell.
        val yPosition = (bottom - ((bottom - top) / 2.5)).toFloat()
        canvas.drawText(content, xPosition, yPosition, textPaint)
    }

    /**
     * UHD source size, used by the 2K path for one all-in-one model.
     */
    private fun initUHDLayout() {
        Log.d(TAG, "initUHDLayout: Entry")
        resolutionWidth = RESOLUTION_UHD.first
        resolutionHeight = RESOLUTION_UHD.second
    }

    /**
     * Default source size, used by the 2K, 4K and LCDVW paths and as the all-in-one fallback.
     */
    private fun initFHDLayout() {
        Log.d(TAG, "initFHDLayout: Entry")
        resolutionWidth = RESOLUTION_FHD.first
        resolutionHeight = RESOLUTION_FHD.second
    }


    /**
     * Maps a model name to its source resolution. Three of the names share one pair, and unknown
     * names fall back to FHD.
     */
    private fun initAllInOneLayout(modeName: String) {
        Log.d(TAG, "initAllInOneLayout: Entry")
        when (modeName) {
            "IA110B-H" -> {
                resolutionWidth = RESOLUTION_IA_110BH.first
                resolutionHeight = RESOLUTION_IA_110BH.second
            }
            "IA130B-H" -> {
                resolutionWidth = RESOLUTION_IA_146BH.first
                resolutionHeight = RESOLUTION_IA_146BH.second
            }
            "IA146B-H" -> {
                resolutionWidth = RESOLUTION_IA_146BH.first
                resolutionHeight = RESOLUTION_IA_146BH.second
            }
            "IA146B-U" -> {
                resolutionWidth = RESOLUTION_IA_146BU.first
                resolutionHeight = RESOLUTION_IA_146BU.second
            }
            "MM136FA" -> {
                resolutionWidth = RESOLUTION_IA_146BH.first
                resolutionHeight = RESOLUTION_IA_146BH.second
            }
            else -> {
                initFHDLayout()
            }
        }
    }

    /**
     * Chooses between the IWB resolutions and the 8K resolution. The result is what
     * drawLayoutCabinet divides cabinet sizes by.
     */
    private fun init8kLayout() {
        Log.d(TAG, "initFHDLayout: Entry")

        var cabinetResolution: Int? = null
        // Reads the first cabinet of the sbox's first group, not of listCabinetGroup. An empty
        // list or missing info leaves cabinetResolution null.
        if (sbox.cabinetGroups.isNotEmpty()) {
            if (sbox.cabinetGroups[0].listCabinet.isNotEmpty()) {
                cabinetResolution = sbox.cabinetGroups[0].listCabinet[0].cabinetInfo?.resolution
            }
        }

        val isIWB = checkCabinetIWB()
        // IWB cabinets use resolutionIWB unless that first cabinet reports resolution 81. A null
        // resolution also counts as "not 81".
        if (isIWB && (cabinetResolution == null || cabinetResolution != 81)) {
            Log.d(TAG, "init8kLayout for Cabinet IWB")
            resolutionWidth = resolutionIWB().first
            resolutionHeight = resolutionIWB().second
        } else {
            resolutionWidth = RESOLUTION_8K.first
            resolutionHeight = RESOLUTION_8K.second
        }
    }

    /**
     * Narrow (1280 wide) for four groupNumber values, which depend on igOrderType; every other
     * value, including null, gets 2560.
     */
    private fun resolutionIWB(): Pair<Int, Int> {
        if (sbox.igOrderType == IGOrderType.REVERSED_N_ORDER) {
            if (groupNumber == 3 || groupNumber == 5 || groupNumber == 11 || groupNumber == 13)
                return RESOLUTION_8K_IWB_1280
        } else {
            if (groupNumber == 1 || groupNumber == 5 || groupNumber == 9 || groupNumber == 13)
                return RESOLUTION_8K_IWB_1280
        }
        return RESOLUTION_8K_IWB
    }

    /**
     * True as soon as any group in sbox.cabinetGroups has deviceType 10. An empty list gives
     * false.
     */
    private fun checkCabinetIWB(): Boolean {
        sbox.cabinetGroups.forEach { grItem ->
            if (grItem.deviceType == 10) {
                return true
            }
        }
        return false
    }

    /**
     * True if the first cabinet of any group in listCabinetGroup reports resolution 81. Groups
     * without cabinets are skipped.
     */
    private fun checkMledCabinetResolution(): Boolean {
        listCabinetGroup.forEach { grItem ->
            val resolution = grItem.listCabinet.firstOrNull()?.cabinetInfo?.resolution
            if (resolution == 81)
                return true
        }
        return false
    }

    /**
     * Scales every cabinet of a group into a box of grWidth × grHeight at (xOfGroup, yOfGroup). It
     * uses resolutionWidth/resolutionHeight, so the init…Layout method must run first.
     */
    private fun drawLayoutCabinet(
        cabinetGroup: CabinetGroup,
        grWidth: Float,
        grHeight: Float,
        canvas: Canvas?,
        xOfGroup: Float = 0f,
        yOfGroup: Float = 0f
    ) {

        val listCabinet = cabinetGroup.listCabinet
        val ip = cabinetGroup.ip
        val id = cabinetGroup.id
        listCabinet.forEach { cabinet ->

            var newCabinet: Cabinet
            // Source pixels per view pixel along each axis, with the axes swapped for rotation 1.
            // For example, 1920 / 960 gives widthSpacing 2.
            val widthSpacing =
                (if (rotation == 1) resolutionHeight else resolutionWidth) / grWidth
            val heightSpacing =
                (if (rotation == 1) resolutionWidth else resolutionHeight) / grHeight
            // Cabinet size in view pixels. A 480 px wide cabinet at spacing 2 becomes 240. A null
            // cabinetInfo throws here.
            val itemWidth =
                (if (rotation == 1) cabinet.cabinetInfo?.height else cabinet.cabinetInfo?.width)!! / widthSpacing
            val itemHeight =
                (if (rotation == 1) cabinet.cabinetInfo?.width else cabinet.cabinetInfo?.height)!! / heightSpacing

            newCabinet = cabinet.copy()
            // Positions expressed in cabinet units and rounded to two decimals. The rotated branch
            // multiplies them back to build swapped coordinates.
            val horPosRatio = formatValue(newCabinet.horPosition.toFloat() / cabinet.cabinetInfo?.width!!)
            val verPosRatio = formatValue(newCabinet.verPosition.toFloat() / cabinet.cabinetInfo?.height!!)

            // Swaps the axes through the ratios. For example, with width 480, horPosition 500 →
            // ratio 1.04 → verPosition 499. An exact multiple such as 960 is kept unchanged.
            if (rotation == 1) {
                newCabinet.verPosition = (cabinet.cabinetInfo!!.width * horPosRatio).toInt()
                newCabinet.horPosition = (cabinet.cabinetInfo!!.height * verPosRatio).toInt()
                draw(
                    newCabinet,
                    widthSpacing,
                    itemWidth,
                    xOfGroup,
                    heightSpacing,
                    itemHeight,
                    yOfGroup,
                    canvas,
                    id,
                    ip
                )
            } else {
                draw(
                    cabinet,
                    widthSpacing,
                    itemWidth,
                    xOfGroup,
                    heightSpacing,
                    itemHeight,
                    yOfGroup,
                    canvas,
                    id,
                    ip
                )
            }
        }
    }

    /**
     * Draws one cabinet: fill, label, then one of three borders. It also records the cabinet's
     * view rectangle for hit-testing.
     */
    private fun draw(
        cabinet: Cabinet,
        widthSpacing: Float,
        itemWidth: Float,
        xOfGroup: Float,
        heightSpacing: Float,
        itemHeight: Float,
        yOfGroup: Float,
        canvas: Canvas?,
        groupID: Int,
        groupIP: String
    ) {
        // Converts source-pixel offsets to view pixels and rounds them. For example, horPosition
        // 960 at spacing 2 gives 480.00, plus an xOfGroup of 18 gives left 498.
        val horizontalPosition = cabinet.horPosition / widthSpacing
        val verticalPosition = cabinet.verPosition / heightSpacing
        var left = formatValue(horizontalPosition)
        var top = formatValue(verticalPosition)

        left += xOfGroup
        top += yOfGroup

        val right: Float = left + itemWidth
        val bottom: Float = top + itemHeight
        // Either status greys the fill and fades the label, but the cabinet is still recorded and
        // can still be tapped.
        val isCabinetDisabled = (cabinet.swUpdateStatus == SWUpdateStatus.DISABLE
                || cabinet.swUpdateStatus == SWUpdateStatus.LASTEST_VERSION)
        val paint = if (isCabinetDisabled) cabinetDisabledPaint else cabinetPaint
        canvas?.drawRect(left, top, right, bottom, paint)

        // The rectangle is truncated to whole pixels. onTouchEvent tests taps against it for
        // modelType 1 and 2, and inside groups for 4 and 5.
        listCabinetDetail.add(
            CabinetDetailView(
                groupID,
                groupIP,
                cabinet.id,
                Rect(
                    left.toInt(),
                    top.toInt(),
                    right.toInt(),
                    bottom.toInt()
                )
            )
        )
        // Drawn before any border or recolour fill, so the recolour branch below has to draw the
        // label again.
        drawIdForCabinet(
            textPaint,
            widthSpacing,
            isCabinetDisabled,
            canvas,
            cabinet,
            top,
            right,
            bottom,
            left
        )

        // This local shadows the field; this.resolutionHeight below is the layout's source height.
        val resolutionHeight: Float = cabinet.cabinetInfo!!.height.toFloat()

        // For example, a cabinet 108 high against 1080 gives 0.1, which selects width 2
        // (unselected 1); a cabinet 270 high gives 0.25, which selects 5 (unselected 2.5).
        val strokeWidthNew =
            if ((resolutionHeight / this.resolutionHeight) <= 0.1) STROKE_WIDTH_DEFAULT else STROKE_WIDTH_THICK

        cabinetSelectedPaint.strokeWidth = strokeWidthNew
        cabinetUnselectedPaint.strokeWidth = strokeWidthNew / 2

        // The Int modelType is compared with the ModelType constants, so for other models borders
        // only appear through the unselected branch. The inset of half the stroke keeps the
        // centred line inside the cell.
        if (cabinet.isSelected && (modelType == ModelType.IP_2K || modelType == ModelType.SIGNAGE)) {
            val strokeWidth = cabinetSelectedPaint.strokeWidth / 2
            canvas?.drawRect(
                left + strokeWidth,
                top + strokeWidth,
                right - strokeWidth,
                bottom - strokeWidth,
                cabinetSelectedPaint
            )
        } else if (cabinet.isChangedColor && !cabinet.isSelected && (modelType == ModelType.IP_2K || modelType == ModelType.SIGNAGE)) {
            // Apply new color for cabinet
            val margin = cabinetSelectedPaint.strokeWidth / 4
            canvas?.drawRect(
                left + margin,
                top + margin,
                right - margin,
                bottom - margin,
                cabinetApplyNewColor
            )

            // Repeats the label inside the inset area, because the new colour fill covers the
            // label drawn earlier.
            drawIdForCabinet(
                textPaint,
                widthSpacing,
                isCabinetDisabled,
                canvas,
                cabinet,
                top + margin,
                right - margin,
                bottom - margin,
                left + margin
            )

        } else {
            // Draw the default cabinet border
            val margin = cabinetSelectedPaint.strokeWidth / 4
            // Inset by a quarter of the selected width, so the thinner border sits just inside the
            // cell edge.
            canvas?.drawRect(
                left + margin,
                top + margin,
                right - margin,
                bottom - margin,
                cabinetUnselectedPaint
            )
        }
    }

    /**
     * Writes a cabinet's view rectangle, truncated to whole pixels, and its source positions into
     * newCabinet.
     */
    private fun saveAssignedLayout(
        newCabinet: Cabinet,
        left: Float,
        right: Float,
        top: Float,
        bottom: Float,
        horizontalPosition: Int,
        verticalPosition: Int
    ) {
        newCabinet.rect.left = left.toInt()
        newCabinet.rect.right = right.toInt()
        newCabinet.rect.top = top.toInt()
        newCabinet.rect.bottom = bottom.toInt()

        newCabinet.horPosition = horizontalPosition
        newCabinet.verPosition = verticalPosition
    }

    /**
     * Uses the same one-based sets as resolutionIWB. A group chosen in the 2K path by index − 1 ==
     * groupNumber is therefore centred exactly when the narrow resolution is active.
     */
    private fun isSmallGroupIWB(gr: CabinetGroup): Boolean {
        if (sbox.igOrderType == IGOrderType.REVERSED_N_ORDER) {
            when (gr.index - 1) {
                3, 5, 11, 13 -> return true
                else -> false
            }
        } else {
            when (gr.index - 1) {
                1, 5, 9, 13 -> return true
                else -> false
            }
        }
        return false
    }

    /**
     * Sizes the label from the cabinet's shape and the layout's spacing, then centres a two-digit
     * id in the given rectangle.
     */
    private fun drawIdForCabinet(
        textPaint: Paint,
        widthSpacing: Float,
        isCabinetDisabled: Boolean,
        canvas: Canvas?,
        cabinet: Cabinet,
        top: Float,
        right: Float,
        bottom: Float,
        left: Float
    ) {
        val cabinetInfo = cabinet.cabinetInfo!!
        // Despite its name, it holds the smaller of the cabinet's width and height.
        val heightIfLarger = if (cabinetInfo.height >= cabinetInfo.width) {
            cabinetInfo.width
        } else {
            cabinetInfo.height
        }
        // Sizes are divided by the spacing to turn them into view pixels. For example, 270 / 1080
        // = 0.25 selects 150, and at spacing 2 that gives 75 px. A zero or negative height skips
        // the spacing division.
        textPaint.textSize = if (cabinetInfo.height > 0) {
            if (heightIfLarger.toFloat() / resolutionHeight <= 0.1) {
                60F / widthSpacing
            } else if (sbox.modelType == ModelType.IP_8K) {
                180F / widthSpacing
            } else {
                150F / widthSpacing
            }
        } else {
            if (sbox.modelType == ModelType.IP_8K) 180F else 120F
        }
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = Color.WHITE
        // A low alpha for disabled cabinets makes their ids faint over the disabled fill.
        textPaint.alpha = if (isCabinetDisabled) 40 else 1000


        val xPos = (right + left) / 2
        // ascent is negative, so subtracting half of (descent + ascent) moves the baseline down
        // until the glyphs are centred on the midpoint.
        val yPos = (top + bottom) / 2 - ((textPaint.descent() + textPaint.ascent()) / 2)
        // Pads ids below ten with a leading zero, so 7 shows as "07" while 12 stays "12".
        val showId = if (cabinet.id < 10) "0" + cabinet.id else "${cabinet.id}"
        canvas?.drawText(showId, xPos, yPos, textPaint)
    }

    /**
     * Turns a short, nearly stationary press into a click on a cabinet or a group, depending on
     * modelType. It only searches the hit lists filled by the last onDraw.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Recording on ACTION_DOWN works because returning true below keeps this view
                // receiving the rest of the gesture.
                pressStartTime = System.currentTimeMillis()
                pressedX = event.x
                pressedY = event.y
            }
            MotionEvent.ACTION_UP -> {
                Log.d(TAG, "onTouchEvent: Entry ${listCabinetDetail.size}")
                val pressDuration: Long = System.currentTimeMillis() - pressStartTime
                val distance =
                    Utils.distance(pressedX, pressedY, event.x, event.y, ctx)
                // Both limits must hold. For example, a 1200 ms press or a 20-unit drag calls no
                // listener.
                if (pressDuration < MAX_TIME && distance < MAX_DISTANCE) {
                    when (modelType) {
                        // Calls onItemClick for every cabinet rectangle that contains the point,
                        // so overlapping cabinets can each fire.
                        1, 2 -> {
                            listCabinetDetail.forEach { cabinet ->
                                if (cabinet.rect.contains(event.x.toInt(), event.y.toInt()))
                                    listener?.onItemClick(cabinet, sbox)
                            }
                        }
                        // Calls onGroupClick for every group rectangle that contains the point.
                        3 -> {
                            listCabinetGroupDetail.forEach { groupView ->
                                if (groupView.rect.contains(event.x.toInt(), event.y.toInt())) {
                                    listener?.onGroupClick(groupView, sbox)
                                }
                            }
                        }
                        // First keeps the group rectangles that contain the point, then the
                        // cabinets of those groups' IPs. If one of those cabinets contains the
                        // point, it calls onGroupClick once for the first matching group; a tap on
                        // empty frame space calls nothing.
                        4, 5 -> {
                            val grViewSameCab = listCabinetGroupDetail
                                .filter { grView ->
                                    grView.rect.contains(
                                        event.x.toInt(),
                                        event.y.toInt()
                                    )
                                }
                            val cabDetails = listCabinetDetail
                                .filter { cabDetail ->
                                    grViewSameCab.map { grView -> grView.groupIp }
                                        .contains(cabDetail.groupIP)
                                }
                            cabDetails.firstOrNull { cabDetail ->
                                cabDetail.rect.contains(
                                    event.x.toInt(),
                                    event.y.toInt()
                                )
                            }?.let {
                                grViewSameCab.firstOrNull { grView -> it.groupIP == grView.groupIp }?.let { groupView ->
                                    listener?.onGroupClick(groupView, sbox)
                                }
                            }
                        }
                        // Same group-level hit test as modelType 3. The rectangles here come from
                        // the all-in-one placement.
                        6 -> {
                            listCabinetGroupDetail.forEach { groupView ->
                                if (groupView.rect.contains(event.x.toInt(), event.y.toInt())) {
                                    listener?.onGroupClick(groupView, sbox)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every event is reported as consumed, whether or not it was a tap.
        return true
    }
}
