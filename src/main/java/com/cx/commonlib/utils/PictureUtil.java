/*
 * Thin wrappers over Glide that load a URL into an ImageView, optionally with a placeholder, a
 * fixed target size or an error drawable.
 */
package com.cx.commonlib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class PictureUtil {

    public static void loadImage(String url, Context context, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(String url, Context context, ImageView imageView, int placeholder) {
        // placeholder is a drawable resource id, shown until the load finishes.
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    public static void loadImage(String url, Context context, ImageView imageView, int width, int height) {
        // override asks Glide to decode at width by height pixels instead of the view's own size.
        Glide.with(context).load(url).override(width, height).into(imageView);
    }

    public static void loadImageError(String url, Context context, ImageView imageView, int error) {
        // error is the drawable resource id shown if the load fails.
        Glide.with(context).load(url).error(error).into(imageView);
    }
}
