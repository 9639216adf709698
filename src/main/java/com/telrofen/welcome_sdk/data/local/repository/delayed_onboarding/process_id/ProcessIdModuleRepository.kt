/*
 * Persists the process-ID step of a delayed onboarding flow through the DAOs of
 * DelayedOnboardingDatabase, exposing each operation as an RxJava Maybe, Single or Completable.
 * Creating an entry inserts a blank ProcessIdEntity and links the Long returned by that insert to
 * the session's flow configuration through a FlowModulesEntity. Completing the step and storing
 * results look that entity up again, by session or by id, and write it back. saveProcessIdResult
 * flattens an IdProcessResult's OCR fields into string maps whose keys come from the companion's
 * decoders. Those decoders resolve helper methods by reflection once and keep them in
 * ReflectionCache under an int key, so later decodes reuse them.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CharDecodeCursor
import com.telrofen.welcome_sdk.LongDecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity
import com.telrofen.welcome_sdk.results.IdProcessResult

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3

import java.lang.reflect.Method

import javax.inject.Inject

/**
 * The injected database is the only state; every method builds a fresh Rx chain on its DAOs, and
 * nothing runs until the caller subscribes.
 */
class ProcessIdModuleRepository @Inject constructor(private val db: DelayedOnboardingDatabase) {

    /**
     * Emits the entity with this id, or completes empty when the DAO returns no row.
     */
    fun findById(processIdEntityId: Long): Maybe<ProcessIdEntity> =
        db.processIdDao().getProcessId(processIdEntityId)

    /**
     * Single.zip waits for all three sources and combines the inserted row's Long, the module type
     * name and the session's flow config id into one Triple. If any source errors, or the type
     * name lookup is empty and toSingle turns that into a NoSuchElementException, the Completable
     * fails and setFlowModules is not called. The abTest group is copied unchanged into the new
     * FlowModulesEntity.
     */
    fun createEmptyProcessIdEntry(flowSessionId: Long, flowAbTestGroup: Int): Completable =
        Single.zip(
            db.processIdDao().insertProcessId(ProcessIdEntity(0L, false, false)),
            getModuleTypeName(ModuleTypeTables.PROCESS_ID.tableName),
            db.delayedOnboardingDao().getFlowConfigId(flowSessionId),
            Function3 { moduleId: Long, moduleTypeName: String, flowConfigId: Long ->
                Triple(moduleId, moduleTypeName, flowConfigId)
            }
        ).flatMapCompletable { (moduleId, moduleTypeName, flowConfigId) ->
            setFlowModules(FlowModulesEntity(0L, flowConfigId, moduleTypeName, moduleId, flowAbTestGroup))
        }

    /**
     * Walks session, then flow config id, then the PROCESS_ID module id within that config, then
     * the entity. An empty module id or entity lookup makes each later flatMap pass the emptiness
     * on, so the Completable completes without writing anything.
     */
    fun markProcessIdCompleted(flowSessionId: Long): Completable =
        db.delayedOnboardingDao().getFlowConfigId(flowSessionId)
            .flatMapMaybe {
                // flatMapMaybe turns the Single config id into a Maybe, because the module lookup
                // may find nothing.
                db.flowModulesDao().getModuleIdByConfigId(it, ModuleTypeTables.PROCESS_ID.tableName)
            }
            .flatMap {
                db.processIdDao().getProcessId(it)
            }
            .flatMapCompletable {
                // markCompleted changes the loaded entity in place, so it must run before
                // updateProcessId for the update to store the new state.
                it.markCompleted()
                db.processIdDao().updateProcessId(it)
            }

