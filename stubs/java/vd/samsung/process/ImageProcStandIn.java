/*
 * Stand-in for the image part of the app's native library "sources" (libsources.so), whose source
 * this repo does not hold. stubs/native/sources.c forwards each ImageProcManager external to the
 * static method of the same name here. This is a plain stand-in for a calibration algorithm this
 * repo does not hold: each function does the plainest computation its callers' use of the result
 * implies, on the real pixels of the Mats it is handed (the long arguments are
 * org.opencv.core.Mat native addresses).
 *
 * Colour Mats are taken in the order the app hands them over: 3-channel Mats are the camera frames
 * in OpenCV's B, G, R (COLOR_YUV2BGR_NV21 in TCamera and ImageUtils, read so by MainProcess);
 * 4-channel Mats are bitmaps through Utils.bitmapToMat, R, G, B, A (the LCD calibration's JPEG
 * captures).
 */
package vd.samsung.process;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.MatOfFloat;
import org.opencv.core.MatOfInt;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public final class ImageProcStandIn {

    /** A relative gain change of 1.0 in calibrateSubModule's colour-correction values (the app's neutral gradation, 1 shl 14). */
    private static final double GAIN_UNIT = 1 << 14;
    /** Full gain in getAreaColor's 512 scale. */
    private static final double AREA_GAIN_MAX = 512.0;
    /** Share of a cell's width and height measured, centred, leaving out seams and bezels. */
    private static final double INNER = 0.5;

    private static final List<Mat> KEPT = new ArrayList<>();
    private static final Field NATIVE_OBJ;

    static {
        Field f = null;
        try {
            f = Mat.class.getField("nativeObj");
            f.setAccessible(true);
        } catch (ReflectiveOperationException | RuntimeException e) {
            f = null;
        }
        NATIVE_OBJ = f;
    }

    private ImageProcStandIn() {
    }

    // ---------- borrowed Mats ----------

    /** Wraps a Mat the caller owns. Must be handed back with {@link #giveBack}. */
    private static Mat borrow(long addr) {
        return addr == 0 ? null : new Mat(addr);
    }

    /** Keeps the wrapper's finalizer from deleting the caller's Mat. */
    private static void giveBack(Mat... mats) {
        for (Mat m : mats) {
            if (m == null) continue;
            try {
                NATIVE_OBJ.setLong(m, 0L);
            } catch (ReflectiveOperationException | RuntimeException e) {
                synchronized (KEPT) {
                    KEPT.add(m);
                }
            }
        }
    }

    // ---------- helpers ----------

    /** Full-scale value of the Mat's depth (float images: 1, 255 or 65535 by their content). */
    private static double fullScale(Mat m) {
        switch (m.depth()) {
            case CvType.CV_8U: return 255.0;
            case CvType.CV_8S: return 127.0;
            case CvType.CV_16U: return 65535.0;
            case CvType.CV_16S: return 32767.0;
            default:
                double max = Core.minMaxLoc(m.reshape(1)).maxVal;
                if (max <= 1.0) return 1.0;
                if (max <= 255.0) return 255.0;
                return 65535.0;
        }
    }

    /** Channel indices of red, green and blue: B, G, R for 3 channels, R, G, B, A for 4, grey otherwise. */
    private static int[] rgbIndex(Mat m) {
        switch (m.channels()) {
            case 3: return new int[] {2, 1, 0};
            case 4: return new int[] {0, 1, 2};
            default: return new int[] {0, 0, 0};
        }
    }

    /** Per-pixel luminance as CV_32FC1 (Rec. 601 weights on R, G, B; grey Mats as they are). */
    private static Mat luminance(Mat m) {
        Mat f = new Mat();
        m.convertTo(f, CvType.CV_32F);
        int ch = m.channels();
        Mat lum = new Mat();
        if (ch == 1) {
            return f;
        }
        Mat k = new Mat(1, ch, CvType.CV_32F);
        float[] w = new float[ch];
        if (ch >= 3) {
            int[] i = rgbIndex(m);
            w[i[0]] = 0.299f;
            w[i[1]] = 0.587f;
            w[i[2]] = 0.114f;
        } else {
            w[0] = 1f;
        }
        k.put(0, 0, w);
        Core.transform(f, lum, k);
        f.release();
        return lum;
    }

    /** Mean R, G, B of a region (grey Mats give the same value three times). */
    private static double[] meanRgb(Mat region) {
        double[] v = Core.mean(region).val;
        int[] i = rgbIndex(region);
        return new double[] {v[i[0]], v[i[1]], v[i[2]]};
    }

    private static org.opencv.core.Rect inner(double x0, double y0, double w, double h, int maxW, int maxH) {
        int x = (int) Math.round(x0 + w * (1 - INNER) / 2);
        int y = (int) Math.round(y0 + h * (1 - INNER) / 2);
        int rw = Math.max(1, (int) Math.round(w * INNER));
        int rh = Math.max(1, (int) Math.round(h * INNER));
        x = Math.min(Math.max(x, 0), maxW - 1);
        y = Math.min(Math.max(y, 0), maxH - 1);
        rw = Math.min(rw, maxW - x);
        rh = Math.min(rh, maxH - y);
        return new org.opencv.core.Rect(x, y, rw, rh);
    }

    private static double srgbToLinear(double c) {
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    private static double[] linearRgbToXyz(double[] l) {
        return new double[] {
            0.4124 * l[0] + 0.3576 * l[1] + 0.1805 * l[2],
            0.2126 * l[0] + 0.7152 * l[1] + 0.0722 * l[2],
            0.0193 * l[0] + 0.1192 * l[1] + 0.9505 * l[2]};
    }

    private static double[] xyzToLinearRgb(double[] x) {
        return new double[] {
            3.2406 * x[0] - 1.5372 * x[1] - 0.4986 * x[2],
            -0.9689 * x[0] + 1.8758 * x[1] + 0.0415 * x[2],
            0.0557 * x[0] - 0.2040 * x[1] + 1.0570 * x[2]};
    }

    /** CIE L*a*b* of XYZ against a D65 white of luminance whiteY. */
    private static double[] lab(double[] xyz, double whiteY) {
        double yn = whiteY > 0 ? whiteY : 1.0;
        double[] n = {0.95047 * yn, yn, 1.08883 * yn};
        double[] f = new double[3];
        for (int i = 0; i < 3; i++) {
            double t = Math.max(xyz[i], 0) / n[i];
            f[i] = t > 216.0 / 24389.0 ? Math.cbrt(t) : (24389.0 / 27.0 * t + 16) / 116.0;
        }
        return new double[] {116 * f[1] - 16, 500 * (f[0] - f[1]), 200 * (f[1] - f[2])};
    }

    private static double deltaE(double[] a, double[] b) {
        return Math.sqrt((a[0] - b[0]) * (a[0] - b[0]) + (a[1] - b[1]) * (a[1] - b[1])
                + (a[2] - b[2]) * (a[2] - b[2]));
    }

    private static int at(int[] a, int i) {
        return a != null && i >= 0 && i < a.length ? a[i] : 0;
    }

    /** Writes src as 8-bit into dst (channel order kept) so lines can be drawn on it. */
    private static void toDrawable(Mat src, Mat dst, double scale) {
        if (src.depth() == CvType.CV_8U) {
            if (src.nativeObj != dst.nativeObj) src.copyTo(dst);
        } else {
            src.convertTo(dst, CvType.CV_8U, 255.0 / scale);
        }
    }

    /** The colour r, g, b in m's channel order. */
    private static Scalar colour(Mat m, double r, double g, double b) {
        return m.channels() == 4 ? new Scalar(r, g, b, 255) : new Scalar(b, g, r);
    }

    // ---------- ImageProcManager ----------

    /** Splits the colour channels into the red, green and blue Mats (a grey Mat into all three). */
    public static void Split(long src, long red, long green, long blue) {
        Mat s = borrow(src), r = borrow(red), g = borrow(green), b = borrow(blue);
        try {
            if (s == null || s.empty()) return;
            List<Mat> ch = new ArrayList<>();
            Core.split(s, ch);
            Mat[] out = {r, g, b};
            int[] idx = rgbIndex(s);
            for (int i = 0; i < 3; i++) {
                if (out[i] != null) ch.get(Math.min(idx[i], ch.size() - 1)).copyTo(out[i]);
            }
        } finally {
            giveBack(s, r, g, b);
        }
    }

    /** Pixel-wise mean of the first num images, in their type. */
    public static void Average(long[] srcs, int num, long dst) {
        Mat d = borrow(dst);
        List<Mat> borrowed = new ArrayList<>();
        try {
            if (d == null || srcs == null) return;
            int n = Math.min(num, srcs.length);
            Mat acc = null;
            int type = -1;
            int count = 0;
            for (int i = 0; i < n; i++) {
                Mat s = borrow(srcs[i]);
                if (s == null) continue;
                borrowed.add(s);
                if (s.empty()) continue;
                if (acc == null) {
                    type = s.type();
                    acc = Mat.zeros(s.rows(), s.cols(), CvType.makeType(CvType.CV_64F, s.channels()));
                } else if (s.rows() != acc.rows() || s.cols() != acc.cols() || s.channels() != acc.channels()) {
                    continue;
                }
                Mat f = new Mat();
                s.convertTo(f, CvType.CV_64F);
                Core.add(acc, f, acc);
                count++;
            }
            if (acc != null && count > 0) acc.convertTo(d, type, 1.0 / count);
        } finally {
            giveBack(d);
            giveBack(borrowed.toArray(new Mat[0]));
        }
    }

    /** Mean luminance (0..255) of the bitmap inside rectROI; -1 when there is nothing to measure. */
    public static int getLuminance(float threshold, Bitmap bitmap, Rect rectROI) {
        if (bitmap == null || bitmap.isRecycled()) return -1;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        Rect r = rectROI == null ? new Rect(0, 0, w, h) : new Rect(rectROI);
        if (!r.intersect(0, 0, w, h) || r.isEmpty()) return -1;
        int[] px = new int[r.width() * r.height()];
        bitmap.getPixels(px, 0, r.width(), r.left, r.top, r.width(), r.height());
        double sum = 0;
        for (int c : px) {
            sum += 0.299 * ((c >> 16) & 0xFF) + 0.587 * ((c >> 8) & 0xFF) + 0.114 * (c & 0xFF);
        }
        return (int) Math.round(sum / px.length);
    }

    /**
     * Mean luminance, in the image's own scale, of the pixels above the threshold: a threshold
     * below 1 is a quantile (0.98: the brightest 2%), one of 1 or more a luminance level.
     * -1 when there is no image.
     */
    public static float getBrightness2(float threshold, long src, int cols, int rows) {
        Mat s = borrow(src);
        try {
            if (s == null || s.empty()) return -1f;
            Mat lum = luminance(s);
            Core.MinMaxLocResult mm = Core.minMaxLoc(lum);
            double level;
            if (threshold > 0f && threshold < 1f) {
                if (mm.maxVal <= mm.minVal) return (float) mm.maxVal;
                int bins = 4096;
                Mat hist = new Mat();
                List<Mat> imgs = new ArrayList<>();
                imgs.add(lum);
                float hi = (float) (mm.maxVal + (mm.maxVal - mm.minVal) / bins);
                Imgproc.calcHist(imgs, new MatOfInt(0), new Mat(), hist, new MatOfInt(bins),
                        new MatOfFloat((float) mm.minVal, hi));
                float[] hv = new float[bins];
                hist.get(0, 0, hv);
                double below = threshold * lum.total();
                double cum = 0;
                int bin = 0;
                while (bin < bins - 1 && cum + hv[bin] <= below) {
                    cum += hv[bin];
                    bin++;
                }
                level = mm.minVal + (hi - mm.minVal) * bin / bins;
            } else {
                level = threshold;
            }
            Mat mask = new Mat();
            Core.compare(lum, new Scalar(level), mask, Core.CMP_GE);
            float mean = Core.countNonZero(mask) == 0 ? 0f : (float) Core.mean(lum, mask).val[0];
            lum.release();
            mask.release();
            return mean;
        } finally {
            giveBack(s);
        }
    }

    /** Percentage (0..100) of pixels with a colour channel at 250/255 of full scale or more. */
    public static float countSaturation(long src) {
        Mat s = borrow(src);
        try {
            if (s == null || s.empty()) return 0f;
            double level = fullScale(s) * 250.0 / 255.0;
            List<Mat> ch = new ArrayList<>();
            Core.split(s, ch);
            int n = ch.size() == 4 ? 3 : ch.size();
            Mat any = Mat.zeros(s.rows(), s.cols(), CvType.CV_8U);
            for (int i = 0; i < n; i++) {
                Mat f = new Mat();
                ch.get(i).convertTo(f, CvType.CV_32F);
                Mat m = new Mat();
                Core.compare(f, new Scalar(level), m, Core.CMP_GE);
                Core.bitwise_or(any, m, any);
                f.release();
                m.release();
            }
            for (Mat c : ch) c.release();
            float share = (float) (100.0 * Core.countNonZero(any) / (double) s.total());
            any.release();
            return share;
        } finally {
            giveBack(s);
        }
    }

    /**
     * Turns the image (a capture of an evenly lit field) into its vignetting map in place: its
     * smoothed luminance over the maximum, CV_32FC1 in (0, 1]. The exposure step and level the
     * callers pass name the capture the map belongs to; the map itself doesn't use them.
     */
    public static void vigFunc(long img, int rows, int cols) {
        Mat m = borrow(img);
        try {
            if (m == null || m.empty()) return;
            Mat lum = luminance(m);
            int k = Math.max(3, Math.min(lum.rows(), lum.cols()) / 8) | 1;
            Imgproc.GaussianBlur(lum, lum, new Size(k, k), 0);
            double max = Core.minMaxLoc(lum).maxVal;
            if (max <= 0) {
                lum.setTo(new Scalar(1.0));
            } else {
                Core.divide(lum, new Scalar(max), lum);
                Core.max(lum, new Scalar(1e-3), lum);
            }
            lum.copyTo(m);
        } finally {
            giveBack(m);
        }
    }

    private static boolean isMap(Mat m) {
        return m != null && !m.empty() && m.type() == CvType.CV_32FC1;
    }

    /**
     * Divides the image by a vignetting map from vigFunc and writes it, in the image's type, to the
     * other Mat. The map is the CV_32FC1 one of the last two arguments (the callers pass the
     * output second and the map third); alpha is left as it is.
     */
    public static void vigOff(long src, long vig, long dst) {
        Mat s = borrow(src), a = borrow(vig), b = borrow(dst);
        try {
            if (s == null || s.empty()) return;
            Mat map, out;
            if (isMap(a) && !isMap(b)) {
                map = a;
                out = b;
            } else {
                map = b;
                out = a;
            }
            if (out == null) return;
            if (!isMap(map) || map.rows() != s.rows() || map.cols() != s.cols()) {
                s.copyTo(out);
                return;
            }
            List<Mat> ch = new ArrayList<>();
            Core.split(s, ch);
            int n = ch.size() == 4 ? 3 : ch.size();
            for (int i = 0; i < n; i++) {
                Mat f = new Mat();
                ch.get(i).convertTo(f, CvType.CV_32F);
                Core.divide(f, map, f);
                f.convertTo(f, ch.get(i).type());
                ch.set(i, f);
            }
            Mat merged = new Mat();
            Core.merge(ch, merged);
            merged.copyTo(out);
        } finally {
            giveBack(s, a, b);
        }
    }

    /**
     * Measures a grid of gridCols x gridRows areas (row-major, the order of ids) and returns seven
     * floats per area: x and y chromaticity (times 10000, as the target is given), relative
     * luminance (0..255), the R, G and B gains (512 scale) that move the area toward the target, and
     * the CIE76 colour difference to the target. The target is the reference area (refCol, refRow)
     * in calibration mode; otherwise the target chromaticity (x, y times 10000 in target[0..1]) at
     * the reference area's luminance. Areas within maxE of the target, the reference area in
     * calibration mode and areas without an id keep their gains. Each measured area is outlined on
     * dst (green within maxE, red beyond it, white for the reference).
     */
    public static float[] getAreaColor(long src, int gridCols, int gridRows, int refCol, int refRow, long dst,
            float exposure, boolean calMode, int[] currentGain, int[] target, float maxE, int[] ids, int mode) {
        Mat s = borrow(src), d = borrow(dst);
        try {
            if (s == null || s.empty() || gridCols <= 0 || gridRows <= 0) return null;
            double scale = fullScale(s);
            int cells = gridCols * gridRows;
            double cw = s.cols() / (double) gridCols, chh = s.rows() / (double) gridRows;
            double[][] xyz = new double[cells][];
            org.opencv.core.Rect[] areas = new org.opencv.core.Rect[cells];
            double[] sumXyz = new double[3];
            for (int r = 0; r < gridRows; r++) {
                for (int c = 0; c < gridCols; c++) {
                    int i = r * gridCols + c;
                    areas[i] = inner(c * cw, r * chh, cw, chh, s.cols(), s.rows());
                    double[] rgb = meanRgb(s.submat(areas[i]));
                    double[] lin = new double[3];
                    for (int k = 0; k < 3; k++) lin[k] = srgbToLinear(Math.min(Math.max(rgb[k] / scale, 0), 1));
                    xyz[i] = linearRgbToXyz(lin);
                    for (int k = 0; k < 3; k++) sumXyz[k] += xyz[i][k] / cells;
                }
            }
            boolean refInGrid = refCol >= 0 && refCol < gridCols && refRow >= 0 && refRow < gridRows;
            int ref = refInGrid ? refRow * gridCols + refCol : -1;
            double[] targetXyz = ref >= 0 ? xyz[ref] : sumXyz;
            double tx = at(target, 0) / 10000.0, ty = at(target, 1) / 10000.0;
            if (!calMode && tx > 0 && ty > 0 && tx + ty < 1) {
                double y = targetXyz[1];
                targetXyz = new double[] {tx / ty * y, y, (1 - tx - ty) / ty * y};
            }
            double[] targetLin = xyzToLinearRgb(targetXyz);
            double[] targetLab = lab(targetXyz, targetXyz[1]);

            float[] out = new float[cells * 7];
            for (int i = 0; i < cells; i++) {
                double[] v = xyz[i];
                double sum = v[0] + v[1] + v[2];
                double[] cellLab = lab(v, targetXyz[1]);
                double de = deltaE(cellLab, targetLab);
                double[] gain = new double[3];
                for (int k = 0; k < 3; k++) gain[k] = at(currentGain, i * 3 + k);
                boolean keep = (calMode && i == ref) || at(ids, i) == 0 || de <= maxE;
                if (!keep) {
                    double[] lin = xyzToLinearRgb(v);
                    double top = 0;
                    for (int k = 0; k < 3; k++) {
                        if (lin[k] > 1e-6) gain[k] = Math.max(0, gain[k] * Math.max(targetLin[k], 0) / lin[k]);
                        top = Math.max(top, gain[k]);
                    }
                    if (top > AREA_GAIN_MAX) {
                        for (int k = 0; k < 3; k++) gain[k] = gain[k] * AREA_GAIN_MAX / top;
                    }
                }
                out[i * 7] = (float) (sum > 0 ? v[0] / sum * 10000 : 0);
                out[i * 7 + 1] = (float) (sum > 0 ? v[1] / sum * 10000 : 0);
                out[i * 7 + 2] = (float) (v[1] * 255.0);
                out[i * 7 + 3] = (float) Math.round(gain[0]);
                out[i * 7 + 4] = (float) Math.round(gain[1]);
                out[i * 7 + 5] = (float) Math.round(gain[2]);
                out[i * 7 + 6] = (float) de;
                if (d != null) {
                    if (d.empty()) toDrawable(s, d, scale);
                    Scalar col = i == ref ? colour(d, 255, 255, 255)
                            : de <= maxE ? colour(d, 0, 255, 0) : colour(d, 255, 0, 0);
                    org.opencv.core.Rect a = areas[i];
                    Imgproc.rectangle(d, new Point(a.x, a.y), new Point(a.x + a.width - 1, a.y + a.height - 1), col,
                            i == ref ? 3 : 2);
                }
            }
            return out;
        } finally {
            giveBack(s, d);
        }
    }

    /**
     * Sub-module colour correction. The module wall is the lit area of the image (see litArea),
     * cols x rows modules of targetCols x targetRows sub-blocks each. Returns four floats per sub-block, modules in
     * row-major order and sub-blocks within a module column-major (index targetRows * column +
     * row): the new R, G and B correction values and the colour difference to the reference.
     * The reference is the mean colour of the modules not being calibrated (flag 0 in target), or
     * of all modules when every one is. For the modules being calibrated each channel's value moves
     * by amplify * (reference / measured - 1) * 16384 (1 shl 14, the neutral gradation); iSub 2
     * replaces the current value with that change, other modes add it. thresholdRef 1, 2 or 3 works on red, green or blue alone and its
     * colour difference is the relative difference in percent; otherwise the difference is CIE76.
     * Other modules keep their values with a difference of 0. When dst is given, the image is
     * written to it as 8 bits with the sub-blocks outlined (calibrated modules in red).
     */
    public static float[] calibrateSubModule(long src, long dst, int[] currentGain, int[] target, int cols, int rows,
            int targetCols, int targetRows, int dim, float amplify, int iSub, boolean bReg, boolean bOod,
            int thresholdRef) {
        Mat s = borrow(src), d = borrow(dst);
        try {
            if (s == null || s.empty() || cols <= 0 || rows <= 0 || targetCols <= 0 || targetRows <= 0) return null;
            double scale = fullScale(s);
            org.opencv.core.Rect lit = litArea(s);
            Mat wall = s.submat(lit);
            int mods = cols * rows, subs = targetCols * targetRows;
            double cw = wall.cols() / (double) (cols * targetCols), chh = wall.rows() / (double) (rows * targetRows);
            double[][] rgb = new double[mods * subs][];
            org.opencv.core.Rect[] areas = new org.opencv.core.Rect[mods * subs];
            boolean anyOther = false;
            for (int mi = 0; mi < mods; mi++) {
                if (!isTarget(target, mi)) anyOther = true;
            }
            double[] ref = new double[3];
            int refCount = 0;
            for (int mv = 0; mv < rows; mv++) {
                for (int mh = 0; mh < cols; mh++) {
                    int mi = mv * cols + mh;
                    for (int sx = 0; sx < targetCols; sx++) {
                        for (int sy = 0; sy < targetRows; sy++) {
                            int bi = mi * subs + targetRows * sx + sy;
                            areas[bi] = inner((mh * targetCols + sx) * cw, (mv * targetRows + sy) * chh, cw, chh,
                                    wall.cols(), wall.rows());
                            double[] m = meanRgb(wall.submat(areas[bi]));
                            for (int k = 0; k < 3; k++) m[k] /= scale;
                            rgb[bi] = m;
                            if (!anyOther || !isTarget(target, mi)) {
                                for (int k = 0; k < 3; k++) ref[k] += m[k];
                                refCount++;
                            }
                        }
                    }
                }
            }
            for (int k = 0; k < 3; k++) ref[k] /= Math.max(refCount, 1);
            double[] refXyz = linearRgbToXyz(ref);
            double[] refLab = lab(refXyz, refXyz[1]);
            int only = thresholdRef >= 1 && thresholdRef <= 3 ? thresholdRef - 1 : -1;

            float[] out = new float[mods * subs * 4];
            for (int bi = 0; bi < mods * subs; bi++) {
                int mi = bi / subs;
                double de = 0;
                for (int k = 0; k < 3; k++) {
                    int cur = at(currentGain, bi * 3 + k);
                    double value = cur;
                    if (isTarget(target, mi) && (only < 0 || only == k) && rgb[bi][k] > 0) {
                        double change = Math.round(amplify * (ref[k] / rgb[bi][k] - 1) * GAIN_UNIT);
                        value = iSub == 2 ? change : cur + change;
                    }
                    out[bi * 4 + k] = (float) value;
                }
                if (isTarget(target, mi)) {
                    if (only >= 0) {
                        de = rgb[bi][only] > 0 ? Math.abs(ref[only] / rgb[bi][only] - 1) * 100 : 0;
                    } else {
                        de = deltaE(lab(linearRgbToXyz(rgb[bi]), refXyz[1]), refLab);
                    }
                }
                out[bi * 4 + 3] = (float) de;
            }
            if (d != null) {
                toDrawable(s, d, scale);
                for (int bi = 0; bi < mods * subs; bi++) {
                    org.opencv.core.Rect a = areas[bi];
                    Scalar col = isTarget(target, bi / subs) ? colour(d, 255, 0, 0) : colour(d, 0, 255, 0);
                    Imgproc.rectangle(d, new Point(lit.x + a.x, lit.y + a.y),
                            new Point(lit.x + a.x + a.width - 1, lit.y + a.y + a.height - 1), col, 1);
                }
            }
            return out;
        } finally {
            giveBack(s, d);
        }
    }

    /** Bounding box of the lit area: the pixels above a quarter of the brightest luminance; the whole image when dark. */
    private static org.opencv.core.Rect litArea(Mat m) {
        org.opencv.core.Rect all = new org.opencv.core.Rect(0, 0, m.cols(), m.rows());
        Mat lum = luminance(m);
        double max = Core.minMaxLoc(lum).maxVal;
        if (max <= 0) return all;
        Mat mask = new Mat();
        Core.compare(lum, new Scalar(max / 4), mask, Core.CMP_GT);
        Mat points = new Mat();
        Core.findNonZero(mask, points);
        return points.empty() ? all : Imgproc.boundingRect(points);
    }

    private static boolean isTarget(int[] target, int module) {
        return target == null || module >= target.length || target[module] != 0;
    }
}
