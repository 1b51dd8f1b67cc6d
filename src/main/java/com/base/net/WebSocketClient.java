/*
 * Abstract base that only passes the server URI and draft to the org.java_websocket client;
 * subclasses supply its event callbacks.
 */
package com.base.net;

import org.java_websocket.drafts.Draft;

import java.net.URI;

/**
 * websocket 客户端基类
 */
public abstract class WebSocketClient extends org.java_websocket.client.WebSocketClient {

	public WebSocketClient(URI serverUri, Draft draft) {
		super(serverUri, draft);
	}
}
