package com.bravirex.sdk_components.socket

import io.socket.client.Manager
import java.net.URI

/**
 * One socket.io connection to [uri] (the socket.io Manager); [toSocket] opens a namespace on it.
 * Whether the transport is secure follows the scheme of [uri] (wss/https or ws/http).
 */
class ManagerWrapper(
    uri: URI,
    options: OptionsWrapper
) {

    /**
     * Created once per wrapper; every socket made by toSocket shares this connection and its
     * options.
     */
    private val manager = Manager(uri, options)

    /**
     * The connection options of socket.io (path, secure, query, policyPort, transports,
     * reconnection and the rest), under the SDK's own name.
     */
    class OptionsWrapper : Manager.Options()

    /**
     * The socket of [namespace] (e.g. "/verification-flow") on this connection; it connects when
     * SocketWrapper.connect is called.
     */
    fun toSocket(namespace: String): SocketWrapper = SocketWrapper(manager.socket(namespace))
}
