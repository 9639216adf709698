package com.bravirex.sdk_components.common.repo

/**
 * Whether the consent for the document checks was already sent in this session, so it is asked
 * only once.
 */
internal class DocumentConsentRuntimeRepo {
    /**
     * Starts false on every new instance, so a new repo asks again.
     */
    var isConsentUploaded: Boolean = false
}
