package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.recyclerview.widget.LinearLayoutManager

import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.databinding.OnboardSdkVideoSelfieChecksBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.bravirex.metamap_sdk.R

import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

class VideoSelfieChecksActivity : BaseActivity() {
    private var binding: OnboardSdkVideoSelfieChecksBinding? = null

    override val module: Modules get() {
        val i = counterB + 49
        counterA = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        val modules = Modules.VIDEO_ONBOARDING
        val i2 = counterB + 109
        counterA = i2 % 128
        return if (i2 % 2 == 0) {
            modules
        } else {
            throw NullPointerException()
        }
    }

    override val screenName: ScreenName get() {
        val i = counterB + 49
        counterA = i % 128
        if (i % 2 == 0) {
            return ScreenName.VIDEO_SELFIE
        }
        throw NullPointerException()
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        val i = counterA + 21
        counterB = i % 128
        i % 2
        super.safeOnCreate(savedInstanceState)
        val inflateVideoSelfieChecks = OnboardSdkVideoSelfieChecksBinding.inflateVideoSelfieChecks(layoutInflater)
        binding = inflateVideoSelfieChecks
        setContentView(inflateVideoSelfieChecks.root)
        val videoSelfieChecksAdapter = VideoSelfieChecksAdapter()
        inflateVideoSelfieChecks.checksRecyclerView.setLayoutManager(LinearLayoutManager(this))
        inflateVideoSelfieChecks.checksRecyclerView.setAdapter(videoSelfieChecksAdapter)
        videoSelfieChecksAdapter.addItems(buildIntroChecks())
        inflateVideoSelfieChecks.continueButton.setOnClickListener {
            val i2 = counterB + 85
            counterA = i2 % 128
            i2 % 2
            setPermissionResult(true)
            val i3 = counterB + 103
            counterA = i3 % 128
            i3 % 2
        }
    }

    private fun setPermissionResult(granted: Boolean) {
        val i = counterA + 51
        counterB = i % 128
        i % 2
        IncodeWelcome.getInstance().videoSelfiePermissionChecksBus.onNext(granted)
        finish()
        val i2 = counterA + 89
        counterB = i2 % 128
        i2 % 2
    }

