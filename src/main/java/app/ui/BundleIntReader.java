/*
 * Reads int values from the inherited bundle, each under a key built at call time from a
 * pseudo-random seed source.
 */
package app.ui;

import android.os.BaseBundle;

public final class BundleIntReader extends BaseFloatReader {
    public int readDefaultInt() {
        // If the bundle has no mapping for the key, BaseBundle.getInt returns 0.
        return this.bundle.getInt(StringCrypt.decodeText("", (short) (RandomSource2.nextValue() ^ 0x16cc)));
    }
    public int readBundleInt() {
        BaseBundle baseBundle = this.bundle;
        // Each code point of the key source is remapped through its CharDecoder: its offset minus
        // (r xor its position) gives the new character, so the key depends on the seed value.
        short r = (short) (SeedSource.nextValue() ^ 0xffffb6cf);
        int[] codePoints = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int count = 0;
        while (stringCursor.hasNext()) {
            int codePoint = stringCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            codePoints[count] = decoder.mapChar(decoder.mapOffset(codePoint) - (r ^ count));
            count++;
        }
        return baseBundle.getInt(new String(codePoints, 0, count));
    }
}
