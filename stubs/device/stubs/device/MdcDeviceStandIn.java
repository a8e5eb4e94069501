// Stand-in for the real display controller hardware (an S-Box and its cabinet groups), which this
// machine doesn't have. Tests and the start command run it on loopback addresses, port 1515.
package stubs.device;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.SSLSocket;

/**
 * MDC server standing in for an S-Box at one loopback address whose channel table (1B/84) and
 * IG/cabinet table (1B/80) point at cabinet groups at other loopback addresses, each group
 * holding cabinets with MDC ids 2..N laid out rows x cols. Every endpoint listens on port 1515.
 *
 * <p>Plain endpoints send nothing on accept and answer MDC frames. Secure endpoints (with a PIN)
 * send {@code MDCSTART<<TLS>>} in clear, run a TLS server handshake with a key made at start, read
 * the PIN ({@code MDCAUTH<<pin>>} or the bare PIN) and answer {@link #AUTH_PASS}, then carry MDC
 * frames over TLS; a wrong PIN gets {@link #AUTH_WRONG_PIN}, and after {@code maxPinAttempts} wrong
 * PINs every attempt gets {@link #AUTH_LOCKED}; both close the connection.
 *
 * <pre>
 * MdcDeviceStandIn dev = MdcDeviceStandIn.start(MdcDeviceStandIn.config()
 *     .sbox("127.0.0.1").sboxPin("1234")
 *     .group("127.0.0.2", 2, 3)
 *     .group(MdcDeviceStandIn.groupAt("127.0.0.3").grid(1, 2).cabinetSize(480, 540)));
 * ...
 * dev.group("127.0.0.2").cabinet(3).pattern();
 * dev.stop();
 * </pre>
 */
public final class MdcDeviceStandIn implements AutoCloseable {
    public static final int MDC_PORT = 1515;
    public static final String TLS_START = "MDCSTART<<TLS>>";
    public static final String AUTH_PREFIX = "MDCAUTH<<";
    public static final String AUTH_PASS = "MDCAUTH<<PASS>>";
    public static final String AUTH_WRONG_PIN = "MDCAUTH<<FAIL:0x01>>";
    public static final String AUTH_LOCKED = "MDCAUTH<<FAIL:0x02>>";
    static final int MAX_CONNECTIONS_PER_ENDPOINT = 32;
    static final int HANDSHAKE_TIMEOUT_MS = 10_000;

    /** Topology and options of a stand-in. */
    public static final class Config {
        String sboxIp = "127.0.0.1";
        String sboxPin;
        String sboxModelName = "SBB-SNOWJAU";
        String sboxName = "SBox-1";
        int port = MDC_PORT;
        Integer channelSlots;
        final List<GroupSpec> groups = new ArrayList<>();
        GroupSpec direct;
        final Map<String, Integer> replySizes = new HashMap<>();
        String ssdpHost;
        int ssdpPort = 1900;
        boolean nakUnknownIds;
        int settleMillis = 20;

        /** Address of the S-Box (default 127.0.0.1). */
        public Config sbox(String ip) {
            sboxIp = ip;
            return this;
        }

        /** Makes the S-Box secure with this PIN. */
        public Config sboxPin(String pin) {
            sboxPin = pin;
            return this;
        }

        /** Model name (8A) of the S-Box; the default is a model that the command table's settings rows list. */
        public Config sboxModelName(String name) {
            sboxModelName = name;
            return this;
        }

        /** Device name (67) of the S-Box, also the UPnP friendly name. */
        public Config sboxName(String name) {
            sboxName = name;
            return this;
        }

        public Config port(int p) {
            port = p;
            return this;
        }

        /** Entries of the channel table (1B/84) and IG table (1B/80); default: one per group. */
        public Config channelSlots(int n) {
            channelSlots = n;
            return this;
        }

        /** A cabinet group at {@code ip} with rows x cols cabinets of the default size. */
        public Config group(String ip, int rows, int cols) {
            groups.add(new GroupSpec(ip).grid(rows, cols));
            return this;
        }

        public Config group(GroupSpec spec) {
            groups.add(spec);
            return this;
        }

        /** Cabinets wired to the S-Box without their own IP: they answer on the S-Box address. */
        public Config directGroup(int rows, int cols) {
            direct = new GroupSpec(null).grid(rows, cols);
            return this;
        }

        public Config directGroup(GroupSpec spec) {
            direct = spec;
            return this;
        }

