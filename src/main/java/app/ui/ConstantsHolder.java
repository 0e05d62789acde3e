/*
 * Computes one string constant once, at class load, by passing a seed-derived 16-bit key to a
 * decoding helper.
 */
package app.ui;

public final class ConstantsHolder {
    public static final String TEXT;

    static {
        int mask = ~1346628828 & 0x33cf2262 | ~869212770 & 0x5043ecdc;
        TEXT = ZipEntryVerifier.decode("",
                (short) (SeedSource.nextValue() ^ (~-1670172228 & mask | ~mask & 0x9c7331bc)));
    }
}
