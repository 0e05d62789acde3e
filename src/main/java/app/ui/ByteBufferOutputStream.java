/*
 * Wraps a ByteBuffer supplied by the caller as an OutputStream. Each write puts bytes at the
 * buffer's position and advances it. The buffer is never grown, so once it is full, further writes
 * end with an EOFException.
 */
package app.ui;

import java.io.EOFException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class ByteBufferOutputStream extends OutputStream {
    public final ByteBuffer buffer;

    public ByteBufferOutputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override // java.io.OutputStream
    public void write(int b) throws EOFException {
        if (!this.buffer.hasRemaining()) {
            String decodeTwo = DigestHelper.decodeTwo("", (short) (SeedSource.nextSeed() ^ 0xffffd3ca), (short) (SeedSource.nextSeed() ^ 0xfffffc25));
            throw new EOFException(decodeTwo);
        }
        this.buffer.put((byte) b);
    }

    @Override // java.io.OutputStream
    public void write(byte[] bytes, int offset, int length) throws EOFException {
        bytes.getClass();
        // The last test catches int overflow: an offset of 1 with a length of Integer.MAX_VALUE
        // sums to a negative number.
        if (offset < 0 || offset > bytes.length || length < 0 || offset + length > bytes.length || offset + length < 0) {
            throw new IndexOutOfBoundsException();
        }
        if (length == 0) {
            return;
        }
        // The write is all or nothing. When fewer than length bytes remain, nothing is written and
        // the exception below is thrown, so the buffer position stays unchanged.
        if (this.buffer.remaining() >= length) {
            this.buffer.put(bytes, offset, length);
            return;
        }
        short seed = (short) (SeededRandom.next() ^ 0xffffa3f0);
        short offsetSeed = (short) (SeededRandom.next() ^ 0xffffe7af);
        int[] chars = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharEntry entry = CharDecoder.forCodePoint(codePoint);
            chars[index] = entry.decodeCodePoint(entry.encodedValue(codePoint) - (seed + index) - offsetSeed);
            index++;
        }
        throw new EOFException(new String(chars, 0, index));
    }
}
