/*
 * Thin pass-through over a Socket: every method forwards straight to the wrapped socket, with
 * connect and disconnect mapping to open and close.
 */
package com.bravirex.sdk_components.socket

class SocketWrapper(
    val socket: Socket
) {

    fun on(event: String, fn: Emitter.Listener) {
        socket.on(event, fn)
    }

    fun emit(event: String, vararg args: Any) {
        socket.emit(event, *args)
    }

    fun connect() {
        socket.open()
    }

    fun disconnect() {
        socket.close()
    }

    fun off() {
        socket.off()
    }

    fun connected() = socket.connected()
}
