/*
 * Holds the result of a CURP add request. parse reads an OkHttp response body as JSON, reads one
 * boolean and two strings under key names built by decryptString, turns the whole object into a
 * map with JSONUtils.toMap, and passes all four values to the constructor. decryptString turns
 * each input char into a long through a reflectively loaded helper and mixes it with the static
 * seed, then advances a shared DecryptionState through a second helper; both Method objects are
 * cached in ReflectionCache under fixed integer keys. The four getters and parse also step the
 * static counters stateA and stateB modulo 128, so their values depend on the order of calls
 * across every instance.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecryptionState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseAddCurpV2 {
	private boolean valid;
	private String error;
	private String curp;
	/**
	 * Map built from the whole root object, so it also contains the keys already copied into
	 * valid, error and curp.
	 */
	private Map<String, Object> data;

	public ResponseAddCurpV2(boolean valid, String error, String curp, Map<String, Object> data) {
		this.valid = valid;
		this.error = error;
		this.curp = curp;
		this.data = data;
	}

	public boolean isValid() {
		// The final stateA is (stateB + 109) % 128; with the initial stateB of 1 that gives 110.
		int current = stateB;
		int first = current + 33;
		stateA = first % 128;
		int firstParity = first % 2;
		boolean valid = this.valid;
		int second = current + 109;
		stateA = second % 128;
		int secondParity = second % 2;
		return valid;
	}

	public String getError() {
		int current = stateB;
		int first = current + 107;
		stateA = first % 128;
		int firstParity = first % 2;
		String error = this.error;
		int second = current + 67;
		stateA = second % 128;
		// Throws a NullPointerException when stateB + 67 is odd; with the initial stateB of 1 the
		// sum is 68, so the error string is returned.
		if (second % 2 != 0) {
			throw null;
		}
		return error;
	}

	public String getCurp() {
		// Throws when stateA + 3 is even; the initial stateA of 0 gives 3, so curp is returned and
		// stateB becomes 3.
		int next = stateA + 3;
		stateB = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return curp;
	}

	public Map<String, Object> getData() {
		int current = stateA;
		int first = current + 5;
		stateB = first % 128;
		int firstParity = first % 2;
		Map<String, Object> data = this.data;
		int second = current + 47;
		stateB = second % 128;
		// With stateA at 0 the sum is 47, which is odd, so the map is returned and stateB ends at
		// 47.
		if (second % 2 == 0) {
			throw null;
		}
		return data;
	}

	public static ResponseAddCurpV2 parse(ResponseBody responseBody) throws IOException, JSONException {
		String string = responseBody.string();
		JSONObject root = new JSONObject(string);

		// Each key name comes from decryptString, with a seed formed from a constant and a shifted
		// platform value. optBoolean and optString return false or an empty string for an absent
		// key, so a missing field yields a default rather than an exception.
		int validSeed = 58511 - (ViewConfiguration.getTouchSlop() >> 8);
		Object[] validName = new Object[1];
		decryptString("", validSeed, validName);
		boolean validValue = root.optBoolean(((String) validName[0]).intern());

		int errorSeed = 19181 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
		Object[] errorName = new Object[1];
		decryptString("", errorSeed, errorName);
		String errorValue = root.optString(((String) errorName[0]).intern());

		int curpSeed = (byte) KeyEvent.getModifierMetaStateMask() + 22614;
		Object[] curpName = new Object[1];
		decryptString("", curpSeed, curpName);
		String curpValue = root.optString(((String) curpName[0]).intern());

		// getData exposes every root key, so callers can read fields beyond the three typed ones.
		Map<String, Object> map = JSONUtils.toMap(root);
		ResponseAddCurpV2 response = new ResponseAddCurpV2(validValue, errorValue, curpValue, map);
		int next = stateA + 119;
		stateB = next % 128;
		// Divides by zero, raising ArithmeticException, when stateA + 119 is even; with stateA at
		// 0 the sum is 119, so the response is returned.
		if (next % 2 == 0) {
			int unused = 25 / 0;
		}
		return response;
	}

	/**
	 * Decodes an obfuscated string constant and stores the result in out[0].
	 */
	private static void decryptString(String encoded, int key, Object[] out) {
		// Works in two passes: the first turns each char into a long in codes, and the second
		// narrows each code to a char and stores the finished string in out[0]. A null encoded
		// value fails at charArray.length, and that exception is rethrown below.
		try {
			char[] charArray = (encoded == null ? null : encoded.toCharArray());
			DecryptionState state = new DecryptionState();
			state.key = key;
			int length = charArray.length;
			long[] codes = new long[length];
			state.index = 0;
			int step = cursorA + 69;
			cursorB = step % 128;
			int stepParity = step % 2;
			Throwable failure;
			while (true) {
				if (state.index >= charArray.length) {
					char[] chars = new char[length];
					state.index = 0;
					int next = cursorB + 53;
					cursorA = next % 128;
					int nextParity = next % 2;
					while (true) {
						if (state.index >= charArray.length) {
							out[0] = new String(chars);
							return;
						}
						int inner = cursorA + 81;
						cursorB = inner % 128;
						int innerParity = inner % 2;
						chars[state.index] = (char) (int) codes[state.index];
						try {
							Object[] args = {state, state};
							// The lookup is cached by integer key, so only the first miss loads
							// the class and resolves the method name through decryptLiteral.
							Object method = ReflectionCache.methodCache.get(-1274062438);
							if (method == null) {
								Class helperClass = (Class) ReflectionCache.loadClass((char) (MotionEvent.axisFromString("")
										+ 59078), 79 - (ViewConfiguration.getWindowTouchSlop() >> 8),
										1355 - (byte) KeyEvent.getModifierMetaStateMask());
								byte zero = (byte) 0;
								byte one = (byte) (zero + 1);
								Object[] methodName = new Object[1];
								decryptLiteral(zero, one, (byte) (one - 1), methodName);
								method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
								ReflectionCache.methodCache.put(-1274062438, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break;
						}
					}
					break;
				}
				int branch = cursorB + 51;
				cursorA = branch % 128;
				if (branch % 2 != 0) {
					int position = state.index;
					char c = charArray[state.index];
					long value;
					try {
						Object[] args = new Object[3];
						args[2] = state;
						args[1] = state;
						args[0] = (int) c;
						Object method = ReflectionCache.methodCache.get(-1904888598);
						if (method == null) {
							long uptimeMillis = SystemClock.uptimeMillis();
							Class helperClass = (Class) ReflectionCache.loadClass((char) ((uptimeMillis
									< 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17616),
									(ViewConfiguration.getLongPressTimeout() >> 16) + 33,
									3458 - TextUtils.indexOf("", '0', 0));
							byte zero = (byte) 0;
							byte same = (byte) zero;
							Object[] methodName = new Object[1];
							decryptLiteral(zero, same, (byte) same, methodName);
							method = helperClass.getMethod((String) methodName[0], int.class, Object.class, Object.class);
							ReflectionCache.methodCache.put(-1904888598, method);
						}
						value = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break;
					}
					// The seed is smaller than the constant, so the divisor equals seed itself.
					codes[position] = value % (seed % 7757434412795619114L);
					try {
						Object[] args = {state, state};
						Object method = ReflectionCache.methodCache.get(-1274062438);
						if (method == null) {
							Class helperClass = (Class) ReflectionCache.loadClass((char) (59077
									- (android.os.Process.getThreadPriority(0) + 20 >> 6)),
									Gravity.getAbsoluteGravity(0, 0) + 79, 1355 - TextUtils.lastIndexOf("", '0', 0));
							byte zero = (byte) 0;
							byte one = (byte) (zero + 1);
							Object[] methodName = new Object[1];
							decryptLiteral(zero, one, (byte) (one - 1), methodName);
							method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
							ReflectionCache.methodCache.put(-1274062438, method);
						}
						((Method) method).invoke(null, args);
						// Only this helper can end the loop, because nothing else in the loop
						// changes state.index.
						continue;
					} catch (Throwable e) {
						failure = e;
					}
				} else {
					int position = state.index;
					char c = charArray[state.index];
					long value;
					try {
						Object[] args = new Object[3];
						args[2] = state;
						args[1] = state;
						args[0] = (int) c;
						Object method = ReflectionCache.methodCache.get(-1904888598);
						if (method == null) {
							Class helperClass = (Class) ReflectionCache.loadClass((char) (Color.green(0)
									+ 17617), ExpandableListView.getPackedPositionChild(0L) + 34,
									3459 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
							byte zero = (byte) 0;
							byte same = (byte) zero;
							Object[] methodName = new Object[1];
							decryptLiteral(zero, same, (byte) same, methodName);
							method = helperClass.getMethod((String) methodName[0], int.class, Object.class, Object.class);
							ReflectionCache.methodCache.put(-1904888598, method);
						}
						value = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break;
					}
					codes[position] = value ^ (seed ^ 0x6ba7f17f6f12e72aL);
					try {
						Object[] args = {state, state};
						Object method = ReflectionCache.methodCache.get(-1274062438);
						if (method == null) {
							Class helperClass = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getDoubleTapTimeout()
									>> 16) + 59077), 79 - TextUtils.indexOf("", "", 0, 0),
									1356 - TextUtils.indexOf("", "", 0));
							byte zero = (byte) 0;
							byte one = (byte) (zero + 1);
							Object[] methodName = new Object[1];
							decryptLiteral(zero, one, (byte) (one - 1), methodName);
							method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
							ReflectionCache.methodCache.put(-1274062438, method);
						}
						((Method) method).invoke(null, args);
						continue;
					} catch (Throwable e) {
						failure = e;
					}
				}
				break;
			}
			// Any failed call leaves the loop with failure set. Method.invoke wraps the helper's
			// own exception in an InvocationTargetException, so its cause is thrown when present.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			// rethrow lets checked throwables leave this method even though it declares no throws
			// clause.
			throw rethrow(thrown);
		}
	}

	/** Builds a short string from the key bytes and stores it in out[0]. */
	private static void decryptLiteral(int offset, short base, int span, Object[] out) {
		byte[] source = keyBytes;
		int position = offset * 2 + 4;
		int scaledSpan = span * 3;
		int value = base + 118;
		// Every call in this class passes span 0, so the array holds one byte and the loop returns
		// on its first pass without reading source.
		byte[] result = new byte[1 - scaledSpan];
		int last = 0 - scaledSpan;
		int index;
		if (source == null) {
			// Used only when keyBytes is null; the static initializer sets it to an array first,
			// so the else branch applies.
			value = position + last;
			position++;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			result[index] = (byte) value;
			int nextIndex = index + 1;
			if (index == last) {
				// new String(byte[], int) uses its second argument as the high byte of every char,
				// so each byte maps to one char.
				out[0] = new String(result, 0);
				return;
			}
			byte delta = source[position];
			position++;
			index = nextIndex;
			value = delta + value;
		}
	}

	static {
		// Later field declarations without initializers do not reassign these fields, so the
		// values set here stay in place.
		initKeyData();
		cursorA = 0;
		cursorB = 1;

		stateA = 0;
		stateB = 1;
		seed = 2087065576631683900L;
	}

	private static byte[] keyBytes;
	private static int keyOffset;

	static void initKeyData() {
		// Replaces the key table and offset; the static initializer calls this before anything
		// else in the class runs.
		keyBytes = new byte[]{};
		keyOffset = 8;
	}

	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * cursorA and cursorB change only in decryptString, and stateA and stateB only in the getters
	 * and parse. Each update is a sum of two values below 128 taken modulo 128, so they stay
	 * within 0 to 127.
	 */
	private static int cursorA;
	private static int cursorB;
	private static int stateA;
	private static int stateB;
	private static long seed;
}
