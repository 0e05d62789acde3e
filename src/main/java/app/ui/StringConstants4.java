package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds nine string constants. One is a literal, and the others are computed once in the static
 * initializer, either by helper decode methods or by inline loops that turn each source code point
 * into a char through CharDecoder. Each key is a seed-source value combined with a fixed mask by
 * XOR, written in equivalent AND, OR and NOT forms, then cut to short. The nested Days annotation
 * has SOURCE retention, so it is discarded at compile time and has no runtime effect.
 */
public class StringConstants4 {
    public static final String constantEight;
    public static final String constantFive;
    public static final String constantFour;
    public static final String constantNine;
    public static final String constantOne = "";
    public static final String constantSeven;
    public static final String constantSix;
    public static final String constantThree;
    public static final String constantTwo;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Days {
    }

    static {
        int mask = SlotStore.nextValue() ^ (0x4434fb90 | 0xcb3d31e5) & (~1144322960 | ~-885181979);
        int mask2 = ~-1476390910 & 0x57ffc078 | ~1476378744 & 0xa8001002;
        int seed = SeedGenerator.nextValue();
        int seed2 = SeedGenerator.nextValue();
        // ~m & s | ~s & m is s XOR m, so both keys are seed XOR mask, truncated to short.
        constantThree = DigestHelper.decode("", (short) (~mask & seed | ~seed & mask), (short) (~mask2 & seed2 | ~seed2 & mask2));
        int mask3 = 0x72da6d56 ^ 0x8d258efd;
        int seed3 = PcgRandom.nextValue();
        // (s | m) & (~s | ~m) is another way of writing s XOR m.
        short key = (short) ((seed3 | mask3) & (~seed3 | ~mask3));
        int[] codes = new int[");".length()];
        StringCursor stringCursor = new StringCursor(");");
        int count = 0;
        while (stringCursor.hasMore()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(nextCodePoint);
            // (key & count) + (key | count) equals key + count, so each offset is reduced by the
            // key plus the index.
            codes[count] = decoder.toChar(decoder.offsetOf(nextCodePoint) - ((key & count) + (key | count)));
            // (count & 1) + (count | 1) equals count + 1, moving forward one slot for each code
            // point.
            count = (count & 1) + (count | 1);
        }
        constantTwo = new String(codes, 0, count);
        short key2 = (short) (SeedSource.nextValue() ^ (~-567169424 & 0x21ce1ab3 | ~567155379 & 0xde31ae70));
        int[] codes2 = new int["".length()];
        StringCursor stringCursor2 = new StringCursor("");
        int count2 = 0;
        while (stringCursor2.hasMore()) {
            int nextCodePoint = stringCursor2.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(nextCodePoint);
            // The term before the offset is count2 XOR key2, and it is added to the offset.
            codes2[count2] = decoder.toChar((~count2 & key2 | ~key2 & count2) + decoder.offsetOf(nextCodePoint));
            count2++;
        }
        constantFour = new String(codes2, 0, count2);
        int seed4 = SlotStore.nextValue();
        int mask4 = ~1895179462 & seed4 | ~seed4 & 0x70f624c6;
        int seed5 = SeedGenerator2.nextValue();
        // mask4 is seed4 XOR a fixed constant, and seed5 is XORed with it again to form the key.
        constantFive = GlassType.decodeLegacy("", (short) (~mask4 & seed5 | ~seed5 & mask4));
        int mask5 = (0x3cf9ed55 | 0x23ee4318) & (~1023012181 | ~602817304) ^ 0xe0e87170;
        int seed6 = SlotStore.nextValue();
        int mask6 = 0x3568facf ^ 0xba610081;
        int mask7 = (seed6 | mask6) & (~seed6 | ~mask6);
        int seed7 = PcgRandom.nextValue();
        short key3 = (short) (~mask5 & seed7 | ~seed7 & mask5);
        int seed8 = PcgRandom.nextValue();
        short key4 = (short) ((seed8 | mask7) & (~seed8 | ~mask7));
        int[] codes3 = new int["".length()];
        StringCursor stringCursor3 = new StringCursor("");
        int count3 = 0;
        while (stringCursor3.hasMore()) {
            int nextCodePoint = stringCursor3.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(nextCodePoint);
            int carry = decoder.offsetOf(nextCodePoint);
            int sum = key3 + count3;
            // addition written as a carry loop
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            // After the carry loop, sum holds key3 + count3 + offset, and key4 is subtracted from
            // it.
            codes3[count3] = decoder.toChar(sum - key4);
            int increment = 1;
            // The same carry-loop form, here adding 1 to count3.
            while (increment != 0) {
                int partial = count3 ^ increment;
                increment = (count3 & increment) << 1;
                count3 = partial;
            }
        }
        constantSix = new String(codes3, 0, count3);
        int mask8 = (0x1dcbb664 | 0x2ceedecc) & (~499889764 | ~753852108);
        int mask9 = (mask8 | 0xceda8595) & (~mask8 | ~-824539755);
        int mask10 = ~-1414741858 & 0x54531a7f | ~1414732415 & 0xabacc09e;
        int seed9 = PcgRandom.nextValue();
        short key5 = (short) (~mask9 & seed9 | ~seed9 & mask9);
        int seed10 = PcgRandom.nextValue();
        short key6 = (short) ((seed10 | mask10) & (~seed10 | ~mask10));
        int[] codes4 = new int["".length()];
        StringCursor stringCursor4 = new StringCursor("");
        int count4 = 0;
        while (stringCursor4.hasMore()) {
            int nextCodePoint = stringCursor4.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(nextCodePoint);
            int offset = decoder.offsetOf(nextCodePoint);
            // Key entries cycle with the index modulo the key length.
            short keyPart = StringConstants2.KEY[count4 % StringConstants2.KEY.length];
            int sum = key5 + key5;
            // The loop adds count4 * key6 to 2 * key5, and that total is then XORed with the key
            // entry.
            int carry = count4 * key6;
            while (carry != 0) {
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            int mixed = ~sum & keyPart | ~keyPart & sum;
            // (mixed & offset) + (mixed | offset) equals mixed + offset.
            codes4[count4] = decoder.toChar((mixed & offset) + (mixed | offset));
            int increment = 1;
            while (increment != 0) {
                int partial = count4 ^ increment;
                increment = (count4 & increment) << 1;
                count4 = partial;
            }
        }
        constantSeven = new String(codes4, 0, count4);
        int mask11 = (0x3f321202 | 0xc0cd84d2) & (~1060246018 | ~-1060272942);
        int seed11 = SeedGenerator.nextValue();
        constantEight = StringConstants2.decodeValue("", (short) (~mask11 & seed11 | ~seed11 & mask11));
        int mask12 = 0x64f46921 ^ 0x9b0b97dd;
        int seed12 = Seeds.nextSeed();
        constantNine = MappedCollection.decodeLegacy("", (short) (~mask12 & seed12 | ~seed12 & mask12));
    }
}
