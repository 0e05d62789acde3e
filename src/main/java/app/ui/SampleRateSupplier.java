/*
 * Assembles a `DisplayMode3` from `DisplayInfo`: width, height, a frame rate and a sample rate,
 * logging each decision. A frame rate of -1 is replaced by 1 before use. If the supported range
 * equals `DisplayInfo.DEFAULT_RANGE`, the sample rate is fixed at 44100; otherwise
 * `DisplayUtils2.pickRate` computes it from the range, the frame rate, the height and the range's
 * upper bound.
 */
package app.ui;

import android.util.Range;

/**
 * Resolves the display mode, logging and falling back to defaults when the frame rate or the
 * supported range is unknown.
 */
public final class SampleRateSupplier implements ValueProvider10<DisplayMode3> {
    /**
     * Computed once at class load; `get()` logs under its own separately computed tag, not this
     * field.
     */
    public static final String TAG;

    static {
        // Decode the obfuscated tag.
        int slotKey = SlotStore.nextValue() ^ 0x7999eb77;
        // The key combines two runtime values by XOR, and each tag character's `GlyphMap` value is
        // reduced by `2 * key + index`, so the character at index 3 is shifted down by `2 * key +
        // 3`.
        short key = (short) (MaskSource.nextValue() ^ slotKey);
        int[] tagChars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            GlyphMap glyphs = GlyphMap.forCodePoint(codePoint);
            tagChars[length] = glyphs.fromValue(glyphs.toValue(codePoint) - (key + key + length));
            length++;
        }
        TAG = new String(tagChars, 0, length);
    }

    public final DisplayInfo displayInfo;

    public SampleRateSupplier(DisplayInfo displayInfo) {
        this.displayInfo = displayInfo;
    }

    @Override
    public DisplayMode3 get() {
        final int width = DisplayUtils2.getWidth(displayInfo);
        final int height = DisplayUtils2.getHeight(displayInfo);
        // A frame rate of -1 is treated as unknown and handled below.
        int frameRate = displayInfo.getFrameRate();
        final String tag = TextDecoder.decode("", (short) (SeedSource.nextValue() ^ 0xffffecbc));

        if (frameRate == -1) {
            TaggedLogger.debug(tag,
                    LabelDecoder.decode("", (short) (ShiftSource.nextValue() ^ 0xffff8850)));
            // After this substitution the builder always receives 1 instead of -1.
            frameRate = 1;
        } else {
            // Decode the obfuscated log prefix.
            short first = (short) (MaskSource.nextValue() ^ 0xffffabf8);
            short second = (short) (MaskSource.nextValue() ^ 0xffffc6d2);
            int[] prefixChars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                GlyphMap glyphs = GlyphMap.forCodePoint(codePoint);
                // Unlike the tag, this prefix shifts each value upward, by `first + second +
                // index`.
                prefixChars[length] = glyphs.fromValue(first + length + glyphs.toValue(codePoint) + second);
                length++;
            }
            TaggedLogger.debug(tag, new String(prefixChars, 0, length) + frameRate);
        }

        final int sampleRate;
        final Range<Integer> supportedRange = displayInfo.getSupportedRange();

        // A range equal to `DEFAULT_RANGE` is treated as unknown, so the fixed 44100 is used
        // without consulting `pickRate`.
        if (DisplayInfo.DEFAULT_RANGE.equals(supportedRange)) {
            TaggedLogger.debug(tag,
                    MessageDecoder.decode("", (short) (OffsetSource.nextValue() ^ 0xfffff089)));
            sampleRate = 44100;
        } else {
            // The upper bound is passed separately, and `getUpper()` must be non-null here, or
            // `intValue()` throws.
            sampleRate =
                    DisplayUtils2.pickRate(supportedRange, frameRate, height, supportedRange.getUpper().intValue());
            String prefix = PairDecoder.decode("",
                    (short) (SaltSource.nextValue() ^ 0xfffff354), (short) (SaltSource.nextValue() ^ 0xffffc71c));
            TaggedLogger.debug(tag,
                    prefix + sampleRate +
                            KeyDecoder.decode("", (short) (MaskSource.nextValue() ^ 0xffffb057)));
        }

        // The builder receives the adjusted frame rate, never the raw -1, together with whichever
        // sample rate the branch above chose.
        return DisplayMode3.builder()
                .setWidth(width)
                .setHeight(height)
                .setFrameRate(frameRate)
                .setSampleRate(sampleRate)
                .build();
    }
}
