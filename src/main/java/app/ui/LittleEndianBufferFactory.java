/*
 * Shared allocator whose heap ByteBuffers read and write multi-byte values in little-endian order.
 */
package app.ui;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class LittleEndianBufferFactory extends BufferAllocator2 {
	public static final LittleEndianBufferFactory INSTANCE = new LittleEndianBufferFactory();

	@Override
	public ByteBuffer allocate(int i) {
		// ByteBuffer.allocate returns a zero-filled buffer with position 0 and limit i, and throws
		// IllegalArgumentException for negative i.
		return ByteBuffer.allocate(i).order(ByteOrder.LITTLE_ENDIAN);
	}
}
