/*
 * Interface giving default no-op bodies for every TextureView surface event, so implementers
 * override only the events they need.
 */
package com.samsung.android.mobilelsm.core.camera2.callback

import android.graphics.SurfaceTexture
import android.view.TextureView

interface SurfaceTextureListener : TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Do Nothing
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        // Do Nothing
    }

    /**
     * Returning false tells TextureView not to release the SurfaceTexture itself, leaving its
     * release to the caller.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        // Do Nothing
    }
}
