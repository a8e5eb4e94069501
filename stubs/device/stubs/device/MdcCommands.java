// Stand-in for the real display controller hardware (S-Box, cabinet groups), which this machine
// doesn't have: what the stand-in does with each MDC command, computed from its state.
package stubs.device;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers MDC requests. Commands with their own meaning are handled below; every other command
 * the app uses is a setting: a set (data present) stores the data and echoes it, a get (no data)
 * returns what was stored, or at first its starting value or zeros of the reply size.
 */
final class MdcCommands {
    /** NAK data byte for a command the stand-in does not know or data it cannot use. */
    static final int NAK_NOT_SUPPORTED = 0x01;
    /** NAK data byte for a frame whose checksum does not hold. */
    static final int NAK_CHECKSUM = 0x02;

    /**
     * Command and sub-command pairs the app sends ("-" = no sub-command), from its command tables
     * and the code that builds frames by hand.
     */
    private static final String[] BUILT_IN = {
        "00/-", "0B/-", "0E/-", "0F/-", "10/-", "11/-", "12/-", "13/-", "14/-", "15/-", "1B/-",
        "1D/-", "1F/-", "24/-", "25/-", "2E/-", "33/-", "3E/-", "3F/-", "67/-", "70/-", "71/-",
        "72/-", "73/-", "79/-", "84/-", "8A/-", "95/-", "9F/-", "B8/-", "C4/-", "CB/-", "E1/-",
        "E3/-", "FD/-", "FE/-",
        "1B/2E", "1B/80", "1B/81", "1B/82", "1B/84", "1B/89", "1B/91", "1B/92", "1B/95", "1B/96",
        "1B/A1", "1B/A2", "1B/A4", "1B/E0",
        "21/01", "21/02", "21/03", "21/04", "21/05", "21/06", "21/08", "21/0A", "21/0B", "21/0C",
        "21/4F", "21/50",
        "8C/A0", "B9/01", "C0/0D", "C0/0E", "C0/0F", "C0/10", "C0/14", "C8/82",
        "D0/55", "D0/81", "D0/82", "D0/83", "D0/84", "D0/85", "D0/86", "D0/87", "D0/88", "D0/89",
        "D0/8A", "D0/8D", "D0/8E", "D0/8F", "D0/90", "D0/91", "D0/92", "D0/93", "D0/94", "D0/95",
        "D0/96", "D0/97", "D0/98", "D0/99", "D0/9A", "D0/9C", "D0/9E", "D0/9F", "D0/A0", "D0/A2",
        "D0/A3", "D0/B0", "D0/C0", "D0/C1", "D0/C3", "D0/C6",
        "D1/92", "D1/A4", "D2/32", "D2/40", "D2/60", "FE/51", "FE/52",
        // LCD displays of a video wall: backlight (58)
        "58/-",
    };

    private static final int[][] RESOLUTION_CODES = {
        {0x31, 960, 540}, {0x32, 480, 540}, {0x33, 640, 360}, {0x35, 480, 270}, {0x51, 1920, 1080},
        {0x52, 1280, 720}, {0x53, 960, 2160}, {0x54, 640, 720}, {0x55, 480, 360}, {0x56, 480, 720},
        {0x01, 320, 360}, {0x02, 240, 270}, {0x03, 192, 216}, {0x04, 160, 180}, {0x05, 120, 135},
        {0x11, 192, 288}, {0x12, 120, 180}, {0x13, 80, 120}, {0x14, 56, 84}, {0x21, 384, 216},
        {0x22, 240, 135}, {0x23, 160, 90}, {0x25, 320, 180}, {0x26, 192, 108}, {0x41, 96, 216},
        {0x42, 60, 135}, {0x43, 40, 90}, {0x44, 120, 270}, {0x45, 160, 360}, {0x46, 240, 540},
        {0x47, 192, 432}, {0x61, 112, 168}, {0x62, 112, 112},
    };

    /** What a get of a setting answers before any set where zeros are none of the app's options. */
    private static final Map<String, byte[]> STARTING = Map.of(
        "D0/8E", new byte[] {1});

    private final Object lock;
    private final MdcState.Sbox sbox;
    private final List<MdcState.Group> groups;
    private final Map<String, Integer> replySizes;
    private final Set<String> known = new HashSet<>();
    private final Map<Integer, Set<Integer>> knownSubs = new HashMap<>();
    private final Set<Integer> noSubCmds = new HashSet<>();
    private final boolean nakUnknownIds;

