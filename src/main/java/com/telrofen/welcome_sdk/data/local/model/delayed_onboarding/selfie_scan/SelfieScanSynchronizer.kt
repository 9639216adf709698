/*
 * Uploads one stored selfie scan to the server and records the outcome locally. syncFunction gives
 * a deferred Single that checks the image file, base64-encodes it, calls addFace and keeps the
 * first response. saveFunction hands that response, passed in as Any, to the module repository
 * under the entity's id. Missing files, bad requests and server-error codes become a
 * ResponseAddFace holding the error, so only other errors fail the Single.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.io.File

class SelfieScanSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: SelfieScanModuleRepository,
    private val entity: SelfieScanEntity
) : EntitySynchronizer<Any> {
    // Sync state is taken once, when the synchronizer is created
    private val synced: Boolean = entity.isProcessed

    /**
     * Reports the isProcessed value read at construction, so later changes to the entity are not
     * seen.
     */
    override fun isSynced(): Boolean {
        return synced
    }

    override fun syncFunction(): Single<ResponseAddFace> {
        // Deferring runs the file check and encoding on each subscription rather than when
        // syncFunction is called.
        return Single.defer {
            createSync()
        }
    }

    override fun saveFunction(responseAddFace: Any): Completable {
        // Anything other than a ResponseAddFace makes this cast throw ClassCastException.
        return saveFace(responseAddFace as ResponseAddFace)
    }

    private fun createSync(): Single<ResponseAddFace> {
        val path = entity.filePath
        // A null or empty path, or a file deleted since capture, yields a stored
        // MissingFileException result without any network call.
        if (path.isNullOrEmpty() || !File(path).exists()) {
            return Single.just(ResponseAddFace(MissingFileException()))
        }

        return Single
            .fromCallable {
                // Decoding or encoding failures here are wrapped by onFileError in
                // MissingFileException, which handleError then keeps as a result.
                encodeFile(entity)
            }
            .onErrorResumeNext(this@SelfieScanSynchronizer::onFileError)
            .flatMap { encoded ->
                val args = arrayOf<Any?>(entity)
                // If the stream completes without emitting, firstOrError fails with
                // NoSuchElementException, which handleError re-emits as an error.
                welcomeRepo
                    .addFace(
                        encoded,
                        entity.metrics,
                        SelfieScanEntity.BuildConfig(
                            args,
                            1820509085,
                            -1820509084,
                            System.identityHashCode(entity)
                        ) as CaptureType
                    )
                    .firstOrError()
            }
            .onErrorResumeNext(this@SelfieScanSynchronizer::handleError)
    }

    private fun encodeFile(entity: SelfieScanEntity): String = BitmapUtils
        .getBase64FromBitmap(BitmapUtils.getBitmapFromFile(File(entity.filePath)))

    private fun saveFace(face: ResponseAddFace): Completable {
        // The repository call runs only when the Completable is subscribed.
        return Completable.defer {
            entityRepo.saveSelfieScanResult(face, entity.id)
        }
    }

    private fun onFileError(e: Throwable): SingleSource<String> {
        return Single.error(MissingFileException(e))
    }

    // Errors that can't be fixed by retrying are stored as the result instead of failing the sync
    private fun handleError(e: Throwable): SingleSource<out ResponseAddFace> {
        // A bad request, a code ErrorUtils treats as a server error, or a missing file is wrapped
        // as a result; any other error is re-emitted.
        return if (e.isBadRequestError() || ErrorUtils.isServerError(ErrorUtils.getErrorCode(e)) || e is MissingFileException) {
            Single.just(ResponseAddFace(e))
        } else {
            Single.error(e)
        }
    }
}
