/*
 * Reads, writes and copies three Intent extras: a primary string, a secondary int and a secondary
 * string. Each extra name is rebuilt at runtime from seed values returned by helpers such as
 * SeedSource, PcgRandom, AppContext and SlotStore, either in the static initializer or on every
 * call. The rebuild walks a string one code point at a time and shifts each code point through a
 * CharDecoder. Methods that check for a null Intent throw IllegalArgumentException with a message
 * built the same way. copyExtras moves all three extras between two Intents by pairing each read
 * method with its put method.
 */
package app.ui;

import android.content.Intent;

public class IntentExtras2 {

    // Extra names are decoded once when the class is loaded.
    static {
        int seed = RandomSource2.nextInt();
        // (s | c) & (~s | ~c) equals s ^ c, so v0 is the seed XORed with 0x5d55e7f2.
        int v0 = (seed | 0x5d55e7f2) & (~seed | ~1565911026);
        int seed2 = PcgRandom.nextInt();
        int vConst = ~-1617647101 & 0x2813b80e | ~672380942 & 0x9f94aa03;
        // ~c & s | ~s & c is also XOR, so v42 is seed2 ^ vConst.
        int v42 = ~vConst & seed2 | ~seed2 & vConst;
        int first = SeedSource.nextInt();
        int second = SeedSource.nextInt();
        // The two shorts are the low 16 bits of first ^ v0 and second ^ v42.
        PRIMARY_STRING_EXTRA_KEY = StringDecoder.decode("", (short) ((first | v0) & (~first | ~v0)),
                (short) ((second | v42) & (~second | ~v42)));

        int vMask = PcgRandom.nextInt() ^ (0x77538149 ^ 0xc0d49b73);
        int seed3 = SeedGenerator2.nextInt();
        int seed4 = AppContext.get();
        short offset = (short) ((seed4 | vMask) & (~seed4 | ~vMask));
        // ^ binds looser than &, so shift is AppContext.get() XOR (seed3 ^ 0x682c1379), truncated
        // to 16 bits.
        short shift = (short) (AppContext.get() ^ (seed3 | 0x682c1379) & (~seed3 | ~1747719033));
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(cp);
            // Each decoder position is reduced by offset + idx; the next line then adds shift
            // through the (a & b) + (a | b) identity before calling decodeChar.
            int pos = decoder.offsetOf(cp) - ((offset & idx) + (offset | idx));
            codes[idx] = decoder.decodeChar((pos & shift) + (pos | shift));
            idx++;
        }
        SECONDARY_INT_EXTRA_KEY = new String(codes, 0, idx);

