/*
 * Draws an interactive map of display cabinets for one Sbox and reports which cabinet the user
 * taps. setData stores the Sbox and its cabinet groups; onMeasure then fixes the height from the
 * width, and onDraw picks a drawing path from the model type. Most paths set resolutionWidth and
 * resolutionHeight, lay the groups out as cells in the view, and let drawLayoutCabinet scale each
 * cabinet from that resolution into its cell, while draw records each cabinet's screen rectangle
 * in listCabinetDetail. Touches and setDefaultSelected look up those rectangles through
 * findIdFromRect and pass the hit to the LayoutViewCallback, so hit-testing only finds cabinets
 * after a draw has filled the list.
 */
package com.samsung.android.mobilelsm.ui.smcSelection.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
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
import java.util.Locale

@Suppress("LocalVariableName")
class LayoutCabinetViewSMC @JvmOverloads constructor(
    private val context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * True for ModelType.IP_8K and IP_4K_PILLAR; the 2K path then uses init8kLayout instead of the
     * FHD or UHD size.
     */
    private var isDetailOf8k = false
    private var isLandscape = false
    private lateinit var sbox: Sbox
    /**
     * Group filter for the 2K path and the key for resolutionIWB, compared with a group's index
     * minus one; null makes the 2K path draw the first group over the whole view.
     */
    private var groupNumber: Int? = null
    /**
     * Gap between group cells, recomputed by each grid path as a twentieth of a cell-size base.
     */
    private var layoutSpacing = 0f
    /**
     * Origin of the first cell; it stays 0, so cell positions reduce to multiples of cell size
     * plus gap.
     */
    private var startPointF = 0f
    private val strokeWidthDefault = 5.0f
    private var listener: LayoutViewCallback? = null
    /**
     * Size of the coordinate space that cabinet positions and sizes are given in;
     * drawLayoutCabinet divides it by the cell size to scale cabinets to pixels, and the
     * init*Layout functions set it before each draw.
     */
    private var resolutionWidth = 0
    private var resolutionHeight = 0
    /**
     * Border width used instead of strokeWidthDefault when only one group is drawn.
     */
    private val thickStrokeWidth = 10.0f

    /**
     * Fill, border and text paints per cabinet state: focused means the cabinet contains the
     * pressed point, and selected means one of its modules is selected.
     */
    private lateinit var cabinetPaint: Paint
    private lateinit var normalUnselectedPaint: Paint
    private lateinit var focusedPaint: Paint
    private lateinit var selectedPaint: Paint
    private lateinit var unselectedBackground: Paint
    private lateinit var focusBackground: Paint
    private lateinit var selectedBackground: Paint
    private lateinit var idPaint: Paint
    private lateinit var focusIdPaint: Paint

    /**
     * One checkbox drawable per state, drawn as a square a third of the cabinet width in its
     * top-left corner; getDrawable can return null, which is why each use is a safe call.
     */
    private var checkboxNormal: Drawable? = null
    private var checkboxSelected: Drawable? = null
    private var checkboxFocusSelected: Drawable? = null
    private var checkboxFocusUnselected: Drawable? = null

    /**
     * Paints are built once here and shared by every frame and every cabinet.
     */
    init {
        cabinetPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.background_cabinet)
            style = Paint.Style.FILL
        }
        normalUnselectedPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.msc_bg_normal_border)
            strokeWidth = strokeWidthDefault
            style = Paint.Style.STROKE
        }
        focusedPaint = Paint().apply {
            isAntiAlias = false
            color = ContextCompat.getColor(context, R.color.color_blue)
            strokeWidth = strokeWidthDefault
            style = Paint.Style.STROKE
        }
        selectedPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.msc_bg_normal_fill)
            strokeWidth = strokeWidthDefault
            style = Paint.Style.STROKE
        }
        unselectedBackground = Paint().apply {
            isAntiAlias = false
            color = ContextCompat.getColor(context, R.color.msc_bg_normal_fill)
            style = Paint.Style.FILL
        }
        focusBackground = Paint().apply {
            isAntiAlias = false
            color = ContextCompat.getColor(context, R.color.white)
            style = Paint.Style.FILL
        }
        selectedBackground = Paint().apply {
            isAntiAlias = false
            color = ContextCompat.getColor(context, R.color.msc_bg_selected_fill)
            style = Paint.Style.FILL
        }
        idPaint = Paint().apply {
            textAlign = Paint.Align.CENTER
            color = android.graphics.Color.WHITE
        }
        focusIdPaint = Paint().apply {
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.black)
        }

        checkboxNormal = ContextCompat.getDrawable(context, R.drawable.checkbox_cabinet_normal)
        checkboxSelected = ContextCompat.getDrawable(context, R.drawable.checkbox_selected)
        checkboxFocusSelected = ContextCompat.getDrawable(context, R.drawable.checkbox_focused_selected)
        checkboxFocusUnselected = ContextCompat.getDrawable(context, R.drawable.checkbox_focused_unselected)

        // ViewGroups skip onDraw by default; clearing this flag lets the cabinet map be drawn.
        setWillNotDraw(false)
    }

    /**
     * Numeric model type that onDraw switches on; setData replaces it with sbox.modelType.
     */
    private var modelType = 2

    /**
     * A new list built from sbox.cabinetGroups in setData; later changes to the Sbox's own list
     * are not seen until setData runs again.
     */
    private var listCabinetGroup = mutableListOf<CabinetGroup>()
    /**
     * Screen rectangle of each cabinet drawn in the current frame, cleared by onDraw, filled by
     * draw and read by findIdFromRect.
     */
    private var listCabinetDetail = mutableListOf<CabinetDetailView>()
    /**
     * Group cell rectangles; an entry is added only when no equal entry is already present.
     */
    private var listCabinetGroupDetail = mutableListOf<CabinetGroupDetailView>()
    /**
     * Last pressed point in view pixels; -1 on both axes means no press yet, which lets
     * setDefaultSelected choose the first cabinet.
     */
    private var pressedX: Float = -1f
    private var pressedY: Float = -1f
    /**
     * Orientation switch: 1 selects the rotated group placements and the cabinet coordinate swap,
     * and any other value, such as the initial 2, uses the normal placements.
     */
    private var rotation: Int = 2

    /**
     * Stores the Sbox, callback and model type; both a redraw and a relayout are requested because
     * onMeasure's height depends on the Sbox model and IG resolution.
     */
    fun setData(sbox: Sbox, callback: LayoutViewCallback?, isLandscape: Boolean) {
        listCabinetGroup = sbox.cabinetGroups.toMutableList()
        this.listener = callback
        this.isLandscape = isLandscape
        this.sbox = sbox
        this.modelType = sbox.modelType
        this.isDetailOf8k = sbox.modelType == ModelType.IP_8K || sbox.modelType == ModelType.IP_4K_PILLAR

        invalidate()
        requestLayout()
    }

    /**
     * Gives a first focus when nothing has been pressed by aiming at the centre of the first drawn
     * cabinet and sending it to the listener. Draw paths call it last, so listCabinetDetail
     * already holds this frame's rectangles; the cabinet shows as focused only on the next draw,
     * since the point is set after drawing.
     */
    fun setDefaultSelected() {
        // Returns when nothing was drawn or a press already exists, so the callback fires once
        // until clearFocusState resets the point.
        if (listCabinetDetail.isEmpty() || (pressedX >= 0f && pressedY >= 0f)) return
        val rect = listCabinetDetail.first().rect
        // A rect spanning 100..300 by 50..150 gives the point (200, 100).
        pressedX = (rect.left + rect.width() / 2).toFloat()
        pressedY = (rect.top + rect.height() / 2).toFloat()

        findIdFromRect(pressedX, pressedY)?.let { found ->
            listener?.onPressed(found.first, sbox, found.second)
        }
    }

    /**
     * Clearing the hit rectangles first keeps them matched to this frame. Model types 1 and 2
     * share the 2K path, and values outside 1..7 draw nothing. The video-wall path for 7 records
     * no hit rectangles, so taps there find no cabinet.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        listCabinetDetail.clear()
        // Before setData the lateinit sbox is unset and reading it would throw, so nothing is
        // drawn.
        if (!::sbox.isInitialized) return
        when (modelType) {
            1, 2 -> drawLayoutCabinet2K(canvas)
            3 -> drawLayoutCabinet4K(canvas)
            4 -> drawLayoutCabinet8K(canvas)
            5 -> drawLayoutCabinet4KPillar(canvas)
            6 -> drawLayoutCabinetAllInOne(canvas)
            7 -> drawLayoutCabinetLCDVW(canvas)
        }
    }

    /**
     * Height follows the measured width: 9/16 of it, or 9/8 for IP_4K boxes whose IG resolution is
     * 1920x2160, so width 1600 gives 900 or 1800. The height spec is forced to EXACTLY, so the
     * parent's height constraint is replaced.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without an Sbox the default ConstraintLayout measurement applies.
        if (!::sbox.isInitialized) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height: Int
        if (sbox.modelType == ModelType.IP_4K) {
            height = if (sbox.igResolution == "1920x2160") {
                (width * 9) / 8
            } else {
                (width * 9) / 16
            }
        } else {
            height = (width * 9) / 16
        }
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }

    /**
     * Splits the view into a 4 x 2 grid of group cells. With 1600 x 900: vertical 400, spacing 20,
     * cell width 400 - 30 = 370 and cell height 450 - 10 = 440, so four cells and three gaps span
     * 1540 px and two rows span 900.
     */
    private fun drawLayoutCabinet8K(canvas: Canvas) {
        Log.i(TAG, "drawLayoutCabinet8K: Entry")
        init8kLayout()

        // An empty group list or an empty first group draws nothing and skips the default
        // selection.
        if (listCabinetGroup.isEmpty()) return
        val listCab = listCabinetGroup.firstOrNull()?.listCabinet
        if (listCab.isNullOrEmpty()) {
            return
        }

        val vertical = width / 4f
        val horizontal = height / 1f
        layoutSpacing = vertical / SPACING_RATE
        val startX = vertical - layoutSpacing / 2 * 3
        val startY = horizontal / 2 - layoutSpacing / 2

        drawAllGroups8K(layoutSpacing, canvas, startX, startY)

        Log.i(TAG, "drawLayoutCabinet8K: End")

        setDefaultSelected()
    }

    /**
     * Same 4 x 2 grid, cell sizes and group placement as drawLayoutCabinet8K; only the log text
     * differs.
     */
    private fun drawLayoutCabinet4KPillar(canvas: Canvas) {
        Log.i(TAG, "drawLayoutCabinet4KPillar: Entry")
        init8kLayout()

        if (listCabinetGroup.isEmpty()) return
        val listCab = listCabinetGroup.firstOrNull()?.listCabinet
        if (listCab.isNullOrEmpty()) {
            return
        }

        val vertical = width / 4f
        val horizontal = height / 1f
        layoutSpacing = vertical / SPACING_RATE
        val startX = vertical - layoutSpacing / 2 * 3
        val startY = horizontal / 2 - layoutSpacing / 2

        drawAllGroups8K(layoutSpacing, canvas, startX, startY)

        Log.i(TAG, "drawLayoutCabinet4KPillar: Endty")

        setDefaultSelected()
    }

    /**
     * Lays out a 2 x 2 grid of group cells. The 1920x2160 IG resolution selects the 8K design
     * space; any other IG resolution, or IG disabled, selects FHD.
     */
    private fun drawLayoutCabinet4K(canvas: Canvas) {
        Log.d(TAG, "drawLayoutCabinet4K: Entry")
        when {
            sbox.enableIgIp && sbox.igResolution != "" -> {
                if (sbox.igResolution == "1920x2160") {
                    init8kLayout() // All Orientation 1920x2160
                } else {
                    initFHDLayout()
                }
            }

            else -> initFHDLayout()
        }

        if (listCabinetGroup.isEmpty()) return
        val listCab = listCabinetGroup.firstOrNull()?.listCabinet
        if (listCab.isNullOrEmpty()) {
            return
        }
        Log.d(TAG, "drawLayoutCabinet4K --> listCabinetGroup = $listCabinetGroup")
        Log.d(TAG, "drawLayoutCabinet4K --> size = ${listCabinetGroup.size}")

        // With 1600 x 900: spacing 800 / 20 = 40 and cells of 780 x 430, so index 3 starts at
        // (820, 470) and ends at the view's corner (1600, 900).
        val vertical = width.toFloat() / 2
        val horizontal = height.toFloat() / 2
        layoutSpacing = vertical / SPACING_RATE
        val startX = vertical - (layoutSpacing / 2)
        val startY = horizontal - (layoutSpacing / 2)

        drawAllGroups4k(layoutSpacing, canvas, startX, startY)


        setDefaultSelected()
    }

    /**
     * For all-in-one models each group is a full-height column; the first list of model names
     * splits the width into four columns, any other name into three.
     */
    private fun drawLayoutCabinetAllInOne(canvas: Canvas) {

        Log.d(TAG, "drawLayoutCabinet4K: Entry")

        // Sets the design space from the model name before the empty checks.
        initAllInOneLayout(sbox.info.modelName)

        if (listCabinetGroup.isEmpty()) return
        val listCab = listCabinetGroup.firstOrNull()?.listCabinet
        if (listCab.isNullOrEmpty()) {
            return
        }
        Log.d(TAG, "drawLayoutCabinetAllInOne --> listCabinetGroup = $listCabinetGroup")
        Log.d(TAG, "drawLayoutCabinetAllInOne --> size = ${listCabinetGroup.size}")

        val horizontal: Float
        val vertical: Float

        // A 1200-px width gives 300-px columns for the listed names and 400-px columns otherwise.
        when (sbox.info.modelName) {
            "IA130B-H", "IA146B-H", "IA146B-U", "MM136FA" -> {
                horizontal = width.toFloat() / 4
                vertical = getHeight().toFloat()
            }

            else -> {
                horizontal = width.toFloat() / 3
                vertical = getHeight().toFloat()
            }
        }

        drawAllGroupsAllInOne(canvas, horizontal, vertical)

        setDefaultSelected()
    }

    /**
     * Picks the column placement from the model name; names not listed use the three-column
     * placement.
     */
    private fun drawAllGroupsAllInOne(canvas: Canvas, horizontal: Float, vertical: Float) {
        when (sbox.info.modelName) {
            "IA146B-U" -> {
                drawAllGroupA146BUModel(canvas, horizontal, vertical)
            }

            "IA110B-H" -> {
                drawAllGroupA110BHModel(canvas, horizontal, vertical)
            }

            "IA130B-H", "IA146B-H", "MM136FA" -> {
                drawAllGroupA146BHModel(canvas, horizontal, vertical)
            }

            else -> {
                drawAllGroupA110BHModel(canvas, horizontal, vertical)
            }
        }
    }

    /**
     * Places groups 0, 1 and 2 right to left: with 400-px columns, group 0 starts at x = 800,
     * group 1 at 400 and group 2 at 0. startX and startY live outside the loop, so a group with
     * any other index reuses the previous group's position.
     */
    private fun drawAllGroupA110BHModel(canvas: Canvas, horizontal: Float, vertical: Float) {
        var startX = startPointF
        var startY = startPointF
        listCabinetGroup.forEach { gr ->
            when (gr.index) {
                0 -> {
                    startX = (horizontal * 2)
                    startY = startPointF
                }

                1 -> {
                    startX = (horizontal * 1)
                    startY = startPointF
                }

                2 -> {
                    startX = startPointF
                    startY = startPointF
                }
            }
            val draw = CabinetGroupDetailView(
                gr.ip, gr.index, Rect(
                    startX.toInt(), startY.toInt(), (startX + horizontal).toInt(), (startY + vertical).toInt()
                )
            )
            // Each redraw recomputes the same cells, so a rectangle equal to a stored one is not
            // added again.
            if (!listCabinetGroupDetail.contains(draw)) {
                listCabinetGroupDetail.add(draw)
            }
            drawLayoutCabinet(gr, horizontal, vertical, canvas, startX, startY)
        }
    }

    /**
     * Four right-to-left columns: group 0 starts three columns in and group 3 at x = 0, with the
     * same reuse of the last position for other indices.
     */
    private fun drawAllGroupA146BHModel(canvas: Canvas, horizontal: Float, vertical: Float) {
        var startX = startPointF
        var startY = startPointF
        listCabinetGroup.forEach { gr ->
            when (gr.index) {
                0 -> {
                    startX = (horizontal * 3)
                    startY = startPointF
                }

                1 -> {
                    startX = (horizontal * 2)
                    startY = startPointF
                }

                2 -> {
                    startX = (horizontal * 1)
                    startY = startPointF
                }

                3 -> {
                    startX = startPointF
                    startY = startPointF
                }
            }
            val draw = CabinetGroupDetailView(
                gr.ip, gr.index, Rect(
                    startX.toInt(), startY.toInt(), (startX + horizontal).toInt(), (startY + vertical).toInt()
                )
            )
            if (!listCabinetGroupDetail.contains(draw)) {
                listCabinetGroupDetail.add(draw)
            }

            drawLayoutCabinet(gr, horizontal, vertical, canvas, startX, startY)
        }
    }

    /**
     * Same four right-to-left columns as drawAllGroupA146BHModel.
     */
    private fun drawAllGroupA146BUModel(canvas: Canvas, horizontal: Float, vertical: Float) {
        var startX = startPointF
        var startY = startPointF
        listCabinetGroup.forEach { gr ->
            when (gr.index) {
                0 -> {
                    startX = (horizontal * 3)
                    startY = startPointF
                }

                1 -> {
                    startX = (horizontal * 2)
                    startY = startPointF
                }

                2 -> {
                    startX = (horizontal * 1)
                    startY = startPointF
                }

                3 -> {
                    startX = startPointF
                    startY = startPointF
                }
            }
            val draw = CabinetGroupDetailView(
                gr.ip, gr.index, Rect(
                    startX.toInt(), startY.toInt(), (startX + horizontal).toInt(), (startY + vertical).toInt()
                )
            )
            if (!listCabinetGroupDetail.contains(draw)) {
                listCabinetGroupDetail.add(draw)
            }
            drawLayoutCabinet(gr, horizontal, vertical, canvas, startX, startY)
        }
    }

    /**
     * groupWidth and groupHeight are the cell sizes from drawLayoutCabinet4K. Normally index 0 is
     * top-left and 3 bottom-right; without an IG resolution index 1 goes below 0 and 2 to its
     * right (column order), and with one they swap (row order).
     */
    private fun drawAllGroups4k(
        layoutSpacing: Float, canvas: Canvas, groupWidth: Float, groupHeight: Float
    ) {
        // Same test as the 2K path: IG enabled with a non-empty resolution string.
        val isOrientation8K = sbox.enableIgIp && sbox.igResolution != ""
        var startX = startPointF
        var startY = startPointF
        listCabinetGroup.forEach { gr ->
            //=====================rotation return layout from cabinet Calibration==========================
            if (rotation == 1) {
                when (gr.index) {
                    0 -> {
                        startX = layoutSpacing + groupWidth
                        startY = startPointF
                    }

                    1 -> {
                        if (isOrientation8K) {
                            startX = layoutSpacing + groupWidth
                            startY = layoutSpacing + groupHeight
                        } else {
                            startX = startPointF
                            startY = startPointF
                        }
                    }

                    2 -> {
                        if (isOrientation8K) {
                            startX = startPointF
                            startY = startPointF
                        } else {
                            startX = layoutSpacing + groupWidth
                            startY = layoutSpacing + groupHeight
                        }
                    }

                    3 -> {
                        startX = startPointF
                        startY = layoutSpacing + groupHeight
                    }
                }
            } else {
                when (gr.index) {
                    0 -> {
                        startX = startPointF
                        startY = startPointF
                    }

                    1 -> {
                        if (isOrientation8K) {
                            startX = layoutSpacing + groupWidth
                            startY = startPointF
                        } else {
                            startX = startPointF
                            startY = layoutSpacing + groupHeight
                        }
                    }

                    2 -> {
                        if (isOrientation8K) {
                            startX = startPointF
                            startY = layoutSpacing + groupHeight
                        } else {
                            startX = layoutSpacing + groupWidth
                            startY = startPointF
                        }
                    }

                    3 -> {
                        startX = layoutSpacing + groupWidth
                        startY = layoutSpacing + groupHeight
                    }
                }
            }

            // Float starts are truncated to whole pixels for the stored cell rectangle.
            val draw = CabinetGroupDetailView(
                gr.ip, gr.index, Rect(
                    startX.toInt(), startY.toInt(), (startX + groupWidth).toInt(), (startY + groupHeight).toInt()
                )
            )
            if (!listCabinetGroupDetail.contains(draw)) {
                listCabinetGroupDetail.add(draw)
            }
            // Cabinets are scaled into the cell and shifted by its start.
            drawLayoutCabinet(gr, groupWidth, groupHeight, canvas, startX, startY)
        }

    }

    /**
     * Sixteen group indices share eight cells, two consecutive indices per cell origin. Normally
     * the cells form 4 columns by 2 rows as two 2 x 2 blocks, indices 0-7 left and 8-15 right;
     * within a block the order is row by row, or column by column when the IG order is
     * REVERSED_N_ORDER.
     */
    private fun drawAllGroups8K(
        layoutSpacing: Float, canvas: Canvas, groupWidth: Float, groupHeight: Float
    ) {
        val isDDConnect = sbox.igOrderType == IGOrderType.REVERSED_N_ORDER
        var startX = startPointF
        var startY = startPointF
        listCabinetGroup.forEach { gr ->
            //=====================rotation return layout from cabinet Calibration==========================
            if (rotation == 1) {
                when (gr.index) {
                    0, 1 -> {
                        startX = layoutSpacing + groupWidth
                        startY = startPointF
                    }

                    2, 3 -> {
                        if (isDDConnect) {
                            startX = startPointF
                            startY = startPointF
                        } else {
                            startX = layoutSpacing + groupWidth
                            startY = layoutSpacing + groupHeight
                        }
                    }

                    4, 5 -> {
                        if (isDDConnect) {
                            startX = layoutSpacing + groupWidth
                            startY = layoutSpacing + groupHeight
                        } else {
                            startX = startPointF
                            startY = startPointF
                        }
                    }

                    6, 7 -> {
                        startX = startPointF
                        startY = layoutSpacing + groupHeight
                    }

                    8, 9 -> {
                        startX = layoutSpacing + groupWidth
                        startY = (layoutSpacing + groupHeight) * 2
                    }

                    10, 11 -> {
                        if (isDDConnect) {
                            startX = startPointF
                            startY = (layoutSpacing + groupHeight) * 2
                        } else {
                            startX = layoutSpacing + groupWidth
                            startY = (layoutSpacing + groupHeight) * 3
                        }
                    }

                    12, 13 -> {
                        if (isDDConnect) {
                            startX = layoutSpacing + groupWidth
                            startY = (layoutSpacing + groupHeight) * 3
                        } else {
                            startX = startPointF
                            startY = (layoutSpacing + groupHeight) * 2
                        }
                    }

                    14, 15 -> {
                        startX = startPointF
                        startY = (layoutSpacing + groupHeight) * 3
                    }
                }
            } else {
                when (gr.index) {
                    0, 1 -> {
                        startX = startPointF
                        startY = startPointF
                    }

                    2, 3 -> {
                        if (isDDConnect) {
                            startX = startPointF
                            startY = layoutSpacing + groupHeight
                        } else {
                            startX = layoutSpacing + groupWidth
                            startY = startPointF
                        }
                    }

                    4, 5 -> {
                        if (isDDConnect) {
                            startX = layoutSpacing + groupWidth
                            startY = startPointF
                        } else {
                            startX = startPointF
                            startY = layoutSpacing + groupHeight
                        }
                    }

                    6, 7 -> {
                        startX = layoutSpacing + groupWidth
                        startY = layoutSpacing + groupHeight
                    }

                    8, 9 -> {
                        startX = (layoutSpacing + groupWidth) * 2
                        startY = startPointF
                    }

                    10, 11 -> {
                        if (isDDConnect) {
                            startX = (layoutSpacing + groupWidth) * 2
                            startY = layoutSpacing + groupHeight
                        } else {
                            startX = (layoutSpacing + groupWidth) * 3
                            startY = startPointF
                        }
                    }

                    12, 13 -> {
                        if (isDDConnect) {
                            startX = (layoutSpacing + groupWidth) * 3
                            startY = startPointF
                        } else {
                            startX = (layoutSpacing + groupWidth) * 2
                            startY = layoutSpacing + groupHeight
                        }
                    }

                    14, 15 -> {
                        startX = (layoutSpacing + groupWidth) * 3
                        startY = layoutSpacing + groupHeight
                    }
                }
            }

            val draw = CabinetGroupDetailView(
                gr.ip, gr.index, Rect(
                    startX.toInt(), startY.toInt(), (startX + groupWidth).toInt(), (startY + groupHeight).toInt()
                )
            )
            if (!listCabinetGroupDetail.contains(draw)) {
                listCabinetGroupDetail.add(draw)
            }
            drawLayoutCabinet(gr, groupWidth, groupHeight, canvas, startX, startY)
        }
    }

    /**
     * Rounds to two decimals through a string; Locale.US keeps the decimal separator a dot, which
     * String.toFloat needs to parse, so 185.004 becomes 185.0.
     */
    private fun formatValue(value: Float): Float = String.format(Locale.US, "%.2f", value).toFloat()

    /**
     * Single-cell path where the whole view is one cell. IG with 1920x2160 or the 8K flag selects
     * init8kLayout, one all-in-one model name gets the UHD size, and everything else gets FHD.
     */
    private fun drawLayoutCabinet2K(canvas: Canvas) {
        val isOrientation8K = sbox.enableIgIp && sbox.igResolution != ""
        when {
            isOrientation8K -> {
                if (sbox.igResolution == "1920x2160") {
                    init8kLayout() // All Orientation 1920x2160
                } else {
                    initFHDLayout()
                }
            }
            !isDetailOf8k -> {
                if (sbox.info.modelName == "IA146B-U") {
                    initUHDLayout()
                } else {
                    initFHDLayout()
                }
            }
            else -> init8kLayout()
        }
        Log.d(TAG, "drawLayoutCabinet2K: checking resolution $resolutionHeight -- $resolutionWidth")
        if (listCabinetGroup.isEmpty()) return

        val listCab = listCabinetGroup.get(0).listCabinet
        if (listCab.isNullOrEmpty()) {
            return
        }

        val horizontal = width.toFloat()
        val vertical = height.toFloat()
        // The block yields Unit whether or not a group matches, so the elvis branch runs only when
        // groupNumber is null; a number with no matching group draws nothing but still reaches
        // setDefaultSelected.
        groupNumber?.let { group ->
            val gr = listCabinetGroup.firstOrNull { it.index - 1 == group }
            if (gr != null) {
                var startX = startPointF
                // center the group horizontally for all-in-one models and small IWB groups
                if (sbox.info.modelName == "IA146B-U" ||
                    sbox.info.modelName == "IA146B-H" ||
                    sbox.info.modelName == "IA110B-H" ||
                    sbox.info.modelName == "IA130B-H" ||
                    (checkCabinetIWB() && isSmallGroupIWB(gr))
                ) {
                    // Cabinet width scaled from the design space to the view in integer math:
                    // width 960 in a 1920 space on a 1600-px view gives 800, and with centre 800
                    // the group starts at x = 400. A missing cabinetInfo counts as width 0 and
                    // puts the start at the centre.
                    val size = ((gr.listCabinet[0].cabinetInfo?.width ?: 0) * width) / resolutionWidth
                    val center = width / 2
                    startX = (center - (size / 2)) + startPointF
                }
                drawLayoutCabinet(gr, horizontal, vertical, canvas, startX, startPointF)
            }
        } ?: drawLayoutCabinet(listCabinetGroup[0], horizontal, vertical, canvas)

        setDefaultSelected()
    }

    /**
     * Draws the video wall as a rows x cols grid of plain labelled rectangles centred in the view,
     * using neither cabinet positions nor selection state.
     */
    private fun drawLayoutCabinetLCDVW(canvas: Canvas?) {
        initFHDLayout()
        val rows = sbox.row
        val cols = sbox.col
        // Gap between cabinets is a tenth of one column width, based on the view's width.
        // width / cols is integer division, so it truncates before the 0.1 factor is
        // applied.
        val padding: Double = (width / cols) * 0.1
        // Example with a 1600 x 900 view, 4 columns and 2 rows: padding 40, cabinets 360 x 410
        // before the aspect rule. A cols of 0 makes the Int division above throw.
        var cabinetWidth: Double = (width - (cols * padding)) / cols
        var cabinetHeight: Double = (height - (rows * padding)) / rows

        // Rotation 1 with at least as many rows as columns sets the width to 0.6 of the height;
        // rotation 2 with more columns than rows sets the height to 0.6 of the width, turning the
        // example into 360 x 216.
        if (rotation == 1 && rows >= cols) cabinetWidth = (6 * cabinetHeight) / 10
        if (rotation == 2 && rows < cols) cabinetHeight = (6 * cabinetWidth) / 10

        // Total wall size in the example: 4 * 360 + 3 * 40 = 1560 by 2 * 216 + 40 = 472, leaving
        // margins of 40 and 428 px.
        val panelWidth: Double = ((cabinetWidth * cols) + ((cols - 1) * padding))
        val panelHeight: Double = ((cabinetHeight * rows) + ((rows - 1) * padding))
        val horizontal: Double = (width - panelWidth)
        // Half the margin plus a quarter padding centres the wall, giving a start of (30, 224) in
        // the example.
        val panelStartX: Double = (horizontal / 2) + (padding / 4)
        val vertical: Double = (height - panelHeight)
        val panelStartY: Double = (vertical / 2) + (padding / 4)

        var count = 0
        for (i in 1..rows) {
            for (j in 1..cols) {
                val left = panelStartX + (j - 1) * (cabinetWidth + padding)
                val right = left + cabinetWidth
                val top = panelStartY + (i - 1) * (cabinetHeight + padding)
                val bottom = top + cabinetHeight

                // count walks the cells row by row, so cabinetGroups (for RJ45) or the first
                // group's listVWDeviceIds must hold at least rows x cols entries, or the indexing
                // throws.
                val labelNumber: Int = if (sbox.cableType == CableType.RJ45) {
                    // label with the cabinet group id
                    sbox.cabinetGroups[count].id
                } else {
                    // label with the video wall device id of the first group
                    sbox.cabinetGroups[0].listVWDeviceIds[count].toInt()
                }

               // The drawn rectangle starts half a padding before the computed left and top, so
               // neighbouring rectangles are separated by half a padding rather than a full one.
               canvas?.apply {
                   drawRectWithText(
                       this,
                       (right - cabinetWidth - (padding / 2)).toFloat(),
                       (bottom - cabinetHeight - (padding / 2)).toFloat(),
                       right.toFloat(), bottom.toFloat(),
                       labelNumber.toString()
                   )
               }

                count++
            }
        }

    }

    /**
     * A new Paint per label sets the text size to a quarter of the rectangle's shorter side, so a
     * 380 x 236 rectangle gets 59. The baseline sits 1/2.5 of the height above the bottom, 60% of
     * the way down.
     */
    private fun drawRectWithText(
        canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float, groupNumber: String
    ) {

        canvas.drawRect(left, top, right, bottom, cabinetPaint)

        val cabinetNumberPaint = Paint().apply {
            val width = right - left
            val height = bottom - top
            textSize = if (width > height) height / 4 else width / 4
            textAlign = Paint.Align.CENTER
        }

        // Calculate text position
        val textX = left + (right - left) / 2
        val textY = bottom - (bottom - top) / 2.5

        canvas.drawText(groupNumber, textX, textY.toFloat(), cabinetNumberPaint)
    }

    /**
     * The init*Layout functions only set the design-space size that drawLayoutCabinet and the 2K
     * centring read.
     */
    private fun initUHDLayout() {
        Log.d(TAG, "initUHDLayout: Entry")
        resolutionWidth = RESOLUTION_UHD.first
        resolutionHeight = RESOLUTION_UHD.second
    }

    private fun initFHDLayout() {
        Log.d(TAG, "initFHDLayout: Entry")
        resolutionWidth = RESOLUTION_FHD.first
        resolutionHeight = RESOLUTION_FHD.second
    }

    /**
     * Design-space size per all-in-one model name; unknown names fall back to FHD.
     */
    private fun initAllInOneLayout(model: String) {
        Log.d(TAG, "initAllInOneLayout: Entry")
        when (model) {
            "IA146B-U" -> {
                resolutionWidth = RESOLUTION_IA_146BU.first
                resolutionHeight = RESOLUTION_IA_146BU.second
            }

            "IA110B-H" -> {
                resolutionWidth = RESOLUTION_IA_110BH.first
                resolutionHeight = RESOLUTION_IA_110BH.second
            }

            "IA130B-H", "IA146B-H" -> {
                resolutionWidth = RESOLUTION_IA_146BH.first
                resolutionHeight = RESOLUTION_IA_146BH.second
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
     * Selects the IWB space when any group has device type 10, unless the first cabinet's
     * resolution is 81; otherwise it selects the 1920 x 2160 space.
     */
    private fun init8kLayout() {
        Log.d(TAG, "init8kLayout: Entry")
        // This reads the first cabinet of the first group; the resolution is null if either
        // list is empty. Callers only run it before their own empty checks.
        val resolution = sbox.cabinetGroups.firstOrNull()?.listCabinet?.firstOrNull()?.cabinetInfo?.resolution
        if (checkCabinetIWB() && (resolution == null || resolution != 81)) {
            Log.d(TAG, "init8kLayout for Cabinet IWB")
            resolutionWidth = resolutionIWB().first
            resolutionHeight = resolutionIWB().second
        } else {
            resolutionWidth = RESOLUTION_8K.first
            resolutionHeight = RESOLUTION_8K.second
        }
    }

    /**
     * Picks the 1280-wide IWB space for certain groupNumber values, which differ by IG order type;
     * any other value, including null, gets the 2560-wide space.
     */
    private fun resolutionIWB(): Pair<Int, Int> {
        if (sbox.igOrderType == IGOrderType.REVERSED_N_ORDER) {
            when (groupNumber) {
                3, 5, 11, 13 -> return RESOLUTION_8K_IWB_1280
            }
        } else {
            when (groupNumber) {
                1, 5, 9, 13 -> return RESOLUTION_8K_IWB_1280
            }
        }
        return RESOLUTION_8K_IWB
    }

    /**
     * Returns true as soon as any group has device type 10; an empty group list gives false.
     */
    private fun checkCabinetIWB(): Boolean {
        val cabinetGroup = sbox.cabinetGroups
        cabinetGroup.forEach { cabinet ->

            if (cabinet.deviceType == 10) {
                return true
            }
        }
        return false
    }

    /**
     * True when any group's first cabinet has resolution 81; listCabinet[0] throws for a group
     * with no cabinets.
     */
    private fun checkMledCabinetResolution(): Boolean {
        val cabinetGroup = sbox.cabinetGroups
        cabinetGroup.forEach { cabinet ->
            when (cabinet.listCabinet[0].cabinetInfo?.resolution) {
                81 -> {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Scales each cabinet of a group from the design space into the horizontal x vertical cell and
     * draws it offset by the cell start. A 1920-wide space in a 370-px cell gives a factor of
     * about 5.19, so a 480-wide cabinet becomes 92.5 px. The !! calls throw when a cabinet has no
     * cabinetInfo.
     */
    private fun drawLayoutCabinet(
        cabinetGroup: CabinetGroup,
        horizontal: Float,
        vertical: Float,
        canvas: Canvas,
        startX: Float = 0f,
        startY: Float = 0f
    ) {
        val listCabinet = cabinetGroup.listCabinet
        val ip = cabinetGroup.ip
        val groupID = cabinetGroup.id
        listCabinet.forEach { cabinet ->
            val applyCabinetWidth = resolutionWidth / horizontal
            val applyCabinetHeight = resolutionHeight / vertical
            val cabinetWidth = cabinet.cabinetInfo?.width!! / applyCabinetWidth
            val cabinetHeight = cabinet.cabinetInfo?.height!! / applyCabinetHeight
            // The rotated branch edits this copy, so the group's own Cabinet keeps its positions
            // for later frames.
            val cloneCabinet = cabinet.copy()
            // Positions expressed as multiples of the cabinet size, such as column 2.0 and row
            // 1.0.
            val cabinetPosX = formatValue(cloneCabinet.horPosition.toFloat() / cabinet.cabinetInfo?.width!!)
            val cabinetPosY = formatValue(cloneCabinet.verPosition.toFloat() / cabinet.cabinetInfo?.height!!)
            if (rotation == 1) {
                // Rotation turns the column ratio into a row and the row ratio into a mirrored
                // column: width 480, height 270 and positions (960, 270) give ratios 2.0 and 1.0,
                // so the new vertical position is 540 and the new horizontal one 480 - 480 = 0.
                val newVerPos = cabinet.cabinetInfo?.height!! * cabinetPosX
                val newHorPos = cabinet.cabinetInfo?.width!! - (cabinet.cabinetInfo?.width!! * cabinetPosY).toInt()
                cloneCabinet.verPosition = newVerPos.toInt()
                cloneCabinet.horPosition = newHorPos
                draw(cloneCabinet, applyCabinetWidth, cabinetWidth, startX, applyCabinetHeight, cabinetHeight, startY, canvas, groupID, ip)
            } else {
                draw(cabinet, applyCabinetWidth, cabinetWidth, startX, applyCabinetHeight, cabinetHeight, startY, canvas, groupID, ip)
            }
        }
    }

    /**
     * Draws one cabinet and records its screen rectangle. Positions are divided by the same scale
     * factors as the sizes, rounded to two decimals and offset by the cell start, so factor 5.19,
     * horPosition 960 and start 370 give a left edge of 555.0.
     */
    private fun draw(
        cabinet: Cabinet,
        applyWidth: Float,
        width: Float,
        startX: Float,
        applyHeight: Float,
        height: Float,
        startY: Float,
        canvas: Canvas,
        groupID: Int,
        ip: String
    ) {
        val left = formatValue(cabinet.horPosition / applyWidth) + startX
        val top = formatValue(cabinet.verPosition / applyHeight) + startY
        val right = left + width
        val bottom = top + height

        val rect = Rect(
            left.toInt(),
            top.toInt(),
            right.toInt(),
            bottom.toInt()
        )

        // Recorded before drawing, so every drawn cabinet can be hit; list order is draw order,
        // and findIdFromRect returns the earliest entry when rectangles overlap.
        listCabinetDetail.add(
            CabinetDetailView(
                groupID, ip, cabinet.id, Rect(
                    left.toInt(), top.toInt(), right.toInt(), bottom.toInt()
                )
            )
        )

        // Check modules to determine selection state
        val isSelected = cabinet.modules.any { it.isSelected }
        // Focus is found by position, so it follows the stored point across redraws even if the
        // layout changes.
        val pressed = RectF(left, top, right, bottom).contains(pressedX, pressedY)
        val id = cabinet.id

        if (listCabinetGroup.size == 1) {
            // use thicker borders when only one group is shown
            focusedPaint.strokeWidth = thickStrokeWidth
            selectedPaint.strokeWidth = thickStrokeWidth
            normalUnselectedPaint.strokeWidth = thickStrokeWidth
        }

        when {
            // The order of checks matters: selected and focused together first, then selected,
            // then focused, and the plain look last.
            isSelected && pressed -> {
                // Background for focus + select
                canvas.drawRect(rect, focusBackground)
                canvas.drawRect(rect, focusedPaint)

                // The checkbox side is a third of the cabinet width, so on non-square cabinets it
                // differs from the top-left third that findIdFromRect treats as the checkbox hit
                // area.
                checkboxFocusSelected?.setBounds(
                    rect.left,
                    rect.top,
                    rect.left + rect.width() / 3,
                    rect.top + rect.width() / 3
                )
                checkboxFocusSelected?.draw(canvas)

                drawText(rect, id.toString(), 0.5f, focusIdPaint, canvas)
            }

            // Selected, not focused
            isSelected -> {
                canvas.drawRect(rect, selectedBackground)
                canvas.drawRect(rect, selectedPaint)

                checkboxSelected?.setBounds(
                    rect.left, rect.top, rect.left + rect.width() / 3, rect.top + rect.width() / 3
                )
                checkboxSelected?.draw(canvas)

                drawText(rect, id.toString(), 0.5f, idPaint, canvas)
            }

            // Focus not select
            pressed -> {
                canvas.drawRect(rect, focusBackground)
                canvas.drawRect(rect, focusedPaint)

                checkboxFocusUnselected?.setBounds(
                    rect.left,
                    rect.top,
                    rect.left + rect.width() / 3,
                    rect.top + rect.width() / 3
                )
                checkboxFocusUnselected?.draw(canvas)

                drawText(rect, id.toString(), 0.5f, focusIdPaint, canvas)
            }

            // Neither selected nor focused
            else -> {
                canvas.drawRect(rect, unselectedBackground)
                canvas.drawRect(rect, normalUnselectedPaint)

                checkboxNormal?.setBounds(
                    rect.left,
                    rect.top,
                    rect.left + rect.width() / 3,
                    rect.top + rect.width() / 3
                )
                checkboxNormal?.draw(canvas)

                drawText(rect, id.toString(), 0.5f, idPaint, canvas)
            }
        }
    }

    /**
     * Centres text in the rect. The paint's size is refitted on every call and then halved by
     * textScale 0.5; the baseline is the vertical centre minus half of descent plus ascent, and
     * since ascent is negative this lowers it to centre the glyphs.
     */
    private fun drawText(
        rect: Rect, text: String, textScale: Float, fillStrokeRectPaint: Paint, canvas: Canvas
    ) {
        val textSize = getFitTextSize(fillStrokeRectPaint, rect.width(), rect.height(), text).toFloat()
        fillStrokeRectPaint.textSize = textSize * textScale
        val middleSocketX = (rect.right + rect.left) / 2
        val middleSocketY = (rect.top + rect.bottom) / 2
        canvas.drawText(
            text, middleSocketX.toFloat(), middleSocketY - (fillStrokeRectPaint.descent() + fillStrokeRectPaint.ascent()) / 2, fillStrokeRectPaint
        )
    }

    /**
     * Scales the paint's current size so the text would fill two thirds of maxWidth, capped at
     * maxHeight. Text measuring 20 px at size 12 in a 90-px rect gives 90 / 20 * 12 / 1.5 = 36,
     * then the height limit applies.
     */
    private fun getFitTextSize(
        fillStrokeRectPaint: Paint, maxWidth: Int, maxHeight: Int, text: String
    ): Int {
        val maxTextWidth = maxWidth / fillStrokeRectPaint.measureText(text) * fillStrokeRectPaint.textSize / 1.5f
        return maxTextWidth.toInt().coerceAtMost(maxHeight)
    }

    /**
     * True when the group's index minus one is in the small-group set for the order type: type 2
     * uses 3, 5, 11 and 13, any other type uses 1, 5, 9 and 13, the same sets as resolutionIWB.
     */
    private fun isSmallGroupIWB(gr: CabinetGroup): Boolean {
        val isIWB: Boolean =
            when (sbox.igOrderType) {
                2 -> {
                    when (gr.index - 1) {
                        3, 5, 11, 13 -> true
                        else -> false
                    }
                }

                else -> {
                    when (gr.index - 1) {
                        1, 5, 9, 13 -> true
                        else -> false
                    }
                }
            }

        return isIWB
    }

    /**
     * Stores the down point and, on up, reports the cabinet under that down point rather than the
     * lift point. Returning true keeps the later events of the gesture coming to this view; no
     * redraw is requested here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedX = event.x
                pressedY = event.y
            }
            MotionEvent.ACTION_UP -> {
                findIdFromRect(pressedX, pressedY)?.let { found ->
                    listener?.onPressed(found.first, sbox, found.second)
                }
            }
        }
        return true
    }

    /**
     * Returns the first recorded cabinet containing the point, paired with whether the point is in
     * its top-left third, the checkbox area; with no match the empty Rect contains nothing and the
     * result is null. For a rect 100..400 by 50..350, point (150, 80) is a checkbox hit and (300,
     * 200) is not.
     */
    private fun findIdFromRect(x: Float, y: Float): Pair<CabinetDetailView, Boolean>? {
        val cabinet = listCabinetDetail.firstOrNull { it.rect.contains(x.toInt(), y.toInt()) }
        val isOverlap = Rect().apply {
            cabinet?.let { displayRect ->
                left = displayRect.rect.left
                top = displayRect.rect.top
                right = displayRect.rect.left + (displayRect.rect.width() / 3)
                bottom = displayRect.rect.top + (displayRect.rect.height() / 3)
            }
        }.contains(x.toInt(), y.toInt())
        return cabinet?.let { Pair(it, isOverlap) }
    }

    /**
     * Forgets the press, so the next draw's setDefaultSelected picks and reports the first cabinet
     * again; nothing is invalidated here.
     */
    fun clearFocusState() {
        pressedX = -1f
        pressedY = -1f
    }

    companion object {
        private val TAG = LayoutCabinetViewSMC::class.java.simpleName

        /**
         * The gap is one twentieth of the cell-size base, so a 400-px base gives 20 px.
         */
        private const val SPACING_RATE = 20
        /**
         * Width and height of each design space that cabinet coordinates are expressed in.
         */
        private val RESOLUTION_UHD = Pair(3840, 2160)
        private val RESOLUTION_FHD = Pair(1920, 1080)
        private val RESOLUTION_8K = Pair(1920, 2160)
        private val RESOLUTION_8K_IWB = Pair(2560, 2160)
        private val RESOLUTION_8K_IWB_1280 = Pair(1280, 2160)
        private val RESOLUTION_IA_146BU = Pair(960, 2160)
        private val RESOLUTION_IA_146BH = Pair(480, 1080)
        private val RESOLUTION_IA_110BH = Pair(640, 1080)
    }

}
