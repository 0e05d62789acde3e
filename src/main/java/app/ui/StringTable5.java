/*
 * Sets four string constants once, in the static initializer. Each is built from a source string
 * code point by code point, using a 16-bit key drawn from the seeded generators. DEFAULT_UNIT is a
 * plain compile-time constant. TemperatureUnits uses source retention, so it never reaches class
 * files or reflection.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StringTable5 {

    public static final String DEFAULT_UNIT = "";

    public static final String FIRST_UNIT;

    public static final String SECOND_UNIT;

    public static final String THIRD_UNIT;

    public static final String FOURTH_UNIT;

    @Retention(RetentionPolicy.SOURCE)
    public @interface TemperatureUnits {
    }

    public StringTable5() {
    }

    // Each unit string is decoded from its obfuscated form when the class loads.
    static {
        int seed = SeededRandom.next();
        // The pattern ~a & b | ~b & a is bitwise XOR, so the key below is SlotStore.next() XOR
        // (seed XOR mask), cut to 16 bits by the short cast.
        int mask = ~-1644284906 & 0x56f9aabf | ~1459202751 & 0x9dfe3416;
        int stepMask = (0x5d063019 | 0x5d060857) & (~1560686617 | ~1560676439);
        short key = (short) (SlotStore.next() ^ (~mask & seed | ~seed & mask));
        int stepSeed = SlotStore.next();
        // (x | y) & (~x | ~y) is XOR as well, so step is stepSeed XOR stepMask.
        short step = (short) ((stepSeed | stepMask) & (~stepSeed | ~stepMask));
        // The array is sized by the source's char count, which is never less than its code point
        // count, so every write fits.
        int[] iArr = new int["".length()];
        StringCursor stringCursor = new StringCursor("");
        int i = 0;
        while (stringCursor.hasNext()) {
            int nextCodePoint = stringCursor.nextCodePoint();
            CharDecoder forCodePoint = CharDecoder.forCodePoint(nextCodePoint);
            int decoded = forCodePoint.decode(nextCodePoint);
            // Multiplication binds tighter than ^, so this is (i * step) XOR key.
            int offset = i * step ^ key;
            // (a & b) + (a | b) equals a + b; for example, offset 5 and decoded 3 give 1 + 7 = 8.
            // Each code point is therefore shifted up by the offset.
            iArr[i] = forCodePoint.encode((offset & decoded) + (offset | decoded));
            i++;
        }
        FIRST_UNIT = new String(iArr, 0, i);

        int mask2 = 0x3128aaa5 ^ 0x20ba9341;
        int seed2 = PcgRandom.next();
        int stepMask2 = (0x3f07252e | 0x8880297c) & (~1057432878 | ~-2004866692);
        int stepKey2 = ~stepMask2 & seed2 | ~seed2 & stepMask2;
        short key2 = (short) (SeedGenerator.next() ^ (~-294797081 & mask2 | ~mask2 & 0xee6dc0e7));
        int stepSeed2 = SeedGenerator.next();
        short step2 = (short) (~stepKey2 & stepSeed2 | ~stepSeed2 & stepKey2);
        int[] iArr2 = new int["".length()];
        StringCursor stringCursor2 = new StringCursor("");
        int i2 = 0;
        while (stringCursor2.hasNext()) {
            int nextCodePoint = stringCursor2.nextCodePoint();
            CharDecoder forCodePoint = CharDecoder.forCodePoint(nextCodePoint);
            // Subtracts key2 + i2 + step2, so the downward shift grows by one with each position.
            iArr2[i2] = forCodePoint.encode(forCodePoint.decode(nextCodePoint) - (key2 + i2) - step2);
            i2++;
        }
        SECOND_UNIT = new String(iArr2, 0, i2);

        int keyMask3 = Seeds.next() ^ (0x7b436724 ^ 0xec90f2e6);
        short key3 = (short) (SeedGenerator2.next() ^ keyMask3);
        int[] iArr3 = new int["".length()];
        StringCursor stringCursor3 = new StringCursor("");
        int i3 = 0;
        while (stringCursor3.hasNext()) {
            int nextCodePoint = stringCursor3.nextCodePoint();
            CharDecoder forCodePoint = CharDecoder.forCodePoint(nextCodePoint);
            int decoded = forCodePoint.decode(nextCodePoint);
            // By the same identity this is key3 + i3.
            int offset = (key3 & i3) + (key3 | i3);
            iArr3[i3] = forCodePoint.encode((offset & decoded) + (offset | decoded));
            // The carry loop adds 1 to i3 bitwise; for i3 = 3 it goes 2 with carry 2, then 0 with
            // carry 4, then 4 with carry 0.
            int carry = 1;
            while (carry != 0) {
                int sum = i3 ^ carry;
                carry = (i3 & carry) << 1;
                i3 = sum;
            }
        }
        // i3 counts the entries written, so it also gives the length of the resulting String.
        THIRD_UNIT = new String(iArr3, 0, i3);

        int seed4 = RandomSource2.next();
        int mask4 = ~-679384268 & 0x752b25c1 | ~1965761985 & 0xd7816b34;
        int keyMask4 = (seed4 | mask4) & (~seed4 | ~mask4);
        int keySeed4 = SeedGenerator2.next();
        short key4 = (short) (~keyMask4 & keySeed4 | ~keySeed4 & keyMask4);
        int[] iArr4 = new int["".length()];
        StringCursor stringCursor4 = new StringCursor("");
        int i4 = 0;
        while (stringCursor4.hasNext()) {
            int nextCodePoint = stringCursor4.nextCodePoint();
            CharDecoder forCodePoint = CharDecoder.forCodePoint(nextCodePoint);
            int decoded = forCodePoint.decode(nextCodePoint);
            // Starts from 3 * key4; the carry loop below then adds i4 bitwise, so the shift is 3 *
            // key4 + i4.
            int offset = key4 + key4 + key4;
            int carry = i4;
            while (carry != 0) {
                int sum = offset ^ carry;
                carry = (offset & carry) << 1;
                offset = sum;
            }
            // Shifts down, unlike FIRST_UNIT and THIRD_UNIT, which shift up.
            iArr4[i4] = forCodePoint.encode(decoded - offset);
            int increment = 1;
            while (increment != 0) {
                int sum = i4 ^ increment;
                increment = (i4 & increment) << 1;
                i4 = sum;
            }
        }
        FOURTH_UNIT = new String(iArr4, 0, i4);
    }
}
