/*
 * Uploads a back-side ID scan through the repository and blocks the calling thread until the first
 * response arrives.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest

internal object SendBackIdScan : (IncodeWelcomeRepository, UploadIdScanRequest) -> ResponseIdScan {
    /**
     * An error from the stream is thrown here instead of being returned.
     */
    override fun invoke(
        repository: IncodeWelcomeRepository,
        request: UploadIdScanRequest
    ): ResponseIdScan = repository.sendBackIdScan(request).blockingFirst()
}
