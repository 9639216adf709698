/*
 * Presenter for the machine-learning consent screen. getConsent loads the consent on an IO thread,
 * shows its title and text on the main thread and remembers the consent id. submitConsent sends
 * the user's choice with that id and publishes a MachineLearningConsentResult to the SDK's bus, on
 * success or on error. getConsent must succeed first, or submitConsent sends a null id. The error
 * log text comes from the file-level decodeString, which uses the same scheme and cache keys as
 * ConsentFetchErrorHandler, so both files share the Methods stored in
 * ReflectionHelper.methodCache.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

class MachineLearningConsentPresenter @Inject constructor
    (private val repository: IncodeWelcomeRepository, private val view: MachineLearningConsentContract.View)
    : BaseModulePresenter(view), MachineLearningConsentContract.Presenter {

    // Only a successful getConsent sets this; until then it stays null and is passed to addConsent
    // unchanged.
    private var machineLearningConsentId: String? = null
    // Holds the subscriptions from both requests so onDestroy can drop them together.
    private val disposables = CompositeDisposable()

    // A failed fetch goes to ConsentFetchErrorHandler, which only logs it, so no result is
    // published and the view is not updated.
    override fun getConsent(regulationType: String, language: String, type: String) {
        val disposable = repository.fetchConsent(regulationType, language, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseConsent: ResponseConsent ->
                    machineLearningConsentId = responseConsent.getId()
                    // Runs on the main thread because of observeOn, so the view can be touched
                    // directly.
                    view.showConsent(responseConsent.getTitle(), responseConsent.getText())
                }, ConsentFetchErrorHandler)
        disposables.add(disposable)
    }

    // ResultCode.SUCCESS is used whenever a response arrives; the response's isSuccess flag is
    // passed along with it rather than choosing the code.
    override fun submitConsent(isSigned: Boolean) {
        val disposable = repository.addConsent(isSigned, machineLearningConsentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: ResponseSuccess -> publishResult(MachineLearningConsentResult(ResultCode.SUCCESS, null, response.isSuccess)) },
                        { throwable: Throwable ->
                            Timber.e(throwable, decodeString(intArrayOf(), 23).intern())
                            // The throwable is both logged and sent to the bus inside an ERROR
                            // result.
                            publishResult(MachineLearningConsentResult(ResultCode.ERROR, throwable))
                        })
        disposables.add(disposable)
    }

    override fun publishResult(machineLearningConsentResult: MachineLearningConsentResult) {
        // Routes to the base-class overload, using the bus held by the IncodeWelcome singleton.
        publishResult(IncodeWelcome.getInstance().machineLearningConsentBus, machineLearningConsentResult)
    }

    override fun onDestroy() {
        // clear() disposes the current subscriptions but leaves the container usable, so pending
        // callbacks no longer reach the view.
        disposables.clear()
    }
}

private val keySchedule = intArrayOf()
private val nameKey = byteArrayOf()
/**
 * transformKey keeps only the low four bits: 98 is 0x62, so 98 and 0xf gives 2.
 */
private const val NAME_SEED = 98

// Looks a reflective method up in the shared cache, creating and storing it on first use
private fun cachedMethod(cacheKey: Int, create: () -> Method): Method {
    // The same cache and keys are used by ConsentFetchErrorHandler, so whichever file resolves a
    // method first stores the Method that both reuse.
    var method = ReflectionHelper.methodCache.get(cacheKey)
    if (method == null) {
        method = create()
        ReflectionHelper.methodCache.put(cacheKey, method)
    }
    return method as Method
}

// Rethrows the cause of a failed reflective call when there is one
private inline fun <T> unwrapped(call: () -> T): T =
        try {
            call()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

private fun bytesToString(bytes: ByteArray): String =
        String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

/**
 * The argument order here is seed, offset, count. The output holds 1 - count * 3 bytes, and
 * nameKey is read starting at index 4 - offset * 2, before index is bumped. With count 0 the size
 * is 1, so it returns after one byte without reading nameKey.
 */
private fun decodeName(seed: Short, offset: Short, count: Byte): String {
    var value = seed + 108
    var index = 4 - offset * 2
    val size = 1 - count * 3
    val bytes = ByteArray(size)
    var position = 0
    while (true) {
        val next = position + 1
        bytes[position] = value.toByte()
        if (next == size) {
            return bytesToString(bytes)
        }
        value -= nameKey[index]
        index++
        position = next
    }
}

private fun transformKey(source: IntArray): IntArray = IntArray(source.size) { position ->
    unwrapped {
        cachedMethod(-2048914987) {
            val seed = (NAME_SEED and 0xf).toByte()
            // With seed 2, offset is 0, so the call is decodeName(2, 0, 0).
            val offset = (seed - 2).toByte()
            (ReflectionHelper.loadClass(0.toChar(), 46, 2072) as Class<*>)
                    .getMethod(decodeName(seed.toShort(), offset.toShort(), offset), Integer.TYPE)
        }.invoke(null, source[position]) as Int
    }
}

// Decodes an encrypted message two ints at a time with a key resolved at runtime
private fun decodeString(data: IntArray, length: Int): String {
    val state = CipherState()
    val block = CharArray(4)
    val output = CharArray(data.size * 2)
    // The key is a copy of the transformed schedule; entries 0 to 17 are read below.
    val keyLength = transformKey(keySchedule).size
    val key = IntArray(keyLength)
    System.arraycopy(transformKey(keySchedule), 0, key, 0, keyLength)
    state.index = 0
    // Each pass reads two ints and writes four chars starting at output[index * 2].
    while (state.index < data.size) {
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // prepareKey is called on the key both before and after each block's rounds.
        CipherState.prepareKey(key)
        for (round in 0 until 16) {
            state.left = state.left xor key[round]
            val mixed = CipherState.mix(state.left)
            val result = unwrapped {
                cachedMethod(-488173847) {
                    val seed: Byte = 3
                    // seed 3 minus 3 gives offset 0, so the call is decodeName(3, 0, 0).
                    val offset = (seed - 3).toByte()
                    (ReflectionHelper.loadClass(60168.toChar(), 51, 801) as Class<*>)
                            .getMethod(decodeName(seed.toShort(), offset.toShort(), offset),
                                    Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                }.invoke(null, state, mixed, state, state) as Int
            }
            state.left = state.right
            state.right = result
        }
        val left = state.left
        state.left = state.right
        state.right = left
        // After the halves are swapped back, they are xored with key[16] and key[17].
        state.right = state.right xor key[16]
        state.left = state.left xor key[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherState.prepareKey(key)
        output[state.index * 2] = block[0]
        output[state.index * 2 + 1] = block[1]
        output[state.index * 2 + 2] = block[2]
        output[state.index * 2 + 3] = block[3]
        unwrapped {
            cachedMethod(819596022) {
                // The one seed derived from nameKey[3] is used for all three decodeName arguments.
                val seed = (nameKey[3] + 1).toByte()
                (ReflectionHelper.loadClass(31181.toChar(), 44, 2118) as Class<*>)
                        .getMethod(decodeName(seed.toShort(), seed.toShort(), seed), Any::class.java, Any::class.java)
            }.invoke(null, state, state)
        }
    }
    // Only the first length chars are returned; callers here pass 23.
    return String(output, 0, length)
}