    override fun onBackPressed() {
        val i = counterA + 113
        counterB = i % 128
        i % 2
        handleExit { _, _ ->
            val i1 = counterB + 93
            counterA = i1 % 128
            setPermissionResult(false)
        }
        val i2 = counterA + 121
        counterB = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun buildIntroChecks(): List<VideoSelfieIntroCheck> {
        val os = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), Gravity.getAbsoluteGravity(0, 0) + 22, os)
        val isSelfieScanEnabled = intent.getBooleanExtra((os[0] as String).intern(), false)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val os1 = arrayOfNulls<Any>(1)
        decodeString(
            intArrayOf(),
            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 17,
            os1
        )
        val isIdScanEnabled = intent.getBooleanExtra((os1[0] as String).intern(), false)
        val os2 = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), 27 - KeyEvent.keyCodeFromString(""), os2)
        val randomQuestionsEnabled = intent.getBooleanExtra((os2[0] as String).intern(), false)
        val os3 = arrayOfNulls<Any>(1)
        decodeString(intArrayOf(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 24, os3)
        val isVoiceConsentEnabled = intent.getBooleanExtra((os3[0] as String).intern(), false)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val os4 = arrayOfNulls<Any>(1)
        decodeString(
            intArrayOf(),
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 19,
            os4
        )
        val isAudioDisabled = intent.getBooleanExtra((os4[0] as String).intern(), false)
        val arrayList = ArrayList<VideoSelfieIntroCheck>()
        arrayList.add(
            VideoSelfieIntroCheck(
                R.drawable.onboard_sdk_ic_user_permission_checkmark,
                R.string.onboard_sdk_video_selfie_check_recording_permission
            )
        )
        if (isIdScanEnabled) {
            arrayList.add(
                VideoSelfieIntroCheck(
                    R.drawable.onboard_sdk_ic_front_id,
                    R.string.onboard_sdk_video_selfie_check_front_id_scan
                )
            )
            arrayList.add(
                VideoSelfieIntroCheck(
                    R.drawable.onboard_sdk_ic_back_id,
                    R.string.onboard_sdk_video_selfie_check_back_id_scan
                )
            )
        }
        if (isSelfieScanEnabled) {
            arrayList.add(
                VideoSelfieIntroCheck(
                    R.drawable.onboard_sdk_ic_selfie_scan,
                    R.string.onboard_sdk_video_selfie_check_selfie_scan
                )
            )
        }
        if (randomQuestionsEnabled) {
            val i8 = counterB + 119
            counterA = i8 % 128
            if (i8 % 2 != 0) {
                throw NullPointerException()
            }
            if (!isAudioDisabled) {
                arrayList.add(
                    VideoSelfieIntroCheck(
                        R.drawable.onboard_sdk_ic_questions,
                        R.string.onboard_sdk_video_selfie_check_random_questions
                    )
                )
                val i10 = counterB + 107
                counterA = i10 % 128
                i10 % 2
            }
        }
        if (isVoiceConsentEnabled && !isAudioDisabled) {
            arrayList.add(
                VideoSelfieIntroCheck(
                    R.drawable.onboard_sdk_ic_message,
                    R.string.onboard_sdk_video_selfie_check_voice_consent
                )
            )
            val i12 = counterA + 49
            counterB = i12 % 128
            i12 % 2
        }
        return arrayList
    }

    companion object {
        private var encodedBytes: ByteArray? = null
        private var encodedOffset = 0
        private var decodeValues: IntArray? = null
        private var sequence = 0
        private var nextSequence = 0
        private var counterA = 0
        private var counterB = 1
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        private var innerSequence = 0
        private var innerNextSequence = 0
        private var innerCounterA = 0
        private var innerCounterB = 1
        private var key: Long = 0L

        init {
            initEncodedBytes()
            sequence = 0
            nextSequence = 1
            counterA = 0
            counterB = 1
            initDecodeValues()
            initKeyBytes()
            innerSequence = 0
            innerNextSequence = 1
            innerCounterA = 0
            innerCounterB = 1
            key = 3313670026557885776L
            val i = counterA + 77
            counterB = i % 128
            i % 2
        }

        @JvmStatic
        fun start(
            context: Context,
            isIdScanEnabled: Boolean,
            isSelfieScanEnabled: Boolean,
            randomQuestionsEnabled: Boolean,
            isVoiceConsentEnabled: Boolean,
            isAudioDisabled: Boolean
        ) {
            val i = counterA + 75
            counterB = i % 128
            if (i % 2 == 0) {
                launchChecks(
                    context, isIdScanEnabled, isSelfieScanEnabled, randomQuestionsEnabled,
                    isVoiceConsentEnabled, isAudioDisabled
                )
                87 / 0
            } else {
                launchChecks(
                    context, isIdScanEnabled, isSelfieScanEnabled, randomQuestionsEnabled,
                    isVoiceConsentEnabled, isAudioDisabled
                )
            }
        }

        private fun launchChecks(
            context: Context,
            isIdScanEnabled: Boolean,
            isSelfieScanEnabled: Boolean,
            randomQuestionsEnabled: Boolean,
            isVoiceConsentEnabled: Boolean,
            isAudioDisabled: Boolean
        ) {
            val intent = Intent(context, VideoSelfieChecksActivity::class.java)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val i = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1
            val os = arrayOfNulls<Any>(1)
            decodeExtra("", i, os)
            intent.putExtra((os[0] as String).intern(), isIdScanEnabled)
            val i1 = android.os.Process.myPid() shr 22
            val os1 = arrayOfNulls<Any>(1)
            decodeExtra("", i1, os1)
            intent.putExtra((os1[0] as String).intern(), isSelfieScanEnabled)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val i2 = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1
            val os2 = arrayOfNulls<Any>(1)
            decodeExtra("", i2, os2)
            intent.putExtra((os2[0] as String).intern(), randomQuestionsEnabled)
            val i3 = ViewConfiguration.getTapTimeout() shr 16
            val os3 = arrayOfNulls<Any>(1)
            decodeExtra("", i3, os3)
            intent.putExtra((os3[0] as String).intern(), isVoiceConsentEnabled)
            val i4 = -1 - MotionEvent.axisFromString("")
            val os4 = arrayOfNulls<Any>(1)
            decodeExtra("", i4, os4)
            intent.putExtra((os4[0] as String).intern(), isAudioDisabled)
            context.startActivity(intent)
            val i5 = innerCounterA + 65
            innerCounterB = i5 % 128
            i5 % 2
        }

        // Decodes a packed intent extra key; the result is cut to resultLength characters.
        private fun decodeString(input: IntArray, resultLength: Int, out: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            val decoded = CharArray(input.size * 2)
            var sourceKey = decodeValues
            if (sourceKey != null) {
                val mapped = IntArray(sourceKey.size)
                for (index in sourceKey.indices) {
                    val value = sourceKey[index]
                    val result = try {
                        var method: Any? = ClassResolver.methodCache.get(-2048914987)
                        if (method == null) {
                            val resolved = ClassResolver.resolveClass(
                                (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                                46 - KeyEvent.keyCodeFromString(""),
                                2072 - View.MeasureSpec.getMode(0)
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 1, 0, name)
                            method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = result
                }
                sourceKey = mapped
            }
            val keySize = sourceKey!!.size
            val roundKeys = IntArray(keySize)
            var keyCopy = decodeValues
            if (keyCopy != null) {
                val mapped = IntArray(keyCopy.size)
                val i1 = nextSequence + 119
                sequence = i1 % 128
                i1 % 2
                for (index in keyCopy.indices) {
                    val i4 = sequence + 41
                    nextSequence = i4 % 128
                    i4 % 2
                    val value = keyCopy[index]
                    val result = try {
                        var method: Any? = ClassResolver.methodCache.get(-2048914987)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val resolved = ClassResolver.resolveClass(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                45 - android.os.Process.getGidForName(""),
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 2071
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 1, 0, name)
                            method = resolved.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = result
                }
                keyCopy = mapped
            }
            System.arraycopy(keyCopy, 0, roundKeys, 0, keySize)
            state.index = 0
            val i1 = nextSequence + 41
            sequence = i1 % 128
            i1 % 2
            while (state.index < input.size) {
                block[0] = (input[state.index] shr 16).toChar()
                block[1] = input[state.index].toChar()
                block[2] = (input[state.index + 1] shr 16).toChar()
                block[3] = input[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.permuteKey(roundKeys)
                var round = 0
                while (round < 16) {
                    val i4 = nextSequence + 97
                    sequence = i4 % 128
                    if (i4 % 2 != 0) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockCipherState.roundFunction(state.left)
                        val result = try {
                            var method: Any? = ClassResolver.methodCache.get(-488173847)
                            if (method == null) {
                                val resolved = ClassResolver.resolveClass(
                                    (60168 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0) + 52,
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 801
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 0, name)
                                method = resolved.getMethod(
                                    name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java
                                )
                                ClassResolver.methodCache.put(-488173847, method)
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = result
                        round += 106
                        continue
                    }
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val result = try {
                        var method: Any? = ClassResolver.methodCache.get(-488173847)
                        if (method == null) {
                            val resolved = ClassResolver.resolveClass(
                                (60168 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                50 - MotionEvent.axisFromString(""),
                                KeyEvent.getDeadChar(0, 0) + 801
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, name)
                            method = resolved.getMethod(
                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java
                            )
                            ClassResolver.methodCache.put(-488173847, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                    round++
                }
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.permuteKey(roundKeys)
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                try {
                    var method: Any? = ClassResolver.methodCache.get(819596022)
                    if (method == null) {
                        val resolved = ClassResolver.resolveClass(
                            (KeyEvent.normalizeMetaState(0) + 31181).toChar(),
                            44 - (android.os.Process.myPid() shr 22),
                            2118 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 3, 0, name)
                        method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(819596022, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded, 0, resultLength)
        }

        // Builds a reflective method name from encodedBytes.
        private fun decodeMethodName(offsetSeed: Int, valueSeed: Short, lengthSeed: Int, out: Array<Any?>) {
            val length = 1 - lengthSeed * 4
            var value = 111 - valueSeed
            var offset = offsetSeed * 3 + 4
            val source = encodedBytes
            val bytes = ByteArray(length)
            var written: Int
            if (source == null) {
                val next = offset + 1
                written = 0
                value = offset + value
                offset = next
            } else {
                written = 0
            }
            while (true) {
                val count = written + 1
                bytes[written] = value.toByte()
                if (count == length) {
                    // Each byte widened to a char, as String(byte[], 0) does
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val b = source!![offset]
                offset++
                written = count
                value += b
            }
        }

        private fun initDecodeValues() {
            decodeValues = intArrayOf()
        }

        private fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            encodedOffset = 122
        }

        // Decodes a packed intent extra key passed to start().
        private fun decodeExtra(str: String?, i: Int, objArr: Array<Any?>) {
            val i1 = innerSequence + 15
            innerNextSequence = i1 % 128
            i1 % 2
            var chars: CharArray? = null
            if (str != null) {
                chars = str.toCharArray()
                val i3 = innerSequence + 85
                innerNextSequence = i3 % 128
                i3 % 2
            }
            val access = CharCipherState()
            val decoded = CharCipherState.prepare(key xor 0xdaaf585690f7c644uL.toLong(), chars, i)
            access.position = 4
            while (access.position < decoded.size) {
                val i3 = innerNextSequence + 119
                innerSequence = i3 % 128
                i3 % 2
                access.offset = access.position - 4
                val position = access.position
                val mixed = (decoded[access.position].code xor decoded[access.position % 4].code).toLong()
                val offset = access.offset.toLong()
                val currentKey = key
                val charValue = try {
                    var method: Any? = ClassResolver.methodCache.get(972293972)
                    if (method == null) {
                        val resolved = ClassResolver.resolveClass(
                            (47054 - View.MeasureSpec.getMode(0)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 78,
                            View.MeasureSpec.getMode(0) + 723
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeExtraMethodName(0, 0, 0, name)
                        method = resolved.getMethod(
                            name[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ClassResolver.methodCache.put(972293972, method)
                    }
                    (method as Method).invoke(null, mixed, offset, currentKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                try {
                    var method: Any? = ClassResolver.methodCache.get(-452156091)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val resolved = ClassResolver.resolveClass(
                            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 35,
                            2275 - (ViewConfiguration.getEdgeSlop() shr 16)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeExtraMethodName(0, 0, 1, name)
                        method = resolved.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(-452156091, method)
                    }
                    (method as Method).invoke(null, access, access)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            objArr[0] = String(decoded, 4, decoded.size - 4)
        }

        // Builds a reflective method name from keyBytes.
        private fun decodeExtraMethodName(lengthSeed: Int, offsetSeed: Int, valueSeed: Int, out: Array<Any?>) {
            val source = keyBytes
            var value = valueSeed * 2 + 112
            var offset = offsetSeed * 2 + 4
            val length = lengthSeed * 3 + 1
            val bytes = ByteArray(length)
            var written: Int
            if (source == null) {
                val next = offset + 1
                written = 0
                value = -offset + value
                offset = next
            } else {
                written = 0
            }
            while (true) {
                val count = written + 1
                bytes[written] = value.toByte()
                if (count == length) {
                    // Each byte widened to a char, as String(byte[], 0) does
                    out[0] = String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val b = source!![offset]
                offset++
                written = count
                value = -b + value
            }
        }

        private fun initKeyBytes() {
            keyBytes = byteArrayOf()
            keyOffset = 145
        }
    }
}
