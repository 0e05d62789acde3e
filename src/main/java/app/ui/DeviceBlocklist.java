/*
 * Keeps a static set of manufacturer and model pairs and reports whether the running device
 * matches one. The static initializer builds a manufacturer string and two model strings and
 * registers two pairs that share that manufacturer. isBlocked then looks up the lower-cased Build
 * values in that set.
 */
package app.ui;

import android.os.Build;
import android.util.Pair;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class DeviceBlocklist implements Marker20 {
    // Lower-cased manufacturer and model pairs.
    public static final Set<Pair<String, String>> BLOCKLIST = new HashSet<>();

    static {
        final var model = StringDecoder4.decode("", (short)(0xffff9e2b ^ PcgRandom.nextValue()), (short)(0xffff943f ^ PcgRandom.nextValue()));
        final short manufacturerSeed = (short)(0xffffb2d9 ^ SeededRandom.nextValue());
        final int[] manufacturerChars = new int["".length()];
        final var manufacturerCursor = new CodePointCursor("");
        int manufacturerLength = 0;
        // Each code point becomes an index through its GlyphMapper, is shifted by a value mixed
        // from the cycling key table, the seed and the position, and is mapped back to a
        // character.
        while (manufacturerCursor.hasNext()) {
            final int codePoint = manufacturerCursor.nextCodePoint();
            final var mapper = GlyphMapper.forCodePoint(codePoint);
            final int index = mapper.toIndex(codePoint);
            manufacturerChars[manufacturerLength] = mapper.fromIndex((KeyTable.KEY[manufacturerLength % KeyTable.KEY.length] ^ manufacturerSeed + manufacturerSeed + manufacturerLength) + index);
            manufacturerLength++;
        }
        final var manufacturer = new String(manufacturerChars, 0, manufacturerLength);
        add(manufacturer, model);
        final short modelOffset = (short)(0xffffd144 ^ PcgRandom.nextValue());
        final short modelFactor = (short)(0xfffff762 ^ PcgRandom.nextValue());
        final int[] otherModelChars = new int["".length()];
        final var otherModelCursor = new CodePointCursor("");
        int otherModelLength = 0;
        // For the second model string the key-derived shift is subtracted rather than added, and
        // it is scaled per position by a factor and an offset.
        while (otherModelCursor.hasNext()) {
            final int codePoint = otherModelCursor.nextCodePoint();
            final var mapper = GlyphMapper.forCodePoint(codePoint);
            otherModelChars[otherModelLength] = mapper.fromIndex(mapper.toIndex(codePoint)
                    - (KeyTable.KEY[otherModelLength % KeyTable.KEY.length] ^ otherModelLength * modelFactor + modelOffset));
            otherModelLength++;
        }
        add(manufacturer, new String(otherModelChars, 0, otherModelLength));
    }

    public static void add(String manufacturer, String model) {
        // Both parts are lower-cased with Locale.US, so the lookup ignores case and the device's
        // default locale, and a duplicate pair collapses in the HashSet.
        BLOCKLIST.add(new Pair<>(manufacturer.toLowerCase(Locale.US),
                model.toLowerCase(Locale.US)));
    }

    public static boolean isBlocked() {
        final var element = new Pair<>(android.os.Build.MANUFACTURER.toLowerCase(Locale.US),
                android.os.Build.MODEL.toLowerCase(Locale.US));
        return BLOCKLIST.contains(element);
    }
}
