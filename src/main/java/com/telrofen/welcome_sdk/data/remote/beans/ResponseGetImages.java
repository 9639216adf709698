/*
 * Holds a map from image type to a string value, built from an HTTP response body. parse reads the
 * JSON object once and pulls one optional string for each ImageType constant. Instances carry only
 * that map, which getImages and getImage read; toString joins a text prefix built by decodeString
 * with the map. The static fields are shared by every call: getImages, getImage, toString, parse
 * and decodeString rewrite the four counters with arithmetic modulo 128, and the remaining tables
 * and keys feed decodeString and decodeName.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.MethodRegistry;
import com.telrofen.welcome_sdk.data.ImageType;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGetImages {
    /**
     * Delta table walked by decodeName; it is assigned by initializeEncoded from the static
     * initializer, so it is set before any decodeName call.
     */
    private static byte[] encodedBytes;
    private static int encodedKey;
    /**
     * Source table decodeString reads from in place of byteValues whenever byteValues is null.
     */
    private static short[] shortValues;
    /**
     * The four counters below are each rewritten as another counter plus a constant, modulo 128,
     * so for non-negative input they stay in 0..127.
     */
    private static int decodeMode;
    private static int decodeIndex;
    private static int nextDecodeIndex;
    private static int decodeCount;
    /**
     * These three keys are passed to reflectively found methods or XORed with a long mask inside
     * decodeString.
     */
    private static int displayWidth;
    private static int screenleft;
    private static int screenRight;
    /**
     * decodeString takes its byte path when this is non-null; the initializer sets an empty array,
     * not null.
     */
    private static byte[] byteValues;
    /**
     * Stays null after the no-argument constructor, in which case getImage returns null and
     * getImages returns null.
     */
    private Map<ImageType, String> images;

    static {
        // Runs first so encodedBytes exists before toString can reach decodeName through
        // decodeString.
        initializeEncoded();
        decodeMode = 0;
        decodeIndex = 1;
        nextDecodeIndex = 0;
        decodeCount = 1;
        displayWidth = 1007394784;
        screenleft = 1945699366;
        screenRight = -827775446;
        byteValues = new byte[]{};
    }

    /**
     * Leaves images null; callers must cope with a null map from getImages.
     */
    public ResponseGetImages() {
        // default constructor
    }

    /**
     * Stores the given map reference as is; parse passes a freshly filled HashMap.
     */
    public ResponseGetImages(Map<ImageType, String> images) {
        this.images = images;
    }

    /**
     * Advances two counters before returning the map: nextDecodeIndex becomes (decodeCount + 53) %
     * 128, then decodeCount becomes (that + 113) % 128. From the initial decodeCount of 1, check
     * is 54, which is even, and next becomes 167, giving decodeCount 39 and an odd value, so the
     * map is returned.
     */
    public Map<ImageType, String> getImages() {
        int check = decodeCount + 53;
        int next = check % 128;
        nextDecodeIndex = next;
        if (check % 2 != 0) {
            throw null;
        }
        Map<ImageType, String> images = this.images;
        next += 113;
        decodeCount = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return images;
    }

    /**
     * Returns null both when no map is set and when the type has no entry; parse never stores null
     * values, so a null here means the key was absent.
     */
    public String getImage(ImageType type) {
        Map<ImageType, String> images = this.images;
        if (images != null) {
            // decodeCount is set from nextDecodeIndex; for example, nextDecodeIndex 54 gives check
            // 113, which is odd, so the lookup below runs.
            int check = nextDecodeIndex + 59;
            decodeCount = check % 128;
            if (check % 2 == 0) {
                String image = images.get(type);
                ((Object) null).hashCode();
                throw null;
            }
            String image = images.get(type);
            // After the lookup, decodeCount is recomputed as (nextDecodeIndex + 15) % 128; parity
            // is computed but not used.
            int after = nextDecodeIndex + 15;
            decodeCount = after % 128;
            int parity = after % 2;
            return image;
        }
        return null;
    }

    @Override
    public String toString() {
        // The result is the decoded prefix, then the map's own toString (the text "null" when no
        // map is set), then a closing brace.
        StringBuilder builder = new StringBuilder();
        int seed = -92 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int counter = -1341299613 - TextUtils.getOffsetAfter("", 0);
        float maxVolume = AudioTrack.getMaxVolume();
        // step is 1 minus the sign of the maximum volume: 0 when it is positive, 1 when it is
        // zero.
        short step = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int mode = 1118821883 - TextUtils.indexOf("", "", 0);
        byte key = (byte) KeyEvent.getDeadChar(0, 0);
        Object[] decoded = new Object[1];
        // decodeString reports through the one-element array rather than a return value;
        // decoded[0] holds its text afterwards.
        decodeString(seed, counter, step, mode, key, decoded);
        String text = builder.append(((String) decoded[0]).intern()).append(images).append('}').toString();
        int check = nextDecodeIndex + 121;
        decodeCount = check % 128;
        int parity = check % 2;
        return text;
    }

    /**
     * Consumes the body with string(), so the body cannot be read again; the text must be a JSON
     * object, or JSONException is thrown.
     */
    public static ResponseGetImages parse(ResponseBody body) throws IOException, JSONException {
        Map<ImageType, String> images = new HashMap<>();
        String response = body.string();
        JSONObject json = new JSONObject(response);
        ImageType[] types = ImageType.values();
        int count = types.length;
        int index = 0;
        // One pass over the ImageType constants, not over the JSON keys, so JSON keys that match
        // no constant's toString are ignored.
        while (index < count) {
            // Each iteration sets decodeCount from nextDecodeIndex + 27 and then nextDecodeIndex
            // from decodeCount + 7. From nextDecodeIndex 0, check runs 27, 61, 95, 35; each step
            // adds 34 and reductions are by 128, so its parity never changes and the else branch
            // is taken each time.
            int check = nextDecodeIndex + 27;
            decodeCount = check % 128;
            ImageType type;
            String value;
            if (check % 2 == 0) {
                type = types[index];
                value = json.optString(type.toString(), null);
                int unused = 80 / 0;
                if (value != null) {
                    images.put(type, value);
                }
            } else {
                type = types[index];
                // optString with a null fallback yields null for an absent key, and that case is
                // skipped, so the map holds only types present in the JSON.
                value = json.optString(type.toString(), null);
                if (value != null) {
                    images.put(type, value);
                }
            }
            index++;
            int after = decodeCount + 7;
            nextDecodeIndex = after % 128;
            int parity = after % 2;
        }
        // With no matching keys, the result wraps an empty map, not null.
        return new ResponseGetImages(images);
    }

    // Decodes an obfuscated string from the encoded tables into result[0].
    private static void decodeString(int seed, int counter, short step, int mode, byte key, Object[] result) {
        // Every Throwable from the body, including those from reflective calls, ends in rethrow,
        // which passes it on unchecked, so the method declares no checked exceptions.
        try {
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int lengthKey = screenleft;
            Throwable failure;
            // Inside this labelled block, a failed reflective call records failure and breaks out,
            // while normal completion stores the result and returns; the code after the block
            // therefore runs only on failure.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = seed;
                    // Reflective methods are cached in MethodRegistry.methods under an integer id.
                    // On first use, the class comes from MethodRegistry.loadClass and the method
                    // name from decodeName, and later calls skip the lookup; the same id is used
                    // again below, so both lookups share one entry.
                    Object method = MethodRegistry.methods.get(518462785);
                    if (method == null) {
                        Class clazz = (Class) MethodRegistry.loadClass((char) (android.os.Process.getGidForName("")
                                + 1), 45 - View.MeasureSpec.getSize(0), TextUtils.indexOf("", "", 0) + 1870);
                        byte low = (byte) 0;
                        byte high = (byte) (low - 1);
                        Object[] name = new Object[1];
                        decodeName(low, high, (byte) (high + 1), name);
                        method = clazz.getMethod((String) name[0], int.class, int.class);
                        MethodRegistry.methods.put(518462785, method);
                    }
                    // A null receiver means a static method; a null or non-Integer return throws
                    // inside this try and is handled as a failure.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int missing;
                // missing is 1 exactly when the first length comes back as -1.
                if (length == -1) {
                    missing = 1;
                } else {
                    missing = 0;
                }
                // (missing ^ 1) != 1 holds only when missing is 1, so length is recomputed only
                // for the -1 result; otherwise the original length is used directly.
                if ((missing ^ 1) != 1) {
                    // Each byte is mapped through the single-int method cached under -532552691.
                    // The converted copy only decides the null test below, because the length is
                    // then read from the original byteValues.
                    byte[] bytes = byteValues;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        int index = 0;
                        while (index < count) {
                            // decodeMode is advanced for each element, and its parity selects
                            // which of the two equivalent lookup blocks runs.
                            int check = decodeIndex + 21;
                            decodeMode = check % 128;
                            if (check % 2 != 0) {
                                byte value = bytes[index];
                                byte convertedValue;
                                try {
                                    Object[] args = {(int) value};
                                    Object method = MethodRegistry.methods.get(-532552691);
                                    if (method == null) {
                                        char c = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 6323);
                                        int classId = 77 - (KeyEvent.getMaxKeyCode() >> 16);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class clazz = (Class) MethodRegistry.loadClass(c,
                                                classId,
                                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                + 1530);
                                        byte low = (byte) 0;
                                        byte high = (byte) (low - 1);
                                        Object[] name = new Object[1];
                                        decodeName(low, high, (byte) -high, name);
                                        method = clazz.getMethod((String) name[0], int.class);
                                        MethodRegistry.methods.put(-532552691, method);
                                    }
                                    convertedValue = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decode;
                                }
                                converted[index] = convertedValue;
                                index %= 0;
                                continue;
                            }
                            byte value = bytes[index];
                            byte convertedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = MethodRegistry.methods.get(-532552691);
                                if (method == null) {
                                    Class clazz = (Class) MethodRegistry.loadClass((char) (View.MeasureSpec.makeMeasureSpec(0,
                                            0) + 6323), 77 - View.MeasureSpec.getSize(0),
                                            1531 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte low = (byte) 0;
                                    byte high = (byte) (low - 1);
                                    Object[] name = new Object[1];
                                    decodeName(low, high, (byte) -high, name);
                                    method = clazz.getMethod((String) name[0], int.class);
                                    MethodRegistry.methods.put(-532552691, method);
                                }
                                convertedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            converted[index] = convertedValue;
                            index++;
                        }
                        bytes = converted;
                    }
                    // With byte data, the length comes from byteValues at a position returned by
                    // the two-int method for counter and displayWidth; with no byte data, it comes
                    // from shortValues.
                    if (bytes != null) {
                        int check = decodeMode + 95;
                        decodeIndex = check % 128;
                        int parity = check % 2;
                        byte[] source = byteValues;
                        int offsetKey = displayWidth;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = counter;
                            Object method = MethodRegistry.methods.get(518462785);
                            if (method == null) {
                                Class clazz = (Class) MethodRegistry.loadClass((char) TextUtils.getOffsetBefore("",
                                        0), 45 - (KeyEvent.getMaxKeyCode() >> 16),
                                        1870 - View.resolveSizeAndState(0, 0, 0));
                                byte low = (byte) 0;
                                byte high = (byte) (low - 1);
                                Object[] name = new Object[1];
                                decodeName(low, high, (byte) (high + 1), name);
                                method = clazz.getMethod((String) name[0], int.class, int.class);
                                MethodRegistry.methods.put(518462785, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        // The casts keep only the low bits: the byte path limits length to
                        // -128..127 and the short path to -32768..32767.
                        length = (byte) ((byte) (int) (source[position] ^ 0xce405ea273f9047dL)
                                + (int) (screenleft ^ 0xce405ea273f9047dL));
                    } else {
                        length = (short) ((short) (int) (shortValues[counter + (int) (displayWidth ^ 0xce405ea273f9047dL)]
                                ^ 0xce405ea273f9047dL) + (int) (screenleft ^ 0xce405ea273f9047dL));
                    }
                }
                // A length of zero or less skips the loop and leaves result[0] as the empty
                // string.
                if (length > 0) {
                    int check = decodeMode + 117;
                    decodeIndex = check % 128;
                    int start;
                    int adjust;
                    // The starting index is computed one of two ways depending on parity, and one
                    // is added when the first length was -1.
                    if (check % 2 == 0) {
                        start = (counter >> length) - 2 >>> (int) (displayWidth & 0xce405ea273f9047dL);
                        if (missing == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    } else {
                        start = counter + length - 2 + (int) (displayWidth ^ 0xce405ea273f9047dL);
                        if (missing == 0) {
                            adjust = 0;
                        } else {
                            adjust = 1;
                        }
                    }
                    state.index = start + adjust;
                    int charKey = screenRight;
                    Object builder;
                    // The four-argument method cached under -566690819 receives state, mode,
                    // charKey and sb. Its return value is cast to StringBuilder outside the try,
                    // so a wrong type escapes as ClassCastException through the outer catch.
                    try {
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = charKey;
                        args[1] = mode;
                        args[0] = state;
                        Object method = MethodRegistry.methods.get(-566690819);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class clazz = (Class) MethodRegistry.loadClass((char) (44415
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    47 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    1789 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte low = (byte) 0;
                            byte high = (byte) (low - 1);
                            Object[] name = new Object[1];
                            decodeName(low, high, (byte) (high + 5), name);
                            method = clazz.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            MethodRegistry.methods.put(-566690819, method);
                        }
                        builder = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder) builder).append(state.current);
                    // Each later character is derived from the previous one, so previous must be
                    // seeded with the first character before the loop.
                    state.previous = state.current;
                    // This XORed copy is used only to set useBytes; the loop below reads
                    // byteValues directly.
                    byte[] bytes = byteValues;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] converted = new byte[count];
                        for (int index = 0; index < count; index++) {
                            converted[index] = (byte) (int) (bytes[index] ^ 0xce405ea273f9047dL);
                        }
                        int bytesCheck = decodeIndex + 121;
                        decodeMode = bytesCheck % 128;
                        int parity = bytesCheck % 2;
                        bytes = converted;
                    }
                    int useBytes;
                    if (bytes != null) {
                        int flagCheck = decodeMode + 23;
                        decodeIndex = flagCheck % 128;
                        int parity = flagCheck % 2;
                        useBytes = 1;
                    } else {
                        useBytes = 0;
                    }
                    // position starts at 1 because one character has already been appended, so the
                    // loop adds length - 1 more characters to sb.
                    state.position = 1;
                    while (state.position < length) {
                        if (useBytes != 0) {
                            int loopCheck = decodeMode + 107;
                            decodeIndex = loopCheck % 128;
                            int next;
                            if (loopCheck % 2 == 0) {
                                byte value = (byte) (int) (byteValues[state.index = state.index]
                                        % -3584761251563502467L);
                                next = state.previous - ((byte) (value / step) ^ key);
                            } else {
                                // Reads at state.index and then moves it down one, walking the
                                // table backwards. Example: previous 65, value 2, step 0 and key 0
                                // give next 67.
                                byte value = (byte) (int) (byteValues[state.index--]
                                        ^ 0xce405ea273f9047dL);
                                next = state.previous + ((byte) (value + step) ^ key);
                            }
                            state.current = (char) next;
                        } else {
                            // This is the short-table counterpart of the byte step, with the same
                            // backward walk and the same add-then-XOR rule.
                            short value = (short) (int) (shortValues[state.index--] ^ 0xce405ea273f9047dL);
                            state.current = (char) (state.previous + ((short) (value + step) ^ key));
                        }
                        sb.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // The text is taken from sb, not from the object returned by the four-argument
                // call.
                result[0] = sb.toString();
                return;
            }
            // When the failure has a cause, as with the wrapper exception from Method.invoke, the
            // cause is thrown instead, so callers see the invoked method's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a reflective method name from the encoded table into result[0].
    private static void decodeName(short size, short offset, short base, Object[] result) {
        // All callers pass size 0, so length is 1: one byte is written and the method returns
        // without reading the table. That byte is base * 2 + 98, which gives 98 when base is 0.
        int value = base * 2 + 98;
        int length = 1 - size * 2;
        byte[] table = encodedBytes;
        int index = offset + 3;
        byte[] chars = new byte[length];
        int position;
        // With no table, the start value is derived from length and the starting index instead.
        if (table == null) {
            int start;
            index = start = index;
            position = 0;
            value = length + -start;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            chars[position] = (byte) value;
            if (next == length) {
                // The String constructor that takes a high byte of 0 turns each byte into a char
                // in 0..255.
                result[0] = new String(chars, 0);
                return;
            }
            // Each further byte is the previous value minus the next table entry, read forwards
            // from offset + 4.
            index++;
            byte delta = table[index];
            position = next;
            value += -delta;
        }
    }

    /**
     * Reached from the static initializer; it sets the table that decodeName reads.
     */
    static void initializeEncoded() {
        encodedBytes = new byte[]{};
        encodedKey = 96;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave the method without being
     * declared. The declared RuntimeException return type lets callers write "throw rethrow(t)",
     * though the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
