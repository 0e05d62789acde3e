/*
 * Wraps a ContentOperation2 and exposes its values, resolver and URI, delegating equality and
 * hashing so two wrappers are equal exactly when their operations are. toString rewrites the
 * operation's own text, replacing the first match of a pattern with a replacement; both are
 * produced at run time from seeds.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

public final class ContentOperation extends ContentOperationBase {
    public final ContentOperation2 operation;

    public ContentOperation(ContentOperation2 operation) {
        super(operation);
        this.operation = operation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContentOperation)) return false;
        ContentOperation that = (ContentOperation) other;
        return operation.equals(that.operation);
    }

    @Override
    public int hashCode() {
        return operation.hashCode();
    }

    /**
     * A single ContentValues instance, shared by every caller that reads this field.
     */
    public static final ContentValues EMPTY_VALUES = new ContentValues();

    @Override
    public String toString() {
        String raw = operation.toString();
        short seed = (short) (SaltSeed.current() ^ 0xffffe83f);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int next = reader.next();
            GlyphMapper mapper = GlyphMapper.forCodePoint(next);
            int offset = mapper.toOffset(next);
            codePoints[i] = mapper.toCodePoint(
                    (StringCipher.keys[i % StringCipher.keys.length] ^ seed + seed + i) + offset);
            i++;
        }
        // replaceFirst treats its first argument as a regular expression, and returns the raw text
        // unchanged when nothing matches.
        return raw.replaceFirst(new String(codePoints, 0, i),
                TextCipher.decode("", (short) (OffsetSeed.current() ^ 0xffffa9ab),
                        (short) (OffsetSeed.current() ^ 0xffffd271)));
    }

    public ContentValues getValues() {
        return operation.values();
    }

    public ContentResolver getResolver() {
        return operation.resolver();
    }

    public Uri getUri() {
        return operation.uri();
    }
}
