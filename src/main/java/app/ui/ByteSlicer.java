/*
 * Copies out a sub-range of a byte array, starting at offset and spanning length bytes.
 */
package app.ui;

import java.util.Arrays;

public final class ByteSlicer implements ByteTransform {
    public ByteSlicer() {
    }

    @Override
    public byte[] slice(byte[] source, int offset, int length) {
        return Arrays.copyOfRange(source, offset, length + offset);
    }
}
