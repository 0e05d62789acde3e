/*
 * Exception that carries an int error type along with its message and cause. The type is stored as
 * given, and 0 and 1 are the named values.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TypedException
        extends Exception {
    public static final int ERROR_TYPE_PRIMARY = 0;
    public static final int ERROR_TYPE_SECONDARY = 1;
    public final int mErrorType;

    public TypedException(int errorType, String message, Throwable cause) {
        super(message, cause);
        this.mErrorType = errorType;
    }

    @ErrorType
    public int getErrorType() {
        return this.mErrorType;
    }

    /**
     * With source-only retention, the annotation marks allowed values for tools and is discarded
     * at compile time, so nothing checks it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorType {
    }
}
