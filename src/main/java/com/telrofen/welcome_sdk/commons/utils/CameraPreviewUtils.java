/*
 * Chooses preview and picture sizes for the legacy android.hardware.Camera API, and scales a guide
 * overlay once its view has been laid out. getBestPreviewSize reads the camera's sensor
 * orientation through resolveValue and swaps the desired preview dimensions when that orientation
 * is a quarter turn. It then builds candidate SizePairs with getSupportedSizePairs and lets
 * pickSize choose one, scoring candidates with computeFitScore. Log format strings are produced at
 * run time by decodeString from the static character table, through helper methods found by
 * reflection, cached in ReflectionCache and named by decodeMethodName. The static counters stateA
 * and stateB are stepped modulo 128 in most methods, and every caller shares them.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

import androidx.core.util.Consumer;

import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Holds only static helpers plus the nested SizePair result type; no instance of the outer class
 * is used by the code here.
 */
public class CameraPreviewUtils {

    /**
     * Preview sizes whose shorter side is below this are skipped in getSupportedSizePairs; for
     * example 640x360 is dropped and 640x480 is kept.
     */
    private static final int DISTORTION_THRESHOLD = 400;
    /**
     * Largest allowed gap between a preview's and a picture's width/height ratio; 4:3 (1.3333)
     * pairs with 4:3, while 16:9 (1.7778) against 4:3 differs by 0.444 and is rejected.
     */
    private static final float ASPECT_RATIO_TOLERANCE = 0.01f;
    /**
     * Used only for resizeFactor when side guides are shown; on a 1080x2340 screen, 0.86 * 1080 /
     * 0.6279 is about 1479.2, so the factor is 2340 / 1479.2, about 1.582.
     */
    private static final float DEFAULT_CAPTURE_ASPECT_RATIO = 0.6279F;

    /**
     * Table of signed increments that decodeMethodName adds to a running byte value;
     * initMethodNameTable fills it during static initialization.
     */
    private static byte[] methodNameBytes;
    /**
     * Set by initMethodNameTable together with the name table.
     */
    private static int methodNameBase;
    // Counters stepped while decoding strings.
    private static int decodeCounter;
    /**
     * Receives decodeCounter plus a step constant, modulo 128, each time decodeString advances.
     */
    private static int decodeState;
    // Counters stepped throughout the class; some branches depend on their parity.
    private static int stateA;
    /**
     * stateA and stateB feed each other: a step reads one, adds a constant and stores the result
     * modulo 128 in the other, so values stay in 0..127.
     */
    private static int stateB;
    /**
     * Source characters for decodeString, which reads entries offset through offset + length - 1;
     * it holds 1038 entries, so every call's offset + length must stay within that.
     */
    private static char[] charTable;
    /**
     * Passed unchanged to the reflective mixing method for every character that decodeString
     * produces.
     */
    private static long key;