    MdcCommands(Object lock, MdcState.Sbox sbox, List<MdcState.Group> groups,
                Map<String, Integer> replySizes, boolean nakUnknownIds) {
        this.lock = lock;
        this.sbox = sbox;
        this.groups = groups;
        this.replySizes = new HashMap<>(replySizes);
        // 1B/A2 (weekly restart): the table's ackSize counts one param, the reply is day mask, hour, minute
        this.replySizes.put("1B/A2", 3);
        // 1B/E0 (an LCD display's calibration characteristic): white level (2 bytes), coefficient (2)
        this.replySizes.putIfAbsent("1B/E0", 4);
        // D0/8D (phase offset): the table's ackSize counts one param, the reply is the angle's high and low byte
        this.replySizes.put("D0/8D", 2);
        // 21/09 (gamma mode): a model the table doesn't name has both gamma mode params, one byte each
        this.replySizes.put("21/09", 2);
        this.nakUnknownIds = nakUnknownIds;
        for (String k : BUILT_IN) {
            learn(k);
        }
        for (String k : replySizes.keySet()) {
            learn(k);
        }
    }

    private void learn(String key) {
        known.add(key);
        int cmd = Integer.parseInt(key.substring(0, 2), 16);
        String sub = key.substring(3);
        if (sub.equals("-")) {
            noSubCmds.add(cmd);
        } else {
            knownSubs.computeIfAbsent(cmd, c -> new HashSet<>()).add(Integer.parseInt(sub, 16));
        }
    }

    /**
     * A frame's first body byte is a sub-command when the command has sub-commands and the byte is
     * one of them, or when the command is never sent without one.
     */
    private boolean hasSub(int cmd, int firstByte) {
        Set<Integer> subs = knownSubs.get(cmd);
        if (subs == null) {
            return false;
        }
        return subs.contains(firstByte) || !noSubCmds.contains(cmd);
    }

    /** Whether the app sends this command with sub-commands (only those come with a two-byte length). */
    boolean takesSubCommand(int cmd) {
        return knownSubs.containsKey(cmd);
    }

    /** The reply frame for a request on {@code node}, or null when the device stays silent. */
    byte[] handle(MdcState.Node node, MdcFrames.Frame f) {
        int sub = -1;
        byte[] data = f.body;
        if (f.body.length > 0 && (f.twoByteLength || hasSub(f.cmd, f.body[0] & 0xFF))) {
            sub = f.body[0] & 0xFF;
            data = Arrays.copyOfRange(f.body, 1, f.body.length);
        }
        boolean twoByteReply = f.twoByteLength && f.cmd != 0xD1;
        synchronized (lock) {
            node.log("id=" + f.id + " " + MdcState.key(f.cmd, sub)
                + (data.length > 0 ? " " + MdcFrames.hex(data) : ""));
            if (!f.checksumOk) {
                return MdcFrames.reply(false, f.id, f.cmd, sub, new byte[] {NAK_CHECKSUM}, twoByteReply);
            }
            if (f.id == 0xFE) {
                for (MdcState.Unit u : node.allUnits()) {
                    execute(node, u, f.cmd, sub, data);
                }
                return null;
            }
            MdcState.Unit unit = node.unit(f.id);
            if (unit == null) {
                return nakUnknownIds
                    ? MdcFrames.reply(false, f.id, f.cmd, sub, new byte[] {NAK_NOT_SUPPORTED}, twoByteReply)
                    : null;
            }
            byte[] result = execute(node, unit, f.cmd, sub, data);
            if (result == null) {
                return MdcFrames.reply(false, f.id, f.cmd, sub, new byte[] {NAK_NOT_SUPPORTED}, twoByteReply);
            }
            return MdcFrames.reply(true, f.id, f.cmd, sub, result, twoByteReply);
        }
    }

