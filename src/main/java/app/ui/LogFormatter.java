/*
 * Each appender skips its value when it holds the absence marker for its type: Integer.MIN_VALUE
 * for ints, NaN for floats, and null for strings and arrays. Otherwise it writes the name, a
 * separator text decoded from a literal with keys from seed sources, the value, and then a closing
 * text decoded the same way. appendString hands the pieces to BuilderUtils.appendEntry instead of
 * appending them itself. appendStringArray renders its array through joinStrings, while
 * appendFloatArray uses Arrays.toString.
 */
package app.ui;

import java.util.Arrays;

/**
 * Appends named values to a StringBuilder. The text around each value is decoded at run time.
 *
 * @see #joinStrings
 * @see #appendString
 * @see #appendInt
 * @see #appendFloat
 * @see #appendStringArray
 * @see #appendFloatArray
 */
public class LogFormatter {
    /**
     * Integer.MIN_VALUE is the marker for an unset value, so that value can never be printed by
     * this method.
     */
    public void appendInt(StringBuilder builder, String name, int value) {
        if (value != Integer.MIN_VALUE) {
            builder.append(name);
            // Two SeedGenerator shorts feed the key for each character. At index i, the amount
            // added is keys[i mod keys.length] XOR (seed + seed + i*step), because + and * bind
            // tighter than ^. With four keys, for example, index 5 uses keys[1].
            short seed = (short) (SeedGenerator.nextShort() ^ 0xffffb760);
            short step = (short) (SeedGenerator.nextShort() ^ 0xffffb696);
            // The buffer is sized to the literal's char count, which bounds the code point count
            // because a code point takes one or two chars. The String is built from only the first
            // index entries.
            int[] decoded = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int index = 0;
            while (stringCursor.hasNext()) {
                int codePoint = stringCursor.nextCodePoint();
                // Each code point gets its own decoder, which turns it into a value for the key
                // arithmetic and turns the result back into a code point.
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                int charValue = decoder.toValue(codePoint);
                decoded[index] = decoder.fromValue(
                        (StringCrypt.keys[index % StringCrypt.keys.length] ^ seed + seed + index * step) + charValue);
                index++;
            }
            builder.append(new String(decoded, 0, index));
            builder.append(value);
            builder.append(StringCrypt.decodeTail("", (short) (PcgRandom.nextShort() ^ 0xfffff604)));
        }
    }

    /**
     * Writes an opening text, then each element, then a closing text. The first element has the
     * wrapper on both sides. Each later element has a separator from ZipEntryVerifier before it
     * and a wrapper after it. For {"a","b"} this gives open, W0, a, W0, separator, b, W1, close.
     * An empty array yields only the opening and closing texts.
     */
    public String joinStrings(String[] strArr) {
        StringBuilder sb = new StringBuilder(DigestHelper.decodeTwoKeys("",
                (short) (SeedSource.nextShort() ^ 0xffffa13c), (short) (SeedSource.nextShort() ^ 0xffffa49a)));
        for (int i = 0; i < strArr.length; i++) {
            // The wrapper is decoded again on every pass from fresh SlotStore shorts, subtracting
            // (seed + index) + offset from each character value.
            short seed = (short) (SlotStore.nextShort() ^ 0x7ab4);
            short offset = (short) (SlotStore.nextShort() ^ 0x5584);
            int[] decoded = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int index = 0;
            while (stringCursor.hasNext()) {
                int codePoint = stringCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                decoded[index] = decoder.fromValue(decoder.toValue(codePoint) - (seed + index) - offset);
                index++;
            }
            String wrapper = new String(decoded, 0, index);
            sb.append(i == 0 ? wrapper : ZipEntryVerifier.decrypt("", (short) (SeedGenerator.nextShort() ^ 0xfffffd48)));
            sb.append(strArr[i]);
            sb.append(wrapper);
        }
        return sb.append(StringCrypt.decodeWithSeed("", (short) (SeedSource.nextShort() ^ 0xffff9169))).toString();
    }

