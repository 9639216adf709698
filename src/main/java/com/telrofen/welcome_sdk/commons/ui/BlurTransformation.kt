/*
 * Blurs bitmaps for Glide with RenderScript's intrinsic Gaussian blur and adds a decoded string to
 * Glide's disk cache key. The string comes from decodeString, which walks its format characters
 * with a DecodeState object and helper methods. Those helpers are located through ReflectionCache
 * and cached in its methodCache under fixed integer ids, and decodeName supplies their method
 * names from keyBytes. All instances share the companion's key fields and the stepA/stepB and
 * slotA/slotB counters.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioTrack
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import java.security.MessageDigest

class BlurTransformation(context: Context) : BitmapTransformation() {

    /**
     * Created from the constructor's context once per instance and reused by every transform call
     * on that instance.
     */
    private val renderScript: RenderScript = RenderScript.create(context)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val i = slotA + 17
        slotB = i % 128
        i % 2
        // The copy must be mutable because copyTo writes the blurred pixels back into it.
        // ARGB_8888 gives four 8-bit channels per pixel, matching the Element.U8_4 the blur script
        // is created with, and toTransform itself is left unchanged.
        val outputBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        val tmpIn = Allocation.createFromBitmap(renderScript, outputBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED)
        val tmpOut = Allocation.createTyped(renderScript, tmpIn.type)
        val theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        theIntrinsic.setInput(tmpIn)
        // 25 is the largest radius ScriptIntrinsicBlur accepts, so the blur strength is fixed and
        // does not depend on bitmap size.
        theIntrinsic.setRadius(25f)
        theIntrinsic.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)
        val j = slotB + 29
        slotA = j % 128
        j % 2
        return outputBitmap
    }

    /**
     * Glide mixes these bytes into its disk cache key, so cached results of this transformation
     * are keyed by the decoded string's UTF-8 bytes. The string is decoded again on every call.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val i = slotB + 23
        slotA = i % 128
        i % 2
        // complexToFloat(0) is 0f, so the sign term is 0 and keySeed is the char with code 60621.
        val complexToFloat = TypedValue.complexToFloat(0)
        val keySeed = (60621 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
        // Shifting the scrollbar size right by 8 yields 0 for any size under 256, which leaves
        // charOffset at 453025892.
        val charOffset = 453025892 - (ViewConfiguration.getScrollBarSize() shr 8)
        val decoded = arrayOfNulls<Any>(1)
        decodeString("", "", keySeed, "\u0000\u0000\u0000\u0000", charOffset, decoded)
        // decodeString stores a String in decoded[0] whenever it returns normally, so this cast
        // holds.
        messageDigest.update((decoded[0] as String).intern().toByteArray(Charsets.UTF_8))
        val j = slotA + 95
        slotB = j % 128
        j % 2
    }

    companion object {
        private var keyBytes: ByteArray? = byteArrayOf()
        private var keyPad = 32
        private var stepA = 0
        private var stepB = 1
        private var slotA = 0
        private var slotB = 1
        /**
         * keyLong, keyInt and keyChar each enter the per-character XOR in decodeString after being
         * XORed with the same 64-bit mask.
         */
        private var keyLong = 4676060209648423530L
        private var keyInt = 1617875562
        private var keyChar = '\u0776'

        init {
            val i = slotA + 81
            slotB = i % 128
            i % 2
        }

        // Decodes an obfuscated string into decodedArgs[0]; the keystream comes from reflectively resolved helpers.
        private fun decodeString(encodedIndex: String?, encodedFormat: String?, keySeed: Char, encodedKey: String?, charOffset: Int, decodedArgs: Array<Any?>) {
            // A null encodedKey, encodedFormat or encodedIndex is carried as a null array until
            // the !! operators below throw NullPointerException.
            val keyChars: CharArray?
            if (encodedKey != null) {
                keyChars = encodedKey.toCharArray()
                val j = stepA + 51
                stepB = j % 128
                j % 2
            } else {
                keyChars = null
            }
            val formatChars: CharArray?
            if (encodedFormat != null) {
                val j = stepB + 35
                stepA = j % 128
                if (j % 2 != 0) {
                    formatChars = encodedFormat.toCharArray()
                    14 / 0
                } else {
                    formatChars = encodedFormat.toCharArray()
                }
            } else {
                formatChars = null
            }
            val indexChars = encodedIndex?.toCharArray()
            // DecodeState carries the loop position and a value between this loop and the
            // reflective helpers. The index, state and advance helpers all receive this same
            // object.
            val obj = DecodeState()
            val indexLength = indexChars!!.size
            val indices = CharArray(indexLength)
            val keyLength = keyChars!!.size
            val keyBuilder = CharArray(keyLength)
            System.arraycopy(indexChars, 0, indices, 0, indexLength)
            System.arraycopy(keyChars, 0, keyBuilder, 0, keyLength)
            // These edits need at least one index char and three key chars; shorter inputs throw
            // ArrayIndexOutOfBoundsException here.
            indices[0] = (indices[0].code xor keySeed.code).toChar()
            keyBuilder[2] = (keyBuilder[2].code + charOffset).toChar()
            val formatSize = formatChars!!.size
            val formatBuilder = CharArray(formatSize)
            obj.position = 0
            // Produces exactly one output char per format char, so the decoded string has the
            // format's length.
            while (obj.position < formatSize) {
                val j = stepA + 55
                stepB = j % 128
                j % 2
                // Each helper is resolved on first use: its owner class comes from
                // ReflectionCache.resolveClass and its name from decodeName. It is then stored in
                // methodCache, so later iterations and calls skip the lookup.
                val keyIndex = try {
                    var indexMethod: Any? = ReflectionCache.methodCache.get(-1061146696)
                    if (indexMethod == null) {
                        val ownerClass = ReflectionCache.resolveClass(Color.red(0).toChar(),
                                46 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                ExpandableListView.getPackedPositionGroup(0L) + 2072) as Class<*>
                        val nameStart: Byte = 0
                        val nameEnd = (nameStart + 2).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(nameStart.toInt(), nameEnd.toInt(), (nameEnd - 2).toByte(), methodName)
                        indexMethod = ownerClass.getMethod(methodName[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(-1061146696, indexMethod)
                    }
                    (indexMethod as Method).invoke(null, obj) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                val stateIndex = try {
                    var stateMethod: Any? = ReflectionCache.methodCache.get(-245091717)
                    if (stateMethod == null) {
                        val ownerClass = ReflectionCache.resolveClass(KeyEvent.keyCodeFromString("").toChar(),
                                View.MeasureSpec.getSize(0) + 39,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2533) as Class<*>
                        val nameStart: Byte = 0
                        val nameEnd = (nameStart + 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(nameStart.toInt(), nameEnd.toInt(), (nameEnd - 1).toByte(), methodName)
                        stateMethod = ownerClass.getMethod(methodName[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(-245091717, stateMethod)
                    }
                    (stateMethod as Method).invoke(null, obj) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position % 4 cycles from 0 to 3, so indices needs four chars when the format has
                // four or more.
                val stateSeed = indices[obj.position % 4].code * 32718
                val keyValue = keyBuilder[keyIndex]
                try {
                    var advanceMethod: Any? = ReflectionCache.methodCache.get(-1807552047)
                    if (advanceMethod == null) {
                        val classSeed = (20212 - android.os.Process.getGidForName("")).toChar()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        advanceMethod = (ReflectionCache.resolveClass(classSeed,
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 73,
                                193 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)) as Class<*>)
                                .getMethod("", Any::class.java, Int::class.java, Int::class.java)
                        ReflectionCache.methodCache.put(-1807552047, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, obj, stateSeed, keyValue.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixSeed = indices[stateIndex].code * 32718
                val mixKey = keyBuilder[keyIndex]
                val mixedChar = try {
                    var mixMethod: Any? = ReflectionCache.methodCache.get(1613469844)
                    if (mixMethod == null) {
                        val classSeed = ((ViewConfiguration.getLongPressTimeout() shr 16) + 42105).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val ownerClass = ReflectionCache.resolveClass(classSeed,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 51,
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2844) as Class<*>
                        val nameStart: Byte = 0
                        val nameEnd = nameStart
                        val methodName = arrayOfNulls<Any>(1)
                        decodeName(nameStart.toInt(), nameEnd.toInt(), nameEnd, methodName)
                        mixMethod = ownerClass.getMethod(methodName[0] as String, Int::class.java, Int::class.java)
                        ReflectionCache.methodCache.put(1613469844, mixMethod)
                    }
                    (mixMethod as Method).invoke(null, mixSeed, mixKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing the mixed key char and obj.value back at stateIndex changes the key and
                // index arrays that later iterations read.
                keyBuilder[stateIndex] = mixedChar
                indices[stateIndex] = obj.value
                val i2 = obj.position
                val char3 = formatChars[obj.position]
                // Each output char XORs the updated index char with the format char and three
                // masked key terms. The final toInt().toChar() keeps only the low 16 bits of the
                // 64-bit result.
                formatBuilder[i2] = ((indices[stateIndex].code xor char3.code).toLong()
                        xor (keyLong xor 0x40e4b3fc606ed26aL)
                        xor (keyInt.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong()).toInt().toChar()
                obj.position++
            }
            decodedArgs[0] = String(formatBuilder)
        }

        // Builds a short method name from keyBytes into chars[0].
        private fun decodeName(length: Int, index: Int, charCount: Byte, chars: Array<Any?>) {
            val length2 = charCount * 4
            val bytes = keyBytes
            // The running value starts at 104 - index. When keyBytes is non-null and charCount is
            // 0, the loop stores it once and returns without reading keyBytes.
            var byteCount = 104 - index
            var offset = 4 - length * 4
            val decodeKey = ByteArray(length2 + 1)
            var offsetBuffer: Int
            // For a null keyBytes the start value becomes offset minus byteCount and offset
            // advances by one; any later read of bytes!! would throw.
            if (bytes == null) {
                offsetBuffer = 0
                byteCount = offset++ + -byteCount
            } else {
                offsetBuffer = 0
            }
            while (true) {
                // Each pass stores the current running value and returns once length2 bytes past
                // the first have been written. Otherwise it subtracts the next key byte from the
                // running value.
                decodeKey[offsetBuffer] = byteCount.toByte()
                if (offsetBuffer == length2) {
                    chars[0] = String(decodeKey, Charsets.ISO_8859_1)
                    return
                }
                offsetBuffer++
                val byteValue = bytes!![offset]
                offset++
                byteCount += -byteValue
            }
        }
    }
}
