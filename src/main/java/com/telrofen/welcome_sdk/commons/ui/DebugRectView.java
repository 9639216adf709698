/*
 * A debugging View that paints two half-transparent outlined rectangles, one red and one green,
 * each labelled with two strings at opposite corners, and that records once how many view pixels
 * match one unit of a caller-given rectangle size. The three constructors share initPaints,
 * Android calls onSizeChanged and onDraw, and setSize is called by users of the view. initPaints,
 * onSizeChanged, setSize and onDraw also step the static counters flowMod and flowSeq modulo 128
 * and test the step's parity to choose a path. setSize logs through Timber with a format string
 * built by decodeString, which produces each character through helper methods looked up by
 * reflection, cached by integer id in ReflectionHelper.methodCache, and named by decodeName.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionHelper;

import java.lang.reflect.Method;

import timber.log.Timber;

/**
 * Each rectangle is drawn as four separate lines plus two text labels, so it has no fill and its
 * labels sit on its corners.
 */
public class DebugRectView extends View {
    /**
     * Byte source that decodeName reads its deltas from; initStatics assigns it together with
     * nameTableSize.
     */
    private static byte[] nameBytes = null;
    private static int nameTableSize = 0;

    // Counters that drive the branch checks of the string decoder.
    private static int decodeMod;
    /**
     * Both start at 1 in the static block; each pass of decodeString's outer loop writes
     * (decodeMod + 87) % 128 here, and each pass of the inner loop writes (decodeSeq + 95) % 128
     * to decodeMod.
     */
    private static int decodeSeq;

    // Counters that drive the branch checks of the view methods.
    private static int flowMod;
    /**
     * One value feeds the next: each view method reads one of the pair and writes the other,
     * always reduced modulo 128, so both stay within 0 to 127.
     */
    private static int flowSeq;

    /**
     * Characters decodeString reads one at a time, at offset plus the current position; the static
     * block sets it.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the third argument of the per-character call made through cache id
     * 1489347031.
     */
    private static long decodeKey;

    /**
     * Paint for the first rectangle and its two labels.
     */
    private Paint textPainter1;
    /**
     * Opposite corners of the first rectangle: text1 is drawn at (x1, y1) and text2 at (x2, y2).
     */
    private float x1, x2, y1, y2;

    private Paint textPainter2;
    /**
     * Corners of the second rectangle, used in the same way with text3 and text4.
     */
    private float x3, x4, y3, y4;

    /**
     * View pixels per rectangle unit; for a view 1080 pixels wide and a rectWidth of 540, scaleX
     * is 2.0.
     */
    private float scaleX, scaleY;

    /**
     * Makes setSize act once; after it turns true, later calls only step the counters.
     */
    private boolean sized;

    static {
        // The static block runs once when the class initializes, before any constructor, so
        // nameBytes is set before decodeName can read it.
        initStatics();
        decodeMod = 0;
        decodeSeq = 1;
        flowMod = 0;
        flowSeq = 1;
        encodedChars = new char[]{};
        decodeKey = 1517398323380099812L;
    }

    /**
     * Called by every constructor, so each instance starts with empty labels and its own two Paint
     * objects.
     */
    private void initPaints() {
        text1 = "";
        text2 = "";
        text3 = "";
        text4 = "";

        // setColor replaces the alpha too, so setAlpha has to follow it; 0x80 is 128 of 255, about
        // half opacity, and stroke width and text size are in pixels.
        textPainter1 = new Paint();
        textPainter1.setColor(Color.RED);
        textPainter1.setAlpha(0x80);
        textPainter1.setStrokeWidth(8);
        textPainter1.setTextSize(48);

        textPainter2 = new Paint();
        textPainter2.setColor(Color.GREEN);
        textPainter2.setAlpha(0x80);
        textPainter2.setStrokeWidth(8);
        textPainter2.setTextSize(48);

        // With flowSeq at 1 the step is 112, so flowMod becomes 112.
        int step = flowSeq + 111;
        flowMod = step % 128;
        int parity = step % 2;
    }

