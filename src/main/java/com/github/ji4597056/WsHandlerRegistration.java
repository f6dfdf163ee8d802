/*
 * Declares a registry contract that takes handlers and handshake interceptors, several per call
 * through varargs, and returns the handler or interceptor for a given path string.
 */
package com.github.ji4597056;

import com.github.ji4597056.server.AbstractWsServerHandler;

import org.springframework.web.socket.server.HandshakeInterceptor;

/**
 * just like {@link org.springframework.web.socket.config.annotation.WebSocketHandlerRegistry} manages
 * websocket handlers and its interceptors
 */
public interface WsHandlerRegistration {
	
	AbstractWsServerHandler getHandler(String path);
	
	void addHandler(AbstractWsServerHandler... handlers);

	HandshakeInterceptor getInterceptor(String path);

	void addInterceptor(HandshakeInterceptor... interceptors);

}
