/*
 * A Kotlin function reference bound to a VideoRecordingFragment; its invoke calls
 * askForPermissions on that fragment. Each time an instance is constructed, the name and signature
 * strings for the reference are rebuilt by decodeWithReflection. That method turns pairs of ints
 * into four chars using a 16-round block cipher. Its key preparation, round function and per-block
 * step are methods found by reflection and cached in ReflectionCache.methodCache. The names of
 * those methods come from getEncodedStringBytes. The companion's init must fill both fields before
 * any decoding runs.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Ссылка на функцию фрагмента, которая после отказа в разрешении на запись видео снова запрашивает разрешения.
 * */
internal class VideoPermissionDeniedAction(recording: Any?) :
    FunctionReferenceImpl(
        0,
        recording,
        VideoRecordingFragment::class.java,
        decodeName(),
        decodeSignature(),
        0,
    ), () -> Any? {

    /**
     * invoke does not use the reference's reflective metadata; it calls the bound fragment
     * directly.
     */
    override fun invoke() {
        askForPermissionsOnce()
    }

    /**
     * The receiver is the object passed to the constructor and must be a VideoRecordingFragment,
     * otherwise the cast fails.
     */
    private fun askForPermissionsOnce() {
        (receiver as VideoRecordingFragment).askForPermissions()
    }

    companion object {
        /**
         * The byte source read by getEncodedStringBytes. If it is null, that function skips every
         * read.
         */
        private var encodedStrings: ByteArray? = null
        /**
         * Key words for the block cipher. Each one is passed through a reflected int-to-int method
         * before use.
         */
        private var encodedInts: IntArray? = null

        /**
         * Runs when the class is initialised, which happens before the first constructor calls
         * decodeName and decodeSignature.
         */
        init {
            initEncodedStrings()
            encodedInts = IntArray(0)
        }

        private fun initEncodedStrings() {
            encodedStrings =
                byteArrayOf()
        }

        /**
         * Produces the method name given to the reference. The number of characters kept is 17
         * minus a shifted ViewConfiguration value.
         */
        private fun decodeName(): String {
            val parts = IntArray(0)
            val length = 17 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            // This single-slot array is an out parameter that decodeWithReflection fills.
            val output = arrayOfNulls<Any>(1)
            decodeWithReflection(parts, length, output)
            // Interning makes equal names share one String instance.
            return (output[0] as String).intern()
        }

        private fun decodeSignature(): String {
            val parts =
                IntArray(0)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The nested if gives the sign of scrollFriction (-1, 0 or 1). A positive friction,
            // for example, gives a length of 20.
            val length = 21 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val output = arrayOfNulls<Any>(1)
            decodeWithReflection(parts, length, output)
            return (output[0] as String).intern()
        }

        /**
         * Every two ints in parts become four chars, so decoded is twice the size of parts. Only
         * the first length chars become the string written to output[0].
         */
        private fun decodeWithReflection(
            parts: IntArray,
            length: Int,
            output: Array<Any?>
        ) {
            val cipher = CipherState()
            val ch = CharArray(4)
            val decoded = CharArray(parts.size * 2)

            // Ключи пропускаются через метод, найденный рефлексией
            var keys = encodedInts
            // If encodedInts is null, keys stays null, and the !! on the copy then throws a
            // NullPointerException.
            if (keys != null) {
                val unmasked = IntArray(keys.size)
                for (index in keys.indices) {
                    unmasked[index] = try {
                        // The Method is looked up once under a fixed integer cache key; every
                        // later call reuses the cached instance.
                        var method = ReflectionCache.methodCache.get(-2048914987)
                        if (method == null) {
                            val clazz = ReflectionCache.loadClass(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                Drawable.resolveOpacity(0, 0) + 46,
                                TextUtils.lastIndexOf("", '0') + 2073
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            // Writes the looked-up method's name into name[0]. The offset argument
                            // (2 here, 3 and 0 for the other lookups) sets the first byte of that
                            // name.
                            getEncodedStringBytes(0, 0, 2, name)
                            method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, keys[index]) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException. Rethrowing
                        // the cause lets callers see the invoked method's own exception.
                        throw e.cause ?: e
                    }
                }
                keys = unmasked
            }
            // keyCopy takes its size from the processed keys. Its contents come from a second pass
            // over encodedInts through the same cached method.
            val keyCopy = IntArray(keys!!.size)
            var source = encodedInts
            if (source != null) {
                val unmasked = IntArray(source.size)
                for (index in source.indices) {
                    unmasked[index] = try {
                        var method = ReflectionCache.methodCache.get(-2048914987)
                        if (method == null) {
                            val length2 = PointF.length(0.0f, 0.0f)
                            val clazz = ReflectionCache.loadClass(
                                (if (length2 > 0.0f) 1 else if (length2 == 0.0f) 0 else -1).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 46,
                                2072 - Color.argb(0, 0, 0, 0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            getEncodedStringBytes(0, 0, 2, name)
                            method = clazz.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, source[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = unmasked
            }
            System.arraycopy(source, 0, keyCopy, 0, keyCopy.size)

            // Расшифровка блоками по два числа
            cipher.step = 0
            // cipher.step is not changed anywhere in this loop body except possibly by the
            // reflected call at the end of each block, which receives the cipher state.
            while (cipher.step < parts.size) {
                // Each int is split into a high and a low 16-bit char. For example, 0x00410042
                // gives 0x0041 and 0x0042.
                ch[0] = (parts[cipher.step] shr 16).toChar()
                ch[1] = parts[cipher.step].toChar()
                ch[2] = (parts[cipher.step + 1] shr 16).toChar()
                ch[3] = parts[cipher.step + 1].toChar()
                // Joining the two chars again restores the two original ints as the left and right
                // halves.
                cipher.left = (ch[0].code shl 16) + ch[1].code
                cipher.right = (ch[2].code shl 16) + ch[3].code
                CipherState.expandKeys(keyCopy)
                var round = 0
                // In each round, left is XORed with round key number round, mixed, and passed with
                // the state to the reflected function; then the halves rotate. Keys 0 to 15 are
                // used in the rounds and 16 and 17 afterwards, so keyCopy needs at least 18
                // entries.
                while (round < 16) {
                    cipher.left = cipher.left xor keyCopy[round]
                    val mixed = CipherState.mix(cipher.left)
                    val next = try {
                        var method = ReflectionCache.methodCache.get(-488173847)
                        if (method == null) {
                            val clazz = ReflectionCache.loadClass(
                                (60168 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                View.combineMeasuredStates(0, 0) + 51,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 801
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            getEncodedStringBytes(0, 0, 3, name)
                            method = clazz.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methodCache.put(-488173847, method)
                        }
                        (method as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipher.left = cipher.right
                    cipher.right = next
                    round++
                }
                // The swap undoes the last rotation, and keys 16 and 17 are XORed into the halves
                // as the final step.
                val swap = cipher.left
                cipher.left = cipher.right
                cipher.right = swap
                cipher.right = cipher.right xor keyCopy[16]
                cipher.left = cipher.left xor keyCopy[17]
                // ushr fills from the left with zeros, so a negative half still yields its top 16
                // bits as a char.
                ch[0] = (cipher.left ushr 16).toChar()
                ch[1] = cipher.left.toChar()
                ch[2] = (cipher.right ushr 16).toChar()
                ch[3] = cipher.right.toChar()

                CipherState.expandKeys(keyCopy)

                // A block starting at step fills decoded from step*2 to step*2+3. Since each block
                // reads parts[step] and parts[step+1], blocks must start two apart so their output
                // does not overlap.
                decoded[cipher.step * 2] = ch[0]
                decoded[cipher.step * 2 + 1] = ch[1]
                decoded[cipher.step * 2 + 2] = ch[2]
                decoded[cipher.step * 2 + 3] = ch[3]

                // This third reflected method takes the cipher state twice. Its return value is
                // discarded.
                try {
                    var method = ReflectionCache.methodCache.get(819596022)
                    if (method == null) {
                        val c = (31181 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                        val length1 = PointF.length(0.0f, 0.0f)
                        val clazz = ReflectionCache.loadClass(
                            c,
                            44 - (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 2118
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        getEncodedStringBytes(0, 0, 0, name)
                        method = clazz.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(819596022, method)
                    }
                    (method as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not be larger than decoded.size, otherwise the String constructor throws
            // StringIndexOutOfBoundsException.
            output[0] = String(decoded, 0, length)
        }

        /**
         * Builds a string of token*4+1 bytes, with each byte turned into a char in the 0 to 255
         * range. With a source, the first byte is offset+108. Each following byte is the previous
         * one minus the next source byte, read from index step*3+4 onward.
         */
        private fun getEncodedStringBytes(step: Byte, token: Int, offset: Int, output: Array<Any?>) {
            var value =
                step * 3 + 4
            val lastIndex =
                token * 4
            val firstByte = offset + 108
            val source = encodedStrings
            val sBytes = ByteArray(lastIndex + 1)
            var delta = 0
            var written: Int
            var position: Int
            var done = false
            // Without a source, the running value starts at step*3+4 and drops by token*4 for each
            // byte.
            if (source == null) {
                delta = lastIndex
                written = 0
                position = value
            } else {
                position = value
                value = firstByte
                sBytes[0] = value.toByte()
                written = 1
                // With token 0 the result is a single byte, and no source byte is read.
                if (lastIndex == 0) {
                    done = true
                } else {
                    delta = source[position].toInt()
                }
            }
            while (!done) {
                value -= delta
                position++
                val index = written
                sBytes[index] = value.toByte()
                written = index + 1
                // The loop stops once the byte at lastIndex has been written, so it never reads
                // past the bytes it needs.
                if (index == lastIndex) {
                    break
                }
                delta = source!![position].toInt()
            }
            // Каждый байт становится символом с нулевым старшим байтом
            output[0] = String(CharArray(sBytes.size) { (sBytes[it].toInt() and 0xFF).toChar() })
        }
    }
}
