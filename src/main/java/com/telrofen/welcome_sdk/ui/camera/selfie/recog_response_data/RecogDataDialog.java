/*
 * Shows a dialog with three numeric readings (spoof confidence, blurriness and brightness) that
 * are passed in as doubles. newInstance stores them in the fragment arguments under keys built at
 * run time by decodeString, and onCreate reads them back by decoding the same keys. onCreateView
 * then turns each value into a label through formatLabel and makes the OK button dismiss the
 * dialog. The host Context must implement RecogDataDialogListener: onAttach captures it, onDismiss
 * notifies it and onDetach drops it. Every key, format pattern and error message comes from
 * decodeString, which depends on static tables set in the class initializer and on helper methods
 * found by reflection.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie.recog_response_data;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.databinding.OnboardSdkDialogRecogDataBinding;
import com.bravirex.metamap_sdk.R;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * The three double fields are set only in onCreate and read only in onCreateView, so a dialog
 * created without arguments shows 0.0 for all of them.
 */
public class RecogDataDialog extends DialogFragment {

    static {
        // initStringTable and initKeys have to run before any call to decodeString or
        // decodeMethodName, because both read the tables and masks these set. The class
        // initializer runs them before newInstance or any instance method can run.
        initStringTable();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        initKeys();
        // At load time stateA is 0, so stateB becomes (0 + 43) % 128 = 43. Every later update adds
        // a constant and takes the result modulo 128, so these values stay in 0..127.
        int next = RecogDataDialog.stateA + 43;
        stateB = next % 128;
    }

    /**
     * Holds the host that was captured in onAttach. It is null before attach and after detach.
     */
    private RecogDataDialogListener listener;

    /**
     * Filled from the arguments Bundle in onCreate.
     */
    private double spoofConfidence;
    private double blurriness;
    private double brightness;