    /** Reply data of an ACK, or null for a NAK. Called with the lock held. */
    private byte[] execute(MdcState.Node node, MdcState.Unit u, int cmd, int sub, byte[] d) {
        String key = MdcState.key(cmd, sub);
        boolean onSbox = node instanceof MdcState.Sbox && u == node.controller;
        switch (key) {
            case "00/-":
                return status(node, u);
            case "11/-":
                if (d.length > 0) {
                    if ((d[0] & 0xFF) == 2) {
                        u.rebootCount++;
                        u.power = 1;
                    } else {
                        u.power = d[0] & 0xFF;
                    }
                }
                return new byte[] {(byte) u.power};
            case "0B/-":
                return MdcState.ascii(u.serial);
            case "0E/-":
                return MdcState.ascii(u.swVersion);
            case "10/-":
                return new byte[] {(byte) u.modelNumber, 0};
            case "1D/-":
                return new byte[] {(byte) u.mdcType};
            case "8A/-":
                return MdcState.ascii(u.modelName);
            case "67/-":
                if (d.length > 0) {
                    u.deviceName = new String(d, StandardCharsets.UTF_8);
                }
                return u.deviceName == null ? new byte[0] : u.deviceName.getBytes(StandardCharsets.UTF_8);
            case "C4/-":
                return new byte[] {0, (byte) (u.acm ? 1 : 0)};
            case "CB/-":
                return u.features.clone();
            case "1B/81":
                return MdcState.ascii(u.mac);
            case "D0/81":
                return new byte[] {(byte) u.deviceType};
            case "D0/83":
                return MdcState.toBytes(u.pitch, u.resolutionCode, u.phySize, u.aspect, u.moduleLayout);
            case "D0/C3":
                return new byte[] {1, (byte) node.lastCabinetId()};
            case "1B/A4":
                return versions(u.versionsA4);
            case "D2/32":
                return versions(u.versionsD232);
            case "D0/8A":
                // groups of type, length, data; the second group's last byte (reply byte 15) carries
                // the block-gradation flag 0x08 that the calibration import reads
                return MdcState.toBytes(3, 2, 0, u.ledBrightnessSupported ? 0x02 : 0, 4, 3, 0, 0, 0x08);
            case "D0/84":
                return MdcState.toBytes(u.monitorFlags, 0, u.temperature);
            case "8C/A0":
                return position(u, d);
            case "FE/51":
                if (d.length > 0) {
                    for (MdcState.Unit t : shownBy(node, u)) {
                        t.pattern = d[0] & 0xFF;
                    }
                }
                return new byte[] {(byte) u.pattern};
            case "FE/52":
                if (d.length > 0) {
                    for (MdcState.Unit t : shownBy(node, u)) {
                        t.vmbuPattern = d.clone();
                    }
                }
                return u.vmbuPattern.clone();
            case "D0/A0":
                if (d.length > 0) {
                    for (MdcState.Unit t : shownBy(node, u)) {
                        t.colorPattern = d.clone();
                    }
                }
                return u.colorPattern.clone();
            case "9F/-":
                u.resetCount++;
                u.lastReset = d.length > 0 ? d[0] & 0xFF : 0;
                u.settings.clear();
                return new byte[] {(byte) u.lastReset};
            case "D0/9A":
                u.dataReloadCount++;
                u.resetCalibration();
                return d.clone();
            case "D0/89":
                if (node instanceof MdcState.Group) {
                    return dehumidify((MdcState.Group) node, d);
                }
                return generic(u, cmd, sub, d);
            case "D0/92":
                return moduleMatrix(u, d);
            case "D0/9C":
                return cabinetMatrix(u, d);
            case "D0/A2":
                return gradation(u, d);
            case "D0/97":
                return edge(u, d);
            case "D0/9F":
                applyEdge(u, d);
                return generic(u, cmd, sub, d);
            case "A3/-":
                return osd(u, d);
            case "D0/91":
            case "D1/92":
                return r2r(u, d);
            case "E1/-":
                byte[] gain = lcdGain(u, d);
                if (gain != null) {
                    return gain;
                }
                break;
            default:
                break;
        }
        if (onSbox) {
            byte[] r = sboxOnly((MdcState.Sbox) node, u, key, d);
            if (r != null) {
                return r;
            }
        }
        if (known.contains(key)) {
            return generic(u, cmd, sub, d);
        }
        return null;
    }

    private byte[] sboxOnly(MdcState.Sbox s, MdcState.Unit u, String key, byte[] d) {
        switch (key) {
            case "1B/84":
                if (d.length >= 4) {
                    s.channelIps.clear();
                    for (int i = 0; i + 3 < d.length; i += 4) {
                        s.channelIps.add((d[i] & 0xFF) + "." + (d[i + 1] & 0xFF) + "."
                            + (d[i + 2] & 0xFF) + "." + (d[i + 3] & 0xFF));
                    }
                }
                return channelBytes(s);
            case "1B/80":
                if (d.length > 0) {
                    s.igTable = d.clone();
                }
                return s.igTable.clone();
            case "1B/95":
                if (d.length > 0) {
                    s.installMode = d[0] & 0xFF;
                }
                return new byte[] {(byte) s.installMode};
            case "1B/96":
                if (d.length > 0) {
                    s.outMode = d[0] & 0xFF;
                }
                return new byte[] {(byte) s.outMode};
            case "1B/2E":
                if (d.length > 0) {
                    s.igResolution = d[0] & 0xFF;
                }
                return new byte[] {(byte) s.igResolution};
            case "1B/89":
                u.refreshCount++;
                return d.length > 0 ? d.clone() : new byte[] {(byte) 0x80};
            case "D2/40":
                return layout(s, d);
            default:
                return null;
        }
    }

