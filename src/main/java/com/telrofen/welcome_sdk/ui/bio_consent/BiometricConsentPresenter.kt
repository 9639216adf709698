/*
 * Records a user's biometric consent choice through the repository and reports the outcome to SDK
 * subscribers. submitConsent sends the choice on an IO thread, handles the reply on the main
 * thread, emits one BiometricConsentResult on the singleton's biometricConsentBus and then closes
 * the screen. Two private helper objects build the log messages for the failure paths by running a
 * 16-round Feistel block routine over packed char data. Their round helpers are found by
 * reflection and cached in ReflectionCache.methodCache under integer keys that both objects share.
 * onDestroy clears the pending request, so a reply that arrives later is not delivered.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.exceptions.BiometricConsentNotGiven
import com.telrofen.welcome_sdk.commons.exceptions.BiometricConsentNotReceived
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.BiometricConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

/**
 * Built by the injector with the repository and the contract view; the same view is also handed to
 * BaseModulePresenter.
 */
internal class BiometricConsentPresenter @Inject constructor(private val mRepo: IncodeWelcomeRepository,
                                                             private val mView: BiometricConsentContract.View)
    : BaseModulePresenter(mView), BiometricConsentContract.Presenter {


    /**
     * Holds the subscription of each submitConsent call so onDestroy can cancel it; clear, unlike
     * dispose, leaves the container usable for later calls.
     */
    private val mDisposables = CompositeDisposable()


    /**
     * Each reply or error leads to one published result followed by mView.closeScreen(). consentId
     * goes to the repository unchanged.
     */
    override fun submitConsent(isSigned: Boolean, consentId: String) {
        // The request runs on the IO scheduler and its reply is observed on the Android main
        // thread, so the bus emission and the view call both happen on the main thread.
        val obs = mRepo.addConsent(isSigned, consentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        mDisposables.add(
                obs.subscribe({ response: ResponseSuccess ->
                    if (response.isSuccess) {
                        // A successful reply still splits on the user's choice: a signed consent
                        // maps to SUCCESS and a declined one to USER_CANCELLED.
                        if (isSigned) {
                            publishSuccess()
                        } else {
                            publishUserCancelled()
                        }
                    } else {
                        // A reply whose isSuccess is false is handled like a thrown error: a
                        // warning is logged and ERROR with BiometricConsentNotReceived is
                        // published.
                        val message = arrayOfNulls<Any>(1)
                        // ConsentDecoder writes the message text into message[0]; the second
                        // argument sets how many chars of its decoded buffer become the string.
                        ConsentDecoder.decryptToString(intArrayOf(), TextUtils.indexOf("", '0', 0, 0) + 62, message)
                        // intern returns the pooled instance of the decoded text, which Timber
                        // then logs as the warning.
                        Timber.w((message[0] as String).intern())
                        publishConsentNotReceived()
                    }

                    // The result is emitted before closeScreen runs, on every branch of this
                    // callback.
                    mView.closeScreen()

                }, { err ->
                    val message = arrayOfNulls<Any>(1)
                    // The thrown error is logged together with a message that ErrorDecoder builds
                    // the same way the warning above is built.
                    ErrorDecoder.decryptToString(intArrayOf(), 82 - AndroidCharacter.getMirror('0').code, message)
                    Timber.e(err, (message[0] as String).intern())
                    // Repository or transport errors reach the caller as ERROR with
                    // BiometricConsentNotReceived, the same result as an unsuccessful reply.
                    publishConsentNotReceived()
                    mView.closeScreen()
                })
        )
    }

    /**
     * Reads the consent bus from the SDK singleton on each call and passes it, with the result, to
     * the publishResult overload inherited from BaseModulePresenter.
     */
    private fun publishResult(result: BiometricConsentResult) {
        val biometricConsentBus: PublishSubject<BiometricConsentResult> = IncodeWelcome.getInstance().biometricConsentBus
        publishResult(biometricConsentBus, result)
    }

    private fun publishSuccess() {
        // isApproved is true only on this path.
        val result = BiometricConsentResult(ResultCode.SUCCESS, isApproved = true)
        publishResult(result)
    }

    private fun publishConsentNotReceived() {
        // No isApproved argument is given here, so the value is whatever default
        // BiometricConsentResult declares.
        val result = BiometricConsentResult(ResultCode.ERROR, err = BiometricConsentNotReceived())
        publishResult(result)
    }

    private fun publishUserCancelled() {
        // A declined consent carries both the USER_CANCELLED code and a BiometricConsentNotGiven
        // error, with isApproved false.
        val result = BiometricConsentResult(ResultCode.USER_CANCELLED, err = BiometricConsentNotGiven(), isApproved = false)
        publishResult(result)
    }

    /**
     * Clearing disposes any request still in flight, so its callbacks, closeScreen included, do
     * not run after the presenter is destroyed.
     */
    override fun onDestroy() {
        mDisposables.clear()
    }
}

// Decodes an obfuscated string of the given length into out[0].
private object ConsentDecoder {
    /**
     * Read by methodName only for names longer than one char; every count passed in this object is
     * 0, so its entries are never indexed.
     */
    private var nameBytes: ByteArray? = byteArrayOf()
    private var keyOffset = 150
    /**
     * Source of the round keys; decryptToString passes every entry through transformKey before
     * use.
     */
    private var keyData: IntArray? = intArrayOf()

        /**
         * Each Int carries two 16-bit chars, high half first, and each pair of Ints forms the left
         * and right halves of one block. A block goes through 16 Feistel rounds, a final swap and
         * two XORs with roundKeys[16] and roundKeys[17]. The first length chars of the output
         * become the string. The result comes back through the one-element out array rather than a
         * return value.
         */
        @JvmStatic
        fun decryptToString(encoded: IntArray, length: Int, out: Array<Any?>) {
            // The same CipherState instance carries the halves and blockIndex between this loop
            // and the reflective helpers, which receive it as an argument.
            val state = CipherState()
            val chunk = CharArray(4)
            val buff = CharArray(encoded.size * 2)
            // This transformed copy only supplies keyLength; roundKeys below is filled from a
            // second transformed copy of keyData.
            var key = keyData
            if (key != null) {
                val transformed = IntArray(key.size)
                for (index in key.indices) {
                    transformed[index] = transformKey(key[index])
                }
                key = transformed
            }
            val keyLength = key!!.size
            val roundKeys = IntArray(keyLength)
            var source = keyData
            if (source != null) {
                val transformed = IntArray(source.size)
                for (index in source.indices) {
                    transformed[index] = transformKey(source[index])
                }
                source = transformed
            }
            // The rounds and final XORs read roundKeys indices 0 through 17, so the transformed
            // keys need at least 18 entries.
            System.arraycopy(source, 0, roundKeys, 0, keyLength)
            state.blockIndex = 0
            // The loop reads encoded[blockIndex] and encoded[blockIndex + 1]; apart from the
            // reflective helpers, which receive the state, no line in the loop writes blockIndex.
            while (state.blockIndex < encoded.size) {
                // Example: 0x00410042 splits into 0x0041 via shr 16 and 0x0042 via toChar, which
                // keeps only the low 16 bits, so the sign extension of shr has no effect. The line
                // building left then rebuilds 0x00410042.
                chunk[0] = (encoded[state.blockIndex] shr 16).toChar()
                chunk[1] = encoded[state.blockIndex].toChar()
                chunk[2] = (encoded[state.blockIndex + 1] shr 16).toChar()
                chunk[3] = encoded[state.blockIndex + 1].toChar()
                state.left = (chunk[0].code shl 16) + chunk[1].code
                state.right = (chunk[2].code shl 16) + chunk[3].code
                // expandKey is called on roundKeys before the rounds and again after the output
                // chars are taken, so any change it makes to the array carries into the next
                // block.
                CipherState.expandKey(roundKeys)
                // Each round XORs the left half with that round's key, feeds the mix output and
                // the state to applyRound, then moves right into left and the round result into
                // right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.mix(state.left)
                    val next = applyRound(state, mixed)
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap from the last round, then XORs key 16 into right and key 17 into
                // left.
                val temp = state.left
                state.left = state.right
                state.right = temp
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr splits each half back into two chars without sign extension, reversing the
                // packing above.
                chunk[0] = (state.left ushr 16).toChar()
                chunk[1] = state.left.toChar()
                chunk[2] = (state.right ushr 16).toChar()
                chunk[3] = state.right.toChar()
                CipherState.expandKey(roundKeys)
                // buff holds two chars per encoded Int, and each block writes its four chars
                // starting at blockIndex * 2.
                buff[state.blockIndex * 2] = chunk[0]
                buff[state.blockIndex * 2 + 1] = chunk[1]
                buff[state.blockIndex * 2 + 2] = chunk[2]
                buff[state.blockIndex * 2 + 3] = chunk[3]
                advanceBlock(state)
            }
            // Chars past length are dropped; length must not exceed buff.size, or the String
            // constructor throws.
            out[0] = String(buff, 0, length)
        }

    /**
     * Resolves a static helper that takes one Int, stores it in ReflectionCache.methodCache and
     * invokes it for each key entry. ErrorDecoder.transformKey uses the same cache key, so
     * whichever object resolves first supplies the Method for both.
     */
    private fun transformKey(value: Int): Int {
        try {
            var method = ReflectionCache.methodCache.get(-2048914987)
            if (method == null) {
                // The owner class comes from ReflectionCache.resolveClass with a char and two ints
                // computed from ViewConfiguration and TextUtils calls, and the name comes from
                // methodName.
                val owner = ReflectionCache.resolveClass((ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        46 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        2071 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>
                val name = arrayOfNulls<Any>(1)
                methodName(0, 2, 0, name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-2048914987, method)
            }
            return (method as Method).invoke(null, value) as Int
        } catch (e: Throwable) {
            // Method.invoke wraps the helper's own exception in an InvocationTargetException;
            // rethrowing the cause lets callers see the original exception, and a throwable
            // without a cause is rethrown as is.
            throw e.cause ?: e
        }
    }

    /**
     * Computes one round: the helper gets the state three times plus the mixed value, and its Int
     * result becomes the new right half. The cache key is shared with ErrorDecoder.applyRound.
     */
    private fun applyRound(state: CipherState, mixed: Int): Int {
        try {
            var method = ReflectionCache.methodCache.get(-488173847)
            if (method == null) {
                val owner = ReflectionCache.resolveClass(((ViewConfiguration.getDoubleTapTimeout() shr 16) + 60168).toChar(),
                        51 - Color.blue(0), TextUtils.indexOf("", '0', 0, 0) + 802) as Class<*>
                val name = arrayOfNulls<Any>(1)
                methodName(0, 3, 0, name)
                method = owner.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                        Any::class.java, Any::class.java)
                ReflectionCache.methodCache.put(-488173847, method)
            }
            return (method as Method).invoke(null, state, mixed, state, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * Moves the state on to the next block through a helper that receives the state twice. The
     * cache key is shared with ErrorDecoder.advanceBlock.
     */
    private fun advanceBlock(state: CipherState) {
        try {
            var method = ReflectionCache.methodCache.get(819596022)
            if (method == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val owner = ReflectionCache.resolveClass((31181 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 44,
                        2119 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)) as Class<*>
                val name = arrayOfNulls<Any>(1)
                methodName(0, 0, 0, name)
                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                ReflectionCache.methodCache.put(819596022, method)
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Builds a reflective method name from nameBytes.
    private fun methodName(base: Int, seed: Int, count: Int, out: Array<Any?>) {
        // The first char code is seed + 108, and each later code adds the next nameBytes entry to
        // the one before it, starting at index 4 - base * 4.
        var value = seed + 108
        val bytes = nameBytes
        // result holds count * 3 + 1 bytes; with count 0, as in every call here, one byte is
        // written and the method returns before nameBytes is read.
        val last = count * 3
        var index = 3 - base * 4
        val result = ByteArray(last + 1)
        var position = 0
        if (bytes == null) {
            value = index + value
        }
        while (true) {
            result[position] = value.toByte()
            if (position == last) {
                // Each byte becomes one char with a zero high byte
                out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                return
            }
            index++
            position++
            value += bytes!![index]
        }
    }

}

// Decodes an obfuscated string of the given length into out[0].
private object ErrorDecoder {
    /**
     * Plays the same role as ConsentDecoder.nameBytes; the counts passed here are also 0, so its
     * entries are never indexed.
     */
    private var nameBytes: ByteArray? = byteArrayOf()
    /**
     * transformKey and applyRound mask this value to get methodName's seed, then derive the offset
     * and count from it.
     */
    private var keyOffset = 195
    private var keyData: IntArray? = intArrayOf()

        /**
         * Runs the same block routine as ConsentDecoder.decryptToString over this object's keyData
         * and reflective helpers.
         */
        @JvmStatic
        fun decryptToString(encoded: IntArray, length: Int, out: Array<Any?>) {
            val state = CipherState()
            val chunk = CharArray(4)
            val buff = CharArray(encoded.size * 2)
            var key = keyData
            if (key != null) {
                val transformed = IntArray(key.size)
                for (index in key.indices) {
                    transformed[index] = transformKey(key[index])
                }
                key = transformed
            }
            val keyLength = key!!.size
            val roundKeys = IntArray(keyLength)
            var source = keyData
            if (source != null) {
                val transformed = IntArray(source.size)
                for (index in source.indices) {
                    transformed[index] = transformKey(source[index])
                }
                source = transformed
            }
            System.arraycopy(source, 0, roundKeys, 0, keyLength)
            state.blockIndex = 0
            while (state.blockIndex < encoded.size) {
                chunk[0] = (encoded[state.blockIndex] shr 16).toChar()
                chunk[1] = encoded[state.blockIndex].toChar()
                chunk[2] = (encoded[state.blockIndex + 1] shr 16).toChar()
                chunk[3] = encoded[state.blockIndex + 1].toChar()
                state.left = (chunk[0].code shl 16) + chunk[1].code
                state.right = (chunk[2].code shl 16) + chunk[3].code
                CipherState.expandKey(roundKeys)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.mix(state.left)
                    val next = applyRound(state, mixed)
                    state.left = state.right
                    state.right = next
                }
                val temp = state.left
                state.left = state.right
                state.right = temp
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                chunk[0] = (state.left ushr 16).toChar()
                chunk[1] = state.left.toChar()
                chunk[2] = (state.right ushr 16).toChar()
                chunk[3] = state.right.toChar()
                CipherState.expandKey(roundKeys)
                buff[state.blockIndex * 2] = chunk[0]
                buff[state.blockIndex * 2 + 1] = chunk[1]
                buff[state.blockIndex * 2 + 2] = chunk[2]
                buff[state.blockIndex * 2 + 3] = chunk[3]
                advanceBlock(state)
            }
            out[0] = String(buff, 0, length)
        }

    /**
     * Performs the same lookup under the same cache key as ConsentDecoder.transformKey; only the
     * resolveClass and methodName arguments are computed differently.
     */
    private fun transformKey(value: Int): Int {
        try {
            var method = ReflectionCache.methodCache.get(-2048914987)
            if (method == null) {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                // The elapsed CPU time is reduced to -1, 0 or 1 by its sign before it enters the
                // second resolveClass argument.
                val owner = ReflectionCache.resolveClass(TextUtils.indexOf("", "").toChar(),
                        47 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                        ExpandableListView.getPackedPositionType(0L) + 2072) as Class<*>
                // Worked example: 195 is 0b11000011, and masking with 0xe keeps 0b0010, so seed is
                // 2, offset is -1 and the count (offset + 1) is 0.
                val seed = (keyOffset and 0xe).toByte()
                val offset = (seed - 3).toByte()
                val name = arrayOfNulls<Any>(1)
                methodName(seed.toInt(), offset.toInt(), (offset + 1).toByte().toInt(), name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-2048914987, method)
            }
            return (method as Method).invoke(null, value) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    private fun applyRound(state: CipherState, mixed: Int): Int {
        try {
            var method = ReflectionCache.methodCache.get(-488173847)
            if (method == null) {
                val minVolume = AudioTrack.getMinVolume()
                val owner = ReflectionCache.resolveClass((60168 - TextUtils.getOffsetAfter("", 0)).toChar(),
                        51 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        801 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)) as Class<*>
                // 195 and 0xf gives 3, so offset is -1 and the count is again 0.
                val seed = (keyOffset and 0xf).toByte()
                val offset = (seed - 4).toByte()
                val name = arrayOfNulls<Any>(1)
                methodName(seed.toInt(), offset.toInt(), (offset + 1).toByte().toInt(), name)
                method = owner.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                        Any::class.java, Any::class.java)
                ReflectionCache.methodCache.put(-488173847, method)
            }
            return (method as Method).invoke(null, state, mixed, state, state) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    private fun advanceBlock(state: CipherState) {
        try {
            var method = ReflectionCache.methodCache.get(819596022)
            if (method == null) {
                val owner = ReflectionCache.resolveClass((-16746035 - Color.rgb(0, 0, 0)).toChar(),
                        44 - KeyEvent.normalizeMetaState(0),
                        KeyEvent.getModifierMetaStateMask().toByte() + 2119) as Class<*>
                val name = arrayOfNulls<Any>(1)
                // Seed 0 with count 0 gives a one-char name whose code is seed + 108.
                methodName(0, -1, 0, name)
                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                ReflectionCache.methodCache.put(819596022, method)
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // Builds a reflective method name from nameBytes.
    private fun methodName(seed: Int, offset: Int, count: Int, out: Array<Any?>) {
        // result has 1 - count * 3 bytes and the loop stops at position -count * 3, so count must
        // be 0 or less; a positive count makes the array size negative. Later codes subtract the
        // next nameBytes entry, read first from index offset + 5.
        var value = seed + 108
        val size = count * 3
        val bytes = nameBytes
        var index = offset + 4
        val result = ByteArray(1 - size)
        val last = 0 - size
        var position = -1
        if (bytes == null) {
            value = -value + index
        }
        while (true) {
            index++
            position++
            result[position] = value.toByte()
            if (position == last) {
                // Each byte becomes one char with a zero high byte
                out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                return
            }
            // Subtracting here mirrors the addition in ConsentDecoder.methodName.
            value = -bytes!![index] + value
        }
    }


}
