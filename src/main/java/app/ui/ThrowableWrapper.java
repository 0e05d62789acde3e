/*
 * Holds a Throwable that the constructor passes through CancelFlags.checkNotNull. The static
 * initializer runs once at class load and builds the shared FALLBACK from a message decoded with a
 * seed-derived key.
 */
package app.ui;

/** Holds a non-null failure cause; {@link #FALLBACK} wraps a default {@link LightweightException2}. */
public final class ThrowableWrapper
{
    public static final ThrowableWrapper FALLBACK;

    public final Throwable cause;

    static
    {
        short key = (short) (SeedSource.seedValue() ^ 0xffffe41b);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext())
        {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.forChar(codePoint);
            // The shift for each code point is the key XORed with its position, so it differs for
            // every position.
            codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (key ^ count));
            count++;
        }
        FALLBACK = new ThrowableWrapper(new LightweightException2(new String(codes, 0, count)));
    }

    public ThrowableWrapper(Throwable source)
    {
        this.cause = CancelFlags.checkNotNull(source);
    }
}