    /**
     * White-balance gain registers of an LCD display (E1: 10 00 reg reads, 90 00 reg hi lo writes;
     * reg 40 red, 44 green, 48 blue), kept as settings "E1/40", "E1/44", "E1/48" (default FFFF);
     * null for any other E1 frame.
     */
    private byte[] lcdGain(MdcState.Unit u, byte[] d) {
        if (d.length < 3 || d[1] != 0) {
            return null;
        }
        // 90 then several 00 reg hi lo groups: a register set such as the test pattern (E5..E8
        // window, 51/5E/5F red/green/blue level of 3FF, 50 pattern on), each kept as "E1/reg"
        if ((d[0] & 0xFF) == 0x90 && d.length > 5 && (d.length - 1) % 4 == 0) {
            for (int i = 1; i < d.length; i += 4) {
                u.settings.put(MdcState.key(0xE1, d[i + 1] & 0xFF), new byte[] {d[i + 2], d[i + 3]});
            }
            return d.clone();
        }
        // 10 then one or more 00 reg pairs: a read of those registers, answered as 10 then each
        // register's hi lo (white balance reads 40, 44 and 48 in one frame)
        if ((d[0] & 0xFF) == 0x10 && d.length % 2 == 1) {
            byte[] out = new byte[d.length];
            out[0] = 0x10;
            for (int i = 1; i < d.length; i += 2) {
                int reg = d[i + 1] & 0xFF;
                if (d[i] != 0 || (reg != 0x40 && reg != 0x44 && reg != 0x48)) {
                    return null;
                }
                byte[] v = u.settings.getOrDefault(MdcState.key(0xE1, reg), new byte[] {(byte) 0xFF, (byte) 0xFF});
                out[i] = v[0];
                out[i + 1] = v[1];
            }
            return out;
        }
        int reg = d[2] & 0xFF;
        if (reg != 0x40 && reg != 0x44 && reg != 0x48) {
            return null;
        }
        if ((d[0] & 0xFF) == 0x90 && d.length == 5) {
            u.settings.put(MdcState.key(0xE1, reg), new byte[] {d[3], d[4]});
            return d.clone();
        }
        return null;
    }

    private byte[] generic(MdcState.Unit u, int cmd, int sub, byte[] d) {
        String key = MdcState.key(cmd, sub);
        if (d.length > 0) {
            u.settings.put(key, d.clone());
            return d.clone();
        }
        byte[] stored = u.settings.getOrDefault(key, STARTING.get(key));
        return stored != null ? stored.clone() : new byte[replySizes.getOrDefault(key, 1)];
    }

    /**
     * A3, the OSD messages: a set is the category and on (1) or off (0); a set or get answers the
     * status byte whose bit n is category n (0 source info, 2 no signal message, 3 MDC message).
     */
    private static byte[] osd(MdcState.Unit u, byte[] d) {
        byte[] status = u.settings.computeIfAbsent("A3/-", k -> new byte[1]);
        if (d.length >= 2) {
            int bit = 1 << (d[0] & 7);
            status[0] = (byte) (d[1] != 0 ? status[0] | bit : status[0] & ~bit);
        }
        return status.clone();
    }

    private byte[] status(MdcState.Node node, MdcState.Unit u) {
        int power = u.power;
        if (power == 1 && node.controller == u && dehumidifying(node)) {
            power = 3;
        }
        return new byte[] {(byte) power, first(u, "12/-"), first(u, "13/-"), first(u, "14/-"),
            first(u, "15/-"), 0, 0};
    }

    private static byte first(MdcState.Unit u, String key) {
        byte[] v = u.settings.get(key);
        return v != null && v.length > 0 ? v[0] : 0;
    }

    private boolean dehumidifying(MdcState.Node node) {
        if (node instanceof MdcState.Group) {
            return ((MdcState.Group) node).dehumidifyingNow();
        }
        for (MdcState.Group g : linkedGroups()) {
            if (g.dehumidifyingNow()) {
                return true;
            }
        }
        return false;
    }

