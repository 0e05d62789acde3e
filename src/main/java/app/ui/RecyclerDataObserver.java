/*
 * Adapter data observer that passes change notices to its RecyclerView's AdapterHelper and chooses
 * how the view catches up. Range events queue an op and, when the helper asks, schedule processing
 * either on the next animation frame or through a layout pass. A full change marks every view
 * stale and requests layout. Each handler first asserts that no layout or scroll is in progress.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerDataObserver extends AdapterDataObserverBase {
    public final RecyclerView recyclerView;

    public RecyclerDataObserver(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged() {
        recyclerView.assertNotInLayoutOrScroll(null);
        recyclerView.mState.mStructureChanged = true;

        recyclerView.processDataSetCompletelyChanged(true);
        if (!recyclerView.mAdapterHelper.hasPendingUpdates()) {
            recyclerView.requestLayout();
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        recyclerView.assertNotInLayoutOrScroll(null);
        // AdapterHelper returns true when the new op is the only pending one, so a burst of
        // notices schedules processing once.
        if (recyclerView.mAdapterHelper.onItemRangeChanged(positionStart, itemCount, payload)) {
            triggerUpdateProcessing();
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        recyclerView.assertNotInLayoutOrScroll(null);
        if (recyclerView.mAdapterHelper.onItemRangeInserted(positionStart, itemCount)) {
            triggerUpdateProcessing();
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        recyclerView.assertNotInLayoutOrScroll(null);
        if (recyclerView.mAdapterHelper.onItemRangeRemoved(positionStart, itemCount)) {
            triggerUpdateProcessing();
        }
    }


    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        recyclerView.assertNotInLayoutOrScroll(null);
        if (recyclerView.mAdapterHelper.onItemRangeMoved(fromPosition, toPosition, itemCount)) {
            triggerUpdateProcessing();
        }
    }

    public void triggerUpdateProcessing() {
        // With a fixed size, the RecyclerView's own size cannot change with its items, so child
        // updates can run on the next animation frame without a full layout. Otherwise the update
        // is applied during the next measure.
        if (RecyclerView.POST_UPDATES_ON_ANIMATION && recyclerView.mHasFixedSize && recyclerView.mIsAttached) {
            ActionModeUtils.postOnAnimation(recyclerView, recyclerView.mUpdateChildViewsRunnable);
        } else {
            recyclerView.mAdapterUpdateDuringMeasure = true;
            recyclerView.requestLayout();
        }
    }

    @Override
    public void onStateRestorationPolicyChanged() {
        RecyclerView recyclerView1 = recyclerView;
        // Layout is requested only when saved state is waiting and the adapter now allows
        // restoring, so that the pending state gets applied.
        if (recyclerView1.mPendingSavedState != null) {
            RecyclerAdapter adapter = recyclerView1.mAdapter;
            if (adapter != null && adapter.canRestoreState()) {
                recyclerView.requestLayout();
            }
        }
    }
}
