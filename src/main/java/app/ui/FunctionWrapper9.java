/*
 * Adapts a synchronous ContextFactory to the AsyncFunction interface by wrapping its result in a
 * future.
 */
package app.ui;

public class FunctionWrapper9 implements AsyncFunction {
    public final ContextFactory contextFactory;

    public FunctionWrapper9(ContextFactory contextFactory) {
        this.contextFactory = contextFactory;
    }

    @Override
    public ListenableFuture apply(Object obj) {
        // contextFactory.apply runs on the calling thread before the future is built, so any
        // exception it throws escapes apply directly.
        return Futures.immediateFuture(this.contextFactory.apply(obj));
    }
}
