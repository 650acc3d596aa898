/*
 * Reads a whole file into memory and returns its contents Base64-encoded as one string.
 */
package com.cx.commonlib.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

public class Base64Util {

    /**
     * 文件转Base64字符串，失败返回null
     */
    public static String file2Base64(String filePath) {
        // try-with-resources closes the stream on every path; any exception, including a missing
        // file, yields null.
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // NO_WRAP leaves out line breaks, so the result has no newlines.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
