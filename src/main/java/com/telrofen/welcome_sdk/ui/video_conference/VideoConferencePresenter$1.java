/*
 * Listens to an OpenTok Session on behalf of the video conference presenter. When connected, it
 * builds and publishes a Publisher from the stored Context and sends a signal. When a stream
 * arrives, it marks the presenter connected, shows the local publisher view and, once, subscribes
 * to the incoming stream and reports a shown event. When the stream drops or the session errors,
 * it ends the conference through the presenter's view with a result. It reads and writes the
 * presenter's publisher, subscriber, session and connected fields directly, so onStreamDropped
 * reports success only after onStreamReceived has run. Every log message, signal type and renderer
 * style argument is built at run time by decodeString from the static charTable.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.opentok.android.BaseVideoRenderer;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;

import java.lang.reflect.Method;
import java.util.HashMap;

import timber.log.Timber;

/**
 * Callbacks arrive from the Session; each one works on the enclosing presenter's state, not on
 * state of its own.
 */
class VideoConferencePresenter$1 implements Session.SessionListener {
    /**
     * Shared with the presenter: publisher, subscriber, session, connected, view and repository
     * are all read or assigned through this reference.
     */
    final VideoConferencePresenter presenter;
    /**
     * Passed to both the Publisher and Subscriber builders, so it must stay valid for the whole
     * session.
     */
    private Context context;
    /**
     * Delta table read by decodeName; filled by initNameTables when the class loads.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Shared static counters that the methods advance by fixed amounts modulo 128, so each stays
     * in 0..127. In decodeString, onDisconnected and onStreamReceived their parity only chooses
     * between branches that run the same steps.
     */
    private static int lastStep = 0, nextStep = 1, cursor = 0, nextCursor = 1;
    /**
     * Source characters for decodeString; each decode copies a slice of it selected by offset and
     * length.
     */
    private static char[] charTable = new char[]{};

    static {
        // Runs once at class load, so nameBytes is set before any decodeName call.
        initNameTables();
    }

