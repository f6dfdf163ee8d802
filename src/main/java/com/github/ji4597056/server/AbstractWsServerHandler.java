/*
 * Bridges each client websocket session to an upstream websocket through its own Reactor Netty
 * connection, kept in the session attributes under "connection". Upstream text frames are relayed
 * to the client, client text messages are sent upstream, and either side ending closes the other.
 */
package com.github.ji4597056.server;

import com.github.ji4597056.MessageFilter;

import io.netty.handler.codec.http.websocketx.*;
import reactor.core.publisher.Mono;
import reactor.netty.Connection;
import reactor.netty.http.client.HttpClient;

import org.springframework.web.socket.*;
import org.springframework.web.socket.handler.TextWebSocketHandler;

/**
 * Forwards each websocket session to the server at getForwardUrl
 */
public abstract class AbstractWsServerHandler extends TextWebSocketHandler implements MessageFilter {

	public abstract String getForwardUrl(WebSocketSession session);

	@Override
	public void afterConnectionEstablished(WebSocketSession session) {
		// block waits on the calling thread for the upstream handshake; the aggregator merges
		// fragmented frames of up to 65536 bytes so each relayed message is whole.
		Connection connection = HttpClient.create().websocket().uri(getForwardUrl(session)).connect().block().addHandlerLast(new WebSocketFrameAggregator(65536));
		session.getAttributes().put("connection", connection);
		// concatMap sends frames to the client one at a time and in order.
		connection.inbound().receiveObject()
				.ofType(TextWebSocketFrame.class)
				.concatMap(frame -> Mono.fromCallable(() -> {
					session.sendMessage((WebSocketMessage<?>) toMessage(frame));
					return frame;
				}))
				.onErrorComplete()
				.then(Mono.fromCallable(() -> {
					session.close();
					return true;
				}))
				.subscribe();
	}

	/**
	 * Sends are subscribed without being awaited, so several can be in flight at once.
	 */
	@Override
	protected void handleTextMessage(WebSocketSession session, TextMessage message) {
		((Connection) session.getAttributes().get("connection")).outbound().sendObject(fromMessage(message)).then().subscribe();
	}

	@Override
	public void afterConnectionClosed(WebSocketSession session, CloseStatus status) {
		Connection connection = (Connection) session.getAttributes().get("connection");
		// The attribute is absent if connecting failed before it was stored.
		if (connection != null) {
			connection.dispose();
		}
	}

	@Override
	public Object fromMessage(AbstractWebSocketMessage<?> webSocketMessage) {
		return new TextWebSocketFrame((String) webSocketMessage.getPayload());
	}

	@Override
	public Object toMessage(WebSocketFrame webSocketFrame) {
		return new TextMessage(((TextWebSocketFrame) webSocketFrame).text());
	}

}
