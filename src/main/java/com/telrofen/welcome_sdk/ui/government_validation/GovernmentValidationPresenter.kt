/*
 * Runs a government identity check and turns its outcome into view callbacks and published
 * results. validate subscribes to the repository's validation call on the IO scheduler and
 * observes on the main thread. Each response value is then routed to one of the view's outcome
 * methods, and errors are logged and forwarded to onError. The subscription lives in a shared
 * CompositeDisposable that onDestroy clears. publishResult and publishSuccessResult send a
 * GovernmentValidationResult to the SDK's government validation bus. The log message is built by
 * decodeString, which calls methods resolved by reflection and cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.ui.government_validation

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.utils.RxHelpers
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Method

import javax.inject.Inject

import timber.log.Timber

class GovernmentValidationPresenter @Inject constructor(
        private val repository: IncodeWelcomeRepository,
        private val view: GovernmentValidationContract.View
) : BaseModulePresenter(view), GovernmentValidationContract.Presenter {

    /**
     * Holds the validation subscription so onDestroy can dispose it; clear leaves the container
     * usable, so validate can still add to it afterwards.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // Passed as the second int argument of the per-character transform in decodeString.
        private const val keyMask: Int = -1981027823
        private var cipherKey = byteArrayOf()
    }

    override fun validate() {
        // The switch runs in doOnNext, so status codes reach the view before the subscriber's
        // consumer is called.
        disposables.add(
                repository.processGovernmentValidation()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { government_validation -> government_validation.value }
                        .doOnNext { statusCode ->
                            when (statusCode) {
                                0 -> view.onIdentityVerified()
                                1 -> view.onIdentityNotVerified()
                                else -> view.onGovernmentValidationError(statusCode)
                            }
                        }
                        .subscribe(RxHelpers.ignoreConsumer, { error ->
                            Timber.e(error, decodeString(KeyEvent.getDeadChar(0, 0) + 208, "", View.MeasureSpec.makeMeasureSpec(0, 0) + 25, false, TextUtils.getCapsMode("", 0, 0) + 12).intern())
                            view.onError(error)
                        })
        )
    }

    // Decodes an obfuscated string: each character is shifted by the key and passed through
    // a reflectively resolved transform, then the result is optionally rotated and reversed.
    private fun decodeString(key: Int, input: String, length: Int, reverse: Boolean, rotation: Int): String {
        // Each index below length is read from inputChars, so input needs at least length
        // characters.
        val inputChars = input.toCharArray()
        val state = DecoderState()
        var outputChars = CharArray(length)
        state.index = 0

        // The loop body never increments state.index itself, so it only ends if the method invoked
        // with state moves the index forward.
        while (state.index < length) {
            state.current = inputChars[state.index]
            // The shifted value is truncated to 16 bits; for example, key 5 and code 65 give 70
            // before the transform is applied.
            outputChars[state.index] = (key + state.current.code).toChar()
            val position = state.index
            val encoded = outputChars[position]
            outputChars[position] = try {
                // The method is resolved once per cache id and stored, so later characters and
                // later calls skip the class load and getMethod.
                var method = ReflectionCache.methodCache.get(680585460)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            81 - KeyEvent.getDeadChar(0, 0),
                            2682 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                    ) as Class<*>
                    method = owner.getMethod(decodeBytes(1, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(680585460, method)
                }
                (method as Method).invoke(null, encoded.code, keyMask) as Char
            } catch (e: Throwable) {
                // Rethrows the exception raised inside the invoked method instead of the
                // reflection wrapper, or the original throwable if it has no cause.
                throw e.cause ?: e
            }

            // Advances the decoder state to the next character
            try {
                var method = ReflectionCache.methodCache.get(836327731)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val owner = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "").toChar(),
                            40 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            TextUtils.indexOf("", '0', 0) + 1988
                    ) as Class<*>
                    method = owner.getMethod(decodeBytes(0, 0, 0), Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(836327731, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // This rotates left by rotation places: length 5, "abcde" and rotation 2 give "cdeab". A
        // rotation larger than length makes arraycopy throw.
        if (rotation > 0) {
            state.shift = rotation
            val rotated = CharArray(length)
            System.arraycopy(outputChars, 0, rotated, 0, length)
            System.arraycopy(rotated, 0, outputChars, length - state.shift, state.shift)
            System.arraycopy(rotated, state.shift, outputChars, 0, length - state.shift)
        }

        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = outputChars[length - state.index - 1]
                try {
                    // Uses the same cache id as the forward loop, so this lookup normally finds
                    // the method that loop already stored.
                    var method = ReflectionCache.methodCache.get(836327731)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                                Color.alpha(0).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 40,
                                TextUtils.getTrimmedLength("") + 1987
                        ) as Class<*>
                        method = owner.getMethod(decodeBytes(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(836327731, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Takes the reversed copy as the result, which is why outputChars is a var.
            outputChars = reversed
        }

        return String(outputChars)
    }

    // Builds a reflective method name from the cipher table
    private fun decodeBytes(shift: Int, offset: Int, extra: Int): String {
        val table = cipherKey
        // The byte count is 1 - 3 * extra. With extra 0, end is 0, so the loop returns after
        // writing the first byte and never reads the table.
        val last = extra * 3
        var position = offset * 3 + 4
        // The first byte is 116 - 3 * shift, so shift 1 gives 113 and shift 0 gives 116.
        var value = 116 - shift * 3
        val decodedBytes = ByteArray(1 - last)
        val end = 0 - last
        var count = 0

        // Each later byte adds the next table entry to the previous value, starting at table index
        // offset * 3 + 4.
        while (true) {
            decodedBytes[count] = value.toByte()
            if (count == end) {
                // Each byte becomes the character with the same low eight bits
                return String(CharArray(decodedBytes.size) { (decodedBytes[it].toInt() and 0xff).toChar() })
            }
            count++
            val step = table[position]
            position++
            value += step
        }
    }

    override fun publishResult(result: GovernmentValidationResult) {
        // Publishes the result on the bus held by the IncodeWelcome singleton, using the base
        // presenter's publishing helper.
        publishResult(IncodeWelcome.getInstance().getGovernmentValidationBus(), result)
    }

    fun publishSuccessResult(statusCode: Int?) {
        // Only status 0 counts as verified; null, 1 or any error code gives isSuccess false, yet
        // the result code is SUCCESS in every case.
        val identityVerified = statusCode == 0
        publishResult(GovernmentValidationResult(ResultCode.SUCCESS, isSuccess = identityVerified))
    }

    override fun onDestroy() {
        // Disposes a pending validation so no view callback runs after the screen is destroyed.
        disposables.clear()
    }

}
