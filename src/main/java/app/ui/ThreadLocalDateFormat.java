/*
 * Gives each thread its own US-locale SimpleDateFormat, created on that thread's first get(), so
 * threads never share one formatter's mutable state.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ThreadLocalDateFormat
        extends ThreadLocal<SimpleDateFormat> {
    @Override
    public SimpleDateFormat initialValue() {
        return new SimpleDateFormat(CryptoUtils.decodeString("", (short) (SeedGenerator.nextSeed() ^ 0xDD37), (short) (SeedGenerator.nextSeed() ^ 0xDBA2)), Locale.US);
    }
}
