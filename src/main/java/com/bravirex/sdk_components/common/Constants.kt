package com.bravirex.sdk_components.common

/**
 * Values fixed for the whole SDK; VERSION_NAME is set once when the SDK starts up.
 */
object Constants {
    /**
     * Empty until set at start-up; events tracked before then report an empty SDK version.
     */
    var VERSION_NAME: String = ""
}
