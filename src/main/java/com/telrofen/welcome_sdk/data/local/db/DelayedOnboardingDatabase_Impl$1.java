package com.telrofen.welcome_sdk.data.local.db;
import androidx.room.RoomOpenHelper;
import java.nio.ByteBuffer;

class DelayedOnboardingDatabase_Impl$1 extends RoomOpenHelper.Delegate {
   private static final byte[] encodedBytes = null;
   private static final int decodeKey;
   private static int slotIndex;
   private static int slotCounter;
   private static int baseIndex;
   private static int stepIndex;
   private static char[] decodedChars;
   private static long seed;
   private DelayedOnboardingDatabase_Impl database;

   static {
      try {
         decodeKey = 0;
         initStatics();
         slotIndex = 0;
         slotCounter = 1;
         baseIndex = 0;
         stepIndex = 1;
         // Character table is stored as the UTF-16 content of a Latin-1 encoded string
         char[] cs = new char[6936];
         ByteBuffer.wrap(""
               .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 6936);
         decodedChars = cs;
         seed = 8738266271489595282L;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }
}
