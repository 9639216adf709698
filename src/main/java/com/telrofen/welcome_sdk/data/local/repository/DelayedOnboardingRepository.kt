/*
 * Stores delayed onboarding records in a local database and keeps their captured images in a
 * private files directory. setDelayedOnboarding inserts a session config and a flow config, then a
 * delayed onboarding row that holds both generated IDs; later calls read those configurations
 * back, mark the row completed or synced, and change the interview ID. cleanupSyncedFiles walks
 * selfie, ID and document scans returned for deletion, deletes each image and writes the row back
 * with its path cleared, while deleteAll empties every table and then the directory. The directory
 * name, the file-name separator and the result code are produced at runtime by companion decoders
 * that call reflected methods cached in MethodCache.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.app.Application
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.MethodCache
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * Application is used only for its filesDir, which roots the onboarding directory.
 */
class DelayedOnboardingRepository @Inject constructor(
    private val db: DelayedOnboardingDatabase, private val application: Application
) {
    /**
     * Built on first access from either createFile or clearDelayedOnboardingDirectory; the name is
     * decoded and interned once, because the lazy block runs only a single time per repository.
     */
    private val delayedOnboardingDirectory by lazy {
        val directory = File(
            application.filesDir,
            decodeDirectoryName(
                (20445 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                (ViewConfiguration.getTouchSlop() shr 8) + 23,
                TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }
            ).intern()
        )
        // The result of mkdirs is not checked, so the File is returned even if creation failed and
        // any write into it fails later.
        if (!directory.exists()) {
            directory.mkdirs()
        }
        directory
    }

    /**
     * Builds only a path and creates nothing on disk: directoryName, a decoded separator, then the
     * current time in milliseconds. For example, "selfie" at time 1234 gives "selfie" + separator
     * + "1234". Two calls with the same name in the same millisecond return the same path.
     */
    fun createFile(directoryName: String): File {
        val directory = delayedOnboardingDirectory
        val timestamp = System.currentTimeMillis()
        // The separator is decoded again on every call and interned, so repeated calls share one
        // String instance.
        val separator = decodeString(
            View.resolveSize(0, 0) + 1,
            (29 - SystemClock.uptimeMillis().compareTo(0L)).toByte(),
            ""
        ).intern()
        return File(directory, directoryName + separator + timestamp)
    }

    fun insertModuleTypes(entities: Array<ModuleTypeEntity>) {
        // The array is spread into the DAO's vararg parameter, so an empty array passes no
        // entities.
        db.moduleTypeDao().insertAll(*entities)
    }

    fun getCompletedUnsyncedOnboardings(): Single<List<DelayedOnboardingEntity>> =
        db.delayedOnboardingDao().getCompletedUnsyncedOnboardings()

    /**
     * Both config entities carry ID 0, and regionIsoCode and customFields are stored as null. The
     * IDs that link the rows are the Long values the two inserts return, not these zeros. The
     * resulting Single emits the delayed onboarding insert's result.
     */
    fun setDelayedOnboarding(flowConfig: FlowConfig, sessionConfig: SessionConfig): Single<Long> {
        val flowConfigEntity = FlowConfigEntity(
            flowEntityId = 0,
            flowTag = flowConfig.getFlowTag()
        )
        val sessionConfigEntity = SessionConfigEntity(
            id = 0,
            interviewId = sessionConfig.getInterviewId(),
            configurationId = sessionConfig.getConfigurationId(),
            validationModuleList = sessionConfig.getValidationModuleList(),
            regionIsoCode = null,
            queueName = sessionConfig.getQueueName(),
            externalId = sessionConfig.getExternalId(),
            externalCustomerId = sessionConfig.getExternalCustomerId(),
            externalToken = sessionConfig.getExternalToken(),
            customFields = null
        )
        // zip waits for both inserts and pairs their returned IDs. If either insert errors, the
        // Single errors, map and flatMap never run, and no delayed onboarding row is written. The
        // new row starts with isCompleted and isSynced false and resultCode null.
        return Single.zip(
            db.sessionConfigDao().insert(sessionConfigEntity),
            db.flowConfigDao().insert(flowConfigEntity)
        ) { sessionConfigId, flowConfigId ->
            sessionConfigId to flowConfigId
        }.map { (sessionConfigId, flowConfigId) ->
            DelayedOnboardingEntity(
                id = 0, sessionConfigId = sessionConfigId, flowConfigId = flowConfigId,
                isCompleted = false, isSynced = false, resultCode = null
            )
        }.flatMap(db.delayedOnboardingDao()::insert)
    }

    /**
     * Emits a pair only when both lookups find a row. If either Maybe completes empty, the zipped
     * Maybe completes empty. Note the argument order: flow config ID first, session config ID
     * second.
     */
    fun getConfigurationsByOnboardingId(
        flowConfigId: Long,
        sessionConfigId: Long
    ): Maybe<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>> =
        Maybe.zip(
            db.flowConfigDao().getFlowConfigById(flowConfigId),
            db.sessionConfigDao().getSessionConfigById(sessionConfigId)
        ) { flowConfig, sessionConfig ->
            flowConfig to sessionConfig
        }

    fun getFlowModulesByConfigId(flowConfigEntityId: Long): Maybe<List<FlowModulesEntity>> =
        db.flowModulesDao().getFlowModulesByConfigId(flowConfigEntityId)

    /**
     * If no row has this ID, the Maybe completes empty and flatMapCompletable completes without
     * any update.
     */
    fun markDelayedOnboardingCompleted(delayedOnboardingEntityId: Long): Completable =
        db.delayedOnboardingDao().getDelayedOnboardingById(
            delayedOnboardingEntityId
        ).flatMapCompletable(::markEntityCompleted)

    /**
     * The entity is changed in place before being written back, so the caller's fetched instance
     * also reflects the completed state.
     */
    private fun markEntityCompleted(entity: DelayedOnboardingEntity): CompletableSource {
        val dao = db.delayedOnboardingDao()
        entity.updateCompleted()
        return dao.updateDelayedOnboarding(entity)
    }

    /**
     * The passed instance is mutated before the update is returned, so the caller sees the new
     * result code even if the database write later fails.
     */
    fun updateDelayedOnboarding(onboarding: DelayedOnboardingEntity): Completable {
        val dao = db.delayedOnboardingDao()
        // Marks the onboarding as synced.
        DelayedOnboardingEntity.dispatch(arrayOf(onboarding), 0, 0, 0)
        // The result code is a fixed value, decoded and interned on every call rather than
        // supplied by the caller.
        onboarding.setResultCode(decodeString(
            6 - Process.getGidForName(""),
            (86 - TextUtils.indexOf("", '0')).toByte(),
            ""
        ).intern())
        return dao.updateDelayedOnboarding(onboarding)
    }

    /**
     * Sets the interview ID on the caller's entity itself, then returns the DAO update; nothing is
     * written until that Completable is subscribed.
     */
    fun updateSessionConfig(interviewId: String, sessionConfig: SessionConfigEntity): Completable {
        val dao = db.sessionConfigDao()
        sessionConfig.setInterviewId(interviewId)
        return dao.updateSessionConfig(sessionConfig)
    }

    /**
     * concatArray subscribes to each step only after the previous one completes, so the delayed
     * onboarding table is cleared first and the directory last. The first error stops all
     * remaining deletions.
     */
    fun deleteAll(): Completable = Completable.concatArray(
        db.delayedOnboardingDao().deleteAll(),
        db.sessionConfigDao().deleteAll(),
        db.flowConfigDao().deleteAll(),
        db.flowModulesDao().deleteAll(),
        db.idScanDao().deleteAll(),
        db.idScanResultDao().deleteAll(),
        db.processIdDao().deleteAll(),
        db.processIdResultDao().deleteAll(),
        db.selfieScanDao().deleteAll(),
        db.selfieScanResultDao().deleteAll(),
        db.faceMatchDao().deleteAll(),
        db.faceMatchResultDao().deleteAll(),
        db.documentScanResultDao().deleteAll(),
        clearDelayedOnboardingDirectory()
    )

    /**
     * fromCallable defers the work until subscription. Because the directory is lazy, a repository
     * that never touched it creates the directory here first and then deletes it.
     */
    private fun clearDelayedOnboardingDirectory(): Completable = Completable.fromCallable {
        FileUtils.deleteRecursive(
            delayedOnboardingDirectory
        )
    }

    /**
     * Runs three stages one after another: selfie scans, then ID scans, then document scans. An
     * error in an earlier stage means later stages are never subscribed.
     */
    fun cleanupSyncedFiles(): Completable = db.selfieScanDao()
        .getFilesForDeletion().flatMapCompletable { deleteSelfieScanImagesAndRemovePathFromDb(it) }.andThen(
            db.idScanDao()
                .getFilesForDeletion().flatMapCompletable { deleteIdScanImagesAndRemovePathFromDb(it) }
        ).andThen(
            db.documentScanDao()
                .getFilesForDeletion().flatMapCompletable { deleteDocumentsRemovePathFromDb(it) }
        )

    /**
     * Each emitted scan's deletion is subscribed as it arrives. The result completes once all of
     * them complete, and errors as soon as any of them errors.
     */
    private fun deleteIdScanImagesAndRemovePathFromDb(scans: List<IdScanEntity>): Completable =
        Observable.fromIterable(scans).flatMapCompletable { scan ->
            deleteIdScan(scan)
        }

    /**
     * Same pattern as the ID-scan variant, applied to document scans.
     */
    private fun deleteDocumentsRemovePathFromDb(scans: List<DocumentScanEntity>): Completable {
        return Observable.fromIterable(scans)
            .flatMapCompletable { document ->
                deleteDocument(document)
            }
    }

    /**
     * Same pattern as the ID-scan variant, applied to selfie scans.
     */
    private fun deleteSelfieScanImagesAndRemovePathFromDb(scans: List<SelfieScanEntity>): Completable =
        Observable.fromIterable(scans).flatMapCompletable { scan ->
            deleteSelfieScan(scan)
        }

    /**
     * Both image files are deleted before the row is updated. The path fields are cleared on a
     * copy whether or not File.delete succeeded, and a null or empty path skips its deletion.
     */
    private fun deleteIdScan(scan: IdScanEntity) = Single.fromCallable {
        deleteFile(scan.frontIdImagePath)
        deleteFile(scan.backIdImagePath)
        scan
    }.flatMapCompletable { db.idScanDao().update(it.copy(frontIdImagePath = null, backIdImagePath = null)) }

    /**
     * Deletes imagePath from disk, then writes back a copy whose filePath is null.
     */
    private fun deleteSelfieScan(scan: SelfieScanEntity) = Single.fromCallable {
        deleteFile(scan.imagePath)
        scan
    }.flatMapCompletable { db.selfieScanDao().update(it.copy(filePath = null)) }

    /**
     * Deletes imagePath from disk, then writes back a copy whose documentPath is null.
     */
    private fun deleteDocument(document: DocumentScanEntity) = Single.fromCallable {
        deleteFile(document.imagePath)
        document
    }.flatMapCompletable { db.documentScanDao().update(it.copy(documentPath = null)) }

    /**
     * Holds the file-deletion helper and the runtime decoders. Every decoder resolves its helper
     * methods by reflection through invokeCached.
     */
    companion object {
        /** Deletes the file at [path]; null or empty paths are skipped. */
        @JvmStatic
        fun deleteImageFile(path: String?) = deleteFile(path)

        /** The database [repository] works on. */
        @JvmStatic
        fun databaseOf(repository: DelayedOnboardingRepository): DelayedOnboardingDatabase = repository.db

        // Enciphered character grid and its enciphered width, used by decodeString.
        private val cipherTable = charArrayOf()
        /**
         * This key goes through the same reflected character helper as the table entries, and its
         * resulting code becomes gridSize in decodeString.
         */
        private const val cipherKey = '\uec64'
        /**
         * Delta table read by decodeMethodName. Each step subtracts the next entry from the
         * running byte value.
         */
        private val methodNameBytes = byteArrayOf()

        // Enciphered characters and key used by decodeDirectoryName.
        private val directoryNameTable = charArrayOf()
        /**
         * Passed unchanged as the third argument to the reflected combining helper for every
         * character in decodeDirectoryName.
         */
        private const val directoryNameKey = -2464825108486308887L
        /**
         * Delta table read by decodeDirectoryMethodName, in the same subtract-as-you-go manner.
         */
        private val directoryMethodNameBytes = byteArrayOf()

        /**
         * The boolean from File.delete is ignored, so a missing file or a failed deletion raises
         * no error.
         */
        private fun deleteFile(path: String?) {
            if (!path.isNullOrEmpty()) {
                File(path).delete()
            }
        }

        // Looks a reflected method up once, caches it and invokes it statically;
        // a failure is rethrown as its cause when it has one.
        private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
            // The lookup lambda runs only on a cache miss, so the reflective search for a given
            // key happens once. The get and put are separate calls, so two threads that miss
            // together may both run the lookup.
            try {
                var method = MethodCache.methods.get(key)
                if (method == null) {
                    method = lookup()
                    MethodCache.methods.put(key, method)
                }
                // A null receiver means the resolved method is invoked as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a target's exception in InvocationTargetException, and
                // unwrapping the cause lets callers see the original. Any other Throwable with a
                // cause is unwrapped the same way.
                throw e.cause ?: e
            }
        }

        // Rebuilds a method name from a seed value and a table of byte deltas.
        private fun decodeMethodName(start: Int, length: Int, seed: Int): String {
            val deltas = methodNameBytes
            var value = 121 - seed
            val last = length * 2
            var position = 4 - start * 4
            val result = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val delta = deltas[position]
                position++
                value += -delta
            }
        }

        // Rebuilds a method name from a seed value and a table of byte deltas.
        private fun decodeDirectoryMethodName(lengthSeed: Int, valueSeed: Int, positionSeed: Int): String {
            val length = lengthSeed * 2 + 1
            val deltas = directoryMethodNameBytes
            var position = positionSeed * 4 + 4
            var value = valueSeed * 2 + 97
            val result = ByteArray(length)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (++index == length) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val delta = deltas[position]
                position++
                value += -delta
            }
        }

        // Deciphers characters in pairs against a character grid (same character twice,
        // same row, same column or rectangle), then unmasks every character with an XOR.
        private fun decodeString(length: Int, offset: Byte, encoded: String): String {
            val source = encoded.toCharArray()
            val state = PairCipherState()
            // Every grid character is passed through the reflected helper before use, so the table
            // indexed below differs from the raw cipherTable.
            val table = CharArray(cipherTable.size)
            for (i in cipherTable.indices) {
                table[i] = invokeCached(1371610146, {
                    (MethodCache.loadClass(
                        (31181 - TextUtils.getTrimmedLength("")).toChar(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 44,
                        KeyEvent.getDeadChar(0, 0) + 2118
                    ) as Class<*>).getMethod(decodeMethodName(0, 0, 0), Int::class.java)
                }, cipherTable[i].code) as Char
            }
            val gridSize = (invokeCached(1371610146, {
                (MethodCache.loadClass(
                    (31180 - TextUtils.indexOf("", '0', 0)).toChar(),
                    44 - (KeyEvent.getMaxKeyCode() shr 16),
                    Gravity.getAbsoluteGravity(0, 0) + 2118
                ) as Class<*>).getMethod(decodeMethodName(0, 0, 0), Int::class.java)
            }, cipherKey.code) as Char).code
            val decoded = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one trailing character unpaired; it is only shifted down by
            // offset. For example, length 5 pairs indices 0 to 3 and handles index 4 alone.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = source[pairedLength] - offset.toInt()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = source[state.index]
                    state.second = source[state.index + 1]
                    // Two identical characters cannot be located as a distinct pair, so both are
                    // shifted down by offset instead.
                    if (state.first == state.second) {
                        decoded[state.index] = state.first - offset.toInt()
                        decoded[state.index + 1] = state.second - offset.toInt()
                    } else {
                        // The reflected helper receives the shared state and gridSize and returns
                        // a column. Comparing it with secondColumn selects the column branch.
                        val column = invokeCached(473933083, {
                            (MethodCache.loadClass(
                                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 42135).toChar(),
                                32 - TextUtils.lastIndexOf("", '0', 0),
                                1954 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            ) as Class<*>).getMethod(
                                decodeMethodName(0, 0, 1),
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java
                            )
                        }, state, state, gridSize, state, state, gridSize, state, state, gridSize,
                            state, state, gridSize, state) as Int
                        if (column == state.secondColumn) {
                            val firstIndex = invokeCached(1379583643, {
                                (MethodCache.loadClass(
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                    36 - TextUtils.indexOf("", '0', 0, 0),
                                    3423 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                                ) as Class<*>).getMethod(
                                    decodeMethodName(0, 0, methodNameBytes.size),
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Int::class.java, Any::class.java
                                )
                            }, state, state, gridSize, gridSize, state, state, gridSize, gridSize,
                                state, gridSize, state) as Int
                            // secondIndex reuses the row and column left in state, so the
                            // reflected helper called just above must have set them.
                            val secondIndex = state.secondRow * gridSize + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Moves each column one step left with wraparound; adding gridSize
                            // keeps the value non-negative. With gridSize 5, column 0 becomes 4
                            // and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize
                            state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize
                            val firstIndex = state.firstRow * gridSize + state.firstColumn
                            val secondIndex = state.secondRow * gridSize + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            // Swaps columns across the two rows. With gridSize 5, rows 1 and 3 and
                            // columns 2 and 4 give indices 1*5+4=9 and 3*5+2=17.
                            val firstIndex = state.firstRow * gridSize + state.secondColumn
                            val secondIndex = state.secondRow * gridSize + state.firstColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // The XOR runs over every position, including the trailing character and
                // equal-pair characters that only had offset subtracted.
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        // Deciphers each character through reflected helpers keyed by its position.
        private fun decodeDirectoryName(key: Char, length: Int, start: Int): String {
            // The cursor's index drives both loops, and the reflected helper invoked with the
            // cursor moves it forward. Nothing else in the loop body changes cursor.index, so
            // termination depends on that call.
            val cursor = CipherCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val index = cursor.index
                // start offsets into a shared table, so characters are read from start to
                // start+length-1.
                val encoded = directoryNameTable[start + cursor.index]
                val mixed = invokeCached(1694590816, {
                    (MethodCache.loadClass(
                        (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                        83 - (KeyEvent.getMaxKeyCode() shr 16),
                        TextUtils.indexOf("", '0', 0, 0) + 3755
                    ) as Class<*>).getMethod("", Int::class.java)
                }, encoded.code) as Long
                val position = cursor.index.toLong()
                // The final value of each character combines the mixed value, its position, the
                // fixed key and the key argument's character code.
                values[index] = invokeCached(1489347031, {
                    val minVolume = AudioTrack.getMinVolume()
                    (MethodCache.loadClass(
                        (52701 - TextUtils.indexOf("", "")).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 85,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1002
                    ) as Class<*>).getMethod(
                        decodeDirectoryMethodName(0, 1, 0),
                        Long::class.java, Long::class.java, Long::class.java, Int::class.java
                    )
                }, mixed, position, directoryNameKey, key.code) as Long
                invokeCached(1597948195, {
                    (MethodCache.loadClass(
                        View.combineMeasuredStates(0, 0).toChar(),
                        45 - TextUtils.lastIndexOf("", '0', 0),
                        (ViewConfiguration.getTouchSlop() shr 8) + 2072
                    ) as Class<*>).getMethod(decodeDirectoryMethodName(0, 0, 0), Any::class.java, Any::class.java)
                }, cursor, cursor)
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Each Long is truncated to Int, and then toChar keeps its low 16 bits. For
                // example, 65537 becomes character code 1.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                invokeCached(1597948195, {
                    (MethodCache.loadClass(
                        View.combineMeasuredStates(0, 0).toChar(),
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 47,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2072
                    ) as Class<*>).getMethod(decodeDirectoryMethodName(0, 0, 0), Any::class.java, Any::class.java)
                }, cursor, cursor)
            }
            return String(chars)
        }
    }
}
