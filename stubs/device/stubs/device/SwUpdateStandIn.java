// Stand-in for the device's software-update service (the S-Box's firmware agent), which this
// machine doesn't have: UDP discovery on 58581, status 58585, request 48484, firmware 48485, plain
// only, on the S-Box's loopback address. It takes firmware for the S-Box and its cabinets; a main
// firmware taken in full becomes the S-Box's (.bem) or the named cabinets' (.img) version.
package stubs.device;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The update channels an S-Box serves beside MDC. Frames from the app are {@code AD c1 c2 AF
 * FF 00 00 00 00 CHK}; the firmware header is {@code AD 40 08 AF 00 00 00 00 len CHK} followed by
 * {@code FirmwareFile>>>>name>>>>size>>>>version[>>>>CABINET:{slot:hex,...}]}. Replies are {@code AD c1 c2 AF}
 * then {@code 'C'} and the text, one write each, as the app reads the text after the first 'C' up
 * to a NUL (its buffer's zeros).
 *
 * <p>Status channel: 10/05 answers "true", keep-alive 10/0C "1", cancel 20/17 "true". Request
 * channel: 10/04 answers "true", the firmware header "READY", disconnect 10/08 "true". The firmware
 * channel takes the file's bytes (the app pads them to its buffer; the first {@code size} count);
 * meanwhile every open request connection gets {@code FILE_DOWNLOADING_ACK<percent>} and, once the
 * file is in, a text holding the file name, which ends the transfer. A file larger than the free
 * space, or any file while {@link State#failWith} is set, is refused with
 * {@code FAIL_UPGRADE_ACKFAIL:<reason>}.
 */
public final class SwUpdateStandIn implements Closeable {
    public static final int DISCOVERY_PORT = 58581;
    public static final int STATUS_PORT = 58585;
    public static final int REQUEST_PORT = 48484;
    public static final int FIRMWARE_PORT = 48485;
    static final long PACE_MS = 150;

    /** One firmware file the service took in full. */
    public static final class Firmware {
        public final String name;
        public final long size;
        public final String version;
        /** Cabinets it is meant for ("CABINET:{slot:hex,...}"), or null for the S-Box or all cabinets. */
        public final String cabinets;
        private final byte[] bytes;

        Firmware(String name, long size, String version, String cabinets, byte[] bytes) {
            this.name = name;
            this.size = size;
            this.version = version;
            this.cabinets = cabinets;
            this.bytes = bytes;
        }

        public byte[] bytes() {
            return bytes.clone();
        }

        public String sha256() {
            return sha256(bytes);
        }

        static String sha256(byte[] b) {
            try {
                StringBuilder s = new StringBuilder();
                for (byte x : MessageDigest.getInstance("SHA-256").digest(b)) {
                    s.append(String.format("%02x", x & 0xFF));
                }
                return s.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** What the update service holds and has taken. */
    public static final class State {
        private final Object lock;
        final List<Firmware> received = new ArrayList<>();
        long totalSpace = 8L * 1024 * 1024 * 1024;
        long availableSpace = 4L * 1024 * 1024 * 1024;
        String storageType = "INTERNAL";

        State(Object lock) {
            this.lock = lock;
        }

        /** Firmware files taken in full, oldest first. */
        public List<Firmware> received() {
            synchronized (lock) {
                return new ArrayList<>(received);
            }
        }

        public State setAvailableSpace(long bytes) {
            synchronized (lock) {
                availableSpace = bytes;
            }
            return this;
        }
    }

    /** A firmware announced on the request channel and awaited on the firmware channel. */
    private static final class Transfer {
        final String name;
        final long size;
        final String version;
        final String cabinets;

        Transfer(String name, long size, String version, String cabinets) {
            this.name = name;
            this.size = size;
            this.version = version;
            this.cabinets = cabinets;
        }
    }

    private final MdcState.Sbox sbox;
    private final List<MdcState.Group> groups;
    private final State state;
    private final DatagramSocket discovery;
    private final List<ServerSocket> servers = new ArrayList<>();
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final Set<Thread> threads = ConcurrentHashMap.newKeySet();
    /** Open request connections: progress and completion go to each. */
    private final Set<OutputStream> requestOutputs = ConcurrentHashMap.newKeySet();
    private volatile Transfer pending;
    private volatile boolean running = true;

    SwUpdateStandIn(MdcState.Sbox sbox, List<MdcState.Group> groups) throws IOException {
        this.sbox = sbox;
        this.groups = groups;
        this.state = sbox.update;
        InetAddress ip = InetAddress.getByName(sbox.ip);
        DatagramSocket d = new DatagramSocket(null);
        d.setReuseAddress(true);
        try {
            d.bind(new InetSocketAddress(ip, DISCOVERY_PORT));
            discovery = d;
            listen(ip, STATUS_PORT, this::serveStatus);
            listen(ip, REQUEST_PORT, this::serveRequests);
            listen(ip, FIRMWARE_PORT, this::serveFirmware);
        } catch (IOException e) {
            d.close();
            close();
            throw new IOException("cannot open the update service on " + sbox.ip + ": " + e.getMessage(), e);
        }
        start("discovery", this::answerDiscovery);
    }

    private interface Handler {
        void serve(Socket s) throws IOException;
    }

    private void listen(InetAddress ip, int port, Handler handler) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        servers.add(server);
        server.bind(new InetSocketAddress(ip, port), 10);
        start("accept-" + port, () -> {
            while (running) {
                Socket s;
                try {
                    s = server.accept();
                } catch (IOException e) {
                    return;
                }
                open.add(s);
                start("conn-" + port, () -> {
                    try {
                        handler.serve(s);
                    } catch (IOException ignored) {
                        // the app closed the connection
                    } finally {
                        open.remove(s);
                        MdcDeviceStandIn.closeQuietly(s);
                    }
                });
            }
        });
    }

    private void start(String name, Runnable r) {
        Thread t = new Thread(() -> {
            try {
                r.run();
            } finally {
                threads.remove(Thread.currentThread());
            }
        }, "sw-update-stand-in-" + name);
        t.setDaemon(true);
        threads.add(t);
        t.start();
    }

    /** Answers the search frame (AD 10 01 AF ..) with the service's info to the sender's port 58581. */
    private void answerDiscovery() {
        byte[] buf = new byte[256];
        while (running) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                discovery.receive(p);
            } catch (IOException e) {
                return;
            }
            boolean search = p.getLength() >= 4 && p.getLength() <= 10 && (buf[0] & 0xFF) == 0xAD
                && buf[1] == 0x10 && buf[2] == 0x01 && (buf[3] & 0xFF) == 0xAF;
            if (!search || p.getPort() == DISCOVERY_PORT) {
                continue;
            }
            String info;
            synchronized (sbox.lock) {
                MdcState.Unit u = sbox.controller;
                info = String.join(">>>>", u.deviceName == null ? "" : u.deviceName,
                    u.modelName == null ? "" : u.modelName, "1", state.storageType,
                    Long.toString(state.totalSpace), Long.toString(state.availableSpace),
                    u.swVersion, versionText(u, 6), u.mac == null ? "" : u.mac, "0");
            }
            byte[] reply = reply(0x10, 0x01, info);
            try {
                discovery.send(new DatagramPacket(reply, reply.length, p.getAddress(), DISCOVERY_PORT));
            } catch (IOException ignored) {
                // nobody listens
            }
        }
    }

    private static String versionText(MdcState.Unit u, int type) {
        for (Object[] v : u.versionsA4) {
            if (((Integer) v[0]) == type) {
                return (String) v[1];
            }
        }
        return "";
    }

    private void serveStatus(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        OutputStream out = s.getOutputStream();
        byte[] frame = new byte[10];
        while (running) {
            in.readFully(frame);
            int c1 = frame[1] & 0xFF;
            int c2 = frame[2] & 0xFF;
            log("status " + hex(c1) + "/" + hex(c2));
            if (c1 == 0x10 && c2 == 0x05) {
                send(out, reply(c1, c2, "true"));
            } else if (c1 == 0x10 && c2 == 0x0C) {
                send(out, reply(c1, c2, "1"));
            } else if (c1 == 0x20 && c2 == 0x17) {
                pending = null;
                send(out, reply(c1, c2, "true"));
            } else {
                send(out, reply(c1, c2, "false"));
            }
        }
    }

    private void serveRequests(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        OutputStream out = s.getOutputStream();
        requestOutputs.add(out);
        try {
            byte[] frame = new byte[10];
            while (running) {
                in.readFully(frame);
                int c1 = frame[1] & 0xFF;
                int c2 = frame[2] & 0xFF;
                log("request " + hex(c1) + "/" + hex(c2));
                if (c1 == 0x40 && c2 == 0x08) {
                    byte[] text = new byte[frame[8] & 0xFF];
                    in.readFully(text);
                    announce(out, new String(text, StandardCharsets.ISO_8859_1));
                } else if (c1 == 0x10 && (c2 == 0x04 || c2 == 0x08)) {
                    send(out, reply(c1, c2, "true"));
                } else {
                    send(out, reply(c1, c2, "false"));
                }
            }
        } finally {
            requestOutputs.remove(out);
        }
    }

    /** Takes the firmware header; a refused file is reported on every request connection. */
    private void announce(OutputStream out, String header) throws IOException {
        String[] f = header.split(">>>>", -1);
        long size = f.length > 2 ? parseLong(f[2]) : -1;
        if (f.length < 4 || !"FirmwareFile".equals(f[0]) || f[1].isEmpty() || size < 0) {
            send(out, reply(0x40, 0x08, "FAIL_UPGRADE_ACKFAIL:INVALID_HEADER"));
            return;
        }
        String cabinets = f.length > 4 ? String.join(">>>>", Arrays.copyOfRange(f, 4, f.length)) : null;
        String refusal;
        synchronized (sbox.lock) {
            refusal = size > state.availableSpace ? "NOT_ENOUGH_STORAGE" : null;
        }
        send(out, reply(0x40, 0x08, "READY"));
        if (refusal != null) {
            pending = null;
            pace();
            broadcast("FAIL_UPGRADE_ACKFAIL:" + refusal);
            return;
        }
        pending = new Transfer(f[1], size, f[3], cabinets);
    }

    private void serveFirmware(Socket s) throws IOException {
        Transfer t = pending;
        InputStream in = s.getInputStream();
        if (t == null) {
            drain(in);
            return;
        }
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        byte[] buf = new byte[64 * 1024];
        int reported = 0;
        while (file.size() < t.size) {
            int n = in.read(buf, 0, (int) Math.min(buf.length, t.size - file.size()));
            if (n < 0) {
                return; // the app stopped before the whole file came
            }
            file.write(buf, 0, n);
            int percent = (int) (file.size() * 100 / Math.max(1, t.size));
            if (percent / 25 > reported / 25 && percent < 100) {
                reported = percent;
                broadcast("FILE_DOWNLOADING_ACK" + percent);
            }
        }
        byte[] bytes = file.toByteArray();
        synchronized (sbox.lock) {
            state.received.add(new Firmware(t.name, t.size, t.version, t.cabinets, bytes));
            state.availableSpace -= t.size;
            String name = t.name.toLowerCase();
            if (t.cabinets == null && name.endsWith(".bem")) {
                sbox.controller.swVersion = t.version;
            } else if (name.endsWith(".img")) {
                for (MdcState.Unit c : targetCabinets(t.cabinets)) {
                    setVersion(c.versionsA4, 0, t.version);
                    setVersion(c.versionsD232, 0, t.version);
                }
            }
            sbox.log("firmware " + t.name + " " + t.size + " " + t.version);
        }
        pending = null;
        broadcast("FILE_DOWNLOADING_ACK100");
        broadcast("UPGRADE_COMPLETE>>>>" + t.name);
        drain(in);
    }

    /**
     * Cabinets a cabinet firmware names: all of them for null, else ("CABINET:{slot:hex,...}") per
     * entry the group on that channel (1-based) and its cabinets whose bits are set. The app writes the
     * selection of cabinets c0..cN-1 reversed, in chunks of four, chunks reversed again, each chunk
     * as one hex digit whose highest bit is the chunk's first cabinet.
     */
    private List<MdcState.Unit> targetCabinets(String selection) {
        List<MdcState.Unit> out = new ArrayList<>();
        if (selection == null) {
            for (MdcState.Group g : groups) {
                out.addAll(g.cabinets);
            }
            return out;
        }
        String list = selection.trim();
        if (list.startsWith("CABINET:{") && list.endsWith("}")) {
            list = list.substring("CABINET:{".length(), list.length() - 1);
        }
        for (String entry : list.split(",")) {
            String[] slotAndBits = entry.trim().split(":");
            if (slotAndBits.length != 2) {
                continue;
            }
            int slot = (int) parseLong(slotAndBits[0]);
            if (slot < 1 || slot > sbox.channelIps.size()) {
                continue;
            }
            MdcState.Group g = null;
            for (MdcState.Group x : groups) {
                if (x.ip.equals(sbox.channelIps.get(slot - 1))) {
                    g = x;
                }
            }
            if (g == null) {
                continue;
            }
            List<List<Integer>> chunks = new ArrayList<>();
            for (int i = g.cabinets.size() - 1; i >= 0; i--) {
                if (chunks.isEmpty() || chunks.get(chunks.size() - 1).size() == 4) {
                    chunks.add(new ArrayList<>());
                }
                chunks.get(chunks.size() - 1).add(i);
            }
            java.util.Collections.reverse(chunks);
            String hex = slotAndBits[1].trim();
            for (int j = 0; j < chunks.size() && j < hex.length(); j++) {
                int digit = Character.digit(hex.charAt(j), 16);
                List<Integer> chunk = chunks.get(j);
                for (int k = 0; k < chunk.size(); k++) {
                    if (digit >= 0 && ((digit >> (chunk.size() - 1 - k)) & 1) == 1) {
                        out.add(g.cabinets.get(chunk.get(k)));
                    }
                }
            }
        }
        return out;
    }

    private static void setVersion(List<Object[]> versions, int type, String text) {
        for (Object[] v : versions) {
            if (((Integer) v[0]) == type) {
                v[1] = text;
            }
        }
    }

    private static void drain(InputStream in) throws IOException {
        byte[] buf = new byte[64 * 1024];
        while (in.read(buf) >= 0) {
            // the padding after the file
        }
    }

    /** Sends a status text to every open request connection, one read's worth apart. */
    private void broadcast(String text) {
        byte[] r = reply(0x40, 0x08, text);
        for (OutputStream out : requestOutputs) {
            try {
                send(out, r);
            } catch (IOException ignored) {
                // that connection is gone
            }
        }
        pace();
    }

    private static void pace() {
        try {
            Thread.sleep(PACE_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void send(OutputStream out, byte[] frame) throws IOException {
        synchronized (out) {
            out.write(frame);
            out.flush();
        }
    }

    static byte[] reply(int c1, int c2, String text) {
        byte[] t = text.getBytes(StandardCharsets.ISO_8859_1);
        byte[] r = new byte[6 + t.length];
        r[0] = (byte) 0xAD;
        r[1] = (byte) c1;
        r[2] = (byte) c2;
        r[3] = (byte) 0xAF;
        r[4] = 'C';
        System.arraycopy(t, 0, r, 5, t.length);
        return r;
    }

    private void log(String line) {
        synchronized (sbox.lock) {
            sbox.log("sw-update " + line);
        }
    }

    private static String hex(int b) {
        return String.format("%02X", b);
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }


    @Override
    public void close() {
        running = false;
        if (discovery != null) {
            discovery.close();
        }
        for (ServerSocket s : servers) {
            MdcDeviceStandIn.closeQuietly(s);
        }
        for (Socket s : open) {
            MdcDeviceStandIn.closeQuietly(s);
        }
    }

    /** Waits until the closed service's threads have ended, so its ports are free, or the deadline passes. */
    void join(long deadline) {
        MdcDeviceStandIn.joinAll(new ArrayList<>(threads), deadline);
    }
}
