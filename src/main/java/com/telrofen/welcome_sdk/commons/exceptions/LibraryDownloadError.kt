package com.telrofen.welcome_sdk.commons.exceptions

// EXTERNAL LIBRARIES ARE NOW SHIPPED WITH THE SDK
@Deprecated("Libraries are now bundled with the SDK, and always available. This class should not be used anymore")
enum class LibraryDownloadError {
    INSUFFICIENT_SPACE, NETWORK_ERROR, ERROR_LOADING_LIBRARIES
}
