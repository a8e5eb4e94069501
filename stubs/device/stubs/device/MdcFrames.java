// Stand-in for the real display controller hardware (S-Box, cabinet groups), which this machine
// doesn't have: MDC frame reading and writing for the stand-in server.
package stubs.device;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.function.IntPredicate;

/**
 * MDC frames as the app builds and parses them.
 * <pre>
 * request  AA CMD ID LEN [SUB] DATA.. CHK            LEN = len(DATA) + (SUB ? 1 : 0)
 *          AA CMD ID LENhi LENlo SUB DATA.. CHK      two-byte length, always with a sub-command
 * reply    AA FF ID LEN 'A'|'N' RCMD [RSUB] DATA.. CHK
 *          AA FF ID LENhi LENlo 'A'|'N' RCMD RSUB DATA.. CHK
 * CHK      low byte of the sum of every byte after 0xAA
 * </pre>
 */
public final class MdcFrames {
    public static final int HEADER = 0xAA;
    public static final int ACK = 'A';
    public static final int NAK = 'N';

    private MdcFrames() {
    }

    /** One received request; {@code body} is the optional sub-command followed by the data. */
    public static final class Frame {
        public final int cmd;
        public final int id;
        public final byte[] body;
        public final boolean twoByteLength;
        public final boolean checksumOk;

        Frame(int cmd, int id, byte[] body, boolean twoByteLength, boolean checksumOk) {
            this.cmd = cmd;
            this.id = id;
            this.body = body;
            this.twoByteLength = twoByteLength;
            this.checksumOk = checksumOk;
        }
    }

    public static int checksum(byte[] frame, int from, int toExclusive) {
        int sum = 0;
        for (int i = from; i < toExclusive; i++) {
            sum += frame[i] & 0xFF;
        }
        return sum & 0xFF;
    }

    /**
     * Reads the next request, skipping bytes before a 0xAA. Returns null at end of stream.
     *
     * <p>The length form is not marked in the frame. D1 frames always carry a two-byte length. With
     * a first length byte of 0, a one-byte frame has no body and its checksum follows at once, so a
     * next byte equal to that checksum with nothing behind it ends a one-byte frame; anything else
     * is the low length byte of a two-byte frame. With a non-zero first length byte the one-byte
     * reading is taken when its checksum holds, else the two-byte reading. Two-byte frames always
     * carry a sub-command, so commands that {@code takesSubCommand} rejects are read as one-byte
     * frames without waiting.
     */
    public static Frame read(InputStream in, int settleMillis, IntPredicate takesSubCommand) throws IOException {
        int b;
        do {
            b = in.read();
            if (b < 0) {
                return null;
            }
        } while (b != HEADER);
        int cmd = readByte(in);
        int id = readByte(in);
        int len1 = readByte(in);
        if (cmd == 0xD1) {
            int len2 = readByte(in);
            return readTwoByte(in, cmd, id, (len1 << 8) | len2);
        }
        if (len1 == 0) {
            int next = readByte(in);
            int emptyChecksum = (cmd + id) & 0xFF;
            if (next == emptyChecksum && (!takesSubCommand.test(cmd) || !moreArrives(in, settleMillis))) {
                return new Frame(cmd, id, new byte[0], false, true);
            }
            return readTwoByte(in, cmd, id, next);
        }
        byte[] rest = readFully(in, len1 + 1);
        byte[] frame = new byte[4 + rest.length];
        frame[0] = (byte) HEADER;
        frame[1] = (byte) cmd;
        frame[2] = (byte) id;
        frame[3] = (byte) len1;
        System.arraycopy(rest, 0, frame, 4, rest.length);
        if (checksum(frame, 1, frame.length - 1) == (frame[frame.length - 1] & 0xFF)) {
            byte[] body = new byte[len1];
            System.arraycopy(rest, 0, body, 0, len1);
            return new Frame(cmd, id, body, false, true);
        }
        // Two-byte reading: the first byte read after len1 is the low length byte.
        int length = (len1 << 8) | (rest[0] & 0xFF);
        int have = rest.length - 1;
        ByteArrayOutputStream bodyAndChk = new ByteArrayOutputStream();
        bodyAndChk.write(rest, 1, have);
        int need = length + 1 - have;
        if (need > 0) {
            bodyAndChk.write(readFully(in, need));
        }
        byte[] all = bodyAndChk.toByteArray();
        return twoByteFrame(cmd, id, len1, rest[0] & 0xFF, all);
    }

