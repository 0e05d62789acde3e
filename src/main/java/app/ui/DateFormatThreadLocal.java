/*
 * Gives each thread its own SimpleDateFormat, built with Locale.US and a pattern from
 * StringCodec.decode.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatThreadLocal extends ThreadLocal<SimpleDateFormat> {

    @Override
    public SimpleDateFormat initialValue() {
        return new SimpleDateFormat(StringCodec.decode("",
                (short) (SeedGenerator2.nextSeed() ^ 0x4b97)), Locale.US);
    }
}