    public DebugRectView(Context context) {
        super(context);
        initPaints();
    }

    /**
     * Used when the view is inflated from an XML layout, which supplies the attributes.
     */
    public DebugRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * Same as the two-argument form, with a default style attribute resolved by View.
     */
    public DebugRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int step = flowSeq + 7;
        flowMod = step % 128;
        if (step % 2 != 0) {
            super.onSizeChanged(w, h, oldw, oldh);
            throw null;
        }
        // The View implementation keeps its own size bookkeeping, so the call has to be made on
        // each size change.
        super.onSizeChanged(w, h, oldw, oldh);
        // The new flowSeq comes from the flowMod written at the start, so the pair moves together.
        int endStep = flowMod + 123;
        flowSeq = endStep % 128;
        if (endStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Labels drawn at the rectangle corners; initPaints sets all four to empty strings during
     * construction.
     */
    private String text1, text2, text3, text4;

    /**
     * Both scale factors come from the current view size, so a first call made before layout,
     * while getWidth() and getHeight() are 0, stores 0 and is never redone; a rectWidth of 0 makes
     * scaleX infinite or NaN, since the division is in float.
     */
    public void setSize(float rectWidth, float rectHeight) {
        int step = flowMod + 29;
        flowSeq = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (!sized) {
            // Each argument is a library call on constant inputs, so the key, length and offset
            // passed to decodeString are the same on every call.
            char keyChar = (char) Color.blue(0);
            int count = 15 - TextUtils.lastIndexOf("", '0', 0, 0);
            int offset = View.getDefaultSize(0, 0);
            Object[] decoded = new Object[1];
            decodeString(keyChar, count, offset, decoded);
            // The decoded format string is interned and used with the two sizes as its arguments.
            Timber.d(((String) decoded[0]).intern(), rectWidth, rectHeight);
            sized = true;

            // getWidth() is an int but rectWidth is a float, so the division keeps fractions: 1000
            // / 400f gives 2.5.
            scaleX = getWidth() / rectWidth;
            scaleY = getHeight() / rectHeight;

            int endStep = flowMod + 25;
            flowSeq = endStep % 128;
            int parity = endStep % 2;
        }
    }

    /**
     * Draws whatever corners and labels the fields hold; drawText treats each point as the left
     * end of the text baseline.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int step = flowMod + 11;
        flowSeq = step % 128;
        int parity = step % 2;

        canvas.drawText(text1, x1, y1, textPainter1);
        canvas.drawText(text2, x2, y2, textPainter1);
        // Top edge, then bottom, left and right; an 8-pixel stroke makes the four lines meet and
        // overlap at the corners.
        canvas.drawLine(x1, y1, x2, y1, textPainter1);
        canvas.drawLine(x1, y2, x2, y2, textPainter1);
        canvas.drawLine(x1, y1, x1, y2, textPainter1);
        canvas.drawLine(x2, y1, x2, y2, textPainter1);

        // The green rectangle is drawn second, so it lies on top of the red one wherever they
        // overlap.
        canvas.drawText(text3, x3, y3, textPainter2);
        canvas.drawText(text4, x4, y4, textPainter2);
        canvas.drawLine(x3, y3, x4, y3, textPainter2);
        canvas.drawLine(x3, y4, x4, y4, textPainter2);
        canvas.drawLine(x3, y3, x3, y4, textPainter2);
        canvas.drawLine(x4, y3, x4, y4, textPainter2);

        int endStep = flowSeq + 89;
        flowMod = endStep % 128;
        if (endStep % 2 != 0) {
            int trap = 78 / 0;
        }
    }

    // Decodes a string from encodedChars through reflectively loaded helper methods.
    private static void decodeString(char key, int count, int offset, Object[] out) {
        // Every Throwable, checked or not, leaves the method through rethrow with its type
        // unchanged.
        try {
            // The loops finish only once state.index reaches count, and this method only ever
            // resets the index to 0, so progress has to come from the method invoked with state as
            // both arguments.
            DecodeState state = new DecodeState();
            // First phase fills one long per output character; second phase narrows each into
            // chars.
            long[] decoded = new long[count];
            state.index = 0;
            Throwable error;
            while (true) {
                // All count values are computed, so the index is reset and the conversion pass
                // starts.
                if (state.index >= count) {
                    char[] chars = new char[count];
                    state.index = 0;
                    while (true) {
                        if (state.index >= count) {
                            // Reached only after every character is converted; the result leaves
                            // through out[0] because the method returns nothing.
                            out[0] = new String(chars);
                            return;
                        }
                        // Both branches store the same character and call the same step method;
                        // the counter only chooses which one runs.
                        int step = decodeSeq + 95;
                        decodeMod = step % 128;
                        if (step % 2 != 0) {
                            chars[state.index] = (char) (int) decoded[state.index];
                            try {
                                Object[] args = {state, state};
                                // The Method is found only on a cache miss; later calls reuse it
                                // by the same id.
                                Object method = ReflectionHelper.methodCache.get(1597948195);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    char classKey = (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1);
                                    int classLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 46;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    // The class and the method name are resolved the first time
                                    // only; getMethod then finds a public method taking two Object
                                    // parameters, invoked with a null receiver, so it must be
                                    // static.
                                    Class helperClass = (Class) ReflectionHelper.loadClass(classKey,
                                            classLength, 2073 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                                    byte nameBase = (byte) 1;
                                    byte nameCode = (byte) (nameBase - 1);
                                    Object[] name = new Object[1];
                                    decodeName(nameBase, nameCode, (byte) nameCode, name);
                                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionHelper.methodCache.put(1597948195, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // The failure is kept so the code after the loops can rethrow it.
                                error = e;
                                break;
                            }
                            int trap = 39 / 0;
                            continue;
                        }
                        // The cast to char keeps only the low 16 bits of the long.
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionHelper.methodCache.get(1597948195);
                            if (method == null) {
                                char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                int classLength = 45 - ExpandableListView.getPackedPositionChild(0L);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class helperClass = (Class) ReflectionHelper.loadClass(classKey,
                                        classLength, 2072 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                byte nameBase = (byte) 1;
                                byte nameCode = (byte) (nameBase - 1);
                                Object[] name = new Object[1];
                                decodeName(nameBase, nameCode, (byte) nameCode, name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(1597948195, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // One pass of this loop handles one encoded character: read it, turn it into a
                // long, combine it, store it, then advance.
                int step = decodeMod + 87;
                decodeSeq = step % 128;
                if (step % 2 == 0) {
                    int slot = state.index;
                    char encoded = encodedChars[offset / state.index];
                    long charValue;
                    try {
                        // The single character is widened to int because the looked-up method
                        // takes an int.
                        Object[] args = {(int) encoded};
                        Object method = ReflectionHelper.methodCache.get(1694590816);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ReflectionHelper.loadClass((char) (1
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    TextUtils.getTrimmedLength("") + 83, Color.alpha(0) + 3754))
                                    .getMethod("", int.class);
                            ReflectionHelper.methodCache.put(1694590816, method);
                        }
                        // A non-Long result would fail the cast, which the catch below turns into
                        // the error path.
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long position = state.index;
                    long keyValue = DebugRectView.decodeKey;
                    long mixed;
                    try {
                        // Argument order matches the signature looked up below: character value,
                        // position, key value, then the key character as an int.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = ReflectionHelper.methodCache.get(1489347031);
                        if (method == null) {
                            char classKey = (char) (Color.alpha(0) + 52701);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class helperClass = (Class) ReflectionHelper.loadClass(classKey,
                                    84 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), Color.blue(0) + 1002);
                            byte nameBase = (byte) 0;
                            byte nameCode = (byte) nameBase;
                            Object[] name = new Object[1];
                            decodeName(nameBase, nameCode, (byte) nameCode, name);
                            method = helperClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionHelper.methodCache.put(1489347031, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // The slot was saved before the reflective calls, so the value goes to the
                    // position that was read even if state.index changes.
                    decoded[slot] = mixed;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionHelper.methodCache.get(1597948195);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class helperClass = (Class) ReflectionHelper.loadClass((char) (1
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), View.resolveSize(0, 0) + 46,
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 2072);
                            byte nameBase = (byte) 1;
                            byte nameCode = (byte) (nameBase - 1);
                            Object[] name = new Object[1];
                            decodeName(nameBase, nameCode, (byte) nameCode, name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionHelper.methodCache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Moves on to the next character; only a failure falls out of this branch.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    int slot = state.index;
                    // Characters are taken from encodedChars starting at offset, one per position.
                    char encoded = encodedChars[offset + state.index];
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        Object method = ReflectionHelper.methodCache.get(1694590816);
                        if (method == null) {
                            method = ((Class) ReflectionHelper.loadClass((char) (TextUtils.lastIndexOf("",
                                    '0', 0) + 1), android.os.Process.getGidForName("") + 84,
                                    View.MeasureSpec.getSize(0) + 3754)).getMethod("", int.class);
                            ReflectionHelper.methodCache.put(1694590816, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long position = state.index;
                    long keyValue = DebugRectView.decodeKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = position;
                        args[0] = charValue;
                        Object method = ReflectionHelper.methodCache.get(1489347031);
                        if (method == null) {
                            char classKey = (char) (View.resolveSize(0, 0) + 52701);
                            float minVolume = AudioTrack.getMinVolume();
                            Class helperClass = (Class) ReflectionHelper.loadClass(classKey,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 84,
                                    1001 - android.os.Process.getGidForName(""));
                            byte nameBase = (byte) 0;
                            byte nameCode = (byte) nameBase;
                            Object[] name = new Object[1];
                            decodeName(nameBase, nameCode, (byte) nameCode, name);
                            method = helperClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                            ReflectionHelper.methodCache.put(1489347031, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    decoded[slot] = mixed;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionHelper.methodCache.get(1597948195);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionHelper.loadClass((char) (android.os.Process.myTid()
                                    >> 22), 45 - android.os.Process.getGidForName(""),
                                    ExpandableListView.getPackedPositionType(0L) + 2072);
                            byte nameBase = (byte) 1;
                            byte nameCode = (byte) (nameBase - 1);
                            Object[] name = new Object[1];
                            decodeName(nameBase, nameCode, (byte) nameCode, name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionHelper.methodCache.put(1597948195, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reached only when a step call failed; the stored error is thrown below.
                break;
            }
            // Method.invoke wraps an exception thrown by the called method in
            // InvocationTargetException, so the cause, when present, is the original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow always throws, so this line ends the method on every path.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from nameBytes.
    private static void decodeName(byte base, int lengthCode, short offsetCode, Object[] out) {
        // The method works on a local copy of the static reference.
        byte[] source = nameBytes;
        // The first byte written is 99 minus twice base; each later byte subtracts the next delta
        // from source.
        int value = 99 - base * 2;
        int scaledLength = lengthCode * 4;
        int position = 4 - offsetCode * 4;
        // The result holds 1 - 4 * lengthCode bytes: a lengthCode of 0 gives one byte whose last
        // index is 0, so the loop writes once and returns before reading source.
        byte[] result = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int index;
        if (source == null) {
            position++;
            value = -value + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Each pass writes the current value before testing for the end, so the byte at index
            // last is also written.
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // This String constructor builds each char from the high byte given (0 here) and
                // the byte's low 8 bits, so bytes map to chars 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            // The next byte is found by subtracting this delta from the current value, which keeps
            // a running difference.
            byte delta = source[position];
            position++;
            value = -delta + value;
            index = next;
        }
    }

    /**
     * Package-private and called from the static block, so it runs at class initialization.
     */
    static void initStatics() {
        nameBytes = new byte[]{};
        nameTableSize = 246;
    }

    /**
     * T is erased, so the cast is unchecked and the throws clause lets checked throwables pass
     * without being declared; callers write throw rethrow(x) so Java treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
