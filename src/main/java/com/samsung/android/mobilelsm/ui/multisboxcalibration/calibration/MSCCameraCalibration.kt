/*
 * Steers camera calibration from captured OpenCV frames, delegating all pixel work to native
 * ImageProcManager calls. adjustImageBrightness is called frame by frame: it lowers the display
 * pattern level on overexposure or raises the camera shutter index on underexposure, and returns
 * true once three frames have passed. evaluateImage measures saturation and can request one
 * shutter reference change, which latches flags that later relax the low-brightness check.
 * getSubModuleGain turns the native per-sub-module result into per-module RGB gain arrays, and
 * getAverage merges several frames into one Mat. State shared across calls lives in
 * brightCountFlag and the two latches, and reset restores most of it.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration

import android.util.Log
import android.util.Size

import com.samsung.android.mobilelsm.ui.multisboxcalibration.view.GCameraView

import java.util.ArrayList

import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.max
import kotlin.math.min

import org.opencv.core.Mat

import vd.samsung.process.ImageProcManager

class MSCCameraCalibration {
    companion object {
        private val TAG = MSCCameraCalibration::class.simpleName
    }

    var brightCurrent = 0f
    var brightRef = 0f
    var saturation = 0f
    // low byte: buffered frame count, second byte: pass count
    private var brightCountFlag = 0
    var moire = 0f
    /**
     * Latch set by evaluateImage so increaseShutterSpeedRef is requested at most once until reset
     * clears it.
     */
    private var decreaseSaturation = false
    /**
     * Once evaluateImage sets this, adjustImageBrightness skips the underexposure branch and
     * counts dark frames as passes.
     */
    private var ignoreLowBrightness = false
    /**
     * Pattern level kept within 1..10 by adjustImageBrightness, which lowers it one step per
     * overexposed frame.
     */
    var displayRGBLevel = 10
    var displayRGBLevelBfr = 10
    /**
     * Passed unchanged to every getBrightness2 call in this class.
     */
    private val brightThreshold = 0.98f

    /**
     * Upper brightness bound; adjustImageBrightness replaces it with 47655 when the camera's lower
     * ISO bound is below 50, and nothing here restores it.
     */
    var targetImageBright = 57655f
    var targetImageBrightLow = 25624f
    /**
     * Stays -1 until getSubModuleGain runs, which resets it to 0 and keeps the largest fourth
     * value seen per sub-module.
     */
    var colorDiff = -1f

    fun adjustImageBrightness(image: Mat, gCameraView: GCameraView): Boolean {
        // A null MISORange gives misoLow 50, so the target bound is left as it is.
        val misoLow = gCameraView.MISORange?.lower ?: 50
        val misoUp = gCameraView.MISORange?.upper ?: -1
        Log.i(TAG, "low iso: $misoLow - up: $misoUp")

        if (misoLow < 50) {
            targetImageBright = 47655f
        }

        brightCurrent = ImageProcManager.getInstance().getBrightness2(
            brightThreshold, image.nativeObjAddr, image.cols(), image.rows()
        )

        // A negative reading is treated as a failed measurement, and false is returned without
        // touching the counters.
        if (brightCurrent < 0) {
            return false
        }

        var iBufCount =  brightCountFlag and 0X000000FF
        var iPassCount =  (brightCountFlag and 0X0000FF00)shr 8
        Log.i(TAG, "BrightnessCal control 0 buffer count: $iBufCount pass count: $iPassCount")
        // The low byte is zero only when the whole flag is zero, so the pass count here is also
        // zero and this stores 1, skipping the frame without judging it.
        if (iBufCount < 1) {
            brightCountFlag = iPassCount or ++iBufCount
            return false
        }

        Log.i(TAG, "BrightnessCal control 1 brightness: $brightCurrent high: $targetImageBright pattern: $displayRGBLevel")
        // An overexposed frame lowers and clamps the pattern level, then clears the flag so the
        // next frame is skipped and passes start again from zero.
        if (brightCurrent > targetImageBright) {
            //overexposed
            displayRGBLevel -= 1
            Log.i(TAG, "BrightnessCal control 2(x) brightness: $brightCurrent, high:$targetImageBright, pattern:$displayRGBLevel")
            displayRGBLevel = max(min(displayRGBLevel, 10), 1)

            brightCountFlag = 0
            return false
        } else if (brightCurrent < targetImageBrightLow && !ignoreLowBrightness) {
            if (gCameraView.shutterSpeedIdx < gCameraView.shutterSpeedIdxMax) {
                // Step is floor(log2(target / current)). For example, with the target lowered to
                // 47655 and a reading of 25000, the ratio 1.906 gives log2 0.93 and a step of 0,
                // so the frame counts as a pass. With target 57655 and reading 10000, the ratio
                // 5.77 gives a step of 2.
                val iShutter = floor(log10((targetImageBright / brightCurrent).toDouble()) / log10(2.0)).toInt()
                if (iShutter != 0) {
                    // A shutter change clears the flag, so the following frame is skipped before
                    // passes are counted again.
                    gCameraView.shutterSpeedIdx += iShutter
                    Log.i(TAG, "BrightnessCal control(Current < LowLimit), iShutter:${gCameraView.shutterSpeedIdx}, ShutterSpeed${gCameraView.shutterSpeed}")
                    brightCountFlag = 0
                    return false
                } else {
                    // The reading is too close to the target for a whole shutter step, so the
                    // frame is accepted as it is.
                    iPassCount++
                    Log.i(TAG, "BrightnessCal control(Current < LowLimit) Maintain, iShutter:${gCameraView.shutterSpeedIdx}, ShutterSpeed${gCameraView.shutterSpeed}")
                }
            } else {
                // The shutter index is already at its maximum, so the dark frame is still counted
                // as a pass.
                iPassCount++
                Log.i(TAG, "BrightnessCal control(Current < LowLimit) Fail but Maintain, iShutter:${gCameraView.shutterSpeedIdx}, ShutterSpeed${gCameraView.shutterSpeed}")
            }
        } else {
            iPassCount++
        }

        // Repacks both counts; the buffer count stays 1, so later frames are judged without
        // skipping.
        brightCountFlag = (iPassCount shl 8) or iBufCount
        Log.i(TAG, "BrightnessCal control f buffer count : $iBufCount, pass count : $iPassCount")
        // Passes build up across calls until an overexposure or shutter step clears the flag, so
        // the three passes need not be consecutive frames.
        if (iPassCount >= 3) {
            return true
        }

        return false
    }

    /**
     * Clears saturation and moire on every call; a null image leaves both at 0 and keeps the
     * previous brightCurrent.
     */
    fun evaluateImage(image: Mat?, addSat: Boolean, gCameraView: GCameraView?=null) {
        saturation = 0f
        moire = 0f
        if (image == null) {
            return
        }

        try {
            brightCurrent = ImageProcManager.getInstance().getBrightness2(
                brightThreshold, image.nativeObjAddr, image.cols(), image.rows()
            )
            if (addSat) {
                saturation = ImageProcManager.getInstance().countSaturation(image.nativeObjAddr)
                Log.i(TAG, "Saturation: $saturation")
                if (gCameraView != null) {
                    // Either brightness above the upper bound or saturation of at least 2.2
                    // triggers the one-time shutter reference change.
                    if (brightCurrent > targetImageBright || saturation >= 2.2) {
                        if (!decreaseSaturation) {
                            gCameraView.increaseShutterSpeedRef()
                            decreaseSaturation = true
                            ignoreLowBrightness = true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // If countSaturation throws, saturation stays 0 from the reset above.
            Log.e(TAG, "evaluateImage exception, " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * curGain holds 3 ints per sub-module and the native result holds 4 floats (three channels
     * plus a difference value), both module-major. Returns null if the native call returns null or
     * throws before the list is created.
     */
    fun getSubModuleGain(
        iDisplay: Int,
        srcMat: Mat,
        imgOutDsp: Mat?,
        curGain: IntArray,
        target_Module: IntArray?,
        layoutModule: Size,
        layoutCal: Size,
        fAmp: Float,
        iMode: Int,
        bReg: Boolean,
        bColor: Boolean,
        iColor: Int
    ): ArrayList<IntArray>? {
        var subModuleGain: ArrayList<IntArray>? = null
        var debugGain:FloatArray? = null

        colorDiff = 0F

        try {
            // Counts come from products of the Size dimensions; for example, 2x2 modules with 3x3
            // sub-modules give 4 and 9.
            val iModuleCnt = (layoutModule.width * layoutModule.height).toInt()
            val iSubModuleCnt = (layoutCal.height * layoutCal.width).toInt()
            Log.i(TAG, " GetSubModuleGain currentGain : " + curGain[0] + " " + curGain[1] + " " + curGain[2])
            Log.i(
                TAG,
                " GetSubModuleGain display: " + iDisplay + ", mh: " + layoutModule.width + " x mv: " + layoutModule.height + ", iMode:" + iMode + ", bReg:" + bReg + ", bColor:" + bColor + ", iColor:" + iColor
            )

            // Without an output Mat, the call passes address 0 and an amplification of 1f instead
            // of fAmp.
            if (imgOutDsp == null) {
                debugGain = ImageProcManager.getInstance()
                    .calibrateSubModule(
                        srcMat.nativeObjAddr,
                        0,
                        curGain, target_Module!!,
                        layoutModule.width.toInt(),
                        layoutModule.height.toInt(),
                        layoutCal.width.toInt(),
                        layoutCal.height.toInt(),
                        iDisplay,
                        1f,
                        iMode,
                        bReg,
                        bColor,
                        iColor
                    )
            } else {
                debugGain = ImageProcManager.getInstance()
                    .calibrateSubModule(
                        srcMat.nativeObjAddr,
                        imgOutDsp.nativeObjAddr,
                        curGain, target_Module!!,
                        layoutModule.width.toInt(),
                        layoutModule.height.toInt(),
                        layoutCal.width.toInt(),
                        layoutCal.height.toInt(),
                        iDisplay,
                        fAmp,
                        iMode,
                        bReg,
                        bColor,
                        iColor
                    )
            }

            if (debugGain != null) {
                subModuleGain = ArrayList()

                for (i in 0 until iModuleCnt) {
                    val gain = IntArray(iSubModuleCnt * 3)

                    // With iColor -1 or 0, all three channels come from the native result; 1, 2 or
                    // 3 replace only R, G or B and keep the other two from curGain. Any other
                    // value leaves the array zero-filled.
                    when (iColor) {
                        -1, 0 -> { // rgb
                            for (j in 0 until iSubModuleCnt) {
                                // Index example: with 4 sub-modules per module, module 1 and
                                // sub-module 2 read native offset 1*16+8=24 and curGain offset
                                // 1*12+6=18.
                                gain[3 * j + 0] = debugGain[i * iSubModuleCnt * 4 + j * 4 + 0].toInt()
                                gain[3 * j + 1] = debugGain[i * iSubModuleCnt * 4 + j * 4 + 1].toInt()
                                gain[3 * j + 2] = debugGain[i * iSubModuleCnt * 4 + j * 4 + 2].toInt()
                                colorDiff = max(colorDiff, debugGain[i * iSubModuleCnt * 4 + j * 4 + 3])
                            }
                        }
                        1 -> { // r only
                            for (j in 0 until iSubModuleCnt) {
                                gain[3 * j + 0] = debugGain[i * iSubModuleCnt * 4 + j * 4 + 0].toInt()
                                gain[3 * j + 1] = curGain[i * iSubModuleCnt * 3 + j * 3 + 1]
                                gain[3 * j + 2] = curGain[i * iSubModuleCnt * 3 + j * 3 + 2]
                                colorDiff = max(colorDiff, debugGain[i * iSubModuleCnt * 4 + j * 4 + 3])
                            }
                        }
                        2 -> { // g only
                            for (j in 0 until iSubModuleCnt) {
                                gain[3 * j + 0] = curGain[i * iSubModuleCnt * 3 + j * 3 + 0]
                                gain[3 * j + 1] = debugGain[i * iSubModuleCnt * 4 + j * 4 + 1].toInt()
                                gain[3 * j + 2] = curGain[i * iSubModuleCnt * 3 + j * 3 + 2]
                                colorDiff = max(colorDiff, debugGain[i * iSubModuleCnt * 4 + j * 4 + 3])
                            }
                        }
                        3 -> { // b only
                            for (j in 0 until iSubModuleCnt) {
                                gain[3 * j + 0] = curGain[i * iSubModuleCnt * 3 + j * 3 + 0]
                                gain[3 * j + 1] = curGain[i * iSubModuleCnt * 3 + j * 3 + 1]
                                gain[3 * j + 2] = debugGain[i * iSubModuleCnt * 4 + j * 4 + 2].toInt()
                                colorDiff = max(colorDiff, debugGain[i * iSubModuleCnt * 4 + j * 4 + 3])
                            }
                        }
                    }

                    subModuleGain.add(gain)
                }

                // An exception thrown inside the loop returns the modules already added.
                saveDebugLogColor(curGain, debugGain, layoutModule, layoutCal, target_Module, true)
            }
        } catch (e: Exception) {
            Log.e(TAG, "GetNewSubModuleGain, exception, " + e.message)
            e.printStackTrace()
        }
        return subModuleGain
    }

    /**
     * Logs old and new gains for the first sub-module, the center sub-module of the center module,
     * the last sub-module of the last module, and the first target module.
     */
    private fun saveDebugLogColor(oldGain: IntArray, newGain: FloatArray, layoutModule: Size, layoutCal: Size, targetS: IntArray, debug:Boolean) {

        if (!debug) return

        val iSubModuleCnt = (layoutCal.height * layoutCal.width).toInt()

        Log.i(TAG, " calculateSMCGain@Camcal (h0 v0) ${newGain[0]}/${oldGain[0]} ${newGain[1]}/${oldGain[1]} ${newGain[2]}/${oldGain[2]} dE ${newGain[3]}")

        // center module, center sub module
        var mv = max(layoutModule.height / 2, 0)
        var mh = max(layoutModule.width / 2, 0)
        var sv = layoutCal.width / 2
        var sh = layoutCal.height / 2
        // Flat sub-module index scaled by 3 for curGain and by 4 for the native array. With 2x2
        // modules and 3x3 sub-modules, the center gives 3*1+1+(2*1+1)*9=31, so i=93 and j=124.
        var i = (layoutCal.height * sv + sh + (layoutModule.width * mv + mh) * iSubModuleCnt) * 3
        var j = (layoutCal.height * sv + sh + (layoutModule.width * mv + mh) * iSubModuleCnt) * 4
        Log.i(TAG, " calculateSMCGain@Camcal (h${mh * layoutCal.height + sh} v${mv * layoutCal.width + sv}) ${newGain[j+0]}/${oldGain[i+0]} ${newGain[j+1]}/${oldGain[i+1]} ${newGain[j+2]}/${oldGain[i+2]} dE ${newGain[j+3]}")

        // last module, last sub module
        mv = max(layoutModule.height - 1, 0)
        mh = max(layoutModule.width - 1, 0)
        sv = layoutCal.width - 1
        sh = layoutCal.height - 1
        i = (layoutCal.height * sv + sh + (layoutModule.width * mv + mh) * iSubModuleCnt) * 3
        j = (layoutCal.height * sv + sh + (layoutModule.width * mv + mh) * iSubModuleCnt) * 4
        Log.i(TAG, " calculateSMCGain@Camcal (h${mh * layoutCal.height + sh} v${mv * layoutCal.width + sv}) ${newGain[j+0]}/${oldGain[i+0]} ${newGain[j+1]}/${oldGain[i+1]} ${newGain[j+2]}/${oldGain[i+2]} dE ${newGain[j+3]}")

        // first target module only
        outer@ for (y in 0 until layoutModule.height) {
            for (x in 0 until layoutModule.width) {
                if (targetS[x + y * layoutModule.width] == 1) {
                    i = (layoutModule.width * y + x) * iSubModuleCnt * 3
                    j = (layoutModule.width * y + x) * iSubModuleCnt * 4
                    Log.i(TAG, " calculateSMCGain@Camcal (h${x * layoutCal.height} v${y * layoutCal.width}) ${newGain[j+0]}/${oldGain[i+0]} ${newGain[j+1]}/${oldGain[i+1]} ${newGain[j+2]}/${oldGain[i+2]} dE ${newGain[j+3]}")
                    break@outer
                }
            }
        }
    }

    /**
     * Passes each frame's native address and an empty Mat that Average fills in; returns null if
     * the native call throws.
     */
    fun getAverage(pImgSrc: Array<Mat>): Mat? {
        try {

            val pImgData = Mat()
            val addr = LongArray(pImgSrc.size)

            for (i in pImgSrc.indices) {
                addr[i] = pImgSrc[i].nativeObjAddr
            }
            ImageProcManager.getInstance().Average(addr, pImgSrc.size, pImgData.nativeObjAddr)
            return pImgData
        } catch (e: Exception) {
            Log.e(TAG, "GetAverage, exception, " + e.message)
            e.printStackTrace()
        }
        return null
    }

    /**
     * Restores the brightness loop to its starting state so the next adjustImageBrightness call
     * skips one frame before judging.
     */
    fun reset() {
        brightCountFlag = 0
        brightRef = 0f
        brightCurrent = 0f
        displayRGBLevel = 10
        decreaseSaturation = false
    }
}