    static {
        // initMethodNameTable must run before anything calls decodeMethodName, so it comes first
        // in the initializer.
        try {
            initMethodNameTable();
            decodeCounter = 0;
            decodeState = 1;
            stateA = 0;
            stateB = 1;
            char[] table = new char[1038];
            // ByteBuffer is big-endian by default, so each pair of ISO-8859-1 bytes of the literal
            // becomes one char, high byte first, and 1038 chars are copied into the table.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1038);
            charTable = table;
            key = 7960560547352316976L;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves class initialization unchanged in type, because
            // rethrow throws the original throwable without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Pairs one preview size with the picture size chosen for it. pickSize reads previewSize
     * directly, while pictureSize is reached only through its getter.
     */
    public static class SizePair {
        /**
         * Shared by every SizePair instance, because it is static; the accessors step it modulo
         * 128.
         */
        private static int counter = 1;
        private static int state;
        Camera.Size previewSize;
        private Camera.Size pictureSize;

        /**
         * Package-private, so the pairs come from getSupportedSizePairs rather than from callers
         * outside the package.
         */
        SizePair(Camera.Size previewSize, Camera.Size pictureSize) {
            this.previewSize = previewSize;
            this.pictureSize = pictureSize;
        }

        /**
         * Returns the stored preview size and steps the shared counters on the way.
         */
        public final Camera.Size getPreviewSize() {
            int current = SizePair.counter;
            int next = current + 61;
            state = next % 128;
            int parity = next % 2;
            Camera.Size size = previewSize;
            int after = current + 53;
            state = after % 128;
            if (after % 2 != 0) {
                int crash = 40 / 0;
            }
            return size;
        }

        /**
         * Returns the stored picture size after stepping the shared counter.
         */
        public final Camera.Size getPictureSize() {
            int next = state + 9;
            counter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return pictureSize;
        }
    }

    /**
     * Generates a list of acceptable preview sizes. Each preview size that is large enough is paired
     * with a picture size of the same aspect ratio. When an exact resolution is required, a preview
     * size is paired with the largest picture size instead.
     */
    private static List<SizePair> getSupportedSizePairs(
            Camera camera, Resources resources, boolean isPortraitMode, boolean isShowingSideGuides, int desiredPictureHeight, int desiredPictureWidth, boolean ensureExactResolution) {
        int entry = stateB + 111;
        stateA = entry % 128;
        int entryParity = entry % 2;

        // Scales both picture-width bounds below; it is 1 unless side guides are shown.
        float resizeFactor;
        if (isShowingSideGuides) {
            DisplayMetrics metrics = resources.getDisplayMetrics();
            int screenHeight = metrics.heightPixels;
            int screenWidth = metrics.widthPixels;
            resizeFactor = screenHeight / (.86f * screenWidth / DEFAULT_CAPTURE_ASPECT_RATIO);
        } else {
            resizeFactor = 1f;
        }

        // Both size lists come from a single getParameters snapshot, so they describe the same
        // camera state.
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();

        int pictureCount = supportedPictureSizes.size();
        // Copying into arrays lets the sizes be sorted without changing the lists that the
        // parameters returned.
        Camera.Size[] sortedPictureSizes = new Camera.Size[pictureCount];
        supportedPictureSizes.toArray(sortedPictureSizes);

        // On the subtraction form of the comparator, a larger area sorts first, so index 0 holds
        // the largest picture.
        Arrays.sort(sortedPictureSizes, (size1, size2) -> {
            int next = stateA + 75;
            stateB = next % 128;
            return next % 2 == 0 ? size2.width * size2.height << size1.width + size1.height
                    : size2.width * size2.height - size1.width * size1.height;
        });

        int previewCount = supportedPreviewSizes.size();
        Camera.Size[] sortedPreviewSizes = new Camera.Size[previewCount];
        supportedPreviewSizes.toArray(sortedPreviewSizes);
        // Subtracting the first area from the second puts larger areas first; for example
        // 1920x1080 sorts before 1280x720.
        Arrays.sort(
                sortedPreviewSizes, (size1, size2) -> {
                    int next = stateB + 65;
                    stateA = next % 128;
                    int nextParity = next % 2;
                    int difference = size2.width * size2.height - size1.width * size1.height;
                    int after = stateA + 83;
                    stateB = after % 128;
                    if (after % 2 == 0) {
                        throw null;
                    }
                    return difference;
                }
        );

        List<SizePair> validPreviewSizes = new ArrayList<>();
        // Fallback pair, starting from index 0 of each sorted array; an empty size list would make
        // these reads throw ArrayIndexOutOfBoundsException.
        Camera.Size bestPreview = sortedPreviewSizes[0];
        Camera.Size bestPicture = sortedPictureSizes[0];
        // Despite its name, this holds the smallest oriented picture width seen so far that
        // reached the upper bound, not a difference.
        float bestDiff = Float.MAX_VALUE;

        // Walks the previews from the largest area down, so the returned list keeps that order.
        for (int previewIndex = 0; previewIndex < previewCount; previewIndex++) {
            Object[] sizeArgs = new Object[2];
            Camera.Size previewSize = sortedPreviewSizes[previewIndex];
            char seed = (char) View.MeasureSpec.getSize(0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 52;
            int offset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
            Object[] decoded = new Object[1];
            decodeString(seed, length, offset, decoded);
            // The interned string is the log format, and sizeArgs supplies the preview width and
            // height for it.
            String message = ((String) decoded[0]).intern();
            sizeArgs[0] = previewSize.width;
            sizeArgs[1] = previewSize.height;
            Timber.d(message, sizeArgs);
            // Only previews whose shorter side is at least 400 px get a pairing attempt.
            if (Math.min(previewSize.width, previewSize.height) >= DISTORTION_THRESHOLD) {
                // The ratio is width over height as floats; 1920x1080 gives 1.7778.
                float previewAspectRatio = (float) previewSize.width / (float) previewSize.height;

                // Scans the pictures in sorted order. The loop exits through break, either with
                // matchingPictureSize set, or after the assignment at 256 makes it null.
                int pictureIndex = 0;
                Camera.Size matchingPictureSize;
                while (true) {
                    if (pictureIndex < pictureCount) {
                        matchingPictureSize = sortedPictureSizes[pictureIndex];
                        // In the default mode a picture must match the preview's aspect ratio and
                        // fall between the two width bounds.
                        if (!ensureExactResolution) {
                            char candidateSeed = (char) TextUtils.getOffsetAfter("", 0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int timeoutSign = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                            int candidateOffset = 140 - Color.blue(0);
                            Object[] candidateDecoded = new Object[1];
                            decodeString(candidateSeed, timeoutSign + 55, candidateOffset, candidateDecoded);
                            Timber.d(((String) candidateDecoded[0]).intern(), matchingPictureSize.width, matchingPictureSize.height);
                            float pictureAspectRatio = (float) matchingPictureSize.width / (float) matchingPictureSize.height;
                            // Aspect mismatch: this picture is skipped and the next one is tried.
                            if (!(Math.abs(previewAspectRatio - pictureAspectRatio) < ASPECT_RATIO_TOLERANCE)) {
                                pictureIndex++;
                                continue;
                            }
                            long uptimeMillis = SystemClock.uptimeMillis();
                            char ratioSeed = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            float ratioComplex = TypedValue.complexToFloat(0);
                            int ratioLength = 52 - (ratioComplex > 0.0F ? 1 : ratioComplex == 0.0F ? 0 : -1);
                            int ratioOffset = (ViewConfiguration.getTouchSlop() >> 8) + 196;
                            Object[] ratioDecoded = new Object[1];
                            decodeString(ratioSeed, ratioLength, ratioOffset, ratioDecoded);
                            Timber.d(((String) ratioDecoded[0]).intern());
                            // The oriented width is the picture's width in portrait and its height
                            // otherwise; a 4000x3000 picture in landscape gives 3000.
                            float maybeFlippedWidth = isPortraitMode ? matchingPictureSize.width : matchingPictureSize.height;
                            // Lower bound; with desiredPictureWidth 1000 and resizeFactor 1, the
                            // oriented width must be at least 1000.
                            float minimumWidth = desiredPictureWidth * resizeFactor;
                            if (!(maybeFlippedWidth < minimumWidth)) {
                                // Upper bound from desiredPictureHeight. The first picture in sort
                                // order that lies below it is accepted, and break keeps it as the
                                // match.
                                float maximumWidth = desiredPictureHeight * resizeFactor;
                                if (maybeFlippedWidth < maximumWidth) {
                                    int next = stateA + 55;
                                    stateB = next % 128;
                                    int nextParity = next % 2;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    char matchSeed = (char) (6485
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                    int matchLength = 35 - TextUtils.lastIndexOf("", '0');
                                    int matchOffset = ExpandableListView.getPackedPositionChild(0L) + 249;
                                    Object[] matchDecoded = new Object[1];
                                    decodeString(matchSeed, matchLength, matchOffset, matchDecoded);
                                    Timber.d(((String) matchDecoded[0]).intern(), maximumWidth);
                                    break;
                                }
                                // At or above the upper bound, the picture may become the fallback
                                // if it is the smallest such width so far; with bound 1500, widths
                                // 3000 then 2000 leave the 2000 picture as bestPicture.
                                if (maybeFlippedWidth < bestDiff) {
                                    char bestSeed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 11701);
                                    int bestLength = ExpandableListView.getPackedPositionType(0L) + 56;
                                    int bestOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 284;
                                    Object[] bestDecoded = new Object[1];
                                    decodeString(bestSeed, bestLength, bestOffset, bestDecoded);
                                    Timber.d(((String) bestDecoded[0]).intern(), maximumWidth);
                                    int bestNext = stateA + 79;
                                    stateB = bestNext % 128;
                                    int bestParity = bestNext % 2;
                                    bestDiff = maybeFlippedWidth;
                                    bestPicture = matchingPictureSize;
                                    bestPreview = previewSize;
                                }
                                // An oversize picture never pairs directly, so the scan continues
                                // looking for one inside the range.
                                pictureIndex++;
                                continue;
                            }
                            // Below the lower bound: execution falls through to the assignment at
                            // 256, which ends the search for this preview without a match.
                            char smallSeed = (char) (TextUtils.getCapsMode("", 0, 0) + 6485);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int smallLength = 35 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
                            int smallOffset = (android.os.Process.myTid() >> 22) + 248;
                            Object[] smallDecoded = new Object[1];
                            decodeString(smallSeed, smallLength, smallOffset, smallDecoded);
                            Timber.d(((String) smallDecoded[0]).intern(), minimumWidth);
                        } else {
                            // With exact resolution required, no ratio or width check is made; the
                            // preview is paired with the first picture in sorted order.
                            char exactSeed = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 3084);
                            int exactLength = TextUtils.lastIndexOf("", '0', 0) + 89;
                            int exactOffset = 52 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            Object[] exactDecoded = new Object[1];
                            decodeString(exactSeed, exactLength, exactOffset, exactDecoded);
                            Timber.d(((String) exactDecoded[0]).intern(), matchingPictureSize.width, matchingPictureSize.height);
                            // The pair is added here, and the assignment at 256 then nulls the
                            // match so that the check at 260 cannot add it a second time.
                            validPreviewSizes.add(new SizePair(previewSize, matchingPictureSize));
                        }
                    }
                    // Reached when the pictures run out, after an exact-mode add, or after a
                    // picture that was too small; null means there is nothing left to add.
                    matchingPictureSize = null;
                    break;
                }

                // Only a match accepted through the width range reaches this point non-null.
                if (matchingPictureSize != null) {
                    validPreviewSizes.add(new SizePair(previewSize, matchingPictureSize));
                }
            }
        }

        // safety net; add the best preview and picture we could find to ensure we have at least one option.
        if (validPreviewSizes.isEmpty()) {
            // The fallback pair is either the two index-0 sizes or the last oversize picture
            // recorded at 232 with its preview.
            char emptySeed = (char) (Color.green(0) + 24813);
            int emptyLength = 100 - TextUtils.lastIndexOf("", '0', 0);
            int emptyOffset = ExpandableListView.getPackedPositionChild(0L) + 341;
            Object[] emptyDecoded = new Object[1];
            decodeString(emptySeed, emptyLength, emptyOffset, emptyDecoded);
            Timber.w(((String) emptyDecoded[0]).intern());
            validPreviewSizes.add(new SizePair(bestPreview, bestPicture));
        }
        // Logs the fallback candidates whether or not they were used.
        char bestPreviewSeed = (char) (64867 - Gravity.getAbsoluteGravity(0, 0));
        int bestPreviewLength = 38 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int bestPreviewOffset = View.resolveSize(0, 0) + 441;
        Object[] bestPreviewDecoded = new Object[1];
        decodeString(bestPreviewSeed, bestPreviewLength, bestPreviewOffset, bestPreviewDecoded);
        Timber.d(((String) bestPreviewDecoded[0]).intern(), bestPreview.width, bestPreview.height);
        char bestPictureSeed = (char) View.resolveSize(0, 0);
        int bestPictureLength = 38 - KeyEvent.normalizeMetaState(0);
        int bestPictureOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 479;
        Object[] bestPictureDecoded = new Object[1];
        decodeString(bestPictureSeed, bestPictureLength, bestPictureOffset, bestPictureDecoded);
        Timber.d(((String) bestPictureDecoded[0]).intern(), bestPicture.width, bestPicture.height);
        int exit = stateA + 21;
        stateB = exit % 128;
        int exitParity = exit % 2;
        // Never empty: the fallback above guarantees at least one pair.
        return validPreviewSizes;
    }

    /**
     * Selects the most suitable preview and picture size, given the desired width and height.
     */
    public static SizePair getBestPreviewSize(
            Camera camera,
            Resources resources,
            int cameraId,
            int desiredPreviewWidth,
            int desiredPreviewHeight,
            boolean isShowingSideGuides,
            int desiredPictureHeight,
            int desiredPictureWidth,
            boolean ensureExactResolution) {

        Object[] flagArgs = new Object[1];
        Object[] rotationArgs = new Object[1];
        // The result is cast to Integer, so this selector pair relies on resolveValue taking its
        // camera-info branch and returning the sensor orientation.
        int cameraOrientation = ((Integer) resolveValue(new Object[]{Integer.valueOf(cameraId), Integer.valueOf(0)}, 507203543, -507203542, cameraId))
                .intValue();
        rotationArgs[0] = cameraOrientation;
        // The result is cast to Boolean, so this pair relies on the quarter-turn check; true leads
        // to swapped preview dimensions below.
        boolean isPortraitMode = (Boolean) resolveValue(rotationArgs, 353402820, -353402820, cameraOrientation);
        float minVolume = AudioTrack.getMinVolume();
        char seed = (char) (30282 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 32;
        int offset = 517 - Color.blue(0);
        Object[] decoded = new Object[1];
        decodeString(seed, length, offset, decoded);
        String message = ((String) decoded[0]).intern();
        flagArgs[0] = isPortraitMode;
        // Logs the portrait decision, with the decoded string as the format.
        Timber.d(message, flagArgs);

        int previewWidth, previewHeight;
        // Portrait swaps the desired dimensions; a desired 1080x1920 is searched as 1920x1080.
        if (isPortraitMode) {
            int next = stateB + 3;
            stateA = next % 128;
            if (next % 2 != 0) {
                int crash = 8 / 0;
            }
            previewWidth = desiredPreviewHeight;
            previewHeight = desiredPreviewWidth;
        } else {
            // Landscape keeps the desired dimensions as given.
            previewWidth = desiredPreviewWidth;
            previewHeight = desiredPreviewHeight;
        }

        // Passes the portrait flag on, so the picture-width bounds inside use the matching side of
        // each picture.
        List<SizePair> sizePairs = getSupportedSizePairs(
                camera,
                resources,
                isPortraitMode,
                isShowingSideGuides,
                desiredPictureHeight,
                desiredPictureWidth,
                ensureExactResolution);

        // The preview aspect tolerance is 0.12, much looser than the 0.01 used to pair pictures
        // with previews.
        SizePair size =
                pickSize(sizePairs, previewWidth, previewHeight, PREVIEW_ASPECT_RATIO_TOLERANCE, ensureExactResolution);
        // pickSize returns null only when no pair is left and none scores above zero; either
        // branch here just logs an error.
        if (size == null) {
            int next = stateA + 51;
            stateB = next % 128;
            if (next % 2 == 0) {
                char failSeed = (char) (ViewConfiguration.getDoubleTapTimeout() / 70);
                int failLength = (ViewConfiguration.getPressedStateDuration() >> 73) + 82;
                int failOffset = 7642 / (byte) KeyEvent.getModifierMetaStateMask();
                Object[] failDecoded = new Object[1];
                decodeString(failSeed, failLength, failOffset, failDecoded);
                Timber.e(((String) failDecoded[0]).intern());
            } else {
                char failSeed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                int failLength = 61 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int failOffset = 549 - (byte) KeyEvent.getModifierMetaStateMask();
                Object[] failDecoded = new Object[1];
                decodeString(failSeed, failLength, failOffset, failDecoded);
                Timber.e(((String) failDecoded[0]).intern());
            }
        } else {
            // On success, both the chosen preview and picture dimensions are logged.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char previewSeed = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
            int previewLength = TextUtils.lastIndexOf("", '0', 0, 0) + 37;
            int previewOffset = 611 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] previewDecoded = new Object[1];
            decodeString(previewSeed, previewLength, previewOffset, previewDecoded);
            Timber.d(
                    ((String) previewDecoded[0]).intern(),
                    size.getPreviewSize().width,
                    size.getPreviewSize().height);
            char pictureSeed = (char) (7908 - (ViewConfiguration.getEdgeSlop() >> 16));
            int pictureLength = 35 - TextUtils.indexOf("", '0', 0);
            int pictureOffset = 646 - TextUtils.lastIndexOf("", '0', 0);
            Object[] pictureDecoded = new Object[1];
            decodeString(pictureSeed, pictureLength, pictureOffset, pictureDecoded);
            Timber.d(
                    ((String) pictureDecoded[0]).intern(),
                    size.getPictureSize().width,
                    size.getPictureSize().height);
        }
        // May be null, so callers have to handle a failed selection.
        return size;
    }

    /**
     * Picks the size pair whose preview size best fits the desired size among those within the aspect
     * ratio tolerance. If none is within it, the best scoring pair overall is picked. When an exact
     * resolution is required, an exact or otherwise not larger preview size is preferred.
     */
    private static SizePair pickSize(
            List<SizePair> sizePairs,
            int desiredPreviewWidthPx,
            int desiredPreviewHeightPx,
            float aspectRatioTolerance,
            boolean ensureExactResolution) {
        char seed = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 7600);
        int length = 31 - ExpandableListView.getPackedPositionChild(0L);
        int offset = 683 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeString(seed, length, offset, decoded);
        Timber.d(((String) decoded[0]).intern(), desiredPreviewWidthPx, desiredPreviewHeightPx);
        // Exact mode tries two filters in turn, an exact match first and then a size not larger in
        // either dimension, before the general scoring.
        if (ensureExactResolution) {
            // Filtering works on a copy, so the caller's list is left as it was.
            ArrayList<SizePair> candidates = new ArrayList<>(sizePairs);
            for (int i = 0; i < candidates.size(); i++) {
                SizePair candidateSizePair = candidates.get(i);
                Camera.Size candidateSize = candidateSizePair.getPreviewSize();
                if (candidateSize.width != desiredPreviewWidthPx
                        || candidateSize.height != desiredPreviewHeightPx) {
                    // Removing shifts later elements down; i-- makes the same index be checked
                    // again, so none is skipped.
                    candidates.remove(i);
                    i--;
                }
            }
            if (!candidates.isEmpty()) {
                int next = stateB + 33;
                stateA = next % 128;
                int nextParity = next % 2;
                char exactSeed = (char) (View.resolveSizeAndState(0, 0, 0) + 55406);
                int exactLength = 35 - (ViewConfiguration.getEdgeSlop() >> 16);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int exactOffset = 716 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                Object[] exactDecoded = new Object[1];
                decodeString(exactSeed, exactLength, exactOffset, exactDecoded);
                Timber.d(
                        ((String) exactDecoded[0]).intern(),
                        candidates.get(0).previewSize.width,
                        candidates.get(0).previewSize.height);
                // The list follows preview order, largest first, so the first exact match is
                // returned.
                SizePair exactPair = candidates.get(0);
                int after = stateB + 3;
                stateA = after % 128;
                int afterParity = after % 2;
                return exactPair;
            }

            // No exact match exists, so the copy is rebuilt from the full list for the second
            // filter.
            candidates = new ArrayList<>(sizePairs);
            for (int i = 0; i < candidates.size(); i++) {
                SizePair candidateSizePair = candidates.get(i);
                Camera.Size candidateSize = candidateSizePair.getPreviewSize();
                // A pair is dropped when either dimension exceeds the desired one.
                if (candidateSize.width > desiredPreviewWidthPx
                        || candidateSize.height > desiredPreviewHeightPx) {
                    candidates.remove(i);
                    i--;
                }
            }
            if (!candidates.isEmpty()) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                char smallerSeed = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
                int smallerLength = 34 - MotionEvent.axisFromString("");
                int smallerOffset = 750 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] smallerDecoded = new Object[1];
                decodeString(smallerSeed, smallerLength, smallerOffset, smallerDecoded);
                Timber.d(
                        ((String) smallerDecoded[0]).intern(),
                        candidates.get(0).previewSize.width,
                        candidates.get(0).previewSize.height);
                // Returns the largest remaining preview; for desired 1920x1080, 3840x2160 and
                // 1920x1088 are removed and 1280x720 is picked.
                return candidates.get(0);
            }
        }

        // The target ratio is width over height; 1920x1080 gives 1.7778.
        float targetAspectRatio = (float) desiredPreviewWidthPx / desiredPreviewHeightPx;

        SizePair bestPair = null;
        float bestAreaRatio = 0f;
        for (SizePair sizePair : sizePairs) {
            Camera.Size size = sizePair.getPreviewSize();
            // A pair is skipped only when both dimensions exceed the target; a size larger in just
            // one dimension stays.
            if (size.width > desiredPreviewWidthPx && size.height > desiredPreviewHeightPx) {
                continue;
            }
            // In exact mode this point is reached only when every pair is larger in at least one
            // dimension, so the first pair larger in exactly one dimension is returned.
            if (ensureExactResolution) {
                char strictSeed = (char) (MotionEvent.axisFromString("") + 57855);
                int strictLength = TextUtils.indexOf("", '0', 0) + 39;
                int strictOffset = 784 - TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] strictDecoded = new Object[1];
                decodeString(strictSeed, strictLength, strictOffset, strictDecoded);
                Timber.d(
                        ((String) strictDecoded[0]).intern(),
                        sizePair.previewSize.width, sizePair.previewSize.height);
                return sizePair;
            }
            // Uses double division; the difference with the float target is then compared against
            // the float tolerance.
            double aspectRatio = (double) size.width / size.height;
            char ratioSeed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            int ratioLength = 35 - (ViewConfiguration.getTouchSlop() >> 8);
            int ratioOffset = Color.alpha(0) + 823;
            Object[] ratioDecoded = new Object[1];
            decodeString(ratioSeed, ratioLength, ratioOffset, ratioDecoded);
            Timber.d(((String) ratioDecoded[0]).intern(), size.width, size.height);
            double diff = Math.abs(aspectRatio - targetAspectRatio);
            // Within tolerance, area and aspect are weighted equally (0.5 and 0.5).
            if (!(diff > aspectRatioTolerance)) {
                int next = stateB + 89;
                stateA = next % 128;
                int nextParity = next % 2;
                Object[] scoreArgs = new Object[1];
                float areaRatio = computeFitScore(size.width, size.height, desiredPreviewWidthPx, desiredPreviewHeightPx, .5f, .5f);
                char scoreSeed = (char) (android.os.Process.myTid() >> 22);
                int scoreLength = TextUtils.indexOf("", "", 0) + 49;
                int scoreOffset = 857 - TextUtils.lastIndexOf("", '0');
                Object[] scoreDecoded = new Object[1];
                decodeString(scoreSeed, scoreLength, scoreOffset, scoreDecoded);
                String scoreMessage = ((String) scoreDecoded[0]).intern();
                scoreArgs[0] = areaRatio;
                Timber.d(scoreMessage, scoreArgs);
                // The highest score wins; a tie keeps the earlier, larger pair.
                if (areaRatio > bestAreaRatio) {
                    bestAreaRatio = areaRatio;
                    bestPair = sizePair;
                }
            }
        }

