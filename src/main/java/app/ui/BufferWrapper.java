/*
 * Presents a byte array as an image plane, reporting a fixed offset and row stride alongside a
 * buffer over the same array.
 */
package app.ui;

import java.nio.ByteBuffer;

public class BufferWrapper implements ImagePlane {
    public final byte[] bytes;
    public final ByteBuffer buffer;
    public final int offset;
    public final int rowStride;

    public BufferWrapper(byte[] bytes, int offset, int rowStride) {
        this.bytes = bytes;
        this.offset = offset;
        this.rowStride = rowStride;
        // The wrapped buffer shares the array and starts at index zero; callers apply offset
        // themselves.
        this.buffer = ByteBuffer.wrap(bytes);
    }

    @Override
    public int getRowStride() {
        return this.rowStride;
    }

    @Override
    public ByteBuffer getBuffer() {
        return this.buffer;
    }

    @Override
    public int getOffset() {
        return this.offset;
    }
}
