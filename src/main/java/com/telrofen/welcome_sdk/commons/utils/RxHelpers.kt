/*
 * Supplies ready-made RxJava callbacks: a no-op consumer and action for ignored events, and an
 * error consumer that passes errors on to an onboarding listener.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.IncodeWelcome

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import kotlin.jvm.JvmStatic

import timber.log.Timber

class RxHelpers private constructor() {

    companion object {

        /**
         * Shared no-op for subscriptions whose emitted values are not needed.
         */
        @JvmField val ignoreConsumer = Consumer<Any> { }

        @JvmField val completeAction = Action { }

        @JvmStatic fun errorConsumer(listener: IncodeWelcome.OnboardingListener?): Consumer<Throwable> {
            return createErrorConsumer(listener)

        }

        @JvmStatic fun createErrorConsumer(listener: IncodeWelcome.OnboardingListener?): Consumer<Throwable> {

            // Builds a new consumer on each call. It passes the error to the listener when one is
            // given and logs it through Timber in either case.
            return Consumer { throwable ->
                listener?.onError(throwable)
                Timber.e(throwable)
            }
        }
    }
}
