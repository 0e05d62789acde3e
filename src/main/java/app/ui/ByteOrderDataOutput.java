/*
 * Writes ints and shorts to a wrapped stream in a byte order set at construction and changeable
 * later through setByteOrder. Multi-byte values are split into single bytes with shifts and masks,
 * and each byte goes straight to the wrapped stream. Array writes are passed on whole rather than
 * byte by byte.
 */
package app.ui;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public class ByteOrderDataOutput extends FilterOutputStream {
    public ByteOrder order;
    public final OutputStream output;

    public ByteOrderDataOutput(OutputStream output, ByteOrder order) {
        super(output);
        this.output = output;
        this.order = order;
    }

    /**
     * FilterOutputStream by default splits array writes into single write(int) calls; these
     * overrides hand the array to the wrapped stream in one call.
     */
    @Override // java.io.FilterOutputStream, java.io.OutputStream
    public void write(byte[] buffer) throws IOException {
        this.output.write(buffer);
    }

    @Override // java.io.OutputStream
    public void write(byte[] buffer, int offset, int count) throws IOException {
        this.output.write(buffer, offset, count);
    }

    /**
     * Example: 0x01020304 becomes 04 03 02 01 in little-endian order and 01 02 03 04 in big-endian
     * order. When order is neither constant, for instance null, no bytes are written.
     */
    public void writeInt(int v) throws IOException {
        if (this.order == ByteOrder.LITTLE_ENDIAN) {
            this.output.write(v & 255);
            this.output.write((v >>> 8) & 255);
            this.output.write((v >>> 16) & 255);
            this.output.write((v >>> 24) & 255);
            return;
        }
        if (this.order == ByteOrder.BIG_ENDIAN) {
            this.output.write((v >>> 24) & 255);
            this.output.write((v >>> 16) & 255);
            this.output.write((v >>> 8) & 255);
            this.output.write(v & 255);
        }
    }

    /**
     * The short is sign-extended to int before shifting, but the 255 mask keeps only the wanted
     * byte, so (short) -2 writes FE FF in little-endian order.
     */
    public void writeShort(short v) throws IOException {
        if (this.order == ByteOrder.LITTLE_ENDIAN) {
            this.output.write(v & 255);
            this.output.write((v >>> 8) & 255);
        } else if (this.order == ByteOrder.BIG_ENDIAN) {
            this.output.write((v >>> 8) & 255);
            this.output.write(v & 255);
        }
    }

    /**
     * OutputStream.write(int) emits only the low 8 bits of v.
     */
    public void writeByte(int v) throws IOException {
        this.output.write(v);
    }

    public void setByteOrder(ByteOrder order) {
        this.order = order;
    }

    /**
     * The cast keeps the low 16 bits, so 65535 is written as FF FF; writeUnsignedInt likewise
     * keeps the low 32 bits of its long.
     */
    public void writeUnsignedShort(int val) throws IOException {
        writeShort((short) val);
    }

    public void writeUnsignedInt(long val) throws IOException {
        writeInt((int) val);
    }
}