    /**
     * When ocrData is null the whole map stays null and is stored as null, whereas the extended
     * map below falls back to empty. Dates, notExtracted and similar non-string fields are stored
     * through toString. Keys are interned decoder output. mapOf keeps the last value for a
     * repeated key, so two keys that decode to the same text collapse into one entry.
     */
    fun saveProcessIdResult(iResult: IdProcessResult, processIdEntityId: Long): Completable {
        val ocrData = iResult.ocrData?.let {
            mapOf(
                decodeString("", false, intArrayOf()).intern() to it.birthDate,
                decodeString("", false, intArrayOf()).intern() to it.fullName,
                decodeKeyedString(
                    9 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    -1 - MotionEvent.axisFromString(""),
                    (ImageFormat.getBitsPerPixel(0) + 27542).toChar()
                ).intern() to it.firstName,
                decodeString("", true, intArrayOf()).intern() to it.middleName,
                decodeKeyedString(
                    KeyEvent.getModifierMetaStateMask().toByte() + 9,
                    signOf(AudioTrack.getMaxVolume().toDouble()) + 8,
                    (-1 - android.os.Process.getGidForName("")).toChar()
                ).intern() to it.lastName,
                decodeKeyedString(
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 7,
                    View.MeasureSpec.getMode(0) + 17,
                    (3641 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                ).intern() to it.address,
                decodeString("", true, intArrayOf()).intern() to it.gender,
                decodeKeyedString(
                    16 - Color.blue(0),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 24,
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                ).intern() to it.registrationDate.toString(),
                decodeString("", false, intArrayOf()).intern() to it.issueDate.toString(),
                decodeString("", false, intArrayOf()).intern() to it.expirationDate.toString(),
                decodeString("", false, intArrayOf()).intern() to it.claveDeElector,
                decodeString("", true, intArrayOf()).intern() to it.curp,
                decodeString("", true, intArrayOf()).intern() to it.numeroEmisionCredencial,
                decodeKeyedString(
                    3 - TextUtils.indexOf("", "", 0),
                    KeyEvent.getDeadChar(0, 0) + 40,
                    signOf(PointF.length(0.0f, 0.0f).toDouble()).toChar()
                ).intern() to it.cic,
                decodeString("", true, intArrayOf()).intern() to it.ocr,
                decodeString("", true, intArrayOf()).intern() to it.notExtracted.toString(),
                decodeString(null, true, intArrayOf()).intern() to it.issuingCountry,
                decodeKeyedString(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                    43 - (android.os.Process.myPid() shr 22),
                    TextUtils.getTrimmedLength("").toChar()
                ).intern() to it.addressFields.street,
                decodeKeyedString(
                    6 - View.getDefaultSize(0, 0),
                    50 - signOf(SystemClock.elapsedRealtime()),
                    (758 - signOf(SystemClock.elapsedRealtimeNanos())).toChar()
                ).intern() to it.addressFields.colony,
                decodeKeyedString(
                    signOf(AudioTrack.getMinVolume().toDouble()) + 10,
                    signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 56,
                    TextUtils.indexOf("", "", 0).toChar()
                ).intern() to it.addressFields.postalCode,
                decodeString("", true, intArrayOf()).intern() to it.addressFields.city,
                decodeKeyedString(
                    TextUtils.indexOf("", "") + 5,
                    65 - View.MeasureSpec.getMode(0),
                    (MotionEvent.axisFromString("") + 1).toChar()
                ).intern() to it.addressFields.state,
                decodeKeyedString(
                    19 - (ViewConfiguration.getTapTimeout() shr 16),
                    Color.rgb(0, 0, 0) + 16777286,
                    KeyEvent.getDeadChar(0, 0).toChar()
                ).intern() to it.addressFieldsFromStatement.street,
                decodeString("", true, intArrayOf()).intern() to it.addressFieldsFromStatement.colony,
                decodeKeyedString(
                    23 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    90 - signOf(AudioTrack.getMaxVolume().toDouble()),
                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 463).toChar()
                ).intern() to it.addressFieldsFromStatement.postalCode,
                decodeString("", true, intArrayOf()).intern() to it.addressFieldsFromStatement.city,
                decodeString(null, true, intArrayOf()).intern() to it.addressFieldsFromStatement.state
                )
        }

        // Null values become empty strings and others use toString. A missing ocrData or a missing
        // extended map gives an empty map.
        val extendedOcrData = iResult.ocrData?.extendedOcrJsonData?.mapValues {
            it.value?.toString() ?: ""
        } ?: emptyMap()

        // The result row is inserted first. Only after that insert succeeds is the entity reloaded
        // and its result flag set.
        return db.processIdResultDao().insertProcessIdResult(
            ProcessIdResultEntity(
                processIdEntityId,
                ocrData,
                extendedOcrData,
                iResult.resultCode.name,
                iResult.error?.toString()
            )
        ).flatMapCompletable {
            // An entity missing for this id makes the inner Maybe empty, so the chain completes
            // with the result row saved but the flag left unchanged.
            db.processIdDao().getProcessId(processIdEntityId).flatMapCompletable {
                // A new entity is built with the same id and completion state and true as its
                // third field, so markProcessIdCompleted's flag is not lost.
                db.processIdDao().updateProcessId(ProcessIdEntity(it.getEntityId(), it.isCompleted(), true))
            }
        }
    }

