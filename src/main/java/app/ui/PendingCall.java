/*
 * Captures a dispatcher, an item and a kind so that running it later calls
 * Dispatcher20.handleRequest for kind 0 or handleResponse for any other kind.
 */
package app.ui;

public final class PendingCall implements Runnable {

    public final int kind;
    public final Dispatcher20 handler;
    public final ItemInfo2 argument;

    public PendingCall(Dispatcher20 handler, ItemInfo2 argument, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Dispatcher20.handleRequest(handler, argument);
                break;
            default:
                Dispatcher20.handleResponse(handler, argument);
        }
    }
}
