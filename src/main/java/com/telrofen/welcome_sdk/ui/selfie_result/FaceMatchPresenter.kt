/*
 * Runs one face-match step and reports its outcome on resultBus. startProcessing prepares the
 * view, checks recording, and calls repository.processFace once or twice depending on the selected
 * categories. It turns the response into a FaceMatchResult. Embedded flows then play the result
 * screens before publishing, while other flows just pause. Test mode swaps any successful result
 * for a fixed one, and every subscription lives in disposables until onDestroy clears it.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import timber.log.Timber

internal class FaceMatchPresenter(
        private val view: FaceMatchContract.View,
        private val repository: IncodeWelcomeRepository,
        private val isSpoofAttempt: Boolean,
        private val isSubmitOnlyMode: Boolean,
        private val isTestMode: Boolean,
        private val resultBus: Subject<FaceMatchResult>,
        private val faceMatch: FaceMatch,
        private val viewStateGenerator: FaceMatchViewStateGenerator = FaceMatchViewStateGenerator(repository),
        private val uiScheduler: Scheduler = AndroidSchedulers.mainThread(),
        private val ioScheduler: Scheduler = Schedulers.io()
) : BaseModulePresenter(view), FaceMatchContract.Presenter {

    val disposables = CompositeDisposable()

    /**
     * This is built only the first time a successful result is published in test mode. Every score
     * is -1.0, and the selected categories are kept.
     */
    private val testModeResult by lazy {
        FaceMatchResult(
            resultCode = ResultCode.EMULATOR_DETECTED,
            confidenceLevelFirst = -1.0,
            confidenceLevelSecond = -1.0,
            livenessConfidence = -1.0,
            livenessScore = -1.0,
            idCategoriesMatchedIds = faceMatch.selectedCategories
        ) }
    /**
     * This is true for submit-only or non-embedded flows. For example, an embedded flow that is
     * not submit-only gives false, so setupInitialViewState uses the generated view state instead
     * of the plain progress view.
     */
    private val showExitConfirmation = isSubmitOnlyMode || !faceMatch.isEmbedded

    fun startProcessing() {
        // Steps run strictly in order: initial view state, recording check, then the face call on
        // the io scheduler. Any error skips the later steps, reaches Timber and is published as an
        // ERROR result.
        disposables.add(setupInitialViewState()
                .andThen(VideoRecordingStatus.verifyRecording(listOf(ScreenRecordModule.FACE_MATCH)))
                .andThen(processFace().subscribeOn(ioScheduler))
                .onErrorResumeNext { throwable: Throwable -> Single.error(throwable) }
                .observeOn(uiScheduler)
                .flatMap { result ->
                    if (faceMatch.isEmbedded) {
                        // The result is emitted again after the animation and result screens, so
                        // the subscriber still receives it once everything has finished.
                        view.startAnimation()
                                .andThen(proceedWithResults(result))
                                .andThen(Single.just(result))
                    } else {
                        // A fixed one-second pause before publishing, with no result screens.
                        Completable.timer(1L, TimeUnit.SECONDS)
                                .andThen(Single.just(result))
                    }
                }
                .subscribe(::publishResultOrDefaultToTestModeIfEnabled) { throwable ->
                    Timber.Forest.e(throwable)
                    // The throwable is wrapped in the published result rather than being dropped.
                    publishResult(resultBus, FaceMatchResult(ResultCode.ERROR, throwable))
                })
    }

    private fun setupInitialViewState(): Completable {
        return if (showExitConfirmation) {
            Completable.fromAction {
                        // The flag is true only when not embedded. A submit-only embedded flow
                        // passes false here.
                        view.showProgressWithoutAnimation(!faceMatch.isEmbedded)
                    }
                    .subscribeOn(uiScheduler)
        } else {
            // The generated state is applied on the UI scheduler, then discarded so only
            // completion continues the chain.
            viewStateGenerator.generate(faceMatch)
                    .observeOn(uiScheduler)
                    .doOnSuccess(view::setInitialViewState)
                    .ignoreElement()
        }
    }

    private fun processFace(): Single<FaceMatchResult> {
        return when {
            // Both calls must succeed for zip to emit. The first call's response is converted, and
            // the confidence comes from the second call.
            faceMatch.selectedCategories.size > 1 -> {
                repository.processFace(faceMatch.matchingType, false)
                        .zipWith(repository.processFace(faceMatch.matchingType, true)) { requestResult, processResult ->
                            requestResult.toFaceMatchResult(
                                faceMatch.selectedCategories,
                                faceMatch.matchingType,
                                processResult.confidence
                            )
                        }
            }
            // This is reached only when there is one category and it is FIRST. No separate
            // confidence is passed.
            faceMatch.selectedCategories.contains(IdCategory.FIRST) -> {
                repository
                        .processFace(faceMatch.matchingType, false)
                        .flatMap { Single.just(it.toFaceMatchResult(faceMatch.selectedCategories, faceMatch.matchingType)) }
            }
            else -> {
                // This covers any other single category and also an empty list. It uses the
                // true-flag call with its own confidence.
                repository
                        .processFace(faceMatch.matchingType, true)
                        .flatMap { responseProcessFace ->
                            Single.just(responseProcessFace.toFaceMatchResult(
                                    faceMatch.selectedCategories,
                                    faceMatch.matchingType,
                                    responseProcessFace.confidence
                            ))
                        }
            }
        }
    }

    override fun onDestroy() {
        // Clearing disposes the running chain, so a late result is never published after
        // destruction. The container can still take new subscriptions.
        disposables.clear()
    }

    fun handleUserCancelled() {
        val userCanceledResult = FaceMatchResult(
            resultCode = ResultCode.USER_CANCELLED,
            idCategoriesMatchedIds = faceMatch.selectedCategories
        )
        publishResult(resultBus, userCanceledResult)
    }

    /**
     * This is the pause after the liveness check is shown.
     */
    private fun resultDelaySeconds(): Long = if (isSubmitOnlyMode) {
        3L
    } else {
        1L
    }

    /**
     * A delay on a Completable postpones its completion signal. The sequence is: show the result,
     * wait one second, show liveness, then wait again. For example, submit-only mode waits 1 + 3 =
     * 4 seconds before startProcessing re-emits the result.
     */
    private fun proceedWithResults(result: FaceMatchResult): Completable {
        return Completable.fromAction {
                    if (!isSubmitOnlyMode) {
                        view.showResultAnimationMode(result)
                    } else {
                        view.showResultSubmitOnlyMode(result)
                    }
                }
                .delay(1L, TimeUnit.SECONDS, uiScheduler)
                .doOnComplete {
                    // The check is shown as passed unless the presenter was created for a spoof
                    // attempt.
                    view.showLivenessCheckResult(!isSpoofAttempt)
                }
                .delay(resultDelaySeconds(), TimeUnit.SECONDS, uiScheduler)
    }


    /**
     * Only successful results come here. Errors are published as ERROR results even in test mode.
     */
    private fun publishResultOrDefaultToTestModeIfEnabled(result: FaceMatchResult) {
        val resultToPublish = if (isTestMode) {
            testModeResult
        } else {
            result
        }

        publishResult(resultBus, resultToPublish)
    }

}
