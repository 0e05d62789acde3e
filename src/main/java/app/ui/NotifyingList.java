/*
 * Extends EventCallbacks so that an insertion at an index also reports the inserted item to a
 * ListObserver.
 */
package app.ui;

public class NotifyingList extends EventCallbacks {

    public final ListObserver observer;

    public NotifyingList(ListObserver observer) {
        this.observer = observer;
    }

    @Override
    public void add(int index, FrameInfoSource item) {
        // The observer is told only after the superclass insert returns. If super.add throws, no
        // notification is sent.
        super.add(index, item);
        observer.notifyAdded(item);
    }
}
