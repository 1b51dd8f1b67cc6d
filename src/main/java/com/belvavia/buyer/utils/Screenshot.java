/*
 * Renders an activity's window into a bitmap and writes it as a PNG under the log directory,
 * returning the path for the log entry.
 */
package com.belvavia.buyer.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belvavia.buyer.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 截取当前页面，作为操作日志的图片。
 */
public class Screenshot {

    /**
     * 把页面画成 PNG，存到 Config.LOG_PATH 下的 fileName，返回文件路径；失败时返回 ""（日志即不带图片）。
     */
    public static String shoot(Activity activity, String fileName) {
        if (activity == null || activity.getWindow() == null) {
            return "";
        }
        View view = activity.getWindow().getDecorView();
        // Before layout the decor view has zero size and a bitmap can't be created, so this
        // returns early.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return "";
        }
        FileOutputStream out = null;
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File dir = new File(Config.LOG_PATH);
            if (!dir.exists()) {
                // Creates any missing parent directories; an existing file with the same name is
                // overwritten below.
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            // Frees the pixel memory once the file is written; the bitmap isn't used after this.
            bitmap.recycle();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // Closes the stream whether or not writing succeeded.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
