/*
 * Shows a guide bubble in a PopupWindow beside an anchor view, with every option taken from
 * Builder when build() runs. The constructor nests the optional arrow and the content in a bubble,
 * puts the bubble inside a padded frame, and wraps the frame in the popup. show() waits, if
 * needed, until the anchor is attached. Then measureAndLocate sizes the frame, places it on screen
 * and turns the arrow toward the anchor, and showAt opens the popup and starts the float
 * animation. Any dismissal runs the popup's listener, which clears the pending show, stops the
 * animation and notifies onDismissListener.
 */
package com.samsung.android.mobilelsm.utils.tooltip

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import kotlin.math.roundToInt

/**
 * A guide bubble shown in a PopupWindow next to an anchor view. The content comes from a layout
 * whose `@android:id/text1` text view receives the guide text; the bubble may point at the anchor
 * with an arrow and float back and forth to draw attention.
 */
class SimpleTooltip private constructor(builder: Builder) {

    fun interface OnDismissListener {
        fun onDismiss(tooltip: SimpleTooltip)
    }

    fun interface OnShowListener {
        fun onShow(tooltip: SimpleTooltip)
    }

    private val context: Context = builder.context
    private val anchorView: View? = builder.anchorView
    /**
     * START and END become LEFT or RIGHT by the anchor's layout direction, so Gravity.END with a
     * right-to-left anchor resolves to LEFT; without an anchor, left-to-right is assumed.
     */
    private val gravity: Int = Gravity.getAbsoluteGravity(
        builder.gravity,
        anchorView?.layoutDirection ?: View.LAYOUT_DIRECTION_LTR,
    )
    private val dismissOnOutsideTouch = builder.dismissOnOutsideTouch
    private val dismissOnInsideTouch = builder.dismissOnInsideTouch
    private val animated = builder.animated
    private val animationDuration = builder.animationDuration
    private val animationPadding = builder.animationPadding
    private val onDismissListener = builder.onDismissListener
    private val onShowListener = builder.onShowListener
    /**
     * Mutable because changeOrientation replaces it; measureAndLocate reads it each time to pick
     * the maximum width.
     */
    private var orientation = builder.orientation

    /**
     * A TOP or BOTTOM part wins. TOP|RIGHT counts as vertical, and isHorizontal is then false.
     * CENTER makes both false, so the bubble sits centred over the anchor with no arrow.
     */
    private val isVertical = (gravity and Gravity.VERTICAL_GRAVITY_MASK).let {
        it == Gravity.TOP || it == Gravity.BOTTOM
    }
    private val isHorizontal = !isVertical && (gravity and Gravity.HORIZONTAL_GRAVITY_MASK).let {
        it == Gravity.LEFT || it == Gravity.RIGHT
    }

    /**
     * The frame is the popup's whole content; its padding leaves room for the floating bubble,
     * which holds the arrow and the content.
     */
    private val frame = FrameLayout(context)
    private val bubble = LinearLayout(context)
    private val contentView: View
    private val arrowView: ArrowView?
    private val popup: PopupWindow
    private var animator: ObjectAnimator? = null
    /**
     * Set while a show() waits on a posted callback; dismiss() and the dismiss listener clear it
     * so the deferred show does not fire later.
     */
    private var showPending = false

    val isShowing: Boolean
        get() = popup.isShowing

    init {
        contentView = if (builder.contentLayout != 0) {
            // The bubble supplies the layout params, but the view is not attached here; it is
            // added below next to the arrow.
            LayoutInflater.from(context).inflate(builder.contentLayout, bubble, false)
        } else {
            // Without a layout, a bare TextView carrying the text1 id still gives the guide text a
            // place to go.
            TextView(context).apply { id = android.R.id.text1 }
        }
        // Content without a text1 view finds null here, and the guide text is skipped.
        builder.guideContent?.let { text ->
            contentView.findViewById<TextView>(android.R.id.text1)?.text = text
        }
        // The arrow exists only for the four sides; CENTER or a missing side gets none.
        arrowView = if (builder.showArrow && (isVertical || isHorizontal)) {
            ArrowView(context, gravity, builder.arrowColor)
        } else {
            null
        }
        // Horizontal bubbles put the arrow beside the content; vertical ones stack it above or
        // below.
        bubble.orientation = if (isHorizontal) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        bubble.gravity = Gravity.CENTER
        // The arrow sits on the side facing the anchor.
        val arrowFirst = gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM ||
            gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.RIGHT
        // At density 2.625, 8dp gives 21px; the arrow base is twice that, so a vertical arrow is
        // 42x21px and a horizontal one is 21x42px.
        val arrowSize = SimpleTooltipUtils.pxFromDp(ARROW_SIZE_DP).roundToInt()
        val arrowParams = if (isHorizontal) {
            LinearLayout.LayoutParams(arrowSize, arrowSize * 2)
        } else {
            LinearLayout.LayoutParams(arrowSize * 2, arrowSize)
        }
        // BOTTOM puts the bubble below the anchor, so the arrow goes first, above the content.
        // RIGHT puts the arrow first, left of the content.
        if (arrowView != null && arrowFirst) bubble.addView(arrowView, arrowParams)
        bubble.addView(contentView)
        if (arrowView != null && !arrowFirst) bubble.addView(arrowView, arrowParams)

        // Room for the floating movement, so the moving bubble is not clipped.
        val travel = if (animated) animationPadding.roundToInt() else 0
        // Padding runs only along the axis the bubble moves on; vertical and CENTER both take top
        // and bottom.
        if (isHorizontal) frame.setPadding(travel, 0, travel, 0) else frame.setPadding(0, travel, 0, travel)
        frame.addView(
            bubble,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ),
        )

