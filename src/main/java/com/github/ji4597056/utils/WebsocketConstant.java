/*
 * Holds the plain and TLS WebSocket URI scheme names; the throwing private constructor stops even
 * reflective instantiation.
 */
package com.github.ji4597056.utils;

public class WebsocketConstant {

	public static final String WS_SCHEME = "ws";
	public static final String WSS_SCHEME = "wss";

	private WebsocketConstant() {
		throw new AssertionError("No WebsocketConstant instances for you!");
	}

}
