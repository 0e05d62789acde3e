/*
 * Throwable that carries only a message; fillInStackTrace returns itself, so no stack trace is
 * captured.
 */
package app.ui;

public class LightweightException2 extends Throwable {

    public LightweightException2(String message) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
