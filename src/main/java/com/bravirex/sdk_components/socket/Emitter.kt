package com.bravirex.sdk_components.socket

/**
 * The socket.io event emitter, under the SDK's own name. Only its listener type is used: a
 * [Listener] is a socket.io listener, so it can be registered on a [Socket] as it is.
 */
object Emitter {

    /**
     * Receives the arguments of one event; a Kotlin lambda converts to it, e.g.
     * `socket.on("connect") { args -> ... }`.
     */
    fun interface Listener : io.socket.emitter.Emitter.Listener {
        /**
         * Nullable vararg elements, matching the arguments socket.io passes, any of which may be
         * null.
         */
        override fun call(vararg args: Any?)
    }
}
