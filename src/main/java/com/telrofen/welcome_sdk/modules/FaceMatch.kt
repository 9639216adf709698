package com.telrofen.welcome_sdk.modules

// Encoded data and keys; filled in once when the file class is loaded.
private var encodedData: ByteArray? = null
private var decodeKeyA = 0
private var decodeKeyB = 0
private var decodeKeyC = 0

/**
 * Top-level initializer that runs loadDecodeData once when the file class loads, so the keys and
 * encodedData are set before anything reads them.
 */
private val decodeDataLoaded = loadDecodeData()

internal fun loadDecodeData() {
    decodeKeyA = 1172726568
    decodeKeyB = 1945699415
    decodeKeyC = -1435482059
    encodedData = byteArrayOf(
        -96, 101, 119, 89, -83, -128, -123, -100, -128, 101, -90, 96, -116, -127, 126, -121,
        122, -113, -99, 102, -85, 96, -116, -127, 126, -121, 122, -113
    )
}
