/*
 * Contract adding an int value to ResultHolder5's ProtoMessage result and readiness flag.
 */
package app.ui;

public interface ValueSource10 extends ResultHolder5 {
    @Override // app.ui.ResultHolder5
    ProtoMessage getResult();

    int getValue();

    @Override // app.ui.ResultHolder5
    boolean isReady();
}
