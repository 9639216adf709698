// The module is built the way the Koin DSL builds it; its root scope qualifier is internal to Koin.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(KoinInternalApi::class)

package com.telrofen.welcome_sdk.ui.dynamic_forms.di

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.CountryIso2
import com.telrofen.welcome_sdk.data.local.CountryListProvider
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsYesNoUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsCountrySelectorViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsDateInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsPhoneInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsTextInputViewModel
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.FormsYesNoViewModel
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.lang.reflect.Method
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.error.DefinitionParameterException
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.ext.getFullName

// Control-flow counters.
private var moduleCounter = 0
/**
 * moduleStep is never reassigned, so each call to dynamicFormsModule stores (1 + 75) % 128 = 76 in
 * moduleCounter on entry and (1 + 113) % 128 = 114 on exit.
 */
private var moduleStep = 1

private var declarationsCounter = 0
/**
 * declarationsStep starts at 57, which is odd, and the module block keeps it odd, so the check at
 * the end of that block never throws.
 */
private var declarationsStep = (declarationsCounter + 57) % 128

private var viewModelCounter = 0
/**
 * The also block sees 87, which is odd, so the initializer does not throw and viewModelStep holds
 * 87; nothing reassigns it, so the DynamicFormsViewModel factory computes the same values on every
 * call.
 */
private var viewModelStep = (viewModelCounter + 87).also { if (it % 2 == 0) throw NullPointerException() } % 128

private var phoneInputStep = 0
/**
 * phoneInputStep is never reassigned, so phoneInputCounter starts at 3 and each phone factory call
 * sets it to 23.
 */
private var phoneInputCounter = (phoneInputStep + 3) % 128

private var textInputCounter = 0
/**
 * Each FormsTextInputViewModel creation advances these; the counter rises by 6 modulo 128 per call
 * and stays even.
 */
private var textInputStep = 1

private var countrySelectorStep = 0
private var countrySelectorCounter = 1

private var yesNoCounter = 0
private var yesNoStep = 1

private var dateInputCounter = 1
/**
 * dateInputCounter starts odd and each date input creation keeps it odd, which settles the parity
 * checks in that factory.
 */
private var dateInputStep = 0

// State of the string decoders.
private var decodeFlag = 0
private var decodeSeed = 1
/**
 * Passed unchanged as the second argument of the per-character transform in decode.
 */
private var decodeKey = -1981027615
/**
 * decodeMethodName reads this array only after its first byte, which the calls in decode never
 * reach.
 */
private val methodNameBytes: ByteArray? = ByteArray(0)
private var methodNameBase = 64

/**
 * Koin module declaring the view models of the dynamic forms feature.
 *
 * Every view model is registered as a factory, so a new instance is created per request.
 */
