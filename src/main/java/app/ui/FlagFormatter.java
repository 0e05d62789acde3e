/*
 * Builds readable text from integer flag masks and checks that a mask appears in a collection of
 * flag values. reportFlags runs describe on the mask and describeAll on the collection, formats
 * them with further strings into one message, and passes it to ArgumentChecks.check together with
 * the membership result. describe and describeAll gather names per set bit or per element and join
 * them with separators built by loops that shift each code point by nextSeed-derived keys.
 * countBits and hasAll are independent bit helpers.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class FlagFormatter {
    public static void reportFlags(Collection<Integer> flags, int mask) {
        // Tests for the boxed mask value itself, not for its bits, so mask 3 passes only if 3 is
        // an element of the collection.
        boolean hasFlag = flags.contains(Integer.valueOf(mask));
        Locale locale = Locale.US;
        String described = describe(mask);
        String allNames = describeAll(flags);
        // Each nextSeed result is XORed with a constant and cut to a short to form the key for the
        // decode call that follows.
        short seedA = (short) (SeedGenerator2.nextSeed() ^ 0x7348);
        String decoded = CryptoUtil.decodeString("", seedA);
        String decoded2 = TextDecoder.decode("", (short) (SeedProvider.nextSeed() ^ 0xffffddac));
        // The pattern is decoded first and then filled with described, decoded, allNames and
        // decoded2 in that order.
        String concat = MessageFormatter.format(ReflectionUtils2.decodeString("",
                (short) (SeedSource.nextSeed() ^ 0xffffe76d), (short) (SeedSource.nextSeed() ^ 0xffffbf50)),
                described, decoded, allNames, decoded2);
        // The message is fully built before the check, whether or not hasFlag is true.
        ArgumentChecks.check(hasFlag, concat);
    }

    /**
     * Describes each element with describe, joins those descriptions with a separator, and places
     * the result between a prefix and a suffix.
     */
    public static String describeAll(Collection<Integer> flags) {
        ArrayList<String> parts = new ArrayList<>();
        for (Integer num : flags) {
            parts.add(describe(num.intValue()));
        }
        // decode the obfuscated prefix
        short key = (short) (SeedSource.nextSeed() ^ 0xffffbd74);
        short step = (short) (SeedSource.nextSeed() ^ 0xfffffcb7);
        // The array is sized by the source's char count, which bounds its code point count, so the
        // String constructor reads only the first length filled slots.
        int[] codes = new int["".length()];
        CodePointIterator chars = new CodePointIterator("");
        int length = 0;
        while (chars.hasNext()) {
            int codePoint = chars.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Each code point is lowered within its codec's value space by key plus its index plus
            // step; e.g. with key 5, step 2 and index 3 the value drops by 10.
            codes[length] = codec.fromValue(codec.toValue(codePoint) - (key + length) - step);
            length++;
        }
        String prefix = new String(codes, 0, length);
        return new StringBuilder(prefix)
                .append(String.join(TextDecoder.decodeText("", (short) (SeedSource.nextSeed() ^ 0xffffea2c)), parts))
                .append(KeyedDecoder.decode("", (short) (SeedRegister.nextSeed() ^ 0xffffcf8e))).toString();
    }

    /**
     * Adds the lowest bit and shifts right until value reaches 0; e.g. 6 (binary 110) adds 0, 1, 1
     * and returns 2.
     */
    public static int countBits(int value) {
        int bits = 0;
        while (value != 0) {
            bits += value & 1;
            value >>= 1;
        }
        return bits;
    }

    public static boolean hasAll(int value, int required) {
        // True when every bit of required is set in value; e.g. value 7 with required 5 gives
        // true, with required 8 gives false, and required 0 always gives true.
        return (value & required) == required;
    }

    /**
     * Adds one name per set bit in the order 4, 1, 2 and joins them with a separator; e.g. mask 5
     * yields the bit-4 name then the bit-1 name, higher bits are ignored, and a mask with none of
     * these bits joins an empty list.
     */
    public static String describe(int mask) {
        ArrayList<String> parts = new ArrayList<>();
        if ((mask & 4) != 0) {
            short seedA = (short) (SeedSource.nextSeed() ^ 0xffffc9a1);
            parts.add(CacheUtils.decodeString("", seedA));
        }
        if ((mask & 1) != 0) {
            // decode the obfuscated name for bit 1
            short key = (short) (SeedSource.nextSeed() ^ 0xffffd8a5);
            short step = (short) (SeedSource.nextSeed() ^ 0xfffffd94);
            int[] codes = new int["".length()];
            CodePointIterator chars = new CodePointIterator("");
            int length = 0;
            while (chars.hasNext()) {
                int codePoint = chars.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Java evaluates length * step + key before the XOR with the cycled
                // KeyedDecoder.keys entry, and that combined value is subtracted from the code
                // point.
                codes[length] = codec.fromValue(codec.toValue(codePoint)
                        - (KeyedDecoder.keys[length % KeyedDecoder.keys.length] ^ length * step + key));
                length++;
            }
            parts.add(new String(codes, 0, length));
        }
        if ((mask & 2) != 0) {
            // decode the obfuscated name for bit 2
            short key = (short) (SeedGenerator2.nextSeed() ^ 0x381b);
            int[] codes = new int["".length()];
            CodePointIterator chars = new CodePointIterator("");
            int length = 0;
            while (chars.hasNext()) {
                int codePoint = chars.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The bit-2 loop adds three times the key plus the index to each code point's
                // value.
                codes[length] = codec.fromValue(key + key + key + length + codec.toValue(codePoint));
                length++;
            }
            parts.add(new String(codes, 0, length));
        }
        // decode the obfuscated separator
        short key = (short) (SeedProvider.nextSeed() ^ 0xfffffc82);
        short step = (short) (SeedProvider.nextSeed() ^ 0xfffff438);
        int[] codes = new int["".length()];
        CodePointIterator chars = new CodePointIterator("");
        int length = 0;
        while (chars.hasNext()) {
            int codePoint = chars.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // length * step binds tighter than ^, and the parentheses make the XOR with key finish
            // before the addition.
            codes[length] = codec.fromValue((length * step ^ key) + codec.toValue(codePoint));
            length++;
        }
        return String.join(new String(codes, 0, length), parts);
    }
}
