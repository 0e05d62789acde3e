/*
 * Static helpers for a little-endian binary format: unsigned integers of one, two or four bytes,
 * UTF-8 strings, and length-prefixed deflate blocks. Every reader goes through readFully, which
 * loops until the requested byte count has arrived and turns an early end of stream into an
 * IllegalStateException; the integer readers then build values with readLittleEndian, and the
 * writers split values with writeLittleEndian. writeDeflated writes the uncompressed length, the
 * compressed length and the deflate data, which are the two sizes inflateBytes needs to rebuild a
 * block. No state is kept between calls.
 */
package app.ui;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

public class BinaryIo {

    public static final int TWO = 2;
    public static final int BITS_PER_BYTE = 8;

    /**
     * Writes the low byteCount bytes of value, least significant first, and drops any higher bits.
     * For example, 0x1234 with byteCount 2 is written as 0x34 then 0x12, and writeShort of 0x12345
     * writes 0x45 then 0x23.
     */
    public static void writeLittleEndian(OutputStream out, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            bytes[i] = (byte) ((value >> (i * BITS_PER_BYTE)) & 0xFFL);
        }
        out.write(bytes);
    }

    /**
     * Counts UTF-8 bytes, not chars, so a text with one two-byte character such as "é" gives 2;
     * this is the unit readString's length expects.
     */
    public static int utf8Length(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }

    public static void writeShort(OutputStream out, int value) throws IOException {
        writeLittleEndian(out, value, TWO);
    }

    /**
     * length is a count of UTF-8 bytes. It is not a count of characters, and all of those bytes
     * are read before decoding.
     */
    public static String readString(InputStream in, int length) throws IOException {
        return new String(readFully(in, length), StandardCharsets.UTF_8);
    }

    /**
     * The result is unsigned, 0 to 255, because readLittleEndian masks each byte with 0xFF.
     */
    public static int readByte(InputStream in) throws IOException {
        return (int) readLittleEndian(in, 1);
    }

    public static final int ONE = 1;

    public static final int BYTES_PER_INT = 4;

    /**
     * Takes a long so that unsigned values up to 0xFFFFFFFF can be written; only the low four
     * bytes are kept.
     */
    public static void writeInt(OutputStream out, long value) throws IOException {
        writeLittleEndian(out, value, BYTES_PER_INT);
    }

    public static void copyWithLock(InputStream in, OutputStream out, FileLock lock) throws IOException {
        // Copying needs a lock that is present and still valid; otherwise an IOException is thrown
        // before any byte is read or written.
        if (lock == null || !lock.isValid()) {
            // Decode the error message character by character
            short key = (short) (RandomSource.nextValue() ^ 0x613e);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.of(codePoint);
                codePoints[count] = mapper.fromValue(key + key + key + count + mapper.toValue(codePoint));
                count++;
            }
            throw new IOException(new String(codePoints, 0, count));
        }
        byte[] buf = new byte[512];
        int read;
        // Copies in 512-byte chunks until read returns -1 at end of stream; out is neither flushed
        // nor closed here.
        while ((read = in.read(buf)) > 0) {
            out.write(buf, 0, read);
        }
    }

    /**
     * Inflates exactly one block into an array of uncompressedSize bytes. Input is fed in chunks
     * of up to 2048 bytes while counting the bytes consumed. It fails if the stream ends first, if
     * the consumed count differs from compressedSize, or if the deflate data is not complete when
     * the loop ends.
     */
    public static byte[] inflateBytes(InputStream in, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] result = new byte[uncompressedSize];
            byte[] buf = new byte[2048];
            int consumed = 0;
            int produced = 0;
            // Stops as soon as the inflater reports the end of the data, needs a preset
            // dictionary, or compressedSize bytes have been fed.
            while (!inflater.finished() && !inflater.needsDictionary() && consumed < compressedSize) {
                int read = in.read(buf);
                if (read < 0) {
                    throw illegalState(NameCipher.decode("", (short) (SeedSource.nextValue() ^ 0x3f8c))
                            + compressedSize
                            + SymbolCipher.decode("", (short) (KeyMixer.nextValue() ^ 0xffffdf26)));
                }
                inflater.setInput(buf, 0, read);
                try {
                    // Output is written after the bytes already produced, and its length is capped
                    // at the space left, so the result never grows beyond uncompressedSize.
                    int n = inflater.inflate(result, produced, uncompressedSize - produced);
                    produced += n;
                    consumed += read;
                } catch (DataFormatException e) {
                    throw illegalState(e.getMessage());
                }
            }
            if (consumed != compressedSize) {
                throw illegalState(TextCipher.decode("", (short) (WeakKeyHelper.nextValue() ^ 0xffffc06f))
                        + compressedSize
                        + LabelCipher.decodePair("", (short) (KeyMixer.nextValue() ^ 0xfffff695),
                                (short) (KeyMixer.nextValue() ^ 0xffff9901))
                        + consumed);
            }
            if (!inflater.finished()) {
                throw illegalState(MessageCipher.decodePair("", (short) (PcgRandom.nextValue() ^ 0xffff8057),
                        (short) (PcgRandom.nextValue() ^ 0xffffd258)));
            }
            return result;
        } finally {
            // Runs on every path, including the exceptions, and frees the inflater's native
            // memory.
            inflater.end();
        }
    }

    public static void writeUtf8(OutputStream out, String value) throws IOException {
        out.write(value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns the exception without throwing it, so callers write throw illegalState(...) and the
     * compiler sees the control flow end there.
     */
    public static RuntimeException illegalState(String message) {
        return new IllegalStateException(message);
    }

    /**
     * Compresses with BEST_SPEED. Closing the stream at the end of the try block finishes the
     * deflate data before the buffer is read. The stream does not end a Deflater passed to it, so
     * the finally block ends it here.
     */
    public static byte[] deflate(byte[] input) throws IOException {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(buffer, deflater)) {
            out.write(input);
        } finally {
            deflater.end();
        }
        return buffer.toByteArray();
    }

    public static int bitsToBytes(int bits) {
        // Rounds up to a multiple of 8 before dividing: 13 bits gives 20 & ~7 = 16, so 2 bytes; 8
        // bits gives 1 byte and 0 bits gives 0.
        int bytesFromBits = (bits + 7) & ~7;
        return bytesFromBits / 8;
    }

    /**
     * Returns 0 to 4294967295 in a long, so the top bit is not taken as a sign.
     */
    public static long readUint32(InputStream in) throws IOException {
        return readLittleEndian(in, BYTES_PER_INT);
    }

    public static void writeByte(OutputStream out, int value) throws IOException {
        writeLittleEndian(out, value, 1);
    }

    public static long readLittleEndian(InputStream in, int byteCount) throws IOException {
        byte[] bytes = readFully(in, byteCount);
        long value = 0;
        for (int i = 0; i < byteCount; i++) {
            // Byte i is shifted left by 8*i bits. The shifted bytes never overlap, so adding them
            // is the same as OR-ing them: bytes 0x34, 0x12 give 0x1234.
            value += ((long) (bytes[i] & 0xFF)) << (i * BITS_PER_BYTE);
        }
        return value;
    }

    public static int readShort(InputStream in) throws IOException {
        return (int) readLittleEndian(in, TWO);
    }

    /**
     * Layout is the uncompressed length (4 bytes), then the compressed length (4 bytes), then the
     * compressed bytes. A reader can read both lengths with readUint32 and pass them to
     * inflateBytes.
     */
    public static void writeDeflated(OutputStream out, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] compressed = deflate(data);
        writeInt(out, compressed.length);
        out.write(compressed);
    }

    public static byte[] readFully(InputStream in, int length) throws IOException {
        byte[] buf = new byte[length];
        int offset = 0;
        while (offset < length) {
            // A single read may return fewer bytes than asked, so the offset moves forward and the
            // loop asks only for what is still missing.
            int read = in.read(buf, offset, length - offset);
            if (read < 0) {
                // Decode the error message character by character
                short key = (short) (WeakKeyHelper.nextValue() ^ 0xffffa24a);
                int[] codePoints = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    codePoints[count] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + count));
                    count++;
                }
                // An early end of stream is reported as an IllegalStateException, not an
                // IOException, and the requested length is added to the message.
                throw illegalState(TextJoiner.join(new String(codePoints, 0, count), length));
            }
            offset += read;
        }
        return buf;
    }
}
