/*
 * Static pass-throughs to the mark, reset, clear, limit, position and flip methods of
 * java.nio.Buffer, each invoked on a Buffer reference so the calls bind to Buffer's own methods.
 */
package app.ui;

import java.nio.Buffer;

public final class BufferOps {
    public static void reset(Buffer buffer) {
        // Throws InvalidMarkException if no mark has been set.
        buffer.reset();
    }

    public static void mark(Buffer buffer) {
        buffer.mark();
    }

    public static void clear(Buffer buffer) {
        buffer.clear();
    }

    public static void setLimit(Buffer buffer, int limit) {
        // A limit below the current position moves the position to the new limit.
        buffer.limit(limit);
    }

    public static void setPosition(Buffer buffer, int position) {
        buffer.position(position);
    }

    public static void flip(Buffer buffer) {
        buffer.flip();
    }
}
