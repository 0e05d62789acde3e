/*
 * Node in a linked stack of waiting threads: each node holds the thread to unpark and a link to
 * the next node, both written through CancelFlags.ATOMIC_HELPER.
 */
package app.ui;

import java.util.concurrent.locks.LockSupport;

public final class WaitNode {
    /**
     * Built with the boolean constructor, so it records no thread and waking it does nothing.
     */
    public static final WaitNode SENTINEL = new WaitNode(false);
    public volatile WaitNode next;
    public volatile Thread thread;

    // Creates a node without recording the current thread
    public WaitNode(boolean z) {
    }

    /**
     * Reads the thread once and clears the field before unparking, so a second call does nothing.
     */
    public void wakeUp() {
        Thread thread = this.thread;
        if (thread != null) {
            this.thread = null;
            LockSupport.unpark(thread);
        }
    }

    public void linkNext(WaitNode waitNode) {
        CancelFlags.ATOMIC_HELPER.putNext(this, waitNode);
    }

    /**
     * Records the calling thread so a later wakeUp unparks the thread that queued this node.
     */
    public WaitNode() {
        CancelFlags.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }
}
