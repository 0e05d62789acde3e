/*
 * Wraps an input stream so that at most a given number of bytes can be read or skipped. remaining
 * counts down with each byte consumed, and reads report end of stream once it reaches zero or
 * below.
 */
package app.ui;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream2 extends FilterInputStream {
    public int remaining;

    public LimitedInputStream2(InputStream inputStream, int i) {
        super(inputStream);
        this.remaining = i;
    }

    @Override
    public int available() throws IOException {
        // Never reports more than remaining, even if the wrapped stream has more bytes ready.
        return Math.min(super.available(), remaining);
    }

    @Override
    public int read() throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        int byteRead = super.read();
        // Only a real byte lowers the count; a -1 from the wrapped stream leaves it unchanged.
        if (byteRead >= 0) {
            remaining--;
        }
        return byteRead;
    }

    @Override
    public long skip(long j) throws IOException {
        // The request is capped at remaining, so the int cast stays within range; for example,
        // with remaining 10, skip(100) asks the wrapped stream for only 10.
        int skipped = (int) super.skip(Math.min(j, remaining));
        if (skipped >= 0) {
            remaining -= skipped;
        }
        return skipped;
    }

    @Override
    public int read(byte[] bArr, int offset, int len) throws IOException {
        if (remaining <= 0) {
            return -1;
        }
        // With remaining 3 and len 8, at most 3 bytes are requested, so the limit is never
        // overrun.
        int bytesRead = super.read(bArr, offset, Math.min(len, remaining));
        if (bytesRead >= 0) {
            remaining -= bytesRead;
        }
        return bytesRead;
    }
}
