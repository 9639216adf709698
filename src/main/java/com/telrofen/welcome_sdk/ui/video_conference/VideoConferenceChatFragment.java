/*
 * Shows a video conference chat screen: newInstance stores a title and a chat file path in the
 * fragment arguments, onCreate reads them back, and onCreateView binds a RecyclerView adapter to
 * the hosting activity's message list and wires the input box and send button. While started, a
 * subscription to the activity's new-message subject refreshes the adapter and scrolls to the
 * newest message, and onStop clears it. Sending pushes a user-authored message to the activity's
 * user-chat subject and empties the input. Bundle keys and a log line come from decodeString,
 * which runs a 16-round transform over character pairs using reflectively resolved step methods
 * cached in ReflectionCache. The host must be a VideoConferenceActivity, because several methods
 * cast getActivity() to it.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.Color;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoConferenceChatBinding;
import com.bravirex.metamap_sdk.R;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class VideoConferenceChatFragment extends Fragment {

    /**
     * Read from the arguments in onCreate and formatted into the onboard_sdk_chat_with header text
     * in onCreateView.
     */
    private String chatTitle;
    /**
     * Rebuilt in onCreate from the absolute path string that newInstance stored, because the
     * Bundle holds the path rather than the File.
     */
    private File chatFile;

    /**
     * Holds the new-message subscription added in onStart; onStop clears it, and a cleared
     * CompositeDisposable can still accept the subscription added on the next start.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ChatAdapter chatAdapter;
    /**
     * Fetched again from the activity on each onStart; its size picks the scroll target when a new
     * message arrives.
     */
    private List<VideoConferenceChatMessage> chatMessages;

    /**
     * Set in onCreateView; the text watcher, click listener and message subscription all reach the
     * views through it, so they depend on onCreateView having run.
     */
    OnboardSdkFragmentVideoConferenceChatBinding binding;

    public static VideoConferenceChatFragment newInstance(String chatTitle, File chatFile) {
        VideoConferenceChatFragment fragment = new VideoConferenceChatFragment();
        Bundle args = new Bundle();
        // Each key comes from decodeString with a computed length, and onCreate must produce the
        // same strings, or its get calls return null for these entries.
        int titleKeyLength = 17 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] titleKey = new Object[1];
        decodeString("", titleKeyLength, titleKey);
        args.putString(((String) titleKey[0]).intern(), chatTitle);
        int fileKeyLength = TextUtils.indexOf("", '0', 0, 0) + 18;
        Object[] fileKey = new Object[1];
        decodeString("", fileKeyLength, fileKey);
        // getAbsolutePath lets onCreate rebuild an equivalent File regardless of the process
        // working directory.
        args.putString(((String) fileKey[0]).intern(), chatFile.getAbsolutePath());
        fragment.setArguments(args);
        int state = stateB + 25;
        stateA = state % 128;
        if (state % 2 != 0) {
            int trap = 29 / 0;
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null for an instance made without newInstance, so arguments.get would
        // then throw a NullPointerException.
        Bundle arguments = getArguments();
        int titleKeyLength = Color.alpha(0) + 18;
        Object[] titleKey = new Object[1];
        decodeString("", titleKeyLength, titleKey);
        this.chatTitle = (String) arguments.get(((String) titleKey[0]).intern());
        Bundle arguments2 = getArguments();
        int fileKeyLength = 17 - KeyEvent.normalizeMetaState(0);
        Object[] fileKey = new Object[1];
        decodeString("", fileKeyLength, fileKey);
        String path = (String) arguments2.get(((String) fileKey[0]).intern());
        // A missing path entry yields null here, and new File(null) throws a NullPointerException.
        this.chatFile = new File(path);
        int state = stateB + 85;
        stateA = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = OnboardSdkFragmentVideoConferenceChatBinding.inflate(inflater, container);
        // The title read in onCreate is the format argument of the chat header string resource.
        binding.tvInterviewerName.setText(getString(R.string.onboard_sdk_chat_with, chatTitle));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvChat.setLayoutManager(mLayoutManager);
        // The adapter gets the activity's message list and the chat file; a host other than
        // VideoConferenceActivity fails here with a ClassCastException.
        this.chatAdapter = new ChatAdapter(((VideoConferenceActivity) getActivity()).getChatMessages(), chatFile);
        binding.rvChat.setAdapter(chatAdapter);

        // Keeps the send button's enabled state and colour in step with the input; typing
        // non-blank text enables it with the default colour.
        binding.etChat.addTextChangedListener(new TextWatcher() {
            private static int textStateA;
            private static int textStateB = 1;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int entryState = textStateB + 5;
                textStateA = entryState % 128;
                int entryParity = entryState % 2;
                // trim makes whitespace-only input count as empty: "   " trims to length 0 and
                // takes the disabled-colour branch.
                if (s.toString().trim().length() == 0) {
                    int emptyState = textStateB + 5;
                    textStateA = emptyState % 128;
                    // The counter parity decides whether the button stays enabled on empty input
                    boolean enabled = emptyState % 2 != 0;
                    binding.btnSend.setEnabled(enabled);
                    binding.btnSend.setTextColor(ContextCompat.getColor(getActivity(), R.color.onboard_sdk_TextColorDisabled));
                } else {
                    binding.btnSend.setEnabled(true);
                    binding.btnSend.setTextColor(ContextCompat.getColor(getActivity(), R.color.onboard_sdk_TextColorDefault));
                    int exitState = textStateA + 91;
                    textStateB = exitState % 128;
                    if (exitState % 2 == 0) {
                        throw null;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int state = textStateA + 77;
                textStateB = state % 128;
                int parity = state % 2;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int state = textStateA + 103;
                textStateB = state % 128;
                if (state % 2 == 0) {
                    throw null;
                }
            }
        });

        // The click hands the current text to sendMessage, which also clears the box and so
        // re-runs the watcher with empty input.
        binding.btnSend.setOnClickListener((View v) -> {
            int entryState = stateB + 33;
            stateA = entryState % 128;
            int entryParity = entryState % 2;
            sendMessage();
            int exitState = stateA + 101;
            stateB = exitState % 128;
            int exitParity = exitState % 2;
        });

        // The binding's root view is what the fragment returns to be attached.
        ConstraintLayout root = binding.rootLayout();
        int state = stateB + 59;
        stateA = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    @Override
    public void onStart() {
        int entryState = stateB + 103;
        stateA = entryState % 128;
        int entryParity = entryState % 2;
        super.onStart();

        // Same cast as in onCreateView, so a different host activity throws here too.
        VideoConferenceActivity videoConferenceActivity = (VideoConferenceActivity) getActivity();
        chatMessages = videoConferenceActivity.getChatMessages();

        // No scheduler is applied, so the callback runs on whichever thread calls onNext on the
        // activity's subject, and it touches views from there.
        disposables.add(videoConferenceActivity.getNewChatMessagePublishSubject().subscribe(event -> {
            int innerState = stateA + 1;
            stateB = innerState % 128;
            int innerParity = innerState % 2;
            int logLength = 28 - Gravity.getAbsoluteGravity(0, 0);
            Object[] logMessage = new Object[1];
            decodeString("", logLength, logMessage);
            Timber.d(((String) logMessage[0]).intern());
            chatAdapter.onNewChatMessage();
            // Scrolls to the last index, for example position 4 when the list holds five messages.
            binding.rvChat.scrollToPosition(chatMessages.size() - 1);
            int exitState = stateB + 53;
            stateA = exitState % 128;
            if (exitState % 2 != 0) {
                int trap = 99 / 0;
            }
        }));
        int exitState = stateA + 105;
        stateB = exitState % 128;
        if (exitState % 2 == 0) {
            int trap = 72 / 0;
        }
    }

    @Override
    public void onStop() {
        int entryState = stateA + 23;
        stateB = entryState % 128;
        if (entryState % 2 == 0) {
            super.onStop();
            disposables.clear();
            ((Object) null).hashCode();
            throw null;
        }
        // Clearing the disposables ends the subscription, so no adapter updates or scrolls happen
        // while the fragment is stopped.
        super.onStop();
        disposables.clear();
        int exitState = stateA + 1;
        stateB = exitState % 128;
        int exitParity = exitState % 2;
    }

    /**
     * Builds a message from the input text, the current time in epoch milliseconds and the USER
     * author, then emits it on the activity's user-chat subject.
     */
    private void sendMessage() {
        ((VideoConferenceActivity) getActivity()).getUserChatPublishSubject().onNext(new VideoConferenceChatMessage(binding.etChat.getText().toString(), new Date().getTime(), VideoConferenceChatMessageAuthor.USER));
        // Clearing the text fires the watcher, which shows the send button in the disabled colour
        // until new text is typed.
        binding.etChat.setText("");
        int state = stateA + 13;
        stateB = state % 128;
        int parity = state % 2;
    }

    /**
     * Writes count*2+1 bytes into out[0]: the first byte is base*4+66 and each later byte adds the
     * next decodeTable entry, starting at index offset*2+4, to the running value. new
     * String(bytes, 0) maps each byte to a char whose high byte is zero.
     */
    private static void decodeName(byte base, int count, byte offset, Object[] out) {
        byte[] decodeTable = VideoConferenceChatFragment.decodeTable;
        int lastIndex = count * 2;
        int tableIndex = offset * 2 + 4;
        int value = base * 4 + 66;
        byte[] bArr = new byte[lastIndex + 1];
        int index;
        if (decodeTable == null) {
            value = tableIndex + value;
            tableIndex++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bArr[index] = (byte) value;
            int next = index + 1;
            if (index == lastIndex) {
                out[0] = new String(bArr, 0);
                return;
            }
            value += decodeTable[tableIndex];
            tableIndex++;
            index = next;
        }
    }

    /**
     * Replaces the zero seed set by the static initializer; decodeString uses decodeSeed & 5 to
     * build arguments for decodeName.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 107;
    }

    /**
     * Round keys for decodeString: spoofKey and recognitionKey are XORed with a long and cut to a
     * char before being added to the shifted half, while configKey and maskKey go to the reflected
     * step call.
     */
    static void initKeys() {
        recognitionKey = '\u6784';
        maskKey = '\u1bfa';
        spoofKey = '\ub991';
        configKey = '\ud500';
    }

    private static int decodeSeed;
    private static byte[] decodeTable;
    private static char recognitionKey;
    private static char maskKey;
    private static char spoofKey;
    private static char configKey;
    /**
     * Static counters updated modulo 128 on many calls; being static, all instances share them.
     */
    private static int stateLow;
    private static int stateHigh;
    private static int stateA;
    private static int stateB;

    static {
        // initDecodeTable and initKeys run here, before any static method such as newInstance can
        // call decodeString.
        decodeSeed = 0;
        initDecodeTable();
        stateLow = 0;
        stateHigh = 1;
        stateA = 0;
        stateB = 1;
        initKeys();
        ViewConfiguration.getJumpTapTimeout();
        ExpandableListView.getPackedPositionForChild(0, 0);
        int state = stateB + 41;
        stateA = state % 128;
        if (state % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    /**
     * Transforms the input two chars at a time and writes the first length chars of the result
     * into objArr[0]. An odd-length input reads past the end of the array, and any exception,
     * checked or not, leaves through sneakyThrow.
     */
    private static void decodeString(String str, int length, Object[] objArr) {
        try {
            char[] source;
            if (str != null) {
                int entryState = stateHigh + 33;
                stateLow = entryState % 128;
                int entryParity = entryState % 2;
                source = str.toCharArray();
            } else {
                source = null;
            }
            DecodeCursor cursor = new DecodeCursor();
            char[] decoded = new char[source.length];
            cursor.position = 0;
            char[] block = new char[2];
            int setupState = stateHigh + 79;
            stateLow = setupState % 128;
            int setupParity = setupState % 2;
            while (cursor.position < source.length) {
                block[0] = source[cursor.position];
                block[1] = source[cursor.position + 1];
                // sum falls by 40503 on each of the 16 rounds as an int without wrapping to char:
                // 58224 becomes 17721, then -22782.
                int sum = 58224;
                // 16 rounds of a two-part block cipher whose steps are looked up by reflection
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Addition binds tighter than XOR, so this is (left + sum) XOR ((left << 4) +
                    // key), with the key cut to a char first.
                    int leftMix = left + sum ^ (left << 4) + (char) (int) (spoofKey ^ 0x2c3d7ae1ad7749dL);
                    int leftShift = left >>> 5;
                    char firstKey = configKey;
                    char firstResult;
                    try {
                        Object[] params = new Object[4];
                        params[3] = (int) firstKey;
                        params[2] = leftShift;
                        params[1] = leftMix;
                        params[0] = (int) right;
                        // The method found on the first lookup is cached under this int key; both
                        // half-steps use the same key, so whichever runs first fills the cache for
                        // every later round and call.
                        Object method = ReflectionCache.methodCache.get(1571858007);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getScrollBarSize() >> 8), AndroidCharacter.getMirror('0') - 11, Color.rgb(0, 0, 0) + 16780638);
                            byte nameBase = (byte) 0;
                            byte nameOffset = nameBase;
                            Object[] name = new Object[1];
                            decodeName(nameBase, nameOffset, nameOffset, name);
                            method = target.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(1571858007, method);
                        }
                        // A null receiver means the resolved method is static; its result must be
                        // a Character or the cast throws.
                        firstResult = (Character) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The right half is replaced first, and the new value drives the mix for the
                    // left half in the same round.
                    block[1] = firstResult;
                    char other = block[0];
                    int rightMix = firstResult + sum ^ (firstResult << 4) + (char) (int) (recognitionKey ^ 0x2c3d7ae1ad7749dL);
                    int rightShift = firstResult >>> 5;
                    char secondKey = maskKey;
                    char secondResult;
                    try {
                        Object[] params = new Object[4];
                        params[3] = (int) secondKey;
                        params[2] = rightShift;
                        params[1] = rightMix;
                        params[0] = (int) other;
                        Object method = ReflectionCache.methodCache.get(1571858007);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), 37 - Color.green(0), 3422 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                            byte nameBase = (byte) 0;
                            byte nameOffset = nameBase;
                            Object[] name = new Object[1];
                            decodeName(nameBase, nameOffset, nameOffset, name);
                            method = target.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.methodCache.put(1571858007, method);
                        }
                        secondResult = (Character) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = secondResult;
                    sum -= 40503;
                }
                // After 16 rounds the finished pair goes into the output at the same positions it
                // was read from.
                decoded[cursor.position] = block[0];
                decoded[cursor.position + 1] = block[1];
                // Advances the cursor through a reflectively resolved method
                try {
                    // The cursor goes in as both arguments; the while loop ends only if this call
                    // moves cursor.position forward.
                    Object[] params = {cursor, cursor};
                    Object method = ReflectionCache.methodCache.get(-1973798904);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.resolveClass((char) (-1 - MotionEvent.axisFromString("")), 45 - android.os.Process.getGidForName(""), (ViewConfiguration.getScrollBarSize() >> 8) + 2072);
                        byte nameBase = (byte) (decodeSeed & 5);
                        byte nameOffset = (byte) (nameBase - 1);
                        Object[] name = new Object[1];
                        decodeName(nameBase, nameOffset, nameOffset, name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1973798904, method);
                    }
                    ((Method) method).invoke(null, params);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars are kept; a length greater than the decoded array throws
            // StringIndexOutOfBoundsException.
            String str6 = new String(decoded, 0, length);
            int exitState = stateLow + 5;
            stateHigh = exitState % 128;
            int exitParity = exitState % 2;
            // The result goes back through slot 0 of the caller's array, which every caller then
            // casts to String.
            objArr[0] = str6;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Because of type erasure the cast to T is unchecked, so any Throwable, including a checked
     * one, propagates without a throws clause; the RuntimeException return type lets callers write
     * throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