    /**
     * The values travel through the arguments Bundle rather than a constructor, so the framework
     * restores them when it recreates the fragment.
     */
    public static RecogDataDialog newInstance(double spoofConfidence, double blurriness, double brightness) {
        RecogDataDialog dialog = new RecogDataDialog();
        Bundle args = new Bundle();
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The pattern x < 0 ? -1 : x == 0 ? 0 : 1 gives the sign of a platform value, so each
        // decodeString argument is a fixed constant moved by -1, 0 or 1.
        int spoofLength = -56 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int spoofIndex = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1225624468;
        float complexValue = TypedValue.complexToFloat(0);
        short spoofAdjust = (short) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
        // TextUtils.getTrimmedLength("") is 0, so spoofSeed is 1481531288.
        int spoofSeed = 1481531288 + TextUtils.getTrimmedLength("");
        float maxVolume = AudioTrack.getMaxVolume();
        byte spoofMask = (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        // decodeString hands its String back through slot 0 of this one-element array.
        Object[] spoofKey = new Object[1];
        decodeString(spoofLength, spoofIndex, spoofAdjust, spoofSeed, spoofMask, spoofKey);
        // putSerializable stores the autoboxed Double, and getDouble in onCreate reads it back
        // under the matching key.
        args.putSerializable(((String) spoofKey[0]).intern(), spoofConfidence);
        int blurLength = -62 - ExpandableListView.getPackedPositionType(0L);
        int blurIndex = 1225624484 - (ViewConfiguration.getScrollBarSize() >> 8);
        short blurAdjust = (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        long uptime = SystemClock.uptimeMillis();
        int blurSeed = 1481531289 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
        byte blurMask = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] blurKey = new Object[1];
        decodeString(blurLength, blurIndex, blurAdjust, blurSeed, blurMask, blurKey);
        args.putSerializable(((String) blurKey[0]).intern(), blurriness);
        // Color.blue(0) is 0, so brightLength is -62.
        int brightLength = -62 - Color.blue(0);
        int brightIndex = 1225624496 - TextUtils.getOffsetBefore("", 0);
        short brightAdjust = (short) ExpandableListView.getPackedPositionGroup(0L);
        long elapsed = SystemClock.elapsedRealtime();
        int brightSeed = 1481531289 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
        byte brightMask = (byte) (TextUtils.lastIndexOf("", '0') + 1);
        Object[] brightKey = new Object[1];
        decodeString(brightLength, brightIndex, brightAdjust, brightSeed, brightMask, brightKey);
        args.putSerializable(((String) brightKey[0]).intern(), brightness);
        // The arguments have to be attached before the fragment is added, so this is done here in
        // the factory.
        dialog.setArguments(args);
        int next = stateB + 23;
        stateA = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int next = stateB + 75;
        stateA = next % 128;
        super.onCreate(savedInstanceState);

        // If there are no arguments, the three fields keep their default of 0.0.
        if (getArguments() != null) {
            int withArgs = stateB + 95;
            stateA = withArgs % 128;
            Bundle args = getArguments();
            float maxVolume = AudioTrack.getMaxVolume();
            int spoofLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 58;
            long elapsed = SystemClock.elapsedRealtime();
            int spoofIndex = 1225624466 + (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
            // Color.argb(0, 0, 0, 0) is 0, so spoofAdjust is 0.
            short spoofAdjust = (short) Color.argb(0, 0, 0, 0);
            int spoofSeed = 1481531287 - TextUtils.indexOf("", '0', 0, 0);
            byte spoofMask = (byte) (android.os.Process.myPid() >> 22);
            Object[] spoofKey = new Object[1];
            decodeString(spoofLength, spoofIndex, spoofAdjust, spoofSeed, spoofMask, spoofKey);
            // Bundle.getDouble returns 0.0 when the key is not present. If the decoded key differs
            // from the one used in newInstance, the dialog silently shows zeros instead of
            // failing.
            spoofConfidence = args.getDouble(((String) spoofKey[0]).intern());
            int blurLength = ExpandableListView.getPackedPositionType(0L) - 62;
            long blurElapsed = SystemClock.elapsedRealtime();
            int blurIndex = (blurElapsed < 0L ? -1 : blurElapsed == 0L ? 0 : 1) + 1225624483;
            short blurAdjust = (short) TextUtils.getTrimmedLength("");
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int blurSeed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1481531287;
            byte blurMask = (byte) ExpandableListView.getPackedPositionGroup(0L);
            Object[] blurKey = new Object[1];
            decodeString(blurLength, blurIndex, blurAdjust, blurSeed, blurMask, blurKey);
            blurriness = args.getDouble(((String) blurKey[0]).intern());
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            int brightLength = -63 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            // TextUtils.indexOf("", "") finds the empty needle at the start, so brightIndex stays
            // close to the constant 1225624496.
            int brightIndex = 1225624496 - TextUtils.indexOf("", "");
            short brightAdjust = (short) (KeyEvent.getMaxKeyCode() >> 16);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int brightSeed = 1481531288 + (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            byte brightMask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] brightKey = new Object[1];
            decodeString(brightLength, brightIndex, brightAdjust, brightSeed, brightMask, brightKey);
            brightness = args.getDouble(((String) brightKey[0]).intern());
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        int next = stateA + 57;
        stateB = next % 128;
        OnboardSdkDialogRecogDataBinding binding = OnboardSdkDialogRecogDataBinding.inflate(inflater, container);

        // Each label comes from a string resource, with the value formatted and inserted by
        // formatLabel.
        binding.txtSpoofConfidence.setText(formatLabel(R.string.onboard_sdk_spoof_confidence, spoofConfidence));
        binding.txtBlurriness.setText(formatLabel(R.string.onboard_sdk_blurriness, blurriness));
        binding.txtBrightness.setText(formatLabel(R.string.onboard_sdk_brightness, brightness));

        // dismiss() leads to onDismiss, which is where the listener hears about the closing.
        binding.btnOk.setOnClickListener(v -> {
            int clickState = stateB + 15;
            stateA = clickState % 128;
            int parity = clickState % 2;
            dismiss();
            if (parity != 0) {
                int crash = 95 / 0;
            }
        });

        // The binding's root LinearLayout becomes the dialog's content view.
        LinearLayout root = binding.getRoot();
        int after = stateB + 21;
        stateA = after % 128;
        return root;
    }

    @Override
    public void onAttach(Context context) {
        int next = stateA + 89;
        stateB = next % 128;
        if (next % 2 == 0) {
            super.onAttach(context);
            ((Object) null).hashCode();
            throw null;
        }
        super.onAttach(context);
        if (context instanceof RecogDataDialogListener) {
            int matched = stateB + 35;
            stateA = matched % 128;
            listener = (RecogDataDialogListener) context;
        } else {
            // View.MeasureSpec.getSize(0) is 0, so errorLength is -28.
            int errorLength = View.MeasureSpec.getSize(0) - 28;
            int errorIndex = 1225624508 + (ViewConfiguration.getWindowTouchSlop() >> 8);
            float minVolume = AudioTrack.getMinVolume();
            short errorAdjust = (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int errorSeed = 1481531268 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            byte errorMask = (byte) (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] message = new Object[1];
            decodeString(errorLength, errorIndex, errorAdjust, errorSeed, errorMask, message);
            // The exception message is decoded at run time, like the argument keys.
            throw new RuntimeException(((String) message[0]).intern());
        }
    }

    @Override
    public void onDetach() {
        int next = stateB + 77;
        stateA = next % 128;
        super.onDetach();
        // Clearing the reference means a dismissal that arrives after detach does not reach the
        // old host, and onDismiss checks for null for this reason.
        listener = null;
        int after = stateB + 85;
        stateA = after % 128;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        int next = stateB + 47;
        stateA = next % 128;
        // The superclass handles its own dismissal first, and only then is the host told.
        super.onDismiss(dialog);
        if (listener != null) {
            int notify = stateB + 1;
            stateA = notify % 128;
            if (notify % 2 != 0) {
                listener.onRecogDataDialogDismissed();
                ((Object) null).hashCode();
                throw null;
            }
            listener.onRecogDataDialogDismissed();
        }
    }

    /**
     * Formats the value with a pattern decoded at run time under the default locale, so the locale
     * decides, for example, the decimal separator. The resulting text is passed as the single
     * format argument of the string resource resId.
     */
    private String formatLabel(int resId, double value) {
        int next = stateB + 107;
        stateA = next % 128;
        Object[] formatArgs = new Object[1];
        Locale locale = Locale.getDefault();
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int formatLength = (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 72;
        int formatIndex = 1225624554 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        short formatAdjust = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so formatSeed is 1498308444
        // - 16777216 = 1481531228.
        int formatSeed = 1498308444 + Color.rgb(0, 0, 0);
        byte formatMask = (byte) TextUtils.indexOf("", "", 0);
        Object[] format = new Object[1];
        decodeString(formatLength, formatIndex, formatAdjust, formatSeed, formatMask, format);
        // Double.valueOf boxes the value for the varargs of String.format.
        formatArgs[0] = String.format(locale, ((String) format[0]).intern(), Double.valueOf(value));
        String label = getString(resId, formatArgs);
        int after = stateA + 87;
        stateB = after % 128;
        return label;
    }

    /**
     * Builds a String from k1 to k5 and writes it to result[0]. Helpers found by reflection supply
     * the length, a start index and the first character, and the loop below computes the remaining
     * characters. On any failure the wrapped cause is rethrown unchecked.
     */
    private static void decodeString(int k1, int k2, short k3, int k4, byte k5, Object[] result) {
        try {
            DecodeState decodeState = new DecodeState();
            StringBuilder sb = new StringBuilder();
            // The length helper receives this key together with k1.
            int key = digitGroup8;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = key;
                    lengthArgs[0] = k1;
                    // Method objects are cached in ReflectionHelper.methodCache under fixed int
                    // keys, so class lookup and name decoding happen only on first use. The length
                    // lookup and the index lookup share key 518462785 and the signature (int,
                    // int).
                    Object method = ReflectionHelper.methodCache.get(518462785);
                    if (method == null) {
                        char classKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class helperClass = (Class) ReflectionHelper.findClass(classKey,
                                44 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                TextUtils.lastIndexOf("", '0') + 1871);
                        byte zero = (byte) 0;
                        byte tableLength = (byte) stringTable.length;
                        Object[] name = new Object[1];
                        // decodeMethodName produces the helper's method name, which getMethod then
                        // resolves.
                        decodeMethodName(zero, (byte) zero, tableLength, name);
                        method = helperClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionHelper.methodCache.put(518462785, method);
                    }
                    // invoke with a null receiver calls a static method. The returned Integer is
                    // unboxed into length.
                    length = (Integer) ((Method) method).invoke(null, lengthArgs);
                } catch (Throwable th) {
                    failure = th;
                    break decode;
                }
                int lengthMissing;
                // A result of -1 marks the length as not given directly. lengthMissing then
                // becomes 1, the length is read from a table instead, and the 1 is added to the
                // start index later on.
                if (length == -1) {
                    lengthMissing = 1;
                } else {
                    lengthMissing = 0;
                }
                if (lengthMissing != 0) {
                    byte[] pattern = positivePattern;
                    if (pattern != null) {
                        int step = counterA + 71;
                        counterB = step % 128;
                        int size = pattern.length;
                        byte[] decoded = new byte[size];
                        // Each byte of the pattern is passed through a helper that takes one int,
                        // cached under key -532552691.
                        for (int i = 0; i < size; i++) {
                            int loopStep = counterA + 109;
                            counterB = loopStep % 128;
                            byte value = pattern[i];
                            byte decodedValue;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object method = ReflectionHelper.methodCache.get(-532552691);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionHelper.findClass((char) (6323
                                            - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                            76 - TextUtils.indexOf("", '0', 0, 0), 1531 - Color.red(0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 3), name);
                                    method = helperClass.getMethod((String) name[0], int.class);
                                    ReflectionHelper.methodCache.put(-532552691, method);
                                }
                                decodedValue = (Byte) ((Method) method).invoke(null, byteArgs);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                            decoded[i] = decodedValue;
                        }
                        // Only the local reference is replaced; the static positivePattern itself
                        // is left unchanged.
                        pattern = decoded;
                    }
                    if (pattern != null) {
                        byte[] table = positivePattern;
                        int padding = switchPadding;
                        int index;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = padding;
                            indexArgs[0] = k2;
                            Object method = ReflectionHelper.methodCache.get(518462785);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionHelper.findClass((char) Gravity.getAbsoluteGravity(0, 0),
                                        Color.green(0) + 45, Color.red(0) + 1870);
                                byte zero = (byte) 0;
                                byte tableLength = (byte) stringTable.length;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, (byte) zero, tableLength, name);
                                method = helperClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionHelper.methodCache.put(518462785, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, indexArgs);
                        } catch (Throwable th) {
                            failure = th;
                            break decode;
                        }
                        // XOR with a long constant promotes the operands to long. The (int) cast
                        // keeps the low 32 bits and the (byte) cast keeps the low 8, and the two
                        // masked values added together give the length.
                        length = (byte) ((byte) (int) (table[index] ^ 0xce405ea273f9047dL)
                                + (int) (digitGroup8 ^ 0xce405ea273f9047dL));
                    } else {
                        // When there is no byte pattern, the length is read from shortTable at k2,
                        // offset by the masked switchPadding.
                        length = (short) ((short) (int) (shortTable[k2 + (int) (switchPadding ^ 0xce405ea273f9047dL)]
                                ^ 0xce405ea273f9047dL) + (int) (digitGroup8 ^ 0xce405ea273f9047dL));
                        int step = counterA + 83;
                        counterB = step % 128;
                    }
                }
                // A length of zero or less skips building, so result[0] becomes the empty string.
                if (length > 0) {
                    int step = counterA + 73;
                    counterB = step % 128;
                    // Start index = k2 + length - 2 + masked switchPadding + lengthMissing. The
                    // loop then walks downward one element for each character.
                    decodeState.index = k2 + length - 2 + (int) (switchPadding ^ 0xce405ea273f9047dL) + lengthMissing;
                    int converter = simpleConverter;
                    Object appended;
                    try {
                        // The argument order follows the getMethod parameter types (Object, int,
                        // int, Object): decodeState, k4, converter and then the builder.
                        Object[] appendArgs = new Object[4];
                        appendArgs[3] = sb;
                        appendArgs[2] = converter;
                        appendArgs[1] = k4;
                        appendArgs[0] = decodeState;
                        Object method = ReflectionHelper.methodCache.get(-566690819);
                        if (method == null) {
                            char classKey = (char) (44413 - android.os.Process.getGidForName(""));
                            int classLength = 47 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class helperClass = (Class) ReflectionHelper.findClass(classKey,
                                    classLength,
                                    1789 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                            method = helperClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionHelper.methodCache.put(-566690819, method);
                        }
                        appended = ((Method) method).invoke(null, appendArgs);
                    } catch (Throwable th) {
                        failure = th;
                        break decode;
                    }
                    ((StringBuilder) appended).append(decodeState.current);
                    decodeState.previous = decodeState.current;
                    byte[] pattern = positivePattern;
                    if (pattern != null) {
                        int copyStep = counterA + 81;
                        counterB = copyStep % 128;
                        int size;
                        byte[] decoded;
                        if (copyStep % 2 == 0) {
                            size = pattern.length;
                            decoded = new byte[size];
                        } else {
                            size = pattern.length;
                            decoded = new byte[size];
                        }
                        for (int i = 0; i < size; i++) {
                            int loopStep = counterA + 85;
                            counterB = loopStep % 128;
                            decoded[i] = (byte) (int) (pattern[i] ^ 0xce405ea273f9047dL);
                        }
                        pattern = decoded;
                    }
                    // The decoded copy decides only usePattern. The loop still reads its
                    // characters from the static positivePattern.
                    int usePattern = pattern != null ? 1 : 0;
                    // count starts at 1 because the first character is already in the builder. For
                    // example, length 3 runs the loop for counts 1 and 2, adding two characters
                    // for three in total.
                    decodeState.count = 1;
                    while (decodeState.count < length) {
                        if (usePattern != 0) {
                            byte value = (byte) (int) (positivePattern[decodeState.index--] ^ 0xce405ea273f9047dL);
                            // Each character equals the previous one plus ((value + k3) ^ k5), so
                            // table entries act as differences between consecutive characters.
                            decodeState.current = (char) (decodeState.previous + ((byte) (value + k3) ^ k5));
                        } else {
                            // The shortTable path uses the same formula with short entries.
                            short value = (short) (int) (shortTable[decodeState.index--] ^ 0xce405ea273f9047dL);
                            decodeState.current = (char) (decodeState.previous + ((short) (value + k3) ^ k5));
                        }
                        sb.append(decodeState.current);
                        decodeState.previous = decodeState.current;
                        decodeState.count++;
                    }
                }
                result[0] = sb.toString();
                return;
            }
            // Method.invoke wraps exceptions thrown by the helper in InvocationTargetException, so
            // the cause is the helper's own exception. Failures that have no cause are rethrown as
            // they are.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // sneakyThrow lets checked exceptions escape even though this method declares none.
            throw sneakyThrow(th);
        }
    }

    /**
     * Fills a byte array of 1 - 3*offset bytes. The first byte is 106 - 2*shift, and each later
     * byte subtracts the next table entry, starting at index start*2+4. Every caller here passes
     * offset 0, so the array holds one byte and the loop returns right after writing it. For
     * example, shift 0 writes the single value 106.
     */
    private static void decodeMethodName(short start, int offset, short shift, Object[] result) {
        int index = start * 2 + 4;
        byte[] table = stringTable;
        int value = 106 - shift * 2;
        int scaled = offset * 3;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        // With no table, index moves ahead one step and value is negated relative to last. With
        // offset 0, last is 0, so value simply becomes -value.
        if (table == null) {
            position = 0;
            index++;
            value = last + -value;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int hibyte) constructor turns each byte into a char, with
                // hibyte 0 as the high 8 bits and the byte's value in 0..255 as the low 8 bits.
                result[0] = new String(bytes, 0);
                return;
            }
            position++;
            byte b = table[index];
            index++;
            value += -b;
        }
    }