        // No pair fell within tolerance, so every pair is rescored, including those larger in both
        // dimensions, with 0.3 on area and 0.7 on aspect.
        if (bestPair == null) {
            int next = stateA + 109;
            stateB = next % 128;
            int nextParity = next % 2;
            char warnSeed = (char) ExpandableListView.getPackedPositionType(0L);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int warnLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 53;
            int warnOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 907;
            Object[] warnDecoded = new Object[1];
            decodeString(warnSeed, warnLength, warnOffset, warnDecoded);
            Timber.w(((String) warnDecoded[0]).intern());
            for (SizePair sizePair : sizePairs) {
                Camera.Size size = sizePair.getPreviewSize();
                float areaRatio = computeFitScore(size.width, size.height, desiredPreviewWidthPx, desiredPreviewHeightPx, .3f, .7f);
                char fitSeed = (char) Color.blue(0);
                int fitLength = TextUtils.indexOf("", '0', 0) + 45;
                int fitOffset = View.combineMeasuredStates(0, 0) + 990;
                Object[] fitDecoded = new Object[1];
                decodeString(fitSeed, fitLength, fitOffset, fitDecoded);
                Timber.d(((String) fitDecoded[0]).intern(), size.width, size.height, areaRatio);
                // Any positive score beats the starting 0, so a non-empty list of positive sizes
                // always yields a pair here.
                if (areaRatio > bestAreaRatio) {
                    bestAreaRatio = areaRatio;
                    bestPair = sizePair;
                }
            }
        }