fun dynamicFormsModule(): Module {
    moduleCounter = (moduleStep + 75) % 128
    // Koin's module function creates the Module and runs this block at once, so every definition
    // below is registered before the function returns.
    val module = module {
        declarationsCounter = (declarationsStep + 103) % 128

        // The arguments are the root scope qualifier, the primary type, no named qualifier, the
        // creation lambda, the Factory kind and no secondary types.
        val definition = BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            DynamicFormsViewModel::class,
            null,
            { params: ParametersHolder ->
                val entry = viewModelStep + 93
                // viewModelStep is always 87, so entry is 180 and viewModelCounter becomes 52.
                viewModelCounter = entry % 128
                // androidApplication() throws unless Koin was started with an Android context.
                val application = androidApplication()
                // Parameters are read by position, so callers must pass the DynamicForms first and
                // the ActivityActionsHandler second; a missing position makes the lookup fail.
                val forms = params.get<DynamicForms>(0)
                val handler = params.get<ActivityActionsHandler>(1)
                // The repository comes from the Koin graph rather than from the parameters, so
                // another module has to declare it.
                val repository = get<IncodeWelcomeRepository>()
                // The constructor takes the handler before the forms, the reverse of the parameter
                // order.
                val model = DynamicFormsViewModel(application, handler, forms, repository)
                viewModelCounter = (viewModelStep + 23) % 128
                // entry is 180, which is even, so this never throws.
                if (entry % 2 != 0) throw NullPointerException()
                val exit = viewModelStep + 15
                viewModelCounter = exit % 128
                // exit is 87 + 15 = 102, also even, so the instance is always returned.
                if (exit % 2 != 0) throw NullPointerException()
                model
            },
            Kind.Factory,
            emptyList()
        )
        // FactoryInstanceFactory runs the definition lambda on every get, so no instance is kept
        // between requests.
        val factory: InstanceFactory<DynamicFormsViewModel> = FactoryInstanceFactory(definition)
        // indexPrimaryType adds the factory to the module's mapping under the class, no qualifier
        // and the root scope, which makes it resolvable by type.
        indexPrimaryType(factory)
        KoinDefinition(this, factory)

        val phoneDefinition = BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            FormsPhoneInputViewModel::class,
            null,
            { params: ParametersHolder ->
                val entry = phoneInputStep + 23
                phoneInputCounter = entry % 128
                // The state is found by type among the parameters rather than by position, and a
                // null result sends creation to the error branch.
                val state = params.getOrNull<FormsPhoneInputUiState>(FormsPhoneInputUiState::class)
                val model = if (state != null) {
                    // The country list is loaded from the Android context on every creation.
                    val countries: List<CountryIso2> = CountryListProvider.getCountries(androidContext())
                    val phoneNumberUtil = get<PhoneNumberUtil>()
                    // The String is resolved by type alone, with no qualifier.
                    val value = get<String>()
                    FormsPhoneInputViewModel(state, countries, phoneNumberUtil, value)
                } else {
                    val builder = StringBuilder()
                    // Offset, length and rotation go to decode, which builds the text that opens
                    // the error message.
                    val offset = 244 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val length = 25 - (ViewConfiguration.getTapTimeout() shr 16)
                    val rotation = 4 - Color.blue(0)
                    val decoded = arrayOfNulls<Any>(1)
                    decode(offset, "", length, false, rotation, decoded)
                    // The message is the decoded text, then the fully qualified name of
                    // FormsPhoneInputUiState, then a closing single quote.
                    val message = builder.append((decoded[0] as String).intern())
                        .append(FormsPhoneInputUiState::class.getFullName())
                        .append('\'').toString()
                    // Thrown when the caller passes no FormsPhoneInputUiState, so no view model is
                    // created.
                    throw DefinitionParameterException(message)
                }
                // entry is always 23, which is odd, so this never throws.
                if (entry % 2 == 0) throw ArithmeticException("/ by zero")
                model
            },
            Kind.Factory,
            emptyList()
        )
        val phoneFactory: InstanceFactory<FormsPhoneInputViewModel> = FactoryInstanceFactory(phoneDefinition)
        indexPrimaryType(phoneFactory)
        KoinDefinition(this, phoneFactory)

        val textDefinition = BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            FormsTextInputViewModel::class,
            null,
            { _: ParametersHolder ->
                textInputStep = (textInputCounter + 77) % 128
                // The UI state comes from the graph and the parameters are ignored; on the first
                // call textInputStep has just become (0 + 77) % 128 = 77.
                val model = FormsTextInputViewModel(get<FormsTextInputUiState>())
                // created is 78 on the first call; the counter is always even and the step odd, so
                // created is always even and the check below never throws.
                val created = textInputStep + 1
                textInputCounter = created % 128
                if (created % 2 != 0) throw ArithmeticException("/ by zero")
                // First call: 77 + 57 = 134, which stores 6; exit stays even on every call.
                val exit = textInputStep + 57
                textInputCounter = exit % 128
                if (exit % 2 != 0) throw NullPointerException()
                model
            },
            Kind.Factory,
            emptyList()
        )
        val textFactory: InstanceFactory<FormsTextInputViewModel> = FactoryInstanceFactory(textDefinition)
        indexPrimaryType(textFactory)
        // With a null options block, onOptions leaves the definition as it is.
        KoinDefinition(this, textFactory).onOptions(null)

        val countryDefinition = BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            FormsCountrySelectorViewModel::class,
            null,
            { _: ParametersHolder ->
                val entry = countrySelectorStep + 17
                // countrySelectorStep is always 0, so entry is 17 and the later values are 95 and
                // 71 on every call.
                countrySelectorCounter = entry % 128
                val model = FormsCountrySelectorViewModel(get<FormsCountrySelectorUiState>())
                val created = countrySelectorStep + 95
                countrySelectorCounter = created % 128
                // 95 and 17 are both odd, so neither check throws and the model is always
                // returned.
                if (created % 2 == 0) throw NullPointerException()
                if (entry % 2 == 0) throw NullPointerException()
                countrySelectorCounter = (countrySelectorStep + 71) % 128
                model
            },
            Kind.Factory,
            emptyList()
        )
        val countryFactory: InstanceFactory<FormsCountrySelectorViewModel> = FactoryInstanceFactory(countryDefinition)
        indexPrimaryType(countryFactory)
        KoinDefinition(this, countryFactory).onOptions(null)

        val yesNoDefinition = BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            FormsYesNoViewModel::class,
            null,
            { _: ParametersHolder ->
                yesNoCounter = (yesNoStep + 3) % 128
                // On the first call yesNoCounter has just become (1 + 3) % 128 = 4.
                val model = FormsYesNoViewModel(get<FormsYesNoUiState>())
                yesNoStep = (yesNoCounter + 57) % 128
                // yesNoStep keeps (counter + 113) % 128: 117 after the first call, and 105 after
                // the second, whose counter is 120.
                yesNoStep = (yesNoCounter + 113) % 128
                model
            },
            Kind.Factory,
            emptyList()
        )
        val yesNoFactory: InstanceFactory<FormsYesNoViewModel> = FactoryInstanceFactory(yesNoDefinition)
        indexPrimaryType(yesNoFactory)
        KoinDefinition(this, yesNoFactory).onOptions(null)

        val dateDefinition = BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            FormsDateInputViewModel::class,
            null,
            { _: ParametersHolder ->
                val entry = dateInputCounter + 47
                // dateInputCounter is always odd, so entry is always even; the first call gives
                // 48.
                dateInputStep = entry % 128
                val model = FormsDateInputViewModel(get<FormsDateInputUiState>())
                // created is 48 + 53 = 101 on the first call; an even step plus 53 is always odd,
                // so the counter stays odd.
                val created = dateInputStep + 53
                dateInputCounter = created % 128
                if (created % 2 == 0) throw ArithmeticException("/ by zero")
                // created is odd and entry is even, so neither check throws.
                if (entry % 2 != 0) throw ArithmeticException("/ by zero")
                val exit = dateInputCounter + 99
                dateInputStep = exit % 128
                // exit is an odd value plus 99, so it is always even; the first call gives 200 and
                // stores 72.
                if (exit % 2 != 0) throw NullPointerException()
                model
            },
            Kind.Factory,
            emptyList()
        )
        val dateFactory: InstanceFactory<FormsDateInputViewModel> = FactoryInstanceFactory(dateDefinition)
        indexPrimaryType(dateFactory)
        KoinDefinition(this, dateFactory).onOptions(null)

        declarationsCounter = (declarationsStep + 63) % 128
        val exit = declarationsCounter + 29
        declarationsStep = exit % 128
        // exit is the step plus 92, less a multiple of 128, so it has the parity of
        // declarationsStep, which starts odd and is then set to exit; it stays odd and this never
        // throws. First call: 120 + 29 = 149, which stores 21.
        if (exit % 2 == 0) throw NullPointerException()
    }
    moduleCounter = (moduleStep + 113) % 128
    return module
}

