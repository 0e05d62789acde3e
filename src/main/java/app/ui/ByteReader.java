package app.ui;

import java.nio.ByteBuffer;

public final class ByteReader extends ByteBufferTable {
    public byte readByte(int i) {
        return this.buffer.get(offsetOf(i));
    }

    public int readUnsignedByte(int i) {
        return readByte(i) & 255;
    }

    public ByteReader bindBuffer(int i, ByteBuffer byteBuffer) {
        bind(i, 1, byteBuffer);
        return this;
    }
}
