package com.telrofen.welcome_sdk.commons.exceptions

/**
 * A file that a stored step needs (an image, a recording) is no longer on the device, so the step
 * cannot be sent; retrying does not help.
 */
class MissingFileException(cause: Throwable? = null) : Exception("Missing file", cause)
