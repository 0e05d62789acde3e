/*
 * Gives each thread its own US-locale SimpleDateFormat, created on that thread's first get(),
 * because SimpleDateFormat is not thread-safe.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatHolder extends ThreadLocal<SimpleDateFormat> {
    @Override
    public SimpleDateFormat initialValue() {
        return new SimpleDateFormat(RuntimeChecks.decodeString("", (short) (SlotStore.value() ^ 0x24fa)), Locale.US);
    }
}
