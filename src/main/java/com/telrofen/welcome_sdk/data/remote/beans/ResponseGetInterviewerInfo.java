/*
 * Holds the four interviewer strings parsed from a JSON response body and hands them out through
 * getters and toString. fromBody reads the body, builds each JSON key with decode, and passes the
 * values to the private constructor, so fromBody is the only way to create an instance. decode
 * rebuilds text from a character grid: it finds the grid's methods through ReflectionCache, and
 * decodeKey builds the method names from the static payload bytes. The static counters are shared
 * by every method and rewritten on each call; none of the returned values depends on them except
 * the choice of XOR pass inside decode.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interviewer info response model
 */
public class ResponseGetInterviewerInfo {
    /**
     * Byte source that decodeKey walks to build reflective method names; set once by initPayload
     * during class initialization.
     */
    private static byte[] payload;
    private static int payloadMask;
    /**
     * Counters read and rewritten modulo 128 by decode; counterB also picks which XOR pass decode
     * applies to its output.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Counters rewritten modulo 128 by the getters, fromBody and toString; the returned field
     * values never depend on them.
     */
    private static int primaryCounter;
    private static int secondaryCounter;
    /**
     * Grid characters for decode; each one is passed through a reflected method before being used
     * as a lookup table.
     */
    private static char[] keyChars;
    /**
     * Seed that decode maps through the same reflected method to get the grid width.
     */
    private static char keyChar;
    private String interviewerId;
    private String interviewerName;
    private String interviewerRole;
    private String interviewerPhoto;

    static {
        // Runs first so payload and payloadMask are set before any decode or decodeKey call can
        // read them.
        initPayload();
        counterA = 0;
        counterB = 1;
        primaryCounter = 0;
        secondaryCounter = 1;
        keyChars = new char[]{};
        keyChar = '\uec61';
    }

    /**
     * Ignores the three int arguments and passes args straight to readInterviewerId, so args[0]
     * must be a ResponseGetInterviewerInfo or the cast there throws ClassCastException.
     */
    public static Object dispatch(Object[] args, int first, int second, int identity) {
        return readInterviewerId(args);
    }

    /**
     * Instantiates a new Response get interviewer info.
     *
     * @param interviewerId    the interviewer id
     * @param interviewerName  the interviewer name
     * @param interviewerRole  the interviewer role
     * @param interviewerPhoto the interviewer photo
     */
    private ResponseGetInterviewerInfo(
            String interviewerId,
            String interviewerName,
            String interviewerRole,
            String interviewerPhoto
    ) {
        // Only fromBody calls this constructor, so interviewerId may be the empty string while the
        // other three come from required JSON keys.
        this.interviewerId = interviewerId;
        this.interviewerName = interviewerName;
        this.interviewerRole = interviewerRole;
        this.interviewerPhoto = interviewerPhoto;
    }

    /**
     * Backs getInterviewerId through dispatch and returns the interviewerId field of the instance
     * in args[0]; the counter arithmetic around the read does not change the returned value.
     */
    private static Object readInterviewerId(Object[] args) {
        ResponseGetInterviewerInfo info = (ResponseGetInterviewerInfo) args[0];
        int next = secondaryCounter + 1;
        int current = primaryCounter = next % 128;
        int parity = next % 2;
        String interviewerId = info.interviewerId;
        int after = current + 51;
        secondaryCounter = after % 128;
        if (after % 2 == 0) {
            int trap = 70 / 0;
        }
        return interviewerId;
    }

    /**
     * Returns the stored name; primaryCounter and secondaryCounter are updated in the same pattern
     * as the other accessors.
     */
    public final String getInterviewerName() {
        int next = secondaryCounter + 101;
        int current = primaryCounter = next % 128;
        int parity = next % 2;
        String interviewerName = this.interviewerName;
        int after = current + 107;
        secondaryCounter = after % 128;
        int afterParity = after % 2;
        return interviewerName;
    }

    /**
     * secondaryCounter is assigned twice here, so only (primaryCounter + 57) % 128 remains after
     * the call.
     */
    public final String getInterviewerRole() {
        int current = ResponseGetInterviewerInfo.primaryCounter;
        int next = current + 79;
        secondaryCounter = next % 128;
        int parity = next % 2;
        String interviewerRole = this.interviewerRole;
        int after = current + 57;
        secondaryCounter = after % 128;
        int afterParity = after % 2;
        return interviewerRole;
    }