    // Decodes an obfuscated string from the char table and stores it in out[0]
    private static void decodeString(String flagString, boolean reverse, int[] params, Object[] out) {
        // Any Throwable raised inside, checked or not, leaves through rethrow without being
        // wrapped.
        try {
            // A null flagString gives null flags, which skips the per-character pass below.
            byte[] flags = (byte[]) (flagString != null ? flagString.getBytes("") : flagString);
            DecodeCursor decodeCursor = new DecodeCursor();
            // params is read as offset, length, shift and rotation; params[2] is read again in the
            // shift loop.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = charTable;
            Throwable failure;
            // Every reflective failure inside breaks out of this block to the code after it, which
            // rethrows the failure or its cause.
            decode: {
                // Maps every table character through a resolved one-argument helper into a fresh
                // array, so charTable itself is never changed.
                if (source != null) {
                    int step = nextStep + 45;
                    lastStep = step % 128;
                    int sourceLength;
                    char[] mapped;
                    if (step % 2 != 0) {
                        sourceLength = source.length;
                        mapped = new char[sourceLength];
                    } else {
                        sourceLength = source.length;
                        mapped = new char[sourceLength];
                    }
                    for (int index = 0; index < sourceLength; index++) {
                        int loopStep = nextStep + 99;
                        lastStep = loopStep % 128;
                        int loopParity = loopStep % 2;
                        char original = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) original};
                            // The helper Method is cached under a fixed int key; only the first
                            // call resolves it, and later calls reuse the cached entry.
                            Object method = ClassResolver.methodCache.get(551259601);
                            if (method == null) {
                                char keyChar = (char) TextUtils.getTrimmedLength("");
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ClassResolver.resolveClass(keyChar,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 71,
                                        KeyEvent.keyCodeFromString("") + 121)).getMethod("", int.class);
                                ClassResolver.methodCache.put(551259601, method);
                            }
                            // Static call (null receiver); the boxed result is unboxed as a
                            // Character.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Reflective calls wrap a helper's exception, so the cause is
                            // unwrapped after the block.
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    source = mapped;
                }
                char[] decoded = new char[length];
                // offset plus length must lie within the table, or arraycopy throws; for example,
                // offset 3 and length 4 copy source[3..6].
                System.arraycopy(source, offset, decoded, 0, length);
                // Each position is transformed by one of two helpers: a flag byte of 1 picks the
                // first, and any other value picks the second. Both receive the current char and
                // the previously produced char, so flags must hold at least length bytes.
                if (flags != null) {
                    char[] result = new char[length];
                    decodeCursor.position = 0;
                    char previous = '\0';
                    while (decodeCursor.position < length) {
                        if (flags[decodeCursor.position] == 1) {
                            int index = decodeCursor.position;
                            char current = decoded[decodeCursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ClassResolver.methodCache.get(-630908367);
                                if (method == null) {
                                    method = ((Class) ClassResolver.resolveClass((char) Color.blue(0),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 75,
                                            ExpandableListView.getPackedPositionChild(0L) + 268))
                                            .getMethod("", int.class, int.class);
                                    ClassResolver.methodCache.put(-630908367, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            result[index] = charValue;
                        } else {
                            int index = decodeCursor.position;
                            char current = decoded[decodeCursor.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ClassResolver.methodCache.get(-1193249630);
                                if (method == null) {
                                    Class resolved = (Class) ClassResolver.resolveClass((char) (-1
                                            - TextUtils.indexOf("", '0', 0, 0)), Color.alpha(0) + 90,
                                            1608 - TextUtils.getOffsetBefore("", 0));
                                    byte lengthSeed = (byte) 0;
                                    byte valueSeed = (byte) lengthSeed;
                                    Object[] nameOut = new Object[1];
                                    decodeName(lengthSeed, valueSeed, (byte) valueSeed, nameOut);
                                    method = resolved.getMethod((String) nameOut[0], int.class, int.class);
                                    ClassResolver.methodCache.put(-1193249630, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            result[index] = charValue;
                        }
                        // Chains the output: each character's transform depends on the one
                        // produced just before it.
                        previous = result[decodeCursor.position];
                        try {
                            // The loop body never increments position itself, so the loop moves
                            // forward only through this helper, which receives the cursor as both
                            // arguments.
                            Object[] args = {decodeCursor, decodeCursor};
                            Object method = ClassResolver.methodCache.get(61910177);
                            if (method == null) {
                                Class resolved = (Class) ClassResolver.resolveClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 7808), TextUtils.getCapsMode("", 0, 0) + 84,
                                        Color.rgb(0, 0, 0) + 16778302);
                                byte lengthSeed = (byte) 0;
                                byte valueSeed = (byte) (lengthSeed + 1);
                                Object[] nameOut = new Object[1];
                                decodeName(lengthSeed, valueSeed, (byte) (valueSeed - 1), nameOut);
                                method = resolved.getMethod((String) nameOut[0], Object.class, Object.class);
                                ClassResolver.methodCache.put(61910177, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    decoded = result;
                }
                int index;
                // Rotates left by rotation places, which must not exceed length. For example,
                // length 5 and rotation 2 turn "abcde" into "cdeab": copy[0..1] lands at 3..4 and
                // copy[2..4] at 0..2.
                if (rotation > 0) {
                    int step = lastStep + 121;
                    nextStep = step % 128;
                    int parity = step % 2;
                    char[] copy = new char[length];
                    index = 0;
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, decoded, split, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, split);
                } else {
                    index = 0;
                }
                // Reverses in place order via a new array; for example, "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        decodeCursor.position = index;
                        if (decodeCursor.position >= length) {
                            break;
                        }
                        reversed[decodeCursor.position] = decoded[length - decodeCursor.position - 1];
                        index = decodeCursor.position + 1;
                    }
                    decoded = reversed;
                }
                // Subtracts shift from every char; for example, 'd' with a shift of 3 becomes 'a'.
                if (shift > 0) {
                    decodeCursor.position = 0;
                    int step = lastStep + 87;
                    nextStep = step % 128;
                    int parity = step % 2;
                    while (decodeCursor.position < length) {
                        decoded[decodeCursor.position] = (char) (decoded[decodeCursor.position] - params[2]);
                        decodeCursor.position++;
                    }
                }
                // out[0] is the only result; callers cast it to String and intern it.
                out[0] = new String(decoded);
                return;
            }
            // Surfaces the helper's own exception when the failure is a wrapper around it.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Keeps the presenter and context for all later callbacks; no Session work happens until a
     * callback fires.
     */
    VideoConferencePresenter$1(VideoConferencePresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onConnected(Session session) {
        int[] params = {};
        Object[] out = new Object[1];
        decodeString("", true, params, out);
        Timber.d(((String) out[0]).intern());
        presenter.publisher = new Publisher.Builder(context).build();
        presenter.session.publish(presenter.publisher);
        // The listener receives this instance, so its callbacks can reach the same presenter.
        presenter.publisher.setPublisherListener(new VideoConferencePresenter$1$1(this));
        Session signalSession = presenter.session;
        int[] signalParams = {};
        Object[] signalOut = new Object[1];
        decodeString("", false, signalParams, signalOut);
        // Sends a signal with a decoded type and null data to the session.
        signalSession.sendSignal(((String) signalOut[0]).intern(), null);
        int step = nextCursor + 47;
        cursor = step % 128;
        int parity = step % 2;
    }

    @Override
    public void onDisconnected(Session session) {
        int step = nextCursor + 75;
        cursor = step % 128;
        if (step % 2 != 0) {
            int[] params = {};
            Object[] out = new Object[1];
            decodeString("", false, params, out);
            Timber.d(((String) out[0]).intern());
        } else {
            int[] params = {};
            Object[] out = new Object[1];
            decodeString("", false, params, out);
            Timber.d(((String) out[0]).intern());
        }
    }

    @Override
    public void onStreamReceived(Session session, Stream stream) {
        int step = nextCursor + 1;
        cursor = step % 128;
        publisherSetup: {
            if (step % 2 != 0) {
                int[] params = {};
                Object[] out = new Object[1];
                decodeString("", true, params, out);
                Timber.d(((String) out[0]).intern());
                presenter.connected = true;
                presenter.view.hideLoadingSpinner();
                // Without a published publisher, the local view setup is skipped and control jumps
                // to the subscriber part.
                if (presenter.publisher == null) {
                    break publisherSetup;
                }
            } else {
                int[] params = {};
                Object[] out = new Object[1];
                decodeString("", true, params, out);
                Timber.d(((String) out[0]).intern());
                presenter.connected = true;
                presenter.view.hideLoadingSpinner();
                if (presenter.publisher == null) {
                    break publisherSetup;
                }
            }
            View publisherView = presenter.publisher.getView();
            BaseVideoRenderer renderer = presenter.publisher.getRenderer();
            int[] keyParams = {};
            Object[] keyOut = new Object[1];
            decodeString("", true, keyParams, keyOut);
            String styleKey = ((String) keyOut[0]).intern();
            int[] valueParams = {};
            Object[] valueOut = new Object[1];
            decodeString("", false, valueParams, valueOut);
            // Applies one decoded style key/value pair to the local renderer; the same pair is
            // applied to the subscriber renderer below.
            renderer.setStyle(styleKey, ((String) valueOut[0]).intern());
            if (publisherView instanceof GLSurfaceView) {
                int firstStep = nextCursor + 123;
                cursor = firstStep % 128;
                int firstParity = firstStep % 2;
                ((GLSurfaceView) publisherView).setZOrderOnTop(true);
                int secondStep = nextCursor + 91;
                cursor = secondStep % 128;
                int secondParity = secondStep % 2;
            }
            presenter.view.showMyVideo(publisherView);
        }
        // Subscribes only to the first stream received. Later streams are ignored while a
        // subscriber exists, but onVideoConferenceSet still runs on every call.
        if (presenter.subscriber == null) {
            presenter.subscriber = new Subscriber.Builder(context, stream).build();
            View subscriberView = presenter.subscriber.getView();
            BaseVideoRenderer renderer = presenter.subscriber.getRenderer();
            int[] keyParams = {};
            Object[] keyOut = new Object[1];
            decodeString("", true, keyParams, keyOut);
            String styleKey = ((String) keyOut[0]).intern();
            int[] valueParams = {};
            Object[] valueOut = new Object[1];
            decodeString("", false, valueParams, valueOut);
            renderer.setStyle(styleKey, ((String) valueOut[0]).intern());
            presenter.view.showInterviewerVideo(subscriberView);
            // The subscriber view is handed to the UI before subscribing, so it is already on
            // screen when frames arrive.
            presenter.session.subscribe(presenter.subscriber);
            HashMap<String, Object> params = new HashMap<>();
            // Reports the current screen by its enum constant name under the SCREEN_NAME event
            // key.
            params.put(EventValues.SCREEN_NAME.getValue(), presenter.repository.getCurrentScreenName().name());
            EventUtils.sendEvent(presenter.repository, Event.CONFERENCE_EXECUTIVE_STREAM_SHOWN, Modules.CONFERENCE,
                    params);
        }
        presenter.view.onVideoConferenceSet();
    }

    @Override
    public void onStreamDropped(Session session, Stream stream) {
        int step = cursor + 33;
        nextCursor = step % 128;
        VideoConferenceContract.View view;
        VideoConferenceResult videoConferenceResult;
        resultReady: {
            notConnected: {
                // Unlike the other callbacks, the two branches here log with different reverse
                // flags before sharing the same connected check.
                if (step % 2 == 0) {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("", false, params, out);
                    Timber.d(((String) out[0]).intern());
                    view = presenter.view;
                    if (!presenter.connected) {
                        break notConnected;
                    }
                } else {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decodeString("", true, params, out);
                    Timber.d(((String) out[0]).intern());
                    view = presenter.view;
                    if (!presenter.connected) {
                        break notConnected;
                    }
                }
                ResultCode resultCode = ResultCode.SUCCESS;
                videoConferenceResult = new VideoConferenceResult(resultCode);
                int successStep = nextCursor + 1;
                cursor = successStep % 128;
                int successParity = successStep % 2;
                break resultReady;
            }
            ResultCode resultCode = ResultCode.ERROR;
            int[] params = {};
            Object[] out = new Object[1];
            decodeString("", true, params, out);
            String message = ((String) out[0]).intern();
            IncodeGenericError error = new IncodeGenericError(message);
            videoConferenceResult = new VideoConferenceResult(resultCode, error);
        }
        // Called exactly once per drop, with whichever result the labeled blocks produced.
        view.onVideoConferenceEnded(videoConferenceResult);
        int endStep = cursor + 63;
        nextCursor = endStep % 128;
        int endParity = endStep % 2;
    }

    @Override
    public void onError(Session session, OpentokError opentokError) {
        int[] params = {};
        Object[] out = new Object[1];
        decodeString("", true, params, out);
        Timber.e(((String) out[0]).intern(), opentokError.getMessage());
        // Ends the conference regardless of connected, carrying the OpenTok exception in an ERROR
        // result.
        presenter.view.onVideoConferenceEnded(new VideoConferenceResult(ResultCode.ERROR, opentokError.getException()));
        int step = cursor + 81;
        nextCursor = step % 128;
        int parity = step % 2;
    }

    // Builds a method name from the name byte table and stores it in out[0]
    private static void decodeName(byte lengthSeed, int valueSeed, short indexSeed, Object[] out) {
        int value = valueSeed + 67;
        int length = 1 - lengthSeed * 4;
        byte[] deltas = nameBytes;
        int index = 3 - indexSeed * 3;
        byte[] result = new byte[length];
        int position;
        if (deltas == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each
                // byte becomes one char in 0..255.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value += deltas[index];
            position = next;
        }
    }

    /**
     * Called from the static initializer; resets both name tables.
     */
    static void initNameTables() {
        nameBytes = new byte[]{};
        nameSeed = 40;
    }

    /**
     * Generic rethrow: the unchecked cast lets a checked Throwable escape without a throws clause,
     * and the RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
