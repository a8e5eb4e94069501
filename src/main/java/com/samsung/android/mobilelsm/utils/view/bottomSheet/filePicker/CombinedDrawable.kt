/*
 * Draws a background stretched over the bounds with an icon on top, either centred at a fixed or
 * intrinsic size or stretched in full-size mode. The left and top values shift a centred icon.
 * Registering as both children's callback forwards their invalidation and scheduling requests to
 * this drawable's own host.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * A background drawable with an icon drawn centred on it. The icon keeps its intrinsic size
 * unless setIconSize is called; left and top shift it from the centre.
 */
class CombinedDrawable @JvmOverloads constructor(
    private val background: Drawable?,
    private val icon: Drawable?,
    private val left: Int = 0,
    private val top: Int = 0
) : Drawable(), Drawable.Callback {

    /**
     * -1 means unset; only values above zero override the reported or drawn size.
     */
    private var customWidth = -1
    private var customHeight = -1
    private var iconWidth = -1
    private var iconHeight = -1
    private var fullSize = false

    init {
        // Registering as callback lets invalidateDrawable and scheduleDrawable below pass
        // children's redraws and animations upward.
        background?.callback = this
        icon?.callback = this
    }

    fun getIcon(): Drawable? = icon

    fun getBackground(): Drawable? = background

    fun setCustomSize(width: Int, height: Int) {
        customWidth = width
        customHeight = height
    }

    /** With full size the icon is stretched over the whole bounds instead of being centred. */
    fun setFullSize(value: Boolean) {
        fullSize = value
    }

    fun setIconSize(width: Int, height: Int) {
        iconWidth = width
        iconHeight = height
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        background?.let {
            it.bounds = b
            it.draw(canvas)
        }
        icon?.let {
            if (fullSize) {
                it.bounds = b
                it.draw(canvas)
                return
            }
            // Bounds 0..100 with a 24px icon give x = 50 - 12 = 38, so the icon spans 38..62; left
            // = 4 moves it to 42. An icon with no intrinsic size draws at 0x0.
            val w = if (iconWidth > 0) iconWidth else it.intrinsicWidth.coerceAtLeast(0)
            val h = if (iconHeight > 0) iconHeight else it.intrinsicHeight.coerceAtLeast(0)
            val x = b.centerX() - w / 2 + left
            val y = b.centerY() - h / 2 + top
            it.setBounds(x, y, x + w, y + h)
            it.draw(canvas)
        }
    }

    override fun setAlpha(alpha: Int) {
        background?.alpha = alpha
        icon?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Only the icon is filtered; the background keeps its colours.
        icon?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    /**
     * The icon is used only when there is no background at all. A background whose own width is -1
     * still yields -1.
     */
    override fun getIntrinsicWidth(): Int =
        if (customWidth > 0) customWidth else background?.intrinsicWidth ?: icon?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int =
        if (customHeight > 0) customHeight else background?.intrinsicHeight ?: icon?.intrinsicHeight ?: -1

    override fun onBoundsChange(bounds: Rect) {
        // The icon's bounds are set in draw, not here.
        background?.bounds = bounds
    }

    override fun setState(stateSet: IntArray): Boolean {
        // The non-short-circuit or gives both children the new state, even when the first one
        // reports a change.
        val changed = (icon?.setState(stateSet) ?: false) or (background?.setState(stateSet) ?: false)
        if (changed) invalidateSelf()
        return changed
    }

    override fun isStateful(): Boolean = (icon?.isStateful ?: false) || (background?.isStateful ?: false)

    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        scheduleSelf(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        unscheduleSelf(what)
    }
}
