/*
 * Defines three integer capture-mode constants, a source-only marker annotation for them, and a
 * method that maps a mode number to a display name built at runtime. Mode 1 builds its text one
 * code point at a time from a key seeded by MaskSource. Mode 2 and every other value hand their
 * text and two PcgRandom-derived keys to RuntimeChecks and DigestHelper.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class CaptureModes {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_STRICT = 1;
    public static final int MODE_LOOSE = 2;

    /**
     * SOURCE retention drops the annotation at compile time, so it can only guide static checks on
     * int parameters and is invisible to reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    /**
     * Only 1 and 2 have their own branches; MODE_DEFAULT, negatives and any unknown number all
     * take the default branch.
     */
    public static String toName(int n) {
        switch (n) {
            case 1: {
                // Decodes the obfuscated text one code point at a time
                short key = (short) (MaskSource.nextValue() ^ (-24084));
                // The array is sized to the input's char count, which is enough because each code
                // point takes at least one char; only the first i entries become the result.
                int[] codePoints = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int i = 0;
                while (cursor.hasNextChar()) {
                    int codePoint = cursor.nextCodePoint();
                    CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                    // Each output code point combines the key, the position i and the decoder's
                    // value for the input code point, so the same input character maps differently
                    // at different positions.
                    codePoints[i] = decoder.encode(key + i + decoder.keyOf(codePoint));
                    i++;
                }
                return new String(codePoints, 0, i);
            }
            case 2:
                return RuntimeChecks.decodeString("", (short) (PcgRandom.nextValue() ^ (-12098)), (short) (PcgRandom.nextValue() ^ (-20277)));
            default:
                return DigestHelper.decodeString("", (short) (PcgRandom.nextValue() ^ (-28033)), (short) (PcgRandom.nextValue() ^ (-14624)));
        }
    }
}