    /**
     * A null value appends nothing. Otherwise BuilderUtils.appendEntry receives the name, the
     * decoded separator, the value and a decoded closing text, so the name is not appended here.
     */
    public void appendString(StringBuilder builder, String name, String value) {
        if (value != null) {
            short seed = (short) (RandomSource2.nextShort() ^ 0x969);
            int[] decoded = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int index = 0;
            while (stringCursor.hasNext()) {
                int codePoint = stringCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                // Each character value drops by seed XOR index, so the amount changes with
                // position.
                decoded[index] = decoder.fromValue(decoder.toValue(codePoint) - (seed ^ index));
                index++;
            }
            BuilderUtils.appendEntry(builder, name, new String(decoded, 0, index), value,
                    ZipEntryVerifier.decryptValue("", (short) (PcgRandom.nextShort() ^ 0xffffd205)));
        }
    }

    /**
     * NaN is the only skipped float. Infinities and both zeros are still written using
     * StringBuilder's float formatting.
     */
    public void appendFloat(StringBuilder builder, String name, float value) {
        if (Float.isNaN(value)) {
            return;
        }
        builder.append(name);
        builder.append(StringDecoder.decode("", (short) (Seeds.nextShort() ^ 0xffffbe9b)));
        builder.append(value);
        builder.append(CacheUtils.decodeWithOffset("", (short) (SeedGenerator2.nextShort() ^ 0x4a9a),
                (short) (SeedGenerator2.nextShort() ^ 0x580a)));
    }

    /**
     * A null array skips the entry. An empty array still writes the name, both decoded texts and
     * whatever joinStrings produces for zero elements.
     */
    public void appendStringArray(StringBuilder builder, String name, String[] value) {
        if (value != null) {
            builder.append(name);
            short seed = (short) (SeedGenerator.nextShort() ^ 0xffff80b6);
            short step = (short) (SeedGenerator.nextShort() ^ 0xffffd15e);
            int[] decoded = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int index = 0;
            while (stringCursor.hasNext()) {
                int codePoint = stringCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                // The subtracted amount is keys[index mod keys.length] XOR (index*step + seed),
                // because * and + bind tighter than ^.
                decoded[index] = decoder.fromValue(decoder.toValue(codePoint)
                        - (StringCrypt.keys[index % StringCrypt.keys.length] ^ index * step + seed));
                index++;
            }
            builder.append(new String(decoded, 0, index));
            builder.append(joinStrings(value));
            short suffixSeed = (short) (RandomSource2.nextShort() ^ 0x593e);
            int[] decodedSuffix = new int["".length()];
            StringCursor stringCursor2 = new StringCursor("");
            int index2 = 0;
            while (stringCursor2.hasNext()) {
                int codePoint = stringCursor2.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                // The closing text adds three times suffixSeed plus index2 to each character
                // value. The shorts are promoted to int, so the sum cannot wrap.
                decodedSuffix[index2] = decoder.fromValue(suffixSeed + suffixSeed + suffixSeed + index2 + decoder.toValue(codePoint));
                index2++;
            }
            builder.append(new String(decodedSuffix, 0, index2));
        }
    }

    /**
     * Same shape as appendStringArray, but the array goes through Arrays.toString, so {1f, 2.5f}
     * prints as [1.0, 2.5].
     */
    public void appendFloatArray(StringBuilder builder, String name, float[] value) {
        if (value != null) {
            builder.append(name);
            short seed = (short) (SeedSource.nextShort() ^ 0xffffb14a);
            short offset = (short) (SeedSource.nextShort() ^ 0xffffef8a);
            int[] decoded = new int["".length()];
            StringCursor stringCursor = new StringCursor("");
            int index = 0;
            while (stringCursor.hasNext()) {
                int codePoint = stringCursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                decoded[index] = decoder.fromValue(seed + index + decoder.toValue(codePoint) + offset);
                index++;
            }
            builder.append(new String(decoded, 0, index));
            builder.append(Arrays.toString(value));
            short suffixSeed = (short) (SeededRandom.nextShort() ^ 0xffffb337);
            int[] decodedSuffix = new int["".length()];
            StringCursor stringCursor2 = new StringCursor("");
            int index2 = 0;
            while (stringCursor2.hasNext()) {
                int codePoint = stringCursor2.nextCodePoint();
                CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                int charValue = decoder.toValue(codePoint);
                // Here the XOR covers suffixSeed + suffixSeed + index2, and the character value is
                // added after the XOR.
                decodedSuffix[index2] = decoder.fromValue(
                        (StringCrypt.keys[index2 % StringCrypt.keys.length] ^ suffixSeed + suffixSeed + index2) + charValue);
                index2++;
            }
            builder.append(new String(decodedSuffix, 0, index2));
        }
    }
}
