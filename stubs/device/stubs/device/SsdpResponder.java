// Stand-in for the real display controller hardware (S-Box, cabinet groups), which this machine
// doesn't have: UPnP discovery (SSDP answers and the device description) of the stand-in S-Boxes.
package stubs.device;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Listens for M-SEARCH datagrams on one address and port. Each announced device answers from a
 * socket bound to its own address, so the answer's source is the device address, with a LOCATION
 * pointing at a small HTTP server on that address that serves the description XML (root/URLBase,
 * root/device with deviceType, friendlyName, manufacturer, modelName, modelNumber, serialNumber,
 * UDN).
 */
public final class SsdpResponder implements AutoCloseable {
    public static final String DEVICE_TYPE = "urn:schemas-upnp-org:device:Basic:1";

    /** What one device announces. */
    public static final class Announced {
        final String ip;
        final String friendlyName;
        final String modelName;
        final String serialNumber;
        final String udn;
        HttpServer http;
        String location;

        public Announced(String ip, String friendlyName, String modelName, String serialNumber) {
            this.ip = ip;
            this.friendlyName = friendlyName;
            this.modelName = modelName;
            this.serialNumber = serialNumber;
            this.udn = "uuid:" + java.util.UUID.nameUUIDFromBytes(("mdc-stand-in-" + ip).getBytes(StandardCharsets.UTF_8));
        }
    }

    private final DatagramSocket listener;
    private final List<Announced> devices;
    private final ExecutorService httpExecutor;
    private final Thread thread;
    private volatile boolean running = true;

    public SsdpResponder(String listenHost, int listenPort, List<Announced> devices) throws IOException {
        this.devices = new ArrayList<>(devices);
        this.httpExecutor = Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "mdc-stand-in-upnp-http");
            t.setDaemon(true);
            return t;
        });
        try {
            for (Announced d : this.devices) {
                d.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(d.ip), 0), 8);
                d.location = "http://" + d.ip + ":" + d.http.getAddress().getPort() + "/description.xml";
                byte[] xml = description(d).getBytes(StandardCharsets.UTF_8);
                d.http.createContext("/description.xml", exchange -> {
                    exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=\"utf-8\"");
                    exchange.sendResponseHeaders(200, xml.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(xml);
                    }
                });
                d.http.setExecutor(httpExecutor);
                d.http.start();
            }
            DatagramSocket s = new DatagramSocket(null);
            s.setReuseAddress(true);
            s.bind(new InetSocketAddress(InetAddress.getByName(listenHost), listenPort));
            s.setSoTimeout(250);
            this.listener = s;
        } catch (IOException | RuntimeException e) {
            stopHttp();
            throw e;
        }
        thread = new Thread(this::run, "mdc-stand-in-ssdp");
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        byte[] buf = new byte[2048];
        while (running) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                listener.receive(p);
            } catch (SocketTimeoutException e) {
                continue;
            } catch (IOException e) {
                if (!running) {
                    return;
                }
                continue;
            }
            String text = new String(p.getData(), p.getOffset(), p.getLength(), StandardCharsets.UTF_8);
            if (!text.toUpperCase(Locale.ROOT).startsWith("M-SEARCH")) {
                continue;
            }
            String st = header(text, "ST");
            // Answers go out as soon as a search is read, with its MX header unread and no random
            // wait, unlike UPnP devices, which delay each answer by a random time of up to MX
            // seconds.
            for (Announced d : devices) {
                String answerSt = answerSt(st, d);
                if (answerSt == null) {
                    continue;
                }
                byte[] reply = answer(d, answerSt).getBytes(StandardCharsets.UTF_8);
                try (DatagramSocket out = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(d.ip), 0))) {
                    out.send(new DatagramPacket(reply, reply.length, p.getSocketAddress()));
                } catch (IOException ignored) {
                    // the searcher went away
                }
            }
        }
    }

    private static String answerSt(String st, Announced d) {
        // A search with no ST header, or with ssdp:all, gets one answer here, typed
        // upnp:rootdevice, whereas the UPnP device architecture has a device answer ssdp:all with
        // one message each for its root device, its UUID and its device type.
        if (st == null || st.equalsIgnoreCase("ssdp:all")) {
            return "upnp:rootdevice";
        }
        if (st.equalsIgnoreCase("upnp:rootdevice") || st.equals(DEVICE_TYPE) || st.equals(d.udn)) {
            return st;
        }
        return null;
    }

    private static String header(String message, String name) {
        for (String line : message.split("\r\n|\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) {
                return line.substring(colon + 1).trim();
            }
        }
        return null;
    }

    private static String answer(Announced d, String st) {
        String usn = st.equals(d.udn) ? d.udn : d.udn + "::" + st;
        return "HTTP/1.1 200 OK\r\n"
            + "CACHE-CONTROL: max-age=1800\r\n"
            + "EXT: \r\n"
            + "LOCATION: " + d.location + "\r\n"
            + "SERVER: Linux/6.1 UPnP/1.0 MdcStandIn/1.0\r\n"
            + "ST: " + st + "\r\n"
            + "USN: " + usn + "\r\n"
            + "\r\n";
    }

    static String description(Announced d) {
        String base = "http://" + d.ip + ":" + d.http.getAddress().getPort() + "/";
        // The root element here carries no namespace and no specVersion, both of which the UPnP
        // description format places in a device description.
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
            + "<root>\n"
            + "<URLBase>" + base + "</URLBase>\n"
            + "<device>\n"
            + "<deviceType>" + DEVICE_TYPE + "</deviceType>\n"
            + "<friendlyName>" + xml(d.friendlyName) + "</friendlyName>\n"
            + "<manufacturer>MDC stand-in</manufacturer>\n"
            + "<manufacturerURL>" + base + "</manufacturerURL>\n"
            + "<modelName>" + xml(d.modelName) + "</modelName>\n"
            + "<modelNumber>1.0</modelNumber>\n"
            + "<modelURL>" + base + "</modelURL>\n"
            + "<serialNumber>" + xml(d.serialNumber) + "</serialNumber>\n"
            + "<UDN>" + d.udn + "</UDN>\n"
            + "</device>\n"
            + "</root>\n";
    }

    private static String xml(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private void stopHttp() {
        for (Announced d : devices) {
            if (d.http != null) {
                d.http.stop(0);
                d.http = null;
            }
        }
        httpExecutor.shutdownNow();
    }

    @Override
    public void close() {
        running = false;
        listener.close();
        try {
            thread.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        stopHttp();
    }
}
