/*
 * Fetches a process id from the welcome repository and saves the result for one stored entity,
 * through the EntitySynchronizer contract. The fetch is deferred and keeps only the first element
 * of the first emission. Bad-request and server-classified failures become an ERROR result rather
 * than a failed Single.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource

class ProcessIdSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: ProcessIdModuleRepository,
    private val entity: ProcessIdEntity
) : EntitySynchronizer<Any> {

    /**
     * Read once at construction, so later changes to the entity's sync state are not seen by
     * isSynced.
     */
    private val synced = entity.isSynced()

    /**
     * The cast throws ClassCastException if any other result type is passed.
     */
    override fun saveFunction(result: Any): Completable =
        saveProcessId(result as IdProcessResult)

    override fun sync(): Completable = super.sync()

    override fun isSynced(): Boolean = synced

    override fun syncFunction(): Single<out IdProcessResult> {
        // Deferring means each subscription starts a new repository call, not one made when
        // syncFunction is invoked.
        return Single.defer {
            fetchProcessId()
        }
    }

    private fun fetchProcessId(): Single<IdProcessResult> {
        return welcomeRepo.processId(false)
            .map { it.first }
            .firstOrError()
            .onErrorResumeNext {
                handleSyncError(it)
            }
    }

    private fun handleSyncError(it: Throwable): SingleSource<out IdProcessResult> {
        // Bad request errors and errors matched by ErrorUtils yield an ERROR result; others are passed on
        return if (it.isBadRequestError() || ErrorUtils.isServerError(ErrorUtils.getErrorCode(it))) {
            Single.just(IdProcessResult(ResultCode.ERROR, null))
        } else {
            Single.error(it)
        }
    }

    private fun saveProcessId(result: IdProcessResult): Completable {
        return Completable.defer {
            entityRepo.saveProcessIdResult(result, entity.getEntityId())
        }
    }

}
