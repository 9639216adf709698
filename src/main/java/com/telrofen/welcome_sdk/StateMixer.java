/*
 * Seeds a four-word long state from two ints and advances it in place, each step rewriting slot
 * (index + 3) % 4 of both arrays.
 */
package com.telrofen.welcome_sdk;

public class StateMixer {
	static long[] initState(int key, int iv) {
		long[] state = new long[4];
		state[0] = ((long)key & 4294967295L) << 32 | (long)iv & 4294967295L;

		for(int pos = 1; pos < 4; ++pos) {
			state[pos] = (state[pos - 1] ^ state[pos - 1] >> 30) * 1812433253L + (long)pos;
		}

		return state;
	}

	static void nextState(long[] state, long[] state2, int index) {
		long t = 2147483085L * state[index % 4];
		long t2 = state2[(index + 2) % 4];
		long t1 = (t + t2) % 2147483647L;
		int next = (index + 3) % 4;
		
		// Must read the old state[next], so it runs before the next line overwrites that slot.
		state2[next] = (2147483085L * state[next] + t2) / 2147483647L;
		state[next] = t1;
	}

}
