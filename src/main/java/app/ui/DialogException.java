/*
 * A checked exception that pairs a message with an ErrorCode; the one-argument constructor uses
 * ErrorCode.DEFAULT.
 */
package app.ui;

public final class DialogException extends Exception {
    public final ErrorCode errorCode;

    public DialogException(String message) {
        super(message);
        this.errorCode = ErrorCode.DEFAULT;
    }

    public DialogException(String message, ErrorCode errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return this.errorCode;
    }
}
