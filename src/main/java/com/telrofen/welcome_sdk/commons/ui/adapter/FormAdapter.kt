/*
 * Supplies spinner rows from a list whose first entry is a hint, followed by the caller's values.
 * The public constructors choose centered or start-aligned text and delegate to the private one,
 * which fills the list and gets its LayoutInflater from the system service whose name decode
 * produces. getView and getDropDownView both go through bindView, which differs only in the layout
 * and keeps a ViewHolder in each row's tag. decode makes two passes over its input characters,
 * calling methods it looks up by reflection, names through decodeMethodName and caches in
 * ReflectionCache.methodCache.
 */
package com.telrofen.welcome_sdk.commons.ui.adapter

import android.content.Context
import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ExpandableListView
import android.widget.TextView
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.DecodeState
import com.bravirex.metamap_sdk.R
import java.lang.reflect.Method

class FormAdapter : ArrayAdapter<String> {
    /**
     * Holds the hint at index 0 and then the values, so three values give a getCount of 4.
     */
    private val items: MutableList<String>
    private val inflater: LayoutInflater
    /**
     * Only TEXT_START or TEXT_END make ViewHolder.bind change alignment and padding; the centered
     * value leaves the layout's own settings.
     */
    private val textAlignment: Int

    constructor(
        context: Context,
        values: Array<String>,
        hint: String
    ) : this(context, values.toList(), hint, View.TEXT_ALIGNMENT_CENTER)

    /**
     * This overload always selects TEXT_ALIGNMENT_TEXT_START, whatever Byte is passed.
     */
    constructor(
        context: Context,
        values: Array<String>,
        hint: String,
        startAligned: Byte
    ) : this(context, values.toList(), hint, View.TEXT_ALIGNMENT_TEXT_START)

    private constructor(
        context: Context,
        items: List<String>,
        hint: String,
        textAlignment: Int
    ) : super(
        context,
        R.layout.onboard_sdk_spinner_view
    ) {
        this.textAlignment = textAlignment
        // The decoded name is interned before lookup, and the returned service is cast to
        // LayoutInflater, so a service of another type throws ClassCastException here.
        val serviceName = decode("", 22541 - (ViewConfiguration.getMaximumFlingVelocity() shr 16))
        this.inflater = context.getSystemService(serviceName.intern()) as LayoutInflater
        this.items = mutableListOf()
        // The hint must come first because ViewHolder.bind treats position 0 as the hint row.
        this.items.add(hint)
        this.items.addAll(items)
    }

    override fun getCount(): Int = items.count()

    /**
     * Position 0 returns the hint string rather than null.
     */
    override fun getItem(position: Int): String? = getItemText(position)

