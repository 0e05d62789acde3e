/*
 * Writes shorts and ints to an underlying stream in a byte order that is set at construction and
 * can be changed later through setByteOrder. Each byte is sent with its own write call, while byte
 * arrays and single bytes go through unchanged.
 */
package app.ui;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public class EndianDataOutputStream extends FilterOutputStream {
    /**
     * The order is compared by identity with LITTLE_ENDIAN and BIG_ENDIAN. A null order makes
     * writeShort and writeInt write nothing.
     */
    public ByteOrder byteOrder;
    public final OutputStream os;

    public EndianDataOutputStream(OutputStream out, ByteOrder byteOrder) {
        super(out);
        os = out;
        this.byteOrder = byteOrder;
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        // Sends the whole array to os in one call.
        os.write(buffer);
    }

    public void setByteOrder(ByteOrder byteOrder) {
        this.byteOrder = byteOrder;
    }

    public void writeShort(short v) throws IOException {
        // Example: 0x1234 in little-endian emits 0x34 then 0x12, and in big-endian emits 0x12 then
        // 0x34.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            os.write((v) & 0xFF);
            os.write((v >>> 8) & 0xFF);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            os.write((v >>> 8) & 0xFF);
            os.write((v) & 0xFF);
        }
    }

    public void writeLong(long v) throws IOException {
        writeInt((int) v);
    }

    public void writeInt(int v) throws IOException {
        // For 0x11223344, little-endian writes 44 33 22 11 and big-endian writes 11 22 33 44. The
        // unsigned shift plus the 0xFF mask keeps each byte in the range 0..255.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            os.write((v) & 0xFF);
            os.write((v >>> 8) & 0xFF);
            os.write((v >>> 16) & 0xFF);
            os.write((v >>> 24) & 0xFF);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            os.write((v >>> 24) & 0xFF);
            os.write((v >>> 16) & 0xFF);
            os.write((v >>> 8) & 0xFF);
            os.write((v) & 0xFF);
        }
    }

    public void writeShort(int v) throws IOException {
        // Narrowing to short keeps only the low 16 bits, so 0x12345 is written as 0x2345.
        writeShort((short) v);
    }

    public void writeByte(int v) throws IOException {
        // OutputStream.write(int) keeps only the low 8 bits, so 0x1FF writes 0xFF.
        os.write(v);
    }

    @Override
    public void write(byte[] buffer, int offset, int length) throws IOException {
        os.write(buffer, offset, length);
    }
}
