/*
 * Exposes a window of a ByteStore, starting at offset and spanning size() bytes, as text, single
 * bytes, a new byte array or a read-only ByteBuffer; every read adds offset to a position relative
 * to the slice start.
 */
package app.ui;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteSlice extends ByteSliceBase {

    public ByteSlice(ByteStore base, int off, int len) {
        super(base, off, len);
    }

    public static final ByteSlice EMPTY = new ByteSlice(ValueCodec.getEmpty(), 1, 1);

    public static ByteSlice empty() {
        return EMPTY;
    }

    @Override
    public String toString() {
        return this.store.decodeString(this.offset, this.size());
    }

    /**
     * pos is relative to the slice, so byteAt(0) reads the store at offset.
     */
    public byte byteAt(int pos) {
        return this.store.getByte(this.offset + pos);
    }

    public byte[] toByteArray() {
        int len = this.size();
        byte[] tb = new byte[len];
        for (int i = 0; i < len; i++) {
            tb[i] = this.store.getByte(offset + i);
        }
        return tb;
    }

    /**
     * Position and limit bound the window to offset through offset plus size(); slice() then makes
     * index 0 of the returned buffer the byte at offset.
     */
    public ByteBuffer asBuffer() {
        ByteBuffer buffer = ByteBuffer.wrap(this.store.toBytes());
        ((Buffer) buffer).position(offset);
        ((Buffer) buffer).limit(offset + size());
        return buffer.asReadOnlyBuffer().slice();
    }

    // Appends the decoded text in double quotes
    @Override
    public StringBuilder appendTo(StringBuilder builder) {
        return builder.append('"').append(this.store.decodeString(this.offset, this.size())).append('"');
    }
}
