package app.ui;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

public class ByteBufferInputStream2 extends InputStream {

    /**
     * Whether the current buffer is backed by an accessible array.
     */
    public boolean hasArray;

    /**
     * The backing array of the current buffer, or null if it has none.
     */
    public byte[] array;

    /**
     * The array offset of the backing array of the current buffer.
     */
    public int arrayOffset;

    /**
     * The memory address of the buffer we are reading from.
     */
    public long address;

    /**
     * An iterator over the buffers that returns them sequentially.
     */
    public Iterator<ByteBuffer> iterator;

    /**
     * Number of buffers that this stream consists of.
     */
    public int bufferCount;

    /**
     * Index of the buffer being read from.
     */
    public int bufferIndex;

    /**
     * The buffer currently being read.
     */
    public ByteBuffer buffer;

    /**
     * The position in the current buffer from where bytes are currently read.
     */
    public int position;


    public ByteBufferInputStream2(Iterable<ByteBuffer> buffers) {
        iterator = buffers.iterator();

        for (ByteBuffer buffer : buffers) {
            bufferCount++;
        }

        bufferIndex = -1;

        if (!nextBuffer()) {
            buffer = BufferUtils.EMPTY_BUFFER;
            bufferIndex = 0;
            position = 0;
            address = 0;
        }
    }

    /**
     * Advances the position pointer by {@code bytesRead} bytes
     * skipping to the next buffer if necessary.
     * @param bytesRead number of bytes read
     */
    private void advance(int bytesRead) {
        position += bytesRead;
        if (position == buffer.limit()) {
            nextBuffer();
        }
    }

    /**
     * Gets the next {@link ByteBuffer} from the iterator and sets the stream state accordingly.
     * @return false if no next buffer is found, true otherwise
     */
    private boolean nextBuffer() {
        bufferIndex++;
        if (!iterator.hasNext()) {
            return false;
        }

        buffer = iterator.next();
        position = buffer.position();
        if (buffer.hasArray()) {
            hasArray = true;
            array = buffer.array();
            arrayOffset = buffer.arrayOffset();
        } else {
            hasArray = false;
            address = MemoryAccess.addressOf(buffer);
            array = null;
        }

        return true;
    }

    @Override
    public int read() {
        if (bufferIndex == bufferCount) {
            return -1;
        }

        if (hasArray) {
            int b = array[position + arrayOffset] & 0xff;
            advance(1);
            return b;
        } else {
            int b = MemoryAccess.getByte(position + address) & 0xff;
            advance(1);
            return b;
        }
    }

    @Override
    public int read(byte[] bytes, int offset, int length) {
        if (bufferIndex == bufferCount) {
            return -1;
        }

        int toEndOfBuffer = buffer.limit() - position;
        if (length > toEndOfBuffer) {
            length = toEndOfBuffer;
        }

        if (hasArray) {
            System.arraycopy(array, position + arrayOffset, bytes, offset, length);
            advance(length);
        } else {
            int oldPosition = buffer.position();
            BufferOps.setPosition(buffer, position);
            buffer.get(bytes, offset, length);
            BufferOps.setPosition(buffer, oldPosition);
            advance(length);
        }

        return length;
    }
}
