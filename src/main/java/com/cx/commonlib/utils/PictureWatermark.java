/*
 * Shrinks an image file by decoding it at a power-of-two sample size, then re-encoding it as a
 * JPEG in the same folder as the original.
 */
package com.cx.commonlib.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureWatermark {

    private static final int MAX_SIZE = 1280;

    /**
     * 压缩图片(长边不超过约1280px，JPEG质量80)，返回新文件路径；无法处理时返回原路径
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles until the long side fits: for a 4000-pixel side, 4000/2 = 2000 is still too big
        // and 4000/4 = 1000 fits, so sampleSize is 4.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // If the file cannot be decoded, the input path is returned unchanged.
        if (bitmap == null) {
            return path;
        }
        // Each output file is named by the current time in milliseconds, so earlier compressed
        // files are not overwritten.
        File file = new File(new File(path).getParentFile(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getPath();
        } catch (IOException e) {
            return path;
        } finally {
            // The bitmap is recycled whether or not the write succeeded.
            bitmap.recycle();
        }
    }
}
