/*
 * Reads the channel and device id from ApkUpdater. Only while the boolean preference keyed by the
 * channel is unset or false, it puts them into a map as device_id and activity.
 */
package com.ixmebex.duoduolicai.util;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoReporter {

    public static void reportDeviceInfo() {
        String channel = ApkUpdater.getChannel();
        String device = ApkUpdater.getDeviceId();

        if (!PrefsUtils.getBoolean(channel)) {
            Map<String, String> params = new HashMap<>();
            params.put("device_id", device);
            params.put("activity", channel);
        }
    }
}