    /**
     * Returns the stored photo value; unlike the name and role getters, this one writes
     * primaryCounter last.
     */
    public final String getInterviewerPhoto() {
        int next = primaryCounter + 107;
        int current = secondaryCounter = next % 128;
        int parity = next % 2;
        String interviewerPhoto = this.interviewerPhoto;
        int after = current + 59;
        primaryCounter = after % 128;
        if (after % 2 != 0) {
            int trap = 65 / 0;
        }
        return interviewerPhoto;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Shifting the jump-tap timeout right by 16 gives 0 for any timeout below 65536 ms, so the
        // length reduces to 44; the other platform calls in this method are folded into constants
        // the same way.
        int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 44;
        // Process.myPid() >> 22 is 0 for any Linux PID, because the kernel caps PIDs at 2^22, so
        // the offset byte is 102.
        byte b = (byte) (102 - (Process.myPid() >> 22));
        Object[] objArr = new Object[1];
        decode(length, b, "", objArr);
        sb.append(((String) objArr[0]).intern());
        sb.append(this.interviewerId);
        sb.append('\'');
        int length2 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 18;
        byte b2 = (byte) (31 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        Object[] objArr2 = new Object[1];
        decode(length2, b2, "", objArr2);
        sb.append(((String) objArr2[0]).intern());
        sb.append(this.interviewerName);
        sb.append('\'');
        int packedPositionChild = ExpandableListView.getPackedPositionChild(0L) + 14;
        byte bitsPerPixel = (byte) (62 - ImageFormat.getBitsPerPixel(0));
        Object[] objArr3 = new Object[1];
        decode(packedPositionChild, bitsPerPixel, "", objArr3);
        sb.append(((String) objArr3[0]).intern());
        sb.append(this.interviewerRole);
        sb.append('\'');
        int touchSlop = (ViewConfiguration.getTouchSlop() >> 8) + 17;
        byte gidForName = (byte) (56 - Process.getGidForName(""));
        Object[] objArr4 = new Object[1];
        decode(touchSlop, gidForName, "", objArr4);
        sb.append(((String) objArr4[0]).intern());
        sb.append(this.interviewerPhoto);
        sb.append("");
        String result = sb.toString();
        int next = primaryCounter + 35;
        secondaryCounter = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Parse response get interviewer info.
     *
     * @param value the value
     * @return the response get interviewer info
     * @throws IOException   the io exception
     * @throws JSONException the json exception
     */
    public static ResponseGetInterviewerInfo fromBody(ResponseBody value) throws IOException, JSONException {
        // ResponseBody.string() reads the whole body and closes it, so the same body cannot be
        // passed here twice.
        String string = value.string();
        JSONObject obj = new JSONObject(string);
        long realtime = SystemClock.elapsedRealtime();
        // The nested ternary is the sign (-1, 0 or 1) of the uptime; after boot it is 1, giving a
        // key length of 15. The same sign pattern appears in the volume and point-length steps
        // below.
        int elapsedRealtime = 16 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
        byte size = (byte) (View.MeasureSpec.getSize(0) + 50);
        Object[] objArr = new Object[1];
        decode(elapsedRealtime, size, "", objArr);
        // optString returns an empty string when the key is missing, so a response without an id
        // still parses; the three getString calls below throw JSONException instead.
        String interviewerId = obj.optString(((String) objArr[0]).intern());

        float volume = AudioTrack.getMaxVolume();
        int maxVolume = 15 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1);
        byte indexOf = (byte) (TextUtils.indexOf("", "", 0, 0) + 52);
        Object[] objArr2 = new Object[1];
        decode(maxVolume, indexOf, "", objArr2);
        String interviewerName = obj.getString(((String) objArr2[0]).intern());
        int packedPositionChild = ExpandableListView.getPackedPositionChild(0L) + 7;
        float pointLength = PointF.length(0.0F, 0.0F);
        byte length = (byte) (20 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
        Object[] objArr3 = new Object[1];
        decode(packedPositionChild, length, "", objArr3);
        // The photo key is read third, but the constructor takes role before photo; the order of
        // the arguments on the constructor call is what places each value.
        String interviewerPhoto = obj.getString(((String) objArr3[0]).intern());
        int keyRepeatDelay = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9;
        byte lastIndexOf = (byte) (25 - TextUtils.lastIndexOf("", '0'));
        Object[] objArr4 = new Object[1];
        decode(keyRepeatDelay, lastIndexOf, "", objArr4);
        String interviewerRole = obj.getString(((String) objArr4[0]).intern());
        // The constructor arguments follow the constructor's order (id, name, role, photo), not
        // the order in which the keys were read above.
        ResponseGetInterviewerInfo responseGetInterviewerInfo = new ResponseGetInterviewerInfo(interviewerId, interviewerName, interviewerRole, interviewerPhoto);
        int next = primaryCounter + 33;
        secondaryCounter = next % 128;
        int parity = next % 2;
        return responseGetInterviewerInfo;
    }

    /**
     * Decodes an obfuscated string and stores the result in {@code out[0]}.
     */
    private static void decode(int length, byte offset, String encoded, Object[] out) {
        try {
            Object source;
            if (encoded != null) {
                int next = counterA + 69;
                counterB = next % 128;
                if (next % 2 == 0) {
                    source = encoded.toCharArray();
                    int trap = 62 / 0;
                } else {
                    source = encoded.toCharArray();
                }
            } else {
                source = encoded;
            }
            // A null encoded leaves input null, and the first indexing into input then throws
            // NullPointerException.
            char[] input = (char[]) source;
            CipherState state = new CipherState();
            char[] table = keyChars;
            Throwable error;
            // Every reflective failure inside this labeled block sets error and breaks out to the
            // rethrow code after it, so decode either fills out[0] or throws.
            decoding:
            {
                // Builds a mapped copy of keyChars by passing each character through the reflected
                // int-to-Character method; the copy is used as the lookup table and keyChars
                // itself is left unchanged.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char c = table[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) c};
                            // Reflected methods are cached in ReflectionCache.methods under fixed
                            // int keys, so the class load and name building run only on the first
                            // miss; the key char and each table char share key 1371610146.
                            Object method = ReflectionCache.methods.get(1371610146);
                            if (method == null) {
                                char classKey = (char) (31181 - KeyEvent.keyCodeFromString(""));
                                float complexToFloat = TypedValue.complexToFloat(0);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class cls = (Class) ReflectionCache.loadClass(classKey,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 44,
                                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2117);
                                byte base = (byte) payload.length;
                                byte count = (byte) (base - 4);
                                Object[] name = new Object[1];
                                decodeKey(base, count, count, name);
                                method = cls.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(1371610146, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decoding;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                // The mapped key char becomes charValue, the grid width: cell (row, column) sits
                // at table index row * charValue + column.
                char key = ResponseGetInterviewerInfo.keyChar;
                char charValue;
                try {
                    Object[] args = {(int) key};
                    Object method = ReflectionCache.methods.get(1371610146);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char classKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 31180);
                        int nameLength = 44 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class cls = (Class) ReflectionCache.loadClass(classKey, nameLength,
                                2117 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        byte base = (byte) payload.length;
                        byte count = (byte) (base - 4);
                        Object[] name = new Object[1];
                        decodeKey(base, count, count, name);
                        method = cls.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(1371610146, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decoding;
                }
                char[] output = new char[length];
                int pairEnd;
                // For an odd length the last input char is only shifted down by offset and left
                // out of pairing. For example, length 5 gives pairEnd 4, so output[4] = input[4] -
                // offset and pairs start at positions 0 and 2.
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    output[pairEnd] = (char) (input[pairEnd] - offset);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    state.position = 0;
                    while (state.position < pairEnd) {
                        state.first = input[state.position];
                        state.second = input[state.position + 1];
                        // A pair of identical chars skips the grid; both are shifted down by
                        // offset.
                        if (state.first == state.second) {
                            output[state.position] = (char) (state.first - offset);
                            output[state.position + 1] = (char) (state.second - offset);
                        } else {
                            int column;
                            try {
                                // The row and column fields read below are never assigned in this
                                // method, so they come from the state object handed to these
                                // reflected calls, which also return the column compared next.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) charValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) charValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) charValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) charValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(473933083);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass((char) (42136
                                            - ExpandableListView.getPackedPositionGroup(0L)),
                                            View.combineMeasuredStates(0, 0) + 33,
                                            1954 - TextUtils.indexOf("", "", 0, 0));
                                    byte base = (byte) (payloadMask & 3);
                                    byte count = (byte) (base - 3);
                                    Object[] name = new Object[1];
                                    decodeKey(base, count, count, name);
                                    method = cls.getMethod((String) name[0], Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class);
                                    ReflectionCache.methods.put(473933083, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break decoding;
                            }
                            // Same column: the first output comes from the index returned by a
                            // second reflected call, and the second output comes directly from the
                            // second char's row and column.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) charValue;
                                    args[8] = state;
                                    args[7] = (int) charValue;
                                    args[6] = (int) charValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) charValue;
                                    args[2] = (int) charValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(1379583643);
                                    if (method == null) {
                                        Class cls = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                                '0') + 1), TextUtils.indexOf("", '0', 0) + 38, Color.alpha(0) + 3422);
                                        byte base = (byte) 0;
                                        byte count = base;
                                        Object[] name = new Object[1];
                                        decodeKey(base, count, count, name);
                                        method = cls.getMethod((String) name[0], Object.class, Object.class,
                                                int.class, int.class, Object.class, Object.class, int.class, int.class,
                                                Object.class, int.class, Object.class);
                                        ReflectionCache.methods.put(1379583643, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * charValue + state.secondColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                int next = counterB + 21;
                                counterA = next % 128;
                                int parity = next % 2;
                                state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
                                state.secondColumn = (state.secondColumn + charValue - 1) % charValue;
                                int firstIndex = state.firstRow * charValue + state.firstColumn;
                                int secondIndex = state.secondRow * charValue + state.secondColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * charValue + state.secondColumn;
                                int secondIndex = state.secondRow * charValue + state.firstColumn;
                                output[state.position] = table[firstIndex];
                                output[state.position + 1] = table[secondIndex];
                            }
                        }
                        state.position += 2;
                    }
                }
                // counterB does not change inside this loop, so the parity of counterB + 69 is
                // fixed for the whole pass. An even sum XORs every char with 0x359a; an odd sum
                // XORs only indexes 0, 73, 146 and so on with 0xaaa.
                int index = 0;
                while (index < length) {
                    int next = counterB + 69;
                    counterA = next % 128;
                    if (next % 2 != 0) {
                        output[index] ^= 0xaaa;
                        index += 73;
                        continue;
                    }
                    output[index] ^= 0x359a;
                    index++;
                }
                out[0] = new String(output);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is thrown when present, letting callers see the original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow throws the same object without wrapping it, so checked exceptions leave
            // decode even though it declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Delegates to dispatch; only the array holding this matters, and the other arguments are
     * ignored.
     */
    public final String getInterviewerId() {
        return (String) dispatch(new Object[]{this}, -1863062758, 1863062758, System.identityHashCode(this));
    }

    /**
     * Builds a reflection lookup name from the payload bytes and stores it in {@code out[0]}.
     */
    private static void decodeKey(int base, int count, short start, Object[] out) {
        // The starting payload index and the starting value both come from the arguments: index =
        // 4 - 2*start and current = base + 117.
        int index = 4 - start * 2;
        int current = base + 117;
        byte[] bytes = payload;
        int last = count * 2;
        byte[] result = new byte[last + 1];
        int position;
        // When payload is null the starting index is folded into current and then incremented; the
        // loop still reads from payload afterwards.
        if (bytes == null) {
            current = index + current;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) current;
            if (position == last) {
                out[0] = new String(result, 0);
                return;
            }
            position++;
            current += bytes[index];
            index++;
        }
    }

    /**
     * Called from the static initializer; payloadMask feeds the base that decode passes to
     * decodeKey, computed as payloadMask & 3.
     */
    static void initPayload() {
        payload = new byte[]{};
        payloadMask = 111;
    }

    // Throws any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
