/*
 * Reads one string from the inherited source Bundle, using a lookup key rebuilt at call time from
 * an encoded literal, a fresh seed and the shared StringCrypt key table.
 */
package app.ui;

import android.os.BaseBundle;

public final class BundleStringReader extends BaseFloatReader {

    public String readString() {
        BaseBundle bundle = source;
        String encoded = "";
        short seed = (short) (SeedSource.nextSeed() ^ 0xFFFFDC74);

        int[] buffer = new int[encoded.length()];
        StringCursor cursor = new StringCursor(encoded);
        int len = 0;
        while (cursor.hasNext()) {
            int point = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(point);
            int val = decoder.getValue(point);
            short keys = StringCrypt.keys[len % StringCrypt.keys.length];
            // Since + binds tighter than ^, each code point is reduced by keys ^ (seed + len), so
            // the shift changes with position as well as with the seed.
            buffer[len] = decoder.adjust(val - (keys ^ seed + len));
            len += 1;
        }

        String key = new String(buffer, 0, len);
        return bundle.getString(key);
    }
}
