package com.bravirex.sdk_components.socket

/**
 * The socket.io client socket, under the SDK's own name: one namespace of a [ManagerWrapper]
 * connection. SocketWrapper calls on, emit, open, close, off and connected on it.
 */
typealias Socket = io.socket.client.Socket
