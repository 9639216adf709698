/*
 * Handles publisher callbacks from an OpenTok session. When a stream is created it logs a message
 * and sends a CONFERENCE_USER_STREAM_SHOWN event carrying the current screen name. When a stream
 * is destroyed it only logs. On an error it logs the error message and ends the conference on the
 * view with an ERROR result. Each log message is built at runtime by decode, which maps encoded
 * input through a key table using methods found by reflection and cached in ReflectionCache;
 * buildString builds those method names from dataBytes. The static counters are shared by all
 * instances and are advanced on most calls.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.IndexCursor;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.opentok.android.OpentokError;
import com.opentok.android.PublisherKit;
import com.opentok.android.Stream;

import java.lang.reflect.Method;
import java.util.HashMap;

import timber.log.Timber;

/**
 * Keeps the enclosing VideoConferencePresenter$1 so the callbacks can reach the presenter's
 * repository and view.
 */
class VideoConferencePresenter$1$1 implements PublisherKit.PublisherListener {

    /**
     * Byte table that buildString reads; its length is also the name seed for the method that
     * moves the cursor forward.
     */
    private static byte[] dataBytes = null;
    /**
     * Set to 241 by initialize; decode masks it with 7, so 241 & 7 gives a name seed of 1 and a
     * name length of 0.
     */
    private static int seed;
    /**
     * These four counters are each updated as (other counter + constant) % 128, so they stay in
     * 0..127; their parity picks branches.
     */
    private static int guardIndex;
    private static int tempIndex;
    private static int stepIndex;
    private static int mainIndex;
    /**
     * Key table: each char is first passed through a reflected method, then indexed by the encoded
     * input.
     */
    private static char[] keyChars;
    /**
     * Passed to a reflected int method whose result, classSeed, is subtracted from every looked-up
     * table char.
     */
    private static int keySeed;
    /**
     * decode checks useByteData first and useKeyString second, and uses intKey only when both are
     * false.
     */
    private static boolean useKeyString;
    private static boolean useByteData;
    private VideoConferencePresenter$1 outer;

    static {
        // initialize overwrites seed and sets dataBytes, so it must run before anything reads
        // either of them.
        seed = 0;
        initialize();
        guardIndex = 0;
        tempIndex = 1;
        stepIndex = 0;
        mainIndex = 1;
        keyChars = new char[]{};
        keySeed = -1450187919;
        useKeyString = true;
        useByteData = true;
    }

