/*
 * Reads string fields from a table held in a ByteBuffer, decoding each through ByteDecoder with
 * this reader's config.
 */
package app.ui;

import java.nio.ByteBuffer;

public final class ByteBufferReader extends ByteBufferTable {
    public DecodingConfig config = DecodingConfig.defaults();

    public String readString(int i) {
        return ByteDecoder.decode(fieldOffset(i), buffer, config);
    }

    /**
     * Returns itself so one reader can be rebound to another table and reused.
     */
    public ByteBufferReader wrap(int position, int length, ByteBuffer buffer) {
        initWith(position, length, buffer);
        return this;
    }
}
