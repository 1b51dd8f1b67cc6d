/*
 * Uploads one file as multipart/form-data through a shared instance created on first use, reusing
 * HttpUtils's connection setup, part writers, response reader and error mapping. Text parameters
 * are written first, then the file part, then the closing delimiter. The result follows
 * HttpUtils's convention of a body or an error marker.
 */
package com.base.utils;

import java.io.DataOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.UUID;

/**
 * 单个文件上传（multipart/form-data）
 */
public class UploadUtils {
	private static UploadUtils instance = null;

	public static UploadUtils getInstance() {
		if (instance == null) {
			instance = new UploadUtils();
		}
		return instance;
	}

	/**
	 * 上传文件，文件段的名称和文件名都用 fileName
	 * @param file 文件
	 * @param fileName 映射文件名
	 * @param url 地址
	 * @param params 文本参数，可为 null
	 * @return 响应正文或 HttpUtils 的错误标识
	 */
	public String doUploadFile(File file, String fileName, String url, Map<String, String> params) {
		if (file == null || !file.exists()) {
			// A missing file returns FILE_NOT_FOUND before any connection is opened.
			return HttpUtils.FILE_NOT_FOUND;
		}
		if (StringUtils.isNullOrEmpty(fileName)) {
			fileName = file.getName();
		}
		HttpURLConnection conn = null;
		try {
			String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
			conn = HttpUtils.open(url);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setChunkedStreamingMode(0);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					HttpUtils.writeTextPart(out, boundary, entry.getKey(), entry.getValue());
				}
			}
			// The same fileName serves as both the part name and the filename, so passing
			// "log.txt" sends the field as "log.txt" with filename "log.txt".
			HttpUtils.writeFilePart(out, boundary, fileName, fileName, file);
			out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.flush();
			out.close();
			return HttpUtils.readResponse(conn);
		} catch (Exception e) {
			return HttpUtils.errorOf(e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
