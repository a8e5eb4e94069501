/*
 * Listens for Wi-Fi state change broadcasts and tells a registered listener when Wi-Fi becomes
 * enabled or disabled, using this class's own codes 1 and 0. On each broadcast it reads the
 * current state from WifiManager rather than from the intent, and ignores the states that lie in
 * between.
 */
package vd.samsung.mobilecalibration.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import vd.samsung.mobilecalibration.util.Logger;

public class ShowWifiMonitor extends BroadcastReceiver {
    private String TAG = "ShowWifiMonitor";

    public static final int WIFI_STATE_DISABLED = 0;
    public static final int WIFI_STATE_ENABLED = 1;

    private WifiManager wifiManager = null;
    private ConnectivityManager connManager = null;

    public ShowWifiMonitor(){
    }

    public ShowWifiMonitor(Context context){
        wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
    }

    private OnChangeNetworkStatusListener onChangeNetworkStatusListener = null;

    public interface OnChangeNetworkStatusListener {
        void OnChanged(int status);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, broadcasts are dropped before any state is read.
        if(onChangeNetworkStatusListener == null) return;

        if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            Logger.addDebug(TAG,":WIFI_STATE_CHANGED_ACTION ::::::: "+wifiManager.getWifiState());
            // Only the enabled and disabled states are forwarded; enabling, disabling and unknown
            // produce no call.
            switch (wifiManager.getWifiState()) {
                case WifiManager.WIFI_STATE_ENABLED:
                    onChangeNetworkStatusListener.OnChanged(WIFI_STATE_ENABLED);
                    break;
                case WifiManager.WIFI_STATE_DISABLED:
                    onChangeNetworkStatusListener.OnChanged(WIFI_STATE_DISABLED);
                    break;
            }
        }
    }

    public void setOnChangeNetworkStatusListener(OnChangeNetworkStatusListener onChangeNetworkStatusListener) {
        this.onChangeNetworkStatusListener = onChangeNetworkStatusListener;
    }
}
