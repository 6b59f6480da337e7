/*
 * Parses a JSON reply into an object whose public fields are read once at construction, while the
 * whole JSONObject is kept for getMessage and toString. fromBytes decodes the bytes with the
 * platform default charset and hands off to fromJson, which is the only caller of the private
 * constructor.
 */
package com.umeng.socialize.linkin.response;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkinResponse {
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_REQUEST_ID = "requestId";
    public static final String KEY_STATUS = "status";
    public static final String KEY_TIMESTAMP = "timestamp";
    public final int errorCode;
    public final String message;
    public final String requestId;
    public final int status;
    public final long timestamp;
    private JSONObject json;

    private LinkinResponse(JSONObject json, int errorCode, String message, String requestId, int status, long timestamp) {
        this.json = json;
        this.errorCode = errorCode;
        this.message = message;
        this.requestId = requestId;
        this.status = status;
        this.timestamp = timestamp;
    }

    public static LinkinResponse fromBytes(byte[] bytes) throws JSONException {
        // new JSONObject throws JSONException when the text is not a JSON object, and the
        // exception passes straight to the caller.
        JSONObject json = new JSONObject(new String(bytes));
        return fromJson(json);
    }

    public static LinkinResponse fromJson(JSONObject object) throws JSONException {
        // Missing keys fall back to defaults: -1 for errorCode and status, 0 for timestamp, and
        // optString's empty string for message and requestId.
        int errorCode = object.optInt(KEY_ERROR_CODE, -1);
        String message = object.optString(KEY_MESSAGE);
        String requestId = object.optString(KEY_REQUEST_ID);
        int status = object.optInt(KEY_STATUS, -1);
        long timestamp = object.optLong(KEY_TIMESTAMP, 0L);
        return new LinkinResponse(object, errorCode, message, requestId, status, timestamp);
    }

    public String getMessage() {
        // Reads the stored JSON again instead of the field; the result equals message, since both
        // use optString on the same key of an object this class never changes.
        return this.json.optString("message");
    }

    /**
     * Returns a two-space-indented dump of the full parsed JSON, including keys not copied into
     * fields, or null if toString throws.
     */
    public String toString() {
        String str;
        try {
            str = this.json.toString(2);
        } catch (JSONException e) {
            str = null;
        }

        return str;
    }
}
