/*
 * Abstract set of low-level operations on CancelFlags and WaitNode objects. They cover
 * compare-and-set of a value, an executor node or a waiter node, linking one wait node to the
 * next, and storing a thread on a node. Subclasses supply how each is done.
 */
package app.ui;

public abstract class SessionCallback2 {

    public SessionCallback2() {}

    /**
     * The token is ignored, so this behaves the same as the no-argument constructor.
     */
    public SessionCallback2(SessionCallbackToken token) {
        this();
    }

    public abstract boolean compareAndSetValue(CancelFlags<?> expected, Object expected2, Object update);
    public abstract void linkNodes(WaitNode node, WaitNode next);
    public abstract boolean compareAndSetExecutor(CancelFlags<?> flags, ExecutorNode expected, ExecutorNode update);
    public abstract boolean compareAndSetWaiter(CancelFlags<?> waiters, WaitNode expected, WaitNode update);
    public abstract void setThread(WaitNode node, Thread thread);
}
