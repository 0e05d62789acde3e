/*
 * Adds an integer value to ResultHolder5's result and readiness accessors.
 */
package app.ui;

public interface ValueSource extends ResultHolder5 {
    int getValue();

    @Override // app.ui.ResultHolder5
    ProtoMessage getResult();

    @Override // app.ui.ResultHolder5
    boolean isReady();
}
