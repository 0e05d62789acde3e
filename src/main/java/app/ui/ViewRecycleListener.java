package app.ui;

/**
 * A callback invoked when a view is being recycled.
 */
public interface ViewRecycleListener {

    /**
     * Called when a view is recycled.
     *
     * @param holder The holder containing the recycled view.
     */
    void onViewRecycled(ViewHolder3 holder);
}