        // Null only if no pair scored above zero.
        return bestPair;
    }

    /* Computes a score to quantify how much a preview size "fits" the desired preview size, weighting
     * the area ratio and the aspect ratio.
     */
    private static float computeFitScore(int width, int height, int desiredWidth, int desiredHeight, float widthWeight, float heightWeight) {
        // The score rises toward widthWeight + heightWeight as area and aspect approach the
        // target. For 1280x720 against 1920x1080, the area ratio is 2073600 / 921600 = 2.25,
        // giving 0.5 / 2.25 = 0.222, and the equal aspect adds 0.5, for 0.722.
        int state = stateB;
        int next = state + 1;
        stateA = next % 128;
        int nextParity = next % 2;
        float desiredAspectRatio = (float) desiredWidth / desiredHeight;
        float areaRatio, firstAspectRatio, secondAspectRatio;

        // The area is computed as an int product before widening to float.
        float area = width * height;
        float aspectRatio = (float) width / height;
        float desiredArea = desiredWidth * desiredHeight;
        if (area > desiredArea) {
            int branch = state + 55;
            stateA = branch % 128;
            areaRatio = branch % 2 != 0 ? area + desiredArea : area / desiredArea;
        } else {
            // The ratio is always the larger area over the smaller, so it is at least 1 and its
            // inverse lies in (0, 1].
            areaRatio = desiredArea / area;
        }
        // The first weight multiplies the area term, whatever the parameter name says.
        firstAspectRatio = 1 / areaRatio * widthWeight;

        if (aspectRatio > desiredAspectRatio) {
            state += 37;
            stateA = state % 128;
            int stateParity = state % 2;
            secondAspectRatio = aspectRatio / desiredAspectRatio;
        } else {
            // Like the area, the aspect ratio is taken as larger over smaller, so its inverse also
            // lies in (0, 1] and is scaled by the second weight.
            secondAspectRatio = desiredAspectRatio / aspectRatio;
        }
        return firstAspectRatio + 1 / secondAspectRatio * heightWeight;
    }

    /**
     * True only when the camera reports focus modes and the decoded mode name is among them; a
     * null list gives false.
     */
    public static boolean supportsAutoFocus(Camera camera) {
        List<String> supportedFocusModes = camera.getParameters().getSupportedFocusModes();
        if (supportedFocusModes != null) {
            int next = stateA + 81;
            stateB = next % 128;
            int nextParity = next % 2;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char seed = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 4;
            int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1034;
            Object[] decoded = new Object[1];
            decodeString(seed, length, offset, decoded);
            // The decoded name is interned before the list membership test, which uses equals.
            if (supportedFocusModes.contains(((String) decoded[0]).intern())) {
                int after = stateA + 117;
                int current = stateB = after % 128;
                int afterParity = after % 2;
                int last = current + 9;
                stateA = last % 128;
                int lastParity = last % 2;
                return true;
            }
        }
        return false;
    }

    // Allowed difference between the preview and the target aspect ratio.
    private static final float PREVIEW_ASPECT_RATIO_TOLERANCE = 0.12f;

    /**
     * Registers a one-shot layout listener on the view; consumer receives the guide scale after
     * the next layout pass, not during this call.
     */
    public static void attachScaleListener(View linearLayout, CameraPreview mPreview, Consumer<Float> consumer) {
        linearLayout
            .getViewTreeObserver()
            .addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Static fields of the anonymous class, so every listener created here shares
                    // them.
                    private static int counter = 1;
                    private static int state;

                    @Override
                    public void onGlobalLayout() {
                        int next = counter + 37;
                        state = next % 128;
                        float guideWidth;
                        float previewDimension;
                        if (next % 2 != 0) {
                            // Removing the listener first means the scale is computed once, even
                            // though later layouts would call back again.
                            linearLayout
                                    .getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            guideWidth = (linearLayout.getMeasuredWidth() << linearLayout.getPaddingLeft() << linearLayout.getPaddingRight()) * 0.55f;
                            Object[] rotationArgs = new Object[1];
                            int cameraRotation = mPreview.getCameraRotation();
                            rotationArgs[0] = cameraRotation;
                            if (!(Boolean) CameraPreviewUtils.resolveValue(rotationArgs, 353402820, -353402820, cameraRotation)) {
                                previewDimension = mPreview.getPreviewSize().width;
                                float scale = Math.min(guideWidth * previewDimension / (mPreview.getCameraPreviewScale() * previewDimension * mPreview.getCameraScale()),
                                        previewDimension * 0.9f);
                                consumer.accept(scale);
                                return;
                            }
                        } else {
                            // Same one-shot removal on this path.
                            linearLayout
                                    .getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            // Usable width is the measured width minus both paddings, times 0.55;
                            // 1080 with 40 px padding on each side gives 1000 * 0.55 = 550.
                            guideWidth = (linearLayout.getMeasuredWidth() - linearLayout.getPaddingLeft() - linearLayout.getPaddingRight()) * 0.55f;
                            Object[] rotationArgs = new Object[1];
                            int cameraRotation = mPreview.getCameraRotation();
                            rotationArgs[0] = cameraRotation;
                            // Without a quarter turn, the preview width is the dimension used;
                            // otherwise execution falls to 652 and uses the height.
                            if (!(Boolean) CameraPreviewUtils.resolveValue(rotationArgs, 353402820, -353402820, cameraRotation)) {
                                previewDimension = mPreview.getPreviewSize().width;
                                // The preview dimension cancels in the first term, leaving
                                // guideWidth / (previewScale * cameraScale), capped at 90% of the
                                // dimension; 550 / (1 * 1.5) = 366.7 against a cap of 972 for
                                // 1080.
                                float scale = Math.min(guideWidth * previewDimension / (mPreview.getCameraPreviewScale() * previewDimension * mPreview.getCameraScale()),
                                        previewDimension * 0.9f);
                                consumer.accept(scale);
                                return;
                            }
                        }
                        // Quarter-turn case: the preview height plays the part of the width.
                        previewDimension = mPreview.getPreviewSize().height;
                        int after = counter + 57;
                        state = after % 128;
                        int afterParity = after % 2;
                        float scale = Math.min(guideWidth * previewDimension / (mPreview.getCameraPreviewScale() * previewDimension * mPreview.getCameraScale()),
                                previewDimension * 0.9f);
                        consumer.accept(scale);
                    }
                });
        int next = stateA + 83;
        stateB = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Uses the same selector pair as the portrait check in getBestPreviewSize, so it answers
     * whether the given rotation is a quarter turn.
     */
    public static boolean checkFlag(int orientation) {
        return (Boolean) resolveValue(new Object[]{Integer.valueOf(orientation)}, 353402820, -353402820, orientation);
    }

    /**
     * reserved travels as args[1]; resolveValue only unboxes it, so it must be a Number.
     */
    private static int getCameraOrientation(int cameraId, int reserved) {
        return ((Integer) resolveValue(new Object[]{Integer.valueOf(cameraId), Integer.valueOf(reserved)}, 507203543, -507203542, cameraId))
                .intValue();
    }

    // Depending on the selector arguments, either reports whether a rotation is a quarter turn or
    // returns the sensor orientation of the given camera.
    public static Object resolveValue(Object[] args, int selector, int check, int value) {
        // Callers pass fixed constant pairs for selector and check, and cast the result to the
        // type they expect from the branch those constants select.
        int inverted = ~selector;
        Object result;
        if (selector * 236 + check * 471 + (~(~value | inverted) | check) * -235 + (~(inverted | value) | check) * -470
                + (~(selector | ~check) | ~(check | inverted | value)) * 235 != 1) {
            result = isQuarterTurn(args);
        } else {
            // args[0] must be a Number camera id; args[1] must also be a Number, or the cast
            // throws.
            int cameraId = ((Number) args[0]).intValue();
            ((Number) args[1]).intValue();
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Camera.getCameraInfo fills info with the facing and mounting orientation of that
            // camera.
            Camera.getCameraInfo(cameraId, info);
            int orientation;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                int next = stateA + 121;
                stateB = next % 128;
                orientation = next % 2 == 0 ? info.orientation << 29133 : info.orientation % 360;
            } else {
                // Adding 360 before the modulo keeps the back-camera value in 0..359; 90 stays 90.
                orientation = (info.orientation + 360) % 360;
                int next = stateB + 123;
                stateA = next % 128;
                int nextParity = next % 2;
            }
            result = orientation;
        }
        return result;
    }

    /**
     * Returns Boolean true when the rotation is 270, or when it equals the comparison value picked
     * by counter parity, and Boolean false otherwise.
     */
    private static Object isQuarterTurn(Object[] args) {
        Boolean result = false;
        // args[0] must be a Number, or the cast throws.
        int rotation = ((Number) args[0]).intValue();
        int state = CameraPreviewUtils.stateB;
        int next = state + 3;
        stateA = next % 128;
        if ((next % 2 != 0 ? rotation != 6 : rotation != 90) && rotation != 270) {
            state += 103;
            stateA = state % 128;
            if (state % 2 != 0) {
                int crash = 66 / 0;
            }
            return result;
        }
        return true;
    }

    // Decodes a string from the character table through reflectively resolved helper methods.
    private static void decodeString(char seedChar, int length, int offset, Object[] out) {
        // Works in two passes. First, each table char goes through a cached one-argument method,
        // then through a four-argument mixing method with position, key and seed, and the long
        // result is stored. Second, each long is narrowed to a char to build the String. The
        // position is advanced only by the reflective increment method, so the loops rely on it.
        try {
            IndexHolder position = new IndexHolder();
            // One long per output character; length also bounds the table reads.
            long[] decoded = new long[length];
            position.index = 0;
            Throwable failure;
            while (true) {
                if (position.index >= length) {
                    char[] resultChars = new char[length];
                    position.index = 0;
                    int finishStep = decodeCounter + 11;
                    decodeState = finishStep % 128;
                    int finishParity = finishStep % 2;
                    while (true) {
                        if (position.index >= length) {
                            // The result goes back through out[0], since the method returns void.
                            out[0] = new String(resultChars);
                            return;
                        }
                        // Narrowing keeps only the low 16 bits of each mixed value.
                        resultChars[position.index] = (char) (int) decoded[position.index];
                        try {
                            Object[] incrementArgs = {position, position};
                            // Methods are cached under fixed integer keys; reflective lookup runs
                            // only when the cache has no entry.
                            Object method = ReflectionCache.cache.get(1597948195);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class target = (Class) ReflectionCache.resolveClass((char) (1
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        45 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        2071 - android.os.Process.getGidForName(""));
                                byte nameLength = (byte) 0;
                                byte nameValue = (byte) (nameLength + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(nameLength, nameValue, (byte) (nameValue - 1), name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(1597948195, method);
                            }
                            ((Method) method).invoke(null, incrementArgs);
                        } catch (Throwable thrown) {
                            // Any failure leaves the loop, and is unwrapped and rethrown below.
                            failure = thrown;
                            break;
                        }
                    }
                    break;
                }
                int step = decodeCounter + 119;
                decodeState = step % 128;
                int stepParity = step % 2;
                int current = position.index;
                // Reads the source char at offset plus the current position.
                char decodedChar = charTable[offset + position.index];
                long currentMix;
                try {
                    Object[] charArgs = {(int) decodedChar};
                    Object method = ReflectionCache.cache.get(1694590816);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) (-1
                                - TextUtils.indexOf("", '0', 0, 0)), (byte) KeyEvent.getModifierMetaStateMask() + 84,
                                3754 - TextUtils.indexOf("", ""))).getMethod("", int.class);
                        ReflectionCache.cache.put(1694590816, method);
                    }
                    // The one-argument method must return a Long, because the result is unboxed
                    // from that cast.
                    currentMix = (Long) ((Method) method).invoke(null, charArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                long index = position.index;
                long mixKey = key;
                long mixed;
                try {
                    Object[] mixArgs = new Object[4];
                    mixArgs[3] = (int) seedChar;
                    mixArgs[2] = mixKey;
                    mixArgs[1] = index;
                    mixArgs[0] = currentMix;
                    Object method = ReflectionCache.cache.get(1489347031);
                    if (method == null) {
                        char classSeed = (char) (52701 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class target = (Class) ReflectionCache.resolveClass(classSeed,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 83,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 1002);
                        byte nameLength = (byte) 0;
                        byte nameValue = (byte) nameLength;
                        Object[] name = new Object[1];
                        decodeMethodName(nameLength, nameValue, (byte) nameValue, name);
                        // The lookup asks for parameters long, long, long, int, in that order,
                        // matching the argument array filled from index 0.
                        method = target.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.cache.put(1489347031, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, mixArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                // Stored at the index captured before this step, so a later change to
                // position.index cannot misplace the value.
                decoded[current] = mixed;
                try {
                    Object[] incrementArgs = {position, position};
                    Object method = ReflectionCache.cache.get(1597948195);
                    if (method == null) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class target = (Class) ReflectionCache.resolveClass((char) (1
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                46 - View.resolveSizeAndState(0, 0, 0),
                                (ViewConfiguration.getWindowTouchSlop() >> 8) + 2072);
                        byte nameLength = (byte) 0;
                        byte nameValue = (byte) (nameLength + 1);
                        Object[] name = new Object[1];
                        decodeMethodName(nameLength, nameValue, (byte) (nameValue - 1), name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.cache.put(1597948195, method);
                    }
                    ((Method) method).invoke(null, incrementArgs);
                    // Only a successful increment continues the loop; a failure falls through to
                    // the break.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective calls wrap errors in InvocationTargetException, so the cause, when
            // present, is thrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Checked throwables leave the method through rethrow unchanged, even though none is
            // declared.
            throw rethrow(undeclared);
        }
    }

    // Builds the name of a reflectively invoked method from the method name table.
    private static void decodeMethodName(short lengthFactor, short valueFactor, short indexFactor, Object[] out) {
        // The result holds lengthFactor * 4 + 1 bytes. The first is the start value, and each
        // later byte adds the next table entry to the running value.
        int length = lengthFactor * 4;
        int index = 3 - indexFactor * 4;
        int value = 99 - valueFactor * 2;
        byte[] source = methodNameBytes;
        byte[] result = new byte[length + 1];
        int position;
        if (source == null) {
            value = length + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            // The index is incremented before the table read, so reading starts one entry past the
            // computed start.
            index++;
            int nextPosition = position + 1;
            if (position == length) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte maps
                // to a char in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            value += source[index];
            position = nextPosition;
        }
    }

    /**
     * Called from the static initializer before any name is built; it is package-visible and
     * static.
     */
    static void initMethodNameTable() {
        methodNameBytes = new byte[]{};
        methodNameBase = 66;
    }

    /**
     * Callers write throw rethrow(x) so the compiler sees a throw, while the unchecked cast lets a
     * checked throwable escape without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
