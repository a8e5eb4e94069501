// Stand-in for the real display controller hardware (S-Box, cabinet groups), which this machine
// doesn't have: the state the stand-in keeps and answers from.
package stubs.device;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * State of the stand-in devices. Every read and write goes through one lock shared by the whole
 * stand-in, so tests can read it while the server answers.
 */
public final class MdcState {
    /** Diagonal value of a colour matrix after a reset (0x0400 is 1). */
    public static final int DEFAULT_GAIN = 0x0400;
    /** Every gradation gain after a reset: the neutral gain the app writes (1 shl 14 is 1). */
    public static final int GRADATION_NEUTRAL = 1 << 14;
    static final int MATRIX_BYTES = 18;
    static final int GRADATION_BYTES = 84;
    static final int EDGE_BYTES = 8;
    static final int R2R_BYTES = 108;
    static final int LOG_LIMIT = 2000;

    private MdcState() {
    }

    /** Key of the generic settings store: "CMD/SUB" in hex, "-" for no sub-command, e.g. "D0/94", "25/-". */
    public static String key(int cmd, int sub) {
        return String.format("%02X/%s", cmd & 0xFF, sub < 0 ? "-" : String.format("%02X", sub & 0xFF));
    }

    /**
     * One MDC id on an endpoint: the S-Box itself, a cabinet group's controller (id 1) or a cabinet
     * (id 2..N).
     */
    public static class Unit {
        final Object lock;
        public final int id;

        String serial;
        String swVersion = "SW-1000.1";
        String modelName;
        String deviceName;
        int modelNumber = 0x01;
        int mdcType = 0x00;
        boolean acm = true;
        int deviceType;
        byte[] features = {2, 0x21, 0x09};
        boolean ledBrightnessSupported = true;
        String mac;
        final List<Object[]> versionsA4 = new ArrayList<>();
        final List<Object[]> versionsD232 = new ArrayList<>();

        int pitch = 5;
        int resolutionCode = 0x31;
        int phySize = 0;
        int aspect = 0;
        int moduleLayout = 3;

        int rotation;
        int videoWallRotation;
        int x;
        int y;
        int width = 960;
        int height = 540;

        int power = 1;
        int rebootCount;
        int refreshCount;
        int resetCount;
        int lastReset = -1;
        int dataReloadCount;
        int pattern = 0xFF;
        byte[] vmbuPattern = {(byte) 0xFF, (byte) 0xFF};
        byte[] colorPattern = {0};
        int monitorFlags = 0xFF;
        int temperature = 35;

        final Map<String, byte[]> settings = new TreeMap<>();

        final Map<Integer, byte[]> moduleMatrix = new TreeMap<>();
        byte[] cabinetMatrix = defaultMatrix();
        final Map<Integer, byte[]> gradation = new TreeMap<>();
        final Map<Integer, byte[]> edge = new TreeMap<>();
        final Map<Integer, byte[]> r2r = new TreeMap<>();
        int lastModule = 1;
        boolean lastControlCard;

        Unit(Object lock, int id) {
            this.lock = lock;
            this.id = id;
        }

        // Reads for tests.

        /** Pattern type this unit shows (FE/51); 0xFF is none. */
        public int pattern() {
            synchronized (lock) {
                return pattern;
            }
        }

        /** Bytes last set with FE/52. */
        public byte[] vmbuPattern() {
            synchronized (lock) {
                return vmbuPattern.clone();
            }
        }

        /** Bytes last set with D0/A0: {10, r, g, b} for a colour, {0} for off. */
        public byte[] colorPattern() {
            synchronized (lock) {
                return colorPattern.clone();
            }
        }

        /** Data stored by a set of a command without its own handling, or null. */
        public byte[] setting(int cmd, int sub) {
            synchronized (lock) {
                byte[] v = settings.get(key(cmd, sub));
                return v == null ? null : v.clone();
            }
        }

        public Map<String, byte[]> settings() {
            synchronized (lock) {
                Map<String, byte[]> copy = new LinkedHashMap<>();
                settings.forEach((k, v) -> copy.put(k, v.clone()));
                return copy;
            }
        }

