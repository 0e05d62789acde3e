/*
 * Registers and removes EventSlot observers, notifies them of changes, and offers a generic
 * integer-coded dispatch call.
 */
package app.ui;

public interface _u1ac5u1ac4u1ace {
    void addObserver(EventSlot observer);

    void removeObserver(EventSlot observer);

    void notifyChanged();

    Object dispatch(int n, Object... objects);

    void prependObserver(EventSlot observer);

    void unlinkObserver(EventSlot observer);
}
