/*
 * Shows the results of an ID document check. The overall status icon is always set, and then the
 * fragment shows either a manual-check message or the full results: coloured score text, front and
 * back document images, and two lists of property rows. newInstance puts the inputs straight into
 * fields that onCreateView reads. The view binding is kept in a field so that the static
 * manual-check helper can reach the views. Row labels come from ResourceUtils translations keyed
 * by strings that decodeString builds at runtime through reflective helpers held in
 * ReflectionCache.methodCache.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.ResourceUtils;
import com.telrofen.welcome_sdk.data.remote.beans.IdVerificationResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentIdVerificationBinding;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;
import com.bravirex.metamap_sdk.R;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class IdVerificationResultsFragment extends Fragment {
    private File frontFile;
    private File backFile;
    private IdVerificationResults results;
    /**
     * Set in onCreateView before the null check on results, then read by bindResults and
     * showManualCheckState, so neither may run before the view exists.
     */
    private OnboardSdkResultsFragmentIdVerificationBinding binding;

    /**
     * The inputs go into fields rather than an arguments Bundle, so an instance made through the
     * no-argument constructor has null results and onCreateView then returns the bare layout.
     */
    public static IdVerificationResultsFragment newInstance(@NonNull File frontFile,
                                                            @Nullable File backFile,
                                                            @NonNull IdVerificationResults results) {
        IdVerificationResultsFragment fragment = new IdVerificationResultsFragment();
        fragment.frontFile = frontFile;
        fragment.backFile = backFile;
        fragment.results = results;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.binding = OnboardSdkResultsFragmentIdVerificationBinding.inflateIdVerification(inflater, container);
        View root = binding.getRoot();
        // With no results, the inflated layout is returned unpopulated.
        if (results == null) return root;

        binding.ivOverallStatus.setImageResource(results.getOverallStatusIconResId());
        // The manual-check branch only switches views. It loads no images and adds no property
        // rows.
        if (results.isManualCheckNeeded()) refreshVisibility();
        else bindResults(root.getContext());

        return root;
    }

    private void bindResults(@NonNull Context context) {
        binding.tvOverallStatus.setTextColor(ContextCompat.getColor(context, results.getOverallStatusColorResId()));
        binding.tvOverallStatus.setText(results.getOverallScore());

        loadImage(frontFile, R.drawable.onboard_sdk_placeholder_id_front, binding.ivIdFront);
        loadImage(backFile, R.drawable.onboard_sdk_placeholder_id_back, binding.ivIdBack);

        addPropertyIcons(binding.containerPhotoSecurityAndQuality, results.getPhotoSecurityAndQualityMap());
        addPropertyIcons(binding.containerIdSpecific, results.getIdSpecificMap());
    }

    private void loadImage(File file, @DrawableRes int placeholder, ImageView target) {
        // The dimension is truncated to int and clamped to at least 1 because Glide's
        // RoundedCorners rejects a radius of zero or less. For example, 0.6px truncates to 0 and
        // is raised to 1.
        int idCornersRadius = Math.max(
                (int) getResources().getDimension(R.dimen.onboard_sdk_id_corners_rounding_radius), 1);
        // Memory and disk caching are both off, so each load reads the file again and a file
        // rewritten at the same path is never shown stale.
        Glide.with(this).load(file)
                .transform(new RoundedCorners(idCornersRadius))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeholder).into(target);
    }

    private void addPropertyIcons(@NonNull LinearLayout root, @NonNull Map<String, Pair<String, ResultsStatus>> map) {
        // The index rises before createIcon for every key, including keys that give no row, so
        // numbering starts at 1 and has gaps. With keys A, B and C where B has no value, the rows
        // are numbered 1 and 3. Order follows the map's keySet.
        int index = 0;
        for (String key : map.keySet()) {
            index++;
            PropertyViewIcon icon = createIcon(map, index, key);
            if (icon == null) continue;
            root.addView(icon, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    private PropertyViewIcon createIcon(@NonNull Map<String, Pair<String, ResultsStatus>> map,
                                        int index,
                                        @NonNull String key) {
        PropertyViewIcon icon = null;
        // A missing pair gives no row, and a pair whose first value is null also leaves icon null.
        Pair<String, ResultsStatus> item = map.get(key);
        if (item == null) return null;
        if (item.first != null) {
            icon = new PropertyViewIcon(getContext());
            icon.setIndex(index);
            Object[] nameKey = new Object[1];
            // decodeString fills nameKey[0], and that string, interned, is the resource key given
            // to ResourceUtils together with the map key to produce the row name.
            decodeString(null, "", null, 127, nameKey);
            icon.setName(ResourceUtils.getTranslatedString(getContext(), ((String) nameKey[0]).intern(), key));
            Object[] valueKey = new Object[1];
            decodeString(null, "", null, 127, valueKey);
            // Locale.US keeps the lowercasing independent of the device locale, so for example a
            // Turkish locale cannot turn "I" into a dotless i and break the lookup.
            String value = ResourceUtils.getTranslatedString(getContext(), ((String) valueKey[0]).intern(),
                    item.first.toLowerCase(Locale.US));
            // The translated value is paired with the status from the map entry.
            icon.setValue(new Pair<>(value, item.second));
        }
        return icon;
    }

    private void refreshVisibility() {
        // Only the argument array reaches showManualCheckState. The three int values are accepted
        // by dispatchValues but not used.
        dispatchValues(new Object[]{this}, 332138552, -332138552, System.identityHashCode(this));
    }

    /**
     * Passed through resolveKey to get the key subtracted from every decoded character.
     */
    private static int keyValue = -1450187791;
    private static int seedOffset;
    /**
     * Filled by initStatics and read by buildMethodName and by the seed steps in mapChar and
     * advance.
     */
    private static byte[] lookupBytes;
    /**
     * Each character is passed through mapChar before use as the decode table.
     */
    private static char[] alphabet = new char[]{};
    private static boolean decodeFromChars = true;
    /**
     * decodeFromBytes is checked first, so when both flags are true only the byte path runs.
     */
    private static boolean decodeFromBytes = true;

    static {
        // Runs once when the class loads, so lookupBytes is set before any helper lookup reads it.
        initStatics();
    }

    // Entry point that switches the fragment into its manual-check state; args[0] is the fragment.
    public static Object dispatchValues(Object[] argsArr, int flagMask, int scaleVal, int stateVal) {
        // Must be called after onCreateView, since the helper reads the fragment's binding.
        return showManualCheckState(argsArr);
    }

    private static Object showManualCheckState(Object[] args) {
        IdVerificationResultsFragment fragment = (IdVerificationResultsFragment) args[0];
        // 8 is View.GONE and 0 is View.VISIBLE. The score and both section titles are hidden, and
        // the manual-check text is shown.
        fragment.binding.tvOverallStatus.setVisibility(8);
        fragment.binding.tvTitleIdSpecific.setVisibility(8);
        fragment.binding.tvTitlePhotoSecurityAndQuality.setVisibility(8);
        fragment.binding.tvManualCheckNeeded.setVisibility(0);
        return null;
    }

    static void initStatics() { lookupBytes = new byte[] { };
                                seedOffset = 92; }

    // Decodes an obfuscated string into result[0].
    private static void decodeString(String encodedChars, String encodedBytes, int[] encodedInts, int offset,
                                     Object[] result) {
        try {
            byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("") : null;
            char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
            DecodeState state = new DecodeState();
            // A mapped copy is built so that the static alphabet itself is never changed.
            char[] table = alphabet;
            if (table != null) {
                char[] mapped = new char[table.length];
                for (int i = 0; i < table.length; i++) {
                    mapped[i] = mapChar(table[i]);
                }
                table = mapped;
            }
            int key = resolveKey(keyValue);
            // The input source is chosen by flag in a fixed order: bytes first, then chars, then
            // the int array.
            if (decodeFromBytes) {
                state.length = bytes.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    // Input is read in reverse, so with length 3 the output at index 0 comes from
                    // input index 2. The byte path adds offset to the table index, while the other
                    // two paths subtract it.
                    decoded[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset] - key);
                    advance(state);
                }
                result[0] = new String(decoded);
                return;
            }
            if (decodeFromChars) {
                state.length = chars.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    decoded[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset] - key);
                    advance(state);
                }
                result[0] = new String(decoded);
                return;
            }
            state.length = encodedInts.length;
            char[] decoded = new char[state.length];
            state.index = 0;
            while (state.index < state.length) {
                decoded[state.index] = (char) (table[encodedInts[state.length - 1 - state.index] - offset] - key);
                // This path advances the index directly instead of calling advance.
                state.index++;
            }
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Any failure, checked or not, is rethrown without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Maps one alphabet character through a reflectively resolved helper.
    private static char mapChar(char c) {
        try {
            // On a cache miss, the class is resolved, the method name is built and the Method is
            // cached, so later calls skip the reflective lookup.
            Object method = ReflectionCache.methodCache.get(-985690610);
            if (method == null) {
                Class<?> owner = (Class<?>) ReflectionCache.resolveClass((char) 42105, 52, 2845);
                byte seed = (byte) lookupBytes.length;
                byte index = (byte) (seed - 4);
                Object[] name = new Object[1];
                buildMethodName(seed, index, index, name);
                method = owner.getMethod((String) name[0], int.class);
                ReflectionCache.methodCache.put(-985690610, method);
            }
            // The static method is invoked with a null receiver, the char is widened to int, and
            // the boxed Character result is unboxed.
            return (Character) ((Method) method).invoke(null, (int) c);
        } catch (Throwable e) {
            // rethrowCause removes the reflective wrapper so that the helper's own exception is
            // what propagates.
            throw rethrowCause(e);
        }
    }

    // Derives the decoding key through a reflectively resolved helper.
    private static int resolveKey(int value) {
        try {
            Object method = ReflectionCache.methodCache.get(-353107609);
            if (method == null) {
                Class<?> owner = (Class<?>) ReflectionCache.resolveClass((char) 0, 31, 2244);
                Object[] name = new Object[1];
                buildMethodName(3, 0, (byte) 0, name);
                method = owner.getMethod((String) name[0], int.class);
                ReflectionCache.methodCache.put(-353107609, method);
            }
            // Invoked statically, and its Integer result is unboxed as the key.
            return (Integer) ((Method) method).invoke(null, value);
        } catch (Throwable e) {
            throw rethrowCause(e);
        }
    }

    // Moves the decode position forward through a reflectively resolved helper.
    private static void advance(DecodeState state) {
        try {
            Object method = ReflectionCache.methodCache.get(1051675494);
            if (method == null) {
                Class<?> owner = (Class<?>) ReflectionCache.resolveClass((char) 0, 34, 1836);
                byte seed = (byte) (lookupBytes[3] - 1);
                Object[] name = new Object[1];
                buildMethodName(seed, seed, seed, name);
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methodCache.put(1051675494, method);
            }
            ((Method) method).invoke(null, state, state);
        } catch (Throwable e) {
            throw rethrowCause(e);
        }
    }

    // Builds a method name from lookupBytes, stored into result[0].
    private static void buildMethodName(int seed, int lengthSeed, byte indexSeed, Object[] result) {
        // The first byte is 115 minus twice the seed. Every later byte adds the next source byte
        // to the previous one.
        int current = 115 - (seed * 2);
        // position is incremented before each read, so the first byte read is source[4 -
        // 4*indexSeed].
        int position = 3 - (indexSeed * 4);
        byte[] source = lookupBytes;
        int length = 1 - (lengthSeed * 4);
        byte[] nameBuff = new byte[length];
        if (source == null) {
            // With no source table, the start value is shifted by the length.
            current += length;
        }
        int i = 0;
        while (true) {
            int next = i + 1;
            nameBuff[i] = (byte) current;
            position++;
            // The loop ends after writing byte number length, so when length is 1 the source is
            // never read.
            if (next == length) {
                // This String constructor uses 0 as every character's high byte, mapping each byte
                // to a char from 0 to 255.
                result[0] = new String(nameBuff, 0);
                return;
            }
            current += source[position];
            i = next;
        }
    }

    private static RuntimeException rethrowCause(Throwable thrown) {
        Throwable cause = thrown.getCause();
        // The cause is preferred when one exists, which unwraps InvocationTargetException from
        // Method.invoke.
        return rethrow(cause != null ? cause : thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
