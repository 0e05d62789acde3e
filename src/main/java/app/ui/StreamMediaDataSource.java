package app.ui;

import android.media.MediaDataSource;

import java.io.IOException;

public class StreamMediaDataSource extends MediaDataSource {
    public final StreamHolder holder;
    public final RandomAccessStream stream;
    public long position;

    public StreamMediaDataSource(StreamHolder holder, RandomAccessStream stream) {
        this.holder = holder;
        this.stream = stream;
    }

    @Override
    public void close() {
    }

    @Override
    public long getSize() {
        return -1;
    }

    @Override
    public int readAt(long offset, byte[] buffer, int bufferOffset, int size) {
        if (size == 0) {
            return 0;
        }
        if (offset < 0) {
            return -1;
        }
        try {
            long current = this.position;
            if (current != offset) {
                // Positions at or past the end of the available data cannot be reached
                if (current >= 0) {
                    if (offset >= stream.available() + current) {
                        return -1;
                    }
                }
                stream.seek(offset);
                this.position = offset;
            }
            if (size > stream.available()) {
                size = stream.available();
            }
            int read = stream.read(buffer, bufferOffset, size);
            if (read >= 0) {
                this.position += (long) read;
                return read;
            }
        } catch (IOException ignored) {
        }
        this.position = -1;
        return -1;
    }
}
