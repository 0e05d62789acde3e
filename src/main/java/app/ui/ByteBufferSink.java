/*
 * Captures the bytes written into a Buffer2 from the position it had when this sink was built.
 * flush appends the bytes between offset and the buffer's current position to a lazily created
 * stream and resets offset to 0. toByteBuffer either wraps the source array directly or returns
 * the collected bytes.
 */
package app.ui;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class ByteBufferSink implements Writer {

    public final Buffer2 source;
    public int offset;
    public ByteArrayOutputStream buffer;

    public ByteBufferSink(Buffer2 buffer) {
        this.source = buffer;
        this.offset = Buffer2.getPosition(buffer);
    }

    @Override
    public void flush() {
        if (buffer == null) {
            buffer = new ByteArrayOutputStream();
        }
        byte[] data = Buffer2.getArray(source);
        int len = Buffer2.getPosition(source);
        buffer.write(data, offset, len - offset);
        offset = 0;
    }

    public ByteBuffer toByteBuffer() {
        // With no prior flush, nothing has been copied, so the result wraps the source array from
        // offset up to the current position.
        if (buffer == null) {
            return ByteBuffer.wrap(Buffer2.getArray(source), offset,
                    Buffer2.getPosition(source) - offset);
        }
        byte[] data = Buffer2.getArray(source);
        int len = Buffer2.getPosition(source);
        buffer.write(data, offset, len);
        return ByteBuffer.wrap(buffer.toByteArray());
    }

}
