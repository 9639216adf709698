/*
 * Runs one tax ID validation for a screen: the repository call runs on the io scheduler, the view
 * is updated on the UI scheduler, and each outcome is held for a fixed animation time before the
 * presenter acts. Invalid results and HTTP 400 errors share one attempt counter that lives as long
 * as the presenter; while attempts remain the user is sent back to the input screen, and once they
 * run out a result is published on the bus. Offline errors show a message whose retry callback
 * starts a new validation. The companion rebuilds a log text at runtime through static methods it
 * finds by reflection and caches by numeric id. onDestroy clears every pending subscription.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.commons.extensions.isHttpError
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.TaxIdValidationResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import timber.log.Timber
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

/**
 * The view, repository and result bus are injected; the schedulers default to the RxJava io and
 * Android main-thread schedulers and can be replaced, for example with test schedulers.
 */
class ValidatingTaxIdPresenter(
    view: ValidatingTaxIdContract.ValidatingTaxIdView,
    private val repository: IncodeWelcomeRepository,
    private val bus: Subject<TaxIdValidationResult>,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread()
) : BaseModulePresenter(view) {
    companion object {
        /**
         * One limit for both invalid results and bad-request errors, since both add to the same
         * counter.
         */
        private const val TAX_ID_MAX_RETRIES = 3
        /**
         * Seconds an outcome stays on screen before navigation or publishing, used for both the
         * success and the error path.
         */
        private const val UI_ANIMATION_TIMEOUT = 2L

        /**
         * Source bytes for methodName; decode reads its first byte as count, offset and seed, so
         * the array must not be empty when decode runs.
         */
        private val NAME_DATA = byteArrayOf()
        /**
         * Source characters for the lookup grid in decode, each one mapped through a reflected
         * method before use.
         */
        private val TABLE = charArrayOf()
        /**
         * Passed through the same reflected mapping as the table characters; the resulting char
         * code is the grid width.
         */
        private const val KEY = '\uec62'

        // Looks up a cached static method (resolving and caching it on first use) and invokes it
        private fun invokeCached(id: Int, args: Array<Any>, resolve: () -> Method): Any? {
            try {
                // The method is resolved only on a cache miss for this id, and then stored, so
                // later calls with the same id skip the lookup.
                var method = ReflectionCache.methods[id]
                if (method == null) {
                    method = resolve()
                    ReflectionCache.methods[id] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps failures thrown by the target, so the cause is rethrown when
                // there is one and the original throwable otherwise.
                throw e.cause ?: e
            }
        }

        // Builds a method name from the encoded name bytes
        private fun methodName(count: Int, offset: Int, seed: Byte): String {
            // Reading starts at 5 - offset*4 and takes count*4 bytes; with offset 1 and count 2 it
            // reads indices 1 to 8 and yields 9 bytes, the first being seed + 117.
            var index = 5 - offset * 4
            val last = count * 4
            val data = NAME_DATA
            var acc = seed + 117
            val out = ByteArray(last + 1)
            out[0] = acc.toByte()
            var pos = 0
            while (pos != last) {
                // Each output byte is the running value minus the next source byte, so every byte
                // depends on all the bytes read before it.
                acc -= data[index]
                index++
                pos++
                out[pos] = acc.toByte()
            }
            // Masking with 0xff turns negative bytes into chars 128 to 255 instead of
            // sign-extended values.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }

        // Decodes an obfuscated string
        private fun decode(length: Int, key: Byte, encoded: String): String {
            val input = encoded.toCharArray()
            val state = DecodeState()
            val nameSeed = NAME_DATA[0].toInt()
            val source = TABLE
            val table = CharArray(source.size)
            // The translated grid has the same length as TABLE; cells are addressed as row * size
            // + column.
            for (i in source.indices) {
                table[i] = invokeCached(1371610146, arrayOf<Any>(source[i].code)) {
                    val owner = ReflectionCache.loadClass(
                        (KeyEvent.getDeadChar(0, 0) + 31181).toChar(),
                        44 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 2118
                    ) as Class<*>
                    owner.getMethod(methodName(nameSeed, nameSeed, (nameSeed + 4).toByte()), Int::class.javaPrimitiveType)
                } as Char
            }
            // The class and method lookups only run on a cache miss; afterwards this is one cached
            // static call.
            val keyChar = invokeCached(1371610146, arrayOf<Any>(KEY.code)) {
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val owner = ReflectionCache.loadClass(
                    (View.MeasureSpec.makeMeasureSpec(0, 0) + 31181).toChar(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 44,
                    2119 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                ) as Class<*>
                owner.getMethod(methodName(nameSeed, nameSeed, (nameSeed + 4).toByte()), Int::class.javaPrimitiveType)
            } as Char
            val size = keyChar.code

            val output = CharArray(length)
            val pairsEnd: Int
            // With an odd length, the last character is only shifted by key, and the pair loop
            // stops before it.
            if (length % 2 != 0) {
                pairsEnd = length - 1
                output[pairsEnd] = input[pairsEnd] - key.toInt()
            } else {
                pairsEnd = length
            }
            if (pairsEnd > 1) {
                state.index = 0
                while (state.index < pairsEnd) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // Two equal characters are not looked up in the grid; each is only shifted by
                    // key.
                    if (state.first == state.second) {
                        output[state.index] = state.first - key.toInt()
                        output[state.index + 1] = state.second - key.toInt()
                    } else {
                        // The reflected method reads and fills the shared state object, which is
                        // why it is passed many times; the row and column fields used below come
                        // from it.
                        val column = invokeCached(
                            473933083,
                            arrayOf<Any>(state, state, size, state, state, size, state, state, size, state, state, size, state)
                        ) {
                            val owner = ReflectionCache.loadClass(
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 42136).toChar(),
                                33 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                TextUtils.indexOf("", '0') + 1955
                            ) as Class<*>
                            val obj = Any::class.java
                            val int = Int::class.javaPrimitiveType
                            owner.getMethod(
                                methodName(nameSeed, nameSeed, (nameSeed + 3).toByte()),
                                obj, obj, int, obj, obj, int, obj, obj, int, obj, obj, int, obj
                            )
                        } as Int
                        // When the returned column equals the second column, a second reflected
                        // call gives the first grid index, and the second index is computed
                        // directly from the state.
                        if (column == state.secondColumn) {
                            val firstIndex = invokeCached(
                                1379583643,
                                arrayOf<Any>(state, state, size, size, state, state, size, size, state, size, state)
                            ) {
                                val owner = ReflectionCache.loadClass(
                                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 37,
                                    View.combineMeasuredStates(0, 0) + 3422
                                ) as Class<*>
                                val obj = Any::class.java
                                val int = Int::class.javaPrimitiveType
                                owner.getMethod(
                                    methodName(nameSeed, nameSeed, nameSeed.toByte()),
                                    obj, obj, int, int, obj, obj, int, int, obj, int, obj
                                )
                            } as Int
                            val secondIndex = state.secondRow * size + state.secondColumn
                            output[state.index] = table[firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Both columns move one cell left and wrap around: with size 5, column
                            // 0 becomes (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + size - 1) % size
                            state.secondColumn = (state.secondColumn + size - 1) % size
                            output[state.index] = table[state.firstRow * size + state.firstColumn]
                            output[state.index + 1] = table[state.secondRow * size + state.secondColumn]
                        } else {
                            // When the rows differ, each character takes the other one's column
                            // within its own row.
                            output[state.index] = table[state.firstRow * size + state.secondColumn]
                            output[state.index + 1] = table[state.secondRow * size + state.firstColumn]
                        }
                    }
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // The XOR runs last and covers every position, including an odd trailing
                // character.
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            return String(output)
        }
    }

    private val taxIdView = view
    /**
     * Counts invalid results and 400 errors across every call on this presenter; it is never
     * reset, so the limit applies per presenter.
     */
    private var numberOfRetries = 0

    /**
     * Holds each validation subscription so onDestroy can cancel in-flight work.
     */
    private val disposables = CompositeDisposable()

    /**
     * With a limit of 3, this is true after the first and second counted attempts and false from
     * the third on.
     */
    private fun shouldRetry() = numberOfRetries < TAX_ID_MAX_RETRIES

    fun validateTaxId(taxId: String) {
        // Single.delay without the delayError flag delays only success, so the error branch adds
        // its own delay; delay also moves emissions to another scheduler, which is why
        // observeOn(uiScheduler) appears again before subscribe.
        disposables.add(
            repository.validateRfc(taxId)
                .subscribeOn(this.ioScheduler)
                .observeOn(this.uiScheduler)
                .doOnSuccess { taxIdView.updateUiState(it.isValidRfc) }
                .delay(UI_ANIMATION_TIMEOUT, TimeUnit.SECONDS)
                .onErrorResumeNext { throwable: Throwable ->
                    // show the failed state (unless offline), then pass the error on after a delay
                    Single.fromCallable {
                        // The failed state is shown on the UI scheduler, but not when offline,
                        // because the offline case shows its own message instead.
                        if (!throwable.isNoConnectivityException()) {
                            taxIdView.updateUiState(false)
                        }
                    }
                        .subscribeOn(this.uiScheduler)
                        .flatMap {
                            // delaySubscription holds the original error back for the same
                            // animation time before it reaches the error consumer.
                            Single.error<ResponseValidateRfc>(throwable)
                                .delaySubscription(UI_ANIMATION_TIMEOUT, TimeUnit.SECONDS)
                        }
                }
                .observeOn(this.uiScheduler)
                .subscribe(
                    { validatedTaxId ->
                        numberOfRetries++
                        if (!validatedTaxId.isValidRfc && shouldRetry()) {
                            // An invalid result while attempts remain sends the user back to enter
                            // the tax ID again; the third invalid result is published instead.
                            taxIdView.goBackToTaxInputFragment()
                        } else {
                            // valid, or no retries left: proceed to the next step in the flow
                            publishResult(
                                bus,
                                TaxIdValidationResult(
                                    ResultCode.SUCCESS,
                                    taxId,
                                    validatedTaxId.isValidRfc,
                                )
                            )
                        }
                    },
                    { throwable ->
                        Timber.e(throwable, decode(30, 57.toByte(), "").intern())
                        // Offline failures do not add to the counter; the callback starts a
                        // completely new validation with the same tax ID.
                        if (throwable.isNoConnectivityException()) {
                            taxIdView.showNoNetworkMessage { validateTaxId(taxId) }
                        } else {
                            // api bad request error: once out of retries, publish the tax id as not validated
                            if (throwable.isHttpError(HttpURLConnection.HTTP_BAD_REQUEST)) {
                                // Only a 400 response counts as an attempt; other HTTP or network
                                // errors go back to the input screen without touching the counter.
                                numberOfRetries++
                                if (!shouldRetry()) {
                                    publishResult(
                                        bus,
                                        TaxIdValidationResult(
                                            ResultCode.SUCCESS,
                                            taxId,
                                            false
                                        )
                                    )
                                    // The early return keeps the view from navigating back once
                                    // the final result has been published.
                                    return@subscribe
                                }
                            }
                            // Reached for non-400 errors and for 400 errors that still have
                            // attempts left.
                            taxIdView.goBackToTaxInputFragment()
                        }
                    }
                )
        )
    }

    override fun onDestroy() {
        // clear disposes the pending request and its delays so the view is not updated after
        // destruction, and unlike dispose it leaves the container able to accept new
        // subscriptions.
        disposables.clear()
    }
}
