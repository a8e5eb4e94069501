/*
 * Stand-in for OpenCV for Android's org.opencv.android.Utils, which the JVM build of OpenCV
 * (org.openpnp:opencv) does not carry. It copies pixels between android.graphics.Bitmap and Mat
 * the way the Android version does: bitmapToMat gives a CV_8UC4 RGBA Mat of the bitmap's size;
 * matToBitmap takes a CV_8UC1 (grey), CV_8UC3 (RGB) or CV_8UC4 (RGBA) Mat of the bitmap's size.
 * Without premultiplyAlpha the RGBA Mat is taken as the bitmap's raw (premultiplied) pixels, as
 * bitmapToMat returns them.
 */
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvException;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

    /**
     * This stub reads a bitmap of any config through getPixels, unlike OpenCV for Android, which
     * accepts only ARGB_8888 and RGB_565 bitmaps and throws CvException for any other.
     */
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        if (bmp == null) throw new IllegalArgumentException("bmp == null");
        if (mat == null) throw new IllegalArgumentException("mat == null");
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] px = new int[w * h];
        bmp.getPixels(px, 0, w, 0, 0, w, h);
        boolean premultiplied = bmp.hasAlpha() && bmp.isPremultiplied();
        byte[] out = new byte[w * h * 4];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int a = (c >>> 24) & 0xFF, r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
            if (premultiplied && a != 255) {
                r = (r * a + 127) / 255;
                g = (g * a + 127) / 255;
                b = (b * a + 127) / 255;
            }
            out[i * 4] = (byte) r;
            out[i * 4 + 1] = (byte) g;
            out[i * 4 + 2] = (byte) b;
            out[i * 4 + 3] = (byte) a;
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, out);
    }

    public static void matToBitmap(Mat mat, Bitmap bmp, boolean premultiplyAlpha) {
        if (mat == null) throw new IllegalArgumentException("mat == null");
        if (bmp == null) throw new IllegalArgumentException("bmp == null");
        int w = bmp.getWidth(), h = bmp.getHeight();
        if (mat.dims() != 2 || mat.rows() != h || mat.cols() != w) {
            throw new CvException("Utils.matToBitmap: Mat size " + mat.cols() + "x" + mat.rows()
                    + " differs from the bitmap's " + w + "x" + h);
        }
        int type = mat.type();
        int ch;
        if (type == CvType.CV_8UC1) ch = 1;
        else if (type == CvType.CV_8UC3) ch = 3;
        else if (type == CvType.CV_8UC4) ch = 4;
        else throw new CvException("Utils.matToBitmap: Mat type " + CvType.typeToString(type)
                + " is not CV_8UC1, CV_8UC3 or CV_8UC4");
        byte[] in = new byte[w * h * ch];
        Mat src = mat.isContinuous() ? mat : mat.clone();
        src.get(0, 0, in);
        int[] px = new int[w * h];
        for (int i = 0; i < px.length; i++) {
            int r, g, b, a = 255;
            if (ch == 1) {
                r = g = b = in[i] & 0xFF;
            } else {
                r = in[i * ch] & 0xFF;
                g = in[i * ch + 1] & 0xFF;
                b = in[i * ch + 2] & 0xFF;
                if (ch == 4) a = in[i * ch + 3] & 0xFF;
            }
            // setPixels takes unpremultiplied colours: a raw premultiplied Mat is brought back first
            if (ch == 4 && !premultiplyAlpha && a != 255) {
                r = a == 0 ? 0 : Math.min(255, (r * 255 + a / 2) / a);
                g = a == 0 ? 0 : Math.min(255, (g * 255 + a / 2) / a);
                b = a == 0 ? 0 : Math.min(255, (b * 255 + a / 2) / a);
            }
            px[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
        if (bmp.isMutable()) {
            bmp.setPixels(px, 0, w, 0, 0, w, h);
        } else {
            // OpenCV for Android writes into the bitmap's memory whether or not it is mutable
            writeRaw(bmp, px);
        }
    }

    /** Copies unpremultiplied ARGB colours into the bitmap's memory as its raw 8888 pixels. */
    private static void writeRaw(Bitmap bmp, int[] px) {
        int[] order = rawOrder();
        byte[] raw = new byte[px.length * 4];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int a = (c >>> 24) & 0xFF;
            int[] v = {(c >> 16) & 0xFF, (c >> 8) & 0xFF, c & 0xFF, a};
            if (a != 255 && bmp.isPremultiplied()) {
                for (int k = 0; k < 3; k++) v[k] = (v[k] * a + 127) / 255;
            }
            for (int k = 0; k < 4; k++) raw[i * 4 + order[k]] = (byte) v[k];
        }
        bmp.copyPixelsFromBuffer(java.nio.ByteBuffer.wrap(raw));
    }

    private static int[] rawOrderCache;

    /** Byte positions of R, G, B and A in an ARGB_8888 bitmap's memory, read from a probe pixel. */
    private static synchronized int[] rawOrder() {
        if (rawOrderCache == null) {
            Bitmap probe = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            probe.setPixel(0, 0, 0xFF102030);
            java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(4);
            probe.copyPixelsToBuffer(b);
            int[] want = {0x10, 0x20, 0x30, 0xFF};
            int[] order = {0, 1, 2, 3};
            for (int k = 0; k < 4; k++) {
                for (int j = 0; j < 4; j++) {
                    if ((b.get(j) & 0xFF) == want[k]) order[k] = j;
                }
            }
            rawOrderCache = order;
        }
        return rawOrderCache;
    }

    public static void matToBitmap(Mat mat, Bitmap bmp) {
        matToBitmap(mat, bmp, false);
    }
}
