package app.ui;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A {@link ByteArrayOutputStream} that does not need a single contiguous byte array. Instead, it
 * splits the bytes into multiple chunks of {@code byte[]}.
 */
public final class ChunkedByteStream extends OutputStream {

    public static final byte[] EMPTY_BYTES = new byte[0];

    /** This is the size of the first buffer we allocate. */
    public final int chunkSize;

    public final ArrayList<ByteString> chunks;

    /** Number of bytes in the previous chunks. */
    public int flushedSize;

    public byte[] buffer;
    public int bufferPos;

    public ChunkedByteStream(int expectedSize) {
        if (expectedSize < 0) {
            short seed = (short) (RandomSource2.nextValue() ^ 0xffffa890);
            int[] chars = new int["".length()];
            CodePointCursor cursor = new CodePointCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                chars[count] = mapper.fromValue(seed + seed + count + mapper.toValue(codePoint));
                count++;
            }
            throw new IllegalArgumentException(new String(chars, 0, count));
        }
        this.chunkSize = expectedSize;
        this.chunks = new ArrayList<>();
        this.buffer = new byte[expectedSize];
    }

    /** Moves the filled part of the current buffer into the list of chunks. */
    private void flushCurrent() {
        if (bufferPos < buffer.length) {
            if (bufferPos > 0) {
                byte[] copy = Arrays.copyOf(buffer, bufferPos);
                chunks.add(new ByteArrayChunk(copy));
            }
        } else {
            chunks.add(new ByteArrayChunk(buffer));
            buffer = EMPTY_BYTES;
        }
        flushedSize += bufferPos;
        bufferPos = 0;
    }

    /** Ensures that we have enough space to receive len bytes without copying the byte array. */
    private void allocateNextChunk(int len) {
        chunks.add(new ByteArrayChunk(buffer));
        flushedSize += buffer.length;

        // Half of everything flushed so far.
        int halfFlushedSize = flushedSize >>> 1;
        // But the minimum needed is the incoming len bytes.
        int maxFlushedWithNew = Math.max(len, halfFlushedSize);
        // Then the push forward to at least the original chunkSize.
        int newFlushedSize = Math.max(chunkSize, maxFlushedWithNew);

        buffer = new byte[newFlushedSize];
        bufferPos = 0;
    }

    @Override
    public String toString() {
        Object[] args = {Integer.toHexString(System.identityHashCode(this)), size()};
        short seed = (short) (SeedSource.nextSeed() ^ 0x9d8);
        short offset = (short) (SeedSource.nextSeed() ^ 0x5ac0);
        int[] chars = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            chars[count] = mapper.fromValue(seed + count + mapper.toValue(codePoint) + offset);
            count++;
        }
        return String.format(new String(chars, 0, count), args);
    }

    @Override
    public synchronized void write(int b) {
        if (bufferPos == buffer.length) {
            allocateNextChunk(1);
        }
        buffer[bufferPos++] = (byte) b;
    }

    public synchronized void reset() {
        chunks.clear();
        flushedSize = 0;
        bufferPos = 0;
    }

    public synchronized int size() {
        return flushedSize + bufferPos;
    }

    public synchronized ByteString toByteString() {
        flushCurrent();
        return ByteString.concat(chunks);
    }

    public void writeTo(OutputStream target) throws IOException {
        ByteString[] allSentChunks;
        byte[] currentBuffer;
        int currentBufferPos;
        synchronized (this) {
            allSentChunks = chunks.toArray(new ByteString[0]);
            currentBuffer = buffer;
            currentBufferPos = bufferPos;
        }

        for (ByteString cachedChunk : allSentChunks) {
            cachedChunk.writeTo(target);
        }
        // Write the filled part of the current buffer.
        target.write(Arrays.copyOf(currentBuffer, currentBufferPos));
    }

    @Override
    public synchronized void write(byte[] bytes, int off, int len) {
        if (len <= buffer.length - bufferPos) {
            System.arraycopy(bytes, off, buffer, bufferPos, len);
            bufferPos += len;
        } else {
            // We need more space, first fill the current buffer, and then add a new chunk.
            int copySize = buffer.length - bufferPos;
            System.arraycopy(bytes, off, buffer, bufferPos, copySize);
            off += copySize;
            len -= copySize;

            allocateNextChunk(len);
            System.arraycopy(bytes, off, buffer, 0, len);
            bufferPos = len;
        }
    }
}
