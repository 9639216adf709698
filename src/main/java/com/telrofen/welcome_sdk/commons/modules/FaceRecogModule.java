/*
 * Builds the app-wide RecogManager for Dagger. It picks one model directory, gets each model file
 * through FileUtils.ensureRawFile, wraps the file in the matching kit, caps the kit's thread count
 * and hands the kit to the manager. Preference keys, stored values, file names, set names and log
 * messages are produced at run time by decryptChars or decryptText. Those two methods read the
 * static key fields that the static initializer fills first. For each model, an isXUpdateNeeded
 * check compares a stored preference with an expected value, and the result is passed to
 * ensureRawFile. Once the kit is built, the matching onXUpdated may delete a file and then writes
 * the new preference value. A second provider wraps the manager in an Observable so that the whole
 * build runs on an I/O thread.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid;
import com.telrofen.recogkitandroid.FacePadKitAndroid;
import com.telrofen.recogkitandroid.IdFaceDetectorKit;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit;
import com.telrofen.welcome_sdk.DecryptState;
import com.telrofen.welcome_sdk.LoopState;
import com.telrofen.welcome_sdk.ReflectionBridge;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.bravirex.metamap_sdk.R;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Objects;

import javax.inject.Singleton;

import timber.log.Timber;

@Module
public class FaceRecogModule {
    /**
     * Set once in the static initializer from decryptText and interned. It can only be decoded
     * after initKeys and initValues have run, because decryptText reads keyChars, intKey,
     * useReverse and useStringKey, and buildMethodName reads keyBytes and keySeed.
     */
    private static final String SELFIE_FD_MODEL_FILENAME;

    /**
     * Byte table read by buildMethodName. Every call site passes a count of zero, which makes the
     * produced name one byte long. With that count, this table is never indexed.
     */
    private static byte[] keyBytes;
    /**
     * Masked with 0x1d, 0x1c or 6 to form the seed byte for buildMethodName. initKeys sets it to
     * 171, so 171 & 6 is 2, and decryptText's start of seed - 2 comes out as 0.
     */
    private static int keySeed;
    /**
     * Passed as the second int argument, next to each character, to the per-character bridge
     * method in decryptChars. It is the same for every character and every call.
     */
    private static int offsetKey;
    /**
     * Lookup table for decryptText. When it is non-null, each entry is first mapped through a
     * bridge method into a fresh per-call array, so this field itself is not changed by decoding.
     */
    private static char[] keyChars;
    /**
     * Mapped through a bridge method once per decryptText call to give keyValue. keyValue is then
     * subtracted from, or in one branch added to, each looked-up table entry.
     */
    private static int intKey;
    /**
     * Selects the char-array branch of decryptText. It is consulted only when useReverse is false,
     * because the useReverse branch returns first.
     */
    private static boolean useStringKey;
    /**
     * Checked first in decryptText. initValues sets it true, so the byte-array branch runs ahead
     * of the other two.
     */
    private static boolean useReverse;
    /**
     * Counter pair advanced modulo 128 inside the decode methods, so the stored values stay within
     * 0..127. Each step writes one counter from the other plus a constant.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Counter pair advanced modulo 128 by the instance methods and the static initializer. In some
     * methods, the parity of the sum chooses between two branches.
     */
    private static int toggleA;
    private static int toggleB;

    static {
        keySeed = 0;
        // Order matters here. initKeys fills keyBytes and keySeed for buildMethodName, and
        // initValues fills offsetKey, keyChars, intKey and the branch flags. Both must finish
        // before the decryptText call below, or the decode would read default zero and null
        // values.
        initKeys();
        counterA = 0;
        counterB = 1;
        toggleA = 0;
        toggleB = 1;
        initValues();
        // The offset adds the sign (-1, 0 or 1) of uptimeMillis to a base of 126. uptimeMillis
        // counts up from boot, so on a running device the sign term is 1.
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126;
        Object[] result = new Object[1];
        decryptText("", null, null, offset, result);
        // Every decoded result in this class is interned. Repeated decodes of equal text therefore
        // share one pooled String instance rather than leaving a new copy each time.
        SELFIE_FD_MODEL_FILENAME = ((String) result[0]).intern();
        int counter = toggleA + 59;
        toggleB = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Builds the manager in a fixed order: ID face detector, selfie face detector, then the
     * recognizer, FacePadKitAndroid and face attributes detector, but only when the full kit is
     * available. For the ID, recognition, pad and attributes models, a null or missing file leaves
     * that kit unset. A kit that fails to initialise aborts the whole build with a
     * RuntimeException.
     */
    @Provides
    @Singleton
    RecogManager providesRecogKitManager(Application application, SharedPreferences sharedPreferences) {
        int counter = toggleA + 33;
        toggleB = counter % 128;
        int parity = counter % 2;
        Object[] logArgs = new Object[1];
        // Leaves four cores free but never goes below two threads. For example, 8 processors give
        // 4 threads, 6 give max(2, 2) = 2, and 4 give max(0, 2) = 2.
        int maxThreads = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2);
        int logOffset = 171 - Color.red(0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] logResult;
        // Each decode call in this method gets an offset, a length and a rotation computed from a
        // fixed base plus or minus a platform value. The last argument is the one-slot array that
        // receives the decoded String.
        decryptChars(logOffset, "",
                18 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), false,
                (ViewConfiguration.getTapTimeout() >> 16) + 6, logResult = new Object[1]);
        String message = ((String) logResult[0]).intern();
        logArgs[0] = maxThreads;
        // The decoded text is a Timber format string, and maxThreads, placed in logArgs just
        // above, is its single argument.
        Timber.d(message, logArgs);
        File modelDir;
        // External app storage is used when FileUtils reports it available, and internal storage
        // otherwise. The same directory goes to every ensureRawFile call and every onXUpdated call
        // in this build, so a model's file and its cleanup target one place.
        if (FileUtils.isExternalStorageAvailable()) {
            modelDir = application.getExternalFilesDir(null);
        } else {
            modelDir = application.getFilesDir();
        }
        RecogManager recogManager = new RecogManager();
        File idFaceModelFile;
        // The resource id lives in a separate model module's R class. If that module is not on the
        // classpath, resolving the class throws NoClassDefFoundError. The catch turns that into a
        // log line and a null file, and the build continues without this model.
        try {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] result = new Object[1];
            decryptText("", null, null, offset, result);
            // The boolean passed last tells ensureRawFile whether the stored preference value
            // differs from the expected one for this model. The decoded text before it is the name
            // handed to ensureRawFile.
            idFaceModelFile = FileUtils.ensureRawFile(application, modelDir, ((String) result[0]).intern(),
                    com.telrofen.model_id_face_detection.R.raw.scrfd_face_det_id,
                    isIdFaceDetectionModelUpdateNeeded(sharedPreferences));
        } catch (NoClassDefFoundError e) {
            int offset = 177 - TextUtils.indexOf("", "", 0);
            int length = KeyEvent.keyCodeFromString("") + 83;
            int rotation = TextUtils.indexOf("", "", 0, 0) + 17;
            Object[] result = new Object[1];
            decryptChars(offset, "", length, true, rotation, result);
            Timber.d(((String) result[0]).intern());
            idFaceModelFile = null;
        }
        // Kit construction needs a real path, so both cases are skipped here: a missing module,
        // which leaves the file null, and a file that ensureRawFile did not produce.
        if (idFaceModelFile != null && idFaceModelFile.exists()) {
            IdFaceDetectorKit idFaceDetectorKit;
            try {
                idFaceDetectorKit = new IdFaceDetectorKit(idFaceModelFile.getPath());
            } catch (RecogKitInitException e) {
                // Initialisation failure cannot be recovered here. It is rethrown unchecked, so
                // providing the manager fails instead of returning a manager with a broken
                // detector.
                throw new RuntimeException(e);
            }
            // Every kit in this method gets the same thread cap, always with 0 as the second
            // argument. The cap is set before the kit is handed to the manager, so consumers never
            // see a kit with its default thread count.
            idFaceDetectorKit.setNumThreads(maxThreads, 0);
            recogManager.setIdFaceDetectorKit(idFaceDetectorKit);
            // The preference is written only after the kit loaded without throwing. If
            // initialisation fails, the stored value is left as it was, and the next build still
            // sees the update as pending.
            if (isIdFaceDetectionModelUpdateNeeded(sharedPreferences)) {
                int next = toggleB + 79;
                toggleA = next % 128;
                int nextParity = next % 2;
                onIdFaceDetectionModelUpdated(sharedPreferences, modelDir);
            }
        }
        try {
            // Read once into a local, so the same answer drives both ensureRawFile and the later
            // onSelfieFaceDetectionModelUpdated call.
            boolean selfieModelUpdateNeeded = isSelfieFaceDetectionModelUpdateNeeded(sharedPreferences);
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset = 127 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decryptText("", null, null, offset, result);
            // This resource id comes from the SDK's own R class rather than a separate model
            // module. The NoClassDefFoundError guard still wraps the whole block, including kit
            // construction.
            File selfieModelFile = FileUtils.ensureRawFile(application, modelDir, ((String) result[0]).intern(),
                    R.raw.selfie_facedetector_bf_3x3_angles, selfieModelUpdateNeeded);
            SelfieFaceDetectorKit selfieFaceDetectorKit;
            try {
                selfieFaceDetectorKit = new SelfieFaceDetectorKit(selfieModelFile.getPath());
            } catch (RecogKitInitException e) {
                throw new RuntimeException(e);
            }
            selfieFaceDetectorKit.setNumThreads(maxThreads, 0);
            recogManager.setSelfieFaceDetectorKit(selfieFaceDetectorKit);
            // As with the ID model, the new preference value is recorded only after
            // SelfieFaceDetectorKit was built and attached.
            if (selfieModelUpdateNeeded) {
                onSelfieFaceDetectionModelUpdated(sharedPreferences, modelDir);
            }
        } catch (NoClassDefFoundError e) {
            int offset = 178 - TextUtils.indexOf("", '0', 0);
            int length = (ViewConfiguration.getTouchSlop() >> 8) + 79;
            int rotation = 56 - View.resolveSize(0, 0);
            Object[] result = new Object[1];
            decryptChars(offset, "", length, false, rotation, result);
            Timber.d(((String) result[0]).intern());
        }
        // The recognizer, pad and attributes models are loaded only when RecogKitUtils reports the
        // full kit. Otherwise the manager holds at most the two face detectors.
        if (RecogKitUtils.isFullRecogKitAvailable()) {
            int next = toggleA + 17;
            toggleB = next % 128;
            int nextParity = next % 2;
            File recognitionModelFile;
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int offset = 183 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                int length = TextUtils.getOffsetAfter("", 0) + 35;
                int rotation = 28 - KeyEvent.keyCodeFromString("");
                Object[] result = new Object[1];
                decryptChars(offset, "", length, false, rotation, result);
                // Same pattern as the detectors: a decoded name, a resource id from a separate
                // module, and the update flag read from preferences at this point.
                recognitionModelFile = FileUtils.ensureRawFile(application, modelDir, ((String) result[0]).intern(),
                        com.telrofen.model_face_recognition.R.raw.incode_resnet15_elu_v2,
                        isFaceRecognitionModelUpdateNeeded(sharedPreferences));
            } catch (NoClassDefFoundError e) {
                int offset = TextUtils.indexOf("", '0') + 128;
                Object[] result = new Object[1];
                decryptText("", null, null, offset, result);
                Timber.d(((String) result[0]).intern());
                recognitionModelFile = null;
            }
            // Only an existing file leads to a RecogKitAndroid. Otherwise the manager keeps no
            // recognizer, and the pad and attributes steps below still run.
            if (recognitionModelFile != null && recognitionModelFile.exists()) {
                RecogKitAndroid recogKitAndroid;
                try {
                    recogKitAndroid = new RecogKitAndroid(recognitionModelFile.getPath(), false);
                } catch (RecogKitInitException e) {
                    throw new RuntimeException(e);
                }
                // Three template sets are created in turn, one with the integer argument 50000 and
                // two with 5000. Each attempt has its own try, so one failing does not stop the
                // next one or the publishing of the kit.
                try {
                    int offset = (ViewConfiguration.getTouchSlop() >> 8) + 127;
                    Object[] result = new Object[1];
                    decryptText("", null, null, offset, result);
                    recogKitAndroid.createTemplateSet(((String) result[0]).intern(), 50000);
                } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
                    try {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int offset = 128 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                        Object[] result = new Object[1];
                        decryptText("", null, null, offset, result);
                        recogKitAndroid.clear(((String) result[0]).intern());
                    } catch (RecogKitProcessException clearError) {
                        throw new RuntimeException(clearError);
                    }
                }
                try {
                    int offset = TextUtils.indexOf("", '0') + 160;
                    int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 11;
                    int rotation = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 5;
                    Object[] result = new Object[1];
                    decryptChars(offset, "", length, true, rotation, result);
                    recogKitAndroid.createTemplateSet(((String) result[0]).intern(), 5000);
                } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
                    try {
                        int offset = TextUtils.indexOf("", "", 0, 0) + 159;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 10;
                        int rotation = TextUtils.indexOf("", '0') + 6;
                        Object[] result = new Object[1];
                        decryptChars(offset, "", length, true, rotation, result);
                        recogKitAndroid.clear(((String) result[0]).intern());
                    } catch (RecogKitProcessException clearError) {
                        throw new RuntimeException(clearError);
                    }
                }
                try {
                    int offset = ExpandableListView.getPackedPositionChild(0L) + 160;
                    int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9;
                    int rotation = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4;
                    Object[] result = new Object[1];
                    decryptChars(offset, "", length, true, rotation, result);
                    recogKitAndroid.createTemplateSet(((String) result[0]).intern(), 5000);
                } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
                    try {
                        int offset = 159 - Color.argb(0, 0, 0, 0);
                        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 9;
                        int rotation = KeyEvent.keyCodeFromString("") + 4;
                        Object[] result = new Object[1];
                        decryptChars(offset, "", length, true, rotation, result);
                        recogKitAndroid.clear(((String) result[0]).intern());
                    } catch (RecogKitProcessException clearError) {
                        throw new RuntimeException(clearError);
                    }
                }
                // Threads are set after the template sets are prepared and before the kit is
                // published to the manager.
                recogKitAndroid.setNumThreads(maxThreads, 0);
                recogManager.setRecogKitAndroid(recogKitAndroid);
                // Re-evaluated here rather than reused from the ensureRawFile call. The new value
                // is then recorded only after RecogKitAndroid was built and its template sets
                // handled.
                if (isFaceRecognitionModelUpdateNeeded(sharedPreferences)) {
                    onFaceRecognitionModelUpdated(sharedPreferences, modelDir);
                }
            }
            File padModelFile;
            try {
                int offset = 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] result = new Object[1];
                decryptText("", null, null, offset, result);
                // The pad model follows the same sequence: decode the name, ensure the raw file
                // with its update flag, and fall back to null on a missing module.
                padModelFile = FileUtils.ensureRawFile(application, modelDir, ((String) result[0]).intern(),
                        com.telrofen.model_liveness_detection.R.raw.pad_model_fused_070521_optimized,
                        isSpoofDetectionModelUpdateNeeded(sharedPreferences));
            } catch (NoClassDefFoundError e) {
                int offset = 179 - TextUtils.getOffsetBefore("", 0);
                int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 74;
                int rotation = 51 - Color.red(0);
                Object[] result = new Object[1];
                decryptChars(offset, "", length, true, rotation, result);
                Timber.d(((String) result[0]).intern());
                padModelFile = null;
            }
            // The FacePadKitAndroid is built only from an existing file. Its initialisation
            // failure is fatal just like the other kits.
            if (padModelFile != null && padModelFile.exists()) {
                FacePadKitAndroid facePadKitAndroid;
                try {
                    facePadKitAndroid = new FacePadKitAndroid(padModelFile.getPath());
                } catch (RecogKitInitException e) {
                    throw new RuntimeException(e);
                }
                facePadKitAndroid.setNumThreads(maxThreads, 0);
                recogManager.setFacePadKitAndroid(facePadKitAndroid);
                if (isSpoofDetectionModelUpdateNeeded(sharedPreferences)) {
                    int step = toggleA + 67;
                    toggleB = step % 128;
                    if (step % 2 == 0) {
                        onSpoofDetectionModelUpdated(sharedPreferences, modelDir);
                        throw null;
                    }
                    onSpoofDetectionModelUpdated(sharedPreferences, modelDir);
                }
            }
            File attributesModelFile;
            // Labelled block. The catch breaks out of it, so the counter update after the try runs
            // only when ensureRawFile returned normally.
            attributesModel: {
                try {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int offset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128;
                    Object[] result = new Object[1];
                    decryptText("", null, null, offset, result);
                    attributesModelFile = FileUtils.ensureRawFile(application, modelDir, ((String) result[0]).intern(),
                            R.raw.bf_attrib_31b8f9d92fb345c2b4bbdd222792562c_0,
                            isFaceAttributesDetectionModelUpdateNeeded(sharedPreferences));
                } catch (NoClassDefFoundError e) {
                    int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
                    Object[] result = new Object[1];
                    decryptText("", null, null, offset, result);
                    Timber.d(((String) result[0]).intern());
                    attributesModelFile = null;
                    break attributesModel;
                }
                int step = toggleA + 73;
                toggleB = step % 128;
                int stepParity = step % 2;
            }
            // Null means the attributes model module was missing. An existing file is then also
            // required before FaceAttributesDetectorKitAndroid is built.
            if (attributesModelFile != null) {
                int step = toggleA + 111;
                toggleB = step % 128;
                int stepParity = step % 2;
                if (attributesModelFile.exists()) {
                    FaceAttributesDetectorKitAndroid faceAttributesDetectorKit;
                    try {
                        faceAttributesDetectorKit = new FaceAttributesDetectorKitAndroid(attributesModelFile.getPath());
                    } catch (RecogKitInitException e) {
                        throw new RuntimeException(e);
                    }
                    faceAttributesDetectorKit.setNumThreads(maxThreads, 0);
                    recogManager.setFaceAttributesDetectorKit(faceAttributesDetectorKit);
                    if (isFaceAttributesDetectionModelUpdateNeeded(sharedPreferences)) {
                        int attempt = toggleA + 27;
                        toggleB = attempt % 128;
                        if (attempt % 2 == 0) {
                            onFaceAttributesDetectionModelUpdated(sharedPreferences, modelDir);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        onFaceAttributesDetectionModelUpdated(sharedPreferences, modelDir);
                    }
                }
            }
        }
        // Returned with whichever kits were set in the steps above. Models that were skipped leave
        // the matching manager setter uncalled.
        return recogManager;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptChars(int offset, String encoded, int length, boolean reverse, int rotation, Object[] out) {
        // Makes three passes over length characters. First, each input char plus offset is mapped,
        // together with offsetKey, through a bridge method. Next, the whole result is rotated left
        // by rotation. Last, it is reversed when reverse is set. Example with length 5 and
        // rotation 2: mapped text abcde becomes cdeab, and with reverse set, baedc.
        try {
            Object source;
            if (encoded != null) {
                int step = counterB + 3;
                counterA = step % 128;
                int stepParity = step % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // DecryptState holds the index and the current char, and it is handed to a second
            // bridge method after each character. Nothing else in the loop advances state.index,
            // so the loop's progress depends on that call.
            DecryptState state = new DecryptState();
            // The output array is sized from length, not from the input. Each position is read
            // from input at the same index, so input must hold at least length chars.
            char[] output = new char[length];
            state.index = 0;
            Throwable error;
            decrypt: while (true) {
                // Once every position is filled, rotation and reversal run, and the method returns
                // through out[0].
                if (state.index >= length) {
                    // A rotation of zero or less leaves the array untouched. A rotation above
                    // length makes arraycopy throw IndexOutOfBoundsException, which is then
                    // rethrown from the catch below.
                    if (rotation > 0) {
                        int step = counterA + 69;
                        counterB = step % 128;
                        int stepParity = step % 2;
                        state.rotation = rotation;
                        // A copy is needed because the two arraycopy calls refill output at
                        // shifted positions. Reading from output itself would overwrite chars
                        // before they were moved.
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        // The first rotation chars go to the tail and the rest move to the front.
                        // With length 5 and rotation 2, positions 0 and 1 land at 3 and 4, and
                        // positions 2 to 4 land at 0 to 2.
                        System.arraycopy(copy, 0, output, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, output, 0, length - state.rotation);
                        int after = counterB + 91;
                        counterA = after % 128;
                        int afterParity = after % 2;
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int step = counterA + 5;
                            counterB = step % 128;
                            if (step % 2 == 0) {
                                reversed[state.index] = output[(length >> state.index) % 1];
                                try {
                                    Object[] args = {state, state};
                                    // Each bridge method is looked up once per numeric id and
                                    // stored in ReflectionBridge.methodCache. Later calls reuse
                                    // the cached Method and skip the class load and the getMethod
                                    // lookup.
                                    Object method = ReflectionBridge.methodCache.get(836327731);
                                    if (method == null) {
                                        Class bridgeClass = (Class) ReflectionBridge.loadClass((char) View.resolveSize(0,
                                                0), KeyEvent.keyCodeFromString("") + 40,
                                                (ViewConfiguration.getEdgeSlop() >> 16) + 1987);
                                        byte seed = (byte) (keySeed & 0x1d);
                                        byte start = (byte) 0;
                                        Object[] name = new Object[1];
                                        buildMethodName(seed, start, (byte) start, name);
                                        // The name comes from buildMethodName, and the two Object
                                        // parameters match the {state, state} argument array
                                        // passed on invoke.
                                        method = bridgeClass.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionBridge.methodCache.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decrypt;
                                }
                            } else {
                                // Position index takes the char mirrored from the end, so after
                                // the loop reversed holds output back to front. For length 5,
                                // index 0 reads output[4] and index 4 reads output[0].
                                reversed[state.index] = output[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionBridge.methodCache.get(836327731);
                                    if (method == null) {
                                        Class bridgeClass = (Class) ReflectionBridge.loadClass((char) (android.os.Process.myPid()
                                                >> 22), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 40,
                                                1987 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        byte seed = (byte) (keySeed & 0x1d);
                                        byte start = (byte) 0;
                                        Object[] name = new Object[1];
                                        buildMethodName(seed, start, (byte) start, name);
                                        method = bridgeClass.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionBridge.methodCache.put(836327731, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decrypt;
                                }
                            }
                        }
                        int step = counterA + 47;
                        counterB = step % 128;
                        int stepParity = step % 2;
                        // The reversed array replaces output, so the String built next reflects
                        // rotation first and reversal second.
                        output = reversed;
                    }
                    out[0] = new String(output);
                    return;
                }
                int step = counterA + 81;
                counterB = step % 128;
                int stepParity = step % 2;
                state.currentChar = input[state.index];
                // offset is added as an int and narrowed to char, so a sum above 65535 wraps
                // around modulo 65536.
                output[state.index] = (char) (offset + state.currentChar);
                int position = state.index;
                char encodedChar = output[position];
                int key = offsetKey;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) encodedChar;
                    // A different id from the state-advancing method, because this bridge takes
                    // two ints and returns a Character.
                    Object method = ReflectionBridge.methodCache.get(680585460);
                    if (method == null) {
                        Class bridgeClass = (Class) ReflectionBridge.loadClass((char) KeyEvent.keyCodeFromString(""),
                                81 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                2681 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte start = (byte) 0;
                        Object[] name = new Object[1];
                        buildMethodName((byte) 6, start, (byte) start, name);
                        method = bridgeClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionBridge.methodCache.put(680585460, method);
                    }
                    // The bridge returns a boxed Character. If it returned null, unboxing would
                    // throw NullPointerException, which the catch below records as the error.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    // Any failure, including an exception thrown inside the invoked method, ends
                    // the loop with error set and skips straight to the rethrow below.
                    error = thrown;
                    break;
                }
                output[position] = decoded;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionBridge.methodCache.get(836327731);
                    if (method == null) {
                        char first = (char) (KeyEvent.getMaxKeyCode() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class bridgeClass = (Class) ReflectionBridge.loadClass(first,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 40,
                                android.os.Process.getGidForName("") + 1988);
                        byte seed = (byte) (keySeed & 0x1d);
                        byte start = (byte) 0;
                        Object[] name = new Object[1];
                        buildMethodName(seed, start, (byte) start, name);
                        method = bridgeClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionBridge.methodCache.put(836327731, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Normal path: go on to the next character. The break below is reached only
                    // after a failure has set error.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions from the invoked method in InvocationTargetException.
            // The underlying cause is therefore rethrown when present, and the throwable itself
            // otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause. It never returns normally.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string through the key table and stores it in out[0].
    private static void decryptText(String encodedBytes, int[] indices, String encodedChars, int offset, Object[] out) {
        // First builds a mapped table from keyChars, then derives keyValue from intKey. The result
        // is filled by looking up table entries indexed by the input and subtracting keyValue.
        // useReverse, then useStringKey, and otherwise the indices array decides which input is
        // read.
        try {
            // Null inputs stay null. Each branch reads only its own input, so only the input for
            // the branch that runs has to be non-null.
            char[] chars = (char[]) (encodedChars != null ? encodedChars.toCharArray() : encodedChars);
            byte[] bytes = (byte[]) (encodedBytes != null ? encodedBytes.getBytes("") : encodedBytes);
            LoopState state = new LoopState();
            // table starts as the static array and is swapped for a per-call mapped copy. A null
            // keyChars skips the mapping and leaves table null for the lookups below.
            char[] table = keyChars;
            Throwable error;
            decode: {
                if (table != null) {
                    int step = counterB + 65;
                    counterA = step % 128;
                    int stepParity = step % 2;
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    for (int position = 0; position < tableLength; position++) {
                        int inner = counterA + 49;
                        counterB = inner % 128;
                        int innerParity = inner % 2;
                        char tableChar = table[position];
                        char decoded;
                        try {
                            Object[] args = {(int) tableChar};
                            Object method = ReflectionBridge.methodCache.get(-985690610);
                            if (method == null) {
                                Class bridgeClass = (Class) ReflectionBridge.loadClass((char) (42105
                                        - (ViewConfiguration.getScrollBarSize() >> 8)), 52 - View.getDefaultSize(0, 0),
                                        MotionEvent.axisFromString("") + 2846);
                                byte seed = (byte) 0;
                                byte start = (byte) seed;
                                Object[] name = new Object[1];
                                buildMethodName(seed, start, (byte) start, name);
                                method = bridgeClass.getMethod((String) name[0], int.class);
                                ReflectionBridge.methodCache.put(-985690610, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        decodedTable[position] = decoded;
                    }
                    table = decodedTable;
                }
                // keyValue is computed once per call and applied to every output char.
                int key = intKey;
                int keyValue;
                try {
                    Object[] args = {key};
                    Object method = ReflectionBridge.methodCache.get(-353107609);
                    if (method == null) {
                        char first = (char) (-1 - TextUtils.indexOf("", '0', 0));
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class bridgeClass = (Class) ReflectionBridge.loadClass(first,
                                31
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                -16774972 - Color.rgb(0, 0, 0));
                        // keySeed & 6 is 2 for keySeed 171, so start is 0. buildMethodName
                        // therefore produces a one-byte name without touching keyBytes.
                        byte seed = (byte) (keySeed & 6);
                        byte start = (byte) (seed - 2);
                        Object[] name = new Object[1];
                        buildMethodName(seed, start, (byte) start, name);
                        method = bridgeClass.getMethod((String) name[0], int.class);
                        ReflectionBridge.methodCache.put(-353107609, method);
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                if (useReverse) {
                    // Walks the bytes from last to first: result[i] comes from bytes[length - 1 -
                    // i], shifted by offset into table, minus keyValue. For example, with bytes
                    // {3, 7} and offset 1, result[0] is table[8] - keyValue and result[1] is
                    // table[4] - keyValue.
                    state.length = bytes.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int step = counterB + 85;
                        counterA = step % 128;
                        int stepParity = step % 2;
                        // Bytes are signed, so a byte below -offset gives a negative index. The
                        // lookup then throws ArrayIndexOutOfBoundsException, which the outer catch
                        // rethrows.
                        result[state.index] = (char) (table[bytes[state.length - 1 - state.index]
                                + offset] - keyValue);
                        try {
                            Object[] args = {state, state};
                            // Shares cache id 1051675494 with the char-array branch, so whichever
                            // branch runs first caches the method for both.
                            Object method = ReflectionBridge.methodCache.get(1051675494);
                            if (method == null) {
                                char first = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class bridgeClass = (Class) ReflectionBridge.loadClass(first,
                                        35 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1836);
                                byte seed = (byte) (keySeed & 0x1c);
                                byte start = (byte) 0;
                                Object[] name = new Object[1];
                                buildMethodName(seed, start, (byte) start, name);
                                method = bridgeClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionBridge.methodCache.put(1051675494, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        int after = counterA + 117;
                        counterB = after % 128;
                        int afterParity = after % 2;
                    }
                    // The byte branch returns here, so useStringKey and the indices array are not
                    // consulted when useReverse is true.
                    out[0] = new String(result);
                    return;
                }
                if (useStringKey) {
                    state.length = chars.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int step = counterB + 77;
                        counterA = step % 128;
                        if (step % 2 != 0) {
                            result[state.index] = (char) (table[chars[state.length >>> 1
                                    >>> state.index] >>> offset] - keyValue);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionBridge.methodCache.get(1051675494);
                                if (method == null) {
                                    char first = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    int nameLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 34;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class bridgeClass = (Class) ReflectionBridge.loadClass(first,
                                            nameLength, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1835);
                                    byte seed = (byte) (keySeed & 0x1c);
                                    byte start = (byte) 0;
                                    Object[] name = new Object[1];
                                    buildMethodName(seed, start, (byte) start, name);
                                    method = bridgeClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionBridge.methodCache.put(1051675494, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        } else {
                            // Mirror read from chars, with offset subtracted from the char before
                            // the table lookup and keyValue subtracted after it.
                            result[state.index] = (char) (table[chars[state.length - 1 - state.index]
                                    - offset] - keyValue);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionBridge.methodCache.get(1051675494);
                                if (method == null) {
                                    char first = (char) TextUtils.getOffsetAfter("", 0);
                                    int nameLength = -16777182 - Color.rgb(0, 0, 0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class bridgeClass = (Class) ReflectionBridge.loadClass(first,
                                            nameLength, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1836);
                                    byte seed = (byte) (keySeed & 0x1c);
                                    byte start = (byte) 0;
                                    Object[] name = new Object[1];
                                    buildMethodName(seed, start, (byte) start, name);
                                    method = bridgeClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionBridge.methodCache.put(1051675494, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // This last branch reads the indices array. Unlike the two branches above, it
                // advances state.index itself through nextIndex rather than through a bridge call.
                int nextIndex = 0;
                state.length = indices.length;
                char[] result = new char[state.length];
                while (true) {
                    state.index = nextIndex;
                    if (state.index >= state.length) {
                        break;
                    }
                    int step = counterB + 35;
                    counterA = step % 128;
                    if (step % 2 != 0) {
                        result[state.index] = (char) (table[indices[state.length % 0 + state.index]
                                / offset] + keyValue);
                    } else {
                        result[state.index] = (char) (table[indices[state.length - 1 - state.index]
                                - offset] - keyValue);
                    }
                    nextIndex = state.index + 1;
                }
                out[0] = new String(result);
                return;
            }
            // Same unwrapping as in decryptChars: the cause of an InvocationTargetException is
            // rethrown when present, and the throwable itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Wraps the singleton manager in a cold Observable. fromCallable defers lazy.get() until
     * someone subscribes, and subscribeOn runs that call, and so the whole providesRecogKitManager
     * build, on the io scheduler. observeOn then delivers the manager on the Android main thread.
     */
    @Provides
    @Singleton
    Observable<RecogManager> providesRecogKitManagerObservable(Lazy<RecogManager> lazy) {
        int counter = toggleB + 55;
        toggleA = counter % 128;
        int parity = counter % 2;
        // Fails fast on a null Lazy before the lambdas capture it. Dagger's Lazy computes its
        // value on the first get() and returns that same instance on later subscriptions.
        Objects.requireNonNull(lazy);
        Observable<RecogManager> observable;
        if (parity != 0) {
            observable = Observable.fromCallable(() -> lazy.get()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            int failure = 8 / 0;
        } else {
            observable = Observable.fromCallable(() -> lazy.get()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
        int next = toggleB + 35;
        toggleA = next % 128;
        int nextParity = next % 2;
        return observable;
    }

    /**
     * Decodes three strings: the expected value, the preference key, and a default used when the
     * key is absent. An update is needed when the stored or default value differs from the
     * expected one, compared ignoring case.
     */
    private boolean isSelfieFaceDetectionModelUpdateNeeded(SharedPreferences sharedPreferences) {
        int counter = toggleA + 47;
        toggleB = counter % 128;
        int parity = counter % 2;
        float minVolume = AudioTrack.getMinVolume();
        int expectedOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 168;
        int expectedLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2;
        int expectedRotation = -TextUtils.lastIndexOf("", '0', 0);
        Object[] expectedResult = new Object[1];
        decryptChars(expectedOffset, "", expectedLength, true, expectedRotation, expectedResult);
        String expected = ((String) expectedResult[0]).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int keyOffset = 187 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int keyLength = TextUtils.indexOf("", "", 0, 0) + 19;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int keyRotation = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1;
        Object[] keyResult = new Object[1];
        decryptChars(keyOffset, "", keyLength, false, keyRotation, keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = ImageFormat.getBitsPerPixel(0) + 169;
        int defaultLength = 2 - KeyEvent.normalizeMetaState(0);
        int defaultRotation = 2 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] defaultResult = new Object[1];
        decryptChars(defaultOffset, "", defaultLength, false, defaultRotation, defaultResult);
        // The double negation is a plain equality test. A match, ignoring case, means no update is
        // needed.
        if (!!expected.equalsIgnoreCase(sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern()))) {
            return false;
        }
        int next = toggleA + 119;
        toggleB = next % 128;
        int nextParity = next % 2;
        return true;
    }

    /**
     * Reads the stored value under a decoded key, falling back to a decoded default. When that
     * value matches one specific decoded value, a named file is removed from the model directory.
     * The new value is then written under a decoded key.
     */
    private void onSelfieFaceDetectionModelUpdated(SharedPreferences sharedPreferences, File file) {
        int counter = toggleB + 51;
        toggleA = counter % 128;
        int parity = counter % 2;
        long uptimeMillis = SystemClock.uptimeMillis();
        int keyOffset = 187 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int keyLength = TextUtils.lastIndexOf("", '0', 0) + 20;
        int keyRotation = TextUtils.getTrimmedLength("") + 1;
        Object[] keyResult = new Object[1];
        decryptChars(keyOffset, "", keyLength, false, keyRotation, keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 168;
        int defaultLength = View.MeasureSpec.getMode(0) + 2;
        float complexToFloat = TypedValue.complexToFloat(0);
        int defaultRotation = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2;
        Object[] defaultResult = new Object[1];
        decryptChars(defaultOffset, "", defaultLength, false, defaultRotation, defaultResult);
        String storedValue = sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        // hashCode is compared first as a cheap filter. equals then confirms the match, because
        // different strings can share a hash.
        if (storedValue.hashCode() == 3708) {
            int compareOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 168;
            int compareLength = 2 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int compareRotation = (android.os.Process.myTid() >> 22) + 2;
            Object[] compareResult = new Object[1];
            decryptChars(compareOffset, "", compareLength, false, compareRotation, compareResult);
            if (storedValue.equals(((String) compareResult[0]).intern())) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int fileOffset = 184 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                int fileLength = 39 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int fileRotation = TextUtils.getOffsetBefore("", 0) + 30;
                Object[] fileResult = new Object[1];
                decryptChars(fileOffset, "", fileLength, false, fileRotation, fileResult);
                // The file name is decoded only when both checks pass, and deletion is handed to
                // FileUtils together with the model directory passed in.
                FileUtils.deleteFile(file, ((String) fileResult[0]).intern());
            }
        }
        // The write happens whether or not a file was deleted, so a stored value that matched
        // nothing is still replaced.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int newKeyOffset = 185 - MotionEvent.axisFromString("");
        int newKeyLength = TextUtils.lastIndexOf("", '0', 0, 0) + 20;
        int newKeyRotation = -TextUtils.indexOf("", '0', 0, 0);
        Object[] newKeyResult = new Object[1];
        decryptChars(newKeyOffset, "", newKeyLength, false, newKeyRotation, newKeyResult);
        String newKey = ((String) newKeyResult[0]).intern();
        int valueOffset = 168 - Color.red(0);
        int valueLength = 1 - MotionEvent.axisFromString("");
        int valueRotation = 1 - View.getDefaultSize(0, 0);
        Object[] valueResult = new Object[1];
        decryptChars(valueOffset, "", valueLength, true, valueRotation, valueResult);
        // apply() updates the in-memory preferences at once and persists them to disk in the
        // background. A later read in this process therefore sees the new value even before the
        // disk write ends.
        editor.putString(newKey, ((String) valueResult[0]).intern()).apply();
        int next = toggleB + 77;
        toggleA = next % 128;
        if (next % 2 != 0) {
            int failure = 28 / 0;
        }
    }

    /**
     * Same shape as the selfie check: the expected value, the key and the default are decoded, and
     * a case-insensitive match with the stored value returns false.
     */
    private boolean isIdFaceDetectionModelUpdateNeeded(SharedPreferences sharedPreferences) {
        int counter = toggleA + 1;
        toggleB = counter % 128;
        int parity = counter % 2;
        boolean fallback = false;
        int expectedOffset = Gravity.getAbsoluteGravity(0, 0) + 131;
        int expectedLength = 5 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int expectedRotation = View.MeasureSpec.makeMeasureSpec(0, 0) + 5;
        Object[] expectedResult = new Object[1];
        decryptChars(expectedOffset, "", expectedLength, false, expectedRotation, expectedResult);
        String expected = ((String) expectedResult[0]).intern();
        int keyOffset = TextUtils.indexOf("", '0', 0, 0) + 186;
        int keyLength = 21 - Color.red(0);
        int keyRotation = (ViewConfiguration.getTapTimeout() >> 16) + 19;
        Object[] keyResult = new Object[1];
        decryptChars(keyOffset, "", keyLength, false, keyRotation, keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = 131 - TextUtils.getOffsetAfter("", 0);
        int defaultLength = AndroidCharacter.getMirror('0') - 43;
        int defaultRotation = TextUtils.getTrimmedLength("") + 3;
        Object[] defaultResult = new Object[1];
        decryptChars(defaultOffset, "", defaultLength, true, defaultRotation, defaultResult);
        // Only a mismatch reaches this block. A match falls through to the false return below.
        if (!expected.equalsIgnoreCase(sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern()))) {
            int next = toggleA + 63;
            toggleB = next % 128;
            return !(next % 2 == 0 ? true : fallback);
        }
        return false;
    }

    /**
     * Cleanup and record step for the ID model: a possible file deletion, then a new value written
     * under a decoded key.
     */
    private void onIdFaceDetectionModelUpdated(SharedPreferences sharedPreferences, File file) {
        int keyOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 185;
        int keyLength = 21 - (KeyEvent.getMaxKeyCode() >> 16);
        int keyRotation = 19 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] keyResult = new Object[1];
        decryptChars(keyOffset, "", keyLength, false, keyRotation, keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 131;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int defaultLength = 6 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int defaultRotation = (ViewConfiguration.getPressedStateDuration() >> 16) + 3;
        Object[] defaultResult = new Object[1];
        decryptChars(defaultOffset, "", defaultLength, true, defaultRotation, defaultResult);
        String storedValue = sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        // The hashCode filter is followed by an exact equals check before any file is touched.
        if (storedValue.hashCode() == 47594038) {
            int compareOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 131;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int compareLength = 6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int compareRotation = ExpandableListView.getPackedPositionChild(0L) + 4;
            Object[] compareResult = new Object[1];
            decryptChars(compareOffset, "", compareLength, true, compareRotation, compareResult);
            if (storedValue.equals(((String) compareResult[0]).intern())) {
                int next = toggleB + 31;
                toggleA = next % 128;
                if (next % 2 == 0) {
                    int fileOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 178;
                    int fileLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 50;
                    int fileRotation = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 24;
                    Object[] fileResult = new Object[1];
                    decryptChars(fileOffset, "", fileLength, false, fileRotation, fileResult);
                    FileUtils.deleteFile(file, ((String) fileResult[0]).intern());
                    int after = toggleA + 5;
                    toggleB = after % 128;
                    int afterParity = after % 2;
                }
            }
        }
        // The new value is written after the optional deletion. The write happens whatever the
        // stored value was.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int newKeyOffset = 185 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int newKeyLength = 21 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int newKeyRotation = 19 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] newKeyResult = new Object[1];
        decryptChars(newKeyOffset, "", newKeyLength, false, newKeyRotation, newKeyResult);
        String newKey = ((String) newKeyResult[0]).intern();
        int valueOffset = 131 - TextUtils.indexOf("", "", 0, 0);
        float length = PointF.length(0.0F, 0.0F);
        int valueLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5;
        int valueRotation = 5 - TextUtils.getOffsetAfter("", 0);
        Object[] valueResult = new Object[1];
        decryptChars(valueOffset, "", valueLength, false, valueRotation, valueResult);
        editor.putString(newKey, ((String) valueResult[0]).intern()).apply();
    }

    /**
     * The expected value and the key come from decryptText, and the default comes from
     * decryptChars. The comparison rule is the same as the other checks: a case-insensitive match
     * means no update.
     */
    private boolean isSpoofDetectionModelUpdateNeeded(SharedPreferences sharedPreferences) {
        int counter = toggleA + 77;
        toggleB = counter % 128;
        int parity = counter % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int expectedOffset = 128 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] expectedResult = new Object[1];
        decryptText("", null, null, expectedOffset, expectedResult);
        String expected = ((String) expectedResult[0]).intern();
        int keyOffset = TextUtils.getTrimmedLength("") + 127;
        Object[] keyResult = new Object[1];
        decryptText("", null, null, keyOffset, keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = 131 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int defaultLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 5;
        int defaultRotation = TextUtils.getOffsetAfter("", 0) + 3;
        Object[] defaultResult = new Object[1];
        decryptChars(defaultOffset, "", defaultLength, true, defaultRotation, defaultResult);
        // A match returns false at once, and only a mismatch continues to the true result.
        if (expected.equalsIgnoreCase(sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern()))) {
            return false;
        }
        int next = toggleB + 49;
        toggleA = next % 128;
        if (next % 2 != 0) {
            int failure = 44 / 0;
        }
        return true;
    }

    /**
     * The key, the file name and the new value all come from decryptText, and only the default
     * comes from decryptChars. The sequence of read, optional delete, then write is the same as in
     * the other onXUpdated methods.
     */
    private void onSpoofDetectionModelUpdated(SharedPreferences sharedPreferences, File file) {
        int counter = toggleA + 121;
        toggleB = counter % 128;
        int parity = counter % 2;
        int keyOffset = Color.green(0) + 127;
        Object[] keyResult = new Object[1];
        decryptText("", null, null, keyOffset, keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = 131 - TextUtils.indexOf("", "", 0);
        int defaultLength = 4 - TextUtils.lastIndexOf("", '0', 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        int defaultRotation = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3;
        Object[] defaultResult = new Object[1];
        decryptChars(defaultOffset, "", defaultLength, true, defaultRotation, defaultResult);
        String storedValue = sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        // A hash filter and then equals, as in the other update handlers, before the file is
        // deleted.
        if (storedValue.hashCode() == 47594038) {
            int compareOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 131;
            int compareLength = TextUtils.getOffsetAfter("", 0) + 5;
            int compareRotation = 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] compareResult = new Object[1];
            decryptChars(compareOffset, "", compareLength, true, compareRotation, compareResult);
            if (storedValue.equals(((String) compareResult[0]).intern())) {
                int next = toggleA + 9;
                int nextValue = toggleB = next % 128;
                int nextParity = next % 2;
                int after = nextValue + 79;
                toggleA = after % 128;
                int afterParity = after % 2;
                int fileOffset = 127 - Color.blue(0);
                Object[] fileResult = new Object[1];
                decryptText("", null, null, fileOffset, fileResult);
                FileUtils.deleteFile(file, ((String) fileResult[0]).intern());
            }
        }
        // The new value is recorded after the optional deletion, through an editor applied at
        // once.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int newKeyOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 127;
        Object[] newKeyResult = new Object[1];
        decryptText("", null, null, newKeyOffset, newKeyResult);
        String newKey = ((String) newKeyResult[0]).intern();
        int valueOffset = 126 - android.os.Process.getGidForName("");
        Object[] valueResult = new Object[1];
        decryptText("", null, null, valueOffset, valueResult);
        editor.putString(newKey, ((String) valueResult[0]).intern()).apply();
    }

    /**
     * The expected value comes from decryptText, and the key and default from decryptChars. The
     * method returns true only when the stored or default value differs, ignoring case.
     */
    private boolean isFaceRecognitionModelUpdateNeeded(SharedPreferences sharedPreferences) {
        int counter = toggleA + 3;
        toggleB = counter % 128;
        int parity = counter % 2;
        int expectedOffset = 126 - MotionEvent.axisFromString("");
        Object[] expectedResult = new Object[1];
        decryptText("", null, null, expectedOffset, expectedResult);
        String expected = ((String) expectedResult[0]).intern();
        int keyOffset = 187 - Color.red(0);
        int keyLength = -16777197 - Color.rgb(0, 0, 0);
        int keyRotation = 14 - ImageFormat.getBitsPerPixel(0);
        Object[] keyResult = new Object[1];
        decryptChars(keyOffset, "", keyLength, false, keyRotation, keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = 131 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int defaultLength = 4 - android.os.Process.getGidForName("");
        int defaultRotation = Color.rgb(0, 0, 0) + 16777219;
        Object[] defaultResult = new Object[1];
        decryptChars(defaultOffset, "", defaultLength, true, defaultRotation, defaultResult);
        if (!expected.equalsIgnoreCase(sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern()))) {
            int next = toggleA + 109;
            toggleB = next % 128;
            int nextParity = next % 2;
            return true;
        }
        return false;
    }

    /**
     * Cleanup and record step for the recognition model, called only after RecogKitAndroid was
     * built and handed to the manager.
     */
    private void onFaceRecognitionModelUpdated(SharedPreferences sharedPreferences, File file) {
        int counter = toggleB + 25;
        toggleA = counter % 128;
        int parity = counter % 2;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int keyOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 186;
        long uptimeMillis = SystemClock.uptimeMillis();
        int keyLength = 20 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int keyRotation = 15 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] keyResult = new Object[1];
        decryptChars(keyOffset, "", keyLength, false, keyRotation, keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = 131 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int defaultLength = TextUtils.getOffsetBefore("", 0) + 5;
        float maxVolume = AudioTrack.getMaxVolume();
        int defaultRotation = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 2;
        Object[] defaultResult = new Object[1];
        decryptChars(defaultOffset, "", defaultLength, true, defaultRotation, defaultResult);
        String storedValue = sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        // The hash filter comes first, and the decoded comparison value is produced only when it
        // passes.
        if (storedValue.hashCode() == 47594038) {
            int compareOffset = (ViewConfiguration.getTouchSlop() >> 8) + 131;
            int compareLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 5;
            float complexToFloat = TypedValue.complexToFloat(0);
            int compareRotation = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 3;
            Object[] compareResult = new Object[1];
            decryptChars(compareOffset, "", compareLength, true, compareRotation, compareResult);
            // The double negation is a plain equals test, so the file is deleted only on an exact,
            // case-sensitive match.
            if (!!storedValue.equals(((String) compareResult[0]).intern())) {
                int fileOffset = 184 - TextUtils.getOffsetBefore("", 0);
                int fileLength = 29 - ImageFormat.getBitsPerPixel(0);
                int fileRotation = 29 - TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] fileResult = new Object[1];
                decryptChars(fileOffset, "", fileLength, true, fileRotation, fileResult);
                FileUtils.deleteFile(file, ((String) fileResult[0]).intern());
            }
        }
        // The key is decoded with decryptChars and the value with decryptText, and both are
        // written through a single apply().
        SharedPreferences.Editor editor = sharedPreferences.edit();
        int newKeyOffset = android.os.Process.getGidForName("") + 188;
        int newKeyLength = 18 - TextUtils.lastIndexOf("", '0');
        float maxVolumeForKey = AudioTrack.getMaxVolume();
        int newKeyRotation = 16 - (maxVolumeForKey > 0.0F ? 1 : maxVolumeForKey == 0.0F ? 0 : -1);
        Object[] newKeyResult = new Object[1];
        decryptChars(newKeyOffset, "", newKeyLength, false, newKeyRotation, newKeyResult);
        String newKey = ((String) newKeyResult[0]).intern();
        int valueOffset = (android.os.Process.myTid() >> 22) + 127;
        Object[] valueResult = new Object[1];
        decryptText("", null, null, valueOffset, valueResult);
        editor.putString(newKey, ((String) valueResult[0]).intern()).apply();
        int next = toggleB + 41;
        toggleA = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Here even the preference key is decoded with reverse set. The comparison is the usual
     * case-insensitive match, which returns false.
     */
    private boolean isFaceAttributesDetectionModelUpdateNeeded(SharedPreferences sharedPreferences) {
        int counter = toggleA + 11;
        toggleB = counter % 128;
        int parity = counter % 2;
        int expectedOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 132;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int expectedLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 5;
        int expectedRotation = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 4;
        Object[] expectedResult = new Object[1];
        decryptChars(expectedOffset, "", expectedLength, true, expectedRotation, expectedResult);
        String expected = ((String) expectedResult[0]).intern();
        int keyOffset = 186 - TextUtils.indexOf("", "", 0);
        int keyLength = 19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int keyRotation = 6 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] keyResult = new Object[1];
        decryptChars(keyOffset, "", keyLength, true, keyRotation, keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 131;
        int defaultLength = View.MeasureSpec.getSize(0) + 5;
        int defaultRotation = 3 - (android.os.Process.myPid() >> 22);
        Object[] defaultResult = new Object[1];
        decryptChars(defaultOffset, "", defaultLength, true, defaultRotation, defaultResult);
        // A mismatch means the attributes model needs updating, and the result is passed to
        // ensureRawFile and rechecked after the kit is built.
        if (!expected.equalsIgnoreCase(sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern()))) {
            int next = toggleB + 35;
            toggleA = next % 128;
            int nextParity = next % 2;
            return true;
        }
        return false;
    }

    /**
     * Cleanup and record step for the attributes model. It runs only after
     * FaceAttributesDetectorKitAndroid was built and attached to the manager.
     */
    private void onFaceAttributesDetectionModelUpdated(SharedPreferences sharedPreferences, File file) {
        int counter = toggleA + 119;
        toggleB = counter % 128;
        int parity = counter % 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int keyOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 185;
        int keyLength = 19 - View.getDefaultSize(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        int keyRotation = 6 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] keyResult = new Object[1];
        decryptChars(keyOffset, "", keyLength, true, keyRotation, keyResult);
        String preferenceKey = ((String) keyResult[0]).intern();
        int defaultOffset = View.resolveSizeAndState(0, 0, 0) + 131;
        int defaultLength = View.resolveSizeAndState(0, 0, 0) + 5;
        int defaultRotation = 3 - View.resolveSize(0, 0);
        Object[] defaultResult = new Object[1];
        decryptChars(defaultOffset, "", defaultLength, true, defaultRotation, defaultResult);
        String storedValue = sharedPreferences.getString(preferenceKey, ((String) defaultResult[0]).intern());
        // The exact equals check follows the hash filter, and only then are the file name decoded
        // and the file deleted.
        if (storedValue.hashCode() == 47594038) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int compareOffset = 132 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            int compareLength = 5 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int compareRotation = 3 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] compareResult = new Object[1];
            decryptChars(compareOffset, "", compareLength, true, compareRotation, compareResult);
            if (storedValue.equals(((String) compareResult[0]).intern())) {
                int next = toggleB + 85;
                toggleA = next % 128;
                int nextParity = next % 2;
                int fileOffset = 175 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int fileLength = TextUtils.getOffsetBefore("", 0) + 32;
                int fileRotation = View.combineMeasuredStates(0, 0) + 9;
                Object[] fileResult = new Object[1];
                decryptChars(fileOffset, "", fileLength, true, fileRotation, fileResult);
                FileUtils.deleteFile(file, ((String) fileResult[0]).intern());
                int after = toggleA + 105;
                toggleB = after % 128;
                int afterParity = after % 2;
            }
        }
        // The write is unconditional, as in the other handlers, so the stored value always ends up
        // as the decoded new value.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int newKeyOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 185;
        int newKeyLength = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int newKeyRotation = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
        Object[] newKeyResult = new Object[1];
        decryptChars(newKeyOffset, "", newKeyLength, true, newKeyRotation, newKeyResult);
        String newKey = ((String) newKeyResult[0]).intern();
        int valueOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 133;
        int valueLength = TextUtils.indexOf("", "", 0) + 5;
        int valueRotation = Color.rgb(0, 0, 0) + 16777220;
        Object[] valueResult = new Object[1];
        decryptChars(valueOffset, "", valueLength, true, valueRotation, valueResult);
        editor.putString(newKey, ((String) valueResult[0]).intern()).apply();
        int next = toggleA + 101;
        toggleB = next % 128;
        int nextParity = next % 2;
    }

    // Builds a reflective method name from the key bytes and stores it in out[0].
    private static void buildMethodName(int seed, int start, int count, Object[] out) {
        // value starts at seed + 107 and becomes the first byte. Each further byte adds
        // table[index] to the running value, with index starting at 3 - 2 * start and incremented
        // before each read. length is 2 * count + 1, so a count of 0 gives one byte. With count 1
        // and start 0, it would read table[4] and table[5].
        int value = seed + 107;
        int index = 3 - start * 2;
        int length = count * 2 + 1;
        byte[] table = keyBytes;
        byte[] bytes = new byte[length];
        int position;
        // A null table replaces the starting value with index + length. With a count of 0 the loop
        // still returns before any table read.
        if (table == null) {
            value = index + length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            position++;
            index++;
            if (position == length) {
                // new String(bytes, 0) is the high-byte constructor: each char is the byte's
                // unsigned value with a zero high byte, so negative bytes become chars 128 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += table[index];
        }
    }

    /**
     * Must run before any buildMethodName call. It sets an empty keyBytes and keySeed 171, whose
     * masks give the seeds used above: 171 & 0x1d = 9, 171 & 0x1c = 8, and 171 & 6 = 2.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 171;
    }

    /**
     * Must run before decryptText or decryptChars. It sets the per-character key, the table, the
     * key mapped to keyValue, and both branch flags to true, so decryptText takes the byte branch.
     */
    static void initValues() {
        offsetKey = -1981027794;
        keyChars = new char[]{};
        intKey = -1450187885;
        useStringKey = true;
        useReverse = true;
    }

    /**
     * Generic throw helper. The cast to T is erased at run time, so any Throwable, checked or not,
     * is thrown without being declared. The RuntimeException return type lets callers write throw
     * rethrow(x) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
