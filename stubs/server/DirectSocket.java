// Stand-in backend for tests and the start command (not the app's real server): the websocket at
// DIRECT_SOCKET_URL for direct (直拍) and partner (伙伴拍) auctions (Java-WebSocket 1.3.x, Draft_76),
// endpoints.md §4 (c). Frames C->S are "<json>|<crc16>" with json {"command":"Login"|"Heart"|"Quit",
// "data":{"sessionKey","carId"}} and the CRC16 of the json's bytes as a signed short (common CRC-16 variants
// are accepted: MODBUS, ARC, CCITT-FALSE, XMODEM). Replies: 98 CRC check failed, 1 not logged in, 2 room
// closed (ended or no such car), 4 quote update {currentPrice,highestUserId,state} (also pushed on each quote).
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_76;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DirectSocket extends WebSocketServer {

	/** connection -> carId it is logged in on ("" until Login) */
	final Map<WebSocket, String> conns = new ConcurrentHashMap<>();

	DirectSocket(int port) {
		super(new InetSocketAddress(StandInServer.HOST, port), Collections.<Draft>singletonList(new Draft_76()));
	}

	@Override
	public void onOpen(WebSocket conn, ClientHandshake handshake) {
		conns.put(conn, "");
	}

	/** (abstract in Java-WebSocket 1.3.4, absent in 1.3.0) */
	public void onStart() {
	}

	@Override
	public void onClose(WebSocket conn, int code, String reason, boolean remote) {
		conns.remove(conn);
	}

	@Override
	public void onError(WebSocket conn, Exception ex) {
		if (conn != null) {
			conns.remove(conn);
		}
	}

	@Override
	public void onMessage(WebSocket conn, String message) {
		int bar = message.lastIndexOf('|');
		String json = bar < 0 ? message : message.substring(0, bar);
		if (bar < 0 || !crcOk(json.getBytes(StandardCharsets.UTF_8), message.substring(bar + 1).trim())) {
			send(conn, 98, "crs校验失败", null);
			return;
		}
		JsonObject o;
		try {
			o = JsonParser.parseString(json).getAsJsonObject();
		} catch (RuntimeException e) {
			send(conn, 98, "crs校验失败", null);
			return;
		}
		String command = o.has("command") ? o.get("command").getAsString() : "";
		JsonObject data = o.has("data") && o.get("data").isJsonObject() ? o.getAsJsonObject("data") : new JsonObject();
		String sessionKey = data.has("sessionKey") ? data.get("sessionKey").getAsString() : "";
		String carId = data.has("carId") ? data.get("carId").getAsString() : "";
		State state = State.get();
		synchronized (state) {
			if ("Quit".equals(command)) {
				conns.put(conn, "");
				return;
			}
			if (!"Login".equals(command) && !"Heart".equals(command)) {
				return;
			}
			if (state.accountBySession(sessionKey) == null) {
				send(conn, 1, "您已离线，请重新登录", null);
				return;
			}
			State.DirectCar d = state.directCar(PushSocket.toInt(carId));
			if (d == null || d.state != 1) {
				send(conn, 2, "报价已结束", d == null ? null : state.directBidding(d));
				return;
			}
			if ("Login".equals(command)) {
				conns.put(conn, carId);
				send(conn, 4, "当前报价", state.directBidding(d));
			}
		}
	}

	private void send(WebSocket conn, int result, String message, JsonObject data) {
		if (conn.isOpen()) {
			conn.send(Reply.envelope(result, message, data));
		}
	}

	void toCar(String carId, String frame) {
		for (Map.Entry<WebSocket, String> e : conns.entrySet()) {
			if (e.getValue().equals(carId) && e.getKey().isOpen()) {
				e.getKey().send(frame);
			}
		}
	}

	public static boolean crcOk(byte[] bytes, String crc) {
		short got;
		try {
			got = (short) Integer.parseInt(crc);
		} catch (NumberFormatException e) {
			return false;
		}
		return got == (short) crcReflected(bytes, 0xFFFF) || got == (short) crcReflected(bytes, 0)
				|| got == (short) crcCcitt(bytes, 0xFFFF) || got == (short) crcCcitt(bytes, 0);
	}

	/** CRC-16 with the reflected polynomial 0xA001 (init 0xFFFF: MODBUS, init 0: ARC) */
	public static int crcReflected(byte[] bytes, int init) {
		int crc = init;
		for (byte b : bytes) {
			crc ^= b & 0xFF;
			for (int i = 0; i < 8; i++) {
				crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
			}
		}
		return crc & 0xFFFF;
	}

	/** CRC-16 with the polynomial 0x1021 (init 0xFFFF: CCITT-FALSE, init 0: XMODEM) */
	public static int crcCcitt(byte[] bytes, int init) {
		int crc = init;
		for (byte b : bytes) {
			crc ^= (b & 0xFF) << 8;
			for (int i = 0; i < 8; i++) {
				crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
			}
		}
		return crc & 0xFFFF;
	}
}
