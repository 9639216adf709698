/*
 * Builds the application-scoped IdCaptureKitAndroid from an ID segmentation model, and an
 * Observable that hands it out off the main thread. providesIdCaptureKit chooses a storage
 * directory and asks isIdCaptureModelUpdateNeeded whether the model version saved in
 * SharedPreferences differs from the current one. It then has FileUtils place the raw model file
 * and constructs the kit from that path. After a successful construction, onIdCaptureModelUpdated
 * deletes an older model file chosen by the saved version and stores the current version.
 * Preference keys, file names and log messages come from resolveString and decodeString, which
 * need initByteTable and initTables to run first and share the static counters and tables.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.StringState;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.bravirex.metamap_sdk.R;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;

import timber.log.Timber;

@Module
public class IdDetectorModule {
    /**
     * Set by initByteTable; decodeMethodName reads signed deltas from it, starting at a position
     * derived from its offsetUnits argument.
     */
    private static byte[] byteTable = null;
    private static int byteTableSeed;
    /**
     * Passed through a reflectively looked-up int method in resolveString; the int it returns is
     * the key added to or subtracted from each table character.
     */
    private static int charKey;
    /**
     * resolveString checks useByteInput first, then this flag, and only falls back to the
     * codePoints array when both are false.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;
    /**
     * Source characters for decodeString: each entry is mapped through a cached reflective method,
     * then a slice of the mapped copy is taken.
     */
    private static char[] shuffleTable;
    /**
     * Lookup table for resolveString; a mapped local copy is indexed by each input value adjusted
     * by offset, and this field is left unchanged.
     */
    private static char[] substitutionTable;
    // Counters stepped by the string decoders.
    private static int decodeCheck;
    /**
     * Starts at 1; the parity of decodeCounter plus a constant selects branches inside both
     * decoders.
     */
    private static int decodeCounter;
    // Counters stepped by the provider methods.
    private static int flowCheck;
    private static int flowCounter;
    /**
     * Filled once in the static initializer from decodeString, interned so it shares the canonical
     * String instance.
     */
    private static final String ID_CAPTURE_MODEL_FILENAME;

    static {
        // Must run before any decodeMethodName call, which reads byteTable while resolving
        // reflective method names.
        initByteTable();
        // Counters are reset before the first decode below, so the branch parity seen by that
        // decode is fixed.
        decodeCheck = 0;
        decodeCounter = 1;
        flowCheck = 0;
        flowCounter = 1;
        // initTables must come before the decodeString call below, because decodeString copies a
        // slice out of shuffleTable.
        initTables();
        // Both decoders report through result[0] instead of a return value; each caller casts that
        // element to String and interns it.
        Object[] result = new Object[1];
        decodeString("", true, new int[]{}, result);
        ID_CAPTURE_MODEL_FILENAME = ((String) result[0]).intern();
        flowCheck = (flowCounter + 59) % 128;
    }

    /**
     * Application-scoped, so the model copy and kit construction happen once per component; the
     * result is null if the model file does not exist or the constructor throws
     * RecogKitInitException.
     */
    @Provides
    @ApplicationScope
    IdCaptureKitAndroid providesIdCaptureKit(Application context, SharedPreferences preferences) {
        flowCheck = (flowCounter + 29) % 128;
        Object[] logArgs = new Object[1];
        // Leaves four cores free but never drops below two threads: 8 cores gives 8 - 4 = 4, while
        // 4 or 6 cores give max(0, 2) or max(2, 2), so 2.
        int threadCount = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2);
        Object[] threadsMessage = new Object[1];
        decodeString("", false, new int[]{}, threadsMessage);
        // The decoded text is a Timber format string; threadCount is its single argument through
        // logArgs.
        String message = ((String) threadsMessage[0]).intern();
        logArgs[0] = threadCount;
        Timber.d(message, logArgs);
        File externalDir;
        // External app storage is preferred when FileUtils reports it available; otherwise the
        // app's internal files directory holds the model.
        if (FileUtils.isExternalStorageAvailable()) {
            flowCheck = (flowCounter + 59) % 128;
            externalDir = context.getExternalFilesDir(null);
        } else {
            externalDir = context.getFilesDir();
        }
        // Computed before the file is placed, so the same flag both goes to ensureRawFile and
        // later decides whether the new version is recorded.
        boolean idCaptureModelUpdateNeeded = isIdCaptureModelUpdateNeeded(preferences);
        Object[] modelName = new Object[1];
        decodeString("", true, new int[]{}, modelName);
        // The model comes from the raw resource id_segmentation_v1_0_2_f16, placed under
        // externalDir with a decoded file name.
        File idCaptureModelFile = FileUtils.ensureRawFile(context, externalDir, ((String) modelName[0]).intern(), R.raw.id_segmentation_v1_0_2_f16, idCaptureModelUpdateNeeded);
        IdCaptureKitAndroid instance = null;
        // When the file is absent, nothing is constructed and null is returned.
        if (idCaptureModelFile.exists()) {
            try {
                instance = new IdCaptureKitAndroid(idCaptureModelFile.getPath());
                instance.setNumThreads(threadCount, 0);
                // The version is recorded only after construction succeeds; if the constructor
                // throws, the saved version stays old and the next app start checks for an update
                // again.
                if (idCaptureModelUpdateNeeded) {
                    onIdCaptureModelUpdated(preferences, externalDir);
                    flowCounter = (flowCheck + 9) % 128;
                }
                // With install size optimization enabled, a decoded file name is removed from
                // externalDir after the kit has loaded its model, and the boolean outcome of the
                // delete is logged.
                if (IncodeWelcome.getInstance().isEnabledInstallSizeOptimization()) {
                    flowCheck = (flowCounter + 81) % 128;
                    Object[] rawName = new Object[1];
                    decodeString("", true, new int[]{}, rawName);
                    boolean deleted = FileUtils.deleteFile(externalDir, ((String) rawName[0]).intern());
                    Object[] deletedMessage = new Object[1];
                    decodeString("", true, new int[]{}, deletedMessage);
                    Timber.d(((String) deletedMessage[0]).intern(), Boolean.valueOf(deleted));
                    flowCheck = (flowCounter + 43) % 128;
                }
            } catch (RecogKitInitException error) {
                Object[] errorMessage = new Object[1];
                // The offset argument is a framework call on zero inputs plus a constant;
                // resolveString uses it to shift indexes into substitutionTable.
                resolveString("", null, null, 127 - Gravity.getAbsoluteGravity(0, 0), errorMessage);
                Timber.e(error, ((String) errorMessage[0]).intern());
            }
        }
        return instance;
    }

    /**
     * fromCallable defers idCaptureKitLazy.get() until subscription, so model placement and kit
     * construction run on the IO scheduler and the kit is delivered on the Android main thread.
     */
    @Provides
    @ApplicationScope
    Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(Lazy<IdCaptureKitAndroid> idCaptureKitLazy) {
        flowCounter = (flowCheck + 61) % 128;
        // Dagger's Lazy returns the same instance on every get, and with application scope each
        // subscription receives that one kit.
        Observable<IdCaptureKitAndroid> observable = Observable.fromCallable(() -> {
            int step = flowCheck + 119;
            flowCounter = step % 128;
            IdCaptureKitAndroid kit = idCaptureKitLazy.get();
            if (step % 2 == 0) {
                int i = 23 / 0;
            }
            return kit;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        flowCounter = (flowCheck + 97) % 128;
        return observable;
    }

    /**
     * Reads the previously saved version, maps it to an index, deletes the model file that belongs
     * to that version, then saves the current version under the version key.
     */
    private void onIdCaptureModelUpdated(SharedPreferences preferences, File rawDir) {
        flowCounter = (flowCheck + 103) % 128;
        Object[] keyHolder = new Object[1];
        decodeString("", false, new int[]{}, keyHolder);
        String key = ((String) keyHolder[0]).intern();
        Object[] defaultHolder = new Object[1];
        resolveString("", null, null, TextUtils.indexOf("", "", 0, 0) + 127, defaultHolder);
        // When no version is saved yet, the decoded default is used, and unless it matches a case
        // below nothing is deleted.
        String savedVersion = preferences.getString(key, ((String) defaultHolder[0]).intern());
        int versionIndex;
        // hashCode only narrows the candidates and equals confirms them, so a saved string that
        // merely shares a hash with a case gets index -1.
        switch (savedVersion.hashCode()) {
            case -869133439: {
                Object[] holder = new Object[1];
                decodeString("", true, new int[]{}, holder);
                versionIndex = savedVersion.equals(((String) holder[0]).intern()) ? 2 : -1;
                break;
            }
            case 3707: {
                Object[] holder = new Object[1];
                resolveString("", null, null, ImageFormat.getBitsPerPixel(0) + 128, holder);
                if (savedVersion.equals(((String) holder[0]).intern())) {
                    flowCheck = (flowCounter + 21) % 128;
                    versionIndex = 0;
                } else {
                    versionIndex = -1;
                }
                break;
            }
            case 3708: {
                Object[] holder = new Object[1];
                decodeString("", false, new int[]{}, holder);
                if (savedVersion.equals(((String) holder[0]).intern())) {
                    flowCheck = (flowCounter + 71) % 128;
                    versionIndex = 1;
                } else {
                    versionIndex = -1;
                }
                break;
            }
            default:
                versionIndex = -1;
                break;
        }
        // Each known index deletes one decoded file name from rawDir; -1 deletes nothing, and the
        // version is still written afterwards.
        switch (versionIndex) {
            case 0: {
                Object[] holder = new Object[1];
                resolveString("", null, null, 126 - TextUtils.indexOf("", '0', 0, 0), holder);
                FileUtils.deleteFile(rawDir, ((String) holder[0]).intern());
                break;
            }
            case 1: {
                Object[] holder = new Object[1];
                resolveString("", null, null, 126 - TextUtils.lastIndexOf("", '0', 0), holder);
                FileUtils.deleteFile(rawDir, ((String) holder[0]).intern());
                break;
            }
            case 2: {
                Object[] holder = new Object[1];
                decodeString("", true, new int[]{}, holder);
                FileUtils.deleteFile(rawDir, ((String) holder[0]).intern());
                break;
            }
            default:
                break;
        }
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // later isIdCaptureModelUpdateNeeded call in the same process sees the new version.
        SharedPreferences.Editor editor = preferences.edit();
        Object[] versionKey = new Object[1];
        decodeString("", false, new int[]{}, versionKey);
        String versionKeyValue = ((String) versionKey[0]).intern();
        Object[] currentVersion = new Object[1];
        decodeString("", true, new int[]{}, currentVersion);
        editor.putString(versionKeyValue, ((String) currentVersion[0]).intern()).apply();
    }

    /**
     * Returns true when the current model version differs from the stored one, ignoring case; an
     * absent key yields the decoded default for the comparison.
     */
    private boolean isIdCaptureModelUpdateNeeded(SharedPreferences preferences) {
        Object[] versionHolder = new Object[1];
        decodeString("", true, new int[]{}, versionHolder);
        String currentVersion = ((String) versionHolder[0]).intern();
        Object[] keyHolder = new Object[1];
        decodeString("", false, new int[]{}, keyHolder);
        String key = ((String) keyHolder[0]).intern();
        // The offset handed to resolveString is a framework constant narrowed to a byte plus 128.
        int offset = (byte) KeyEvent.getModifierMetaStateMask() + 128;
        Object[] defaultHolder = new Object[1];
        resolveString("", null, null, offset, defaultHolder);
        // A mismatch means the stored file is stale or absent, and the caller then asks for the
        // model file to be replaced.
        if (!currentVersion.equalsIgnoreCase(preferences.getString(key, ((String) defaultHolder[0]).intern()))) {
            flowCheck = (flowCounter + 105) % 128;
            return true;
        }
        flowCheck = (flowCounter + 93) % 128;
        return false;
    }

    // Decodes an obfuscated string into result[0], using bytes, chars or code points as input.
    private static void resolveString(String byteSource, int[] codePoints, String charSource, int offset, Object[] result) {
        // Every step sits in one try, so any Throwable, checked or not, is rethrown unchanged
        // through sneakyThrow.
        try {
            // With a null byteSource, the fallback keeps bytes null; with a null charSource, chars
            // stays null.
            Object fallback = byteSource;
            int step = decodeCounter + 121;
            decodeCheck = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
            byte[] bytes = (byte[]) (byteSource != null ? byteSource.getBytes("") : fallback);
            // StringState carries length and index; in the byte and char loops the index is
            // advanced only by a reflective call that receives this object.
            StringState stringState = new StringState();
            char[] table = substitutionTable;
            // Each character of substitutionTable is passed through a reflective int-to-Character
            // method, and the mapped copy replaces the local table for this call only.
            if (table != null) {
                int length = table.length;
                char[] mapped = new char[length];
                for (int index = 0; index < length; index++) {
                    char current = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) current};
                        // Methods are cached in ReflectionCache.methodCache under a fixed int key;
                        // only the first call resolves the class through findClass and the name
                        // through decodeMethodName.
                        Object method = ReflectionCache.methodCache.get(-985690610);
                        if (method == null) {
                            Class<?> helper = (Class<?>) ReflectionCache.findClass((char) (View.MeasureSpec.getSize(0)
                                    + 42105), KeyEvent.normalizeMetaState(0) + 52,
                                    ExpandableListView.getPackedPositionGroup(0L) + 2845);
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 0, (byte) 0, (byte) 8, name);
                            method = helper.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-985690610, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    mapped[index] = charValue;
                }
                table = mapped;
            }
            // key is charKey passed through a second reflective int method and is then applied to
            // every decoded character.
            int key;
            try {
                Object[] args = {charKey};
                Object method = ReflectionCache.methodCache.get(-353107609);
                if (method == null) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The class lookup arguments are built from the sign of elapsedRealtime and
                    // other framework calls instead of fixed literals.
                    char classKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                    int classLength = 30 - MotionEvent.axisFromString("");
                    long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
                    Class<?> helper = (Class<?>) ReflectionCache.findClass(classKey, classLength,
                            (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1) + 2243);
                    Object[] name = new Object[1];
                    decodeMethodName((byte) 0, (byte) 0, (byte) 6, name);
                    method = helper.getMethod((String) name[0], int.class);
                    ReflectionCache.methodCache.put(-353107609, method);
                }
                key = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }
            // Byte input is checked first; in the other parity branch bytes are read in reverse,
            // index 0 taking bytes[length - 1], and offset and key are applied around the table
            // lookup.
            if (useByteInput) {
                decodeCheck = (decodeCounter + 11) % 128;
                stringState.length = bytes.length;
                char[] decoded = new char[stringState.length];
                stringState.index = 0;
                while (stringState.index < stringState.length) {
                    int loopStep = decodeCounter + 89;
                    decodeCheck = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        decoded[stringState.index] = (char) (table[bytes[(stringState.length << 1)
                                * stringState.index] >>> offset] << key);
                        try {
                            Object method = ReflectionCache.methodCache.get(1051675494);
                            if (method == null) {
                                Class<?> helper = (Class<?>) ReflectionCache.findClass((char) ExpandableListView.getPackedPositionType(0L),
                                        (android.os.Process.myPid() >> 22) + 34,
                                        1836 - (ViewConfiguration.getTapTimeout() >> 16));
                                Object[] name = new Object[1];
                                decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
                                method = helper.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, stringState, stringState);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw cause != null ? cause : e;
                        }
                    } else {
                        decoded[stringState.index] = (char) (table[bytes[stringState.length - 1
                                - stringState.index] + offset] - key);
                        try {
                            Object method = ReflectionCache.methodCache.get(1051675494);
                            if (method == null) {
                                char classKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class<?> helper = (Class<?>) ReflectionCache.findClass(classKey,
                                        35
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        1835 - TextUtils.indexOf("", '0'));
                                Object[] name = new Object[1];
                                decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
                                method = helper.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, stringState, stringState);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw cause != null ? cause : e;
                        }
                    }
                }
                result[0] = new String(decoded);
                return;
            }
            // Used only when useByteInput is false; chars come from charSource and follow the same
            // table lookup and key pattern as the byte branch.
            if (useCharInput) {
                decodeCheck = (decodeCounter + 17) % 128;
                stringState.length = chars.length;
                char[] decoded = new char[stringState.length];
                stringState.index = 0;
                while (stringState.index < stringState.length) {
                    int loopStep = decodeCounter + 11;
                    decodeCheck = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        decoded[stringState.index] = (char) (table[chars[stringState.length >> stringState.index]
                                - offset] + key);
                        try {
                            Object method = ReflectionCache.methodCache.get(1051675494);
                            if (method == null) {
                                Class<?> helper = (Class<?>) ReflectionCache.findClass((char) View.getDefaultSize(0,
                                        0), 34 - Color.red(0), View.MeasureSpec.makeMeasureSpec(0, 0) + 1836);
                                Object[] name = new Object[1];
                                decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
                                method = helper.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, stringState, stringState);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw cause != null ? cause : e;
                        }
                    } else {
                        decoded[stringState.index] = (char) (table[chars[stringState.length - 1
                                - stringState.index] - offset] - key);
                        try {
                            Object method = ReflectionCache.methodCache.get(1051675494);
                            if (method == null) {
                                char classKey = (char) View.MeasureSpec.getMode(0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class<?> helper = (Class<?>) ReflectionCache.findClass(classKey,
                                        35 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        1835 - ExpandableListView.getPackedPositionChild(0L));
                                Object[] name = new Object[1];
                                decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
                                method = helper.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, stringState, stringState);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw cause != null ? cause : e;
                        }
                    }
                }
                result[0] = new String(decoded);
                return;
            }
            // Last branch: with length 2, index 0 reads codePoints[1] and index 1 reads
            // codePoints[0], so the output is reversed; each value minus offset indexes the table,
            // then key is subtracted.
            stringState.length = codePoints.length;
            char[] decoded = new char[stringState.length];
            stringState.index = 0;
            while (stringState.index < stringState.length) {
                decoded[stringState.index] = (char) (table[codePoints[stringState.length - 1 - stringState.index] - offset]
                        - key);
                // Unlike the two branches above, this loop advances its index directly.
                stringState.index++;
            }
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string into result[0]; splitter holds start, length, shift and rotation.
    private static void decodeString(String str, boolean reverse, int[] splitter, Object[] result) {
        // The steps run in a fixed order: map shuffleTable, take a slice, optionally transform
        // each char using the previous one, rotate, reverse, then shift; rotation runs before
        // reversal, so swapping those steps changes the output.
        try {
            Object fallback = str;
            int step = decodeCounter + 1;
            decodeCheck = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // A null str leaves bytes null, which skips the per-character transform below while
            // still allowing rotation, reversal and shift.
            byte[] bytes = (byte[]) (str != null ? str.getBytes("") : fallback);
            DecodeState decodeState = new DecodeState();
            // splitter is read as start, length, shift and rotation, and start + length must fit
            // inside shuffleTable or the arraycopy below throws IndexOutOfBoundsException.
            int start = splitter[0];
            int length = splitter[1];
            int shift = splitter[2];
            int rotation = splitter[3];
            char[] table = shuffleTable;
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                int index = 0;
                // Parity of the stepped counter picks the branch, but both branches map
                // table[index] through the method cached under the same key.
                while (index < tableLength) {
                    int loopStep = decodeCounter + 65;
                    decodeCheck = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        char current = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) current};
                            Object method = ReflectionCache.methodCache.get(551259601);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.findClass((char) (ViewConfiguration.getJumpTapTimeout()
                                        >> 16), 72 - ExpandableListView.getPackedPositionType(0L),
                                        121 - KeyEvent.getDeadChar(0, 0))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(551259601, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw cause != null ? cause : e;
                        }
                        mapped[index] = charValue;
                        index--;
                        continue;
                    }
                    char current = table[index];
                    char charValue;
                    try {
                        Object[] args = {(int) current};
                        Object method = ReflectionCache.methodCache.get(551259601);
                        if (method == null) {
                            method = ((Class<?>) ReflectionCache.findClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 72,
                                    121 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                    .getMethod("", int.class);
                            ReflectionCache.methodCache.put(551259601, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    mapped[index] = charValue;
                    index++;
                }
                table = mapped;
            }
            // Only the slice from start of length characters of the mapped table becomes the
            // working text.
            char[] encodedCharArray = new char[length];
            System.arraycopy(table, start, encodedCharArray, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                decodeState.index = 0;
                char previous = '\0';
                // The loop has no increment; decodeState.index advances only through the
                // reflective call at the end of each pass.
                while (decodeState.index < length) {
                    decodeCounter = (decodeCheck + 93) % 128;
                    // A flag byte of 1 selects one two-argument method and any other value selects
                    // another; both take the current char and the previously decoded char.
                    if (bytes[decodeState.index] == 1) {
                        int position = decodeState.index;
                        char current = encodedCharArray[decodeState.index];
                        char charValue;
                        try {
                            Object[] args = {(int) current, (int) previous};
                            Object method = ReflectionCache.methodCache.get(-630908367);
                            if (method == null) {
                                method = ((Class<?>) ReflectionCache.findClass((char) TextUtils.getOffsetBefore("",
                                        0), Color.blue(0) + 75,
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 267))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methodCache.put(-630908367, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw cause != null ? cause : e;
                        }
                        decoded[position] = charValue;
                    } else {
                        int position = decodeState.index;
                        char current = encodedCharArray[decodeState.index];
                        char charValue;
                        try {
                            Object[] args = {(int) current, (int) previous};
                            Object method = ReflectionCache.methodCache.get(-1193249630);
                            if (method == null) {
                                char classKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class<?> helper = (Class<?>) ReflectionCache.findClass(classKey,
                                        91 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        1609 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                                Object[] name = new Object[1];
                                decodeMethodName((byte) 0, (byte) 0, (byte) 0x30, name);
                                method = helper.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-1193249630, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw cause != null ? cause : e;
                        }
                        decoded[position] = charValue;
                    }
                    // Each output depends on the char decoded before it; the chain starts from
                    // '\0' for the first position.
                    previous = decoded[decodeState.index];
                    try {
                        Object method = ReflectionCache.methodCache.get(61910177);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class<?> helper = (Class<?>) ReflectionCache.findClass((char) (7809
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    android.os.Process.getGidForName("") + 85,
                                    1086 - (ViewConfiguration.getEdgeSlop() >> 16));
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 0, (byte) 0, (byte) 0x2f, name);
                            method = helper.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(61910177, method);
                        }
                        ((Method) method).invoke(null, decodeState, decodeState);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                }
                encodedCharArray = decoded;
            }
            // Left rotation by rotation places: with length 5 and rotation 2, "abcde" becomes
            // "cdeab", because copy[0..2) goes to positions 3 and 4 and copy[2..5) goes to 0
            // through 2.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(encodedCharArray, 0, copy, 0, length);
                // rotation must not exceed length, otherwise split is negative and arraycopy
                // throws.
                int split = length - rotation;
                System.arraycopy(copy, 0, encodedCharArray, split, rotation);
                System.arraycopy(copy, rotation, encodedCharArray, 0, split);
            }
            // Reversal is applied after rotation, so "cdeab" from the rotation example becomes
            // "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                decodeState.index = 0;
                while (decodeState.index < length) {
                    decodeCounter = (decodeCheck + 111) % 128;
                    reversed[decodeState.index] = encodedCharArray[length - decodeState.index - 1];
                    decodeState.index++;
                }
                encodedCharArray = reversed;
            }
            // Each char is lowered by splitter[2], the same value as shift, with no wraparound
            // check: 'd' (100) with shift 3 becomes 'a' (97).
            if (shift > 0) {
                decodeState.index = 0;
                while (decodeState.index < length) {
                    encodedCharArray[decodeState.index] = (char) (encodedCharArray[decodeState.index] - splitter[2]);
                    decodeState.index++;
                }
            }
            result[0] = new String(encodedCharArray);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from the static initializer; with both flags true, resolveString reaches the byte
     * branch before the char and code-point branches.
     */
    static void initTables() {
        shuffleTable = new char[]{};
        substitutionTable = new char[]{};
        charKey = -1450187924;
        useCharInput = true;
        useByteInput = true;
    }

    // Builds a reflective method name from byteTable into result[0].
    private static void decodeMethodName(byte lengthUnits, byte offsetUnits, short base, Object[] result) {
        int position = 4 - offsetUnits * 2;
        byte[] table = byteTable;
        int value = 115 - base;
        // With lengthUnits 0, size is 1, so the loop returns after the first byte and byteTable is
        // never read; with lengthUnits 2, size is 9 and eight deltas are read.
        int size = lengthUnits * 4 + 1;
        byte[] decoded = new byte[size];
        int written = 0;
        // With no byteTable, the start value is lowered by the start position and the position is
        // moved one step forward before the loop.
        if (table == null) {
            value = -position + value;
            position++;
        }
        while (true) {
            int next = written + 1;
            decoded[written] = (byte) value;
            if (next == size) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into a char
                // from 0 to 255, treating the byte as unsigned.
                result[0] = new String(decoded, 0);
                return;
            }
            byte delta = table[position];
            position++;
            written = next;
            value = -delta + value;
        }
    }

    /**
     * Runs first in the static initializer, before any reflective name has to be built.
     */
    static void initByteTable() {
        byteTable = new byte[]{};
        byteTableSeed = 153;
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown without a throws
     * clause; the RuntimeException return type only lets callers write throw sneakyThrow(...), and
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
