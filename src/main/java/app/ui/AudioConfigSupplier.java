/*
 * Supplies an AudioFormatSpec built from a fixed mime, index and codec profile, plus a size read
 * from sizeSource and a bitrate computed at call time. Each get() reads the range from displayInfo
 * and writes a debug log line. It then passes the fixed constants, with the current width and
 * height, to DisplayUtils2.computeBitrate and copies the result into the builder.
 */
package app.ui;

import android.util.Range;

public final class AudioConfigSupplier implements ValueProvider10<AudioFormatSpec> {

    public static final String TEXT;
    public static final int BITRATE = 156_000;
    public static final int CHANNEL_COUNT = 2;
    public static final int SAMPLE_RATE = 48_000;

    public final int index;
    public final String mime;
    public final _u1ad6u1ac2u1acf codecProfile;
    public final DisplayInfo displayInfo;
    public final DisplayMode3 sizeSource;

    static {
        // TEXT is set once at class load by ZipEntryVerifier.decodeWithKeys, with both short keys
        // derived by mixing seed values against fixed masks.
        int seed = PcgRandom.seedValue();
        int mask = (0x3d79c1b8 | 0x750104b6) & (~1031389624 | ~1963001014);
        int mixed = ~mask & seed | ~seed & mask;
        int seed2 = SeedProvider.seedValue();
        int mask2 = ~-897945667 & 0x28ffb3da | ~687846362 & 0xca7a6fbd;
        int seed3 = SeedGenerator2.seedValue();
        TEXT = ZipEntryVerifier.decodeWithKeys("",
                (short) ((seed3 | mixed) & (~seed3 | ~mixed)),
                (short) (SeedGenerator2.seedValue() ^ (~mask2 & seed2 | ~seed2 & mask2)));
    }

    public AudioConfigSupplier(String mime, int index,
                        _u1ad6u1ac2u1acf codecProfile, DisplayInfo displayInfo,
                        DisplayMode3 sizeSource) {
        this.mime = mime;
        this.index = index;
        this.codecProfile = codecProfile;
        this.displayInfo = displayInfo;
        this.sizeSource = sizeSource;
    }

    @Override
    public AudioFormatSpec get() {
        Range<Integer> rateRange = displayInfo.getRange();
        // Each code point of the tag source is shifted back by twice this key plus its position
        // before the tag is logged.
        short s = (short) (PcgRandom.seedValue() ^ 0xfffffcf0);
        int[] tag = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int i = 0;
        while (it.hasNext()) {
            int cp = it.nextCodePoint();
            CharDecoder dec = CharDecoder.forCodePoint(cp);
            tag[i] = dec.toChar(dec.toOffset(cp) - (s + s + i));
            i++;
        }
        LogHelper.debug(new String(tag, 0, i),
                TextCipher.decode("", (short) (SlotStore.seedValue() ^ 0x56c2)));
        // The arguments interleave constants with the size: the bitrate constant, width, channel
        // count, height, sample rate, then the range.
        int bps = DisplayUtils2.computeBitrate(
                BITRATE,
                sizeSource.getWidth(), CHANNEL_COUNT,
                sizeSource.getHeight(), SAMPLE_RATE, rateRange);
        return AudioFormatSpec.builder()
                .setMime(mime)
                .setIndex(index)
                .setCodecProfile(codecProfile)
                .setWidth(sizeSource.getWidth())
                .setHeight(sizeSource.getHeight())
                .setBitrate(bps)
                .build();
    }
}