    private static byte[] versions(List<Object[]> list) {
        List<Byte> out = new ArrayList<>();
        out.add((byte) list.size());
        for (Object[] v : list) {
            byte[] text = MdcState.ascii((String) v[1]);
            out.add((byte) ((Integer) v[0]).intValue());
            out.add((byte) text.length);
            for (byte b : text) {
                out.add(b);
            }
        }
        byte[] r = new byte[out.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = out.get(i);
        }
        return r;
    }

    private static byte[] position(MdcState.Unit u, byte[] d) {
        if (d.length >= 10) {
            u.rotation = d[0] & 0xFF;
            u.videoWallRotation = d[1] & 0xFF;
            u.x = word(d, 2);
            u.y = word(d, 4);
            u.width = word(d, 6);
            u.height = word(d, 8);
        } else if (d.length > 0) {
            return null;
        }
        return MdcState.toBytes(u.rotation, u.videoWallRotation, u.x >> 8, u.x, u.y >> 8, u.y,
            u.width >> 8, u.width, u.height >> 8, u.height);
    }

    /** Units whose screen follows a pattern command sent to {@code u}. */
    private List<MdcState.Unit> shownBy(MdcState.Node node, MdcState.Unit u) {
        List<MdcState.Unit> units = new ArrayList<>();
        units.add(u);
        if (u != node.controller) {
            return units;
        }
        if (node instanceof MdcState.Sbox) {
            for (MdcState.Group g : linkedGroups()) {
                units.addAll(g.cabinets);
            }
        } else {
            units.addAll(node.cabinets);
        }
        return units;
    }

    /** Groups the S-Box drives: those named in its channel table, and its cabinets without IP. */
    private List<MdcState.Group> linkedGroups() {
        List<MdcState.Group> linked = new ArrayList<>();
        for (MdcState.Group g : groups) {
            if (sbox.channelIps.contains(g.ip)) {
                linked.add(g);
            }
        }
        if (sbox.direct != null) {
            linked.add(sbox.direct);
        }
        return linked;
    }

    private MdcState.Group groupAtChannel(int channel) {
        if (channel >= 0 && channel < sbox.channelIps.size()) {
            String ip = sbox.channelIps.get(channel);
            for (MdcState.Group g : groups) {
                if (ip.equals(g.ip)) {
                    return g;
                }
            }
        }
        if (channel == 0 && sbox.direct != null) {
            return sbox.direct;
        }
        return null;
    }

    private static byte[] channelBytes(MdcState.Sbox s) {
        byte[] out = new byte[s.channelIps.size() * 4];
        for (int i = 0; i < s.channelIps.size(); i++) {
            byte[] ip = ipBytes(s.channelIps.get(i));
            System.arraycopy(ip, 0, out, i * 4, 4);
        }
        return out;
    }

    /**
     * D2/40. A get carries the 0-based channel and gets {channel, count (2 bytes), records}; a set
     * carries the 1-based port, the count and the records. A record is id, then X and Y as 12 bits
     * each; the X high byte also holds bit 7 (cabinet present) and the module layout code less one
     * in bits 6-4.
     */
    private byte[] layout(MdcState.Sbox s, byte[] d) {
        if (d.length >= 3) {
            int channel = Math.max(0, (d[0] & 0xFF) - 1);
            int count = word(d, 1);
            List<int[]> records = new ArrayList<>();
            MdcState.Group g = groupAtChannel(channel);
            for (int i = 0; i < count && 3 + i * 5 + 4 < d.length; i++) {
                int at = 3 + i * 5;
                int id = d[at] & 0xFF;
                int x = ((d[at + 1] & 0x0F) << 8) | (d[at + 2] & 0xFF);
                int y = ((d[at + 3] & 0x0F) << 8) | (d[at + 4] & 0xFF);
                records.add(new int[] {id, x, y});
                if (g != null) {
                    for (MdcState.Unit c : g.cabinets) {
                        if (c.id == id) {
                            c.x = x;
                            c.y = y;
                        }
                    }
                }
            }
            s.rawLayout.put(channel, records);
            return d.clone();
        }
        int channel = d.length > 0 ? d[0] & 0xFF : 0;
        MdcState.Group g = groupAtChannel(channel);
        List<byte[]> records = new ArrayList<>();
        if (g != null) {
            for (MdcState.Unit c : g.cabinets) {
                records.add(MdcState.toBytes(c.id,
                    0x80 | (((c.moduleLayout - 1) & 7) << 4) | ((c.x >> 8) & 0x0F), c.x,
                    (c.y >> 8) & 0x0F, c.y));
            }
        } else {
            for (int[] r : s.rawLayout.getOrDefault(channel, List.of())) {
                records.add(MdcState.toBytes(r[0], 0x80 | ((r[1] >> 8) & 0x0F), r[1], (r[2] >> 8) & 0x0F, r[2]));
            }
        }
        byte[] out = new byte[3 + records.size() * 5];
        out[0] = (byte) channel;
        out[1] = (byte) (records.size() >> 8);
        out[2] = (byte) records.size();
        for (int i = 0; i < records.size(); i++) {
            System.arraycopy(records.get(i), 0, out, 3 + i * 5, 5);
        }
        return out;
    }