        /** Sizes keyed "CMD/SUB" as {@link MdcState#key} writes them, e.g. "1F/-", "D0/94". */
        public Config replySizes(Map<String, Integer> sizes) {
            replySizes.putAll(sizes);
            return this;
        }

        /** Sizes (ackSize) from the CommandEntity rows of a SQL script. */
        public Config replySizesFromSql(String sql) {
            replySizes.putAll(MdcCommands.replySizesFromSql(sql));
            return this;
        }

        public Config replySizesFromSqlFile(Path file) throws IOException {
            return replySizesFromSql(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        }

        /** Answers UPnP M-SEARCH requests sent to host:port (off unless set). */
        public Config ssdp(String host, int p) {
            ssdpHost = host;
            ssdpPort = p;
            return this;
        }

        /** Answers requests to an absent MDC id with a NAK instead of silence (default silence). */
        public Config nakUnknownIds(boolean nak) {
            nakUnknownIds = nak;
            return this;
        }
    }

    /** A cabinet group to build. */
    public static final class GroupSpec {
        final String ip;
        int rows = 1;
        int cols = 1;
        int width = 960;
        int height = 540;
        String pin;
        int cabinetType = 0x04;
        int pitch = 5;
        int moduleLayout = 3;

        GroupSpec(String ip) {
            this.ip = ip;
        }

        public GroupSpec grid(int r, int c) {
            rows = r;
            cols = c;
            return this;
        }

        public GroupSpec cabinetSize(int w, int h) {
            width = w;
            height = h;
            return this;
        }

        public GroupSpec pin(String p) {
            pin = p;
            return this;
        }

        /** Cabinet type reported by D0/81 (0x04 IWJ, 0x05 IWR, 0x08 IWA, 0x0A IWB, ...). */
        public GroupSpec cabinetType(int t) {
            cabinetType = t;
            return this;
        }

        /** Pitch code and module layout code reported by D0/83. */
        public GroupSpec productInfo(int pitchCode, int layoutCode) {
            pitch = pitchCode;
            moduleLayout = layoutCode;
            return this;
        }
    }

    public static Config config() {
        return new Config();
    }

    /** A cabinet group at {@code ip} to configure and pass to {@link Config#group(GroupSpec)}. */
    public static GroupSpec groupAt(String ip) {
        return new GroupSpec(ip);
    }

    /** Builds the devices and starts listening; throws if an address cannot be bound. */
    public static MdcDeviceStandIn start(Config config) throws IOException {
        MdcDeviceStandIn standIn = new MdcDeviceStandIn(config);
        try {
            standIn.listen();
        } catch (IOException | RuntimeException e) {
            standIn.stop();
            throw e;
        }
        return standIn;
    }

    private final Object lock = new Object();
    private final Config config;
    private final MdcState.Sbox sbox;
    private final List<MdcState.Group> groups = new ArrayList<>();
    private final MdcCommands commands;
    private final List<Endpoint> endpoints = new ArrayList<>();
    private SsdpResponder ssdp;
    private SwUpdateStandIn swUpdate;
    private volatile boolean running = true;

    private MdcDeviceStandIn(Config config) {
        this.config = config;
        sbox = new MdcState.Sbox(lock, config.sboxIp);
        sbox.pin = config.sboxPin;
        MdcState.Unit s = sbox.controller;
        s.serial = serial("SB", config.sboxIp, 1);
        s.modelName = config.sboxModelName;
        s.deviceName = config.sboxName;
        s.deviceType = 0xC0;
        s.mac = mac(config.sboxIp, 1);
        s.swVersion = "SBOX-1000.1";
        s.width = 0;
        s.height = 0;
        s.versionsA4.add(new Object[] {6, "FPGA-1.000"});
        s.versionsA4.add(new Object[] {4, "VALENS-1.00"});
        s.versionsD232.add(new Object[] {12, "SBOX-1000.1"});
        s.versionsD232.add(new Object[] {3, "FPGA-1.000"});
        s.versionsD232.add(new Object[] {4, "VALENS-1.00"});
        s.versionsD232.add(new Object[] {13, "SUBMICOM-1.0"});
        for (GroupSpec spec : config.groups) {
            groups.add(buildGroup(spec, spec.ip));
        }
        if (config.direct != null) {
            sbox.direct = buildGroup(config.direct, config.sboxIp);
        }
        int slots = config.channelSlots != null ? config.channelSlots : Math.max(1, groups.size());
        byte[] ig = new byte[slots * 10];
        for (int i = 0; i < slots; i++) {
            String ip = i < groups.size() ? groups.get(i).ip : "0.0.0.0";
            sbox.channelIps.add(ip);
            ig[i * 5] = (byte) (i + 1);
            System.arraycopy(MdcCommands.ipBytes(ip), 0, ig, i * 5 + 1, 4);
            ig[slots * 5 + i * 5] = (byte) (0xC1 + i);
        }
        sbox.igTable = ig;
        commands = new MdcCommands(lock, sbox, groups, config.replySizes, config.nakUnknownIds);
    }

