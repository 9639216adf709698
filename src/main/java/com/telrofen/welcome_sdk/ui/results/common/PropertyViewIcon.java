/*
 * A compound LinearLayout that inflates a results row and shows an index label, a name and a
 * status icon. Every constructor inflates the layout. When XML attributes are given, it also
 * applies the index and name attributes. Callers then set the name or pass a value pair whose
 * status picks the icon. The index label's format pattern is produced at runtime by decode, which
 * processes chars in pairs. Its per-half round step (applyRound) and its position step (advance)
 * are static methods looked up by reflection. Each lookup is made once and cached in
 * ReflectionCache under a fixed key, and buildName supplies the method names.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.DecodePosition;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewIconBinding;
import com.bravirex.metamap_sdk.R;

import java.lang.reflect.Method;
import java.util.Locale;

public class PropertyViewIcon extends LinearLayout {

    /**
     * The four constants feed decode: each mask is XORed with a fixed long and cut to a char
     * before being added into a mixing term, and each key is handed to the reflective round step.
     */
    private static final char FIRST_ROUND_MASK = '\u4c04';
    private static final char FIRST_ROUND_KEY = '\u1ff2';
    private static final char SECOND_ROUND_MASK = '\u4bec';
    private static final char SECOND_ROUND_KEY = '\ub5a3';

    /**
     * Byte deltas that buildName subtracts, one per step, from an offset onward when it builds a
     * method name.
     */
    private static byte[] nameData;

    static {
        nameData = new byte[]{};
    }

    /**
     * Set by initViews from every constructor, so the setters rely on it being non-null.
     */
    private OnboardSdkResultsPropertyViewIconBinding binding;
    /**
     * Last status passed to setValue; updateIcon reads it, so it has to be set before the icon is
     * refreshed.
     */
    private ResultsStatus status;

    public PropertyViewIcon(Context context) {
        this(context, null);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    public PropertyViewIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(attrs);
    }

    /**
     * Inflates the layout attached to this view and binds it; attributes are only read for
     * XML-created views, so views built in code keep the layout's defaults.
     */
    private void initViews(AttributeSet attrs) {
        binding = OnboardSdkResultsPropertyViewIconBinding.bind(inflate(getContext(),
            R.layout.onboard_sdk_results_property_view_icon, this));
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PropertyView, 0, 0);
        // A missing index attribute defaults to 0, so an XML view without it still gets its index
        // label formatted as 0.
        int index = typedArray.getInteger(R.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0);
        setIndex(index);
        int nameResId = typedArray.getResourceId(R.styleable.onboard_sdk_PropertyView_onboard_sdk_name, 0);
        // A resource id of 0 means the attribute was absent, so the layout's own text is kept.
        if (nameResId != 0) {
            binding.tvName.setText(nameResId);
        }
        // Recycled only after every read, since a TypedArray must not be used once recycled.
        typedArray.recycle();
    }

    /**
     * The pattern comes back through a one-element array; Locale.US keeps the formatted digits the
     * same on every device locale.
     */
    public void setIndex(int index) {
        Object[] format = new Object[1];
        decode("", Color.green(0) + 2, format);
        binding.tvIndex.setText(String.format(Locale.US, ((String) format[0]).intern(), Integer.valueOf(index)));
    }

    public void setName(String name) {
        binding.tvName.setText(name);
    }

    public void setName(int resId) {
        binding.tvName.setText(resId);
    }

    /**
     * Only the pair's second element is used; a null pair throws here, and a null status throws in
     * updateIcon.
     */
    public void setValue(Pair<String, ResultsStatus> pair) {
        status = pair.second;
        updateIcon();
    }

    private void updateIcon() {
        binding.ivStatus.setImageResource(status.getIconResId());
    }

    // Decrypts pairs of chars with a 16-round block cipher whose round function is looked up reflectively.
    private static void decode(String encoded, int length, Object[] out) {
        try {
            char[] input = encoded != null ? encoded.toCharArray() : null;
            DecodePosition position = new DecodePosition();
            // Output matches the input length, and the loop reads two chars per step, so the input
            // is consumed in pairs.
            char[] output = new char[input.length];
            position.index = 0;
            char[] block = new char[2];
            while (position.index < input.length) {
                block[0] = input[position.index];
                block[1] = input[position.index + 1];
                // The running sum restarts at the same value for each pair, so pairs decode
                // independently of one another.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // By Java precedence this is (left + sum) XOR ((left << 4) + masked constant),
                    // because + binds tighter than ^.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (FIRST_ROUND_MASK ^ 0x2c3d7ae1ad7749dL);
                    int shifted = left >>> 5;
                    // The right half is updated from the left first, then the new right half
                    // updates the left, so these two steps cannot swap.
                    char newRight = applyRound(right, mixed, shifted, FIRST_ROUND_KEY);
                    block[1] = newRight;
                    char oldLeft = block[0];
                    int mixedRight = newRight + sum
                            ^ (newRight << 4) + (char) (int) (SECOND_ROUND_MASK ^ 0x2c3d7ae1ad7749dL);
                    int shiftedRight = newRight >>> 5;
                    block[0] = applyRound(oldLeft, mixedRight, shiftedRight, SECOND_ROUND_KEY);
                    // After all 16 rounds the sum has dropped by 16 times this step.
                    sum -= 40503;
                }
                output[position.index] = block[0];
                output[position.index + 1] = block[1];
                // Nothing else in the loop changes position.index, so the loop relies on this call
                // to move to the next pair.
                advance(position);
            }
            // Only the first length decoded chars form the result, so the caller chooses how many
            // to keep.
            out[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked reflection exceptions leave this method without being
            // declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    private static char applyRound(char value, int mixed, int shifted, char key) throws Throwable {
        try {
            // Arguments are boxed to match a static method taking four ints, in the order value,
            // mixed, shifted, key, and returning a char.
            Object[] args = new Object[4];
            args[3] = (int) key;
            args[2] = shifted;
            args[1] = mixed;
            args[0] = (int) value;
            Object method = ReflectionCache.methods.get(1571858007);
            if (method == null) {
                Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                        (ViewConfiguration.getScrollBarSize() >> 8) + 37,
                        3421 - TextUtils.lastIndexOf("", '0', 0));
                Object[] name = new Object[1];
                buildName((byte) 0, 0, (byte) 0, name);
                method = type.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                ReflectionCache.methods.put(1571858007, method);
            }
            // The target is null because the method is static; the boxed Character result is
            // unboxed on return.
            return (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
            // Any throwable with a cause, such as the InvocationTargetException that invoke wraps
            // around the target's own exception, is replaced by that cause; others are rethrown
            // unchanged.
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        }
    }

    private static void advance(DecodePosition position) throws Throwable {
        try {
            // The same position object is passed as both arguments to a static two-Object method;
            // nothing is returned, so any change happens on position itself.
            Object[] args = {position, position};
            Object method = ReflectionCache.methods.get(-1973798904);
            if (method == null) {
                Class type = (Class) ReflectionCache.loadClass((char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 46,
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 2072);
                Object[] name = new Object[1];
                buildName((byte) 0, 1, (byte) 0, name);
                method = type.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(-1973798904, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        }
    }

    /**
     * Starts from startSeed * 4 + 66 and subtracts successive nameData deltas for a length of 1 -
     * 2 * lengthSeed. Example: lengthSeed 0 and startSeed 1 give a one-byte array, so 70 is stored
     * and the loop returns at once without reading nameData.
     */
    private static void buildName(byte lengthSeed, int startSeed, byte offsetSeed, Object[] out) {
        int value = startSeed * 4 + 66;
        int doubled = lengthSeed * 2;
        int offset = 4 - offsetSeed * 4;
        byte[] data = nameData;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = 0;
        if (data == null) {
            offset++;
            value = last + -value;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // String(byte[], int hibyte) with hibyte 0 turns each byte into one char whose
                // high byte is zero.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[offset];
            position++;
            offset++;
            value += -delta;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
