/*
 * Reads big-endian shorts and ints from an InputStream through one four-byte array that a
 * ByteBuffer wraps, and counts consumed bytes so getPosition reports the offset. Each read method
 * rewinds the ByteBuffer, fills the array through readFully, then decodes from index 0; skipFully
 * advances the same counter.
 */
package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class DataReader implements BinaryReader {
    /**
     * Sized for INT_SIZE, the largest count any method here passes to readFully.
     */
    public final byte[] buffer;
    public final InputStream stream;
    public final ByteBuffer byteBuffer;
    /**
     * Grows only on complete reads and successful skips, and is the value getPosition returns.
     */
    public long bytesRead = 0;

    public DataReader(InputStream stream) {
        this.stream = stream;
        buffer = new byte[4];
        byteBuffer = ByteBuffer.wrap(buffer);
        // With big-endian order, the bytes 0x01 0x02 decode as the short 0x0102, which is 258.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    private void readFully(int count) throws IOException {
        // A single read call must return exactly count bytes; a shorter result, or -1 at end of
        // stream, takes the exception branch and leaves bytesRead unchanged.
        if (stream.read(buffer, 0, count) == count) {
            bytesRead += count;
        } else {
            short s = (short) (SeedGenerator2.value() ^ 0x7540);
            short s1 = (short) (SeedGenerator2.value() ^ 0x11ff);
            int[] chars = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharMapper mapper = CharMapper.forChar(c);
                chars[index] = mapper.charOf(mapper.codeOf(c) - (s + index) + s1);
                index++;
            }
            throw new IOException(new String(chars, 0, index));
        }
    }

    @Override
    public int readUnsignedShort() throws IOException {
        ((Buffer) byteBuffer).position(0);
        // The position is reset first because getShort reads from the buffer position and advances
        // it; the Buffer cast calls the base-class position method.
        readFully(SHORT_SIZE);
        return AssetTableReader.toUnsignedShort(byteBuffer.getShort());
    }

    @Override
    public void skipFully(int count) throws IOException {
        // skip may consume fewer bytes than asked, so the loop repeats until count reaches zero; a
        // count of zero or less skips nothing.
        while (count > 0) {
            int curSkip = (int) stream.skip(count);
            // A skip that returns zero, as at end of stream, throws rather than looping forever.
            if (curSkip < 1) {
                short s = (short) (SeedGenerator2.value() ^ 0x128c);
                int[] chars = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharMapper mapper = CharMapper.forChar(c);
                    chars[index] = mapper.charOf(mapper.codeOf(c) - (s + index));
                    index++;
                }
                throw new IOException(new String(chars, 0, index));
            } else {
                count -= curSkip;
                bytesRead += curSkip;
            }
        }
    }

    @Override
    public long getPosition() {
        return bytesRead;
    }

    @Override
    public int readInt() throws IOException {
        ((Buffer) byteBuffer).position(0);
        readFully(INT_SIZE);
        return byteBuffer.getInt();
    }

    @Override
    public long readUnsignedInt() throws IOException {
        ((Buffer) byteBuffer).position(0);
        readFully(INT_SIZE);
        return AssetTableReader.toUnsignedInt(byteBuffer.getInt());
    }
}
