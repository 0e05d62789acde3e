/*
 * Reads double values out of a ByteBuffer-backed table: init binds it to a buffer and position,
 * then getDouble reads at each field's offset.
 */
package app.ui;

import java.nio.ByteBuffer;

public final class ByteBufferDoubleAccessor extends ByteBufferTable {
    public double getDouble(int index) {
        int position = this.fieldOffset(index);
        return this.buffer.getDouble(position);
    }

    public ByteBufferDoubleAccessor init(int position, ByteBuffer buffer) {
        this.bindAt(position, 8, buffer);
        return this;
    }
}
