/*
 * Drives a scale-style page indicator animation. configure stores two colors, a radius and a scale
 * factor, then installs four int property holders on an existing animator. On each frame,
 * applyAnimatedValues reads those four values back by name and passes them to the listener in one
 * reused ScaleAnimationValue. Property names are not literals: decodeString builds them at run
 * time from static tables and keys, which the static initializer fills before any instance is
 * used. createValueAnimator's update callback goes through onAnimationUpdate3 and dispatch to
 * reach applyAnimatedValues.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.ScaleAnimationValue;

import java.lang.reflect.Method;

/**
 * Inherits startColor, endColor, animator, listener and createHolder from ColorAnimation, and adds
 * a radius that animates between its full size and a scaled size.
 */
public class ScaleAnimation extends ColorAnimation {

    /**
     * Static tables and keys read by decodeString and decodeBytes; they are set only by the static
     * initializer through initEncodedData and initKeys.
     */
    private static int keySeed = 0;
    private static byte[] encodedData2 = null;
    private static byte[] byteData;
    private static short[] shortData;
    private static int recognitionKey;
    private static int maskKey;
    private static int glareKey;
    /**
     * counter1/counter2 and stateA/stateB are counters that are rewritten modulo 128 throughout
     * the class; none of them feeds into a returned animation value.
     */
    private static int counter1 = 0;
    private static int counter2 = 1;
    private static int stateB = 0;
    private static int stateA = 1;

    static {
        // initEncodedData runs before initKeys, and both finish before any instance exists, so
        // every later decodeString call sees filled tables and keys.
        keySeed = 0;
        initEncodedData();
        counter1 = 0;
        counter2 = 1;
        stateB = 0;
        stateA = 1;
        initKeys();
        // Calls without effect on this class's state
        ViewConfiguration.getKeyRepeatDelay();
        ExpandableListView.getPackedPositionChild(0L);
        AudioTrack.getMaxVolume();
        ViewConfiguration.getJumpTapTimeout();
        Drawable.resolveOpacity(0, 0);
        AndroidCharacter.getMirror('0');
        TextUtils.indexOf("", "", 0);
        android.os.Process.getThreadPriority(0);
        ImageFormat.getBitsPerPixel(0);
        ViewConfiguration.getMaximumFlingVelocity();
        int step = stateA + 57;
        stateB = step % 128;
        int parity = step % 2;
    }

    /**
     * One value object per animation, reused on every frame: the listener gets the same instance
     * each time, with updated fields.
     */
    private ScaleAnimationValue value = new ScaleAnimationValue();
    /**
     * Full radius in the units the caller passes to configure; createScaleDownHolder multiplies it
     * by scale.
     */
    int thirdValue;
    /**
     * Multiplier applied to thirdValue to get the scaled radius, stored so valuesChanged can
     * detect a new factor.
     */
    float scale;

    /**
     * methodId, checkId and callType are ignored; args go straight to applyAnimatedValues, which
     * expects the animation at index 0 and the ValueAnimator at index 1.
     */
    public static Object dispatch(Object[] args, int methodId, int checkId, int callType) {
        return applyAnimatedValues(args);
    }

