package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsPropertyViewBinding;
import com.telrofen.welcome_sdk.DecodeState;
import com.bravirex.metamap_sdk.R;

import java.lang.reflect.Method;
import java.util.Locale;

public class PropertyView extends LinearLayout {
    private static byte[] nameBytes;
    private static char[] encodedChars;
    private OnboardSdkResultsPropertyViewBinding binding;
    private String text;
    private ResultsStatus status;

    static {
        initNameBytes();
        encodedChars = new char[]{'\uaa57', '\uaa01'};
    }

    public PropertyView(Context context) {
        this(context, null);
    }

    public PropertyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PropertyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(attrs);
    }

    private void initViews(@Nullable AttributeSet attrs) {
        View root = inflate(getContext(), R.layout.onboard_sdk_results_property_view, this);
        binding = OnboardSdkResultsPropertyViewBinding.bind(root);
        if (attrs != null) {

            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PropertyView, 0, 0);

            int index = a.getInteger(R.styleable.onboard_sdk_PropertyView_onboard_sdk_index, 0);
            setIndex(index);

            int textId = a.getResourceId(R.styleable.onboard_sdk_PropertyView_onboard_sdk_name, 0);
            if (textId != 0) {
                binding.tvName.setText(textId);
            }

            a.recycle();
        }
    }

    public void setIndex(int index) {
        int[] params = {};
        Object[] out = new Object[1];
        decodeString("\u0001\u0001", false, params, out);
        binding.tvIndex.setText(String.format(Locale.US, ((String) out[0]).intern(), index));
    }

    public void setName(String s) {
        binding.tvName.setText(s);
    }

    public void setName(@StringRes int stringResId) {
        binding.tvName.setText(stringResId);
    }

    public void setValue(Pair<String, ResultsStatus> value) {
        this.text = value.first;
        this.status = value.second;

        applyStatus();
    }

    private void applyStatus() {
        binding.ivStatus.setImageResource(status.getIconResId());
        binding.tvValue.setTextColor(ContextCompat.getColor(getContext(), status.getColorResId()));
        binding.tvValue.setText(text);
    }

    // Builds a string from the encoded character table using reflectively resolved transforms.
    private static void decodeString(String mask, boolean reverse, int[] params, Object[] out) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
            DecodeState state = new DecodeState();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = PropertyView.encodedChars;
            Throwable error;
            decode: {
                if (table != null) {
                    char[] mapped = new char[table.length];
                    for (int i = 0; i < table.length; i++) {
                        char mappedChar;
                        try {
                            Object[] args = {(int) table[i]};
                            Object method = ClassResolver.methodCache.get(551259601);
                            if (method == null) {
                                char kind = (char) Color.alpha(0);
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                method = ((Class) ClassResolver.resolveClass(kind,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 73,
                                        121 - TextUtils.indexOf("", "", 0, 0))).getMethod("", int.class);
                                ClassResolver.methodCache.put(551259601, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        mapped[i] = mappedChar;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    state.index = 0;
                    char previous = '\0';
                    while (state.index < length) {
                        if (maskBytes[state.index] == 1) {
                            int position = state.index;
                            char current = chars[state.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ClassResolver.methodCache.get(-630908367);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = ((Class) ClassResolver.resolveClass((char) (1
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 75,
                                            TextUtils.getOffsetBefore("", 0) + 267))
                                            .getMethod("", int.class, int.class);
                                    ClassResolver.methodCache.put(-630908367, method);
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            unmasked[position] = result;
                        } else {
                            int position = state.index;
                            char current = chars[state.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ClassResolver.methodCache.get(-1193249630);
                                if (method == null) {
                                    char kind = (char) (-1 - TextUtils.indexOf("", '0', 0));
                                    int base = (ViewConfiguration.getLongPressTimeout() >> 16) + 90;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class resolved = (Class) ClassResolver.resolveClass(kind,
                                            base,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1608);
                                    byte seed = (byte) -1;
                                    byte step = (byte) -seed;
                                    Object[] nameOut = new Object[1];
                                    decodeName(seed, step, (byte) (step - 1), nameOut);
                                    method = resolved.getMethod((String) nameOut[0], int.class, int.class);
                                    ClassResolver.methodCache.put(-1193249630, method);
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            unmasked[position] = result;
                        }
                        previous = unmasked[state.index];
                        // Advances state.index
                        try {
                            Object[] args = {state, state};
                            Object method = ClassResolver.methodCache.get(61910177);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class resolved = (Class) ClassResolver.resolveClass((char) ((minVolume
                                        > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7808),
                                        84 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        View.MeasureSpec.getSize(0) + 1086);
                                byte seed = (byte) -1;
                                byte step = (byte) (seed + 1);
                                Object[] nameOut = new Object[1];
                                decodeName(seed, step, (byte) step, nameOut);
                                method = resolved.getMethod((String) nameOut[0], Object.class, Object.class);
                                ClassResolver.methodCache.put(61910177, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    chars = unmasked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (state.index = 0; state.index < length; state.index++) {
                        reversed[state.index] = chars[length - state.index - 1];
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    for (state.index = 0; state.index < length; state.index++) {
                        chars[state.index] = (char) (chars[state.index] - params[2]);
                    }
                }
                out[0] = new String(chars);
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Builds a reflective method name from nameBytes.
    private static void decodeName(byte seed, int base, int count, Object[] out) {
        int length = count * 4 + 1;
        byte[] source = nameBytes;
        int sourceIndex = seed + 4;
        int value = 68 - base;
        byte[] result = new byte[length];
        int position = 0;
        if (source == null) {
            value += -length;
        }
        while (true) {
            sourceIndex++;
            result[position] = (byte) value;
            if (++position == length) {
                out[0] = new String(result, 0);
                return;
            }
            value += -source[sourceIndex];
        }
    }

    static void initNameBytes() {
        nameBytes = new byte[]{};
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
