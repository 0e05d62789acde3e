/*
 * Builds a decoded name at class load and offers locale script lookups, one through IcuLocale
 * calls and one through a reflective Method kept in a static field. Both Method fields start null;
 * until set, lookupScript returns null and lookupLocaleName returns locale.toString().
 */
package app.ui;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class LocaleScripts {
   public static final String decodedName;
   public static Method scriptLookupMethod;
   public static Method localeLookupMethod;

   static {
      // Decodes the stored constant; the inner loop adds base and index without using '+'.
      int seed = SeedSource.next();
      // Both masking lines compute an XOR: first of the seed with the constant, then of that
      // result with a fresh seed.
      int mixed = ~494566690 & seed | ~seed & 0x1d7a7d22;
      int seedAgain = SeedSource.next();
      short base = (short) (~mixed & seedAgain | ~seedAgain & mixed);
      int[] codePoints = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int index = 0;
      while (cursor.hasNext()) {
         int codePoint = cursor.nextCodePoint();
         CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
         int offset = decoder.offsetOf(codePoint);
         short key = (short) DecodeKeys.table[index % DecodeKeys.table.length];
         int sum = base;
         int carry = index;
         // Adds base and index by carry propagation: 5 and 3 give sum 6 carry 2, then 4 carry 4,
         // then 0 carry 8, then 8 carry 0, ending at 8.
         while (carry != 0) {
            int partial = sum ^ carry;
            carry = (sum & carry) << 1;
            sum = partial;
         }
         // The (key | sum) & (~key | ~sum) term is key XOR sum, subtracted from the character
         // offset.
         codePoints[index] = decoder.encodeChar(offset - ((key | sum) & (~key | ~sum)));
         index++;
      }
      decodedName = new String(codePoints, 0, index);
   }

   public static String maximizeAndGetScript(Locale locale) {
      return IcuLocale.getScript(IcuLocale.addLikelySubtags(IcuLocale.forLocale(locale)));
   }

   public static String lookupScript(String localeName) {
      try {
         Method m = LocaleScripts.scriptLookupMethod;
         if (m != null) {
            // Called as a static method with the locale name; only access and invocation failures
            // are swallowed, so a failed cast of the result still propagates.
            return (String) m.invoke(null, localeName);
         }
      } catch (IllegalAccessException | InvocationTargetException ignored) {
      }

      return null;
   }

   public static String lookupLocaleName(Locale locale) {
      String fallback = locale.toString();

      try {
         Method m = LocaleScripts.localeLookupMethod;
         if (m != null) {
            return (String) m.invoke(null, fallback);
         }
      } catch (IllegalAccessException | InvocationTargetException ignored) {
      }

      return fallback;
   }
}
