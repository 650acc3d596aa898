/*
 * Computes the SHA-1 fingerprint of the app's first signing certificate and returns it as
 * uppercase hex pairs joined by colons.
 */
package com.cx.commonlib.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

public class AppSigning {

    /**
     * 签名证书的SHA1，冒号分隔的十六进制；取不到时返回null
     */
    public static String sHA1(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first signature is hashed; an empty array throws here, and the catch turns
            // that into null.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // The colon goes before every byte except the first, so a 20-byte digest gives 20
                // pairs and 19 colons.
                if (sb.length() > 0) {
                    sb.append(':');
                }
                // %02X pads each byte to two uppercase digits, and a negative byte such as -1
                // prints as FF.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
