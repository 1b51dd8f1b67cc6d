// Stand-in backend for tests and the start command (not the app's real server): reads a multipart/form-data
// body (uploads) into the request: text fields into params, file parts into files (by file name).
package server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

class Multipart {

	static void parse(byte[] body, String contentType, Request req) {
		int b = contentType.indexOf("boundary=");
		if (b < 0) {
			return;
		}
		String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			int next = indexOf(body, delim, start);
			if (next < 0) {
				break;
			}
			part(Arrays.copyOfRange(body, start, next), req);
			pos = next;
		}
	}

	private static void part(byte[] p, Request req) {
		int head = indexOf(p, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
		if (head < 0) {
			return;
		}
		String headers = new String(p, 0, head, StandardCharsets.UTF_8);
		int end = p.length;
		if (end >= 2 && p[end - 2] == '\r' && p[end - 1] == '\n') {
			end -= 2;
		}
		byte[] content = Arrays.copyOfRange(p, head + 4, Math.max(head + 4, end));
		String name = attr(headers, "name");
		String fileName = attr(headers, "filename");
		if (fileName != null) {
			req.files.put(fileName.isEmpty() ? String.valueOf(name) : fileName, content);
		} else if (name != null) {
			req.params.put(name, new String(content, StandardCharsets.UTF_8));
		}
	}

	private static String attr(String headers, String key) {
		for (String piece : headers.split("[;\r\n]")) {
			String t = piece.trim();
			if (t.startsWith(key + "=")) {
				return t.substring(key.length() + 1).replace("\"", "");
			}
		}
		return null;
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer:
		for (int i = from; i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) {
				if (a[i + j] != b[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
