/*
 * Keeps one lazily created Volley RequestQueue for the whole process, built from the application
 * context of whichever context first reaches getInstance; init only forces that creation early.
 */
package com.umeng.socialize.linkin.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class RequestManager {
    private static final String TAG = RequestManager.class.getName();
    private static RequestManager instance;
    private Context context;
    private RequestQueue requestQueue;

    private RequestManager(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = Volley.newRequestQueue(this.context);
    }

    public static void init(Context context) {
        getInstance(context);
    }

    /**
     * Synchronized so two threads cannot both see null and build two queues; after the first call,
     * the context argument is ignored.
     */
    public synchronized static RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }

        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }
}
