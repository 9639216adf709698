/*
 * Process-wide hot stream of results: publish reaches only current subscribers and replays
 * nothing, and observe hides the subject so callers cannot emit.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.BaseResult
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object ModuleResultsBus {
    private val subject = PublishSubject.create<BaseResult>()

    @JvmStatic
    fun publish(res: BaseResult) { subject.onNext(res) }

    @JvmStatic
    fun observe(): Observable<out BaseResult> = subject.hide()
}
