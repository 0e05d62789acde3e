/*
 * Holds one field's log base, optional value, index and previous index, and renders them as text.
 * toString starts from a decoded opening text. When a value is set, it adds the value and its
 * lowercased kind between delimiters. It then adds the index and the previous index when each is
 * set, and ends with a decoded suffix. appendTo writes the field's kind followed by that toString
 * form, but only when a value is set.
 */
package app.ui;

import androidx.annotation.NonNull;

public class HeaderField {

    public final LogBase logBase;
    /**
     * Integer.MIN_VALUE marks that no previous index was set, and toString then leaves it out.
     */
    public int previous;
    public HeaderValue value;
    /**
     * Zero means no index, so toString prints only a non-zero index.
     */
    public int index;
    public final HeaderKind extra;

    public HeaderField(LogBase logBase, HeaderKind extra) {
        this.logBase = logBase;
        this.value = null;
        this.previous = Integer.MIN_VALUE;
        this.extra = extra;
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder retu = new StringBuilder(SingleKeyDecoder.decode("", (short) (RuntimeSeed.value() ^ 0xdb0)));
        if (value != null) {
            // Decode the delimiter placed around the value.
            short key = (short) (ResourceSeed.value() ^ 0x571e);
            int[] codePoints = new int[":".length()];
            CodePointIterator iterator = new CodePointIterator(":");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                // Each code point is shifted by twice the key plus its position. The result is
                // placed both before the value text and after the kind.
                codePoints[length] = codec.toCodePoint(key + key + length + codec.toOrdinal(codePoint));
                length++;
            }
            String delimiter = new String(codePoints, 0, length);
            retu.append(delimiter)
                    .append(value.getValueText())
                    .append(DualKeyDecoder.decode("", (short) (ResourceSeed.value() ^ 0x180b),
                            (short) (ResourceSeed.value() ^ 0xfcc)))
                    .append(value.kind.toString()
                            .toLowerCase())
                    .append(delimiter);
        }
        // The same separator precedes the index and, when an index was printed, the previous
        // index.
        String separator = ShiftDecoder.decode("", (short) (ViewSeed.value() ^ 0xffffbb33));
        if (index != 0) {
            retu.append(separator)
                    .append(index);
        }
        if (previous != Integer.MIN_VALUE) {
            // Without a printed index, the previous index gets its own lead-in text instead of the
            // separator. Index 0 with previous 3 gives that lead-in then 3; index 2 with previous
            // 3 gives separator, 2, separator, 3.
            if (index == 0) {
                retu.append(OffsetDecoder.decode("", (short) (LayoutSeed.value() ^ 0xffffd12a),
                                (short) (LayoutSeed.value() ^ 0xffffd9df)))
                        .append(previous);
            } else {
                retu.append(separator)
                        .append(previous);
            }
        }
        // Decode the closing suffix.
        short suffixKey = (short) (RuntimeSeed.value() ^ 0x1307);
        int[] suffixCodePoints = new int["".length()];
        CodePointIterator suffixIterator = new CodePointIterator("");
        int suffixLength = 0;
        while (suffixIterator.hasNext()) {
            int codePoint = suffixIterator.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            suffixCodePoints[suffixLength] = codec.toCodePoint(
                    suffixKey + suffixKey + suffixKey + suffixLength + codec.toOrdinal(codePoint));
            suffixLength++;
        }
        retu.append(new String(suffixCodePoints, 0, suffixLength));
        return retu.toString();
    }

    public String getName() {
        return logBase.name;
    }

    /**
     * Appends this field, prefixed by its kind, to the StringBuilder when it has a value.
     */
    public void appendTo(StringBuilder retu) {
        // Nothing is written when value is null, so the builder is left as it was.
        if (value != null) {
            retu.append(extra.toString()
                    .toLowerCase());
            // Decode the text placed between the kind and the field.
            short key = (short) (ResourceSeed.value() ^ 0x5ca0);
            short step = (short) (ResourceSeed.value() ^ 0x4afe);
            int[] codePoints = new int["".length()];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                int ordinal = codec.toOrdinal(codePoint);
                codePoints[length] = codec.toCodePoint(
                        (TableDecoder.keyTable[length % TableDecoder.keyTable.length] ^ key + key + length * step) + ordinal);
                length++;
            }
            // Appending this calls toString, so the field's full description follows the kind and
            // the decoded text.
            retu.append(new String(codePoints, 0, length))
                    .append(this)
                    .append(TableDecoder.decode("", (short) (ViewSeed.value() ^ 0xffffe9c2)));
        }
    }
}
