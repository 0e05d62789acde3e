/*
 * Wraps one MediaCodec output buffer, identified by its index, as an EncodedBuffer. Size,
 * timestamp and key-frame flag come straight from the BufferInfo, getBuffer exposes the valid data
 * window, and close hands the buffer back to the codec. A future created in the constructor
 * completes when close releases the buffer, or fails with the IllegalStateException the codec
 * throws. releaseAsync hands out a view of that future that does not propagate cancellation. The
 * closed flag makes close act only once and makes getBuffer throw afterwards.
 */
package app.ui;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Implements {@link EncodedBuffer} using {@link android.media.MediaCodec}. */
public class CodecOutputBuffer implements EncodedBuffer {
  public final MediaCodec codec;
  public final ByteBuffer buffer;
  public final MediaCodec.BufferInfo info;
  public final int index;
  public final AtomicBoolean closed = new AtomicBoolean(false);
  public final PendingFuture<Void> releaseFuture;
  public final FutureCompleter<Void> completer;

  public CodecOutputBuffer(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
    this.codec = NullChecks.checkNotNull(codec);
    this.index = index;
    this.buffer = codec.getOutputBuffer(index);
    this.info = NullChecks.checkNotNull(info);
    // The callback passed to Completers.create puts the completer into this reference through
    // storeCompleter. checkNotNull below then fails unless that happened before create returned.
    AtomicReference<FutureCompleter<Void>> completerReference = new AtomicReference<>();
    releaseFuture = Completers.create(new CompleterCallback(completerReference, 2));
    completer = NullChecks.checkNotNull(completerReference.get());
  }

  public static Object attachCompleter(AtomicReference reference, FutureCompleter completer) {
    return storeCompleter(reference, completer);
  }

  /** Stores the completer in the reference and returns a decoded string. */
  public static Object storeCompleter(AtomicReference reference, FutureCompleter completer) {
    // The constructor reads the completer back from this reference as soon as Completers.create
    // returns.
    reference.set(completer);
    short seed = (short) (SeederUtils.faster() ^ 0xffff91c1);
    int[] codePoints = new int["".length()];
    CodePointReader reader = new CodePointReader("");
    int index = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      CharShift shift = CharShift.forCodePoint(codePoint);
      codePoints[index] = shift.codePointOf((seed ^ index) + shift.valueOf(codePoint));
      index++;
    }
    return new String(codePoints, 0, index);
  }

  @Override
  public long size() {
    return info.size;
  }

  @Override
  public long getPresentationTimeUs() {
    return info.presentationTimeUs;
  }

  @Override
  public PendingFuture<Void> releaseAsync() {
    return FutureUtils.nonCancellationPropagating(releaseFuture);
  }

  @Override
  public MediaCodec.BufferInfo getBufferInfo() {
    return info;
  }

  @Override
  public boolean isKeyFrame() {
    // Bitwise test of the key-frame flag alone, so other flags set on the same buffer do not
    // change the answer.
    return (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0;
  }

  @Override
  public ByteBuffer getBuffer() {
    // Throws once closed; otherwise position and limit are reset on every call so the buffer
    // covers exactly the valid bytes, e.g. offset 16 and size 100 give position 16 and limit 116.
    checkNotClosed();
    ((Buffer) buffer).position(info.offset);
    ((Buffer) buffer).limit(info.offset + info.size);
    return buffer;
  }

  @Override
  public void close() {
    // getAndSet lets only the first caller release the buffer, even under concurrent calls; later
    // calls return without touching the codec or the future.
    if (closed.getAndSet(true)) {
      return;
    }
    try {
      // With render false the buffer goes back to the codec without being drawn to a surface.
      codec.releaseOutputBuffer(index, /* render= */ false);
    } catch (IllegalStateException e) {
      // If the codec is in the wrong state, the future fails with that exception instead of
      // completing, and the buffer still counts as closed.
      completer.setException(e);
      return;
    }
    completer.set(null);
  }

  private void checkNotClosed() {
    if (closed.get()) {
      throw new IllegalStateException(CryptoUtils.decode("", (short)(SeedSource.next() ^ 0xffffd406)));
    }
  }
}
