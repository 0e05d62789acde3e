/*
 * Turns the outcome of a surface-related future into a SurfaceResult for a consumer. Success
 * reports code 0 and failure code 1, each paired with the same surface, so the consumer receives
 * one result whichever way the future completes.
 */
package app.ui;

import android.view.Surface;

public class SurfaceResultCallback implements FutureCallback2<Void> {
    public final CameraSession session;
    public final Consumer2 consumer;
    public final Surface surface;

    public SurfaceResultCallback(CameraSession ss, Consumer2 outputResultConsumer, Surface s) {
        this.session = ss;
        this.consumer = outputResultConsumer;
        this.surface = s;
    }

    @Override
    public void onFailure(Throwable t) {
        // Records whether the failure came from cancellation; this flag is handed to Checks2.check
        // below.
        boolean cancelled = t instanceof CancelledException;
        // Decode the message text that precedes the exception
        short key = (short) (SeedSource.next() ^ 0xfffff9c1);
        short step = (short) (SeedSource.next() ^ 0xffffc8a0);
        int[] codes = new int["".length()];
        CodePointCursor cursor = new CodePointCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharShifter shifter = CharShifter.forCodePoint(codePoint);
            codes[count] = shifter.fromOffset(shifter.toOffset(codePoint) - (count * step ^ key));
            count++;
        }
        String message = new String(codes, 0, count);
        // The message ends with the throwable's string form, so the check carries the actual
        // cause.
        Checks2.check(cancelled, new StringBuilder(message).append(t).toString());
        // Reports code 1 after the check call, so the consumer gets the failure result whenever
        // that call returns normally.
        this.consumer.accept(SurfaceResult.create(1, this.surface));
    }

    @Override
    public void onSuccess(Void v) {
        // Code 0 marks success, paired with the same surface used on failure.
        this.consumer.accept(SurfaceResult.create(0, this.surface));
    }
}