    private MdcState.Group buildGroup(GroupSpec spec, String ip) {
        MdcState.Group g = new MdcState.Group(lock, ip, spec.rows, spec.cols);
        g.pin = spec.pin;
        cabinetIdentity(g.controller, ip, spec);
        g.controller.serial = serial("IG", ip, 1);
        g.controller.width = spec.cols * spec.width;
        g.controller.height = spec.rows * spec.height;
        int id = 2;
        for (int r = 0; r < spec.rows; r++) {
            for (int c = 0; c < spec.cols; c++) {
                MdcState.Unit u = new MdcState.Unit(lock, id);
                cabinetIdentity(u, ip, spec);
                u.x = c * spec.width;
                u.y = r * spec.height;
                u.width = spec.width;
                u.height = spec.height;
                g.cabinets.add(u);
                id++;
            }
        }
        return g;
    }

    private static void cabinetIdentity(MdcState.Unit u, String ip, GroupSpec spec) {
        u.serial = serial("CB", ip, u.id);
        u.modelName = "CABINET-STANDIN";
        u.deviceName = "Cabinet-" + u.id;
        u.deviceType = spec.cabinetType;
        u.mac = mac(ip, u.id);
        u.swVersion = "CAB-1000.1";
        u.pitch = spec.pitch;
        u.resolutionCode = MdcCommands.resolutionCode(spec.width, spec.height);
        u.moduleLayout = spec.moduleLayout;
        u.width = spec.width;
        u.height = spec.height;
        u.versionsA4.add(new Object[] {0, "CAB-MAIN-1.000"});
        u.versionsA4.add(new Object[] {1, "CAB-FPGA-1.000"});
        u.versionsD232.add(new Object[] {0, "CAB-MAIN-1.000"});
        u.versionsD232.add(new Object[] {1, "CAB-FPGA-1.000"});
    }

    /** Serial number of 15 characters, as the app reads it. */
    static String serial(String prefix, String ip, int id) {
        byte[] b = MdcCommands.ipBytes(ip);
        long v = ((b[2] & 0xFFL) * 256 + (b[3] & 0xFFL)) * 1000 + id;
        return prefix + String.format("%013d", v);
    }

    /** MAC address as the 12 hex characters 1B/81 carries. */
    static String mac(String ip, int id) {
        byte[] b = MdcCommands.ipBytes(ip);
        return String.format("02%02X%02X%02X%02X%02X", id & 0xFF, b[0] & 0xFF, b[1] & 0xFF, b[2] & 0xFF, b[3] & 0xFF);
    }

    private void listen() throws IOException {
        boolean secure = sbox.pin != null;
        for (MdcState.Group g : groups) {
            secure |= g.pin != null;
        }
        if (secure) {
            try {
                SelfSignedTls.serverContext();
            } catch (GeneralSecurityException e) {
                throw new IOException("cannot make the TLS key", e);
            }
        }
        endpoints.add(new Endpoint(sbox));
        for (MdcState.Group g : groups) {
            endpoints.add(new Endpoint(g));
        }
        swUpdate = new SwUpdateStandIn(sbox, groups);
        if (config.ssdpHost != null) {
            List<SsdpResponder.Announced> announced = new ArrayList<>();
            announced.add(new SsdpResponder.Announced(sbox.ip, sbox.controller.deviceName,
                sbox.controller.modelName, sbox.controller.serial));
            ssdp = new SsdpResponder(config.ssdpHost, config.ssdpPort, announced);
        }
    }

    // State for tests.

    public MdcState.Sbox sbox() {
        return sbox;
    }

    public List<MdcState.Group> groups() {
        return Collections.unmodifiableList(groups);
    }

    public MdcState.Group group(String ip) {
        for (MdcState.Group g : groups) {
            if (g.ip.equals(ip)) {
                return g;
            }
        }
        throw new IllegalArgumentException("no cabinet group at " + ip);
    }

