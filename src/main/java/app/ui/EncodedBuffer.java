/*
 * Exposes one encoded media buffer: its data, MediaCodec.BufferInfo, offset, size and
 * end-of-stream flag, released asynchronously or closed.
 */
package app.ui;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public interface EncodedBuffer extends AutoCloseable {

    long getOffset();

    boolean isEndOfStream();

    long size();

    MediaCodec.BufferInfo getBufferInfo();

    ByteBuffer getByteBuffer();

    AsyncResult<Void> releaseAsync();

    @Override
    void close();
}
