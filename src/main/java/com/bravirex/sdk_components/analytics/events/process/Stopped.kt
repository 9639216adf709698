package com.bravirex.sdk_components.analytics.events.process

import com.bravirex.sdk_components.analytics.events.uploadState.SimpleUploadState

/**
 * The verification process stopped.
 */
class Stopped : SimpleUploadState("stopped")