    /** Cabinets answering on the S-Box address, or null. */
    public MdcState.Group directGroup() {
        return sbox.direct;
    }

    /** Layout records {id, x, y} of a 0-based channel, as a D2/40 get reports them. */
    public List<int[]> layout(int channel) {
        return commands.layoutRecords(channel);
    }

    /** Stops listening, closes every connection and waits briefly for the threads to end. */
    public void stop() {
        running = false;
        if (ssdp != null) {
            ssdp.close();
        }
        if (swUpdate != null) {
            swUpdate.close();
        }
        for (Endpoint e : endpoints) {
            e.close();
        }
        long deadline = System.currentTimeMillis() + 3000;
        for (Endpoint e : endpoints) {
            e.join(deadline);
        }
        if (swUpdate != null) {
            swUpdate.join(deadline);
        }
    }

    @Override
    public void close() {
        stop();
    }

    /** One listening address. */
    private final class Endpoint {
        final MdcState.Node node;
        final ServerSocket server;
        final Thread acceptor;
        final Set<Socket> open = ConcurrentHashMap.newKeySet();
        final Set<Thread> workers = ConcurrentHashMap.newKeySet();

        Endpoint(MdcState.Node node) throws IOException {
            this.node = node;
            ServerSocket s = new ServerSocket();
            s.setReuseAddress(true);
            try {
                s.bind(new InetSocketAddress(InetAddress.getByName(node.ip), config.port), 50);
            } catch (IOException e) {
                s.close();
                throw new IOException("cannot listen on " + node.ip + ":" + config.port + ": " + e.getMessage(), e);
            }
            server = s;
            acceptor = new Thread(this::acceptLoop, "mdc-stand-in-" + node.ip);
            acceptor.setDaemon(true);
            acceptor.start();
        }

        void acceptLoop() {
            int n = 0;
            while (running) {
                Socket s;
                try {
                    s = server.accept();
                } catch (IOException e) {
                    if (!running || server.isClosed()) {
                        return;
                    }
                    continue;
                }
                if (!running || workers.size() >= MAX_CONNECTIONS_PER_ENDPOINT) {
                    closeQuietly(s);
                    continue;
                }
                open.add(s);
                Thread t = new Thread(() -> {
                    try {
                        serve(this, s);
                    } finally {
                        closeQuietly(s);
                        open.remove(s);
                        workers.remove(Thread.currentThread());
                    }
                }, "mdc-stand-in-" + node.ip + "-" + (++n));
                t.setDaemon(true);
                workers.add(t);
                t.start();
            }
        }

        void close() {
            closeQuietly(server);
            for (Socket s : open) {
                closeQuietly(s);
            }
        }

        void join(long deadline) {
            List<Thread> all = new ArrayList<>(workers);
            all.add(acceptor);
            joinAll(all, deadline);
        }
    }

    private void serve(Endpoint endpoint, Socket socket) {
        MdcState.Node node = endpoint.node;
        try {
            socket.setTcpNoDelay(true);
            String pin;
            synchronized (lock) {
                node.connections++;
                pin = node.pin;
            }
            InputStream in;
            OutputStream out;
            if (pin != null) {
                OutputStream raw = socket.getOutputStream();
                raw.write(TLS_START.getBytes(StandardCharsets.US_ASCII));
                raw.flush();
                socket.setSoTimeout(HANDSHAKE_TIMEOUT_MS);
                SSLSocket tls = (SSLSocket) SelfSignedTls.serverContext().getSocketFactory()
                    .createSocket(socket, null, true);
                endpoint.open.add(tls);
                tls.setUseClientMode(false);
                tls.startHandshake();
                in = tls.getInputStream();
                out = tls.getOutputStream();
                String verdict = checkPin(node, pin, readPin(in));
                out.write(verdict.getBytes(StandardCharsets.US_ASCII));
                out.flush();
                if (!verdict.equals(AUTH_PASS)) {
                    closeQuietly(tls);
                    endpoint.open.remove(tls);
                    return;
                }
                tls.setSoTimeout(0);
            } else {
                in = new BufferedInputStream(socket.getInputStream());
                out = socket.getOutputStream();
            }
            while (running) {
                MdcFrames.Frame f = MdcFrames.read(in, config.settleMillis, commands::takesSubCommand);
                if (f == null) {
                    break;
                }
                byte[] reply = commands.handle(node, f);
                if (reply != null) {
                    out.write(reply);
                    out.flush();
                }
            }
        } catch (IOException | GeneralSecurityException e) {
            // the client went away, or a probe closed before the TLS handshake
        }
    }

