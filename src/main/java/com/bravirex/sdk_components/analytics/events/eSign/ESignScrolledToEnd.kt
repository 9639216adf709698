package com.bravirex.sdk_components.analytics.events.eSign

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

/**
 * The user scrolled to the end of the document to sign.
 */
class ESignScrolledToEnd : SimpleUploadState("scrolledToEnd")
