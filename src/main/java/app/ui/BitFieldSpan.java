/*
 * Represents a field of `bits` placed at `shift` under a parent BitFieldBase. apply hands both
 * values to a BitArray. toString prints a prefix, then the low `shift` bits of `bits` as a
 * fixed-width binary string, then a closing '>'.
 */
package app.ui;

public final class BitFieldSpan extends BitFieldBase {

    public final short bits;

    public final short shift;

    public BitFieldSpan(BitFieldBase parent, int bits, int shift) {
        super(parent);
        // Both values are narrowed to short, so arguments outside the short range are truncated.
        this.bits = (short) bits;
        this.shift = (short) shift;
    }

    @Override
    public String toString() {
        @SuppressWarnings("all") int mask = bits;
        @SuppressWarnings("all") int count = shift;
        // Keeps the low `shift` bits and sets bit `shift` as a sentinel so leading zeros survive;
        // for bits=5 and shift=3, 5&7=5, then |8 gives 13, binary 1101.
        mask = ((mask) & ((1 << count) - 1)) | (1 << count);
        // decode the obfuscated prefix
        short keyA = (short) (SlotStore.seed() ^ 0x28db);
        short keyB = (short) (SlotStore.seed() ^ 0x63);
        // Sized by char count, which is at least the code point count; `index` later trims the
        // unused tail.
        int[] codePoints = new int["Y".length()];
        CodePointReader reader = new CodePointReader("Y");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharShifter shifter = CharShifter.of(codePoint);
            // Each code point's offset is lowered by keyA plus its position plus keyB; both keys
            // come from SlotStore.seed().
            codePoints[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (keyA + index) - keyB);
            index++;
        }
        String prefix = new String(codePoints, 0, index);
        // Dropping the sentinel's leading 1 leaves exactly `shift` digits, so 1101 becomes 101,
        // and shift=0 yields an empty string.
        return prefix + Integer.toBinaryString(mask | (1 << (shift))).substring(1) + '>';
    }

    @Override
    public void apply(BitArray array, byte[] buffer) {
        // The buffer argument is not used.
        array.writeBits(bits, shift);
    }
}
