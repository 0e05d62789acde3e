/*
 * Memory accessor that addresses memory by a base object plus an offset and is built on an Unsafe
 * handed to the superclass. Byte and boolean access choose between MemoryUtil's fast and slow
 * routines through the FAST_PATH flag. Float and double reuse the int and long accessors by
 * reinterpreting bits. Raw-address reads and writes, allocation and copies between addresses and
 * arrays all throw UnsupportedOperationException, and unaligned access is reported as unavailable.
 */
package app.ui;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    @Override // app.ui.MemoryAccessor
    public byte getByte(Object obj, long offset) {
        // The flag is read on every call rather than fixed when the accessor is made.
        return MemoryUtil.FAST_PATH ? MemoryUtil.getByteFast(obj, offset) : MemoryUtil.getByteSlow(obj, offset);
    }

    @Override // app.ui.MemoryAccessor
    public void putByte(Object obj, long offset, byte value) {
        if (MemoryUtil.FAST_PATH) {
            MemoryUtil.putByteFast(obj, offset, value);
        } else {
            MemoryUtil.putByteSlow(obj, offset, value);
        }
    }

    @Override // app.ui.MemoryAccessor
    public boolean getBoolean(Object obj, long offset) {
        return MemoryUtil.FAST_PATH ? MemoryUtil.getBooleanFast(obj, offset) : MemoryUtil.getBooleanSlow(obj, offset);
    }

    @Override // app.ui.MemoryAccessor
    public void putBoolean(Object obj, long offset, boolean value) {
        if (MemoryUtil.FAST_PATH) {
            MemoryUtil.putBooleanFast(obj, offset, value);
        } else {
            MemoryUtil.putBooleanSlow(obj, offset, value);
        }
    }

    @Override // app.ui.MemoryAccessor
    public float getFloat(Object obj, long offset) {
        // The four bytes are read as an int through the inherited getInt and reinterpreted, so a
        // stored negative zero reads back as negative zero.
        return Float.intBitsToFloat(getInt(obj, offset));
    }

    @Override // app.ui.MemoryAccessor
    public void putFloat(Object obj, long offset, float value) {
        // floatToIntBits writes every NaN as the one canonical NaN pattern, so NaN payloads are
        // not preserved.
        putInt(obj, offset, Float.floatToIntBits(value));
    }

    @Override // app.ui.MemoryAccessor
    public double getDouble(Object obj, long offset) {
        // This is the same bit reinterpretation as for float, through the inherited getLong and
        // putLong. doubleToLongBits likewise collapses all NaNs to one pattern.
        return Double.longBitsToDouble(getLong(obj, offset));
    }

    @Override // app.ui.MemoryAccessor
    public void putDouble(Object obj, long offset, double value) {
        putLong(obj, offset, Double.doubleToLongBits(value));
    }

    @Override // app.ui.MemoryAccessor
    public byte getByte(long address) {
        // Forms that take only an address have no base object and are not supported here, so
        // callers must use the object-and-offset forms.
        throw new UnsupportedOperationException();
    }

    @Override // app.ui.MemoryAccessor
    public void putByte(long address, byte value) {
        throw new UnsupportedOperationException();
    }

    @Override // app.ui.MemoryAccessor
    public int getInt(long address) {
        throw new UnsupportedOperationException();
    }

    @Override // app.ui.MemoryAccessor
    public void putInt(long address, int value) {
        throw new UnsupportedOperationException();
    }

    @Override // app.ui.MemoryAccessor
    public Object getStaticObject(Field field) {
        try {
            // A null receiver reads a static field. If access is denied, the method returns null,
            // which a caller cannot tell apart from a field that holds null.
            return field.get(null);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    @Override // app.ui.MemoryAccessor
    public long allocate(long address) {
        throw new UnsupportedOperationException();
    }

    @Override // app.ui.MemoryAccessor
    public boolean isUnalignedAccessSupported() {
        // Returning false tells callers not to rely on unaligned multi-byte access through this
        // accessor.
        return false;
    }

    @Override // app.ui.MemoryAccessor
    public void putAddress(long address, long value) {
        throw new UnsupportedOperationException();
    }

    @Override // app.ui.MemoryAccessor
    public void copyToArray(long inputAddress, byte[] output, long outputOffset, long outputLength) {
        throw new UnsupportedOperationException();
    }

    @Override // app.ui.MemoryAccessor
    public void copyFromArray(byte[] input, long inputOffset, long outputAddress, long length) {
        throw new UnsupportedOperationException();
    }

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }
}
