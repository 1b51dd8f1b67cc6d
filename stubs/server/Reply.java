// Stand-in backend for tests and the start command (not the app's real server): a reply, mostly the
// envelope {"result":int,"message":"...","data":<JSON>} of endpoints.md §1.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

public class Reply {
	public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	public final int status;
	public final String contentType;
	public final byte[] body;

	public Reply(int status, String contentType, byte[] body) {
		this.status = status;
		this.contentType = contentType;
		this.body = body;
	}

	/** the envelope as JSON text; data: a JsonElement, any object (Gson tree) or null ("") */
	public static String envelope(int result, String message, Object data) {
		JsonObject o = new JsonObject();
		o.addProperty("result", result);
		o.addProperty("message", message == null ? "" : message);
		o.add("data", toJson(data));
		return withRoot(GSON.toJson(o));
	}

	/** data.json writes this server's URLs as "{root}img/car1.png"; replaced by the running server's root */
	public static String withRoot(String text) {
		return text.replace("{root}", StandInServer.url(""));
	}

	public static JsonElement toJson(Object data) {
		if (data == null) {
			return new JsonPrimitive("");
		}
		if (data instanceof JsonElement) {
			return (JsonElement) data;
		}
		return GSON.toJsonTree(data);
	}

	public static Reply of(int result, String message, Object data) {
		return json(envelope(result, message, data));
	}

	public static Reply ok(Object data) {
		return of(0, "成功", data);
	}

	public static Reply ok(String message, Object data) {
		return of(0, message, data);
	}

	/** a refusal: result 3 (any value other than 0/1/2/99 is toasted by the app) with its message */
	public static Reply fail(String message) {
		return of(3, message, null);
	}

	/** result 1: session invalid */
	public static Reply invalidSession() {
		return of(1, "登录已失效，请重新登录", null);
	}

	/** result 99: empty list, message is the list's empty text */
	public static Reply empty(String message) {
		return of(99, message, new com.google.gson.JsonArray());
	}

	public static Reply json(String text) {
		return text("application/json; charset=utf-8", text);
	}

	public static Reply html(String text) {
		return text("text/html; charset=utf-8", text);
	}

	public static Reply text(String contentType, String text) {
		return new Reply(200, contentType, text.getBytes(StandardCharsets.UTF_8));
	}

	public static Reply notFound(String what) {
		return new Reply(404, "text/plain; charset=utf-8", ("not found: " + what).getBytes(StandardCharsets.UTF_8));
	}
}
