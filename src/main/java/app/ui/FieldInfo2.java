/*
 * Describes one encoded field. The first constructor value, a field number in every factory, goes
 * into kind, alongside a code, an extra value and either a long or a double payload. The unused
 * payload is set to MIN_VALUE. Factories fix the code and extra pair for each value type. Static
 * helpers compute alignment padding, choose a size exponent, and pack that exponent with the code
 * into one byte.
 */
package app.ui;

@SuppressWarnings({"WeakerAccess", "ClassEscapesDefinedScope", "UnusedReturnValue", "unused"})
public class FieldInfo2 {

    public final double doubleValue;
    public int kind;
    public final int code;
    public final int extra;
    public long longValue;

    public FieldInfo2(int kind, int code, int extra, long longValue) {
        this.kind = kind;
        this.code = code;
        this.extra = extra;
        this.longValue = longValue;
        this.doubleValue = Double.MIN_VALUE;
    }

    public FieldInfo2(int kind, int code, int extra, double doubleValue) {
        this.kind = kind;
        this.code = code;
        this.extra = extra;
        this.longValue = Long.MIN_VALUE;
        this.doubleValue = doubleValue;
    }

    public static int alignOf(int offset, int alignment) {
        return alignOffset(offset, alignment);
    }

    // The size exponent sits in the low two bits and the code above them: sizeLog2 3 with code 2
    // gives 3 | 8 = 11. Exponents 0 to 3 fit the low bits.
    public static byte packByte(int sizeLog2, int code) {
        return (byte) ((sizeLog2) | (code << 2));
    }

    // Padding up to the next multiple of a power-of-two alignment: value 5 with alignment 4 gives
    // -5 & 3 = 3, reaching 8. An already aligned value gives 0.
    public static int alignOffset(int value, int alignment) {
        return (-value) & (alignment - 1);
    }

    public static int computeAt(FieldInfo2 descriptor, int startOffset, int count) {
        return descriptor.computeSize(startOffset, count);
    }

    public static FieldInfo2 ofBool(int fieldNumber, boolean value) {
        return new FieldInfo2(fieldNumber, 0x1A, 0, value ? 1L : 0L);
    }

    // An int argument selects the long constructor, so doubleValue becomes Double.MIN_VALUE.
    public static FieldInfo2 ofInt(int fieldNumber, int value) {
        return new FieldInfo2(fieldNumber, 2, 2, value);
    }

    public static FieldInfo2 ofIntSized(int fieldNumber, int value) {
        return new FieldInfo2(fieldNumber, 2, 1, value);
    }

    public static FieldInfo2 ofIntNoExtra(int fieldNumber, int value) {
        return new FieldInfo2(fieldNumber, 2, 0, value);
    }

    public static FieldInfo2 ofIntTwoBytes(int fieldNumber, int value) {
        return new FieldInfo2(fieldNumber, 1, 2, value);
    }

    public static FieldInfo2 ofIntNoTag(int fieldNumber, int value) {
        return new FieldInfo2(fieldNumber, 1, 0, value);
    }

    public static FieldInfo2 ofLong(int fieldNumber, long value) {
        return new FieldInfo2(fieldNumber, 2, 3, value);
    }

    public static FieldInfo2 ofLongAlt(int fieldNumber, long value) {
        return new FieldInfo2(fieldNumber, 1, 3, value);
    }

    public static FieldInfo2 ofIntFlag(int fieldNumber, int value) {
        return new FieldInfo2(fieldNumber, 1, 1, value);
    }

    // The float widens to double, so the double constructor runs and longValue becomes
    // Long.MIN_VALUE.
    public static FieldInfo2 ofFloat(int fieldNumber, float value) {
        return new FieldInfo2(fieldNumber, 3, 2, value);
    }

    public static FieldInfo2 ofDouble(int fieldNumber, double value) {
        return new FieldInfo2(fieldNumber, 3, 3, value);
    }

    public static int sizeFor(int code, int extra, long alignment, int currentOffset, int baseOffset) {
        return computeSizeFor(code, extra, alignment, currentOffset, baseOffset);
    }

    // startOffset is stored as the long payload.
    public static FieldInfo2 ofRaw(int fieldNumber, int startOffset, int code, int extra) {
        return new FieldInfo2(fieldNumber, code, extra, startOffset);
    }

    public static byte byteOf(FieldInfo2 info, int currentOffset) {
        return info.encodeAt(currentOffset);
    }

    public static byte tagOf(FieldInfo2 info) {
        return info.tagValue();
    }

    // This is the encoding at request 0, so for small-form codes the size bits are just extra.
    private byte tagValue() {
        return encodeAt(0);
    }

    // For small-form codes the second argument is returned unchanged. Otherwise each power of two
    // t from 1 to 32 is tried in turn: the data end is subtracted from length times t plus offset
    // padded to a multiple of t. The exponent of t is returned once BitUtil.log2 of that distance
    // equals it, and 3 is returned if no t matches.
    public static int computeSizeFor(int code, int alignment, long dataEnd, int offset, int length) {
        if (ValueCodec.isSmallForm(code)) {
            return alignment;
        }
        // Powers of two from 1 up to 32
        for (int t = 1; t <= 32; t *= 2) {
            // The long difference is truncated to int before log2 is taken.
            int sizeLog2 = BitUtil.log2((int) (length * t + (alignOffset(offset, t) + offset) - dataEnd));
            if (1L << sizeLog2 == t) {
                return sizeLog2;
            }
        }
        return 3;
    }

    // Small-form codes may raise extra up to the requested value; other codes use extra as is.
    private int clampAlign(int requested) {
        return ValueCodec.isSmallForm(code) ? Math.max(extra, requested) : extra;
    }

    private byte encodeAt(int requested) {
        return packByte(clampAlign(requested), code);
    }

    // Uses this field's long payload as the data end, which is Long.MIN_VALUE for fields built
    // from a double.
    private int computeSize(int startOffset, int length) {
        return computeSizeFor(code, extra, longValue, startOffset, length);
    }
}
