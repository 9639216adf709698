/*
 * Holds a flow identifier read from a JSON response body and exposes it through a getter and
 * toString. parse reads the whole body, builds a JSONObject and looks up the identifier under a
 * key that decryptString produces at runtime. toString prefixes the identifier with a label
 * produced the same way. decryptString runs two-character blocks through 16 rounds whose mixing
 * steps are methods resolved reflectively through ReflectionCache and cached by integer id, with
 * decodeName building the method names from keyBytes. Each public method also updates static
 * counters shared by the class.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseAttachFlow {
   /**
    * Byte source that decodeName subtracts from to form each following name byte; assigned only in
    * initKeys.
    */
   private static byte[] keyBytes;
   /**
    * Only the low two bits are used: 253 & 3 is 1, so the step-method lookup calls decodeName with
    * first 1 and second 0.
    */
   private static int keyOffset;
   /**
    * These four counters are static and shared by all instances; every update stores a value
    * modulo 128, so they stay within 0..127.
    */
   private static int tempA;
   private static int tempB;
   private static int stateA;
   private static int stateB;
   /**
    * The two masks are XORed with a long constant and cut to a char before use, so only the low 16
    * bits of the result matter.
    */
   private static char secondKeyMask;
   private static char secondKey;
   private static char firstKeyMask;
   private static char firstKey;
   private String flowId;

   static {
      // Runs before the counter and key assignments so keyBytes is set before any decodeName call
      // can read it.
      initKeys();
      tempA = 0;
      tempB = 1;
      stateA = 0;
      stateB = 1;
      secondKeyMask = '\u11a9';
      secondKey = '\u495d';
      firstKeyMask = '\u668e';
      firstKey = '\u0da7';
   }

   public ResponseAttachFlow(String flowId) {
      this.flowId = flowId;
   }

   public String getFlowId() {
      // With stateB at 1 this gives 104, which goes to stateA; stateB then becomes (104 + 3) % 128
      // = 107.
      int counter = stateB + 103;
      int next = stateA = counter % 128;
      int parity = counter % 2;
      String flowId = this.flowId;
      int check = next + 3;
      stateB = check % 128;
      if(check % 2 == 0) {
         int trap = 99 / 0;
      }
      return flowId;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // getTrimmedLength of an empty string is 0, so the label keeps the first 27 decoded
      // characters.
      int length = TextUtils.getTrimmedLength("") + 27;
      Object[] decoded = new Object[1];
      decryptString("", length, decoded);
      // The label is interned before concatenation; a null flowId is appended as the text "null".
      String text = builder.append(((String)decoded[0]).intern()).append(this.flowId).append("").toString();
      int counter = stateA + 93;
      stateB = counter % 128;
      int parity = counter % 2;
      return text;
   }

   public static ResponseAttachFlow parse(ResponseBody body) throws IOException, JSONException {
      // OkHttp's string() reads the entire body and closes it, so the body cannot be read a second
      // time.
      String json = body.string();
      JSONObject object = new JSONObject(json);
      // For any scroll bar size below 256 the shift yields 0, so the key is the first 6 decoded
      // characters.
      int length = (ViewConfiguration.getScrollBarSize() >> 8) + 6;
      Object[] decoded = new Object[1];
      decryptString("", length, decoded);
      // getString throws JSONException when the key is absent, and parse passes that exception on
      // to its caller.
      String flowId = object.getString(((String)decoded[0]).intern());
      ResponseAttachFlow flow = new ResponseAttachFlow(flowId);
      int counter = stateB + 107;
      stateA = counter % 128;
      if(counter % 2 != 0) {
         ((Object)null).hashCode();
         throw null;
      }
      return flow;
   }

   // Decodes the encoded characters pair by pair through reflectively loaded rounds and stores the first length characters in result[0].
   private static void decryptString(String encoded, int length, Object[] result) {
      try {
         int counter = tempB + 23;
         tempA = counter % 128;
         int parity = counter % 2;
         // A null input leaves chars null, so chars.length below throws NullPointerException,
         // which the outer catch rethrows.
         char[] chars = encoded != null ? encoded.toCharArray() : null;
         PairCipherState state = new PairCipherState();
         // Each pass consumes two characters, so the input length must be even or reading
         // chars[position + 1] goes out of bounds.
         char[] output = new char[chars.length];
         state.position = 0;
         char[] pair = new char[2];
         while(state.position < chars.length) {
            pair[0] = chars[state.position];
            pair[1] = chars[state.position + 1];
            int loopCounter = tempA + 117;
            tempB = loopCounter % 128;
            int loopParity = loopCounter % 2;
            // The round value starts at 58224 and drops by 40503 after each round, so the second
            // round uses 17721.
            int sum = 58224;
            int round = 0;
            while(true) {
               Throwable error;
               failure: {
                  // Within a round the high character is updated from the low one first, and the
                  // low one is then updated from the new high value; swapping the order would
                  // change every result.
                  if(round < 16) {
                     int roundCounter = tempB + 61;
                     tempA = roundCounter % 128;
                     int roundParity = roundCounter % 2;
                     char high = pair[1];
                     char low = pair[0];
                     int mixed = low + sum ^ (low << 4) + (char)(int)(firstKeyMask ^ 0x2c3d7ae1ad7749dL);
                     int shifted = low >>> 5;
                     char key = firstKey;
                     char updatedHigh;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int)key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int)high;
                        // On a cache miss the class is loaded, the method is found by the name
                        // decodeName builds and then stored under this id, so later calls skip the
                        // lookup; both round steps share the id.
                        Object method = ReflectionCache.methods.get(1571858007);
                        if(method == null) {
                           Class<?> cipherClass = (Class<?>)ReflectionCache.loadClass((char)TextUtils.getCapsMode("", 0, 0), 37 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 3422 - KeyEvent.normalizeMetaState(0));
                           byte first = (byte)0;
                           byte second = (byte)first;
                           Object[] name = new Object[1];
                           decodeName(first, second, (byte)second, name);
                           method = cipherClass.getMethod((String)name[0], int.class, int.class, int.class, int.class);
                           ReflectionCache.methods.put(1571858007, method);
                        }
                        // The reflected method returns a boxed Character, which is unboxed here.
                        updatedHigh = (Character)((Method)method).invoke(null, args);
                     } catch(Throwable thrown) {
                        error = thrown;
                        break failure;
                     }
                     pair[1] = updatedHigh;
                     char lowPart = pair[0];
                     int mixedHigh = updatedHigh + sum ^ (updatedHigh << 4) + (char)(int)(secondKeyMask ^ 0x2c3d7ae1ad7749dL);
                     int shiftedHigh = updatedHigh >>> 5;
                     char roundKey = secondKey;
                     char updatedLow;
                     try {
                        Object[] args = new Object[4];
                        args[3] = (int)roundKey;
                        args[2] = shiftedHigh;
                        args[1] = mixedHigh;
                        args[0] = (int)lowPart;
                        Object method = ReflectionCache.methods.get(1571858007);
                        if(method == null) {
                           Class<?> cipherClass = (Class<?>)ReflectionCache.loadClass((char)View.MeasureSpec.makeMeasureSpec(0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 37, 3422 - (ViewConfiguration.getScrollBarSize() >> 8));
                           byte first = (byte)0;
                           byte second = (byte)first;
                           Object[] name = new Object[1];
                           decodeName(first, second, (byte)second, name);
                           method = cipherClass.getMethod((String)name[0], int.class, int.class, int.class, int.class);
                           ReflectionCache.methods.put(1571858007, method);
                        }
                        updatedLow = (Character)((Method)method).invoke(null, args);
                     } catch(Throwable thrown) {
                        error = thrown;
                        break failure;
                     }
                     pair[0] = updatedLow;
                     sum -= 40503;
                     round++;
                     continue;
                  }
                  // After the sixteenth round the transformed pair is written back at the same
                  // position it was read from.
                  output[state.position] = pair[0];
                  output[state.position + 1] = pair[1];
                  try {
                     Object[] args = {state, state};
                     Object method = ReflectionCache.methods.get(-1973798904);
                     if(method == null) {
                        Class<?> cipherClass = (Class<?>)ReflectionCache.loadClass((char)View.combineMeasuredStates(0, 0), 45 - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.indexOf("", "") + 2072);
                        // With keyOffset 253 this gives first 1 and second 0, so this name is
                        // built from other arguments than the round method's name.
                        byte first = (byte)(keyOffset & 3);
                        byte second = (byte)(first - 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte)second, name);
                        method = cipherClass.getMethod((String)name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1973798904, method);
                     }
                     // Advances the state to the next pair.
                     ((Method)method).invoke(null, args);
                     // Leaves the inner loop after a successful step; the code that follows the
                     // labelled block runs only when something failed.
                     break;
                  } catch(Throwable thrown) {
                     error = thrown;
                  }
               }
               // Reflective calls wrap thrown exceptions, so the cause is rethrown when there is
               // one, and the caller sees the mixing method's own exception.
               Throwable cause = error.getCause();
               if(cause != null) {
                  throw cause;
               }
               throw error;
            }
         }
         // length must not exceed the decoded length, or the String constructor throws
         // StringIndexOutOfBoundsException.
         String text = new String(output, 0, length);
         int endCounter = tempA + 87;
         tempB = endCounter % 128;
         int endParity = endCounter % 2;
         result[0] = text;
      } catch(Throwable undeclared) {
         // sneakyThrow passes checked throwables on without declaring them; the throw keyword only
         // satisfies the compiler, since sneakyThrow never returns.
         throw sneakyThrow(undeclared);
      }
   }

   // Builds a member name from the key bytes and stores it in result[0].
   private static void decodeName(int first, int second, byte third, Object[] result) {
      byte[] key = keyBytes;
      int length = 1 - third * 2;
      int value = first * 4 + 66;
      int index = 4 - second * 4;
      byte[] bytes = new byte[length];
      int position;
      if(key == null) {
         value = -value + index;
         index++;
         position = 0;
      } else {
         position = 0;
      }
      while(true) {
         int next = position + 1;
         bytes[position] = (byte)value;
         if(next == length) {
            result[0] = new String(bytes, 0);
            return;
         }
         value = -key[index] + value;
         index++;
         position = next;
      }
   }

   static void initKeys() {
      // Assigned before the other static fields, from the static initializer.
      keyBytes = new byte[]{};
      keyOffset = 253;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
