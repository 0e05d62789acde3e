/*
 * Pairs a string key with a Scope2 as a value object: both must be non-null at construction, and
 * equality and hashing use the two fields together.
 */
package app.ui;

public class ScopedKey2 {

    public final String key;
    public final Scope2 scope;

    public ScopedKey2(String key, Scope2 scope) {
        // builds the null-check message for key from its encoded form
        short seed = (short) (SeedGenerator2.nextSeed() ^ 0x4b87);
        int[] codePoints = new int["".length()];
        CharScanner scanner = new CharScanner("");
        int count = 0;
        while (scanner.hasNext()) {
            int codePoint = scanner.nextCodePoint();
            CharCodec codec = CharCodec.forChar(codePoint);
            // Each output code point is shifted by the seed plus its index, so the same character
            // encodes differently at each position.
            codePoints[count] = codec.encode(seed + count + codec.decode(codePoint));
            count++;
        }
        this.key = ObjectUtils.checkNotNull(key, new String(codePoints, 0, count));
        this.scope = ObjectUtils.checkNotNull(scope,
                StringCrypt.decodeLegacy("", (short) (SeedGenerator2.nextSeed() ^ 0x475d)));
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate check; a
        // subclass instance can still compare equal.
        if (!(obj instanceof ScopedKey2)) {
            return false;
        }
        ScopedKey2 scopedKey = (ScopedKey2) obj;
        return this.key.equals(scopedKey.key) && this.scope.equals(scopedKey.scope);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, which keeps hashing consistent with
        // equality.
        return ObjectUtils.hash(this.key, this.scope);
    }

}