    /** Layout records of a channel: {id, x, y} per cabinet, as a D2/40 get reports them. */
    List<int[]> layoutRecords(int channel) {
        synchronized (lock) {
            byte[] r = layout(sbox, new byte[] {(byte) channel});
            List<int[]> out = new ArrayList<>();
            for (int i = 0; i < word(r, 1); i++) {
                int at = 3 + i * 5;
                out.add(new int[] {r[at] & 0xFF, ((r[at + 1] & 0x0F) << 8) | (r[at + 2] & 0xFF),
                    ((r[at + 3] & 0x0F) << 8) | (r[at + 4] & 0xFF)});
            }
            return out;
        }
    }

    /** D0/89: data 1 starts (24 h), 0 stops, 2 or none asks; reply {running, hours left, minutes left}. */
    private static byte[] dehumidify(MdcState.Group g, byte[] d) {
        if (d.length > 0) {
            int v = d[0] & 0xFF;
            if (v == 1) {
                g.dehumidifyEndMillis = System.currentTimeMillis() + 24 * 60 * 60_000L;
            } else if (v == 0) {
                g.dehumidifyEndMillis = -1;
            }
        }
        int left = g.dehumidifyMinutesLeft();
        return MdcState.toBytes(g.dehumidifyingNow() ? 1 : 0, left / 60, left % 60);
    }

    /**
     * D0/92, a module's 3x3 colour matrix. Control-card form: one header byte, bit 7 reset, bits 6-4
     * module, bits 3-2 row (3 = all rows). Receiver-card form: the module byte (bit 7 reset) and a
     * byte whose high nibble is the row. Then nothing (get), one row (6 bytes) or all rows (18).
     * The reply repeats the header and gives the row or rows. With no data at all the last module
     * and form used on this cabinet are answered with all rows.
     */
    private static byte[] moduleMatrix(MdcState.Unit u, byte[] d) {
        int n = d.length;
        boolean controlCard;
        byte[] header;
        if (n == 0) {
            controlCard = u.lastControlCard;
            header = controlCard ? new byte[] {(byte) (0x0F | ((u.lastModule & 7) << 4))}
                : new byte[] {(byte) (u.lastModule & 0x7F), 0x33};
        } else if (n == 1 || n == 7 || n == 19) {
            controlCard = true;
            header = Arrays.copyOf(d, 1);
        } else if (n == 2 || n == 8 || n == 20) {
            controlCard = false;
            header = Arrays.copyOf(d, 2);
        } else {
            return null;
        }
        int b0 = header[0] & 0xFF;
        int module = controlCard ? (b0 >> 4) & 7 : b0 & 0x7F;
        int row = controlCard ? (b0 >> 2) & 3 : (header[1] >> 4) & 3;
        byte[] m = u.moduleMatrixBytes(module);
        if (n > 0 && (b0 & 0x80) != 0) {
            System.arraycopy(MdcState.Unit.defaultMatrix(), 0, m, 0, m.length);
        }
        int column = controlCard ? b0 & 3 : 3;
        if (controlCard && row != 3 && column != 3 && n - header.length == 6) {
            // control-card form, one cell: bits 1-0 are its column, the first word its value
            System.arraycopy(d, header.length, m, row * 6 + column * 2, 2);
        } else {
            writeRows(m, row, d, header.length);
        }
        u.lastModule = module;
        u.lastControlCard = controlCard;
        return concat(header, readRows(m, row));
    }

    /** D0/9C, the cabinet's 3x3 colour matrix: header 0x33 all rows, (row << 4) | 3 one row, 0xFF reset. */
    private static byte[] cabinetMatrix(MdcState.Unit u, byte[] d) {
        int b0 = d.length > 0 ? d[0] & 0xFF : 0x33;
        if (b0 == 0xFF) {
            u.cabinetMatrix = MdcState.Unit.defaultMatrix();
            return concat(new byte[] {(byte) 0xFF}, u.cabinetMatrix.clone());
        }
        int payload = d.length - 1;
        if (d.length > 1 && payload != 6 && payload != 18) {
            return null;
        }
        int row = (b0 >> 4) & 3;
        writeRows(u.cabinetMatrix, row, d, 1);
        return concat(new byte[] {(byte) b0}, readRows(u.cabinetMatrix, row));
    }

