/*
 * Builds a fixed help table from a TableContent each time setTableData is called: earlier views
 * are removed, then a bold title TextView and two TableRows are added. Only column 1, the
 * description column, stretches and shrinks, so long descriptions wrap while the titles keep their
 * width.
 */
package com.samsung.android.mobilelsm.utils.view.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.samsung.android.mobilelsm.ui.navigationdrawer.help.model.TableContent

/**
 * Help-page table: a title line over two rows, each a title cell and a description cell. Texts
 * come from the string ids of a [TableContent]; an id of 0 leaves its cell empty.
 */
class CustomTable @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TableLayout(context, attrs) {

    init {
        isStretchAllColumns = false
        setColumnStretchable(1, true)
        setColumnShrinkable(1, true)
    }

    fun setTableData(table: TableContent?, context: Context) {
        // Clearing first lets repeated calls replace the table; a null table leaves it empty.
        removeAllViews()
        if (table == null) return
        addView(TextView(context).apply {
            text = context.textOf(table.titleId)
            setTypeface(typeface, Typeface.BOLD)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_TEXT_SIZE_SP)
            // Bottom padding only, separating the title from the first row.
            setPadding(0, 0, 0, dp(CELL_PADDING_DP))
        })
        addRow(context, table.firstRowTitleId, table.firstRowDescriptionId)
        addRow(context, table.secondRowTitleId, table.secondRowDescriptionId)
    }

    private fun addRow(context: Context, titleId: Int, descriptionId: Int) {
        val row = TableRow(context)
        // The bold face is applied after cell() builds the view, so title cells differ from
        // description cells only in weight.
        row.addView(cell(context, titleId).apply { setTypeface(typeface, Typeface.BOLD) })
        row.addView(cell(context, descriptionId))
        addView(row)
    }

    private fun cell(context: Context, textId: Int) = TextView(context).apply {
        text = context.textOf(textId)
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        setTextSize(TypedValue.COMPLEX_UNIT_SP, CELL_TEXT_SIZE_SP)
        val padding = dp(CELL_PADDING_DP)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Id 0 is mapped to empty text because getText would throw Resources.NotFoundException for it.
     */
    private fun Context.textOf(id: Int): CharSequence = if (id != 0) getText(id) else ""

    /**
     * Truncates toward zero; for example, 8 dp at density 1.5 gives 12 px.
     */
    private fun dp(value: Float): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics
    ).toInt()

    private companion object {
        const val TITLE_TEXT_SIZE_SP = 16f
        const val CELL_TEXT_SIZE_SP = 14f
        const val CELL_PADDING_DP = 8f
    }
}
