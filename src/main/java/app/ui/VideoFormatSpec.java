/*
 * Describes a video track and turns it into an Android MediaFormat. create returns a builder
 * preset with this class's constants and the default version. buildMediaFormat makes the format
 * from the subclass's MIME type and size, then sets integer entries whose key strings are built at
 * runtime. It always writes flags, level, bitrate and max input size. Duration and the three
 * version values are written only when set.
 */
package app.ui;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Size;

public abstract class VideoFormatSpec implements MediaTrack {

    public static final int FORMAT_ONE = 1;

    /**
     * Android's surface color-format constant; create passes it to withMaxHeight.
     */
    public static final int COLOR_FORMAT
            = MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;

    public static ConfigBuilder create()
    {
        return (new SessionConfigBuilder())
                .withMinHeight(-1)
                .withFlags(FORMAT_ONE)
                .withMaxHeight(COLOR_FORMAT)
                .withVersion(Version4.DEFAULT_VERSION);
    }

    @Override
    public MediaFormat buildMediaFormat()
    {
        Size size = getSize();
        MediaFormat mediaFormat
                = MediaFormat.createVideoFormat(getMimeType(),
                size.getWidth(),
                size.getHeight());

        // The format keys are decoded at runtime from obfuscated character tables.
        mediaFormat.setInteger(CryptoUtil.decodeKey("", (short)(XorSeed.key() ^ 0xffff9c77)),
                getFlags());
        // Each output character comes from CharDecoder's offset for the code point plus twice this
        // key-derived value plus the position. So the same input character maps differently at
        // different positions.
        short offset = (short)(MaskSeed.key() ^ 0xffff8c11);
        // Sized to the source length; the loop writes one entry per code point, and the String
        // below uses only the first count entries.
        int[] chars1 = new int ["".length()];
        StringCursor cursor1 = new StringCursor("");
        int count1 = 0;
        while (cursor1.hasNext()) {
            int codePoint1 = cursor1.nextCodePoint();
            CharDecoder lookup1 = CharDecoder.lookup(codePoint1);
            (chars1)[count1] = lookup1.toChar(offset + offset + count1 + lookup1.getOffset(codePoint1));
            count1 += 1;
        }
        mediaFormat.setInteger((new java.lang.String(chars1, 0, count1)), getLevel());
        // Two separately derived offsets are both added to each position here.
        short offset2 = (short)(DispatchKeys.key() ^ 0x1f7c);
        short offset3 = (short)(DispatchKeys.key() ^ 0x515d);
        int[] chars2 = new int ["".length()];
        StringCursor cursor2 = new StringCursor("");
        int count2 = 0;
        while (cursor2.hasNext()) {
            int codePoint2 = cursor2.nextCodePoint();
            CharDecoder lookup2 = CharDecoder.lookup(codePoint2);
            (chars2)[count2] = lookup2.toChar(offset2 + count2 + lookup2.getOffset(codePoint2) + offset3);
            count2 += 1;
        }
        mediaFormat.setInteger(new java.lang.String(chars2, 0, count2),
                getBitrate());
        // The doubled shift plus position is XORed with an entry from StringCrypt.values, cycling
        // through that array by the modulo.
        short shift = (short)(ShiftSeed.key() ^ 0x7e72);
        int[] chars3 = new int ["".length()];
        StringCursor str = new StringCursor("");
        int pos = 0;
        while (str.hasNext()) {
            int codePoint3 = str.nextCodePoint();
            CharDecoder decoder = CharDecoder.lookup(codePoint3);
            int charOffset = decoder.getOffset(codePoint3);
            (chars3)[pos] = decoder.toChar(charOffset + ((shift + shift + pos) ^ StringCrypt.values[pos % StringCrypt.values.length]));
            pos += 1;
        }
        mediaFormat.setInteger(
                new java.lang.String((chars3), 0, pos),
                getMaxInputSize()
        );

        // -1 from getDuration means no duration, and the key is left out of the format.
        if (-1 != getDuration()) {
            mediaFormat.setInteger(StringDecoder.decode("", (short)(MixSeed.key() ^ 0x71a9),
                    (short)(MixSeed.key() ^ 0x31b3)),
                    getDuration());
        }

        Version4 version = getVersion();
        // Version values of zero are skipped, so those keys stay absent rather than being set to
        // 0.
        if (version.getKeyD() != 0) {
            short offset5 = (short)(ShiftSeed.key() ^ 0x52b0);
            int[] chars4 = new int ["".length()];
            StringCursor cursor4 = new StringCursor("");
            int count4 = 0;
            while (cursor4.hasNext()) {
                int codePoint5 = cursor4.nextCodePoint();
                CharDecoder lookup5 = CharDecoder.lookup(codePoint5);
                (chars4)[count4] = lookup5.toChar(
                        offset5 + offset5 + offset5 + count4 + lookup5.getOffset(codePoint5)
                );
                count4 += 1;
            }
            mediaFormat.setInteger(new java.lang.String(chars4, 0, count4),
                    version.getKeyD());
        }

        if (version.getKeyE() != 0) {
            // Multiplication binds tighter than XOR, so each position adds mask ^ (count5 * step).
            short mask = (short)(OffsetSeed.key() ^ 0xffffa3f8);
            short step = (short)(OffsetSeed.key() ^ 0xffffb190);
            int[] chars5 = new int ["".length()];
            StringCursor cursor5 = new StringCursor("");
            int count5 = 0;
            while (cursor5.hasNext()) {
                int codePoint6 = cursor5.nextCodePoint();
                CharDecoder lookup6 = CharDecoder.lookup(codePoint6);
                (chars5)[count5] = lookup6.toChar(
                        lookup6.getOffset(codePoint6) + (mask ^ count5 * step)
                );
                count5 += 1;
            }
            mediaFormat.setInteger(new java.lang.String(chars5, 0, count5),
                    version.getKeyE());
        }

        if (0 != version.getKeyF()) {
            mediaFormat.setInteger(
                    TextDecoder.decode("", (short)(XorSeed.key() ^ 0xffffbb77),
                            (short)(XorSeed.key() ^ 0xffffb339)),
                    version.getKeyF()
            );
        }
        return mediaFormat;
    }

    public abstract int getMaxInputSize();

    public abstract int getBitrate();

    /**
     * Returning -1 omits the duration entry from buildMediaFormat.
     */
    @Override
    public abstract int getDuration();

    @Override
    public abstract String getMimeType();

    public abstract int getLevel();

    @Override
    public abstract BufferInfo getBufferInfo();

    /**
     * buildMediaFormat uses the width and height directly, so this must not be null.
     */
    public abstract Size getSize();

    /**
     * Must not be null: buildMediaFormat reads getKeyD, getKeyE and getKeyF from it.
     */
    public abstract Version4 getVersion();

    /**
     * Written as the first integer entry of every format.
     */
    public abstract int getFlags();
}
