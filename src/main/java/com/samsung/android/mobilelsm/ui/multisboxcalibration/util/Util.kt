package com.samsung.android.mobilelsm.ui.multisboxcalibration.util

import android.graphics.Bitmap
import android.util.Log
import android.util.Size
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinet
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CSbox
import kotlin.math.abs
import kotlin.random.Random
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.Rect
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc

/**
 * Helpers of the camera calibration and auto layout screens: where a cabinet or module sits in the
 * grid of S-Boxes, the colour correction transfers per group or module, and the picture
 * comparisons that find a lit area.
 *
 * Grids are row-major: S-Boxes in sboxGrid (width columns x height rows), the groups of an S-Box
 * in its colsRows (columns, rows), the cabinets of a group in its colsRows, the modules of a
 * cabinet in its moduleLayout.
 */
object Util {
    private val TAG = Util::class.simpleName

    /** Below this difference (0..255) a pixel counts as unchanged between two pictures. */
    private const val DIFF_THRESHOLD = 40.0

    /** Smallest lit area, as a share of the picture, that counts as found. */
    private const val MIN_AREA_RATIO = 0.0005

    /**
     * The test is strict, so a difference of exactly epsilon counts as unequal.
     */
    fun checkFloatEqual(a: Float, b: Float, epsilon: Float = 1e-5f): Boolean = abs(a - b) < epsilon

    fun clamp(value: Float, min: Float, max: Float): Float = if (value < min) min else if (value > max) max else value

    // region grid

    private fun sboxCabinetCols(sbox: CSbox): Int =
        (0 until sbox.colsRows.first).sumOf { sbox.cabinetGroups.getOrNull(it)?.colsRows?.first ?: 0 }

    /**
     * Rows are summed down the first group column (index it * columns), and widths along the first
     * group row. Groups are thus taken to share a height per row and a width per column. A missing
     * group counts 0.
     */
    private fun sboxCabinetRows(sbox: CSbox): Int =
        (0 until sbox.colsRows.second).sumOf {
            sbox.cabinetGroups.getOrNull(it * sbox.colsRows.first)?.colsRows?.second ?: 0
        }

    /**
     * The cabinet at cabinet column col and row row of the whole wall, or null where there is none.
     */
    fun getCabinet(col: Int, row: Int, sboxs: List<CSbox>, sboxGrid: Size): CCabinet? {
        if (col < 0 || row < 0) return null
        var c = col
        var r = row
        var sCol = 0
        // This walks the S-Box columns, subtracting widths. Example: S-Box widths 4 and 3
        // cabinets, col 5 → second S-Box, c = 1.
        while (sCol < sboxGrid.width) {
            // A missing S-Box ends the lookup with null rather than skipping it.
            val w = sboxCabinetCols(sboxs.getOrNull(sCol) ?: return null)
            if (c < w) break
            c -= w
            sCol++
        }
        var sRow = 0
        while (sRow < sboxGrid.height) {
            // Row heights come from the first S-Box of each S-Box row.
            val h = sboxCabinetRows(sboxs.getOrNull(sRow * sboxGrid.width) ?: return null)
            if (r < h) break
            r -= h
            sRow++
        }
        // The loops ran past the last S-Box, so col or row is beyond the wall.
        if (sCol >= sboxGrid.width || sRow >= sboxGrid.height) return null
        val sbox = sboxs.getOrNull(sRow * sboxGrid.width + sCol) ?: return null
        val groupCols = sbox.colsRows.first
        var gCol = 0
        // This is the same walk inside the S-Box, over its group columns and then its group rows.
        while (gCol < groupCols) {
            val w = sbox.cabinetGroups.getOrNull(gCol)?.colsRows?.first ?: return null
            if (c < w) break
            c -= w
            gCol++
        }
        var gRow = 0
        while (gRow < sbox.colsRows.second) {
            val h = sbox.cabinetGroups.getOrNull(gRow * groupCols)?.colsRows?.second ?: return null
            if (r < h) break
            r -= h
            gRow++
        }
        if (gCol >= groupCols || gRow >= sbox.colsRows.second) return null
        val group: CCabinetGroup = sbox.cabinetGroups.getOrNull(gRow * groupCols + gCol) ?: return null
        // A group can be smaller than others in its row or column, so the remainder is checked
        // against this group's own grid.
        if (c >= group.colsRows.first || r >= group.colsRows.second) return null
        // The index is row-major. Example: 3 columns, r 1, c 2 → cabinet 5.
        return group.listCabinet.getOrNull(r * group.colsRows.first + c)
    }

