package vd.samsung.mobilecalibration.mdc;

import java.util.List;

import vd.samsung.mobilecalibration.control.Item;

/**
 * The fixed item lists the controls fall back to without items (testSetItemArr, hosts on 192.168.0):
 * system property {@value #PROP} (e.g. "127.0.0") puts the same hosts on that net instead.
 */
final class TestItemNet {
    static final String PROP = "mdc.testitems.net";

    private TestItemNet() {
    }

    static void apply(List<Item> items) {
        String net = System.getProperty(PROP);
        if (net == null) return;
        for (Item item : items) {
            String ip = item.getConnectIP();
            item.setConnectIP(net + ip.substring(ip.lastIndexOf('.')));
        }
    }
}
