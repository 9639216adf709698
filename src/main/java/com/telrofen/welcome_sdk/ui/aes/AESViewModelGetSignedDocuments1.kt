/*
 * Fetches the signed documents for the stored onboarding token, and holds a companion-level
 * routine that turns a seed, a key and an input char sequence into a new string.
 * getSignedDocuments reads the token from OnboardingLocalDataSource, hands it to
 * CoroutinesRemoteDataSource and returns that flow unchanged. decodeString copies the seed and key
 * into working buffers, then for each input position looks up helper methods through
 * ReflectionCache, which advance a shared DecodeState and pick buffer indices. Each output char
 * comes from XOR-ing a buffer char with the input char, and the finished string is written into
 * result[0]. decodeMethodName supplies the names of those helper methods.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import kotlinx.coroutines.flow.Flow
import java.lang.reflect.Method

class AESViewModelGetSignedDocuments1 {

    /**
     * The token is read before the remote call because it is the call's only argument, and the
     * returned flow is passed straight through with no mapping.
     */
    suspend fun getSignedDocuments(): Flow<NetworkCallState<ResponseDocuments>> {
        val token = OnboardingLocalDataSource.getToken()
        val documents = CoroutinesRemoteDataSource.getSignedDocuments(token)
        // Only the counter fields change here; with stateA at 0, stateB becomes 105 % 128 = 105,
        // and the documents flow is unaffected.
        val counter = stateA + 105
        stateB = counter % 128
        return documents
    }

    companion object {
        private val keyOffset = 83
        /**
         * decodeMethodName reads these bytes only when it needs more than one output byte.
         */
        private var keyBytes: ByteArray? = byteArrayOf()
        private var guardCounter: Int = 0
        private var guardIndex: Int = 1

        // Rebuilds a reflective method name from the key bytes.
        @Throws(Throwable::class)
        private fun decodeMethodName(lengthSeed: Byte, startSeed: Byte, offset: Int, result: Array<Any?>) {
            // Each loop pass writes the running value as the next byte, then subtracts the next
            // key byte; the buffer has lengthSeed * 2 + 1 slots. Example: with lengthSeed 0, the
            // buffer is one byte long, the loop stores startSeed + 102 and returns at once, so
            // keyBytes is never read.
            var value = startSeed + 102
            val lastIndex = lengthSeed * 2
            var keyIndex = offset + 4
            val key = keyBytes
            val buffer = ByteArray(lastIndex + 1)
            var index = -1
            if (key == null) {
                value = lastIndex + -value
            }
            while (true) {
                index++
                buffer[index] = value.toByte()
                if (index == lastIndex) {
                    // The single-int String constructor builds each char from the given high byte
                    // (0 here) and one buffer byte, so each byte maps to one char.
                    result[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                keyIndex++
                value += -key!![keyIndex]
            }
        }

        private val keyInt: Int = 1617875562
        private var stateA: Int = 0
        private var stateB: Int = 1
        private const val keyLong: Long = 4676060209648423530L
        private val keyChar: Char = '\uaae2'

        // Decodes an obfuscated string; the mixing steps are resolved through reflection.
        @JvmStatic
        @Throws(Throwable::class)
        private fun decodeString(
            seed: String?, input: String?, seedMask: Char, key: String?,
            keyShift: Int, result: Array<Any?>
        ) {
            // seed, key and input are each copied to a char array here; a null one stays null and
            // later fails the !! checks, so callers must pass all three.
            val keyChars: CharArray?
            if (key != null) {
                val counter = guardCounter + 101
                guardIndex = counter % 128
                if (counter % 2 == 0) {
                    keyChars = key.toCharArray()
                    35 / 0
                } else {
                    keyChars = key.toCharArray()
                }
            } else {
                keyChars = null
            }

            val inputChars: CharArray?
            if (input != null) {
                val counter = guardCounter + 115
                guardIndex = counter % 128
                if (counter % 2 == 0) {
                    input.toCharArray()
                    throw NullPointerException()
                }
                inputChars = input.toCharArray()
            } else {
                inputChars = null
            }

            val seedChars: CharArray?
            if (seed != null) {
                val counter = guardCounter + 37
                guardIndex = counter % 128
                seedChars = seed.toCharArray()
            } else {
                seedChars = null
            }

            // bufferA and bufferB are copies, so the perturbations below never touch the caller's
            // strings. The key must have at least three chars for the bufferB[2] step, and the
            // seed at least four once state.index % 4 reaches 3.
            val state = DecodeState()
            val bufferA = CharArray(seedChars!!.size)
            val bufferB = CharArray(keyChars!!.size)
            System.arraycopy(seedChars, 0, bufferA, 0, seedChars.size)
            System.arraycopy(keyChars, 0, bufferB, 0, keyChars.size)
            bufferA[0] = (bufferA[0].code xor seedMask.code).toChar()
            bufferB[2] = (bufferB[2].code + keyShift.toChar().code).toChar()
            // The output has one char per input char, and state.index drives both the loop and the
            // position written.
            val out = CharArray(inputChars!!.size)
            state.index = 0
            while (state.index < out.size) {
                val keyIndex: Int
                val mixIndex: Int
                try {
                    // Each helper method is resolved once, then taken from ReflectionCache under a
                    // fixed int id. Its class comes from loadClass with arguments derived from
                    // platform calls, and its name comes from decodeMethodName.
                    var keyIndexMethod = ReflectionCache.cache.get(-1061146696)
                    if (keyIndexMethod == null) {
                        val classChar = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val packedPosition1 = ExpandableListView.getPackedPositionForGroup(0)
                        val cls = ReflectionCache.loadClass(
                            classChar,
                            packedPosition.compareTo(0L) + 46,
                            2072 - packedPosition1.compareTo(0L)
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameStart: Byte = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed, nameStart, (nameStart - 1).toByte().toInt(), name)
                        keyIndexMethod = cls.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.cache.put(-1061146696, keyIndexMethod)
                    }
                    // The helper receives the whole DecodeState and returns the bufferB index
                    // whose char feeds the update step below.
                    keyIndex = (keyIndexMethod as Method).invoke(null, state) as Int

                    var mixIndexMethod = ReflectionCache.cache.get(-245091717)
                    if (mixIndexMethod == null) {
                        val cls = ReflectionCache.loadClass(
                            (-1 - Process.getGidForName("")).toChar(),
                            39 - (ViewConfiguration.getScrollBarSize() shr 8),
                            2533 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameStart: Byte = (nameSeed + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed, nameStart, (-nameStart).toByte().toInt(), name)
                        mixIndexMethod = cls.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.cache.put(-245091717, mixIndexMethod)
                    }
                    // This second helper chooses the slot of bufferA and bufferB that is rewritten
                    // in this pass and read for the output char.
                    mixIndex = (mixIndexMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in an InvocationTargetException;
                    // rethrowing the cause lets the helper's own exception reach the caller.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                // The update helper takes the state, the product of a seed-buffer char and 32718,
                // and a key char. It is expected to leave its result in state.seed, which is read
                // after the mix step.
                val seedProduct = bufferA[state.index % 4].code * 32718
                val firstKeyChar = bufferB[keyIndex]
                try {
                    var updateMethod = ReflectionCache.cache.get(-1807552047)
                    if (updateMethod == null) {
                        updateMethod = (ReflectionCache.loadClass(
                            (20213 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            74 - (Process.myTid() shr 22),
                            TextUtils.getTrimmedLength("") + 193
                        ) as Class<*>).getMethod("", Any::class.java, Int::class.java, Int::class.java)
                        ReflectionCache.cache.put(-1807552047, updateMethod)
                    }
                    (updateMethod as Method).invoke(null, state, seedProduct, firstKeyChar.code)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                // The mix helper takes the product of the char at mixIndex and 32718, plus the
                // same key char, and returns the char stored back into bufferB.
                val mixProduct = bufferA[mixIndex].code * 32718
                val secondKeyChar = bufferB[keyIndex]
                val mixed: Char
                try {
                    var mixMethod = ReflectionCache.cache.get(1613469844)
                    if (mixMethod == null) {
                        val cls = ReflectionCache.loadClass(
                            (42104 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 52,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2845
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameStart: Byte = (nameSeed + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed, nameStart, (nameStart - 3).toByte().toInt(), name)
                        mixMethod = cls.getMethod(name[0] as String, Int::class.java, Int::class.java)
                        ReflectionCache.cache.put(1613469844, mixMethod)
                    }
                    mixed = (mixMethod as Method).invoke(null, mixProduct, secondKeyChar.code) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                // Both buffers are rewritten at mixIndex before the output char is computed, so
                // later passes see these updated values; bufferA takes state.seed as set by the
                // update helper.
                bufferB[mixIndex] = mixed
                bufferA[mixIndex] = state.seed
                val position = state.index
                val inputChar = inputChars[state.index]
                // The terms built from keyLong, keyInt and keyChar do not depend on the loop. Each
                // output char is therefore the new bufferA char XOR the input char XOR one fixed
                // value, truncated to 16 bits by toInt().toChar().
                out[position] = ((bufferA[mixIndex].code xor inputChar.code).toLong() xor
                        (keyLong xor 0x40e4b3fc606ed26aL) xor
                        (keyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong() xor
                        (keyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            // The string is built only after every position is filled, so a helper exception
            // part-way through leaves result[0] untouched.
            val decoded = String(out)
            val counter = guardCounter + 51
            guardIndex = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            // result is an out-parameter that must hold at least one slot; the decoded string is
            // returned through it instead of as a return value.
            result[0] = decoded
        }

    }
}
