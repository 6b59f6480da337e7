/*
 * Encrypts a short string with an RSA public key given as Base64 text and returns Base64
 * ciphertext. Any failure yields null rather than an exception.
 */
package com.ixmebex.duoduolicai.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加密：公钥为 X.509 (SubjectPublicKeyInfo) DER 的 Base64，
 * 明文按 UTF-8 用 RSA/ECB/PKCS1Padding 加密，结果为不换行的 Base64
 */
public class RsaEncryptor {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * @return 密文，加密失败时为 null
     */
    public static String encrypt(String plain, String publicKey) {
        if (plain == null || publicKey == null) {
            return null;
        }
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 padding limits the input to the key size in bytes minus 11, e.g. 245 UTF-8
            // bytes for a 2048-bit key. Longer text fails and returns null.
            byte[] encrypted = cipher.doFinal(plain.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