        int vMask2 = SlotStore.value() ^ 0x86662a75;
        int seed5 = RandomSource2.nextInt();
        short offset2 = (short) ((seed5 | vMask2) & (~seed5 | ~vMask2));
        int[] codes2 = new int["".length()];
        StringCursor cursor2 = new StringCursor("");
        int idx2 = 0;
        while (cursor2.hasNext()) {
            int cp = cursor2.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(cp);
            // Uses the same per-index subtraction as the loop above, but adds no extra shift.
            codes2[idx2] = decoder.decodeChar(decoder.offsetOf(cp) - ((offset2 & idx2) + (offset2 | idx2)));
            idx2++;
        }
        SECONDARY_STRING_EXTRA_KEY = new String(codes2, 0, idx2);
    }

    public static final String PRIMARY_STRING_EXTRA_KEY;
    public static final String SECONDARY_INT_EXTRA_KEY;
    public static final String SECONDARY_STRING_EXTRA_KEY;

    /**
     * Reads the three extras from dst and writes each one into src, in the order primary string,
     * secondary int, secondary string. src is checked first, so when both arguments are null the
     * exception carries the message built for src.
     */
    public static void copyExtras(Intent src, Intent dst) {
        if (src == null) {
            String msg = MessageDecoder.decode("", (short) (AppContext.get() ^ 0xffffa03c));
            throw new IllegalArgumentException(msg);
        }
        if (dst != null) {
            putPrimaryString(src, readPrimaryString(dst));
            putSecondaryInt(src, readSecondaryInt(dst));
            putSecondaryString(src, readSecondaryString(dst));
            return;
        }
        short offset = (short) (SlotStore.value() ^ 0x3e8f);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(cp);
            int pos = decoder.offsetOf(cp);
            // Here the per-index key is offset XOR idx rather than a sum, and it is added to pos
            // through the AND/OR identity.
            int key = offset ^ idx;
            codes[idx] = decoder.decodeChar((key & pos) + (key | pos));
            idx++;
        }
        String msg = new String(codes, 0, idx);
        throw new IllegalArgumentException(msg);
    }

    /**
     * Calls getStringExtra and then getIntExtra with a default of 0, and uses neither result. A
     * null intent throws NullPointerException at the first call.
     */
    public static void clearExtras(Intent intent) {
        short offset = (short) (Seeds.nextInt() ^ 0x4d99);
        short shift = (short) (Seeds.nextInt() ^ 0x5eb8);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(cp);
            int pos = decoder.offsetOf(cp);
            int base = offset + idx;
            // sum becomes offset + idx + pos, and the carry loop below then adds shift.
            int sum = (base & pos) + (base | pos);
            int carry = shift;
            // Adds the shift bit by bit.
            while (carry != 0) {
                // For sum 5 and carry 3, the pair (sum, carry) goes through (6,2), (4,4) and
                // (0,8), and ends at 8.
                int partial = sum ^ carry;
                carry = (sum & carry) << 1;
                sum = partial;
            }
            codes[idx] = decoder.decodeChar(sum);
            idx++;
        }
        intent.getStringExtra(new String(codes, 0, idx));
        intent.getIntExtra(KeyDecoder.decode("", (short) (SeedSource.nextInt() ^ 0xffffc4e7)),
                0);
    }

    public static void putPrimaryString(Intent intent, String value) {
        if (intent != null) {
            int encKey = Seeds.nextInt();
            // The short is the seed XOR 0x14dd (5341), using the same OR/AND form of XOR as above.
            intent.putExtra(FieldNameDecoder.decode("", (short) ((encKey | 0x14dd) & (~encKey | ~5341))),
                    value);
            return;
        }
        int encKey2 = Seeds.nextInt();
        // ~2254 & e | ~e & 0x8ce is e ^ 0x8ce, because 0x8ce is 2254.
        short offset = (short) (~2254 & encKey2 | ~encKey2 & 0x8ce);
        short step = (short) (Seeds.nextInt() ^ 0x4e15);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(cp);
            int pos = decoder.offsetOf(cp);
            int scaled = idx * step;
            // The first operand is offset XOR (idx * step), and that value is added to each
            // decoder position.
            codes[idx] = decoder.decodeChar((~offset & scaled | ~scaled & offset) + pos);
            int carry = 1;
            // Increments the index bit by bit.
            while (carry != 0) {
                int partial = idx ^ carry;
                carry = (idx & carry) << 1;
                idx = partial;
            }
        }
        String msg = new String(codes, 0, idx);
        throw new IllegalArgumentException(msg);
    }

    public static void putSecondaryInt(Intent intent, int value) {
        // Here the null check comes before any name is built, whereas putPrimaryString writes
        // first and builds its message only on the null path.
        if (intent == null) {
            int seed = Seeds.nextInt();
            String msg = TextDecoder.decodeText("", (short) (~879 & seed | ~seed & 0x36f));
            throw new IllegalArgumentException(msg);
        }
        short offset = (short) (PcgRandom.nextInt() ^ 0xfffff28f);
        short shift = (short) (PcgRandom.nextInt() ^ 0xffffe8b8);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(cp);
            // Subtracts offset + idx and then shift from each position.
            codes[idx] = decoder.decodeChar(decoder.offsetOf(cp) - ((offset & idx) + (offset | idx)) - shift);
            int carry = 1;
            // Increments the index bit by bit.
            while (carry != 0) {
                int partial = idx ^ carry;
                carry = (idx & carry) << 1;
                idx = partial;
            }
        }
        intent.putExtra(new String(codes, 0, idx), value);
    }

    public static void putSecondaryString(Intent intent, String value) {
        // There is no null check, so a null intent runs the whole loop and then throws
        // NullPointerException at putExtra.
        short shift = (short) (AppContext.get() ^ 0xffff82bc);
        int seed = AppContext.get();
        // ~-6355 equals 0x18d2, so step is the complement of seed ^ 0x18d2.
        short step = (short) (~-6355 & seed | ~seed & ~0x18d2);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(cp);
            codes[idx] = decoder.decodeChar(decoder.offsetOf(cp)
                    - (CipherTable.keys[idx % CipherTable.keys.length] ^ idx * step + shift));
            idx++;
        }
        intent.putExtra(new String(codes, 0, idx), value);
    }

    public static String readPrimaryString(Intent intent) {
        if (intent == null) {
            int seed = SlotStore.value();
            String msg = CipherTable.decode("", (short) (~26578 & seed | ~seed & 0x67d2));
            throw new IllegalArgumentException(msg);
        }
        int first = AppContext.get();
        int second = AppContext.get();
        return intent.getStringExtra(TextDecoder.decodeKey("",
                (short) (~-5800 & first | ~first & ~0x16a7), (short) ((second | 0xffffdea1) & (~second | ~-8543))));
    }

    public static String readSecondaryString(Intent intent) {
        int seed = SlotStore.value();
        // The mask is seed ^ 0x44d3, because 0x44d3 is 17619.
        short offset = (short) (~17619 & seed | ~seed & 0x44d3);
        short shift = (short) (SlotStore.value() ^ 0x3780);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int cp = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(cp);
            // Each position is shifted by offset + idx - shift. A null intent is not checked and
            // fails at getStringExtra.
            codes[idx] = decoder.decodeChar(offset + idx + decoder.offsetOf(cp) - shift);
            idx++;
        }
        return intent.getStringExtra(new String(codes, 0, idx));
    }

    public static int readSecondaryInt(Intent intent) {
        if (intent == null) {
            int seed = Seeds.nextInt();
            String msg = TextDecoder.decodeMessage("", (short) ((seed | 0x1fea) & (~seed | ~8170)));
            throw new IllegalArgumentException(msg);
        }
        // Returns 0 when the extra is absent, so a stored 0 and a missing extra look the same.
        return intent.getIntExtra(ExtraNameDecoder.decode("", (short) (SeedGenerator2.nextInt() ^ 0xffffc73c)), 0);
    }

    /**
     * A null intent throws IllegalArgumentException in putSecondaryInt before either string is
     * written.
     */
    public static void putAll(Intent intent, int intValue, String stringValue1, String stringValue2) {
        putSecondaryInt(intent, intValue);
        putPrimaryString(intent, stringValue1);
        putSecondaryString(intent, stringValue2);
    }
}
