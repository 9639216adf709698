package com.telrofen.welcome_sdk.data

/**
 * Images the backend can return for an onboarding. The constant names are the keys of the
 * response JSON and the values sent in the request, so they keep the server's spelling.
 */
@Suppress("EnumEntryName")
enum class ImageType {
    croppedIDFace;

    /**
     * Returns the exact constant name, which is the spelling the request sends.
     */
    override fun toString(): String = name
}
