/*
 * Declares operations over PathEntry items: membership, index and size lookups, per-entry float
 * values and offsets, cost queries, and clearing, resetting and recycling.
 */
package app.ui;

public interface StateController {
    void clear();

    boolean contains(PathEntry pathEntry);

    float getCacheCost(CacheNode cacheNode, boolean z);

    PathEntry getEntry(int i);

    float getValue(PathEntry pathEntry);

    int indexOf(PathEntry pathEntry);

    void recycle();

    void reset();

    void setOffset(PathEntry pathEntry, float f);

    void setThreshold(float f);

    void setValue(PathEntry pathEntry, float f, boolean z);

    int size();

    float valueAt(int i);

    int count();

    float getCost(PathEntry pathEntry, boolean z);
}
