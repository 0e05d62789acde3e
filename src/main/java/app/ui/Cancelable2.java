/*
 * Declares a cancel action plus a generic call taking an operation code and arguments.
 */
package app.ui;

@Deprecated
public interface Cancelable2 {

    void cancel();

    Object call(int operation, Object... args);
}
