/*
 * Forwards adapter change notifications into a RecyclerView's internals. The range callbacks shift
 * stored view-holder positions and raise the flag that tells the next layout pass what changed.
 * The record callbacks pass a finished update record to the layout manager through dispatchUpdate.
 * findViewHolder looks up a holder by position but reports holders with hidden views as absent.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerDataObserver2 implements ItemChangeCallback {
    public final RecyclerView recyclerView;

    public RecyclerDataObserver2(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onChanged(int positionStart, int itemCount, Object payload) {
        recyclerView.viewRangeUpdate(positionStart, itemCount, payload);
        // Content changes set mItemsChanged, while inserts, removals and moves set
        // mItemsAddedOrRemoved instead.
        recyclerView.mItemsChanged = true;
    }

    @Override
    public void onAdded(int positionStart, int itemCount) {
        recyclerView.offsetPositionRecordsForInsert(positionStart, itemCount);
        recyclerView.mItemsAddedOrRemoved = true;
    }

    @Override
    public void onRemoved(int positionStart, int itemCount) {
        recyclerView.offsetPositionRecordsForRemove(positionStart, itemCount, false);
        recyclerView.mItemsAddedOrRemoved = true;
    }

    @Override
    public void onRemovedInvisible(int positionStart, int itemCount) {
        // Passing true also shifts pre-layout positions, and the running count of invisible
        // deletions since the previous layout grows by itemCount.
        recyclerView.offsetPositionRecordsForRemove(positionStart, itemCount, true);
        RecyclerView view = recyclerView;
        view.mItemsAddedOrRemoved = true;
        view.mState.mDeletedInvisibleItemCountSincePreviousLayout += itemCount;
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        recyclerView.offsetPositionRecordsForMove(fromPosition, toPosition);
        recyclerView.mItemsAddedOrRemoved = true;
    }

    @Override
    public void onRecordAdded(ItemRecord updateOp) {
        dispatchUpdate(updateOp);
    }

    @Override
    public void onRecordRemoved(ItemRecord updateOp) {
        dispatchUpdate(updateOp);
    }

    public void dispatchUpdate(ItemRecord updateOp) {
        // Type codes are bit values: 1 add, 2 remove, 4 update, 8 move; any other code is ignored.
        switch (updateOp.type) {
            case 1:
                recyclerView.mLayout.onItemsAdded(recyclerView, updateOp.positionStart, updateOp.itemCount);
                return;
            case 2:
                recyclerView.mLayout.onItemsRemoved(recyclerView, updateOp.positionStart, updateOp.itemCount);
                return;
            case 4:
                recyclerView.mLayout.onItemsUpdated(recyclerView, updateOp.positionStart, updateOp.itemCount, updateOp.payload);
                return;
            case 8:
                // For a move, itemCount is passed as the target position, with a fixed count of
                // one item.
                recyclerView.mLayout.onItemsMoved(recyclerView, updateOp.positionStart, updateOp.itemCount, 1);
                return;
            default:
                return;
        }
    }

    @Override
    public ViewHolder3 findViewHolder(int position) {
        ViewHolder3 vh = recyclerView.findViewHolderForPosition(position, true);
        if (vh == null) {
            return null;
        }
        // A holder whose view the child helper has hidden is reported as null, the same as when no
        // holder exists.
        if (recyclerView.mChildHelper.isHidden(vh.itemView)) {
            int orientation = RecyclerView.HORIZONTAL;
            return null;
        }
        return vh;
    }
}
