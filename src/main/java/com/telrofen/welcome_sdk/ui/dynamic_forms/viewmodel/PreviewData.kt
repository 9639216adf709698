/*
 * Builds preview instances of the dynamic-form view models (text, phone, country selector, yes/no
 * and date) with fixed sample UI states. Each visible string in those states comes from one of two
 * private decoders. decodeString maps its input through a character table, and decodeBlocks runs a
 * 16-round block transform over int pairs. Both decoders rely on tables set in the init block and
 * on helper methods found by reflection and kept in ReflectionAccess.methodCache. Every getter and
 * decoder also advances a pair of counters kept modulo 128, so calls share that state in the order
 * they are made.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionAccess
import com.telrofen.welcome_sdk.data.local.CountryListProvider
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.lang.reflect.Method
import java.util.Date

/**
 * A singleton holds all decoder tables and counters, so every caller shares them. Any change to a
 * counter in one getter shifts the branch parity that later calls see.
 */
internal object PreviewData {
    /**
     * This is the byte table that methodName walks to build reflective method names. Its size also
     * feeds the name length of the round helper in decodeBlocks.
     */
    private var methodNameBytes: ByteArray? = null

    /**
     * Only the low two bits are used, when naming the per-block helper in decodeBlocks.
     */
    private var methodNameSeed: Int = 0

    /**
     * When true, decodeString takes its byte path first and ignores the other two inputs.
     */
    private var useByteInput: Boolean = false

    /**
     * decodeString indexes into this lookup table after passing each entry through a reflective
     * char mapper.
     */
    private var charTable: CharArray? = null

    /**
     * This value is passed through a reflective int method, and the result is subtracted from
     * every char that decodeString produces.
     */
    private var charOffset: Int = 0

    /**
     * This is the source of the round keys for decodeBlocks. The rounds index it up to position
     * 17, so it must hold at least 18 entries.
     */
    private var cipherKey: IntArray? = null

    /**
     * When the byte path is off, this decides whether decodeString reads its char input or falls
     * through to the int-code path.
     */
    private var useCharInput: Boolean = false

    /**
     * decodeCounter and decodeToggle take turns as (other + constant) % 128, so both stay in
     * 0..127. The parity of each fresh value selects branches in the decoders.
     */
    private var decodeCounter: Int = 0

    private var decodeToggle: Int = 1

    /**
     * flowCounter and flowToggle follow the same pattern as the decoder counters but are advanced
     * by the public getters and by init.
     */
    private var flowCounter: Int = 0

    private var flowToggle: Int = 1

    /**
     * The tables must be filled before any getter runs. Kotlin runs this block on first access to
     * the object, so every decode sees populated fields.
     */
    init {
        // methodNameBytes is set first because every reflective lookup in the decoders builds its
        // method name from it.
        initMethodNameTable()
        initTables()
        val step = flowCounter + 29
        flowToggle = step % 128
    }

    fun getFormsTextInputViewModel(
        textInputType: TextInputType = TextInputType.DEFAULT,
    ): FormsTextInputViewModel {
        // PointF.length(0, 0) is 0.0f, so the sign expression below is 0 and the shift passed to
        // decodeString is 127.
        val length = PointF.length(0.0f, 0.0f)
        // The id stays empty, and the question and answer are decoded and interned, so repeated
        // previews share the same string instances.
        val uiState = FormsTextInputUiState(
            id = "",
            questionText = decodeString(null, "", null, 127 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).intern(),
            answer = decodeString(null, "", null, 127 - (Process.myTid() shr 22)).intern(),
            formInputType = DynamicForms.InputType.TEXT,
            textInputType = textInputType,
        )

        val model = FormsTextInputViewModel(
            uiState = uiState,
        )
        // The step is taken from flowCounter and written to flowToggle, alternating the pair as
        // the other getters do.
        val step = flowCounter + 63
        flowToggle = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return model
    }