    private static void writeRows(byte[] m, int row, byte[] d, int from) {
        int payload = d.length - from;
        if (payload == 18) {
            System.arraycopy(d, from, m, 0, 18);
        } else if (payload == 6) {
            System.arraycopy(d, from, m, (row == 3 ? 0 : row) * 6, 6);
        }
    }

    private static byte[] readRows(byte[] m, int row) {
        return row == 3 ? m.clone() : Arrays.copyOfRange(m, row * 6, row * 6 + 6);
    }

    /**
     * D0/A2, a module's gradation: {module} reads, {module, 0xFF} resets, {module, 12 x (block,
     * R, G, B as 2-byte words)} writes. The reply is the module and the 12 blocks.
     */
    private static byte[] gradation(MdcState.Unit u, byte[] d) {
        if (d.length == 0) {
            return null;
        }
        int module = d[0] & 0xFF;
        byte[] g = u.gradationBytes(module);
        if (d.length == 2 && (d[1] & 0xFF) == 0xFF) {
            System.arraycopy(MdcState.Unit.defaultGradation(), 0, g, 0, g.length);
        } else if (d.length >= 1 + MdcState.GRADATION_BYTES) {
            for (int i = 0; i < 12; i++) {
                int at = 1 + i * 7;
                int block = d[at] & 0xFF;
                if (block < 1 || block > 12) {
                    return null;
                }
                System.arraycopy(d, at, g, (block - 1) * 7, 7);
            }
        } else if (d.length != 1) {
            return null;
        }
        u.lastModule = module;
        return concat(new byte[] {(byte) module}, g.clone());
    }

    /**
     * D0/97, a module's edge correction (top, left, bottom, right as 2-byte words). Header as in
     * D0/92: one byte (module in bits 6-4) or two (module byte, then 0x04); bit 7 of the first
     * resets.
     */
    private static byte[] edge(MdcState.Unit u, byte[] d) {
        int n = d.length;
        int headerLength;
        if (n == 1 || n == 9) {
            headerLength = 1;
        } else if (n == 2 || n == 10) {
            headerLength = 2;
        } else {
            return null;
        }
        int b0 = d[0] & 0xFF;
        int module = headerLength == 1 ? (b0 >> 4) & 7 : b0 & 0x7F;
        byte[] e = u.edgeBytes(module);
        if ((b0 & 0x80) != 0) {
            Arrays.fill(e, (byte) 0);
        }
        if (n - headerLength == MdcState.EDGE_BYTES) {
            System.arraycopy(d, headerLength, e, 0, MdcState.EDGE_BYTES);
        }
        return concat(Arrays.copyOf(d, headerLength), e.clone());
    }

    /**
     * D0/9F, an edge correction: {0 preview | 1 apply | 2 clear, offset hi, lo, then module and
     * edge (1 top, 2 left, 8 bottom, 4 right) pairs}. An apply sets the offset as those edges'
     * values that D0/97 reads.
     */
    private static void applyEdge(MdcState.Unit u, byte[] d) {
        if (d.length < 3 || d[0] != 1) {
            return;
        }
        for (int i = 3; i + 1 < d.length; i += 2) {
            // edge codes in the order of D0/97's words: top, left, bottom, right
            int at = List.of(1, 2, 8, 4).indexOf(d[i + 1] & 0xFF);
            if (at >= 0) {
                byte[] e = u.edgeBytes(d[i] & 0xFF);
                e[at * 2] = d[1];
                e[at * 2 + 1] = d[2];
            }
        }
    }

    /**
     * D0/91 and D1/92, register-to-register gains under a card byte: {card} reads, {card, 12
     * bytes} writes the first 6 gains, {card, 108 bytes} writes all 54. The reply is the card byte
     * and the 108 bytes.
     */
    private static byte[] r2r(MdcState.Unit u, byte[] d) {
        if (d.length == 0) {
            return null;
        }
        int card = d[0] & 0xFF;
        byte[] r = u.r2rBytes(card);
        int payload = d.length - 1;
        if (payload == 12 || payload == MdcState.R2R_BYTES) {
            System.arraycopy(d, 1, r, 0, payload);
        } else if (payload != 0) {
            return null;
        }
        return concat(new byte[] {(byte) card}, r.clone());
    }