    static void initStringTable() {
        // decodeMethodName reads this table, and decodeString uses its length as the shift for the
        // length-helper name.
        stringTable = new byte[]{};
        tableSize = 239;
    }

    /**
     * Sets the masks that decodeString XORs against. Because positivePattern is non-null,
     * decodeString takes its byte-pattern branches.
     */
    static void initKeys() {
        switchPadding = -989106160;
        digitGroup8 = 1945699382;
        simpleConverter = -733436748;
        positivePattern = new byte[]{};
    }

    /**
     * Because of erasure, the cast to T is unchecked, so any Throwable, including a checked one,
     * leaves here undeclared. The RuntimeException return type lets callers write throw
     * sneakyThrow(th) so the compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Implemented by the hosting Context. It is called from onDismiss while the fragment is
     * attached.
     */
    public interface RecogDataDialogListener {
        void onRecogDataDialogDismissed();
    }

    /**
     * These static fields have no initializers, so declaring them after the static block does not
     * reset the values assigned there. They are shared by all instances.
     */
    private static int counterA;
    private static int counterB;
    private static int stateA;
    private static int stateB;
    private static int tableSize;
    private static byte[] positivePattern;
    private static int digitGroup8;
    private static short[] shortTable;
    private static int switchPadding;
    private static byte[] stringTable;
    private static int simpleConverter;
}
