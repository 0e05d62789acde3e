package app.ui;

import java.nio.ByteBuffer;

/**
 * Allocates buffer slices backed by plain Java memory: heap slices over a fresh byte array, direct
 * slices over a direct ByteBuffer.
 */
public class PlainBufferAllocator extends ProtoFactory {
    @Override
    public BufferSlice allocateHeap(int bufferSize) {
        // A negative size throws NegativeArraySizeException.
        return BufferSlice.wrap(new byte[bufferSize]);
    }

    @Override
    public BufferSlice allocateDirect(int bufferSize) {
        // A negative size makes allocateDirect throw IllegalArgumentException.
        return BufferSlice.wrapBuffer(ByteBuffer.allocateDirect(bufferSize));
    }
}
