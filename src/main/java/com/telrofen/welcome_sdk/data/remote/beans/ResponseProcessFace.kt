/*
 * Holds the face-comparison scores and user flags returned by the server, parses them from an HTTP
 * response body, and turns them into a FaceMatchResult. parse reads the body as JSON and reads
 * each field under a key that decodeKey produces at runtime. There are two result builders.
 * toFaceMatchResult compares every non-negative score with the recognition threshold from the
 * SDK's internal config. fetchMatchResult uses the fixed 0.6 cut-off in getMatchByThreshold, keyed
 * on the exact category list. The companion's decoders call helper methods that they find through
 * ReflectionRegistry, and each lookup is stored in the shared methodCache under an int key so
 * later decodes skip it.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ByteDecoderState
import com.telrofen.welcome_sdk.CharDecoderState
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.TableDecoderState
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.Method

/**
 * equals, hashCode, copy and componentN come from these six constructor values, while toString is
 * written by hand below.
 */
data class ResponseProcessFace(
        val confidence: Double,
        val nfcSelfieConfidence: Double,
        val nfcIdConfidence: Double,
        val isExistingUser: Boolean,
        val existingInterviewId: String,
        val isNameMatched: Boolean
) {

    /**
     * The face match result of this answer for the [selectedCategories] compared with the selfie.
     * [secondIdConfidence] is the score against the second ID's photo when it was asked apart; the
     * faces match when every measured score reaches the SDK's recognition threshold.
     */
    fun toFaceMatchResult(
        selectedCategories: List<IdCategory>,
        matchType: FaceMatch.MatchType,
        secondIdConfidence: Double = -1.0
    ): FaceMatchResult {
        // -1.0 marks a score as not measured, and the filter below drops it. For example,
        // ID_SELFIE with nfcSelfieConfidence 0.3 gives nfcSelfie -1.0, so that 0.3 never affects
        // matching.
        val nfcSelfie = if (matchType == FaceMatch.MatchType.ID_SELFIE) -1.0 else nfcSelfieConfidence
        // Only NFC_3_WAY keeps the NFC-to-ID score; every other type reports it as -1.0.
        val nfcId = if (matchType == FaceMatch.MatchType.NFC_3_WAY) nfcIdConfidence else -1.0
        // For NFC_SELFIE the ID score becomes -1.0, and so do confidenceLevelFirst and
        // selfieFaceScore, which both take idScore.
        val idScore = if (matchType == FaceMatch.MatchType.NFC_SELFIE) -1.0 else confidence
        // The threshold is read from the singleton's config on every call, so a config change
        // takes effect on the next result.
        val threshold = com.telrofen.welcome_sdk.IncodeWelcome.getInstance().internalConfig.recognitionThreshold.toDouble()
        // A 0.0 score from a missing JSON field still passes this filter and fails any positive
        // threshold. Example with threshold 0.6 and NFC_3_WAY: scores 0.7, -1.0, 0.9, 0.5 become
        // [0.7, 0.9, 0.5], and the 0.5 makes matching false. If every score is negative, measured
        // is empty and matching is false.
        val measured = listOf(idScore, secondIdConfidence, nfcSelfie, nfcId).filter { it >= 0.0 }
        // resultCode is SUCCESS whether or not the faces match. secondIdConfidence fills both
        // confidenceLevelSecond and signature.
        return FaceMatchResult(
            resultCode = ResultCode.SUCCESS,
            confidenceLevelFirst = idScore,
            confidenceLevelSecond = secondIdConfidence,
            idCategoriesMatchedIds = selectedCategories,
            selfieFaceScore = idScore,
            signature = secondIdConfidence,
            nfcSelfieFaceScore = nfcSelfie,
            nfcDocFaceScore = nfcId,
            matching = measured.isNotEmpty() && measured.all { it >= threshold },
            usedDocuments = selectedCategories,
            isExistingUser = isExistingUser,
            existingInterviewId = existingInterviewId,
            isNameMatched = isNameMatched
        )
    }

    /**
     * Holds the JSON parser and the string decoders. The fields below are inputs read only by
     * those decoders.
     */
    companion object {

        /**
         * Each key field below is XORed with one of these masks before use: CHAR_MASK in
         * decodeChars and BYTE_MASK in decodeBytes.
         */
        private const val CHAR_MASK = 0x40e4b3fc606ed26aL
        private const val BYTE_MASK = -0x31bfa15d8c06fb83L

        /**
         * methodName reads running offsets from nameTable, and decodeChars passes its size as a
         * base.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        /**
         * decodeChars unmasks these three keys with CHAR_MASK and folds them into every output
         * char. The Int and Char keys are narrowed after unmasking, so only their low bits count.
         */
        private val charKeyLong = 4676060209648423530L
        private val charKeyInt = 1617875562
        private val charKeyChar = '\u4b39'
        /**
         * decodeBytes uses these keys for the start offset, the length lookup and the step helper.
         */
        private val byteOffsetKey = 2060869810
        private val byteLengthKey = 1945699328
        private val byteStepKey = -1965931961
        /**
         * decodeBytes reads chars from byteTable when it is non-null and from shortTable
         * otherwise.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null

        /**
         * tableMethodName walks keyNameTable, and decodeKey maps input codes through keyCharTable.
         */
        private val keyNameTable: ByteArray? = byteArrayOf()
        private val keyCharTable: CharArray? = charArrayOf()
        /**
         * decodeKey passes this seed to a helper whose result is subtracted from every output
         * char.
         */
        private val keyShiftSeed = -1450187788
        /**
         * decodeKey checks keyFromBytes first and keyFromChars second. It uses the int array only
         * when both are false.
         */
        private val keyFromChars = true
        private val keyFromBytes = true

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(result: ResponseBody): ResponseProcessFace {
            // OkHttp's ResponseBody.string() reads the whole body and can be consumed only once,
            // so the caller must not read the body before or after this. A body that is not a JSON
            // object throws JSONException.
            val json = JSONObject(result.string())
            // Missing or non-numeric scores become 0.0 through optDouble, missing booleans become
            // false, and a missing interview id becomes an empty string. Each key is decoded with
            // its own shift and interned to the pooled instance.
            return ResponseProcessFace(
                    confidence = json.optDouble(decodeKey(null, "", null, 127 - Color.blue(0)).intern(), 0.0),
                    nfcSelfieConfidence = json.optDouble(decodeKey(null, "", null,
                            signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 127).intern(), 0.0),
                    nfcIdConfidence = json.optDouble(decodeKey(null, "", null,
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 127).intern(), 0.0),
                    isExistingUser = json.optBoolean(decodeKey(null, "", null,
                            128 - signOf(SystemClock.elapsedRealtime())).intern()),
                    existingInterviewId = json.optString(decodeKey(null, "", null,
                            127 - View.resolveSize(0, 0)).intern()),
                    isNameMatched = json.optBoolean(decodeKey(null, "", null,
                            126 - TextUtils.indexOf("", '0', 0)).intern())
            )
        }

        /**
         * signOf returns -1, 0 or 1 for a Long.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * For NaN every comparison is false, so the Float and Double overloads return -1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Runs a reflective call and rethrows the underlying cause of a failure.
        private inline fun <T> reflective(block: () -> T): T =
                try {
                    block()
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // this unwraps it and rethrows what the helper itself threw. A throwable with
                    // no cause is rethrown unchanged.
                    throw e.cause ?: e
                }

        // Looks a method up once and keeps it in the shared cache under the given key.
        private inline fun cachedMethod(key: Int, lookup: () -> Method): Method {
            // A hit returns the stored Method without a class lookup. Only a miss runs lookup, and
            // its result is stored for later calls.
            val cached = ReflectionRegistry.methodCache[key]
            if (cached != null) {
                return cached as Method
            }
            val method = lookup()
            ReflectionRegistry.methodCache[key] = method
            return method
        }

        // Builds a string whose chars carry the given bytes in their low half.
        private fun latinString(bytes: ByteArray): String =
                String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * Each char is the low byte of a running sum that starts at base + 98 and adds the next
         * nameTable byte. With length 0, as in every call here, the array has one slot, so the
         * result is one char with code base + 98 and the table is never read.
         */
        private fun methodName(start: Int, length: Byte, base: Short): String {
            var value = base + 98
            val size = length * 2
            val table = nameTable
            var position = 4 - start * 3
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var index = 0
            // When nameTable is null, the read position moves on one, and the start value shifts
            // by last, which is 0 when length is 0.
            if (table == null) {
                position++
                value = last + value
            }
            // The current value is stored before the end check, so the string holds last + 1
            // chars.
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    return latinString(bytes)
                }
                val next = table!![position]
                position++
                index++
                value += next
            }
        }

        /**
         * This works like methodName, but it starts at base * 2 + 107, subtracts table bytes, and
         * moves the position before each read. With start 0, as in all calls here, it returns one
         * char with code base * 2 + 107.
         */
        private fun tableMethodName(start: Short, offset: Short, base: Short): String {
            var value = base * 2 + 107
            var position = 3 - offset * 4
            val table = keyNameTable
            val size = start * 2
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var index = -1
            // When keyNameTable is null, the base is ignored and the start value becomes last -
            // position.
            if (table == null) {
                value = last - position
            }
            while (true) {
                position++
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return latinString(bytes)
                }
                value -= table!![position]
            }
        }

        // Decodes an obfuscated string from a seed, a data and a key char sequence.
        private fun decodeChars(seed: String?, data: String?, mask: Char, key: String?, shift: Int): String {
            // seed, data and key must be non-null, or the !! below throws. The key needs at least
            // three chars and the seed at least one.
            val keyChars = key?.toCharArray()
            val dataChars = data?.toCharArray()
            val seedChars = seed?.toCharArray()
            val state = CharDecoderState()
            // rolling and keys are working copies that change at every step. Each output char
            // therefore depends on all earlier ones, so chars must be decoded in order from
            // position 0.
            val rolling = seedChars!!.copyOf()
            val keys = keyChars!!.copyOf()
            // The mask char is folded into the first seed char and the shift into the third key
            // char once, before the loop.
            rolling[0] = (rolling[0].code xor mask.code).toChar()
            keys[2] = (keys[2].code + shift).toChar()
            val result = CharArray(dataChars!!.size)
            state.position = 0
            while (state.position < dataChars.size) {
                // The two helpers return indices from the shared state. Both index keys, and the
                // second also indexes rolling, so each must be inside those arrays.
                val first = reflective {
                    cachedMethod(-1061146696) {
                        (ReflectionRegistry.loadClass(
                                (-1 - signOf(ExpandableListView.getPackedPositionForChild(0, 0))).toChar(),
                                View.MeasureSpec.getMode(0) + 46,
                                TextUtils.indexOf("", '0') + 2073
                        ) as Class<*>).getMethod(methodName(0, 0, nameTable!!.size.toByte().toShort()),
                                Any::class.java)
                    }.invoke(null, state) as Int
                }
                val second = reflective {
                    cachedMethod(-245091717) {
                        (ReflectionRegistry.loadClass(
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                39 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                Color.alpha(0) + 2533
                        ) as Class<*>).getMethod(methodName(0, 0, 5), Any::class.java)
                    }.invoke(null, state) as Int
                }
                // This helper gets the product of the seed char at position % 4 and 32718, plus
                // the key char. It updates state, and state.current is read back below.
                val product = rolling[state.position % 4].code * 32718
                val firstKey = keys[first]
                reflective {
                    cachedMethod(-1807552047) {
                        (ReflectionRegistry.loadClass(
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 20213).toChar(),
                                74 - (ViewConfiguration.getEdgeSlop() shr 16),
                                View.MeasureSpec.getMode(0) + 193
                        ) as Class<*>).getMethod("", Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType)
                    }.invoke(null, state, product, firstKey.code)
                }
                // The mixed char replaces keys[second] and state.current replaces rolling[second],
                // so later positions see the updated values.
                val secondProduct = rolling[second].code * 32718
                val secondKey = keys[first]
                val mixed = reflective {
                    cachedMethod(1613469844) {
                        (ReflectionRegistry.loadClass(
                                (42104 - TextUtils.indexOf("", '0')).toChar(),
                                52 - (Process.myTid() shr 22),
                                2845 - View.resolveSizeAndState(0, 0, 0)
                        ) as Class<*>).getMethod(methodName(0, 0, 6), Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType)
                    }.invoke(null, secondProduct, secondKey.code) as Char
                }
                keys[second] = mixed
                rolling[second] = state.current
                // The output char is rolling[second] XOR the data char XOR the three unmasked key
                // fields. toInt().toChar() keeps only the low 16 bits of that result.
                result[state.position] = (rolling[second].code.toLong() xor dataChars[state.position].code.toLong() xor
                        (charKeyLong xor CHAR_MASK) xor
                        (charKeyInt.toLong() xor CHAR_MASK).toInt().toLong() xor
                        (charKeyChar.code.toLong() xor CHAR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.position++
            }
            return String(result)
        }

        // Decodes an obfuscated string from the byte table, or the short table when there is none.
        private fun decodeBytes(start: Int, xorKey: Byte, delta: Short, lengthSeed: Int, stepSeed: Int): String {
            // The cursor carries offset, previous, current and count between this loop and the
            // reflective step helper.
            val cursor = ByteDecoderState()
            val builder = StringBuilder()
            val lengthKey = byteLengthKey
            // A helper result of -1 means no length was given. The length is then read from a
            // table, and missing is set to 1.
            var length = reflective {
                cachedMethod(518462785) {
                    (ReflectionRegistry.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            signOf(ViewConfiguration.getScrollFriction()) + 44,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1870
                    ) as Class<*>).getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType)
                }.invoke(null, lengthSeed, lengthKey) as Int
            }
            // missing is 0 or 1 and is added to the start offset below, so the fallback path
            // starts one slot further on.
            val missing = if (length == -1) 1 else 0
            if (missing == 1) {
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        val value = table[index]
                        decoded[index] = reflective {
                            cachedMethod(-532552691) {
                                (ReflectionRegistry.loadClass(
                                        (6323 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                        76 - TextUtils.lastIndexOf("", '0', 0),
                                        1530 - TextUtils.lastIndexOf("", '0')
                                ) as Class<*>).getMethod(methodName(0, 0, 2), Int::class.javaPrimitiveType)
                            }.invoke(null, value.toInt()) as Byte
                        }
                    }
                    table = decoded
                }
                // The fallback length is one table entry unmasked with BYTE_MASK plus the unmasked
                // length key. It is narrowed to Byte or Short, so a large sum wraps and can come
                // out negative.
                length = if (table != null) {
                    val source = byteTable
                    val offsetKey = byteOffsetKey
                    val offset = reflective {
                        cachedMethod(518462785) {
                            (ReflectionRegistry.loadClass(
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                    signOf(Process.getElapsedCpuTime()) + 44,
                                    1870 - TextUtils.indexOf("", "")
                            ) as Class<*>).getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType)
                        }.invoke(null, start, offsetKey) as Int
                    }
                    ((source!![offset].toLong() xor BYTE_MASK).toInt().toByte() +
                            (byteLengthKey.toLong() xor BYTE_MASK).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![start + (byteOffsetKey.toLong() xor BYTE_MASK).toInt()].toLong() xor BYTE_MASK)
                            .toInt().toShort() + (byteLengthKey.toLong() xor BYTE_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less returns an empty string.
            if (length > 0) {
                // The offset starts at the far end of the run and drops by one per char, so the
                // table is read backwards.
                cursor.offset = start + length - 2 + (byteOffsetKey.toLong() xor BYTE_MASK).toInt() + missing
                val stepKey = byteStepKey
                // The step helper fills cursor.current with the first char and returns the builder
                // that the char is appended to.
                val target = reflective {
                    cachedMethod(-566690819) {
                        (ReflectionRegistry.loadClass(
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 44414).toChar(),
                                47 - KeyEvent.normalizeMetaState(0),
                                1789 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>).getMethod(methodName(0, 0, 8), Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java)
                    }.invoke(null, cursor, stepSeed, stepKey, builder)
                }
                (target as StringBuilder).append(cursor.current)
                cursor.previous = cursor.current
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = (table[index].toLong() xor BYTE_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                // fromBytes fixes for the whole loop which table supplies the remaining chars.
                val fromBytes = table != null
                cursor.count = 1
                // Each later char is the previous char plus ((entry + delta), narrowed, XOR
                // xorKey). For example, previous 100, entry 3, delta 2 and xorKey 1 give 5 XOR 1 =
                // 4, so the next char is 104.
                while (cursor.count < length) {
                    if (fromBytes) {
                        // The post-decrement reads the current slot before moving one slot back.
                        val value = (byteTable!![cursor.offset--].toLong() xor BYTE_MASK).toInt().toByte()
                        cursor.current = (cursor.previous.code + ((value + delta).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (shortTable!![cursor.offset--].toLong() xor BYTE_MASK).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((value + delta).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.count++
                }
            }
            return builder.toString()
        }

        // Decodes an obfuscated JSON key through the companion's char table.
        private fun decodeKey(chars: String?, bytes: String?, ints: IntArray?, shift: Int): String {
            val byteInput = bytes?.toByteArray(charset(""))
            val charInput = chars?.toCharArray()
            val state = TableDecoderState()
            // When keyCharTable is non-null, each of its chars goes through a per-char helper
            // before it is used as the lookup table.
            var table = keyCharTable
            if (table != null) {
                val decoded = CharArray(table.size)
                for (index in table.indices) {
                    val value = table[index]
                    decoded[index] = reflective {
                        cachedMethod(-985690610) {
                            (ReflectionRegistry.loadClass(
                                    (42104 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                    52 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    2845 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ) as Class<*>).getMethod(tableMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                        }.invoke(null, value.code) as Char
                    }
                }
                table = decoded
            }
            val seed = keyShiftSeed
            // offset comes from keyShiftSeed and is subtracted from every looked-up char in all
            // three branches.
            val offset = reflective {
                cachedMethod(-353107609) {
                    (ReflectionRegistry.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            31 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            2244 - signOf(PointF.length(0.0f, 0.0f))
                    ) as Class<*>).getMethod(tableMethodName(0, 0, 1), Int::class.javaPrimitiveType)
                }.invoke(null, seed) as Int
            }
            // The input is read from its last element to its first, so the output is reversed.
            // Each byte plus shift indexes the table. No line here increments state.index, so the
            // loop relies on the helper called with state to advance it.
            if (keyFromBytes) {
                state.length = byteInput!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] = (table!![byteInput[state.length - 1 - state.index] + shift].code - offset).toChar()
                    reflective {
                        cachedMethod(1051675494) {
                            (ReflectionRegistry.loadClass(
                                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                    View.resolveSizeAndState(0, 0, 0) + 34,
                                    1836 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                            ) as Class<*>).getMethod(tableMethodName(0, 0, keyNameTable!!.size.toByte().toShort()),
                                    Any::class.java, Any::class.java)
                        }.invoke(null, state, state)
                    }
                }
                return String(result)
            }
            // In this branch the shift is subtracted from each char code instead of added.
            if (keyFromChars) {
                state.length = charInput!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] = (table!![charInput[state.length - 1 - state.index].code - shift].code - offset).toChar()
                    reflective {
                        cachedMethod(1051675494) {
                            (ReflectionRegistry.loadClass(
                                    (signOf(SystemClock.uptimeMillis()) - 1).toChar(),
                                    KeyEvent.keyCodeFromString("") + 34,
                                    1835 - TextUtils.lastIndexOf("", '0', 0, 0)
                            ) as Class<*>).getMethod(tableMethodName(0, 0, keyNameTable!!.size.toByte().toShort()),
                                    Any::class.java, Any::class.java)
                        }.invoke(null, state, state)
                    }
                }
                return String(result)
            }
            // The int branch advances its index itself and calls no helper per char.
            state.length = ints!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = (table!![ints[state.length - 1 - state.index] - shift].code - offset).toChar()
                state.index++
            }
            return String(result)
        }
    }

    /**
     * Unlike toFaceMatchResult, this passes both NFC scores through unchanged whatever the match
     * type. A null signature becomes 0.0, and matching uses the fixed cut-off in
     * getMatchByThreshold.
     */
    fun fetchMatchResult(
            categories: List<IdCategory>,
            compareBy: FaceMatch.MatchType,
            signature: Double? = null
    ) = FaceMatchResult(
            resultCode = ResultCode.SUCCESS,
            selfieFaceScore = getSelfieScore(categories),
            signature = signature ?: 0.0,
            nfcSelfieFaceScore = nfcSelfieConfidence,
            nfcDocFaceScore = nfcIdConfidence,
            matching = getMatchByThreshold(categories, compareBy, signature),
            usedDocuments = categories,
            isExistingUser = isExistingUser,
            existingInterviewId = existingInterviewId,
            isNameMatched = isNameMatched
    )

    /**
     * contains looks anywhere in the list, so [SECOND, FIRST] still reports confidence, and a list
     * without FIRST reports 0.0.
     */
    private fun getSelfieScore(categories: List<IdCategory>): Double {
        return when {
            categories.contains(IdCategory.FIRST) -> confidence
            else -> 0.0
        }
    }

    /**
     * The lists are compared with equals, so order and duplicates matter. [SECOND, FIRST] falls
     * through to false even though getSelfieScore reports a score for it.
     */
    private fun getMatchByThreshold(
            categories: List<IdCategory>,
            compareBy: FaceMatch.MatchType,
            signature: Double?
    ): Boolean {
        // minimum score that counts as a match
        val goodThreshold = 0.6F

        // The Float cut-off widens to a Double just above 0.6, so a score of exactly 0.6 does not
        // match.
        return if (categories == listOf(IdCategory.FIRST)) {
            // This when covers all three match types, so it needs no else branch.
            when (compareBy) {
                FaceMatch.MatchType.ID_SELFIE -> confidence >= goodThreshold
                FaceMatch.MatchType.NFC_SELFIE -> nfcSelfieConfidence >= goodThreshold

                // NFC_3_WAY matches only when the ID, NFC selfie and NFC ID scores all reach the
                // cut-off.
                FaceMatch.MatchType.NFC_3_WAY -> confidence >= goodThreshold &&
                        nfcSelfieConfidence >= goodThreshold &&
                        nfcIdConfidence >= goodThreshold
            }
        } else if (categories == listOf(IdCategory.SECOND)) {
            // With only the second ID, only ID_SELFIE can match. Both NFC types log an error and
            // return false.
            when (compareBy) {
                FaceMatch.MatchType.ID_SELFIE -> confidence >= goodThreshold
                FaceMatch.MatchType.NFC_SELFIE, FaceMatch.MatchType.NFC_3_WAY -> {
                    // The logged message places IdCategory.SECOND and compareBy between three
                    // decoded text fragments.
                    Timber.e("${decodeChars("", "", (Process.myTid() shr 22).toChar(), "\u0000\u0000\u0000\u0000",
                            ViewConfiguration.getMinimumFlingVelocity() shr 16).intern()}${IdCategory.SECOND}${
                        decodeChars("", "", (56996 - TextUtils.indexOf("", '0', 0)).toChar(), "\u0000\u0000\u0000\u0000",
                                -1420139491 - KeyEvent.normalizeMetaState(0)).intern()}$compareBy${
                        decodeChars("", "", (394 - signOf(TypedValue.complexToFloat(0))).toChar(), "\u0000\u0000\u0000\u0000",
                                (KeyEvent.getMaxKeyCode() shr 16) + 1582008032).intern()}")
                    false
                }
            }
        } else if (categories == listOf(IdCategory.FIRST, IdCategory.SECOND)) {
            when (compareBy) {
                // With both IDs, signature stands for the second ID's score. A null signature
                // counts as 0.0, so confidence 0.9 with no signature gives false.
                FaceMatch.MatchType.ID_SELFIE -> confidence >= goodThreshold &&
                        (signature ?: 0.0) >= goodThreshold
                // With both IDs, NFC_SELFIE checks only the NFC selfie score and ignores both ID
                // scores.
                FaceMatch.MatchType.NFC_SELFIE -> nfcSelfieConfidence >= goodThreshold

                FaceMatch.MatchType.NFC_3_WAY -> confidence >= goodThreshold &&
                        nfcSelfieConfidence >= goodThreshold &&
                        nfcIdConfidence >= goodThreshold
            }
        } else {
            // Any other list, including an empty one, never matches.
            false
        }
    }

    override fun toString(): String {
        // The fields are appended in constructor order, each after a decoded label. The labels are
        // decoded again on every call; only the reflective lookups are cached.
        return StringBuilder(222)
                .append(decodeChars("", "", (15099 - KeyEvent.keyCodeFromString("")).toChar(), "\u0000\u0000\u0000\u0000",
                        ExpandableListView.getPackedPositionChild(0L) + 2136205246).intern())
                .append(confidence)
                .append(decodeChars("", "", (signOf(SystemClock.elapsedRealtimeNanos()) - 1).toChar(),
                        "\u0000\u0000\u0000\u0000", TextUtils.indexOf("", "", 0, 0)).intern())
                .append(nfcSelfieConfidence)
                .append(decodeChars("", "", (signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 15310).toChar(),
                        "\u0000\u0000\u0000\u0000", View.MeasureSpec.getMode(0)).intern())
                .append(nfcIdConfidence)
                .append(decodeBytes(View.getDefaultSize(0, 0) - 154100943,
                        (115 - TextUtils.getTrimmedLength("")).toByte(),
                        (Process.getGidForName("") + 64).toShort(),
                        -126 - View.combineMeasuredStates(0, 0),
                        TextUtils.getCapsMode("", 0, 0) + 114604530).intern())
                .append(isExistingUser)
                .append(decodeChars("", "", KeyEvent.normalizeMetaState(0).toChar(), "\u0000\u0000\u0000\u0000",
                        ViewConfiguration.getTouchSlop() shr 8).intern())
                .append(existingInterviewId)
                .append(decodeBytes((ViewConfiguration.getTouchSlop() shr 8) - 154100926,
                        (signOf(ViewConfiguration.getGlobalActionKeyTimeout()) + 59).toByte(),
                        (KeyEvent.keyCodeFromString("") + 2).toShort(),
                        signOf(ViewConfiguration.getScrollFriction()) - 127,
                        signOf(ViewConfiguration.getScrollFriction()) + 114604529).intern())
                .append(isNameMatched)
                .append(decodeChars("", "", (58098 - signOf(ExpandableListView.getPackedPositionForGroup(0))).toChar(),
                        "\u0000\u0000\u0000\u0000", 278258698 - signOf(Process.getElapsedCpuTime())).intern())
                .toString()
    }
}
