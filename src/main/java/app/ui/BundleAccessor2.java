/*
 * Reads an int and a boolean from the inherited settings bundle. Each method first builds its key
 * string one code point at a time from a source string. A seed, narrowed to a short, and the
 * running index feed a CharCodec step that maps each code point. The resulting key is then looked
 * up in the bundle.
 */
package app.ui;

import android.os.BaseBundle;

/**
 * Thin wrapper around a platform Bundle.
 * Provides typed accessors for encoded keys.
 */
public final class BundleAccessor2 extends BaseFloatReader {

    public int readIntSetting() {
        BaseBundle bundle = settings;
        short seed = (short) (SeedGenerator.seed() ^ 0xFFFF85FF);
        // The array is sized to the source length, and i counts the code points actually written,
        // so the String below uses only the filled part.
        int[] codePoints = new int[""
                .length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The index is XORed into the seed, and the result is added to the codec's code for
            // the code point.
            codePoints[i] = codec.charFrom((seed ^ i) + codec.codeOf(codePoint));
            i++;
        }
        return bundle.getInt(new String(codePoints, 0, i));
    }

    public boolean readBooleanSetting() {
        BaseBundle bundle = settings;
        short seed = (short) (SeededRandom.seed() ^ 0xFFFFE8B2);
        int[] codePoints = new int[""
                .length()];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // Unlike readIntSetting, this subtracts seed plus index from the code rather than
            // adding an XOR term.
            codePoints[i] = codec.charFrom(codec.codeOf(codePoint) - (seed + i));
            i++;
        }
        return bundle.getBoolean(new String(codePoints, 0, i));
    }
}
