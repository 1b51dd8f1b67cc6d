/*
 * Finds and reads log files on external storage. getFiles picks the files in a directory that are
 * older than a cutoff, taking a millisecond timestamp from each file name. readSDFile returns the
 * text of one file. The storage root is captured once at construction and exposed through
 * getSDPATH; instances hold no other state.
 */
package com.belvavia.buyer.utils;

import android.content.Context;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * SD 卡上日志文件的查找与读取。
 */
public class FileHelper {
    private final String SDPATH;

    /**
     * 日志都在 SD 卡上，context 不需要保留。
     */
    public FileHelper(Context context) {
        // The path is resolved once here, so later storage changes aren't seen by this instance.
        this.SDPATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * SD 卡根目录，末尾不带 "/"。
     */
    public String getSDPATH() {
        return SDPATH;
    }

    /**
     * 目录下早于 timeMillis 的文件。文件名去掉末尾 suffixLength 个字符（如 ".txt" 为 4）后是写入时的毫秒数，
     * 如 "1500000000000.txt"；名字不是毫秒数时按最后修改时间算。目录不存在时返回空数组。
     */
    public File[] getFiles(String dirPath, long timeMillis, int suffixLength) {
        File dir = new File(dirPath);
        // listFiles returns null when the path is missing or isn't a directory; that case becomes
        // the empty array below.
        File[] all = dir.listFiles();
        if (all == null) {
            return new File[0];
        }
        List<File> result = new ArrayList<>();
        for (File file : all) {
            // Subdirectories are skipped and are not searched.
            if (!file.isFile()) {
                continue;
            }
            long time;
            String name = file.getName();
            try {
                // Math.max keeps the end index at 0 or above when the name is shorter than the
                // suffix, so substring can't throw; for example, "1500000000000.txt" with suffix 4
                // gives 1500000000000.
                time = Long.parseLong(name.substring(0, Math.max(name.length() - suffixLength, 0)));
            } catch (NumberFormatException e) {
                time = file.lastModified();
            }
            // The comparison is strict, so a file stamped exactly at timeMillis is excluded.
            if (time < timeMillis) {
                result.add(file);
            }
        }
        return result.toArray(new File[0]);
    }

    /**
     * 以 UTF-8 读出整个文件。
     */
    public String readSDFile(File file) throws IOException {
        // The whole file is buffered in memory; the finally block closes the stream even when
        // reading fails.
        FileInputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
