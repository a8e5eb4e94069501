/*
 * Binds one file-picker list row. Each bind stores the item in the data binding, wires the row
 * click to the shared OnItemClickListener, and shows either a name-based thumbnail or a tinted
 * circular icon. The icon path builds a CombinedDrawable from an oval background plus the item's
 * icon resource. It then tints the background and the icon in two separate
 * setCombinedDrawableColor calls. Selection is shown only through setChecked, which toggles the
 * tick image.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker.cells

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.CellDocumentBinding
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker.CombinedDrawable
import com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker.PickerDocumentLayout

class DocumentCell(private val context: Context,
                   private val itemBinding: CellDocumentBinding, val listener: PickerDocumentLayout.OnItemClickListener) :
    RecyclerView.ViewHolder(itemBinding.root) {

    private val TAG = "DocumentCell"

    fun setTextAndValueAndTypeAndThumb(item: PickerDocumentLayout.ListItem, type: String? = null) {
        itemBinding.data = item
        // adapterPosition is read when the click happens, not at bind time, so the listener gets
        // the row's current position even after items shift.
        itemBinding.root.setOnClickListener {
            listener.onItemClick(
                this, adapterPosition
            )
        }

        if (type != null) {
            itemBinding.txtExtName.visibility = View.VISIBLE
        } else {
            itemBinding.txtExtName.visibility = View.GONE
        }
        // An icon of 0 means there is no icon resource. The thumbnail then comes from
        // Utils.getThumbForNameOrMime on the title, and the extension label gets the type text
        // only when that text is non-empty.
        if (item.icon == 0) {
            itemBinding.imgSelect.setImageResource(Utils.getThumbForNameOrMime(item.title))
            if(!type.isNullOrEmpty()){
                itemBinding.txtExtName.text = type
            }
        } else {
            val drawable: Drawable =
                createCircleDrawableWithIcon(
                    Utils.dp(42f), item.icon,
                    0
                )
            setCombinedDrawableColor(
                drawable,
                context.getColor(
                    if (item.icon == R.drawable.files_storage) R.color.step_default else R.color.golden
                ), false
            )
            setCombinedDrawableColor(
                drawable,
                context.getColor(R.color.white), true
            )
            itemBinding.imgSelect.setImageDrawable(drawable)
        }
    }

    private fun setCombinedDrawableColor(
        combinedDrawable: Drawable,
        color: Int,
        isIcon: Boolean
    ) {
        // Drawables other than CombinedDrawable are left unchanged, and a null part is skipped by
        // the ?. call. A ColorDrawable part has its color replaced, while any other part is
        // multiplied with the color through a PorterDuff filter.
        if (combinedDrawable !is CombinedDrawable) {
            return
        }
        val drawable: Drawable? = if (isIcon) {
            combinedDrawable.getIcon()
        } else {
            combinedDrawable.getBackground()
        }
        if (drawable is ColorDrawable) {
            drawable.color = color
        } else {
            drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
        }
    }

    fun setChecked(checked: Boolean, animated: Boolean) {
        if(checked){
            itemBinding.imgTick.visibility = View.VISIBLE
        }else{
            itemBinding.imgTick.visibility = View.GONE
        }
    }

    private fun createCircleDrawableWithIcon(
        size: Int,
        iconRes: Int,
        stroke: Int,
    ): CombinedDrawable {
        var drawableIcon: Drawable? = null
        if (iconRes != 0) {
            // mutate() gives this drawable its own state, so the later color filter does not tint
            // other users of the same resource. The !! throws if the resource cannot be loaded.
            drawableIcon =
                ContextCompat.getDrawable(itemBinding.root.context, iconRes)!!.mutate()
        }
        return createCircleDrawableWithIcon(size, drawableIcon, stroke)
    }

    private fun createCircleDrawableWithIcon(
        size: Int,
        drawable: Drawable?,
        stroke: Int,
    ): CombinedDrawable {
        val ovalShape = OvalShape()
        ovalShape.resize(size.toFloat(), size.toFloat())
        val defaultDrawable = ShapeDrawable(ovalShape)
        val defaultPaint: Paint = defaultDrawable.paint
        defaultPaint.color = -0x1
        // A stroke of 1 draws only an outline of width Utils.dp(2f), and 2 makes the oval fully
        // transparent. Any other value, such as the 0 passed above, leaves it filled.
        if (stroke == 1) {
            defaultPaint.style = Paint.Style.STROKE
            defaultPaint.strokeWidth = Utils.dp(2f).toFloat()
        } else if (stroke == 2) {
            defaultPaint.alpha = 0
        }
        val combinedDrawable = CombinedDrawable(defaultDrawable, drawable)
        combinedDrawable.setCustomSize(size, size)
        return combinedDrawable
    }
}