    // Decodes an obfuscated string into output[0].
    private static void decode(String key, String value, int[] intKey, int seedShift, Object[] output) {
        // Works in stages: value becomes ISO-8859-1 bytes and key becomes chars; the key table is
        // transformed; classSeed is fetched; then the result chars are filled in reverse input
        // order. All three callers here pass null key, empty value and null intKey, so the byte
        // path runs.
        try {
            byte[] valBytes = null;
            char[] keyChars_local = null;

            // ISO-8859-1 gives one byte per char, and each byte later becomes a table index once
            // seedShift is added.
            if (value != null) {
                int newIdx4 = (tempIndex + 19);
                guardIndex = newIdx4 % 128;
                if (newIdx4 % 2 != 0) {
                    valBytes = value.getBytes("ISO-8859-1");
                    int crash = 76 / 0;
                } else {
                    valBytes = value.getBytes("ISO-8859-1");
                }
            }

            if (key != null) {
                int newIdx6 = (guardIndex + 95);
                tempIndex = newIdx6 % 128;
                int newIdx7 = (newIdx6 % 2);
                keyChars_local = key.toCharArray();
            }

            // The cursor's index and length are shared with the reflected advance method, which
            // receives the cursor as both of its arguments on each step.
            IndexCursor iterAccessor = new IndexCursor();
            char[] seedKeyChars = keyChars;

            // The table is copied, not changed in place; each char goes through the method cached
            // under -985690610.
            if (seedKeyChars != null) {
                int newIdx8 = (tempIndex + 65);
                guardIndex = newIdx8 % 128;
                int newIdx9 = (newIdx8 % 2);
                char[] transformedKey = new char[seedKeyChars.length];

                for (int idx = 0; idx < seedKeyChars.length; idx++) {
                    char orig = seedKeyChars[idx];
                    char decrypted;
                    try {
                        Object[] args = {(int) orig};
                        // Methods are cached by a fixed int id, so loadClass and getMethod run
                        // only on first use. The loadClass arguments combine platform calls with
                        // fixed numbers.
                        Object method = ReflectionCache.methods.get(-985690610);
                        if (method == null) {
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            char classKey = (char) (42106 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
                            int classOffset = Color.blue(0) + 52;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class<?> loadedClass = (Class<?>) ReflectionCache.loadClass(classKey,
                                    classOffset, 2846 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte nameSeed = (byte) 0;
                            byte nameLength = nameSeed;
                            Object[] name = new Object[1];
                            buildString(nameSeed, nameLength, nameLength, name);
                            method = loadedClass.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-985690610, method);
                        }
                        decrypted = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        // Unwraps the invocation wrapper so the caller sees the exception the
                        // target method threw.
                        throw t.getCause() != null ? t.getCause() : t;
                    }

                    transformedKey[idx] = decrypted;
                }

                seedKeyChars = transformedKey;
            }

            int seedFormatted = (keySeed);
            int classSeed;

            // classSeed comes from passing keySeed to the method cached under -353107609, which is
            // built the same way as the previous lookup.
            try {
                Object[] args = {seedFormatted};
                Object method = ReflectionCache.methods.get(-353107609);
                if (method == null) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class<?> loadedClass = (Class<?>) ReflectionCache.loadClass((char) ((scrollFriction
                            > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                            31 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            2244 - ExpandableListView.getPackedPositionType(0L));
                    byte nameSeed = (byte) (seed & 7);
                    byte nameLength = (byte) (nameSeed - 1);
                    Object[] name = new Object[1];
                    buildString(nameSeed, nameLength, nameLength, name);
                    method = loadedClass.getMethod((String) name[0], int.class);
                    ReflectionCache.methods.put(-353107609, method);
                }
                classSeed = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable t) {
                throw t.getCause() != null ? t.getCause() : t;
            }

            // Computes result[i] = table[bytes[len-1-i] + seedShift] - classSeed. For example,
            // with three bytes, index 0 reads byte 2 and index 2 reads byte 0. valBytes must not
            // be null here.
            if (useByteData) {
                iterAccessor.length = valBytes.length;
                char[] result = new char[iterAccessor.length];
                iterAccessor.index = 0;

                // index is never increased in this loop; only the reflected method under
                // 1051675494 moves it, so the loop ends only through that call.
                while (iterAccessor.index < iterAccessor.length) {
                    int byteIndex = (iterAccessor.length - 1);
                    int finalKeyIdx = (byteIndex - iterAccessor.index);
                    // Bytes are signed, so chars above 127 give negative bytes. Adding a shift
                    // near 128 lifts them to table indices; for example, -128 + 128 = 0.
                    int shiftedIdx = (valBytes[finalKeyIdx] + seedShift);
                    int charCode = (seedKeyChars[shiftedIdx] - classSeed);
                    result[iterAccessor.index] = (char) charCode;

                    try {
                        Object[] args = {iterAccessor, iterAccessor};
                        Object method = ReflectionCache.methods.get(1051675494);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class<?> loadedClass = (Class<?>) ReflectionCache.loadClass((char) ((scrollFriction
                                    > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 34,
                                    1836 - TextUtils.getOffsetAfter("", 0));
                            // The name for the advance method is seeded from dataBytes.length.
                            byte nameSeed = (byte) dataBytes.length;
                            byte nameLength = (byte) (nameSeed - 4);
                            Object[] name = new Object[1];
                            buildString(nameSeed, nameLength, nameLength, name);
                            method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(1051675494, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        throw t.getCause() != null ? t.getCause() : t;
                    }
                }

                output[0] = new String(result);
                return;
            }

            // Reads from the key chars instead of bytes. The counter's parity picks the branch on
            // each step.
            if (useKeyString) {

                iterAccessor.length = keyChars_local.length;
                char[] result = new char[iterAccessor.length];
                iterAccessor.index = 0;

                while (iterAccessor.index < iterAccessor.length) {
                    int newIdx12 = (tempIndex + 113);
                    guardIndex = newIdx12 % 128;

                    if (newIdx12 % 2 != 0) {
                        int ka = keyChars_local[iterAccessor.length % iterAccessor.index];
                        result[iterAccessor.index] = (char) (seedKeyChars[ka >> seedShift] / classSeed);

                        try {
                            Object[] args = {iterAccessor, iterAccessor};
                            Object method = ReflectionCache.methods.get(1051675494);
                            if (method == null) {
                                char classKey = (char) View.MeasureSpec.getMode(0);
                                int classOffset = KeyEvent.getDeadChar(0, 0) + 34;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class<?> loadedClass = (Class<?>) ReflectionCache.loadClass(classKey,
                                        classOffset, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1835);
                                byte nameSeed = (byte) dataBytes.length;
                                byte nameLength = (byte) (nameSeed - 4);
                                Object[] name = new Object[1];
                                buildString(nameSeed, nameLength, nameLength, name);
                                method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            throw t.getCause() != null ? t.getCause() : t;
                        }

                    } else {

                        // Mirrors the byte path, but subtracts seedShift from the key char instead
                        // of adding it.
                        int valIdx = (iterAccessor.length - 1 - iterAccessor.index);
                        int shifted = (keyChars_local[valIdx] - seedShift);
                        result[iterAccessor.index] = (char) (seedKeyChars[shifted] - classSeed);

                        try {
                            Object[] args = {iterAccessor, iterAccessor};
                            Object method = ReflectionCache.methods.get(1051675494);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                char classKey = (char) (packedPositionForGroup < 0L ? -1
                                        : packedPositionForGroup == 0L ? 0 : 1);
                                int classOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 34;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class<?> loadedClass = (Class<?>) ReflectionCache.loadClass(classKey,
                                        classOffset, 1836 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                byte nameSeed = (byte) dataBytes.length;
                                byte nameLength = (byte) (nameSeed - 4);
                                Object[] name = new Object[1];
                                buildString(nameSeed, nameLength, nameLength, name);
                                method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            throw t.getCause() != null ? t.getCause() : t;
                        }
                    }
                }

                String builtStr = new String(result);
                int newIdx14 = (guardIndex + 25);
                tempIndex = newIdx14 % 128;
                if (newIdx14 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }

                output[0] = builtStr;
                return;
            }

            // Unlike the other two paths, this loop moves index itself and makes no reflected
            // call. The entry index is intKey[len-1-i] - seedShift.
            iterAccessor.length = intKey.length;
            char[] result = new char[iterAccessor.length];
            iterAccessor.index = 0;

            while (iterAccessor.index < iterAccessor.length) {
                int intKeyIdx = (intKey[iterAccessor.length - 1 - iterAccessor.index]);
                int charCode = (char) (seedKeyChars[intKeyIdx - seedShift] - classSeed);
                result[iterAccessor.index] = (char) charCode;

                iterAccessor.index = iterAccessor.index + 1;
                int newIdx16 = (guardIndex + 73);
                tempIndex = newIdx16 % 128;
                int newIdx17 = (newIdx16 % 2);
            }
            output[0] = new String(result);

        } catch (Throwable err) {
            // Any failure, including a null value or key reaching a path that reads it, is
            // rethrown unchanged.
            throw rethrow(err);
        }
    }

    VideoConferencePresenter$1$1(VideoConferencePresenter$1 outer) {
        this.outer = outer;
    }

    @Override
    public void onStreamCreated(PublisherKit publisherKit, Stream stream) {
        // getDefaultSize returns the given size 0 for a zero measure spec, so shift is 127.
        int shift = View.getDefaultSize(0, 0) + 127;
        Object[] output = new Object[1];

        decode(null, "", null, shift, output);

        // intern returns the canonical pooled instance of the decoded message before it is logged.
        Timber.d(((String) output[0]).intern());

        HashMap<String, Object> eventData = new HashMap<>();
        // The screen name is the enum constant's name() and is stored under the SCREEN_NAME key.
        String screenName = outer.presenter.repository.getCurrentScreenName().name();
        eventData.put(EventValues.SCREEN_NAME.getValue(), screenName);
        EventUtils.sendEvent(outer.presenter.repository, Event.CONFERENCE_USER_STREAM_SHOWN,
            Modules.CONFERENCE, eventData);
        int newIdx3 = (mainIndex + 103);
        stepIndex = newIdx3 % 128;
        if (newIdx3 % 2 != 0) {
            int crash = 95 / 0;
        }
    }

    @Override
    public void onStreamDestroyed(PublisherKit publisherKit, Stream stream) {
        int newIdx1 = (mainIndex + 57);
        stepIndex = newIdx1 % 128;
        int newIdx2 = (newIdx1 % 2);
        Object[] output = new Object[1];

        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign expression gives 1, 0 or -1, so buf is 127, 128 or 129. With the usual positive
        // scroll friction it is 127.
        int buf = 128 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        decode(null, "", null, buf, output);

        // This callback only logs; it sends no event and does not touch the view.
        Timber.d(((String) output[0]).intern());
        int newIdx4 = (stepIndex + 29);
        mainIndex = newIdx4 % 128;
        int newIdx5 = (newIdx4 % 2);
    }

    @Override
    public void onError(PublisherKit publisherKit, OpentokError opentokError) {
        Object[] output = new Object[1];

        // The shift is a platform call plus 128, built the same way as in the other callbacks.
        decode(null, "", null,
            (TextUtils.lastIndexOf("", '0', 0) + 128), output);

        // The decoded text is the format string, and the error's message is its argument.
        Timber.e(((String) output[0]).intern(), opentokError.getMessage());

        // Ends the conference with an ERROR result that carries the exception from the OpenTok
        // error.
        outer.presenter.view.onVideoConferenceEnded(
            new VideoConferenceResult(ResultCode.ERROR, opentokError.getException()));

        int newIdx5 = (mainIndex + 121);
        stepIndex = newIdx5 % 128;
        int newIdx6 = (newIdx5 % 2);
    }

    /**
     * Called from the static initializer before any other static code reads seed or dataBytes.
     */
    static void initialize() {
        seed = 241;
        dataBytes = new byte[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * Builds a string of 3*arg3+1 bytes. The first byte is arg1*2+107, and each later byte adds
     * the next source byte, read from index 4 - arg2*3, to a running total. An arg3 of 0 gives a
     * one-byte string and reads nothing from sourceBuffer.
     */
    private static void buildString(int arg1, byte arg2, int arg3, Object[] output) {
        int offset = (arg1 * 2) + 107;
        int dataIdx = 4 - (arg2 * 3);
        byte[] sourceBuffer = dataBytes;
        byte[] resultBytes = new byte[3 * arg3 + 1];
        int bytePos = 0;
        // When there is no source table, the offset and the start index are adjusted once before
        // the loop.
        if (sourceBuffer == null) {
            offset += dataIdx;
            dataIdx++;
            bytePos = 0;
        }
        while (true) {
            resultBytes[bytePos] = (byte) offset;
            if (bytePos == 3 * arg3) {
                // This constructor sets each char to (0 << 8) | (byte & 0xff), so the chars fall
                // in 0..255.
                output[0] = new String(resultBytes, 0);
                return;
            }
            int rawByte = sourceBuffer[dataIdx];
            bytePos++;
            // The running total is kept as an int but is cut to a byte each time it is stored in
            // resultBytes.
            offset = rawByte + offset;
            dataIdx++;
        }
    }
}