    private static Frame readTwoByte(InputStream in, int cmd, int id, int length) throws IOException {
        byte[] all = readFully(in, length + 1);
        return twoByteFrame(cmd, id, (length >> 8) & 0xFF, length & 0xFF, all);
    }

    private static Frame twoByteFrame(int cmd, int id, int lenHi, int lenLo, byte[] bodyAndChk) {
        int length = (lenHi << 8) | lenLo;
        int sum = cmd + id + lenHi + lenLo;
        for (int i = 0; i < length; i++) {
            sum += bodyAndChk[i] & 0xFF;
        }
        boolean ok = (sum & 0xFF) == (bodyAndChk[length] & 0xFF);
        byte[] body = new byte[length];
        System.arraycopy(bodyAndChk, 0, body, 0, length);
        return new Frame(cmd, id, body, true, ok);
    }

    private static boolean moreArrives(InputStream in, int settleMillis) throws IOException {
        long end = System.nanoTime() + settleMillis * 1_000_000L;
        while (true) {
            if (in.available() > 0) {
                return true;
            }
            if (System.nanoTime() >= end) {
                return false;
            }
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    private static int readByte(InputStream in) throws IOException {
        int b = in.read();
        if (b < 0) {
            throw new EOFException("MDC frame cut short");
        }
        return b;
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] buf = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(buf, off, n - off);
            if (r < 0) {
                throw new EOFException("MDC frame cut short");
            }
            off += r;
        }
        return buf;
    }

    /** A reply frame; {@code sub} below 0 means none. */
    public static byte[] reply(boolean ack, int id, int cmd, int sub, byte[] data, boolean twoByteLength) {
        byte[] d = data == null ? new byte[0] : data;
        int length = 2 + (sub >= 0 ? 1 : 0) + d.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(HEADER);
        out.write(0xFF);
        out.write(id & 0xFF);
        if (twoByteLength) {
            out.write((length >> 8) & 0xFF);
        }
        out.write(length & 0xFF);
        out.write(ack ? ACK : NAK);
        out.write(cmd & 0xFF);
        if (sub >= 0) {
            out.write(sub & 0xFF);
        }
        out.write(d, 0, d.length);
        byte[] frame = out.toByteArray();
        byte[] result = new byte[frame.length + 1];
        System.arraycopy(frame, 0, result, 0, frame.length);
        result[frame.length] = (byte) checksum(frame, 1, frame.length);
        return result;
    }

    /** A request frame as the app builds it; {@code sub} below 0 means none. */
    public static byte[] request(int cmd, int id, int sub, byte[] data, boolean twoByteLength) {
        byte[] d = data == null ? new byte[0] : data;
        int length = d.length + (sub >= 0 ? 1 : 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(HEADER);
        out.write(cmd & 0xFF);
        out.write(id & 0xFF);
        if (twoByteLength) {
            out.write((length >> 8) & 0xFF);
        }
        out.write(length & 0xFF);
        if (sub >= 0) {
            out.write(sub & 0xFF);
        }
        out.write(d, 0, d.length);
        byte[] frame = out.toByteArray();
        byte[] result = new byte[frame.length + 1];
        System.arraycopy(frame, 0, result, 0, frame.length);
        result[frame.length] = (byte) checksum(frame, 1, frame.length);
        return result;
    }

    public static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", x & 0xFF));
        }
        return sb.toString();
    }
}
