package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;

public class BufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    public final ImmutableBuffer source;

    public BufferInputStream(ImmutableBuffer source) {
        this.source = source;
        this.buffer = ImmutableBuffer.asByteBuffer(source).slice();
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public void mark(int i) {
        BufferOps.mark(buffer);
    }

    @Override
    public void reset() throws IOException {
        try {
            BufferOps.reset(buffer);
        } catch (InvalidMarkException e) {
            throw new IOException(e);
        }
    }

    @Override
    public int available() {
        return buffer.remaining();
    }

    @Override
    public int read() {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        return buffer.get() & 255;
    }

    @Override
    public int read(byte[] bArr, int i2, int i3) {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        int min = Math.min(i3, buffer.remaining());
        buffer.get(bArr, i2, min);
        return min;
    }
}
