/*
 * EntryListener that ignores both add and remove notifications.
 */
package app.ui;

public class NoOpCallback2 implements EntryListener {
    @Override
    public void onAdded(int i, Object o) {

    }

    @Override
    public void onRemoved(int i, Object o) {

    }
}
