/*
 * Sends GET requests, form POSTs and multipart uploads over HttpURLConnection, and always returns
 * a String: either the body decoded as UTF-8 or an error marker. Each request runs open, then the
 * method-specific writing, then readResponse, with errorOf translating any exception; the
 * connection is disconnected in finally. UploadUtils reuses open, the part writers, readResponse
 * and errorOf, so changes to them affect both classes.
 */
package com.base.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.UUID;

/**
 * Http 请求工具类（HttpURLConnection）
 * <br> 返回响应正文；出错时返回 TIME_OUT、FILE_NOT_FOUND、SERVER_NOT_FOUND 之一，
 * HttpWrapper 把它们转成 90000、90007 消息
 */
public class HttpUtils {
	public static final String TIME_OUT = "TIME_OUT";
	public static final String FILE_NOT_FOUND = "FILE_NOT_FOUND";
	public static final String SERVER_NOT_FOUND = "SERVER_NOT_FOUND";

	private static final String CHARSET = "UTF-8";
	/**
	 * Connecting waits at most 15 seconds and each read at most 30 seconds. Exceeding either
	 * raises SocketTimeoutException, which errorOf maps to TIME_OUT.
	 */
	private static final int CONNECT_TIMEOUT = 15 * 1000;
	private static final int READ_TIMEOUT = 30 * 1000;

