/*
 * Shares three OpenCV Mat images through mutable companion fields, each starting empty, so any
 * code can read or replace them.
 */
package com.samsung.android.mobilelsm.data

import org.opencv.core.Mat

class AutoLayoutImage {
    companion object {
        var currentMaskImg: Mat = Mat()
        var currentMaskImgAnd: Mat = Mat()
        var rotateBlackImg: Mat = Mat()
    }
}
