/*
 * Reads and writes one-byte boolean flags in a ByteBuffer-backed table; a flag reads as true when
 * its byte is non-zero.
 */
package app.ui;

import java.nio.ByteBuffer;

public final class FlagReader3 extends ByteBufferTable {
    public boolean readFlag(int i) {
        return buffer.get(offsetOf(i)) != 0;
    }

    public FlagReader3 writeFlag(int i, ByteBuffer byteBuffer) {
        setBytes(i, 1, byteBuffer);
        return this;
    }
}
