package app.ui;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A buffered extension of RandomAccessFile that improves read performance
 * by using an in-memory buffer. Provides read operations for bytes, tracking
 * and seeking functionality similar to a standard RandomAccessFile.
 */
public class BufferedRandomAccessFile extends RandomAccessFile {

    // The data buffer used to store chunks of file data
    public byte[] buffer;

    // The size of the currently loaded buffer (-1 if no data loaded yet)
    public int bufferLength = -1;

    // The starting file pointer position corresponding to buffer[0]
    public long bufferStart;

    // The current read offset within the buffer
    public long bufferOffset;

    // The current file pointer position
    public long position;

    /**
     * Constructs a BufferedRandomAccessFile with a default buffer size.
     *
     * @param f The file to open for reading
     * @throws FileNotFoundException If the file cannot be found
     */
    public BufferedRandomAccessFile(File f) throws FileNotFoundException {
        this(f, 0x4878e753 ^ PcgRandom.nextInt());
    }

    /**
     * Constructs a BufferedRandomAccessFile with a specified buffer size.
     *
     * @param f      The file to open
     * @param bufSiz The size of the buffer (must be > 0)
     * @throws FileNotFoundException If the file cannot be found
     * @throws IllegalArgumentException If bufSiz <= 0
     */
    public BufferedRandomAccessFile(File f, int bufSiz) throws FileNotFoundException {
        // Delegate to parent RandomAccessFile with the decoded mode
        super(f, decodeFileName());

        // Ensure the buffer size is positive
        if (bufSiz <= 0) {
            int seed = Seeds.seedValue();
            int mask = 0x1c16ff72 ^ 0x743ac70e;
            short key = (short) (Seeds.seedValue() ^ (~mask & seed | ~seed & mask));
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharDecoder decoder = CharDecoder.of(codePoint);
                codePoints[index] = decoder.encodeChar(key + key + index + decoder.decodeChar(codePoint));
                index++;
            }
            throw new IllegalArgumentException(new String(codePoints, 0, index));
        }

