/*
 * Unchecked exception for the app whose four constructors each hand their message and cause
 * straight to RuntimeException.
 */
package app.ui;

/** @noinspection NullableProblems*/
public class AppRuntimeException extends RuntimeException {

    /**
     * Leaves both message and cause null.
     */
    public AppRuntimeException() {
    }

    public AppRuntimeException(final String message) {
        super(message);
    }

    public AppRuntimeException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public AppRuntimeException(final Throwable cause) {
        super(cause);
    }
}