/**
 * Decodes an obfuscated string literal into out[0]. Each character is shifted by [offset],
 * passed through a reflectively loaded transform, then optionally rotated and reversed.
 */
private fun decode(offset: Int, encoded: String?, length: Int, reverse: Boolean, rotation: Int, out: Array<Any?>) {
    decodeFlag = (decodeSeed + 41) % 128
    // When length is positive, encoded must hold at least length characters; a null or shorter
    // value fails at the lookup below.
    val chars = encoded?.toCharArray()
    // DecodeState carries the loop index, the current character and the rotation, and is handed to
    // the reflective advance method.
    val state = DecodeState()
    var result = CharArray(length)
    state.index = 0
    // Nothing else in this loop changes state.index, so the loop ends only because the advance
    // call moves it forward.
    while (state.index < length) {
        decodeFlag = (decodeSeed + 21) % 128
        state.current = chars!![state.index]
        // The shift comes first; for example, offset 2 turns code 65 into 67 before the transform
        // sees it.
        result[state.index] = (offset + state.current.code).toChar()
        val position = state.index
        val current = result[position]
        val key = decodeKey
        val transformed = try {
            // The Method is looked up once and kept in ReflectionCache.methods under a fixed key,
            // so later characters and later calls skip the class load and the name decoding.
            var transform = ReflectionCache.methods[680585460]
            if (transform == null) {
                val type = ReflectionCache.loadClass(
                    View.MeasureSpec.getSize(0).toChar(),
                    Color.argb(0, 0, 0, 0) + 81,
                    2681 - ExpandableListView.getPackedPositionType(0L)
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                // Base 0 yields the transform's name; base 1 yields the advance method's name.
                decodeMethodName(0, 0, 0, name)
                transform = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methods[680585460] = transform
            }
            (transform as Method).invoke(null, current.code, key) as Char
        } catch (e: Throwable) {
            // invoke wraps a thrown exception in InvocationTargetException, so its cause is
            // rethrown to surface the real error; lookup errors without a cause are rethrown
            // unchanged.
            throw e.cause ?: e
        }
        result[position] = transformed
        try {
            // The same cache key is used here and in both reverse branches, so whichever path
            // resolves the advance method first supplies it to the others.
            var advance = ReflectionCache.methods[836327731]
            if (advance == null) {
                val type = ReflectionCache.loadClass(
                    (Process.myTid() shr 22).toChar(),
                    40 - (KeyEvent.getMaxKeyCode() shr 16),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 1987
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeMethodName(0, 0, 1, name)
                advance = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                ReflectionCache.methods[836327731] = advance
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotation moves the first rotation characters to the end, so for length 5 and rotation 2,
    // "abcde" becomes "cdeab". A rotation above length makes arraycopy throw
    // IndexOutOfBoundsException.
    if (rotation > 0) {
        state.rotate = rotation
        // The copy is needed because both moves read the original order while overwriting result.
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - state.rotate, state.rotate)
        System.arraycopy(copy, state.rotate, result, 0, length - state.rotate)
    }
    if (reverse) {
        val reversed = CharArray(length)
        // The first loop left the index at length, so it is reset here.
        state.index = 0
        while (state.index < length) {
            // decodeSeed is always 1, so step is 46, which is even, and the else branch runs on
            // every pass.
            val step = decodeSeed + 45
            decodeFlag = step % 128
            if (step % 2 != 0) {
                reversed[state.index] = result[state.index * length % 1]
                try {
                    var advance = ReflectionCache.methods[836327731]
                    if (advance == null) {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            40 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            1987 - TextUtils.getTrimmedLength("")
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        advance = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[836327731] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // The array is filled from the end, so for length 3, "abc" becomes "cba".
                reversed[state.index] = result[length - state.index - 1]
                try {
                    var advance = ReflectionCache.methods[836327731]
                    if (advance == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = ReflectionCache.loadClass(
                            Color.argb(0, 0, 0, 0).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 41,
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1986
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 1, name)
                        advance = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[836327731] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // The String built below takes the reversed order.
        result = reversed
    }
    // The caller reads the decoded text from out[0].
    out[0] = String(result)
}

/**
 * Decodes the name of a reflectively called method into out[0].
 */
private fun decodeMethodName(first: Short, second: Short, base: Byte, out: Array<Any?>) {
    // The starting value depends on base alone, so base 0 and base 1 give different first
    // characters.
    var value = base * 3 + 113
    val bytes = methodNameBytes
    var index = second * 4 + 4
    val scaled = first * 3
    // The buffer length is 1 - 3 × first, so first 0, as in every call from decode, gives one byte
    // with last at 0.
    val buffer = ByteArray(1 - scaled)
    val last = 0 - scaled
    var position: Int
    if (bytes == null) {
        value = index + -last
        position = 0
        index++
    } else {
        position = 0
    }
    while (true) {
        buffer[position] = value.toByte()
        val next = position + 1
        // The buffer is full once position reaches last; with one byte this happens on the first
        // pass, so the table is never read.
        if (position == last) {
            // Each byte becomes one character with a zero high byte.
            out[0] = String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
            return
        }
        // Each later byte is the previous value minus the next table entry.
        value += -bytes!![index]
        position = next
        index++
    }
}