        // Starts at WRAP_CONTENT; showAt and changeOrientation set the exact measured size.
        popup = PopupWindow(frame, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isFocusable = builder.focusable
            isOutsideTouchable = dismissOnOutsideTouch
            isClippingEnabled = true
            // Each touch reaches onPopupTouch before the content; returning true consumes it
            // there.
            setTouchInterceptor { _, event -> onPopupTouch(event) }
            // Runs for every dismissal, whether it comes from dismiss(), a touch or the platform
            // closing the popup.
            setOnDismissListener {
                showPending = false
                stopAnimation()
                onDismissListener?.onDismiss(this@SimpleTooltip)
            }
        }
    }

    /**
     * Searches only the content view, not the arrow or the frame.
     */
    fun <T : View> findViewById(@IdRes id: Int): T = contentView.findViewById(id)

    /**
     * Shows the tooltip beside its anchor. If the anchor is not attached to a window yet, the
     * tooltip is shown as soon as it is.
     */
    fun show() {
        if (popup.isShowing) return
        // Without an anchor, the bubble is placed around the activity's decor view, found by
        // unwrapping the context; if no activity is found, nothing is shown.
        val anchor = anchorView ?: context.findActivity()?.window?.decorView ?: return
        showPending = true
        // A screen location and showAtLocation need an attached, laid-out anchor. Otherwise one
        // posted attempt rechecks the pending flag, so a dismiss() in between cancels it, and
        // rechecks the window token.
        if (anchor.windowToken != null && anchor.isLaidOut) {
            showAt(anchor)
        } else {
            anchor.post { if (showPending && anchor.windowToken != null) showAt(anchor) }
        }
    }

    fun dismiss() {
        showPending = false
        // Clearing the flag first also cancels a show still waiting on its posted callback.
        if (popup.isShowing) popup.dismiss()
    }

    /**
     * Applies the screen orientation (a Configuration.ORIENTATION_* value) to the bubble's
     * maximum width and places a showing tooltip again.
     */
    fun changeOrientation(orientation: Int) {
        // Kept even while hidden, so the next show() measures with it.
        this.orientation = orientation
        val anchor = anchorView ?: return
        if (!popup.isShowing) return
        val (x, y) = measureAndLocate(anchor)
        // The landscape width limit can change the measured size, so size and position are both
        // updated.
        popup.update(x, y, frame.measuredWidth, frame.measuredHeight)
    }

    private fun showAt(anchor: View) {
        showPending = false
        // Guards against a posted attempt arriving after the popup was already opened.
        if (popup.isShowing) return
        val (x, y) = measureAndLocate(anchor)
        popup.width = frame.measuredWidth
        popup.height = frame.measuredHeight
        // Coordinates are absolute screen positions, hence NO_GRAVITY on the anchor's root view.
        popup.showAtLocation(anchor.rootView, Gravity.NO_GRAVITY, x, y)
        startAnimation()
        onShowListener?.onShow(this)
    }

    /** Measures the bubble for the current orientation and returns its screen position. */
    private fun measureAndLocate(anchor: View): Pair<Int, Int> {
        val metrics = context.resources.displayMetrics
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels
        val margin = SimpleTooltipUtils.pxFromDp(SCREEN_MARGIN_DP).roundToInt()
        val widthRatio = if (orientation == Configuration.ORIENTATION_LANDSCAPE) LANDSCAPE_WIDTH_RATIO else 1f
        // With 1080px width at density 2.625, the margin is 21px and the portrait limit is 1038px.
        // A 2340px landscape width gives (2340 - 42) * 0.5 = 1149px.
        val maxWidth = ((screenWidth - 2 * margin) * widthRatio).roundToInt().coerceAtLeast(0)
        // AT_MOST lets the frame, padding included, wrap its content within the limits.
        frame.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(screenHeight, View.MeasureSpec.AT_MOST),
        )
        val width = frame.measuredWidth
        val height = frame.measuredHeight

        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val rect = Rect(location[0], location[1], location[0] + anchor.width, location[1] + anchor.height)
        // Centred on the anchor on both axes first; only the axis of the chosen side moves after
        // that.
        var x = rect.centerX() - width / 2
        var y = rect.centerY() - height / 2
        when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.TOP -> if (isVertical) y = rect.top - height
            Gravity.BOTTOM -> if (isVertical) y = rect.bottom
        }
        // isHorizontal is false whenever a vertical side is also set, so for TOP|RIGHT these
        // branches do nothing.
        when (gravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> if (isHorizontal) x = rect.left - width
            Gravity.RIGHT -> if (isHorizontal) x = rect.right
        }
        // The upper bound is raised to the margin when the bubble is wider than the room left, so
        // it then starts at the margin. Example: anchor 100..300 and a 400px bubble give x = 0,
        // which becomes 21. The y value is kept on screen without a margin.
        x = x.coerceIn(margin, (screenWidth - width - margin).coerceAtLeast(margin))
        y = y.coerceIn(0, (screenHeight - height).coerceAtLeast(0))

        // Keeps the arrow pointing at the anchor's centre after the bubble was moved on screen.
        arrowView?.let { arrow ->
            if (isVertical) {
                // Screen x of the centre of the bubble's unpadded area. Continuing the example: 21
                // + 200 = 221 against an anchor centre of 200, so the arrow shifts -21px.
                val arrowCenter = x + frame.paddingLeft + (width - frame.paddingLeft - frame.paddingRight) / 2f
                // The shift stays within the content's span. Content of 400px and a 42px arrow
                // allow ±179px; content narrower than the arrow allows none.
                val limit = ((contentView.measuredWidth - arrow.measuredWidth) / 2f).coerceAtLeast(0f)
                arrow.translationX = (rect.centerX() - arrowCenter).coerceIn(-limit, limit)
            } else {
                val arrowCenter = y + frame.paddingTop + (height - frame.paddingTop - frame.paddingBottom) / 2f
                val limit = ((contentView.measuredHeight - arrow.measuredHeight) / 2f).coerceAtLeast(0f)
                arrow.translationY = (rect.centerY() - arrowCenter).coerceIn(-limit, limit)
            }
        }
        return x to y
    }

    private fun onPopupTouch(event: MotionEvent): Boolean {
        // Outside means an ACTION_OUTSIDE event, or a press inside the window but off the bubble,
        // such as on the frame's padding.
        val outside = event.action == MotionEvent.ACTION_OUTSIDE ||
            (event.action == MotionEvent.ACTION_DOWN && !bubble.containsTouch(event))
        return when {
            outside && dismissOnOutsideTouch -> {
                dismiss()
                true
            }
            // Outside touches are consumed even when they do not dismiss.
            outside -> true
            // Inside, dismissal waits for the finger to lift. Without inside dismissal, the event
            // returns false and goes on to the content.
            event.action == MotionEvent.ACTION_UP && dismissOnInsideTouch -> {
                dismiss()
                true
            }
            else -> false
        }
    }

    /**
     * Event coordinates are relative to the frame. The bubble's box starts at the frame padding
     * plus its current translation, so hits follow the floating bubble.
     */
    private fun View.containsTouch(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        val left = frame.paddingLeft + translationX.toInt()
        val top = frame.paddingTop + translationY.toInt()
        return x >= left && x < left + width && y >= top && y < top + height
    }

    private fun startAnimation() {
        // Leaves animator null when disabled or when the distance is not positive.
        if (!animated || animationPadding <= 0f) return
        val property = if (isHorizontal) View.TRANSLATION_X else View.TRANSLATION_Y
        // Moves from -padding to +padding and back, one leg per animationDuration, until
        // cancelled. With 800ms that is a 1600ms round trip, and it stays inside the frame's
        // padding.
        animator = ObjectAnimator.ofFloat(bubble, property, -animationPadding, animationPadding).apply {
            duration = animationDuration
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    private fun stopAnimation() {
        animator?.cancel()
        animator = null
        // Resets the offset so the next show starts at rest.
        bubble.translationX = 0f
        bubble.translationY = 0f
    }

    private fun Context.findActivity(): Activity? {
        var current: Context? = this
        // Activity is itself a ContextWrapper, so the walk stops at the first Activity or returns
        // null at a base context that wraps nothing.
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }

    /** Triangle pointing from the bubble towards the anchor. */
    private class ArrowView(context: Context, private val gravity: Int, color: Int) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        private val path = Path()

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val w = width.toFloat()
            val h = height.toFloat()
            path.reset()
            // The tip points toward the anchor. BOTTOM puts the apex at the top middle, TOP at the
            // bottom, and RIGHT at the left edge. The else case is LEFT, the only other side that
            // gets an arrow, with its apex at the right edge.
            when {
                gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM -> {
                    path.moveTo(0f, h); path.lineTo(w / 2f, 0f); path.lineTo(w, h)
                }
                gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP -> {
                    path.moveTo(0f, 0f); path.lineTo(w / 2f, h); path.lineTo(w, 0f)
                }
                gravity and Gravity.HORIZONTAL_GRAVITY_MASK == Gravity.RIGHT -> {
                    path.moveTo(w, 0f); path.lineTo(0f, h / 2f); path.lineTo(w, h)
                }
                else -> {
                    path.moveTo(0f, 0f); path.lineTo(w, h / 2f); path.lineTo(0f, h)
                }
            }
            path.close()
            canvas.drawPath(path, paint)
        }
    }

    class Builder(internal val context: Context) {
        internal var anchorView: View? = null
        internal var gravity: Int = Gravity.BOTTOM
        internal var dismissOnOutsideTouch = true
        internal var dismissOnInsideTouch = true
        internal var showArrow = true
        internal var arrowColor: Int = DEFAULT_ARROW_COLOR
        internal var animated = false
        internal var animationDuration: Long = DEFAULT_ANIMATION_DURATION
        /**
         * Converted when the Builder is created, for example 4dp to 10.5px at density 2.625.
         */
        internal var animationPadding: Float = SimpleTooltipUtils.pxFromDp(DEFAULT_ANIMATION_PADDING_DP)
        @LayoutRes
        internal var contentLayout: Int = 0
        internal var focusable = false
        internal var orientation: Int = Configuration.ORIENTATION_PORTRAIT
        internal var guideContent: CharSequence? = null
        internal var onDismissListener: OnDismissListener? = null
        internal var onShowListener: OnShowListener? = null

        fun anchorView(anchorView: View?) = apply { this.anchorView = anchorView }

        /** Side of the anchor the tooltip appears on, a Gravity value (TOP, BOTTOM, START, END, CENTER). */
        fun gravity(gravity: Int) = apply { this.gravity = gravity }

        fun dismissOnOutsideTouch(dismiss: Boolean) = apply { dismissOnOutsideTouch = dismiss }

        fun dismissOnInsideTouch(dismiss: Boolean) = apply { dismissOnInsideTouch = dismiss }

        fun showArrow(show: Boolean) = apply { showArrow = show }

        fun animated(animated: Boolean) = apply { this.animated = animated }

        /** Duration in ms of one move of the floating animation. */
        fun animationDuration(duration: Long) = apply { animationDuration = duration }

        /** Distance in px the bubble floats to each side of its place. */
        fun animationPadding(padding: Float) = apply { animationPadding = padding }

        fun contentView(@LayoutRes layout: Int) = apply { contentLayout = layout }

        fun focusable(focusable: Boolean) = apply { this.focusable = focusable }

        /** Screen orientation, a Configuration.ORIENTATION_* value. */
        fun setOrientation(orientation: Int) = apply { this.orientation = orientation }

        fun onDismissListener(listener: OnDismissListener?) = apply { onDismissListener = listener }

        fun onShowListener(listener: OnShowListener?) = apply { onShowListener = listener }

        /** Text for the content's `@android:id/text1` view. */
        fun setGuideContent(content: CharSequence?) = apply { guideContent = content }

        /**
         * Views and the popup are created at once. Builder changes made after this do not reach
         * the built tooltip.
         */
        fun build(): SimpleTooltip = SimpleTooltip(this)
    }

    private companion object {
        const val ARROW_SIZE_DP = 8f
        const val SCREEN_MARGIN_DP = 8f
        const val LANDSCAPE_WIDTH_RATIO = 0.5f
        const val DEFAULT_ANIMATION_DURATION = 800L
        const val DEFAULT_ANIMATION_PADDING_DP = 4f
        const val DEFAULT_ARROW_COLOR = 0xFF424242.toInt()
    }
}
