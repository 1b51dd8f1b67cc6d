/*
 * Appends UTF-8 text to a file, creating its directory first, and deletes single files or whole
 * directory trees.
 */
package com.base.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具类
 */
public class FileUtils {

	/**
	 * 追加写入文件，目录不存在时创建
	 * @param directory 目录
	 * @param fileName 文件名
	 * @param content 内容（UTF-8）
	 */
	public static synchronized void writeAppend(String directory, String fileName, String content) {
		if (directory == null || fileName == null || content == null) {
			return;
		}
		FileOutputStream out = null;
		try {
			File dir = new File(directory);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// The file is opened in append mode. Because the method is static synchronized,
			// concurrent calls in this process write their chunks one after another.
			out = new FileOutputStream(new File(dir, fileName), true);
			out.write(content.getBytes("UTF-8"));
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 删除文件或目录（含其下所有文件）
	 * @param file 文件或目录
	 */
	public static void deleteLog(File file) {
		if (file == null || !file.exists()) {
			return;
		}
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (File f : files) {
					// Children are removed first because a directory must be empty before its
					// delete succeeds. listFiles returns null on an I/O error, and failed deletes
					// are ignored.
					deleteLog(f);
				}
			}
		}
		file.delete();
	}
}
