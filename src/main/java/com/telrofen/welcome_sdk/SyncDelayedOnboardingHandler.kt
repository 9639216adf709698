/*
 * Replays onboardings that were completed and stored locally, sending them to the backend one at a
 * time. For each stored onboarding, `sync` loads its flow and session configs, opens a live
 * session through `IncodeWelcome`, and walks the flow's module rows in order. Each row becomes a
 * module-specific `EntitySynchronizer`, which is run; afterwards the onboarding is finished and
 * its stored entity updated. A failure inside one onboarding is dropped so the others still run.
 * At the end the handler is notified and the synced and pending counts are read back from the
 * repository.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanSynchronizer
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Depends on `IncodeWelcome` for both repository components and for live session setup;
 * `delayedOnboardingHandler` is only called once, after every listed onboarding has been
 * attempted.
 */
class SyncDelayedOnboardingHandler(
    private val incodeWelcome: IncodeWelcome,
    internal val delayedOnboardingHandler: DelayedOnboardingHandler
) {

    /**
     * Kept as the whole component because `getModuleSynchronizer` needs its per-module
     * repositories, not just the main delayed onboarding repository.
     */
    private val delayedOnboardingRepositoryComponent =
            incodeWelcome.delayedOnboardingRepositoryComponent

    /**
     * Local store used to read configs and module rows, to mark onboardings as updated, and to
     * list those still completed but unsynced.
     */
    internal val delayedOnboardingRepository = delayedOnboardingRepositoryComponent.delayedOnboardingRepository

    /**
     * Backend-facing repository handed to every synchronizer and used by `finishOnboarding`.
     */
    internal val incodeWelcomeRepository =
            incodeWelcome.incodeWelcomeRepositoryComponent.incodeRepository

    /**
     * Emits Pair(synced, pending), where pending comes from a fresh repository query after all
     * attempts. For example, with three input onboardings and one that fails, the result is (2, 1)
     * if the repository then still lists one as completed but unsynced.
     */
    fun sync(sessions: List<DelayedOnboardingEntity>): Single<Pair<Int, Int>> {
        // `fromCallable` defers the work until subscription, so `total` is the size of the list at
        // that moment.
        return Single.fromCallable { sessions }
                .flatMap { list ->
                    val total = list.size
                    // `concatMapCompletable` runs onboardings strictly one after another, so one
                    // onboarding's session setup, module syncs and finish all complete before the
                    // next begins on the shared `incodeWelcome`.
                    Observable.fromIterable(list)
                            .concatMapCompletable { delayedOnboarding ->
                                getFlowAndSessionConfig(delayedOnboarding)
                                        .flatMapSingleElement { setupDelayedOnboardingSession(it) }
                                        .flatMap { getFlowModules(delayedOnboarding.getFlowConfigId()) }
                                        .flattenAsObservable { it }
                                        .concatMapMaybe { getModuleSynchronizer(it) }
                                        .concatMapCompletable { syncModule(it) }
                                        .andThen(finishOnboarding(delayedOnboarding))
                                        .onErrorComplete { true }
                            }
                            .andThen(delayedOnboardingHandler.onSyncCompleted())
                            .andThen(getSyncResults(total))
                }
    }

    /**
     * Returns the onboardings that are completed but not yet synced; `getSyncResults` reuses it to
     * count what is still pending.
     */
    fun sessionConfigs(): Single<List<DelayedOnboardingEntity>> {
        return this.delayedOnboardingRepository.getCompletedUnsyncedOnboardings()
    }

    internal fun getFlowAndSessionConfig(
            delayedOnboarding: DelayedOnboardingEntity
    ): Maybe<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>> {
        // Looks up both configurations in one repository call, keyed by the onboarding's flow
        // config id and session config id; the Pair's first element is the flow config and its
        // second the session config.
        return delayedOnboardingRepository.getConfigurationsByOnboardingId(
                delayedOnboarding.getFlowConfigId(),
                delayedOnboarding.getSessionConfigId()
        )
    }

    internal fun getFlowModules(flowConfigId: Long): Maybe<List<FlowModulesEntity>> {
        // Module rows for the flow; `sync` syncs them in the order this list holds them.
        return delayedOnboardingRepository.getFlowModulesByConfigId(flowConfigId)
    }

    /**
     * Dispatches on the row's `moduleType` string compared with each table name, loads that
     * module's row by `moduleId`, and wraps it with its own module repository and
     * `incodeWelcomeRepository`. A row that `findById` does not return leaves the Maybe empty.
     */
    internal fun getModuleSynchronizer(moduleTypeEntity: FlowModulesEntity): Maybe<out EntitySynchronizer<out Any>> {
        val moduleType = moduleTypeEntity.moduleType
        // Despite its name, this local holds the repository component, and it shadows the property
        // of the same name inside this method.
        val delayedOnboardingRepository = this.delayedOnboardingRepositoryComponent

        if (moduleType == ModuleTypeTables.ID_SCAN.tableName) {
            return delayedOnboardingRepository.idScanModuleRepository
                    .findById(moduleTypeEntity.moduleId)
                    .flatMap { idScan ->
                        Maybe.just(
                                IdScanSynchronizer(
                                        incodeWelcomeRepository, delayedOnboardingRepository.idScanModuleRepository, idScan
                                )
                        )
                    }
        }
        // A process id module also needs an id scan stored for the same onboarding; see
        // `getProcessIdSynchronizerConditionally`.
        if (moduleType == ModuleTypeTables.PROCESS_ID.tableName) {
            return delayedOnboardingRepository.processIdModuleRepository
                    .findById(moduleTypeEntity.moduleId)
                    .flatMap { processId ->
                        getProcessIdSynchronizerConditionally(delayedOnboardingRepository, moduleTypeEntity, processId)
                    }
        }
        if (moduleType == ModuleTypeTables.DOCUMENT_SCAN.tableName) {
            return delayedOnboardingRepository.documentScanModuleRepository
                    .findById(moduleTypeEntity.moduleId)
                    .flatMap { doc ->
                        Maybe.just(
                                DocumentScanSynchronizer(
                                        incodeWelcomeRepository, delayedOnboardingRepository.documentScanModuleRepository, doc
                                )
                        )
                    }
        }
        if (moduleType == ModuleTypeTables.SELFIE_SCAN.tableName) {
            return delayedOnboardingRepository.selfieScanModuleRepository
                    .findById(moduleTypeEntity.moduleId)
                    .flatMap { selfie ->
                        Maybe.just(
                                SelfieScanSynchronizer(
                                        incodeWelcomeRepository, delayedOnboardingRepository.selfieScanModuleRepository, selfie
                                )
                        )
                    }
        }
        // A face match needs the selfie scan of the same onboarding, looked up by `onboardingId`,
        // and is dropped unless that selfie succeeded.
        if (moduleType == ModuleTypeTables.FACE_MATCH.tableName) {
            return delayedOnboardingRepository.faceMatchModuleRepository
                    .findById(moduleTypeEntity.moduleId)
                    .flatMap { face ->
                        delayedOnboardingRepository.selfieScanModuleRepository
                                .findByOnboardingId(moduleTypeEntity.onboardingId)
                                .flatMap { selfie ->
                                    getFaceMatchSynchronizer(delayedOnboardingRepository, selfie, face)
                                }
                    }
        }
        // Module types matched by none of the five checks produce an empty Maybe, so `sync` skips
        // them without error.
        return Maybe.empty()
    }

    // A process id module is only synced when its id scan is stored
    private fun getProcessIdSynchronizerConditionally(
            repositoryComponent: DelayedOnboardingRepositoryComponent,
            moduleTypeEntity: FlowModulesEntity,
            processId: ProcessIdEntity
    ): Maybe<ProcessIdSynchronizer> {
        // The id scan value itself is unused; only whether the lookup yields an element decides if
        // a synchronizer is built.
        return repositoryComponent.idScanModuleRepository
                .findByOnboardingId(moduleTypeEntity.onboardingId)
                .flatMap {
                    Maybe.just(
                            ProcessIdSynchronizer(
                                    incodeWelcomeRepository, repositoryComponent.processIdModuleRepository, processId
                            )
                    )
                }
    }

    /**
     * Gates face match syncing on the outcome of the selfie scan, as recorded on the stored selfie
     * entity.
     */
    internal fun getFaceMatchSynchronizer(
            repositoryComponent: DelayedOnboardingRepositoryComponent,
            selfie: SelfieScanEntity,
            face: FaceMatchEntity
    ): Maybe<FaceMatchSynchronizer> {
        // An unsuccessful selfie returns empty rather than an error, so the rest of the
        // onboarding's modules still sync.
        if (selfie.isSuccessful) {
            return Maybe.just(
                    FaceMatchSynchronizer(incodeWelcomeRepository, repositoryComponent.faceMatchModuleRepository, face)
            )
        }
        return Maybe.empty()
    }

    internal fun syncModule(synchronizer: EntitySynchronizer<out Any>): Completable {
        // Each returned Completable is subscribed only after the previous module's has completed,
        // because `sync` chains them with `concatMapCompletable`.
        return synchronizer.sync()
    }

    internal fun setupDelayedOnboardingSession(
            configs: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>
    ): Single<FlowConfigEntity> {
        // Bridges the listener callbacks of `setupOnboardingSession` into a Single that emits the
        // flow config once the session exists. The token, interview id and region passed to the
        // callback are ignored.
        return Single.create { emitter ->
            val message = arrayOfNulls<Any>(1)
            // `decodeString` writes its output into `message[0]`, which the next line logs at
            // debug level.
            decodeString("", true, intArrayOf(), message)
            Timber.d((message[0] as String).intern())
            // The session half of the config pair drives session creation; the flow half is only
            // passed through as the Single's value.
            val sessionConfig = configs.second.sessionConfig
            incodeWelcome.setupOnboardingSession(
                    buildSessionConfig(sessionConfig),
                    object : OnboardingSessionListener {
                        override fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?) {
                            emitter.onSuccess(configs.first.flowConfig)
                        }

                        override fun onError(error: Throwable) {
                            emitter.onError(error)
                        }

                        override fun onUserCancelled() {
                            // Cancellation becomes an error, so `onErrorComplete` in `sync` drops
                            // this onboarding and leaves it unsynced.
                            emitter.onError(IllegalStateException("Onboarding session setup cancelled"))
                        }
                    }
            )
        }
    }

    internal fun finishOnboarding(delayedOnboarding: DelayedOnboardingEntity): Completable {
        // Only the first emission of the backend finish stream is used; if the stream completes
        // empty, `firstOrError` fails. The local entity is updated only after the backend finish
        // succeeds, so a failure keeps it counted as pending.
        return incodeWelcomeRepository.finishOnboarding()
                .firstOrError()
                .flatMapCompletable { delayedOnboardingRepository.updateDelayedOnboarding(delayedOnboarding) }
    }

    // Pairs the number of synced onboardings with the number still pending
    private fun getSyncResults(total: Int): Single<Pair<Int, Int>> {
        // For example, with total 5 and 2 onboardings still listed, the result is (3, 2).
        return sessionConfigs()
                .map { remaining -> Pair(total - remaining.size, remaining.size) }
    }

    companion object {
        /**
         * Lookup tables that `decodeString` and `decodeName` read; `charTable` is remapped only
         * when it is non-null.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        private val byteMask: Int = 145
        private val charTable: CharArray? = charArrayOf()

        /**
         * Copies each stored session field one to one onto a fresh `SessionConfig` builder.
         */
        private fun buildSessionConfig(entity: SessionConfigEntity): SessionConfig {
            val sessionBuilder = SessionConfig.Builder()
            sessionBuilder.setInterviewId(entity.getInterviewId())
            sessionBuilder.setConfigurationId(entity.getConfigurationId())
            sessionBuilder.setValidationModuleList(entity.getValidationModules())
            sessionBuilder.setQueueName(entity.getQueueName())
            sessionBuilder.setExternalId(entity.getExternalId())
            sessionBuilder.setExternalCustomerId(entity.getExternalCustomerId())
            sessionBuilder.setExternalToken(entity.getExternalToken())
            return sessionBuilder.build()
        }

        // Decodes an obfuscated string and stores it in result[0]
        private fun decodeString(encoded: String?, reverse: Boolean, keys: IntArray, result: Array<Any?>) {
            val bytes = encoded?.toByteArray(Charsets.ISO_8859_1)
            val cursor = IndexHolder()
            // `keys` must hold at least four values, used in this order: start offset into the
            // table, output length, per-character subtraction and rotation count.
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var table = charTable
            // When a char table exists, each entry is remapped through a reflected static
            // one-argument method. That method is resolved once and cached in `ReflectionCache`
            // under a fixed key.
            if (table != null) {
                val decoded = CharArray(table.size)
                for (i in table.indices) {
                    decoded[i] = try {
                        var method = ReflectionCache.methods.get(551259601)
                        if (method == null) {
                            val id = Color.green(0).toChar()
                            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = (ReflectionCache.resolveClass(
                                    id,
                                    (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 71,
                                    121 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(551259601, method)
                        }
                        (method as Method).invoke(null, table[i].code) as Char
                    } catch (error: Throwable) {
                        // Rethrows the cause, which unwraps the `InvocationTargetException`
                        // wrapper from `Method.invoke`, so callers see the exception the invoked
                        // method threw.
                        throw error.cause ?: error
                    }
                }
                table = decoded
            }
            var chars = CharArray(length)
            // Takes `length` characters starting at `offset`; the range must fit inside the table,
            // or `arraycopy` throws.
            System.arraycopy(table, offset, chars, 0, length)
            // With input bytes, each character is transformed together with the previously decoded
            // character. A byte of 1 picks one reflected two-argument method, and any other byte
            // value picks a second one.
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[cursor.index]
                    if (bytes[cursor.index] == 1.toByte()) {
                        decoded[position] = try {
                            var method = ReflectionCache.methods.get(-630908367)
                            if (method == null) {
                                val id = KeyEvent.normalizeMetaState(0).toChar()
                                val start = Color.green(0) + 75
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = (ReflectionCache.resolveClass(
                                        id,
                                        start,
                                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 266
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-630908367, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                    } else {
                        decoded[position] = try {
                            var method = ReflectionCache.methods.get(-1193249630)
                            if (method == null) {
                                val id = KeyEvent.normalizeMetaState(0).toChar()
                                val cpuTime = Process.getElapsedCpuTime()
                                val resolvedClass = ReflectionCache.resolveClass(
                                        id,
                                        91 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                        1608 - Gravity.getAbsoluteGravity(0, 0)
                                ) as Class<*>
                                // These two derived values are passed to `decodeName` to build the
                                // name of the method looked up next.
                                val first = (byteMask and 7).toByte()
                                val second = (first - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toInt(), second, second.toShort(), name)
                                method = resolvedClass.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methods.put(-1193249630, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (error: Throwable) {
                            throw error.cause ?: error
                        }
                    }
                    // Chains the just-decoded character into the next step, so each output
                    // character depends on all the ones before it.
                    previous = decoded[cursor.index]
                    // The loop body has no other increment of `cursor.index`, so the loop only
                    // ends if this reflected call, which receives the cursor twice, advances it.
                    try {
                        var method = ReflectionCache.methods.get(61910177)
                        if (method == null) {
                            val resolvedClass = ReflectionCache.resolveClass(
                                    (7808 - (Process.myPid() shr 22)).toChar(),
                                    AndroidCharacter.getMirror('0').code + 36,
                                    1085 - ExpandableListView.getPackedPositionChild(0L)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0.toByte(), 0.toShort(), name)
                            method = resolvedClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(61910177, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                }
                chars = decoded
            }
            // Left-rotates by `rotation`. For example, with length 5 and rotation 2, the
            // characters a b c d e become c d e a b.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the array using the same cursor object, reset to zero before the loop.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index = cursor.index + 1
                }
                chars = reversed
            }
            // Subtracts `keys[2]`, the same value as `shift`, from every character code.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - keys[2]).toChar()
                    cursor.index++
                }
            }
            result[0] = String(chars)
        }

        // Decodes a reflected method name from the byte table into result[0]
        private fun decodeName(
                index: Int,
                length: Byte,
                offset: Short,
                result: Array<Any?>
        ) {
            val data = byteTable
            // The first byte is 68 minus `index`; each later byte adds the next table byte to the
            // running value, truncated to a byte when stored.
            var current = 68 - index
            // Produces `offset * 2 + 1` bytes; when `offset` is 0, the loop stores one byte and
            // returns without reading `data`.
            val last = offset * 2
            // Table reading starts at `length * 2 + 4`, so different `length` arguments select
            // different slices of `byteTable`.
            var dataIndex = length * 2 + 4
            val str = ByteArray(last + 1)
            var i = 0
            if (data == null) {
                current += last
                dataIndex++
            }
            while (true) {
                str[i] = current.toByte()
                if (i == last) {
                    result[0] = String(str, Charsets.ISO_8859_1)
                    return
                }
                i++
                current = data!![dataIndex] + current
                dataIndex++
            }
        }
    }
}
