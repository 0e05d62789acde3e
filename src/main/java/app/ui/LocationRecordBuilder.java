/*
 * Builder that collects a timestamp, an elapsed-nanos value, a file and an optional location, then
 * creates a LocationRecordImpl. Setters return the builder for chaining. setFile refuses null at
 * once, while build checks that timestamp, elapsedNanos and file were all set and otherwise throws
 * IllegalStateException whose message carries a label for each missing one.
 */
package app.ui;

import android.location.Location;

import java.io.File;

public final class LocationRecordBuilder extends LocationRecordBase {
    public Location location;
    /**
     * Boxed so that null means not yet set; build relies on that.
     */
    public Long timestamp;
    public Long elapsedNanos;
    public File file;

    @Override
    public StorageBase build() {
        // Collects labels of missing required fields, starting with the timestamp check.
        String missing;
        if (timestamp == null) {
            short key = (short) (SeedSource.value() ^ 0x6059);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.decoderFor(codePoint);
                // Each output code point is its input index shifted by the key mixed with the
                // position.
                codePoints[index] = decoder.toChar(decoder.toIndex(codePoint) - (key ^ index));
                index++;
            }
            missing = new String(codePoints, 0, index);
        } else {
            missing = "";
        }
        if (this.elapsedNanos == null) {
            // TextJoiner combines the labels gathered so far with this one.
            missing = TextJoiner.join(missing, TextDecoder.unscramble("", (short) (OffsetSource.value() ^ 0xfffff306)));
        }
        if (this.file == null) {
            short first = (short) (OffsetSource.value() ^ 0xffffdf01);
            short second = (short) (OffsetSource.value() ^ 0xffffc594);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.decoderFor(codePoint);
                codePoints[index] = decoder.toChar(first + index + decoder.toIndex(codePoint) + second);
                index++;
            }
            missing = TextJoiner.join(missing, new String(codePoints, 0, index));
        }
        // Empty only if no label was added, so all three required values are non-null and unboxing
        // below cannot fail; location may still be null.
        if (missing.isEmpty()) {
            // The last constructor argument is passed as null.
            return new LocationRecordImpl(this.timestamp.longValue(), this.elapsedNanos.longValue(), this.location, this.file, null);
        }
        // Reached when missing is non-empty; the message is a prefix built at run time followed by
        // the collected labels.
        throw new IllegalStateException(StringDecoder.decode("", (short) (RandomSource.nextValue() ^ 0x71e6)).concat(missing));
    }


    @Override
    public LocationRecordBase setTimestamp(long millis) {
        this.timestamp = Long.valueOf(millis);
        return this;
    }

    @Override
    public LocationRecordBase setElapsedNanos(long nanos) {
        this.elapsedNanos = Long.valueOf(nanos);
        return this;
    }

    @Override
    public LocationRecordBase setLocation(Location loc) {
        this.location = loc;
        return this;
    }

    @Override
    public LocationRecordBase setFile(File f) {
        // Null is rejected at once with NullPointerException instead of being left for build to
        // report.
        if (f != null) {
            this.file = f;
            return this;
        }
        short first = (short) (MaskSource.value() ^ 0xffffb289);
        short second = (short) (MaskSource.value() ^ 0xffffe315);
        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.decoderFor(codePoint);
            codePoints[index] = decoder.toChar(decoder.toIndex(codePoint)
                    - (KeyTable.values[index % KeyTable.values.length] ^ index * second + first));
            index++;
        }
        throw new NullPointerException(new String(codePoints, 0, index));
    }
}
