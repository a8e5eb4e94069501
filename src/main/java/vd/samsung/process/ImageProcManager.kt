/*
 * Gives access to a lazily created single instance whose image routines are all implemented
 * natively in the sources library. All of them except getLuminance take images as Long handles
 * rather than Kotlin objects. getLuminance instead takes an Android Bitmap and a Rect region.
 */
package vd.samsung.process

import android.graphics.Bitmap
import android.graphics.Rect

class ImageProcManager {
    companion object {
        private val TAG = ImageProcManager::class.simpleName
        /**
         * Built on the first getInstance call; Kotlin's default lazy mode is synchronized, so
         * concurrent first callers share one instance.
         */
        private val sharedInstance: ImageProcManager by lazy { ImageProcManager() }

        /**
         * Runs when the companion is first initialized, so the library is loaded before
         * getInstance returns and before any external method can be called.
         */
        init {
            System.loadLibrary("sources")
        }

        @JvmStatic
        fun getInstance() : ImageProcManager = sharedInstance
    }

    external fun Split(pSrcImg: Long, pDstRed: Long, pDstGreen: Long, pDstBlue: Long)
    external fun getAreaColor(pSrcImg: Long, x: Int, y: Int, cols: Int, rows: Int, pDstImg: Long, fThreshold: Float, bColor: Boolean, currentGain: IntArray, targetBool: IntArray, fAmp: Float, iArray: IntArray, iMode: Int): FloatArray
    external fun getLuminance(fThreshold: Float, pBitmap: Bitmap, rectROI: Rect): Int
    /**
     * Returns a Float computed natively from the image handle, its size and the threshold.
     */
    external fun getBrightness2(fThreshold: Float, pSrcImg: Long, cols: Int, rows: Int): Float

    external fun calibrateSubModule(pSrcImg: Long,
                                    pDstImg: Long,
                                    currentGain: IntArray,
                                    targetBool: IntArray,
                                    cols: Int,
                                    rows: Int,
                                    targetCols: Int,
                                    targetRows: Int,
                                    m_uiDim: Int,
                                    m_fAmplify: Float,
                                    iSub: Int,
                                    bReg: Boolean,
                                    bOod: Boolean,
                                    m_iThreshRef: Int): FloatArray
    external fun countSaturation(pSrcImg: Long): Float
    /**
     * The count num is passed separately and is not derived from pSrcImgArray.size here, so the
     * two must agree.
     */
    external fun Average(pSrcImgArray: LongArray, num: Int, pDstImg: Long)
    external fun vigOff(pSrcImg: Long, pVigFunc: Long, pDstImg: Long)
    external fun vigFunc(pImg: Long, rows: Int, cols: Int)
}
