package com.ixmebex.duoduolicai.bean;

/**
 * 加密公钥 (Key/withoutSign, Key/withinSign): Base64 of the X.509 key, and the request number it belongs to.
 */
public class PublicKey {
    private String publicKey;
    private String reqNo;

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getReqNo() {
        return reqNo;
    }

    public void setReqNo(String reqNo) {
        this.reqNo = reqNo;
    }
}
