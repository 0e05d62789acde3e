/*
 * Adapts an ActionHost3 into an operation and a callback: run closes the host, while resolve
 * passes the sink to send, receive or connect for kinds 0, 2 and 3.
 */
package app.ui;

public final class TaskDispatcher2 implements Operation, Callback6 {
    public final int kind;
    public final ActionHost3 host;

    public TaskDispatcher2(ActionHost3 host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public void run()  {
        ActionHost3.close(this.host);
    }

    @Override
    public Object resolve(ResultSink sink) {
        switch (this.kind) {
            case 0:
                return ActionHost3.send(this.host, sink);
            case 2:
                return ActionHost3.receive(this.host, sink);
            case 3:
                return ActionHost3.connect(this.host, sink);
            // Every other kind, including 1, disconnects.
            default:
                return ActionHost3.disconnect(this.host, sink);
        }
    }
}