    /**
     * The grid comes from the first module, else from productInfo, else 0; a cabinet with 0
     * columns adds nothing to the width.
     */
    private fun moduleCols(cabinet: CCabinet): Int =
        cabinet.modules.firstOrNull()?.moduleLayout?.width ?: cabinet.productInfo?.moduleColumn ?: 0

    private fun moduleRows(cabinet: CCabinet): Int =
        cabinet.modules.firstOrNull()?.moduleLayout?.height ?: cabinet.productInfo?.moduleRow ?: 0

    /**
     * Modules across (width) and down (height) the whole wall, counted along its first cabinet row
     * and column.
     */
    fun getLayoutModuleSize(sboxs: List<CSbox>, sboxGrid: Size): Size {
        // Counting stops at the first column where getCabinet gives null. Example: three cabinets
        // of 4 module columns → width 12.
        var width = 0
        var col = 0
        while (true) {
            val cabinet = getCabinet(col++, 0, sboxs, sboxGrid) ?: break
            width += moduleCols(cabinet)
        }
        var height = 0
        var row = 0
        while (true) {
            val cabinet = getCabinet(0, row++, sboxs, sboxGrid) ?: break
            height += moduleRows(cabinet)
        }
        return Size(width, height)
    }

    /**
     * The module at module column col and row row of the whole wall, or null where there is none.
     */
    fun getModule(col: Int, row: Int, sboxs: List<CSbox>, sboxGrid: Size): CModule? {
        if (col < 0 || row < 0) return null
        var mc = col
        var cabCol = 0
        // Widths are taken along the first cabinet row, so every cabinet of a column is taken to
        // be as wide as the one in row 0.
        while (true) {
            val cabinet = getCabinet(cabCol, 0, sboxs, sboxGrid) ?: return null
            val w = moduleCols(cabinet)
            if (mc < w) break
            mc -= w
            cabCol++
        }
        var mr = row
        var cabRow = 0
        while (true) {
            val cabinet = getCabinet(0, cabRow, sboxs, sboxGrid) ?: return null
            val h = moduleRows(cabinet)
            if (mr < h) break
            mr -= h
            cabRow++
        }
        val cabinet = getCabinet(cabCol, cabRow, sboxs, sboxGrid) ?: return null
        // Row-major inside the cabinet. Example: layout 4 x 2, mr 1, mc 3 → module 7.
        return cabinet.modules.getOrNull(mr * moduleCols(cabinet) + mc)
    }

    /** The module at index (row-major over layoutModuleSize) of the whole wall. */
    fun getModule(index: Int, sboxs: List<CSbox>, layoutModuleSize: Size, sboxGrid: Size): CModule? {
        // Guards the division and modulo below against a zero width.
        if (layoutModuleSize.width <= 0) return null
        // Example: width 12, index 25 → col 1, row 2.
        return getModule(index % layoutModuleSize.width, index / layoutModuleSize.width, sboxs, sboxGrid)
    }

    /**
     * One entry per module of the wall (row-major): 1 for a selected module, which is to be
     * adjusted, 0 for the others.
     */
    fun getSpotAdjustModules(sboxs: List<CSbox>, layoutModuleSize: Size, sboxGrid: Size): IntArray {
        // If either dimension is 0, the array is empty.
        val count = layoutModuleSize.width * layoutModuleSize.height
        return IntArray(count) { index ->
            if (getModule(index, sboxs, layoutModuleSize, sboxGrid)?.isSelected == true) 1 else 0
        }
    }

    /**
     * 36 gradation values (12 blocks of R, G, B) around the neutral 1 shl 14, for testing a write.
     */
    fun makeRandomGradationRGB(): List<Int> {
        val neutral = 1 shl 14
        // The upper bound of nextInt is exclusive. With a neutral value of 16384 the range is
        // ±2048, giving values from 14336 to 18431.
        return List(36) { neutral + Random.nextInt(-neutral / 8, neutral / 8) }
    }

    // endregion

    // region pictures

