/*
 * Receives position-based change notices for a list of items, tracks records as they are added or
 * removed, and looks up the view holder shown at a position.
 */
package app.ui;

public interface ItemChangeCallback {
    void onInserted(int positionStart, int itemCount);
    void onRemoved(int position, int itemCount);
    void onMoved(int fromPosition, int toPosition);
    void onChanged(
            int position, int count, Object payload);

    void onChangedRange(int position, int itemCount);
    void addRecord(ItemRecord item);
    void removeRecord(ItemRecord item);
    ViewHolder3 findViewHolder(int position);
}
