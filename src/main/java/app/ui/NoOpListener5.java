/*
 * Implements Subscriber2 with empty bodies for all five callbacks, so format, buffer, start,
 * completion and error events are all discarded.
 */
package app.ui;

public class NoOpListener5 implements Subscriber2 {
    @Override
    public void onFormat(FormatProvider provider) {
    }

    @Override
    public void onError(TypedException error) {
    }

    @Override
    public void onBuffer(EncodedBuffer buffer) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }
}
