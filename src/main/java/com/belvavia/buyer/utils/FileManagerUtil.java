/*
 * Measures and empties cache directories, formats byte counts and maps a gallery Uri to a file
 * path. getFolderSize and delete both recurse depth-first through the tree, and FormetFileSize
 * turns the total into a short label. The instance keeps no state, so the shared instance from
 * getInstance and the static methods behave the same for every caller.
 */
package com.belvavia.buyer.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存目录大小的统计与清理，以及相册 Uri 转文件路径。
 */
public class FileManagerUtil {
    private static FileManagerUtil instance;

    public static synchronized FileManagerUtil getInstance() {
        if (instance == null) {
            instance = new FileManagerUtil();
        }
        return instance;
    }

    private FileManagerUtil() {
    }

    /**
     * 目录（含子目录）下所有文件的字节数；文件时为其大小，不存在时为 0。
     */
    public long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // Null means the directory couldn't be listed, so it counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 字节数换成 B、KB、MB、GB，保留两位小数，如 1572864 得 "1.50MB"。不足 1 时整数部分为空，如 ".52MB"。
     */
    public String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        // The thresholds are powers of 1024; for example, 500 gives "500.00B" and 1024 gives
        // "1.00KB". Negative sizes also fall into this branch.
        if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        } else {
            return df.format((double) size / 1073741824) + "GB";
        }
    }

    /**
     * 删除文件，或删除目录下的全部内容（目录本身保留）。
     */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Each child is emptied by recursion first and then deleted, because a directory can only
        // be removed once it is empty; the directory passed in is never deleted.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                    child.delete();
                }
            }
        } else {
            file.delete();
        }
    }

    /**
     * 相册返回的 Uri 对应的文件路径：file:// 取其路径，content:// 查媒体库的 DATA 列；查不到时为 null。
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            // Only the DATA column is requested; a missing row, a missing column or any exception
            // all lead to the null at the end.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the early return inside the try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
