/*
 * Contract for reading shorts and ints in sequence, skipping bytes and reporting the position; the
 * constants give field widths in bytes.
 */
package app.ui;

import java.io.IOException;

public interface BinaryReader {
    int SHORT_SIZE = 2;
    int INT_SIZE = 4;

    int readUnsignedShort() throws IOException;

    void skipFully(int requested) throws IOException;

    long getPosition();

    int readInt() throws IOException;

    long readUnsignedInt() throws IOException;
}
