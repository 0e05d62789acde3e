/*
 * Funnels every range notification (change with or without payload, insert, remove and move) into
 * the single abstract onChanged, so a subclass reacts to any change in the list with one handler.
 * Positions and counts are dropped, and the range methods are final so subclasses cannot override
 * them.
 */
package app.ui;

public abstract class ItemChangeObserver extends AdapterDataObserverBase {

    @Override
    public abstract void onChanged();

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        onChanged();
    }
}