    static byte[] ipBytes(String ip) {
        byte[] out = new byte[4];
        if (ip == null) {
            return out;
        }
        String[] parts = ip.split("\\.");
        for (int i = 0; i < 4 && i < parts.length; i++) {
            try {
                out[i] = (byte) Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException e) {
                out[i] = 0;
            }
        }
        return out;
    }

    static int resolutionCode(int width, int height) {
        for (int[] r : RESOLUTION_CODES) {
            if (r[1] == width && r[2] == height) {
                return r[0];
            }
        }
        return 0x31;
    }

    private static int word(byte[] d, int at) {
        return ((d[at] & 0xFF) << 8) | (d[at + 1] & 0xFF);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    /**
     * Normalises a command table key: command and sub-command as the app writes them ("0x1F",
     * "1F", "B"), a sub-command of "0", "" or null meaning none. Returns e.g. "1F/-", "D0/94".
     */
    static String normalizeKey(String command, String subCommand) {
        int cmd = Integer.parseInt(stripHex(command), 16);
        String s = subCommand == null ? "" : stripHex(subCommand);
        int sub = s.isEmpty() || s.equals("0") ? -1 : Integer.parseInt(s, 16);
        return MdcState.key(cmd, sub);
    }

    private static String stripHex(String v) {
        String t = v.trim();
        if (t.startsWith("0x") || t.startsWith("0X")) {
            t = t.substring(2);
        }
        return t.toUpperCase(Locale.ROOT);
    }

    private static final Pattern INSERT = Pattern.compile(
        "INSERT\\s+(?:OR\\s+\\w+\\s+)?INTO\\s+[`\"\\[]?CommandEntity[`\"\\]]?\\s*(\\(([^)]*)\\))?\\s*VALUES",
        Pattern.CASE_INSENSITIVE);

    /**
     * Reply sizes (ackSize) by command key from the CommandEntity rows of a SQL script. Rows
     * whose command does not parse are skipped.
     */
    static Map<String, Integer> replySizesFromSql(String sql) {
        Map<String, Integer> sizes = new HashMap<>();
        Matcher m = INSERT.matcher(sql);
        while (m.find()) {
            List<String> columns = m.group(2) != null
                ? splitColumns(m.group(2))
                : List.of("cmdid", "name", "command", "subcommand", "acksize", "description");
            int iCmd = columns.indexOf("command");
            int iSub = columns.indexOf("subcommand");
            int iAck = columns.indexOf("acksize");
            int pos = m.end();
            while (true) {
                pos = skipSpace(sql, pos);
                if (pos >= sql.length() || sql.charAt(pos) != '(') {
                    break;
                }
                List<String> values = new ArrayList<>();
                pos = readTuple(sql, pos + 1, values);
                if (iCmd >= 0 && iAck >= 0 && iCmd < values.size() && iAck < values.size()) {
                    try {
                        String sub = iSub >= 0 && iSub < values.size() ? values.get(iSub) : null;
                        sizes.put(normalizeKey(values.get(iCmd), sub), Integer.parseInt(values.get(iAck).trim()));
                    } catch (RuntimeException ignored) {
                        // a row the stand-in cannot read is left out
                    }
                }
                pos = skipSpace(sql, pos);
                if (pos < sql.length() && sql.charAt(pos) == ',') {
                    pos++;
                    continue;
                }
                break;
            }
        }
        return sizes;
    }

    private static List<String> splitColumns(String list) {
        List<String> cols = new ArrayList<>();
        for (String c : list.split(",")) {
            cols.add(c.trim().replaceAll("[`\"\\[\\]]", "").toLowerCase(Locale.ROOT));
        }
        return cols;
    }

    private static int skipSpace(String s, int pos) {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) {
            pos++;
        }
        return pos;
    }

    private static int readTuple(String s, int pos, List<String> values) {
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        while (pos < s.length()) {
            char c = s.charAt(pos);
            if (quoted) {
                if (c == '\'') {
                    if (pos + 1 < s.length() && s.charAt(pos + 1) == '\'') {
                        cur.append('\'');
                        pos += 2;
                        continue;
                    }
                    quoted = false;
                } else {
                    cur.append(c);
                }
            } else if (c == '\'') {
                quoted = true;
            } else if (c == ',') {
                values.add(cur.toString().trim());
                cur.setLength(0);
            } else if (c == ')') {
                values.add(cur.toString().trim());
                return pos + 1;
            } else {
                cur.append(c);
            }
            pos++;
        }
        values.add(cur.toString().trim());
        return pos;
    }
}