    /**
     * Reads the animated color and radius values and passes them to the listener.
     */
    private static Object applyAnimatedValues(Object[] args) {
        // The casts throw ClassCastException if the argument order from onAnimationUpdate3 is ever
        // changed.
        ScaleAnimation animation = (ScaleAnimation) args[0];
        ValueAnimator valueAnimator = (ValueAnimator) args[1];
        int step = stateA + 123;
        stateB = step % 128;
        int parity = step % 2;

        // Each of the four blocks below builds five decodeString arguments by adding constants to
        // platform calls made with zero or empty inputs; the decoded name selects one animated
        // property.
        int callerHash = 1539562046 - View.resolveSize(0, 0);
        byte keyShift = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 4);
        short lenField = (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 39);
        int t20Off = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 4;
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int ibcdKey = 1071345824 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1);
        Object[] tempStr20 = new Object[1];
        decodeString(callerHash, keyShift, lenField, t20Off, ibcdKey, tempStr20);
        // getAnimatedValue returns null for a name the animator has no holder for, and unboxing
        // then throws NullPointerException, so these names must match the holders configure
        // installed.
        int color = ((Integer) valueAnimator.getAnimatedValue(((String) tempStr20[0]).intern())).intValue();

        // Second property name, used for the reverse color.
        int callerHash2 = 1539562060 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        byte keyShift2 = (byte) (32 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
        short lenField2 = (short) (ExpandableListView.getPackedPositionGroup(0L) + 19);
        int t20Off2 = 4 - View.getDefaultSize(0, 0);
        int ibcdKey2 = 1071345824 - View.resolveSize(0, 0);
        Object[] tempStr21 = new Object[1];
        decodeString(callerHash2, keyShift2, lenField2, t20Off2, ibcdKey2, tempStr21);
        int colorReverse = ((Integer) valueAnimator.getAnimatedValue(((String) tempStr21[0]).intern())).intValue();

        // Third property name, used for the radius.
        int callerHash3 = TextUtils.lastIndexOf("", '0', 0) + 1539562083;
        byte keyShift3 = (byte) (-85 - KeyEvent.getDeadChar(0, 0));
        short lenField3 = (short) (TextUtils.indexOf("", "", 0, 0) + 76);
        int t20Off3 = -4 - KeyEvent.getDeadChar(0, 0);
        int ibcdKey3 = 1071345824 - TextUtils.getOffsetBefore("", 0);
        Object[] tempStr22 = new Object[1];
        decodeString(callerHash3, keyShift3, lenField3, t20Off3, ibcdKey3, tempStr22);
        int radius = ((Integer) valueAnimator.getAnimatedValue(((String) tempStr22[0]).intern())).intValue();

        // Fourth property name, used for the reverse radius.
        int callerHash4 = 1539562096 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        byte keyShift4 = (byte) (Color.red(0) + 38);
        short lenField4 = (short) (Color.rgb(0, 0, 0) + 16777184);
        int t20Off4 = 3 - TextUtils.indexOf("", '0', 0, 0);
        int ibcdKey4 = 1071345824 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] tempStr23 = new Object[1];
        decodeString(callerHash4, keyShift4, lenField4, t20Off4, ibcdKey4, tempStr23);
        int radiusReverse = ((Integer) valueAnimator.getAnimatedValue(((String) tempStr23[0]).intern())).intValue();

        // All four fields are written before the listener runs, so it never sees a mix of this
        // frame's and the previous frame's values.
        animation.value.setColor(color);
        animation.value.setColorReverse(colorReverse);
        animation.value.setRadius(radius);
        animation.value.setRadiusReverse(radiusReverse);

        // Without a listener, the frame's values are stored but nobody is told.
        if (animation.listener != null) {
            int updateStep = stateA + 23;
            stateB = updateStep % 128;
            if (updateStep % 2 != 0) {
                animation.listener.onValueUpdated(animation.value);
                int trap = 63 / 0;
            } else {
                animation.listener.onValueUpdated(animation.value);
            }
        }
        int endStep = stateA + 47;
        stateB = endStep % 128;
        int endParity = endStep % 2;
        return null;
    }

    @Override
    public final Animator getAnimator() {
        // Each call builds a new animator through createValueAnimator rather than returning the
        // inherited animator field. The field is not assigned here, and configure depends on that
        // field.
        int step = stateA + 15;
        stateB = step % 128;
        int parity = step % 2;
        ValueAnimator animator = createValueAnimator();
        int nextStep = stateB + 37;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return animator;
    }

    public ScaleAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public final ValueAnimator createValueAnimator() {
        // A fixed 350 ms duration with accelerate-then-decelerate easing; the property values come
        // later from configure.
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Each frame goes to onAnimationUpdate3, then to dispatch, then to applyAnimatedValues.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                onAnimationUpdate3(valueAnimator);
            }
        });
        int step = stateB + 125;
        stateA = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return animator;
    }

    /**
     * Returns this so calls can be chained. Nothing changes when the inherited animator is null or
     * all four inputs equal the stored ones. Otherwise setValues replaces the animator's previous
     * holders. Example: radius 10 and scale 0.7 give scale holders running 7→10 and 10→7.
     */
    public final ScaleAnimation configure(int color, int colorReverse, int radius, float scale) {
        int step = stateA + 9;
        stateB = step % 128;
        int parity = step % 2;
        if (animator != null) {
            // The stored fields are updated before the holders are built, because createHolder and
            // createScaleDownHolder read startColor, endColor, thirdValue and scale, not the
            // arguments.
            int checkStep = stateA + 71;
            stateB = checkStep % 128;
            int checkParity = checkStep % 2;
            if (valuesChanged(color, colorReverse, radius, scale)) {
                int updateStep = stateA + 29;
                stateB = updateStep % 128;
                int updateParity = updateStep % 2;
                startColor = color;
                endColor = colorReverse;
                thirdValue = radius;
                this.scale = scale;

                // set colors values holders
                PropertyValuesHolder holder1 = createHolder(false);
                PropertyValuesHolder holder2 = createHolder(true);

                // set scale values holders
                PropertyValuesHolder holder3 = createScaleDownHolder(false);
                PropertyValuesHolder holder4 = createScaleDownHolder(true);

                // Assumes the inherited animator is a ValueAnimator; any other Animator subtype
                // makes this cast throw.
                ValueAnimator animator = (ValueAnimator) this.animator;
                animator.setValues(holder1, holder2, holder3, holder4);
            }
        }

        return this;
    }

    /**
     * Creates the holder used to represent scale down values.
     */
    protected PropertyValuesHolder createScaleDownHolder(boolean isReverse) {
        int step = stateA + 21;
        stateB = step % 128;
        int parity = step % 2;
        String propertyName;
        int start;
        int end;

        if (isReverse) {
            // Arguments for the name of the reverse scale property; the decoded name becomes the
            // holder's property name.
            int callerHash = TextUtils.lastIndexOf("", '0', 0, 0) + 1539562097;
            byte keyShift = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 38);
            float pointLength = PointF.length(0.0F, 0.0F);
            short lenField = (short) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) - 32);
            int t20Off = TextUtils.indexOf("", '0') + 5;
            int ibcdKey = 1071345824 - View.resolveSize(0, 0);

            Object[] tempStr23 = new Object[1];
            decodeString(callerHash, keyShift, lenField, t20Off, ibcdKey, tempStr23);
            propertyName = ((String) tempStr23[0]).intern();
            start = thirdValue;
            end = (int) (thirdValue * scale);
        } else {
            // Arguments for the name of the forward scale property.
            int callerHash = 1539562082 - TextUtils.getTrimmedLength("");
            byte keyShift = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) - 84);
            short lenField = (short) (View.MeasureSpec.makeMeasureSpec(0, 0) + 76);
            int t20Off = -4 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int ibcdKey = TextUtils.indexOf("", "", 0) + 1071345824;

            Object[] tempStr24 = new Object[1];
            decodeString(callerHash, keyShift, lenField, t20Off, ibcdKey, tempStr24);
            propertyName = ((String) tempStr24[0]).intern();
            start = (int) (thirdValue * scale);
            end = thirdValue;
        }

        // IntEvaluator interpolates between the two ints, so each frame gets a whole-number
        // radius.
        PropertyValuesHolder scaleDownHolder = PropertyValuesHolder.ofInt(propertyName, start, end);
        scaleDownHolder.setEvaluator(new IntEvaluator());
        int endStep = stateB + 45;
        stateA = endStep % 128;
        if (endStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }

        return scaleDownHolder;
    }

    /**
     * Checks the fields in a fixed order and returns true at the first difference. Because scale
     * is compared with !=, a NaN scale always counts as changed, so configure rebuilds the holders
     * on every call with NaN.
     */
    private boolean valuesChanged(int color, int colorReverse, int radius, float scale) {
        if (startColor != color) {
            int step = stateB + 9;
            stateA = step % 128;
            int parity = step % 2;
            return true;
        }
        if (endColor != colorReverse) {
            int step = stateB + 21;
            stateA = step % 128;
            int parity = step % 2;
            return true;
        }
        if (thirdValue != radius) {
            int current = stateA;
            int step = current + 115;
            stateB = step % 128;
            int parity = step % 2;
            int nextStep = current + 87;
            stateB = nextStep % 128;
            if (nextStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return true;
        }
        // Exact float comparison: a scale that differs only by rounding still counts as a change.
        if (this.scale != scale) {
            int step = stateA + 53;
            stateB = step % 128;
            int parity = step % 2;
            return true;
        }
        int step = stateB + 31;
        stateA = step % 128;
        int parity = step % 2;
        return false;
    }

    /**
     * Decodes an encoded string and stores it in hash[0].
     */
    private static void decodeString(int callerHash, byte keyShift, short k1len, int index, int shift, Object[] hash) {
        // Every failure, including checked exceptions from reflection, is rethrown unchanged
        // through sneakyThrow, so the method declares no checked exceptions.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int mask = maskKey;
            Throwable failure;
            // Any step inside this block that fails saves the throwable in failure and leaves the
            // block; normal completion stores the string and returns before the rethrow code
            // below.
            decode: {
                int length;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = mask;
                    lengthArgs[0] = index;
                    // Reflective lookups are cached in ReflectionCache.methodCache under fixed
                    // integer keys, so loading the class and decoding the method name happen only
                    // while the key is missing.
                    Object method = ReflectionCache.methodCache.get(518462785);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid()
                                >> 22), 45 - Gravity.getAbsoluteGravity(0, 0),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1870);
                        byte nameStart = (byte) 0;
                        byte nameLength = (byte) nameStart;
                        Object[] methodName = new Object[1];
                        decodeBytes(nameStart, nameLength, (byte) nameLength, methodName);
                        method = owner.getMethod((String) methodName[0], int.class, int.class);
                        ReflectionCache.methodCache.put(518462785, method);
                    }
                    // A static two-int method gives the string length from index and the mask key;
                    // a result of -1 means the length must be read from the tables instead.
                    length = (Integer) ((Method) method).invoke(null, lengthArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int hashAvailable;
                if (length == -1) {
                    hashAvailable = 1;
                } else {
                    hashAvailable = 0;
                }
                // Table path: a non-null byte table is first converted byte by byte through a
                // one-int reflective method; a null table skips the conversion.
                if (hashAvailable != 0) {
                    int step = counter1 + 91;
                    counter2 = step % 128;
                    byte[] data;
                    convert: {
                        if (step % 2 == 0) {
                            data = byteData;
                            int trap = 39 / 0;
                            if (data == null) {
                                break convert;
                            }
                        } else {
                            data = byteData;
                            if (data == null) {
                                break convert;
                            }
                        }
                        // Converts into a new array, then points data at it; byteData itself is
                        // not modified here.
                        int dataLength = data.length;
                        byte[] converted = new byte[dataLength];
                        for (int i = 0; i < dataLength; i++) {
                            int loopStep = counter2 + 93;
                            counter1 = loopStep % 128;
                            int loopParity = loopStep % 2;
                            byte current = data[i];
                            byte convertedByte;
                            try {
                                Object[] byteArgs = {(int) current};
                                Object method = ReflectionCache.methodCache.get(-532552691);
                                if (method == null) {
                                    char classKey = (char) (KeyEvent.getDeadChar(0, 0) + 6323);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class owner = (Class) ReflectionCache.loadClass(classKey,
                                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 77,
                                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1531);
                                    byte nameStart = (byte) (keySeed & 7);
                                    byte nameLength = (byte) (nameStart - 1);
                                    Object[] methodName = new Object[1];
                                    decodeBytes(nameStart, nameLength, (byte) nameLength, methodName);
                                    method = owner.getMethod((String) methodName[0], int.class);
                                    ReflectionCache.methodCache.put(-532552691, method);
                                }
                                convertedByte = (Byte) ((Method) method).invoke(null, byteArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            converted[i] = convertedByte;
                        }
                        data = converted;
                    }
                    // With byte data, the length is a table entry whose index comes from the same
                    // two-int method applied to callerHash and the recognition key. Without it,
                    // the length comes from shortData at an offset from callerHash.
                    if (data != null) {
                        byte[] table = byteData;
                        int recognition = recognitionKey;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = recognition;
                            indexArgs[0] = callerHash;
                            Object method = ReflectionCache.methodCache.get(518462785);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) View.resolveSize(0,
                                        0), 45 - TextUtils.indexOf("", ""),
                                        1869 - (byte) KeyEvent.getModifierMetaStateMask());
                                byte nameStart = (byte) 0;
                                byte nameLength = (byte) nameStart;
                                Object[] methodName = new Object[1];
                                decodeBytes(nameStart, nameLength, (byte) nameLength, methodName);
                                method = owner.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(518462785, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, indexArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0xce405ea273f9047dL)
                                + (int) (maskKey ^ 0xce405ea273f9047dL));
                    } else {
                        length = (short) ((short) (int) (shortData[callerHash
                                + (int) (recognitionKey ^ 0xce405ea273f9047dL)]
                                ^ 0xce405ea273f9047dL) + (int) (maskKey ^ 0xce405ea273f9047dL));
                    }
                }

                // When the length is zero or negative, no characters are produced and hash[0]
                // receives an empty string.
                if (length > 0) {
                    // Characters are read backward from this start position, one position further
                    // down for each character; the table path starts one position higher.
                    int start = callerHash + length - 2 + (int) (recognitionKey ^ 0xce405ea273f9047dL);
                    int extra;
                    if (hashAvailable != 0) {
                        extra = 1;
                    } else {
                        int step = counter1 + 119;
                        counter2 = step % 128;
                        int parity = step % 2;
                        extra = 0;
                    }
                    state.index = start + extra;
                    int glare = glareKey;
                    Object stringBuilder;
                    try {
                        Object[] firstArgs = new Object[4];
                        firstArgs[3] = builder;
                        firstArgs[2] = glare;
                        firstArgs[1] = shift;
                        firstArgs[0] = state;
                        // A four-argument reflective call fills state.current with the first
                        // character, given the state, shift, glare key and builder; its return
                        // value is used as the builder to append to.
                        Object method = ReflectionCache.methodCache.get(-566690819);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (44414
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                    47 - TextUtils.indexOf("", "", 0),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1789);
                            byte nameStart = (byte) encodedData2.length;
                            byte nameLength = (byte) (nameStart - 4);
                            Object[] methodName = new Object[1];
                            decodeBytes(nameStart, nameLength, (byte) nameLength, methodName);
                            method = owner.getMethod((String) methodName[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methodCache.put(-566690819, method);
                        }
                        stringBuilder = ((Method) method).invoke(null, firstArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) stringBuilder).append(state.current);
                    // Every later character is an offset from the one before it, so previous must
                    // always hold the character just appended.
                    state.previous = state.current;

                    byte[] data = byteData;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] converted = new byte[dataLength];
                        for (int i = 0; i < dataLength; i++) {
                            converted[i] = (byte) (int) (data[i] ^ 0xce405ea273f9047dL);
                        }
                        data = converted;
                    }
                    // Chooses the byte table when byteData is present and the short table
                    // otherwise, for the whole loop.
                    int byteArrayAvailable = data != null ? 1 : 0;
                    state.count = 1;

                    // Each new character is the previous character plus ((encoded + k1len) XOR
                    // keyShift), so characters must be produced strictly in order from the first
                    // one.
                    while (state.count < length) {
                        if (byteArrayAvailable != 0) {
                            byte encoded = (byte) (int) (byteData[state.index--] ^ 0xce405ea273f9047dL);
                            state.current = (char) (state.previous + ((byte) (encoded + k1len) ^ keyShift));
                        } else {
                            short encoded = (short) (int) (shortData[state.index--] ^ 0xce405ea273f9047dL);
                            state.current = (char) (state.previous + ((short) (encoded + k1len) ^ keyShift));
                        }

                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }

                // The result goes out through the one-element array, the same way the reflective
                // helpers return values.
                hash[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present and the caller sees the underlying exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private void onAnimationUpdate3(ValueAnimator valueAnimator) {
        // The last three arguments are ignored by dispatch; only this and the animator are used.
        dispatch(new Object[]{this, valueAnimator}, 2051694208, -2051694208, System.identityHashCode(this));
    }

    /**
     * Decodes a method name from encodedData2 and stores it in result[0].
     */
    private static void decodeBytes(short count, short skip, byte initialValueBits, Object[] result) {
        // Produces skip*2+1 characters. The first is count*2+98; each later one subtracts the next
        // encodedData2 byte, starting at position 4 - initialValueBits*2. When skip is 0, the loop
        // ends after the first character and reads no table byte.
        int last = skip * 2;
        byte[] byteArr = encodedData2;
        int value = count * 2 + 98;
        int position = 4 - initialValueBits * 2;
        byte[] chars = new byte[last + 1];
        int index;
        if (byteArr == null) {
            value = last + -position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            chars[index] = (byte) value;
            if (index == last) {
                // String(byte[], int) with hibyte 0 maps each byte to a char from 0 to 255, with
                // no charset decoding.
                result[0] = new String(chars, 0);
                return;
            }
            index++;
            value += -byteArr[position];
            position++;
        }
    }

    /**
     * Sets the keys and byte table that decodeString reads; every decode depends on this having
     * run first.
     */
    static void initKeys() {
        recognitionKey = -674946625;
        maskKey = 1945699438;
        glareKey = -1277326372;
        byteData = new byte[]{};
    }

    /**
     * encodedData2 feeds decodeBytes, and its length sets nameStart for one lookup; keySeed & 7
     * keeps another nameStart in the range 0 to 7.
     */
    static void initEncodedData() {
        encodedData2 = new byte[]{};
        keySeed = 241;
    }

    /**
     * The cast to T is erased at run time, so any throwable, checked or not, leaves without being
     * declared. The method never returns, and its return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
