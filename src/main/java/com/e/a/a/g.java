/*
 * Wraps the Wi-Fi service to read the MAC address of the current connection.
 */
package com.e.a.a;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class g {
    
    private WifiManager a;
    
    public g(Context context) {
        a = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
    }
    
    public String a() {
        WifiInfo wifiInfo = a.getConnectionInfo();
        // Returns null when no connection info is available.
        return wifiInfo != null ? wifiInfo.getMacAddress() : null;
    }

}
