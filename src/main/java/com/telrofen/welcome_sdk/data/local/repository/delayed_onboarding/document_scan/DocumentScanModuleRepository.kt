/*
 * Stores the document-scan steps of a delayed onboarding flow through the DAOs of
 * DelayedOnboardingDatabase. It creates an empty scan row and links it to a flow config with a
 * flow-modules row, marks a scan completed through a chain of lookup helpers, and saves scan
 * results before writing the scan row back. The keys of the stored result maps are strings built
 * at run time by two companion decoders. Those decoders resolve helper methods by reflection and
 * cache them in ReflectionCache.methods under fixed ids. Public methods return RxJava types, and
 * the steps chained inside them run when the caller subscribes.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.BlockDecoderState
import com.telrofen.welcome_sdk.CharDecoderState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.io.File
import java.lang.reflect.Method

import javax.inject.Inject

/**
 * Keeps no state besides the database, so one instance can serve any number of flows; each method
 * builds a fresh Rx chain from DAO calls.
 */
class DocumentScanModuleRepository @Inject constructor(
    val database: DelayedOnboardingDatabase
) {
    /**
     * Creates an empty document scan entry and registers it for the flow config
     */
    fun createEmptyDocumentScanEntry(flowConfigId: Long, position: Int): Completable {
        // The new scan row starts with zero and null fields; the value this Single emits is what
        // the zip below receives as scanId and stores in the flow-modules row.
        val stepId = database.documentScanDao().insertDocumentScan(DocumentScanEntity(0L, null, null, null, false, false))
        // getModuleTypeName turns an empty Maybe into an error with toSingle, so a missing module
        // type fails the whole Completable and no flow-modules row is written.
        val moduleType = getModuleTypeName(ModuleTypeTables.DOCUMENT_SCAN.tableName)
        val configId = database.delayedOnboardingDao().getFlowConfigId(flowConfigId)

        // zip waits for all three independent Singles and fails if any of them fails; the
        // flow-modules row then links config, type name and scan id, and keeps position as the
        // step's place in the flow.
        return Single.zip(stepId, moduleType, configId, ::Triple)
            .flatMapCompletable { (scanId, typeName, config) ->
                setFlowModules(FlowModulesEntity(config, typeName, scanId, position))
            }
    }

    /**
     * update scan object as completed
     */
    fun markDocumentScanCompleted(
        flowConfigId: Long,
        file: File,
        type: DocumentType,
        verificationToken: String
    ): Completable {

        // The steps run in order: config id, then scan id, then scan entity, then update. If a
        // lookup emits nothing, the later Maybe stages complete empty and flatMapCompletable
        // completes without calling the updater. Each helper is built fresh from the database for
        // each emission.
        return database.delayedOnboardingDao().getFlowConfigId(flowConfigId)
            .flatMapMaybe { configId -> MarkCompletedLookup(database).invoke(configId) }
            .flatMap { scanId -> MarkCompletedDocumentLookup(database).invoke(scanId) }
            .flatMapCompletable { scan -> MarkCompletedUpdater(database, file, type, verificationToken).invoke(scan) }
    }

    /**
     * Passes the DAO's Maybe through unchanged, with no mapping.
     */
    fun findById(id: Long): Maybe<DocumentScanEntity> {
        return database.documentScanDao().getDocumentScanById(id)
    }

    /**
     * Save scanned result
     */
    fun saveDocumentScanResult(
        documentScanId: Long,
        documentType: DocumentType?,
        response: WrappedResponseDocumentScan
    ): Completable {

        // save successful and failure event
        val scanResult = when (val pair = response.getDocumentScanPair()) {
            // With no scan pair in the response, only the scan id, document type and error text
            // are stored; a missing error gives an empty message.
            null -> {
                DocumentScanResultEntity(
                    documentScanId,
                    documentType,
                    response.getError()?.message ?: ""
                )
            }
            else -> {
                // first carries the success flag, and second carries the typed payload that the
                // document type branches below cast.
                val success = pair.first
                val result = pair.second

                // compose result
                var specificFields: Map<String, String> = emptyMap()
                var addressStatementFields: Map<String, String> = emptyMap()
                // A failed scan stores the simple class name of ScanClassificationError as its
                // message and leaves both maps empty. A successful scan stores an empty message
                // and fills the maps according to the document type.
                val errorMessage = when {
                    success.isSuccess.not() ->
                        ScanClassificationError::class.simpleName
                    else -> {
                        when (documentType) {
                            DocumentType.ADDRESS_STATEMENT -> {
                                // The cast relies on documentType matching the payload class; a
                                // mismatch throws ClassCastException while this method builds the
                                // entity, before any Completable is returned.
                                result as ResponseOCRData
                                // Only address statements fill both maps: the free-form extended
                                // OCR data and the fixed set of OCR fields.
                                addressStatementFields = addressStatementFields(result)
                                specificFields = ocrFields(result)
                                ""
                            }
                            DocumentType.MEDICAL_DOC -> {
                                // Same pattern as the address branch: the payload is cast to the
                                // medical type, and a mismatch throws here.
                                result as ResponseMedicalDoc
                                specificFields = medicalFields(result)
                                ""
                            }
                            else -> {
                                // Every other document type stores a success row with no extracted
                                // fields.
                                specificFields = emptyMap()
                                ""
                            }
                        }
                    }
                }

                // Passes 0L as the id together with the success flag, type, both maps and the
                // message chosen above.
                DocumentScanResultEntity(
                    0L,
                    documentScanId,
                    success.isSuccess,
                    documentType,
                    specificFields,
                    addressStatementFields,
                    errorMessage
                )
            }
        }

        // After the result insert, the scan row is read back and handed to update as read. If no
        // row has documentScanId, the Maybe is empty, so the update is skipped and the Completable
        // still completes.
        return database.documentScanResultDao().insertDocumentScanResult(scanResult)
            .flatMapCompletable { _ ->
                database.documentScanDao().getDocumentScanById(documentScanId)
                    .flatMapCompletable { documentScan ->
                        database.documentScanDao().update(documentScan)
                    }
            }
    }

    // MARK: - Helpers
    private fun ocrFields(result: ResponseOCRData): Map<String, String> {
        // Held in locals because the dispatch calls below need both the object and its identity
        // hash.
        val addressFields = result.addressFields
        val statementFields = result.addressFieldsFromStatement
        // Each key comes from one of the two decoders and is interned. Dates and notExtracted are
        // stored through toString. Two entries go through ResponseAddressFields.dispatch with the
        // address object and its identity hash, and the result is cast to String. mapOf keeps the
        // last value when two decoded keys are equal.
        return mapOf(
            decodeString(intArrayOf(), 9 - View.getDefaultSize(0, 0)).intern() to result.birthDate,
            decodeString(intArrayOf(), 8 - Color.blue(0)).intern() to result.fullName,
            decodeKeyString(true, intArrayOf(), "").intern() to result.firstName,
            decodeKeyString(false, intArrayOf(), "").intern() to result.middleName,
            decodeKeyString(true, intArrayOf(), "").intern() to result.lastName,
            decodeString(intArrayOf(), 7 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern() to result.address,
            decodeKeyString(false, intArrayOf(), "").intern() to result.gender,
            decodeKeyString(true, intArrayOf(), "").intern() to result.registrationDate.toString(),
            decodeString(intArrayOf(), 10 - android.os.Process.getElapsedCpuTime().compareTo(0L)).intern()
                    to result.issueDate.toString(),
            decodeString(intArrayOf(), (ViewConfiguration.getWindowTouchSlop() shr 8) + 14).intern()
                    to result.expirationDate.toString(),
            decodeString(intArrayOf(), Color.rgb(0, 0, 0) + 16777230).intern() to result.claveDeElector,
            decodeKeyString(true, intArrayOf(), "").intern() to result.curp,
            decodeString(intArrayOf(), android.os.Process.getElapsedCpuTime().compareTo(0L) + 22).intern()
                    to result.numeroEmisionCredencial,
            decodeKeyString(true, intArrayOf(), "").intern() to result.cic,
            decodeString(intArrayOf(-1415735705, -356555382), KeyEvent.normalizeMetaState(0) + 3).intern() to result.ocr,
            decodeKeyString(true, intArrayOf(), null).intern() to result.notExtracted.toString(),
            decodeString(intArrayOf(), SystemClock.elapsedRealtimeNanos().compareTo(0L) + 13).intern()
                    to result.issuingCountry,
            decodeString(intArrayOf(), CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 6).intern()
                    to result.addressFields.street(),
            decodeString(intArrayOf(), 6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).intern()
                    to ResponseOCRData.ResponseAddressFields.dispatch(
                        arrayOf<Any?>(addressFields),
                        999007125,
                        -999007125,
                        System.identityHashCode(addressFields)
                    ) as String,
            decodeKeyString(true, intArrayOf(), "").intern() to result.addressFields.postalCode(),
            decodeString(intArrayOf(-1676635245, -1012813647), 4 - PointF.length(0.0f, 0.0f).compareTo(0.0f)).intern()
                    to result.addressFields.city(),
            decodeKeyString(true, intArrayOf(), "").intern() to result.addressFields.state(),
            decodeString(intArrayOf(), 19 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).intern()
                    to result.addressFieldsFromStatement.street(),
            decodeString(intArrayOf(), Color.blue(0) + 19).intern()
                    to ResponseOCRData.ResponseAddressFields.dispatch(
                        arrayOf<Any?>(statementFields),
                        999007125,
                        -999007125,
                        System.identityHashCode(statementFields)
                    ) as String,
            decodeKeyString(true, intArrayOf(), "").intern() to result.addressFieldsFromStatement.postalCode(),
            decodeString(intArrayOf(), 17 - (ViewConfiguration.getEdgeSlop() shr 16)).intern()
                    to result.addressFieldsFromStatement.city(),
            decodeString(intArrayOf(), 18 - (ViewConfiguration.getTouchSlop() shr 8)).intern()
                    to result.addressFieldsFromStatement.state(),
        )
    }

    private fun addressStatementFields(result: ResponseOCRData): Map<String, String> {
        // Null extended data gives an empty map, and null values become empty strings; keys stay
        // unique because they come from a map's entries.
        return result.extendedOcrJsonData?.entries?.associate { (key, value) ->
            key to (value?.toString() ?: "")
        } ?: emptyMap()
    }

    private fun medicalFields(result: ResponseMedicalDoc): Map<String, String> {
        // Built the same way as the OCR map: decoded, interned keys mapped to the raw medical
        // fields as they are.
        return mapOf(
            decodeString(intArrayOf(), 7 - View.combineMeasuredStates(0, 0)).intern() to result.rawData,
            decodeString(intArrayOf(), 6 - ExpandableListView.getPackedPositionGroup(0L)).intern() to result.member,
            decodeString(intArrayOf(), 7 - android.os.Process.getGidForName("")).intern() to result.memberId,
            decodeKeyString(true, intArrayOf(), "").intern() to result.provider,
            decodeString(intArrayOf(), 7 - Color.green(0)).intern() to result.copayEr,
            decodeKeyString(true, intArrayOf(), "").intern() to result.copayOv,
            decodeKeyString(true, intArrayOf(), null).intern() to result.rxBin,
            decodeKeyString(false, intArrayOf(), "").intern() to result.rxPcn,
        )
    }

    // MARK: - Database
    private fun getModuleTypeName(moduleType: String): Single<String> {
        // toSingle makes an empty lookup an error instead of an empty result, which is what the
        // zip in createEmptyDocumentScanEntry relies on.
        return database.moduleTypeDao().getModuleTypeName(moduleType).toSingle()
    }

    private fun setFlowModules(flowModules: FlowModulesEntity): Completable {
        // Returns the DAO's Completable directly; the companion's insertFlowModule shares this
        // path.
        return database.flowModulesDao().setFlowModules(flowModules)
    }

    /**
     * Holds the decoder tables and helpers shared by every instance. Only insertFlowModule touches
     * a repository.
     */
    companion object {
        /** Registers [entity] in the flow modules table; lets the entry mapper reach [setFlowModules]. */
        @JvmStatic
        fun insertFlowModule(repository: DocumentScanModuleRepository, entity: FlowModulesEntity): Completable =
            repository.setFlowModules(entity)

        // tables used by the string decoders below
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Key source for decodeString; each call reads and transforms it twice.
         */
        private val blockKeys: IntArray? = intArrayOf()
        /**
         * Character source for decodeKeyString, sliced by the start and count found in each data
         * array.
         */
        private val charTable: CharArray? = charArrayOf()

        // block decoder for the encoded map keys; helpers are resolved reflectively and cached
        private fun decodeString(data: IntArray, length: Int): String {
            // Decodes data two ints at a time into four 16-bit chars per pair. Each pair goes
            // through sixteen rounds of a two-half structure using round keys taken from
            // blockKeys.
            val state = BlockDecoderState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            var keys = blockKeys
            if (keys != null) {
                // Each key is mapped through a reflected static (Int) -> Int helper. The helper is
                // looked up once, cached under its fixed id, and then reused by every later call.
                val transformed = IntArray(keys.size)
                for (i in keys.indices) {
                    transformed[i] = try {
                        var method = ReflectionCache.methods[-2048914987]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                                46 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 2072
                            ) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, 1), Int::class.java)
                            ReflectionCache.methods[-2048914987] = method
                        }
                        (method as Method).invoke(null, keys[i]) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's exception in InvocationTargetException;
                        // rethrowing the cause lets callers see the helper's own exception.
                        throw e.cause ?: e
                    }
                }
                keys = transformed
            }
            // The first transformed copy only supplies this size, while roundKeys is filled from
            // the second copy below.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            var source = blockKeys
            if (source != null) {
                val transformed = IntArray(source.size)
                for (i in source.indices) {
                    transformed[i] = try {
                        var method = ReflectionCache.methods[-2048914987]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                                46 - KeyEvent.getDeadChar(0, 0),
                                View.combineMeasuredStates(0, 0) + 2072
                            ) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, 1), Int::class.java)
                            ReflectionCache.methods[-2048914987] = method
                        }
                        (method as Method).invoke(null, source[i]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = transformed
            }
            System.arraycopy(source, 0, roundKeys, 0, size)
            state.index = 0
            // Reads data[index + 1], so data must hold whole pairs. If index steps by two, the
            // pair at index 2k fills output[4k..4k+3], which matches output's size of two chars
            // per int.
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // Repacks the four chars into two 32-bit halves, so left equals data[index] and
                // right equals data[index + 1].
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key order is changed before the rounds and changed again after the block, so
                // every block starts from the same arrangement.
                BlockDecoderState.swapKeys(roundKeys)
                // Each round XORs left with a round key, mixes it, and lets a reflected helper
                // compute the new right half from the state and the mixed value; the halves then
                // trade places.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockDecoderState.mix(state.left)
                    val next = try {
                        var method = ReflectionCache.methods[-488173847]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (60168 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                51 - KeyEvent.getDeadChar(0, 0),
                                800 - TextUtils.indexOf("", '0', 0)
                            ) as Class<*>
                            method = owner.getMethod(
                                decodeName(0, 0, 0),
                                Any::class.java,
                                Int::class.java,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods[-488173847] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the final round's exchange, then XORs with keys 16 and 17, so roundKeys
                // needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr avoids sign extension, and toChar keeps the low 16 bits of each half.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockDecoderState.swapKeys(roundKeys)
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                // advances state.index to the next block
                try {
                    var method = ReflectionCache.methods[819596022]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (KeyEvent.keyCodeFromString("") + 31181).toChar(),
                            44 - View.getDefaultSize(0, 0),
                            2118 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 3), Any::class.java, Any::class.java)
                        ReflectionCache.methods[819596022] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Cuts the padded output down to the requested length, so length must not exceed twice
            // data.size.
            return String(output, 0, length)
        }

        // character decoder for the encoded map keys: substitution, rotation, optional reversal and shift
        private fun decodeKeyString(
            invert: Boolean,
            data: IntArray,
            keyString: String?
        ): String {
            // keyString's bytes act as per-position flags that choose between two substitution
            // helpers; a null keyString skips substitution entirely.
            val flags = keyString?.toByteArray(charset(""))
            val state = CharDecoderState()
            // data holds four values: start and count select a slice of charTable, shift is
            // subtracted from each char, and rotation rotates the result left.
            val start = data[0]
            val count = data[1]
            val shift = data[2]
            val rotation = data[3]
            var table = charTable
            // Each table char is mapped through a reflected (Int) -> Char helper that is cached
            // under its fixed id.
            if (table != null) {
                val transformed = CharArray(table.size)
                for (i in table.indices) {
                    transformed[i] = try {
                        var method = ReflectionCache.methods[551259601]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                View.MeasureSpec.getSize(0).toChar(),
                                71 - TextUtils.lastIndexOf("", '0'),
                                View.getDefaultSize(0, 0) + 121
                            ) as Class<*>).getMethod("", Int::class.java)
                            ReflectionCache.methods[551259601] = method
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = transformed
            }
            var chars = CharArray(count)
            // Copies count chars from position start; start + count must fit within the table.
            System.arraycopy(table, start, chars, 0, count)
            if (flags != null) {
                val decoded = CharArray(count)
                state.index = 0
                var previous = '\u0000'
                while (state.index < count) {
                    val position = state.index
                    val current = chars[state.index]
                    // A flag of 1 picks one helper, and any other byte picks the other. Both
                    // helpers receive the current char and the previous decoded char.
                    if (flags[state.index] == 1.toByte()) {
                        decoded[position] = try {
                            var method = ReflectionCache.methods[-630908367]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    ExpandableListView.getPackedPositionType(0L).toChar(),
                                    75 - KeyEvent.getDeadChar(0, 0),
                                    267 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)
                                ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                                ReflectionCache.methods[-630908367] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            var method = ReflectionCache.methods[-1193249630]
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                                    90 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                    1608 - ExpandableListView.getPackedPositionGroup(0L)
                                ) as Class<*>
                                method = owner.getMethod(decodeName(0, 0, 0x2c), Int::class.java, Int::class.java)
                                ReflectionCache.methods[-1193249630] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous is the decoded char, not the source char, so each output char
                    // depends on the one decoded before it.
                    previous = decoded[state.index]
                    // advances state.index to the next character
                    try {
                        var method = ReflectionCache.methods[61910177]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 7809).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 84,
                                MotionEvent.axisFromString("") + 1087
                            ) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, 0x2b), Any::class.java, Any::class.java)
                            ReflectionCache.methods[61910177] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation, which must not exceed count. For example, with count 5 and
            // rotation 2, "abcde" becomes "cdeab": copy[0..1] moves to positions 3..4 and
            // copy[2..4] moves to positions 0..2.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                System.arraycopy(copy, 0, chars, count - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, count - rotation)
            }
            // Reverses the chars after rotation, so the order of steps affects the result.
            if (invert) {
                val reversed = CharArray(count)
                state.index = 0
                while (state.index < count) {
                    reversed[state.index] = chars[count - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            // Subtracts the same shift from every char; for example, with shift 3, 'd' becomes
            // 'a'.
            if (shift > 0) {
                state.index = 0
                while (state.index < count) {
                    chars[state.index] = chars[state.index] - shift
                    state.index++
                }
            }
            return String(chars)
        }

        // builds the names of the reflectively resolved decoder helpers
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        private fun decodeName(first: Short, second: Short, offset: Int): String {
            // Builds a name one byte per char. After the first byte, each byte is a running sum of
            // the deltas in nameBytes, starting from 111 - offset.
            val source = nameBytes
            // Every call here passes first = 0, so size is 1 and the loop writes one byte and
            // returns on its first pass without reading nameBytes.
            val size = 1 - first * 3
            var index = 3 - second * 2
            var value = 111 - offset
            val bytes = ByteArray(size)
            var written = 0
            // A null source would shift the start value by index, but nameBytes is assigned a
            // non-null array.
            if (source == null) {
                value = index + value
            }
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                index++
                if (next == size) {
                    // The deprecated String(ByteArray, hibyte) constructor makes each byte a char
                    // with high byte 0, which is why the deprecation warning is suppressed.
                    return java.lang.String(bytes, 0).toString()
                }
                // For names longer than one char, index starts at 3 - second * 2 and moves forward
                // one source byte per char.
                val b = source!![index]
                written = next
                value = b + value
            }
        }
    }
}
