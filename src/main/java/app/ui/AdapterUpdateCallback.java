/*
 * Forwards each list-change callback unchanged to the matching item notification on the wrapped
 * RecyclerAdapter, so a list source can drive the adapter's updates with positions and counts
 * passed through as given.
 */
package app.ui;

/**
 * An update callback utilizing a RecyclerAdapter.
 *
 */
public final class AdapterUpdateCallback implements ListUpdateListener {
    public final RecyclerAdapter adapter;

    public AdapterUpdateCallback(RecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRangeRemoved(int index, int count) {
        adapter.notifyItemRangeRemoved(index, count);
    }

    @Override
    public void onRangeMoved(int fromPosition, int toPosition) {
        // A move carries two single positions rather than a range, so it maps to notifyItemMoved.
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRangeInserted(int index, int count) {
        adapter.notifyItemRangeInserted(index, count);
    }

    @Override
    public void onRangeChanged(int index, int count, Object payload) {
        adapter.notifyItemRangeChanged(index, count, payload);
    }
}
