/*
 * A ShaderProgram subtype whose no-argument constructor builds both superclass arguments from
 * strings produced at run time by decoder helpers keyed with ShiftSource and SeedSource values.
 */
package app.ui;

public class FallbackException extends ShaderProgram {
    public FallbackException() {
        super(decodeFirstArgument(), KeyedDecoder.decode("", (short) (ShiftSource.value() ^ 0xffff8b8a), (short) (ShiftSource.value() ^ 0xffffebcc)));
    }

    // Builds the first constructor argument before the superclass is called.
    private static String decodeFirstArgument() {
        short key = (short) (SeedSource.value() ^ 0x83b);
        // Sized to the input's char count, which bounds the number of code points.
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.decoderFor(codePoint);
            // Each output depends on the doubled key plus the position, so equal inputs at
            // different indexes give different results.
            codePoints[index] = decoder.toChar(key + key + index + decoder.toIndex(codePoint));
            index++;
        }
        return new String(codePoints, 0, index);
    }
}
