/*
 * Abstract source of a Uri, whose factory runs Checks2.check on the Uri with a message built from
 * StringCrypt.table and a seed, then wraps it in UriSourceImpl.
 */
package app.ui;

import android.net.Uri;

public abstract class UriSource {
    public abstract Uri getUri();
    
    public static UriSource create(Uri uri) {
        short seed = (short) (Seeds.next() ^ 0xffffc30c);
        
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            int rawByte = decoder.rawValue(codePoint);
            // Addition binds tighter than XOR, so each table entry is XORed with 2 * seed + i
            // before the raw value is added.
            chars[i] = decoder.toChar((StringCrypt.table[i % StringCrypt.table.length] ^ seed + seed + i) + rawByte);
            ++i;
        }
        
        Checks2.check(uri, new String(chars, 0, i));
        
        return new UriSourceImpl(uri);
    }
}
