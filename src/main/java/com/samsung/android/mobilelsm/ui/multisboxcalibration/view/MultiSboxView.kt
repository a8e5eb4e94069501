/*
 * Lays out and draws a grid of sboxes, each split into cabinet groups and cabinets, scaled to fit
 * the view, and reports which cabinet a tap lands on. setData stores the data and forces a new
 * layout. The next onMeasure runs calculateLayout, which turns product sizes into a drawRect for
 * every cabinet, group and sbox, and then setDefaultSelected places the focus point. onDraw paints
 * from those drawRects, and onTouchEvent hit-tests the same rects before calling
 * MultiSboxListener.onPress. The pressed point is shared state: it marks the focused cabinet while
 * drawing and is the point tested on release.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinet
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CSbox
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.CalculateUtils
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.Util

import org.opencv.core.Point
import org.opencv.core.Rect

/**
 * The sbox list must be in row-major order (index = column + row * column count), because layout
 * and drawing address sboxes by that index.
 */
class MultiSboxView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ctx, attributeSet, defStyleAttr) {

    /**
     * When false, cabinets are drawn without checkboxes and setDefaultSelected places no focus.
     * Touches are still passed to the listener.
     */
    private var isClickable = true
    /**
     * Set only by setData, so setData must run before any touch is handled; onTouchEvent reads
     * both this and sortedList.
     */
    private lateinit var listener: MultiSboxListener
    /**
     * Width used by the last layout. Zero means the current data has not been laid out yet.
     */
    private var onMeasureW = 0
    private var onMeasureH = 0
    /**
     * calculateLayout writes drawRect values into these sboxes, their groups and their cabinets.
     */
    private lateinit var sortedList: List<CSbox>
    private val TAG = "MultiSboxView"

    /**
     * Outline drawn over whichever cabinet contains the pressed point.
     */
    private var selectedPaint = Paint().apply {
        isAntiAlias = false
        color = ContextCompat.getColor(context, R.color.color_blue)
        strokeWidth = 8f
        style = Paint.Style.STROKE
    }

    private var unselectedPaint = Paint().apply {
        isAntiAlias = false
        color = ContextCompat.getColor(context, R.color.grey)
        strokeWidth = 10f
        style = Paint.Style.STROKE
    }

    private var selectedBackground = Paint().apply {
        isAntiAlias = false
        color = ContextCompat.getColor(context, R.color.msc_bg_selected_fill)
        style = Paint.Style.FILL_AND_STROKE
    }

    private var selectedStroke = Paint().apply {
        isAntiAlias = false
        color = ContextCompat.getColor(context, R.color.msc_bg_selected_border)
        style = Paint.Style.STROKE
        strokeWidth = 5f
    }

    /**
     * Fill of the focused cabinet in clickable mode. Its id is drawn with focusIdPaint instead of
     * idPaint.
     */
    private var focusBackground = Paint().apply {
        isAntiAlias = false
        color = ContextCompat.getColor(context, R.color.white)
        style = Paint.Style.FILL_AND_STROKE
    }

    private var unselectedBackground = Paint().apply {
        isAntiAlias = false
        color = ContextCompat.getColor(context, R.color.msc_bg_normal_fill)
        style = Paint.Style.FILL_AND_STROKE
    }

    private var unselectedStroke = Paint().apply {
        isAntiAlias = false
        color = ContextCompat.getColor(context, R.color.msc_bg_normal_border)
        style = Paint.Style.STROKE
        strokeWidth = 5f
    }

