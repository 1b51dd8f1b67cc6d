/*
 * Loads an image from a URL or local path into an ImageView through Glide, and clears the view
 * when there is nothing to load.
 */
package com.belvavia.buyer.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片显示
 */
public class ImageUtil {

    /**
     * 在 ImageView 中显示网络地址或本地路径的图片；地址为空时清空图片。
     */
    public static void initImg(Context context, ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // Clearing stops a reused view from still showing its previous image.
            imageView.setImageDrawable(null);
            return;
        }
        // Glide loads asynchronously, so this returns before the image appears.
        Glide.with(context).load(url).into(imageView);
    }
}
