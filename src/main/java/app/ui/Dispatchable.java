/*
 * Contract for objects that run an action and also answer a context-coded dispatch call.
 */
package app.ui;

public interface Dispatchable {
    void execute();

    Object dispatch(int i, Object... objArr);
}
