/*
 * Builds one websocket endpoint for each entry of the ws.forward.routes map, each with its own
 * handler that relays every session on that path to the entry's URL.
 */
package com.github.ji4597056;

import java.util.Map;

import com.github.ji4597056.server.AbstractWsServerHandler;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.config.annotation.*;

/**
 * Registers a forwarding handler for each path of ws.forward.routes
 */
@Configuration
@EnableWebSocket
public class WsForwardConfiguration implements WebSocketConfigurer {

	/**
	 * The property is read as a SpEL map literal: keys are local endpoint paths and values are
	 * upstream websocket URLs.
	 */
	@Value("#{${ws.forward.routes}}")
	private Map<String, String> routes;

	@Override
	public void registerWebSocketHandlers(WebSocketHandlerRegistry registry) {
		routes.forEach((path, url) -> registry.addHandler(new AbstractWsServerHandler() {

			// The URL ignores the session, so every client on this path reaches the same upstream.
			@Override
			public String getForwardUrl(WebSocketSession session) {
				return url;
			}
		}, path));
	}

}
