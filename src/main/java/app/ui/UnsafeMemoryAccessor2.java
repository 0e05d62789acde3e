/*
 * MemoryAccessor variant limited to object-relative access: every raw-address operation throws
 * UnsupportedOperationException, and unalignedAccess reports false. Byte and boolean access on an
 * object picks UnsafeMemoryUtil's fast or safe helper according to the useFastPath flag. Float and
 * double values go through their int and long bit patterns via the inherited bit accessors, so
 * they share that code path.
 */
package app.ui;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends MemoryAccessor {
    public static final long NO_OFFSET = -1L;

    public UnsafeMemoryAccessor2(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public Object getStaticObject(Field field) {
        try {
            // A null receiver reads a static field; an inaccessible field yields null, which
            // callers cannot tell apart from a stored null.
            return field.get(null);
        }
        catch (IllegalAccessException e) {
            return null;
        }
    }

    @Override
    public long allocateMemory(long bytes) {
        // Raw off-heap memory is not supported here, so callers must not rely on any address-based
        // method of this accessor.
        throw new UnsupportedOperationException();
    }

    @Override
    public byte getByte(long address) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void putByte(long address, byte value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setMemory(long address, int value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void copyToMemory(byte[] source, long sourceOffset, long destAddress, long length) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void copyFromMemory(long sourceAddress, byte[] dest, long destOffset, long length) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getInt(long address) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void putAddress(long address, long value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean unalignedAccess() {
        return false;
    }

    @Override
    public void putByte(Object target, long offset, byte value) {
        // useFastPath is read on every call, so the byte and boolean accessors follow its current
        // value.
        if (UnsafeMemoryUtil.useFastPath) {
            UnsafeMemoryUtil.putByteFast(target, offset, value);
        } else {
            UnsafeMemoryUtil.putByteSafe(target, offset, value);
        }
    }

    @Override
    public void putFloat(Object target, long offset, float value) {
        // floatToIntBits maps every NaN to one canonical pattern; other values, including negative
        // zero, round-trip bit for bit.
        this.putIntBits(target, offset, Float.floatToIntBits(value));
    }

    @Override
    public float getFloat(Object target, long offset) {
        return Float.intBitsToFloat(this.getIntBits(target, offset));
    }

    @Override
    public void putDouble(Object target, long offset, double value) {
        this.putLongBits(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public double getDouble(Object target, long offset) {
        return Double.longBitsToDouble(this.getLongBits(target, offset));
    }

    @Override
    public boolean getBoolean(Object target, long offset) {
        if (UnsafeMemoryUtil.useFastPath) {
            return UnsafeMemoryUtil.getBooleanFast(target, offset);
        }
        return UnsafeMemoryUtil.getBooleanSafe(target, offset);
    }

    @Override
    public void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeMemoryUtil.useFastPath) {
            UnsafeMemoryUtil.putBooleanFast(target, offset, value);
        } else {
            UnsafeMemoryUtil.putBooleanSafe(target, offset, value);
        }
    }

    @Override
    public byte getByte(Object target, long offset) {
        if (UnsafeMemoryUtil.useFastPath) {
            return UnsafeMemoryUtil.getByteFast(target, offset);
        }
        return UnsafeMemoryUtil.getByteSafe(target, offset);
    }

    /**
     * A plain narrowing cast keeping the low 32 bits: 0x1_0000_0005L becomes 5 and 0xFFFF_FFFFL
     * becomes -1.
     */
    public static int toInt(long value) {
        return (int)value;
    }

}
