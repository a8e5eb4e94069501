// Stand-in for the phone's camera hardware path (part of the camera stand-in, see CameraStandIn):
// Robolectric shadows, registered through the ShadowProvider service file in src/test/resources, that
// make a TextureView available once attached, turn a capture request aimed at an ImageReader into a
// picture from CameraStandIn, and hand that picture over as the image's planes; CameraBitmap keeps
// the pixels of a picture the app turns.
package stubs.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.shadow.api.ShadowPicker;
import org.robolectric.shadows.ShadowBitmap;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowNativeImageReaderSurfaceImage;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import javax.annotation.Priority;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The shadows come as shadow pickers: Robolectric consults pickers before plain shadows, and of two
 * pickers for one class the provider of higher priority wins, so this one is above the framework's (0).
 */
@Priority(1)
public final class CameraShadows implements ShadowProvider {
    private static final String SESSION = "android.hardware.camera2.impl.CameraCaptureSessionImpl";
    private static final String SURFACE_IMAGE = "android.media.ImageReader$SurfaceImage";

    @Override
    public void reset(ClassTracker classTracker) {
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }

    @Override
    public Map<String, String> getShadowPickerMap() {
        Map<String, String> pickers = new HashMap<>();
        pickers.put(TextureView.class.getName(), TexturePicker.class.getName());
        pickers.put(SESSION, SessionPicker.class.getName());
        pickers.put(SURFACE_IMAGE, SurfaceImagePicker.class.getName());
        pickers.put(Bitmap.class.getName(), BitmapPicker.class.getName());
        return pickers;
    }

    public static final class TexturePicker implements ShadowPicker<Object> {
        @Override
        public Class<?> pickShadowClass() {
            return CameraTextureView.class;
        }
    }

    public static final class SessionPicker implements ShadowPicker<Object> {
        @Override
        public Class<?> pickShadowClass() {
            return CameraSession.class;
        }
    }

    /** Under native graphics the framework's native image shadow stays: pictures reach only the legacy ImageReader. */
    public static final class SurfaceImagePicker implements ShadowPicker<Object> {
        @Override
        public Class<?> pickShadowClass() {
            Class<?> framework = new ShadowNativeImageReaderSurfaceImage.Picker().pickShadowClass();
            return framework == ShadowImageReader.ShadowSurfaceImage.class ? CameraSurfaceImage.class : framework;
        }
    }

    /** Under legacy graphics CameraBitmap, else the framework's native bitmap shadow. */
    public static final class BitmapPicker implements ShadowPicker<Object> {
        @Override
        public Class<?> pickShadowClass() {
            Class<?> framework = new ShadowBitmap.Picker().pickShadowClass();
            return framework == ShadowLegacyBitmap.class ? CameraBitmap.class : framework;
        }
    }

    /** A TextureView gets its SurfaceTexture once attached, as the first hardware draw gives it on a phone. */
    @Implements(value = TextureView.class, isInAndroidSdk = false)
    public static class CameraTextureView extends ShadowTextureView {
        @Implementation
        protected void onAttachedToWindow() {
            reflector(TextureViewReflector.class, realView).onAttachedToWindow();
            makeAvailableSoon();
        }

        @Implementation
        protected void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener) {
            reflector(TextureViewReflector.class, realView).setSurfaceTextureListener(listener);
            if (realView.isAttachedToWindow()) {
                makeAvailableSoon();
            }
        }

        private void makeAvailableSoon() {
            TextureView view = (TextureView) realView;
            new Handler(Looper.getMainLooper()).post(() -> {
                TextureViewReflector r = reflector(TextureViewReflector.class, view);
                if (!view.isAttachedToWindow() || r.getSurface() != null) {
                    return;
                }
                SurfaceTexture texture = new SurfaceTexture(false);
                r.setSurface(texture);
                TextureView.SurfaceTextureListener listener = r.getListener();
                if (listener != null) {
                    // Unlike on a phone, this can run before layout, while the view is still 0 by
                    // 0. The sizes are raised to 1 so the listener never sees a zero size.
                    listener.onSurfaceTextureAvailable(texture, Math.max(1, view.getWidth()), Math.max(1, view.getHeight()));
                }
            });
        }
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onAttachedToWindow();

        @Direct
        void setSurfaceTextureListener(TextureView.SurfaceTextureListener listener);

