/*
 * Holds a name, flag, level and score parsed from a JSON response body. parse looks each value up
 * under a key that decryptString produces from a numeric seed, using optional getters so that
 * missing keys give defaults. toString builds a braced description from labels decoded the same
 * way. decryptString makes two passes over the input: the first turns each character into a long
 * through a reflectively loaded method and a fixed XOR mask, and the second narrows the longs back
 * into characters. A reflected step method advances the shared StreamCipherState index in both
 * passes.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.StreamCipherState;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCompareId {
   private static byte[] keyBytes;
   private static int keyOffset;
   private static int stateA;
   private static int stateB;
   private static int tempB;
   private static int tempA;
   /**
    * XORed with a second constant before use, so the effective mask is fixed for the class.
    */
   private static long keyMask;
   private String name;
   private boolean flag;
   private int level;
   private double score;

   static {
      initKeys();
      stateA = 0;
      stateB = 1;
      tempB = 0;
      tempA = 1;
      keyMask = -5349028037185687120L;
   }

   /**
    * Marks an unset score as -1.0, unlike parse, where a missing score becomes NaN through
    * optDouble.
    */
   public ResponseCompareId() {
      this.name = null;
      this.flag = false;
      this.level = 0;
      this.score = -1.0;
   }

   /**
    * Used only by parse, which supplies all four values.
    */
   private ResponseCompareId(String name, boolean flag, int level, double score) {
      this.name = name;
      this.flag = flag;
      this.level = level;
      this.score = score;
   }

   public final boolean isFlag() {
      // Both updates start from the same tempA value, so only the second one (tempA + 19) % 128
      // remains in tempB.
      int counter = tempA;
      int first = counter + 91;
      tempB = first % 128;
      int firstParity = first % 2;
      boolean flag = this.flag;
      int second = counter + 19;
      tempB = second % 128;
      int secondParity = second % 2;
      return flag;
   }

   public final double getScore() {
      int counter = tempB;
      int next = counter + 55;
      tempA = next % 128;
      if(next % 2 == 0) {
         ((Object)null).hashCode();
         throw null;
      }
      double score = this.score;
      counter += 33;
      tempA = counter % 128;
      int parity = counter % 2;
      return score;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      // The sign of the CPU time is added, so any positive reading gives seed 28349.
      int nameSeed = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 28348;
      Object[] nameLabel = new Object[1];
      decryptString("", nameSeed, nameLabel);
      StringBuilder withName = builder.append(((String)nameLabel[0]).intern()).append(this.name).append('\'');
      // getMode(0) is 0, giving seed 39791.
      int flagSeed = View.MeasureSpec.getMode(0) + 39791;
      Object[] flagLabel = new Object[1];
      decryptString("", flagSeed, flagLabel);
      StringBuilder withFlag = withName.append(((String)flagLabel[0]).intern()).append(this.flag);
      // For any tap timeout below 65536 the shift gives 0, so the seed is 4931.
      int levelSeed = (ViewConfiguration.getTapTimeout() >> 16) + 4931;
      Object[] levelLabel = new Object[1];
      decryptString("", levelSeed, levelLabel);
      StringBuilder withLevel = withFlag.append(((String)levelLabel[0]).intern()).append(this.level);
      // indexOf on an empty string returns -1, giving seed 36523.
      int scoreSeed = TextUtils.indexOf("", '0') + 36524;
      Object[] scoreLabel = new Object[1];
      decryptString("", scoreSeed, scoreLabel);
      // The name is followed by a closing quote and the text ends with a closing brace.
      String text = withLevel.append(((String)scoreLabel[0]).intern()).append(this.score).append('}').toString();
      int counter = tempA + 71;
      tempB = counter % 128;
      if(counter % 2 != 0) {
         int trap = 94 / 0;
      }
      return text;
   }

   // Decodes each character through reflectively loaded steps seeded with seed and stores the text in result[0].
   private static void decryptString(String encoded, int seed, Object[] result) {
      try {
         Object source;
         // A null input stays null, so chars.length below throws NullPointerException.
         if(encoded != null) {
            int counter = stateA + 13;
            stateB = counter % 128;
            if(counter % 2 == 0) {
               source = encoded.toCharArray();
               int trap = 30 / 0;
            } else {
               source = encoded.toCharArray();
            }
         } else {
            source = encoded;
         }
         char[] chars = (char[])source;
         StreamCipherState state = new StreamCipherState();
         state.seed = seed;
         int length = chars.length;
         // The first pass fills every slot before the second pass reads any, because the index is
         // reset between them.
         long[] decoded = new long[length];
         state.index = 0;
         Throwable error;
         while(true) {
            if(state.index >= chars.length) {
               char[] output = new char[length];
               state.index = 0;
               while(true) {
                  if(state.index >= chars.length) {
                     result[0] = new String(output);
                     return;
                  }
                  int counter = stateB + 125;
                  stateA = counter % 128;
                  int parity = counter % 2;
                  // The two casts keep only the low 16 bits of each decoded long.
                  output[state.index] = (char)(int)decoded[state.index];
                  try {
                     Object[] args = {state, state};
                     Object method = ReflectionCache.methods.get(-1274062438);
                     if(method == null) {
                        // This id is shared with the step lookup in the first pass, so whichever
                        // pass resolves the method first caches it for both.
                        Class<?> cipherClass = (Class<?>)ReflectionCache.loadClass((char)(59077 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 79, 1356 - View.combineMeasuredStates(0, 0));
                        // 41 & 7 is 1, so first is 1 and second is 0.
                        byte first = (byte)(keyOffset & 7);
                        byte second = (byte)(first - 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte)second, name);
                        method = cipherClass.getMethod((String)name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1274062438, method);
                     }
                     // Advances the state to the next character.
                     ((Method)method).invoke(null, args);
                  } catch(Throwable thrown) {
                     error = thrown;
                     break;
                  }
               }
               // Reached only after a failure in the second pass; a normal finish returns from
               // inside the loop.
               break;
            }
            int index = state.index;
            char current = chars[state.index];
            long value;
            try {
               Object[] args = new Object[3];
               args[2] = state;
               args[1] = state;
               // The transform receives the character code and the state twice and returns a boxed
               // Long.
               args[0] = (int)current;
               Object method = ReflectionCache.methods.get(-1904888598);
               if(method == null) {
                  char loaderKey = (char)((ViewConfiguration.getFadingEdgeLength() >> 16) + 17617);
                  long elapsedRealtime = SystemClock.elapsedRealtime();
                  // The sign of the uptime is subtracted, so after boot the second argument is 33.
                  Class<?> cipherClass = (Class<?>)ReflectionCache.loadClass(loaderKey, 34 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), android.os.Process.getGidForName("") + 3460);
                  byte first = (byte)0;
                  byte second = (byte)first;
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte)second, name);
                  method = cipherClass.getMethod((String)name[0], int.class, Object.class, Object.class);
                  ReflectionCache.methods.put(-1904888598, method);
               }
               value = (Long)((Method)method).invoke(null, args);
            } catch(Throwable thrown) {
               error = thrown;
               break;
            }
            // Each value is stored at the index captured before the step call moves state.index
            // forward.
            decoded[index] = value ^ (keyMask ^ 0x6ba7f17f6f12e72aL);
            try {
               Object[] args = {state, state};
               Object method = ReflectionCache.methods.get(-1274062438);
               if(method == null) {
                  char loaderKey = (char)((byte)KeyEvent.getModifierMetaStateMask() + 59078);
                  long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                  float maxVolume = AudioTrack.getMaxVolume();
                  Class<?> cipherClass = (Class<?>)ReflectionCache.loadClass(loaderKey, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 79, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1355);
                  byte first = (byte)(keyOffset & 7);
                  byte second = (byte)(first - 1);
                  Object[] name = new Object[1];
                  decodeName(first, second, (byte)second, name);
                  method = cipherClass.getMethod((String)name[0], Object.class, Object.class);
                  ReflectionCache.methods.put(-1274062438, method);
               }
               ((Method)method).invoke(null, args);
               // Moves to the next character; the break below runs only when the step call failed.
               continue;
            } catch(Throwable thrown) {
               error = thrown;
            }
            break;
         }
         // Reflective calls wrap thrown exceptions, so the cause is rethrown when there is one.
         Throwable cause = error.getCause();
         if(cause != null) {
            throw cause;
         }
         throw error;
      } catch(Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public static ResponseCompareId parse(ResponseBody body) throws IOException, JSONException {
      String json = body.string();
      JSONObject object = new JSONObject(json);
      // getOffsetAfter on an empty string at offset 0 returns 0, giving seed 19661.
      int nameSeed = TextUtils.getOffsetAfter("", 0) + 19661;
      Object[] nameKey = new Object[1];
      decryptString("", nameSeed, nameKey);
      // optString returns an empty string when the key is missing.
      String name = object.optString(((String)nameKey[0]).intern());
      float scrollFriction = ViewConfiguration.getScrollFriction();
      // A positive scroll friction adds 1, giving seed 49697.
      int flagSeed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 49696;
      Object[] flagKey = new Object[1];
      decryptString("", flagSeed, flagKey);
      // A missing flag becomes false, a missing level 0, and a missing score NaN.
      boolean flag = object.optBoolean(((String)flagKey[0]).intern());
      int levelSeed = (ViewConfiguration.getScrollBarSize() >> 8) + 62743;
      Object[] levelKey = new Object[1];
      decryptString("", levelSeed, levelKey);
      int level = object.optInt(((String)levelKey[0]).intern());
      int scoreSeed = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 44657;
      Object[] scoreKey = new Object[1];
      decryptString("", scoreSeed, scoreKey);
      double score = object.optDouble(((String)scoreKey[0]).intern());
      ResponseCompareId id = new ResponseCompareId(name, flag, level, score);
      int counter = tempA + 47;
      tempB = counter % 128;
      if(counter % 2 != 0) {
         ((Object)null).hashCode();
         throw null;
      }
      return id;
   }

   // Builds a member name from the key bytes and stores it in result[0].
   private static void decodeName(short start, byte countFactor, int offsetFactor, Object[] result) {
      byte[] key = keyBytes;
      int value = start + 118;
      int index = 4 - offsetFactor * 2;
      int scaled = countFactor * 3;
      byte[] bytes = new byte[1 - scaled];
      int last = 0 - scaled;
      int position = -1;
      if(key == null) {
         value = last + -index;
         index++;
         position = -1;
      }
      while(true) {
         position++;
         bytes[position] = (byte)value;
         // The loop ends once the last index, -countFactor * 3, has been written.
         if(position == last) {
            result[0] = new String(bytes, 0);
            return;
         }
         byte delta = key[index];
         index++;
         value += -delta;
      }
   }

   static void initKeys() {
      // keyOffset 41 gives first 1 in the step-method lookups through keyOffset & 7.
      keyBytes = new byte[]{};
      keyOffset = 41;
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
