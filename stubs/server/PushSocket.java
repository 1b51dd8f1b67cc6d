// Stand-in backend for tests and the start command (not the app's real server): the websocket at SOCKET_URI
// (Java-WebSocket 1.3.x, Draft_76), endpoints.md §4 (a) and (b).
// Global push: "Login&<sessionKey>" -> result 2 (asks for "GloalNotifyAgent&<userId>"), after which the
// user's pushes (result 13 proxy alerts) go to this connection. Live auction room:
// "Login&<sessionKey>|<roundId>|<auctionId>|<userId>" -> 1 not logged in, 2 no such auction, else the
// current price (5) while bidding, or the result (6) once ended; bids (5), start (4), end (7/8) and proxy
// alerts (13) of that auction follow. "LeaveAuctionDetail& r|a|u" leaves the room. Heartbeats are ignored.
package server;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_76;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushSocket extends WebSocketServer {

	/** what a connection is logged in as */
	static class Conn {
		int userId;
		/** set by "GloalNotifyAgent&": receives the user's pushes */
		boolean notify;
		/** the room (detail page), 0 if none */
		int roundId;
		int auctionId;
	}

	final Map<WebSocket, Conn> conns = new ConcurrentHashMap<>();

	PushSocket(int port) {
		super(new InetSocketAddress(StandInServer.HOST, port), Collections.<Draft>singletonList(new Draft_76()));
	}

	@Override
	public void onOpen(WebSocket conn, ClientHandshake handshake) {
		conns.put(conn, new Conn());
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
		Conn c = conns.get(conn);
		if (c == null || message == null) {
			return;
		}
		int amp = message.indexOf('&');
		String command = amp < 0 ? message : message.substring(0, amp);
		String arg = amp < 0 ? "" : message.substring(amp + 1).trim();
		State state = State.get();
		synchronized (state) {
			if ("Login".equals(command)) {
				String[] parts = arg.split("\\|");
				State.Account a = state.accountBySession(parts[0]);
				if (a == null) {
					send(conn, 1, "未登录", null);
					return;
				}
				c.userId = a.userId;
				if (parts.length < 3) {
					send(conn, 2, "请发送GloalNotifyAgent", null);
					return;
				}
				State.Car car = state.car(toInt(parts[2]));
				if (car == null || car.roundId != toInt(parts[1])) {
					send(conn, 2, "拍品不存在", null);
					return;
				}
				c.roundId = car.roundId;
				c.auctionId = car.auctionId;
				if ("2".equals(car.state)) {
					send(conn, 5, "当前价格", state.bidding(car));
				} else if ("3".equals(car.state) || "4".equals(car.state) || "5".equals(car.state)) {
					send(conn, 6, "竞价结果", state.bidding(car));
				}
			} else if ("GloalNotifyAgent".equals(command)) {
				if (c.userId != 0 && c.userId == toInt(arg)) {
					c.notify = true;
				}
			} else if ("LeaveAuctionDetail".equals(command)) {
				String[] parts = arg.split("\\|");
				if (parts.length >= 2 && toInt(parts[1]) == c.auctionId) {
					c.roundId = 0;
					c.auctionId = 0;
				}
			}
		}
	}

	private void send(WebSocket conn, int result, String message, com.google.gson.JsonElement data) {
		if (conn.isOpen()) {
			conn.send(Reply.envelope(result, message, data));
		}
	}

	void toRoom(int roundId, int auctionId, String frame) {
		for (Map.Entry<WebSocket, Conn> e : conns.entrySet()) {
			Conn c = e.getValue();
			if (c.auctionId == auctionId && c.roundId == roundId && e.getKey().isOpen()) {
				e.getKey().send(frame);
			}
		}
	}

	void toUser(int userId, String frame) {
		for (Map.Entry<WebSocket, Conn> e : conns.entrySet()) {
			Conn c = e.getValue();
			if (c.notify && c.userId == userId && e.getKey().isOpen()) {
				e.getKey().send(frame);
			}
		}
	}

	static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return -1;
		}
	}
}
