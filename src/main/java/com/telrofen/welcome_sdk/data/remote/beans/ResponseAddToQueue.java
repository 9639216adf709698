/*
 * Parses a JSON response body into an object that holds one integer, whose JSON key is a string
 * produced at runtime by decodeString, and toString joins another decoded string, the value and a
 * closing brace. decodeString runs a 16-round Feistel-style block cipher over pairs of packed
 * ints. It gets its key and round helpers through reflection on classes loaded by
 * HiddenClassResolver and caches each Method under an integer id. decodeMethodName builds the
 * helpers' names from shiftData, so the static initializer must call initialize() before any
 * decoding happens.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.HiddenClassResolver;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseAddToQueue {

	/**
	 * The integer read from the JSON body, set only in the constructor.
	 */
	private int value;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		int[] data = {};
		// View.MeasureSpec.getMode(0) masks the mode bits of 0 and yields 0, so length is 42
		// decoded chars.
		int length = 42 - View.MeasureSpec.getMode(0);
		Object[] decoded = new Object[1];
		decodeString(data, length, decoded);
		String text = builder.append(((String) decoded[0]).intern()).append(value).append('}').toString();
		// Advances the shared call counters; toString writes callSeed, which getValue and fromBody
		// then read.
		int counter = callCounter + 77;
		callSeed = counter % 128;
		int parity = counter % 2;
		return text;
	}

	public final int getValue() {
		int seed = callSeed;
		int counter = seed + 45;
		callCounter = counter % 128;
		int parity = counter % 2;
		int result = this.value;
		int next = seed + 81;
		callCounter = next % 128;
		// throw null raises NullPointerException; with the initial callSeed of 1, next is 82,
		// which is even, so the value is returned.
		if (next % 2 != 0) {
			throw null;
		}
		return result;
	}

	public static ResponseAddToQueue fromBody(ResponseBody body)
			throws IOException, JSONException {
		// OkHttp's ResponseBody.string() reads and closes the whole body, so it can only be
		// consumed once per response.
		String bodyString = body.string();

		// Throws JSONException unless the body text is a JSON object.
		JSONObject jsonObject = new JSONObject(bodyString);

		int[] data = {};
		// getPackedPositionGroup(0L) is 0, so the key name is the first 20 decoded chars.
		int length = 20 - ExpandableListView.getPackedPositionGroup(0L);
		Object[] decoded = new Object[1];
		decodeString(data, length, decoded);
		// getInt throws JSONException if the key is absent or its value cannot be coerced to an
		// int.
		int value = jsonObject.getInt(((String) decoded[0]).intern());
		ResponseAddToQueue response = new ResponseAddToQueue(value);
		int counter = callSeed + 35;
		callCounter = counter % 128;
		int parity = counter % 2;
		return response;
	}

	/**
	 * Private, so instances come only from fromBody.
	 */
	private ResponseAddToQueue(int value) {
		this.value = value;
	}

	// <editor-fold desc="Generated">

	private static byte[] shiftData;

	private static int shiftSeed;

	private static int decodeSeed;

	private static int decodeCounter;

	private static int callCounter;

	private static int callSeed;

	/**
	 * Key words that are each passed through a reflected int-to-int helper before the cipher uses
	 * them.
	 */
	private static int[] encodedKeys;

	static {
		// Runs first so that shiftData exists before any static code calls decodeMethodName.
		initialize();
		decodeSeed = 0;
		decodeCounter = 1;
		callCounter = 0;
		callSeed = 1;
		encodedKeys = new int[]{};
	}

	/**
	 * Decrypts the packed string data with a block cipher whose helpers are
	 * resolved through reflection, storing the text in out[0].
	 */
	private static void decodeString(int[] data, int length, Object[] out) {
		try {
			CipherState state = new CipherState();
			char[] block = new char[4];
			char[] result = new char[data.length * 2];
			int[] keys = ResponseAddToQueue.encodedKeys;
			Throwable error;
			failed: {
				// Each key is mapped through the helper cached under -2048914987; the first lookup
				// resolves it by reflection and stores it, so later keys skip that step.
				if (keys != null) {
					int counter = decodeSeed + 11;
					decodeCounter = counter % 128;
					int parity = counter % 2;
					int keyCount = keys.length;
					int[] decodedKeys = new int[keyCount];
					for (int k = 0; k < keyCount; k++) {
						int key = keys[k];
						int decodedKey;
						try {
							Object[] args = {key};
							Object method = HiddenClassResolver.methodCache.get(-2048914987);
							if (method == null) {
								long elapsedRealtime = SystemClock.elapsedRealtime();
								Class resolvedClass = (Class) HiddenClassResolver.loadClass((char) ((elapsedRealtime
										< 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1), 46 - TextUtils.indexOf("", ""),
										2072 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
								byte zero = (byte) 0;
								byte one = (byte) (zero + 1);
								Object[] methodName = new Object[1];
								decodeMethodName(zero, one, (byte) (one - 1), methodName);
								method = resolvedClass.getMethod((String) methodName[0], int.class);
								HiddenClassResolver.methodCache.put(-2048914987, method);
							}
							decodedKey = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable cause) {
							error = cause;
							// Leaves the failed block and jumps to the rethrow at its end,
							// wrapping the cause as described there.
							break failed;
						}
						decodedKeys[k] = decodedKey;
					}
					keys = decodedKeys;
				}
				// The first decoded array fixes the schedule size, and the second decode of the
				// same encodedKeys supplies its contents. Both have the same length, so the
				// arraycopy fits.
				int keyCount = keys.length;
				int[] schedule = new int[keyCount];
				int[] sourceKeys = ResponseAddToQueue.encodedKeys;
				if (sourceKeys != null) {
					int sourceCount = sourceKeys.length;
					int[] decodedKeys = new int[sourceCount];
					for (int k = 0; k < sourceCount; k++) {
						int key = sourceKeys[k];
						int decodedKey;
						try {
							Object[] args = {key};
							Object method = HiddenClassResolver.methodCache.get(-2048914987);
							if (method == null) {
								char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0));
								long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
								long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
								Class resolvedClass = (Class) HiddenClassResolver.loadClass(classKey,
										(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 45,
										2073 - (elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1));
								byte zero = (byte) 0;
								byte one = (byte) (zero + 1);
								Object[] methodName = new Object[1];
								decodeMethodName(zero, one, (byte) (one - 1), methodName);
								method = resolvedClass.getMethod((String) methodName[0], int.class);
								HiddenClassResolver.methodCache.put(-2048914987, method);
							}
							decodedKey = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable cause) {
							error = cause;
							break failed;
						}
						decodedKeys[k] = decodedKey;
					}
					sourceKeys = decodedKeys;
				}
				System.arraycopy(sourceKeys, 0, schedule, 0, keyCount);
				state.index = 0;
				blocks: while (true) {
					if (state.index < data.length) {
						// Each pair of ints is split into four 16-bit chars, and left and right
						// are rebuilt from the high and low pairs.
						block[0] = (char) (data[state.index] >> 16);
						block[1] = (char) data[state.index];
						block[2] = (char) (data[state.index + 1] >> 16);
						block[3] = (char) data[state.index + 1];
						state.left = (block[0] << 16) + block[1];
						state.right = (block[2] << 16) + block[3];
						CipherState.permuteKeys(schedule);
						// Each round XORs left with schedule[round], applies roundFunction, and
						// mixes the result through the reflected helper. The halves then swap, so
						// the schedule needs at least 18 entries because indices 16 and 17 are
						// also read.
						for (int round = 0; round < 16; round++) {
							int counter = decodeSeed + 63;
							decodeCounter = counter % 128;
							int parity = counter % 2;
							state.left ^= schedule[round];
							int roundValue = CipherState.roundFunction(state.left);
							int mixed;
							try {
								Object[] args = new Object[4];
								args[3] = state;
								args[2] = state;
								args[1] = roundValue;
								args[0] = state;
								Object method = HiddenClassResolver.methodCache.get(-488173847);
								if (method == null) {
									Class resolvedClass = (Class) HiddenClassResolver.loadClass((char) (60167
											- android.os.Process.getGidForName("")),
											ExpandableListView.getPackedPositionGroup(0L) + 51,
											(ViewConfiguration.getEdgeSlop() >> 16) + 801);
									byte zero = (byte) 0;
									byte offset = (byte) zero;
									Object[] methodName = new Object[1];
									decodeMethodName(zero, offset, (byte) offset, methodName);
									method = resolvedClass.getMethod((String) methodName[0], Object.class, int.class, Object.class,
											Object.class);
									HiddenClassResolver.methodCache.put(-488173847, method);
								}
								mixed = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable cause) {
								error = cause;
								// A failing round helper ends the block loop and the error is
								// rethrown below.
								break blocks;
							}
							state.left = state.right;
							state.right = mixed;
						}
						// Undoes the final round's swap, then XORs in the last two schedule words.
						int swap = state.left;
						state.left = state.right;
						state.right = swap;
						state.right ^= schedule[16];
						state.left ^= schedule[17];
						int left = state.left;
						int right = state.right;
						block[0] = (char) (state.left >>> 16);
						block[1] = (char) state.left;
						block[2] = (char) (state.right >>> 16);
						block[3] = (char) state.right;
						CipherState.permuteKeys(schedule);
						// Each block fills four chars at state.index * 2. This loop does not
						// change state.index, so progress depends on the helper invoked with state
						// below.
						result[state.index * 2] = block[0];
						result[state.index * 2 + 1] = block[1];
						result[state.index * 2 + 2] = block[2];
						result[state.index * 2 + 3] = block[3];
						try {
							Object[] args = {state, state};
							Object method = HiddenClassResolver.methodCache.get(819596022);
							if (method == null) {
								char classKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 31181);
								long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
								Class resolvedClass = (Class) HiddenClassResolver.loadClass(classKey,
										(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 43,
										TextUtils.indexOf("", "", 0, 0) + 2118);
								byte zero = (byte) 0;
								byte offset = (byte) (zero + 3);
								Object[] methodName = new Object[1];
								decodeMethodName(zero, offset, (byte) (offset - 3), methodName);
								method = resolvedClass.getMethod((String) methodName[0], Object.class, Object.class);
								HiddenClassResolver.methodCache.put(819596022, method);
							}
							((Method) method).invoke(null, args);
							continue;
						} catch (Throwable cause) {
							error = cause;
							// An unlabeled break also leaves the blocks loop, falling through to
							// the rethrow.
							break;
						}
					}
					// Once state.index reaches data.length, only the first length chars become the
					// result string.
					out[0] = new String(result, 0, length);
					return;
				}
			}
			// Reflection wraps a helper's exception, so its cause is rethrown when present and the
			// error itself otherwise.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable undeclared) {
			// Rethrows any Throwable, including checked ones, without declaring it.
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Builds a reflective method name from the shift data, storing it in out[0].
	 */
	private static void decodeMethodName(byte count, int offset, short start, Object[] out) {
		// The first byte is 111 minus offset, and each later byte adds the next shiftData entry to
		// the previous one, reading from index 4 - start * 4.
		int current = 111 - offset;
		byte[] data = shiftData;
		// count * 4 + 1 bytes are produced, so a count of 0 gives a single-char name.
		int last = count * 4;
		int position = 3 - start * 4;
		byte[] bytes = new byte[last + 1];
		int index = -1;
		if (data == null) {
			current = last + current;
		}
		while (true) {
			index++;
			bytes[index] = (byte) current;
			if (index == last) {
				// The hibyte constructor sets each char's high byte to 0 and its low byte to the
				// stored byte.
				out[0] = new String(bytes, 0);
				return;
			}
			position++;
			current += data[position];
		}
	}

	/**
	 * Fills the shift table and seed before any method name is decoded.
	 */
	static void initialize() {
		shiftData = new byte[]{};
		shiftSeed = 217;
	}

	/**
	 * The cast to a type variable is erased, so checked throwables pass through. The
	 * RuntimeException return type only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	// </editor-fold>
}
