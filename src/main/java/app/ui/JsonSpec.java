/*
 * A supplier that turns a fixed set of encoder and display settings into an AudioFormatSpec. The
 * constructor only stores six final fields. Each call to get logs a tag and message, computes a
 * rate, and builds a new spec; nothing is cached. The rate comes from DisplayUtils2.compute, which
 * is given the encoder's sample rate, channels and bit rate, the width and height from options,
 * and the display's size range. The spec is built from the name, the flags, the buffer info, the
 * width and height from options, and that computed rate. TAG is built once, when the class is
 * loaded, by the static initializer.
 */
package app.ui;

import android.util.Range;

public final class JsonSpec implements ValueProvider10<AudioFormatSpec> {

    public static final String TAG;

    public final String name;
    public final int flags;
    public final BufferInfo bufferInfo;
    public final DisplayInfo displayInfo;
    public final DisplayMode3 options;

    public final AudioEncoderSpec range;

    static {
        int mask = Seeds.next() ^ 0x682c19cf;
        short seed = (short) (SeededRandom.next() ^ mask);
        int[] codes = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int n = 0;
        while (it.hasNext()) {
            int cp = it.next();
            CharCodec codec = CharCodec.of(cp);
            codes[n] = codec.charOf(codec.codeOf(cp) + (CipherTable.keys[n % CipherTable.keys.length] ^ (seed + seed + n)));
            n++;
        }
        TAG = new String(codes, 0, n);
    }

    public JsonSpec(
            String name,
            int flags,
            BufferInfo bufferInfo,
            DisplayInfo displayInfo,
            DisplayMode3 options,
            AudioEncoderSpec range) {
        this.name = name;
        this.flags = flags;
        this.bufferInfo = bufferInfo;
        this.displayInfo = displayInfo;
        this.options = options;
        this.range = range;
    }


    /**
     * The tag and message strings are rebuilt on every call before logging, so each call logs once
     * before any computation happens.
     */
    @Override
    public AudioFormatSpec get() {
        short key1 = (short) (SeedGenerator.next() ^ 0xffffee8d);
        short key2 = (short) (SeedGenerator.next() ^ 0xffff8844);
        int[] codes = new int["".length()];
        CodePointIterator it = new CodePointIterator("");
        int n = 0;
        while (it.hasNext()) {
            int cp = it.next();
            CharCodec codec = CharCodec.of(cp);
            codes[n] = codec.charOf(codec.codeOf(cp) - (CipherTable.keys[n % CipherTable.keys.length] ^ n * key2 + key1));
            n++;
        }
        String tag = new String(codes, 0, n);
        short key3 = (short) (SeededRandom.next() ^ 0xffffb6b1);
        int[] messageCodes = new int["".length()];
        CodePointIterator messageIt = new CodePointIterator("");
        int m = 0;
        while (messageIt.hasNext()) {
            int cp = messageIt.next();
            CharCodec codec = CharCodec.of(cp);
            messageCodes[m] = codec.charOf(key3 + key3 + key3 + m + codec.codeOf(cp));
            m++;
        }
        TaggedLogger.log(tag, new String(messageCodes, 0, m));
        Range<Integer> sizeRange = displayInfo.sizeRange();
        // The argument order interleaves sources: sample rate, width, channels, height, bit rate,
        // then the size range. Any reordering must match the parameter order of
        // DisplayUtils2.compute.
        int computedRate = DisplayUtils2.compute(this.range.sampleRate(), options.width(), this.range.channels(), options.height(), this.range.bitRate(), sizeRange);
        // Width and height are read from options again here, so the spec carries the same
        // dimensions that were used to compute the rate.
        return AudioFormatSpec.builder()
                .setName(name)
                .setFlags(flags)
                .setBufferInfo(bufferInfo)
                .setWidth(options.width())
                .setHeight(options.height())
                .setRate(computedRate)
                .build();
    }
}
