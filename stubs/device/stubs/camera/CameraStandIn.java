// Stand-in for the phone's back camera, which the Robolectric host doesn't have: a camera registered
// with Robolectric's ShadowCameraManager whose pictures show what the device stand-ins' cabinets show
// side by side at the moment of the capture, each cabinet a plain rectangle at its layout position in
// its current pattern or colour. The shadows in CameraShadows hand the pictures to
// android.hardware.camera2 users.
package stubs.camera;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.ImageReader;
import android.util.Range;
import android.util.Size;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.imageio.ImageIO;

import stubs.device.MdcDeviceStandIn;
import stubs.device.MdcState;

import static org.robolectric.Shadows.shadowOf;

/**
 * The camera the tests give the host: {@link #install(MdcDeviceStandIn...)} registers a back camera and
 * grants the CAMERA permission; every capture request that targets an ImageReader gets one picture.
 *
 * A cabinet whose own pattern is 0xFF (normal) shows its input: the pattern of its group's
 * controller or of the S-Box whose channel table names the group, if one is on.
 *
 * The wall as seen: the cabinet groups of the device stand-ins given, side by side (stand-in
 * after stand-in, edge to edge as one wall; each one's groups in their order, a quarter cabinet
 * apart), each cabinet at the x/y/width/height it had when the camera was installed (the wall as
 * mounted; positions the app writes later don't move the panels), scaled to fit the picture with a
 * margin (see {@link #setFill}), on a black room. A cabinet's colour: its D0/A0
 * colour if one is on, else its FE/51
 * pattern (0xFF normal: no input, black; 0x00 black; 0x57 grid; else colour*16+level with colour
 * 0 white, 1 red, 2 green, 3 blue and level 0..10 tenths of full), times its cabinet colour matrix
 * (D0/9C, 0x0400 is 1), its module's colour matrix (D0/92; the modules form the grid of the
 * cabinet's module layout code, numbered row by row from 1), the gradation gains of the module's
 * block (D0/A2, see {@link #show(MdcState.Unit, int, int, double, double, double)}) and the panel's
 * own deviation (see {@link #setDeviation}).
 */
public final class CameraStandIn {
    public static final String CAMERA_ID = "0";
    static final int GRID_PATTERN = 0x57;
    /** Largest picture size the sensor offers. */
    static final int WIDTH = 1920;
    static final int HEIGHT = 1080;
    /** The sensor's internal format behind ImageFormat.JPEG. */
    private static final int HAL_BLOB = 0x21;

    /** Gradation blocks of a module (D0/A2): 4 columns of 3, numbered column by column from 0. */
    static final int BLOCK_COLS = 4;
    static final int BLOCK_ROWS = 3;
    static final int BLOCKS = BLOCK_COLS * BLOCK_ROWS;

    /** Module columns and rows by module layout code. */
    private static final int[][] MODULE_GRID = {
        {4, 7}, {2, 3}, {2, 4}, {4, 3}, {8, 3}, {1, 3}, {8, 6}, {4, 6}, {4, 12}, {2, 2}, {1, 2}, {3, 7}};

    private static volatile List<MdcDeviceStandIn> devices = List.of();
    private static volatile List<Placed> mounted = List.of();
    private static volatile int wallWidth;
    private static volatile int wallHeight;
    private static final Map<ImageReader, Frame> frames = Collections.synchronizedMap(new WeakHashMap<>());
    private static final Map<MdcState.Unit, double[]> deviations = Collections.synchronizedMap(new WeakHashMap<>());
    private static volatile int captures;
    /** Share of the picture's width or height the wall fills (the other side keeps its aspect). */
    private static volatile double fill = 0.8;
    private static volatile double brightness = 1.0;

    private CameraStandIn() {
    }

    /** One picture: RGB pixels (0xRRGGBB), and the bytes of the reader's format. */
    static final class Frame {
        final int width;
        final int height;
        final int format;
        final byte[] data;

        Frame(int width, int height, int format, byte[] data) {
            this.width = width;
            this.height = height;
            this.format = format;
            this.data = data;
        }
    }