    /**
     * toSingle turns an empty lookup into a NoSuchElementException error, which fails
     * createEmptyProcessIdEntry's zip.
     */
    private fun getModuleTypeName(type: String): Single<String> {
        return db.moduleTypeDao().getModuleTypeName(type).toSingle()
    }

    private fun setFlowModules(entity: FlowModulesEntity): Completable =
        db.flowModulesDao().setFlowModules(entity)

    /**
     * These tables and constants are shared by all three decoders. encodedChars is only read here,
     * and decodeString maps it into a local copy without changing the field.
     */
    companion object {
        private var encodedChars: CharArray? = charArrayOf()
        private val keyChars: CharArray = charArrayOf()
        private const val CIPHER_KEY = -7575037485239155642L
        private val nameTable: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 205

        // NaN is neither greater than nor equal to zero, so it falls through to -1, just as
        // negative values do.
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Looks up a reflective helper once, caches it by key and calls it, unwrapping invocation errors.
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            // Every failure in lookup or invoke reaches the catch below.
            try {
                // The cache key alone selects the method. A key that is already cached skips
                // lookup entirely, so each key must always map to the same helper.
                var method = ReflectionCache.methodCache.get(key)
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methodCache.put(key, method)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause lets callers see the helper's own exception, and a
                // throwable without a cause is rethrown as-is.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string from the shared character table.
        private fun decodeString(encoded: String?, reverse: Boolean, params: IntArray): String {
            // Each byte of the encoded string is a per-position flag for the helper loop below; a
            // null string skips that loop.
            val bytes = encoded?.toByteArray(charset(""))
            val cursor = CharDecodeCursor()
            // params is read as start, length, shift and rotation, so it needs at least four
            // entries.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars
            if (source != null) {
                // Every table character is passed through one cached helper, and the mapped copy
                // becomes the source for the slice below.
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    mapped[i] = invokeCached(551259601, arrayOf<Any?>(source[i].code)) {
                        (ReflectionCache.resolveClass(
                            signOf(TypedValue.complexToFloat(0).toDouble()).toChar(),
                            72 - KeyEvent.normalizeMetaState(0),
                            121 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    } as Char
                }
                source = mapped
            }
            var chars = CharArray(length)
            // The slice source[start, start + length) is what the remaining steps work on.
            System.arraycopy(source, start, chars, 0, length)
            if (bytes != null) {
                val out = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    // A flag byte equal to 1 selects one two-argument helper; any other byte value
                    // selects the second helper.
                    if (bytes[cursor.index].toInt() == 1) {
                        out[position] = invokeCached(-630908367, arrayOf<Any?>(current.code, previous.code)) {
                            (ReflectionCache.resolveClass(
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                TextUtils.lastIndexOf("", '0') + 76,
                                267 - View.MeasureSpec.getSize(0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    } else {
                        out[position] = invokeCached(-1193249630, arrayOf<Any?>(current.code, previous.code)) {
                            (ReflectionCache.resolveClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 90,
                                ExpandableListView.getPackedPositionChild(0L) + 1609
                            ) as Class<*>).getMethod(
                                decodeMethodName(0, -1, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        } as Char
                    }
                    // The character just produced is chained into the next position's call.
                    previous = out[cursor.index]
                    invokeCached(61910177, arrayOf<Any?>(cursor, cursor)) {
                        val seed = NAME_SEED and 3
                        (ReflectionCache.resolveClass(
                            (7808 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 84,
                            1085 - MotionEvent.axisFromString("")
                        ) as Class<*>).getMethod(decodeMethodName(seed, -seed, -seed + 1), Any::class.java, Any::class.java)
                    }
                }
                chars = out
            }
            // Rotates left by rotation places. With length 5 and rotation 2, split is 3:
            // copy[0..1] moves to positions 3..4 and copy[2..4] moves to 0..2, so "abcde" becomes
            // "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after the rotation, and the two steps in the other order give a
            // different result.
            if (reverse) {
                val out = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    out[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = out
            }
            // Subtracts shift from every character code, so 'd' with shift 3 becomes 'a'. This is
            // the last step, applied after rotation and reversal.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = chars[cursor.index] - shift
                    cursor.index++
                }
            }
            return String(chars)
        }

        // Decodes an obfuscated string from the key table using the cipher key.
        private fun decodeKeyedString(length: Int, offset: Int, key: Char): String {
            // Reads length characters of keyChars from offset. Each one is widened to a Long by
            // one helper, then combined with its position, CIPHER_KEY and key by a second helper.
            val cursor = LongDecodeCursor()
            val decoded = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // offset + length must stay within keyChars, or this read throws
                // ArrayIndexOutOfBoundsException.
                val encoded = keyChars[offset + cursor.index]
                val expanded = invokeCached(1694590816, arrayOf<Any?>(encoded.code)) {
                    (ReflectionCache.resolveClass(
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 83,
                        3754 - Color.green(0)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                } as Long
                // The position argument is cursor.index, taken before the advancing call below, so
                // it matches the slot being filled.
                decoded[position] = invokeCached(
                    1489347031,
                    arrayOf<Any?>(expanded, cursor.index.toLong(), CIPHER_KEY, key.code)
                ) {
                    (ReflectionCache.resolveClass(
                        (KeyEvent.normalizeMetaState(0) + 52701).toChar(),
                        84 - ExpandableListView.getPackedPositionGroup(0L),
                        MotionEvent.axisFromString("") + 1003
                    ) as Class<*>).getMethod(
                        decodeMethodName(32, -1, 0),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                } as Long
                // This call is the only place the first loop advances cursor.index.
                invokeCached(1597948195, arrayOf<Any?>(cursor, cursor)) {
                    (ReflectionCache.resolveClass(
                        Color.argb(0, 0, 0, 0).toChar(),
                        signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f).toDouble()) + 46,
                        2071 - TextUtils.indexOf("", '0', 0)
                    ) as Class<*>).getMethod(decodeMethodName(30, -1, 0), Any::class.java, Any::class.java)
                }
            }
            // A second pass narrows each Long to an Int and then to a Char, keeping its low 16
            // bits. It advances through the same cached helper key as the first loop.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                invokeCached(1597948195, arrayOf<Any?>(cursor, cursor)) {
                    (ReflectionCache.resolveClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        46 - TextUtils.indexOf("", "", 0, 0),
                        2072 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    ) as Class<*>).getMethod(decodeMethodName(30, -1, 0), Any::class.java, Any::class.java)
                }
            }
            return String(chars)
        }

        // Decodes the name of a reflectively called helper method from the name table.
        private fun decodeMethodName(start: Int, offset: Int, count: Int): String {
            // Produces count * 3 + 1 bytes. The first byte is start + 67, and each later byte is
            // the previous one minus table[index], with index starting at offset + 5 and growing
            // by one. With count 0, last is 0, so the first byte is written and returned without
            // reading the table.
            var index = offset + 4
            val table = nameTable
            val last = count * 3
            var value = start + 67
            val out = ByteArray(last + 1)
            var position = 0
            // When there is no table, the first byte is replaced by last - (offset + 4).
            if (table == null) {
                value = -index + last
            }
            while (true) {
                index++
                out[position] = value.toByte()
                // The bytes are read as ISO-8859-1, so each byte becomes exactly one character.
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value = -table!![index] + value
            }
        }
    }

}
