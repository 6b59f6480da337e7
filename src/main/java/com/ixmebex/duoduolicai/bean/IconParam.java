/*
 * Seven String values for a direct file upload, each with a plain getter and setter. Nothing here
 * builds, checks or combines them, so they are used exactly as received, and any missing one reads
 * as null.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * OSS 上传参数 (Upload/icon, Upload/idCard; returned bare, not in BaseResponse)
 */
public class IconParam {
    private String accessid;
    private String policy;
    /**
     * Stored alongside policy, not computed from it here.
     */
    private String signature;
    private String dir;
    private String filename;
    private String host;
    /**
     * A String like the rest; nothing here decodes it.
     */
    private String callback;

    public String getAccessid() {
        return accessid;
    }

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }
}
