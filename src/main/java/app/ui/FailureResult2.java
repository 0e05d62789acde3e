/*
 * A Result that wraps a Throwable which must not be null. equals and hashCode follow that
 * throwable, and toString places it between a prefix and a suffix that are built at call time.
 */
package app.ui;

public final class FailureResult2 extends Result {
    public final Throwable cause;

    @Override
    public boolean equals(Object rhs) {
        // Any Result can compare equal, not only this class: equality holds when this cause equals
        // the other's getThrowable().
        if (rhs == (Object)this) {
            return true;
        } else if (rhs instanceof Result) {
            Result other = (Result) rhs;
            return this.cause.equals(other.getThrowable());
        } else return false;
    }

    @Override
    public int hashCode() {
        // XOR with a fixed constant keeps the hash dependent on cause alone, so two of these
        // results with equal causes hash alike.
        return this.cause.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        // The prefix and suffix are each built by a keyed per-character shift and placed around
        // the cause's string form.
        short key = (short) (PcgRandom.next() ^ 0xffffbed7);
        int[] codePoints = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            codePoints[n] = codec.fromValue(key + key + key + n + codec.toValue(codePoint));
            n++;
        }
        StringBuilder builder = new StringBuilder(new String(codePoints, 0, n)).append(cause);
        short suffixKey = (short) (SeededRandom.next() ^ 0xfffff4f4);
        short suffixStep = (short) (SeededRandom.next() ^ 0xffffb5aa);
        int[] suffix = new int["".length()];
        CodePointCursor suffixCursor = new CodePointCursor("");
        int m = 0;
        while (suffixCursor.hasNext()) {
            int codePoint = suffixCursor.next();
            CharCodec codec = CharCodec.of(codePoint);
            suffix[m] = codec.fromValue((m * suffixStep ^ suffixKey) + codec.toValue(codePoint));
            m++;
        }
        return builder.append(new String(suffix, 0, m)).toString();
    }

    public FailureResult2(Throwable cause) {
        // A null cause is refused with a NullPointerException whose message the loop below builds,
        // so cause is never null afterward and equals, hashCode and toString can dereference it.
        if (cause != null) {
            this.cause = cause;
        } else {
            short key = (short) (SeedGenerator2.next() ^ 0x1224);
            short step = (short) (SeedGenerator2.next() ^ 0x5915);
            int[] codePoints = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int n = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharCodec codec = CharCodec.of(codePoint);
                codePoints[n] = codec.fromValue(codec.toValue(codePoint)
                        - (StringKeys.keys[n % StringKeys.keys.length] ^ n * step + key));
                n++;
            }
            throw new NullPointerException(new String(codePoints, 0, n));
        }
    }

    @Override
    public Throwable getThrowable() {
        return cause;
    }
}
