package app.ui;

public final class LightweightException extends Throwable {

    public LightweightException(String message) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
