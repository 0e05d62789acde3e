/*
 * Groups static helpers that build strings by index with an abstract view of a count, flags and
 * lists of audio and video specs. decodeString and decodeOther switch on an index; some branches
 * rebuild a string inline by passing each code point through CharEntry with keys drawn from a
 * number source, the rest hand a source string and keys to a helper in another type. stepFor maps
 * a kind to a fixed step, and the four varargs helpers at the end return their first argument when
 * it is a String.
 */
package app.ui;

import java.util.List;

public interface StringDecoder2 {
   /**
    * Equals the value stepFor returns for an unknown kind.
    */
   static int NONE = -1;

   // Rebuilds one of the obfuscated strings, selected by index.
   static String decodeString(int index) {
      // Indexes 1 to 8 pick a branch; any other index, including zero and negatives, falls to the
      // default loop.
      switch(index) {
      case 1: {
         short key = (short)(SlotStore.nextShort() ^ 0x696b);
         short step = (short)(SlotStore.nextShort() ^ 0x5de5);
         // Sized by the source's char count, never fewer than its code points; only the first
         // count slots are used.
         int[] codePoints = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int count = 0;

         while(cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharEntry entry = CharEntry.lookup(codePoint);
            // By precedence this subtracts keys[count % length] XOR (count * step + key); at
            // position 2, for example, keys[2 % length] is XORed with 2 * step + key. The modulo
            // cycles through the table so a source of any length is covered.
            codePoints[count] = entry.toCodePoint(entry.rawCodePoint(codePoint)
                  - (KeyTable.keys[count % KeyTable.keys.length] ^ count * step + key));
            ++count;
         }

         return new String(codePoints, 0, count);
      }
      case 2: {
         short key = (short)(SlotStore.nextShort() ^ 0x61e8);
         int[] codePoints = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int count = 0;

         while(cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharEntry entry = CharEntry.lookup(codePoint);
            int raw = entry.rawCodePoint(codePoint);
            // Adds keys[count % length] XOR (2 * key + count) to the raw value.
            codePoints[count] = entry.toCodePoint((KeyTable.keys[count % KeyTable.keys.length] ^ key + key + count)
                  + raw);
            ++count;
         }

         return new String(codePoints, 0, count);
      }
      case 3: {
         short key = (short)(SlotStore.nextShort() ^ 0x1c05);
         short offset = (short)(SlotStore.nextShort() ^ 0x230);
         int[] codePoints = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int count = 0;

         while(cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharEntry entry = CharEntry.lookup(codePoint);
            // Each code point moves up by key + offset plus its position, so equal raw values at
            // different positions give different results.
            codePoints[count] = entry.toCodePoint(key + count + entry.rawCodePoint(codePoint) + offset);
            ++count;
         }

         return new String(codePoints, 0, count);
      }
      case 4: {
         short key = (short)(SeededRandom.nextShort() ^ 0xffffa49d);
         int[] codePoints = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int count = 0;

         while(cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharEntry entry = CharEntry.lookup(codePoint);
            // Adds twice the key plus the position.
            codePoints[count] = entry.toCodePoint(key + key + count + entry.rawCodePoint(codePoint));
            ++count;
         }

         return new String(codePoints, 0, count);
      }
      case 5: {
         short key = (short)(SeedSource.nextShort() ^ 0xfffff257);
         int[] codePoints = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int count = 0;

         while(cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharEntry entry = CharEntry.lookup(codePoint);
            // Subtracts key XOR position; at position 0 that is the key itself.
            codePoints[count] = entry.toCodePoint(entry.rawCodePoint(codePoint) - (key ^ count));
            ++count;
         }

         return new String(codePoints, 0, count);
      }
      case 6:
         // Cases 6 to 8 delegate to helpers in other types with the source and one or two keys.
         return KeyTable.decode("", (short)(SeededRandom.nextShort() ^ 0xffffb797));
      case 7:
         return ZipEntryVerifier.decryptPair("",
               (short)(SeedSource.nextShort() ^ 0xffffedad), (short)(SeedSource.nextShort() ^ 0xfffff23d));
      case 8:
         return CacheUtils.decodeWithOffset("", (short)(SlotStore.nextShort() ^ 0x1788),
               (short)(SlotStore.nextShort() ^ 0x65a6));
      default: {
         short key = (short)(SeedSource.nextShort() ^ 0xffff8dd4);
         int[] codePoints = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int count = 0;

         while(cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharEntry entry = CharEntry.lookup(codePoint);
            // Subtracts keys[count % length] XOR (key + count).
            codePoints[count] = entry.toCodePoint(entry.rawCodePoint(codePoint)
                  - (KeyTable.keys[count % KeyTable.keys.length] ^ key + count));
            ++count;
         }

         return new String(codePoints, 0, count);
      }
      }
   }

   static int stepFor(int kind) {
      // Kinds 3, 4 and 5 have fixed steps 2, 5 and 39; every other kind returns -1, equal to NONE.
      switch(kind) {
      case 3:
         return 2;
      case 4:
         return 5;
      case 5:
         return 39;
      default:
         return -1;
      }
   }

   // Rebuilds one of a second set of obfuscated strings, selected by index.
   static String decodeOther(int index) {
      // Indexes 3, 4 and 5 share one branch; any index outside 1 to 7 reaches the default helper.
      switch(index) {
      case 1:
         return StringCodec.decode("", (short)(SlotStore.nextShort() ^ 0x6639));
      case 2: {
         short key = (short)(PcgRandom.nextShort() ^ 0xfffffe33);
         int[] codePoints = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int count = 0;

         while(cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharEntry entry = CharEntry.lookup(codePoint);
            // Subtracts key + position, a shift that grows by one per code point.
            codePoints[count] = entry.toCodePoint(entry.rawCodePoint(codePoint) - (key + count));
            ++count;
         }

         return new String(codePoints, 0, count);
      }
      case 3:
      case 4:
      case 5: {
         short key = (short)(Seeds.nextShort() ^ 0xffffeb5a);
         short offset = (short)(Seeds.nextShort() ^ 0xffffceb5);
         int[] codePoints = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int count = 0;

         while(cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharEntry entry = CharEntry.lookup(codePoint);
            // Adds offset back after subtracting key + position, so the net shift at each position
            // is offset - key - count.
            codePoints[count] = entry.toCodePoint(entry.rawCodePoint(codePoint) - (key + count) + offset);
            ++count;
         }

         return new String(codePoints, 0, count);
      }
      case 6:
         return AppInitializer.decodePair("",
               (short)(SeedGenerator.nextShort() ^ 0xfffff62b), (short)(SeedGenerator.nextShort() ^ 0xffffe5e4));
      case 7:
         return KeyTable.decodeLegacy("", (short)(PcgRandom.nextShort() ^ 0xffffba8b));
      default:
         return ZipEntryVerifier.decodeText("", (short)(RandomSource2.nextShort() ^ 0x609f));
      }
   }

   /**
    * Implementations supply these counts, flags and spec lists; none of the static methods here
    * read them.
    */
   int getCount();

   List<AudioEncoderSpec> getAudioSpecs();

   List<VideoCodecProfile> getVideoProfiles();

   int getFlags();

   /**
    * Returns the first argument when it is a String, otherwise the empty string, also when called
    * with no arguments; later arguments are ignored. The three helpers below follow the same rule.
    */
   static String decode(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }

   static String decodeText(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }

   static String decodeShifted(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }

   static String decryptString(Object... a) { return (a.length > 0 && a[0] instanceof String ? (String) a[0] : ""); }
}
