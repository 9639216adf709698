package com.bravirex.sdk_components.common.managers.request_manager

import com.bravirex.metamap_sdk.metadata.Environment
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import java.net.URI

/**
 * Where the verification backend is for the session's [Environment] (read from the held config on
 * every call, so the config held before prefetching counts too):
 * - production `https://api.socket.example/`, staging `https://api.stage.socket.example/`, a devel
 *   environment `https://api-<name>.devel.socket.example/`, the hosts the socket uses;
 * - the local environment, a server on this machine or network: the `MetaMapServer` metadata value
 *   is that server's address (`http://<host>:<port>`), or it is [LOCAL_ENVIRONMENT_NAME] and the
 *   address is the system property [LOCAL_SERVER_PROPERTY].
 *
 * REST calls go to paths under [baseUrl]; the keyed ones are listed in [paths].
 */
class UrlManager internal constructor(
    private val prefetchDataHolder: PrefetchDataHolder
) {

    /**
     * The base URL of the REST API, ending in "/", for the current environment.
     */
    val baseUrl: String
        get() = baseUrlOf(prefetchDataHolder.config.environment)

    /**
     * The full URL for a key of [paths] (e.g. "file"); any other string is a path resolved against
     * [baseUrl], and an absolute URL stays as it is.
     */
    val String.url: String
        get() = URI(baseUrl).resolve(paths[this] ?: this).toString()

    companion object {
        /**
         * The `MetaMapServer` value that selects the server named by [LOCAL_SERVER_PROPERTY].
         */
        const val LOCAL_ENVIRONMENT_NAME = "local"

        /**
         * System property with the address (`http://<host>:<port>`) of the local server.
         */
        const val LOCAL_SERVER_PROPERTY = "metamap.server.url"

        /**
         * Keyed endpoints, relative to [baseUrl]: "file" takes every media upload (multipart).
         */
        private val paths = mapOf(
            "file" to "files"
        )

        private const val SCHEME_HTTP = "http"
        private const val SCHEME_HTTPS = "https"

        internal fun baseUrlOf(environment: Environment): String =
            localServerUrl(environment)?.withTrailingSlash() ?: when (environment) {
                is Environment.Staging -> "https://api.stage.socket.example/"
                is Environment.Devel -> "https://api-${environment.name}.devel.socket.example/"
                else -> "https://api.socket.example/"
            }

        /**
         * The socket address of the local server, or null when [environment] is not the local one.
         */
        internal fun localSocketUrl(environment: Environment?): String? {
            val server = localServerUrl(environment) ?: return null
            val uri = URI(server)
            // https maps to wss and http to ws.
            val scheme = if (uri.scheme == SCHEME_HTTPS) "wss" else "ws"
            return URI(scheme, null, uri.host, uri.port, null, null, null).toString()
        }

        /**
         * The address of the local server when [environment] is the local one, else null.
         */
        private fun localServerUrl(environment: Environment?): String? {
            // Only a Devel environment's develName can name a local server.
            val name = (environment as? Environment.Devel)?.develName ?: return null
            val address = if (name == LOCAL_ENVIRONMENT_NAME) {
                // The local name without the property throws, so the first URL built fails.
                System.getProperty(LOCAL_SERVER_PROPERTY)
                    ?: throw IllegalStateException("The local environment needs the $LOCAL_SERVER_PROPERTY property")
            } else {
                name
            }
            // A develName that is not a URI, or has another scheme, is an environment name rather
            // than an address. The resulting null sends baseUrlOf to the devel host.
            val scheme = runCatching { URI(address).scheme }.getOrNull()
            return address.takeIf { scheme == SCHEME_HTTP || scheme == SCHEME_HTTPS }
        }

        private fun String.withTrailingSlash() = if (endsWith("/")) this else "$this/"
    }
}
