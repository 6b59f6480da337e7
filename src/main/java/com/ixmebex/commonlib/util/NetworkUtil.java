/*
 * Reports connectivity facts from the system services: whether a network is connected or on Wi-Fi,
 * a label made of a carrier name plus 2G/3G/4G, and the device's IP address. getActiveNetworkInfo
 * reaches the connectivity service through the BaseApp instance, while the other methods take a
 * Context. getIpAddress builds on getNetworkType, which builds on getOperatorName and
 * getGenerationName, and Wi-Fi is checked first so it skips the carrier lookup.
 */
package com.ixmebex.commonlib.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ixmebex.commonlib.common.BaseApp;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkUtil {
    /**
     * These codes have the same numbers as TelephonyManager's NETWORK_TYPE constants, so
     * NetworkInfo.getSubtype() values can be matched against them directly.
     */
    public static final int NETWORK_TYPE_UNKNOWN = 0;
    public static final int NETWORK_TYPE_GPRS = 1;
    public static final int NETWORK_TYPE_EDGE = 2;
    public static final int NETWORK_TYPE_UMTS = 3;
    public static final int NETWORK_TYPE_CDMA = 4;
    public static final int NETWORK_TYPE_EVDO_0 = 5;
    public static final int NETWORK_TYPE_EVDO_A = 6;
    public static final int NETWORK_TYPE_1XRTT = 7;
    public static final int NETWORK_TYPE_HSDPA = 8;
    public static final int NETWORK_TYPE_HSUPA = 9;
    public static final int NETWORK_TYPE_HSPA = 10;
    public static final int NETWORK_TYPE_IDEN = 11;
    public static final int NETWORK_TYPE_EVDO_B = 12;
    public static final int NETWORK_TYPE_LTE = 13;
    public static final int NETWORK_TYPE_EHRPD = 14;
    public static final int NETWORK_TYPE_HSPAP = 15;

    public static NetworkInfo getActiveNetworkInfo() {
        // Needs BaseApp to have been created, and returns null when no network is active.
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        boolean flag = false;
        // The lookup is done once for the check and again for the read; a null result leaves the
        // answer false.
        if (getActiveNetworkInfo() != null) {
            flag = getActiveNetworkInfo().isConnected();
        }
        return flag;
    }

    /**
     * True when the active network is Wi-Fi.
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Needs both a connection and the Wi-Fi type, so a Wi-Fi network that is still connecting
        // gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkType(Context context) {

        String netType;
        // Wi-Fi returns before any carrier lookup, so the no-SIM toast is never shown on Wi-Fi.
        if (getActiveNetworkInfo() != null && getActiveNetworkInfo().getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        // With no active network, the type is empty.
        NetworkInfo info = getActiveNetworkInfo();
        if (info == null) {
            return "";
        }
        // For mobile networks the label is the carrier name followed by the generation. Example:
        // subtype 13 gives the carrier name plus "4G", and when neither the carrier nor the
        // subtype is recognized the result is "".
        int type = info.getSubtype();
        String netName = getOperatorName(context);
        netType = netName + getGenerationName(type);
        return netType;
    }

    /**
     * 获取运营商名字
     */
    public static String getOperatorName(Context context) {
        String Operators = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The SIM operator code is used first; the subscriber id is the fallback when that
            // code is null or empty.
            String IMSI = tm.getSimOperator();

            if (IMSI == null || IMSI.equals("")) {
                IMSI = tm.getSubscriberId();
            }
            if (IMSI == null || IMSI.equals("")) {
                // Shows a toast on every call when no SIM information is found, including calls
                // from getNetworkType and getIpAddress.
                ToastUtil.show("未检测到sim卡信息!");
                return Operators;
            }
            // A code that matches none of the listed prefixes leaves the name empty instead of
            // failing.
            if (IMSI != null) {
                if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")) {
                    Operators = "中国移动";
                } else if (IMSI.startsWith("46001") || IMSI.startsWith("46006") || IMSI.startsWith("46009")) {
                    Operators = "中国联通";
                } else if (IMSI.startsWith("46003") || IMSI.startsWith("46005") || IMSI.startsWith("46011")) {
                    Operators = "中国电信";
                }
            }
        } catch (Exception e) {
            // Any exception from the telephony lookup is printed, and the name built so far, empty
            // here, is returned.
            e.printStackTrace();
        }
        return Operators;
    }

    /**
     * 根据网络子类型获取2G/3G/4G
     */
    public static String getGenerationName(int type) {
        // Example: EDGE (2) gives "2G", HSPAP (15) gives "3G", LTE (13) gives "4G", and 0 or any
        // unlisted code gives "".
        String networkTypeName = "";
        switch (type) {
            case NETWORK_TYPE_GPRS:
            case NETWORK_TYPE_EDGE:
            case NETWORK_TYPE_CDMA:
            case NETWORK_TYPE_1XRTT:
            case NETWORK_TYPE_IDEN:
                networkTypeName = "2G";
                break;
            case NETWORK_TYPE_UMTS:
            case NETWORK_TYPE_EVDO_0:
            case NETWORK_TYPE_EVDO_A:
            case NETWORK_TYPE_HSDPA:
            case NETWORK_TYPE_HSUPA:
            case NETWORK_TYPE_HSPA:
            case NETWORK_TYPE_EVDO_B:
            case NETWORK_TYPE_EHRPD:
            case NETWORK_TYPE_HSPAP:
                networkTypeName = "3G";
                break;
            case NETWORK_TYPE_LTE:
                networkTypeName = "4G";
                break;
            default:
                networkTypeName = "";
                break;
        }
        return networkTypeName;
    }

    /**
     * 获取客户端IP
     *
     * @return IP地址，对wifi和移动网络均适用
     */
    public static String getIpAddress(Context context) {
        String ipStr = null;
        // Empty if no network is active (see getNetworkType), and may show the no-SIM toast.
        String networkType = getNetworkType(context);
        // Depends on the exact "WIFI" label returned by getNetworkType.
        if (TextUtils.equals(networkType, "WIFI")) { //WIFI
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // The Wi-Fi address arrives as an int with the first octet in its lowest byte.
            int ipAddress = wifiInfo.getIpAddress();
            ipStr = formatIpAddress(ipAddress);
        } else {             //移动网络
            try {
                // Off Wi-Fi, the interfaces are scanned in enumeration order and the first
                // non-loopback address is returned, which may be IPv6 or belong to any interface.
                // If none is found or the enumeration fails, the result is null.
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> ipAddr = intf.getInetAddresses(); ipAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = ipAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            } catch (SocketException ex) {
                Logger.error(ex.getMessage());
            }
        }
        return ipStr;
    }

    private static String formatIpAddress(int ipAddress) {
        return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "." + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
    }

}
