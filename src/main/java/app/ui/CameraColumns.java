/*
 * Defines four consecutive level constants and six label strings, each computed during class
 * initialization by its own static block. A block builds a 16-bit key by XOR-ing fixed constants
 * with a value from a shared source. It then walks a string one code point at a time and moves
 * each code point's ordinal, through GlyphCodec, by an amount that depends on the key and the
 * position, or it hands the string and key to a decoder class. Static blocks run in textual order,
 * so the sources are called in the order the blocks are written.
 */
package app.ui;

import android.provider.BaseColumns;

public final class CameraColumns implements BaseColumns {

    /**
     * The levels are the ints 0 to 3 in rising order, so callers can compare them numerically.
     */
    public static final int LEVEL_LOW = 0;
    public static final int LEVEL_MEDIUM = 1;
    public static final int LEVEL_HIGH = 2;
    public static final int LEVEL_ULTRA = 3;

    public static final String LABEL_BITRATE;
    public static final String LABEL_CODEC;
    public static final String LABEL_RESOLUTION;
    public static final String LABEL_PROFILE;
    public static final String LABEL_LEVEL;
    public static final String LABEL_FRAME_RATE;

    // The labels are kept encoded and decoded once when the class is loaded.
    static {
        // The seed is a compile-time XOR of three constants, and the short cast keeps only the low
        // 16 bits of seed XOR the source value.
        int seed = (0x65db51fc ^ 0x575e99f8) ^ 0xcd7a63eb;
        short key = (short) (seed ^ SaltSource.nextValue());
        String encoded = "";
        // count, not the array length, bounds the String built below, so any unused slots at the
        // end are dropped.
        int[] decoded = new int[encoded.length()];
        CodePointCursor cursor = new CodePointCursor(encoded);
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // The shift grows with position: with key 5, the code point at count 2 has its ordinal
            // lowered by 5+5+2 = 12.
            decoded[count] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (key + key + count));
            count++;
        }
        LABEL_BITRATE = new String(decoded, 0, count);
    }

    static {
        int seed = 0x786cfbb2 ^ 0x25d221ec;
        short key = (short) (MaskSource.nextValue() ^ (seed ^ 0xa241562b));
        String encoded = "";
        int[] decoded = new int[encoded.length()];
        CodePointCursor cursor = new CodePointCursor(encoded);
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // This block XORs the key with the position instead of adding it: key 6 at count 3
            // gives a shift of 5.
            decoded[count] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (key ^ count));
            count++;
        }
        LABEL_CODEC = new String(decoded, 0, count);
    }

    static {
        int seed = 0x65e3a97f ^ 0x7603c5a1;
        short key = (short) (SlotStore.nextValue() ^ (seed ^ 0x13e0602d));
        String encoded = "";
        int[] decoded = new int[encoded.length()];
        CodePointCursor cursor = new CodePointCursor(encoded);
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // This block adds the shift (twice the key plus the position) to the ordinal rather
            // than subtracting it.
            decoded[count] = codec.fromOrdinal(key + key + count + codec.toOrdinal(codePoint));
            count++;
        }
        LABEL_RESOLUTION = new String(decoded, 0, count);
    }

    static {
        int firstSeed = 0x1044022b ^ 0x10446d3c;
        int secondSeed = 0x16d42a40 ^ 0x16d41355;
        // firstValue is read before secondValue, so the two successive SlotStore results go to the
        // first and second keys in that order.
        int firstValue = SlotStore.nextValue();
        int secondValue = SlotStore.nextValue();
        LABEL_PROFILE = PairDecoder.decode("", (short) (firstSeed ^ firstValue),
                (short) (secondSeed ^ secondValue));
    }

    static {
        // SaltSource is called twice: once for the seed and once more inside the key.
        int seed = SaltSource.nextValue() ^ (0x444a0347 ^ 0x2c664729);
        LABEL_LEVEL = MaskDecoder.decode("", (short) (seed ^ SaltSource.nextValue()));
    }

    static {
        int offsetSeed = 0x3214a847 ^ 0xcdeb6971;
        int stepSeed = 0x269069e5 ^ 0xd96fffab;
        short offset = (short) (SeededRandom.nextValue() ^ offsetSeed);
        short step = (short) (SeededRandom.nextValue() ^ stepSeed);
        String encoded = "";
        int[] decoded = new int[encoded.length()];
        CodePointCursor cursor = new CodePointCursor(encoded);
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // keyPart cycles through KeyedDecoder.KEY by position, so with a four-entry table the
            // code point at count 5 uses KEY[1].
            short keyPart = (short) KeyedDecoder.KEY[count % KeyedDecoder.KEY.length];
            // The shift XORs that table entry with a linear term: with step 2 and offset 1, count
            // 3 gives keyPart ^ 7.
            decoded[count] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (keyPart ^ (count * step + offset)));
            count++;
        }
        LABEL_FRAME_RATE = new String(decoded, 0, count);
    }
}
