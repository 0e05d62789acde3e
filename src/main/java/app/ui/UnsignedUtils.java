package app.ui;

public class UnsignedUtils {
    public static int toUnsignedInt(byte value) {
        return value & 255;
    }

    public static int toUnsignedInt(short value) {
        return value & '\uffff';
    }

    /**
     * Keeps only the low 32 bits, so -1 becomes 4294967295.
     */
    public static long toUnsignedLong(int value) {
        return (long)value & 4294967295L;
    }
}
