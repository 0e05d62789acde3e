/*
 * Wraps a result sink so callers can complete, fail or cancel it, and releases its references
 * after the first successful completion. A separate cancellation future lets listeners learn when
 * the completer is abandoned. If it is garbage collected with the sink still pending, finalize
 * fails the sink with an exception carrying the tag.
 */
package app.ui;

import java.util.concurrent.Executor;

public final class FutureCompleter<T> {
    public ResultSink<T> future;
    public PendingFuture<Void> cancellationFuture = PendingFuture.create();
    /**
     * Set by set, setException and cancel whether or not they succeed; finalize completes
     * cancellationFuture only if none of them was ever called.
     */
    public boolean attemptedSetting = false;
    public Object tag;

    private void clearReferences() {
        this.tag = null;
        this.future = null;
        this.cancellationFuture = null;
    }

    @Override
    public void finalize() {
        if (this.future != null && !this.future.isDone()) {
            // Decodes the message for the exception
            short salt = (short) (CipherSalt.value() ^ 0xffffd402);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                // Each code point is shifted by a key entry chosen cyclically by position,
                // combined with the salt and the index.
                codes[index] = codec.encode((StringCipher.keys[index % StringCipher.keys.length] ^ salt + salt + index) + decoded);
                index++;
            }
            String message = new String(codes, 0, index);
            this.future.setException(new LightweightException(message + this.tag));
        }
        if (!this.attemptedSetting && this.cancellationFuture != null) {
            this.cancellationFuture.set(null);
        }
    }

    public void completeCancellation() {
        this.tag = null;
        this.future = null;
        this.cancellationFuture.set(null);
    }

    public boolean setException(Throwable th) {
        this.attemptedSetting = true;
        // Returns false without touching anything once references are cleared, so only the first
        // successful completion takes effect.
        boolean exception = this.future != null && this.future.setException(th);
        if (exception) {
            clearReferences();
        }
        return exception;
    }

    public void addListener(Runnable runnable, Executor executor) {
        if (this.cancellationFuture != null) {
            this.cancellationFuture.addListener(runnable, executor);
        }
    }

    public boolean cancel() {
        this.attemptedSetting = true;
        boolean cancelled = this.future != null && this.future.cancel(true);
        if (cancelled) {
            clearReferences();
        }
        return cancelled;
    }

    public boolean set(T t) {
        this.attemptedSetting = true;
        boolean wasSet = this.future != null && this.future.set(t);
        if (wasSet) {
            clearReferences();
        }
        return wasSet;
    }
}
