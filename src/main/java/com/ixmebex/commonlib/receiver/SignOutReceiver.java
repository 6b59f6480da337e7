/*
 * Keeps a static list of sign-out listeners. register and unregister guard it with the class lock,
 * and register ignores null and duplicates. notifySignOut posts one task to the main looper; that
 * task copies the list under the same lock and calls each listener outside it, so a listener may
 * unregister itself during its call.
 */
package com.ixmebex.commonlib.receiver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-out fan-out: notifySignOut calls every registered listener on the main thread.
 */
public class SignOutReceiver {

    private static final List<SignOutListener> listeners = new ArrayList<>();

    public static synchronized void register(SignOutListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void unregister(SignOutListener listener) {
        listeners.remove(listener);
    }

    public static void notifySignOut(Context context) {
        // Listeners run later, after notifySignOut returns, even when it is called on the main
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<SignOutListener> copy;
                synchronized (SignOutReceiver.class) {
                    copy = new ArrayList<>(listeners);
                }
                for (SignOutListener listener : copy) {
                    listener.onSignOut();
                }
            }
        });
    }

    public interface SignOutListener {
        void onSignOut();
    }
}
