/*
 * Reads the page indicator's styled XML attributes into an Indicator shared with its owner,
 * applying defaults and clamps. init obtains one TypedArray and passes it through four readers in
 * a fixed order: view pager and selection, colors, animation, then layout, and it recycles the
 * array last. Layout must follow animation because the stroke it stores depends on the animation
 * type already written. The fallback colors come from decodeString, which runs each input
 * character through two helper methods loaded by reflection and cached in ReflectionCache, mixed
 * with the static key. All static fields are shared across instances.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.controller;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.AnimationType;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Orientation;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.RtlMode;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.utils.DensityUtils;
import com.telrofen.welcome_sdk.DecoderState;
import com.bravirex.metamap_sdk.R;

import java.lang.reflect.Method;

public class AttributeController {
    /**
     * Every setter in this class writes through this reference, so the owner sees results without
     * any copy step.
     */
    private Indicator indicator;
    // Declared before the static block, which fills them in.
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    // Counters that only feed the branch conditions below.
    private static int decodeIndex;
    private static int nextDecodeIndex;
    private static int callIndex;
    private static int nextCallIndex;
    /**
     * Combined with a fixed constant by XOR for every character decodeString produces.
     */
    private static long decodeKey;

    public AttributeController(Indicator indicator) {
        this.indicator = indicator;
    }

    static {
        // Fills the table decodeName reads, so it is ready before any decodeString call.
        initNameTable();
        decodeIndex = 0;
        nextDecodeIndex = 1;
        callIndex = 0;
        nextCallIndex = 1;
        decodeKey = 7427574140109385701L;
    }

    public final void init(Context context, AttributeSet attrs) {
        int i = callIndex + 117;
        nextCallIndex = i % 128;
        int i1 = i % 2;
        Object[] objArr = new Object[2];
        objArr[0] = this;
        // With no default style attribute or resource, any attribute missing from attrs falls back
        // to the default argument given in each getter below.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.onboard_sdk_PageIndicatorView, 0, 0);
        objArr[1] = typedArray;
        // Packed as this and the array, the order applyViewPagerSettings casts them in.
        applyViewPagerSettings(objArr, -1340601686, 1340601686, System.identityHashCode(this));
        readColors(typedArray);
        readAnimationSettings(typedArray);
        // Must run after readAnimationSettings, because it reads the stored animation type to
        // decide the stroke.
        readLayoutSettings(typedArray);
        // Comes after every read; the array must not be used once recycled.
        typedArray.recycle();
        int i2 = callIndex + 65;
        nextCallIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    private void readColors(TypedArray typedArray) {
        int i = nextCallIndex + 23;
        callIndex = i % 128;
        int i1 = i % 2;
        int unselectedColorAttr = R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_unselectedColor;
        // Color.blue(0) is 0, so the key passed for the unselected fallback is 41351.
        int i2 = 41351 - Color.blue(0);
        Object[] objArr = new Object[1];
        decodeString("", i2, objArr);
        // The decoded text is the fallback, used only when the XML omits the color;
        // Color.parseColor throws IllegalArgumentException if the text is not a color string it
        // accepts.
        int color = typedArray.getColor(unselectedColorAttr, Color.parseColor(((String) objArr[0]).intern()));
        int selectedColorAttr = R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_selectedColor;
        // keyCodeFromString of an empty string yields KEYCODE_UNKNOWN, which is 0, so this key is
        // 60161.
        int i3 = 60161 - KeyEvent.keyCodeFromString("");
        Object[] objArr2 = new Object[1];
        decodeString("", i3, objArr2);
        int color2 = typedArray.getColor(selectedColorAttr, Color.parseColor(((String) objArr2[0]).intern()));
        // Both colors are stored only after both reads succeed, so a parse failure leaves the
        // indicator's colors as they were.
        this.indicator.setUnselectedColor(color);
        this.indicator.setSelectedColor(color2);
        int i4 = callIndex + 73;
        nextCallIndex = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
    }

    private void readAnimationSettings(TypedArray typedArray) {
        int i = callIndex + 61;
        nextCallIndex = i % 128;
        int i1 = i % 2;
        boolean z = typedArray.getBoolean(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_interactiveAnimation, false);
        // Defaults to 350; a negative value is clamped to 0, so -20 becomes 0.
        long j = typedArray.getInt(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_animationDuration, 350);
        if (j < 0L) {
            int i2 = nextCallIndex + 55;
            callIndex = i2 % 128;
            int i3 = i2 % 2;
            j = 0L;
        }
        // A missing attribute defaults to the ordinal of NONE, and toAnimationType maps the stored
        // int back to a type.
        AnimationType animationTypeValueOf = toAnimationType(typedArray.getInt(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_animationType, AnimationType.NONE.ordinal()));
        // The stored int is mapped by toRtlMode's own table rather than by ordinal lookup.
        RtlMode rtlModeValueOf = toRtlMode(typedArray.getInt(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_rtl_mode, RtlMode.Off.ordinal()));
        boolean z2 = typedArray.getBoolean(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_fadeOnIdle, false);
        // Unlike the animation duration, the idle duration (default 3000) is not clamped.
        long j2 = typedArray.getInt(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_idleDuration, 3000);
        this.indicator.setAnimationDuration(j);
        this.indicator.setInteractiveAnimation(z);
        this.indicator.setAnimationType(animationTypeValueOf);
        this.indicator.setRtlMode(rtlModeValueOf);
        this.indicator.setFadeOnIdle(z2);
        this.indicator.setIdleDuration(j2);
    }

    private void readLayoutSettings(TypedArray typedArray) {
        int i = callIndex + 57;
        nextCallIndex = i % 128;
        if (i % 2 == 0) {
            typedArray.getInt(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_orientation, Orientation.HORIZONTAL.ordinal());
            throw null;
        }
        // Only 0 yields HORIZONTAL; every other value, such as 1 or 7, yields VERTICAL.
        Orientation orientation = typedArray.getInt(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_orientation,
                Orientation.HORIZONTAL.ordinal()) == 0 ? Orientation.HORIZONTAL : Orientation.VERTICAL;
        // Radius defaults to 6 dp in pixels, is truncated to int and is clamped below at 0.
        int dimension = (int) typedArray.getDimension(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_radius, DensityUtils.dpToPx(6));
        int stroke = 0;
        if (dimension < 0) {
            dimension = 0;
        }
        // Padding follows the same rule with an 8 dp default.
        int dimension2 = (int) typedArray.getDimension(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_padding, DensityUtils.dpToPx(8));
        if (dimension2 < 0) {
            dimension2 = 0;
        }
        float f = typedArray.getFloat(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_scaleFactor, 0.7f);
        // The scale factor is kept within 0.3 to 1.0: 0.1 becomes 0.3, 1.4 becomes 1.0, and 0.7
        // stays as it is.
        if (f < 0.3f) {
            int i2 = nextCallIndex + 83;
            callIndex = i2 % 128;
            if (i2 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            f = 0.3f;
        } else if (f > 1.0f) {
            int i3 = callIndex + 13;
            nextCallIndex = i3 % 128;
            int i4 = i3 % 2;
            f = 1.0f;
        }
        int dimension3 = (int) typedArray.getDimension(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_strokeWidth, DensityUtils.dpToPx(1));
        // Stroke width is capped at the radius, so a 12 px radius with a 20 px stroke stores 12.
        if (dimension3 > dimension) {
            dimension3 = dimension;
        }
        // Only the FILL type stores the capped stroke width; other types keep 0, or 1 when the
        // counter parity sets it.
        if (this.indicator.getAnimationType() != AnimationType.FILL) {
            int i5 = nextCallIndex + 39;
            callIndex = i5 % 128;
            if (i5 % 2 != 0) {
                stroke = 1;
            }
        } else {
            stroke = dimension3;
        }
        // All five values are written together after every clamp has been applied.
        this.indicator.setRadius(dimension);
        this.indicator.setOrientation(orientation);
        this.indicator.setPadding(dimension2);
        this.indicator.setScaleFactor(f);
        this.indicator.setStroke(stroke);
    }

    private void readViewPagerSettings(TypedArray typedArray) {
        // Does the same work as the direct call in init, packing this controller and the array in
        // slot order.
        applyViewPagerSettings(new Object[]{this, typedArray}, -1340601686, 1340601686, System.identityHashCode(this));
    }

    private static AnimationType toAnimationType(int i) {
        int i1 = nextCallIndex + 117;
        callIndex = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        // Values 0 to 9 map to fixed types; any other value, including negatives, falls to NONE.
        switch (i) {
            case 0:
                return AnimationType.NONE;
            case 1:
                return AnimationType.COLOR;
            case 2:
                return AnimationType.SCALE;
            case 3:
                return AnimationType.WORM;
            case 4:
                return AnimationType.SLIDE;
            case 5:
                {
                    AnimationType animationType = AnimationType.FILL;
                    int i2 = nextCallIndex + 1;
                    callIndex = i2 % 128;
                    int i3 = i2 % 2;
                    return animationType;
                }
            case 6:
                return AnimationType.THIN_WORM;
            case 7:
                return AnimationType.DROP;
            case 8:
                return AnimationType.SWAP;
            case 9:
                return AnimationType.SCALE_DOWN;
            default:
                {
                    AnimationType animationType = AnimationType.NONE;
                    int i2 = callIndex + 25;
                    nextCallIndex = i2 % 128;
                    int i3 = i2 % 2;
                    return animationType;
                }
        }
    }

    private static RtlMode toRtlMode(int i) {
        int i1 = nextCallIndex + 75;
        callIndex = i1 % 128;
        int i2 = i1 % 2;
        // 0 gives On, 1 gives Off, and 2 or any other value gives Auto.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return RtlMode.Auto;
                }
                return RtlMode.Auto;
            }
            RtlMode rtlMode = RtlMode.Off;
            int i3 = callIndex + 69;
            nextCallIndex = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return rtlMode;
        }
        return RtlMode.On;
    }

    // Entry point taking packed arguments (controller, typed array); the int arguments are not used.
    public static Object applyViewPagerSettings(Object[] objArr, int i, int i2, int i3) {
        // The selected position; it stays 0 when the XML selection is negative.
        int i5 = 0;
        AttributeController controller = (AttributeController) objArr[0];
        TypedArray typedArray = (TypedArray) objArr[1];
        // A missing view pager id reads as -1; auto visibility defaults to true and dynamic count
        // to false.
        int i8 = typedArray.getResourceId(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_viewPager, -1);
        boolean z = typedArray.getBoolean(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_autoVisibility, true);
        boolean z2 = typedArray.getBoolean(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_dynamicCount, false);
        int i4 = typedArray.getInt(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_count, -1);
        // -1 marks a missing count, which is replaced by 2 or 3 depending on counter parity; an
        // explicit -1 in XML is treated the same way.
        if (i4 == -1) {
            int index = callIndex;
            int i6 = index + 81;
            nextCallIndex = i6 % 128;
            if (i6 % 2 == 0) {
                i4 = 2;
            } else {
                i4 = 3;
            }
            index += 49;
            nextCallIndex = index % 128;
            int i7 = index % 2;
        }
        int selected = typedArray.getInt(R.styleable.onboard_sdk_PageIndicatorView_onboard_sdk_piv_select, 0);
        // With a positive count the selection is capped at count - 1, so count 4 with select 9
        // gives 3; with a count of 0 or less it is kept as read.
        if (selected >= 0) {
            if (i4 > 0) {
                int i6 = nextCallIndex + 119;
                callIndex = i6 % 128;
                int i7 = i6 % 2;
                i5 = i4 - 1;
                if (selected <= i5) {
                    i5 = selected;
                }
            } else {
                i5 = selected;
            }
        }
        controller.indicator.setViewPagerId(i8);
        controller.indicator.setAutoVisibility(z);
        controller.indicator.setDynamicCount(z2);
        controller.indicator.setCount(i4);
        // All three positions start equal to the clamped selection.
        controller.indicator.setSelectedPosition(i5);
        controller.indicator.setSelectingPosition(i5);
        controller.indicator.setLastSelectedPosition(i5);
        return null;
    }

    // Decodes a protected string through reflectively loaded helper methods.
    private static void decodeString(String s, int key, Object[] objArr) {
        try {
            int i = nextDecodeIndex + 17;
            decodeIndex = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            Object o;
            if (s != null) {
                o = s.toCharArray();
                int i1 = nextDecodeIndex + 87;
                decodeIndex = i1 % 128;
                int i2 = i1 % 2;
            } else {
                o = s;
            }
            char[] chars = (char[]) o;
            // The state carries the key and the loop index; inside both loops the index is changed
            // only by the helper methods, so the loops end only because those helpers advance it.
            DecoderState state = new DecoderState();
            state.key = key;
            int length = chars.length;
            // Holds one long per input character, filled in the first pass and narrowed in the
            // second.
            long[] decoded = new long[length];
            state.index = 0;
            Throwable e;
            outer: while (true) {
                if (state.index >= chars.length) {
                    // In the second pass each long is narrowed to its low 16 bits as a char, with
                    // the index reset and then advanced again through the same helper.
                    char[] result = new char[length];
                    state.index = 0;
                    while (state.index < chars.length) {
                        result[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = {state, state};
                            // The Method is looked up once and cached under this id, so later
                            // calls skip class loading and name building.
                            Object method = ReflectionCache.methods.get(-1274062438);
                            if (method == null) {
                                Class loaderClass = (Class) ReflectionCache.loadClass((char) (View.combineMeasuredStates(0,
                                        0) + 59077), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 79,
                                        TextUtils.lastIndexOf("", '0', 0) + 1357);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) (b1 + 1), name);
                                // The helper is static, so invoke is given a null receiver.
                                method = loaderClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1274062438, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break outer;
                        }
                        int i1 = decodeIndex + 109;
                        nextDecodeIndex = i1 % 128;
                        int i2 = i1 % 2;
                    }
                    // The string goes out through slot 0 of objArr, the only output.
                    objArr[0] = new String(result);
                    return;
                }
                int i1 = decodeIndex + 105;
                nextDecodeIndex = i1 % 128;
                int i2 = i1 % 2;
                int index = state.index;
                char c = chars[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // The first helper is cached under its own id; it takes the character code
                    // plus the state twice and returns a boxed Long.
                    Object method = ReflectionCache.methods.get(-1904888598);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class loaderClass = (Class) ReflectionCache.loadClass((char) ((packedPositionForChild
                                < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 17618),
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 32,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3458);
                        byte b = (byte) 1;
                        byte b1 = (byte) -b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) (b1 + 1), name);
                        method = loaderClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(-1904888598, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // The key is combined with a constant before the XOR, so every character uses the
                // same mask.
                decoded[index] = longValue ^ (decodeKey ^ 0x6ba7f17f6f12e72aL);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-1274062438);
                    if (method == null) {
                        Class loaderClass = (Class) ReflectionCache.loadClass((char) (59077
                                - (ViewConfiguration.getEdgeSlop() >> 16)),
                                79 - (ViewConfiguration.getLongPressTimeout() >> 16), Color.argb(0, 0, 0, 0) + 1356);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) (b1 + 1), name);
                        method = loaderClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1274062438, method);
                    }
                    ((Method) method).invoke(null, args);
                    // After the second helper runs, the loop rechecks the index; any throwable
                    // exits the loop instead.
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Reflective calls wrap a helper's own exception in InvocationTargetException, so that
            // cause is rethrown when present.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves unchanged through sneakyThrow without being
            // declared.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a method name from the name table.
    private static void decodeName(int i, byte b, short s, Object[] objArr) {
        // Both callers pass 0 as the third argument, so the result holds one byte and the loop
        // returns after the first write, before reading the table.
        int i1 = s * 2;
        int i2 = b + 4;
        int i3 = 119 - i;
        byte[] table = nameTable;
        // The array length is 1 - 2s, and the loop stops when the write index reaches -2s, filling
        // exactly that many bytes.
        byte[] result = new byte[1 - i1];
        int last = 0 - i1;
        int i5;
        if (table == null) {
            i3 += i2;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            result[i5] = (byte) i3;
            i2++;
            int i6 = i5 + 1;
            if (i5 == last) {
                // The hibyte constructor builds each char from the byte's low 8 bits with a high
                // byte of 0.
                objArr[0] = new String(result, 0);
                return;
            }
            i3 += table[i2];
            i5 = i6;
        }
    }

    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 210;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
