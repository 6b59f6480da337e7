package com.ixmebex.commonlib.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.ixmebex.commonlib.common.BaseApp;
import com.ixmebex.commonlib.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Network state broadcasts, handed to the registered listeners. The receiver itself is registered
 * on the application context only while at least one listener is registered.
 */
public class NetStateReceiver extends BroadcastReceiver {

    private static final List<NetStateListener> listeners = new ArrayList<>();
    private static NetStateReceiver receiver;
    private static Context receiverContext; // where receiver is registered

    public static void register(NetStateListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        Context app = BaseApp.getInstance();
        // Registered once per application instance.
        if (receiverContext != app) {
            unregisterReceiver();
            receiver = new NetStateReceiver();
            app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            receiverContext = app;
        }
    }

    public static void unregister(NetStateListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            unregisterReceiver();
        }
    }

    private static void unregisterReceiver() {
        if (receiver == null) return;
        try {
            receiverContext.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // Already gone with its application.
        }
        receiver = null;
        receiverContext = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        boolean connected = NetworkUtil.isNetworkConnected();
        // A copy, so a listener may unregister itself while being called.
        for (NetStateListener listener : new ArrayList<>(listeners)) {
            listener.onNetStateChanged(connected);
        }
    }

    public interface NetStateListener {
        void onNetStateChanged(boolean connected);
    }
}
