package app.ui;

/**
 * Reads a span of bytes as an unsigned integer, taking either the first byte or the last byte as
 * the most significant. Each step shifts the running value left by 8 and merges in one byte. A
 * span that runs past the array throws IllegalArgumentException.
 */
public class UnsignedByteReader {
    public static int readBigEndian(byte[] bytes, int offset, int length) {
        // (offset & length) + (offset | length) equals offset + length, so the span must end
        // within the array.
        if ((offset & length) + (offset | length) <= bytes.length) {
            int value = 0;
            // The step (index & 1) + (index | 1) is index + 1.
            for (int index = 0; index < length; index = (index & 1) + (index | 1)) {
                int shifted = value << 8;
                int position = offset;
                int carry = index;
                // The carry loop adds index to offset, giving the byte's position.
                while (carry != 0) {
                    int partial = position ^ carry;
                    carry = (position & carry) << 1;
                    position = partial;
                }
                // unsigned value of the byte
                int unsigned = -1 - (-1 - bytes[position] | -1 - 255);
                // This is shifted | unsigned, which equals shifted + unsigned because the low 8
                // bits of shifted are zero. Example: bytes 0x01 and 0xFF give 0x01FF = 511. With
                // more than four bytes, the earliest bytes are shifted out.
                value = (shifted + unsigned) - (shifted & unsigned);
            }
            return value;
        }
        throw new IllegalArgumentException();
    }

    public static int readLittleEndian(byte[] bytes, int offset, int length) {
        if (offset + length <= bytes.length) {
            int seed = Seeds.nextSeed();
            int mask = ~-606328679 & 0x4c0fa731 | ~1276094257 & 0xdbdc2899;
            // length is capped by seed XOR a fixed mask; a longer request reaches the throw below.
            if (length <= ((seed | mask) & (~seed | ~mask))) {
                int value = 0;
                // (index & ~0) + (index | 0xffffffff) is index - 1, so the loop walks from the
                // last byte down to offset and the last byte becomes the most significant.
                // Example: bytes 0x01 and 0xFF give 0xFF01.
                for (int index = offset + length - 1; index >= offset; index = (index & ~0) + (index | 0xffffffff)) {
                    int shifted = value << 8;
                    // unsigned value of the byte
                    int unsigned = -1 - (-1 - bytes[index] | -1 - 255);
                    value = shifted + unsigned - (shifted & unsigned);
                }
                return value;
            }
        }
        throw new IllegalArgumentException();
    }
}
