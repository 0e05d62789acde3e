/*
 * Runnable that runs one of two actions on a Dispatcher20 fixed at construction. Kind 0 calls
 * drain on it, and any other kind hands it to the static Dispatcher20.process.
 */
package app.ui;

public final class RunnableTask5 implements Runnable {

    public final int kind;
    public final Dispatcher20 dispatcher;

    public RunnableTask5(final Dispatcher20 dispatcher, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        switch (this.kind){
            case 0:
                this.dispatcher.drain();
                break;
            default:
                Dispatcher20.process(this.dispatcher);
        }
    }
}
