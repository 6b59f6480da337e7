/*
 * Pairs a LinkinErrorCode with a message and renders both as indented JSON text.
 */
package com.umeng.socialize.linkin.response;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkinError {
    private static final String TAG = LinkinError.class.getName();
    private LinkinErrorCode error;
    private String errorMessage;

    public LinkinError(String networkErrorCode, String errorMessage) {
        this.error = LinkinErrorCode.fromString(networkErrorCode);
        this.errorMessage = errorMessage;
    }

    public LinkinError(LinkinErrorCode error, String errorMessage) {
        this.error = error;
        this.errorMessage = errorMessage;
    }

    /**
     * Builds a JSON object with two-space indentation, with errorCode holding the enum constant's
     * name; if a JSONException is thrown, its message is logged and null is returned.
     */
    public String toString() {
        String json = null;

        try {
            JSONObject object = new JSONObject();
            object.put("errorCode", this.error.name());
            object.put("errorMessage", this.errorMessage);
            json = object.toString(2);
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage());
        }

        return json;
    }
}
