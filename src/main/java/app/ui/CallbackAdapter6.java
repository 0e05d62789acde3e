/*
 * Forwards callback events to the SecureInputConnection it holds. Errors go to that connection's
 * error handler, and editor state updates go to applyEditorState.
 */
package app.ui;

public class CallbackAdapter6 extends CallbackBase {
    public final SecureInputConnection connection;

    public CallbackAdapter6(SecureInputConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onError(Throwable error) {
        connection.errorHandler.reportError(error);
    }

    @Override
    public void onEditorState(EditorState state) {
        connection.applyEditorState(state);
    }
}