    /**
     * No text size is set here because drawText overwrites it for each cabinet.
     */
    private var idPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        color = Color.WHITE
    }

    private var focusIdPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        color = ContextCompat.getColor(context, R.color.black)
    }


    private var glPaint = Paint().apply {
        isAntiAlias = true
        isDither = true
        color = ContextCompat.getColor(context, R.color.color_guideline)
        style = Paint.Style.STROKE
        pathEffect = DashPathEffect(floatArrayOf(20f, 40f), 0f)
        strokeWidth = 5f
    }

    private var dashedPaint = Paint().apply {
        this.apply {
            isAntiAlias = true
            isDither = true
            color = ContextCompat.getColor(context, R.color.color_guideline)
            style = Paint.Style.STROKE
            pathEffect = DashPathEffect(floatArrayOf(20f, 30f), 0f)
            strokeWidth = 5f
        }
    }

    /**
     * Checkbox images for the four clickable states, each drawn as a square at a cabinet's
     * top-left corner.
     */
    private var checkboxNormal: Drawable? = null
    private var checkboxSelected: Drawable? = null
    private var checkboxFocusSelected: Drawable? = null
    private var checkboxFocusUnselected: Drawable? = null

    /**
     * Focus point in view pixels. It is set on touch down and by setDefaultSelected, and reset to
     * -1 by clearFocusState. Cabinet rects start at cabinetThickLine, so -1 lies in no cabinet and
     * nothing is focused.
     */
    private var pressedX = -1f
    private var pressedY = -1f

    /**
     * Product widths of the cabinets along the top edge, left to right. verticalCabinetHeights
     * holds the product heights down the left edge. calculateLayout rebuilds both lists.
     */
    private var horizontalCabinetWidths: MutableList<Int> = mutableListOf()
    private var verticalCabinetHeights: MutableList<Int> = mutableListOf()
    /**
     * Pixel width of each cabinet column and pixel height of each cabinet row, derived from the
     * two lists above.
     */
    private var realHorCabinetSizes = mutableListOf<Int>()
    private var realVerCabinetSizes = mutableListOf<Int>()
    private var sboxSpace = 20
    private var cabinetGroupSpace = 10
    /**
     * Gap in pixels between neighbouring cabinets. It is also the top and left margin of the first
     * cabinet and the border drawn around each sbox.
     */
    private val cabinetThickLine = 5
    /**
     * Sbox grid size as (columns, rows).
     */
    private var colRowSbox = Pair(1, 1)
    /**
     * Cabinet to focus again after a new layout. It is matched by id and connection ip rather than
     * by identity.
     */
    private var selectedCabinet: CCabinet? = null

    init {
        // FrameLayout skips onDraw by default; without this call nothing in this view would be
        // painted.
        setWillNotDraw(false)
        checkboxNormal = ContextCompat.getDrawable(context, R.drawable.checkbox_cabinet_normal)
        checkboxSelected = ContextCompat.getDrawable(context, R.drawable.checkbox_selected)
        checkboxFocusSelected = ContextCompat.getDrawable(context, R.drawable.checkbox_focused_selected)
        checkboxFocusUnselected = ContextCompat.getDrawable(context, R.drawable.checkbox_focused_unselected)
    }

    /**
     * The spec sizes are used whatever the measure mode, so the grid fills the size the parent
     * offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)

        // The layout is recomputed only when the measured width differs from the last one seen. A
        // height change alone does not trigger calculateLayout here; setData clears the stored
        // width so that new data is laid out.
        if (onMeasureW != width && this::sortedList.isInitialized) {
            calculateLayout(width, height)
            onMeasureW = width
            onMeasureH = height
            // Must follow calculateLayout because it reads the freshly computed drawRects.
            setDefaultSelected()
        }
    }

    /**
     * Puts the pressed point at the centre of one cabinet: the cabinet in the current data with
     * the same id and ip as selectedCabinet, or, when none was given, the first cabinet of the
     * first group of the first sbox. Half the width is an integer division, so for x 5 and width
     * 245, pressedX becomes 5 + 122 = 127.
     */
    fun setDefaultSelected() {
        if (!isClickable) return
        val cabinetSelected = if (this.selectedCabinet != null) {
            val myList = sortedList.flatMap { item -> item.cabinetGroups }
                .flatMap { cGroupItem -> cGroupItem.listCabinet }
                .find { cabinetItem ->
                    selectedCabinet!!.id == cabinetItem.id && selectedCabinet!!.connection.ip == cabinetItem.connection.ip
                }
            myList
        } else {
            sortedList.first().cabinetGroups.first().listCabinet.first()
        }
        pressedX = cabinetSelected!!.drawRect.x.toFloat() + (cabinetSelected.drawRect.width) / 2
        pressedY = cabinetSelected.drawRect.y.toFloat() + (cabinetSelected.drawRect.height) / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d(TAG, "onDraw entry")
        drawSbox(canvas)
    }


    /**
     * Resetting onMeasureW to 0 makes the next onMeasure run calculateLayout even when the width
     * is unchanged. requestLayout triggers that measure pass.
     */
    fun setData(sboxs: List<CSbox>, selectedCabinet: CCabinet?, listener: MultiSboxListener) {
        Log.d(TAG, "setData entry")
        this.sortedList = sboxs
        this.listener = listener
        this.selectedCabinet = selectedCabinet
        onMeasureW = 0
        invalidate()
        requestLayout()
    }


    /**
     * Only the down position is stored. On release the hit test uses that position, not where the
     * finger was lifted, so a tap that slides still picks the cabinet first touched. Returning
     * true for every event keeps the gesture in this view so ACTION_UP arrives. A release outside
     * every cabinet reports nothing.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                pressedX = event.x
                pressedY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val pair = findIdFromRect(pressedX, pressedY)
                pair?.apply {
                    listener.onPress(first, second)
                }
            }
        }
        return true
    }

    /**
     * Builds every drawRect from product sizes. It reads the top-row widths and left-column
     * heights, scales each list to the view size, and rescales one axis to keep the aspect ratio.
     * It then places cabinets row by row and combines their rects into group and sbox rects. The
     * top-row widths are applied to every row, and the left-column heights to every column.
     */
    private fun calculateLayout(w: Int, h: Int) {
        Log.d(TAG, "calculateLayout w: $w h: $h")
        if (!this::sortedList.isInitialized) return
        horizontalCabinetWidths.clear()
        verticalCabinetHeights.clear()
        realHorCabinetSizes.clear()
        realVerCabinetSizes.clear()
        // A stored sboxsLayout (width, height) takes precedence over the grid derived from the
        // sbox image rects.
        this.colRowSbox = if (CalibrationDataStore.sboxsLayout != null) {
            CalibrationDataStore.sboxsLayout!!.run {
                Pair(width, height)
            }
        } else {
            CalculateUtils.computeColsRows(sortedList.map { it.imageRect })!!
        }


        Log.d(TAG, "colRowSbox : ${colRowSbox.first} x ${colRowSbox.second}")

        var colCabinet = 0
        var rowCabinet = 0

        var colCabinetGroup = 0
        var rowCabinetGroup = 0

        // Walks the sboxes of the first row (indices 0 until columns), their groups in the first
        // group row, and each group's first row of cabinets, so each cabinet column is recorded
        // once. In colsRows, first is the column count and second is the row count.
        for (indexCol in 0 until colRowSbox.first) {
            for (indexCGRow in 0 until sortedList[indexCol].colsRows.first) {
                val cSize = sortedList[indexCol].cabinetGroups[indexCGRow].colsRows.first
                colCabinet += cSize
                for (indexCRow in 0 until cSize) {
                    horizontalCabinetWidths.add(sortedList[indexCol].cabinetGroups[indexCGRow].listCabinet[indexCRow].productInfo!!.width)
                }
                colCabinetGroup += 1
            }
        }

        // Walks down the first sbox column (index columns * row), the first group of each group
        // row (index groupRow * groupColumns) and the first cabinet of each cabinet row (index
        // cabinetRow * cabinetColumns), collecting one height per cabinet row. With 2 sbox
        // columns, sbox row 1 starts at index 2.
        for (indexRow in 0 until colRowSbox.second) {
            for (indexCGCol in 0 until sortedList[colRowSbox.first * indexRow].colsRows.second) {
                val cSize = sortedList[colRowSbox.first * indexRow].cabinetGroups[indexCGCol * sortedList[colRowSbox.first * indexRow].colsRows.first].colsRows
                Log.e(TAG, "cSize $cSize")

                rowCabinet += cSize.second
                for (indexCCol in 0 until cSize.second) {
                    verticalCabinetHeights.add(
                        sortedList[colRowSbox.first * indexRow].cabinetGroups[indexCGCol * sortedList[colRowSbox.first * indexRow].colsRows.first].listCabinet[indexCCol * cSize.first].productInfo!!.height)
                }
                rowCabinetGroup += 1
            }
        }

        val colRowCabinet = Pair(colCabinet, rowCabinet)
        Log.d(TAG, "colRowCabinet: $colRowCabinet")
        Log.d(TAG, "colCabinetGroup: $colCabinetGroup rowCabinetGroup: $rowCabinetGroup")

        // remove thick guide line
        val totalWCabinet: Int = w - cabinetThickLine

        Log.d(TAG, "colRowCabinet: $colRowCabinet totalWCabinet: $totalWCabinet")
        val sumWidth = horizontalCabinetWidths.sum()
        // Each column gets its share of the width minus the margin, less one gap. For product
        // widths 500 and 500 and w = 505: totalW = 500 and sum = 1000, so each column is 500 * 500
        // / 1000 - 5 = 245 px. Multiplying before dividing keeps integer rounding under one pixel.
        for (indexCol in 0 until colRowCabinet.first) {
            realHorCabinetSizes.add(
                horizontalCabinetWidths[indexCol]
                    * totalWCabinet / sumWidth - cabinetThickLine
            )
        }
        Log.d(TAG, "realHorCabinetSizes: $realHorCabinetSizes")

        val totalHCabinet: Int = h - cabinetThickLine
        Log.d(TAG, "colRowCabinet: $colRowCabinet totalHCabinet: $totalHCabinet")

        val sumHeight = verticalCabinetHeights.sum()
        // Rows are sized the same way from h and the product heights.
        for (indexRow in 0 until colRowCabinet.second) {
            realVerCabinetSizes.add(
                verticalCabinetHeights[indexRow]
                    * totalHCabinet / sumHeight - cabinetThickLine
            )
        }

        Log.d(TAG, "realVerCabinetSizes: $realVerCabinetSizes")

        // The tighter axis wins, and the other axis is rescaled so that cabinets keep their
        // product aspect ratio. For example, if the first width is 245 px for product width 500
        // and the row's product height is 250, the row becomes 245 * 250 / 500 = 122 px.
        if (realHorCabinetSizes.first() < realVerCabinetSizes.first()) {
            for (indexRow in realVerCabinetSizes.indices) {
                realVerCabinetSizes[indexRow] = realHorCabinetSizes.first() * verticalCabinetHeights[indexRow] / horizontalCabinetWidths.first()
            }
        } else {
            for (indexCol in realHorCabinetSizes.indices) {
                realHorCabinetSizes[indexCol] = realVerCabinetSizes.first() * horizontalCabinetWidths[indexCol] / verticalCabinetHeights.first()
            }
        }
        // The row-major order matters: each cabinet is placed after its left neighbour or, in
        // column 0, after the cabinet above, and that neighbour must already have its new
        // drawRect. The first cabinet starts at (5, 5), and with 245 px columns the second starts
        // at x = 5 + 245 + 5 = 255. Grid positions without a cabinet are skipped, and a cabinet
        // whose neighbour lookup fails keeps its previous drawRect.
        for (indexRow in 0 until colRowCabinet.second) {
            for (indexCol in 0 until colRowCabinet.first) {
                val cabinet = Util.getCabinet(indexCol, indexRow, sortedList, Size(colRowSbox.first, colRowSbox.second)) ?: continue
                if (indexRow == 0 && indexCol == 0) {
                    cabinet.drawRect = Rect(
                        cabinetThickLine, cabinetThickLine,
                        realHorCabinetSizes[indexCol], realVerCabinetSizes[indexRow]
                    )
                } else if (indexCol == 0) {
                    Util.getCabinet(indexCol, indexRow - 1, sortedList, Size(colRowSbox.first, colRowSbox.second))?.apply {
                        val x = drawRect.x
                        val y = drawRect.y + drawRect.height + cabinetThickLine
                        cabinet.drawRect = Rect(
                            x, y,
                            realHorCabinetSizes[indexCol], realVerCabinetSizes[indexRow]
                        )
                    }
                } else {
                    Util.getCabinet(indexCol - 1, indexRow, sortedList, Size(colRowSbox.first, colRowSbox.second))?.apply {
                        val x = drawRect.x + drawRect.width + cabinetThickLine
                        val y = drawRect.y
                        cabinet.drawRect = Rect(
                            x, y,
                            realHorCabinetSizes[indexCol], realVerCabinetSizes[indexRow]
                        )
                    }
                }
                Log.d(TAG, "new drawRect: ${cabinet.drawRect}")
            }
        }

        // Group rects are built from cabinet rects and sbox rects from group rects, so this step
        // must come after cabinet placement. Hit testing and the sbox backgrounds use these rects.
        sortedList.forEach {
            it.cabinetGroups.forEach { group ->
                group.drawRect = CalculateUtils.sumRectFromDrawRectangles(group.listCabinet)
                Log.d(TAG, "group.drawRect " + group.drawRect)
            }
            it.drawRect = CalculateUtils.sumRectFromDrawRectangles(it.cabinetGroups)
            Log.d(TAG, "sbox.drawRect " + it.drawRect)
        }
    }

    /**
     * Paints each sbox as a border-coloured block grown by cabinetThickLine on every side, then
     * its cabinets on top, so the gaps between cabinets show the border colour.
     * android.graphics.Rect takes left, top, right and bottom, unlike the x, y, width and height
     * of the opencv Rect in drawRect.
     */
    private fun drawSbox(canvas: Canvas) {
        if (!this::sortedList.isInitialized) return
        for (sbox in sortedList) {
            drawBackGround(
                android.graphics.Rect(
                    sbox.drawRect.x - cabinetThickLine, sbox.drawRect.y - cabinetThickLine,
                    sbox.drawRect.x + sbox.drawRect.width + cabinetThickLine,
                    sbox.drawRect.y + sbox.drawRect.height + cabinetThickLine
                ), canvas)

            for (cabinetGroup in sbox.cabinetGroups) {
                drawCabinetGroup(cabinetGroup, canvas)
            }
            drawSboxIp(CalculateUtils.convertRect(sbox.drawRect), sbox.connection.ip, canvas)
        }

        if (colRowSbox.first > 1) { // vertical line points between sbox columns
            for (col in 0..colRowSbox.first - 2) {
                var p = Point()
                var startPoint = Point()
                for (row in 0 until colRowSbox.second) {
                    val drawRect = sortedList[col + row * colRowSbox.first].drawRect
                    if (row == 0) {
                        p = Point((drawRect.x + drawRect.width).toDouble(), drawRect.y.toDouble())
                        startPoint = Point((drawRect.x + drawRect.width).toDouble(), (drawRect.y + drawRect.height).toDouble())
                    } else {
                        p = Point((drawRect.x + drawRect.width).toDouble(), (drawRect.y + drawRect.height).toDouble())
                    }
                }
            }
        }
        if (colRowSbox.second > 1) { // horizontal line points between sbox rows
            for (row in 0..colRowSbox.second - 2) {
                var p = Point()
                var startPoint = Point()
                for (col in 0 until colRowSbox.first) {
                    val csbox = sortedList[col + row * colRowSbox.first]
                    val drawRect = csbox.drawRect
                    if (col == 0) {
                        startPoint = Point(drawRect.x.toDouble(), (drawRect.y + drawRect.height).toDouble())
                        p = Point((drawRect.x + drawRect.width).toDouble(), (drawRect.y + drawRect.height).toDouble())
                    } else {
                        p = Point((drawRect.x + drawRect.width).toDouble(), (drawRect.y + drawRect.height).toDouble())
                    }
                }
            }
        }
    }

    /**
     * A cabinet counts as selected when any of its modules is selected. A cabinet with no modules
     * is drawn as unselected.
     */
    private fun drawCabinetGroup(group: CCabinetGroup, canvas: Canvas) {
        val drawRect = group.drawRect
        val cRow = group.colsRows
        Log.d(TAG, "drawCabinetGroup csboxRect: $drawRect group.cRow $cRow")
        for (cabinet in group.listCabinet) {
            var isSelect = false
            for (module in cabinet.modules) {
                Log.d(TAG, "drawCabinetGroup isSelected: ${module.isSelected}")
                if (module.isSelected) isSelect = true
            }

            drawCabinet(CalculateUtils.convertRect(cabinet.drawRect), cabinet.id, isSelect, canvas)
        }
    }

    /**
     * In clickable mode the look depends on two things: whether the cabinet is selected and
     * whether it contains the pressed point. The focused cabinet gets focusBackground and
     * focusIdPaint; the others get the selected or normal fill with idPaint. The checkbox is a
     * square with side width / 3, which is 81 px for a 245 px cabinet. In non-clickable mode only
     * the normal fill and the id are drawn.
     */
    private fun drawCabinet(rect: android.graphics.Rect, id: Int, isSelected: Boolean, canvas: Canvas) {
        val isPress = rect.contains(pressedX.toInt(), pressedY.toInt())

        if (isClickable) {
            if (isSelected) {
                if (isPress){
                    canvas.drawRect(rect, focusBackground)
                    checkboxFocusSelected?.setBounds(
                        rect.left, rect.top,
                        rect.left + rect.width() / 3, rect.top + rect.width() / 3
                    )
                    checkboxFocusSelected?.draw(canvas)

                    drawText(rect, id.toString(), 0.5F, focusIdPaint, canvas)
                } else {
                    canvas.drawRect(rect, selectedBackground)
                    checkboxSelected?.setBounds(
                        rect.left, rect.top,
                        rect.left + rect.width() / 3, rect.top + rect.width() / 3
                    )
                    checkboxSelected?.draw(canvas)

                    drawText(rect, id.toString(), 0.5F, idPaint, canvas)
                }
            } else {
                if (isPress) {
                    canvas.drawRect(rect, focusBackground)
                    checkboxFocusUnselected?.setBounds(
                        rect.left, rect.top,
                        rect.left + rect.width() / 3, rect.top + rect.width() / 3
                    )
                    checkboxFocusUnselected?.draw(canvas)

                    drawText(rect, id.toString(), 0.5F, focusIdPaint, canvas)
                } else {
                    canvas.drawRect(rect, unselectedBackground)
                    checkboxNormal?.setBounds(
                        rect.left, rect.top,
                        rect.left + rect.width() / 3, rect.top + rect.width() / 3
                    )
                    checkboxNormal?.draw(canvas)

                    drawText(rect, id.toString(), 0.5F, idPaint, canvas)
                }
            }
        } else {
            canvas.drawRect(rect, unselectedBackground)
            drawText(rect, id.toString(), 0.5F, idPaint, canvas)
        }

        // Drawn last so the focus outline sits on top of the fill, checkbox and text. This also
        // happens in non-clickable mode.
        if (isPress) {
            canvas.drawRect(rect, selectedPaint)
        }
    }

    /**
     * Fills the area behind an sbox with the normal border colour, building a new Paint on each
     * call.
     */
    private fun drawBackGround(react: android.graphics.Rect, canvas: Canvas) {
        val paint = Paint()
        paint.color = context.getColor(R.color.msc_bg_normal_border)
        paint.style = Paint.Style.FILL_AND_STROKE

        canvas.drawRect(react, paint)
    }

    private fun drawSboxIp(rect: android.graphics.Rect, ip: String, canvas: Canvas) {

    }

    /**
     * Same sizing and centring as the overload below, but always with idPaint.
     */
    private fun drawText(rect: android.graphics.Rect, s: String, scale: Float, canvas: Canvas) {
        idPaint.textSize = getFitTextSize(
            idPaint, rect.width(),
            rect.height(), s,
            (horizontalCabinetWidths.first() / realHorCabinetSizes.first()).toFloat()) * scale
        // center the text
        val x = ((rect.right + rect.left) / 2).toFloat()
        val y = (rect.top + rect.bottom) / 2 - (idPaint.descent() + idPaint.ascent()) / 2
        canvas.drawText(s, x, y, idPaint)
    }

    /**
     * Sets the paint's text size to fit the rect, multiplied by scale (0.5 at every call here),
     * and draws s centred. The baseline is the rect's centre minus the mean of descent and ascent;
     * ascent is negative, so the midpoint of the glyph box lands on the rect's centre.
     */
    private fun drawText(rect: android.graphics.Rect, s: String, scale: Float, paint: Paint, canvas: Canvas) {
        paint.textSize = getFitTextSize(
            paint, rect.width(),
            rect.height(), s,
            (horizontalCabinetWidths.first() / realHorCabinetSizes.first()).toFloat()) * scale
        // center the text
        val x = ((rect.right + rect.left) / 2).toFloat()
        val y = (rect.top + rect.bottom) / 2 - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(s, x, y, paint)
    }




    /**
     * measureText grows in proportion to textSize, so width / measureText * textSize is the size
     * at which the text would fill the full width. Dividing by 1.5 leaves a margin, and the result
     * is capped at height. Example: width 245 and text measuring 20 px at size 20 give 245 / 20 *
     * 20 / 1.5 = 163, which is capped to a 122 px height and then halved by the caller to 61.
     */
    private fun getFitTextSize(paint: Paint, width: Int, height: Int, text: String, ratioWidth: Float): Int {
        Log.d(TAG, "getFitTextSize ratioWidth: $ratioWidth")
        return (width / paint.measureText(text) * paint.textSize / 1.5f).toInt().coerceAtMost(height)
    }

    private fun drawDashedLine(
        startX: Float, startY: Float,
        stopX: Float, stopY: Float,
        canvas: Canvas
    ) {
        canvas.drawLine(startX, startY, stopX, stopY, dashedPaint)
    }

    private fun drawDashedRectangle(rect: android.graphics.Rect, canvas: Canvas) {
        canvas.drawRect(rect, dashedPaint)
    }


    /**
     * Hit-tests from the outside in: the first sbox containing the point, then the first of its
     * groups, then the first of its cabinets. It returns null when any level misses, such as for a
     * point in a gap between cabinets. The flag tells whether the point also lies in a rect
     * covering a third of the cabinet's width and height at its top-left corner, where the
     * checkbox is drawn.
     */
    private fun findIdFromRect(x: Float, y: Float): Pair<CCabinet, Boolean>? {
        val point = Point(x.toDouble(), y.toDouble())
        val csbox = sortedList.find {
            it.drawRect.contains(point)
        }
        val group = csbox?.cabinetGroups?.find {
            it.drawRect.contains(point)
        }
        val cabinet = group?.listCabinet?.find {
            it.drawRect.contains(point)
        }
        val isPressedCheckbox = if (cabinet != null) {
            Rect(cabinet.drawRect.x, cabinet.drawRect.y, cabinet.drawRect.width / 3, cabinet.drawRect.height/3)
                .contains(point)
        } else {
            false
        }

        return if (csbox != null && group != null && cabinet != null) {
            Pair(cabinet, isPressedCheckbox)
        } else null
    }

    /**
     * Moves the pressed point to (-1, -1), outside every cabinet, so the next draw shows no focus.
     * It does not trigger a redraw itself.
     */
    fun clearFocusState() {
        pressedX = -1f
        pressedY = -1f
    }

    /**
     * Takes effect on the next draw and on the next setDefaultSelected call.
     */
    fun setIsClickable(b: Boolean) {
        isClickable = b
    }

    /**
     * Receives the tapped cabinet and whether the tap fell in its checkbox corner.
     */
    interface MultiSboxListener {
        fun onPress(c: CCabinet, isPressCheckBox: Boolean)
    }
}
