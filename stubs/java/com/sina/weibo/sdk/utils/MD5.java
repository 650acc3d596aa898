/* Replacement for the Weibo SDK's MD5 helper (not served by any registry): lowercase hex MD5 of the UTF-8 bytes. */
package com.sina.weibo.sdk.utils;

import java.security.MessageDigest;

public class MD5 {

    public static String hexdigest(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
