/*
 * Wraps an input stream and caps how many bytes may be consumed through it, using a ReadCounter
 * whose limit of -1 means no cap. Each read or skip first throws an IOException if count has
 * already reached limit, then delegates and adds what was consumed to count. The cap is therefore
 * checked before each call rather than enforced inside it.
 */
package app.ui;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    public final ReadCounter counter;

    public LimitedInputStream(ReadCounter counter, InputStream inputStream) {
        super(inputStream);
        this.counter = counter;
    }

    @Override  // java.io.FilterInputStream
    public int read() throws IOException {
        // Example: with limit 10 and count 8, a bulk read of 5 bytes is still allowed and may push
        // count to 13; the next call then throws.
        ReadCounter current = this.counter;
        int limit = current.limit;
        if(limit != -1) {
            if(current.count >= limit) {
                throw new IOException();
            }
        }

        int result = super.read();
        // Incremented even when read returns -1 at end of stream, so hitting the end still uses up
        // one unit of the limit.
        ++this.counter.count;
        return result;
    }

    @Override  // java.io.FilterInputStream
    public long skip(long n) throws IOException {
        ReadCounter current = this.counter;
        int limit = current.limit;
        if(limit != -1) {
            if(current.count >= limit) {
                throw new IOException();
            }
        }

        long skipped = super.skip(n);
        if(skipped > 0) {
            // The cast to int truncates skip counts above Integer.MAX_VALUE.
            this.counter.count += ((int)skipped);
        }

        return skipped;
    }

    @Override  // java.io.FilterInputStream
    public int read(byte[] buffer, int offset, int count) throws IOException {
        ReadCounter current = this.counter;
        int limit = current.limit;
        if(limit != -1) {
            if(current.count >= limit) {
                throw new IOException();
            }
        }

        int read = super.read(buffer, offset, count);
        // Only positive results are added, so a zero or -1 result leaves count unchanged.
        if(read > 0) {
            this.counter.count += read;
        }

        return read;
    }
}
