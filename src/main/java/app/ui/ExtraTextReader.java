/*
 * Looks up a CharSequence in the inherited bundle data and returns it, or null if the bundle has
 * no mapping. The lookup key is built at call time from a literal, one code point at a time.
 */
package app.ui;

import android.os.Bundle;

public final class ExtraTextReader extends BaseFloatReader {

    public CharSequence readText() {
        Bundle bundle = data;
        short key = (short) (Seeds.value() ^ 0xFFFFEF60);
        short step = (short) (Seeds.value() ^ 0xFFFFA424);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharMapper mapper = CharMapper.of(codePoint);
            // Because + binds tighter than ^, the subtracted amount is the MaskTable entry XOR
            // (count * step + key).
            codePoints[count] = mapper.fromIndex(mapper.toIndex(codePoint)
                    - (MaskTable.entries[count % MaskTable.entries.length] ^ count * step + key));
            count++;
        }
        return bundle.getCharSequence(new String(codePoints, 0, count));
    }
}
