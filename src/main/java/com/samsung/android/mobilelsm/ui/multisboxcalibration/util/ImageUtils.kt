/*
 * Converts camera Image frames into OpenCV Mats and converts Mats back into Bitmaps for display.
 * imageToMat handles YUV_420_888, RAW_SENSOR, RAW10, RAW12 and JPEG; RAW10 and RAW12 are first
 * unpacked to one 16-bit value per pixel through unpackRaw. rawImageToMat demosaics RAW_SENSOR
 * using a caller-supplied Bayer mode, which getColorCodeFromBayerMode maps to an OpenCV code. Any
 * format a method does not handle yields an empty Mat. matToBitmap scales 16-bit input to 8 bits
 * and can extract a single colour channel.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.util

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.media.Image
import android.util.Log
import java.nio.ByteBuffer
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.imgcodecs.Imgcodecs
import org.opencv.imgproc.Imgproc

object ImageUtils {
    private val TAG = ImageUtils::class.simpleName

    fun imageToMat(image: Image): Mat {
        var retVal = Mat()

        when (image.format) {
            ImageFormat.YUV_420_888 -> {
                Log.d(TAG, "ImageFormat.YUV_420_888")
                val img_width = image.width
                val img_height = image.height
                val yBuffer: ByteBuffer = image.planes[0].buffer
                val vuBuffer: ByteBuffer = image.planes[1].buffer
                val uvBuffer: ByteBuffer = image.planes[2].buffer
                val img_size_y = yBuffer.remaining()
                val img_size_vu = vuBuffer.remaining()
                val img_size_uv = uvBuffer.remaining()
                // The bytes are laid out as the Y plane, then plane 2, then plane 1, and the
                // result is handed to cvtColor as an NV21 buffer.
                val byteArray = ByteArray(img_size_y + img_size_vu + img_size_uv)
                yBuffer.get(byteArray, 0, img_size_y)
                uvBuffer.get(byteArray, img_size_y, img_size_uv)
                vuBuffer.get(byteArray, img_size_y + img_size_uv, img_size_vu)
                // NV21 stores a full-height Y plane followed by a half-height chroma plane in one
                // single-channel Mat. For example, 640x480 becomes 720 rows of 640.
                val temp = Mat(img_height + img_height / 2, img_width, CvType.CV_8UC1)
                temp.put(0, 0, byteArray)
                Imgproc.cvtColor(temp, retVal, Imgproc.COLOR_YUV2BGR_NV21, 3)
            }

            ImageFormat.RAW_SENSOR, ImageFormat.RAW10, ImageFormat.RAW12 -> {
                // RAW_SENSOR wraps the plane buffer without copying, as 16-bit single-channel data,
                // so the buffer must stay valid until cvtColor finishes. RAW10 and RAW12 pack
                // their pixels tighter and are unpacked to 16 bits first.
                val raw = if (image.format == ImageFormat.RAW_SENSOR) Mat(
                    image.height,
                    image.width,
                    CvType.CV_16UC1,
                    image.planes[0].buffer
                ) else unpackRaw(image)
                // This path always uses the GR Bayer order; rawImageToMat is the one that accepts
                // other orders.
                Imgproc.cvtColor(raw, retVal, Imgproc.COLOR_BayerGR2RGB)
            }

            ImageFormat.JPEG -> {
                Log.d(TAG, "ImageFormat.JPEG")
                val temp = Mat(image.height, image.width, CvType.CV_8UC1)
                val buf = image.planes[0].buffer
                val arr = ByteArray(buf.remaining())
                buf.get(arr)
                temp.put(0, 0, arr)
                // imdecode returns a new Mat that replaces retVal, which is why retVal is a var.
                retVal = Imgcodecs.imdecode(temp, Imgcodecs.IMREAD_COLOR)
            }
            else -> Log.d(TAG, "ImageFormat.Unknown")
        }

        return retVal
    }

    /**
     * Unpacks a RAW10 (4 pixels in 5 bytes) or RAW12 (2 pixels in 3 bytes) plane into one 16-bit
     * value per pixel. Each group's first bytes hold its pixels' high 8 bits, its last byte their
     * low bits, pixel 0's lowest; rows start rowStride bytes apart.
     */
    private fun unpackRaw(image: Image): Mat {
        val plane = image.planes[0]
        // RAW10 gives lowBits 2 and group 4, so pixels come 4 per 5 bytes; RAW12 gives lowBits 4
        // and group 2, so pixels come 2 per 3 bytes.
        val lowBits = if (image.format == ImageFormat.RAW10) 2 else 4
        val group = 8 / lowBits
        val pixels = ShortArray(image.width * image.height)
        for (y in 0 until image.height) {
            for (x in 0 until image.width) {
                // RAW10 at x=5: start is the row offset plus 5. The high byte is at start+1, and
                // the low bits sit in byte start+4, shifted right by 2 and masked with 3.
                val start = y * plane.rowStride + x / group * (group + 1)
                val high = plane.buffer.get(start + x % group).toInt() and 0xFF
                val low = (plane.buffer.get(start + group).toInt() and 0xFF) shr (x % group * lowBits) and ((1 shl lowBits) - 1)
                // The result keeps its 10- or 12-bit range (at most 1023 or 4095) and is not
                // scaled to the full 16 bits.
                pixels[y * image.width + x] = ((high shl lowBits) or low).toShort()
            }
        }
        val raw = Mat(image.height, image.width, CvType.CV_16UC1)
        raw.put(0, 0, pixels)
        return raw
    }

    /**
     * Unlike imageToMat, this lets the caller choose the Bayer order, but it accepts only
     * RAW_SENSOR.
     */
    fun rawImageToMat(image: Image, bayerMode: Int): Mat {
        val retVal = Mat()

        when (image.format) {
            ImageFormat.RAW_SENSOR -> {
                val raw = Mat(
                    image.height,
                    image.width,
                    CvType.CV_16UC1,
                    image.planes[0].buffer
                )
                val color = getColorCodeFromBayerMode(bayerMode)
                Imgproc.cvtColor(raw, retVal, color)
            }
        }
        return retVal
    }

    /**
     * matToBitmap : Mat to Bitmap converter
     */
    fun matToBitmap(imgSrc: Mat, ch: Int): Bitmap? {
        return try {
            val bmp = Bitmap.createBitmap(imgSrc.width(), imgSrc.height(), Bitmap.Config.ARGB_8888)
            val tmp = Mat()
            if (imgSrc.depth() != CvType.CV_8U) {
                // Scales 16-bit values to 8 bits, so 65535 becomes 255 and 1023 becomes about 4.
                imgSrc.convertTo(tmp, CvType.CV_8U, 255.0 / 65535)
                Imgproc.cvtColor(tmp, tmp, Imgproc.COLOR_BGR2RGB)
            } else {
                Imgproc.cvtColor(imgSrc, tmp, Imgproc.COLOR_BGR2RGB)
            }
            if (ch > 1) {
                val channels: MutableList<Mat> = ArrayList(3)
                Core.split(tmp, channels)
                // After the BGR-to-RGB swap, ch 2, 3 and 4 select channels 0, 1 and 2. A ch value
                // above 4 throws, and the catch turns that into null.
                Utils.matToBitmap(channels[ch - 2], bmp, true)
            } else {
                Utils.matToBitmap(tmp, bmp, true)
            }
            bmp
        } catch (e : Exception) {
            Log.e(TAG, "MatToBitmap" + e.message)
            null
        }
    }

    /**
     * Any mode other than 0, 2 or 3, including 1, falls back to the GR order.
     */
    private fun getColorCodeFromBayerMode(bayerMode: Int): Int {
        return when (bayerMode) {
            0 -> Imgproc.COLOR_BayerRG2RGB
            2 -> Imgproc.COLOR_BayerGB2RGB
            3 -> Imgproc.COLOR_BayerBG2RGB
            else -> Imgproc.COLOR_BayerGR2RGB
        }
    }
}
