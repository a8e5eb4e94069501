package com.samsung.android.mobilelsm.utils.view.customview.zoomlayout

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import com.otaliastudios.zoom.ZoomEngine

/**
 * The app's zoom container: the library's ZoomLayout plus a readable hasClickableChildren flag and
 * a shared isZooming state that the cabinet views read while handling touches.
 */
open class ZoomLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : com.otaliastudios.zoom.ZoomLayout(context, attrs, defStyleAttr) {

    /**
     * When true, touches reach the children (clicks on cabinets) instead of being taken by the
     * zoom gestures. The library only offers a setter, so the value is kept here as well.
     */
    var hasClickableChildren: Boolean = false
        @JvmName("hasClickableChildren") get
        @JvmName("changeHasClickableChildren") set(value) {
            field = value
            setHasClickableChildren(value)
        }

    init {
        engine.addListener(object : ZoomEngine.Listener {
            override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
                updateZooming(engine)
            }

            override fun onIdle(engine: ZoomEngine) {
                updateZooming(engine)
            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isZooming = false
    }

    private fun updateZooming(engine: ZoomEngine) {
        isZooming = engine.zoom > 1f + ZOOM_TOLERANCE
    }

    companion object {
        private const val ZOOM_TOLERANCE = 0.01f

        /**
         * True while the zoom layout that changed last shows its content enlarged beyond the
         * fitted size, i.e. while one-finger moves pan the content.
         */
        @JvmStatic
        @get:JvmName("isZoomingState")
        var isZooming: Boolean = false
            private set

        @JvmStatic
        fun isZooming(): Boolean = isZooming
    }
}