    /** Registers the back camera looking at the cabinets of {@code devs}, side by side, and grants the CAMERA permission. */
    public static void install(MdcDeviceStandIn... devs) {
        devices = List.of(devs);
        mount(devices);
        captures = 0;
        fill = 0.8;
        brightness = 1.0;
        deviations.clear();
        Application app = RuntimeEnvironment.getApplication();
        CameraManager manager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics sc = shadowOf(c);
        sc.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        sc.set(CameraCharacteristics.SENSOR_ORIENTATION, 0);
        sc.set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, new Range<>(50, 3200));
        sc.set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(10_000L, 500_000_000L));
        sc.set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, 10f);
        sc.set(CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE, 0.5f);
        sc.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES, new int[] {
            CameraCharacteristics.CONTROL_AE_ANTIBANDING_MODE_OFF, CameraCharacteristics.CONTROL_AE_ANTIBANDING_MODE_AUTO});
        sc.set(CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT,
            CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_RGGB);
        sc.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, WIDTH, HEIGHT));
        sc.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        sc.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
            CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        sc.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
            .addOutputSize(ImageFormat.YUV_420_888, new Size(WIDTH, HEIGHT))
            .addOutputSize(ImageFormat.YUV_420_888, new Size(1280, 720))
            .addOutputSize(HAL_BLOB, new Size(WIDTH, HEIGHT))
            .addOutputSize(HAL_BLOB, new Size(1280, 720))
            .build());
        shadowOf(manager).addCamera(CAMERA_ID, c);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Forgets the devices; later pictures show a dark room. */
    public static void uninstall() {
        devices = List.of();
        mounted = List.of();
        frames.clear();
        deviations.clear();
    }

    /** Pictures taken since install. */
    public static int captures() {
        return captures;
    }

    /**
     * Gives a cabinet's panel its own colour error: the shown red, green and blue are multiplied by
     * these factors (1, 1, 1 when not set), so calibration has something to correct.
     */
    public static void setDeviation(MdcState.Unit cabinet, double r, double g, double b) {
        deviations.put(cabinet, new double[] {r, g, b});
    }

    /**
     * How much of the picture the wall fills, 0.8 (a margin of dark room) after install; 1.0 is the
     * phone held so that the whole display fills the preview's guide box.
     */
    public static void setFill(double share) {
        fill = share;
    }

    /** Takes a picture for {@code reader} now; CameraShadows hands it over as the reader's next image. */
    static void capture(ImageReader reader) {
        int w = reader.getWidth();
        int h = reader.getHeight();
        int[] rgb = render(w, h);
        // Every format but JPEG gets NV21 bytes, while a real reader of another format, such as
        // RAW_SENSOR, gets that format's own layout.
        byte[] data = reader.getImageFormat() == ImageFormat.JPEG ? jpeg(rgb, w, h) : nv21(rgb, w, h);
        // Each reader keeps only its latest picture, and an image reads it when its planes are
        // made. Two captures before the app reads the first give two images of the second picture,
        // while a real ImageReader keeps one picture per image.
        frames.put(reader, new Frame(w, h, reader.getImageFormat(), data));
        captures++;
    }

    static Frame frame(ImageReader reader) {
        return frames.get(reader);
    }

    /** One placed cabinet: its unit, group and device, and its rectangle in wall pixels. */
    private static final class Placed {
        final MdcState.Unit unit;
        final MdcState.Group group;
        final MdcDeviceStandIn device;
        final int x;
        final int y;
        final int w;
        final int h;

        Placed(MdcState.Unit unit, MdcState.Group group, MdcDeviceStandIn device, int x, int y, int w, int h) {
            this.unit = unit;
            this.group = group;
            this.device = device;
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }
    }

    private static void mount(List<MdcDeviceStandIn> devs) {
        List<Placed> placed = new ArrayList<>();
        int offset = 0;
        int wallW = 0;
        int wallH = 0;
        for (MdcDeviceStandIn dev : devs) {
            for (MdcState.Group g : dev.groups()) {
                int groupW = 0;
                int unitW = 0;
                for (MdcState.Unit c : g.cabinets()) {
                    placed.add(new Placed(c, g, dev, offset + c.x(), c.y(), c.width(), c.height()));
                    groupW = Math.max(groupW, c.x() + c.width());
                    wallH = Math.max(wallH, c.y() + c.height());
                    unitW = Math.max(unitW, c.width());
                }
                wallW = offset + groupW;
                offset = wallW + unitW / 4;
            }
            offset = wallW;
        }
        wallWidth = wallW;
        wallHeight = wallH;
        mounted = placed;
    }

    /** The picture as 0xRRGGBB pixels, row by row. */
    public static int[] render(int width, int height) {
        int[] px = new int[width * height];
        List<Placed> placed = mounted;
        int wallW = wallWidth;
        int wallH = wallHeight;
        if (devices.isEmpty() || placed.isEmpty() || wallW == 0 || wallH == 0) {
            return px;
        }
        double scale = Math.min(width * fill / wallW, height * fill / wallH);
        int left = (int) ((width - wallW * scale) / 2);
        int top = (int) ((height - wallH * scale) / 2);
        for (Placed p : placed) {
            // even edges, so the 2x2 chroma blocks of a YUV picture never straddle two cabinets
            int x0 = even(left + p.x * scale);
            int y0 = even(top + p.y * scale);
            int x1 = even(left + (p.x + p.w) * scale);
            int y1 = even(top + (p.y + p.h) * scale);
            MdcState.Unit shown = source(p);
            boolean grid = shown.pattern() == GRID_PATTERN && !colourOn(shown);
            int code = p.unit.moduleLayout();
            int cols = code >= 0 && code < MODULE_GRID.length ? MODULE_GRID[code][0] : 1;
            int rows = code >= 0 && code < MODULE_GRID.length ? MODULE_GRID[code][1] : 1;
            int[] colours = new int[cols * rows * BLOCKS];
            for (int m = 0; m < cols * rows; m++) {
                for (int b = 0; b < BLOCKS; b++) {
                    colours[m * BLOCKS + b] = colour(shown, p.unit, m + 1, b);
                }
            }
            int gridStep = Math.max(8, (x1 - x0) / 8);
            for (int y = Math.max(0, y0); y < Math.min(height, y1); y++) {
                int subRow = Math.min(rows * BLOCK_ROWS - 1, (y - y0) * rows * BLOCK_ROWS / Math.max(1, y1 - y0));
                int row = subRow / BLOCK_ROWS;
                for (int x = Math.max(0, x0); x < Math.min(width, x1); x++) {
                    int subCol = Math.min(cols * BLOCK_COLS - 1, (x - x0) * cols * BLOCK_COLS / Math.max(1, x1 - x0));
                    int col = subCol / BLOCK_COLS;
                    int block = (subCol % BLOCK_COLS) * BLOCK_ROWS + subRow % BLOCK_ROWS;
                    int colour = colours[(row * cols + col) * BLOCKS + block];
                    if (grid) {
                        boolean line = (x - x0) % gridStep < 2 || (y - y0) % gridStep < 2;
                        px[y * width + x] = line ? colour : 0;
                    } else {
                        px[y * width + x] = colour;
                    }
                }
            }
        }
        return px;
    }

    private static int even(double v) {
        return ((int) Math.round(v)) & ~1;
    }

    private static boolean colourOn(MdcState.Unit u) {
        byte[] cp = u.colorPattern();
        return cp.length >= 4 && cp[0] == 10;
    }

    private static boolean showsOwn(MdcState.Unit u) {
        return u.pattern() != 0xFF || colourOn(u) || lcdPatternOn(u);
    }

    /** An LCD display's test pattern is on: E1 register 50 set to other than 0. */
    private static boolean lcdPatternOn(MdcState.Unit u) {
        byte[] on = u.setting(0xE1, 0x50);
        return on != null && (on[0] != 0 || on[1] != 0);
    }

    private static double lcdRegister(MdcState.Unit u, int reg, int otherwise) {
        byte[] v = u.setting(0xE1, reg);
        return v == null ? otherwise : ((v[0] & 0xFF) << 8) | (v[1] & 0xFF);
    }

    /**
     * The LCD test pattern as seen: the red, green and blue levels (E1 51/5E/5F, 3FF full), times
     * the brightness (see {@link #setBrightness}), times the light share the display's white-balance
     * gains (E1 40/44/48, FFFF full) and its backlight (58, 0..100; 100 when never set) let through,
     * as the picture encodes light (gamma 1/2.2).
     */
    private static double[] lcdColour(MdcState.Unit u) {
        byte[] bl = u.setting(0x58, -1);
        double light = bl == null ? 1.0 : (bl[0] & 0xFF) / 100.0;
        int[][] regs = {{0x51, 0x40}, {0x5E, 0x44}, {0x5F, 0x48}};
        double[] in = new double[3];
        for (int c = 0; c < 3; c++) {
            double share = light * lcdRegister(u, regs[c][1], 0xFFFF) / 65535.0;
            in[c] = 255.0 * lcdRegister(u, regs[c][0], 0) / 1023.0 * Math.pow(share, 1 / 2.2) * brightness;
        }
        return in;
    }

    /**
     * The exposure the camera keeps: the LCD test pattern's brightness as pictured (1 after install);
     * below 1 the full white pattern shows below 255, as a camera exposed for the wall would.
     */
    public static void setBrightness(double share) {
        brightness = share;
    }

    /**
     * The unit whose pattern a cabinet shows: its own, else (pattern 0xFF, normal) its input, that
     * is the pattern its group's controller or the S-Box driving the group puts out.
     */
    private static MdcState.Unit source(Placed p) {
        if (showsOwn(p.unit)) {
            return p.unit;
        }
        if (showsOwn(p.group.controller())) {
            return p.group.controller();
        }
        MdcState.Sbox sbox = p.device.sbox();
        if (sbox.channelIps().contains(p.group.ip) && showsOwn(sbox.controller())) {
            return sbox.controller();
        }
        return p.unit;
    }

    /** The colour a gradation block of a module of cabinet u shows for the pattern of unit shown, as 0xRRGGBB. */
    static int colour(MdcState.Unit shown, MdcState.Unit u, int module, int block) {
        double[] in;
        if (colourOn(shown)) {
            byte[] cp = shown.colorPattern();
            in = new double[] {cp[1] & 0xFF, cp[2] & 0xFF, cp[3] & 0xFF};
        } else if (lcdPatternOn(shown)) {
            in = lcdColour(shown);
        } else {
            int p = shown.pattern();
            if (p == 0xFF || p == 0x00) {
                return 0;
            }
            if (p == GRID_PATTERN) {
                in = new double[] {255, 255, 255};
            } else {
                double v = 255.0 * Math.min(p & 0x0F, 10) / 10.0;
                int c = p >> 4;
                in = new double[] {c == 0 || c == 1 ? v : 0, c == 0 || c == 2 ? v : 0, c == 0 || c == 3 ? v : 0};
            }
        }
        return show(u, module, block, in[0], in[1], in[2]);
    }

    /**
     * The colour (0xRRGGBB) a gradation block (0..11) of a module shows for the input colour r, g, b:
     * as {@link #show(MdcState.Unit, int, double, double, double)}, times the block's gradation gains
     * (D0/A2), where {@link MdcState#GRADATION_NEUTRAL} is 1.
     */
    public static int show(MdcState.Unit u, int module, int block, double r, double g, double b) {
        int[] grad = u.gradation(module);
        double[] k = new double[3];
        for (int c = 0; c < 3; c++) {
            k[c] = grad[block * 3 + c] / (double) MdcState.GRADATION_NEUTRAL;
        }
        double[] out = times(u.moduleMatrix(module), times(u.cabinetMatrix(), new double[] {r, g, b}));
        double[] dev = deviations.getOrDefault(u, new double[] {1, 1, 1});
        return (clamp(out[0] * dev[0] * k[0]) << 16) | (clamp(out[1] * dev[1] * k[1]) << 8) | clamp(out[2] * dev[2] * k[2]);
    }

    /** The colour (0xRRGGBB) a module shows for the input colour r, g, b with its present matrices. */
    public static int show(MdcState.Unit u, int module, double r, double g, double b) {
        double[] out = times(u.moduleMatrix(module), times(u.cabinetMatrix(), new double[] {r, g, b}));
        double[] dev = deviations.getOrDefault(u, new double[] {1, 1, 1});
        return (clamp(out[0] * dev[0]) << 16) | (clamp(out[1] * dev[1]) << 8) | clamp(out[2] * dev[2]);
    }

    /** A 3x3 colour matrix (0x0400 is 1) times a colour. */
    private static double[] times(int[] m, double[] c) {
        double k = MdcState.DEFAULT_GAIN;
        return new double[] {
            (m[0] * c[0] + m[1] * c[1] + m[2] * c[2]) / k,
            (m[3] * c[0] + m[4] * c[1] + m[5] * c[2]) / k,
            (m[6] * c[0] + m[7] * c[1] + m[8] * c[2]) / k};
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    /** NV21: the Y plane, then V and U interleaved for each 2x2 block (BT.601 video range, as OpenCV reads it). */
    static byte[] nv21(int[] rgb, int w, int h) {
        byte[] out = new byte[w * h + 2 * ((w + 1) / 2) * ((h + 1) / 2)];
        for (int i = 0; i < w * h; i++) {
            int c = rgb[i];
            int r = (c >> 16) & 0xFF;
            int g = (c >> 8) & 0xFF;
            int b = c & 0xFF;
            out[i] = (byte) clamp(16 + (65.738 * r + 129.057 * g + 25.064 * b) / 256);
        }
        int at = w * h;
        for (int y = 0; y < h; y += 2) {
            for (int x = 0; x < w; x += 2) {
                int c = rgb[y * w + x];
                int r = (c >> 16) & 0xFF;
                int g = (c >> 8) & 0xFF;
                int b = c & 0xFF;
                out[at++] = (byte) clamp(128 + (112.439 * r - 94.154 * g - 18.285 * b) / 256);
                out[at++] = (byte) clamp(128 + (-37.945 * r - 74.494 * g + 112.439 * b) / 256);
            }
        }
        return out;
    }

    static byte[] jpeg(int[] rgb, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, w, h, rgb, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