        /** The 3x3 colour matrix of a module (D0/92), row by row: Rr Rg Rb Gr Gg Gb Br Bg Bb. */
        public int[] moduleMatrix(int module) {
            synchronized (lock) {
                return words(moduleMatrixBytes(module));
            }
        }

        /** The 3x3 colour matrix of the cabinet (D0/9C). */
        public int[] cabinetMatrix() {
            synchronized (lock) {
                return words(cabinetMatrix);
            }
        }

        /** Gradation gains of a module (D0/A2): R, G, B for blocks 1..12. */
        public int[] gradation(int module) {
            synchronized (lock) {
                byte[] g = gradationBytes(module);
                int[] out = new int[36];
                for (int block = 0; block < 12; block++) {
                    for (int c = 0; c < 3; c++) {
                        int at = block * 7 + 1 + c * 2;
                        out[block * 3 + c] = ((g[at] & 0xFF) << 8) | (g[at + 1] & 0xFF);
                    }
                }
                return out;
            }
        }

        /** Edge correction of a module (D0/97): top, left, bottom, right. */
        public int[] edge(int module) {
            synchronized (lock) {
                return words(edgeBytes(module));
            }
        }

        public int power() {
            synchronized (lock) {
                return power;
            }
        }

        public int rebootCount() {
            synchronized (lock) {
                return rebootCount;
            }
        }

        public int refreshCount() {
            synchronized (lock) {
                return refreshCount;
            }
        }

        public int resetCount() {
            synchronized (lock) {
                return resetCount;
            }
        }

        /** Data byte of the last 9F reset, or -1. */
        public int lastReset() {
            synchronized (lock) {
                return lastReset;
            }
        }

        public int dataReloadCount() {
            synchronized (lock) {
                return dataReloadCount;
            }
        }

        public String deviceName() {
            synchronized (lock) {
                return deviceName;
            }
        }

        public String modelName() {
            synchronized (lock) {
                return modelName;
            }
        }

        public String serial() {
            synchronized (lock) {
                return serial;
            }
        }

        public int x() {
            synchronized (lock) {
                return x;
            }
        }

        public int y() {
            synchronized (lock) {
                return y;
            }
        }

        public int width() {
            synchronized (lock) {
                return width;
            }
        }

        public int height() {
            synchronized (lock) {
                return height;
            }
        }

        /** Module grid code of the product info (its fifth byte). */
        public int moduleLayout() {
            synchronized (lock) {
                return moduleLayout;
            }
        }

        // Changes for tests.

        public Unit setModelName(String v) {
            synchronized (lock) {
                modelName = v;
            }
            return this;
        }

        /** Text of the 1B/A4 version entry of {@code type} (0 main, 1 FPGA for a cabinet), or null. */
        public String version(int type) {
            synchronized (lock) {
                for (Object[] v : versionsA4) {
                    if (((Integer) v[0]) == type) {
                        return (String) v[1];
                    }
                }
                return null;
            }
        }

        public Unit setSwVersion(String v) {
            synchronized (lock) {
                swVersion = v;
            }
            return this;
        }

        public Unit setDeviceType(int v) {
            synchronized (lock) {
                deviceType = v;
            }
            return this;
        }

        /** Product info (D0/83): pitch code, resolution code, physical size, aspect, module layout code. */
        public Unit setProductInfo(int pitchCode, int resolution, int physicalSize, int aspectRatio, int layoutCode) {
            synchronized (lock) {
                pitch = pitchCode;
                resolutionCode = resolution;
                phySize = physicalSize;
                aspect = aspectRatio;
                moduleLayout = layoutCode;
            }
            return this;
        }

        public Unit setPosition(int newX, int newY, int newWidth, int newHeight) {
            synchronized (lock) {
                x = newX;
                y = newY;
                width = newWidth;
                height = newHeight;
            }
            return this;
        }

        public Unit setPower(int v) {
            synchronized (lock) {
                power = v;
            }
            return this;
        }

        public Unit putSetting(int cmd, int sub, int... bytes) {
            synchronized (lock) {
                settings.put(key(cmd, sub), toBytes(bytes));
            }
            return this;
        }

        // Calibration storage, called with the lock held.

        byte[] moduleMatrixBytes(int module) {
            return moduleMatrix.computeIfAbsent(module, m -> defaultMatrix());
        }

