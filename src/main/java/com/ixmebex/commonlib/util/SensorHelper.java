/*
 * Registers sensor listeners by sensor type through the system SensorManager. Per-type maps hold
 * the default sensor and the listener, so a type can be paused and resumed later.
 * registerSensor(type, callback) fills both maps, while unregisterSensor and the one-argument
 * registerSensor reuse the stored pair.
 */
package com.ixmebex.commonlib.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.ixmebex.commonlib.common.BaseApp;

import java.util.HashMap;
import java.util.Map;

public class SensorHelper {
    /**
     * Resolved from the BaseApp instance when the class loads, so BaseApp must be created first.
     */
    private static SensorManager sensorManager = (SensorManager) BaseApp.getInstance().getSystemService(Context.SENSOR_SERVICE);

    private static Map<Integer, Sensor> sensors = new HashMap<>();
    private static Map<Integer, NoopSensorListener> listeners = new HashMap<>();

    /**
     * 注册Sensor需要已经调用过registerSensor(type, callback)，否则该函数返回false
     */
    public static boolean registerSensor(int type) {
        Sensor sensor = sensors.get(type);
        SensorEventListener listener = listeners.get(type);
        return (sensor != null) && (listener != null) && sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public static boolean registerSensor(int type, final SensorCallback callback) {
        Sensor sensor = sensors.get(type);
        // The default sensor is looked up and cached. If the device has none, null is stored and
        // the lookup is repeated on the next call.
        if (sensor == null) {
            sensor = sensorManager.getDefaultSensor(type);
            sensors.put(type, sensor);
        }

        NoopSensorListener listener = new NoopSensorListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Only events with non-zero accuracy reach the callback.
                if (event.accuracy == 0) return; //无效数据
                callback.onSensorEvent(event);
            }
        };

        // Replaces any earlier listener for this type in the map. An earlier listener still
        // registered with the manager can no longer be unregistered through this class, so call
        // unregisterSensor before registering the type again.
        listeners.put(type, listener);

        // 注册listener，第三个参数是更新频率
        return sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public static void unregisterSensor(int type) {
        Sensor sensor = sensors.get(type);
        NoopSensorListener listener = listeners.get(type);
        // The maps keep their entries, so registerSensor(type) can later resume with the same
        // listener.
        if ((sensor != null) && (listener != null)) {
            sensorManager.unregisterListener(listener, sensor);
        }
    }

    public interface SensorCallback {
        void onSensorEvent(SensorEvent event);
    }

    /**
     * Empty listener base, so the anonymous subclass needs to override only onSensorChanged.
     */
    private static class NoopSensorListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}
