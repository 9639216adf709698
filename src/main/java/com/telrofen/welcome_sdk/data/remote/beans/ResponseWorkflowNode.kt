/*
 * Turns a JSON response body into an immutable workflow node, and gives value equality, hashing
 * and a text form over all eight of its fields. parse reads the body once and looks up each field
 * under a key string built by one of the private decoders. It resolves the node type through
 * NodeType.fromString, pairs the module name with Modules.isSupported, and builds a configuration
 * only when the nested object is present. toString joins decoded labels with the field values.
 * Every decoder calls helpers found by reflection and kept in DecoderMethods.methodCache under
 * fixed integer keys, so only the first call of each helper loads a class and resolves a method
 * name.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockDecoderState
import com.telrofen.welcome_sdk.DecoderMethods
import com.telrofen.welcome_sdk.RotateDecoderState
import com.telrofen.welcome_sdk.TableDecoderState
import com.telrofen.welcome_sdk.XorDecoderState
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.NodeType
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * Only nodeType, moduleWrapper and moduleConfiguration can be read from outside; the id and the
 * three link fields show only through equals, hashCode and toString. moduleConfiguration is null
 * when parse finds no nested configuration object.
 */
class ResponseWorkflowNode(
    private val id: String,
    private val createdAt: Int,
    val nodeType: NodeType,
    private val workflowId: String,
    private val parentNode: String,
    private val successNode: String,
    val moduleWrapper: WorkflowModuleWrapper,
    val moduleConfiguration: WorkflowModuleConfiguration?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so matching javaClass means both objects have exactly this type. A
        // null other gives a null javaClass and returns false here.
        if (javaClass !== other?.javaClass) return false

        // After the class check this cast cannot throw; it only lets the compiler see the other
        // node's private fields.
        other as ResponseWorkflowNode

        if (id != other.id) return false
        if (createdAt != other.createdAt) return false
        if (nodeType != other.nodeType) return false
        if (workflowId != other.workflowId) return false
        if (parentNode != other.parentNode) return false
        if (successNode != other.successNode) return false
        // The wrapper and the configuration are compared with whatever equals their own classes
        // define. Two null configurations count as equal through Kotlin's != on nullable values.
        if (moduleWrapper != other.moduleWrapper) return false
        if (moduleConfiguration != other.moduleConfiguration) return false

        return true
    }

    /**
     * Hashes the same eight fields that equals compares, in the same order, so equal nodes always
     * get equal hashes. Example: an id hash of 1 and a createdAt of 2 give 31 * 1 + 2 = 33 before
     * nodeType is folded in.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        // createdAt is already an Int, so it is added as is rather than through hashCode().
        result = 31 * result + createdAt
        result = 31 * result + nodeType.hashCode()
        result = 31 * result + workflowId.hashCode()
        result = 31 * result + parentNode.hashCode()
        result = 31 * result + successNode.hashCode()
        result = 31 * result + moduleWrapper.hashCode()
        // A null configuration adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (moduleConfiguration?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds the text as a run of label/value pairs, with one final label and no value. Every
     * label comes from decodeRotated or decodeXor with arguments computed at run time and is
     * interned, so each distinct label is kept as one shared String instance.
     */
    override fun toString(): String {
        // 249 is only the starting capacity; the builder grows if the labels and values are
        // longer.
        val stringBuilder = StringBuilder(249)
        // On a running device elapsedRealtimeNanos is positive, so the sign term is 1 and the
        // length argument becomes 25 - 1 = 24. AndroidCharacter.getMirror returns '0' unchanged
        // because it has no mirror form, so the offset is 48 + 163 = 211.
        val firstNanos = SystemClock.elapsedRealtimeNanos()
        stringBuilder.append(
            decodeRotated(
                AndroidCharacter.getMirror('0').code + 163,
                "",
                25 - (if (firstNanos < 0L) -1 else if (firstNanos == 0L) 0 else 1),
                false,
                12 - Color.green(0)
            ).intern()
        ).append(id)
        // The length follows the same pattern: 13 minus a positive sign gives 12. For any pid
        // below 2^22, shifting right by 22 gives 0, so the rotation is 6.
        val secondNanos = SystemClock.elapsedRealtimeNanos()
        stringBuilder.append(
            decodeRotated(
                AndroidCharacter.getMirror('0').code + 150,
                "",
                13 - (if (secondNanos < 0L) -1 else if (secondNanos == 0L) 0 else 1),
                true,
                6 - (Process.myPid() shr 22)
            ).intern()
        ).append(createdAt)
        // TextUtils.lastIndexOf on an empty string finds nothing and returns -1, so the key mask
        // is (-1 + 1) = 0. The first key char is then xored with 0 and stays the same.
        stringBuilder.append(
            decodeXor(
                "",
                Color.rgb(0, 0, 0) - 704646964,
                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                "",
                ""
            ).intern()
        ).append(nodeType)
        // complexToFraction on the value 0 gives 0.0f, so the sign term is 0 and the length is
        // exactly 13.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        stringBuilder.append(
            decodeRotated(
                ExpandableListView.getPackedPositionType(0L) + 203,
                "",
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 13,
                false,
                10 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            ).intern()
        ).append(workflowId)
        stringBuilder.append(
            decodeRotated(
                200 - Process.getGidForName(""),
                "",
                TextUtils.indexOf("", '0', 0) + 14,
                true,
                10 - (ViewConfiguration.getTapTimeout() shr 16)
            ).intern()
        ).append(parentNode)
        // Searching an empty string for an empty needle from index 0 returns 0, and Color.alpha(0)
        // is 0. That makes the table shift 0 and the key mask 4252.
        stringBuilder.append(
            decodeXor(
                "",
                TextUtils.indexOf("", "", 0),
                (Color.alpha(0) + 4252).toChar(),
                "",
                ""
            ).intern()
        ).append(successNode)
        stringBuilder.append(
            decodeXor(
                "",
                -1 - ImageFormat.getBitsPerPixel(0),
                (MotionEvent.axisFromString("") + 39880).toChar(),
                "",
                ""
            ).intern()
        ).append(moduleWrapper)
        // getTrimmedLength("") is 0 and Color.alpha(0) is 0, so this label is decoded with length
        // 22 and rotation 21.
        stringBuilder.append(
            decodeRotated(
                (ViewConfiguration.getEdgeSlop() shr 16) + 208,
                "",
                Color.alpha(0) + 22,
                false,
                TextUtils.getTrimmedLength("") + 21
            ).intern()
        ).append(moduleConfiguration)
        // With a positive clock the length is 1. The rotation is -(-1) = 1, because indexOf finds
        // no '0' in an empty string. Rotating a one-char array by one leaves it unchanged.
        val lastNanos = SystemClock.elapsedRealtimeNanos()
        return stringBuilder.append(
            decodeRotated(
                TextUtils.indexOf("", "") + 152,
                "",
                if (lastNanos < 0L) -1 else if (lastNanos == 0L) 0 else 1,
                true,
                -TextUtils.indexOf("", '0', 0)
            ).intern()
        ).toString()
    }

    /**
     * Holds the constants and tables that all the decoders share. None of them is reassigned, and
     * the decoders copy or rebuild any table they change, so a call never alters what a later call
     * reads.
     */
    companion object {
        /**
         * Byte table read by decodeMethodName. A name longer than one byte needs the table to hold
         * enough entries past the start position.
         */
        private val token: ByteArray = byteArrayOf()
        /**
         * The callers compute base - 4 from this value, so every seed and start they pass to
         * decodeMethodName is 0.
         */
        private val secureVariableCount = 4
        /**
         * Passed as the second int to the helper that decodeRotated applies to each shifted char.
         */
        private val tmin: Int = -1981027819
        private val kMax: Long = -3722237417162007884L
        private val roff: Int = 1617875562
        /**
         * kMax, roff and this value are each xored with the same 64-bit mask inside decodeXor, and
         * all three feed every output char.
         */
        private val sessionNonce: Char = '\ud26a'

        /**
         * Byte table read by decodeLookupName, and its size is also the seed for one of the lookup
         * names in decodeTable. lookupTable is the char grid that decodeTable decodes entry by
         * entry before it looks anything up.
         */
        private val lookupToken: ByteArray = byteArrayOf()
        private val lookupTable: CharArray = charArrayOf()
        /**
         * decodeTable decodes this value into the grid width, which is used for every row and
         * column step.
         */
        private val tableWidthKey: Char = '\uec62'
        /**
         * The four round keys feed decodePairs. Keys 0 and 2 are first xored with a 64-bit
         * constant and cut to a char; keys 1 and 3 go to the mixing helper as they are.
         */
        private val roundKey2: Char = '\u90f7'
        private val roundKey3: Char = '\u5717'
        private val roundKey0: Char = '\u9896'
        private val roundKey1: Char = '\u99a2'

        /**
         * IOException comes from reading the body, and JSONException comes when the text is not a
         * JSON object. A missing string field becomes an empty string through optString, a missing
         * createdAt becomes 0, and a missing configuration becomes null. Only a malformed body
         * throws.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parse(responseBody: ResponseBody): ResponseWorkflowNode {
            // ResponseBody.string() reads the whole body into memory and closes it, so one body
            // can be parsed only once.
            val json = JSONObject(responseBody.string())
            // combineMeasuredStates(0, 0) is 0, so the length is 2. Thread priorities lie between
            // -20 and 19, so adding 20 gives 0 to 39, and shifting right by 6 gives 0. The shift
            // is therefore 74.
            val id = json.optString(
                decodeTable(
                    View.combineMeasuredStates(0, 0) + 2,
                    (((Process.getThreadPriority(0) + 20) shr 6) + 74).toByte(),
                    ""
                ).intern()
            )
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // optInt returns 0 both when the key is absent and when its value cannot be turned
            // into an int.
            val createdAt = json.optInt(
                decodeTable(
                    TextUtils.indexOf("", '0') + 10,
                    ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 46).toByte(),
                    ""
                ).intern()
            )
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val maxVolume = AudioTrack.getMaxVolume()
            // NodeType.fromString gets an empty string when the key is absent; what happens then
            // depends on that method.
            val nodeType = NodeType.fromString(
                json.optString(
                    decodeTable(
                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 7,
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 74).toByte(),
                        ""
                    ).intern()
                )
            )
            val workflowId = json.optString(
                decodeTable(
                    TextUtils.indexOf("", '0', 0, 0) + 11,
                    (91 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte(),
                    ""
                ).intern()
            )
            // The parent and success ids stay strings and are not resolved to nodes here; an
            // absent key gives an empty string.
            val parentId = json.optString(
                decodePairs("", (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10).intern()
            )
            val successId = json.optString(
                decodePairs("", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 11).intern()
            )
            // Color.red(0) is 0, so this key is decoded with length 9. The name read here is used
            // both for the wrapper and for the support check.
            val moduleName = json.optString(decodePairs("", 9 - Color.red(0)).intern())
            val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // optJSONObject returns null when the key is absent or its value is not an object. A
            // string value that holds JSON is therefore ignored, not parsed.
            val moduleConfigurationJson = json.optJSONObject(
                decodeTable(
                    TextUtils.indexOf("", "") + 19,
                    ((if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1) + 82).toByte(),
                    ""
                ).intern()
            )
            // WorkflowModuleConfiguration.fromJson runs only when the nested object exists, so an
            // absent object never reaches it.
            val configuration =
                if (moduleConfigurationJson != null) WorkflowModuleConfiguration.fromJson(moduleConfigurationJson) else null
            // Support is checked once, at parse time, and stored in the wrapper. Later changes to
            // Modules do not update nodes that were already parsed.
            val isModuleSupported = Modules.isSupported(moduleName)
            return ResponseWorkflowNode(
                id, createdAt, nodeType, workflowId, parentId, successId,
                WorkflowModuleWrapper(moduleName, isModuleSupported),
                configuration
            )
        }

        // Decodes an obfuscated string: shifts each char, mixes it, then optionally rotates and reverses the result.
        private fun decodeRotated(offset: Int, encoded: String, length: Int, reverse: Boolean, rotation: Int): String {
            // Each char first gets offset added to it. It is then replaced by what the first
            // helper returns for that code and tmin, and a second helper receives the state. After
            // that the whole array may be rotated left and then reversed. encoded must hold at
            // least length chars.
            val source = encoded.toCharArray()
            // The per-call state object carries the loop index. Both helpers that take it can
            // change it, so it is never shared between calls.
            val state = RotateDecoderState()
            var decoded = CharArray(length)
            state.index = 0
            // The loop never changes state.index itself. It ends only because the helper cached
            // under 836327731 moves the index forward on each pass.
            while (state.index < length) {
                state.current = source[state.index]
                // The sum is cut to 16 bits by toChar, so an offset that pushes a code past 0xFFFF
                // wraps around.
                decoded[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val shifted = decoded[position]
                val mixed: Char
                try {
                    val args = arrayOf<Any?>(shifted.code, tmin)
                    // On a cache miss the class is loaded from three computed arguments and the
                    // method is found by a name built in decodeMethodName. It is then stored under
                    // the same key, so every later char, and every later call that uses this key,
                    // skips the lookup.
                    var method: Any? = DecoderMethods.methodCache.get(680585460)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        // currentThreadTimeMillis is not negative, so it is above -1 and the sign
                        // term is 1. The first argument is then (1 - 1) = 0.
                        val firstArg = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                        val secondArg = 81 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val decoderClass = DecoderMethods.loadClass(
                            firstArg,
                            secondArg,
                            2681 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        ) as Class<*>
                        val base = secureVariableCount
                        val seed = (base - 4).toByte()
                        method = decoderClass.getMethod(
                            decodeMethodName(seed.toInt(), (seed.toInt() or 0xb).toByte().toShort(), (base - 4).toByte().toInt()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DecoderMethods.methodCache.put(680585460, method)
                    }
                    // The helper is static, since it is invoked on null, and it must return a
                    // boxed Char; any other return type fails the cast.
                    mixed = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's own exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the helper's original exception, and
                    // the wrapper is thrown only when there is no cause.
                    throw e.cause ?: e
                }
                decoded[position] = mixed
                // The same key, 836327731, is used again in the reverse loop below. Whichever
                // lookup runs first fills the cache for both.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = DecoderMethods.methodCache.get(836327731)
                    if (method == null) {
                        val decoderClass = DecoderMethods.loadClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            40 - Color.argb(0, 0, 0, 0),
                            TextUtils.getTrimmedLength("") + 1987
                        ) as Class<*>
                        val base = secureVariableCount
                        val seed = (base - 4).toByte()
                        method = decoderClass.getMethod(
                            decodeMethodName(seed.toInt(), (seed.toInt() or 0xe).toByte().toShort(), (base - 4).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        DecoderMethods.methodCache.put(836327731, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places. The tail starting at rotation moves to the front,
            // and the first rotation chars move to the end. Example: "abcde" rotated by 2 becomes
            // "cdeab". rotation must not be greater than length, or arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                // The copy is needed because both arraycopy calls read from the chars as they were
                // before the rotation, while decoded is being overwritten.
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            // Reversal runs after the rotation, so the two steps together give a different order
            // than rotating the reversed text would.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Reads from the mirrored position. The index again advances only through the
                    // cached state helper.
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = DecoderMethods.methodCache.get(836327731)
                        if (method == null) {
                            val firstArg = ExpandableListView.getPackedPositionGroup(0L).toChar()
                            val secondArg = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 40
                            val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val decoderClass = DecoderMethods.loadClass(
                                firstArg,
                                secondArg,
                                1987 - (if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1)
                            ) as Class<*>
                            val base = secureVariableCount
                            val seed = (base - 4).toByte()
                            method = decoderClass.getMethod(
                                decodeMethodName(seed.toInt(), (seed.toInt() or 0xe).toByte().toShort(), (base - 4).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            DecoderMethods.methodCache.put(836327731, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed array replaces decoded, which is why decoded is a var.
                decoded = reversed
            }
            return String(decoded)
        }

        // Decodes an obfuscated string by xoring it with a key stream derived from a key and a substitution table.
        private fun decodeXor(encoded: String, tableShift: Int, keyMask: Char, key: String, table: String): String {
            // Each output char is the source char xored with a key char that is updated on every
            // step. The step also writes new values into working copies of the key and the table.
            // key needs at least four chars, because it is indexed modulo 4, and table needs at
            // least three.
            val tableSource = table.toCharArray()
            val keySource = key.toCharArray()
            val source = encoded.toCharArray()
            val state = XorDecoderState()
            val keyLength = keySource.size
            val keyCopy = CharArray(keyLength)
            val tableLength = tableSource.size
            val tableCopy = CharArray(tableLength)
            // The key and table strings are copied into new arrays, so the edits below change only
            // this call's working data.
            System.arraycopy(keySource, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableSource, 0, tableCopy, 0, tableLength)
            // Only the first key char is masked and only the third table char is shifted. With a
            // mask of 0 and a shift of 0, as some toString calls pass, both stay unchanged.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            // tableShift.toChar() keeps only the low 16 bits of the shift before it is added, and
            // the sum is again cut to 16 bits.
            tableCopy[2] = (tableCopy[2].code + tableShift.toChar().code).toChar()
            val sourceLength = source.size
            val decoded = CharArray(sourceLength)
            // Unlike decodeRotated, this loop moves state.index forward itself, at the end of each
            // pass.
            state.index = 0
            while (state.index < sourceLength) {
                val readIndex: Int
                val writeIndex: Int
                try {
                    val firstArgs = arrayOf<Any?>(state)
                    var firstMethod: Any? = DecoderMethods.methodCache.get(-1061146696)
                    if (firstMethod == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val decoderClass = DecoderMethods.loadClass(
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                            Color.argb(0, 0, 0, 0) + 46,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 2072
                        ) as Class<*>
                        val seed = (secureVariableCount - 4).toByte()
                        firstMethod = decoderClass.getMethod(
                            decodeMethodName(seed.toInt(), seed.toShort(), seed.toInt()),
                            Any::class.java
                        )
                        DecoderMethods.methodCache.put(-1061146696, firstMethod)
                    }
                    // Two static helpers read the state and return the table index used for
                    // reading and the index used for writing. Both results must fall inside the
                    // working key and table arrays.
                    readIndex = (firstMethod as Method).invoke(null, *firstArgs) as Int
                    val secondArgs = arrayOf<Any?>(state)
                    var secondMethod: Any? = DecoderMethods.methodCache.get(-245091717)
                    if (secondMethod == null) {
                        val decoderClass = DecoderMethods.loadClass(
                            TextUtils.indexOf("", "").toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 39,
                            2532 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        val seed = (secureVariableCount - 4).toByte()
                        val count = (seed + 1).toByte()
                        secondMethod = decoderClass.getMethod(
                            decodeMethodName(seed.toInt(), count.toShort(), (count - 1).toByte().toInt()),
                            Any::class.java
                        )
                        DecoderMethods.methodCache.put(-245091717, secondMethod)
                    }
                    // writeIndex picks the key slot and the table slot that this pass overwrites,
                    // so later passes see the changed values.
                    writeIndex = (secondMethod as Method).invoke(null, *secondArgs) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char is picked by the position modulo 4, independent of the two indexes
                // above, and multiplied by 32718 before it reaches the helper.
                val keyProduct = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[readIndex]
                try {
                    // This helper's return value is ignored, so it acts only through the state
                    // object. state.key, read a few lines below, is presumably set here or by the
                    // earlier helpers.
                    val args = arrayOf<Any?>(state, keyProduct, tableChar.code)
                    var method: Any? = DecoderMethods.methodCache.get(-1807552047)
                    if (method == null) {
                        val complexFloat = TypedValue.complexToFloat(0)
                        method = (DecoderMethods.loadClass(
                            (20213 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 74,
                            (Process.myTid() shr 22) + 193
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DecoderMethods.methodCache.put(-1807552047, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Unlike the product above, this one uses the key char at writeIndex. The helper's
                // Char result replaces that table slot.
                val mixProduct = keyCopy[writeIndex].code * 32718
                val mixChar = tableCopy[readIndex]
                val mixed: Char
                try {
                    val args = arrayOf<Any?>(mixProduct, mixChar.code)
                    var method: Any? = DecoderMethods.methodCache.get(1613469844)
                    if (method == null) {
                        val decoderClass = DecoderMethods.loadClass(
                            (42105 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            52 - View.combineMeasuredStates(0, 0),
                            2845 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>
                        val seed = (secureVariableCount - 4).toByte()
                        val count = (seed + 2).toByte()
                        method = decoderClass.getMethod(
                            decodeMethodName(seed.toInt(), count.toShort(), (count - 2).toByte().toInt()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DecoderMethods.methodCache.put(1613469844, method)
                    }
                    mixed = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table slot and the key slot at writeIndex are both overwritten before the
                // output char is computed, so the output uses the new key char.
                tableCopy[writeIndex] = mixed
                // state.key is read after all the helpers have run on this pass.
                keyCopy[writeIndex] = state.key
                val position = state.index
                val sourceChar = source[state.index]
                // The key char and the source char are xored with three constants, each first
                // xored with the same 64-bit mask. toInt() and then toChar() keep only the low 16
                // bits of the combined value.
                decoded[position] = (keyCopy[writeIndex].code.toLong()
                        xor sourceChar.code.toLong()
                        xor (kMax xor 0x40e4b3fc606ed26aL)
                        xor (roff.toLong() xor 0x40e4b3fc606ed26aL).toInt().toLong()
                        xor (sessionNonce.code.toLong() xor 0x40e4b3fc606ed26aL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // This is the only line that advances the index in this loop.
                state.index++
            }
            return String(decoded)
        }

        // Builds a reflective method name from the shared byte table.
        private fun decodeMethodName(start: Int, seed: Short, count: Int): String {
            // Builds count * 2 + 1 bytes. The first byte is seed + 102, and each later byte is the
            // previous one minus the next entry of token. The bytes are read as ISO-8859-1, so
            // each byte becomes one char.
            val source = token
            // current is an Int. Only the toByte() below cuts it to 8 bits, so running sums
            // outside the byte range wrap when stored.
            var current = seed + 102
            // Starts just before the first entry to be read, because position is increased before
            // each read. With start 0 the first entry read is index 4.
            var position = 3 - start * 4
            // With count 0, which is what every caller here passes, the name is one byte of value
            // seed + 102 and token is never read.
            val last = count * 2
            val bytes = ByteArray(last + 1)
            var written = 0
            while (true) {
                bytes[written] = current.toByte()
                if (written == last) {
                    // Returns once the byte at index last is written, so exactly last + 1 bytes
                    // are used.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                val next = source[position]
                // written is increased before the next byte is computed, and the loop stores it on
                // the next pass.
                written++
                current = -next + current
            }
        }

        // Decodes an obfuscated string block-wise with 16 mixing rounds per pair of chars.
        private fun decodePairs(encoded: String, length: Int): String {
            // Reads encoded two chars at a time. Each pair goes through 16 rounds, and each round
            // changes the right half and then the left half through the same reflective helper.
            // encoded must have an even length of at least length chars.
            val source = encoded.toCharArray()
            val state = BlockDecoderState()
            // The output is as long as the whole source. Only the first length chars are returned.
            val decoded = CharArray(source.size)
            state.index = 0
            val block = CharArray(2)
            // Like decodeRotated, this loop relies on the helper cached under -1973798904 to move
            // state.index forward by the pair size.
            while (state.index < source.size) {
                block[0] = source[state.index]
                // Reads two chars at a time, so an odd source length would run past the end.
                block[1] = source[state.index + 1]
                // sum starts at 58224 and drops by 40503 each round. It is a plain Int, so after
                // 16 rounds it has gone well below zero, and it is used as it is in the mixes.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left half with sum and with the left half shifted left by 4 plus a
                    // round key cut to a char. The helper then combines this with the right half,
                    // the left half shifted right by 5, and the other round key.
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (roundKey0.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    // ushr is used so the shift fills with zeros; the code is never negative
                    // anyway.
                    val leftShift = left.code ushr 5
                    val newRight: Char
                    try {
                        val args = arrayOf<Any?>(right.code, leftMix, leftShift, roundKey1.code)
                        var method: Any? = DecoderMethods.methodCache.get(1571858007)
                        if (method == null) {
                            val firstArg = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            val secondArg = View.combineMeasuredStates(0, 0) + 37
                            val minVolume = AudioTrack.getMinVolume()
                            val decoderClass = DecoderMethods.loadClass(
                                firstArg,
                                secondArg,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3422
                            ) as Class<*>
                            val start: Byte = -1
                            val count = (start + 1).toByte()
                            method = decoderClass.getMethod(
                                decodeLookupName(start.toInt(), count, (count.toInt() or 0x37).toByte().toShort()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            DecoderMethods.methodCache.put(1571858007, method)
                        }
                        // The helper must return a boxed Char. Its result is the new right half,
                        // which the second mix reads right away.
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The right half is stored before the left half is mixed, so the left half's
                    // step uses the new right value.
                    block[1] = newRight
                    val nextLeft = block[0]
                    // Same form as the left mix, but it uses the new right half and the other two
                    // round keys.
                    val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (roundKey2.code.toLong() xor 0x2c3d7ae1ad7749dL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft: Char
                    try {
                        val args = arrayOf<Any?>(nextLeft.code, rightMix, rightShift, roundKey3.code)
                        var method: Any? = DecoderMethods.methodCache.get(1571858007)
                        if (method == null) {
                            val decoderClass = DecoderMethods.loadClass(
                                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                37 - TextUtils.indexOf("", "", 0),
                                3422 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            ) as Class<*>
                            val start: Byte = -1
                            val count = (start + 1).toByte()
                            method = decoderClass.getMethod(
                                decodeLookupName(start.toInt(), count, (count.toInt() or 0x37).toByte().toShort()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            DecoderMethods.methodCache.put(1571858007, method)
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both halves are replaced inside the round, so the next round starts from the
                    // changed pair.
                    block[0] = newLeft
                    // sum changes only after both halves are done, so both steps of a round see
                    // the same sum.
                    sum -= 40503
                    round++
                }
                // After 16 rounds the pair goes back into the output at the same positions it was
                // read from.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                // This helper takes only the state and its result is ignored. It is the only thing
                // that can move the outer loop forward.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = DecoderMethods.methodCache.get(-1973798904)
                    if (method == null) {
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val decoderClass = DecoderMethods.loadClass(
                            ((if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) - 1).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 47,
                            2072 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        val start: Byte = -1
                        val count = (start + 1).toByte()
                        method = decoderClass.getMethod(
                            decodeLookupName(start.toInt(), count, (count.toInt() or 0x33).toByte().toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        DecoderMethods.methodCache.put(-1973798904, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Cuts off the tail, so any source chars past length are decoded but not returned.
            return String(decoded, 0, length)
        }

        // Decodes an obfuscated string pair-wise through a square lookup table.
        private fun decodeTable(length: Int, shift: Byte, encoded: String): String {
            // Each lookupTable entry and the width key first go through a single-int helper. Then
            // encoded is read in pairs: each pair is located in the decoded grid and swapped or
            // shifted by grid rules. A last char left alone is only shifted, and every output char
            // is then xored with one fixed mask.
            val source = encoded.toCharArray()
            val state = TableDecoderState()
            // The shared lookupTable is only read. Its decoded form is a new array, so the
            // companion data is never changed.
            var table = lookupTable
            val decodedTable = CharArray(table.size)
            for (position in table.indices) {
                val entry = table[position]
                val decodedEntry: Char
                try {
                    val args = arrayOf<Any?>(entry.code)
                    var method: Any? = DecoderMethods.methodCache.get(1371610146)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val decoderClass = DecoderMethods.loadClass(
                            (31182 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            44 - (Process.myPid() shr 22),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2118
                        ) as Class<*>
                        val start: Byte = -1
                        val count = (start + 1).toByte()
                        method = decoderClass.getMethod(
                            decodeLookupName(start.toInt(), count, count.toShort()),
                            Int::class.javaPrimitiveType
                        )
                        DecoderMethods.methodCache.put(1371610146, method)
                    }
                    decodedEntry = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedTable[position] = decodedEntry
            }
            // table now points to the decoded grid. Every cell lookup below reads from it and
            // never from the raw table.
            table = decodedTable
            val width: Char
            try {
                // The width is decoded by the same cached helper as the table entries. It is used
                // as the number of columns, with cell index = row * width + column.
                val args = arrayOf<Any?>(tableWidthKey.code)
                var method: Any? = DecoderMethods.methodCache.get(1371610146)
                if (method == null) {
                    val firstArg = (31181 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                    val minVolume = AudioTrack.getMinVolume()
                    val decoderClass = DecoderMethods.loadClass(
                        firstArg,
                        44 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 2118
                    ) as Class<*>
                    val start: Byte = -1
                    val count = (start + 1).toByte()
                    method = decoderClass.getMethod(
                        decodeLookupName(start.toInt(), count, count.toShort()),
                        Int::class.javaPrimitiveType
                    )
                    DecoderMethods.methodCache.put(1371610146, method)
                }
                width = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // encoded must hold at least length chars, because both the single-char step and the
            // pair loop read by index up to length.
            val decoded = CharArray(length)
            val pairLength: Int
            // An odd length leaves a last char with no partner. It is only shifted, so length 5
            // gives pairs at 0..3 and a shifted char at index 4.
            if (length % 2 != 0) {
                pairLength = length - 1
                // Subtracting a signed byte: with shift 74, a code of 100 becomes 26. A negative
                // shift adds instead.
                decoded[pairLength] = (source[pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            // For length 0 or 1 no pair is read, and only the shift (if any) and the final mask
            // apply.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = source[state.index]
                    state.second = source[state.index + 1]
                    // Two equal chars skip the grid and are only shifted, so a doubled char never
                    // reaches the helpers.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - shift).toChar()
                        decoded[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // firstRow, secondRow, firstColumn and secondColumn are read below but not
                        // set anywhere in this method. They come from these helpers through the
                        // state object, which is passed many times along with the width.
                        val columnCheck: Int
                        try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method: Any? = DecoderMethods.methodCache.get(473933083)
                            if (method == null) {
                                val firstArg = (ExpandableListView.getPackedPositionGroup(0L) + 42136).toChar()
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val complexFloat = TypedValue.complexToFloat(0)
                                val decoderClass = DecoderMethods.loadClass(
                                    firstArg,
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 32,
                                    1954 - (if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1)
                                ) as Class<*>
                                val start: Byte = -1
                                val count = (start + 1).toByte()
                                method = decoderClass.getMethod(
                                    decodeLookupName(start.toInt(), count, (count + 1).toByte().toShort()),
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                DecoderMethods.methodCache.put(473933083, method)
                            }
                            // The result is compared with state.secondColumn to pick one of three
                            // cases. The helper must return a boxed Int.
                            columnCheck = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this case the first cell comes from another helper and the second is
                        // the plain row-major cell at secondRow and secondColumn.
                        if (columnCheck == state.secondColumn) {
                            val firstCell: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method: Any? = DecoderMethods.methodCache.get(1379583643)
                                if (method == null) {
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val firstArg = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                                    val secondArg = 37 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                    val minVolume = AudioTrack.getMinVolume()
                                    val decoderClass = DecoderMethods.loadClass(
                                        firstArg,
                                        secondArg,
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3422
                                    ) as Class<*>
                                    val start: Byte = -1
                                    val seed = lookupToken.size.toByte()
                                    method = decoderClass.getMethod(
                                        decodeLookupName(start.toInt(), (start + 1).toByte(), seed.toShort()),
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    DecoderMethods.methodCache.put(1379583643, method)
                                }
                                firstCell = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index: with width 5, row 2 and column 3 give cell 13.
                            val secondCell = state.secondRow * width.code + state.secondColumn
                            decoded[state.index] = table[firstCell]
                            decoded[state.index + 1] = table[secondCell]
                        } else if (state.firstRow == state.secondRow) {
                            // Adding width - 1 before the modulo keeps the result from going
                            // negative, which a plain - 1 would do for column 0.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstCell = state.firstRow * width.code + state.firstColumn
                            val secondCell = state.secondRow * width.code + state.secondColumn
                            decoded[state.index] = table[firstCell]
                            decoded[state.index + 1] = table[secondCell]
                        } else {
                            // Different rows and columns: each char takes the other char's column
                            // and keeps its own row, so the two grid corners are swapped.
                            val firstCell = state.firstRow * width.code + state.secondColumn
                            val secondCell = state.secondRow * width.code + state.firstColumn
                            decoded[state.index] = table[firstCell]
                            decoded[state.index + 1] = table[secondCell]
                        }
                    }
                    state.index += 2
                }
            }
            // The mask runs over all length chars, including a lone shifted last char and pairs
            // that skipped the grid.
            for (position in 0 until length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        // Builds a reflective method name from the lookup byte table.
        private fun decodeLookupName(start: Int, count: Byte, seed: Short): String {
            // Works like decodeMethodName but reads lookupToken and starts from 121 - seed. It
            // produces count * 4 + 1 bytes, each the previous one minus the next table entry, read
            // as ISO-8859-1.
            val source = lookupToken
            // position is increased before the first read, so with start -1, as every caller
            // passes, the first entry read would be index 4.
            var position = start + 4
            // seed is a Short and becomes an Int here, so a negative seed raises the first byte
            // above 121 before toByte() cuts it.
            var current = 121 - seed
            // Every caller passes count 0, so the name is a single byte of 121 - seed and
            // lookupToken is never read.
            val length = count * 4 + 1
            val bytes = ByteArray(length)
            var written = 0
            while (true) {
                // The position is increased even on the pass that returns, so it always runs one
                // ahead of the entry that is read next.
                position++
                bytes[written] = current.toByte()
                if (++written == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next table entry. The running
                // Int is cut to a byte only when stored.
                current = -source[position] + current
            }
        }
    }
}
