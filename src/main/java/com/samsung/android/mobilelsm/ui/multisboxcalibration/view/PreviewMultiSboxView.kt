/*
 * Draws a calibration preview of sboxes, each holding cabinet groups of cabinets, as a grid of
 * rectangles scaled from the cabinets' product widths and heights to fit the view. setData stores
 * the list and forces a new measure. onMeasure then runs calculateLayout, which builds pixel
 * widths per cabinet column and pixel heights per cabinet row, writes every cabinet's drawRect and
 * derives each group's and sbox's drawRect from them; setDefaultSelected then puts the focus point
 * at the first cabinet's centre. onDraw reads those drawRects and paints each cabinet according to
 * isClickable, whether any of its modules is selected, and whether the focus point lies inside it.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.util.Size
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CSbox
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.CalculateUtils
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.Util

import org.opencv.core.Rect

class PreviewMultiSboxView @JvmOverloads constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(ctx, attributeSet, defStyleAttr) {

    companion object {
        private const val TAG = "PreviewMultiSboxView"
        /**
         * Text is sized so that its measured width is the cabinet width divided by this value,
         * which is two thirds of it.
         */
        private const val RATIO_BORDER = 1.5f
        /**
         * Stroke width in pixels of the blue outline around the focused cabinet.
         */
        private const val DEF_BORDER_WIDTH = 8f
    }

    /**
     * Width last laid out; calculateLayout reruns only when the measured width differs from it,
     * and setData resets it to 0 to force a rerun.
     */
    private var onMeasureH: Int = 0
    private var onMeasureW: Int = 0

    /**
     * Sboxes in row-major order: calculateLayout reads the first colRowSbox.first entries as the
     * top row, and index rowSbox * colRowSbox.first as the first sbox of each row. Measuring and
     * drawing skip their work until setData assigns it.
     */
    private lateinit var sortedList: List<CSbox>
    private var selectedPaint: Paint
    private var idPaint: Paint
    private var focusIdPaint: Paint
    private var selectedBackground: Paint
    private var selectedStroke: Paint
    private var focusBackground: Paint
    private var unselectedBackground: Paint
    private var checkboxNormal: Drawable? = null
    private var checkboxSelected: Drawable? = null
    private var checkboxFocusSelected: Drawable? = null
    private var checkboxFocusUnselected: Drawable? = null
    /**
     * Focus point in view pixels. It stays at -1,-1 until setDefaultSelected runs, so no cabinet
     * at non-negative coordinates contains it and none is drawn focused.
     */
    private var pressedX: Float
    private var pressedY: Float
    /**
     * Product widths of every cabinet column, left to right across all sboxes, taken from the top
     * row of cabinets; verticalCabinetHeights holds the same for rows, top to bottom.
     */
    private val horizontalCabinetWidths: MutableList<Int> = mutableListOf()
    private val verticalCabinetHeights: MutableList<Int> = mutableListOf()
    /**
     * Pixel widths and heights computed from the two lists above, indexed by global cabinet column
     * and global cabinet row.
     */
    private val realHorCabinetSizes: MutableList<Int> = mutableListOf()
    private val realVerCabinetSizes: MutableList<Int> = mutableListOf()
    /**
     * Extra gap in pixels inserted between neighbouring sboxes, on top of cabinetThickLine.
     */
    private var sboxSpace: Int = 0
    private var cabinetGroupSpace: Int = 0
    /**
     * Gap in pixels left between neighbouring cabinets, and the offset of the first cabinet from
     * the view's top-left corner.
     */
    private val cabinetThickLine: Int
    /**
     * Number of sbox columns and rows.
     */
    private var colRowSbox: Pair<Int, Int> = Pair(1, 1)

    init {
        selectedPaint = Paint().apply {
            this.isAntiAlias = false
            this.color = ContextCompat.getColor(context, R.color.color_blue)
            style = Paint.Style.STROKE
            strokeWidth = DEF_BORDER_WIDTH
        }
        idPaint = Paint().apply {
            textAlign = Paint.Align.CENTER
            color = Color.WHITE
        }
        focusIdPaint = Paint().apply {
            textAlign = Paint.Align.CENTER
            color = ContextCompat.getColor(context, R.color.black)
        }

        selectedBackground = Paint().apply {
            this.isAntiAlias = false
            this.color = ContextCompat.getColor(context, R.color.msc_bg_selected_fill)
            style = Paint.Style.FILL_AND_STROKE
        }
        selectedStroke = Paint().apply {
            this.isAntiAlias = false
            this.color = ContextCompat.getColor(context, R.color.msc_bg_selected_border)
            style = Paint.Style.STROKE
            strokeWidth = 5f
        }

        focusBackground = Paint().apply {
            this.isAntiAlias = false
            this.color = ContextCompat.getColor(context, R.color.white)
            style = Paint.Style.FILL_AND_STROKE
        }

        unselectedBackground = Paint().apply {
            this.isAntiAlias = false
            this.color = ContextCompat.getColor(context, R.color.msc_bg_normal_fill)
            style = Paint.Style.FILL_AND_STROKE
        }

        checkboxNormal = ContextCompat.getDrawable(context, R.drawable.checkbox_cabinet_normal)
        checkboxSelected = ContextCompat.getDrawable(context, R.drawable.checkbox_selected)
        checkboxFocusSelected = ContextCompat.getDrawable(context, R.drawable.checkbox_focused_selected)
        checkboxFocusUnselected = ContextCompat.getDrawable(context, R.drawable.checkbox_focused_unselected)
        pressedX = -1f
        pressedY = -1f
        sboxSpace = 20
        cabinetGroupSpace = 10
        cabinetThickLine = 5
        // A ViewGroup skips onDraw while this flag is set, and the cabinets are painted in onDraw.
        setWillNotDraw(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // A change in height alone keeps the old layout, because only the width is compared.
        if (onMeasureW != width && ::sortedList.isInitialized) {
            calculateLayout(width, height)
            onMeasureH = height
            onMeasureW = width
            // Focus is moved back to the first cabinet every time the layout is rebuilt.
            setDefaultSelected()
        }
    }

    /**
     * Puts the focus point at the centre of the first cabinet of the first group of the first
     * sbox; drawRect is an OpenCV Rect of x, y, width and height, so Rect(5, 5, 238, 238) gives
     * (124, 124). It does nothing on a non-clickable view and throws if any of those lists is
     * empty.
     */
    fun setDefaultSelected() {
        if (!this.isClickable) return
        sortedList.first().cabinetGroups.first().listCabinet.first().apply {
            pressedX = (drawRect.x + drawRect.width / 2).toFloat()
            pressedY = (drawRect.y + drawRect.height / 2).toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d(TAG, "onDraw entry")
        drawSbox(canvas)
    }

    /**
     * The new list replaces the old one. requestLayout triggers onMeasure, which rebuilds the
     * layout for the new list.
     */
    fun setData(sboxs: List<CSbox>) {
        Log.d(TAG, "setData entry")
        this.sortedList = sboxs
        // Zeroing the stored width lets onMeasure's width check pass on the next measure even when
        // the view size is unchanged.
        onMeasureW = 0
        invalidate()
        requestLayout()
    }

    private fun calculateLayout(w: Int, h: Int) {
        Log.d(TAG, "calculateLayout w: $w h: $h")
        if (!::sortedList.isInitialized) {
            return
        }
        horizontalCabinetWidths.clear()
        verticalCabinetHeights.clear()
        realHorCabinetSizes.clear()
        realVerCabinetSizes.clear()
        // A layout stored in CalibrationDataStore wins; otherwise the grid shape is inferred from
        // the sbox image rects, and a null result throws.
        colRowSbox = if (CalibrationDataStore.sboxsLayout != null) {
            Pair(CalibrationDataStore.sboxsLayout!!.width, CalibrationDataStore.sboxsLayout!!.height)
        } else {
            CalculateUtils.computeColsRows(sortedList.map { it.imageRect })!!
        }.also {
            Log.d(TAG, "colRowSbox : ${it.first} x ${it.second}")
        }

        val horizontalCabinetGapSize: MutableList<Int> = mutableListOf()
        val verticalCabinetGapSize: MutableList<Int> = mutableListOf()
        var colCabinetGroup = 0
        var rowCabinetGroup = 0

        // Walks the top row of sboxes and, in each, the top row of groups, recording each group's
        // column count and then a 0 marker per sbox. For example, two sboxes across, each with two
        // groups of three columns, give gaps [3,3,0,3,3,0] and twelve widths.
        for (colSbox in 0 until colRowSbox.first) {
            val colCabinet = sortedList[colSbox].colsRows.first
            for (col in 0 until colCabinet) {
                val cabinetGroup = sortedList[colSbox].cabinetGroups[col]
                val cGroupCol = cabinetGroup.colsRows.first
                horizontalCabinetGapSize.add(cGroupCol)
                // listCabinet indices below the group's column count form the group's first row,
                // so these widths come from top-row cabinets.
                for (colCabinetGroup_ in 0 until cGroupCol) {
                    horizontalCabinetWidths.add(
                        sortedList[colSbox].cabinetGroups[col]
                            .listCabinet[colCabinetGroup_].productInfo!!.width
                    )

                }
                colCabinetGroup += 1
            }
            horizontalCabinetGapSize.add(0)
        }
        // Same walk down the left column: the sbox at rowSbox * sbox columns, the group at row *
        // group columns, and in it cabinet rowCabinetGroup_ * group columns, which is the first
        // cabinet of each row in row-major order.
        for (rowSbox in 0 until colRowSbox.second) {// row
            val rowCabinet = sortedList[rowSbox * colRowSbox.first].colsRows.second
            for (row in 0 until rowCabinet) {
                val cabinetGroup = sortedList[rowSbox * colRowSbox.first]
                    .cabinetGroups[row * sortedList[rowSbox * colRowSbox.first].colsRows.first]
                val cGroupRow = cabinetGroup.colsRows
                Log.e(TAG, "cSize " + cabinetGroup.colsRows)
                verticalCabinetGapSize.add(cGroupRow.second)
                for (rowCabinetGroup_ in 0 until cGroupRow.second) {
                    verticalCabinetHeights.add(
                        cabinetGroup
                            .listCabinet[rowCabinetGroup_ * cGroupRow.first].productInfo!!.height
                    )
                }
                rowCabinetGroup += 1
            }
            verticalCabinetGapSize.add(0)
        }

        // Summing the counts gives the total cabinet columns and rows; the 0 markers add nothing.
        val colRowCabinet = Pair(horizontalCabinetGapSize.sum(), verticalCabinetGapSize.sum())
        Log.d(TAG, "colRowCabinet: $colRowCabinet")
        Log.d(TAG, "colCabinetGroup: $colCabinetGroup rowCabinetGroup: $rowCabinetGroup")
        // Width left after the sbox gaps and one leading gap; each column then gets its
        // proportional share minus one gap. Example: w 1000, two sbox columns and four columns of
        // product width 500 give 1000 - 20 - 5 = 975, then 500 * 975 / 2000 - 5 = 238 after
        // integer truncation.
        val totalWCabinet = w - (colRowSbox.first - 1) * sboxSpace - cabinetThickLine
        Log.d(TAG, "colRowCabinet: $colRowCabinet totalWCabinet: $totalWCabinet")
        val sumColsCStandard = horizontalCabinetWidths.sum()
        for (col in 0 until colRowCabinet.first) {
            // Multiplying before dividing keeps precision in integer math; a zero width sum
            // throws.
            realHorCabinetSizes.add(horizontalCabinetWidths[col] * (totalWCabinet) / sumColsCStandard - cabinetThickLine)
        }
        Log.d(TAG, "realHorCabinetSizes: $realHorCabinetSizes")

        val totalHCabinet = h - (colRowSbox.second - 1) * sboxSpace - cabinetThickLine
        Log.d(TAG, "colRowCabinet: $colRowCabinet totalHCabinet: $totalHCabinet")
        val sumRowsCStandard = verticalCabinetHeights.sum()
        for (row in 0 until colRowCabinet.second) {
            realVerCabinetSizes.add(verticalCabinetHeights[row] * (totalHCabinet) / sumRowsCStandard - cabinetThickLine)
        }

        Log.d(TAG, "realVerCabinetSizes: $realVerCabinetSizes")

        // The smaller of the first column width and the first row height wins, and the other axis
        // is rescaled from it by product proportions so cabinets keep their aspect ratio. Example:
        // first width 238, first height 300 and all products 500 by 500 make every row 238 * 500 /
        // 500 = 238.
        if (realHorCabinetSizes.first() < realVerCabinetSizes.first()) {
            // Adjust vertical sizes based on horizontal
            realVerCabinetSizes.indices.forEach { realVerCabinetSizes[it] = realHorCabinetSizes.first() *
                    verticalCabinetHeights[it] / horizontalCabinetWidths.first() }
        } else {
            // Adjust horizontal sizes based on vertical
            realHorCabinetSizes.indices.forEach { realHorCabinetSizes[it] = realVerCabinetSizes.first() *
                    horizontalCabinetWidths[it] / verticalCabinetHeights.first() }
        }
        // pos_col runs over cabinet rows and pos_row over columns. Rows go top to bottom and
        // columns left to right, so the neighbour above or to the left already has its new
        // drawRect. Util.getCabinet is given the column index, then the row index, the list and
        // the sbox grid size.
        for (pos_col in 0 until colRowCabinet.second) { // row
            for (pos_row in 0 until colRowCabinet.first) { // col
                val clickedCabinet = Util.getCabinet(
                    pos_row,
                    pos_col,
                    sortedList,
                    Size(colRowSbox.first, colRowSbox.second)
                )
                if (clickedCabinet != null) {
                    if (pos_col == 0 && pos_row == 0) {
                        // The first cabinet sits one gap in from the corner.
                        clickedCabinet.drawRect = Rect(
                            cabinetThickLine,
                            cabinetThickLine,
                            realHorCabinetSizes[pos_row],
                            realVerCabinetSizes[pos_col]
                        )
                    } else if (pos_row == 0) {
                        // Left column: same x as the cabinet above, y one gap below it, plus
                        // sboxSpace when this row starts a new sbox. With no cabinet above,
                        // drawRect is left unchanged.
                        val cabinetAbove = Util.getCabinet(
                            pos_row,
                            pos_col - 1,
                            sortedList,
                            Size(colRowSbox.first, colRowSbox.second)
                        )
                        if (cabinetAbove != null) {
                            val x = cabinetAbove.drawRect.x
                            val y =
                                if (isNeedSboxPadding(
                                        pos_col,
                                        verticalCabinetGapSize
                                    )
                                ) cabinetAbove.drawRect.y + cabinetAbove.drawRect.height + cabinetThickLine + sboxSpace
                                else cabinetAbove.drawRect.y + cabinetAbove.drawRect.height + cabinetThickLine
                            clickedCabinet.drawRect = Rect(
                                x,
                                y,
                                realHorCabinetSizes[pos_row],
                                realVerCabinetSizes[pos_col]
                            )
                        }
                    } else {
                        // Other columns: same y as the left neighbour, x one gap past its right
                        // edge, plus sboxSpace when this column starts a new sbox.
                        val leftCabinet = Util.getCabinet(
                            pos_row - 1,
                            pos_col,
                            sortedList,
                            Size(colRowSbox.first, colRowSbox.second)
                        )
                        if (leftCabinet != null) {
                            val x =
                                if (isNeedSboxPadding(
                                        pos_row,
                                        horizontalCabinetGapSize
                                    )
                                ) leftCabinet.drawRect.x + leftCabinet.drawRect.width + cabinetThickLine + sboxSpace
                                else leftCabinet.drawRect.x + leftCabinet.drawRect.width + cabinetThickLine
                            val y = leftCabinet.drawRect.y
                            clickedCabinet.drawRect = Rect(
                                x,
                                y,
                                realHorCabinetSizes[pos_row],
                                realVerCabinetSizes[pos_col]
                            )
                        }
                    }
                    Log.d(TAG, "new drawRect: ${clickedCabinet.drawRect} id ${clickedCabinet.id}")
                }
            }
        }

        // Groups are combined first because each sbox rect is built from its groups' newly set
        // rects.
        sortedList.forEach { para ->
            para.cabinetGroups.forEach {
                it.drawRect = CalculateUtils.sumRectFromDrawRectangles(it.listCabinet)
                Log.d(TAG, "group.drawRect ${it.drawRect}")
            }
            para.drawRect = CalculateUtils.sumRectFromDrawRectangles(para.cabinetGroups)
            Log.d(TAG, "sbox.drawRect ${para.drawRect}")
        }
    }

    /**
     * True when currentSbox equals the count summed before some 0 marker, i.e. it is the first
     * cabinet column or row of a later sbox. With [3,3,0,3,3,0], the marker at index 2 gives 6, so
     * index 6 is padded; the final marker gives 12, past the last index 11. The horizontal list is
     * passed here too.
     */
    private fun isNeedSboxPadding(currentSbox: Int, verticalCabinetGapSize: MutableList<Int>): Boolean {
        verticalCabinetGapSize.forEachIndexed { index, it ->
            if (it == 0 && verticalCabinetGapSize.subList(0, index).sum() == currentSbox) {
                return true
            }
        }
        return false
    }

    /**
     * Each sbox's groups are drawn, then its rect, converted to an Android rect, is passed with
     * its connection ip to drawSboxIp.
     */
    private fun drawSbox(canvas: Canvas) {
        if (!::sortedList.isInitialized) return
        sortedList.forEach {
            it.cabinetGroups.forEach { group ->
                drawCabinetGroup(group, canvas)
            }
            drawSboxIp(CalculateUtils.convertRect(it.drawRect), it.connection.ip, canvas)
        }
    }

    private fun drawCabinetGroup(group: CCabinetGroup, canvas: Canvas) {
        Log.d(TAG, "drawCabinetGroup csboxRect: ${group.drawRect} group.cRow ${group.colsRows}")
        // A cabinet counts as selected when at least one of its modules is selected.
        for (i in 0 until group.listCabinet.size) {
            var hasSelected = false
            group.listCabinet[i].modules.forEach { module: CModule ->
                Log.d(TAG, "drawCabinetGroup isSelected: ${module.isSelected}")
                if (module.isSelected) {
                    hasSelected = true
                }
            }
            val drawRect = CalculateUtils.convertRect(group.listCabinet[i].drawRect)
            val cabinetName = group.listCabinet[i].id
            drawCabinet(drawRect, cabinetName, hasSelected, canvas)
        }
    }

    private fun drawCabinet(rect: android.graphics.Rect, id: Int, isSelected: Boolean, canvas: Canvas) {
        Log.d(TAG, "drawCabinet rect $rect id $id")
        // Computed once because both the fill choice and the closing outline depend on it.
        val isFocus = rect.contains(pressedX.toInt(), pressedY.toInt())
        // Clickable views choose among four fills and checkboxes from selection and focus, and
        // focused cabinets get a white fill with black id text; otherwise only the normal fill and
        // white id are drawn.
        if (this.isClickable) {
            if (isSelected) {
                if (isFocus) {
                    canvas.drawRect(rect, focusBackground)
                    // The checkbox is a square in the top-left corner whose side is a third of the
                    // rect width; its height also uses the width.
                    checkboxFocusSelected?.setBounds(
                        rect.left,
                        rect.top,
                        rect.left + rect.width() / 3,
                        rect.top + rect.width() / 3
                    )
                    checkboxFocusSelected?.draw(canvas)
                    drawText(rect, id.toString(), 0.5f, focusIdPaint, canvas)
                } else {
                    canvas.drawRect(rect, selectedBackground)
                    checkboxSelected?.setBounds(
                        rect.left,
                        rect.top,
                        rect.left + rect.width() / 3,
                        rect.top + rect.width() / 3
                    )
                    checkboxSelected?.draw(canvas)
                    drawText(rect, id.toString(), 0.5f, idPaint, canvas)
                }
            } else {
                if (isFocus) {
                    canvas.drawRect(rect, focusBackground)
                    checkboxFocusUnselected?.setBounds(
                        rect.left,
                        rect.top,
                        rect.left + rect.width() / 3,
                        rect.top + rect.width() / 3
                    )
                    checkboxFocusUnselected?.draw(canvas)
                    drawText(rect, id.toString(), 0.5f, focusIdPaint, canvas)
                } else {
                    canvas.drawRect(rect, unselectedBackground)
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
        } else {
            canvas.drawRect(rect, unselectedBackground)
            drawText(rect, id.toString(), 0.5f, idPaint, canvas)
        }

        // Drawn last so the outline stays above the fill and checkbox.
        if (isFocus) {
            canvas.drawRect(rect, selectedPaint)
        }
    }

    /**
     * Fills the rect with the normal border colour, using a new Paint on each call.
     */
    private fun drawBackGround(react: android.graphics.Rect, canvas: Canvas) {
        val paintRect = Paint()
        paintRect.color = context.getColor(R.color.msc_bg_normal_border)
        paintRect.style = Paint.Style.FILL_AND_STROKE
        canvas.drawRect(react, paintRect)
    }

    private fun drawSboxIp(rect: android.graphics.Rect, ip: String, canvas: Canvas) {
    }

    /**
     * Same as the overload below, but always sizes and draws with idPaint.
     */
    private fun drawText(rect: android.graphics.Rect, text: String, textScale: Float, canvas: Canvas) {
        idPaint.textSize = getFitTextSize(
            idPaint,
            rect.width(),
            rect.height(),
            text,
            (horizontalCabinetWidths.first() / realHorCabinetSizes.first()).toFloat()
        ) * textScale
        canvas.drawText(
            text,
            ((rect.right + rect.left) / 2).toFloat(),
            ((rect.top + rect.bottom) / 2 - (idPaint.descent() + idPaint.ascent()) / 2).toFloat(),
            idPaint
        )
    }

    private fun drawText(rect: android.graphics.Rect, text: String, textScale: Float, paint: Paint, canvas: Canvas) {
        paint.textSize = getFitTextSize(
            paint,
            rect.width(),
            rect.height(),
            text,
            (horizontalCabinetWidths.first() / realHorCabinetSizes.first()).toFloat()
        ) * textScale
        canvas.drawText(
            text,
            ((rect.right + rect.left) / 2).toFloat(),
            ((rect.top + rect.bottom) / 2 - (paint.descent() + paint.ascent()) / 2).toFloat(),
            paint
        )
    }

    /**
     * Measured width grows in proportion to textSize, so width / measureText * textSize is the
     * size that fills the width; dividing by RATIO_BORDER and capping at height gives the result.
     * Example: width 240 and text measuring 60 at size 20 give 240 / 60 * 20 / 1.5 = 53, height
     * 200 keeps 53, and drawText's scale 0.5 makes 26.5. Empty text measures 0, the quotient
     * becomes infinite, toInt gives Int.MAX_VALUE and height is returned.
     */
    private fun getFitTextSize(paint: Paint, width: Int, height: Int, text: String, ratioWidth: Float): Int {
        Log.d(TAG, "getFitTextSize ratioWidth: $ratioWidth")
        val textWidth =
            (width / paint.measureText(text) * paint.textSize / RATIO_BORDER).toInt()
        return textWidth.coerceAtMost(height)
    }
}
