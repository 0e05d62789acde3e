/*
 * Both range callbacks are empty, so subclasses override only the ones they need.
 */
package app.ui;

public abstract class RangeChangeListener {

    public void onRangeInserted(int positionStart, int itemCount) {
    }

    public void onRangeRemoved(int positionStart, int itemCount) {
    }

}
