/*
 * Bridges a Surface future's outcome into resultFuture. On success it links the completer future
 * to resultFuture through Futures.addCallbackChecked. On a cancellation it fails resultFuture with
 * a WrappedCancellation whose message begins with the tag. Any other failure completes
 * resultFuture with null instead of an error.
 */
package app.ui;

import android.view.Surface;

import java.util.concurrent.CancellationException;

public class SurfaceCallback implements FutureCallback2<Surface> {
    public final CameraSession session;
    public final ListenableFuture completer;
    public final ResolvableFuture resultFuture;
    public final String tag;

    @Override
    public void onFailure(Throwable throwable) {
        // Only a cancellation is reported as an error; any other throwable leads to the null
        // completion below.
        if (throwable instanceof CancellationException) {
            ResolvableFuture resolvableFuture = this.resultFuture;
            StringBuilder builder = new StringBuilder();
            String prefix = this.tag;
            short key = (short) (SeededRandom.next() ^ 0xffff9658);
            int[] codePoints = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.lookup(codePoint);
                codePoints[index] = codec.apply(codec.offset(codePoint) - (key ^ index));
                index++;
            }
            String message = StringHelper.appendTwoAndGet(builder, prefix, new String(codePoints, 0, index));
            // The check receives the boolean returned by setException, which tells whether the
            // exception was actually recorded.
            Checks2.check(resolvableFuture.setException(new WrappedCancellation(message, throwable)));
            return;
        }
        this.resultFuture.set(null);
    }

    @Override
    public void onSuccess(Surface surface) {
        Futures.addCallbackChecked(this.completer, this.resultFuture);
    }

    public SurfaceCallback(CameraSession captureSession, ListenableFuture listenableFuture, ResolvableFuture resolvableFuture, String tag) {
        this.session = captureSession;
        this.completer = listenableFuture;
        this.resultFuture = resolvableFuture;
        this.tag = tag;
    }
}
