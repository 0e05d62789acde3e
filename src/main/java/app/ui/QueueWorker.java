/*
 * Loops pulling items from the queue's store until none remain, then clears the running flag and
 * returns; each item's type picks the store state to set and the listener method to call.
 */
package app.ui;

/**
 * Drains queued work items and forwards each one to the listener according to its type.
 */
public class QueueWorker implements Runnable {
    public final WorkQueue queue;

    public QueueWorker(WorkQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        while (true) {
            WorkItem item = queue.store.nextItem();
            if (item == null) {
                // This is the loop's only exit, so the flag turns false only once the store has
                // returned no item.
                queue.running.set(false);
                return;
            }

            switch (item.type) {
                case 1:
                    queue.store.setState(1);
                    queue.listener.handleId(item.id);
                    break;
                case 2:
                    // Type 2 steps the store through state 2 then 3 before handing the batch
                    // fields over; types 3 and 4 leave the state as is, and unknown types are
                    // skipped.
                    queue.store.setState(2);
                    queue.store.setState(3);
                    queue.listener.handleBatch(item.id, item.value, item.limit, item.timeout, item.extra);
                    break;
                case 3:
                    queue.listener.handleValue(item.id, item.value);
                    break;
                case 4:
                    ResultMessage message = (ResultMessage) item.payload;
                    queue.listener.handleMessage(message);
                    break;
                default:
                    break;
            }
        }
    }
}
