/*
 * Checked exception whose constructors pass a message, a cause, or both straight to Exception.
 */
package app.ui;

public class AppException extends Exception {
    public AppException(String str) {
        super(str);
    }

    public AppException(String str, Throwable th) {
        super(str, th);
    }

    public AppException(Throwable th) {
        super(th);
    }
}
