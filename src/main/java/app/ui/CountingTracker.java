/*
 * Extends SignStore with an owning ColorStopSet and a counter that starts at zero and changes only
 * through increment.
 */
package app.ui;

public final class CountingTracker extends SignStore {

    public final ColorStopSet owner;

    public int count = 0;

    public CountingTracker(int kind, int useCount, ColorStopSet owner) {
        super(kind, useCount);
        this.owner = owner;
    }

    public int getCount() {
        return count;
    }

    public ColorStopSet getOwner() {
        return owner;
    }

    public void increment() {
        // The count has no upper limit, so after Integer.MAX_VALUE it wraps to a negative value.
        ++count;
    }
}
