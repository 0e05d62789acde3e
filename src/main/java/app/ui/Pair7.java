/*
 * Immutable generic pair with value equality. Equality compares the elements through
 * ObjectUtils.equal, the hash XORs the element hashes, and toString wraps the two values in
 * literal text built at runtime.
 */
package app.ui;

public class Pair7<F, S> {
    public final F first;
    public final S second;

    public Pair7(F f, S s) {
        this.first = f;
        this.second = s;
    }

    public static <A, B> Pair7<A, B> of(A a, B b) {
        return new Pair7<>(a, b);
    }

    @Override
    public boolean equals(Object obj) {
        // Type arguments are erased, so a pair with other declared types still compares by element
        // values.
        if (!(obj instanceof Pair7)) {
            return false;
        }
        Pair7 pair = (Pair7) obj;
        return ObjectUtils.equal(pair.first, this.first) && ObjectUtils.equal(pair.second, this.second);
    }

    @Override
    public int hashCode() {
        F f = this.first;
        int secondHash = 0;
        // Null elements hash as 0; with XOR, (a, b) and (b, a) hash alike, and a pair of equal
        // elements hashes to 0; hashes 5 and 3 give 6.
        int firstHash = f == null ? 0 : f.hashCode();
        S s = this.second;
        if (s != null) {
            secondHash = s.hashCode();
        }
        return firstHash ^ secondHash;
    }

    @Override
    public String toString() {
        // Output order is prefix text, first, middle text, second, suffix text.
        StringBuilder builder = new StringBuilder(ZipEntryVerifier.decryptString("", (short) (SeedGenerator2.nextValue() ^ 29023))).append(this.first);
        // Decodes the obfuscated text one code point at a time
        short key = (short) (RandomSource2.nextValue() ^ 12739);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int i = 0;
        while (cursor.hasNextChar()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            // Each position subtracts three times the key plus i from the decoder's value for the
            // input code point.
            codePoints[i] = decoder.encode(decoder.keyOf(codePoint) - (key + key + key + i));
            i++;
        }
        StringBuilder builder2 = builder.append(new String(codePoints, 0, i)).append(this.second);
        // The suffix loop uses two keys: position i2 subtracts (i2 * key3) XOR key2, so the
        // adjustment changes with every position.
        short key2 = (short) (SlotStore.nextValue() ^ 4481);
        short key3 = (short) (SlotStore.nextValue() ^ 17308);
        int[] codePoints2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int i2 = 0;
        while (cursor2.hasNextChar()) {
            int codePoint2 = cursor2.nextCodePoint();
            CharDecoder decoder2 = CharDecoder.forCodePoint(codePoint2);
            codePoints2[i2] = decoder2.encode(decoder2.keyOf(codePoint2) - ((i2 * key3) ^ key2));
            i2++;
        }
        return builder2.append(new String(codePoints2, 0, i2)).toString();
    }
}