        @Accessor("mSurface")
        SurfaceTexture getSurface();

        @Accessor("mSurface")
        void setSurface(SurfaceTexture surface);

        @Accessor("mListener")
        TextureView.SurfaceTextureListener getListener();
    }

    /** A capture aimed at an ImageReader takes a picture of the wall for that reader. */
    @Implements(className = SESSION, isInAndroidSdk = false)
    public static class CameraSession extends ShadowCameraCaptureSessionImpl {
        @Implementation
        @Override
        protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler)
            throws CameraAccessException {
            // The picture is taken before the framework's capture runs and whatever the request
            // asks. Its exposure, sensitivity and zoom change nothing here, unlike on a real
            // camera, whose image follows them.
            deliver(request);
            return super.capture(request, callback, handler);
        }

        @Implementation
        @Override
        protected int captureSingleRequest(CaptureRequest request, Executor executor,
            CameraCaptureSession.CaptureCallback callback) throws CameraAccessException {
            deliver(request);
            return super.captureSingleRequest(request, executor, callback);
        }

        private static void deliver(CaptureRequest request) {
            for (Surface surface : request.getTargets()) {
                ImageReader reader = readerOf(surface);
                if (reader == null) {
                    continue;
                }
                CameraStandIn.capture(reader);
                Canvas canvas = surface.lockCanvas(null);
                surface.unlockCanvasAndPost(canvas);
            }
        }

        /** The ImageReader behind a surface of Robolectric's legacy ImageReader, or null. */
        private static ImageReader readerOf(Surface surface) {
            if (!surface.getClass().getName().endsWith("ShadowImageReader$FakeSurface")) {
                return null;
            }
            try {
                Field outer = surface.getClass().getDeclaredField("this$0");
                outer.setAccessible(true);
                Object shadowReader = outer.get(surface);
                Field reader = ShadowImageReader.class.getDeclaredField("imageReader");
                reader.setAccessible(true);
                return (ImageReader) reader.get(shadowReader);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * An image of a reader gets its planes from the reader's last picture: for YUV_420_888 the Y
     * plane and the chroma planes of an NV21 buffer (U and V each start at their first byte, pixel
     * stride 2), for JPEG one plane with the JPEG bytes.
     */
    @Implements(className = SURFACE_IMAGE, isInAndroidSdk = false)
    public static class CameraSurfaceImage extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        Object image;

        @Implementation
        protected Object nativeCreatePlanes(int numPlanes, int hardwareBufferFormat, long readerUsage) {
            try {
                Class<?> imageClass = Class.forName(SURFACE_IMAGE);
                Method getReader = imageClass.getDeclaredMethod("getReader");
                getReader.setAccessible(true);
                ImageReader reader = (ImageReader) getReader.invoke(image);
                CameraStandIn.Frame frame = CameraStandIn.frame(reader);
                Class<?> planeClass = Class.forName(SURFACE_IMAGE + "$SurfacePlane");
                Constructor<?> make = planeClass.getDeclaredConstructor(imageClass, int.class, int.class, ByteBuffer.class);
                make.setAccessible(true);
                // An image with no picture gets no planes here, while a real YUV_420_888 image
                // always has three planes and a JPEG image one.
                if (frame == null) {
                    return Array.newInstance(planeClass, 0);
                }
                byte[] d = frame.data;
                if (numPlanes == 1) {
                    Object planes = Array.newInstance(planeClass, 1);
                    Array.set(planes, 0, make.newInstance(image, 0, 0, direct(d, 0, d.length)));
                    return planes;
                }
                int w = frame.width;
                int ySize = w * frame.height;
                int chroma = d.length - ySize;
                int chromaRow = 2 * ((w + 1) / 2);
                Object planes = Array.newInstance(planeClass, 3);
                Array.set(planes, 0, make.newInstance(image, w, 1, direct(d, 0, ySize)));
                Array.set(planes, 1, make.newInstance(image, chromaRow, 2, direct(d, ySize + 1, chroma - 1)));
                Array.set(planes, 2, make.newInstance(image, chromaRow, 2, direct(d, ySize, chroma - 1)));
                return planes;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private static ByteBuffer direct(byte[] d, int from, int length) {
            ByteBuffer b = ByteBuffer.allocateDirect(length);
            b.put(d, from, length);
            b.flip();
            return b;
        }
    }
}