    /** The PIN a client offers: the text inside {@code MDCAUTH<<...>>}, or the bare text sent. */
    static String readPin(InputStream in) throws IOException {
        byte[] buf = new byte[256];
        int n = 0;
        while (n < buf.length) {
            int r = in.read(buf, n, buf.length - n);
            if (r < 0) {
                break;
            }
            n += r;
            String s = new String(buf, 0, n, StandardCharsets.US_ASCII);
            boolean framed = s.startsWith(AUTH_PREFIX) || AUTH_PREFIX.startsWith(s);
            if (!framed || (s.startsWith(AUTH_PREFIX) && s.indexOf(">>", AUTH_PREFIX.length()) >= 0)) {
                break;
            }
        }
        String s = new String(buf, 0, n, StandardCharsets.US_ASCII).trim();
        if (s.startsWith(AUTH_PREFIX)) {
            int end = s.indexOf(">>", AUTH_PREFIX.length());
            return end >= 0 ? s.substring(AUTH_PREFIX.length(), end) : s.substring(AUTH_PREFIX.length());
        }
        return s;
    }

    private String checkPin(MdcState.Node node, String pin, String offered) {
        synchronized (lock) {
            if (node.locked) {
                return AUTH_LOCKED;
            }
            if (pin.equals(offered)) {
                node.failedPinAttempts = 0;
                return AUTH_PASS;
            }
            node.failedPinAttempts++;
            if (node.failedPinAttempts >= node.maxPinAttempts) {
                node.locked = true;
            }
            return AUTH_WRONG_PIN;
        }
    }

    /** Waits until each of [threads] has ended, or the deadline passes. */
    static void joinAll(List<Thread> threads, long deadline) {
        for (Thread t : threads) {
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) {
                return;
            }
            try {
                t.join(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    static void closeQuietly(java.io.Closeable c) {
        try {
            c.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /**
     * Runs a stand-in until the process ends. Options: --sbox IP, --pin PIN, --name NAME,
     * --group IP:ROWSxCOLS[:WxH][:PIN], --direct ROWSxCOLS, --channels N, --port N,
     * --sql FILE (reply sizes from CommandEntity rows), --ssdp HOST:PORT, --nak-unknown-ids.
     */
    public static void main(String[] args) throws Exception {
        Config c = config();
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            switch (a) {
                case "--sbox":
                    c.sbox(args[++i]);
                    break;
                case "--pin":
                    c.sboxPin(args[++i]);
                    break;
                case "--name":
                    c.sboxName(args[++i]);
                    break;
                case "--group": {
                    String[] p = args[++i].split(":");
                    String[] grid = p[1].split("x");
                    GroupSpec g = groupAt(p[0]).grid(Integer.parseInt(grid[0]), Integer.parseInt(grid[1]));
                    for (int k = 2; k < p.length; k++) {
                        if (p[k].matches("\\d+x\\d+")) {
                            String[] wh = p[k].split("x");
                            g.cabinetSize(Integer.parseInt(wh[0]), Integer.parseInt(wh[1]));
                        } else {
                            g.pin(p[k]);
                        }
                    }
                    c.group(g);
                    break;
                }
                case "--direct": {
                    String[] grid = args[++i].split("x");
                    c.directGroup(Integer.parseInt(grid[0]), Integer.parseInt(grid[1]));
                    break;
                }
                case "--channels":
                    c.channelSlots(Integer.parseInt(args[++i]));
                    break;
                case "--port":
                    c.port(Integer.parseInt(args[++i]));
                    break;
                case "--sql":
                    c.replySizesFromSqlFile(Paths.get(args[++i]));
                    break;
                case "--ssdp": {
                    String[] hp = args[++i].split(":");
                    c.ssdp(hp[0], Integer.parseInt(hp[1]));
                    break;
                }
                case "--nak-unknown-ids":
                    c.nakUnknownIds(true);
                    break;
                default:
                    throw new IllegalArgumentException("unknown option " + a);
            }
        }
        MdcDeviceStandIn standIn = start(c);
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::stop));
        System.out.println("MDC stand-in: S-Box " + c.sboxIp + ":" + c.port
            + (c.sboxPin != null ? " (PIN)" : "") + ", groups " + standIn.sbox.channelIps()
            + (standIn.ssdp != null ? ", UPnP " + c.ssdpHost + ":" + c.ssdpPort : ""));
        Thread.currentThread().join();
    }
}
