/*
 * Shows the result of a government identity check in a fragment. The factory stores a selfie image
 * file and a results bean, and onCreateView inflates the view binding and reads a numeric code
 * from the status pair. Codes 2 through 9 go to showValidationError, which shows one error
 * message; any other code, including a missing or empty one that counts as 0, goes to bindResults,
 * which fills the status, face-match label, selfie and OCR rows. decryptString supplies the
 * translation key prefixes for those rows: it runs a sixteen-round routine over pairs of 32-bit
 * words, with helpers reached by reflection, cached in ReflectionHelper.methods and named by init
 * from the static byte table.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.data.remote.beans.GovernmentValidationResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentGovernmentValidationBinding;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;
import com.bravirex.metamap_sdk.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;

public class GovernmentValidationResultsFragment extends Fragment {


    /**
     * Both values are kept only in fields, not in the arguments Bundle, so a fragment that the
     * framework re-creates starts with them null and onCreateView then binds nothing.
     */
    public static GovernmentValidationResultsFragment newInstance(File imageFile, GovernmentValidationResults validationResults) {
        GovernmentValidationResultsFragment fragment = new GovernmentValidationResultsFragment();
        fragment.imageFile = imageFile;
        fragment.results = validationResults;
        return fragment;
    }

    private static int cipherKeySeed;
    /**
     * Byte table read by init as running deltas; it is set by initStatics from the static
     * initializer before any init call can run.
     */
    private static byte[] cipherKeyData;
    /**
     * decryptFlowA and decryptFlowB are shared counters rewritten throughout decryptString, always
     * reduced modulo 128; the parity of decryptFlowA + 115 picks the branch in each round.
     */
    private static int decryptFlowA;
    private static int decryptFlowB;
    /**
     * Source key words; decryptString passes each through a reflected int-to-int method before
     * use, so what is stored here is never used directly.
     */
    private static int[] keySchedule;
    private File imageFile;
    private OnboardSdkResultsFragmentGovernmentValidationBinding binding;
    private GovernmentValidationResults results;

    static {
        // initStatics must run first so cipherKeyData is non-null, which keeps init away from its
        // table == null path.
        GovernmentValidationResultsFragment.initStatics();
        decryptFlowA = 0;
        decryptFlowB = 1;
        keySchedule = new int[]{};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OnboardSdkResultsFragmentGovernmentValidationBinding.inflate(inflater, container);

        View v = binding.getRoot();
        if (results != null) {
            // Defaults to 0 so an absent status, absent inner pair or empty code falls through to
            // bindResults; a non-numeric code makes Integer.parseInt throw NumberFormatException.
            int requiresSync = 0;
            if (results.getStatus() != null && results.getStatus().second != null && !TextUtils.isEmpty(results.getStatus().second.first)) {
                requiresSync = Integer.parseInt(results.getStatus().second.first);
            }
            // Example: a code of "3" reaches showValidationError(3) and shows the infrastructure
            // error, while "1" or no code binds the full results.
            switch (requiresSync) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    showValidationError(requiresSync);
                    break;
                default:
                    bindResults(v.getContext());
                    break;
            }
        }
        return v;
    }


    /**
     * Relies on results being non-null, which onCreateView checks, and on binding already being
     * inflated.
     */
    private void bindResults(Context context) {
        binding.containerData.setVisibility(View.VISIBLE);

        binding.ivOverallStatus.setImageResource(results.getOverallStatusIconResId());
        binding.tvOverallStatus.setTextColor(ContextCompat.getColor(context, results.getOverallStatusColorResId()));
        binding.tvOverallStatus.setText(results.getOverallScore());

        // With no recognition confidence the match label keeps whatever text the layout gives it.
        if (results.getRecognitionConfidence() != null) {
            // A pair with a null second counts as a mismatch, the same as a non-positive status.
            boolean match = results.getRecognitionConfidence().second != null &&
                    results.getRecognitionConfidence().second.isPositive();
            binding.tvLabelMatchingResults.setText(match
                    ? R.string.onboard_sdk_government_face_match
                    : R.string.onboard_sdk_government_face_mismatch);
        }

        // Glide.with(this) ties the load to this fragment's lifecycle; both caches are skipped so
        // the file is read again on every bind.
        Glide.with(this)
                .load(imageFile)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.onboard_sdk_placeholder_face)
                .into(binding.ivSelfie);

        binding.pvRecognitionConfidence.setValue(results.getRecognitionConfidence());

        // count rises for every key, even one whose pair is skipped below, so the OCR title and
        // container are hidden only when the map has no keys; a skipped key leaves a gap in the
        // index numbers.
        int count = 0;
        for (String key : results.getOcrValidationMap().keySet()) {
            PropertyViewIcon icon = new PropertyViewIcon(getContext());
            // Pre-increment makes the first row's index 1.
            icon.setIndex(++count);
            // The translation key prefixes are stored encrypted and decoded at runtime
            Object[] nameKey = new Object[1];
            // TextUtils.indexOf with an empty needle returns the start position 0, so the length
            // argument works out to 21, the number of decoded chars kept as the name-key prefix.
            decryptString(new int[]{}, 21 - TextUtils.indexOf("", "", 0), nameKey);
            icon.setName(ResourceUtils.getTranslatedString(getContext(), ((String) nameKey[0]).intern(), key));

            Pair<String, ResultsStatus> resultsStatusPair = results.getOcrValidationMap().get(key);

            if (resultsStatusPair != null && resultsStatusPair.first != null) {
                float maxVolume = AudioTrack.getMaxVolume();
                Object[] valueKey = new Object[1];
                // AudioTrack.getMaxVolume() is positive, so the sign test yields 1 and the length
                // argument is 27, the number of chars kept as the value-key prefix.
                decryptString(new int[]{}, 28 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), valueKey);
                // Locale.US keeps the lower-casing of the value the same on every device locale,
                // so the built key does not change with the user's language.
                String value = ResourceUtils.getTranslatedString(getContext(), ((String) valueKey[0]).intern(),
                        resultsStatusPair.first.toLowerCase(Locale.US));
                ResultsStatus status = resultsStatusPair.second;
                icon.setValue(new Pair<>(value, status));
                // The two ints are width and height: -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
                binding.containerOcrValidation.addView(icon, -1, -2);
            }
        }

        if (count == 0) {
            binding.tvTitleOcrValidation.setVisibility(View.GONE);
            binding.containerOcrValidation.setVisibility(View.GONE);
        }
    }

    // Block cipher over pairs of payload words; key words and round functions are resolved via reflection
    private static void decryptString(int[] payload, int payloadLen, Object[] out) {
        // Any Throwable from the steps below, including a cause unwrapped from a reflective call,
        // reaches sneakyThrow at the end and leaves unchecked.
        try {
            CipherState cipherState = new CipherState();

            char[] buf = new char[4];
            // Each payload int yields two 16-bit chars.
            char[] resultChars = new char[payload.length * 2];

            int[] localKeyData = keySchedule;

            // Each key word goes through the same reflected static method taking an int; the
            // Method is looked up only while its cache slot is empty and then reused.
            if (localKeyData != null) {
                int localKeyLength = localKeyData.length;
                int[] tempData = new int[localKeyLength];
                int flowStep = decryptFlowB + 77;
                decryptFlowA = flowStep % 128;

                for (int localKeyIndex = 0; localKeyIndex < localKeyLength; localKeyIndex++) {
                    int keyWord = localKeyData[localKeyIndex];
                    try {
                        // This slot is shared with the second key loop, so whichever loop runs
                        // first fills it for both.
                        Method method = (Method) ReflectionHelper.methods.get(-2048914987);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionHelper.findClass(
                                    (char) KeyEvent.keyCodeFromString(""),
                                    46 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2072);

                            byte b1 = (byte) -1;
                            byte b2 = (byte) (b1 + 3);
                            Object[] obj = new Object[1];
                            // init writes the method name into obj[0], which getMethod then reads.
                            init(b1, b2, (byte) (b2 - 2), obj);

                            method = helperClass.getMethod((String) obj[0], Integer.TYPE);
                            ReflectionHelper.methods.put(-2048914987, method);
                        }
                        tempData[localKeyIndex] = (Integer) method.invoke(null, keyWord);
                    } catch (Throwable e) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException;
                        // rethrowing its cause surfaces the original error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                localKeyData = tempData;
            }

            int tableLength = localKeyData.length;
            int[] data = new int[tableLength];

            // keySchedule is transformed a second time, independently of localKeyData; both come
            // from the same array, so their lengths match.
            int[] keys = keySchedule;

            if (keys != null) {
                int flowStep = decryptFlowB + 79;
                decryptFlowA = flowStep % 128;
                int keysLength = keys.length;
                int[] keyTable = new int[keysLength];

                for (int keyIndex = 0; keyIndex < keysLength; keyIndex++) {
                    int loopStep = decryptFlowA + 109;
                    decryptFlowB = loopStep % 128;
                    int keyWord = keys[keyIndex];
                    try {
                        Method method = (Method) ReflectionHelper.methods.get(-2048914987);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class helperClass = (Class) ReflectionHelper.findClass(
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 45,
                                    2072 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte b1 = (byte) -1;
                            byte b2 = (byte) (b1 + 3);
                            Object[] args = new Object[1];
                            init(b1, b2, (byte) (b2 - 2), args);
                            method = helperClass.getMethod((String) args[0], Integer.TYPE);

                            ReflectionHelper.methods.put(-2048914987, method);
                        }
                        keyTable[keyIndex] = (Integer) method.invoke(null, keyWord);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }

                        throw e;
                    }
                }

                keys = keyTable;
            }

            // Copies only tableLength words, the length of the first transformed table, into the
            // working table data.
            System.arraycopy(keys, 0, data, 0, tableLength);

            cipherState.blockIndex = 0;

            while (cipherState.blockIndex < payload.length) {
                int blockStep = decryptFlowA + 5;
                decryptFlowB = blockStep % 128;

                // Splits each payload int into high and low 16-bit halves and rejoins them; for
                // payload value 0x00410042, buf[0] is 0x0041, buf[1] is 0x0042 and left becomes
                // 0x00410042 again. Payload length must be even because blockIndex + 1 is read.
                buf[0] = (char) (payload[cipherState.blockIndex] >> 16);
                buf[1] = (char) payload[cipherState.blockIndex];

                buf[2] = (char) (payload[cipherState.blockIndex + 1] >> 16);
                buf[3] = (char) payload[cipherState.blockIndex + 1];

                cipherState.left = (buf[0] << 16) + buf[1];
                cipherState.right = (buf[2] << 16) + buf[3];

                CipherState.expandKey(data);

                int round = 0;

                // Both branches run the same step: left is xored with data[round] and mixed, the
                // reflected round function gives the new right, and the old right becomes left.
                // They differ only in how round advances.
                while (round < 16) {
                    int roundStep = decryptFlowA + 115;
                    decryptFlowB = roundStep % 128;
                    if (roundStep % 2 == 0) {
                        cipherState.left = cipherState.left ^ data[round];
                        int mixed = CipherState.mix(cipherState.left);
                        int next;
                        try {
                            // A separate cache slot holds the four-argument round function,
                            // receiving the state object three times plus the mixed value.
                            Method method = (Method) ReflectionHelper.methods.get(-488173847);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionHelper.findClass(
                                        (char) (60168 - KeyEvent.getDeadChar(0, 0)),
                                        KeyEvent.keyCodeFromString("") + 51,
                                        Color.alpha(0) + 801);
                                byte b = (byte) -1;
                                byte b2 = (byte) (b + 4);
                                Object[] args = new Object[1];
                                init(b, b2, (byte) (b2 - 3), args);
                                method = helperClass.getMethod((String) args[0], Object.class, Integer.TYPE, Object.class, Object.class);

                                ReflectionHelper.methods.put(-488173847, method);
                            }

                            next = (Integer) method.invoke(null, cipherState, mixed, cipherState, cipherState);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }

                            throw e;
                        }

                        cipherState.left = cipherState.right;
                        cipherState.right = next;

                        round += 62;
                    } else {
                        cipherState.left = cipherState.left ^ data[round];
                        int mixed = CipherState.mix(cipherState.left);
                        int next;
                        try {
                            Method method = (Method) ReflectionHelper.methods.get(-488173847);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionHelper.findClass(
                                        (char) (60168 - KeyEvent.normalizeMetaState(0)),
                                        51 - Color.green(0),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 801);
                                byte b = (byte) -1;
                                byte b2 = (byte) (b + 4);
                                Object[] args = new Object[1];
                                init(b, b2, (byte) (b2 - 3), args);

                                method = helperClass.getMethod((String) args[0], Object.class, Integer.TYPE, Object.class, Object.class);
                                ReflectionHelper.methods.put(-488173847, method);
                            }

                            next = (Integer) method.invoke(null, cipherState, mixed, cipherState, cipherState);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }

                            throw e;
                        }

                        cipherState.left = cipherState.right;
                        cipherState.right = next;

                        round++;
                    }
                }

                // After the rounds the halves are swapped and xored with data[16] and data[17], so
                // the working table must hold at least 18 words.
                int swap = cipherState.left;
                cipherState.left = cipherState.right;
                cipherState.right = swap;
                cipherState.right = cipherState.right ^ data[16];
                cipherState.left = cipherState.left ^ data[17];

                // The unsigned shift >>> splits each half back into two chars without sign bits
                // spilling into the high char.
                buf[0] = (char) (cipherState.left >>> 16);
                buf[1] = (char) cipherState.left;
                buf[2] = (char) (cipherState.right >>> 16);
                buf[3] = (char) cipherState.right;

                CipherState.expandKey(data);
                // Writes four chars from blockIndex * 2 onward, so one block of two payload ints
                // fills four result chars.
                resultChars[(cipherState.blockIndex * 2)] = buf[0];
                resultChars[(cipherState.blockIndex * 2) + 1] = buf[1];
                resultChars[(cipherState.blockIndex * 2) + 2] = buf[2];
                resultChars[(cipherState.blockIndex * 2) + 3] = buf[3];
                try {
                    Method method = (Method) ReflectionHelper.methods.get(819596022);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionHelper.findClass(
                                (char) (31181 - Color.blue(0)),
                                44 - TextUtils.indexOf("", ""),
                                AndroidCharacter.getMirror('0') + 2070);
                        byte b = (byte) -1;
                        byte b2 = (byte) (b + 1);
                        Object[] args = new Object[1];
                        init(b, b2, (byte) b2, args);
                        method = helperClass.getMethod((String) args[0], Object.class, Object.class);

                        ReflectionHelper.methods.put(819596022, method);
                    }
                    // Nothing else in this method changes cipherState.blockIndex, so the outer
                    // loop depends on this reflected call to move it forward.
                    method.invoke(null, cipherState, cipherState);

                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }

                    throw e;
                }
            }

            // Only the first payloadLen chars form the result; a payloadLen larger than
            // resultChars makes the String constructor throw IndexOutOfBoundsException.
            String resultString = new String(resultChars, 0, payloadLen);
            int finalStep = decryptFlowB + 19;
            decryptFlowA = finalStep % 128;

            // The result comes back through out[0] because the method returns void.
            out[0] = resultString;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * Only codes 2 through 9 arrive here from onCreateView, so each one replaces the generic
     * failure message; the data container is left as the layout sets it.
     */
    private void showValidationError(int requiresSync) {
        binding.ivOverallStatus.setImageResource(R.drawable.onboard_sdk_ine_error_small);
        binding.tvError.setVisibility(View.VISIBLE);

        int messageResId = R.string.onboard_sdk_ine_validation_failure;

        switch (requiresSync) {
            case 2:
                messageResId = R.string.onboard_sdk_ine_validation_connection_error;
                break;

            case 3:
                messageResId = R.string.onboard_sdk_ine_validation_ine_infrastructure_error;
                break;

            case 4:
                messageResId = R.string.onboard_sdk_ine_validation_module_not_supported_error;
                break;

            case 5:
                messageResId = R.string.onboard_sdk_ine_validation_missing_document_identifier_error;
                break;

            case 6:
                messageResId = R.string.onboard_sdk_ine_validation_missing_selfie_error;
                break;

            case 7:
                messageResId = R.string.onboard_sdk_ine_validation_user_not_found_error;
                break;

            case 8:
                messageResId = R.string.onboard_sdk_ine_validation_user_not_in_database;
                break;

            case 9:
                messageResId = R.string.onboard_sdk_ine_validation_insufficient_lookup_data;
                break;
        }

        binding.tvError.setText(messageResId);
    }

    // Builds a reflected member name from the encoded byte table
    private static void init(byte start, short base, short count, Object[] out) {
        // Each output byte is the running sum of value and the table deltas, starting from base +
        // 108 and reading the table from start + 5 onward.
        int value = base + 108;
        int scaled = count * 4;
        byte[] table = cipherKeyData;
        int tableIndex = start + 4;
        // The array holds 1 - count * 4 bytes; with count 0, as in every call here, it has one
        // element and the loop stores the starting value and returns without reading the table.
        byte[] chars = new byte[1 - scaled];
        int end = 0 - scaled;
        int index = 0;
        // Taken only when cipherKeyData is null, adding the start offset to the first value.
        if (table == null) {
            value = tableIndex + value;
        }
        while (true) {
            chars[index] = (byte) value;
            tableIndex++;
            int next = index + 1;
            if (index == end) {
                // The String constructor with a high byte of 0 turns each byte into a char whose
                // top 8 bits are zero.
                out[0] = new String(chars, 0);
                return;
            }
            byte delta = table[tableIndex];
            index = next;
            value = delta + value;
        }
    }

    static void initStatics() {
        cipherKeyData = new byte[]{};
        cipherKeySeed = 69;
    }

    /**
     * The cast to the erased type T lets a checked Throwable leave without a throws clause; the
     * RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler sees
     * that control ends there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
