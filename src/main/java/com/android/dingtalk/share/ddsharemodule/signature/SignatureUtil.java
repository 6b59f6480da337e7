/*
 * Builds one string from an installed package's signing certificates. getPackageSignatures looks
 * the package up through the PackageManager with the signatures flag, and getAppSignatureHash
 * passes each signature's bytes through HexEncoder.encode and joins the results in array order. An
 * empty or null name, a missing package or an empty signature array gives null.
 */
package com.android.dingtalk.share.ddsharemodule.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.android.dingtalk.share.ddsharemodule.util.HexEncoder;

public class SignatureUtil {

    public static String getAppSignatureHash(Context context, String packageName) {
        Signature[] signatures = getPackageSignatures(context, packageName);
        // With two signatures the result is the two encodings joined with no separator, so its
        // length depends on the signature count.
        if (signatures != null && signatures.length != 0) {
            StringBuffer sb = new StringBuffer();
            int i = 0;
            while (i < signatures.length) {
                String hexDigest = HexEncoder.encode(signatures[i].toByteArray());
                i++;
                sb.append(hexDigest);
            }
            return sb.toString();
        }
        return null;
    }

    private static Signature[] getPackageSignatures(Context context, String packageName) {
        if (packageName == null || packageName.length() == 0) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        try {
            // 64 = PackageManager.GET_SIGNATURES
            PackageInfo pi = pm.getPackageInfo(packageName, 64);
            if (pi == null) {
                return null;
            }
            return pi.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
