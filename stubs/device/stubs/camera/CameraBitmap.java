// Part of the camera stand-in (see CameraStandIn, registered by CameraShadows): the phone turns the
// camera's pictures upright with Bitmap.createBitmap(src, x, y, w, h, matrix, filter), and
// Robolectric's legacy graphics (the suite's mode) gives the result of a non-identity matrix its
// size but no pixels. This shadow fills them in, so the turned picture shows what the camera took.
package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

@Implements(value = Bitmap.class, isInAndroidSdk = false)
public class CameraBitmap extends ShadowLegacyBitmap {

    /**
     * As the legacy shadow, then each pixel of the result (the mapped rectangle moved to 0, 0) takes
     * the source pixel its centre maps back to through the inverse matrix (nearest pixel).
     */
    @Implementation
    protected static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height, Matrix m, boolean filter) {
        Bitmap dst = ShadowLegacyBitmap.createBitmap(source, x, y, width, height, m, filter);
        Matrix inverse = new Matrix();
        if (dst == source || m == null || m.isIdentity() || !m.invert(inverse)) {
            return dst;
        }
        RectF bounds = new RectF(0, 0, width, height);
        m.mapRect(bounds);
        float[] v = new float[9];
        inverse.getValues(v);
        int[] in = new int[width * height];
        source.getPixels(in, 0, width, x, y, width, height);
        int w = dst.getWidth();
        int h = dst.getHeight();
        int[] out = new int[w * h];
        // The filter argument is ignored and each pixel takes the nearest source pixel. Android's
        // createBitmap smooths with bilinear filtering when filter is true.
        for (int dy = 0; dy < h; dy++) {
            float py = bounds.top + dy + 0.5f;
            for (int dx = 0; dx < w; dx++) {
                float px = bounds.left + dx + 0.5f;
                float z = v[6] * px + v[7] * py + v[8];
                int sx = (int) Math.floor((v[0] * px + v[1] * py + v[2]) / z);
                int sy = (int) Math.floor((v[3] * px + v[4] * py + v[5]) / z);
                if (sx >= 0 && sx < width && sy >= 0 && sy < height) {
                    out[dy * w + dx] = in[sy * width + sx];
                }
            }
        }
        dst.setPixels(out, 0, w, 0, 0, w, h);
        return dst;
    }
}
