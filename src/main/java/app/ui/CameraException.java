/*
 * An unchecked exception whose three constructors pass a message, a cause, or both straight to
 * RuntimeException.
 */
package app.ui;

public final class CameraException extends RuntimeException {
    public CameraException(String message) {
        super(message);
    }

    public CameraException(Throwable cause) {
        super(cause);
    }

    public CameraException(String message, Throwable cause) {
        super(message, cause);
    }
}
