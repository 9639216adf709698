/*
 * Syncs one stored face match with the remote service and saves what comes back. The sync step
 * calls processFace with the entity's match type, wraps the response, and turns a bad-request
 * error into a wrapped result rather than a failure. The save step passes that wrapped result to
 * the module repository under the entity's faceMatchId. Both steps are deferred, so no work starts
 * until subscription.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace
import io.reactivex.Completable
import io.reactivex.Single

class FaceMatchSynchronizer(
	private val welcomeRepo: IncodeWelcomeRepository,
	private val entityRepo: FaceMatchModuleRepository,
	private val entity: FaceMatchEntity,
) : EntitySynchronizer<Any> {

	override fun saveFunction(data: Any): Completable {
		// The cast throws if data is of another type.
		return saveCompletable(data as WrappedResponseProcessFace)
	}

	/**
	 * Deferring runs syncSingle again on each subscription rather than once when this object is
	 * built.
	 */
	override fun syncFunction(): Single<out WrappedResponseProcessFace> = Single.defer{
		syncSingle()
	}

	override fun isSynced(): Boolean = synced

	/**
	 * This is read once, when the object is built, so isSynced reports the entity's state at that
	 * moment and not any later change.
	 */
	private val synced = entity.isSynced()

	private fun syncSingle() : Single<WrappedResponseProcessFace> {
		return welcomeRepo
			.processFace(entity.matchType, false)
			.map { WrappedResponseProcessFace(it, null) }
			// A bad request is kept as a result carrying the error; any other error fails the sync
			.onErrorResumeNext { throwable: Throwable ->
				if (throwable.isBadRequestError())
					// On this path the response slot is null and the throwable takes its place.
					Single.just(WrappedResponseProcessFace(null, throwable))
				else
					Single.error<WrappedResponseProcessFace>(throwable)
			}
	}

	private fun saveCompletable(response: WrappedResponseProcessFace): Completable =
		Completable.defer {
			entityRepo.saveFaceMatchResults(response, entity.faceMatchId)
		}
}
