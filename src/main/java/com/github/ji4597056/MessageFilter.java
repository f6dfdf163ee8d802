package com.github.ji4597056;

import io.netty.handler.codec.http.websocketx.WebSocketFrame;

import org.springframework.web.socket.AbstractWebSocketMessage;

/**
 * The interface of setting for filter which defines
 * Spring's WebSocketMessage and Netty's WebSocketFrame
 * switching each other
 * fromMessage : translate WebSocketMessage to WebSocketFrame
 * toMessage   : translate WebSocketFrame to WebSocketMessage
 */
public interface MessageFilter {

	/**
	 * Return type is Object, so callers must check or cast the result before treating it as a
	 * frame or message.
	 */
	Object fromMessage(AbstractWebSocketMessage<?> webSocketMessage);
	
	Object toMessage(WebSocketFrame webSocketFrame);

}
