/*
 * Wraps one MediaCodec input slot, picked by index, so a caller can fill its ByteBuffer, set a
 * timestamp and end-of-stream flag, and then queue it to the codec exactly once. The submitted
 * flag is shared by both submit paths and by the accessors: after the first submit or submitEmpty
 * call, the setters and getBuffer throw, and later submits return false. The future settles when
 * queuing runs. It succeeds if the codec accepts the buffer and fails with the codec's
 * IllegalStateException if it does not.
 */
package app.ui;

import android.media.MediaCodec;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class CodecInputBuffer implements BufferChannel {
    /**
     * Set atomically by the first submit or submitEmpty call, so a second call, even from another
     * thread, cannot queue the same index again.
     */
    public final AtomicBoolean submitted = new AtomicBoolean(false);

    /**
     * Settles the future below and is captured from the resolver callback during construction.
     */
    public final ResolvableFuture<Void> completer;
    public final ListenableFuture<Void> future;
    public final MediaCodec codec;
    public final ByteBuffer buffer;
    public final int bufferIndex;

    /**
     * Sent as the presentation time when queuing; it stays 0 unless setBufferTimestamp is called
     * first.
     */
    public long timestamp = 0;
    public boolean endOfStream = false;

    public CodecInputBuffer(MediaCodec codec, int bufferIndex) {
        this.codec = Checks2.checkNotNull(codec);
        this.bufferIndex = Checks2.checkIndex(bufferIndex);
        this.buffer = codec.getInputBuffer(bufferIndex);

        // The resolver callback passed to fromResolver stores its completer here through bind, so
        // it must have run by the time fromResolver returns; otherwise reference.get() is null.
        AtomicReference reference = new AtomicReference<>();
        future = Completers.fromResolver(newCompleter -> bind(reference, newCompleter));
        completer = Checks2.checkNotNull((ResolvableFuture) reference.get());
    }

    @Override
    public void setBufferTimestamp(long timeMs) {
        ensureNotSubmitted();
        Checks2.checkArgument(timeMs >= 0);
        this.timestamp = timeMs;
    }

    @Override
    public ListenableFuture<Void> startAsync() {
        // Callers get a view whose cancellation does not reach the internal future, so only
        // submission can settle it.
        return Futures.nonCancellationPropagating(this.future);
    }

    @Override
    public boolean submit() {
        // getAndSet returns the old value, so only the first caller goes on to queue; every later
        // call returns false without touching the codec.
        if (submitted.getAndSet(true)) return false;

        try {
            // The buffer's position is passed as the offset and its limit as the size, so the
            // caller's position and limit decide what is queued.
            codec.queueInputBuffer(
                    bufferIndex, buffer.position(), buffer.limit(),
                    timestamp, endOfStream ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0
            );
            completer.set(null);
            return true;
        } catch (IllegalStateException e) {
            completer.setException(e);
            return false;
        }
    }

    @Override
    public void setEndOfStream(boolean isEOS) {
        ensureNotSubmitted();
        this.endOfStream = isEOS;
    }

    @Override
    public ByteBuffer getBuffer() {
        ensureNotSubmitted();
        return buffer;
    }

    @Override
    public boolean submitEmpty() {
        // Queues a zero-length buffer with no flags and a zero timestamp, ignoring any timestamp
        // or end-of-stream flag set earlier.
        if (submitted.getAndSet(true)) return false;

        try {
            codec.queueInputBuffer(bufferIndex, 0, 0, 0, 0);
            completer.set(null);
        } catch (IllegalStateException e) {
            completer.setException(e);
        }
        // Returns true even if queuing threw, so a failure here shows only through the future.
        return true;
    }

    /**
     * Guards every mutator and getBuffer, so the buffer cannot be changed after the codec owns it.
     */
    private void ensureNotSubmitted() {
        if (submitted.get()) {
            throw new IllegalStateException(
              KeyBuilder.buildKey("", (short) (PcgRandom.nextValue() ^ 0xffff9336), (short) (PcgRandom.nextValue() ^ 0xffff88ad))
            );
        }
    }

    public static Object bind(AtomicReference reference, ResolvableFuture futureFromResolver) {
        return bindResult(reference, futureFromResolver);
    }

    // Stores the completer and returns a decoded tag for the future.
    public static Object bindResult(AtomicReference reference, ResolvableFuture futureFromResolver) {
        // This must be stored before returning, because the constructor reads the reference as
        // soon as fromResolver returns.
        reference.set(futureFromResolver);
        short key = (short) (RandomSource2.nextValue() ^ 0x729);
        short step = (short) (RandomSource2.nextValue() ^ 0x65fa);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharShifter shifter = CharShifter.of(codePoint);
            codePoints[index] = shifter.fromOffset((index * step ^ key) + shifter.toOffset(codePoint));
            index++;
        }
        return new String(codePoints, 0, index);
    }
}