	/**
	 * 发送 GET 请求，参数拼在地址后
	 * @param url 地址
	 * @param params 参数，可为 null
	 * @return 响应正文或错误标识
	 */
	public static String sendGet(String url, Map<String, String> params) {
		String query = buildQuery(params);
		String doUrl = url;
		if (query.length() > 0) {
			// The separator depends on whether the url already has a query. For example,
			// "list?page=1" with {size:"10"} becomes "list?page=1&size=10".
			doUrl = url + (url.contains("?") ? "&" : "?") + query;
		}
		HttpURLConnection conn = null;
		try {
			conn = open(doUrl);
			conn.setRequestMethod("GET");
			return readResponse(conn);
		} catch (Exception e) {
			return errorOf(e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 发送 POST 请求，参数以 application/x-www-form-urlencoded 提交
	 * @param url 地址
	 * @param params 参数，可为 null
	 * @return 响应正文或错误标识
	 */
	public static String sendPost(String url, Map<String, String> params) {
		HttpURLConnection conn = null;
		try {
			// The body is encoded before the connection opens, so its exact length is known for
			// fixed-length streaming, which sends it without buffering the whole request.
			byte[] body = buildQuery(params).getBytes(CHARSET);
			conn = open(url);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + CHARSET);
			conn.setFixedLengthStreamingMode(body.length);
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.flush();
			out.close();
			return readResponse(conn);
		} catch (Exception e) {
			return errorOf(e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 以 multipart/form-data 上传文件，每个文件一段，段名为 files 的键
	 * @param url 地址
	 * @param params 文本参数，可为 null
	 * @param files 文件，可为 null
	 * @return 响应正文或错误标识
	 */
	public static String postImg(String url, Map<String, String> params, Map<String, File> files) {
		HttpURLConnection conn = null;
		try {
			// A random hex boundary taken from a UUID keeps the delimiter from appearing inside
			// file contents in practice.
			String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
			conn = open(url);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			// Chunked mode with 0 uses the default chunk size, so files of unknown total length
			// are streamed rather than held in memory.
			conn.setChunkedStreamingMode(0);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					writeTextPart(out, boundary, entry.getKey(), entry.getValue());
				}
			}
			if (files != null) {
				for (Map.Entry<String, File> entry : files.entrySet()) {
					File file = entry.getValue();
					// The map key becomes the part name and the file's own name becomes the
					// filename. A missing file makes FileInputStream throw FileNotFoundException,
					// which is returned as FILE_NOT_FOUND.
					writeFilePart(out, boundary, entry.getKey(), file.getName(), file);
				}
			}
			// The final delimiter carries two extra dashes, which in the multipart format marks
			// the last part.
			out.write(("--" + boundary + "--\r\n").getBytes(CHARSET));
			out.flush();
			out.close();
			return readResponse(conn);
		} catch (Exception e) {
			return errorOf(e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 写一段文本参数
	 */
	static void writeTextPart(OutputStream out, String boundary, String name, String value)
			throws IOException {
		StringBuilder sb = new StringBuilder();
		// Each part is laid out as "--boundary", its headers, an empty line, then the value
		// followed by CRLF; a null value is sent as an empty field.
		sb.append("--").append(boundary).append("\r\n");
		sb.append("Content-Disposition: form-data; name=\"").append(name).append("\"\r\n");
		sb.append("Content-Type: text/plain; charset=").append(CHARSET).append("\r\n\r\n");
		sb.append(value == null ? "" : value).append("\r\n");
		out.write(sb.toString().getBytes(CHARSET));
	}

	/**
	 * 写一段文件
	 */
	static void writeFilePart(OutputStream out, String boundary, String name, String fileName,
			File file) throws IOException {
		StringBuilder sb = new StringBuilder();
		sb.append("--").append(boundary).append("\r\n");
		sb.append("Content-Disposition: form-data; name=\"").append(name)
				.append("\"; filename=\"").append(fileName).append("\"\r\n");
		sb.append("Content-Type: application/octet-stream\r\n\r\n");
		out.write(sb.toString().getBytes(CHARSET));
		// The file is copied in 4 KB blocks, so its size does not bound memory. The CRLF written
		// after it separates it from the next delimiter.
		InputStream in = new FileInputStream(file);
		try {
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			in.close();
		}
		out.write("\r\n".getBytes(CHARSET));
	}

	/**
	 * 打开连接
	 */
	static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(CONNECT_TIMEOUT);
		conn.setReadTimeout(READ_TIMEOUT);
		// Caches are disabled so that every call reaches the server.
		conn.setUseCaches(false);
		conn.setRequestProperty("Accept-Charset", CHARSET);
		return conn;
	}

	/**
	 * 读取响应；404 返回 FILE_NOT_FOUND，其他 4xx/5xx 返回 SERVER_NOT_FOUND
	 */
	static String readResponse(HttpURLConnection conn) throws IOException {
		int code = conn.getResponseCode();
		// 410 Gone is treated the same as 404. Other codes of 400 and above return
		// SERVER_NOT_FOUND without reading the error body.
		if (code == HttpURLConnection.HTTP_NOT_FOUND || code == HttpURLConnection.HTTP_GONE) {
			return FILE_NOT_FOUND;
		}
		if (code >= 400) {
			return SERVER_NOT_FOUND;
		}
		// Codes below 400 are read in full into memory and decoded as UTF-8, whatever charset the
		// server declares.
		InputStream in = conn.getInputStream();
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			return new String(bos.toByteArray(), CHARSET);
		} finally {
			in.close();
		}
	}

	/**
	 * 异常转为错误标识；其他异常返回 null（HttpWrapper 当作空数据）
	 */
	static String errorOf(Exception e) {
		e.printStackTrace();
		// SocketTimeoutException is tested first. Any unmatched exception, such as
		// MalformedURLException from a bad url, returns null.
		if (e instanceof SocketTimeoutException) {
			return TIME_OUT;
		}
		if (e instanceof FileNotFoundException) {
			return FILE_NOT_FOUND;
		}
		if (e instanceof UnknownHostException || e instanceof ConnectException
				|| e instanceof NoRouteToHostException) {
			return SERVER_NOT_FOUND;
		}
		return null;
	}

	/**
	 * 拼接参数 a=1&b=2（UTF-8 编码），null 值按空串
	 */
	static String buildQuery(Map<String, String> params) {
		StringBuilder sb = new StringBuilder();
		if (params != null) {
			try {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					// Entries with a null key are skipped, while a null value still emits its key.
					// For example, {a:"1 2", b:null} gives "a=1+2&b=", because URLEncoder writes
					// spaces as '+'.
					if (entry.getKey() == null) {
						continue;
					}
					if (sb.length() > 0) {
						sb.append('&');
					}
					sb.append(URLEncoder.encode(entry.getKey(), CHARSET)).append('=');
					if (entry.getValue() != null) {
						sb.append(URLEncoder.encode(entry.getValue(), CHARSET));
					}
				}
			} catch (UnsupportedEncodingException e) {
				// Every Java platform must support UTF-8, so this rethrow is not expected to run.
				throw new IllegalStateException(e);
			}
		}
		return sb.toString();
	}
}