    fun getFormsPhoneInputViewModel(
        context: Context,
    ): FormsPhoneInputViewModel {
        // TextUtils.lastIndexOf on an empty string returns -1, so the shift here works out to 127.
        val question = decodeString(null, "", null, TextUtils.lastIndexOf("", '0', 0) + 128).intern()
        val length = PointF.length(0.0f, 0.0f)
        val uiState = FormsPhoneInputUiState(
            questionText = question,
            id = decodeString(null, "", null, 127 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).intern(),
        )

        // A new PhoneNumberUtil and country list are built from the context on every call, and the
        // default ISO code is left empty.
        val model = FormsPhoneInputViewModel(
            uiState = uiState,
            allSupportedCountries = CountryListProvider.getCountryList(context),
            phoneNumberUtil = PhoneNumberUtil.createInstance(context),
            defaultIsoCode = "",
        )
        val step = flowToggle + 51
        flowCounter = step % 128
        return model
    }

    fun getFormsCountrySelectorViewModel(
        showDropdown: Boolean = false,
        selectedCountry: Boolean = false,
    ): FormsCountrySelectorViewModel {
        // This becomes the search text. It stays empty unless a dropdown or selected country fills
        // it.
        var dropdownValueIsValid = ""

        // The dropdown flag decides two things: whether a decoded value seeds the search text, and
        // whether the state reports focus.
        if (showDropdown) {
            val step = flowToggle + 89
            flowCounter = step % 128
            dropdownValueIsValid = decodeBlocks(intArrayOf(-618411448, -538402392), 2 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()
        }

        // When a selected country is requested, its decoded name overwrites any dropdown text set
        // above, so selection wins over dropdown.
        val supportedRegions = if (selectedCountry) {
            val region = decodeBlocks(intArrayOf(), 7 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).intern()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val country = FormsCountrySelectorUiState.CountryUiState(
                code = region,
                name = decodeString(null, "", null, (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 126).intern(),
                flagEmoji = decodeString(null, "", null, MotionEvent.axisFromString("") + 128).intern(),
            )
            dropdownValueIsValid = country.name
            country
        } else {
            null
        }

        // These platform values only feed the sign expressions that pick decoder shifts and
        // lengths for the sample countries below.
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val minVolume = AudioTrack.getMinVolume()
        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // There are seven sample countries. Each code, name and flag is decoded separately, mixing
        // both decoders. The second argument to decodeBlocks is the number of chars kept from its
        // output.
        val testCountries = listOf(
            FormsCountrySelectorUiState.CountryUiState(
                code = decodeString(null, "", null, 128 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).intern(),
                name = decodeBlocks(intArrayOf(798682477, 616865295), 4 - Drawable.resolveOpacity(0, 0)).intern(),
                flagEmoji = decodeBlocks(intArrayOf(1135714977, 672952574), (ViewConfiguration.getEdgeSlop() shr 16) + 2).intern(),
            ),
            FormsCountrySelectorUiState.CountryUiState(
                code = decodeBlocks(intArrayOf(), TextUtils.lastIndexOf("", '0', 0) + 8).intern(),
                name = decodeString(null, "", null, 127 - KeyEvent.keyCodeFromString("")).intern(),
                flagEmoji = decodeString(null, "", null, (ViewConfiguration.getTouchSlop() shr 8) + 127).intern(),
            ),
            FormsCountrySelectorUiState.CountryUiState(
                code = decodeBlocks(intArrayOf(), TextUtils.getOffsetBefore("", 0) + 10).intern(),
                name = decodeBlocks(intArrayOf(1865373413, 428700410), 4 - (ViewConfiguration.getEdgeSlop() shr 16)).intern(),
                flagEmoji = decodeBlocks(intArrayOf(774595584, -2113559949), 2 - KeyEvent.getDeadChar(0, 0)).intern(),
            ),
            FormsCountrySelectorUiState.CountryUiState(
                code = decodeString(null, "", null, 127 - TextUtils.indexOf("", "", 0)).intern(),
                name = decodeBlocks(intArrayOf(2055519665, -934731542), TextUtils.indexOf("", "") + 4).intern(),
                flagEmoji = decodeBlocks(intArrayOf(-995955597, 1746019770), ((Process.getThreadPriority(0) + 20) shr 6) + 2).intern(),
            ),
            FormsCountrySelectorUiState.CountryUiState(
                code = decodeBlocks(intArrayOf(-1892634099, -1177589769, 2063451797, 2075668722), TextUtils.indexOf("", '0') + 8).intern(),
                name = decodeString(null, "", null, 127 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).intern(),
                flagEmoji = decodeString(null, "", null, (ViewConfiguration.getKeyRepeatDelay() shr 16) + 127).intern(),
            ),
            FormsCountrySelectorUiState.CountryUiState(
                code = decodeBlocks(intArrayOf(), View.resolveSize(0, 0) + 10).intern(),
                name = decodeBlocks(intArrayOf(-1501735170, -1333444760), (ViewConfiguration.getTapTimeout() shr 16) + 4).intern(),
                flagEmoji = decodeString(null, "", null, ((Process.getThreadPriority(0) + 20) shr 6) + 127).intern(),
            ),
            FormsCountrySelectorUiState.CountryUiState(
                code = decodeBlocks(intArrayOf(), (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 8).intern(),
                name = decodeString(null, "", null, 175 - AndroidCharacter.getMirror('0').code).intern(),
                flagEmoji = decodeBlocks(intArrayOf(2033654592, -1854412372), (ViewConfiguration.getPressedStateDuration() shr 16) + 2).intern(),
            ),
        )

        // The question and id are decoded, while selection, search text, focus and options come
        // from the values computed above.
        val uiState = FormsCountrySelectorUiState(
            questionText = decodeString(null, "", null, (ViewConfiguration.getTapTimeout() shr 16) + 127).intern(),
            id = decodeString(null, "", null, Color.argb(0, 0, 0, 0) + 127).intern(),
            selectedCountry = supportedRegions,
            formInputType = DynamicForms.InputType.COUNTRY,
            searchText = dropdownValueIsValid,
            isFocused = showDropdown,
            allOptions = testCountries,
        )

        val model = FormsCountrySelectorViewModel(
            uiState = uiState,
        )
        val step = flowCounter + 93
        flowToggle = step % 128
        return model
    }

    /**
     * The sample answer is fixed to true, and only the question and id are decoded.
     */
    fun getFormsYesNoViewModel(): FormsYesNoViewModel {
        val uiState = FormsYesNoUiState(
            questionText = decodeString(null, "", null, 127 - (ViewConfiguration.getFadingEdgeLength() shr 16)).intern(),
            id = decodeBlocks(intArrayOf(), View.resolveSizeAndState(0, 0, 0) + 11).intern(),
            answer = true,
        )

        val model = FormsYesNoViewModel(
            uiState = uiState,
        )
        val step = flowToggle + 125
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException()
        }
        return model
    }

    /**
     * The selected date is the current time at the moment of the call, so each preview instance
     * differs.
     */
    fun getFormsDateInputViewModel(): FormsDateInputViewModel {
        val uiState = FormsDateInputUiState(
            questionText = decodeString(null, "", null, TextUtils.getOffsetBefore("", 0) + 127).intern(),
            id = decodeString(null, "", null, 127 - TextUtils.getCapsMode("", 0, 0)).intern(),
            selectedDate = Date(),
        )

        val model = FormsDateInputViewModel(
            uiState = uiState,
        )
        val step = flowToggle + 5
        flowCounter = step % 128
        return model
    }

    // Block cipher over pairs of ints; round keys and helpers are resolved reflectively and cached.
    private fun decodeBlocks(data: IntArray, length: Int): String {
        // CipherState carries the two 32-bit halves and the block index between this method and
        // the reflective helpers.
        val state = CipherState()
        val block = CharArray(4)
        // Each input int yields two 16-bit chars, so the output holds twice as many chars as data
        // has ints.
        val out = CharArray(data.size * 2)

        // In this first pass each key entry runs through the cached int-to-int helper. Only the
        // size of the resulting array is read afterwards.
        var key = cipherKey
        if (key != null) {
            val original = key
            val size = original.size
            val converted = IntArray(size)
            var index = 0
            while (index < size) {
                val step = decodeCounter + 53
                decodeToggle = step % 128
                if (step % 2 == 0) {
                    val value = original[index]
                    val result = try {
                        // The cache key is looked up before loading the class, so the reflective
                        // lookup happens once per process.
                        var method = ReflectionAccess.methodCache.get(-2048914987)
                        if (method == null) {
                            val owner = ReflectionAccess.loadClass(
                                View.combineMeasuredStates(0, 0).toChar(),
                                46 - Drawable.resolveOpacity(0, 0),
                                2071 - MotionEvent.axisFromString(""),
                            ) as Class<*>
                            val seed: Byte = 3
                            val count = (seed - 3).toByte()
                            method = owner.getMethod(methodName(seed.toInt(), count.toInt(), count), Int::class.javaPrimitiveType)
                            ReflectionAccess.methodCache.put(-2048914987, method)
                        }
                        (method as Method).invoke(null, value) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the helper's own exception. Rethrowing the cause lets
                        // callers see the underlying error rather than InvocationTargetException.
                        throw e.cause ?: e
                    }
                    converted[index] = result
                    continue
                }
                val value = original[index]
                val result = try {
                    var method = ReflectionAccess.methodCache.get(-2048914987)
                    if (method == null) {
                        val owner = ReflectionAccess.loadClass(
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            Color.argb(0, 0, 0, 0) + 46,
                            TextUtils.indexOf("", '0', 0, 0) + 2073,
                        ) as Class<*>
                        val seed: Byte = 3
                        val count = (seed - 3).toByte()
                        method = owner.getMethod(methodName(seed.toInt(), count.toInt(), count), Int::class.javaPrimitiveType)
                        ReflectionAccess.methodCache.put(-2048914987, method)
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                converted[index] = result
                index++
            }
            key = converted
        }

        // key is only used for its length. The round keys themselves are copied from the second
        // conversion pass below.
        val keyLength = key!!.size
        val roundKeys = IntArray(keyLength)
        var source = cipherKey
        if (source != null) {
            val original = source
            val size = original.size
            val converted = IntArray(size)
            var index = 0
            // This is the same per-entry mapping as the first pass. Each element also advances
            // decodeCounter from decodeToggle.
            while (index < size) {
                val value = original[index]
                val result = try {
                    var method = ReflectionAccess.methodCache.get(-2048914987)
                    if (method == null) {
                        val owner = ReflectionAccess.loadClass(
                            Color.argb(0, 0, 0, 0).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 46,
                            MotionEvent.axisFromString("") + 2073,
                        ) as Class<*>
                        val seed: Byte = 3
                        val count = (seed - 3).toByte()
                        method = owner.getMethod(methodName(seed.toInt(), count.toInt(), count), Int::class.javaPrimitiveType)
                        ReflectionAccess.methodCache.put(-2048914987, method)
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                converted[index] = result
                index++
                val step = decodeToggle + 115
                decodeCounter = step % 128
            }
            source = converted
        }
        // roundKeys receives keyLength converted entries from the second pass.
        System.arraycopy(source, 0, roundKeys, 0, keyLength)

        state.index = 0
        // Nothing in this loop body changes state.index except the reflective call at its end.
        // That call must advance the index for the loop to finish. For the four writes into out to
        // tile without overlap, the index must advance by two per block.
        while (state.index < data.size) {
            // Each int of the pair is split into its high and low 16 bits. The halves are then
            // rejoined into left and right, so left equals data[index] and right equals data[index
            // + 1].
            block[0] = (data[state.index] shr 16).toChar()
            block[1] = data[state.index].toChar()
            block[2] = (data[state.index + 1] shr 16).toChar()
            block[3] = data[state.index + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // This call is paired with the one after the rounds, which brackets each block with
            // the same key ordering.
            CipherState.reverseKey(roundKeys)
            // Each of the 16 rounds does three things. It XORs left with a round key, mixes it
            // through roundFunction, and hands the state and mixed value to a reflective helper
            // whose int result becomes the new right half. The old right half becomes the new
            // left.
            for (round in 0 until 16) {
                state.left = state.left xor roundKeys[round]
                val mixed = CipherState.roundFunction(state.left)
                val result = try {
                    var method = ReflectionAccess.methodCache.get(-488173847)
                    if (method == null) {
                        val owner = ReflectionAccess.loadClass(
                            (60168 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 51,
                            View.MeasureSpec.getSize(0) + 801,
                        ) as Class<*>
                        // The name length depends on the byte table size: count is size minus 4,
                        // and methodName emits count * 4 + 1 chars.
                        val seed = methodNameBytes!!.size.toByte()
                        val count = (seed - 4).toByte()
                        method = owner.getMethod(
                            methodName(seed.toInt(), count.toInt(), count),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java,
                        )
                        ReflectionAccess.methodCache.put(-488173847, method)
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = result
            }
            // The swap undoes the exchange made by the last round. Then entries 16 and 17 are
            // XORed into right and left, which is why the key needs at least 18 entries.
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor roundKeys[16]
            state.left = state.left xor roundKeys[17]
            // Each 32-bit half is split back into two chars with an unsigned shift, so the high
            // char carries no sign extension.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            CipherState.reverseKey(roundKeys)
            out[state.index * 2] = block[0]
            out[state.index * 2 + 1] = block[1]
            out[state.index * 2 + 2] = block[2]
            out[state.index * 2 + 3] = block[3]
            try {
                var method = ReflectionAccess.methodCache.get(819596022)
                if (method == null) {
                    val owner = ReflectionAccess.loadClass(
                        (31181 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        44 - Color.red(0),
                        -16775098 - Color.rgb(0, 0, 0),
                    ) as Class<*>
                    // methodNameSeed is 53, and 53 and 3 is 1, so count is 0 and methodName
                    // returns a one-character name without reading the table.
                    val seed = (methodNameSeed and 3).toByte()
                    val count = (seed - 1).toByte()
                    method = owner.getMethod(methodName(seed.toInt(), count.toInt(), count), Any::class.java, Any::class.java)
                    ReflectionAccess.methodCache.put(819596022, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are returned, which trims the output to the caller's
        // requested size.
        return String(out, 0, length)
    }

    // Table lookup decoder; reads the input in reverse and maps it through the character table.
    private fun decodeString(chars: String?, bytes: String?, codes: IntArray?, shift: Int): String {
        // Every call advances decodeToggle, even before any input is inspected.
        val entry = decodeCounter + 17
        decodeToggle = entry % 128
        // The byte input is converted only when present. A null bytes argument leaves data null,
        // and the byte path then requires it.
        val data = bytes?.toByteArray(charset(""))
        val characters: CharArray?
        if (chars != null) {
            val step = decodeCounter + 1
            decodeToggle = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            characters = chars.toCharArray()
        } else {
            characters = null
        }
        // DecodeState tracks length and index for the reflective helper used in the byte and char
        // paths.
        val state = DecodeState()

        // The lookup table is rebuilt on every call, with each entry passed through a cached
        // int-to-char helper. When the step is odd, the loop starts at index 1 and entry 0 stays
        // as the default char.
        var table = charTable
        if (table != null) {
            val original = table
            val step = decodeToggle + 119
            decodeCounter = step % 128
            val size = original.size
            val converted = CharArray(size)
            var index = if (step % 2 != 0) 1 else 0
            while (index < size) {
                val code = original[index]
                val value = try {
                    var method = ReflectionAccess.methodCache.get(-985690610)
                    if (method == null) {
                        val owner = ReflectionAccess.loadClass(
                            (TextUtils.indexOf("", "", 0, 0) + 42105).toChar(),
                            52 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            Process.getGidForName("") + 2846,
                        ) as Class<*>
                        val seed: Byte = 0
                        method = owner.getMethod(methodName(seed.toInt(), seed.toInt(), seed), Int::class.javaPrimitiveType)
                        ReflectionAccess.methodCache.put(-985690610, method)
                    }
                    (method as Method).invoke(null, code.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                converted[index] = value
                index++
            }
            table = converted
        }

        // The same reflective int helper yields the value subtracted from every output char. It is
        // computed once per call from charOffset.
        val offset = try {
            var method = ReflectionAccess.methodCache.get(-353107609)
            if (method == null) {
                val marker = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                val length = PointF.length(0.0f, 0.0f)
                val owner = ReflectionAccess.loadClass(
                    marker,
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 31,
                    2243 - TextUtils.lastIndexOf("", '0'),
                ) as Class<*>
                val seed: Byte = 2
                val count = (seed - 2).toByte()
                method = owner.getMethod(methodName(seed.toInt(), count.toInt(), count), Int::class.javaPrimitiveType)
                ReflectionAccess.methodCache.put(-353107609, method)
            }
            (method as Method).invoke(null, charOffset) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        // All three paths read their input in reverse. For a length of 3, out[0] comes from
        // input[2] and out[2] from input[0]. The byte path adds shift to the index, while the char
        // and code paths subtract it.
        if (useByteInput) {
            state.length = data!!.size
            val out = CharArray(state.length)
            state.index = 0
            // As in decodeBlocks, only the reflective call changes state.index in this loop, so it
            // must advance the index for the loop to end.
            while (state.index < state.length) {
                out[state.index] = (table!![data[state.length - 1 - state.index] + shift].code - offset).toChar()
                try {
                    var method = ReflectionAccess.methodCache.get(1051675494)
                    if (method == null) {
                        val owner = ReflectionAccess.loadClass(
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            Color.red(0) + 34,
                            1836 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        ) as Class<*>
                        val count: Byte = 0
                        method = owner.getMethod(methodName(8, count.toInt(), count), Any::class.java, Any::class.java)
                        ReflectionAccess.methodCache.put(1051675494, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(out)
        }

        // The char path is reached only when useByteInput is false. It requires chars to be
        // non-null.
        if (useCharInput) {
            state.length = characters!!.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                out[state.index] = (table!![characters[state.length - 1 - state.index].code - shift].code - offset).toChar()
                try {
                    var method = ReflectionAccess.methodCache.get(1051675494)
                    if (method == null) {
                        val owner = ReflectionAccess.loadClass(
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 34,
                            1836 - (ViewConfiguration.getEdgeSlop() shr 16),
                        ) as Class<*>
                        val count: Byte = 0
                        method = owner.getMethod(methodName(8, count.toInt(), count), Any::class.java, Any::class.java)
                        ReflectionAccess.methodCache.put(1051675494, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(out)
        }

        // The int-code path advances its own index through next, with no reflective helper. It
        // requires codes to be non-null.
        var next = 0
        state.length = codes!!.size
        val out = CharArray(state.length)
        while (true) {
            state.index = next
            if (state.index >= state.length) {
                break
            }
            out[state.index] = (table!![codes[state.length - 1 - state.index] - shift].code - offset).toChar()
            next = state.index + 1
        }
        return String(out)
    }

    /**
     * These assignments set the lookup table, the offset seed, the path flags and the block key
     * that the two decoders read.
     */
    private fun initTables() {
        charTable = charArrayOf()
        charOffset = -1450187780
        useCharInput = true
        useByteInput = true
        cipherKey = intArrayOf()
    }

    // Builds a reflective method name from the byte table; each byte becomes one char (high byte 0).
    private fun methodName(base: Int, count: Int, start: Byte): String {
        // The name has count * 4 + 1 chars. A count of 0, as with the seed 3 calls above, gives a
        // single char taken from base alone, with no table read.
        val size = count * 4 + 1
        var value = base + 107
        val table = methodNameBytes
        // The index is pre-incremented before each table read, so reads start at 4 - start * 4.
        // With start equal to count, as every caller passes it, reads run up to index 3.
        var index = 3 - start * 4
        val bytes = ByteArray(size)
        var position = 0
        // When no table exists, the starting value is replaced by size minus index. Only a
        // one-character name can then be built, because longer names dereference the table.
        if (table == null) {
            value = size + -index
        }
        // The first byte is written before any table read. Each later byte is the previous value
        // minus the next table entry, truncated to a byte.
        while (true) {
            index++
            val next = position + 1
            bytes[position] = value.toByte()
            if (next == size) {
                break
            }
            value += -table!![index]
            position = next
        }
        // Masking with 0xFF keeps each byte in 0..255, so negative bytes map to chars 128..255
        // rather than to sign-extended values.
        return String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
    }

    /**
     * Only the length of this table and the low two bits of the seed are read directly. The table
     * contents shape every reflective method name.
     */
    private fun initMethodNameTable() {
        methodNameBytes = byteArrayOf()
        methodNameSeed = 53
    }
}
