/*
 * A chat message holding text, a timestamp and an author, converted to and from a JSON object with
 * two string fields. Every literal it needs, including the JSON keys and the toString labels, is
 * produced at run time by decodeString. decodeString runs a 16-round Feistel routine over packed
 * int data, and resolves several of its steps by reflection through ReflectionHelper, caching each
 * resolved method in its methodCache by an int id. decodeName builds those method names from
 * nameTable. Static counters are advanced by each method and shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherBlock;
import com.telrofen.welcome_sdk.ReflectionHelper;

import java.lang.reflect.Method;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoConferenceChatMessage {
    /**
     * Byte deltas read by decodeName; initNameTable fills it during class initialization, so it is
     * set before any decode runs.
     */
    private static byte[] nameTable = null;
    private static int nameOffset = 0;
    /**
     * Counters that the methods advance modulo 128, which keeps them in 0 to 127; they hold no
     * message data and never reach a returned value.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    private static int opaqueCounter;
    private static int opaqueSeed;
    /**
     * Raw round keys. decodeString maps each entry through a reflective int-to-int method before
     * use, and the block routine reads indices 0 to 17, so a schedule that can decode anything
     * holds at least 18 entries.
     */
    private static int[] keySchedule;

    /**
     * Epoch milliseconds. fromMessage sets it to the receiving device's current time, because
     * toMessage writes only text and author.
     */
    public long timestamp;
    public String text;
    /**
     * toMessage writes this through its string form and fromMessage rebuilds it with valueOf, so
     * those two forms must agree.
     */
    public VideoConferenceChatMessageAuthor author;

    static {
        // Runs first so that nameTable exists before any decodeName call made while decoding
        // strings.
        initNameTable();
        decodeCounter = 0;
        decodeSeed = 1;
        opaqueCounter = 0;
        opaqueSeed = 1;
        keySchedule = new int[]{};
    }

    /**
     * Stores the arguments as given with no checks, so a null text or author flows on into
     * toString and toMessage.
     */
    public VideoConferenceChatMessage(String text, long timestamp, VideoConferenceChatMessageAuthor author) {
        this.text = text;
        this.timestamp = timestamp;
        this.author = author;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int[] firstLabelData = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The sign expression is 1 whenever elapsedRealtime is positive, so this label is decoded
        // to 36 characters.
        int firstLabelLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 35;
        Object[] firstLabel = new Object[1];
        decodeString(firstLabelData, firstLabelLength, firstLabel);
        StringBuilder withText = builder.append(((String) firstLabel[0]).intern()).append(text).append('\'');
        int[] secondLabelData = {};
        // Shifting the key-repeat timeout right by 16 gives 0 for any timeout under 65536 ms,
        // which leaves 12.
        int secondLabelLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12;
        Object[] secondLabel = new Object[1];
        decodeString(secondLabelData, secondLabelLength, secondLabel);
        StringBuilder withTimestamp = withText.append(((String) secondLabel[0]).intern()).append(timestamp);
        int[] thirdLabelData = {};
        // combineMeasuredStates(0, 0) ORs two zero states to 0, so this label is 9 characters.
        int thirdLabelLength = 9 - View.combineMeasuredStates(0, 0);
        Object[] thirdLabel = new Object[1];
        decodeString(thirdLabelData, thirdLabelLength, thirdLabel);
        // The result is label, text, closing quote, label, timestamp, label, author and a closing
        // brace; the author is appended through its own toString, or as null.
        String result = withTimestamp.append(((String) thirdLabel[0]).intern()).append(author).append('}').toString();
        int step = opaqueSeed + 59;
        opaqueCounter = step % 128;
        if (step % 2 != 0) {
            int unused = 15 / 0;
        }
        return result;
    }

    /**
     * Parses JSON in the form toMessage writes. Malformed JSON or a missing field raises
     * JSONException, which is printed and turned into a null return, so callers must check for
     * null.
     */
    public static VideoConferenceChatMessage fromMessage(String message) {
        String text;
        String authorString;

        try {
            JSONObject json = new JSONObject(message);

            int[] textKeyData = {};
            // KeyEvent.getDeadChar(0, 0) returns 0 here, so the key is 7 characters, the same
            // length toMessage uses for the text key; the decoded names must match for a round
            // trip.
            int textKeyLength = 7 - KeyEvent.getDeadChar(0, 0);
            Object[] textKey = new Object[1];
            decodeString(textKeyData, textKeyLength, textKey);
            text = json.getString(((String) textKey[0]).intern());
            int[] authorKeyData = {};
            // TextUtils.indexOf of an empty string in an empty string is 0, giving the 6-character
            // author key that toMessage also uses.
            int authorKeyLength = 6 - TextUtils.indexOf("", "");
            Object[] authorKey = new Object[1];
            decodeString(authorKeyData, authorKeyLength, authorKey);
            authorString = json.getString(((String) authorKey[0]).intern());

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        int step = opaqueSeed + 5;
        opaqueCounter = step % 128;
        int parity = step % 2;
        // The timestamp is taken at parse time, not from the message. valueOf runs outside the
        // try, so an exception it throws for an unrecognized author string propagates instead of
        // producing null.
        return new VideoConferenceChatMessage(
                text,
                new Date().getTime(),
                VideoConferenceChatMessageAuthor.valueOf(authorString));
    }

    /**
     * Writes only text and author, with no timestamp. A JSONException is printed, and whatever was
     * put before it is still serialized and returned, so the result may lack fields.
     */
    public String toMessage() {
        JSONObject json = new JSONObject();
        try {
            int[] textKeyData = {};
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so its sign adds nothing and the key is 7 characters.
            int textKeyLength = 7 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] textKey = new Object[1];
            decodeString(textKeyData, textKeyLength, textKey);
            json.put(((String) textKey[0]).intern(), this.text);
            int[] authorKeyData = {};
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // Group position 0 packs to 0, so this key is 6 characters.
            int authorKeyLength = 6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            Object[] authorKey = new Object[1];
            decodeString(authorKeyData, authorKeyLength, authorKey);
            // JSONObject keeps the author object and writes its toString when serialized. A null
            // author removes the key, and fromMessage then returns null for that output.
            json.put(((String) authorKey[0]).intern(), this.author);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String result = json.toString();
        int step = opaqueCounter + 25;
        opaqueSeed = step % 128;
        int parity = step % 2;
        return result;
    }

    // Decrypts the packed character data and stores the resulting string in result[0].
    private static void decodeString(int[] data, int charCount, Object[] result) {
        // Each block is two ints, and each int carries two 16-bit chars, so output has room for
        // data.length * 2 chars; charCount then selects the leading ones.
        try {
            CipherBlock block = new CipherBlock();
            char[] chunk = new char[4];
            char[] output = new char[data.length * 2];
            int[] keys = keySchedule;
            Throwable error;
            decode: {
                // The first pass maps each keySchedule entry through the cached int-to-int method.
                // Any failure jumps to the rethrow at the end via break decode.
                if (keys != null) {
                    int step = decodeSeed + 61;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    int keyCount = keys.length;
                    int[] mappedKeys = new int[keyCount];
                    for (int index = 0; index < keyCount; index++) {
                        int key = keys[index];
                        int mapped;
                        try {
                            Object[] args = {key};
                            // Every key-mapping site uses cache id -2048914987, so whichever site
                            // resolves the method first serves all later lookups.
                            Object method = ReflectionHelper.methodCache.get(-2048914987);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                // For these zero inputs each sign expression is 0, so the first
                                // argument is 0 and the middle one is 46; the other two mapping
                                // sites reduce to the same two values on ordinary device settings.
                                Class helperClass = (Class) ReflectionHelper.loadClass((char) (pointLength
                                        > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        46 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        android.os.Process.getGidForName("") + 2073);
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                // Every call in this class passes a lengthFactor of 0, so
                                // decodeName returns a one-character name.
                                decodeName(first, second, (byte) (second - 1), name);
                                method = helperClass.getMethod((String) name[0], int.class);
                                ReflectionHelper.methodCache.put(-2048914987,
                                        method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        mappedKeys[index] = mapped;
                    }
                    keys = mappedKeys;
                }
                // keyCount comes from the first mapping, while roundKeys is filled from a second
                // mapping of keySchedule below; both have keySchedule's length.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = keySchedule;
                if (sourceKeys != null) {
                    int step = decodeCounter + 1;
                    decodeSeed = step % 128;
                    int parity = step % 2;
                    int sourceCount = sourceKeys.length;
                    int[] mappedKeys = new int[sourceCount];
                    mapping: while (true) {
                        for (int index = 0; index < sourceCount; index++) {
                            int branch = decodeSeed + 119;
                            decodeCounter = branch % 128;
                            // Both branches map the key through the same cached method; the
                            // counter's parity only picks which lookup code resolves it.
                            if (branch % 2 != 0) {
                                int key = sourceKeys[index];
                                int mapped;
                                try {
                                    Object[] args = {key};
                                    Object method = ReflectionHelper.methodCache.get(-2048914987);
                                    if (method == null) {
                                        char classKey = (char) (TextUtils.indexOf("", '0') + 1);
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        Class helperClass = (Class) ReflectionHelper.loadClass(classKey,
                                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                + 45, MotionEvent.axisFromString("") + 2073);
                                        byte first = (byte) 0;
                                        byte second = (byte) (first + 1);
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) (second - 1), name);
                                        method = helperClass.getMethod((String) name[0], int.class);
                                        ReflectionHelper.methodCache.put(-2048914987,
                                                method);
                                    }
                                    mapped = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                mappedKeys[index] = mapped;
                                continue mapping;
                            }
                            int key = sourceKeys[index];
                            int mapped;
                            try {
                                Object[] args = {key};
                                Object method = ReflectionHelper.methodCache.get(-2048914987);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionHelper.loadClass((char) (ViewConfiguration.getScrollBarSize()
                                            >> 8), View.MeasureSpec.getMode(0) + 46,
                                            2072 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second - 1), name);
                                    method = helperClass.getMethod((String) name[0], int.class);
                                    ReflectionHelper.methodCache.put(-2048914987,
                                            method);
                                }
                                mapped = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mappedKeys[index] = mapped;
                        }
                        sourceKeys = mappedKeys;
                        break;
                    }
                }
                // Copies keyCount mapped keys so that the block loop works on its own array and
                // leaves sourceKeys untouched.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                // block.index marks the first int of the current block; only the reflective call
                // at the end of each block moves it.
                block.index = 0;
                blocks: while (true) {
                    if (block.index < data.length) {
                        // Splits the two ints into four chars and rejoins them. For data[i] =
                        // 0x00410042 the chars are 0x0041 and 0x0042, and left becomes 0x00410042
                        // again. data must have even length, or data[block.index + 1] is out of
                        // range.
                        chunk[0] = (char) (data[block.index] >> 16);
                        chunk[1] = (char) data[block.index];
                        chunk[2] = (char) (data[block.index + 1] >> 16);
                        chunk[3] = (char) data[block.index + 1];
                        block.left = (chunk[0] << 16) + chunk[1];
                        block.right = (chunk[2] << 16) + chunk[3];
                        CipherBlock.swapKeyOrder(roundKeys);
                        // In each of the sixteen rounds, left is XORed with roundKeys[round] and
                        // passed through roundFunction. The reflective call then returns the value
                        // that becomes the new right half, while the old right half moves to the
                        // left.
                        for (int round = 0; round < 16; round++) {
                            block.left ^= roundKeys[round];
                            int mixed = CipherBlock.roundFunction(block.left);
                            int combined;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = mixed;
                                args[0] = block;
                                // Cache id -488173847 holds a four-argument method, and arguments
                                // 0, 2 and 3 are all the same CipherBlock.
                                Object method = ReflectionHelper.methodCache.get(-488173847);
                                if (method == null) {
                                    char classKey = (char) (60168 - KeyEvent.getDeadChar(0, 0));
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class helperClass = (Class) ReflectionHelper.loadClass(classKey,
                                            51 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 801);
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = helperClass.getMethod((String) name[0], Object.class, int.class, Object.class,
                                            Object.class);
                                    ReflectionHelper.methodCache.put(-488173847,
                                            method);
                                }
                                combined = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            block.left = block.right;
                            block.right = combined;
                        }
                        // Undoes the swap made by the last round, then XORs in roundKeys[16] and
                        // roundKeys[17], the last two of the 18 keys each block reads.
                        int swapped = block.left;
                        block.left = block.right;
                        block.right = swapped;
                        block.right ^= roundKeys[16];
                        block.left ^= roundKeys[17];
                        int finalLeft = block.left;
                        int finalRight = block.right;
                        chunk[0] = (char) (block.left >>> 16);
                        chunk[1] = (char) block.left;
                        chunk[2] = (char) (block.right >>> 16);
                        chunk[3] = (char) block.right;
                        // Pairs with the swapKeyOrder call made before the rounds. The four chars
                        // are then written from block.index * 2, which stays within data.length *
                        // 2 when block.index advances by two ints per block.
                        CipherBlock.swapKeyOrder(roundKeys);
                        output[block.index * 2] = chunk[0];
                        output[block.index * 2 + 1] = chunk[1];
                        output[block.index * 2 + 2] = chunk[2];
                        output[block.index * 2 + 3] = chunk[3];
                        try {
                            Object[] args = {block, block};
                            // The two-argument method under id 819596022 receives the block twice.
                            // Because it alone moves block.index, the loop ends only when the
                            // index reaches data.length or the call fails.
                            Object method = ReflectionHelper.methodCache.get(819596022);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionHelper.loadClass((char) (31181
                                        - TextUtils.getOffsetAfter("", 0)),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 44,
                                        2118 - (ViewConfiguration.getTouchSlop() >> 8));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 3);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second - 3), name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionHelper.methodCache.put(819596022,
                                        method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Reached only once block.index reaches data.length. charCount trims the
                    // decrypted chars: two blocks give 8 chars, and a charCount of 7 keeps the
                    // first 7. A charCount above output.length throws.
                    result[0] = new String(output, 0, charCount);
                    return;
                }
            }
            // Reached only after a failure, either through break decode from key mapping or by
            // leaving the blocks loop. Reflection wraps the called method's exception, so its
            // cause is thrown when there is one.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables pass without a throws clause; the throw keyword here
            // only satisfies the compiler, since rethrow never returns.
            throw rethrow(undeclared);
        }
    }

    // Builds a reflective method name from the name table and stores it in result[0].
    private static void decodeName(byte offset, byte seed, int lengthFactor, Object[] result) {
        // Starts from 111 - seed. lengthFactor fixes the length at 1 - 2 * lengthFactor bytes, and
        // each later byte adds the next nameTable delta, starting at position 4 - 3 * offset. With
        // lengthFactor 0, as in every call here, the loop stores one byte and returns before
        // reading the table.
        int current = 111 - seed;
        int doubled = lengthFactor * 2;
        int position = 4 - offset * 3;
        byte[] table = nameTable;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // Without a table, the first byte is position + last instead of the seed value.
        if (table == null) {
            current = position + last;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) current;
            int next = index + 1;
            if (index == last) {
                // This constructor with a high byte of 0 maps each byte to one char in the range 0
                // to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            index = next;
            current = delta + current;
        }
    }

    /**
     * Called by the static initializer; it resets both nameTable and nameOffset each time it runs.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameOffset = 78;
    }

    /**
     * Type erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown as
     * it is; the RuntimeException return type is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
