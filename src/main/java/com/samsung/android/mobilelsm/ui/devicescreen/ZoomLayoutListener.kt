/*
 * Waits for a layout pass so that the content view has measured dimensions. It then copies those
 * dimensions onto the zoom layout before the fragment fills the group detail with the stored
 * index, sbox, model type and rotation.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.setWidthHeight
import com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout

/**
 * Once the content layout is measured, sizes the zoom layout from it, fills the group detail
 * and then removes itself and hides the content layout.
 */
class ZoomLayoutListener(
    private val zoomLayout: ZoomLayout,
    private val contentLayout: View,
    private val fragment: HomeContentFragment,
    private val groupDetailView: LayoutCabinetView,
    private val groupIndex: Int,
    private val sbox: Sbox,
    private val modelType: Int,
    private val rotation: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Registers the zoom layout itself as a global layout listener, so it receives later
        // layout passes.
        zoomLayout.viewTreeObserver.addOnGlobalLayoutListener(zoomLayout)
        val w = contentLayout.width.toFloat()
        val h = contentLayout.height.toFloat()
        Log.d(HomeContentFragment.TAG, "updateZoomLayout $w $h")
        // Height is passed first and width second, so a 300 by 500 content view gives arguments
        // 500 and 300.
        zoomLayout.setWidthHeight(h, w)
        zoomLayout.invalidate()
        fragment.setDataGroupDetail(
            groupDetailView,
            groupIndex,
            sbox,
            modelType,
            rotation
        )
        // Unregistering stops later layout passes from resizing the zoom layout and refilling the
        // group detail again.
        contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        contentLayout.gone()
    }
}
