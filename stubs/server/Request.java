// Stand-in backend for tests and the start command (not the app's real server): one HTTP request,
// its params (query string, x-www-form-urlencoded body, multipart fields) and uploaded files.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

public class Request {
	public final String method;
	/** path without the leading '/', as the client sent it */
	public final String path;
	public final Map<String, String> params = new LinkedHashMap<>();
	/** multipart uploads: file name -> bytes */
	public final Map<String, byte[]> files = new LinkedHashMap<>();

	public Request(String method, String path) {
		this.method = method;
		this.path = path;
	}

	/** the param of that name; exact spelling first, then any case (sessionKey/SessionKey, roundId/roundID); "" if absent */
	public String param(String name) {
		String v = params.get(name);
		if (v == null) {
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (e.getKey().trim().equalsIgnoreCase(name)) {
					v = e.getValue();
					break;
				}
			}
		}
		return v == null ? "" : v;
	}

	public boolean has(String name) {
		return param(name).length() > 0;
	}

	public int intParam(String name, int def) {
		try {
			return Integer.parseInt(param(name).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public double doubleParam(String name, double def) {
		try {
			return Double.parseDouble(param(name).trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	public String sessionKey() {
		return param("sessionKey");
	}

	/** the logged-in account of the request's session, or null (also for the guest key "tempuser") */
	public State.Account account() {
		return State.get().accountBySession(sessionKey());
	}

	/** page number (currentPage, 1-based; 0 is read as 1) */
	public int page() {
		int p = intParam("currentPage", 1);
		return p < 1 ? 1 : p;
	}

	/** the slice of the list for currentPage/pageSize (1-based pages) */
	public com.google.gson.JsonArray page(com.google.gson.JsonArray all, int defSize) {
		int size = pageSize(defSize);
		int from = (page() - 1) * size;
		com.google.gson.JsonArray out = new com.google.gson.JsonArray();
		for (int i = from; i < Math.min(all.size(), from + size); i++) {
			out.add(all.get(i));
		}
		return out;
	}

	/** the guest key "tempuser" (Config.TOURIST_SESSTIONKEY) */
	public boolean guest() {
		return State.GUEST.equals(sessionKey());
	}

	public int pageSize(int def) {
		int s = intParam("pageSize", def);
		return s < 1 ? def : s;
	}
}