        byte[] gradationBytes(int module) {
            return gradation.computeIfAbsent(module, m -> defaultGradation());
        }

        byte[] edgeBytes(int module) {
            return edge.computeIfAbsent(module, m -> new byte[EDGE_BYTES]);
        }

        byte[] r2rBytes(int card) {
            return r2r.computeIfAbsent(card, c -> new byte[R2R_BYTES]);
        }

        void resetCalibration() {
            moduleMatrix.clear();
            gradation.clear();
            edge.clear();
            r2r.clear();
            cabinetMatrix = defaultMatrix();
        }

        static byte[] defaultMatrix() {
            byte[] m = new byte[MATRIX_BYTES];
            for (int i = 0; i < 3; i++) {
                int at = (i * 3 + i) * 2;
                m[at] = (byte) (DEFAULT_GAIN >> 8);
                m[at + 1] = (byte) DEFAULT_GAIN;
            }
            return m;
        }

        static byte[] defaultGradation() {
            byte[] g = new byte[GRADATION_BYTES];
            for (int block = 0; block < 12; block++) {
                g[block * 7] = (byte) (block + 1);
                for (int c = 0; c < 3; c++) {
                    g[block * 7 + 1 + c * 2] = (byte) (GRADATION_NEUTRAL >> 8);
                    g[block * 7 + 2 + c * 2] = (byte) GRADATION_NEUTRAL;
                }
            }
            return g;
        }
    }

    /** One TCP endpoint on port 1515: its address, its optional PIN and the ids it answers. */
    public static class Node {
        final Object lock;
        public final String ip;
        String pin;
        int failedPinAttempts;
        boolean locked;
        int maxPinAttempts = 5;
        int connections;
        final Unit controller;
        final List<Unit> cabinets = new ArrayList<>();
        final Deque<String> log = new ArrayDeque<>();

        Node(Object lock, String ip) {
            this.lock = lock;
            this.ip = ip;
            this.controller = new Unit(lock, 1);
        }

        /** Unit for an MDC id: 0 and 1 are the endpoint itself, 2..N its cabinets; null if absent. */
        Unit unit(int id) {
            if (id == 0 || id == 1) {
                return controller;
            }
            for (Unit c : cabinets) {
                if (c.id == id) {
                    return c;
                }
            }
            return null;
        }

        List<Unit> allUnits() {
            List<Unit> all = new ArrayList<>();
            all.add(controller);
            all.addAll(cabinets);
            return all;
        }

        int lastCabinetId() {
            int last = 1;
            for (Unit c : cabinets) {
                last = Math.max(last, c.id);
            }
            return last;
        }

        void log(String line) {
            log.addLast(line);
            while (log.size() > LOG_LIMIT) {
                log.removeFirst();
            }
        }

        public Unit controller() {
            return controller;
        }

        /** Cabinet with MDC id {@code id} (2..N). */
        public Unit cabinet(int id) {
            synchronized (lock) {
                for (Unit c : cabinets) {
                    if (c.id == id) {
                        return c;
                    }
                }
                throw new IllegalArgumentException("no cabinet " + id + " at " + ip);
            }
        }

        public List<Unit> cabinets() {
            synchronized (lock) {
                return Collections.unmodifiableList(new ArrayList<>(cabinets));
            }
        }

        /** Requests received, oldest first, as "id=.. cmd/sub data..", e.g. "id=1 D0/81". */
        public List<String> received() {
            synchronized (lock) {
                return new ArrayList<>(log);
            }
        }

        public void clearReceived() {
            synchronized (lock) {
                log.clear();
            }
        }

        /** Makes the endpoint secure with this PIN (null: plain MDC) and clears failures and lock. */
        public void setPin(String newPin) {
            synchronized (lock) {
                pin = newPin;
                failedPinAttempts = 0;
                locked = false;
            }
        }

        public String pin() {
            synchronized (lock) {
                return pin;
            }
        }

        public int failedPinAttempts() {
            synchronized (lock) {
                return failedPinAttempts;
            }
        }

        public void unlock() {
            synchronized (lock) {
                locked = false;
                failedPinAttempts = 0;
            }
        }

