/*
 * Passes an event name, alone or with a property map, plus the application instance, to a call on
 * an external object.
 */
package com.ixmebex.duoduolicai.util;

import com.ixmebex.duoduolicai.common.DDApp;

import java.util.HashMap;

public class EventTracker {

    public static void logEvent(String eventName){
        com.e.a.b.a_2.a().a(DDApp.getInstance(), eventName);
    }

    public static void logEvent(String eventName, HashMap<String, Object> properties){
        com.e.a.b.a_2.a().a(DDApp.getInstance(), eventName, properties);
    }

}
