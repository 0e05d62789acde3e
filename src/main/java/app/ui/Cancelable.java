/*
 * Cancellable handle that reports its AuthState and exposes a numbered varargs dispatch entry.
 */
package app.ui;

public interface Cancelable {
    void cancel();

    AuthState getState();

    Object dispatch(int i, Object... args);
}