    private fun getItemText(position: Int): String = items[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindView(position, convertView, parent, R.layout.onboard_sdk_spinner_view)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        bindView(position, convertView, parent, R.layout.onboard_sdk_spinner_drop_down_view)

    private inline fun bindView(position: Int, convertView: View?, parent: ViewGroup, layoutId: Int): View {
        val view: View
        val holder: ViewHolder
        // A new row is inflated with attachToRoot false so the parent adds it itself; storing the
        // holder in the tag lets reused rows skip findViewById.
        if (convertView == null) {
            view = inflater.inflate(layoutId, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            // The cast throws if a reused view's tag is not a ViewHolder.
            holder = view.tag as ViewHolder
        }

        holder.bind(getItemText(position), position, textAlignment)
        return view
    }

    private class ViewHolder(view: View) {
        /**
         * Throws at construction if the inflated layout has no R.id.text view.
         */
        private val label: TextView = view.findViewById(R.id.text)!!

        fun bind(item: String, position: Int, textAlignment: Int) {
            // Hint and text are both reset on every bind because rows are reused; a row that
            // showed a value and is reused for position 0 would otherwise keep that text over the
            // hint.
            if (position == 0) {
                label.hint = item
                label.text = ""
            } else {
                label.hint = ""
                label.text = item
            }

            // Horizontal padding is set the same on both sides, and the existing top and bottom
            // padding is kept.
            if (textAlignment == View.TEXT_ALIGNMENT_TEXT_START || textAlignment == View.TEXT_ALIGNMENT_TEXT_END) {
                val textPadding = label.resources.getDimensionPixelSize(R.dimen.onboard_sdk_ekyc_form_text_padding)
                label.textAlignment = textAlignment
                label.setPadding(textPadding, label.paddingTop, textPadding, label.paddingBottom)
            }
        }
    }

    companion object {
        /**
         * Table read by decodeMethodName; names of one character never read it.
         */
        private var methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * XORed with a fixed constant to form the mask applied to every value in decode's first
         * pass.
         */
        private val decodeSeed = 171999248664612531L

        // Decodes an obfuscated string through reflectively resolved helper methods.
        private fun decode(encoded: String, key: Int): String {
            val chars = encoded.toCharArray()
            // DecodeState carries the key and the index shared with the reflected methods; neither
            // loop increments index itself, so they end only because the advance method moves it.
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val codes = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val code = chars[position]
                val value: Long = try {
                    // Methods are cached under fixed integer ids, so later calls reuse the Method
                    // instead of loading the class again.
                    var transform = ReflectionCache.methodCache.get(-1904888598)
                    if (transform == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        // The three arguments combine platform call results with constants to
                        // choose the owner class.
                        val owner = ReflectionCache.loadClass(
                            (-16759599 - Color.rgb(0, 0, 0)).toChar(),
                            32 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            3459 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>
                        val methodName = decodeMethodName(0, 1, 0)
                        transform = owner.getMethod(
                            methodName,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache.put(-1904888598, transform)
                    }
                    (transform as Method).invoke(null, code.code, state, state) as Long
                } catch (e: Throwable) {
                    // Rethrows the cause so callers see the reflected method's own exception
                    // rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                codes[position] = value xor (decodeSeed xor 0x6ba7f17f6f12e72aL)
                try {
                    // Uses the same cache id as the second pass, so whichever pass first looks up
                    // the method fills the cache for both.
                    var advance = ReflectionCache.methodCache.get(-1274062438)
                    if (advance == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            (59076 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 78,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1356
                        ) as Class<*>
                        val methodName = decodeMethodName(0, 0, 0)
                        advance = owner.getMethod(methodName, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1274062438, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val decoded = CharArray(length)
            // Index goes back to 0 so the second pass walks the same positions the first one
            // filled.
            state.index = 0
            while (state.index < chars.size) {
                // The Long is cut to its low 32 bits and then to a 16-bit char.
                decoded[state.index] = codes[state.index].toInt().toChar()
                try {
                    var advance = ReflectionCache.methodCache.get(-1274062438)
                    if (advance == null) {
                        val owner = ReflectionCache.loadClass(
                            (59077 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            android.os.Process.getGidForName("") + 80,
                            Color.red(0) + 1356
                        ) as Class<*>
                        val methodName = decodeMethodName(0, 0, 0)
                        advance = owner.getMethod(methodName, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1274062438, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(decoded)
        }

        // Rebuilds a reflective method name from the byte table.
        private fun decodeMethodName(lengthSeed: Byte, valueSeed: Byte, indexSeed: Short): String {
            // With lengthSeed 0, out has one byte and last is 0, so the loop stores 119 minus
            // valueSeed and returns at once without touching the table.
            var index = 3 - indexSeed * 2
            val source = methodNameBytes
            val scaled = lengthSeed * 4
            var value = 119 - valueSeed
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            // Only when the table is null does value come from last and index instead of
            // valueSeed.
            if (source == null) {
                value = last + -index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                out[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // Each byte is masked with 0xff, so every resulting char lies between 0 and
                    // 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // index was incremented before this read, so the first byte read is at 3 -
                // indexSeed * 2 + 1; each byte read is subtracted from value to give the next
                // character.
                val delta = source!![index]
                position = next
                value += -delta
            }
        }
    }
}
