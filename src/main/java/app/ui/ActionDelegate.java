/*
 * Adapts an ActionHost to CompleterOperation: execute passes the owner and the given completer to
 * ActionHost.runFirst when kind is 0, and to ActionHost.runSecond for any other kind.
 */
package app.ui;

public final class ActionDelegate implements CompleterOperation {
    public final int kind;
    public final ActionHost owner;

    public ActionDelegate(ActionHost actionHost, int kind) {
        this.kind = kind;
        this.owner = actionHost;
    }

    @Override
    public final Object execute(FutureCompleter completer) {
        switch (this.kind) {
            case 0:
                return ActionHost.runFirst(this.owner, completer);
            default:
                return ActionHost.runSecond(this.owner, completer);
        }
    }
}