    /**
     * A bitmap of mat: a 4-channel mat is taken as RGBA as it is, other mats go through
     * ImageUtils.matToBitmap (BGR, 8 or 16 bit).
     */
    fun matToBitmap(mat: Mat): Bitmap? {
        // An empty mat gives null without trying a conversion.
        if (mat.empty()) return null
        return try {
            when (mat.channels()) {
                // Any exception from the conversions is caught below and gives null plus a log
                // line.
                4 -> Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.ARGB_8888).also {
                    org.opencv.android.Utils.matToBitmap(mat, it)
                }
                // A gray mat is expanded to RGBA and goes through the 4-channel branch.
                1 -> {
                    val rgba = Mat()
                    Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_GRAY2RGBA)
                    matToBitmap(rgba)
                }
                else -> ImageUtils.matToBitmap(mat, 1)
            }
        } catch (e: Exception) {
            Log.e(TAG, "matToBitmap: ${e.message}")
            null
        }
    }

    private fun toGray(src: Mat): Mat {
        val gray = Mat()
        when (src.channels()) {
            4 -> Imgproc.cvtColor(src, gray, Imgproc.COLOR_RGBA2GRAY)
            3 -> Imgproc.cvtColor(src, gray, Imgproc.COLOR_BGR2GRAY)
            else -> src.copyTo(gray)
        }
        // The factor maps the 16-bit range: 65535 → 255. Any other non-8-bit depth is scaled by
        // the same factor.
        if (gray.depth() != CvType.CV_8U) gray.convertTo(gray, CvType.CV_8U, 255.0 / 65535)
        return gray
    }

    /** The bounding rect of the largest white area of a binary mask, or null when it is too small. */
    private fun largestArea(mask: Mat): Rect? {
        val contours = mutableListOf<MatOfPoint>()
        // findContours gets a copy so that mask, which getMatAndRectAreaDetected also returns, is
        // left as it was.
        Imgproc.findContours(mask.clone(), contours, Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE)
        val best = contours.maxByOrNull { Imgproc.contourArea(it) } ?: return null
        val rect = Imgproc.boundingRect(best)
        // The bounding rect's area is compared, not the contour area. Example: 1920 x 1080 → at
        // least 1036.8 pixels.
        val minArea = mask.width() * mask.height() * MIN_AREA_RATIO
        return if (rect.area() >= minArea) rect else null
    }

    /**
     * Compares a picture with a pattern shown (lit) against one without it: the first value is the
     * mask of the pixels that changed (255) and the second the bounding rect of the largest changed
     * area, null when nothing changed enough.
     */
    fun getMatAndRectAreaDetected(lit: Mat?, reference: Mat?): Pair<Mat, Rect?> {
        if (lit == null || lit.empty()) return Pair(Mat(), null)
        val litGray = toGray(lit)
        val diff = Mat()
        // Without a reference of the same size, the lit picture itself is thresholded. Any pixel
        // brighter than DIFF_THRESHOLD then counts as changed.
        if (reference == null || reference.empty() || reference.size() != lit.size()) {
            litGray.copyTo(diff)
        } else {
            Core.absdiff(litGray, toGray(reference), diff)
        }
        val mask = Mat()
        // THRESH_BINARY sets only values strictly above 40 to 255.
        Imgproc.threshold(diff, mask, DIFF_THRESHOLD, 255.0, Imgproc.THRESH_BINARY)
        val kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, org.opencv.core.Size(5.0, 5.0))
        // Open first drops specks smaller than the 5 x 5 kernel, then close fills small holes. In
        // the other order, noise would be joined into areas.
        Imgproc.morphologyEx(mask, mask, Imgproc.MORPH_OPEN, kernel)
        Imgproc.morphologyEx(mask, mask, Imgproc.MORPH_CLOSE, kernel)
        return Pair(mask, largestArea(mask))
    }

    /** The rect of getMatAndRectAreaDetected, or an empty rect. */
    fun getRectDetected(lit: Mat?, reference: Mat?): Rect =
        getMatAndRectAreaDetected(lit, reference).second ?: Rect()

    /**
     * The bounding rect of the largest saturated (strongly coloured, bright) area of a picture,
     * for when there is no reference picture to compare with.
     */
    fun filterByColor(src: Mat?): Rect? {
        if (src == null || src.empty()) return null
        val bgr = Mat()
        when (src.channels()) {
            4 -> Imgproc.cvtColor(src, bgr, Imgproc.COLOR_RGBA2BGR)
            3 -> src.copyTo(bgr)
            else -> return largestArea(Mat().also {
                // A single-channel picture keeps pixels brighter than 128.
                Imgproc.threshold(toGray(src), it, 128.0, 255.0, Imgproc.THRESH_BINARY)
            })
        }
        if (bgr.depth() != CvType.CV_8U) bgr.convertTo(bgr, CvType.CV_8U, 255.0 / 65535)
        val hsv = Mat()
        Imgproc.cvtColor(bgr, hsv, Imgproc.COLOR_BGR2HSV)
        val mask = Mat()
        // The bounds are inclusive. Any hue (OpenCV 8-bit hue runs 0..180) passes with saturation
        // of at least 100 and value of at least 80.
        Core.inRange(hsv, Scalar(0.0, 100.0, 80.0), Scalar(180.0, 255.0, 255.0), mask)
        return largestArea(mask)
    }

    // endregion
}
