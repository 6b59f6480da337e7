/*
 * Holds one version record with six pass-through fields and no logic of its own.
 */
package com.ixmebex.duoduolicai.bean;

/**
 * 版本信息; updateType "hotfix" or "update", forceCheck 1 = forced.
 */
public class VersionInfo {
    /**
     * Compare versions by versionCode, an int, not by versionName. As text, "1.10" sorts before
     * "1.9", while codes 10 and 9 compare as numbers.
     */
    private int versionCode;
    private String versionName;
    private String updateType;
    private String content;
    private String download;
    /**
     * forceCheck reads 0 when absent, which is not 1, so a missing value means the update is not
     * forced.
     */
    private int forceCheck;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public int getForceCheck() {
        return forceCheck;
    }

    public void setForceCheck(int forceCheck) {
        this.forceCheck = forceCheck;
    }
}