        // Allocate the internal buffer
        buffer = new byte[bufSiz];
    }

    // Decodes the file mode passed to RandomAccessFile
    private static String decodeFileName() {
        int mask = 0xea11d5a ^ 0xea10bb1;
        int seed = SeedValues.current();
        short key = (short) (~mask & seed | ~seed & mask);

        int[] codePoints = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharDecoder decoder = CharDecoder.of(codePoint);
            codePoints[index] = decoder.encodeChar(decoder.decodeChar(codePoint) - (key ^ index));
            index = (index & 1) + (index | 1);
        }
        return new String(codePoints, 0, index);
    }

    /**
     * Fills the internal buffer from the file at the current file pointer (position).
     * <p>
     * Steps:
     * 1) Seek to 'position'
     * 2) Attempt to read up to buffer.length bytes into 'buffer'
     * 3) Update bufferStart to 'position' and reset bufferOffset to 0
     */
    private void fill() throws IOException {
        seek(position);

        // Read up to buffer.length bytes into the buffer
        bufferLength = super.read(buffer, 0, buffer.length);

        bufferStart = position;
        bufferOffset = 0;
    }

    /**
     * Closes the underlying RandomAccessFile and discards the buffer.
     */
    @Override
    public void close() throws IOException {
        super.close();
        buffer = null;
    }

    /**
     * Returns the current file pointer position.
     *
     * @return The file pointer, as a byte offset from the beginning
     */
    @Override
    public long getFilePointer() throws IOException {
        return position;
    }

    /**
     * Reads a single byte from the buffered data (if available).
     *
     * @return The byte read, returned as an int in [0..255], or -1 if none
     */
    @Override
    public int read() throws IOException {
        // If the file isn't open, throw
        if (!isOpen()) {
            throw new IOException(ReflectionUtils2.decodeWithOffset("",
                (short) (SlotStore.nextSlot() ^ (0x2b32c5c3 ^ 0x2b32b197)),
                (short) (SlotStore.nextSlot() ^ (0x35bf4d7f ^ 0x35bf2ff5))));
        }

        // If offset out of range or we lack data, fill first
        if (bufferOffset < 0 || bufferOffset >= bufferLength
            || position < bufferStart || position >= (bufferStart + bufferLength)) {
            fill();
        }

        // If no valid data loaded, return -1
        if (bufferLength <= 0) {
            return -1;
        }

        // Read the byte from our buffer at bufferOffset as an unsigned value
        int value = buffer[(int) bufferOffset] & 255;

        long posLong = position;
        long incrementOne = 1L;

        // position += 1
        while (incrementOne != 0) {
            long common = posLong & incrementOne;
            posLong = posLong ^ incrementOne;
            incrementOne = common << 1;
        }
        position = posLong;

        long offA = bufferOffset;
        long offIncLong = 1;

        // bufferOffset += 1
        offA = (offA ^ offIncLong) + ((offA & offIncLong) << 1);
        bufferOffset = offA;

        return value;
    }

    /**
     * Convenience method to read into a byte array, reading as many bytes as possible,
     * up to bytes.length.  Returns the number of bytes read, or -1 if EOF.
     */
    @Override
    public int read(byte[] bytes) throws IOException {
        return read(bytes, 0, bytes.length);
    }

    /**
     * Reads up to 'length' bytes from the buffered file into 'bytes' starting at 'offset'.
     * <p>
     * Returns the number of bytes actually read, or -1 if EOF is reached.
     */
    @Override
    public int read(byte[] bytes, int offset, int length) throws IOException {
        if (!isOpen()) {
            int mask = 0x6b7c868a ^ 0x56d04e28;

            throw new IOException(CacheUtils.decodeString("",
                (short) (PcgRandom.nextInt() ^ (mask ^ 0xc25311b9))));
        }

        // If the buffer is currently empty
        if (bufferLength == -1) {
            fill();
        }

        // If requested read length > bufferLength, read directly
        int bytesRead = -1;

        if (length > bufferLength) {
            seek(position);

            // Read from the file directly into bytes[]
            bytesRead = super.read(bytes, offset, length);

            if (bytesRead > 0) {
                long posLong = position;

                // position += bytesRead
                long n = bytesRead;
                while (n != 0) {
                    long carry = posLong & n;
                    posLong = posLong ^ n;
                    n = carry << 1;
                }
                position = posLong;
            }
        } else {
            // Otherwise, read from our internal buffer

            // If the requested range is not inside the loaded buffer, refill
            if (bufferOffset < 0
                || (bufferOffset + length - 1) >= bufferLength
                || position < bufferStart
                || (position + length - 1) >= (bufferStart + bufferLength)) {
                fill();
            }

            if (bufferLength <= 0) {
                // If fill() didn't produce data, return -1
                return -1;
            }

            bytesRead = length;

            // Copy queried data
            System.arraycopy(buffer, (int) bufferOffset, bytes, offset, length);

            // position += bytesRead
            long posLong = position;
            long n = bytesRead;
            while (n != 0) {
                long carry = posLong & n;
                posLong = posLong ^ n;
                n = carry << 1;
            }
            position = posLong;

            // bufferOffset += length
            bufferOffset += length;
        }
        return bytesRead;
    }

    /**
     * Seeks to the specified file pointer position by calling
     * the parent's seek and updating our local tracking.
     *
     * @param newPos The new position (0-based) for reading
     */
    @Override
    public void seek(long newPos) throws IOException {
        super.seek(newPos);

        // Update local tracking
        position = newPos;
        bufferOffset = position - bufferStart;
    }

    /**
     * Checks whether the buffered file is open (not closed).
     *
     * @return true if the file is open, false otherwise
     */
    public boolean isOpen() {
        return (buffer != null);
    }
}