        /** Connections accepted so far, probes included. */
        public int connectionCount() {
            synchronized (lock) {
                return connections;
            }
        }
    }

    /** The S-Box endpoint: channel table, IG table, install and output modes, layout table. */
    public static final class Sbox extends Node {
        final List<String> channelIps = new ArrayList<>();
        byte[] igTable = new byte[0];
        int installMode;
        int outMode;
        int igResolution;
        /** Layout records by 0-based channel, kept for channels whose address is no stand-in group. */
        final Map<Integer, List<int[]>> rawLayout = new TreeMap<>();
        /** Cabinets wired without their own IP answer on the S-Box endpoint. */
        Group direct;
        /** The update service's side: free space, firmware taken ({@link SwUpdateStandIn}). */
        final SwUpdateStandIn.State update = new SwUpdateStandIn.State(lock);

        Sbox(Object lock, String ip) {
            super(lock, ip);
        }

        @Override
        Unit unit(int id) {
            if (id >= 2 && direct != null) {
                for (Unit c : direct.cabinets) {
                    if (c.id == id) {
                        return c;
                    }
                }
                return null;
            }
            return super.unit(id);
        }

        @Override
        List<Unit> allUnits() {
            List<Unit> all = super.allUnits();
            if (direct != null) {
                all.addAll(direct.cabinets);
            }
            return all;
        }

        @Override
        int lastCabinetId() {
            return direct != null ? direct.lastCabinetId() : super.lastCabinetId();
        }

        public SwUpdateStandIn.State update() {
            return update;
        }

        /** Channel IPs (1B/84), "0.0.0.0" for an unused channel. */
        public List<String> channelIps() {
            synchronized (lock) {
                return new ArrayList<>(channelIps);
            }
        }

        /** The IG and cabinet IP table (1B/80) as last set, 5-byte entries of id and IPv4. */
        public byte[] igTable() {
            synchronized (lock) {
                return igTable.clone();
            }
        }

        /** 0 cable, 1 pillar (1B/95). */
        public int installMode() {
            synchronized (lock) {
                return installMode;
            }
        }

        /** 0 horizontal Z order, 1 vertical reversed-N order (1B/96). */
        public int outMode() {
            synchronized (lock) {
                return outMode;
            }
        }

        /** 0 for 1920x1080, 1 for 1920x2160 (1B/2E). */
        public int igResolution() {
            synchronized (lock) {
                return igResolution;
            }
        }

        public Sbox setInstallMode(int v) {
            synchronized (lock) {
                installMode = v;
            }
            return this;
        }

        public Sbox setOutMode(int v) {
            synchronized (lock) {
                outMode = v;
            }
            return this;
        }

    }

    /** A cabinet group: its controller (id 1) and cabinets 2..N laid out rows x cols. */
    public static final class Group extends Node {
        public final int rows;
        public final int cols;
        long dehumidifyEndMillis = -1;

        Group(Object lock, String ip, int rows, int cols) {
            super(lock, ip);
            this.rows = rows;
            this.cols = cols;
        }

        public boolean isDehumidifying() {
            synchronized (lock) {
                return dehumidifyingNow();
            }
        }

        /** Starts (minutes above 0) or stops dehumidifying with the given time left. */
        public void setDehumidifyRemaining(int minutes) {
            synchronized (lock) {
                dehumidifyEndMillis = minutes > 0 ? System.currentTimeMillis() + minutes * 60_000L : -1;
            }
        }

        boolean dehumidifyingNow() {
            return dehumidifyEndMillis > System.currentTimeMillis();
        }

        int dehumidifyMinutesLeft() {
            if (!dehumidifyingNow()) {
                return 0;
            }
            return (int) ((dehumidifyEndMillis - System.currentTimeMillis() + 59_999L) / 60_000L);
        }
    }

    static byte[] toBytes(int... values) {
        byte[] b = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            b[i] = (byte) values[i];
        }
        return b;
    }

    static byte[] ascii(String s) {
        return (s == null ? "" : s).getBytes(StandardCharsets.US_ASCII);
    }

    static int[] words(byte[] bytes) {
        int[] out = new int[bytes.length / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = ((bytes[2 * i] & 0xFF) << 8) | (bytes[2 * i + 1] & 0xFF);
        }
        return out;
    }
}
